/*
 * Builds a two-level project picker. LEVEL_1 rows are projects and LEVEL_2 rows are the groups
 * under them; both use the same layout with different icons and labels. Tapping a project row
 * expands it through expandItem when it has sub-items. Taps on a row's pick icon or on a group's
 * content area go to the child-click listener, which the owning screen uses to change the
 * selection. Each bind reads the selected state, expansion and insured badge fresh from the
 * ProjectBean.
 */
package com.ellerel.usinglabor.function.policy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseMultiItemQuickAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PolicyPickProjectAdapter extends MYBaseMultiItemQuickAdapter<ProjectBean, BaseViewHolder> {
    public static final int LEVEL_1 = 1; //父级
    public static final int LEVEL_2 = 2; //子级数据

    public PolicyPickProjectAdapter(List<ProjectBean> data) {
        super(data);
        // Both levels share one layout, and the bind methods switch which icons and labels are
        // visible.
        addItemType(LEVEL_1, R.layout.item_insure_pick_project);
        addItemType(LEVEL_2, R.layout.item_insure_pick_project);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ProjectBean item) {
        switch (helper.getItemViewType()) {
            case LEVEL_1:
                bindTier_1(helper, item);
                break;
            case LEVEL_2:
                bindTier_2(helper, item);
                break;
            // Any other view type is left unbound.
            default:
        }
    }

    private void bindTier_1(BaseViewHolder helper, ProjectBean item) {
        helper.getView(R.id.pick_iv).setSelected(item.getSelected());
        helper.getView(R.id.type_arrows_iv).setSelected(item.isExpanded());
        // When there are no groups the arrow becomes invisible but keeps its space, so the text
        // stays aligned. The insured badge shows only when havePolicy() is true.
        helper.setVisible(R.id.type_arrows_iv, item.hasSubItem())
                .setGone(R.id.type_project_iv, true)
                .setGone(R.id.type_class_iv, false)
                .setText(R.id.prj_name_tv, item.name)
                .setText(R.id.prj_count_tv, item.memberCount + "人")
                .setText(R.id.prj_leader_tv, "项目负责人：" + item.getManagerName())
                .setText(R.id.insure_type_tv, "已投保（" + item.sumInsuredAmountText + "）")
                .setGone(R.id.insure_type_tv, item.havePolicy())
                .addOnClickListener(R.id.pick_iv);

        // The position is read at tap time because earlier expansions shift the rows below them.
        helper.itemView.setOnClickListener(view -> {
            if (item.hasSubItem()) {
                expandItem(item, helper.getAbsoluteAdapterPosition());
            }
        });
    }

    /**
     * Group rows have no arrow and show the team-leader label (班组长) instead of the project lead.
     */
    private void bindTier_2(BaseViewHolder helper, ProjectBean item) {
        helper.getView(R.id.pick_iv).setSelected(item.getSelected());
        helper.setGone(R.id.type_arrows_iv, false)
                .setGone(R.id.type_project_iv, false)
                .setGone(R.id.type_class_iv, true)
                .setText(R.id.prj_name_tv, item.name)
                .setText(R.id.prj_count_tv, item.memberCount + "人")
                .setText(R.id.prj_leader_tv, "班组长：" + item.getManagerName())
                .setText(R.id.insure_type_tv, "已投保（" + item.sumInsuredAmountText + "）")
                .setGone(R.id.insure_type_tv, item.havePolicy())
                .addOnClickListener(R.id.content_ll);
    }
}
