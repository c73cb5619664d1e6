package com.ellerel.usinglabor.function.cost.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

/**
 * 记账报表筛选：人员网格（头像+姓名）。The first user stays picked, as the "select all" toggle of
 * the host re-selects it.
 */
public class CostReportCategoryUserAdapter extends TextSelectedAdapter<UserBean> {

    public CostReportCategoryUserAdapter(List<UserBean> data) {
        // item_cost_report_user must contain head_iv as well as the views TextSelectedAdapter
        // fills.
        super(R.layout.item_cost_report_user, data, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        // The parent draws the text and the selection state. This adds only the avatar.
        super.convert(helper, item);
        ImageLoadUtils.loadHead(mContext, item.avatar, helper.getView(R.id.head_iv));
    }
}
