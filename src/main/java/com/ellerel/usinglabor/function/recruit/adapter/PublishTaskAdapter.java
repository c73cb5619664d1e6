/*
 * Renders the editable task items of a recruit post and writes every edit straight back into that
 * row's RecruitItemBean. On each bind, setEditText wires one watcher per input, keyed by a numeric
 * type code. Typing then updates the bean's title, amount or prices; amount and unit-price edits
 * also refresh the subtotal and call the modify listener. The price-type buttons change
 * bean.unitPriceType and rebind the row, and showPriceType then picks which price inputs and
 * remark area are visible. workType 2 marks hour workers, which hides the amount box and remark
 * area; finalPrice forces the fixed-price input and shows the total.
 */
package com.ellerel.usinglabor.function.recruit.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.RecruitItemBean;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.UnitView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.subprj.adapter.SubpackageSubDesAdapter;

import java.util.List;

public class PublishTaskAdapter extends MYBaseQuickAdapter<RecruitItemBean, BaseViewHolder> {

    public interface ModifyListener {
        void onModify();
    }

    /**
     * Needed by the unit picker in setUnitView.
     */
    private final Activity activity;
    /**
     * Only the value 2 (hour worker) is tested here; the value is also passed to bean.getTotal for
     * subtotals.
     */
    private final int workType;
    /**
     * When true, the price type is forced to fixed, the type buttons are hidden, and the
     * unit-price field also writes finalPriceDIY.
     */
    private final boolean finalPrice;

    public PublishTaskAdapter(Activity activity, List<RecruitItemBean> data, int workType, boolean finalPrice) {
        super(R.layout.item_subpackage_sub_des, data);
        this.activity = activity;
        this.workType = workType;
        this.finalPrice = finalPrice;
    }

    private boolean isHourWorker() {
        return workType == 2;
    }

