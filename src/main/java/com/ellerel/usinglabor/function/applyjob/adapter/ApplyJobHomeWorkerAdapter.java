/*
 * Backs a list of UserBean items with the item_applyjob_worker layout; convert sets nothing, so
 * each row shows its views as inflated.
 */
package com.ellerel.usinglabor.function.applyjob.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class ApplyJobHomeWorkerAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    public ApplyJobHomeWorkerAdapter(List<UserBean> data) {
        super(R.layout.item_applyjob_worker, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {

    }

}
