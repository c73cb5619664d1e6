/*
 * Shows one row per worker with avatar, name and paid total. Tapping the avatar opens that
 * worker's profile, and tapping the rest of the row opens the worker's salary record screen for
 * the project stored at construction.
 */
package com.ellerel.usinglabor.function.pay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.pay.activity.WorkerSalaryWaterActivity;

import java.util.List;

public class WorkerDetailsAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    /**
     * Project passed along when a row opens the worker's salary records.
     */
    private final long projectId;

    public WorkerDetailsAdapter(List<UserBean> list, long projectId) {
        super(R.layout.item_salary_worker_details, list);
        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        // Both the profile and the records screen are keyed by item.id.
        headIv.setOnClickListener(v -> UserInfoActivity.start(mContext, item.id));
        helper.setText(R.id.name_tv, item.getName())
                .setText(R.id.total_tv, StringUtils.formatNum2(item.payAmount));
        helper.itemView.setOnClickListener(v -> {
            WorkerSalaryWaterActivity.start(mContext, projectId, item.id, item.getName());
        });
    }
}
