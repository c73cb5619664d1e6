/*
 * Binds each RoleBean to item_role_permit: it shows the role name and toggles the system badge
 * according to systemFlag.
 */
package com.ellerel.usinglabor.function.permission.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.RoleBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

/**
 * 权限设置：项目职位列表，系统职位带“系统”标记；点击由页面处理。
 */
public class RolePermitAdapter extends MYBaseQuickAdapter<RoleBean, BaseViewHolder> {

    public RolePermitAdapter(List<RoleBean> data) {
        super(R.layout.item_role_permit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleBean item) {
        // In this adapter library, setGone's flag means visible, so the badge is shown when
        // systemFlag is true and removed otherwise.
        helper.setText(R.id.role_name_tv, item.roleName)
                .setGone(R.id.system_tv, item.systemFlag);
    }
}
