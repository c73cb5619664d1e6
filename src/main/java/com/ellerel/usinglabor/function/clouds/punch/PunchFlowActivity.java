/*
 * Shows a paged list of matters for one project and lets the user filter it by matter type, by
 * rectification status, by keyword and by responsible users. The filters live in fields: the
 * horizontal type strip sets matterTypeId, the radio group sets rectificationStatus, the inline
 * search box and the bottom sheet set keyword, and the bottom sheet fills relationUsers. Each
 * filter change calls pageHelper.startLoadFrist, and PageHelper then calls startPageRequest, which
 * builds the query from those fields and hands the rows back through helper.onResult. In init, the
 * first list load is started only from matterTypeList's success path, once the type strip is
 * filled.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.ui.CenterLayoutManager;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.clouds.bean.MatterTypeBean;
import com.ellerel.usinglabor.function.cost.adapter.TextSelectedAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

//事项列表
public class PunchFlowActivity extends BaseActivity implements PageHelper.PageRequest {

    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * An empty keyword means startPageRequest sends no keyword parameter. The inline search box
     * and the bottom sheet both overwrite this field.
     */
    private String keyword = "";//搜索关键词
    private PunchFlowAdapter adapter;
    private PageHelper pageHelper;
    /**
     * A value of -1 means no status filter. The value is kept when the user switches type, but it
     * is sent only while the selected type id is 1.
     */
    private int rectificationStatus = -1;
    /**
     * Empty when the strip is first bound in initPunchTypeRecycleView. matterTypeList fills the
     * strip later.
     */
    private List<MatterTypeBean> punchTypeBeans = new ArrayList<>();
    /**
     * One map reused by every request. startPageRequest clears it first, so a filter from an
     * earlier page request cannot leak into the next.
     */
    private HashMap<String, Object> params = new HashMap<>();
    private PunchTypeSelectAdapter mPunchTypeSelectAdapter;
    /**
     * A value of -1 is the synthetic "全部" entry. Only ids above 0 are sent as matterType, so "全部"
     * means no type filter.
     */
    private long matterTypeId = -1;
    private long projectId;

    /**
     * User ids stored as strings. The bottom sheet listeners rebuild this list, and
     * startPageRequest sends it on every request, even when it is empty.
     */
    private List<String> relationUsers = new ArrayList<>();//搜索列表中的责任人

    /**
     * Set when the add screen is opened, so that onRestart reloads only after a return from that
     * screen.
     */
    boolean isAdd = false;

    /**
     * Server types without the "全部" entry. They feed the bottom sheet's type grid and carry that
     * grid's selected flags.
     */
    List<MatterTypeBean> matterTypeBeans = new ArrayList<>();

    public static void start(Activity activity, long projectId) {
        Intent intent = new Intent(activity, PunchFlowActivity.class);
        intent.putExtra("projectId", projectId);
        activity.startActivity(intent);
    }

    /**
     * Passes no projectId extra, so initIntent reads the default 0 and hands it to
     * ProjectHelper.checkProjectNo.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PunchFlowActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_punch_flow;
    }


    @Override
    protected void initIntent(Intent intent) {
        //获取首页项目ID，判断是否适用
        projectId = ProjectHelper.checkProjectNo(intent.getLongExtra("projectId", 0), true);
    }

    @Override
    protected void init() {
        initHeader("事项列表", true, true);

        // The right-hand header action opens the same filter sheet as the "搜索" menu entry.
        setRightTv("搜索", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });

        // The strip is set up before pageHelper exists. This is safe because its click handler
        // touches pageHelper only when a tab is tapped.
        initPunchTypeRecycleView();


        adapter = new PunchFlowAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.initEmptyView(this, rv);
        // pageHelper drives the refresh layout and the adapter, and sends each page request back
        // to this activity's startPageRequest.
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes both the id and the status of the tapped row to the detail screen.
                PunchDetailActivity.start(PunchFlowActivity.this, PunchFlowActivity.this.adapter.getItem(position).getId(),
                        PunchFlowActivity.this.adapter.getItem(position).getRectificationStatus());

            }
        });

        // Each status button sets rectificationStatus (-1 all, 0, 1, 2, 3) and reloads from the
        // first page. startPageRequest sends the status only when it is 0 or more and matterTypeId
        // is 1.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbAll:
                        rectificationStatus = -1;
                        pageHelper.startLoadFrist();
                        break;
                    case R.id.rbFinish:
                        rectificationStatus = 3;
                        pageHelper.startLoadFrist();
                        break;
                    case R.id.rbIng:
                        rectificationStatus = 1;
                        pageHelper.startLoadFrist();
                        break;
                    case R.id.rbUn:
                        rectificationStatus = 0;
                        pageHelper.startLoadFrist();
                        break;
                    case R.id.rbAfter:
                        rectificationStatus = 2;
                        pageHelper.startLoadFrist();
                        break;
                }
            }
        });

        // On its first success this selects "全部" and starts the first list load. If it never
        // succeeds, this class does not start a load itself.
        matterTypeList();

        // Fills userBeans for the bottom sheet. If the sheet opens before this returns, its person
        // section is hidden.
        getBookOnlyPrj();

    }

    private void initPunchTypeRecycleView() {

        CenterLayoutManager mLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvSubject.setLayoutManager(mLayoutManager);

        mPunchTypeSelectAdapter = new PunchTypeSelectAdapter();

        // A fresh State object is used only as an argument to smoothScrollToPosition.
        RecyclerView.State mRecycleViewState = new RecyclerView.State();

        mPunchTypeSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the tab that is already selected does nothing, so it causes no reload.
                if (mPunchTypeSelectAdapter.getItem(position).isSelect()) {
                    //已经选择过了 不在下一步操作
                } else {
                    // Clears every flag first, so exactly one tab ends up marked.
                    for (MatterTypeBean matterTypeBean : mPunchTypeSelectAdapter.getData()) {
                        matterTypeBean.setSelect(false);
                    }
                    // The status radio group appears only for type id 1, which matches
                    // startPageRequest sending rectificationStatus only for that type.
                    if (mPunchTypeSelectAdapter.getItem(position).getMatterTypeId() == 1) {
                        rg.setVisibility(View.VISIBLE);
                    } else {
                        rg.setVisibility(View.GONE);
                    }

                    mPunchTypeSelectAdapter.getItem(position).setSelect(true);
                    //建议选中的子项剧中显示
                    mLayoutManager.smoothScrollToPosition(rvSubject, mRecycleViewState, position);
                    mPunchTypeSelectAdapter.notifyDataSetChanged();
                    // The new id must be stored before startLoadFrist, or the request would still
                    // use the old type.
                    matterTypeId = mPunchTypeSelectAdapter.getItem(position).getMatterTypeId();
                    pageHelper.startLoadFrist();
                }

            }
        });
        rvSubject.setAdapter(mPunchTypeSelectAdapter);
        mPunchTypeSelectAdapter.replaceData(punchTypeBeans);
    }


    @OnClick({R.id.tvSure, R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                isAdd = true;
                PunchListAddActivity.start(this, projectId);
                break;
            case R.id.tvSearch:
                // Unlike the bottom sheet, this path does not trim the text.
                keyword = etSearch.getText().toString();
                pageHelper.startLoadFrist();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // After a return from the add screen, this refreshes both the type strip and the list.
        // When the strip is already filled, matterTypeList only restores the selection, so the
        // reload here is what refreshes the rows.
        if (isAdd) {
            matterTypeList();

            pageHelper.startLoadFrist();
        }
        // Reset on every restart, so a later return from some other screen does not reload.
        isAdd = false;
    }

    //查询事项列表
    @Override
    public void startPageRequest(final PageHelper helper, final int requestId, final int nextPage, final int pageNum, int pageSize) {
        params.clear();
        // For example, "全部" (-1) adds no matterType, while a type with id 5 adds matterType=5.
        if (matterTypeId > 0) {
            params.put("matterType", matterTypeId);
        }
        params.put("projectId", projectId);
        params.put("relationUsers", relationUsers);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        // For example, type 1 with "rbIng" checked sends rectificationStatus=1, while type 5 with
        // the same button checked sends no status. The "rbAll" value of -1 is never sent.
        if (matterTypeId == 1 && rectificationStatus >= 0) {
            params.put("rectificationStatus", rectificationStatus);
        }
        // A blank keyword is left out of the query.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // Result codes passed to PageHelper: CODE_SUCCEED means rows were found, CODE_NONE means
        // success with an empty or null list, and CODE_FAIL means the request failed.
        WatermarkHelper.getFormList(this, params, (success, msg, list) -> {
            if (success) {
                if (list != null) {
                    if (list != null && list.size() > 0) {
                        helper.onResult(requestId, PageHelper.CODE_SUCCEED, list, nextPage, msg);
                    } else {
                        helper.onResult(requestId, PageHelper.CODE_NONE, null, nextPage, msg);
                    }
                } else {
                    helper.onResult(requestId, PageHelper.CODE_NONE, null, nextPage, msg);
                }
            } else {
                helper.onResult(requestId, PageHelper.CODE_FAIL, null, nextPage, msg);
            }
        });
    }

    private void matterTypeList() {
        MYHttp.matterTypeList(this, new HashMap<>(), new CallBack<BaseBean2<List<MatterTypeBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<MatterTypeBean>> data) {
                super.onResultOk(data);
                // data.data is used directly as the list that receives the "全部" entry.
                List<MatterTypeBean> list = data.data;

                // A synthetic first tab with id -1. startPageRequest treats it as no type filter.
                MatterTypeBean matterTypeBean = new MatterTypeBean();
                matterTypeBean.setMatterTypeName("全部");
                matterTypeBean.setMatterTypeId(-1);
                matterTypeBeans.clear();
                // The copy is taken before "全部" is inserted at index 0, so the bottom sheet never
                // lists "全部".
                matterTypeBeans.addAll(list);
                list.add(0, matterTypeBean);
                if (list != null && list.size() > 0) {
                    //上次选中的
                    if (mPunchTypeSelectAdapter.getData() != null && mPunchTypeSelectAdapter.getData().size() > 0) {
                        for (MatterTypeBean matterTypeSelectBean : mPunchTypeSelectAdapter.getData()) {
                            if (matterTypeSelectBean.isSelect()) {
                                //上次选中的id
                                matterTypeId = matterTypeSelectBean.getMatterTypeId();
                                for (MatterTypeBean matterTypeBean1 : list) {
                                    if (matterTypeBean1.getMatterTypeId() == matterTypeId) {
                                        matterTypeBean1.setSelect(true);
                                        mPunchTypeSelectAdapter.replaceData(list);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    } else {
                        // First fill: select "全部", store its id and start the first list load.
                        mPunchTypeSelectAdapter.replaceData(list);
                        list.get(0).setSelect(true);
                        matterTypeId = list.get(0).getMatterTypeId();
                        pageHelper.startLoadFrist();
                        // "全部" has id -1, so on the first fill the status radio group is hidden.
                        if (list.get(0).getMatterTypeId() != 1) {
                            rg.setVisibility(View.GONE);
                        } else {
                            rg.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onResultError(BaseBean2<List<MatterTypeBean>> data) {
                super.onResultError(data);
            }
        });
    }

    /**
     * Popup with two entries. "搜索" opens the filter sheet, and "报表" opens the report screen for
     * the same projectId.
     */
    public void showMenu(View view) {
        List<String> menuList = new ArrayList<>();
        menuList.add("搜索");
        menuList.add("报表");

        DialogUtils.showPopupWorkerSetting(this, view, ConstantsColor.dp_40, menuList, name -> {
            switch (name) {
                case "搜索":
                    showBottomDialog();
                    break;
                case "报表":
                    PunchReportActivity.start(PunchFlowActivity.this, projectId);
                    break;
                default:
                    break;
            }
        });
    }


    /**
     * Candidate responsible users, sorted and filled by getBookOnlyPrj. Their selected flags
     * persist between openings of the sheet.
     */
    private List<UserBean> userBeans = new ArrayList<>();

    /**
     * 底部筛选栏
     */
    public void showBottomDialog() {
        // A new sheet is built on every call. The picks survive because they are stored on the
        // beans and in relationUsers, not in the views.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_punch_search, null);
        dialog.setContentView(view);
        EditText searchEt = view.findViewById(R.id.etSearch);
        TextView tvSearch = view.findViewById(R.id.tvSearch);
        LinearLayout typLl = view.findViewById(R.id.typ_ll);
        LinearLayout allTypLl = view.findViewById(R.id.all_typ_ll);
        ImageView allTypIv = view.findViewById(R.id.all_typ_iv);
        RecyclerView typRv = view.findViewById(R.id.typ_rv);
        // The type section is set GONE here, and the else branch also sets it GONE.
        typLl.setVisibility(View.GONE);

        TextSelectedAdapter adapter = new TextSelectedAdapter(null, false);
        if (haveIn()) {
            // The "all" icon starts checked only when every loaded type is selected.
            allTypIv.setSelected(allPickIn());
            typRv.setLayoutManager(new GridLayoutManager(this, 4));
            typRv.setAdapter(adapter);
            adapter.setNewData(matterTypeBeans);
            adapter.setItemChangeListener((operate, type) -> {
                if (operate == 1) {
                    allTypIv.setSelected(allPickIn());
                }
            });
            //全选
            allTypLl.setOnClickListener(v -> {
                boolean isSelect = allTypIv.isSelected();
                allTypIv.setSelected(!isSelect);
                for (MatterTypeBean modelBean : matterTypeBeans) {
                    modelBean.setSelected(!isSelect);
                }
                adapter.notifyDataSetChanged();
            });
        } else {
            typLl.setVisibility(View.GONE);
        }


        LinearLayout personLl = view.findViewById(R.id.person_ll);
        LinearLayout allPersonLl = view.findViewById(R.id.all_person_ll);
        ImageView allPersonIv = view.findViewById(R.id.all_person_iv);
        RecyclerView personRv = view.findViewById(R.id.person_rv);

        TextSelectedAdapter personAdapter = new TextSelectedAdapter(null, false);
        if (havePerson()) {
            // The "all" icon starts checked only when every loaded user is selected.
            allPersonIv.setSelected(allPickPerson());
            personRv.setLayoutManager(new GridLayoutManager(this, 4));
            personRv.setAdapter(personAdapter);
            personAdapter.setNewData(userBeans);
            // After any change reported by the adapter, relationUsers is rebuilt from every
            // selected user, so it always mirrors the checks. The list itself reloads only when
            // "确定" or "重置" is pressed.
            personAdapter.setItemChangeListener((operate, type) -> {
                if (operate == 1) {
                    allPersonIv.setSelected(allPickPerson());
                }
                relationUsers.clear();
                for (UserBean model : userBeans) {
                    if (model.getSelected()) {
                        relationUsers.add(String.valueOf(model.id));
                    }
                }
            });
            //全选
            allPersonLl.setOnClickListener(v -> {
                boolean isSelect = allPersonIv.isSelected();
                allPersonIv.setSelected(!isSelect);
                relationUsers.clear();
                for (UserBean model : userBeans) {
                    model.setSelected(!isSelect);
                    if (model.isSelect) {
                        relationUsers.add(String.valueOf(model.id));
                    }
                }
                personAdapter.notifyDataSetChanged();
            });
        } else {
            personLl.setVisibility(View.GONE);
        }

        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView sureTv = view.findViewById(R.id.sure_tv);

        //重置
        cancelTv.setOnClickListener(v -> {
            searchEt.setText("");
            keyword = searchEt.getText().toString().trim();

            relationUsers.clear();
            dialog.dismiss();
            pageHelper.startLoadFrist();
        });

        //确定
        sureTv.setOnClickListener(v -> {
            // relationUsers is already up to date from the listeners, so only the trimmed keyword
            // needs reading here.
            keyword = searchEt.getText().toString().trim();
            dialog.dismiss();
            pageHelper.startLoadFrist();
        });


        dialog.show();

    }

    public boolean haveIn() {
        return matterTypeBeans != null && matterTypeBeans.size() > 0;
    }

    /**
     * An empty or unloaded type list counts as "all picked", so the result is true.
     */
    public boolean allPickIn() {

        if (!haveIn()) {
            return true;
        }
        for (MatterTypeBean receiverB : matterTypeBeans) {
            if (!receiverB.getSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ids of the selected types. The result is empty when no types are loaded or none are
     * selected.
     */
    public List<Long> getPickIn() {
        List<Long> result = new ArrayList<>();
        if (haveIn()) {
            for (MatterTypeBean receiverB : matterTypeBeans) {
                if (receiverB.getSelected()) {
                    result.add(receiverB.getMatterTypeId());
                }
            }
        }
        return result;
    }

    public boolean havePerson() {
        return userBeans != null && userBeans.size() > 0;
    }

    /**
     * An empty or unloaded user list counts as "all picked", so the result is true.
     */
    public boolean allPickPerson() {

        if (!havePerson()) {
            return true;
        }
        for (UserBean receiverB : userBeans) {
            if (!receiverB.getSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ids of the selected users as Long values. The result is empty when no users are loaded or
     * none are selected.
     */
    public List<Long> getPickPerson() {
        List<Long> result = new ArrayList<>();
        if (havePerson()) {
            for (UserBean receiverB : userBeans) {
                if (receiverB.getSelected()) {
                    result.add(Long.valueOf(receiverB.id));
                }
            }
        }
        return result;
    }

    /**
     * 获取责任人列表
     */
    private void getBookOnlyPrj() {


        BookHelper.getBookOnlyPrj(this, projectId, 0, 1, false, (success, msg, list) -> {
            if (success) {
                if (list != null) {
                    // Sorted by UserBean's natural ordering before it replaces the cached list.
                    Collections.sort(list);
                    // userBeans is replaced only on success with a non-null list. On failure the
                    // old list stays and a toast shows the message.
                    userBeans.clear();
                    userBeans.addAll(list);
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }
}
