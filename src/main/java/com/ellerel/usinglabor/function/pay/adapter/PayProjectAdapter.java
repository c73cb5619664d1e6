/*
 * Shows per-worker salary figures for one project: total wage, paid, and unpaid, with an
 * overpayment shown in red. Tapping a row opens that worker's salary sheet, using the project id
 * given at construction with the worker's user id and name. Tapping the avatar opens the profile
 * instead.
 */
package com.ellerel.usinglabor.function.pay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.salary.WorkerSalaryBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.pay.activity.WorkerSalarySheetActivity;

import java.util.List;

public class PayProjectAdapter extends MYBaseQuickAdapter<WorkerSalaryBean, BaseViewHolder> {
    private final long projectId;

    public PayProjectAdapter(long projectId, List<WorkerSalaryBean> data) {
        super(R.layout.item_salary_project, data);
        this.projectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerSalaryBean item) {
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        headIv.setOnClickListener(v -> UserInfoActivity.start(mContext, item.userId));

        helper.setText(R.id.name_tv, item.realName)
                .setText(R.id.salary_total_tv, StringUtils.formatNum2(item.totalWageAmount))
                .setText(R.id.paid_salary_tv, StringUtils.formatNum2(item.payAmount));
        
        TextView unpaidTv = helper.getView(R.id.unpaid_salary_tv);
        // Zero counts as not overpaid. A negative balance such as -150 is shown as the "overpaid"
        // prefix followed by the formatted 150, so the text and color carry the sign instead of a
        // minus.
        if (item.unPayAmount >= 0) {
            unpaidTv.setText(StringUtils.formatNum2(item.unPayAmount));
            unpaidTv.setTextColor(ConstantsColor.hometab_p);
        } else {
            unpaidTv.setText("已超发" + StringUtils.formatNum2(Math.abs(item.unPayAmount)));
            unpaidTv.setTextColor(ConstantsColor.red_color_10);
        }

        // Every row passes the same adapter-wide projectId, not a per-item one.
        helper.itemView.setOnClickListener(v -> WorkerSalarySheetActivity.start(mContext, projectId, item.userId, item.getName()));
    }
}
