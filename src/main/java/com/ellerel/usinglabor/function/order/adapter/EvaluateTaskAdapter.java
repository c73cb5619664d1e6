/*
 * Binds each RatingOrderBean.OrderListBean to the item_evaluate_task layout. Each row shows the
 * work process name and the value returned by getWorkerName.
 */
package com.ellerel.usinglabor.function.order.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.RatingOrderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class EvaluateTaskAdapter extends MYBaseQuickAdapter<RatingOrderBean.OrderListBean, BaseViewHolder> {


    public EvaluateTaskAdapter(List<RatingOrderBean.OrderListBean> data) {
        super(R.layout.item_evaluate_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RatingOrderBean.OrderListBean item) {
        // The task name comes straight from the field, while the worker name goes through
        // getWorkerName.
        helper.setText(R.id.task_name_tv, item.workProcessName)
                .setText(R.id.worker_name_tv, item.getWorkerName());
    }
}
