/*
 * Renders each leave record as a row with avatar, applicant name, time range, reason, creation
 * time and a status icon with a colored label, and opens the detail screen when the row is tapped.
 * The mode given at construction (MODE_WORKER or MODE_LEADER) plays no part in rendering; it is
 * only forwarded to HolidayDetailsActivity.
 */
package com.ellerel.usinglabor.function.holiday.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.HolidayBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.holiday.activity.HolidayDetailsActivity;

import java.util.List;

public class HolidayAdapter extends MYBaseQuickAdapter<HolidayBean, BaseViewHolder> {

  /**
   * 工人界面
   */
  public static final int MODE_WORKER = 151;
  /**
   * 领导界面
   */
  public static final int MODE_LEADER = 152;

  private final int mode;

  public HolidayAdapter(List<HolidayBean> list, int mode) {
    super(R.layout.item_holiday, list);
    this.mode = mode;
  }

  @Override
  protected void convert(BaseViewHolder helper, HolidayBean item) {
    // R.drawable.head_default is passed to the loader as the default image for the avatar.
    ImageLoadUtils.loadCircleImage(mContext, item.avatar, helper.getView(R.id.holiday_head_iv), R.drawable.head_default);
    setStatus(item, helper.getView(R.id.holiday_status_iv), helper.getView(R.id.holiday_status_tv));
    helper.setText(R.id.holiday_name_tv, "申请人：" + item.realName)
        .setText(R.id.holiday_time_tv, item.getTimeStr())
        .setText(R.id.holiday_reason_tv, item.remark)
        .setText(R.id.holiday_create_tv, StringUtils.filterS(item.createTime));
    // The listener is replaced on every bind, so a recycled row always opens the item it currently
    // shows.
    helper.itemView.setOnClickListener(v -> {
      HolidayDetailsActivity.start(mContext, item, mode);
    });
  }

  private void setStatus(HolidayBean item, ImageView iv, TextView tv) {
    // The label text always comes from getStatusStr, and only the icon and the text color depend
    // on auditStatus.
    tv.setText(item.getStatusStr());
    //请假状态:0-待审核 1-请假通过 2-请假驳回
    switch (item.auditStatus) {
      // Pending (0) is the only status drawn in yellow. Passed (1) and rejected (2) share the
      // hometab_n color and differ only in their icon.
      case 0:
        iv.setImageResource(R.drawable.holiday_await);
        tv.setTextColor(ConstantsColor.yellow_color_6);
        break;
      case 1:
        iv.setImageResource(R.drawable.holiday_pass);
        tv.setTextColor(ConstantsColor.hometab_n);
        break;
      case 2:
        iv.setImageResource(R.drawable.holiday_reject);
        tv.setTextColor(ConstantsColor.hometab_n);
        break;
    }
  }
}
