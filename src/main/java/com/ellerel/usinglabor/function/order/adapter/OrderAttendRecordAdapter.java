/*
 * Renders each sign-in entry of one day as the person's real name and a "start-end" line, with
 * both times formatted by StringUtils.formatTime in the same mode 4.
 */
package com.ellerel.usinglabor.function.order.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

/**
 * 功能描述：工单详情 签到记录明细
 */
public class OrderAttendRecordAdapter extends MYBaseQuickAdapter<OrderBean.SignInRecordBean, BaseViewHolder> {

    /**
     * This list is what the adapter displays; OrderAttendAdapter passes in each day's
     * signInRecordList.
     */
    public OrderAttendRecordAdapter(List<OrderBean.SignInRecordBean> list) {
        super(R.layout.item_order_record, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.SignInRecordBean item) {
        helper
                .setText(R.id.name_tv, item.realName)
                .setText(R.id.item_tv, StringUtils.formatTime(item.startTime, 4) + "-" + StringUtils.formatTime(item.endTime, 4));
    }


}
