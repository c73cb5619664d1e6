/*
 * Shows the settlement statements linked to a completed wage payment and lets the user deduct one
 * against that payment. start passes the user ids; its longer form also passes the project,
 * amount, order id, per-user wage records as JSON and the pay record id. initData reads these
 * back, sets up a StatementAdapter and calls refreshData to load statements through
 * SettlementHelper. Tapping an item's child view asks for confirmation, checks the amount, then
 * calls SettlementHelper.association with the user's record id, and reloads the list on success.
 * initData must run before initListener, because the listener attaches to the adapter that
 * initData creates.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.api.helper.SettlementHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.pay.UserWagesAmountBean;
import com.ellerel.usinglabor.function.pay.adapter.StatementAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaySucActivity extends BaseActivity {


    /**
     * A null or empty id list finishes the caller instead of opening this screen, so context must
     * be an Activity. This form sends no project or payment data, so those fields read as 0 or
     * null.
     */
    public static void start(Context context, ArrayList<Long> userIdList) {
        if (userIdList == null || userIdList.size() <= 0) {
            ((Activity) context).finish();
            return;
        }
        Intent intent = new Intent(context, PaySucActivity.class);
        intent.putExtra("userIdList", userIdList);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<Long> userIdList, long projectId, double payAmount, String payMoneyOrderId, List<UserWagesAmountBean> userWagesAmountList, String payUserWagesPayRecordId) {
        if (userIdList == null || userIdList.size() <= 0) {
            ((Activity) context).finish();
            return;
        }
        Intent intent = new Intent(context, PaySucActivity.class);
        intent.putExtra("userIdList", userIdList);
        intent.putExtra("projectId", projectId);
        intent.putExtra("payAmount", payAmount);
        intent.putExtra("payMoneyOrderId", payMoneyOrderId);
        // The per-user list is sent as a JSON string and parsed back with GsonUtils.toList in
        // initData.
        intent.putExtra("userWagesAmountList", GsonUtils.toJson(userWagesAmountList));
        intent.putExtra("payUserWagesPayRecordId", payUserWagesPayRecordId);
        context.startActivity(intent);
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_suc;
    }

    private ArrayList<Long> userIdList;
    long projectId;

    private double payAmount;
    private String payMoneyOrderId;
    private List<UserWagesAmountBean> userWagesAmountList;
    private String payUserWagesPayRecordId;

    @Override
    protected void init() {
        initHeader("发放成功", true, true);
        initData();
        initListener();
    }

    private void initData() {
        // The id list arrives as a serializable extra and is sent unchanged in the refreshData
        // request.
        userIdList = (ArrayList<Long>) getIntent().getSerializableExtra("userIdList");
        projectId = getIntent().getLongExtra("projectId", 0);

        payAmount = getIntent().getDoubleExtra("payAmount", 0);
        payMoneyOrderId = getIntent().getStringExtra("payMoneyOrderId");
        userWagesAmountList = GsonUtils.toList(getIntent().getStringExtra("userWagesAmountList"), UserWagesAmountBean.class);
        payUserWagesPayRecordId = getIntent().getStringExtra("payUserWagesPayRecordId");

        statementAdapter = new StatementAdapter();
        statementAdapter.setPayAmount(payAmount);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(statementAdapter);
        // The empty view shows until a successful, non-empty load replaces the data.
        statementAdapter.initEmptyView(this, rv, "暂无相关结算单");
        refreshData();
    }

    StatementAdapter statementAdapter;

    /**
     * Asks for the statements bound to this pay record for the listed users and project. Only a
     * successful, non-empty reply replaces the data. On a failure or an empty reply the adapter
     * keeps showing its previous rows.
     */
    final void refreshData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userIdList", userIdList);
        map.put("projectId", projectId);
        map.put("payUserWagesPayRecordId", payUserWagesPayRecordId);
        SettlementHelper.payOrderBindSettlementList(this, map, new PayHelper.PayOrderBindSettlementListCallback() {
            @Override
            public void onResult(boolean success, String message, List<SettlementBean> list) {
                if (success && list != null && list.size() > 0) {
                    statementAdapter.replaceData(list);
                }
            }
        });
    }

    private void initListener() {
        statementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is captured at the tap and read only after the user confirms.
                DialogUtils.showTwoDialog(PaySucActivity.this, "", "确定抵扣该结算单吗？", new String[]{"取消", "确认"}, true, confirmed -> {
                    if (confirmed) {
                        SettlementBean settlementBean = statementAdapter.getItem(position);
                        // Refuses the deduction when assAmount exceeds deductionAmount. For
                        // example, 300 against 250 is refused, while 250 against 250 goes through.
                        if (settlementBean.assAmount > settlementBean.deductionAmount) {
                            ToastUtil.isShow = true;
                            ToastUtil.shortToast("填写抵扣金额不可大于结算可抵扣金额");
                            return;
                        }

                        HashMap<String, Object> headers = new HashMap<>();
                        // The record id is looked up by the statement's user. It falls back to
                        // payMoneyOrderId when no per-user list was passed.
                        headers.put("payUserWagesPayRecordListId", getPayUserWagesPayRecordListId(settlementBean.userId));
                        headers.put("settlementId", settlementBean.settlementId);
                        headers.put("payAmount", settlementBean.assAmount);
                        headers.put("projectId", projectId);
                        SettlementHelper.association(PaySucActivity.this, headers, new PayHelper.BooleanCallBack() {
                            @Override
                            public void onResult(boolean success, String message, boolean b) {
                                // On success the statements are reloaded through refreshData so
                                // the new state shows. On failure only the message is shown as a
                                // toast.
                                if (success) {
                                    refreshData();
                                } else {
                                    ToastUtil.shortToast(message);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * With no per-user list, the single payMoneyOrderId is used for every user. With a list, the
     * matching user's id is returned and an unknown user gets null. Example: a list [{userId 7, id
     * r7}] gives r7 for 7 and null for 8.
     */
    final String getPayUserWagesPayRecordListId(long userId) {
        if (userWagesAmountList == null || userWagesAmountList.size() == 0)
            return payMoneyOrderId;

        for (UserWagesAmountBean usWagesAmountBean : userWagesAmountList) {
            if (userId == usWagesAmountBean.userId)
                return usWagesAmountBean.payUserWagesPayRecordListId;
        }
        return null;
    }

    /**
     * Same lookup for the wage amount: payAmount when there is no list, the user's wagesAmount
     * when found, and 0 otherwise.
     */
    public double getWagesAmount(long userId) {
        if (userWagesAmountList == null || userWagesAmountList.size() == 0)
            return payAmount;

        for (UserWagesAmountBean usWagesAmountBean : userWagesAmountList) {
            if (userId == usWagesAmountBean.userId)
                return usWagesAmountBean.wagesAmount;
        }
        return 0;
    }
}