    /**
     * Runs on every bind, including the rebind that switchItemUI triggers, so all texts,
     * visibilities and listeners are set afresh each time from the bean's current values.
     */
    @Override
    protected void convert(BaseViewHolder helper, RecruitItemBean bean) {
        // Delete and price-type clicks read the row's position when tapped, since rows may have
        // moved since the bind.
        // 任务项删除
        helper.getView(R.id.delete_iv).setOnClickListener(v -> DialogUtils.showTwoDialog(mContext, "确认删除任务项吗？", "", new String[]{"取消", "删除"}, false, aBoolean -> {
            // The item is removed only when the dialog callback reports true.
            if (aBoolean) {
                deleteItem(helper.getAbsoluteAdapterPosition());
            }
        }));

        TextView nameTitleTv = helper.getView(R.id.name_title_tv);
        MYEditText subNameEt = helper.getView(R.id.sub_name_et);
        nameTitleTv.setText(isHourWorker() ? "点工内容" : "包工内容");
        subNameEt.setHint(isHourWorker() ? "输入点工内容" : "输入包工内容");

        // 包工量输入框
        FrameLayout amountFl = helper.getView(R.id.amount_fl);
        // Hour workers have no work amount, so the amount box is hidden for workType 2.
        amountFl.setVisibility(isHourWorker() ? View.GONE : View.VISIBLE);

        MYEditText subAmountEt = helper.getView(R.id.sub_amount_et);
        setUnitView(helper, bean);

        // 价格选择框
        LinearLayout operateLl = helper.getView(R.id.operate_ll);
        // Price-type buttons appear only while prices are not final.
        operateLl.setVisibility(!finalPrice ? View.VISIBLE : View.GONE);
        TextView fixedPriceTv = helper.getView(R.id.fixed_tv);
        TextView rangPriceTv = helper.getView(R.id.range_tv);
        TextView negotiablePriceTv = helper.getView(R.id.negotiable_tv);

        // 固定价格根容器
        FrameLayout fixedFl = helper.getView(R.id.fixed_fl);
        // 区间价格根容器
        LinearLayout rangeLl = helper.getView(R.id.range_ll);

        // 备注根容器
        LinearLayout remarkLl = helper.getView(R.id.remark_ll);

        MYEditText subPriceEt = helper.getView(R.id.sub_price_et);
        MYEditText subPriceMinEt = helper.getView(R.id.sub_price_min_et);
        MYEditText subPriceMaxEt = helper.getView(R.id.sub_price_max_et);
        TextView subTotalTv = helper.getView(R.id.total_tv);

        // 描述项名称
        ViewUtils.setInputLength(subNameEt, 20);
        // Each watcher is attached before the matching setText, and that is safe because the
        // watcher only writes to the bean while its field has focus.
        setEditText(subNameEt, 1, bean, subTotalTv);
        subNameEt.setText(bean.title);

        // 描述项包工量 非点工
        setEditText(subAmountEt, 2, bean, subTotalTv);
        // A zero or negative amount shows as an empty field rather than a number.
        subAmountEt.setText(bean.workAmount > 0 ? StringUtils.formatNum2(bean.workAmount) : "");

        // 描述项单价
        setEditText(subPriceEt, 31, bean, subTotalTv);

        // 最小 最大描述项单价
        setEditText(subPriceMinEt, 321, bean, subTotalTv);

        setEditText(subPriceMaxEt, 322, bean, subTotalTv);

        // 初始化任务项的价格输入
        if (finalPrice) {
            // A non-zero finalPriceDIY is the price the user already typed and is shown again.
            // Otherwise the field is blank, and the published price appears as its hint.
            if (bean.finalPriceDIY != 0) {
                subPriceEt.setText(StringUtils.formatNum2(bean.finalPriceDIY));
            } else {
                subPriceEt.setText("");
                subPriceEt.setHint("发布价格：" + bean.getPrice());
            }
        } else {
            // Prices of zero or less show as empty fields, so the hint stays visible.
            subPriceEt.setText(bean.unitPrice > 0 ? StringUtils.formatNum2(bean.unitPrice) : "");
            subPriceMinEt.setText(bean.unitPriceMin > 0 ? StringUtils.formatNum2(bean.unitPriceMin) : "");
            subPriceMaxEt.setText(bean.unitPriceMax > 0 ? StringUtils.formatNum2(bean.unitPriceMax) : "");
        }

        // 初始化任务项的价格类型
        showPriceType(fixedPriceTv, rangPriceTv, negotiablePriceTv, fixedFl, rangeLl, remarkLl, finalPrice ? 1 : bean.unitPriceType);

        // Each tap stores the chosen type code on the bean: 1 fixed, 2 range, 4 negotiable. The
        // row's current position is read at tap time.
        fixedPriceTv.setOnClickListener(v -> switchItemUI(bean, 1, helper.getAbsoluteAdapterPosition()));
        rangPriceTv.setOnClickListener(v -> switchItemUI(bean, 2, helper.getAbsoluteAdapterPosition()));
        negotiablePriceTv.setOnClickListener(v -> switchItemUI(bean, 4, helper.getAbsoluteAdapterPosition()));

        // The total row is visible only in final-price mode, and only then is its subtotal filled
        // at bind time.
        helper.setGone(R.id.total_ll, finalPrice);
        if (finalPrice) {
            subTotalTv.setText(StringUtils.formatNum2(bean.getTotal(workType)));
        }
    }

    /**
     * notifyItemChanged rebinds just this row, and convert then passes the new type to
     * showPriceType.
     */
    private void switchItemUI(RecruitItemBean bean, int priceType, int position) {
        bean.unitPriceType = priceType;
        notifyItemChanged(position);
    }

    // priceType(1固定 2区间 4面议)
    private void showPriceType(TextView fixedPriceTv, TextView rangPriceTv, TextView negotiablePriceTv, FrameLayout fixedFl, LinearLayout rangeLl, LinearLayout remarkLl, int priceType) {
        // Exactly one button is selected when priceType is 1, 2 or 4. Any other value leaves all
        // three unselected and both price containers hidden.
        fixedPriceTv.setSelected(priceType == 1);
        fixedFl.setVisibility(priceType == 1 ? View.VISIBLE : View.GONE);
        rangPriceTv.setSelected(priceType == 2);
        rangeLl.setVisibility(priceType == 2 ? View.VISIBLE : View.GONE);

        // 点工隐藏
        remarkLl.setVisibility(!isHourWorker() && (priceType == 1 || priceType == 2) ? View.VISIBLE : View.GONE);
        negotiablePriceTv.setSelected(priceType == 4);
    }

