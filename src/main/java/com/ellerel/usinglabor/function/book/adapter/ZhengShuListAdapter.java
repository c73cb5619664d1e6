/*
 * Adapter that inflates item_zheng_shu for each ZhengShuBean.
 */
package com.ellerel.usinglabor.function.book.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.ZhengShuBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class ZhengShuListAdapter extends MYBaseQuickAdapter<ZhengShuBean, BaseViewHolder> {

    public ZhengShuListAdapter(List<ZhengShuBean> data) {
        super(R.layout.item_zheng_shu, data);
    }

    /**
     * Binds no fields, so each row shows the layout exactly as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, ZhengShuBean item) {
    }
}
