/*
 * Binds loan messages using the contract row layout: an avatar opening the sender's profile,
 * title, time, content, unread dot, and the result text in status_tv. A fixed view label and arrow
 * appear only for non-worker members on operateType 2 rows. Tapping one of those goes through jump
 * to LoanActivity, while tapping any other row only marks the message read. Each bound row's bean
 * is passed to MessageHelper.read with false, and rows without contentDto are left as they are.
 */
package com.ellerel.usinglabor.main.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.loan.activity.LoanActivity;

import java.util.List;

public class MsgLoanAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {
    public MsgLoanAdapter(List<MessageDesBean> data) {
        super(R.layout.item_msg_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageDesBean bean) {
        // Taken at bind time and captured by both click listeners for the refresh after reading.
        int position = viewHolder.getAbsoluteAdapterPosition();
        if (bean.contentDto != null) {
            boolean isWorker = UserBean.haveWorkerPermission(bean.contentDto.memberType);
            viewHolder.setText(R.id.status_tv, bean.contentDto.result);
            TextView jumpTv = viewHolder.getView(R.id.jump_tv);
            ImageView jumpIv = viewHolder.getView(R.id.jump_iv);
            jumpTv.setText("立即查看");
            // Worker permission comes from memberType through UserBean.haveWorkerPermission, and
            // workers never get the jump. For example, a non-worker on an operateType 1 row sees
            // no label, and a tap only marks the message read.
            if (!isWorker && bean.contentDto.operateType == 2) {
                jumpTv.setVisibility(View.VISIBLE);
                jumpIv.setVisibility(View.VISIBLE);
                viewHolder.itemView.setOnClickListener(view -> jump(position, bean, isWorker));
            } else {
                jumpTv.setVisibility(View.GONE);
                jumpIv.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(view -> {
                    read(bean, position);
                });
            }
            ImageView headIv = viewHolder.getView(R.id.head_iv);
            TextView nameTv = viewHolder.getView(R.id.name_tv);
            TextView timeTv = viewHolder.getView(R.id.time_tv);
            TextView contentTv = viewHolder.getView(R.id.content_tv);
            ImageLoadUtils.loadHead(mContext, bean.contentDto.avatar, headIv);
            headIv.setOnClickListener(view -> {
                UserInfoActivity.start(mContext, bean.senderId);
            });
            nameTv.setText(bean.contentDto.title);
            timeTv.setText(bean.getTime());
            contentTv.setText(bean.contentDto.content);

            viewHolder.setVisible(R.id.unread_v, !bean.isRead());
            MessageHelper.read(bean, false);
        }
    }

    /**
     * param supplies projectMemberBorrowId. Without param nothing opens, but the message is still
     * marked read and the row rebound.
     */
    private void jump(int position, MessageDesBean bean, boolean isWorker) {
        if (bean.contentDto.param != null) {
            LoanActivity.start(mContext, bean.contentDto.param.projectMemberBorrowId);
        }
        read(bean, position);
    }

    /**
     * setRead changes only the bean. notifyItemChanged makes convert rebuild the unread dot for
     * that position.
     */
    private void read(MessageDesBean bean, int position) {
        bean.setRead();
        notifyItemChanged(position);
    }
}
