/*
 * Lists the assessments of a certificate level with their title and remark. A passed assessment
 * shows the pass block. Otherwise a status label appears, reading "审核中" when auditStatus is 0 and
 * "去完成" for any other value. Tapping the row always hands the item to SkillLevelExamBean.jump,
 * whatever its state.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SkillLevelExamBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

/**
 * 技能证-等级-考核
 */
public class SkillLevelExamAdapter extends MYBaseQuickAdapter<SkillLevelExamBean, BaseViewHolder> {
    public SkillLevelExamAdapter(List<SkillLevelExamBean> list) {
        super(R.layout.item_skill_exam, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SkillLevelExamBean itemBean) {
        helper.setText(R.id.exam_title_tv, itemBean.name)
                .setText(R.id.exam_content_tv, itemBean.remark);

        LinearLayout passLl = helper.getView(R.id.pass_ll);
        TextView statusTv = helper.getView(R.id.exam_status_tv);
        if (itemBean.isPass()) {
            passLl.setVisibility(View.VISIBLE);
            statusTv.setVisibility(View.GONE);
            // Clearing the listener keeps a recycled label from carrying an old one; the other
            // branch sets none, so taps on the label fall to the row.
            statusTv.setOnClickListener(null);
        } else {
            passLl.setVisibility(View.GONE);
            statusTv.setVisibility(View.VISIBLE);
            getStatusStr(statusTv, itemBean.auditStatus);
        }
        helper.itemView.setOnClickListener(v -> SkillLevelExamBean.jump(mContext, itemBean));
    }

    private void getStatusStr(TextView statusTv, int auditStatus) {
        if (auditStatus == 0) {
            statusTv.setText("审核中");
            // Only status 0 leaves the label unselected, so statuses 1 or -1 both give the
            // selected "去完成" label.
            statusTv.setSelected(false);
        } else {
            statusTv.setText("去完成");
            statusTv.setSelected(true);
        }
    }
}
