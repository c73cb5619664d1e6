/*
 * Binds project rows showing the project name and a fixed location label; the type tag does not
 * come from the bean but alternates with adapter position.
 */
package com.ellerel.usinglabor.project.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class EmploymentAdapter extends MYBaseQuickAdapter<ProjectBean, BaseViewHolder> {

    public EmploymentAdapter(List<ProjectBean> data) {
        super(R.layout.item_project_employment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        helper.setText(R.id.project_name_tv, item.name).setText(R.id.project_location_tv, "杭州｜余杭区");

        TextView itemTagTV = helper.getView(R.id.project_tyep_tv);
        // Even positions (0, 2, …) get the trial-project text on a blue background and odd
        // positions the signed-project text on a yellow one; both lines must use the same parity
        // test to stay paired.
        itemTagTV.setText(helper.getAdapterPosition() % 2 == 0 ? "试用项目" : "签约项目");
        itemTagTV.setBackgroundResource(helper.getAdapterPosition() % 2 == 0 ? R.drawable.shape_blue_bg_7 : R.drawable.shape_yellow_bg_7);

    }
}
