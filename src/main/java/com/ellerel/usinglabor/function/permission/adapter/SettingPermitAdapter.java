/*
 * Binds a two-level permission list: module rows show an icon, a name, a picked/total count and an
 * all-pick toggle, and permission rows show a name, a pick toggle, an optional help icon and a
 * divider. The pick toggles are only registered as child clicks, so what a tap does is left to the
 * page's child-click handler. The adapter only mirrors allDIY and checked as the selected state of
 * the selector drawable.
 */
package com.ellerel.usinglabor.function.permission.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ModuleSettingBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseMultiItemQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

/**
 * 职位权限选择：模块（类型 0，可全选）与其下的操作权限（类型 1）。勾选由页面的子控件点击处理，
 * 操作权限带说明链接时点击问号打开说明页。
 */
public class SettingPermitAdapter extends MYBaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SettingPermitAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_setting_permit_module);
        addItemType(1, R.layout.item_setting_permit);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof ModuleSettingBean) {
            ModuleSettingBean module = (ModuleSettingBean) item;
            ImageLoadUtils.loadImage(mContext, module.smallIconUrl, helper.getView(R.id.module_iv));
            // The count reads pickCountDIY over getPermitSize(), so 2 of 5 permissions picked
            // shows "2/5".
            helper.setText(R.id.module_name_tv, module.menuName)
                    .setText(R.id.module_count_tv, module.pickCountDIY + "/" + module.getPermitSize())
                    .setImageResource(R.id.pick_all_iv, R.drawable.selector_pick_multi_iv)
                    .addOnClickListener(R.id.pick_all_iv);
            helper.getView(R.id.pick_all_iv).setSelected(module.allDIY);
        } else if (item instanceof ModuleSettingBean.ModulePermitBean) {
            ModuleSettingBean.ModulePermitBean permit = (ModuleSettingBean.ModulePermitBean) item;
            // setGone shows the help icon only when the permission has a url. It shows the divider
            // on every row except the one flagged as its module's last.
            helper.setText(R.id.permit_name_tv, permit.menuOperationName)
                    .setGone(R.id.help_iv, !TextUtils.isEmpty(permit.url))
                    .setGone(R.id.line_v, !permit.isLastDIY)
                    .setImageResource(R.id.pick_iv, R.drawable.selector_pick_multi_iv)
                    .addOnClickListener(R.id.pick_iv);
            helper.getView(R.id.pick_iv).setSelected(permit.checked);
            View help = helper.getView(R.id.help_iv);
            // The help click is set directly rather than as a child click, so it never reaches the
            // page's handler. It is reassigned on every bind, so a recycled row opens the page of
            // the permission it now shows.
            help.setOnClickListener(v -> permit.startH5(mContext));
        }
    }
}
