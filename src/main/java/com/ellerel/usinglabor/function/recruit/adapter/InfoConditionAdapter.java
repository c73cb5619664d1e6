/*
 * Shows each condition string as plain text in an item_text_flag row, with no click handling or
 * state of its own.
 */
package com.ellerel.usinglabor.function.recruit.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class InfoConditionAdapter extends MYBaseQuickAdapter<String, BaseViewHolder> {
    public InfoConditionAdapter(List<String> data) {
        super(R.layout.item_text_flag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.setText(R.id.text_tv, bean);
    }
}
