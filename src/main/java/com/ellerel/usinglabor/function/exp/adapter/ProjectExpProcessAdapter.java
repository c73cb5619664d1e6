/*
 * Lists OrderProcessBean entries in item_project_exp_process rows, one line of text per entry,
 * with no click handling of its own.
 */
package com.ellerel.usinglabor.function.exp.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderProcessBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

/**
 * 工序及次数，如：抬钢筋 5次
 */
public class ProjectExpProcessAdapter extends MYBaseQuickAdapter<OrderProcessBean, BaseViewHolder> {

    public ProjectExpProcessAdapter(List<OrderProcessBean> data) {
        super(R.layout.item_project_exp_process, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProcessBean item) {
        // The count is printed unformatted between the name and the suffix.
        helper.setText(R.id.conent_tv, item.workProcessName + " " + item.orderCount + "次");
    }
}
