/*
 * Renders each UserBean as an application row with avatar, name, time and content text, plus a
 * blacklist badge shown only when haveBlacklistRecord() is true. Tapping the avatar opens
 * UserInfoActivity and tapping the badge opens BlacklistRecordActivity. Tapping the row opens
 * JoinApplyActivity or ProjectApplyDetailsActivity depending on the content text. The
 * constructor's type is passed through unchanged to the details screen.
 */
package com.ellerel.usinglabor.function.member.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.apply.activity.JoinApplyActivity;
import com.ellerel.usinglabor.function.blacklist.activity.BlacklistRecordActivity;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.member.activity.ProjectApplyDetailsActivity;

import java.util.List;

public class ProjectApplyAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {


    /**
     * ProjectApplyListFragment supplies its TYPE_ING or TYPE_FINISH value here, and only the
     * details screen uses it.
     */
    private int type;

    public ProjectApplyAdapter(List<UserBean> data, int type) {
        super(R.layout.item_msg_contract, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserBean item) {
        ImageView headIv = holder.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext,item.avatar,headIv);
        headIv.setOnClickListener(v -> UserInfoActivity.start(mContext,item.id));

        // The unread marker is made invisible and jump_tv is given setGone(false), so this reused
        // message layout shows no unread or jump text for applications.
        holder.setVisible(R.id.unread_v,false)
                .setText(R.id.name_tv, item.getName())
                .setVisible(R.id.blacklist_ll,item.haveBlacklistRecord())
                .setOnClickListener(R.id.blacklist_ll,v->{
                    BlacklistRecordActivity.start(mContext,item.id);
                })
                .setText(R.id.time_tv, StringUtils.formatTime(item.createTime, 3))
                .setText(R.id.content_tv, item.content)
                .setGone(R.id.jump_tv,false)
                .setImageResource(R.id.jump_iv,R.drawable.arrows_right_gray3);

        // The divider's margins are reset to zero on every bind, so it spans the full row width.
        ViewUtils.setViewMargins(holder.getView(R.id.line_v),0,0,0,0);

        holder.itemView.setOnClickListener(v -> {
            // The destination depends only on the content suffix. Text ending in "项目" opens the
            // join screen with the whole bean, and any other text opens the details screen by
            // projectJoinId.
            if (item.content.endsWith("项目")){

                JoinApplyActivity.start(mContext,item);

            }else {
                ProjectApplyDetailsActivity.start(mContext, item.projectJoinId, type);
            }
        });

    }


}
