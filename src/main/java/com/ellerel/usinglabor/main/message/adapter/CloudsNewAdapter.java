/*
 * Binds album-notice messages into rows showing the sender avatar, a fixed name label, the time,
 * "title：content" text and an unread dot taken from isRead. Tapping a row whose contentDto has
 * operateType 2 opens CloudStorageActivity for the bean's project and rectification id. Every tap
 * then marks the bean read and rebinds that row, so the dot disappears. Each bind also passes the
 * bean to MessageHelper.read with false.
 */
package com.ellerel.usinglabor.main.message.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.clouds.activity.CloudStorageActivity;

public class CloudsNewAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {
    public CloudsNewAdapter() {
        super(R.layout.item_msg_clouds_new);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageDesBean bean) {
        ImageView view = viewHolder.getView(R.id.head_iv);
        // Without contentDto the avatar loader gets null and the content text is cleared.
        ImageLoadUtils.loadHead(mContext, bean.contentDto == null ? null : bean.contentDto.avatar, view);
        viewHolder.setText(R.id.name_tv, "项目相册通知");
        viewHolder.setText(R.id.time_tv, bean.getTime());
        viewHolder.setText(R.id.content_tv, bean.contentDto == null ? "" : bean.contentDto.title + "："+ bean.contentDto.content);
        // The cast needs mContext to be an Activity. When operateType is 2, param must be present,
        // because rectificationId is read from it.
        viewHolder.itemView.setOnClickListener(view1 -> {
            if (bean.contentDto != null && bean.contentDto.operateType == 2)
            CloudStorageActivity.start((Activity) mContext, bean.projectId, bean.contentDto.param.rectificationId);
            // The position is taken when the tap happens, so it matches the row's current place in
            // the list.
            read(bean, viewHolder.getAbsoluteAdapterPosition());
        });
        viewHolder.setVisible(R.id.unread_v, !bean.isRead());
        MessageHelper.read(bean, false);
    }

    /**
     * setRead changes only the bean. notifyItemChanged makes convert run again, so unread_v is
     * rebuilt from the new read state.
     */
    private void read(MessageDesBean bean, int position) {
        bean.setRead();
        notifyItemChanged(position);
    }
}
