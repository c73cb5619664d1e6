/*
 * Binds one home-screen order card per SubpackageBean: title, item count, time and address, a
 * pager of its sub-items built from HomeSubpackageSubAdapter, and a button that opens
 * SubpackageApplyActivity for the order's projectPieceOrderId.
 */
package com.ellerel.usinglabor.main.home.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.subprj.activity.SubpackageApplyActivity;

import java.util.List;

/**
 * 首页订单
 */
@Deprecated
public class HomeSubpackageAdapter extends MYBaseQuickAdapter<SubpackageBean, BaseViewHolder> {

    public HomeSubpackageAdapter(List<SubpackageBean> data) {
        super(R.layout.item_subpackage_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubpackageBean item) {
        // A null itemList counts as 0; three items give "共3项".
        helper.setText(R.id.subpackage_name_tv, item.title)
                .setText(R.id.sub_total_tv, "共" + (item.itemList != null ? item.itemList.size() : 0) + "项")
                .setText(R.id.titme_tv, item.getTilte())
                .setText(R.id.address_tv, item.getAddress());

        ViewPager vp = helper.getView(R.id.img_vp);
        // A new pager adapter is created on every bind; an empty or null list hides the pager.
        if (item.itemList != null&&item.itemList.size()>0) {
            vp.setVisibility(View.VISIBLE);
            vp.setOffscreenPageLimit(3);
            vp.setPageMargin(ConstantsColor.dp_10);
            vp.setAdapter(new HomeSubpackageSubAdapter(mContext, item.itemList));
        } else {
            vp.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled card opens the current item's
        // order.
        helper.getView(R.id.look_tv).setOnClickListener(view -> SubpackageApplyActivity.start(mContext, item.projectPieceOrderId));
    }
}
