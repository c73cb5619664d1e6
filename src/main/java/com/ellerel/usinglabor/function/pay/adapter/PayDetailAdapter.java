/*
 * Lists workers with avatar, name and pay amount. Tapping an avatar opens that user's profile, and
 * taps on the delete icon go to the child-click listener set by the owning screen.
 */
package com.ellerel.usinglabor.function.pay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.salary.WorkerSalaryBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class PayDetailAdapter extends MYBaseQuickAdapter<WorkerSalaryBean, BaseViewHolder> {
    public PayDetailAdapter(List<WorkerSalaryBean> data) {
        super(R.layout.item_pay_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerSalaryBean item) {
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        headIv.setOnClickListener(v -> UserInfoActivity.start(mContext, item.userId));

        // The amount is shown as its absolute value, so pays of -200 and 200 display the same.
        helper.setText(R.id.name_tv, item.realName)
                .setText(R.id.salary_tv, StringUtils.formatNum2(Math.abs(item.getPay())))
                .addOnClickListener(R.id.delete_iv);
    }
}
