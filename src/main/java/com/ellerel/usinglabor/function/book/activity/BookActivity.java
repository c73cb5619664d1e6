/*
 * Lists contacts grouped by project, class and person, filtered by a search key, and runs in one
 * of three modes chosen by the start overload. Each start puts the mode, limit and selection into
 * the intent, initIntent restores them, and init builds a BookAdapter and then loads the project
 * tree once through BookHelper. Searching regroups the cached tree without another request.
 * confirm turns the adapter's selected ids into users and either returns them under RESULT_CODE or
 * passes them to the invite screens. Callers read a result with the parse methods, which require
 * both codes to match.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.Level1ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.book.adapter.BookAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 通讯录选人：按项目 / 班组 / 人员 分层列出工友，可搜索。三种用法：
 * 选人员 id 回传（parsePcikUserId）、选人员回传（parsePcikUser，黑名单模式下已拉黑的不可选）、
 * 邀请进项目（选后进入 PickWorkerActivity / AddWorkerPreviewActivity，项目内已有人员不可再选）。
 */
public class BookActivity extends BaseActivity {

    /**
     * Both codes must match in the parse methods; any other pair, or missing data, gives null.
     */
    public static final int REQUEST_CODE = 13231;
    public static final int RESULT_CODE = 13232;

    private static final int MODE_PICK_ID = 1;
    private static final int MODE_PICK_USER = 2;
    private static final int MODE_INVITE = 3;
    /** BookAdapter 的黑名单模式 */
    private static final int ADAPTER_MODE_BLACKLIST = 20461;

    /**
     * One of the MODE constants; initIntent falls back to MODE_PICK_ID when the extra is absent.
     */
    private int mode;
    private int maxPick;
    private long projectID;
    private long classID;
    private List<Long> alreadyWorkers;
    /**
     * Ids shown as already selected once the list first loads.
     */
    private List<Long> pickIds;
    /**
     * Workers picked earlier in the invite flow; in invite mode confirm merges the new picks into
     * this list.
     */
    private List<UserBean> pickWorkers;

    private BookAdapter adapter;
    private final List<MultiItemEntity> list = new ArrayList<>();
    private List<Level1ProjectBean> allProjects;
    private TextView confirmTv;

    /**
     * 选择要通知的工友，回传 id
     */
    public static void start(Activity activity, List<Long> pickIds) {
        Intent intent = new Intent(activity, BookActivity.class);
        intent.putExtra("mode", MODE_PICK_ID);
        intent.putExtra("maxPick", Integer.MAX_VALUE);
        intent.putExtra("pickIds", GsonUtils.toJson(pickIds));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 选择人员（拉黑），回传人员
     */
    public static void start(Activity activity, int maxPick, List<UserBean> pickWorkers) {
        Intent intent = new Intent(activity, BookActivity.class);
        intent.putExtra("mode", MODE_PICK_USER);
        intent.putExtra("maxPick", maxPick);
        // Only the ids are sent, so preselection works by id, and the returned users are rebuilt
        // from the contacts data.
        intent.putExtra("pickIds", GsonUtils.toJson(UserBean.extractId(pickWorkers)));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 从通讯录邀请进项目
     *
     * @param alreadyWorkers 项目内已有人员 id
     * @param pickWorkers    已选的待邀请人员，可为空
     */
    public static void start(Activity activity, int maxPick, long projectID, long classID, List<Long> alreadyWorkers, List<UserBean> pickWorkers) {
        Intent intent = new Intent(activity, BookActivity.class);
        intent.putExtra("mode", MODE_INVITE);
        intent.putExtra("maxPick", maxPick);
        intent.putExtra("projectID", projectID);
        intent.putExtra("classID", classID);
        intent.putExtra("alreadyWorkers", GsonUtils.toJson(alreadyWorkers));
        intent.putExtra("pickWorkers", GsonUtils.toJson(pickWorkers));
        // Started without a result, because the invite flow goes on to the next screen instead of
        // returning here.
        activity.startActivity(intent);
    }

    public static List<UserBean> parsePcikUser(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            // Gives the full users chosen in MODE_PICK_USER; MODE_PICK_ID results carry ids under
            // a different key and are read with parsePcikUserId.
            return GsonUtils.toList(data.getStringExtra("pickUser"), UserBean.class);
        }
        return null;
    }

    public static List<Long> parsePcikUserId(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            return GsonUtils.toList(data.getStringExtra("pickUserIds"), Long.class);
        }
        return null;
    }

