/*
 * Drives a two-level job picker: this adapter lists first-tier categories, and a second adapter on
 * a separate RecyclerView shows the children of the tapped category. Both share showTier2List,
 * which pickTier1 refills in place before notifying the second adapter. A tap on a second-tier row
 * reports that JobBean through JobCallback.
 */
package com.ellerel.usinglabor.project.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.JobBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class JobPickAdapter extends MYBaseQuickAdapter<JobBean, BaseViewHolder> {

    /**
     * Owned here but also held as the data list of tier2Adapter, so it must be cleared and
     * refilled, never reassigned.
     */
    private List<JobBean> showTier2List = new ArrayList<>();
    private final JobTier2Adapter tier2Adapter;

    public JobPickAdapter(List<JobBean> tier1List, RecyclerView rvTier2, JobCallback callback) {
        super(R.layout.item_pick_job_tier1, tier1List);

        tier2Adapter = new JobTier2Adapter(showTier2List, callback);
        rvTier2.setLayoutManager(new LinearLayoutManager(mContext));
        rvTier2.setAdapter(tier2Adapter);

        // Shows the first category's children right away; on an empty list the bounds check in
        // pickTier1 skips this.
        pickTier1(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {
        TextView tier1TV = helper.getView(R.id.tier1_tv);
        tier1TV.setText(item.classification_name);
        tier1TV.setSelected(item.getSelected());
        helper.itemView.setOnClickListener(v -> pickTier1(helper.getAdapterPosition()));
    }

    private void pickTier1(int position) {
        // Guards against positions past the end of the list, such as index 0 of an empty list.
        if (position < mData.size()) {
            showTier2List.clear();
            showTier2List.addAll(mData.get(position).children);
            tier2Adapter.notifyDataSetChanged();
        }
    }

    public static class JobTier2Adapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {

        private final JobCallback callback;

        public JobTier2Adapter(List<JobBean> data, JobCallback callback) {
            super(R.layout.item_pick_job_tier2, data);
            this.callback = callback;
        }

        @Override
        protected void convert(BaseViewHolder helper, JobBean item) {
            helper.setText(R.id.job_tv, item.classification_name);
            helper.itemView.setOnClickListener(v -> {
                // With a null callback, second-tier taps do nothing.
                if (callback != null) {
                    callback.onResult(item);
                }
            });
        }
    }

    public interface JobCallback {
        void onResult(JobBean bean);
    }
}
