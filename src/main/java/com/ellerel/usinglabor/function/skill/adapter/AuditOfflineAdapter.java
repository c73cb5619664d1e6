/*
 * Binds each offline audit entry to a row showing the skill images, the applicant's avatar and
 * names, the appointment date and the place, and wires up pass and reject buttons. A tap on either
 * button sends that entry's profCertApplyId and the decision through SkillHelper.skillAudit. The
 * reply message is shown as a toast, and only on success an event carrying the same id is posted
 * on the event bus. The adapter never removes or changes the row itself, so any list update after
 * a decision depends on whoever receives that event.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SkillHelper;
import com.ellerel.usinglabor.common.bean.newbean.SkillAuditBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

/**
 * 审核-线下
 */
public class AuditOfflineAdapter extends MYBaseQuickAdapter<SkillAuditBean, BaseViewHolder> {
    public AuditOfflineAdapter(List<SkillAuditBean> list) {
        super(R.layout.item_audit_offline, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SkillAuditBean itemBean) {
        ImageView backgroundIv = helper.getView(R.id.background_iv);
        ImageView foregroundIv = helper.getView(R.id.foreground_iv);
        ImageLoadUtils.loadImage(mContext, itemBean.skillIconUrl, backgroundIv);
        ImageLoadUtils.loadImage(mContext, itemBean.iconUrl, foregroundIv);
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, itemBean.avatar, headIv);
        // Listeners are set on every bind and replace those left by a recycled row, so each tap
        // acts on the entry currently shown.
        headIv.setOnClickListener(v -> UserInfoActivity.start(mContext, itemBean.userId));
        helper.setText(R.id.skillcertif_tv, itemBean.certName)
                .setText(R.id.name_tv, itemBean.certItemName)
                .setText(R.id.user_name_tv, itemBean.realName)
                .setText(R.id.time_tv, StringUtils.formatDate(itemBean.appointmentDate, 1))
                .setText(R.id.site_tv, itemBean.place);

        View noPassTv = helper.getView(R.id.no_pass_tv);
        noPassTv.setOnClickListener(v -> audit(itemBean, false));
        View passTv = helper.getView(R.id.pass_tv);
        passTv.setOnClickListener(v -> audit(itemBean, true));
    }

    private void audit(SkillAuditBean itemBean, boolean pass) {
        SkillHelper.skillAudit(mContext, itemBean.profCertApplyId, pass, null, (success, msg, result) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                // The payload is the application id, so a receiver can tell which entry was
                // decided.
                EventBusUtils.post(new EventMessage<Long>(EventMessage.SKILL_AUDIT_EVENT, itemBean.profCertApplyId));
            }
        });
    }
}
