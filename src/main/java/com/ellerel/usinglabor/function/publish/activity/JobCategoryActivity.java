/*
 * Lets the user pick job categories from a three-level tree shown as two lists: the left list
 * holds tier-1 nodes, and the right list holds the tier-2 children of the selected tier-1 node,
 * each with its own tier-3 children. Callers start the screen for a result. initData loads the
 * full category tree, a work-process subtree under a given parent, or a project's processes, and
 * reshapes the response into that tree; showView fills both lists only if some tier-2 node has
 * children. Search text from the header moves the selection to the first matching node. Picks
 * arrive through pickJob, and parseJob decodes the JSON result for the caller.
 */
package com.ellerel.usinglabor.function.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.JobHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.bean.newbean.CategoryBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.publish.adapter.Tier1Adapter;
import com.ellerel.usinglabor.function.publish.adapter.Tier2Adapter;

import java.util.ArrayList;
import java.util.List;

public class JobCategoryActivity extends BaseActivity implements View.OnClickListener, Tier2Adapter.PickJobCallback {

    /**
     * Read by pickJob: MODE_SINGLE finishes on the first pick, while any other value, including
     * MODE_MULTI, collects picks until the confirm button is tapped.
     */
    public static final int MODE_SINGLE = 10048;
    public static final int MODE_MULTI = 10049;

    /**
     * parseJob decodes a result only when both of these codes match.
     */
    public static final int JOB_REQUEST_CODE = 0x453;
    public static final int JOB_RESULT_CODE = 0x454;
    public static final String JOB_RESULT_KEY = "JOB_RESULT_KEY";

    private RecyclerView tier1Rv, tier2Rv;

    private List<CategoryBean> tier1List = new ArrayList<>();
    private List<CategoryBean> tier2List = new ArrayList<>();
    private Tier1Adapter tier1Adapter;
    private Tier2Adapter tier2Adapter;

    /**
     * Index of the open tier-1 row. It stays -1 until the first click, so clickTier1(0) is not
     * skipped as a repeat.
     */
    private int preTire1Position = -1;
    private int mode;
    private long projectID;
    private CategoryBean parent;
    /**
     * Picks in the order they were chosen; exit serializes the whole list as JSON.
     */
    private List<CategoryBean> pickJobList = new ArrayList<>();
    private View emptyLl;

    public static void start(Activity context, int selectMode) {
        // Projects ID 0 and a null parent make initData load the full category tree.
        start(context, selectMode, 0, null);
    }

    public static void start(Activity context, int selectMode, long projectID) {
        start(context, selectMode, projectID, null);
    }

    /**
     * 工序查询
     */
    public static void start(Activity context, int selectMode, CategoryBean parent) {
        // With a parent and project ID 0, initData loads the work-process subtree requested with
        // parent.parentId.
        start(context, selectMode, 0, parent);
    }

    private static void start(Activity context, int selectMode, long projectID, CategoryBean parent) {
        Intent intent = new Intent(context, JobCategoryActivity.class);
        intent.putExtra("selectMode", selectMode);
        intent.putExtra("projectID", projectID);
        // The parent travels as a JSON string, which initIntent decodes back with
        // GsonUtils.toBean.
        intent.putExtra("parent", GsonUtils.toJson(parent));
        // The caller receives the result in onActivityResult and can read it with parseJob.
        context.startActivityForResult(intent, JOB_REQUEST_CODE);
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing mode falls back to MODE_SINGLE, and a missing project ID falls back to 0.
        mode = intent.getIntExtra("selectMode", MODE_SINGLE);
        projectID = intent.getLongExtra("projectID", 0);
        parent = GsonUtils.toBean(intent.getStringExtra("parent"), CategoryBean.class);
    }

    @Override
    protected void init() {
        initHeader("", true, true, true);
        queryEt.setHint("输入项目类别进行搜索");
        initView();
        initData();
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isInstantQuery() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_job;
    }

