/*
 * Binds a list of per-type bookkeeping totals, showing each type name and its summary amount as
 * text. Top and bottom decoration views are toggled by whether the row is first or last.
 */
package com.ellerel.usinglabor.function.cost.adapter;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.BookBookkeepingListBean;

public class BookkeepingListAdapter extends BaseQuickAdapter<BookBookkeepingListBean, BaseViewHolder> {

    public BookkeepingListAdapter() {
        super(R.layout.item_bookkeeping_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBookkeepingListBean item) {
        // Position comes from indexOf on mData, which finds the first equal element, so items that
        // compare equal all take the first one's position.
        helper.setGone(R.id.vTop,mData.indexOf(item) == 0);
        helper.setGone(R.id.llTop,mData.indexOf(item) == 0);
        helper.setGone(R.id.vBottom,mData.indexOf(item) == mData.size() - 1);
        helper.setText(R.id.tvType,item.getTypeName());
        // Appending "" converts the numeric summary to its plain string form.
        helper.setText(R.id.tvAmount,item.getTypeSummaryMoney() + "");
    }
}
