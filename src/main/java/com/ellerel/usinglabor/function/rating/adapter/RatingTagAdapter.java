/*
 * Shows rating tags as text chips whose selected state comes from each tag bean. With click true,
 * tapping a chip flips that bean's selection and rebinds the row; with click false, taps do
 * nothing. The star value is only stored and returned for callers.
 */
package com.ellerel.usinglabor.function.rating.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.RatingTagDBBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class RatingTagAdapter extends MYBaseQuickAdapter<RatingTagDBBean.RatingTagDIYBean, BaseViewHolder> {
    private final boolean click;

    public void setStar(int star) {
        this.star = star;
    }

    public int getStar() {
        return star;
    }

    private int star;

    public RatingTagAdapter(List<RatingTagDBBean.RatingTagDIYBean> data, boolean click) {
        super(R.layout.item_rating_tag, data);
        this.click = click;

    }

    @Override
    protected void convert(BaseViewHolder helper, RatingTagDBBean.RatingTagDIYBean item) {

        TextView tag_tv = (TextView) helper.getView(R.id.tag_tv);
        tag_tv.setText(item.tag);
        tag_tv.setSelected(item.getSelected());
        helper.itemView.setOnClickListener(v -> {
            if (click) {
                // The selection is kept on the bean rather than the view, so it survives recycling
                // and whoever holds the list can read the choices; the rebind applies it through
                // setSelected.
                item.setSelected(!item.getSelected());
                notifyItemChanged(helper.getAbsoluteAdapterPosition());
            }
        });
    }
}
