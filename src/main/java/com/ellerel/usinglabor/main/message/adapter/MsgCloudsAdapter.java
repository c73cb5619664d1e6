/*
 * Lists album messages using the pay-message layout, with its money field hidden. Rows with
 * contentDto show title, content, time and an unread dot, and pass the bean to MessageHelper.read
 * with false. Tapping such a row calls jump, which may open the file details screen, then marks
 * the bean read and rebinds that row. Binding is wrapped so that any exception is printed rather
 * than thrown out of the adapter.
 */
package com.ellerel.usinglabor.main.message.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.clouds.activity.CloudsFilesDetailsActivity;

import java.util.List;

public class MsgCloudsAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {
    public MsgCloudsAdapter(List<MessageDesBean> data) {
        super(R.layout.item_msg_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageDesBean bean) {
        try {
            // Rows without contentDto get their text cleared and no click listener, so a recycled
            // holder shows nothing of the previous bean.
            if (bean.contentDto != null) {
                viewHolder.setVisible(R.id.unread_v, !bean.isRead());
                // setGone with false hides money_tv, which this adapter never fills.
                viewHolder.setText(R.id.title_tv, bean.contentDto.title).setText(R.id.time_tv, bean.getTime()).
                        setText(R.id.content_tv, bean.contentDto.content).setGone(R.id.money_tv, false);
                // The position is read at click time, not bind time, so it follows the row if
                // items above it change.
                viewHolder.itemView.setOnClickListener(v -> jump(viewHolder.getAbsoluteAdapterPosition(), bean));
                MessageHelper.read(bean, false);
            } else {
                viewHolder.setVisible(R.id.unread_v, !bean.isRead());
                viewHolder.setText(R.id.title_tv, "").setText(R.id.time_tv, bean.getTime()).
                        setText(R.id.content_tv, "").setGone(R.id.money_tv, false);
                viewHolder.itemView.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jump(int position, MessageDesBean bean) {
        // Only the clouds-link child type navigates; every other child type just marks the message
        // read.
        switch (bean.childType) {
            case MessageBean.TITLE_CHILD_CLOUDS_LINK:
                // relatedId is a string id, converted with StringUtils.string2Long before it is
                // passed as the file id.
                CloudsFilesDetailsActivity.start(mContext, StringUtils.string2Long(bean.relatedId));
                break;
        }
        // Runs for every child type after any navigation, so the unread dot is cleared on the
        // rebind.
        bean.setRead();
        notifyItemChanged(position);
    }
}
