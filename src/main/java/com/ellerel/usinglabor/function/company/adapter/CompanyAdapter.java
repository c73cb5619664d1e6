/*
 * Binds each OrgBean to an item_company row: the organisation name, a prefixed publisher name and
 * two action areas, with both arrow icons hidden. The details area is only registered as a child
 * click, so the owning screen handles it through the adapter's child-click listener, while the
 * workbench area opens CompanyDetailsActivity for the row's orgId directly.
 */
package com.ellerel.usinglabor.function.company.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.company.activity.CompanyDetailsActivity;

import java.util.List;

public class CompanyAdapter extends MYBaseQuickAdapter<OrgBean, BaseViewHolder> {

    public CompanyAdapter(List<OrgBean> data) {
        super(R.layout.item_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgBean item) {
        helper.setText(R.id.name_tv, item.orgName)
                .setText(R.id.ceo_tv, "公司负责人：" + item.getPublisherName())
                .setGone(R.id.name_iv, false)
                .setText(R.id.details_tv, "公司工作台")
                .setGone(R.id.details_iv, false)
                .addOnClickListener(R.id.details_ll)
                .setText(R.id.workbench_tv, "公司详情")
                .setOnClickListener(R.id.workbench_ll, view -> {
                    CompanyDetailsActivity.start(mContext, item.orgId);
                });
    }

}
