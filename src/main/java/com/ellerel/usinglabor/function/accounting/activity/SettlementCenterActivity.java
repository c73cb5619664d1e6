/*
 * Shows a project's settlement records grouped by status tab. Managers can pick workers and act on
 * them, while workers only view. start checks permissions before launching, initIntent reads the
 * extras, and init builds the header and list and runs the first load. refreshData fetches the
 * current tab through SettlementHelper and hands the result to getList, which fills
 * settlementProfileList and updates the tab counts and button visibility. The adapter, the
 * select-all logic and the bottom actions all share settlementProfileList and its per-user
 * selected flags. Settlement-related events rerun refreshData with type unchanged.
 */
package com.ellerel.usinglabor.function.accounting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.SettlementHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.PayRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementCenterBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementProfileBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.accounting.adapter.SettlementCenterAdapter;
import com.ellerel.usinglabor.function.book.activity.PickMemberActivity;
import com.ellerel.usinglabor.function.book.activity.QueryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算中心
 */

public class SettlementCenterActivity extends BaseActivity implements MYBaseQuickAdapter.ItemChangeListener {

    /**
     * Opens the screen in worker mode; the two-argument overload applies the permission gate.
     */
    public static void start(Context context) {
        start(context, true);
    }

    /**
     * Launches only when a permission holds: in worker mode either settlementWorkerEnable or
     * settlementEnable is enough, otherwise only settlementEnable is. When the check fails nothing
     * happens and no message is shown. Only isWorker is put in the intent.
     */
    public static void start(Context context, boolean isWorker) {
        if ((isWorker && PermitHelper.settlementWorkerEnable())
                || PermitHelper.settlementEnable()) {
            Intent intent = new Intent(context, SettlementCenterActivity.class)
                    .putExtra("isWorker", isWorker);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.query_bg_ll)
    FrameLayout queryBgLl;
    @BindView(R.id.await_tv)
    TextView awaitTv;
    @BindView(R.id.uncleared_tv)
    TextView unclearedTv;
    @BindView(R.id.cleared_await_tv)
    TextView clearedAwaitTv;
    @BindView(R.id.cleared_tv)
    TextView clearedTv;
    @BindView(R.id.dispute_tv)
    TextView disputeTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.all_selector_iv)
    ImageView allSelectorIv;
    @BindView(R.id.bt1_tv)
    TextView bt1Tv;
    @BindView(R.id.bt2_tv)
    TextView bt2Tv;
    @BindView(R.id.bt3_tv)
    TextView bt3Tv;
    @BindView(R.id.bt4_tv)
    TextView bt4Tv;
    @BindView(R.id.bt5_tv)
    TextView bt5Tv;
    @BindView(R.id.button_ll)
    LinearLayout buttonLl;

    /**
     * Backing list of groups. The adapter is built with this same object, and getList refills it
     * in place with clear and addAll, so the field is never reassigned. The users in each group's
     * settlementList carry the selection flags read by getAllPick, pickAll and
     * getPickSettlementId.
     */
    private List<SettlementProfileBean> settlementProfileList = new ArrayList<>();

