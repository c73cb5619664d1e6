/*
 * Shows cost categories as icon-and-name tiles and marks the picked one with a gray background,
 * while the others stay white. The picked id lives in pickCategoryId and is compared with each
 * item's bookkeepingTypeId during bind.
 */
package com.ellerel.usinglabor.function.cost.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class CostCategoryAdapter extends MYBaseQuickAdapter<CostCategoryBean, BaseViewHolder> {
    private final Activity activity;

    /**
     * Stores the id, redraws every row and returns the same id, so a caller can assign and refresh
     * in one call. An id that matches no item leaves every tile white.
     */
    public long pickRefresh(long bookkeepingTypeId) {
        pickCategoryId = bookkeepingTypeId;
        notifyDataSetChanged();
        return pickCategoryId;
    }

    private long pickCategoryId;

    public CostCategoryAdapter(Activity activity, List<CostCategoryBean> categoryBeans) {
        super(R.layout.item_cost_category, categoryBeans);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CostCategoryBean item) {
        ImageView icon_iv = helper.getView(R.id.icon_iv);
        item.setIcon(mContext,icon_iv);
        helper.setText(R.id.name_tv, item.name)
                .setBackgroundRes(R.id.item_bg_ll, pickCategoryId == item.bookkeepingTypeId? R.drawable.shape_gray1_bg_5:R.drawable.shape_white_bg_5);
    }
}
