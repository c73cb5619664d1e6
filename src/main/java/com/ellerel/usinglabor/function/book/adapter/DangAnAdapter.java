/*
 * Inflates item_dang_an for each DangAnBean in the list; convert binds no fields, so each row
 * shows the layout as defined.
 */
package com.ellerel.usinglabor.function.book.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.DangAnBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class DangAnAdapter extends MYBaseQuickAdapter<DangAnBean, BaseViewHolder> {
    public DangAnAdapter(List<DangAnBean> data) {
        super(R.layout.item_dang_an, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DangAnBean item) {

    }
}
