/*
 * Binds salary-related messages into rows and sends a click to a screen chosen by the message
 * child type. convert fills the title, time, content and amount, and wires the click to jump with
 * the row position read at click time. It also calls MessageHelper.read on every bind. jump starts
 * the target screen, then marks the bean read and refreshes its row. For the payment-account case
 * that refresh happens before the asynchronous account lookup answers.
 */
package com.ellerel.usinglabor.main.message.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.bean.newbean.ReceiptAccountBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.account.activity.ReceiptAccountListActivity;
import com.ellerel.usinglabor.function.accounting.activity.SettlementDetailsActivity;
import com.ellerel.usinglabor.function.member.activity.ModifySalaryRecordActivity;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.pay.activity.SalaryConfirmActivity;
import com.ellerel.usinglabor.function.pay.activity.SalaryManageActivity;
import com.ellerel.usinglabor.function.salary.actiivty.MySalaryActivity;

import java.util.List;

/**
 * 消息中心 -- 薪酬
 * MsgPayAdapter
 */
public class MsgPayAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {

    public MsgPayAdapter(List<MessageDesBean> data) {
        super(R.layout.item_msg_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDesBean bean) {
        // Any exception while binding, for example from a null content string in replace, is
        // printed, and the row keeps whatever was set before it.
        try {
            if (bean.contentDto == null) {
                return;
            }
            // These child types pick the special click targets in jump; a child type that jump does
            // not list falls to the default branch.
            boolean isReceiptAccount = bean.childType == MessageBean.TYPE_CHILD_BINDING_PAY_ACCOUNT;
            boolean isSettlement = bean.childType == MessageBean.TYPE_CHILD_SETTLEMENT;
            boolean isSalaryConfirm = bean.childType == MessageBean.TYPE_CHILD_PAY_DETAILS;
            boolean isWebView = bean.childType == MessageBean.TYPE_CHILD_SALARY_FLOW_APPLY;

            // The literal 【我的-收款账号】 phrase is wrapped in a coloured font tag. This HTML version is
            // shown only for the payment-account child type; other types show the raw content.
            String htmlContent = bean.contentDto.content.replace("【我的-收款账号】", "<font color='#FF4B22'>【我的-收款账号】</font>");
            // The money row's visibility goes through setGone and is derived from the four flags,
            // so it depends only on whether the child type is one of the four that have a
            // dedicated jump branch.
            holder.setVisible(R.id.unread_v, !bean.isRead())
                    .setText(R.id.title_tv, bean.contentDto.title)
                    .setText(R.id.time_tv, bean.getTime())
                    .setText(R.id.content_tv, isReceiptAccount ? StringUtils.getHtml(htmlContent) : bean.contentDto.content)
                    .setText(R.id.money_tv, StringUtils.formatNum2(bean.contentDto.wagesAmount))
                    .setGone(R.id.money_tv, !(isReceiptAccount || isSettlement || isSalaryConfirm || isWebView));

            // The position is read when the click happens, so the refresh in jump targets the
            // row's current index.
            holder.itemView.setOnClickListener(v -> jump(holder.getAbsoluteAdapterPosition(), bean));
            MessageHelper.read(bean, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param position 位置信息
     * @param bean     model
     */
    private void jump(int position, MessageDesBean bean) {
        switch (bean.childType) {
            case MessageBean.TYPE_CHILD_SALARY_ADJUST:
                ModifySalaryRecordActivity.start(mContext, bean.projectId, bean.toUserId);
                break;
            case MessageBean.TYPE_CHILD_BINDING_PAY_ACCOUNT:
                // Nothing opens for this type unless checkAuth passes; the read update after the
                // switch still runs.
                if (LoginHelper.checkAuth(mContext, true, "")) {
                    PayHelper.receiptAccountList(mContext, (success, msg, list) -> {
                        if (success) {
                            // Example: a result of "2" with accounts of bank type 1 and 2 matches
                            // the second account and shows the already-bound toast. An empty list,
                            // or no match, opens the account list instead.
                            if (list != null && list.size() > 0) {
                                // A result of "-1" counts as already bound whenever at least one
                                // account exists.
                                if (TextUtils.equals(bean.contentDto.result, "-1")) {
                                    ToastUtil.shortToast("你已绑定收款账号");
                                    return;
                                }
                                for (ReceiptAccountBean receipt : list) {
                                    if (TextUtils.equals(bean.contentDto.result, String.valueOf(receipt.bankType))) {
                                        ToastUtil.shortToast("你已绑定收款账号");
                                        return;
                                    }
                                }
                            }
                            ReceiptAccountListActivity.start(mContext);
                        } else {
                            ToastUtil.shortToast(msg);
                        }
                    });
                }
                break;
            case MessageBean.TYPE_CHILD_SETTLEMENT:
                if (bean.contentDto.param != null) {
                    SettlementDetailsActivity.start(mContext, bean.contentDto.param.settlementId);
                }
                break;
            case MessageBean.TYPE_CHILD_PAY_DETAILS:
                if (bean.contentDto.param != null) {
                    // The param check guards entry, but the screen is started with relatedId
                    // rather than with a param field.
                    SalaryConfirmActivity.start(mContext, bean.relatedId);
                }
                break;
            case MessageBean.TYPE_CHILD_SALARY_FLOW_APPLY:
                WebViewActivity.start(mContext, "", bean.contentDto.redirectUrl);
                break;
            default:
                // Child types without a case open the user's own salary screen when memberType has
                // worker permission, otherwise the project salary management screen.
                if (UserBean.haveWorkerPermission(bean.contentDto.memberType)) {
                    MySalaryActivity.start(mContext);
                } else {
                    SalaryManageActivity.start(mContext, bean.projectId, true);
                }
                break;
        }
        // Runs for every child type, including the auth-failed and asynchronous cases, so the row
        // shows as read right after the click.
        bean.setRead();
        notifyItemChanged(position);
    }
}
