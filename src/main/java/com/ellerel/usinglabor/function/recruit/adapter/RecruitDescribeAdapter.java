/*
 * Lists a post's work items as numbered lines, each with its title and price text. The same layout
 * gives two looks. With isDialog, the layout's own styling stays. Without it, the flag and divider
 * are hidden, the title becomes single-line, the text is smaller, the price colour changes, and
 * the margins are reset.
 */
package com.ellerel.usinglabor.function.recruit.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.RecruitItemBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;

import java.util.List;

public class RecruitDescribeAdapter extends MYBaseQuickAdapter<RecruitItemBean, BaseViewHolder> {

    private final boolean isDialog;

    public RecruitDescribeAdapter(List<RecruitItemBean> data, boolean isDialog) {
        super(R.layout.item_recruit_describe, data);
        this.isDialog = isDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitItemBean bean) {
        // Numbering is 1-based from the position at bind time. For example, position 0 with title
        // Wall shows 1.Wall.
        int position = helper.getAbsoluteAdapterPosition();

        LinearLayout contentLl = helper.getView(R.id.content_ll);
        View flagV = helper.getView(R.id.flag_v);
        View lineV = helper.getView(R.id.line_v);

        TextView desTv = helper.getView(R.id.des_tv);
        desTv.setText((position + 1) + "." + bean.title);

        TextView priceTv = helper.getView(R.id.price_tv);
        priceTv.setText(bean.unitPriceText);

        // isDialog is fixed per adapter, so all rows of one adapter share a look, and these style
        // changes are never undone.
        if (!isDialog) {
            flagV.setVisibility(View.GONE);
            lineV.setVisibility(View.GONE);
            desTv.setSingleLine();
            desTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConstantsColor.dp_11);
            ViewUtils.setViewMargins(desTv, 0, 0, 0, 0);
            priceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConstantsColor.dp_11);
            priceTv.setTextColor(ConstantsColor.hometab_p);
            ViewUtils.setViewMargins(contentLl, 0, 0, ConstantsColor.dp_14, 0);
        }
    }
}