    private SettlementCenterAdapter adapter;
    private long projectId;
    /**
     * Status tab currently shown. It starts on STATUS_AWAIT and changes only through the tab
     * clicks in onViewClicked, each of which then calls refreshData.
     */
    private int type = SettlementBean.STATUS_AWAIT;
    /**
     * Read with a default of true, so an intent without the extra gives the read-only worker view.
     */
    private boolean isWorker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement_center;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // When the intent has no projectID extra, as with one built by start, the value 0 is what
        // reaches ProjectHelper.checkProjectNo.
        projectId = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0), true);
        isWorker = intent.getBooleanExtra("isWorker", true);
    }

    @Override
    protected void init() {
        initHeader("结算中心", true, true);
        // Managers get an add button in the header. Its click returns silently unless both
        // exampleEnable and permitEnable pass for settlement-add, and only then opens member
        // picking for this project.
        if (!isWorker) {
            appendRightView(R.layout.menu_accounting_add, view -> {
                if (!PermitHelper.exampleEnable("settlement-add") || !PermitHelper.permitEnable("settlement-add"))
                    return;
                PickMemberActivity.startSettlement(this, projectId);
            });
        }
        // refreshData's callback writes to the adapter and tab views that initView sets up, so
        // initView has to come first.
        initView();
        refreshData();
    }

    private void initView() {
        queryEt.setHint("请输入人员姓名");
        ViewUtils.changeInput(this, queryEt, false);
        queryBgLl.setBackgroundColor(Color.WHITE);
        // Workers get neither the name search nor the action bar, and getList keeps the bar hidden
        // for them on every refresh.
        if (isWorker) {
            queryBgLl.setVisibility(View.GONE);
            buttonLl.setVisibility(View.GONE);
        }
        // The adapter gets the initial type here, and getList replaces it on each load. The
        // item-change listener lets pick toggles in rows update the select-all icon.
        adapter = new SettlementCenterAdapter(settlementProfileList, type);
        adapter.setProjectId(projectId);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        adapter.setItemChangeListener(this);
    }

    private void refreshData() {
        // Fetches rows for the current type and role. On failure the message is toasted and the
        // previous list, counts and tab state stay as they were.
        SettlementHelper.settlementList(this, isWorker, projectId,"", type, (success, message, bean) -> {
            if (success) {
                getList(bean);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    /**
     * Turns one response into what the screen shows. It first attaches pay records to users, then
     * marks the matching tab, sets button visibility and the five tab counts, and finally swaps
     * the list contents and the adapter type.
     */
    private List<SettlementProfileBean> getList(SettlementCenterBean bean) {
        List<SettlementProfileBean> list = bean.settlementMainList;
        List<PayRecordBean> recordList = bean.payUserWagesPayRecordList;
        // Pay records are attached only when both the groups and the flat record list are
        // non-empty; otherwise users keep whatever payUserWagesPayRecordList the response gave
        // them.
        if (list != null && list.size() > 0 && recordList != null && recordList.size() > 0) {
            for (SettlementProfileBean group : list) {
                List<UserBean> users = group.settlementList;
                if (users != null && users.size() > 0) {
                    for (UserBean user : users) {
                        // Each user gets a fresh list before the amount check, so a user with
                        // totalAmount 0 or less ends with an empty list. For example, user id 7
                        // with totalAmount 500, against records for userIds 7, 9 and 7, ends up
                        // with two records.
                        List<PayRecordBean> records = user.payUserWagesPayRecordList = new ArrayList<>();
                        if (user.totalAmount <= 0) {
                            continue;
                        }
                        for (PayRecordBean wagesRecord : recordList) {
                            if (wagesRecord.userId == user.id) {
                                try {
                                    // Records are cloned so that each user holds separate objects.
                                    // If cloning throws, that record is skipped after its stack
                                    // trace is printed.
                                    records.add((PayRecordBean) wagesRecord.clone());
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
        // The SettlementBean.STATUS_* codes used here must match the codes set in onViewClicked and
        // passed to getStatusCount.
        boolean isAwait = SettlementBean.STATUS_AWAIT == type;
        boolean isUncleared = SettlementBean.STATUS_UNCLEARED == type;
        boolean isCleared = SettlementBean.STATUS_CLEARED == type;
        boolean isClearedAwait = SettlementBean.STATUS_CLEARED_AWAIT == type;
        boolean isDispute = SettlementBean.STATUS_DISPUTE == type;
        awaitTv.setSelected(isAwait);
        unclearedTv.setSelected(isUncleared);
        clearedAwaitTv.setSelected(isClearedAwait);
        clearedTv.setSelected(isCleared);
        disputeTv.setSelected(isDispute);
        bt1Tv.setVisibility(isAwait ? View.VISIBLE : View.GONE);
        bt2Tv.setVisibility(isAwait ? View.VISIBLE : View.GONE);
        bt3Tv.setVisibility(isClearedAwait ? View.VISIBLE : View.GONE);
        // The action bar shows only on the two "awaiting confirmation" tabs and never for workers.
        // For example, STATUS_AWAIT shows bt1 and bt2, and STATUS_CLEARED_AWAIT shows bt3.
        buttonLl.setVisibility(((isAwait || isClearedAwait) && !isWorker) ? View.VISIBLE : View.GONE);
        // Each tab label is a title, a line break and that status's count from the response,
        // whichever tab is selected.
        awaitTv.setText(String.format("结算待确认\n%s", bean.getStatusCount(SettlementBean.STATUS_AWAIT)));
        unclearedTv.setText(String.format("未结清\n%s", bean.getStatusCount(SettlementBean.STATUS_UNCLEARED)));
        clearedAwaitTv.setText(String.format("结清待确认\n%s", bean.getStatusCount(SettlementBean.STATUS_CLEARED_AWAIT)));
        clearedTv.setText(String.format("已结清\n%s", bean.getStatusCount(SettlementBean.STATUS_CLEARED)));
        disputeTv.setText(String.format("有异议\n%s", bean.getStatusCount(SettlementBean.STATUS_DISPUTE)));
        // Cleared before the refill so that switching tabs never mixes rows; a null
        // settlementMainList leaves the list empty.
        settlementProfileList.clear();
        if (bean.settlementMainList != null) {
            settlementProfileList.addAll(bean.settlementMainList);
        }
        // Worker mode tells the adapter to use HIDE_PICK in place of the status type.
        adapter.setType(isWorker ? SettlementCenterAdapter.HIDE_PICK : type);
        // Returns the response's own list, which may be null, rather than settlementProfileList.
        return bean.settlementMainList;
    }

    @Override
    public void onItemChange(int changeType, int position) {
        // Only CHANGE_TYPE_PICK reports recompute the select-all icon.
        if (changeType == MYBaseQuickAdapter.CHANGE_TYPE_PICK) {
            allSelectorIv.setSelected(getAllPick());
        }
    }

    /**
     * Returns true only if every user in every group is selected. Groups with a null user list are
     * skipped, so an empty screen counts as all selected.
     */
    private boolean getAllPick() {
        for (SettlementProfileBean group : settlementProfileList) {
            if (group.settlementList != null) {
                for (UserBean user : group.settlementList) {
                    if (!user.getSelected()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Toggles from the icon's state, not from the users: if the icon is selected every user is
     * deselected, otherwise every user is selected; then the icon flips and the whole list
     * redraws. For example, with the icon on and three of five users picked, the result is zero
     * picked.
     */
    private void pickAll() {
        boolean pick = allSelectorIv.isSelected();
        for (SettlementProfileBean group : settlementProfileList) {
            if (group.settlementList != null) {
                for (UserBean user : group.settlementList) {
                    user.setSelected(!pick);
                }
            }
        }
        allSelectorIv.setSelected(!pick);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.all_selector_ll, R.id.await_tv, R.id.cleared_await_tv, R.id.dispute_tv, R.id.query_ll, R.id.cleared_tv, R.id.uncleared_tv
            , R.id.query_et, R.id.bt1_tv, R.id.bt2_tv, R.id.bt3_tv, R.id.bt4_tv, R.id.bt5_tv})
    public void onViewClicked(View view) {
        // Each status tab sets type and refetches, and the search field and its container both
        // open the query screen for this project. The three action buttons send the picked
        // settlement ids.
        switch (view.getId()) {
            case R.id.all_selector_ll:
                pickAll();
                break;
            case R.id.await_tv:
                type = SettlementBean.STATUS_AWAIT;
                refreshData();
                break;
            case R.id.uncleared_tv:
                type = SettlementBean.STATUS_UNCLEARED;
                refreshData();
                break;
            case R.id.cleared_await_tv:
                type = SettlementBean.STATUS_CLEARED_AWAIT;
                refreshData();
                break;
            case R.id.cleared_tv:
                type = SettlementBean.STATUS_CLEARED;
                refreshData();
                break;
            case R.id.dispute_tv:
                type = SettlementBean.STATUS_DISPUTE;
                refreshData();
                break;
            case R.id.query_et:
            case R.id.query_ll:
                QueryActivity.start(this, QueryActivity.TYPE_ACCOUNTING_CENTER, projectId);
                break;
            case R.id.bt1_tv:
                deleteWorker();// 删除工人
                break;
            case R.id.bt2_tv:
                notifyWorker();// 通知工人结算
                break;
            case R.id.bt3_tv:
                clearedNoticeWorker();// 通知工人结清
                break;
            default:
                break;
        }
    }

    /**
     * 删除
     */
    private void deleteWorker() {
        // Sends the request only when at least one user is picked; otherwise it toasts and stops.
        // This screen reloads only when one of the events handled in onReceiveEvent arrives.
        List<Long> settlementIds = getPickSettlementId();
        if (settlementIds.size() > 0) {
            SettlementBean.delete(this, settlementIds);
        } else {
            ToastUtil.shortToast("请先选择人员");
        }
    }

    /**
     * 通知工人结算
     */
    private void notifyWorker() {
        List<Long> settlementIds = getPickSettlementId();
        if (settlementIds.size() > 0) {
            SettlementBean.notice(this, settlementIds);
        } else {
            ToastUtil.shortToast("请先选择人员");
        }
    }

    /**
     * 通知工人结清
     */
    private void clearedNoticeWorker() {
        List<Long> settlementIds = getPickSettlementId();
        if (settlementIds.size() > 0) {
            SettlementBean.clearedNotice(this, settlementIds);
        } else {
            ToastUtil.shortToast("请先选择人员");
        }
    }

    /**
     * Collects the settlementId of each selected user, in group order and then user order.
     * Duplicates are not removed, and an empty result means nothing is picked.
     */
    private List<Long> getPickSettlementId() {
        List<Long> settlementIds = new ArrayList<>();
        for (SettlementProfileBean group : settlementProfileList) {
            if (group.settlementList != null) {
                for (UserBean user : group.settlementList) {
                    if (user.getSelected()) {
                        settlementIds.add(user.settlementId);
                    }
                }
            }
        }
        return settlementIds;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        // The base class handles the message first. Any of the settlement and salary codes below
        // then reloads the current tab, and other codes cause no reload here.
        super.onReceiveEvent(message);
        switch (message.code) {
            case EventMessage.SETTLEMENT_UPDATE:
            case EventMessage.SETTLEMENT_UPLOAD_PAY_BILL:
            case EventMessage.SETTLEMENT_DELETE:
            case EventMessage.SETTLEMENT_RESET:
            case EventMessage.SETTLEMENT_PAY_DELETE:
            case EventMessage.SETTLEMENT_CONFIRM_DELETE:
            case EventMessage.SETTLEMENT_CLEARED:
            case EventMessage.SETTLEMENT_RELEVANCY:
            case EventMessage.SALARY_PAID_EVENT:
                refreshData();
                break;
        }
    }

}
