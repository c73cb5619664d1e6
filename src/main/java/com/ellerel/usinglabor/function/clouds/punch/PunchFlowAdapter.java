/*
 * Binds one matter row of the punch list. It shows an urgency icon, a status badge for type 1
 * only, and text fields with fallbacks. The badge is colored by rectification status.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

public class PunchFlowAdapter extends MYBaseQuickAdapter<PunchFlowBean, BaseViewHolder> {
    public PunchFlowAdapter() {
        super(R.layout.item_punch_flow);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PunchFlowBean item) {
        // The urgency icon is shown only when the urgency type is 2. Otherwise it is GONE and
        // takes no space.
        helper.setGone(R.id.ivJinJi, item.getUrgencyType() == 2);
        // setVisible makes the badge invisible, not gone, for types other than 1, so the row
        // layout keeps its place.
        helper.setVisible(R.id.tvProgress, item.getMatterType() == 1);


        // A null type name is replaced by spaces, so the label keeps its width.
        helper.setText(R.id.tvType, item.getMatterTypeName() != null ? item.getMatterTypeName() : "    ");
        helper.setText(R.id.tvName, item.getRectificationUserName());
        helper.setText(R.id.tvProgress, item.getRectificationStatusName());
        helper.setText(R.id.tvQuestion, item.getRectificationDesc());
        helper.setText(R.id.tvPerson, item.getCreateUserName());
        helper.setText(R.id.tvDate, item.getRectificationEndTime());
        // An empty location shows "-".
        helper.setText(R.id.tvWhere, !TextUtils.isEmpty(item.getRectificationObj()) ? item.getRectificationObj() : "-");

        // The statuses map to badge colors: 0 grey, 1 blue, 2 amber, 3 green.
        switch (item.getRectificationStatus()) {
            case 0:
                helper.setBackgroundRes(R.id.tvProgress, R.drawable.shape_999999_bg_2);
                helper.setTextColor(R.id.tvProgress, Color.parseColor("#999999"));
                break;
            case 1:
                helper.setBackgroundRes(R.id.tvProgress, R.drawable.shape_1890ff_bg_2);
                helper.setTextColor(R.id.tvProgress, Color.parseColor("#1890ff"));
                break;
            case 2:
                helper.setBackgroundRes(R.id.tvProgress, R.drawable.shape_faad14_bg_2);
                helper.setTextColor(R.id.tvProgress, Color.parseColor("#faad14"));
                break;
            case 3:
                helper.setBackgroundRes(R.id.tvProgress, R.drawable.shape_52c41a_bg_2);
                helper.setTextColor(R.id.tvProgress, Color.parseColor("#52c41a"));
                break;
        }
    }
}
