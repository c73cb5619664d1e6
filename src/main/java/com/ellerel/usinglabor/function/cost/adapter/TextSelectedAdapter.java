/*
 * Binds any Selected item as a text chip whose look follows getSelected, and forwards taps to the
 * base class's pickItem; the only state it adds is whether position 0 is locked.
 */
package com.ellerel.usinglabor.function.cost.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

/**
 * 筛选网格：每项显示 toString()，点击切换选中并以 CHANGE_TYPE_PICK(1) 通知监听。
 * With firstFixed the first item (the one the hosts re-select after "select all") cannot be
 * unpicked by a tap.
 */
public class TextSelectedAdapter<T extends Selected> extends MYBaseQuickAdapter<T, BaseViewHolder> {

    private final boolean firstFixed;

    public TextSelectedAdapter(List<T> data, boolean firstFixed) {
        this(R.layout.item_text_selected, data, firstFixed);
    }

    /**
     * Lets subclasses supply their own row layout, which must still contain text_tv, since convert
     * looks it up.
     */
    protected TextSelectedAdapter(int layoutResId, List<T> data, boolean firstFixed) {
        super(layoutResId, data);
        this.firstFixed = firstFixed;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        TextView textTv = helper.getView(R.id.text_tv);
        // A null toString result shows as empty text.
        textTv.setText(item.toString() != null ? item.toString() : "");
        textTv.setSelected(item.getSelected());
        textTv.setTextColor(item.getSelected() ? ConstantsColor.app_primary_color : ConstantsColor.content_color);
        helper.itemView.setOnClickListener(v -> {
            int position = helper.getAbsoluteAdapterPosition();
            // With firstFixed the tap on the first row returns before pickItem, so its selection
            // stays as the data set it.
            if (firstFixed && position == 0) {
                return;
            }
            pickItem(position);
        });
    }
}
