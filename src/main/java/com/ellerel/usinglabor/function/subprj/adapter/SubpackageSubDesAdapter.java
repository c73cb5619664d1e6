/*
 * Editable rows for a subpackage's sub-items, where each user edit is written straight back into
 * the bean the row shows. Text watchers act only while their field has focus, so the setText calls
 * made during binding do not write back. The price type (fixed, range, negotiable) lives on the
 * bean; tapping a type stores it and rebinds that row. Confirm mode makes the name read-only,
 * hides delete and the type switch, forces fixed pricing and shows old price and total. Publish
 * type 2 also forces fixed pricing.
 */
package com.ellerel.usinglabor.function.subprj.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageSubBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.UnitView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;

import java.util.List;

public class SubpackageSubDesAdapter extends MYBaseQuickAdapter<SubpackageSubBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Set only in the constructor, so every row of one adapter takes the same confirm branches.
     */
    private boolean confirm;
    /**
     * Publish type 2 hides the price-type switch and forces fixed pricing on every row, the same
     * as confirm mode.
     */
    private int pickPublishType;
    /**
     * Optional and may stay null; each call is guarded.
     */
    private ModifyListener modifyListener;

    public SubpackageSubDesAdapter(Activity activity, List<SubpackageSubBean> list, boolean confirm) {
        super(R.layout.item_subpackage_sub_des, list);
        this.activity = activity;
        this.confirm = confirm;
    }

    /**
     * Rebinds all rows so that convert applies the new publish type to each bean.
     */
    public void refreshPublishType(int pickPublishType) {
        this.pickPublishType = pickPublishType;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder h, SubpackageSubBean item) {
        h.setTextColor(R.id.name_title_tv, confirm ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setTextColor(R.id.amount_title_tv, confirm ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setTextColor(R.id.price_title_tv, confirm ? ConstantsColor.hometab_n : ConstantsColor.hometab_p)
                .setGone(R.id.delete_iv, !confirm)
                .getView(R.id.delete_iv).setOnClickListener(v -> deleteItem(h));
        FrameLayout nameFl = h.getView(R.id.name_fl);
        if (confirm) {
            ViewUtils.setViewMargins(nameFl, ConstantsColor.dp_16, ConstantsColor.dp_18, ConstantsColor.dp_16, 0);
        }

        final MYEditText subNameEt = h.getView(R.id.sub_name_et);
        final MYEditText subAmountEt = h.getView(R.id.sub_amount_et);

        final TextView fixedTv = h.getView(R.id.fixed_tv);
        final TextView rangeTv = h.getView(R.id.range_tv);
        final TextView negotiableTv = h.getView(R.id.negotiable_tv);
        final FrameLayout fixedFl = h.getView(R.id.fixed_fl);
        final LinearLayout rangeLl = h.getView(R.id.range_ll);
        final LinearLayout remarkLl = h.getView(R.id.remark_ll);
        final MYEditText subPriceEt = h.getView(R.id.sub_price_et);
        final MYEditText subPriceMinEt = h.getView(R.id.sub_price_min_et);
        final MYEditText subPriceMaxEt = h.getView(R.id.sub_price_max_et);

        final TextView referPriceTv = h.getView(R.id.refer_price_tv);
        final TextView totalTv = h.getView(R.id.total_tv);
        final LinearLayout subCardLl = h.getView(R.id.sub_card_ll);

        if (confirm) {
            //设置名称不可输入，无背景
            ViewUtils.changeInput(null, subNameEt, false);
            subNameEt.setBackground(null);
        }
        ViewUtils.setInputLength(subNameEt, 15);

        //先设置监听，再填充内容
        setEditText(subNameEt, 1, item, totalTv);
        subNameEt.setText(item.title);

        setEditText(subAmountEt, 2, item, totalTv);
        subAmountEt.setText(item.workAmount > 0 ? String.valueOf(item.workAmount) : "");

        setEditText(subPriceEt, 31, item, totalTv);
        subPriceEt.setText(item.unitPrice > 0 ? String.valueOf(item.unitPrice) : "");
        setEditText(subPriceMinEt, 321, item, totalTv);
        subPriceMinEt.setText(item.unitPriceMin > 0 ? String.valueOf(item.unitPriceMin) : "");
        setEditText(subPriceMaxEt, 322, item, totalTv);
        subPriceMaxEt.setText(item.unitPriceMax > 0 ? String.valueOf(item.unitPriceMax) : "");

        setUnitView(h, item);

        // In confirm mode or publish type 2 the fixed type is written into the bean itself, not
        // just shown, so it stays after the row is rebound.
        h.setGone(R.id.operate_ll, pickPublishType != 2 && !confirm);
        if (pickPublishType == 2 || confirm) {
            item.unitPriceType = SubpackageSubBean.ISTYPE_WORK_NUM;
        }

        //按价格类型切换显示
        showPriceType(fixedTv, rangeTv, negotiableTv, fixedFl, rangeLl, remarkLl, item.unitPriceType);
        // Each tab stores its type on this row's bean, and pickPriceType rebinds only this row
        // using the position read at click time.
        fixedTv.setOnClickListener(v -> pickPriceType(item, SubpackageSubBean.ISTYPE_WORK_NUM, h.getAdapterPosition()));
        rangeTv.setOnClickListener(v -> pickPriceType(item, SubpackageSubBean.ISTYPE_WORK_MIN, h.getAdapterPosition()));
        negotiableTv.setOnClickListener(v -> pickPriceType(item, SubpackageSubBean.ISTYPE_NEGOTIATE, h.getAdapterPosition()));

        // The total block is shown only in confirm mode. Outside confirm mode the total label is
        // updated only by the amount and unit-price watchers.
        h.setGone(R.id.total_ll, confirm);
        if (confirm) {
            referPriceTv.setText("旧价格：" + item.getBackupPrice());
            totalTv.setText(StringUtils.formatNum2(item.getTotal()) + "元");
            subCardLl.setBackgroundColor(Color.WHITE);
            ViewUtils.setViewMargins(subCardLl, 0, 0, 0, 0);
        }
    }

    private void pickPriceType(SubpackageSubBean subBean, int priceType, int position) {
        subBean.unitPriceType = priceType;
        notifyItemChanged(position);
    }

    private void showPriceType(TextView fixedTv, TextView rangeTv, TextView negotiableTv,
                               FrameLayout fixedFl, LinearLayout rangeLl, LinearLayout remarkLl, int priceType) {
        // Exactly one tab is selected for the three known types. Fixed shows the single price
        // field and range shows min and max. The remark shows for fixed or range, and negotiable
        // shows no price fields and no remark.
        fixedTv.setSelected(priceType == SubpackageSubBean.ISTYPE_WORK_NUM);
        fixedFl.setVisibility(priceType == SubpackageSubBean.ISTYPE_WORK_NUM ? View.VISIBLE : View.GONE);
        rangeTv.setSelected(priceType == SubpackageSubBean.ISTYPE_WORK_MIN);
        rangeLl.setVisibility(priceType == SubpackageSubBean.ISTYPE_WORK_MIN ? View.VISIBLE : View.GONE);
        remarkLl.setVisibility(priceType == SubpackageSubBean.ISTYPE_WORK_NUM || priceType == SubpackageSubBean.ISTYPE_WORK_MIN ?
                View.VISIBLE : View.GONE);
        negotiableTv.setSelected(priceType == SubpackageSubBean.ISTYPE_NEGOTIATE);
    }

    /**
     * The what code selects the field: 1 name, 2 amount, 31 unit price, 321 minimum, 322 maximum.
     * Only amount and unit price redraw the row total and notify modifyListener. Name, minimum and
     * maximum just update the bean. Parse errors from string2Float are printed and ignored.
     */
    private void setEditText(MYEditText editText, int what, SubpackageSubBean subBean, TextView
            subTotalTv) {
        editText.setTextChangedListener(new MYEditText.EditTextWatcher(editText, true) {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (editText.hasFocus()) {
                        String str = editText.getText().toString().trim();
                        switch (what) {
                            case 1:
                                subBean.title = str;
                                break;
                            case 2:
                                subBean.workAmount = StringUtils.string2Float(str);
                                subTotalTv.setText("合计：" + StringUtils.formatNum2(subBean.getTotal()) + "元");
                                if (modifyListener != null) {
                                    modifyListener.onModify();
                                }
                                break;
                            case 31:
                                subBean.unitPrice = StringUtils.string2Float(str);
                                subTotalTv.setText("合计：" + StringUtils.formatNum2(subBean.getTotal()) + "元");
                                if (modifyListener != null) {
                                    modifyListener.onModify();
                                }
                                break;
                            case 321:
                                subBean.unitPriceMin = StringUtils.string2Float(str);
                                break;
                            case 322:
                                subBean.unitPriceMax = StringUtils.string2Float(str);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // When a numeric field gains focus and its bean value is exactly 0, the field is cleared.
        // The name field (code 1) is left untouched.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                switch (what) {
                    case 1:
                        break;
                    case 2:
                        if (subBean.workAmount == 0) {
                            editText.setText("");
                        }
                        break;
                    case 31:
                        if (subBean.unitPrice == 0) {
                            editText.setText("");
                        }
                        break;
                    case 321:
                        if (subBean.unitPriceMin == 0) {
                            editText.setText("");
                        }
                        break;
                    case 322:
                        if (subBean.unitPriceMax == 0) {
                            editText.setText("");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Reads the current position at click time; the bounds check skips a holder with no
     * position or a stale holder whose position is past the list end.
     */
    private void deleteItem(BaseViewHolder h) {
        int adapterPosition = h.getAdapterPosition();
        if (adapterPosition >= 0 && adapterPosition < mData.size()) {
            mData.remove(adapterPosition);
            // Only the removed row is notified. Other rows keep stale positions until rebound,
            // which is why both deleteItem and the type tabs read getAdapterPosition at click
            // time.
            notifyItemRemoved(adapterPosition);
        }
    }

    private void setUnitView(BaseViewHolder h, SubpackageSubBean item) {
        UnitView unitView = h.getView(R.id.sub_amount_uv);
        TextView subPriceTv = h.getView(R.id.sub_price_tv);

        unitView.setUnitText(item.unit);
        subPriceTv.setText("（单位：" + item.unit + "）");

        // A unit choice updates the bean and both unit labels unless it is custom and the bean
        // already has a unit; in that case the bean keeps its current unit.
        UnitView.UnitCallback unitCallback = (isDIY, unitDIY, unit) -> {
            if (!isDIY || TextUtils.isEmpty(item.unit)) {
                item.unitDIY = unitDIY;
                item.unit = unit;
                unitView.setUnitText(item.unit);
                subPriceTv.setText("（单位：" + item.unit + "）");
            }
        };
        unitView.resetOnClickListener(activity);
        unitView.setUnitCallback(item.unit, unitCallback);
    }

    public void setModifyListener(ModifyListener modifyListener) {
        this.modifyListener = modifyListener;
    }

    /**
     * Called after each focused edit of the amount or unit price, once that row's total label has
     * been redrawn.
     */
    public interface ModifyListener {
        void onModify();
    }
}
