/*
 * Shows one attendance application, fetched by id, and offers either applicant actions (undo,
 * remind) or approver actions (agree, refuse), depending on how the screen was entered. start puts
 * the id and the entry mode into the Intent, and initIntent reads them back. init sets a
 * provisional title and action bar, then requests the detail, which inflatePage uses to fill the
 * page and which is kept in applyData for the attachment click. A finished application hides both
 * action bars. Undo and agree post an event bus message and close the screen, and an
 * ATTEND_APPROVE_EVENT received from elsewhere also closes it.
 */
package com.ellerel.usinglabor.function.apply.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.AttendHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.AttendApplyBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninRuleBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.apply.adapter.AttendApplyAdapter;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

public class AttendApproveActivity extends BaseActivity {

    /**
     * Entry modes carried in enterType; setShowTitle and initView treat any value other than
     * ENTER_APPLY as the approver view.
     */
    public static final int ENTER_APPLY = 1;  //申请
    public static final int ENTER_APPROVE = 2;  //审批

    @BindView(R.id.modify_time_title_tv)
    TextView modifyTimeTitleTv;
    @BindView(R.id.modify_time_tv)
    TextView modifyTimeTv;
    @BindView(R.id.applicant_tv)
    TextView applicantTv;
    @BindView(R.id.modify_cause_title_tv)
    TextView modifyCauseTitleTv;
    @BindView(R.id.modify_cause_tv)
    TextView modifyCauseTv;
    @BindView(R.id.modify_cause_ll)
    LinearLayout modifyCauseLl;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.cover_total_tv)
    TextView coverTotalTv;
    @BindView(R.id.cover_cv)
    CardView coverCv;
    @BindView(R.id.approve_result_iv)
    ImageView approveResultIv;
    @BindView(R.id.modify_project_tv)
    TextView modifyProjectTv;
    @BindView(R.id.modify_class_tv)
    TextView modifyClassTv;
    @BindView(R.id.modify_time_range_tv)
    TextView modifyTimeRangeTv;
    @BindView(R.id.apply_time_tv)
    TextView applyTimeTv;
    @BindView(R.id.approver_head_iv)
    ImageView approverHeadIv;
    @BindView(R.id.approver_name_tv)
    TextView approverNameTv;
    @BindView(R.id.refuse_cause_tv)
    TextView refuseCauseTv;
    @BindView(R.id.refuse_cause_ll)
    LinearLayout refuseCauseLl;
    @BindView(R.id.approve_result_tv)
    TextView approveResultTv;
    @BindView(R.id.approve_count_tv)
    TextView approveCountTv;
    @BindView(R.id.result_ll)
    LinearLayout resultLl;
    @BindView(R.id.apply_operate_ll)
    LinearLayout applyOperateLl;
    @BindView(R.id.approve_operate_ll)
    LinearLayout approveOperateLl;

    /**
     * enterType and applyId come from the Intent; applyData stays null until the detail request
     * succeeds.
     */
    private int enterType;
    private long applyId;
    private AttendApplyBean applyData;

    /**
     * An id of 0 is treated as no record, so a toast is shown and nothing is launched; 0 is also
     * the default initIntent reads when the extra is absent.
     */
    public static void start(Context context, long applyId, int enterType) {
        if (applyId == 0) {
            ToastUtil.shortToast("未找到记录");
        } else {
            Intent intent = new Intent(context, AttendApproveActivity.class);
            intent.putExtra("applyId", applyId);
            intent.putExtra("enterType", enterType);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        // Both extras default to 0, so a missing enterType falls into the approver branches.
        applyId = intent.getLongExtra("applyId", 0);
        enterType = intent.getIntExtra("enterType", 0);
    }

    @Override
    protected void init() {
        // setShowTitle(null) gives the screen a title before data arrives; inflatePage calls it
        // again with the loaded bean.
        initHeader("", true, true);
        setShowTitle(null);

        initView();

        initData();
    }

    /**
     * In apply mode with loaded data, the title is the application type followed by 详情 when over()
     * is true or 申请 otherwise; without data it falls back to 补卡申请, and the approver view always
     * shows 审批详情.
     */
    private void setShowTitle(AttendApplyBean applyBean) {
        if (enterType == ENTER_APPLY) {
            if (applyBean != null) {
                setHeader(applyBean.getApplyType() + (applyBean.over() ? "详情" : "申请"));
            } else {
                setHeader("补卡申请");
            }
        } else {
            setHeader("审批详情");
        }
    }

    /**
     * Shows only the action bar for the current mode; inflatePage may later hide both.
     */
    private void initView() {
        if (enterType == ENTER_APPLY) {
            applyOperateLl.setVisibility(View.VISIBLE);
            approveOperateLl.setVisibility(View.GONE);
        } else {
            applyOperateLl.setVisibility(View.GONE);
            approveOperateLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On failure only the server message is shown, so the page keeps its layout defaults and
     * applyData stays null.
     */
    private void initData() {
        AttendHelper.attendApplyDetail(this, applyId, (success, message, bean) -> {
            if (success) {
                inflatePage(bean);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    private void inflatePage(AttendApplyBean bean) {
        setShowTitle(bean);
        this.applyData = bean;
        applicantTv.setText(bean.getApplyName());
        modifyTimeTitleTv.setText(bean.getApplyType() + "时间");
        // Reformats the server time string to drop the seconds, e.g. 2000-01-01 08:30:00 becomes
        // 2000-01-01 08:30.
        modifyTimeTv.setText(StringUtils.formatTime(bean.getApplyTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

        modifyCauseTitleTv.setText(bean.getApplyType() + "原因");
        modifyCauseTv.setText(bean.applyRemark);
        // Only the first attachment is shown as the cover, while the count covers all of them,
        // e.g. three images give 共3张; with no attachments the card is hidden.
        if (bean.enclosureList != null && !bean.enclosureList.isEmpty()) {
            ImageLoadUtils.loadCornersImage(this, bean.enclosureList.get(0), coverIv, 10);
            coverTotalTv.setText("共" + bean.enclosureList.size() + "张");
            coverCv.setVisibility(View.VISIBLE);
        } else {
            coverCv.setVisibility(View.GONE);
        }

        // A resource id of 0 from the adapter means this status has no icon, so the view is hidden
        // rather than left blank.
        int resultIconId = AttendApplyAdapter.getApplyResultImage(bean.auditStatus);
        approveResultIv.setImageResource(resultIconId);
        approveResultIv.setVisibility(resultIconId != 0 ? View.VISIBLE : View.GONE);

        modifyProjectTv.setText(bean.projectName);
        // An empty or null group name shows 无.
        modifyClassTv.setText(!TextUtils.isEmpty(bean.groupName) ? bean.groupName : "无");
        // Each rule appends a space plus HH:mm-HH:mm, e.g. rules 08:00:00–12:00:00 and
        // 13:00:00–17:00:00 give " 08:00-12:00 13:00-17:00". With a null list, the text is left as
        // the layout set it.
        if (bean.signInRuleList != null) {
            String showTime = "";
            for (SigninRuleBean rule : bean.signInRuleList) {
                showTime = showTime + " " + StringUtils.formatTime(rule.startTime, "HH:mm:ss", "HH:mm") + "-" + StringUtils.formatTime(rule.endTime, "HH:mm:ss", "HH:mm");
            }
            modifyTimeRangeTv.setText(showTime);
        }

        applyTimeTv.setText(StringUtils.formatTime(bean.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

        ImageLoadUtils.loadHead(this, bean.auditAvatar, approverHeadIv);

        approverNameTv.setText(bean.auditRealName);

        // The refusal reason shows only for AUDIT_REJECT with a non-empty remark; AUDIT_REJECT also
        // selects the refused text in the switch below.
        if (bean.auditStatus == AttendApplyBean.AUDIT_REJECT && !TextUtils.isEmpty(bean.auditRemark)) {
            refuseCauseTv.setText("拒绝原因：" + bean.auditRemark);
            refuseCauseLl.setVisibility(View.VISIBLE);
        } else {
            refuseCauseLl.setVisibility(View.GONE);
        }

        // The result section appears only for a finished application.
        resultLl.setVisibility(bean.over() ? View.VISIBLE : View.GONE);
        // Statuses other than AUDIT_PASS, AUDIT_REJECT and AUDIT_CANCEL leave the result text
        // unchanged.
        switch (bean.auditStatus) {
            case AttendApplyBean.AUDIT_PASS:
                approveResultTv.setText("带班/班组长已同意该申请");
                break;
            case AttendApplyBean.AUDIT_REJECT:
                approveResultTv.setText("带班/班组长已拒绝该申请");
                break;
            case AttendApplyBean.AUDIT_CANCEL:
                approveResultTv.setText(bean.getApplyName() + "已撤销该申请");
                break;
        }

        // Shows this month's submitted and remaining counts exactly as the bean holds them.
        approveCountTv.setText("（本月已提交" + bean.alreadyRepairApplyCount + "次，剩余" + bean.beRepairApplyCount + "次）");

        // This overrides the mode-based visibility set in initView, so a finished application
        // offers no actions in either mode.
        if (bean.over()) {
            applyOperateLl.setVisibility(View.GONE);
            approveOperateLl.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves all five bound views and dispatches on the view id.
     */
    @OnClick({R.id.undo_tv, R.id.remind_tv, R.id.approve_refuse_tv, R.id.approve_agree_tv, R.id.cover_cv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.undo_tv:
                undo();
                break;
            case R.id.remind_tv:
                remind();
                break;
            case R.id.approve_refuse_tv:
                approve(false);
                break;
            case R.id.approve_agree_tv:
                approve(true);
                break;
            case R.id.cover_cv:
                // Opens the full attachment list in the photo viewer when the loaded application
                // has attachments.
                if (applyData.enclosureList != null && !applyData.enclosureList.isEmpty()) {
                    PhotoActivity.start(this, applyData.enclosureList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation first. The server message is toasted on both outcomes, and only
     * success broadcasts ATTEND_APPLY_CANCEL_EVENT and closes the screen.
     */
    private void undo() {
        DialogUtils.showTwoDialog(this, "", "是否撤销该申请？", new String[]{"取消", "确定"}, true, confirmed -> {
            if (confirmed) {
                AttendHelper.attendApplyCancel(this, applyId, (success, code, message) -> {
                    ToastUtil.shortToast(message);
                    if (success) {
                        EventBusUtils.post(new EventMessage(EventMessage.ATTEND_APPLY_CANCEL_EVENT));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Only the server message is shown; no page state changes.
     */
    private void remind() {
        AttendHelper.attendApplyRemind(this, applyId, (success, code, message) -> {
            ToastUtil.shortToast(message);
        });
    }

    /**
     * Agreeing confirms first, then calls the approve API with a null third argument and true. On
     * success it posts ATTEND_APPROVE_EVENT and finishes, and on failure it shows the message.
     * Refusing passes this id and TYPE_ATTEND_APPLY to ApproveRefuseActivity instead of calling
     * the API here.
     */
    private void approve(boolean allow) {
        if (allow) {
            DialogUtils.showTwoDialog(this, "", "是否同意该人员的申请？", new String[]{"取消", "确定"}, true, confirmed -> {
                if (confirmed) {
                    AttendHelper.attendApplyApprove(this, applyId, null, true, (success, code, message) -> {
                        if (success) {
                            EventBusUtils.post(new EventMessage(EventMessage.ATTEND_APPROVE_EVENT));
                            finish();
                        } else {
                            ToastUtil.shortToast(message);
                        }
                    });
                }
            });

        } else {
            ApproveRefuseActivity.start(this, applyId, ApproveRefuseActivity.TYPE_ATTEND_APPLY);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // Approving here posts this same code before finishing, and the refuse screen opened with
        // TYPE_ATTEND_APPLY is expected to end the same way, so any screen in this flow closes on
        // it.
        if (eventMessage.code == EventMessage.ATTEND_APPROVE_EVENT) {
            finish();
        }
    }

    /**
     * Opts this screen into event bus registration, which onReceiveEvent depends on.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    /**
     * The layout must contain every id bound to the fields above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_approve;
    }

}
