/*
 * Lists Calendar values as month labels and highlights one selected position. A caller changes the
 * selection with setSelectPosition and must then refresh the adapter, because convert reads the
 * position only when a row is bound again.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;

import java.util.Calendar;

public class MonthAdapter extends BaseQuickAdapter<Calendar,BaseViewHolder> {
    private int mSelectPosition = 0;

    public MonthAdapter() {
        super(R.layout.item_month_punch_report);
    }

    public void setSelectPosition(int position){
        this.mSelectPosition = position;
    }

    public int getSelectPosition(){
        return mSelectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Calendar item) {
        // Calendar.MONTH counts from zero, so March (2) is shown as 3月.
        helper.setText(R.id.tvMonth,item.get(Calendar.MONTH)+1+"月");
        // The row's position comes from indexOf, so Calendars that compare equal all take the
        // highlight of the first match.
        if (mSelectPosition == mData.indexOf(item)){
            helper.setBackgroundRes(R.id.tvMonth,R.drawable.item_category_selected);
            helper.setTextColor(R.id.tvMonth,mContext.getResources().getColor(R.color.yellow_color_2));
        }else {
            helper.setBackgroundRes(R.id.tvMonth,R.drawable.item_category_default);
            helper.setTextColor(R.id.tvMonth,mContext.getResources().getColor(R.color.idcard_color));
        }
    }
}
