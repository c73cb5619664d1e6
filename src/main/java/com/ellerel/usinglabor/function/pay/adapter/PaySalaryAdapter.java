/*
 * Binds a two-level salary list. Level-0 items are either group headers that expand into level-1
 * worker rows, or standalone workers; level-1 items are the workers inside a group. Both levels
 * reuse one layout and differ only in which of its sections are shown. Each worker row lets the
 * user edit the amount to pay, pick the worker and open details. Every edit or pick updates the
 * WorkerSalaryBean in place and then fires the SalaryChangeCallbakc so the host can react. A
 * reminder from the pick dialog can only be sent once setPayAccount has supplied an account.
 */
package com.ellerel.usinglabor.function.pay.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.bean.salary.WorkerSalaryBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.list.MYBaseMultiItemQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.InputMethodUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.pay.activity.WorkerSalarySheetActivity;

import java.util.List;

public class PaySalaryAdapter extends MYBaseMultiItemQuickAdapter<WorkerSalaryBean, BaseViewHolder> {
    private final Activity activity;
    /**
     * When true, a worker without wxTransferBatchesFlag cannot be picked, and a reminder dialog
     * appears instead.
     */
    private final boolean isPay;
    private final long projectId;
    private List<WorkerSalaryBean> data1, data2;
    /**
     * Account whose paymentType is sent with a binding reminder; while it is null, confirming the
     * reminder dialog does nothing.
     */
    private PayAccountBean payAccount;

    /**
     * Null is ignored, so an account set earlier stays in use.
     */
    public void setPayAccount(PayAccountBean payAccount) {
        if (payAccount != null) {
            this.payAccount = payAccount;
        }
    }

    public PaySalaryAdapter(Activity activity, boolean isPay, long projectId, List<WorkerSalaryBean> dataList) {
        super(dataList);
        data1 = dataList;
        data2 = mData;
        // Both item types inflate the same layout; bindClass_Worker and bindWorker decide which of
        // its sections are visible.
        addItemType(TYPE_LEVEL_0, R.layout.item_salary_detail);
        addItemType(TYPE_LEVEL_1, R.layout.item_salary_detail);
        this.isPay = isPay;
        this.activity = activity;
        this.projectId = projectId;
    }

    /**
     * Level-0 items go through bindClass_Worker, and level-1 items are always bound as type 2
     * worker rows; any other view type is left unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, WorkerSalaryBean item) {
        data2 = mData;
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                bindClass_Worker(helper, item);
                break;
            case TYPE_LEVEL_1:
                bindWorker(helper, item, 2);
                break;
            default:
                break;
        }
    }

    private void bindClass_Worker(BaseViewHolder helper, WorkerSalaryBean item) {
        boolean hasGroup = item.groupId > 0;
        // An item with groupId > 0 gets the hometab_p color and black arrows; any other item gets
        // a three-space indent, the content color and gray arrows. The header section shows
        // whenever groupId is non-zero and the user card only when it is 0. The arrow points down
        // while the item is expanded.
        helper.setText(R.id.group_name_tv, (hasGroup ? "" : "   ") + item.groupName)
                .setTextColor(R.id.group_name_tv, hasGroup ? ConstantsColor.hometab_p : ConstantsColor.content_color)
                .setImageResource(R.id.group_name_iv, hasGroup ? (item.isExpanded() ? R.drawable.arrows_down_black : R.drawable.arrows_right_black) : (item.isExpanded() ? R.drawable.arrows_down_gray : R.drawable.arrows_right_gray))
                .setGone(R.id.group_name_ll, item.groupId != 0)
                .setGone(R.id.user_ll, item.groupId == 0);
        // Only items with sub items act as expandable headers; tapping the row calls expandItem at
        // the holder's absolute position.
        if (item.hasSubItem()) {
            LinearLayout itemBgLl = helper.getView(R.id.item_bg_ll);
            itemBgLl.setBackgroundResource(item.getItemBg());
            item.setItemBgMargins(itemBgLl);
            helper.itemView.setOnClickListener(v -> {
                //展开クラス
                expandItem(item, helper.getAbsoluteAdapterPosition());
            });
        } else {
            // A level-0 item without sub items is drawn as a type 1 worker row, which also hides
            // the header section again. Its row click is cleared because a recycled holder may
            // still carry a header's expand listener.
            bindWorker(helper, item, 1);
            helper.itemView.setOnClickListener(null);
        }
        // Each payment-channel label is shown only when the item's matching flag is true.
        helper.setGone(R.id.tvAliPay, item.alipayBatchFundPayFlag);
        helper.setGone(R.id.tvWx, item.wxTransferBatchesFlag);
        helper.setGone(R.id.tvWs, item.myBankFlag);
        helper.setGone(R.id.tvOther, item.otherBankFlag);
    }

    /**
     * Fills the worker card. Type is 1 for a standalone level-0 worker and 2 for a worker inside a
     * group, and it selects the user card background and margins. A type 2 worker who is not off
     * the job gets the gray bordered card.
     */
    private void bindWorker(BaseViewHolder helper, WorkerSalaryBean item, int type) {
        LinearLayout itemBgLl = helper.getView(R.id.item_bg_ll);
        itemBgLl.setBackgroundResource(item.getItemBg());
        item.setItemBgMargins(itemBgLl);
        LinearLayout userLl = helper.getView(R.id.user_ll);
        userLl.setBackgroundResource(item.getUserCardBG(type));
        item.setUserCardMargins(userLl, type);

        ((LinearLayout) helper.getView(R.id.item_card_ll)).
                setBackgroundResource(type == 2 && !item.offJobFlag ? R.drawable.shape_gray_border2_10 : R.drawable.shape_white_bg_10);

        ImageView headIv = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, item.avatar, headIv);
        // Tapping the avatar opens the worker's profile by userId.
        headIv.setOnClickListener(v -> UserInfoActivity.start(mContext, item.userId));
        helper.setVisible(R.id.flag_iv, item.offJobFlag)
                .setText(R.id.name_tv, item.realName)
                .setText(R.id.id_tv, TextUtils.isEmpty(item.idCard) ? "" : "(" + item.idCard + ")")
                .setText(R.id.des_tv, StringUtils.setUnderline("明细"))
                .setText(R.id.salary_total_tv, StringUtils.formatNum2(item.totalWageAmount))
                .setText(R.id.paid_salary_tv, StringUtils.formatNum2(item.payAmount))
                .setGone(R.id.group_name_ll, false).setGone(R.id.user_ll, true);

