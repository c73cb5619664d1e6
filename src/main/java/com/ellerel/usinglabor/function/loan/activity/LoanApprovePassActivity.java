/*
 * Lets an approver pass a loan request with an optional remark capped at 150 characters. start()
 * puts the record id in the intent, initIntent reads it back, and init binds the views and applies
 * the length limit. The submit click sends the id and remark through LoanHelper.loanApprove. The
 * returned message is toasted in every case, but the update event is posted and the screen closed
 * only on success, so a failed call leaves the user on the page to retry.
 */
package com.ellerel.usinglabor.function.loan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoanHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

/**
 * 借支审批通过：可填写审批备注（选填）后提交；成功后发送借支审批更新事件并关闭，借支详情页随之关闭。
 */
public class LoanApprovePassActivity extends BaseActivity {

    private MYEditText remarkEt;

    /**
     * Read from the "id" extra; it is 0 when the extra is absent, and that 0 is passed to
     * loanApprove unchanged.
     */
    private long id;

    public static void start(Context context, long id) {
        Intent intent = new Intent(context, LoanApprovePassActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_approve_pass;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        id = intent.getLongExtra("id", 0);
    }

    private void bindViews() {
        remarkEt = findViewById(R.id.remark_et);
        findViewById(R.id.submit_tv).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void init() {
        bindViews();
        initHeader("审批通过", true, true);
        ViewUtils.setInputLength(remarkEt, 150);
    }

    private void onViewClicked(View view) {
        LoanHelper.loanApprove(this, id, ViewUtils.getText(remarkEt), true, null, (success, msg, data) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                // This runs only inside the success branch, so other screens are not told to
                // refresh after a rejected call.
                EventBusUtils.post(new EventMessage(EventMessage.LOAN_APPROVE_EVENT));
                finish();
            }
        });
    }
}
