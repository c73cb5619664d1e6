/*
 * Lists users as pickable members for authorization. Each row shows a pick icon chosen by
 * getPickImage, an avatar that opens the user's profile, a name, an optional role, and an
 * authorized label. Tapping a row picks it through pickItem unless the user is flagged deselect,
 * in which case a toast says the user is already authorized. isAuthAdd is fixed at construction
 * and decides whether users not yet authorized show an empty label.
 */
package com.ellerel.usinglabor.function.companymenu.account.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class AuthMemberAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    /**
     * When true, users whose authFlag is false get an empty label instead of the authorized text.
     */
    private final boolean isAuthAdd;

    public AuthMemberAdapter(List<UserBean> data, boolean isAuthAdd) {
        super(R.layout.item_auth_member, data);
        this.isAuthAdd = isAuthAdd;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ((ImageView) helper.getView(R.id.pick_iv)).setImageResource(getPickImage(item));
        final ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        headIv.setOnClickListener(v -> UserInfoActivity.start(mContext, item.id));
        helper.setText(R.id.name_tv, item.getName())
                .setText(R.id.role_tv, item.roleTypeName)
                .setGone(R.id.role_tv, !TextUtils.isEmpty(item.roleTypeName))
                .setText(R.id.terminate_tv, isAuthAdd && !item.authFlag ? "" : "已授权");
        helper.itemView.setOnClickListener(v -> {
            if (!item.getDeselect()) {
                // The position is read at click time, so it stays correct after rows are inserted
                // or removed.
                pickItem(helper.getAbsoluteAdapterPosition());
            } else {
                ToastUtil.shortToast(item.getName() + "已授权");
            }
        });
    }

    /**
     * Returns one of three icons, and deselect takes priority over selected: a deselect user gets
     * the not-selectable icon even if selected is true.
     */
    public static int getPickImage(UserBean item) {
        if (!item.getDeselect()) {
            if (item.getSelected()) {
                return R.drawable.multi_selected_2;
            } else {
                return R.drawable.multi_unselected_2;
            }
        } else {
            return R.drawable.multi_not_selected_2;
        }
    }
}
