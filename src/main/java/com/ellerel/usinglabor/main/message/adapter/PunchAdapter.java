package com.ellerel.usinglabor.main.message.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.clouds.punch.PunchDetailActivity;

public class PunchAdapter extends MYBaseQuickAdapter<MessageDesBean, BaseViewHolder> {
    public PunchAdapter() {
        super(R.layout.item_msg_punch);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDesBean item) {
        ImageView imageView = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.contentDto.avatar, imageView);
        helper.setText(R.id.name_tv,"整改通知");
        helper.setText(R.id.time_tv, item.getTime());
        helper.setText(R.id.content_tv, item.contentDto.title+"："+item.contentDto.content);
        helper.itemView.setOnClickListener(view -> {
            if(item.contentDto.operateType==2){
                PunchDetailActivity.start((Activity) mContext,item.contentDto.param.rectificationId,0);
            }
            read(item,helper.getAbsoluteAdapterPosition());
        });
        helper.setVisible(R.id.unread_v, !item.isRead());

        MessageHelper.read(item,false);
    }
    private void read(MessageDesBean bean, int position){
        bean.setRead();
        notifyItemChanged(position);
    }
}
