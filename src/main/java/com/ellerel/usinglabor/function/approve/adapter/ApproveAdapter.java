/*
 * Binds each menu child item into an item_approve row, showing its name as text and handing its
 * count to the red-point badge view in that row.
 */
package com.ellerel.usinglabor.function.approve.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.ui.MYRedPoint;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class ApproveAdapter extends MYBaseQuickAdapter<MenuBean.ChildrenBean, BaseViewHolder> {

    public ApproveAdapter(List<MenuBean.ChildrenBean> beans) {
        super(R.layout.item_approve, beans);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean.ChildrenBean item) {
        helper.setText(R.id.name_tv, item.name);
        // The badge is fetched and set on every bind because row holders are reused, so a recycled
        // row gets this item's count instead of keeping the previous one.
        MYRedPoint redPoint = helper.getView(R.id.unred_rp);
        redPoint.setTotal(item.count);
    }
}
