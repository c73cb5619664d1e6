/*
 * Binds applicant rows: avatar, name and time, a hint shown for users whose invitation status is
 * -1, and an agree button whose tap is reported to the adapter's child-click listener.
 */
package com.ellerel.usinglabor.function.subprj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class ApplyAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder>{

    /**
     * Controls whether agree_tv is shown; rows bound after hintButton hide it.
     */
    private boolean buttonVisible=true;

    public ApplyAdapter(List<UserBean> data) {
        super(R.layout.item_subpackage_apply, data);
    }

    public void hintButton(){
        this.buttonVisible=false;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {

        ImageView headIv=helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        // Tapping the avatar opens the user's profile by id.
        headIv.setOnClickListener(v -> UserInfoActivity.start(mContext, item.id));

        // setGone shows a view when its flag is true and hides it otherwise, so hint_tv appears
        // only for status -1.
        helper.setText(R.id.name_tv, item.getName())
                .setText(R.id.time_tv, item.createTime)
                .setGone(R.id.hint_tv, item.workerInvitedStatus == -1)
                .setGone(R.id.agree_tv, buttonVisible)
                .addOnClickListener(R.id.agree_tv);

         TextView agreeTv=helper.getView(R.id.agree_tv);
        // Status -1 gets the re-agree label, and any other status gets the plain one.
        agreeTv.setText(item.workerInvitedStatus == -1?"再次同意":"同意");
        agreeTv.setSelected(true);
    }

}
