/*
 * Shows each item of a list of drawable resource ids as the image of one item_secure_class row,
 * with a dp_6 margin above and below it.
 */
package com.ellerel.usinglabor.function.attendance.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;

import java.util.List;

public class SigninHintAdapter extends MYBaseQuickAdapter<Integer, BaseViewHolder> {
    public SigninHintAdapter(List<Integer> data) {
        super(R.layout.item_secure_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView ivView = helper.getView(R.id.content_iv);
        // Each item is used directly as a drawable resource id, so the list must hold resource ids
        // and not arbitrary integers.
        ivView.setImageResource(item);
        ViewUtils.setViewMargins(ivView, 0, ConstantsColor.dp_6, 0, ConstantsColor.dp_6);
    }
}
