/*
 * Shows one worker-borrowing request screen in either apply mode or details mode, chosen by the
 * "type" extra that the two static start helpers put in the intent. In apply mode the user picks
 * start and end dates, a headcount, a remark and a source class, and submit posts these through
 * LoanHelper. In details mode the request is fetched by loanId, and inflaterPage reveals sections
 * based on whether the viewer created the request and whether it is over. loanDetail stays null
 * until that fetch succeeds, so undo, remind, approve, return and the applicant click do nothing
 * before then. The screen closes itself after a successful submit, cancel or return, and when an
 * approve event arrives.
 */
package com.ellerel.usinglabor.function.loan.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoanHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.LoanDetailBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.apply.activity.ApproveRefuseActivity;
import com.ellerel.usinglabor.function.book.activity.PickMemberActivity;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

public class LoanActivity
        extends BaseActivity {
    /**
     * Only TYPE_APPLY and TYPE_DETAILS travel in the launching intent; the four private codes
     * below are derived inside inflaterPage from the viewer's role and the request's state.
     */
    public static final int TYPE_APPLY = 0x65;
    public static final int TYPE_DETAILS = 0x6e;
    private static final int TYPE_APPROVE = 0x70;
    private static final int TYPE_LOOK = 0x6f;
    private static final int TYPE_DETAILS_APPLY = 0x71;
    private static final int TYPE_DETAILS_APPROVE = 0x72;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_time_iv)
    ImageView startTimeIv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_time_iv)
    ImageView endTimeIv;
    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.class_name_iv)
    ImageView classNameIv;
    @BindView(R.id.class_name_ll)
    LinearLayout classNameLl;

    @BindView(R.id.apply_operate_ll)
    LinearLayout applyOperateLl;
    @BindView(R.id.result_ll)
    LinearLayout resultLl;
    @BindView(R.id.refuse_ll)
    LinearLayout refuseLl;
    @BindView(R.id.agree_ll)
    LinearLayout agreeLl;
    @BindView(R.id.approve_result_iv)
    ImageView approveResultIv;
    @BindView(R.id.approve_result_tv)
    TextView approveResultTv;
    @BindView(R.id.refuse_tv)
    TextView refuseTv;
    @BindView(R.id.workers_tv)
    TextView workersTv;
    @BindView(R.id.return_time_tv)
    TextView returnTimeTv;
    @BindView(R.id.return_time_ll)
    LinearLayout returnTimeLl;
    @BindView(R.id.return_ll)
    LinearLayout returnLl;
    @BindView(R.id.approve_operate_ll)
    LinearLayout approveOperateLl;
    @BindView(R.id.cause_et)
    EditText causeEt;
    @BindView(R.id.cause_tv)
    TextView causeTv;
    @BindView(R.id.count_tv)
    MYEditText countTv;
    @BindView(R.id.applyer_tv)
    TextView applyerTv;
    @BindView(R.id.applyer_iv)
    ImageView applyerIv;
    @BindView(R.id.applyer_ll)
    LinearLayout applyerLl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    @BindView(R.id.loan_status_tv)
    TextView loanStatusTv;

    /**
     * Set only by startApply, so it stays 0 in details mode; it is sent as projectId and passed to
     * the class picker.
     */
    private long projectID;
    /**
     * The class launched with, sent as toGroupId when submitting; 0 in details mode.
     */
    private long classId;
    /**
     * Set only by start; stays 0 in apply mode.
     */
    private long loanId;
    /**
     * Keeps the launch mode for the whole screen; the date pickers check it, not the local code
     * computed in inflaterPage.
     */
    private int type;
    /**
     * Source class chosen in the picker; null until the picker returns, cleared whenever a date
     * changes, and required before submit.
     */
    private ClassBean loanClass;
    /**
     * Null until getLoanDetails succeeds; every action on an existing request checks it first.
     */
    private LoanDetailBean loanDetail;

    /**
     * Opens the screen only when both PermitHelper checks for "book-borrow" pass; otherwise the
     * call does nothing and shows no message.
     */
    public static void startApply(Context context, long projectId, long classId) {
        if(PermitHelper.exampleEnable("book-borrow") && PermitHelper.permitEnable("book-borrow")){
            Intent intent = new Intent(context, LoanActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("classId", classId);
            intent.putExtra("type", TYPE_APPLY);
            context.startActivity(intent);
        }
    }

    /**
     * Opens details mode with no permission check; what is shown then depends on the fetched
     * request.
     */
    public static void start(Context context, long loanId) {
        Intent intent = new Intent(context, LoanActivity.class);
        intent.putExtra("loanId", loanId);
        intent.putExtra("type", TYPE_DETAILS);
        context.startActivity(intent);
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
        projectID = intent.getLongExtra("projectId", 0);
        classId = intent.getLongExtra("classId", 0);
        loanId = intent.getLongExtra("loanId", 0);
        // A missing type extra falls back to TYPE_DETAILS, so such an intent takes the fetch path.
        type = intent.getIntExtra("type", TYPE_DETAILS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_apply;
    }

    @Override
    protected void init() {
        initHeader("借调申请", true, true);
        initView();
    }

    private void initView() {
        // Every action section starts hidden and is revealed per mode below.
        resultLl.setVisibility(View.GONE);
        submitTv.setVisibility(View.GONE);
        applyOperateLl.setVisibility(View.GONE);
        approveOperateLl.setVisibility(View.GONE);
        returnLl.setVisibility(View.GONE);
        if (type == TYPE_APPLY) {
            // Limits the remark length and keeps the headcount within 1 to 999.
            ViewUtils.setInputLength(causeEt, Constants.LOAN_APPLY_LIMITE);
            countTv.setInputRange(1.0, 999.0);
            applyerLl.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            submitTv.setVisibility(View.VISIBLE);
            // Prefills the start date from today's date passed through getAfterDay in yyyy-MM-dd
            // form; the icon is marked selected only if that text is non-empty.
            String date = StringUtils.getToday();
            date = StringUtils.getAfterDay(date,"yyyy-MM-dd");
            startTimeTv.setText(date);
            startTimeIv.setSelected(!TextUtils.isEmpty(date));
        } else {
            // Details mode is read-only: the picker icons and the remark input are hidden and the
            // class row loses its margins before the request is fetched.
            startTimeIv.setVisibility(View.GONE);
            endTimeIv.setVisibility(View.GONE);
            causeEt.setVisibility(View.GONE);
            classNameIv.setVisibility(View.GONE);
            ViewUtils.setViewMargins(classNameLl, 0, 0, 0, 0);
            getLoanDetails();
        }
    }

    /**
     * The fetch is asynchronous; on failure only a toast appears, and every action section stays
     * hidden from initView.
     */
    private void getLoanDetails() {
        LoanHelper.loanDetail(this, loanId, (success, msg, bean) -> {
            if (success) {
                inflaterPage(bean);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * isApplyer stays true when the request has no creator, so such a request is shown as the
     * viewer's own.
     */
    private void inflaterPage(LoanDetailBean bean) {
        loanDetail = bean;
        boolean isApplyer = true;
        if (bean.createUser != null) {
            ImageLoadUtils.loadHead(this, loanDetail.createUser.avatar, applyerIv);
            applyerTv.setText(loanDetail.createUser.getName());
            isApplyer = LoginHelper.getUserID() == bean.createUser.id;
        }


        // The headcount becomes non-editable and gets a unit suffix, e.g. workerCount 5 is shown
        // as "5人".
        ViewUtils.changeInput(this, countTv, false);
        countTv.setText(bean.workerCount + "人");
        startTimeTv.setText(bean.startDate);
        startTimeIv.setSelected(!TextUtils.isEmpty(bean.startDate));
        endTimeTv.setText(bean.endDate);
        endTimeIv.setSelected(!TextUtils.isEmpty(bean.endDate));
        causeTv.setText(bean.remark);
        classNameTv.setText(bean.getClassName());

        // This local shadows the type field, so the launch mode is left untouched. Example: the
        // creator viewing an unfinished request gets TYPE_LOOK; someone else viewing a finished
        // one gets TYPE_DETAILS_APPROVE.
        int type;
        if (isApplyer) {
            type = bean.over() ? TYPE_DETAILS_APPLY : TYPE_LOOK;
        } else {
            type = bean.over() ? TYPE_DETAILS_APPROVE : TYPE_APPROVE;
        }
        switch (type) {
            // Unfinished requests only reveal an action bar and return at once: the creator gets
            // applyOperateLl (undo and remind) and others get approveOperateLl.
            case TYPE_LOOK:
                applyOperateLl.setVisibility(View.VISIBLE);
                return;
            case TYPE_APPROVE:
                approveOperateLl.setVisibility(View.VISIBLE);
                return;
            case TYPE_DETAILS_APPLY:
                resultLl.setVisibility(View.VISIBLE);
                approveResultIv.setSelected(bean.isSucceed());
                approveResultTv.setText(bean.getResultText());
                // For a cancelled request both outcome rows are hidden. The shared block after the
                // switch only ever hides these rows, so they stay hidden.
                if (bean.isCancel()) {
                    refuseLl.setVisibility(View.GONE);
                    agreeLl.setVisibility(View.GONE);
                    break;
                }
                if (!bean.isSucceed()) {
                    refuseTv.setText(bean.auditRemark);
                    agreeLl.setVisibility(View.GONE);
                    break;
                }
                // Successful request seen by its creator: the worker names and status are filled
                // in, and the return time row appears only after the workers are returned.
                refuseLl.setVisibility(View.GONE);
                workersTv.setText(bean.getWorkerName());
                loanStatusTv.setText(bean.getStatusText());
                loanStatusTv.setSelected(bean.isSucceed());
                if (bean.isReturn()) {
                    returnTimeTv.setText(bean.backDate);
                } else {
                    returnTimeLl.setVisibility(View.GONE);
                }
                // returnLl is made visible only here, so only the creator of a successful, not yet
                // returned request gets the return action.
                if (!bean.isReturn()) {
                    returnLl.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_DETAILS_APPROVE:
                // The approver's finished view has no extra setup; it relies on the shared block
                // below and never shows the return action.
                break;
            default:
                return;
        }
        // Result section shown for both finished states
        resultLl.setVisibility(View.VISIBLE);
        approveResultIv.setSelected(bean.isSucceed());
        approveResultTv.setText(bean.getResultText());
        if (!bean.isSucceed()) {
            refuseTv.setText(bean.auditRemark);
            agreeLl.setVisibility(View.GONE);
        } else {
            refuseLl.setVisibility(View.GONE);
            workersTv.setText(bean.getWorkerName());
            loanStatusTv.setText(bean.getStatusText());
            loanStatusTv.setSelected(bean.isSucceed());
            // The return time needs both a non-empty backDate and isReturn; otherwise its row is
            // hidden.
            if (!TextUtils.isEmpty(bean.backDate) && bean.isReturn()) {
                returnTimeTv.setText(bean.backDate);
            } else {
                returnTimeLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Routes every click on this screen. The date rows respond only in apply mode, while the
     * actions on an existing request rely on loanDetail.
     */
    @OnClick({R.id.approve_agree_tv, R.id.class_name_ll, R.id.end_time_tv, R.id.applyer_ll, R.id.undo_tv,
            R.id.remind_tv, R.id.start_time_tv, R.id.approve_refuse_tv, R.id.return_ll, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.applyer_ll:
                if (loanDetail != null && loanDetail.createUser != null) {
                    UserInfoActivity.start(this, loanDetail.createUser.id);
                }
                break;
            case R.id.class_name_ll:
                String start = this.startTimeTv.getText().toString().trim();
                String end = this.endTimeTv.getText().toString().trim();
                // The class picker opens only once both dates are set and start is not after end,
                // because the picker is given that range.
                if (this.checkTime(start, end)) {
                    PickMemberActivity.startLoanMember(this, projectID, classId, start, end);
                }
                break;
            case R.id.end_time_tv:
                if (TYPE_APPLY == type) {
                    start = this.startTimeTv.getText().toString().trim();
                    end = this.endTimeTv.getText().toString().trim();
                    // The end picker opens on the current end date, else the start date, else
                    // null.
                    String defDate = null;
                    if (!TextUtils.isEmpty(end)) {
                        defDate = end;
                    } else if (!TextUtils.isEmpty(start)) {
                        defDate = start;
                    }
                    DialogUtils.showDatePicker(this, 3, StringUtils.formatDate(defDate, 9), endTime -> {
                        this.endTimeTv.setText(endTime);
                        this.endTimeIv.setSelected(!TextUtils.isEmpty(endTime));
                        // Changing a date drops the picked class, because that class was chosen
                        // for the previous range.
                        this.cleanClassInfo();
                    });
                }
                break;
            case R.id.start_time_tv:
                if (TYPE_APPLY == type) {
                    start = this.startTimeTv.getText().toString().trim();
                    String defDate = !TextUtils.isEmpty(start) ? start : null;
                    DialogUtils.showDatePicker(this, 3, StringUtils.formatDate(defDate, 9), startTime -> {
                        this.startTimeTv.setText(startTime);
                        this.startTimeIv.setSelected(!TextUtils.isEmpty(startTime));
                        this.cleanClassInfo();
                    });
                }
                break;
            case R.id.submit_tv:
                this.submit();
                break;
            case R.id.undo_tv:
                this.undo();
                break;
            case R.id.remind_tv:
                this.remind();
                break;
            case R.id.approve_agree_tv:
                this.approve(true);
                break;
            case R.id.approve_refuse_tv:
                this.approve(false);
                break;
            case R.id.return_ll:
                this.returnWorkers();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked class is kept; a null result or an empty list leaves the current
        // selection as it was.
        PickMemberActivity.PickMemberBean memberBean = PickMemberActivity.parse(requestCode, resultCode, data);
        if (memberBean != null && memberBean.pickClass != null && !memberBean.pickClass.isEmpty()) {
            loanClass = memberBean.pickClass.get(0);
            classNameTv.setText(loanClass.name);
        }
    }

    private void cleanClassInfo() {
        loanClass = null;
        classNameTv.setText("");
    }

    /**
     * Returns false after a toast when either date is missing or start compares greater than end;
     * equal dates pass.
     */
    private boolean checkTime(String start, String end) {

        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            ToastUtil.shortToast("请先选择借调周期");
            return false;
        } else if (StringUtils.compare(start, end) > 0) {
            ToastUtil.shortToast("开始时间不能大于结束时间");
            return false;
        }
        return true;
    }

    /**
     * Checks run in this order: headcount, dates, remark, class. The first failure shows a toast
     * and nothing is sent.
     */
    private void submit() {
        try {
            String count = this.countTv.getText().toString().trim();
            String start = this.startTimeTv.getText().toString().trim();
            String end = this.endTimeTv.getText().toString().trim();
            String cause = this.causeEt.getText().toString().trim();

            if (TextUtils.isEmpty(count)) {
                ToastUtil.shortToast("请填写人数");
            } else if (this.checkTime(start, end)) {
                if (TextUtils.isEmpty(cause)) {
                    ToastUtil.shortToast("请输入借调需求");
                } else if (loanClass == null) {
                    ToastUtil.shortToast("请选择借调班组");
                } else {
                    // fromGroupId is the picked class's projectGroupId and toGroupId is the launch
                    // classId. The count is sent as the trimmed text, and the server message is
                    // shown whether or not the request succeeds.
                    LoanHelper.loanApply(this, HttpMap.getMap(map -> {
                        map.put("projectId", projectID);
                        map.put("workerCount", count);
                        map.put("startDate", start);
                        map.put("endDate", end);
                        map.put("remark", cause);
                        map.put("fromGroupId", loanClass.projectGroupId);
                        map.put("toGroupId", classId);
                    }), (success, msg, data) -> {
                        ToastUtil.shortToast(msg);
                        if (success) {
                            this.finish();
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels only after the user confirms the dialog. On success it posts LOAN_APPLY_CANCEL_EVENT
     * on the event bus before closing.
     */
    private void undo() {
        if (this.loanDetail != null) {
            DialogUtils.showTwoDialog(this, "", "是否撤销该申请？", new String[]{"取消", "确定"}, true,
                    agree -> {
                        if (agree) {
                            LoanHelper.loanApplyCancel(this, this.loanDetail.projectMemberBorrowId, (success, msg, data) -> {
                                ToastUtil.shortToast(msg);
                                if (success) {
                                    EventBusUtils.post(new EventMessage<>(EventMessage.LOAN_APPLY_CANCEL_EVENT));
                                    this.finish();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Sends a reminder at once with no confirmation; the screen stays open and only the server
     * message is shown.
     */
    private void remind() {
        if (this.loanDetail != null) {
            LoanHelper.loanApplyRemind(this, this.loanDetail.projectMemberBorrowId, (success, msg, data) -> ToastUtil.shortToast(msg));
        }
    }

    /**
     * Nothing is approved here: agreeing opens LoanApprovePassActivity and refusing opens
     * ApproveRefuseActivity with TYPE_LOAN, both given the request's projectMemberBorrowId.
     */
    private void approve(boolean agree) {
        if (this.loanDetail != null) {
            if (agree) {
                LoanApprovePassActivity.start(this, this.loanDetail.projectMemberBorrowId);
            } else {
                ApproveRefuseActivity.start(this, this.loanDetail.projectMemberBorrowId, ApproveRefuseActivity.TYPE_LOAN);
            }
        }
    }

    /**
     * Confirms, then sends the return request. On success it posts LOAN_APPLY_RETURN_EVENT and
     * closes the screen.
     */
    private void returnWorkers() {
        if (this.loanDetail != null) {
            DialogUtils.showTwoDialog(this, "", "确认归还当前借调人员？", new String[]{"取消", "确定"},
                    true, agree -> {
                        if (agree) {
                            LoanHelper.loanReturn(this, this.loanDetail.projectMemberBorrowId, (success, msg, data) -> {
                                ToastUtil.shortToast(msg);
                                if (success) {
                                    EventBusUtils.post(new EventMessage<>(EventMessage.LOAN_APPLY_RETURN_EVENT));
                                    this.finish();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * After the base handling, only LOAN_APPROVE_EVENT closes this screen; every other code is
     * ignored.
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.code) {
            case EventMessage.LOAN_APPROVE_EVENT:
                this.finish();
                break;
            default:
                break;
        }
    }
}
