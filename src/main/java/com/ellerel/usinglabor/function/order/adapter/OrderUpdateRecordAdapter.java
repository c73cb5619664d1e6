/*
 * Shows an order's change log, one row per log bean, each with the formatted change time, the
 * operator name and the change content.
 */
package com.ellerel.usinglabor.function.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderLogBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class OrderUpdateRecordAdapter extends MYBaseQuickAdapter<OrderLogBean, BaseViewHolder> {

    public OrderUpdateRecordAdapter(@Nullable List<OrderLogBean> data) {
        super(R.layout.item_order_update_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderLogBean item) {
        // Fixed labels are prefixed here, while the content is shown exactly as stored in the
        // bean.
        helper.setText(R.id.item_tv, "修改时间：" + StringUtils.formatTime(item.createTime, 2))
                .setText(R.id.operater_tv, "操作人：" + item.getUserName())
                .setText(R.id.conent_tv, item.content);

    }
}
