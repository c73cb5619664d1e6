/*
 * Shows each worker as an avatar and a name, without click handling.
 */
package com.ellerel.usinglabor.function.attendance.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class AttendWorkerAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    public AttendWorkerAdapter(List<UserBean> data) {
        super(R.layout.item_attend_worker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        // The avatar is loaded from item.avatar through ImageLoadUtils on every bind.
        ImageLoadUtils.loadHead(mContext, item.avatar, (ImageView) helper.getView(R.id.worker_head_iv));
        helper.setText(R.id.worker_name_tv, item.getName());
    }
}
