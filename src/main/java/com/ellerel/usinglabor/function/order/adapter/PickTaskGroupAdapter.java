/*
 * Lists the task groups defined in RatingOrderActivity, one row per group, reusing the test_login
 * layout and putting the group name into its account_tv view.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.rating.activity.RatingOrderActivity;

import java.util.List;

public class PickTaskGroupAdapter extends MYBaseQuickAdapter<RatingOrderActivity.TaskGroup, BaseViewHolder> {
    public PickTaskGroupAdapter(@Nullable List<RatingOrderActivity.TaskGroup> data) {
        super(R.layout.test_login, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RatingOrderActivity.TaskGroup item) {
        // Only the name is bound; no click handling is attached to the row here.
        TextView textView = helper.getView(R.id.account_tv);
        textView.setText(item.groupName);
    }
}
