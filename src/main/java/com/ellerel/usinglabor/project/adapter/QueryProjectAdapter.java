/*
 * Binds placeholder project rows whose items are ignored: each row only gets a fixed location
 * label and a type tag chosen by adapter position, with trial text on blue for even positions and
 * signed text on yellow for odd ones.
 */
package com.ellerel.usinglabor.project.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

/**
 * 找合适的项目
 */
public class QueryProjectAdapter extends MYBaseQuickAdapter<Object, BaseViewHolder> {

    public QueryProjectAdapter(List<Object> data) {
        super(R.layout.item_project_employment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.project_location_tv, "杭州｜余杭区");
        TextView itemTagTV = helper.getView(R.id.project_tyep_tv);
        itemTagTV.setText(helper.getAdapterPosition() % 2 == 0 ? "试用项目" : "签约项目");
        itemTagTV.setBackgroundResource(helper.getAdapterPosition() % 2 == 0 ? R.drawable.shape_blue_bg_7 : R.drawable.shape_yellow_bg_7);
    }

}
