/*
 * Lists projects in rows of item_link_project, each showing the project name and a flag that
 * depends on whether the project belongs to the organization id given at construction.
 */
package com.ellerel.usinglabor.function.companymenu.project.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class LinkProjectAdapter extends MYBaseQuickAdapter<ProjectBean, BaseViewHolder> {

    private final long orgId;

    public LinkProjectAdapter(List<ProjectBean> data, long orgId) {
        super(R.layout.item_link_project, data);
        this.orgId = orgId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        // setGone shows flag_tv when isOrgPrj(orgId) is true and removes it from the layout when
        // false.
        helper.setText(R.id.name_tv, item.name)
                .setGone(R.id.flag_tv,item.isOrgPrj(orgId));
    }

}
