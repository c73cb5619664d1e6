/*
 * Binds AreaBean rows into the item_pop layout. convert writes each item's title into tvName and
 * colours it by the item's selected flag. To move the highlight, the owner must change that flag
 * and refresh the affected rows.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.account.activity.wx.AreaBean;

public class AreaAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {
    public AreaAdapter() {
        super(R.layout.item_pop);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {
        TextView textView = helper.getView(R.id.tvName);
        textView.setText(item.getTitle());
        // Both branches set a colour because a recycled holder would otherwise keep the previous
        // row's colour.
        if (item.isSelected()) {
            textView.setTextColor(Color.parseColor("#fe9c22"));
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }
}
