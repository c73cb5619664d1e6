/*
 * Binds each OrderBean in the order-creation list to a card with a detail section and a simplified
 * section, and showDetailDIY decides which one is visible. Text watchers, period toggles, the unit
 * picker and the location and remark listeners write user edits straight back into the bound
 * OrderBean, so the list data itself is the form state. Period taps flip bits in timePeriod and
 * then rebind the row. The attachment button calls the hosting OrderNewActivity. Taps on the
 * remaining controls are reported through the adapter's child-click listener.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.UnitView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.order.activity.OrderNewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows use the item_order layout; the hosting Activity is kept for image loading and the
 * attachment dialog.
 */
public class OrderNewAdapter extends MYBaseQuickAdapter<OrderBean, BaseViewHolder> {

    private final Activity activity;
    /**
     * Selectors passed to setEditText to choose which OrderBean field a text box writes to; only
     * the switch in setEditText reads them, so they only need to be distinct.
     */
    private static final int INPUT_LOACL_REMARK = 320;
    private static final int INPUT_AMOUNT = 331;
    private static final int INPUT_PRICE = 332;
    private static final int INPUT_LOCAL = 333;

    public OrderNewAdapter(Activity activity, List<OrderBean> list) {
        super(R.layout.item_order, list);
        this.activity = activity;
    }

