/*
 * Binds each settlement record into one list row. The row shows its date, status and balance,
 * income and spending sub-lists that can be edited in input mode, a signature, pay records and
 * refusal reasons. Below these is a section for applying a wage payment record against the
 * settlement balance. The mode in type decides which parts are visible. The payment record list is
 * set from outside and shared by all rows; a successful association removes one entry from it and
 * rebinds every row. Edits in the child lists recompute the row's balance in place and are then
 * passed to the parent's itemChangeListener.
 */
package com.ellerel.usinglabor.function.accounting.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.api.helper.SettlementHelper;
import com.ellerel.usinglabor.common.bean.newbean.PayRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;
import com.ellerel.usinglabor.function.pay.activity.PayDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结算中心记账
 */
public class SettlementAdapter extends MYBaseQuickAdapter<SettlementBean, BaseViewHolder> {
    /**
     * TYPE_INPUT makes rows editable; TYPE_DETAILS and TYPE_DETAILS_WORKER both count as details
     * in isDdetails, and only the worker variant shows the name line.
     */
    public static final int TYPE_INPUT = 1;
    @Deprecated
    public static final int TYPE_SHOW_LIST = 2;
    public static final int TYPE_DETAILS = 3;
    public static final int TYPE_DETAILS_WORKER = 4;

    /**
     * Read on every bind to choose visibility, so changing it without a rebind leaves rows already
     * drawn in the old mode.
     */
    private int type;
    /**
     * 关联代付记录
     */
    List<PayRecordBean> payUserWagesPayRecordList;
    /**
     * Handed to each row's pay record adapter during bind; like the list setter it does not
     * trigger a refresh.
     */
    private String completeRefuseReason;


    /**
     * Only the reference is stored, and the setter does not refresh, so set it before the rows
     * bind. A null or empty list hides the association section in every row.
     */
    public void setPayUserWagesPayRecordList(List<PayRecordBean> payUserWagesPayRecordList) {
        this.payUserWagesPayRecordList = payUserWagesPayRecordList;
    }

    public SettlementAdapter(List<SettlementBean> data, int type) {
        super(R.layout.item_accounting_center, data);
        this.type = type;
    }

    /**
     * A full rebind is needed because nearly every view's visibility in a row depends on the mode.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setCompleteRefuseReason(String completeRefuseReason) {
        this.completeRefuseReason = completeRefuseReason;
    }

    public boolean isInput() {
        return type == TYPE_INPUT;
    }

    @Deprecated
    public boolean isShow() {
        return type == TYPE_SHOW_LIST;
    }

    /**
     * True for both details modes, the manager one and the worker one.
     */
    public boolean isDdetails() {
        return type == SettlementAdapter.TYPE_DETAILS || type == SettlementAdapter.TYPE_DETAILS_WORKER;
    }

    public boolean isDdetailsManage() {
        return type == SettlementAdapter.TYPE_DETAILS;
    }

    public boolean isDdetailsWorker() {
        return type == SettlementAdapter.TYPE_DETAILS_WORKER;
    }

