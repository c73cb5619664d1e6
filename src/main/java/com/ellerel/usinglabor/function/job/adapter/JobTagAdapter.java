/*
 * Binds TagBean items into rows that hold two text views, and the mode picks which one shows: 1
 * the selectable name_tv, 2 the plain name2_tv. Only in mode 1 does a tap flip the tag's selected
 * flag.
 */
package com.ellerel.usinglabor.function.job.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class JobTagAdapter extends MYBaseQuickAdapter<TagBean, BaseViewHolder> {

    private final int mode;

    public JobTagAdapter(List<TagBean> data, int mode) {
        super(R.layout.item_job_tag, data);

        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean item) {
        TextView nameTv = helper.getView(R.id.name_tv);
        nameTv.setText(item.tag);
        nameTv.setSelected(item.getSelected());
        nameTv.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);

        TextView name2Tv = helper.getView(R.id.name2_tv);
        name2Tv.setText(item.tag);
        name2Tv.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);


        helper.itemView.setOnClickListener(v -> {
            if (mode == 1) {
                item.setSelected(!item.getSelected());
                // The position is read when the click happens, not when the row was bound, so the
                // right row is rebound and shows the new selection even after items move.
                notifyItemChanged(helper.getAbsoluteAdapterPosition());
            }
        });
    }
}