    @Override
    protected void initIntent(Intent intent) {
        mode = intent.getIntExtra("mode", MODE_PICK_ID);
        maxPick = intent.getIntExtra("maxPick", Integer.MAX_VALUE);
        projectID = intent.getLongExtra("projectID", 0L);
        classID = intent.getLongExtra("classID", 0L);
        // Unlike the two lists below, alreadyWorkers may stay null and is passed as is to the
        // adapter and the invite screens.
        alreadyWorkers = GsonUtils.toList(intent.getStringExtra("alreadyWorkers"), Long.class);
        pickIds = GsonUtils.toList(intent.getStringExtra("pickIds"), Long.class);
        pickWorkers = GsonUtils.toList(intent.getStringExtra("pickWorkers"), UserBean.class);
        if (pickIds == null) pickIds = new ArrayList<>();
        if (pickWorkers == null) pickWorkers = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("通讯录", true, true, true);
        setQueryTitle("搜索姓名或手机号");
        // Only MODE_PICK_USER puts the adapter in blacklist mode; the other modes pass 0.
        adapter = new BookAdapter(list, maxPick, mode == MODE_PICK_USER ? ADAPTER_MODE_BLACKLIST : 0);
        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        confirmTv = findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(v -> confirm());
        TextView pickAllTv = findViewById(R.id.pick_all_tv);
        // The button's selected state holds the select-all toggle and is applied to every row
        // through the adapter.
        pickAllTv.setOnClickListener(v -> {
            pickAllTv.setSelected(!pickAllTv.isSelected());
            adapter.pickAll(pickAllTv.isSelected());
        });
        initData();
    }

    private void initData() {
        BookHelper.getBookPrj(this, (success, msg, data) -> {
            if (success) {
                allProjects = data;
                showProjects("");
                // Preselection runs after the first grouping has filled the list, so the adapter
                // has rows to mark.
                adapter.initSetAlreadyWorkers(alreadyWorkers, pickIds);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Rebuilds the rows from the cached projects for the key. Before the request succeeds
     * allProjects is null, and the list is simply left empty.
     */
    private void showProjects(String key) {
        list.clear();
        if (allProjects != null) {
            list.addAll(BookHelper.grouping(allProjects, key));
        }
        adapter.refresh(false);
    }

    @Override
    protected void onEditConirm(String searchStr) {
        super.onEditConirm(searchStr);
        showProjects(searchStr);
    }

    /**
     * 已选人员（去重，按通讯录顺序）
     */
    private List<UserBean> getPickUsers() {
        // Walks every project's users in order and keeps the first UserBean for each selected id.
        // A worker in two projects appears once: ids {5} with user 5 in projects A and B yields
        // A's copy. Selected ids with no matching user are dropped.
        Set<Long> ids = adapter.getPickWorkerList();
        Map<Long, UserBean> users = new LinkedHashMap<>();
        if (allProjects != null) {
            for (Level1ProjectBean project : allProjects) {
                if (project.userList == null) continue;
                for (UserBean user : project.userList) {
                    if (ids.contains(user.id) && !users.containsKey(user.id)) {
                        users.put(user.id, user);
                    }
                }
            }
        }
        return new ArrayList<>(users.values());
    }

    private void confirm() {
        List<UserBean> picked = getPickUsers();
        switch (mode) {
            case MODE_PICK_ID: {
                Intent intent = new Intent();
                intent.putExtra("pickUserIds", GsonUtils.toJson(UserBean.extractId(picked)));
                setResult(RESULT_CODE, intent);
                finish();
                break;
            }
            case MODE_PICK_USER: {
                Intent intent = new Intent();
                intent.putExtra("pickUser", GsonUtils.toJson(picked));
                setResult(RESULT_CODE, intent);
                finish();
                break;
            }
            case MODE_INVITE:
                // Empty confirm is refused only when nothing was picked earlier either; with
                // earlier picks it continues even if nothing new is chosen.
                if (picked.isEmpty() && pickWorkers.isEmpty()) {
                    ToastUtil.shortToast("请先选择");
                    return;
                }
                if (pickWorkers.isEmpty()) {
                    // A first round of picking goes to the preview screen with just the new picks.
                    AddWorkerPreviewActivity.start(this, projectID, classID, alreadyWorkers, picked);
                } else {
                    // 并入已选的待邀请人员
                    List<Long> have = UserBean.extractId(pickWorkers);
                    // Earlier picks stay first and repeated ids are skipped, so earlier [1,2] plus
                    // picked [2,3] becomes [1,2,3].
                    for (UserBean user : picked) {
                        if (!have.contains(user.id)) {
                            pickWorkers.add(user);
                        }
                    }
                    PickWorkerActivity.start(this, projectID, classID, alreadyWorkers, pickWorkers);
                }
                // Closes in both branches, so going back from the next screen does not return
                // here.
                finish();
                break;
            default:
                break;
        }
    }
}
