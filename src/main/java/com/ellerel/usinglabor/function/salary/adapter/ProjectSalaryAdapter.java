/*
 * Fills each row of a project salary list with the project name, the pay day, and three formatted
 * amounts (total, unpaid and paid). It also sets a status label whose selected state follows the
 * item's settle flag. The row background is fixed per adapter by the constructor flag, not per
 * item.
 */
package com.ellerel.usinglabor.function.salary.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.salary.ProjectSalaryBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class ProjectSalaryAdapter extends MYBaseQuickAdapter<ProjectSalaryBean, BaseViewHolder> {

  private final boolean showDate;
  /**
   * Applies to every row of this adapter: true gives the white rounded drawable, false the gray
   * one.
   */
  private final boolean whiteBG;
  public ProjectSalaryAdapter(List<ProjectSalaryBean> data, boolean showDate, boolean whiteBG) {
    super(R.layout.item_project_salary, data);
    this.showDate = showDate;
    this.whiteBG = whiteBG;
  }

  @Override
  protected void convert(BaseViewHolder helper, ProjectSalaryBean item) {
    FrameLayout bg_fl = helper.getView(R.id.bg_fl);
    bg_fl.setBackgroundResource(whiteBG ? R.drawable.shape_white_bg_10 : R.drawable.shape_gray_bg_10);
    // The pay day goes through StringUtils.formatDate with style 4 after a fixed label, and each
    // amount goes through formatNum2 so all three share one number format.
    helper.setText(R.id.project_name_tv, item.projectName)
        .setText(R.id.salary_date_tv, "发薪日：" + StringUtils.formatDate(item.payDay, 4))
        .setText(R.id.total_salary_tv,
            StringUtils.formatNum2(item.totalPayAmount))
        .setText(R.id.unpay_salary_tv,
            StringUtils.formatNum2(item.unPayAmount))
        .setText(R.id.pay_salary_tv,
            StringUtils.formatNum2(item.payAmount));
    TextView status_tv = helper.getView(R.id.status_tv);
    status_tv.setText(item.getStatus());
    // Selection mirrors settleWagesFlag, so any state-dependent styling of the status view follows
    // the settled state, while the text comes from getStatus.
    status_tv.setSelected(item.settleWagesFlag);
  }
}
