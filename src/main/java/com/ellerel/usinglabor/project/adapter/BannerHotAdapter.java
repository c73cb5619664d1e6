/*
 * Binds hot-project cards with name, address and a headcount line; for example, memberCount 12
 * puts 12 between the label's prefix and suffix. Tapping a card opens the project query screen for
 * that card's projectId.
 */
package com.ellerel.usinglabor.project.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.HomeHotBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.project.activity.ProjectQueryActivity;

import java.util.List;

public class BannerHotAdapter extends MYBaseQuickAdapter<HomeHotBean, BaseViewHolder> {

    public BannerHotAdapter(List<HomeHotBean> data) {
        super(R.layout.home_hot_prj_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotBean item) {
        helper.setText(R.id.hot_prj_name_tv, item.name)
                .setText(R.id.hot_prj_location_tv, item.address)
                .setText(R.id.hot_prj_count_tv, "项目人数：" + item.memberCount + "人");

        // The lambda captures item, so each card opens the project it was bound with.
        helper.itemView.setOnClickListener(v -> ProjectQueryActivity.start(mContext, item.projectId));
    }

}
