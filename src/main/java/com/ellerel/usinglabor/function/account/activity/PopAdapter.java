/*
 * Binds EnumBean rows into the item_pop layout using the list library whose adapter
 * PaymentAccountListActivity also uses. convert shows getValue in tvName and picks the text colour
 * from the selected flag. The owner changes that flag and refreshes rows to move the highlight.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.account.activity.wx.EnumBean;

public class PopAdapter extends BaseQuickAdapter<EnumBean, BaseViewHolder> {
    public PopAdapter() {
        super(R.layout.item_pop);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnumBean item) {
        TextView textView = helper.getView(R.id.tvName);
        textView.setText(item.getValue());
        // Setting a colour in both branches keeps recycled holders from showing a stale highlight.
        if (item.isSelected()) {
            textView.setTextColor(Color.parseColor("#fe9c22"));
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }
}
