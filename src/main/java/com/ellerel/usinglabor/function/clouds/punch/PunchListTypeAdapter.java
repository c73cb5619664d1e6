/*
 * Shows each PunchListTypeBean as one row of item_punch_list_type, writing its type name into
 * R.id.tv, the same layout used by PunchListOrderAdapter.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

public class PunchListTypeAdapter extends MYBaseQuickAdapter<PunchListTypeBean, BaseViewHolder> {

    public PunchListTypeAdapter() {
        super(R.layout.item_punch_list_type);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PunchListTypeBean punchListTypeBean) {
        baseViewHolder.setText(R.id.tv, punchListTypeBean.getTypeName());
    }
}
