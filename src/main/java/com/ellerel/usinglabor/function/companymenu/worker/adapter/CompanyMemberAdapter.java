/*
 * Turns each UserBean into an item_friends row: avatar through ImageLoadUtils, then name, phone
 * and role set on the holder; it holds no state and leaves taps to the host.
 */
package com.ellerel.usinglabor.function.companymenu.worker.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

/**
 * 公司人员管理：头像、姓名、手机号与组织角色；点击由页面打开人员详情。
 */
public class CompanyMemberAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    public CompanyMemberAdapter(List<UserBean> data) {
        super(R.layout.item_friends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageLoadUtils.loadHead(mContext, item.avatar, helper.getView(R.id.friend_head_iv));
        // The role label shows only when roleTypeName has text, and the shared row's pick icon is
        // always hidden here.
        helper.setText(R.id.friend_tv, item.getName())
                .setText(R.id.id_tv, item.getPhone(true))
                .setText(R.id.role_tv, item.roleTypeName)
                .setGone(R.id.role_tv, !TextUtils.isEmpty(item.roleTypeName))
                .setGone(R.id.pick_worker_iv, false);
    }
}
