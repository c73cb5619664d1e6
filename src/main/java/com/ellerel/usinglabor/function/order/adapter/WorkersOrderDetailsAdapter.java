/*
 * Binds UserBean workers into R.layout.item_workers_order_details rows: each row loads the avatar,
 * opens UserInfoActivity with the worker's id on tap, and shows the name plus one marker per time
 * slot the worker has.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class WorkersOrderDetailsAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    /**
     * Both constructor values are passed unchanged to UserBean.haveTimeDiff for every row.
     */
    private final int orderTimePeriod;
    private final boolean showTimeDiff;

    public WorkersOrderDetailsAdapter(List<UserBean> data, int orderTimePeriod, boolean showTimeDiff) {
        super(R.layout.item_workers_order_details, data);
        this.orderTimePeriod = orderTimePeriod;
        this.showTimeDiff = showTimeDiff;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserBean workerBean) {
        ImageView headIV = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, workerBean.avatar, headIV);
        headIV.setOnClickListener(v -> UserInfoActivity.start(mContext, workerBean.id));

        boolean am = workerBean.haveAM();
        boolean pm = workerBean.havePM();
        boolean other = workerBean.haveOtherTime();
        // setGone shows a view when its flag is true, so the time block appears only when
        // haveTimeDiff holds and at least one of the three slots is present.
        helper.setText(R.id.name_tv, workerBean.getName())
                .setGone(R.id.item1_tv, am)
                .setGone(R.id.item2_tv, pm)
                .setGone(R.id.item3_tv, other)
                .setGone(R.id.time_ll,
                        workerBean.haveTimeDiff(orderTimePeriod, showTimeDiff) && (am || pm || other));
    }
}