        TextView unpaidSalaryTv = helper.getView(R.id.unpaid_salary_tv);
        // A negative unpaid amount means more was paid than owed, so its absolute value is shown
        // after a prefix in red; for example, -150 is shown with 150.
        if (item.unPayAmount >= 0) {
            unpaidSalaryTv.setText(StringUtils.formatNum2(item.unPayAmount));
            unpaidSalaryTv.setTextColor(ConstantsColor.hometab_p);
        } else {
            unpaidSalaryTv.setText("已超发" + StringUtils.formatNum2(Math.abs(item.unPayAmount)));
            unpaidSalaryTv.setTextColor(ConstantsColor.red_color_10);
        }
        TextView exceedTv = helper.getView(R.id.exceed_tv);

        MYEditText paySalaryEt = helper.getView(R.id.pay_salary_et);
        paySalaryEt.setText(StringUtils.formatNum2(Math.abs(item.getPay())));
        paySalaryEt.setTextChangedListener(new MYEditText.EditTextWatcher(paySalaryEt, true) {
            @Override
            public void afterTextChanged(Editable edt) {
                try {
                    // Only text typed while the field has focus is written back to the item, so
                    // setText calls made while it is unfocused do not overwrite the item's pay.
                    // The exceed hint and the change callback still refresh on every text change.
                    if (paySalaryEt.hasFocus()) {
                        item.setPay(StringUtils.string2Double(paySalaryEt.getText().toString().trim()));
                    }
                    exceed(exceedTv, item.getExceed());
                    change();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        paySalaryEt.setOnFocusChangeListener((v, hasFocus) -> {
            try {
                String money = paySalaryEt.getText().toString().trim();
                if (!TextUtils.isEmpty(money)) {
                    // A value of zero or less is cleared when the field gains focus, so typing
                    // starts from empty; when the field loses focus, the value is redrawn from the
                    // item's pay.
                    if (Double.parseDouble(money) <= 0)
                        paySalaryEt.setText(hasFocus ? "" : StringUtils.formatNum2(Math.abs(item.getPay())));

                    if (hasFocus)
                        InputMethodUtils.show(activity, paySalaryEt);
                } else {
                    // Leaving the field empty commits 0 as the pay; gaining focus on an empty
                    // field only redraws the item's current pay.
                    if (!hasFocus) item.setPay(0);
                    paySalaryEt.setText(StringUtils.formatNum2(Math.abs(item.getPay())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        exceed(exceedTv, item.getExceed());
        ImageView pickIv = helper.getView(R.id.pick_iv);
        pickIv.setSelected(item.getSelected());
        pickIv.setOnClickListener(v -> {
            boolean isPick = item.getSelected();
            // While paying, a worker without wxTransferBatchesFlag stays unselected, and the
            // dialog offers to send a binding reminder instead.
            if (isPay && !item.wxTransferBatchesFlag) {
                item.noReceiverAccountTips = "没有绑定微信收款账号";
                DialogUtils.showTwoDialog(mContext, "", item.realName + item.noReceiverAccountTips, new String[]{"取消", "提醒绑定"}, true, b -> {
                    // The reminder is sent only when the confirm choice was made and an account
                    // has been set; the response message is toasted whatever its code.
                    if (b && payAccount != null) {
                        PayHelper.paySendAlert(mContext, projectId, item.userId, payAccount.paymentType, (code, msg, data) -> {
                            ToastUtil.shortToast(msg);
                        });
                    }
                });
            } else {
                // Otherwise the selection toggles on the item and the icon together; the pick time
                // is recorded on selection and reset to 0 on deselection.
                item.setSelected(!isPick);
                pickIv.setSelected(!isPick);
                change();
                item.timestampPickDIY = !isPick ? System.currentTimeMillis() : 0;
            }
        });
        // Opens this worker's salary sheet for the adapter's project.
        helper.getView(R.id.look_tv).setOnClickListener(v -> {
            //明细
            WorkerSalarySheetActivity.start(mContext, projectId, item.userId, item.realName);
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the hint's space in the layout when there is no text.
     */
    private void exceed(TextView exceedTv, String exceed) {
        exceedTv.setText(exceed);
        exceedTv.setVisibility(TextUtils.isEmpty(exceed) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Runs after every pay edit and pick toggle, and does nothing until a callback is set.
     */
    private void change() {
        if (changeCallbakc != null)
            changeCallbakc.salaryChange();
    }

    private SalaryChangeCallbakc changeCallbakc;

    public void setChangeCallbakc(SalaryChangeCallbakc callbakc) {
        changeCallbakc = callbakc;
    }

    public interface SalaryChangeCallbakc {
        void salaryChange();
    }

    /**
     * View-type keys registered in the constructor: level 0 for headers and standalone workers,
     * level 1 for workers inside a group.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
}
