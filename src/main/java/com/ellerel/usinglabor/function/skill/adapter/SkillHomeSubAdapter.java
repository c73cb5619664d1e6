/*
 * Fills one grid cell for each skill in a category. A cell flagged isMoreDIY shows "更多" with the
 * more3 drawable in place of skill images, and SkillHomeAdapter treats a tap on it as a request to
 * unfold.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

/**
 * 技能首页-分类-技能
 */
public class SkillHomeSubAdapter extends MYBaseQuickAdapter<SkillBean, BaseViewHolder> {
    public SkillHomeSubAdapter(List<SkillBean> list) {
        super(R.layout.item_skillcertif, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SkillBean itemBean) {
        ImageView backgroundIv = helper.getView(R.id.background_iv);
        // Clearing the image first keeps a recycled cell from showing the previous skill's picture
        // while the new one loads.
        helper.setImageResource(R.id.background_iv, 0);
        if (itemBean.isMoreDIY) {
            helper.setText(R.id.skillcertif_tv, "更多")
                    .setImageResource(R.id.background_iv, R.drawable.more3);
        } else {
            ImageLoadUtils.loadImage(mContext, itemBean.skillIconUrl, backgroundIv);
            ImageLoadUtils.loadImage(mContext, itemBean.iconUrl, (ImageView) helper.getView(R.id.foreground_iv));
            helper.setText(R.id.skillcertif_tv, itemBean.skillName);
        }
    }
}