    /**
     * Runs on every bind, including rebinds triggered by notifyItemChanged. Every listener and
     * view state is therefore rebuilt here from the item, and a recycled holder's views keep their
     * old text until this method overwrites them.
     */
    @Override
    protected void convert(final BaseViewHolder holder, OrderBean item) {
        // Both sections are filled on every bind whichever one is visible, so switching
        // showDetailDIY only needs a rebind.
        LinearLayout detailLl = holder.getView(R.id.detail_ll);
        TextView indexOrderTv = holder.getView(R.id.index_order_tv);
        TextView orderNameTv = holder.getView(R.id.order_name_tv);
        TextView timeAm = holder.getView(R.id.time_am);
        ImageView timeAmIv = holder.getView(R.id.time_am_iv);
        TextView timePm = holder.getView(R.id.time_pm);
        ImageView timePmIv = holder.getView(R.id.time_pm_iv);
        TextView timeOvertime = holder.getView(R.id.time_overtime);
        ImageView timeOvertimeIv = holder.getView(R.id.time_overtime_iv);
        LinearLayout timeOtherLl = holder.getView(R.id.time_other_ll);
        LinearLayout timeOtherChangeLl = holder.getView(R.id.time_other_change_ll);
        FrameLayout timeOtherFl = holder.getView(R.id.time_other_fl);
        FrameLayout timeFl = holder.getView(R.id.time_fl);
        TextView jobTv = holder.getView(R.id.job_tv);
        MYEditText workAmountEt = holder.getView(R.id.work_amount_et);
        UnitView workAmountUv = holder.getView(R.id.work_amount_uv);
        FrameLayout workAmountFl = holder.getView(R.id.work_amount_fl);
        MYEditText workPriceEt = holder.getView(R.id.work_price_et);
        FrameLayout workPriceFl = holder.getView(R.id.work_price_fl);
        TextView workAmountTv = holder.getView(R.id.work_amount_tv);
        TextView workNameDTv = holder.getView(R.id.work_name_d_tv);
        MYEditText localEt = holder.getView(R.id.local_et);
        MYEditText remarkEt = holder.getView(R.id.remark_et);
        LinearLayout lookSimpleLl = holder.getView(R.id.look_simple_ll);
        LinearLayout simpleLl = holder.getView(R.id.simple_ll);
        TextView jobSTv = holder.getView(R.id.job_s_tv);
        TextView typePieceSTv = holder.getView(R.id.type_piece_s_tv);
        TextView typeSubpackageSTv = holder.getView(R.id.type_subpackage_s_tv);
        TextView workNameSTv = holder.getView(R.id.work_name_s_tv);
        TextView addPersonTv = holder.getView(R.id.add_person_tv);
        TextView workerCountTv = holder.getView(R.id.worker_count_tv);
        TextView typePieceTv = holder.getView(R.id.type_piece_tv);
        TextView typeSubpackageTv = holder.getView(R.id.type_subpackage_tv);
        MYEditText workAmountSEt = holder.getView(R.id.work_amount_s_et);
        MYEditText workPriceSEt = holder.getView(R.id.work_price_s_et);
        TextView workAmountSTv = holder.getView(R.id.work_amount_s_tv);
        MYEditText localSEt = holder.getView(R.id.local_s_et);

        // Each bind replaces the watcher from the previous bind, so only the watcher holding the
        // current item stays attached.
        replaceWatcher(workPriceEt, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the visible section's boxes update the item. The hidden pair writes the
                // same unitPrice and workAmount fields, but its watchers return early, so filling
                // those boxes during bind cannot overwrite the values.
                if (item.showDetailDIY) {
                    if (s != null) {
                        String p = s.toString();
                        // The amount is read from the sibling box, so the total updates when
                        // either factor changes.
                        String a = workAmountEt.getText().toString();
                        if (!TextUtils.isEmpty(p) && !TextUtils.isEmpty(a)) {
                            // Text such as "." or "-" counts as 0, which the empty check does not
                            // catch; e.g. "2.5" times "4" shows "10.0".
                            String count2 = String.valueOf((float) parseNumber(p) * (float) parseNumber(a));
                            workAmountTv.setText(count2);
                        } else {
                            workAmountTv.setText("");
                        }
                        // Empty text stores 0, and the bind below shows 0 as an empty box again.
                        if (!TextUtils.isEmpty(p)) {
                            item.unitPrice = parseNumber(p);
                        } else {
                            item.unitPrice = 0.00;
                        }
                        Log.e("MYEditText", "=onTextChanged==workPriceEt===" + p);
                    } else {
                        item.unitPrice = 0.00;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        replaceWatcher(workAmountEt, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (item.showDetailDIY) {
                    if (s != null) {
                        // Same as the price watcher with the roles swapped: the price comes from
                        // its box and the typed text is the amount.
                        String p = workPriceEt.getText().toString();
                        String a = s.toString();
                        if (!TextUtils.isEmpty(p) && !TextUtils.isEmpty(a)) {
                            String count2 = String.valueOf((float) parseNumber(p) * (float) parseNumber(a));
                            workAmountTv.setText(count2);
                        } else {
                            workAmountTv.setText("");
                        }
                        if (!TextUtils.isEmpty(a)) {
                            item.workAmount = parseNumber(a);
                        } else {
                            item.workAmount = 0.00;
                        }
                        Log.e("MYEditText", "=onTextChanged==workAmountEt===" + a);
                    } else {
                        item.workAmount = 0.00;
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        replaceWatcher(workPriceSEt, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Simplified-section counterpart: it runs only while the detail view is hidden and
                // writes the same item fields as the detail boxes.
                if (!item.showDetailDIY) {
                    if (s != null) {
                        String p = s.toString();
                        String a = workAmountSEt.getText().toString();
                        if (!TextUtils.isEmpty(p) && !TextUtils.isEmpty(a)) {
                            String count2 = String.valueOf((float) parseNumber(p) * (float) parseNumber(a));
                            workAmountSTv.setText(count2);
                        } else {
                            workAmountSTv.setText("");
                        }
                        if (!TextUtils.isEmpty(p)) {
                            item.unitPrice = parseNumber(p);
                        } else {
                            item.unitPrice = 0.00;
                        }
                        Log.e("MYEditText", "=onTextChanged==workPriceSEt===" + p);
                    } else {
                        item.unitPrice = 0.00;
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        replaceWatcher(workAmountSEt, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!item.showDetailDIY) {
                    if (s != null) {
                        String p = workPriceSEt.getText().toString();
                        String a = s.toString();
                        if (!TextUtils.isEmpty(p) && !TextUtils.isEmpty(a)) {
                            String count2 = String.valueOf((float) parseNumber(p) * (float) parseNumber(a));
                            workAmountSTv.setText(count2);
                        } else {
                            workAmountSTv.setText("");
                        }
                        if (!TextUtils.isEmpty(a)) {
                            item.workAmount = parseNumber(a);
                        } else {
                            item.workAmount = 0.00;
                        }
                        Log.e("MYEditText", "=onTextChanged==workAmountSEt===" + a);
                    } else {
                        item.workAmount = 0.00;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The number is the item's list position found by indexOf, plus one; for example, the
        // third item reads 工单3.
        indexOrderTv.setText("工单" + (mData.indexOf(item) + 1));
        workAmountUv.getLlUnit().setBackgroundResource(R.drawable.trans_bg);
        // The piece and subpackage chips are exclusive in both sections: the chip matching
        // isPiece() gets the highlighted background and the other chip gets the plain one.
        typePieceTv.setBackgroundResource(item.isPiece() ? R.drawable.shape_yellow_corners_30 : R.drawable.shape_999999_bg_20);
        typeSubpackageTv.setBackgroundResource(!item.isPiece() ? R.drawable.shape_yellow_corners_30 : R.drawable.shape_999999_bg_20);
        typePieceSTv.setBackgroundResource(item.isPiece() ? R.drawable.shape_yellow_corners_30 : R.drawable.shape_999999_bg_20);
        typeSubpackageSTv.setBackgroundResource(item.isPiece() ? R.drawable.shape_999999_bg_20 : R.drawable.shape_yellow_corners_30);

        if (item.showDetailDIY) {
            detailLl.setVisibility(View.VISIBLE);
            simpleLl.setVisibility(View.GONE);
        } else {
            detailLl.setVisibility(View.GONE);
            simpleLl.setVisibility(View.VISIBLE);
        }

        if (item.isPiece()) {
            timeFl.setVisibility(View.VISIBLE);
            workAmountFl.setVisibility(View.VISIBLE);
            workPriceFl.setVisibility(View.VISIBLE);
            lookSimpleLl.setVisibility(View.VISIBLE);
        } else {
            timeFl.setVisibility(View.VISIBLE);
            workAmountFl.setVisibility(View.VISIBLE);
            workPriceFl.setVisibility(View.VISIBLE);
            lookSimpleLl.setVisibility(View.VISIBLE);
        }

        orderNameTv.setText(item.getTilte());

        // setTime redraws the three period buttons. The overtime block follows haveOvertime(), and
        // the add row and change row for extra time swap places according to haveOtherTimeData().
        setTime(holder, item, timeAm, timeAmIv, timePm, timePmIv, timeOvertime, timeOvertimeIv);
        timeOtherFl.setVisibility(item.haveOvertime() ? View.VISIBLE : View.GONE);
        timeOtherLl.setVisibility(item.haveOtherTimeData() ? View.GONE : View.VISIBLE);
        timeOtherChangeLl.setVisibility(item.haveOtherTimeData() ? View.VISIBLE : View.GONE);

        jobTv.setText(item.getProcessName());
        jobSTv.setText(item.getProcessName());

        workNameDTv.setText(item.getMemberStr(false));
        workNameSTv.setText(item.getMemberStr(false));

        // The add-person prompt appears only when the task list is null or empty.
        addPersonTv.setVisibility(item.projectTaskList == null || item.projectTaskList.size() == 0 ? View.VISIBLE : View.GONE);
        // For 2 groups and 5 members this builds "共2个班组  5人". If neither list has entries the
        // string stays "共", and the label is cleared.
        String countStr = "共";
        if (item.projectGroupList != null && !item.projectGroupList.isEmpty()) {
            countStr += (item.projectGroupList.size() + "个班组  ");
        }
        if (item.projectTaskList != null && !item.projectTaskList.isEmpty()) {
            countStr += item.projectTaskList.size() + "人";
        }
        workerCountTv.setText("共".equals(countStr) ? "" : countStr);


        // The watchers are already attached, so these setText calls fire them. A zero value shows
        // as an empty box and writes 0 back. Price is set after amount, so the visible section's
        // total is recomputed from both new values and not from the recycled holder's old text.
        workAmountEt.setText(item.workAmount == 0 ? "" : String.valueOf(item.workAmount));
        workAmountSEt.setText(item.workAmount == 0 ? "" : String.valueOf(item.workAmount));
        workPriceEt.setText(item.unitPrice == 0 ? "" : String.valueOf(item.unitPrice));
        workPriceSEt.setText(item.unitPrice == 0 ? "" : String.valueOf(item.unitPrice));

        workAmountUv.setUnitText(item.unit);
        workAmountUv.resetOnClickListener(mContext);
        // The unit box shows the item's unit, and this callback stores the unit the user picks
        // back into the item.
        workAmountUv.setUnitCallback(item.unit, (isAdd, isDown, currentUnit) -> {
            item.unit = currentUnit;
        });
        localEt.setText(item.getLocalStr());
        localSEt.setText(item.getLocalStr());
        // The text is set before setEditText, so that first fill is not written back because the
        // field has no focus.
        setEditText(item, localEt, Constants.ORDER_PLACE_LENG_LIMITE, INPUT_LOCAL);
        setEditText(item, localSEt, Constants.ORDER_PLACE_LENG_LIMITE, INPUT_LOCAL);
        remarkEt.setText(item.remark);
        setEditText(item, remarkEt, Constants.ORDER_REMARK_LENG_LIMITE, INPUT_LOACL_REMARK);

        setEnclosure(item, holder);

        // Hides the copy and top rows, then routes taps on the listed views to the adapter's
        // child-click listener, where the view id tells the actions apart.
        holder
                .setGone(R.id.copy_ll, false)
                .setGone(R.id.top_ll, false)
                .addOnClickListener(R.id.close_ll, R.id.copy_ll, R.id.time_other_ll, R.id.time_other_change_ll, R.id.job_tv, R.id.work_name_d_tv,
                        R.id.cover_cv, R.id.look_simple_ll, R.id.job_s_tv, R.id.pick_worker_ll, R.id.look_des_ll, R.id.type_piece_tv,
                        R.id.type_subpackage_tv, R.id.close_s_ll, R.id.type_piece_s_tv, R.id.type_subpackage_s_tv);
    }

    /**
     * Removes the watcher added by the previous bind of this field and attaches the new one.
     */
    private static void replaceWatcher(MYEditText et, TextWatcher watcher) {
        // The tag key only serves as a unique slot on the view. Tags are stored per view, so the
        // four fields each keep their own watcher without clashing.
        Object old = et.getTag(R.id.work_price_et);
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
        et.addTextChangedListener(watcher);
        et.setTag(R.id.work_price_et, watcher);
    }

    /**
     * Parses the typed number, treating incomplete text such as "." or "-" as 0.
     */
    private static double parseNumber(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Wires the morning, afternoon and overtime buttons to timePeriod, and shows each button's
     * selected state and tick icon from the item's current bits.
     */
    private void setTime(final BaseViewHolder holder, OrderBean item,
                         TextView timeAm, ImageView timeAmIv,
                         TextView timePm, ImageView timePmIv,
                         TextView timeOvertime, ImageView timeOvertimeIv) {
        // each period toggles its own bit in timePeriod
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.time_am:
                    // XOR flips one period, e.g. WORK_AM | WORK_PM with a PM click gives WORK_AM.
                    item.timePeriod ^= OrderBean.WORK_AM;
                    break;
                case R.id.time_pm:
                    item.timePeriod ^= OrderBean.WORK_PM;
                    break;
                case R.id.time_overtime:
                    item.timePeriod ^= OrderBean.WORK_OVERTIME;
                    // Turning overtime off also clears the extra-time rules through
                    // cleanOtherRule; turning it on leaves them unchanged.
                    if (!item.haveOvertime()) {
                        item.cleanOtherRule();
                    }
                    break;
            }
            // Rebinds the row so that convert redraws the buttons and the overtime-dependent views
            // from the new bits.
            notifyItemChanged(holder.getAbsoluteAdapterPosition());
        };
        timeAm.setOnClickListener(listener);
        timePm.setOnClickListener(listener);
        timeOvertime.setOnClickListener(listener);

        timeAm.setSelected(item.haveAM());
        timeAmIv.setVisibility(item.haveAM() ? View.VISIBLE : View.GONE);
        timePm.setSelected(item.havePM());
        timePmIv.setVisibility(item.havePM() ? View.VISIBLE : View.GONE);
        timeOvertime.setSelected(item.haveOvertime());
        timeOvertimeIv.setVisibility(item.haveOvertime() ? View.VISIBLE : View.GONE);

    }

    /**
     * Caps the box at max characters, drops its focus and installs a listener that stores the
     * trimmed text. INPUT_LOCAL stores through setLocal and INPUT_LOACL_REMARK stores into remark;
     * any other value stores nothing. Both location boxes pass INPUT_LOCAL, so editing either one
     * updates the same location. Exceptions are printed and swallowed.
     */
    private void setEditText(OrderBean item, final MYEditText et, int max, final int type) {
        ViewUtils.setInputLength(et, max);
        et.clearFocus();
        et.setTextChangedListener(new MYEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (et.hasFocus()) {
                        String note = et.getText().toString().trim();
                        switch (type) {
                            case INPUT_LOCAL:
                                item.setLocal(et.getText().toString().trim());
                                break;
                            case INPUT_LOACL_REMARK:
                                item.remark = et.getText().toString().trim();
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces a null enclosureList with an empty list before it is drawn or counted, so the size
     * check below and the activity dialog both receive a list.
     */
    private void setEnclosure(OrderBean item, BaseViewHolder holder) {
        ImageView addImgIv = holder.getView(R.id.add_img_iv);
        if (item.enclosureList == null) {
            item.enclosureList = new ArrayList<>();
        }
        showEnclosure(item.enclosureList, holder);

        addImgIv.setOnClickListener(v -> {
            // Caps attachments at 6: once 6 are present, the button shows a toast and does not
            // open the dialog.
            if (item.enclosureList.size() >= 6) {
                ToastUtil.shortToast("最多能选取 6个文件");
            } else {
                // The activity must be an OrderNewActivity, or the cast throws ClassCastException;
                // the dialog receives this row's holder and item.
                if (activity != null) {
                    ((OrderNewActivity) activity).showDialogCamera(holder, item);
                }
            }
        });
    }

    /**
     * Draws the attachment cover from the first entry only. A name ending in png, jpg or jpeg, in
     * any letter case, is loaded as the image (for example "a.JPG"); any other name, such as
     * "a.pdf", shows the document placeholder. The label shows the total count, and the cover card
     * is hidden when the list is empty. The list must not be null.
     */
    public void showEnclosure(List<String> urls, BaseViewHolder holder) {
        ImageView coverIv = holder.getView(R.id.cover_iv);
        TextView coverTotalTv = holder.getView(R.id.cover_total_tv);
        View coverCv = holder.getView(R.id.cover_cv);
        if (!urls.isEmpty()) {
            if (urls.get(0).toLowerCase().endsWith("png")
                    || urls.get(0).toLowerCase().endsWith("jpg")
                    || urls.get(0).toLowerCase().endsWith("jpeg")) {
                ImageLoadUtils.loadCornersImage(activity, urls.get(0), coverIv, 10);
            } else {
                ImageLoadUtils.loadCornersImage(activity, R.drawable.ic_doc_placeholder, coverIv, 10);
            }
            coverTotalTv.setText("共" + urls.size() + "个");
            coverCv.setVisibility(View.VISIBLE);
        } else {
            coverCv.setVisibility(View.GONE);
        }
    }
}
