/*
 * Binds friend-request messages: an avatar that opens the sender's profile, title, content, time,
 * and an add_ll action block driven by operateType. Types 1 and 2 hide the block and pass the bean
 * to MessageHelper.read with false. Type 3 shows the block, and operate either offers reject and
 * agree buttons or shows the stored result. A button tap goes to disposeAddFriend, which refuses
 * overdue messages and otherwise confirms through MessageHelper.messageConfirm. On success it
 * rewrites the bean's result so the rebind shows it.
 */
package com.ellerel.usinglabor.main.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class MsgFriendsAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {

    public MsgFriendsAdapter(List<MessageDesBean> data) {
        super(R.layout.item_msg_friends, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageDesBean bean) {
        if (bean.contentDto != null) {
            ImageView view = viewHolder.getView(R.id.head_iv);
            ImageLoadUtils.loadHead(mContext, bean.contentDto.avatar, view);
            view.setOnClickListener(v -> UserInfoActivity.start(mContext, bean.senderId));
            viewHolder.setText(R.id.nickname_tv, bean.contentDto.title).setText(R.id.content_tv,
                    bean.contentDto.content).setText(R.id.time_tv, bean.getTime());
            // Any operateType other than 1, 2 or 3 leaves add_ll as the holder last had it and
            // skips MessageHelper.read.
            switch (bean.contentDto.operateType) {
                case 1:
                    viewHolder.getView(R.id.add_ll).setVisibility(View.GONE);
                    MessageHelper.read(bean, false);
                    break;
                case 2:
                    viewHolder.getView(R.id.add_ll).setVisibility(View.GONE);
                    MessageHelper.read(bean, false);
                    break;
                case 3:
                    viewHolder.getView(R.id.add_ll).setVisibility(View.VISIBLE);
                    operate(viewHolder, bean);
                    break;
            }
        }
    }

    /**
     * An empty result means no answer is recorded yet, so both buttons are shown: reject sends
     * status 2 and agree sends status 1. Otherwise the result text replaces the buttons.
     */
    private void operate(BaseViewHolder viewHolder, MessageDesBean bean) {
        TextView reject = viewHolder.getView(R.id.reject_tv);
        TextView agree = viewHolder.getView(R.id.agree_tv);
        TextView operate = viewHolder.getView(R.id.operate_tv);
        if (TextUtils.isEmpty(bean.contentDto.result)) {
            reject.setVisibility(View.VISIBLE);
            agree.setVisibility(View.VISIBLE);
            reject.setOnClickListener(v -> disposeAddFriend(viewHolder, bean, 2));
            agree.setOnClickListener(v -> disposeAddFriend(viewHolder, bean, 1));
            operate.setVisibility(View.GONE);
        } else {
            reject.setVisibility(View.GONE);
            agree.setVisibility(View.GONE);
            operate.setVisibility(View.VISIBLE);
            operate.setText(bean.contentDto.result);
        }
    }

    private void disposeAddFriend(BaseViewHolder viewHolder, MessageDesBean bean, int status) {
        // The bean decides expiry from the argument 30L. An overdue message only shows a toast and
        // sends nothing.
        if (bean.overdue(30L)) {
            ToastUtil.shortToast("消息已过期");
            return;
        }
        // The callback shows the returned message whatever the outcome. Only on success is status
        // set to 1 and result set to the agreed or refused label. The next bind of this row then
        // takes operate's else branch and shows the result instead of the buttons.
        MessageHelper.messageConfirm(mContext, bean.messageId, status, (success, code, message) -> {
            ToastUtil.shortToast(message);
            if (success) {
                bean.status = 1;
                bean.contentDto.result = (status == 1 ? "已同意" : "已拒绝");
                // The position is read when the callback arrives, so it still points at this row
                // if the list changed while the request was running.
                notifyItemChanged(viewHolder.getAdapterPosition());
            }
        });
    }
}
