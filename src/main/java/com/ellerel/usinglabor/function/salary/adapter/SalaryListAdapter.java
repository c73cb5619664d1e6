/*
 * Shows a list of payment records: each row gets the remark, the formatted amount, the creation
 * time in format style 1, and an optional project name. Tapping a row opens ArrivalDetailActivity
 * for that record.
 */
package com.ellerel.usinglabor.function.salary.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.salary.SalaryListcBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.salary.actiivty.ArrivalDetailActivity;

import java.util.List;

public class SalaryListAdapter extends MYBaseQuickAdapter<SalaryListcBean, BaseViewHolder> {


  public SalaryListAdapter(List<SalaryListcBean> data) {
    super(R.layout.item_wallet_dynamic, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, SalaryListcBean item) {


    helper.setText(R.id.list_type_tv, item.remark)
        .setText(R.id.salary_tv, StringUtils.formatNum2(item.payAmount))
        .setText(R.id.list_time_tv, StringUtils.formatTime(item.createTime, 1));

    TextView list_source_tv = helper.getView(R.id.list_source_tv);
    // Both branches set visibility, so a recycled holder never keeps the previous row's hidden or
    // shown state; an empty or null name hides the view.
    if (TextUtils.isEmpty(item.projectName)) {
      list_source_tv.setVisibility(View.GONE);
    } else {
      list_source_tv.setVisibility(View.VISIBLE);
      list_source_tv.setText(item.projectName);
    }

    // The listener is set again on each bind, so the lambda captures the item now shown, not one
    // from an earlier binding.
    helper.itemView.setOnClickListener(v -> {
      ArrivalDetailActivity.start(mContext, item);
    });
  }
}
