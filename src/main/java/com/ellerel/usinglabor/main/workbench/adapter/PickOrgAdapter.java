/*
 * Lists organisations for picking and highlights any row whose orgId matches the current
 * organisation from ProjectHelper.
 */
package com.ellerel.usinglabor.main.workbench.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class PickOrgAdapter extends MYBaseQuickAdapter<OrgBean, BaseViewHolder> {


    public PickOrgAdapter(@Nullable List<OrgBean> data) {
        super(R.layout.item_pick_org, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgBean item) {
        boolean isSelect = false;
        // With no current organisation, nothing is highlighted. Otherwise orgId equality alone
        // decides which rows are selected.
        OrgBean curOrg = ProjectHelper.getCurOrg();
        if (curOrg != null) {
            if (curOrg.orgId == item.orgId) {
                isSelect = true;
            }
        }
        // A selected row shows select_iv on a gray_color_13 background. Other rows hide it and use
        // white.
        helper.setText(R.id.name_tv, item.orgName)
                .setGone(R.id.select_iv, isSelect)
                .setBackgroundColor(R.id.item_bg_fl, isSelect ? ConstantsColor.gray_color_13 : Color.WHITE);
    }
}
