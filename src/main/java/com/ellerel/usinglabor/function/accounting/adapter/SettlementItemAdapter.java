/*
 * Binds the income and outflow sub-items of a settlement, in an editing mode with input fields or
 * a read-only mode with text views. Each row shows one of two title layouts depending on isIn, and
 * one of four value layouts depending on onlyVal and the mode. setInput attaches watchers that
 * write edits back into the item and report CHANGE_TYPE_VALUE through itemChangeListener. The
 * delete icon reports CHANGE_TYPE_DELETE. The listener's owner does the actual data change, and
 * this adapter then rebinds.
 */
package com.ellerel.usinglabor.function.accounting.adapter;

import android.app.Activity;
import android.text.Editable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;

import java.util.List;

/**
 * 入账，流出子item
 */
public class SettlementItemAdapter extends MYBaseQuickAdapter<SettlementBean.SettlementItemBean, BaseViewHolder> {

    private final boolean input;//是否为编辑模式

    public SettlementItemAdapter(List<SettlementBean.SettlementItemBean> data, boolean input) {
        super(R.layout.item_accounting_center_sub, data);
        this.input = input;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SettlementBean.SettlementItemBean item) {
        final boolean typeIn = item.isIn();
        final String title = item.getTitle();
        final boolean val = item.onlyVal();
        // The label numbers rows from 1. For example, the third row gets the type string followed
        // by "3". Deleting a row rebinds all rows, so the numbers close up.
        holder.setText(R.id.type_tv, item.getTypeString() + (holder.getAbsoluteAdapterPosition() + 1))
                .setBackgroundRes(R.id.type_tv, item.getTypeBackground())
                .setGone(R.id.title1_et, input)
                .setText(R.id.title1_et, title)
                .setGone(R.id.title1_1_tv, !input)
                .setText(R.id.title1_1_tv, title)
                .setGone(R.id.type1_ll, typeIn)
                .setGone(R.id.title2_et, input)
                .setText(R.id.title2_et, title)
                .setGone(R.id.title2_1_tv, !input)
                .setText(R.id.title2_1_tv, title)
                .setGone(R.id.type2_ll, !typeIn)
                .setOnClickListener(R.id.delete_iv, v -> {
                    // A confirm dialog is shown only when the item has content. An empty item is
                    // removed at once.
                    if (item.noNull()) {
                        DialogUtils.showTwoDialog(mContext, "确定删除当前内容？", "", new String[]{"取消", "确定"}, true, isUp -> {
                            if (isUp) {
                                deleteSub(holder.getAbsoluteAdapterPosition());
                                // deleteSub only informs the listener; with no listener set,
                                // nothing is removed and this rebind changes nothing.
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        deleteSub(holder.getAbsoluteAdapterPosition());
                        notifyDataSetChanged();
                    }
                })
                .setGone(R.id.delete_iv, input)
                .setGone(R.id.mode1_ll, !val && input)
                .setGone(R.id.mode1_1_ll, !val && !input)
                .setGone(R.id.mode2_ll, val && input)
                .setGone(R.id.mode2_1_ll, val && !input)
                .setText(R.id.look_remark_tv, item.haveRemark() ? "查看" : (input ? "" : "无"))
                .setTextColor(R.id.look_remark_tv, !item.haveRemark() && !input ? ConstantsColor.content_color : ConstantsColor.yellow_color_4)
                .setGone(R.id.look_remark_iv, input)
                .setOnClickListener(R.id.look_remark_ll, v -> {
                    // In editing mode mContext must be an Activity. Once the remark is added, only
                    // this row is rebound.
                    if (input) {
                        item.addRemark((Activity) mContext, isSucc -> notifyItemChanged(holder.getAbsoluteAdapterPosition()));
                    } else {
                        item.showRemark(mContext);
                    }
                })
                .setBackgroundColor(R.id.item_bg_ll, typeIn ? ConstantsColor.yellow_color_54 : ConstantsColor.bule_color_65);
        final MYEditText title1ET = (MYEditText) holder.getView(R.id.title1_et);
        final MYEditText title2ET = (MYEditText) holder.getView(R.id.title2_et);
        final MYEditText salaryET = (MYEditText) holder.getView(R.id.et1_et);
        final MYEditText dayET = (MYEditText) holder.getView(R.id.et2_et);
        final TextView salaryTV = (TextView) holder.getView(R.id.total_tv);
        final TextView salaryShowTV = (TextView) holder.getView(R.id.tv1_tv);
        final TextView salaryShowHT = (TextView) holder.getView(R.id.hint1_tv);
        final TextView daysShowTV = (TextView) holder.getView(R.id.tv2_tv);
        final TextView daysShowHT = (TextView) holder.getView(R.id.hint2_tv);
        final TextView totalShowTV = (TextView) holder.getView(R.id.total1_tv);
        // Hints go on the input fields when editing and on the separate hint text views when
        // displaying.
        if (input) {
            salaryET.setHint(item.getSalaryHint());
            dayET.setHint(item.getDayHint());
        } else {
            salaryShowHT.setText(item.getSalaryHint());
            daysShowHT.setText(item.getDayHint());
        }
        final MYEditText volET = (MYEditText) holder.getView(R.id.et3_et);
        final TextView volShowTV = (TextView) holder.getView(R.id.tv3_tv);
        // Both the editable and the display views are filled on every bind; visibility above
        // decides which one is seen. Negative types mark the two title fields.
        setInput(holder, item, title1ET, -1);
        setInput(holder, item, title2ET, -2);
        setInput(holder, item, salaryET, 1);
        setInput(holder, item, dayET, 2);
        // The total is shown read-only in both modes, from item.getTotal().
        salaryTV.setText(StringUtils.formatNum2(item.getTotal()));
        setInput(holder, item, volET, 3);
        setShowVal(item, salaryShowTV, 1);
        setShowVal(item, daysShowTV, 2);
        totalShowTV.setText(StringUtils.formatNum2(item.getTotal()));
        setShowVal(item, volShowTV, 3);

    }

    /**
     * CHANGE_TYPE_DELETE tells the listener to delete the row at this position.
     */
    private void deleteSub(int absoluteAdapterPosition) {
        // A missing listener makes the delete a no-op.
        if (null != itemChangeListener) {
            itemChangeListener.onItemChange(CHANGE_TYPE_DELETE, absoluteAdapterPosition);
        }
    }

    /**
     * Zero values show as an empty string, so an editing field falls back to its hint. For
     * example, a salary of 0 gives "", and 1500 gives its formatNum2 text. Types 1 and 3 both read
     * the salary.
     */
    private void setShowVal(SettlementBean.SettlementItemBean item, TextView textView, int type) {
        String val = "";
        switch (type) {
            case -1:
            case -2:
                val = item.getTitle();
                break;
            case 1:
            case 3:
                if (item.getSalary() != 0) {
                    val = StringUtils.formatNum2(item.getSalary());
                }
                break;
            case 2:
                if (item.getDay() != 0) {
                    val = StringUtils.formatNum2(item.getDay());
                }
                break;
        }
        textView.setText(val);
    }

    /**
     * @param type -1:标题1，-2：标题2，1：工资，2：工天，3：工程量
     */
    private void setInput(final BaseViewHolder holder, final SettlementBean.SettlementItemBean item, MYEditText et, final int type) {
        // The field is filled from the item before the watcher is attached.
        setShowVal(item, et, type);
        et.setTextChangedListener(new MYEditText.EditTextWatcher(et, true) {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only changes made while the field has focus are written back, so text set on an
                // unfocused field, such as during binding, does not alter the item.
                if (et.hasFocus()) {
                    String val = ViewUtils.getText(et);
                    switch (type) {
                        case -1:
                        case -2:
                            item.setTitle(val);
                            break;
                        case 1:
                            item.setSalary(StringUtils.string2Float(val));
                            break;
                        case 2:
                            item.setDay(StringUtils.string2Float(val));
                            break;
                        case 3:
                            // Type 3, the volume field, writes into salary too, so volume and
                            // salary share one stored value.
                            item.setSalary(StringUtils.string2Float(val));
                            break;
                    }
                    // Title edits neither update the total nor notify; numeric edits send
                    // CHANGE_TYPE_VALUE for this position.
                    if (type > 0) {
                        // For income rows, salary and day edits refresh total_tv in place. Volume
                        // edits and outflow rows leave the total until the next bind.
                        if (item.isIn() && type != 3) {
                            holder.setText(R.id.total_tv, StringUtils.formatNum2(item.getTotal()));
                        }
                        if (null != itemChangeListener) {
                            itemChangeListener.onItemChange(CHANGE_TYPE_VALUE, holder.getAbsoluteAdapterPosition());
                        }
                    }
                }
            }
        });
    }

}
