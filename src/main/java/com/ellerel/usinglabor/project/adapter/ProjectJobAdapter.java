/*
 * Binds sub-project rows, each with a name and progress bar for the sub-project and a nested list
 * of its sub-items, each with its own name, percentage text and progress bar. A fresh nested
 * adapter is built on every bind from item.subitemDIY, with an empty view built from the activity
 * passed in at construction.
 */
package com.ellerel.usinglabor.project.adapter;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.JobBean;
import com.ellerel.usinglabor.common.bean.SubProjectBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;

import java.util.List;

/**
 * 分部分项
 */
public class ProjectJobAdapter extends MYBaseQuickAdapter<SubProjectBean,BaseViewHolder> {

    private final Activity mActivity;

    public ProjectJobAdapter(Activity activity, List<SubProjectBean> data) {
        super(R.layout.item_pm_job, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubProjectBean item) {
        // Without subProjectDIY the name and bar are not touched, while the nested list below is
        // bound regardless.
        if (item.subProjectDIY != null) {
            helper.setText(R.id.job_tv, item.subProjectDIY.classification_name);
            ProgressBar progressPB = helper.getView(R.id.progress_pb);
            // The percent is scaled by 100 and truncated by the int cast, so 0.456 sets the bar to
            // 45.
            progressPB.setProgress((int) (item.subProjectDIY.getPercent() * 100));
        }
        RecyclerView rv = helper.getView(R.id.job_rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        ProjectSubJobAdapter subJobAdapter = new ProjectSubJobAdapter(item.subitemDIY);
        // Building the empty view needs an Activity, which the outer adapter holds for this call.
        subJobAdapter.setEmptyView(ViewUtils.getEmptyView(mActivity, 1, rv, null));
        rv.setAdapter(subJobAdapter);
    }

    public static class ProjectSubJobAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {

        public ProjectSubJobAdapter(List<JobBean> data) {
            super(R.layout.item_pm_sub_job, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JobBean item) {
            helper.setText(R.id.sub_job_tv, item.classification_name)
                    .setText(R.id.sub_job_progress_tv, StringUtils.getPercent(item.getPercent()));
            ProgressBar progressPB = helper.getView(R.id.sub_job_progress_pb);
            // The same scaling as the outer bar applies here, while the text beside it comes from
            // StringUtils.getPercent on the unscaled value.
            progressPB.setProgress((int) (item.getPercent() * 100));
        }
    }

}
