/*
 * Binds project-join messages into the worker-management row layout: an avatar linking to the
 * sender's profile, real name, time, content, unread dot, and a blacklist badge when blackCount is
 * above zero. operateType picks the bottom area. Type 1 shows only a result or role/salary text
 * and passes the bean to MessageHelper.read with false. Type 3 shows actions through operate, and
 * type 2 changes nothing there. Actions go to disposeAddProject, which checks login authority and
 * expiry. It then either opens JoinApplyActivity for childType 0 or confirms through
 * MessageHelper.messageConfirm and rewrites the result on success.
 */
package com.ellerel.usinglabor.main.message.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.apply.activity.JoinApplyActivity;
import com.ellerel.usinglabor.function.blacklist.activity.BlacklistRecordActivity;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class MsgJoinPrjAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {
    private final Activity activity;

    public MsgJoinPrjAdapter(Activity activity, List<MessageDesBean> data) {
        super(R.layout.item_workers_manage, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageDesBean bean) {
        // The role/salary row and both result labels are reset before any branch. A recycled
        // holder therefore starts with them hidden, and each branch only turns on what it needs.
        viewHolder.setGone(R.id.ll_role_salary, false);
        TextView operate = viewHolder.getView(R.id.operate_tv);
        TextView operateManager = viewHolder.getView(R.id.operate_tv_manager);
        operate.setVisibility(View.GONE);
        operateManager.setVisibility(View.GONE);
        if (bean.contentDto != null) {
            ImageView view = viewHolder.getView(R.id.head_iv);
            ImageLoadUtils.loadHead(mContext, bean.contentDto.avatar, view);
            view.setOnClickListener(v -> UserInfoActivity.start(mContext, bean.senderId));
            // The blacklist badge's click listener is attached on every bind, whether or not the
            // badge is visible.
            viewHolder.setText(R.id.name_tv, bean.contentDto.realName).
                    setText(R.id.time_tv, bean.getTime()).
                    setText(R.id.content_tv, bean.contentDto.content).
                    setVisible(R.id.blacklist_ll, bean.contentDto.blackCount > 0).
                    setOnClickListener(R.id.blacklist_ll, v -> BlacklistRecordActivity.start(mContext, bean.senderId)).
                    setVisible(R.id.unread_v, !bean.isRead());
            switch (bean.contentDto.operateType) {
                case 1:
                    viewHolder.getView(R.id.operate_ll).setVisibility(View.GONE);
                    MessageHelper.read(bean, false);
                    // For joinType 2 the result label stays hidden. Role and salary are filled in
                    // only when the content ends with "成功".
                    if (bean.contentDto.joinType == 2) {
                        operate.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(bean.contentDto.content) && bean.contentDto.content.endsWith("成功")) {
                            viewHolder.setGone(R.id.ll_role_salary, true);
                            setSalaryRole(viewHolder, bean);
                        }
                    } else {
                        // Other join types show the result text when there is one.
                        if (!TextUtils.isEmpty(bean.contentDto.result)) {
                            operate.setVisibility(View.VISIBLE);
                            operate.setText(bean.contentDto.result);
                        } else {
                            operate.setVisibility(View.GONE);
                        }
                    }
                    break;
                // operateType 2 leaves operate_ll and the row listener as the holder last had
                // them.
                case 2:
                    break;
                case 3:
                    viewHolder.getView(R.id.operate_ll).setVisibility(View.VISIBLE);
                    operate(viewHolder, bean);
                    break;
            }
        }
        // Runs last, so it decides the role/salary row for every bean: the row is shown only when
        // childType is 0, whatever the branches above set.
        viewHolder.setGone(R.id.ll_role_salary, bean.childType == 0);
    }

    /**
     * A wageAmount of 0 gives the tentative wage text. Any other value is printed per day, e.g.
     * 300 becomes "工资：300/天".
     */
    private void setSalaryRole(BaseViewHolder viewHolder, MessageDesBean bean) {
        viewHolder.setText(R.id.tv_role, "职位：" + bean.contentDto.roleName);
        if (bean.contentDto.wageAmount == 0) {
            viewHolder.setText(R.id.tv_salary, "工资：暂定");
        } else {
            viewHolder.setText(R.id.tv_salary, "工资：" + bean.contentDto.wageAmount + "/天");
        }
    }

    private void operate(BaseViewHolder viewHolder, MessageDesBean bean) {
        // Replaces any earlier row listener with an empty one, so tapping the row body does
        // nothing while actions are shown.
        viewHolder.itemView.setOnClickListener(v -> {

        });
        TextView reject = viewHolder.getView(R.id.reject_tv);
        TextView agree = viewHolder.getView(R.id.agree_tv);
        TextView operate = viewHolder.getView(R.id.operate_tv);
        TextView operateManager = viewHolder.getView(R.id.operate_tv_manager);
        // An empty result means no decision is recorded. Agree is always shown and sends status 1;
        // reject sends status 2.
        if (TextUtils.isEmpty(bean.contentDto.result)) {
            reject.setOnClickListener(v -> disposeAddProject(viewHolder, bean, 2));
            agree.setOnClickListener(v -> disposeAddProject(viewHolder, bean, 1));
            agree.setVisibility(View.VISIBLE);
            // joinType 2 relabels agree as a details button and makes reject invisible and
            // unclickable, keeping its space. Tapping agree still calls disposeAddProject with
            // status 1.
            if (bean.contentDto.joinType == 2) {
                agree.setText("查看详情");
                reject.setVisibility(View.INVISIBLE);
                reject.setClickable(false);
            } else {
                agree.setText("同意");
                viewHolder.setGone(R.id.ll_role_salary, true);
                reject.setVisibility(View.VISIBLE);
                reject.setClickable(true);
                setSalaryRole(viewHolder, bean);
            }
            operateManager.setVisibility(View.GONE);
            operate.setVisibility(View.GONE);
        } else {
            reject.setVisibility(View.GONE);
            agree.setVisibility(View.GONE);

            // Once a result is recorded, both buttons are hidden. For joinType 2 the result goes
            // in the manager label, plus role and salary when the content ends with "成功". Other
            // join types use the plain label.
            if (bean.contentDto.joinType == 2) {
                operateManager.setVisibility(View.VISIBLE);
                operateManager.setText(bean.contentDto.result);
                if (!TextUtils.isEmpty(bean.contentDto.content) && bean.contentDto.content.endsWith("成功")) {
                    viewHolder.setGone(R.id.ll_role_salary, true);
                    setSalaryRole(viewHolder, bean);
                }
            } else {
                operateManager.setVisibility(View.GONE);
                operate.setVisibility(View.VISIBLE);
                operate.setText(bean.contentDto.result);
            }
        }
    }

    private void disposeAddProject(BaseViewHolder viewHolder, MessageDesBean bean, int status) {
        // Stops here without further action whenever LoginHelper.checkAuth returns false.
        if (!LoginHelper.checkAuth(mContext, true, "")) return;
        // Expiry is judged by the bean from 3000L, a different argument from the 30L the friend
        // adapter passes.
        if (bean.overdue(3000L)) {
            ToastUtil.shortToast("消息已过期");
            return;
        }
        // childType 0 messages are handed, whole, to JoinApplyActivity whichever button was
        // tapped, and are not confirmed here.
        if (bean.childType == 0) {
            JoinApplyActivity.start(mContext, bean);
            return;
        }
        // On success the bean gets status 1 and an agreed or refused result. The rebind then takes
        // operate's result branch and hides the buttons.
        MessageHelper.messageConfirm(mContext, bean.messageId, status, (success, code, message) -> {
            ToastUtil.shortToast(message);
            if (success) {
                bean.status = 1;
                bean.contentDto.result = (status == 1 ? "已同意" : "已拒绝");
                notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        });
    }

    /**
     * Needs contentDto to be non-null, since memberType is read from it.
     */
    private boolean isWorker(MessageDesBean bean) {
        return UserBean.haveWorkerPermission(bean.contentDto.memberType);
    }
}
