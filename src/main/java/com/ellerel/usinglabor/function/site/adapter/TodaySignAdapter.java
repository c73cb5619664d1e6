/*
 * Lists workers for today's attendance in one of two modes, signed in or not signed in. The mode
 * is fixed when the adapter is built. Each row shows the avatar, the name, an optional role and a
 * leave flag. Tapping a row opens that user's profile.
 */
package com.ellerel.usinglabor.function.site.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class TodaySignAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    /**
     * These two values are the only modes convert checks; any other value behaves like
     * MODE_NOSIGNIN.
     */
    public static final int MODE_SIGNIN = 2081;
    public static final int MODE_NOSIGNIN = 2082;

    private final int mode;

    public TodaySignAdapter(List<UserBean> data, int mode) {
        super(R.layout.item_today_sign, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean item) {
        // The role view is hidden when this string is empty.
        String role = item.getRoleStr(false, false);
        ImageView head = holder.getView(R.id.worker_head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, head);
        // The arrival time is set on every row but is visible only in sign-in mode. The divider
        // shows only in sign-in mode and is skipped on the last row: with three workers, rows 0
        // and 1 get a line and row 2 does not.
        holder.setText(R.id.today_worker_tv, item.getName())
                .setText(R.id.role_tv, role).setGone(R.id.role_tv, !TextUtils.isEmpty(role))
                .setGone(R.id.holiday_flag_tv, item.leaveFlag)
                .setGone(R.id.today_time_tv, mode == MODE_SIGNIN)
                .setText(R.id.today_time_tv, "到场时间：" + item.startTime)
                .setGone(R.id.line_v, mode == MODE_SIGNIN && holder.getAbsoluteAdapterPosition() != mData.size() - 1);

        // The listener captures item, so each tap opens the profile of the user bound to that row
        // at the time.
        holder.itemView.setOnClickListener(v -> {
            UserInfoActivity.start(mContext, item.id);
        });

    }
}
