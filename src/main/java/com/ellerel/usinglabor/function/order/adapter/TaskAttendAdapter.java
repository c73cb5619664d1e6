/*
 * Lists users for a task's attendance, one row per user, each showing only the work-day text the
 * user bean builds.
 */
package com.ellerel.usinglabor.function.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class TaskAttendAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    public TaskAttendAdapter(@Nullable List<UserBean> data) {
        super(R.layout.item_task_attend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        // No click handling is set, so the row is display only.
        helper
                .setText(R.id.text_tv, item.getOrderWorkDay());
    }
}
