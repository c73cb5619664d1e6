/*
 * Shows advertising side buttons, each as an image loaded from the button's icon. Tapping the
 * image hands the context to the button's own click, and a close icon, shown only for closeable
 * buttons, removes the row. After removing it, the close icon posts the button's id on the event
 * bus so other parts of the app can react.
 */
package com.ellerel.usinglabor.main;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.AdBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class SideBarAdapter extends MYBaseQuickAdapter<AdBean.SideButton, BaseViewHolder> {

    public SideBarAdapter(List<AdBean.SideButton> data) {
        super(R.layout.mode_ad_side, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdBean.SideButton item) {
        ImageView imgView = helper.getView(R.id.ad_iv);
        ImageLoadUtils.loadImage(mContext, item.icon, imgView);
        // The lambda captures this bind's item, so each rebind replaces the listener with one for
        // the current button.
        imgView.setOnClickListener(v -> item.click(mContext));

        ImageView closeIv = helper.getView(R.id.close_iv);
        // INVISIBLE rather than GONE keeps the close icon's space, so rows line up whether or not
        // they can be closed.
        closeIv.setVisibility(item.closeable ? View.VISIBLE : View.INVISIBLE);
        closeIv.setOnClickListener(v -> {
            // The position is read at tap time, not bind time, so after earlier rows are removed
            // the right row is still deleted.
            deleteItem(helper.getAbsoluteAdapterPosition());
            //关闭后，广播被关闭的侧边按钮id
            EventBusUtils.post(new EventMessage<>(EventMessage.DELETE_AD_SIDEBUTTON_EVENT, item.id));
        });
    }
}
