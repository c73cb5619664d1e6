/*
 * Lists organisation-level menu entries with icon, title and description, and opens each entry's
 * screen on tap by reflection.
 */
package com.ellerel.usinglabor.main.workbench.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrgMenuBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class CompanyMenuAdapter extends MYBaseQuickAdapter<OrgMenuBean, BaseViewHolder> {


    public CompanyMenuAdapter(@Nullable List<OrgMenuBean> data) {
        super(R.layout.item_company_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrgMenuBean item) {
        // item.icon is used directly as a drawable resource id.
        helper.setImageResource(R.id.menu_iv, item.icon)
                .setText(R.id.menu_name_tv, item.title)
                .setText(R.id.menu_describe_tv, item.describe);
        helper.itemView.setOnClickListener(v -> {
            jumpActivity(item);
        });
    }


    /**
     * 按类名反射调用其 start(Context) 跳转Activity
     */
    private void jumpActivity(OrgMenuBean item) {
        // The named class needs a public static start(Context). An empty className does nothing. A
        // missing class or method is caught and only printed, so the tap opens nothing.
        if (!TextUtils.isEmpty(item.className)) {
            try {
                Class<?> clazz = Class.forName(item.className);
                clazz.getMethod("start", Context.class).invoke(null, mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



}
