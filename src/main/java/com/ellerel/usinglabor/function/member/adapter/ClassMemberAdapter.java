/*
 * Binds one row per class member, showing avatar, name, class-lead flag and loan status. The pick
 * flag is fixed at construction and chooses between two modes: browse mode shows a loan detail
 * link and a member count on the last row, and pick mode shows a checkbox image. The checkbox
 * state lives on each UserBean. A checkbox tap flips the bean's selected flag, rebinds that row so
 * getPickImage returns the new drawable, then passes the bean to the listener set through
 * setOnPickListener.
 */
package com.ellerel.usinglabor.function.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class ClassMemberAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    /**
     * When true the list is in pick mode, with checkboxes shown and the loan link and member count
     * hidden.
     */
    private final boolean pick;

    public ClassMemberAdapter(List<UserBean> data, boolean pick) {
        super(R.layout.item_class_member,data);
        this.pick = pick;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        int position = helper.getAbsoluteAdapterPosition();

        ImageView headIv = helper.getView(R.id.worker_head_iv);
        ImageLoadUtils.loadHead(mContext,item.avatar,headIv);

        // setGone shows a view when its flag is true, so the count appears only on the final row
        // outside pick mode; for example, with 5 members the row at position 4 shows "共5人".
        helper.setText(R.id.worker_name_tv,item.getName())
                .setGone(R.id.worker_flag_tv,item.isClassLead())
                .setGone(R.id.loan_status_tv,item.haveLoan())
                .setText(R.id.loan_status_tv, item.getLoanText())
                .setGone(R.id.loan_look_tv,!pick && item.haveLoan())
                .setText(R.id.count_tv,"共"+mData.size()+"人")
                .setGone(R.id.count_tv,!pick&&position==mData.size()-1);

        if (!pick){
            TextView lookTv = helper.getView(R.id.loan_look_tv);
            if (item.haveLoan()){
                ViewUtils.setUnderline(lookTv, item.getApplyText());
                lookTv.setOnClickListener(view -> DialogUtils.showBottomLoan(mContext,item));
            }
        }

        helper.itemView.setOnClickListener(view -> UserInfoActivity.start(mContext, item.id));

        ImageView pickIv = helper.getView(R.id.pick_iv);
        pickIv.setVisibility(pick?View.VISIBLE:View.GONE);
        pickIv.setImageResource(getPickImage(item));

        pickIv.setOnClickListener(v -> {
            // Beans marked deselect cannot be toggled and keep their not-selectable image.
            if (!item.getDeselect()){
                item.setSelected(!item.getSelected());
                notifyItemChanged(position);
                if (pickListener!=null)
                    pickListener.onPick(item);
            }
        });
    }

    /**
     * Maps the two bean flags to one of three drawables; deselect is checked first, so a bean with
     * both flags set still gets the not-selectable image.
     */
    public static int getPickImage(UserBean bean){
        if (!bean.getDeselect()) {
            if (bean.getSelected())
                return R.drawable.multi_selected_1;
            return R.drawable.multi_unselected_1;
        }
        return R.drawable.multi_not_selected_1;
    }

    private PickListener pickListener;
    public void setOnPickListener(PickListener pickListener){
        this.pickListener = pickListener;
    }
    public interface PickListener{
        void onPick(UserBean item);
    }
}
