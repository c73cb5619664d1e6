/*
 * Lists candidate sites, each with its name, address, a count and an underlined "查看" link. The
 * look and confirm areas are registered as child clicks, so taps on them reach the adapter's
 * item-child click listener set by the caller and are not handled here.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SkillApplyDateBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

/**
 * 取地址
 */
public class PickSiteAdapter extends MYBaseQuickAdapter<SkillApplyDateBean.PlaceBean, BaseViewHolder> {

    public PickSiteAdapter(List<SkillApplyDateBean.PlaceBean> list) {
        super(R.layout.item_pick_site, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillApplyDateBean.PlaceBean itemBean) {
        helper.setText(R.id.site_tv, itemBean.place)
                .setText(R.id.site_des_tv, itemBean.address)
                .setText(R.id.count_tv, String.valueOf(itemBean.bePersonCount))
                .setText(R.id.look_tv, StringUtils.setUnderline("查看"))
                .addOnClickListener(R.id.look_ll, R.id.confirm_ll);

        View confirmLl = helper.getView(R.id.confirm_ll);
        // The confirm area is selected only when bePersonCount is above zero: a count of 3 selects
        // it, 0 does not.
        confirmLl.setSelected(itemBean.bePersonCount > 0);
    }
}
