/*
 * Builds its image URL list once, in the constructor: the education images in order, then signUrl
 * when it is non-empty. Each row loads one URL into its image view.
 */
package com.ellerel.usinglabor.function.safety.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 班前教育：逐张展示教育图片，签字示例图（signUrl）有值时排在最后。
 */
public class SecureClassAdapter extends MYBaseQuickAdapter<String, BaseViewHolder> {

    private final Context context;

    /**
     * buildList must be static because it runs inside the super(...) argument, before the instance
     * is initialized.
     */
    public SecureClassAdapter(Context context, List<String> eduUrlList, String signUrl) {
        super(R.layout.item_secure_class, buildList(eduUrlList, signUrl));
        this.context = context;
    }

    /**
     * Example: two education URLs plus a signUrl give three rows with the sign image last. A null
     * eduUrlList with an empty signUrl gives an empty list.
     */
    private static List<String> buildList(List<String> eduUrlList, String signUrl) {
        List<String> list = new ArrayList<>();
        if (eduUrlList != null) {
            list.addAll(eduUrlList);
        }
        if (!TextUtils.isEmpty(signUrl)) {
            list.add(signUrl);
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoadUtils.loadImage(context, item, helper.getView(R.id.content_iv));
    }
}
