/*
 * Shows receipt accounts in a normal mode and a setting mode toggled by toggleMode, with one
 * picked row index set by setDefaultPick. Both setters store their state and redraw the whole
 * list, and convert reads that state for every row.
 */
package com.ellerel.usinglabor.function.account.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ReceiptAccountBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class ReceiptAccountAdapter extends MYBaseQuickAdapter<ReceiptAccountBean, BaseViewHolder> {
    /**
     * Position of the picked row; it starts at 0, so the first row is marked until setDefaultPick
     * changes it.
     */
    private int defaultIndex;
    private boolean setting;

    public void setDefaultPick(int index) {
        defaultIndex = index;
        notifyDataSetChanged();
    }

    public boolean getMode(){
        return setting;
    }

    public void toggleMode(boolean mode) {
        setting = mode;
        notifyDataSetChanged();
    }

    public ReceiptAccountAdapter(List<ReceiptAccountBean> list) {
        super(R.layout.item_receipt_account, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptAccountBean item) {
        helper.setText(R.id.name_tv, item.realName)
                .setText(R.id.type_tv, item.getTypeName())
                .setGone(R.id.default_tv, item.defaultFlag)
                .setText(R.id.account_tv, item.cardNo)
                .setGone(R.id.unbind_tv, !setting)
                .setGone(R.id.pick_default_ll, setting)
                .addOnClickListener(R.id.unbind_tv, R.id.pick_default_ll);
        // Compared with the row's absolute position, so setDefaultPick(2) marks the third row.
        helper.getView(R.id.pick_default_iv).setSelected(defaultIndex == helper.getAbsoluteAdapterPosition());
    }
}
