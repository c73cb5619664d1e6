/*
 * Drives a two-type cost list: a header row (TYPE_HEAD) and cost rows (TYPE_COST). The header
 * shows totals, a report and seal-account menu, and click targets; cost rows show date, category,
 * amount and remark. convert dispatches on the holder's view type, which the constructor maps to
 * two layouts. The isHome flag switches cost rows between a category-first look, with date titles
 * and icons, and a date-first look with the weekday shown separately. The shared DecorationDate
 * decides, by adapter position, whether a row ends its date group so its divider line can be
 * hidden.
 */
package com.ellerel.usinglabor.function.cost.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CostBean;
import com.ellerel.usinglabor.common.ui.decoration.DecorationDate;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.cost.activity.BillDetailsActivity;
import com.ellerel.usinglabor.function.cost.activity.CostReportActivity;
import com.ellerel.usinglabor.function.cost.activity.SealAcountsActivity;
import com.ellerel.usinglabor.function.pay.activity.PayDetailsActivity;

import java.util.List;

public class CostAdapter extends BaseMultiItemQuickAdapter<CostBean, BaseViewHolder> {
    public static final int TYPE_COST = 0;
    public static final int TYPE_HEAD = 1;

    private final long projectID;
    private final DecorationDate decorationDate;
    private final boolean isHome;

    /**
     * projectID is handed to the seal-account and report screens from the header menu;
     * decorationDate is queried on every cost-row bind.
     */
    public CostAdapter(long projectID, List<CostBean> data, DecorationDate decorationDate, boolean isHome) {
        super(data);
        this.addItemType(TYPE_COST, R.layout.item_cost);
        this.addItemType(TYPE_HEAD, R.layout.item_cost_head);
        this.projectID = projectID;
        this.decorationDate = decorationDate;
        this.isHome = isHome;
    }

    @Override
    protected void convert(BaseViewHolder helper, CostBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_COST:
                bindCost(helper, item);
                break;
            case TYPE_HEAD:
                bindHead(helper, item);
                break;
            default:
                break;
        }
    }

    private void bindHead(BaseViewHolder helper, CostBean item) {
        FrameLayout menuRoot = (FrameLayout) helper.getView(R.id.header_right_fl);
        // Inflated with attachToRoot false and then added explicitly, so the view gets menuRoot's
        // layout params while the add happens on the next line.
        View menuView = LayoutInflater.from(mContext).inflate(R.layout.menu_cost_report, menuRoot, false);
        LinearLayout llSealAccount = (LinearLayout) menuView.findViewById(R.id.llSealAccount);
        LinearLayout llBaoBiao = (LinearLayout) menuView.findViewById(R.id.llBaoBiao);
        menuRoot.addView(menuView);
        llSealAccount.setOnClickListener(v -> SealAcountsActivity.start(mContext,projectID));
        llBaoBiao.setOnClickListener(v -> CostReportActivity.start(mContext,projectID));
        helper.setBackgroundColor(R.id.header_layout, Color.TRANSPARENT)
                .setVisible(R.id.header_left_iv, true)
                .setText(R.id.header_title_tv, "成本明细")
                .setText(R.id.cost_total_tv, StringUtils.formatNum2(item.totalPayAmount))
                .setText(R.id.out_total_tv, StringUtils.formatNum2(item.totalOutAmount))
                .setText(R.id.in_total_tv, StringUtils.formatNum2(item.totalInAmount))
                .addOnClickListener(R.id.header_left_iv, R.id.cost_total_ll, R.id.cost_item_ll, R.id.export_ll);
        View empty = helper.getView(R.id.empty_ll);
        // The empty hint shows only when the header is the sole element of mData, meaning there
        // are no cost rows; for example, size 1 shows it and size 3 hides it.
        empty.setVisibility(mData.size() == 1 ? View.VISIBLE : View.GONE);
        // Setting any listener replaces the header root's item click handling and makes it consume
        // taps without acting on them.
        helper.itemView.setOnClickListener(v -> {
        });
    }

    private void bindCost(BaseViewHolder helper, CostBean item) {
        String date = StringUtils.formatDate(item.markDate, 4);
        // The weekday is computed by reading markDate with the yyyy-MM-dd pattern.
        String week = StringUtils.getWeekOfString(item.markDate, "yyyy-MM-dd");

        TextView date_title_tv = helper.getView(R.id.date_title_tv);
        date_title_tv.setText(date + " " + week);
        date_title_tv.setVisibility(isHome ? View.VISIBLE : View.GONE);

        ImageView type_iv = helper.getView(R.id.type_iv);
        item.setIcon(mContext, type_iv);
        type_iv.setVisibility(isHome ? View.VISIBLE : View.GONE);
        TextView type_tv = helper.getView(R.id.type_tv);
        TextView week_tv = helper.getView(R.id.week_tv);
        // In home mode the title line carries the date and type_tv shows the category name in
        // bold. Otherwise type_tv carries the date and week_tv the weekday.
        type_tv.setText(isHome ? item.bookkeepingTypeName : date);
        week_tv.setText(week);
        week_tv.setVisibility(isHome ? View.GONE : View.VISIBLE);
        ViewUtils.setBoldText(type_tv, isHome);

        helper.setGone(R.id.cover_iv, item.haveImg())
                .setText(R.id.remark_tv, item.getRemark())
                .setText(R.id.pay_type_tv, item.getInOutType());
        helper.setText(R.id.recorded_type_tv, item.includedBillFlag ? "(入账)" : "(不入账)");

        // The absolute adapter position is what DecorationDate receives, so line_v is hidden on
        // the last row of each date group.
        int position = helper.getAbsoluteAdapterPosition();
        boolean isLastInGroup = decorationDate.isLastInGroup(position);
        helper.setText(R.id.count_tv, item.getFlag() + StringUtils.formatNum2(item.amount))
                .setVisible(R.id.line_v, !isLastInGroup);

        // Rows that report isPay open PayDetailsActivity with relatedId; all others open
        // BillDetailsActivity with bookkeepingId and the example flag.
        helper.itemView.setOnClickListener(v -> {
            if(item.isPay()){
                PayDetailsActivity.start(mContext,item.relatedId);
            }else {
                BillDetailsActivity.start(mContext, item.bookkeepingId,item.isExample());
            }
        });
    }

}
