/*
 * Shows one name per item and forwards taps on the preview area and the download label to the
 * child-click listener registered by the owning screen. The adapter itself does not act on those
 * taps.
 */
package com.ellerel.usinglabor.function.pay.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class PayEvidenceListAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    public PayEvidenceListAdapter(List<UserBean> data) {
        super(R.layout.item_pay_evidence, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        helper.setText(R.id.name_tv, item.getName())
                .addOnClickListener(R.id.perview_ll, R.id.download_tv);
    }
}
