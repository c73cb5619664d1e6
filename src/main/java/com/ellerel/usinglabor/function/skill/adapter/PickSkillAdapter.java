/*
 * Renders skill certificates in one of two modes fixed at construction. In pick mode each cell
 * shows getShowText and both icons, plus a close button whose taps go to the item-child click
 * listener. Otherwise it shows the skill name over the iconUrl image and dims the entries that are
 * already selected.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

/**
 * 选择技能证
 */
public class PickSkillAdapter extends MYBaseQuickAdapter<SkillBean, BaseViewHolder> {

    /**
     * Picks the mode for every row and cannot change after construction.
     */
    private final boolean pick;

    public PickSkillAdapter(List<SkillBean> list, boolean pick) {
        super(R.layout.item_skillcertif, list);
        this.pick = pick;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SkillBean itemBean) {
        ImageView backgroundIv = helper.getView(R.id.background_iv);
        TextView titleTv = helper.getView(R.id.skillcertif_tv);
        if (pick) {
            titleTv.setText(itemBean.getShowText());
            ImageLoadUtils.loadImage(mContext, itemBean.skillIconUrl, backgroundIv);
            ImageLoadUtils.loadImage(mContext, itemBean.iconUrl, (ImageView) helper.getView(R.id.foreground_iv));
            // setGone with true makes the close icon visible in this mode.
            helper.setGone(R.id.close_iv, true).addOnClickListener(R.id.close_iv);
        } else {
            titleTv.setText(itemBean.skillName);
            // When the image arrives, a selected skill gets alpha 128 and hometab_p_50 text, and
            // any other skill gets alpha 255 and hometab_p text. A null drawable leaves the cell
            // unchanged.
            ImageLoadUtils.loadImage(mContext, itemBean.iconUrl, backgroundIv, 0, 0, true, placeDrawable -> {
                if (null != placeDrawable) {
                    placeDrawable.setAlpha(itemBean.getSelected() ? 128 : 255);
                    titleTv.setTextColor(itemBean.getSelected() ? ConstantsColor.hometab_p_50 : ConstantsColor.hometab_p);
                    backgroundIv.setImageDrawable(placeDrawable.mutate());
                }
            });
        }
    }
}
