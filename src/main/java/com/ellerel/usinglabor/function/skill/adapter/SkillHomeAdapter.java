/*
 * Shows skill categories, each as a title over a three-column grid of its showList built with
 * SkillHomeSubAdapter. A category with more than six shown entries, more than two full rows, gets
 * a fold control; tapping it folds the category, and tapping a "more" entry in the grid unfolds
 * it. Either way foldItem calls itemBean.show, records the change in the shared foldList through
 * SkillCateBean.fold, and rebinds the row, which rebuilds the grid from showList. Any other grid
 * tap opens SkillLevelActivity for that skill.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillCateBean;
import com.ellerel.usinglabor.common.ui.FoldView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.skill.activity.SkillLevelActivity;

import java.util.List;

/**
 * 技能首页-分类
 */
public class SkillHomeAdapter extends MYBaseQuickAdapter<SkillCateBean, BaseViewHolder> {
    /**
     * The caller's list is kept by reference and not copied, so fold state recorded here is
     * visible to its owner.
     */
    private final List<Integer> foldList;

    public SkillHomeAdapter(List<SkillCateBean> list, List<Integer> foldList) {
        super(R.layout.item_skillcertif_cate, list);
        this.foldList = foldList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SkillCateBean itemBean) {
        // Captured at bind time and reused by both fold callbacks to refresh this row.
        final int position = helper.getAdapterPosition();
        FrameLayout foldFl = helper.getView(R.id.fold_fl);
        FoldView foldView = helper.getView(R.id.foldview);
        foldView.setSelected(true);
        helper.setText(R.id.cate_tv, itemBean.getName());
        SkillHomeSubAdapter skillcertifTabAdapter = new SkillHomeSubAdapter(itemBean.showList);
        RecyclerView contentRv = helper.getView(R.id.content_rv);
        contentRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        contentRv.setAdapter(skillcertifTabAdapter);
        if (itemBean.showList.size() > 6) {
            foldView.setVisibility(View.VISIBLE);
            foldFl.setOnClickListener(v -> foldItem(itemBean, position, true));
        } else {
            foldView.setVisibility(View.GONE);
            foldFl.setOnClickListener(null);
        }
        skillcertifTabAdapter.setOnItemClickListener((adapter, view, position2) -> {
            // Ignores a tap index beyond the current showList.
            if (position2 < itemBean.showList.size()) {
                SkillBean skillBean = itemBean.showList.get(position2);
                if (skillBean.isMoreDIY) {
                    foldItem(itemBean, position, false);
                } else {
                    SkillLevelActivity.start(mContext, skillBean.skillId);
                }
            }
        });
    }

    private void foldItem(SkillCateBean itemBean, int position, boolean fold) {
        if (itemBean != null) {
            itemBean.show(!fold);
            SkillCateBean.fold(foldList, fold, itemBean.certStatus);
        }
        notifyItemChanged(position);
    }
}
