/*
 * Lists workers for rating, grouped by task: rows that share a group id from GroupCallback form a
 * run, and only the first row of a run shows the task header with its title and detail link.
 * Workers with signInFlag show quality and efficiency labels and open an evaluation dialog when
 * tapped. Other workers show an absent label and ignore taps. A changed score is written back into
 * the UserBean, reported through the boolean callback, and redrawn by rebinding the row.
 */
package com.ellerel.usinglabor.function.rating.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.UserEvaluateJson;
import com.ellerel.usinglabor.common.ui.decoration.GroupCallback;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.order.activity.OrderDetailsActivity;

import java.util.List;

public class RatingOrderAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    /**
     * Built over the same list as the adapter, so group ids are read by adapter position.
     */
    private final GroupCallback callback;

    private final DialogUtils.BoolenCallBack callBack;

    public RatingOrderAdapter(List<UserBean> data, DialogUtils.BoolenCallBack callBack) {
        super(R.layout.item_rating_order, data);
        callback = new GroupCallback<>((List) data);
        this.callBack = callBack;
    }

    /**
     * Compares only with the row directly above, so each group must be contiguous: ids A, A, B, A
     * would show headers at positions 0, 2 and 3.
     */
    public boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            long prevGroupId = callback.getGroupId(pos - 1);
            long groupId = callback.getGroupId(pos);
            return prevGroupId != groupId;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        LinearLayout group_ll = helper.getView(R.id.group_ll);
        TextView task_tv = helper.getView(R.id.task_tv);
        LinearLayout look_des_ll = helper.getView(R.id.look_des_ll);
        // Non-first rows hide the header, so listeners left on a recycled view from an earlier
        // bind cannot be reached.
        if (isFirstInGroup(helper.getAdapterPosition())) {
            group_ll.setVisibility(View.VISIBLE);
            task_tv.setText(item.getTilte());
            // Clicks on task_ll go to the adapter's child-click listener instead of being handled
            // here.
            helper.addOnClickListener(R.id.task_ll);
            look_des_ll.setOnClickListener(v -> {
                OrderDetailsActivity.start(mContext, item.projectOrderId , false , false);
            });
        } else {
            group_ll.setVisibility(View.GONE);
        }

        ImageView view = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, view);
        helper.setText(R.id.name_tv, item.getName());
        LinearLayout evaluate_ll = helper.getView(R.id.evaluate_ll);
        TextView quality_tv = helper.getView(R.id.job_quality_tv);
        TextView efficiency_tv = helper.getView(R.id.job_efficiency_tv);
        View absent_tv = helper.getView(R.id.absent_tv);


        if (item.signInFlag) {
            quality_tv.setText(getStr(item.qualityScore));
            efficiency_tv.setText(getStr(item.efficiencyScore));
            evaluate_ll.setVisibility(View.VISIBLE);
            absent_tv.setVisibility(View.GONE);
        } else {
            evaluate_ll.setVisibility(View.GONE);
            absent_tv.setVisibility(View.VISIBLE);

        }
        View view1 = helper.getView(R.id.content_ll);
        // Passing null for absent workers clears any listener that a recycled view kept from a
        // signed-in worker.
        view1.setOnClickListener(item.signInFlag ? (v -> {
            DialogUtils.showEvaluate(mContext, item.getName(), item.qualityScore, item.efficiencyScore, (quality, efficiency) -> {
                // The comparison runs before the assignments below, since afterwards old and new
                // would always match; the callback fires when at least one score changed, for
                // example when quality is kept and efficiency is changed.
                if (item.qualityScore != quality || item.efficiencyScore != efficiency) {
                    if (callBack != null) {
                        callBack.onResult(true);
                    }
                }
                item.qualityScore = quality;
                item.efficiencyScore = efficiency;
                notifyItemChanged(helper.getAdapterPosition());
            });
        }) : null);
        // The tag holds the adapter position as of this bind.
        helper.itemView.setTag(helper.getAdapterPosition());
    }

    /**
     * Each EVALUATE_* score maps to its label; any other value, including 0, shows the label for
     * EVALUATE_QUALIFIED.
     */
    private String getStr(int score) {
        switch (score) {
            case UserEvaluateJson.EVALUATE_GENERAL:
                return "一般";
            case UserEvaluateJson.EVALUATE_QUALIFIED:
                return "合格";
            case UserEvaluateJson.EVALUATE_GOOD:
                return "优良";
        }
        return "合格";
    }
}
