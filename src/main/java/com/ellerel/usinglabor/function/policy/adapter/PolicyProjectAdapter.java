/*
 * Lists insured projects with a name and a count, e.g. 投保12人 when policySuccessNum is 12. The
 * cancel and details buttons go to the child-click listener for the owning screen to handle.
 */
package com.ellerel.usinglabor.function.policy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PolicyProjectAdapter extends MYBaseQuickAdapter<ProjectBean, BaseViewHolder> {

    public PolicyProjectAdapter(List<ProjectBean> data) {
        super(R.layout.item_insure_project, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ProjectBean item) {
        helper.setText(R.id.poliey_prj_name_tv, item.name)
                .setText(R.id.poliey_prj_count_tv, "投保" + item.policySuccessNum + "人")
                .addOnClickListener(R.id.poliey_cancel_tv, R.id.poliey_details_tv);
    }
}
