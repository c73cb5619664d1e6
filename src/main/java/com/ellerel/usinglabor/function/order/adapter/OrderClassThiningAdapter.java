/*
 * Single-choice list of category names in which the row whose position equals pickIndex is drawn
 * selected, starting with the first row.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

/**
 * 功能描述：分类 指标
 */
public class OrderClassThiningAdapter extends MYBaseQuickAdapter<ClassBean, BaseViewHolder> {
    public int pickIndex = 0;//选择的位置

    public int getPickIndex() {
        return pickIndex;
    }

    public OrderClassThiningAdapter(List<ClassBean> list) {
        super(R.layout.item_order_class_thining, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        TextView status_tv = helper.getView(R.id.name_tv);
        status_tv.setText(item.name);

        status_tv.setSelected(helper.getAbsoluteAdapterPosition() == pickIndex);

        helper.itemView.setOnClickListener(v -> {
            // The tapped position is stored and every row is rebound, which clears the old
            // selection and marks the new one; for example, tapping row 2 after row 0 deselects
            // row 0.
            pickIndex = helper.getAbsoluteAdapterPosition();
            notifyDataSetChanged();//通知变化
        });
    }


}
