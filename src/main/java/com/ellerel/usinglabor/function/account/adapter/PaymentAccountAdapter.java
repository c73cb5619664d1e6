/*
 * Binds each PayAccountBean to a payment-account row, choosing texts, colours and icons from the
 * bean's loan, account-kind and audit-state checks. Taps on the change icon, the unbind text and
 * the edit text are registered as child clicks, so the owning screen handles them through the
 * adapter's child-click listener.
 */
package com.ellerel.usinglabor.function.account.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.account.MerchantApplymentStateEnum;

import java.util.List;

public class PaymentAccountAdapter extends MYBaseQuickAdapter<PayAccountBean, BaseViewHolder> {
    public PaymentAccountAdapter(List<PayAccountBean> list) {
        super(R.layout.item_payment_account, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayAccountBean item) {



        // isLoans() decides both the unbind label and its colour, so a loaned account shows a
        // bound label in the muted tab colour in place of the unbind action. Edit visibility
        // depends on isWxAccount() together with an audit state other than finished.
        helper.setText(R.id.type_tv, item.payAccountTitle)
                .setText(R.id.account_tv, "账号：" + item.aliasName)
                .setText(R.id.unbind_tv, item.isLoans() ? "已绑定" : "解除绑定")
                .setTextColor(R.id.unbind_tv, item.isLoans() ? ConstantsColor.hometab_n : ConstantsColor.yellow_color_4)
                .setVisible(R.id.change_iv, item.isAlipayAccount())
                .addOnClickListener(R.id.change_iv, R.id.unbind_tv, R.id.tv_edit)
                .setGone(R.id.ivAuditState, true)
                .setGone(R.id.tv_edit, item.isWxAccount() &&
                        item.auditState != MerchantApplymentStateEnum.APPLYMENT_STATE_FINISHED.getCode());

        // The chain above always passes true for the audit icon, so only its image varies here:
        // the finished state gets the pass drawable, and every other code gets the under-review
        // drawable.
        ImageView imageView = (ImageView) helper.getView(R.id.ivAuditState);
        if (item.auditState == MerchantApplymentStateEnum.APPLYMENT_STATE_FINISHED.getCode()) {
            imageView.setImageResource(R.drawable.wx_audit_pass);
        } else {
            imageView.setImageResource(R.drawable.wx_under_review);
        }
    }
}