    /**
     * Type codes are 1 title, 2 work amount, 31 unit price, 321 range minimum and 322 range
     * maximum. New listeners are made on each bind and capture the current bean, so a recycled
     * field writes to the bean it was bound to last.
     */
    private void setEditText(MYEditText et, int type, RecruitItemBean bean, TextView subTotalTv) {
        et.setTextChangedListener(new MYEditText.EditTextWatcher(et, true) {

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Only focused edits reach the bean, so setText calls made while binding never
                    // overwrite the bean with formatted or empty text.
                    if (et.hasFocus()) {
                        String amount = et.getText().toString().trim();
                        switch (type) {
                            case 1:
                                bean.title = amount;
                                break;

                            case 2:
                                // The subtotal is recomputed from the bean through
                                // getTotal(workType) after each amount change.
                                bean.workAmount = StringUtils.string2Double(amount);
                                subTotalTv.setText(StringUtils.formatNum2(bean.getTotal(workType)));
                                if (modifyListener != null) {
                                    modifyListener.onModify();
                                }
                                break;

                            case 31:
                                bean.unitPrice = StringUtils.string2Double(amount);
                                // Keeping the value in finalPriceDIY lets convert refill the field
                                // on the next bind.
                                if (finalPrice) {
                                    bean.finalPriceDIY = StringUtils.string2Double(amount);
                                }
                                subTotalTv.setText(StringUtils.formatNum2(bean.getTotal(workType)));
                                if (modifyListener != null) {
                                    modifyListener.onModify();
                                }
                                break;

                            case 321:
                                // Range bounds update only the bean; they neither change the
                                // subtotal nor call the listener.
                                bean.unitPriceMin = StringUtils.string2Double(amount);
                                break;

                            case 322:
                                bean.unitPriceMax = StringUtils.string2Double(amount);
                                break;
                        }
                    }
                } catch (Exception e) {
                    // Failures are only printed; any fields assigned before the exception keep
                    // their new values.
                    e.printStackTrace();
                }
            }
        });
        // On focus, a field whose bean value is zero is emptied. For example, after typing 0 and
        // leaving, refocusing clears the 0. The title field (type 1) is never cleared.
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                switch (type) {
                    case 2:
                        if (bean.workAmount == 0) {
                            et.setText("");
                        }
                        break;

                    case 31:
                        if (bean.unitPrice == 0) {
                            et.setText("");
                        }
                        break;

                    case 321:
                        if (bean.unitPriceMin == 0) {
                            et.setText("");
                        }
                        break;

                    case 322:
                        if (bean.unitPriceMax == 0) {
                            et.setText("");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows the bean's unit on the picker and in the price label, and keeps both in step with the
     * user's picker choices.
     */
    private void setUnitView(BaseViewHolder helper, RecruitItemBean bean) {
        UnitView subUnitUv = helper.getView(R.id.sub_amount_uv);
        TextView unitTip = helper.getView(R.id.sub_price_tv);

        subUnitUv.setUnitText(bean.unit);
        unitTip.setText("（单位：" + bean.unit + "）");

        UnitView.UnitCallback unitCallback = (isTextNeedClear, unitDIY, unit) -> {
            // A chosen unit is applied when the callback says the text need not be cleared, or
            // when no unit is set yet. Otherwise the current unit is kept.
            if (!isTextNeedClear || TextUtils.isEmpty(bean.unit)) {
                bean.unitDIY = unitDIY;
                bean.unit = unit;
                subUnitUv.setUnitText(bean.unit);
                unitTip.setText("（单位：" + bean.unit + "）");
            }
        };
        // The click handler and callback are set again on every bind, and the callback captures
        // this row's bean.
        subUnitUv.resetOnClickListener(activity);
        subUnitUv.setUnitCallback(bean.unit, unitCallback);
    }

    /**
     * Null until setModifyListener is called; the watchers check it for null before each call.
     */
    private SubpackageSubDesAdapter.ModifyListener modifyListener;

    public void setModifyListener(SubpackageSubDesAdapter.ModifyListener modifyListener) {
        this.modifyListener = modifyListener;
    }
}
