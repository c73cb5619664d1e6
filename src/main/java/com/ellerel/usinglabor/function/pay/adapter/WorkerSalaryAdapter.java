/*
 * Lists workers with avatar, name, the ID card text from getIdCard(true), the receiving account
 * and the pay amount with a currency suffix, and draws a divider between rows. It only displays
 * data and sets no click handling.
 */
package com.ellerel.usinglabor.function.pay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class WorkerSalaryAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    public WorkerSalaryAdapter(List<UserBean> list) {
        super(R.layout.item_worker_salary, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        // The divider shows on every row except the last; with 3 items, positions 0 and 1 show it
        // and position 2 hides it.
        helper.setText(R.id.name_tv, item.getName())
                .setText(R.id.id_tv, item.getIdCard(true))
                .setText(R.id.account_tv, "收款账号：" + item.getReceiverAccount())
                .setText(R.id.selay_tv, StringUtils.formatNum2(item.payAmount) + "元")
                .setGone(R.id.line, helper.getAbsoluteAdapterPosition() != mData.size() - 1);
    }
}
