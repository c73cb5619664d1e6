/*
 * Binds UserBean rows into the shared item_friends layout for multi-select. Each row shows the
 * avatar, the name and a role label, and uses the multi-pick selector icon. The row background and
 * the icon's selected state both follow getSelected.
 */
package com.ellerel.usinglabor.function.permission.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

/**
 * 职位人员选择：多选，显示当前职位，班组成员另显示所在班组；点击选择由页面处理。
 */
public class RolePermitPickMemberAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    public RolePermitPickMemberAdapter(List<UserBean> data) {
        super(R.layout.item_friends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageLoadUtils.loadHead(mContext, item.avatar, helper.getView(R.id.friend_head_iv));
        // Group members with a non-empty group name get the group appended in full-width brackets;
        // for example, Leader and Team A give "Leader（Team A）". Everyone else gets roleName alone.
        String role = item.groupMemberFlag && !TextUtils.isEmpty(item.groupName)
                ? item.roleName + "（" + item.groupName + "）" : item.roleName;
        helper.setText(R.id.friend_tv, item.getName())
                .setGone(R.id.id_tv, false)
                .setText(R.id.role_tv, role)
                .setGone(R.id.role_tv, !TextUtils.isEmpty(role))
                .setImageResource(R.id.pick_worker_iv, R.drawable.selector_pick_multi_iv)
                .setBackgroundColor(R.id.bg_ll, item.getSelected() ? ConstantsColor.yellow_color_6_20 : Color.WHITE);
        // The selected state and the background are set on every bind, because recycled rows would
        // otherwise keep another user's state.
        helper.getView(R.id.pick_worker_iv).setSelected(item.getSelected());
    }
}
