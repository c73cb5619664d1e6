/*
 * Lists phone contacts as a name with the phone number in full-width brackets, each with a
 * checkbox shown only in invite mode. Tapping a row flips the bean's selected flag in any mode and
 * rebinds just that row so the checkbox follows.
 */
package com.ellerel.usinglabor.function.book.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.PhonebookContactBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

@Deprecated
public class PhoneBookAdapter extends MYBaseQuickAdapter<PhonebookContactBean, BaseViewHolder> {
    private final boolean mInvite;

    public PhoneBookAdapter(List<PhonebookContactBean> data, boolean isInvite) {
        super(R.layout.item_friends, data);
        mInvite = isInvite;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhonebookContactBean item) {
        helper.setText(R.id.friend_tv, item.contactName + "（" + item.contactPhoneNum + "）");
        ImageView view = helper.getView(R.id.pick_worker_iv);
        view.setVisibility(mInvite ? View.VISIBLE : View.GONE);
        view.setSelected(item.getSelected());
        helper.itemView.setOnClickListener(v -> {
            item.setSelected(!item.getSelected());
            // Uses the layout position read at tap time, so the right row is refreshed even after
            // the list has shifted.
            notifyItemChanged(helper.getLayoutPosition());
        });
    }
}
