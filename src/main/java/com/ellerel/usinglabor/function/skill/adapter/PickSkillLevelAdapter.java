/*
 * Lists the levels of a skill certificate, each as an icon loaded from iconUrl and a level name
 * taken from skillName. It sets no listeners of its own.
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
 * 技能证等级
 */
public class PickSkillLevelAdapter extends MYBaseQuickAdapter<SkillBean, BaseViewHolder> {
    public PickSkillLevelAdapter(List<SkillBean> list) {
        super(R.layout.item_pick_skill_level, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SkillBean itemBean) {
        ImageView levelIv = helper.getView(R.id.level_iv);
        ImageLoadUtils.loadImage(mContext, itemBean.iconUrl, levelIv);
        helper.setText(R.id.level_tv, itemBean.skillName);
    }
}
