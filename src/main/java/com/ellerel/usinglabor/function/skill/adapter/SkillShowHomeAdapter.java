/*
 * Read-only variant of the skill list that reuses the item_skill_show layout. It shows the skill
 * icon, hides the close icon so rows cannot be removed, and sets the name with fixed margins on
 * every bind.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;

import java.util.List;

public class SkillShowHomeAdapter extends MYBaseQuickAdapter<SkillBean, BaseViewHolder> {

    public SkillShowHomeAdapter(List<SkillBean> list) {
        super(R.layout.item_skill_show, list);
    }

    @Override
    protected void convert(final BaseViewHolder holder, SkillBean bean) {
        // With the library's setGone, true means visible and false means gone, so the icon is
        // shown and the close button is removed.
        holder.setGone(R.id.skill_iv, true).setGone(R.id.close_iv, false);
        TextView skill_name_tv = holder.getView(R.id.skill_name_tv);
        skill_name_tv.setText(bean.getShowText());
        // The margins are reapplied on every bind, so any row recycled from elsewhere ends up with
        // the same spacing.
        ViewUtils.setViewMargins(skill_name_tv, ConstantsColor.dp_12, ConstantsColor.dp_10, 0, ConstantsColor.dp_10);


    }
}
