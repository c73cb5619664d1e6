/*
 * Binds each list item to a single TextView using the item's toString() text. The row whose
 * adapter position equals pickPosition gets one color constant and every other row gets another.
 * needLine is passed as is to setGone for the divider view, the same for every row.
 */
package com.ellerel.usinglabor.main.job.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

/**
 * 说明：文字+分割线 列表
 */
public class TextOptionsAdapter<T> extends MYBaseQuickAdapter<T, BaseViewHolder> {

    private final boolean needLine;
    /**
     * Compared against the holder's absolute adapter position, so a value no row has, such as -1,
     * leaves every row in the normal color.
     */
    private final int pickPosition;

    public TextOptionsAdapter(List<T> list, boolean needLine, int pickPosition) {
        super(R.layout.test_login, list);
        this.needLine = needLine;
        this.pickPosition = pickPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, T data) {
        try {
            int position = holder.getAbsoluteAdapterPosition();
            TextView view = holder.getView(R.id.account_tv);
            view.setText(data.toString());
            view.setTextColor(position == pickPosition ? ConstantsColor.yellow_color_4 : ConstantsColor.hometab_p);

            holder.setGone(R.id.line_v, needLine);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
