/*
 * Binds each applicant (a UserBean) into a row with avatar, name, sex, age followed by 岁, and an
 * unread-count badge. Tapping the avatar opens that user's profile by id. Taps on the session area
 * are registered as child clicks, so the screen that owns this adapter handles them.
 */
package com.ellerel.usinglabor.function.recruit.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.MYRedPoint;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class ApplicantAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    public ApplicantAdapter(List<UserBean> data) {
        super(R.layout.item_recruit_applicant, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean bean) {
        ImageView headIv = helper.getView(R.id.head_iv);

        ImageLoadUtils.loadHead(mContext, bean.avatar, headIv);
        // The lambda captures this bind's bean, so a recycled row always opens the user it was
        // bound to last.
        headIv.setOnClickListener(v -> UserInfoActivity.start(mContext, bean.id));

        helper.setText(R.id.name_tv, bean.getName())
                .setText(R.id.sex_tv, bean.getSexT())
                .setText(R.id.age_tv, bean.age + "岁")
                .addOnClickListener(R.id.session_fl);

        MYRedPoint redPoint = helper.getView(R.id.redpoint);
        redPoint.setTotal(bean.unReadCount);
    }
}