    /**
     * Binds one row in this order: flags, child adapters with their listeners, view text and
     * visibility, then nested lists. The association section comes last; it returns early when
     * there is nothing to associate. In BaseViewHolder, setGone(id, flag) shows the view when flag
     * is true and sets it GONE otherwise.
     */
    @Override
    protected void convert(BaseViewHolder helper, SettlementBean item) {
        // Captured once at bind time; each listener below reports this value, so a tap made after
        // rows shift reports the bind-time index.
        int position = helper.getAbsoluteAdapterPosition();
        // True outside input mode for any record that is not awaiting. It gates the division line,
        // signature, pay total and pay status blocks.
        boolean isManagementDetails = !isInput() && !item.isAwait();
        boolean isSignature = item.haveSignature();
        boolean isPayRecord = item.havePayRecord();
        ImageView pickIv = helper.getView(R.id.pick_iv);
        pickIv.setSelected(item.getSelected());
        // New child adapters are created on every bind, so any state kept inside an earlier child
        // adapter is discarded. Edits must live in the bean's lists to survive a rebind.
        SettlementItemAdapter incomeRvAdapter = new SettlementItemAdapter(item.getIncomeListDIY(), isInput());
        List<SettlementBean.SettlementItemBean> spendingList = item.getSpendingListDIY();
        SettlementItemAdapter settlementItemAdapter = new SettlementItemAdapter(spendingList, isInput());

        // The child adapter reports CHANGE_TYPE_VALUE when text changes and CHANGE_TYPE_DELETE when
        // the minus button is pressed.
        // The size check on pos skips a remove whose index no longer exists, for example after a
        // quick double tap on minus.
        incomeRvAdapter.setItemChangeListener((type1, pos) -> {
            if (type1 == CHANGE_TYPE_VALUE) {
                //文本框变化
                calTotal(helper, item);
            } else if (type1 == CHANGE_TYPE_DELETE && pos < item.getIncomeListDIY().size()) {
                //减号
                item.removeSubItem(item.getIncomeListDIY().get(pos));
                // Recomputes after the removal so the balance text reflects the shorter list.
                calTotal(helper, item);
            }

            // The parent is told with CHANGE_TYPE_VALUE after every child change, even when nothing
            // was removed, so it can refresh totals outside this row.
            if (itemChangeListener != null) {
                itemChangeListener.onItemChange(CHANGE_TYPE_VALUE, position);
            }
        });
        // Mirrors the income listener, but indexes into the spending list.
        settlementItemAdapter.setItemChangeListener((type1, pos) -> {
            if (type1 == CHANGE_TYPE_VALUE) {
                //文本框变化
                calTotal(helper, item);
            } else if (type1 == CHANGE_TYPE_DELETE && pos < item.getSpendingListDIY().size()) {
                //减号
                item.removeSubItem(item.getSpendingListDIY().get(pos));
                calTotal(helper, item);
            }
            if (itemChangeListener != null) {
                itemChangeListener.onItemChange(CHANGE_TYPE_VALUE, position);
            }
        });

        // Date and status appear only outside input mode, while the pick icon and the add buttons
        // appear only in input mode. The spending block appears when there are pay records, in
        // input mode, or when spending entries exist.
        helper.setText(R.id.date_tv, "结算日期：" + item.getDate())
                .setGone(R.id.date_tv, !isInput())
                .setGone(R.id.pick_iv, isInput())
                .setText(R.id.name_tv, item.getName())
                .setGone(R.id.name_tv, !isDdetailsWorker())
                .setOnClickListener(R.id.worker_ll, v -> {
                    // The flag is stored on the bean so a later rebind restores it; the icon is
                    // updated directly so no rebind is needed for one tap.
                    item.setSelected(!item.getSelected());
                    pickIv.setSelected(item.getSelected());

                    if (itemChangeListener != null) {
                        itemChangeListener.onItemChange(CHANGE_TYPE_PICK, position);
                    }
                })
                .setGone(R.id.stuatus_tv, !isInput())
                .setText(R.id.stuatus_tv, item.getSettlementStats())
                .setTextColor(R.id.stuatus_tv, item.getSettlementStatsColor())
                .setBackgroundRes(R.id.stuatus_tv, item.getSettlementStatsBG())
                .setText(R.id.remaining_tv, "余额：" + item.getRemaining() + "元")
                .setOnClickListener(R.id.add_income_ll, v -> {
                    // The row's income child adapter is passed along with the context, the same
                    // way spending is added two lines below.
                    item.addIncome(mContext, incomeRvAdapter);

                })
                .setGone(R.id.add_income_ll, isInput())
                .setGone(R.id.income_hint_tv, isInput())
                .setGone(R.id.spending_hint_tv, isInput())
                .setOnClickListener(R.id.add_spending_ll, v -> item.addSpending(mContext, settlementItemAdapter))
                .setGone(R.id.add_spending_ll, isInput())
                .setGone(R.id.spending_ll, isPayRecord || isInput() || spendingList.size() > 0)
                .setGone(R.id.division_v, isManagementDetails)

                .setOnClickListener(R.id.signature_iv, v -> {
                    // Opens the photo viewer with the signature image as its only entry.
                    PhotoActivity.start(mContext, new String[]{item.signatureImg});
                })
                .setGone(R.id.signature_v, isManagementDetails && isSignature)
                .setGone(R.id.signature_ll, isManagementDetails && isSignature)

                .setText(R.id.pay_total_tv, item.getPayAmount() + "元")
                .setGone(R.id.pay_total_v, isManagementDetails && isPayRecord)
                .setGone(R.id.pay_total_ll, isManagementDetails && isPayRecord)

                .setText(R.id.pay_status_tv, SettlementBean.SettlementPayBean.getPayStuatus(item.completeConfirmStatus))
                .setTextColor(R.id.pay_status_tv, item.isPayRefuse() ? ConstantsColor.red_color_27 : ConstantsColor.hometab_p)
                .setGone(R.id.pay_status_v, isManagementDetails && isPayRecord)
                .setGone(R.id.pay_status_ll, isManagementDetails && isPayRecord)

                .setGone(R.id.pay_division_v, spendingList.size() > 0)
                .setGone(R.id.pay_v, isPayRecord)
                .setGone(R.id.pay_rv, isPayRecord)

                .setText(R.id.refusal_cause_tv, item.getRefuseReason())
                .setGone(R.id.refusal_cause_tv, !TextUtils.isEmpty(item.getRefuseReason()))
                .setText(R.id.refusal_cause_total_tv, "共" + item.haveReasonImageCount() + "张")
                .setGone(R.id.refusal_cause_fl, !TextUtils.isEmpty(item.haveReasonImage()))
                .setOnClickListener(R.id.refusal_cause_fl, v -> PhotoActivity.start(mContext, item.getRefuseReasonImage()))
                .setGone(R.id.refusal_cause_ll, !isInput() && (item.isDispute() || item.isPayRefuse()))
                .setGone(R.id.pay_status_iv, item.confirmStatus == SettlementBean.STATUS_UNCLEARED && "2".equals(item.payStatus));

        // Layout manager and adapter are set on every bind because the holder's views are reused
        // for other records.
        RecyclerView incomeRecyclerView = helper.getView(R.id.income_rv);
        incomeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        incomeRecyclerView.setAdapter(incomeRvAdapter);

        RecyclerView spendingRecyclerView = helper.getView(R.id.spending_rv);
        spendingRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        spendingRecyclerView.setAdapter(settlementItemAdapter);

        ImageView signature_iv = helper.getView(R.id.signature_iv);
        ImageLoadUtils.loadCornersImage(mContext, item.signatureImg, signature_iv, 5);

        RecyclerView payRecyclerView = helper.getView(R.id.pay_rv);
        payRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Gets true only in TYPE_DETAILS, not in the worker details mode.
        SettlementPayRecordAdapter settlementPayRecordAdapter = new SettlementPayRecordAdapter(item.settlementPayList, isDdetailsManage());
        settlementPayRecordAdapter.setCompleteRefuseReason(completeRefuseReason);
        payRecyclerView.setAdapter(settlementPayRecordAdapter);

        ImageView refusal_cause_iv = helper.getView(R.id.refusal_cause_iv);
        ImageLoadUtils.loadCornersImage(mContext, item.haveReasonImage(), refusal_cause_iv, 5);

        // 拆单支付记录
        LinearLayout ll_relevancy_pay_record = helper.getView(R.id.ll_relevancy_pay_record);
        RecyclerView rv_relevancy_pay_record = helper.getView(R.id.rv_relevancy_pay_record);
        CheckBox cb_relevancy = helper.getView(R.id.cb_relevancy);

        // The section is hidden when the shared list is null or empty, or when this record's
        // totalAmount is zero or negative. The return ends the bind, so no adapter or listener
        // below is set for such a row.
        if (payUserWagesPayRecordList == null || payUserWagesPayRecordList.size() <= 0
                || item.totalAmount <= 0) {
            cb_relevancy.setVisibility(View.GONE);
            ll_relevancy_pay_record.setVisibility(View.GONE);
            return;
        }
        ll_relevancy_pay_record.setVisibility(View.VISIBLE);
        rv_relevancy_pay_record.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh adapter per bind carries this record's totalAmount; the data loaded right after
        // is replaced again by the expand and collapse logic below.
        SettlementDetailRelevancyAdapter settlementRelevancyAdapter = new SettlementDetailRelevancyAdapter();
        settlementRelevancyAdapter.setTotalAmount(item.totalAmount);
        rv_relevancy_pay_record.setAdapter(settlementRelevancyAdapter);
        settlementRelevancyAdapter.replaceData(payUserWagesPayRecordList);
        settlementRelevancyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Two child views react: relevancy_tv starts an association after a confirm
                // dialog, and ll_look_remark shows the record's association text.
                if (view.getId() == R.id.relevancy_tv) {
                    DialogUtils.showTwoDialog(mContext, "", "确定将该发放单抵扣当前结算单余额吗？", new String[]{"取消", "确认"},
                            true, confirm -> {
                                if (confirm) {
                                    // The record is looked up by position only when the user
                                    // confirms, from whatever data the child adapter holds at that
                                    // moment.
                                    PayRecordBean payRecordBean = settlementRelevancyAdapter.getItem(i);
                                    // Checks run in order, and equal amounts pass. With
                                    // totalAmount 100 and assAmount 120, the first toast shows.
                                    // With totalAmount 200, amount 150 and assAmount 160, the
                                    // second toast shows. With assAmount 150, the request is sent.
                                    if (payRecordBean.assAmount > item.totalAmount) {
                                        ToastUtil.isShow = true;
                                        ToastUtil.shortToast("填写抵扣金额不可大于该结算单余额");
                                    } else if (payRecordBean.assAmount > payRecordBean.amount) {
                                        ToastUtil.isShow = true;
                                        ToastUtil.shortToast("填写抵扣金额不可大于发放金额");
                                    } else {
                                        // The request carries the record id, this row's settlement
                                        // id and the amount to offset.
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("payUserWagesPayRecordListId", payRecordBean.payUserWagesPayRecordListId);
                                        params.put("settlementId", item.settlementId);
                                        params.put("payAmount", payRecordBean.assAmount);
                                        SettlementHelper.association(mContext, params, new PayHelper.BooleanCallBack() {
                                            @Override
                                            public void onResult(boolean isSuccessful, String errorMsg, boolean showDialog) {
                                                if (isSuccessful) {
                                                    // The event goes out first so other listeners hear
                                                    // of the association before this list changes.
                                                    EventBusUtils.post(new EventMessage<>(EventMessage.SETTLEMENT_RELEVANCY));
                                                    // This removes the associated record from the list
                                                    // shared by every row of this adapter, then rebinds
                                                    // every row so the shown lists follow it.
                                                    payUserWagesPayRecordList.remove(payRecordBean);
                                                    SettlementAdapter.this.notifyDataSetChanged();
                                                    // Casts the context to Activity, so this adapter
                                                    // must be built with an Activity context for the
                                                    // success dialog.
                                                    DialogUtils.showAssSuc((Activity) mContext);
                                                } else {
                                                    ToastUtil.shortToast(errorMsg);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                } else if (view.getId() == R.id.ll_look_remark) {
                    // Wraps the text in a temporary SettlementItemBean so the remark dialog can
                    // display it.
                    SettlementBean.SettlementItemBean settlementItemBean = new SettlementBean.SettlementItemBean();
                    settlementItemBean.remark = settlementRelevancyAdapter.getItem(i).associationText;
                    DialogUtils.showSettlementRemark(mContext, settlementItemBean);
                }
            }
        });
        // Collapsing applies only with two or more records. The checkbox's checked state, kept by
        // the reused view, decides between the full list and just the first one. For example, with
        // three records and the box unchecked, only the first shows with the "查看更多" label.
        if (payUserWagesPayRecordList != null && payUserWagesPayRecordList.size() > 1) {
            cb_relevancy.setVisibility(View.VISIBLE);
            if (cb_relevancy.isChecked()) {
                settlementRelevancyAdapter.replaceData(payUserWagesPayRecordList);
                cb_relevancy.setText("收起");
            } else {
                List<PayRecordBean> payRecordList1 = new ArrayList<>();
                payRecordList1.add(payUserWagesPayRecordList.get(0));
                settlementRelevancyAdapter.replaceData(payRecordList1);
                cb_relevancy.setText("查看更多");
            }

            // Attached after the initial state is applied, so only a real user toggle swaps
            // between the full list and the single-entry list.
            cb_relevancy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        cb_relevancy.setText("收起");
                        settlementRelevancyAdapter.replaceData(payUserWagesPayRecordList);
                    } else {
                        cb_relevancy.setText("查看更多");
                        List<PayRecordBean> payRecordList = new ArrayList<>();
                        payRecordList.add(payUserWagesPayRecordList.get(0));
                        settlementRelevancyAdapter.replaceData(payRecordList);
                    }
                }
            });
        } else {
            // With exactly one record there is nothing to collapse, so the checkbox is hidden and
            // the full list is shown.
            cb_relevancy.setVisibility(View.GONE);
            settlementRelevancyAdapter.replaceData(payUserWagesPayRecordList);
        }
    }

    /**
     * Only the balance text is updated, not the whole row, so the child adapters and their views
     * are not recreated as convert would do.
     */
    private void calTotal(BaseViewHolder helper, SettlementBean item) {
        item.cal();
        helper.setText(R.id.remaining_tv, "余额：" + item.getRemaining() + "元");
    }

    /**
     * 支付记录
     */
    public static class SettlementPayRecordAdapter extends MYBaseQuickAdapter<SettlementBean.SettlementPayBean, BaseViewHolder> {
        /**
         * Set from the parent row during its bind.
         */
        private String completeRefuseReason;
        /**
         * Fixed at construction; true only when the parent row is in the manager details mode.
         */
        private final boolean isDetailsManage;

        public void setCompleteRefuseReason(String completeRefuseReason) {
            this.completeRefuseReason = completeRefuseReason;
        }

        public SettlementPayRecordAdapter(List<SettlementBean.SettlementPayBean> data, boolean isDetailsManage) {
            super(R.layout.item_settlement_pay_record, data);
            this.isDetailsManage = isDetailsManage;
        }

        /**
         * The divider pay_v appears under every record except the last. With three records,
         * positions 0 and 1 show it and position 2 hides it.
         */
        @Override
        protected void convert(BaseViewHolder helper, SettlementBean.SettlementPayBean item) {
            helper.setText(R.id.date_tv, item.getDate())
                    .setText(R.id.money_tv, item.getMoney() + "元")
                    .setGone(R.id.pay_v, mData.indexOf(item) != mData.size() - 1)
                    .setOnClickListener(R.id.details_tv, v -> {
                        // Opens payment details for the record's payUserWagesPayRecordId.
                        PayDetailsActivity.start(mContext, item.payUserWagesPayRecordId);
                    }).setOnClickListener(R.id.remark_tv, v -> {
                        //显示备注
                        SettlementBean.SettlementItemBean bean = new SettlementBean.SettlementItemBean();
                        // Reuses the remark dialog by wrapping this pay record's remark in a
                        // temporary item bean.
                        bean.remark = item.remark;
                        DialogUtils.showSettlementRemark(mContext, bean);
                    });
        }
    }
}
