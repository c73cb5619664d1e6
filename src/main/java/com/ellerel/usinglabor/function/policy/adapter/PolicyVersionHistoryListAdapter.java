/*
 * Lists projects in the version history by name and shows the ing_tv label only for projects whose
 * subscribePolicyFlag is true.
 */
package com.ellerel.usinglabor.function.policy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PolicyVersionHistoryListAdapter extends MYBaseQuickAdapter<ProjectBean, BaseViewHolder> {

    public PolicyVersionHistoryListAdapter(List<ProjectBean> data) {
        super(R.layout.item_insure_version_history, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ProjectBean item) {
        // setGone takes a visibility flag, so true shows the label and false removes it from the
        // layout.
        helper.setText(R.id.name_tv, item.name)
                .setGone(R.id.ing_tv, item.subscribePolicyFlag);

    }
}
