/*
 * Binds a selectable worker row: the pick icon and selected state come from the item, tapping the
 * avatar opens UserInfoActivity for the worker's id, and the row shows the name, the noon flag and
 * the normal and overtime worked values with the suffix "个".
 */
package com.ellerel.usinglabor.function.attendance.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.member.adapter.ClassMemberAdapter;

import java.util.List;

public class AttendModifyPickAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    public AttendModifyPickAdapter(List<UserBean> data) {
        super(R.layout.item_attendmodify_pick, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        // The selected state and the icon chosen by ClassMemberAdapter.getPickImage are both set
        // from the item, so they change together on each bind.
        helper.getView(R.id.pick_iv).setSelected(item.getSelected());
        ((ImageView) helper.getView(R.id.pick_iv)).setImageResource(ClassMemberAdapter.getPickImage(item));

        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        headIv.setOnClickListener(v -> {
            UserInfoActivity.start(mContext, item.id);
        });

        // Values are shown through StringUtils.formatNum2 before the suffix is added.
        helper.setText(R.id.name_tv, item.getName())
                .setVisible(R.id.noon_tv, item.continuousOvertimeFlag)
                .setText(R.id.count1_tv, StringUtils.formatNum2(item.workValue) + "个")
                .setText(R.id.count2_tv, StringUtils.formatNum2(item.overtimeWorkValue) + "个");
    }
}
