/*
 * Binds one comment per row, showing avatar, role, time, text and a name that prefers the real
 * name over the nickname. A comment whose parentCommentId is above zero is a reply: it shows the
 * reply row and takes the parent's name from the adapter's own loaded items, caching it on the
 * item.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CloudsCommentBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

/**
 * 评论列表
 */
public class CloudsCommentAdapter extends MYBaseQuickAdapter<CloudsCommentBean, BaseViewHolder> {

    public CloudsCommentAdapter() {
        super(R.layout.item_clouds_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudsCommentBean item) {

        ImageLoadUtils.loadHead(mContext, item.getAvatar(),
                (ImageView) helper.getView(R.id.ivHeader));
        helper.setText(R.id.tvName, !TextUtils.isEmpty(item.getRealName()) ? item.getRealName() : item.getNickname());
        helper.setText(R.id.tvTime, item.getCreateTime());
        helper.setText(R.id.tvDesc, item.getCommentContent());
        helper.addOnClickListener(R.id.tvHuiFu);
        helper.setText(R.id.tvRole, "(" + item.getRoleName() + ")");
        // A parentCommentId of 0 or below marks a top-level comment, so the reply row is hidden.
        helper.setGone(R.id.llHuiFu, item.getParentCommentId() > 0);

        if (item.getParentCommentId() > 0) {
            getParentName(item);
            helper.setText(R.id.tvHuifuName, item.getParentName());
        }
    }

    /**
     * Fills parentName at most once, because a non-empty cached name returns early. Otherwise the
     * first loaded comment whose id equals parentCommentId supplies its real name or nickname. If
     * the parent is not in mData, the name stays unset.
     */
    private void getParentName(CloudsCommentBean item) {
        if (!TextUtils.isEmpty(item.getParentName())) {
            return;
        }
        for (CloudsCommentBean commentPub : mData) {
            if (commentPub.getId() == item.getParentCommentId()) {
                item.setParentName(!TextUtils.isEmpty(commentPub.getRealName()) ? commentPub.getRealName() : commentPub.getNickname());
                break;
            }
        }
    }
}
