/*
 * Shows a project's insurance history as an expandable list. TYPE_LEVEL_0 headers are
 * PolicyDaySummaryBean summaries and TYPE_LEVEL_1 children are UserBean workers. The type field
 * sets how both are labelled. In year mode a header shows a person-time count with no plan, and a
 * worker shows how many times they were insured. Otherwise a header shows the plan and sum
 * insured, and a worker shows the coverage start time. Tapping a header expands it through the
 * base adapter.
 */
package com.ellerel.usinglabor.function.policy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.PolicyDaySummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseMultiItemQuickAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PolicyPrjHistoryDetailsAdapter extends MYBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0; //父级
    public static final int TYPE_LEVEL_1 = 1; //子级数据

    private int type;

    /**
     * Changing the mode redraws all rows and then opens every header, so the new labels show with
     * all children visible.
     */
    public void switchType(int type) {
        this.type = type;
        notifyDataSetChanged();
        expandAll();
    }

    // type 2 means the summary is grouped by year
    private boolean isYearType() {
        return 2 == type;
    }

    public PolicyPrjHistoryDetailsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_policy_prj_details_date);
        addItemType(TYPE_LEVEL_1, R.layout.item_policy_prj_worker);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MultiItemEntity item) {
        final int absoluteAdapterPosition = helper.getAbsoluteAdapterPosition();
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The instanceof checks skip a row whose object doesn't match its view type
                // instead of failing on a cast.
                if (item instanceof PolicyDaySummaryBean) {
                    bindTierType_1(helper, (PolicyDaySummaryBean) item, absoluteAdapterPosition);
                }
                break;
            case TYPE_LEVEL_1:
                if (item instanceof UserBean) {
                    bindTierClass_2(helper, (UserBean) item, absoluteAdapterPosition);
                }
                break;
            default:
        }
    }

    private void bindTierType_1(BaseViewHolder helper, PolicyDaySummaryBean item, int absoluteAdapterPosition) {

        helper.setText(R.id.date_tv, item.policyDate)
                .setText(R.id.version_tv, isYearType() ? "" : item.productPlanName + "（" + item.sumInsuredAmountText + "）")
                .setText(R.id.total_tv, isYearType() ? ("投保" + item.policySuccessNum + "人次") : ("投保" + item.policySuccessNum + "人"));

        helper.getView(R.id.expand_iv).setSelected(item.isExpanded());

        helper.itemView.setOnClickListener(view -> {
            expandItem(item, absoluteAdapterPosition);
        });
    }

    private void bindTierClass_2(BaseViewHolder helper, UserBean item, int absoluteAdapterPosition) {

        // Workers reuse the worker-row layout with its status and retry labels hidden.
        helper.setText(R.id.name_tv, item.getName())
                .setGone(R.id.status_tv, false)
                .setText(R.id.time_tv, isYearType() ? (item.policyNum + "次") : item.effectStartTime)
                .setGone(R.id.retry_tv, false);
    }

    /**
     * When expandAll is false, only the first header is changed: collapsing and then expanding it
     * puts its current children back in.
     */
    public void refresh(boolean expandAll) {
        notifyDataSetChanged();
        // With no data only the redraw runs, since position 0 would not exist.
        if (mData.size() > 0) {
            if (expandAll) {
                expandAll();
            } else {
                collapse(0, false, true);
                expand(0, false, true);
            }
        }
    }
}
