/*
 * Binds each UserBean to an item_worker_head image. The id alone picks between loading the avatar
 * through ImageLoadUtils and showing the fixed more drawable.
 */
package com.ellerel.usinglabor.main.workbench.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

public class WorkerHeadAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    public WorkerHeadAdapter(List<UserBean> data) {
        super(R.layout.item_worker_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView headIv = helper.getView(R.id.head_iv);
        long userId = item.id;
        // Any nonzero id passes avatar to loadHead unchanged, even when it is empty.
        if (userId != 0) {
            ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        } else {
            // id 为 0 的项显示"更多"图标
            headIv.setImageResource(R.drawable.more);
        }
    }
}
