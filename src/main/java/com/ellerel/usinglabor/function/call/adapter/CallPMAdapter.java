/*
 * Binds each UserBean to an item_call_pm row: the avatar, the name, and two tap targets that
 * message or call the member by id through CallUtils. The activity passed in is kept for those
 * CallUtils calls, while image loading uses the adapter's own context.
 */
package com.ellerel.usinglabor.function.call.adapter;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.CallUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class CallPMAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    private final AppCompatActivity activity;

    public CallPMAdapter(AppCompatActivity activity, List<UserBean> data) {
        super(R.layout.item_call_pm, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageLoadUtils.loadHead(mContext, item.avatar, (ImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.name_tv, item.getName());

        // The listeners are set again on every bind, so a recycled row always acts on the item it
        // currently shows. callProject gets 0 as its third argument.
        helper.getView(R.id.send_msg_ll).setOnClickListener(v -> CallUtils.sms(activity, item.id));
        helper.getView(R.id.call_phone_ll).setOnClickListener(v -> CallUtils.callProject(activity, item.id, 0L));
    }
}
