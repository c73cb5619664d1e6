/*
 * Binds category beans to simple rows that show each category's name.
 */
package com.ellerel.usinglabor.function.publish.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CategoryBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class SubJobAdapter extends MYBaseQuickAdapter<CategoryBean, BaseViewHolder> {
    public SubJobAdapter(List<CategoryBean> data) {
        super(R.layout.item_sub_job, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {


        helper.setText(R.id.sub_job_tv,item.name);
    }
}
