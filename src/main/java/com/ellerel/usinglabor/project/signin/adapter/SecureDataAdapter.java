/*
 * Shows image strings in item_secure_class rows, loading each into content_iv either from the
 * network or from a local file, depending on its prefix.
 */
package com.ellerel.usinglabor.project.signin.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

/**
 * 班前教育资料 / 电子印章 图片：已上传的为 http 地址，新选的为本地路径。
 */
public class SecureDataAdapter extends MYBaseQuickAdapter<String, BaseViewHolder> {

    public SecureDataAdapter(List<String> data) {
        super(R.layout.item_secure_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.content_iv);
        // Only a string starting with "http" goes to loadImage; anything else, including null, is
        // handed to loadFile.
        if (item != null && item.startsWith("http")) {
            ImageLoadUtils.loadImage(mContext, item, imageView);
        } else {
            ImageLoadUtils.loadFile(mContext, item, imageView);
        }
    }
}