    private void initView() {
        tier1Rv = (RecyclerView) findViewById(R.id.tier1_rv);
        tier2Rv = (RecyclerView) findViewById(R.id.tier2_rv);
        findViewById(R.id.confirm_tv).setOnClickListener(this);

        tier1Rv.setLayoutManager(new LinearLayoutManager(this));
        tier2Rv.setLayoutManager(new LinearLayoutManager(this));

        tier1Adapter = new Tier1Adapter(tier1List);
        tier2Adapter = new Tier2Adapter(tier2List);

        tier1Rv.setAdapter(tier1Adapter);
        tier2Rv.setAdapter(tier2Adapter);

        // Tier-1 taps swap the right list; tier-2 and tier-3 picks come back through pickJob.
        tier1Adapter.setOnItemClickListener((adapter, view, position) -> clickTier1(position));
        tier2Adapter.setPickJobCallback(this);

        emptyLl = findViewById(R.id.empty_ll);
    }


    private void initData() {
        // A non-zero projectID takes precedence over parent: the project's processes are loaded
        // and parent is ignored.
        if (projectID == 0) {
            JobHelper.getCategory(this, parent != null ? parent.parentId : 0, (success, data, info) -> {
                if (success) {
                    if (parent != null) {
                        infleterWorkstageView(data);
                    } else {
                        infleterAllView(data);
                    }
                } else {
                    ToastUtil.shortToast(info);
                }
            });
        } else {
            JobHelper.getProcess(this, projectID, (success, data, info) -> {
                if (success) {
                    inflaterDispatchView(data);
                } else {
                    ToastUtil.shortToast(info);
                }
            });
        }
    }


    /**
     * 初始化完整数据
     */
    private void infleterAllView(List<CategoryBean> data) {
        // A null response leaves both lists empty.
        if (data != null) {
            for (CategoryBean tire1 : data) {
                if (tire1.children != null) {
                    for (CategoryBean tier2 : tire1.children) {
                        if (tier2.children != null) {
                            // Appends one custom entry, built from the tier-2 node, to the end of
                            // each tier-2 node's children. Tier-2 nodes whose children list is
                            // null get no entry.
                            tier2.children.add(CategoryBean.createCustomChild(tier2));
                        }
                    }
                }
            }
            showView(data);
        }
    }

    /**
     * 初始化工序数据
     */
    private void infleterWorkstageView(List<CategoryBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }

        List<CategoryBean> realData = new ArrayList<>();

        // Builds the only tier-1 node from parent with no name and gives it parent's parentId as
        // its own id, so it stands for the level above parent.
        CategoryBean realParent = CategoryBean.createBrother(parent,null);
        realParent.id = realParent.parentId;
        realData.add(realParent);

        // The single tier-2 node holds the returned items followed by one custom entry. That entry
        // keeps the tier-2 node non-empty even when data is null or empty, so showView always
        // fills the lists in this branch.
        CategoryBean all = CategoryBean.createCustomChild(parent);
        all.name = "工序";
        realParent.children.add(all);

        all.children.addAll(data);

        all.children.add(CategoryBean.createCustomChild(parent));

