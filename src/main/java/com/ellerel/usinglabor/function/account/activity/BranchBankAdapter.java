/*
 * Binds BranchBankBean rows into the item_pop layout. convert puts the branch name from
 * getBank_branch_name into tvName and picks the text colour from the item's selected flag.
 * Changing the highlight therefore means updating that flag and refreshing the rows.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.account.activity.wx.BranchBankBean;

public class BranchBankAdapter extends BaseQuickAdapter<BranchBankBean, BaseViewHolder> {
    public BranchBankAdapter() {
        super(R.layout.item_pop);
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchBankBean item) {
        TextView textView = helper.getView(R.id.tvName);
        textView.setText(item.getBank_branch_name());
        // Setting a colour in both branches resets rows whose holder was recycled from a selected
        // item.
        if (item.isSelected()) {
            textView.setTextColor(Color.parseColor("#fe9c22"));
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }
}
