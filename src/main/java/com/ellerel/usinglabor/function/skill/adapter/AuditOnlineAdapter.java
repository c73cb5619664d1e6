/*
 * Binds each online audit entry to a row with the skill images, the applicant's avatar and names,
 * and the creation time. Unlike the offline list, the row has no pass or reject buttons. Its
 * single audit button opens SkillExamOnlineVideoActivity with the application id, the user id and
 * the entry's video id, so the decision is taken on that screen.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SkillAuditBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.skill.activity.SkillExamOnlineVideoActivity;

import java.util.List;

/**
 * 审核-线上
 */
public class AuditOnlineAdapter extends MYBaseQuickAdapter<SkillAuditBean, BaseViewHolder> {
    public AuditOnlineAdapter(List<SkillAuditBean> list) {
        super(R.layout.item_audit_online, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SkillAuditBean itemBean) {
        ImageView backgroundIv = helper.getView(R.id.background_iv);
        ImageView foregroundIv = helper.getView(R.id.foreground_iv);
        ImageLoadUtils.loadImage(mContext, itemBean.skillIconUrl, backgroundIv);
        ImageLoadUtils.loadImage(mContext, itemBean.iconUrl, foregroundIv);
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, itemBean.avatar, headIv);
        // Tapping the avatar opens the applicant's profile by userId; it is reset on each bind, so
        // a recycled row points at its current entry.
        headIv.setOnClickListener(v -> UserInfoActivity.start(mContext, itemBean.userId));
        helper.setText(R.id.skillcertif_tv, itemBean.certName)
                .setText(R.id.name_tv, itemBean.certItemName)
                .setText(R.id.user_name_tv, itemBean.realName)
                .setText(R.id.time_tv, StringUtils.formatTime(itemBean.createTime, 3));
        helper.getView(R.id.audit_tv).setOnClickListener(v -> SkillExamOnlineVideoActivity.start(mContext, itemBean.profCertApplyId, itemBean.userId, itemBean.getVideoId()));
    }
}
