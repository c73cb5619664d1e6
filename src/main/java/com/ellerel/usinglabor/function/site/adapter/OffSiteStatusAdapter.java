/*
 * Shows one row per worker, with the avatar, name, today's minutes on site, and the off-site count
 * and total minutes. It also shows a current site-status label. Two static helpers pick the
 * colours for the off-site total and the status, and other code can call them too. Taps on the
 * warning and notice areas are passed to the adapter's child-click listener rather than handled
 * here.
 */
package com.ellerel.usinglabor.function.site.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class OffSiteStatusAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    public OffSiteStatusAdapter(List<UserBean> data) {
        super(R.layout.item_offsite_status, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean item) {
        ImageView imageView = holder.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, imageView);
        // setGone shows a view when its flag is true and removes it from layout when the flag is
        // false. So the warning block shows only for off-site workers and the notice only for
        // offline ones.
        holder.setText(R.id.name_tv, item.getName())
                .setText(R.id.onsite_time_tv, "(今日在场" + item.inFenceDurationMinute + "分钟)")
                .setText(R.id.offsite_total_tv, "离场" + item.outFenceCount + "次，累计" + item.outFenceDurationMinute + "分钟")
                .setTextColor(R.id.offsite_total_tv, getTotalColor(item.outFenceCount))
                .setText(R.id.offsite_status_tv, UserBean.getOffsiteText(item.curGpsDurationType))
                .setTextColor(R.id.offsite_status_tv, getStatusColor(item.curGpsDurationType))
                .setGone(R.id.warning_ll, item.isOffsite())
                .setGone(R.id.notice_tv, item.isOffline())
                .addOnClickListener(R.id.warning_ll,R.id.notice_tv);
    }

    /**
     * Any count above zero is red; zero or below uses the normal content colour. For example, 3
     * gives red and 0 does not.
     */
    public static int getTotalColor(int outFenceCount) {
        if (outFenceCount > 0) {
            return ConstantsColor.red_color_28;
        }
        return ConstantsColor.content_color;
    }

    /**
     * SITE_STATUS_ONSITE shows green, SITE_STATUS_OFFSITE shows red, and any other value,
     * including 0, shows the neutral colour.
     */
    public static int getStatusColor(int curGpsDurationType) {
        switch (curGpsDurationType) {
            case UserBean.SITE_STATUS_ONSITE:
                return ConstantsColor.green_color_2;
            case UserBean.SITE_STATUS_OFFSITE:
                return ConstantsColor.red_color_28;
            default:
                return ConstantsColor.hometab_n;

        }
    }
}
