/*
 * Lists the levels of a skill certificate as a vertical timeline. Each row shows the level icon,
 * its name, whether it has been obtained and its description, plus a nested list of conditions
 * drawn by CertificationPremiseAdapter. Every row except the last shows a connector line whose
 * height is set after layout to fit the card. Touches on the nested list also trigger the row's
 * own click, so the inner RecyclerView does not hide them from the row.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SkillLevelBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

/**
 * 技能证等级
 */
public class SkillLevelAdapter extends MYBaseQuickAdapter<SkillLevelBean, BaseViewHolder> {
    public SkillLevelAdapter(List<SkillLevelBean> list) {
        super(R.layout.item_skill_level, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SkillLevelBean itemBean) {
        int position = helper.getAdapterPosition();
        View line = helper.getView(R.id.placeholder_line);
        ImageView levelIv = helper.getView(R.id.level_iv);
        ImageLoadUtils.loadImage(mContext, itemBean.iconUrl, levelIv);
        // mData.size() - 1 is the last row, which gets no connector; with a single level the line
        // is hidden.
        if (position != (mData.size() - 1)) {
            line.setVisibility(View.VISIBLE);

            LinearLayout cardLl = helper.getView(R.id.card_ll);
            ViewTreeObserver vto2 = cardLl.getViewTreeObserver();
            // The card height is known only after layout, so the line is sized in a layout
            // callback.
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener on its first call makes it run once per bind instead
                    // of on every later layout pass.
                    cardLl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int h = cardLl.getHeight();
                    // The connector takes the card height beyond dp_48. A card 40 px taller than
                    // dp_48 gets a 40 px line; a card no taller leaves the line at its current
                    // height.
                    int padding = h - ConstantsColor.dp_48;
                    if (padding > 0) {
                        ViewUtils.setViewHeight(line, padding);
                    }
                }
            });


        } else {
            line.setVisibility(View.GONE);
        }
        // The status text is "已获得" for a passed level and empty otherwise.
        helper.setText(R.id.level_name_tv, itemBean.name)
                .setText(R.id.level_status_tv, itemBean.isPass() ? "已获得" : "")
                .setText(R.id.level_describe_tv, itemBean.remark);

        if (itemBean.conditionList != null) {
            RecyclerView contentRv = helper.getView(R.id.content_rv);
            contentRv.setLayoutManager(new LinearLayoutManager(mContext));
            CertificationPremiseAdapter certificationPremiseAdapter = new CertificationPremiseAdapter(itemBean.conditionList);
            contentRv.setAdapter(certificationPremiseAdapter);
            // Returning false lets the nested list keep handling the touch, while ACTION_UP also
            // fires the row's click.
            contentRv.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    helper.itemView.performClick();
                }
                return false;
            });
        }
    }

    public static class CertificationPremiseAdapter extends MYBaseQuickAdapter<SkillLevelBean.ConditionBean, BaseViewHolder> {
        public CertificationPremiseAdapter(List<SkillLevelBean.ConditionBean> list) {
            super(R.layout.item_certification_premise, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SkillLevelBean.ConditionBean itemBean) {
            // Exactly one of the two status views shows: the status text when the condition is not
            // met, the icon when it is.
            helper.setText(R.id.premise_name_tv, itemBean.content)
                    .setGone(R.id.premise_status_tv, !itemBean.satisfyConditionFlag)
                    .setGone(R.id.premise_iv, itemBean.satisfyConditionFlag);
        }
    }
}
