/*
 * Binds project messages into rows with the sender's avatar, title, time and content, and routes
 * clicks by child type. convert hides the jump label and arrow on every row and computes whether
 * memberType has worker permission. On a row click, operateType 2 calls jump with that flag, and
 * read then always marks the bean read and refreshes the row. MessageHelper.read is called on
 * every bind.
 */
package com.ellerel.usinglabor.main.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.api.helper.RatingHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.cost.activity.BillDetailsActivity;
import com.ellerel.usinglabor.function.holiday.activity.HolidayDetailsActivity;
import com.ellerel.usinglabor.function.holiday.adapter.HolidayAdapter;
import com.ellerel.usinglabor.function.member.activity.WorkerManageActivity;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.function.rating.activity.RatingUserActivity;
import com.ellerel.usinglabor.function.site.activity.SiteActivity;

import java.util.List;

/**
 * 消息中心 -- 项目
 * MsgProjectAdapter
 */
public class MsgProjectAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {

    public MsgProjectAdapter(List<MessageDesBean> data) {
        super(R.layout.item_msg_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDesBean bean) {
        if (bean.contentDto == null) {
            return;
        }
        // Passed to jump as isBookMgr, where it decides which holiday mode or location screen
        // opens.
        boolean isBook = UserBean.haveWorkerPermission(bean.contentDto.memberType);
        ImageView avatarIv = holder.getView(R.id.head_iv);
        TextView nameTv = holder.getView(R.id.name_tv);
        TextView timeTv = holder.getView(R.id.time_tv);
        TextView contentTv = holder.getView(R.id.content_tv);
        TextView jumpTv = holder.getView(R.id.jump_tv);
        ImageView jumpIv = holder.getView(R.id.jump_iv);

        ImageLoadUtils.loadHead(mContext, bean.contentDto.avatar, avatarIv);
        // A sender id of 0 gets no avatar click handler.
        if (bean.senderId != 0) {
            avatarIv.setOnClickListener(v -> UserInfoActivity.start(mContext, bean.senderId));
        }
        nameTv.setText(bean.contentDto.title);
        timeTv.setText(bean.getTime());
        contentTv.setText(bean.contentDto.content);
        // Both are hidden for every child type in this list.
        jumpTv.setVisibility(View.GONE);
        jumpIv.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(v -> {
            if (bean.contentDto.operateType == 2) {
                jump(holder.getAbsoluteAdapterPosition(), isBook, bean);
            }
            // Runs on every click, whether or not operateType allowed a jump, and reads the
            // position at click time.
            read(bean, holder.getAbsoluteAdapterPosition());
        });

        holder.setVisible(R.id.unread_v, !bean.isRead());
        MessageHelper.read(bean, false);
    }

    /**
     * @param position   位置信息
     * @param isBookMgr  记工管理员or成员
     * @param bean       model
     */
    private void jump(int position, boolean isBookMgr, MessageDesBean bean) {
        // Child types without a case open nothing; the caller still marks the row read.
        switch (bean.childType) {
            case MessageBean.TYPE_CHILD_HOLIDAY:
                if (bean.contentDto != null && bean.contentDto.param != null) {
                    // With worker permission the holiday screen opens in MODE_WORKER, otherwise in
                    // MODE_LEADER; the leave id comes from param.
                    HolidayDetailsActivity.start(mContext, bean.contentDto.param.leaveId, isBookMgr ? HolidayAdapter.MODE_WORKER : HolidayAdapter.MODE_LEADER);
                }
                break;
            case MessageBean.TYPE_CHILD_LEAVE_LOACL:
                if (bean.contentDto != null && bean.contentDto.param != null) {
                    // Out-of-fence messages open the map for the fence user when the member has
                    // worker permission, and the site screen otherwise. Both are skipped when
                    // param is missing.
                    if (isBookMgr) {
                        MapActivty.start(mContext, bean.projectId, bean.contentDto.param.outFenceUserId, bean.projectName);
                    } else {
                        SiteActivity.start(mContext, bean.projectId, bean.contentDto.param.outFenceUserId);
                    }
                }
                break;
            case MessageBean.TYPE_CHILD_TRANSFER_CEO:
                WorkerManageActivity.start(mContext, bean.projectId, bean.projectName, true);
                break;
            case MessageBean.TYPE_CHILD_LEAVE_JOB:
                // First asks whether the sender was already rated in this project. A non-null
                // result blocks with a toast, null opens the rating screen with the sender's name
                // and avatar, and a failed request shows its message.
                RatingHelper.rateUserDetail(mContext, bean.senderId, bean.projectId, (success, msg, bean1) -> {
                    if (success) {
                        if (bean1 != null) {
                            ToastUtil.shortToast("您已评价，不可操作");
                        } else {
                            RatingUserActivity.start(mContext, bean.senderId, bean.contentDto.realName, bean.contentDto.avatar, bean.projectId, bean.projectName);
                        }
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                });
                break;
            case MessageBean.TYPE_CHILD_BILL_AUDIT://账单
                // relatedId is parsed to a long for the bill detail screen.
                BillDetailsActivity.start(mContext, Long.parseLong(bean.relatedId), false);
                break;
        }
    }

    /**
     * @param bean     model
     * @param position 位置信息
     */
    private void read(MessageDesBean bean, int position) {
        bean.setRead();
        notifyItemChanged(position);
    }
}
