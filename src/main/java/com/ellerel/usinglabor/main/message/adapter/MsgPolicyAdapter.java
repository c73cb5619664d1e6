/*
 * Binds insurance messages into task-style rows with a jump label and arrow. A click either opens
 * a policy screen or retries the policy. convert decides from operateType whether the row acts as
 * a link: value 2 sends clicks through jump, and any other value only marks the bean read.
 * policySuccess picks both the label text and the jump branch. read ends both paths by flipping
 * the bean's flag and refreshing the row.
 */
package com.ellerel.usinglabor.main.message.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.api.helper.PolicyHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyOrderBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.policy.activity.PolicyDetailsOrderActivity;
import com.ellerel.usinglabor.function.policy.activity.PolicyVersionPrjDetailsActivity;

import java.util.List;

/**
 * 消息中心 -- 保险
 * MsgPolicyAdapter
 */
public class MsgPolicyAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {
    public MsgPolicyAdapter(List<MessageDesBean> data) {
        super(R.layout.item_msg_task, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDesBean bean) {
        // Taken at bind time and captured by the click handler, so the later refresh hits the
        // index the row had when it was bound.
        int position = holder.getAbsoluteAdapterPosition();
        if (bean.contentDto == null) {
            return;
        }
        // Drives both the visibility of the jump label and arrow and the click route below.
        boolean visible = bean.contentDto.operateType == 2;

        holder.setText(R.id.title_tv, bean.contentDto.title)
                .setText(R.id.time_tv, bean.getTime())
                .setText(R.id.content_tv, bean.contentDto.content)
                .setGone(R.id.task_count_ll, false)
                .setText(R.id.jump_tv, policySuccess(bean.childType) ? "查看详情" : "立即投保")
                .setImageResource(R.id.jump_iv, R.drawable.arrows2_right_yellow)
                .setGone(R.id.jump_tv, visible)
                .setGone(R.id.jump_iv, visible);

        holder.itemView.setOnClickListener(v -> {
            if (visible) {
                jump(position, bean);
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
     */
    private void jump(int position, MessageDesBean bean) {
        //保险成功跳详情，否则重新投保
        if (policySuccess(bean.childType)) {
            // Without worker permission, the order detail is fetched first to supply the org,
            // project, plan and a formatted effect start date to the project version screen. A
            // failed fetch shows its message.
            if (!UserBean.haveWorkerPermission(bean.contentDto.memberType)) {
                PolicyHelper.policyOrderDetail(mContext, bean.relatedId, (success, msg, o) -> {
                    if (success) {
                        PolicyVersionPrjDetailsActivity.start(mContext,
                                o.orgId,
                                o.projectId,
                                o.projectName,
                                o.productPlanId,
                                StringUtils.formatDate(o.effectStartTime, 8));
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                });
            } else {
                // Members with worker permission go straight to the order detail, using relatedId.
                PolicyDetailsOrderActivity.start(mContext, bean.relatedId);
            }
        } else {
            // Any non-success child type retries with the sender and project ids; the callback
            // toasts the message whether or not the retry succeeded.
            PolicyOrderBean.retryPolitry(mContext,
                    bean.senderId, bean.projectId,
                    (success, code, msg) -> ToastUtil.shortToast(msg));
        }
        // Runs right after the request starts, so the row is marked read before any callback
        // returns.
        read(bean, position);
    }

    /**
     * @param bean     model
     * @param position 位置信息
     */
    private void read(MessageDesBean bean, int position) {
        bean.setRead();
        notifyItemChanged(position);
    }

    /**
     * 保险成功
     */
    private boolean policySuccess(int childType) {
        // Only the policy-success child type counts as a successful policy; every other type shows
        // the retry action.
        return childType == MessageBean.TITLE_CHILD_POLICY_SUCCESS;
    }
}
