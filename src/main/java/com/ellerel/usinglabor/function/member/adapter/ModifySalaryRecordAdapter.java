/*
 * Binds each salary-change record to one item_modify_salary_record row, showing who made the
 * change and when, who was changed, the daily wage before and after, the adjustment mode and the
 * effective date. The record's useFlag sets the colors of the row and the visibility of
 * discard_iv. The list given to the constructor goes straight to the base adapter as its data.
 */
package com.ellerel.usinglabor.function.member.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SalaryModifyRecordBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class ModifySalaryRecordAdapter extends
        MYBaseQuickAdapter<SalaryModifyRecordBean, BaseViewHolder> {

    public ModifySalaryRecordAdapter(List<SalaryModifyRecordBean> data) {
        super(R.layout.item_modify_salary_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SalaryModifyRecordBean item) {
        TextView modifier_tv = holder.getView(R.id.modifier_tv);
        TextView modifier_date_tv = holder.getView(R.id.modifier_date_tv);
        TextView bemodifier_tv = holder.getView(R.id.bemodifier_tv);
        TextView modify_pre_tv = holder.getView(R.id.modify_pre_tv);
        TextView modify_after_tv = holder.getView(R.id.modify_after_tv);
        TextView modify_type_tv = holder.getView(R.id.modify_type_tv);
        TextView effective_date_tv = holder.getView(R.id.effective_date_tv);

        modifier_tv.setText("操作人：" + item.getCreateUser());
        // Each colored text follows the same pattern: with useFlag true it takes hometab_p or
        // content_color, and with useFlag false it falls back to hometab_n. Both branches assign a
        // color, so a recycled row never keeps the color of the record it showed before.
        modifier_tv.setTextColor(item.useFlag ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);

        modifier_date_tv.setText(StringUtils.formatTime(item.createTime, 2));
        modifier_date_tv.setTextColor(item.useFlag ? ConstantsColor.content_color : ConstantsColor.hometab_n);

        bemodifier_tv.setText("被修改人：" + item.realName);
        bemodifier_tv.setTextColor(item.useFlag ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);

        // Both wage amounts pass through formatNum2 before the per-day unit suffix is appended, so
        // the before and after values are formatted the same way.
        modify_pre_tv.setText("修改前薪资：" + StringUtils.formatNum2(item.oldWageAmount) + "元/天");
        modify_pre_tv.setTextColor(item.useFlag ? ConstantsColor.content_color : ConstantsColor.hometab_n);

        modify_after_tv.setText("修改后薪资：" + StringUtils.formatNum2(item.wageAmount) + "元/天");
        modify_after_tv.setTextColor(item.useFlag ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);

        // This is the only text here whose color is not set, so it keeps the layout's color
        // whatever useFlag is.
        modify_type_tv.setText("（调整方式：" + item.getModifyType() + "）");

        effective_date_tv.setText("调整生效日期：" + StringUtils.formatDate(item.effectiveDate, 1));
        effective_date_tv.setTextColor(item.useFlag ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);

        // discard_iv is driven by !useFlag. It is set on every bind, so its state follows the
        // current record and not a recycled one.
        holder.setGone(R.id.discard_iv,!item.useFlag);
    }
}
