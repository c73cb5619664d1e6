/*
 * Closes a settlement offline: the screen is opened for a result with a settlement id, collects a
 * required remark and a completion type, and sends them through
 * SettlementHelper.settlementCleared. On success it returns result code 200 and closes; on failure
 * it stays open and toasts the returned status message.
 */
package com.ellerel.usinglabor.function.accounting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.helper.SettlementHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.accounting.SettlementCompleteTypeEnum;

import java.util.HashMap;

public class OfflineSettlementActivity extends BaseActivity {
    @BindView(R.id.rb_data)
    RadioButton rbData;
    @BindView(R.id.rb_zero)
    RadioButton rbZero;
    @BindView(R.id.rg_payment_way)
    RadioGroup rgPaymentWay;
    @BindView(R.id.et_remark)
    MYEditText etRemark;

    /**
     * Settlement id read from the launch intent in init; it is 0 when the extra is missing.
     */
    private long id;
    /**
     * Request code used by start; the success result code is this value doubled, 200.
     */
    public static final int OFF_LINE_SETTLEMENT = 100;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_settlement;
    }

    /**
     * The context must be an Activity because it is cast to start for a result. An id of 0
     * launches nothing and only shows a data-empty toast.
     */
    public static void start(Context context, long id) {
        if (id != 0L) {
            Intent intent = new Intent(context, OfflineSettlementActivity.class);
            intent.putExtra("id", id);
            ((Activity) context).startActivityForResult(intent, OFF_LINE_SETTLEMENT);
        } else {
            ToastUtil.shortToast("数据为空");
        }
    }

    @Override
    protected void init() {
        initHeader("线下结清", true, true);
        // The key "id" must match the one start writes.
        id = getIntent().getLongExtra("id", 0L);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_sure:
                String reason = etRemark.getText().toString();
                // Both checks return early, so a request is sent only with a non-empty remark and
                // one of the two radio buttons checked.
                if (reason == null || reason.equals("")) {
                    ToastUtil.shortToast("请填写结清说明");
                    return;
                }
                if (!rbZero.isChecked() && !rbData.isChecked()) {
                    ToastUtil.shortToast("请选择结清方式");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("settlementId", id);
                // If rbData is checked, the code is ReserveBalance. Otherwise the check above
                // guarantees rbZero is checked, and the code is AllSettlement.
                map.put("completeType", rbData.isChecked() ? SettlementCompleteTypeEnum.ReserveBalance.getCode() : SettlementCompleteTypeEnum.AllSettlement.getCode());
                map.put("completeRefuseReason", reason);
                SettlementHelper.settlementCleared(this, map, new StringCallback() {
                    @Override
                    public void onResult(boolean success, String statusMsg, String extraMsg) {
                        if (success) {
                            Intent intent = new Intent();
                            // Returns 200 rather than RESULT_OK, with an intent that carries no
                            // extras.
                            setResult(OFF_LINE_SETTLEMENT * 2, intent);
                            finish();
                        } else {
                            ToastUtil.shortToast(statusMsg);
                        }
                    }
                });
                break;
        }
    }
}
