/*
 * Binds banner slides. A row with a nonzero local drawable id in picLocalDIY shows that drawable;
 * otherwise the remote pic URL is loaded, and tapping the row opens a web page titled with the
 * banner's name at its url.
 */
package com.ellerel.usinglabor.project.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.HomeBannerBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

import java.util.List;

public class BannerADAdapter extends MYBaseQuickAdapter<HomeBannerBean, BaseViewHolder> {

    public BannerADAdapter(List<HomeBannerBean> data) {
        super(R.layout.item_banner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBannerBean item) {
        // Zero means there is no bundled image, and only remote banners get a click handler.
        if (item.picLocalDIY != 0) {
            helper.setImageResource(R.id.img_iv, item.picLocalDIY);
        } else {
            ImageView icIV = helper.getView(R.id.img_iv);
            ImageLoadUtils.loadImage(mContext, item.pic, icIV);
            helper.itemView.setOnClickListener(v -> {
                WebViewActivity.start(mContext, item.name, item.url);
            });
        }
    }
}
