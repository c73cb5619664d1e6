/*
 * Binds each UserBean in the list to one row of item_popularize_list, showing the user's name, the
 * formatted registration time and an authentication status label with a matching color.
 */
package com.ellerel.usinglabor.function.popularize.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class PopularizeListAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    public PopularizeListAdapter(List<UserBean> list) {
        super(R.layout.item_popularize_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean bean) {
        // The status text and its color both follow isAuth(): authenticated users get the first
        // label in yellow_color_4, others get the second label in hometab_n. registerTime is
        // formatted by StringUtils.formatTime with style argument 5.
        helper.setText(R.id.name_tv, bean.getName())
                .setText(R.id.date_tv, StringUtils.formatTime(bean.registerTime, 5))
                .setText(R.id.status_tv, bean.isAuth() ? "已实名" : "未实名")
                .setTextColor(R.id.status_tv, bean.isAuth() ? ConstantsColor.yellow_color_4 : ConstantsColor.hometab_n);
    }

}
