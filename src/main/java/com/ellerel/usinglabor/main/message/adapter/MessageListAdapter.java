/*
 * Shows one row per message category, built from the list passed to the constructor and a single
 * layout. Each row has a local icon, a red-point badge set to unreadCount, and title, content and
 * time text taken from the MessageBean getters.
 */
package com.ellerel.usinglabor.main.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.MessageBean;
import com.ellerel.usinglabor.common.ui.MYRedPoint;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class MessageListAdapter extends MYBaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageListAdapter(List<MessageBean> data) {
        super(R.layout.item_message_type, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageBean bean) {
        ImageView imageView = viewHolder.getView(R.id.head_iv);
        ImageView head2 = viewHolder.getView(R.id.head2_iv);
        // Because the url passed here is empty, setHead always takes its first branch and shows
        // the icon resource.
        setHead(imageView, head2, bean.getIcon(), "");
        MYRedPoint redPoint = viewHolder.getView(R.id.redpoint);
        int unread = bean.unreadCount;
        // The badge is given the raw count. How zero or large values are drawn is up to
        // MYRedPoint.
        redPoint.setTotal(unread);
        viewHolder.setText(R.id.title_tv, bean.getTitle()).setText(R.id.content_tv, bean.getContent()).
                setText(R.id.time_tv, bean.getTime());
    }

    /**
     * Chooses between two image views. A url that is empty or does not begin with "http" shows
     * iconRes in iv and hides iv2. Otherwise iv2 loads the url as an avatar and iv is hidden.
     * INVISIBLE rather than GONE keeps the hidden view's space in the layout.
     */
    private void setHead(ImageView iv, ImageView iv2, int iconRes, String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            iv.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv.setImageResource(iconRes);
        } else {
            iv.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadHead(mContext, url, iv2);
        }
    }
}
