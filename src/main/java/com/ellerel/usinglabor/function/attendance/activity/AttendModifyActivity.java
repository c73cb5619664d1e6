/*
 * Shows one project's attendance for a day so the user can correct it (adjust mode) or confirm
 * unusual records (confirm mode). Adjust mode gets its workers as JSON in the intent. Confirm mode
 * fetches the day's unusual records from the server and lets the user pick another date. Both
 * modes fetch the project's attendance rule so the adapter can compute durations. The workers are
 * shown either one row each (batch) or as one container bean (unify), through showList. The next
 * button passes changed adjust entries to AttendModifyCauseActivity, or checks causes and posts
 * the confirmation; an ATTEND_MODIFY_EVENT from the event bus closes the screen.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.attendance.adapter.AttendModifyAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttendModifyActivity extends BaseActivity {

    /**
     * Mode values travel as the "mode" extra and select the title, the button label, the data
     * source and what the next button does.
     */
    public static final int MODE_ADJUST = 1;
    public static final int MODE_CONFIRM = 2;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.date_ll)
    LinearLayout dateLl;
    @BindView(R.id.batch_tv)
    TextView batchTv;
    @BindView(R.id.unify_tv)
    TextView unifyTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.next_tv)
    TextView nextTv;

    /**
     * Falls back to MODE_ADJUST when the extra is absent, as set in initIntent.
     */
    private int mode;
    private long projectID;
    private String day, startDate, endDate;
    /**
     * workerList feeds batch view and unifyList unify view; showList is handed to the adapter once
     * in initView and afterwards only cleared and refilled, followed by notifyDataSetChanged.
     */
    private List<UserBean> workerList = new ArrayList<>();
    private List<UserBean> unifyList = new ArrayList<>();
    private List<UserBean> showList = new ArrayList<>();
    private AttendModifyAdapter adapter;

    /**
     * Refuses with a toast unless projectID is non-zero and the list has at least one worker; day
     * is passed unchecked.
     */
    public static void startAdjust(Context context, long projectID, String day, List<UserBean> userList) {
        if (projectID != 0 && userList != null && userList.size() != 0) {
            Intent intent = new Intent(context, AttendModifyActivity.class);
            intent.putExtra("projectID", projectID);
            intent.putExtra("day", day);
            intent.putExtra("userList", GsonUtils.toJson(userList));
            intent.putExtra("mode", MODE_ADJUST);
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("数据缺失");
        }
    }

    /**
     * Needs a non-zero projectID and a non-empty day; no worker list is sent because confirm mode
     * loads it from the server.
     */
    public static void startConfirm(Context context, long projectID, String day) {
        if (projectID != 0 && !TextUtils.isEmpty(day)) {
            Intent intent = new Intent(context, AttendModifyActivity.class);
            intent.putExtra("projectID", projectID);
            intent.putExtra("day", day);
            intent.putExtra("mode", MODE_CONFIRM);
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("数据缺失");
        }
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
    protected int getLayoutId() {
        return R.layout.activity_attendmodify;
    }

    @Override
    protected void initIntent(Intent intent) {
        mode = intent.getIntExtra("mode", MODE_ADJUST);
        projectID = intent.getLongExtra("projectID", 0);
        day = intent.getStringExtra("day");
        String userList = intent.getStringExtra("userList");
        // In confirm mode there is no userList extra; disposeList leaves the lists empty for a
        // null or empty result until the server answers.
        List<UserBean> list = GsonUtils.toList(userList, UserBean.class);
        disposeList(list);
        // These bound the date picker: the lower limit is StringUtils.getFirst applied to the
        // incoming day, the upper limit is today.
        startDate = StringUtils.getFirst(day);
        endDate = StringUtils.getToday();
    }

    /**
     * Besides returning the header title, this writes nextTv's label, so it needs bound views; an
     * unknown mode yields an empty title and leaves the label untouched.
     */
    private String getShowTitle() {
        String showTitle = "";
        switch (mode) {
            case MODE_ADJUST:
                showTitle = "考勤校正";
                nextTv.setText("下一步");
                break;
            case MODE_CONFIRM:
                showTitle = "异常考勤";
                nextTv.setText("确认考勤");
                break;
        }
        return showTitle;
    }

    @Override
    protected void init() {
        // Order matters: getShowTitle writes nextTv, and initView must create the adapter before
        // getData, because getRule and toggleMode both call into it.
        initHeader(getShowTitle(), true, true);
        initView();
        getData();
    }

    private void initView() {
        dateTv.setText(day);
        // The date row is only visible in confirm mode, so the date picker can only be opened
        // there.
        dateLl.setVisibility(mode == MODE_CONFIRM ? View.VISIBLE : View.GONE);
        // The boolean tells the adapter whether it serves adjust mode; day is also passed here and
        // kept in step later through setDay.
        adapter = new AttendModifyAdapter(showList, mode == MODE_ADJUST, projectID, day);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
    }

    private void getData() {
        switch (mode) {
            case MODE_ADJUST:
                // Adjust mode already holds its workers from the intent, so it only needs the rule
                // and shows the batch view at once.
                getRule();
                toggleMode(true);
                break;
            case MODE_CONFIRM:
                // Each date change calls this again; disposeList rebuilds both worker lists, so
                // a day without unusual records lists no one.
                SigninHelper.attendUnusualList(this, projectID, day, (status, msg, bean) -> {
                    if (status) {
                        disposeList(bean);
                        getRule();
                        toggleMode(true);

                        // When confirmedAll is true the button turns gray, reads "已确认" and stops
                        // being clickable, which also blocks switching to unify mode; an empty
                        // result counts as fully confirmed.
                        boolean certifyFlag = confirmedAll(bean);
                        nextTv.setText(certifyFlag ? "已确认" : "确认考勤");
                        nextTv.setClickable(!certifyFlag);
                        nextTv.setBackgroundResource(certifyFlag ? R.drawable.shape_gray9_bg_5 : R.drawable.shape_yellow_bg_5);
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                });
                break;
        }
    }

    /**
     * Returns false at the first worker whose confirmStatusInit() is true and true otherwise,
     * including for an empty list.
     */
    private boolean confirmedAll(List<UserBean> bean) {
        for (UserBean worker : bean) {
            if (worker.confirmStatusInit()) {
                // 只要有一个未做选择的就是未全部确认
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches the rule asynchronously, so it may finish after toggleMode and refreshes the adapter
     * itself; a null bean or null ruleList only shows a toast and leaves durations unsynced.
     */
    private void getRule() {
        SigninHelper.getRuleDetail(this, projectID, (status, msg, bean) -> {
            if (status) {
                if (bean == null || bean.ruleList == null) {
                    ToastUtil.shortToast("项目未设置考勤规则，无法计算工天");
                } else {
                    adapter.syncDuration(bean.ruleList, bean.overtimeRatio);
                    adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Keeps workerList for batch mode and wraps the same workers in a single container bean for
     * unify mode. Null or empty input leaves both lists empty.
     */
    private void disposeList(List<UserBean> bean) {
        workerList.clear();
        unifyList.clear();
        if (bean == null || bean.isEmpty()) {
            return;
        }
        for (UserBean worker : bean) {
            // workerList stores what initWorkerDay returns for each worker, while the unify
            // container below references the incoming list itself.
            workerList.add(worker.initWorkerDay());
        }
        UserBean workers = new UserBean();
        workers.unifyModifyWorkerListDIY = bean;
        unifyList.add(workers);
    }

    /**
     * Switching to unify can be vetoed by check, in which case the tabs and the shown rows stay as
     * they were.
     */
    private void toggleMode(boolean batch) {
        if (!check(batch)) {
            return;
        }
        batchTv.setSelected(batch);
        unifyTv.setSelected(!batch);
        showList.clear();
        if (batch) {
            showList.addAll(workerList);
        } else {
            showList.addAll(unifyList);
        }
        adapter.toggleMode(batch);
        adapter.notifyDataSetChanged();
    }

    /**
     * Batch is always allowed; unify is refused when any worker in workerList has
     * continuousOvertimeFlag set. For example, workers A (flag set) and B give the dialog text "A
     * 有午休连班…".
     */
    private boolean check(boolean batch) {
        if (batch) {
            return true;
        }
        StringBuilder builder = new StringBuilder();
        for (UserBean bean : workerList) {
            if (bean.continuousOvertimeFlag) {
                builder.append(bean.getName()).append(" ");
            }
        }
        if (!TextUtils.isEmpty(builder.toString())) {
            DialogUtils.showTwoDialog(this, null, builder + "有午休连班，不能进行统一校正，如需统一校正，请重新选择人员", new String[]{"确定"}, false, null);
            return false;
        }
        return true;
    }

    @OnClick({R.id.date_ll, R.id.batch_tv, R.id.unify_tv, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_ll:
                // The picker is limited to startDate..endDate; a chosen day updates the field, the
                // adapter and the label before getData reloads that day's records.
                DialogUtils.datePicker(this, null, 3, day, startDate, endDate, newDay -> {
                    day = newDay;
                    adapter.setDay(newDay);
                    dateTv.setText(newDay);
                    getData();
                }, null);
                break;
            case R.id.batch_tv:
                toggleMode(true);
                break;
            case R.id.unify_tv:
                if (nextTv.isClickable()) {
                    // 非激活状态，不能修改模式
                    toggleMode(false);
                }
                break;
            case R.id.next_tv:
                switch (mode) {
                    case MODE_ADJUST:
                        attendAdjust();
                        break;
                    case MODE_CONFIRM:
                        attendConfirm();
                        break;
                }
                break;
        }
    }

    /**
     * 考勤校正
     */
    private void attendAdjust() {
        // In unify mode showList holds only the container bean, so that container is what gets
        // forwarded and is later recognised by AttendModifyCauseActivity.isUnify.
        List<UserBean> list = new ArrayList<>();
        for (UserBean bean : showList) {
            if (!bean.changeOvertimeWorkValue()
                    && !bean.changeWorkValue()) {
                // 不符合条件：既没有上班时长修改，也没有加班时长的修改
                continue;
            }
            list.add(bean);
        }
        if (list.size() > 0) {
            AttendModifyCauseActivity.start(this, projectID, day, list);
        } else {
            ToastUtil.shortToast("请选择考勤时间");
        }
    }

    /**
     * 考勤确认
     */
    private void attendConfirm() {
        // Unify mode checks only the container; batch mode checks each row and stops at the first
        // one missing a cause, showing that worker's toast.
        if (AttendModifyCauseActivity.isUnify(showList)) {
            if (!checkWorkValue(AttendModifyCauseActivity.getUnifyData(showList))) {
                return;
            }
        } else {
            for (UserBean bean : showList) {
                if (!checkWorkValue(bean)) {
                    return;
                }
            }
        }
        // The request is sent only when the dialog reports true; the server message is toasted
        // either way and the screen closes only on success.
        DialogUtils.showTwoDialog(this, "", "确认异常考勤修改无误吗？", new String[]{"取消", "确定"}, false, flag -> {
            if (flag) {
                SigninHelper.attendConfirmManager(this, projectID, day, showList,
                        (status, code, msg) -> {
                            ToastUtil.shortToast(msg);
                            if (status) {
                                finish();
                            }
                        });
            }
        });
    }

    /**
     * Cause type 1 is checked for changed work time and type 2 for changed overtime, each read in
     * the adapter's current batch or unify mode.
     */
    private boolean checkWorkValue(UserBean bean) {
        // 修改上班时间，检验原因必填
        if (bean.changeWorkValue() && !bean.haveCause(adapter.isBatch(), 1)) {
            ToastUtil.shortToast(bean.getName() + "考勤校正原因未填写，请点击填写");
            return false;
        }
        // 修改加班时间，检验原因必填
        if (bean.changeOvertimeWorkValue() && !bean.haveCause(adapter.isBatch(), 2)) {
            ToastUtil.shortToast(bean.getName() + "考勤校正原因未填写，请点击填写");
            return false;
        }
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // AttendModifyCauseActivity posts this after a successful adjustment, so this screen
        // closes along with it.
        if (message.code == EventMessage.ATTEND_MODIFY_EVENT) {
            finish();
        }
    }
}
