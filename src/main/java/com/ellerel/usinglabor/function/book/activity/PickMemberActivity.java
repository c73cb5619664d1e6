/*
 * Lets the user pick project members or crews in one of four modes (loan, CEO transfer,
 * settlement, clouds), chosen by the "type" extra that each static start method sets. initIntent
 * reads the extras, init sets the header and buttons for the mode, initView builds the adapter,
 * and initDate loads data: loan mode through LoanHelper.loanMembers, the other modes through
 * BookHelper.getMemberClass followed by a mode filter. inflatePage flattens the data into
 * memberDB, the full list, and copies it into memberList, the list on screen; searching rebuilds
 * memberList from memberDB. Confirming turns the selected entries into a result: loan and clouds
 * return JSON under WORKERS_RESULT_KEY for parse to decode, settlement opens
 * SettlementAddActivity, and CEO transfer acts on item taps instead.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.LoanHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectMemberBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.accounting.activity.SettlementAddActivity;
import com.ellerel.usinglabor.function.book.adapter.PickMemberAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PickMemberActivity extends BaseActivity implements
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Mode codes kept in the "type" extra; init, initDate, getMember and onClick all switch on
     * them.
     */
    public static final int TYPE_LOAN = 421;
    /**
     * Request code used by startLoanMember and startClouds; parse returns null for any other
     * request code.
     */
    public static final int WORKERS_REQUEST = 1207;
    /**
     * Result code that loanPickFinish and cloudsPickFinish pass to setResult in place of
     * RESULT_OK; parse requires it.
     */
    public static final int WORKERS_RESULT = 1208;

    /**
     * Opens loan mode for a result with a pick limit of 1; classId, startTime and endTime are only
     * read back for LoanHelper.loanMembers.
     */
    public static void startLoanMember(Activity activity, long projectId,
                                       long classId, String startTime, String endTime) {
        Intent intent = new Intent(activity, PickMemberActivity.class);
        intent.putExtra("type", TYPE_LOAN);
        intent.putExtra("pickMax", 1);
        intent.putExtra("projectId", projectId);
        intent.putExtra("classId", classId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivityForResult(intent, WORKERS_REQUEST);
    }

    /**
     * Defaults to 0 when the extra is missing, which matches no case in init or initDate, so no
     * header is set and nothing loads.
     */
    private int type;
    /**
     * Handed to the adapter; it is 1 for loan and CEO transfer, -1 for settlement and when the
     * extra is missing, and caller-chosen for clouds.
     */
    private int pickMax;

    public static final int TYPE_TRANSFER_CEO = 521;

    /**
     * Started without a result; the outcome is reported through EventBus posts in transferCEO.
     */
    public static void startTransferCEO(Context context, long projectId) {
        Intent intent = new Intent(context, PickMemberActivity.class);
        intent.putExtra("type", TYPE_TRANSFER_CEO);
        intent.putExtra("pickMax", 1);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    public boolean isTransferCEO() {
        return type == TYPE_TRANSFER_CEO;
    }

    public static final int TYPE_SETTLEMENT = 621;

    /**
     * Started without a result, because confirming continues to SettlementAddActivity instead of
     * returning here.
     */
    public static void startSettlement(Context context, long projectId) {
        Intent intent = new Intent(context, PickMemberActivity.class);
        intent.putExtra("type", TYPE_SETTLEMENT);
        intent.putExtra("pickMax", -1);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    public static final int TYPE_CLOUDS = 721;

    /**
     * The only mode whose pick limit comes from the caller; the picks come back through setResult
     * and parse.
     */
    public static void startClouds(Activity activity, long projectId, int pickMax) {
        Intent intent = new Intent(activity, PickMemberActivity.class);
        intent.putExtra("type", TYPE_CLOUDS);
        intent.putExtra("pickMax", pickMax);
        intent.putExtra("projectId", projectId);
        activity.startActivityForResult(intent, WORKERS_REQUEST);
    }

    /**
     * 0 when the extra is missing; every load request and the CEO transfer send it as is.
     */
    private long projectId;

    //已选中的班组
    @Deprecated
    private List<Long> pickClassIDs;
    //已选中的工人
    private List<Long> pickWorkerIDs;

    private String workDay;
    private PickMemberBean orderTimePeriod;

    /**
     * Set only by startLoanMember; getLoanMember is their only reader.
     */
    private long classId;
    private String startTime;
    private String endTime;

    @Override
    protected void initIntent(Intent intent) {
        type = intent.getIntExtra("type", 0);
        pickMax = intent.getIntExtra("pickMax", -1);
        projectId = intent.getLongExtra("projectId", 0);

        workDay = intent.getStringExtra("workDay");
        // IDs to show as already selected; inflatePage treats a null list as nothing selected.
        pickClassIDs = GsonUtils.toList(intent.getStringExtra("classIDs"), Long.class);
        pickWorkerIDs = GsonUtils.toList(intent.getStringExtra("workerIDs"), Long.class);

        orderTimePeriod = GsonUtils.toBean(intent.getStringExtra("orderTimePeriod"), PickMemberBean.class);

        // Defaults to 0 and null for every mode except loan.
        classId = intent.getLongExtra("classId", 0);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
    }

    /**
     * These fields are assigned by PickMemberActivity_ViewBinding, so they must stay non-private
     * and must exist in the layout.
     */
    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.query_ll)
    LinearLayout queryLl;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.confirm_fl)
    FrameLayout confirmFl;

    /**
     * Created in initView over memberList and kept for the life of the screen.
     */
    private PickMemberAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_order;

    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        // Settlement and clouds confirm through the header's right button, loan confirms through
        // the bottom confirm_fl, and CEO transfer has neither because it acts on an item tap; each
        // path ends in onClick, since this is passed as the listener.
        switch (type) {
            case TYPE_SETTLEMENT:
                initHeader("选择结算人员", true, true);
                appendRightButton("确定", this);

                confirmFl.setVisibility(View.GONE);
                break;
            case TYPE_LOAN:
                initHeader("借调申请", true, true);
                queryLl.setVisibility(View.GONE);
                confirmFl.setOnClickListener(this);
                break;
            case TYPE_CLOUDS:
                initHeader("选择人员", true, true);
                appendRightButton("确定", this);

                confirmFl.setVisibility(View.GONE);
                break;
            case TYPE_TRANSFER_CEO:
                initHeader("选择转让人员", true, true);
                confirmFl.setVisibility(View.GONE);
                break;
        }

        // initView runs first so the adapter exists before any load callback reaches inflatePage.
        initView();
        initDate();
    }

    /**
     * The adapter holds this exact list, so it is only cleared and refilled, never reassigned;
     * memberDB stays null until the first successful load, and onEditConirm and onClick return
     * early until then.
     */
    private List<MultiItemEntity> memberList = new ArrayList<>();
    private List<MultiItemEntity> memberDB;

    private void initView() {
        queryEt.setOnEditorActionListener(this);
        queryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the filter on every text change, so the list narrows as the user types.
                onEditConirm(queryEt.getText().toString());
            }
        });

        adapter = new PickMemberAdapter(memberList, type, pickMax, this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
    }

    private void initDate() {
        // Loan mode needs its own request with the crew and time range; an unknown type loads
        // nothing.
        switch (type) {
            case TYPE_SETTLEMENT:
            case TYPE_TRANSFER_CEO:
            case TYPE_CLOUDS:
                getMember();
                break;
            case TYPE_LOAN:
                getLoanMember();
                break;
        }
    }

    private void getLoanMember() {
        // On success with no crews only a toast is shown, and memberDB stays null, so the confirm
        // button then does nothing.
        LoanHelper.loanMembers(this, projectId, classId, startTime, endTime, (success, message, pickClass) -> {
            if (success) {
                if (pickClass == null || pickClass.isEmpty()) {
                    ToastUtil.shortToast("没有可选班组");
                } else {
                    // Wraps the crews in a ProjectMemberBean so inflatePage can handle loan data
                    // the same way as the other modes.
                    ProjectMemberBean parse = new ProjectMemberBean();
                    parse.groupList = pickClass;
                    inflatePage(parse);
                }
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    /**
     * Only selected crews are returned, each reduced by getBaseInfo(true); pickWorker is always an
     * empty list, and the result is sent even when no crew is selected.
     */
    private void loanPickFinish() {
        List<ClassBean> pickClass = new ArrayList<>();
        List<UserBean> pickWorker = new ArrayList<>();

        // Walks memberDB rather than memberList, so selections hidden by an active search still
        // count.
        for (MultiItemEntity item : memberDB) {
            if (item instanceof ClassBean) {
                ClassBean classBean = ((ClassBean) item);
                if (classBean.getSelected()) {
                    pickClass.add(classBean.getBaseInfo(true));
                }
            }
        }

        Intent intent = new Intent();

        PickMemberBean pick = new PickMemberBean();
        pick.pickClass = pickClass;
        pick.pickWorker = pickWorker;
        intent.putExtra(WORKERS_RESULT_KEY, GsonUtils.toJson(pick, true, false));

        setResult(WORKERS_RESULT, intent);

        finish();
    }

    private void getMember() {
        // The mode filter edits parse in place before inflatePage reads it.
        BookHelper.getMemberClass(this, projectId, (success, message, parse) -> {
            if (success) {
                switch (type) {
                    case TYPE_SETTLEMENT:
                        filterSettlement(parse);
                        break;
                    case TYPE_TRANSFER_CEO:
                        filterCEO(parse);
                        break;
                    case TYPE_CLOUDS:
                        filterClouds(parse);
                        break;
                }
                inflatePage(parse);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    /**
     * Removes project heads and off-job users from the top-level list only; users inside crews are
     * not filtered. After a removal i is stepped back because the next item shifts into the same
     * index: removing index 2 of [a,b,c,d] puts d at 2, which is checked next.
     */
    private void filterCEO(ProjectMemberBean parse) {
        for (int i = 0; i < parse.memberList.size(); i++) {
            UserBean userBean = parse.memberList.get(i);
            if (UserBean.isCEO(userBean.roleType)
                    || userBean.offJobFlag) {//项目负责人 || 离职
                parse.memberList.remove(i);
                i--;
            }
        }
    }

    /**
     * A null user shows a toast; a user for whom transferCeo() is false is ignored silently. On
     * confirmation the transfer is sent, and on success the two events are posted, with the
     * project ID in the second, before the screen closes; on failure the server message is shown.
     */
    private void transferCEO(UserBean userBean) {
        if (userBean != null) {
            if (userBean.transferCeo()) {
                DialogUtils.showTwoDialog(this, "",
                        "确定将项目转让给 " + userBean.getName() + " 吗？" + "\n" + "转让后你的岗位将调整为带班",
                        new String[]{"取消", "确定"}, false,
                        select -> {
                            if (select) {
                                BookHelper.transferCEO(this, projectId, userBean.id, (success, message, userBeans) -> {
                                    if (success){
                                        EventBusUtils.post(new EventMessage<>(EventMessage.CLOSE_PRJ_MEMBER));
                                        EventBusUtils.post(new EventMessage<>(EventMessage.PICK_PROJECT, Long.valueOf(projectId)));
                                        finish();
                                    }else {
                                        ToastUtil.shortToast(message);
                                    }
                                });
                            }
                        });
            }
        } else {
            ToastUtil.shortToast("请选择人员");
        }
    }

    /**
     * Leaves the data as loaded, so clouds mode lists every member.
     */
    private void filterClouds(ProjectMemberBean parse) {
    }

    /**
     * Drops the current user, project heads and payroll managers, first from the top-level list
     * and then from each crew's user list, using the same step back after each removal.
     */
    private void filterSettlement(ProjectMemberBean parse) {
        for (int i = 0; i < parse.memberList.size(); i++) {
            UserBean userBean = parse.memberList.get(i);
            if (LoginHelper.isSelf(userBean.id)
                    || UserBean.isCEO(userBean.roleType)
                    || UserBean.isFinance(userBean.roleType)) {//自己 || 项目负责人 || 工资管理员
                parse.memberList.remove(i);
                i--;
            }
        }

        for (int i = 0; i < parse.groupList.size(); i++) {
            ClassBean classBean = parse.groupList.get(i);
            // A crew may have no user list, so it is skipped.
            if (classBean.userList != null) {
                for (int j = 0; j < classBean.userList.size(); j++) {
                    UserBean userBean = classBean.userList.get(j);
                    if (LoginHelper.isSelf(userBean.id)
                            || UserBean.isCEO(userBean.roleType)
                            || UserBean.isFinance(userBean.roleType)) {//自己 || 项目负责人 || 工资管理员
                        classBean.userList.remove(j);
                        j--;
                    }
                }
            }
        }
    }

    /**
     * A user can appear both at the top level and inside crews, so checkIDs keeps only the first
     * selected copy in memberDB order; for example, user 7 selected both at the top level and in a
     * crew gives one entry.
     */
    private void settlementPickFinish() {
        List<UserBean> result = new ArrayList<>();
        Set<Long> checkIDs = new HashSet<>();

        for (MultiItemEntity item : memberDB) {
            if (item instanceof UserBean) {
                UserBean userBean = (UserBean) item;

                if (userBean.getSelected() && !checkIDs.contains(userBean.id)) {
                    checkIDs.add(userBean.id);
                    result.add(userBean);
                }
            } else if (item instanceof ClassBean) {
                ClassBean classBean = ((ClassBean) item);
                if (classBean.userList != null) {
                    for (UserBean userBean : classBean.userList) {
                        if (userBean.getSelected() && !checkIDs.contains(userBean.id)) {
                            checkIDs.add(userBean.id);
                            result.add(userBean);
                        }
                    }
                }
            }
        }

        // With no selection the screen stays open and only shows a toast.
        if (result.size() > 0) {
            SettlementAddActivity.start(this, projectId, result);
            finish();
        } else {
            ToastUtil.shortToast("请选择人员");
        }
    }

    /**
     * Collects selected users exactly as settlementPickFinish does, but returns them to the
     * caller; pickClass is left null in this result.
     */
    private void cloudsPickFinish() {
        List<UserBean> result = new ArrayList<>();
        Set<Long> checkIDs = new HashSet<>();

        for (MultiItemEntity item : memberDB) {
            if (item instanceof UserBean) {
                UserBean userBean = (UserBean) item;

                if (userBean.getSelected() && !checkIDs.contains(userBean.id)) {
                    checkIDs.add(userBean.id);
                    result.add(userBean);
                }
            } else if (item instanceof ClassBean) {
                ClassBean classBean = ((ClassBean) item);
                if (classBean.userList != null) {
                    for (UserBean userBean : classBean.userList) {
                        if (userBean.getSelected() && !checkIDs.contains(userBean.id)) {
                            checkIDs.add(userBean.id);
                            result.add(userBean);
                        }
                    }
                }
            }
        }

        if (result.size() > 0) {
            Intent intent = new Intent();

            PickMemberBean pick = new PickMemberBean();
            pick.pickWorker = result;
            intent.putExtra(WORKERS_RESULT_KEY, GsonUtils.toJson(pick, true, false));
            setResult(WORKERS_RESULT, intent);
            finish();
        } else {
            ToastUtil.shortToast("请选择人员");
        }
    }

    /**
     * Replaces memberDB with the flattened, sorted data and appends it to memberList, which is
     * empty on the first load.
     */
    private void inflatePage(ProjectMemberBean parse) {
        memberDB = BookHelper.sortProjectMember(parse);

        memberList.addAll(memberDB);
        adapter.notifyDataSetChanged();

        // Restores selections from the intent IDs: crews are matched on projectGroupId and users
        // on id. totalIds counts distinct users, so a user listed at the top level and in two
        // crews counts once.
        Set<Long> totalIds = new HashSet<>();
        for (MultiItemEntity item : memberDB) {
            if (item instanceof ClassBean) {
                ClassBean classBean = ((ClassBean) item);

                classBean.setSelected(pickClassIDs != null && pickClassIDs.contains(classBean.projectGroupId));

                if (classBean.userList != null) {
                    for (UserBean userBean : classBean.userList) {
                        userBean.setSelected(pickWorkerIDs != null && pickWorkerIDs.contains(userBean.id));
                        totalIds.add(userBean.id);
                    }
                }
            } else if (item instanceof UserBean) {
                UserBean userBean = (UserBean) item;

                userBean.setSelected(pickWorkerIDs != null && pickWorkerIDs.contains(userBean.id));

                totalIds.add(userBean.id);
            }
        }

        totalTv.setText("全部人员（" + totalIds.size() + "人）");
    }

    @Override
    protected void onEditConirm(String confirm) {
        super.onEditConirm(confirm);

        // members not loaded yet
        if (memberDB == null) {
            return;
        }

        memberList.clear();

        if (!TextUtils.isEmpty(confirm)) {
            adapter.setQuery(true);

            for (MultiItemEntity entity : memberDB) {
                if (entity instanceof ClassBean) {
                    if (type == TYPE_SETTLEMENT) {
                        ClassBean classBean = ((ClassBean) entity);
                        List<UserBean> queryUsers = classBean.queryUsers(confirm, true);
                        if (queryUsers.size() > 0) {
                            ClassBean clone = classBean.clone();
                            clone.setExpanded(true);
                            clone.userList = queryUsers;
                            clone.getSubItems().clear();
                            for (UserBean userBean : queryUsers) {
                                clone.addSubItem(userBean);
                            }
                            memberList.add(clone);
                            memberList.addAll(queryUsers);
                        }
                    } else {
                        if (((ClassBean) entity).query(confirm, true)) {
                            memberList.add(entity);
                        }
                    }
                } else if (entity instanceof UserBean) {
                    UserBean userBean = (UserBean) entity;
                    if (userBean.query(confirm, true)) {
                        memberList.add(entity);
                    }
                }
            }
        } else {
            adapter.setQuery(false);
            memberList.addAll(memberDB);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // members not loaded yet
        if (memberDB == null) {
            return;
        }

        switch (type) {
            case TYPE_SETTLEMENT:
                settlementPickFinish();
                break;
            case TYPE_LOAN:
                loanPickFinish();
                break;
            case TYPE_CLOUDS:
                cloudsPickFinish();
                break;
            case TYPE_TRANSFER_CEO:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (isTransferCEO() && position < memberList.size()) {
            MultiItemEntity entity = memberList.get(position);
            if (entity instanceof UserBean) {
                transferCEO((UserBean) entity);
            }
        }
    }

    public static final String WORKERS_RESULT_KEY = "WORKERS_RESULT_KEY";

    /**
     * Meant to be called with the arguments of onActivityResult; it returns null for missing data,
     * another request code, or any result code other than WORKERS_RESULT, such as a cancel.
     */
    public static PickMemberBean parse(int requestCode, int resultCode, Intent data) {
        if (data == null || requestCode != WORKERS_REQUEST || resultCode != WORKERS_RESULT) {
            return null;
        }

        String stringExtra = data.getStringExtra(WORKERS_RESULT_KEY);
        return GsonUtils.toBean(stringExtra, PickMemberBean.class);
    }

    /**
     * Result payload: loan fills pickClass and an empty pickWorker, and clouds fills only
     * pickWorker.
     */
    public static class PickMemberBean {
        public List<ClassBean> pickClass;
        public List<UserBean> pickWorker;
    }
}
