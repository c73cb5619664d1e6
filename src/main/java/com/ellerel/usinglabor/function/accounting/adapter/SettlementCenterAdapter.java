/*
 * Binds settlement periods as outer rows, each holding a nested list of per-user settlement rows,
 * and lets a user row deduct a linked pay record from its balance. Each outer bind builds a new
 * SettlementProfileManagerSubAdapter from the period's settlementList. It passes in the current
 * type, the projectId and this adapter's itemChangeListener. So setProjectId and setType only
 * reach the sub-lists once the outer rows bind again. A user row with pay records and a positive
 * balance gets its own SettlementRelevancyAdapter. That list confirms each deduction in a dialog,
 * checks the amounts and calls SettlementHelper.association. On success it posts
 * SETTLEMENT_RELEVANCY.
 */
package com.ellerel.usinglabor.function.accounting.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.api.helper.SettlementHelper;
import com.ellerel.usinglabor.common.bean.newbean.PayRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementProfileBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.accounting.activity.SettlementAddActivity;
import com.ellerel.usinglabor.function.accounting.activity.SettlementDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettlementCenterAdapter extends MYBaseQuickAdapter<SettlementProfileBean, BaseViewHolder> {
    //隐藏选择
    public static final int HIDE_PICK = 107;

    /**
     * Copied into every sub-adapter on bind, and from there sent as "projectId" in each
     * association request.
     */
    private long projectId;

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    /**
     * Status value handed to each sub-adapter; it decides which pick, delete and change controls a
     * user row gets.
     */
    private int type;

    public SettlementCenterAdapter(List<SettlementProfileBean> data, int type) {
        super(R.layout.item_settlement_profile_manager, data);
        this.type = type;
    }

    /**
     * A fresh sub-adapter and layout manager are made on every bind, so a recycled row never keeps
     * the previous period's users or an old type.
     */
    @Override
    protected void convert(final BaseViewHolder helper, SettlementProfileBean item) {
        helper.setText(R.id.date_tv, "结算日期：" + item.startTime + "至" + item.endTime);
        SettlementProfileManagerSubAdapter adapter = new SettlementProfileManagerSubAdapter(item.settlementList, type);
        adapter.setProjectId(projectId);
        RecyclerView recyclerView = helper.getView(R.id.content_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setItemChangeListener(itemChangeListener);
    }

    /**
     * The rebind is needed because each sub-adapter holds type as a final copy; only new
     * sub-adapters built in convert see the new value.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Binds one user's settlement row: amounts, confirm status, action buttons and an optional
     * list of pay records that can be deducted from this settlement's balance.
     */
    public static class SettlementProfileManagerSubAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
        private final int type;

        public SettlementProfileManagerSubAdapter(List<UserBean> data, int type) {
            super(R.layout.item_settlement_profile_manager_sub, data);
            this.type = type;
        }

        /**
         * Set by the outer adapter before it attaches this adapter; it ends up in the association
         * request built below.
         */
        long projectId;

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        @Override
        protected void convert(BaseViewHolder helper, UserBean item) {
            // Captured once per bind; the pick click uses this value, not the position at click
            // time.
            final int adapterPosition = helper.getAbsoluteAdapterPosition();
            // STATUS_AWAIT hides delete and change; both STATUS_AWAIT and STATUS_CLEARED_AWAIT show
            // the pick icon, and HIDE_PICK never does.
            boolean hide = type == SettlementBean.STATUS_AWAIT;
            // Delete and change share the single flag hide, so they are always switched together.
            // The pay status icon's flag is true only for STATUS_UNCLEARED rows whose payStatus is
            // exactly "2".
            boolean hidePick = SettlementBean.STATUS_CLEARED_AWAIT == type;
            helper.setVisible(R.id.pick_iv, (hide || hidePick) && type != HIDE_PICK)
                    .setText(R.id.name_tv, item.getName())
                    .setText(R.id.stuatus_tv, SettlementBean.getSettlementStats(item.confirmStatus))
                    .setBackgroundRes(R.id.stuatus_tv, SettlementBean.getSettlementStatsFlag(item.confirmStatus))
                    .setText(R.id.income_tv, "收入：" + StringUtils.formatNum2(item.inAmount) + "元")
                    .setText(R.id.spending_tv, "支出：" + StringUtils.formatNum2(item.outAmount) + "元")
                    .setText(R.id.remaining_tv, "余额：" + StringUtils.formatNum2(item.totalAmount) + "元")
                    .setOnClickListener(R.id.pick_iv, v -> pickItem(adapterPosition))
                    .setGone(R.id.delete_tv, hide)
                    .setOnClickListener(R.id.delete_tv, v -> {
                        // SettlementBean.delete takes a list, so this single settlement is wrapped
                        // in a one-element list.
                        List<Long> settlementIds = new ArrayList<>();
                        settlementIds.add(item.settlementId);
                        SettlementBean.delete(mContext, settlementIds);
                    })
                    .setGone(R.id.change_tv, hide)
                    .setGone(R.id.pay_status_iv, item.confirmStatus == SettlementBean.STATUS_UNCLEARED && "2".equals(item.payStatus))
                    .setOnClickListener(R.id.change_tv, v -> SettlementAddActivity.startChange(mContext, item.settlementId))
                    .setOnClickListener(R.id.look_tv, v -> SettlementDetailsActivity.start(mContext, item.settlementId, item.payUserWagesPayRecordList));
            // Pick state comes from the item itself, so a recycled view shows the right selection.
            helper.getView(R.id.pick_iv).setSelected(item.getSelected());
            RecyclerView relevancyRv = helper.getView(R.id.rv_relevancy_pay_record);
            List<PayRecordBean> payUserWagesPayRecordList = item.payUserWagesPayRecordList;
            CheckBox cbRelevancy = ((CheckBox) helper.getView(R.id.cb_relevancy));
            // The record list appears only if records exist and the balance is above zero. For
            // example, a totalAmount of 0 hides the list and the toggle even when records are
            // present.
            if (payUserWagesPayRecordList != null && payUserWagesPayRecordList.size() > 0 && item.totalAmount > 0) {
                relevancyRv.setVisibility(View.VISIBLE);
                relevancyRv.setLayoutManager(new LinearLayoutManager(mContext));
                // A new adapter per bind; it is given the balance so its rows can work out their
                // default deduction.
                SettlementRelevancyAdapter relevancyAdapter = new SettlementRelevancyAdapter();
                relevancyAdapter.setTotalAmount(item.totalAmount);
                relevancyRv.setAdapter(relevancyAdapter);
                // Only clicks on relevancy_tv act; any other child id falls through the switch and
                // does nothing.
                relevancyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.relevancy_tv: {
                                DialogUtils.showTwoDialog(mContext, "", "确定将该发放单抵扣当前结算单余额吗？",
                                        new String[]{"取消", "确认"}, true, isUp -> {
                                            if (isUp) {
                                                //抵扣关联
                                                PayRecordBean payRecordBean = relevancyAdapter.getItem(position);
                                                // Two checks guard the request. For example, an
                                                // assAmount of 500 against a balance of 300 fails
                                                // the first check, and an assAmount of 500 against
                                                // an amount of 400 fails the second. Both stop
                                                // before any request is made.
                                                if (payRecordBean.assAmount > item.totalAmount) {
                                                    ToastUtil.isShow = true;
                                                    ToastUtil.shortToast("填写抵扣金额不可大于该结算单余额");
                                                    return;
                                                }
                                                if (payRecordBean.assAmount > payRecordBean.amount) {
                                                    ToastUtil.isShow = true;
                                                    ToastUtil.shortToast("填写抵扣金额不可大于发放金额");
                                                    return;
                                                }
                                                HashMap<String, Object> param = new HashMap<>();
                                                param.put("payUserWagesPayRecordListId", payRecordBean.payUserWagesPayRecordListId);
                                                param.put("settlementId", item.settlementId);
                                                param.put("payAmount", payRecordBean.assAmount);
                                                param.put("projectId", projectId);
                                                // The request carries the record's list id, this
                                                // settlement, the deduction amount and the project.
                                                SettlementHelper.association(mContext, param, new PayHelper.BooleanCallBack() {
                                                    @Override
                                                    public void onResult(boolean isSucc, String msg, boolean payOrCash) {
                                                        if (isSucc) {
                                                            // On success, listeners of SETTLEMENT_RELEVANCY are
                                                            // told to refresh. This list itself is not updated
                                                            // here.
                                                            EventBusUtils.post(new EventMessage<>(EventMessage.SETTLEMENT_RELEVANCY));
                                                            //提示抵扣关联成功
                                                            DialogUtils.showAssSuc((Activity) mContext);
                                                        } else {
                                                            ToastUtil.shortToast(msg);
                                                        }
                                                    }
                                                });
                                            }
                                        });
                            }
                            break;
                        }
                    }
                });
                // More than one record allows collapsing. For example, with 3 records and isSelect
                // false, only the first record is shown and the toggle reads "查看更多". With isSelect
                // true, all 3 are shown and it reads "收起".
                if (payUserWagesPayRecordList.size() > 1) {
                    if (item.isSelect) {
                        relevancyAdapter.replaceData(payUserWagesPayRecordList);
                        cbRelevancy.setText("收起");
                    } else {
                        List<PayRecordBean> list = new ArrayList<>();
                        list.add(payUserWagesPayRecordList.get(0));
                        relevancyAdapter.replaceData(list);
                        cbRelevancy.setText("查看更多");
                    }
                    cbRelevancy.setVisibility(View.VISIBLE);
                    // The old listener is cleared and the checked state set before addCheck
                    // attaches the new one, so this call fires no listener on this bind.
                    cbRelevancy.setOnCheckedChangeListener(null);
                    cbRelevancy.setChecked(item.isSelect);
                    addCheck(helper, item);
                } else {
                    // With exactly one record there is nothing to collapse, so the toggle is
                    // hidden and the record is always shown.
                    cbRelevancy.setVisibility(View.GONE);
                    relevancyAdapter.replaceData(payUserWagesPayRecordList);
                }
            } else {
                // No qualifying records: the toggle and the list are both hidden, so a recycled
                // view shows neither.
                cbRelevancy.setVisibility(View.GONE);
                relevancyRv.setVisibility(View.GONE);
            }

        }

        /**
         * The expand state lives on the UserBean, not the view. A toggle stores it and rebinds
         * this whole sub-list, so convert then picks the full or one-item list.
         */
        private void addCheck(BaseViewHolder helper, UserBean item) {
            ((CheckBox) helper.getView(R.id.cb_relevancy)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
