/*
 * Binds each AnnexBean's prebuilt spannable into the row's tvMsg text. It also turns on link
 * movement so the clickable span that AnnexBean placed on the text can receive taps.
 */
package com.ellerel.usinglabor.function.cost.adapter;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;

public class AnnexAdapter extends BaseQuickAdapter<AnnexBean, BaseViewHolder> {
    public AnnexAdapter() {
        // Rows inflate item_annex, which must contain a TextView with id tvMsg.
        super(R.layout.item_annex);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnexBean item) {
        TextView textView = (TextView) helper.getView(R.id.tvMsg);
        textView.setText(item.spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());  // 使ClickableSpan可点击
    }

}
