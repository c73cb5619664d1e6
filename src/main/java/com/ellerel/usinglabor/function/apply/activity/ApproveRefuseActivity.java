/*
 * Sends a refusal for either an attendance request or a loan request, chosen by the type extra.
 * initIntent reads the id and type, and both default to 0. init caps the reason length and wires
 * the submit button. submit validates the reason and then dispatches to AttendHelper or
 * LoanHelper.
 */
package com.ellerel.usinglabor.function.apply.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.AttendHelper;
import com.ellerel.usinglabor.common.api.helper.LoanHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

/**
 * 审批拒绝：填写拒绝原因后提交。type 201 为补卡/校正申请，301 为借调申请；成功后发送对应的审批更新事件并关闭。
 */
public class ApproveRefuseActivity extends BaseActivity {

    /**
     * The values must match what callers pass to start; any other type makes submit send nothing.
     */
    public static final int TYPE_ATTEND_APPLY = 201;
    public static final int TYPE_LOAN = 301;

    private EditText remarkEt;

    private long id;
    /**
     * Left at 0 when the extra is missing, which matches neither constant.
     */
    private int type;

    public static void start(Context context, long id, int type) {
        Intent intent = new Intent(context, ApproveRefuseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        id = intent.getLongExtra("id", 0);
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_refuse;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("拒绝原因", true, true);
        remarkEt = findViewById(R.id.remark_et);
        ViewUtils.setInputLength(remarkEt, 150);
        findViewById(R.id.submit_tv).setOnClickListener(v -> submit());
    }

    private void submit() {
        // The text is trimmed first, so a reason made only of spaces counts as empty.
        String remark = remarkEt.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.shortToast("请输入拒绝原因");
            return;
        }
        // Only the two known types send a request. For any other type the tap does nothing: no
        // toast appears and the screen stays open.
        switch (type) {
            case TYPE_ATTEND_APPLY:
                // This callback receives (success, code, msg). The server message is shown either
                // way, and the screen closes only on success.
                AttendHelper.attendApplyApprove(this, id, remark, false, (success, code, msg) -> {
                    ToastUtil.shortToast(msg);
                    if (success) {
                        EventBusUtils.post(new EventMessage(EventMessage.ATTEND_APPROVE_EVENT));
                        finish();
                    }
                });
                break;
            case TYPE_LOAN:
                // This callback has the shape (success, msg, data) and is handled the same way as
                // the attendance branch, but it posts LOAN_APPROVE_EVENT instead.
                LoanHelper.loanApprove(this, id, remark, false, null, (success, msg, data) -> {
                    ToastUtil.shortToast(msg);
                    if (success) {
                        EventBusUtils.post(new EventMessage(EventMessage.LOAN_APPROVE_EVENT));
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }
}
