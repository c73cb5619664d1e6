/*
 * Shows each ProjectOrderBean as one row of item_punch_list_type, putting its project order name
 * into R.id.tv; PunchListTypeAdapter uses the same row layout.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.clouds.bean.ProjectOrderBean;

public class PunchListOrderAdapter extends MYBaseQuickAdapter<ProjectOrderBean, BaseViewHolder> {

    public PunchListOrderAdapter() {
        super(R.layout.item_punch_list_type);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProjectOrderBean projectOrderBean) {
        // The row shows only the name; no other bean field is bound.
        baseViewHolder.setText(R.id.tv, projectOrderBean.getProjectOrderName());
    }
}
