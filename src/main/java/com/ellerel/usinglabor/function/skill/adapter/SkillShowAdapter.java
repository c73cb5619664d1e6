/*
 * Lists SkillBean names in the item_skill_show layout, with a close icon per row that the
 * library's setGone shows when close is true and hides otherwise. Tapping close removes that row
 * from the data and animates the removal. When the last row goes, the optional listener is called
 * with a null view.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class SkillShowAdapter extends MYBaseQuickAdapter<SkillBean, BaseViewHolder> {
    private final boolean close;
    private final View.OnClickListener listener;

    public SkillShowAdapter(List<SkillBean> list, boolean close, View.OnClickListener listener) {
        super(R.layout.item_skill_show, list);
        this.close = close;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, SkillBean bean) {
        holder.setText(R.id.skill_name_tv, bean.getShowText()).setGone(R.id.close_iv, close);
        holder.getView(R.id.close_iv).setOnClickListener(v -> {
            // A negative position means the row is no longer bound to an item, for example during
            // its removal animation, so a late click does nothing.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition < 0) {
                return;
            }
            mData.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
            // Fires only when the list becomes empty, not on every removal, and passes null
            // because there is no meaningful view to report.
            if (listener != null && mData.size() == 0) {
                listener.onClick(null);
            }
        });


    }
}
