/*
 * Shows workbench banners as images and opens each banner's destination on tap. convert loads
 * item.pic into img_iv and installs a click listener that requires ProjectHelper.checkVIPValid to
 * pass first. The inner-summary link opens SummaryHomeActivity for the current project. Any other
 * androidUrl opens in WebViewActivity, titled with the banner name.
 */
package com.ellerel.usinglabor.main.workbench.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.bean.newbean.BannerWorkbenchBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.summary.activity.SummaryHomeActivity;

import java.util.List;

public class BannerFunctionAdapter extends MYBaseQuickAdapter<BannerWorkbenchBean, BaseViewHolder> {


    public BannerFunctionAdapter(@Nullable List<BannerWorkbenchBean> data) {
        super(R.layout.item_banner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerWorkbenchBean item) {
        ImageView iv = helper.getView(R.id.img_iv);
        ImageLoadUtils.loadImage(mContext,item.pic,iv);
        helper.itemView.setOnClickListener(v -> {
            if (ProjectHelper.checkVIPValid(mContext)) {
                // A banner without androidUrl does nothing, since a switch on a null String throws
                // NullPointerException.
                if (item.androidUrl == null) return;
                switch (item.androidUrl) {
                    case "app://inner_jump_summary":
                        SummaryHomeActivity.start(mContext, ProjectHelper.getCurPrjId());
                        break;
                    default:
                        WebViewActivity.start(mContext, item.name, item.androidUrl);
                        break;
                }

            }
        });
    }


}
