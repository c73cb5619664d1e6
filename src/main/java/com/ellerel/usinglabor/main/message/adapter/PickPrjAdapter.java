/*
 * Binds projects into a picker list showing each name and a red point carrying the project's
 * unread count.
 */
package com.ellerel.usinglabor.main.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.ui.MYRedPoint;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

/**
 * 消息中心 -- 首页项目选择列表
 * PickPrjAdapter
 */
public class PickPrjAdapter extends MYBaseQuickAdapter<PrjBean, BaseViewHolder> {

    public PickPrjAdapter(List<PrjBean> data) {
        super(R.layout.item_pick_prj, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrjBean bean) {
        holder.setText(R.id.prj_name_tv, bean.name);
        MYRedPoint redPoint = (MYRedPoint) holder.getView(R.id.redpoint);
        // Rows are recycled, so a zero or negative count must hide the point explicitly rather
        // than leave a previous row's state.
        if (bean.unReadCount > 0) {
            redPoint.setVisibility(View.VISIBLE);
            redPoint.setTotal(bean.unReadCount);
        } else {
            redPoint.setVisibility(View.GONE);
        }
    }
}
