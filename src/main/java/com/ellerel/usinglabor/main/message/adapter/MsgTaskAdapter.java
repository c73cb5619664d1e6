/*
 * Binds task messages into rows and routes clicks by child type. convert sets the content width,
 * the order count block and the jump label for each child type. It hands the chosen label to jump,
 * whose default branch uses it to choose between the rating list and order details. Clicks reach
 * jump only when operateType is 2. Otherwise, and after any jump, read marks the bean read and
 * refreshes the row only if it was unread. MessageHelper.read is called on every bind.
 */
package com.ellerel.usinglabor.main.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.apply.activity.AttendApproveActivity;
import com.ellerel.usinglabor.function.attendance.activity.AttendManageActivity;
import com.ellerel.usinglabor.function.attendance.activity.AttendModifyActivity;
import com.ellerel.usinglabor.function.attendance.activity.WorkerAttendDetailsActivity;
import com.ellerel.usinglabor.function.order.activity.OrderActivity;
import com.ellerel.usinglabor.function.order.activity.OrderDetailsActivity;
import com.ellerel.usinglabor.function.rating.activity.RatingOrderListActivity;

import java.util.List;

/**
 * 消息中心 -- 任务
 * MsgTaskAdapter
 */
public class MsgTaskAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {
    public MsgTaskAdapter(List<MessageDesBean> data) {
        super(R.layout.item_msg_task, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDesBean bean) {
        if (bean.contentDto == null) {
            return;
        }
        // Captured at bind time and used by the click handler, so a later refresh targets the
        // index the row had when it was bound.
        int position = holder.getAbsoluteAdapterPosition();
        // With worker permission, attendance-adjust messages open the apply view; otherwise they
        // open the approve view.
        boolean isBook = UserBean.haveWorkerPermission(bean.contentDto.memberType);
        holder.setText(R.id.title_tv, bean.contentDto.title)
                .setText(R.id.time_tv, bean.getTime())
                .setText(R.id.content_tv, bean.contentDto.content);

        TextView contentTv = holder.getView(R.id.content_tv);
        TextView taskCountTv = holder.getView(R.id.task_count_tv);
        LinearLayout taskCountLl = holder.getView(R.id.task_count_ll);
        TextView jumpTv = holder.getView(R.id.jump_tv);
        ImageView jumpIv = holder.getView(R.id.jump_iv);
        // Stays empty for the class-setting type, which then has no label action in jump.
        String txt = "";
        if (bean.contentDto.param != null) {
            // Without param the count keeps the text of a recycled row; it is shown only for the
            // evaluate child type.
            taskCountTv.setText(bean.contentDto.param.orderCount + "条");
        }
        switch (bean.childType) {
            // Class-setting rows get the wider content and no count, label or arrow.
            case MessageBean.TYPE_CHILD_CLASS_SETTING:
                contentTv.setMaxWidth(ConstantsColor.dp_320);
                taskCountLl.setVisibility(View.GONE);
                jumpTv.setVisibility(View.GONE);
                jumpIv.setVisibility(View.GONE);
                break;
            // Evaluate rows narrow the content to make room for the count and label.
            // rateStatusType 1 gives 去评价 in yellow with the arrow; any other value gives 已评价 in
            // the grey tab colour without the arrow.
            case MessageBean.TYPE_CHILD_EVALUATE://去评价
                contentTv.setMaxWidth(ConstantsColor.dp_200);
                if (bean.rateStatusType == 1) {//待评价
                    txt = "去评价";
                } else {//已评价
                    txt = "已评价";
                }

                taskCountLl.setVisibility(View.VISIBLE);
                jumpTv.setVisibility(View.VISIBLE);
                jumpIv.setVisibility(View.VISIBLE);
                jumpTv.setText(txt);
                jumpTv.setTextColor("已评价".equals(txt) ? ConstantsColor.hometab_n : ConstantsColor.yellow_color_6);
                jumpIv.setVisibility("已评价".equals(txt) ? View.GONE : View.VISIBLE);
                break;
            // Every other type, including the attendance and order types handled by jump, shows 查看
            // with the arrow.
            default:
                contentTv.setMaxWidth(ConstantsColor.dp_320);
                txt = "查看";
                taskCountLl.setVisibility(View.GONE);
                jumpTv.setVisibility(View.VISIBLE);
                jumpIv.setVisibility(View.VISIBLE);
                jumpTv.setText("查看");
                jumpTv.setTextColor(ConstantsColor.yellow_color_6);
                jumpIv.setVisibility(View.VISIBLE);
                break;
        }


        // Copied into an effectively final local so the lambda can capture the label.
        String finalTxt = txt;
        holder.itemView.setOnClickListener(v -> {
            if (bean.contentDto.operateType == 2) {
                jump(position, bean, finalTxt, isBook);
            } else {
                read(bean, position);
            }
        });
        holder.setVisible(R.id.unread_v, !bean.isRead());
        MessageHelper.read(bean, false);
    }

    /**
     * @param position 位置信息
     * @param bean     model
     * @param txt      文字
     * @param isBook   记工管理员or成员
     */
    private void jump(int position, MessageDesBean bean, String txt, boolean isBook) {
        // Attendance and order types open their screens from projectId together with either
        // param.workDay or a date formatted by StringUtils.formatDate from workDay or createTime.
        switch (bean.childType) {
            case MessageBean.TYPE_CHILD_ATTEND_ADJUST://申请补签
                // This branch and the initiative-adjust one read param without a null check, unlike
                // the default branch.
                AttendApproveActivity.start(mContext, bean.contentDto.param.projectSignInRepairApplyId, isBook ? AttendApproveActivity.ENTER_APPLY : AttendApproveActivity.ENTER_APPROVE);
                break;
            case MessageBean.TYPE_CHILD_ATTEND:
                AttendManageActivity.start(mContext, bean.projectId, StringUtils.formatDate(bean.createTime, 8), true);
                break;
            case MessageBean.TYPE_CHILD_ATTEND_INITIATIVE_ADJUST:
                WorkerAttendDetailsActivity.start(mContext, bean.projectId, LoginHelper.getUserID(), LoginHelper.getUserName(), bean.contentDto.param.workDay);
                break;
            case MessageBean.TYPE_CHILD_ATTEND_UNUSUAL_CONFIRM:
                WorkerAttendDetailsActivity.start(mContext, bean.projectId, LoginHelper.getUserID(), LoginHelper.getUserName(), StringUtils.formatDate(bean.workDay, 8));
                break;
            case MessageBean.TYPE_CHILD_ATTEND_UNUSUAL_NOTICE:
                AttendModifyActivity.startConfirm(mContext, bean.projectId, StringUtils.formatDate(bean.workDay, 8));
                break;
            case MessageBean.TYPE_CHILD_ORDER_THINING:
                OrderActivity.start(mContext);
                break;
            // Reached by class setting, evaluate and any unlisted type, and only acts when param
            // is present. 去评价 opens the project's rating list, 查看 opens order details with
            // param.orderId, and 已评价 or an empty label opens nothing.
            default:
                if (bean.contentDto.param != null) {
                    if ("去评价".equals(txt)) {
                        RatingOrderListActivity.start(mContext, bean.projectId);
                    } else if ("查看".equals(txt)) {
                        OrderDetailsActivity.start(mContext, bean.contentDto.param.orderId, false, true);
                    }
                }
                break;
        }
        // Runs after every branch, including those that open nothing.
        read(bean, position);
    }

    /**
     * Refreshes only when the flag actually changes, so clicking an already read row causes no
     * rebind.
     */
    private void read(MessageDesBean bean, int position) {
        if (bean.isUnread()) {
            bean.setRead();
            notifyItemChanged(position);
        }
    }
}