        showView(realData);
    }

    /**
     * 初始化指派数据
     */
    private void inflaterDispatchView(List<CategoryBean> data) {
        // A null or empty process list shows the empty view and leaves both lists unfilled.
        if (data != null && data.size() > 0) {
            List<CategoryBean> realData = new ArrayList<>();
            List<CategoryBean> tier3List = new ArrayList<>();
            List<CategoryBean> tier2List = new ArrayList<>();


            // Items with level 0 go to tier2List; every other level goes to tier3List, and those
            // items become rows of the left list.
            for (CategoryBean bean : data) {
                if (bean.level == 0) {
                    tier2List.add(bean);
                } else {
                    tier3List.add(bean);
                }
            }

            // The template for the built entries is the first non-zero-level item if there is one,
            // otherwise the first level-0 item.
            CategoryBean gloryParent;
            if (tier3List.size() > 0) {
                gloryParent = tier3List.get(0);
            } else if (tier2List.size() > 0) {
                gloryParent = tier2List.get(0);
            } else {
                gloryParent = null;
            }

            // Example: with data A(level 1, id 5), b(level 0, parentId 5) and c(level 0, parentId
            // 9), the left list is [全部, A]. 全部 holds one unnamed tier-2 node with [b, c, custom],
            // and A holds one unnamed node with [b, custom]. The same b object therefore sits in
            // two branches.
            CategoryBean tier1Gloery = CategoryBean.createBrother(gloryParent, "全部");
            realData.add(tier1Gloery);

            realData.addAll(tier3List);

            CategoryBean tier1Other = CategoryBean.createBrother(gloryParent, "");
            tier1Other.name = "";
            tier1Other.children.addAll(tier2List);
            tier1Other.children.add(CategoryBean.createCustomChild(gloryParent));
            tier1Gloery.children.add(tier1Other);

            for (CategoryBean tier1 : tier3List) {
                // Children the item arrived with are discarded. They are replaced by one unnamed
                // tier-2 node holding the level-0 items whose parentId equals this item's id, plus
                // a trailing custom entry.
                tier1.children = new ArrayList<>();
                CategoryBean tier2Other = CategoryBean.createBrother(gloryParent, "");
                tier2Other.name = "";
                tier1.children.add(tier2Other);
                for (CategoryBean tier2 : tier2List) {
                    if (tier2.parentId == tier1.id) {
                        tier2Other.children.add(tier2);
                    }
                }
                tier2Other.children.add(CategoryBean.createCustomChild(gloryParent));
            }

            showView(realData);
        } else {
            emptyLl.setVisibility(View.VISIBLE);
        }
    }

    private void showView(List<CategoryBean> data) {
        // Nothing is filled unless at least one tier-2 node has a non-empty children list. When it
        // is filled, the right list starts with the first tier-1 node's children, but no tier-1
        // row is marked selected and preTire1Position stays -1.
        if (checkDataTier3(data)) {
            tier1List.addAll(data);
            tier1Adapter.notifyDataSetChanged();
            tier2List.addAll(data.get(0).children);
            tier2Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true as soon as any tier-1 node has a tier-2 child with at least one tier-3 child.
     * Null or childless branches are skipped.
     */
    private boolean checkDataTier3(List<CategoryBean> data) {
        if (data != null) {
            for (CategoryBean tire1 : data) {
                if (tire1.children != null) {
                    boolean isTier3 = false;
                    for (CategoryBean tire2 : tire1.children) {
                        if (tire2.children != null && tire2.children.size() > 0) {
                            isTier3 = true;
                            break;
                        }
                    }
                    if (isTier3) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onEditConirm(String key) {
        super.onEditConirm(key);

        if (!TextUtils.isEmpty(key)) {
            // findPostion writes the tier-1, tier-2 and tier-3 indexes of the match here; -1 marks
            // a level the match does not reach.
            int[] i = new int[]{-1, -1, -1};
            long pid = findPostion(key, i);
            // A match is recognised only by a positive id, so a node whose id is 0 or negative is
            // reported as not found.
            if (pid > 0) {
                if (i[0] >= 0) {
                    // The matched tier-1 row is opened first so that tier2List holds its children
                    // before tier2Adapter is asked to highlight index i[1] or the tier-3 item at
                    // i[2].
                    clickTier1(i[0]);
                    if (i[1] >= 0) {
                        if (i[2] >= 0) {
                            tier2Adapter.queryTier3(pid, i[1], i[2]);
                        } else {
                            tier2Adapter.queryTier2(pid, i[1]);
                        }
                        tier2Rv.scrollToPosition(i[1]);
                    } else {
                        tier1Adapter.queryTier1(pid, i[0]);
                        tier1Rv.scrollToPosition(i[0]);
                    }
                }
            } else {
                ToastUtil.shortToast("未找到");
            }
        }
    }

    /**
     * Depth-first search in display order that checks each tier-1 name, then each tier-2 child's
     * name, then that child's tier-3 names; the first name containing key wins. Example: for key
     * "wood" with tier-1 [X > [Y > [woodwork]]], it returns woodwork's id and leaves i as {0, 0,
     * 0}.
     */
    private long findPostion(String key, int[] i) {
        for (int i1 = 0; i1 < tier1List.size(); i1++) {
            // Deeper indexes are reset at each level so that values from an earlier branch never
            // carry over to a shallower match.
            i[0] = i1;
            i[1] = -1;
            i[2] = -1;
            CategoryBean tier1 = tier1List.get(i1);
            if (tier1.name.contains(key)) {
                return tier1.id;
            }
            // A tier-1 or tier-2 node without a children list has nothing below it to search.
            for (int i2 = 0; tier1.children != null && i2 < tier1.children.size(); i2++) {
                i[1] = i2;
                i[2] = -1;
                CategoryBean tier2 = tier1.children.get(i2);
                if (tier2.name.contains(key)) {
                    return tier2.id;
                }
                for (int i3 = 0; tier2.children != null && i3 < tier2.children.size(); i3++) {
                    i[2] = i3;
                    CategoryBean tier3 = tier2.children.get(i3);
                    if (tier3.name.contains(key)) {
                        return tier2.children.get(i3).id;
                    }
                }
            }
        }
        // 0 means no match. The contents of i are then meaningless, so callers check the return
        // value first.
        return 0;
    }


    /**
     * 点击一级菜单
     */
    private void clickTier1(int position) {
        // Tapping the row that is already open does nothing, so a repeat tap does not reset the
        // right list.
        if (preTire1Position != position) {
            CategoryBean selectTier1 = tier1List.get(position);
            // Only this row is marked selected, and openIndex then tells the adapter which row is
            // open.
            selectedItem(tier1List, position);
            tier1Adapter.notifyDataSetChanged();
            tier1Adapter.openIndex(position);
            List<CategoryBean> listTier2 = selectTier1.children;
            // tier2List is refilled in place because tier2Adapter holds this same list; a tier-1
            // node with null children leaves the right list empty.
            tier2List.clear();
            if (listTier2 != null) {
                tier2List.addAll(listTier2);
            }
            tier2Adapter.notifyDataSetChanged();
            preTire1Position = position;
        }
    }

    private void selectedItem(List<? extends Selected> list, int currentPosition) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(i == currentPosition);
            }
        }
    }


    @Override
    public void pickJob(boolean isChoose, CategoryBean bean) {
        if (isChoose) {
            // In single mode the chosen bean is passed through init() and returned at once through
            // exit.
            if (mode == MODE_SINGLE) {
                pickJobList.add(bean.init());
                exit(pickJobList);
            } else {
                // Multi mode skips beans already present by equals, and deselection removes the
                // first equal entry. init() runs on these beans only when confirm is tapped.
                if (!pickJobList.contains(bean)) {
                    pickJobList.add(bean);
                }
            }
        } else {
            pickJobList.remove(bean);
        }

    }

    @Override
    public void onClick(View view) {
        // Confirming with nothing picked only shows a toast and keeps the screen open.
        if (pickJobList.size() > 0) {
            for (CategoryBean bean : pickJobList) {
                bean.init();
            }
            exit(pickJobList);
        } else {
            ToastUtil.shortToast("请选择施工内容");
        }
    }

    private void exit(Object o) {
        Intent intent = new Intent();
        // The result is the JSON form of the object under JOB_RESULT_KEY, with JOB_RESULT_CODE as
        // the result code.
        intent.putExtra(JOB_RESULT_KEY, GsonUtils.toJson(o, false, false));
        setResult(JOB_RESULT_CODE, intent);
        finish();
    }


    public static List<CategoryBean> parseJob(int requestCode, int resultCode, Intent data) {
        // Returns null when the intent is null or either code differs, for example when the user
        // backs out and the result code is not JOB_RESULT_CODE. Otherwise it decodes the JSON list
        // written by exit.
        if (data != null && requestCode == JOB_REQUEST_CODE && resultCode == JOB_RESULT_CODE) {
            return GsonUtils.toList(data.getStringExtra(JOB_RESULT_KEY), CategoryBean.class);
        } else {
            return null;
        }
    }
}
