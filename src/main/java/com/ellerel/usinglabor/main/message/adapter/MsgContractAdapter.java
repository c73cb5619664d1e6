/*
 * Binds contract messages: avatar, title, time, content, unread dot, and a jump label whose text
 * depends on the member's worker permission and on the contract status in param. Tapping an
 * operateType 2 row goes through jump, which opens contract signing for workers or contract
 * creation for others, but only while the label still contains the action prefix. Tapping any
 * other row only marks the message read. Each bound row's bean is passed to MessageHelper.read
 * with false, and rows without contentDto are left as they are.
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
import com.ellerel.usinglabor.function.contract.activity.ContractCreateActivity;
import com.ellerel.usinglabor.project.activity.ProjectCheckActivity;

import java.util.List;

public class MsgContractAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {
    public MsgContractAdapter(List<MessageDesBean> data) {
        super(R.layout.item_msg_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageDesBean bean) {
        // Taken at bind time and captured by the click listeners below, which use it to refresh
        // the row after marking it read.
        int position = viewHolder.getAbsoluteAdapterPosition();
        if (bean.contentDto != null) {
            boolean isWorker = UserBean.haveWorkerPermission(bean.contentDto.memberType);
            TextView jumpTv = viewHolder.getView(R.id.jump_tv);
            // Default label, kept as-is when param is missing.
            jumpTv.setText(isWorker ? "前往签署" : "前往创建");
            ImageView jumpIv = viewHolder.getView(R.id.jump_iv);
            if (bean.contentDto.operateType == 2) {
                jumpTv.setVisibility(View.VISIBLE);
                jumpIv.setVisibility(View.VISIBLE);
                if (bean.contentDto.param != null) {
                    int status = bean.contentDto.param.contractStatus;
                    if (isWorker) {
                        // For workers, status 2 and 3 get fixed result labels and any other status
                        // keeps the signing action. For example, status 2 shows "已签署".
                        jumpTv.setText(status == 2 ? "已签署" : status == 3 ? "已拒绝" : "前往签署");
                    } else {
                        // For a non-worker, status 1 shows "已创建", which has no action prefix, so a
                        // tap does nothing. Status 3 goes back to "前往创建", so creation can be
                        // opened again.
                        jumpTv.setText(status == 2 ? "已签署" : status == 3 ? "前往创建" : status == 1 ? "已创建" : "前往创建");
                    }
                }
                // only labels that still start with "前往" lead anywhere
                viewHolder.itemView.setOnClickListener(view -> jump(position, bean, isWorker, jumpTv.getText().toString().contains("前往")));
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
            // Tapping the avatar opens the sender's profile, independently of the row click.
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
     * Returns at once when enable is false. A worker also needs param for the contractId: without
     * it nothing opens, but the message is still marked read. A non-worker opens
     * ContractCreateActivity with the project id, 0L, the sender and message ids, and true.
     */
    private void jump(int position, MessageDesBean bean, boolean isWorker, boolean enable) {
        if (!enable) return;
        if (isWorker) {
            if (bean.contentDto.param != null) {
                ProjectCheckActivity.signContract(mContext, bean.projectId, bean.contentDto.param.contractId);
            }
        } else {
            ContractCreateActivity.start(mContext, bean.projectId, 0L, bean.senderId, bean.messageId, true);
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
