/*
 * Shows each worker's result in one pay batch: name, optional ID and account, amount, a status
 * text with its color, and a failure reason. Batch-wide state comes from setPayDetail and is
 * shared by every row: whether pay was entered elsewhere, whether it is still processing, and the
 * project id. Until setPayDetail is called, both flags are false and the project id is 0. Tapping
 * a row opens the worker's salary flow for that project.
 */
package com.ellerel.usinglabor.function.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.salary.PayDetailBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.pay.activity.WorkerSalaryWaterActivity;

import java.util.List;

public class PayResultWorkerAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    private boolean otherPayInput;
    private boolean processingFlag;
    private long projectId;

    public PayResultWorkerAdapter(List<UserBean> data) {
        super(R.layout.item_worker, data);
    }

    /**
     * Only stores the three values; rows already drawn keep their look until they are bound again.
     */
    public void setPayDetail(PayDetailBean bean) {
        otherPayInput = bean.isOtherPayInput();
        projectId = bean.projectId;
        processingFlag = bean.processingFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        headIv.setOnClickListener(v -> UserInfoActivity.start(mContext, item.id));

        // With setGone taking a visibility flag, the ID card and receiver account appear only when
        // otherPayInput is false.
        helper.setText(R.id.name_tv, item.getName())
                .setText(R.id.id_tv, item.getIdCard(false))
                .setGone(R.id.id_tv, !otherPayInput)
                .setText(R.id.account_tv, item.getReceiverAccount())
                .setGone(R.id.account_tv, !otherPayInput);

        LinearLayout bgLl = helper.getView(R.id.bg_ll);
        TextView payAmountTv = helper.getView(R.id.pay_amount_tv);
        TextView payResultTv = helper.getView(R.id.pay_result_tv);
        TextView failTv = helper.getView(R.id.fail_tv);

        boolean paySuccess = PayDetailBean.paySuccess(item.payStatus);
        payAmountTv.setText(StringUtils.formatNum2(item.payAmount));
        payResultTv.setText(getText(item, paySuccess));
        payResultTv.setTextColor(getTextColor(item, paySuccess));
        failTv.setText(item.payStatusText);
        // The failure reason appears only once processing has ended, and only for a worker whose
        // status is not success.
        failTv.setVisibility((!processingFlag && !paySuccess) ? View.VISIBLE : View.GONE);

        // The background's selected state follows paySuccess, so successful rows can be styled
        // apart.
        bgLl.setSelected(paySuccess);

        helper.itemView.setOnClickListener(v -> {
            // Until setPayDetail supplies a non-zero project id, row taps do nothing.
            if (projectId != 0) {
                WorkerSalaryWaterActivity.start(mContext, projectId, item.id, item.getName());
            }
        });
    }

    /**
     * With otherPayInput, the label is "confirmed" or "confirming" depending on the worker's
     * salary confirmation. Otherwise it is "paying out" while processingFlag is set, then
     * "succeeded" or "failed" by paySuccess. For example, processingFlag true with paySuccess
     * false gives "paying out", not "failed".
     */
    private String getText(UserBean item, boolean paySuccess) {
        if (otherPayInput) {
            if (item.isConfirmSalary()) {
                return "已确认";
            } else {
                return "确认中";
            }
        } else {
            if (processingFlag) {
                return "发放中";
            }
            if (paySuccess) {
                return "发放成功";
            } else {
                return "发放失败";
            }
        }
    }

    /**
     * Follows getText branch for branch, so the two must change together. Confirmed and successful
     * use the content color, pending and failed use red, and processing uses green.
     */
    private int getTextColor(UserBean item, boolean paySuccess) {
        if (otherPayInput) {
            if (item.isConfirmSalary()) {
                return ConstantsColor.content_color;
            } else {
                return ConstantsColor.red_color_12;
            }
        } else {
            if (processingFlag) {
                return ConstantsColor.green_color;
            }
            if (paySuccess) {
                return ConstantsColor.content_color;
            } else {
                return ConstantsColor.red_color_12;
            }
        }
    }
}
