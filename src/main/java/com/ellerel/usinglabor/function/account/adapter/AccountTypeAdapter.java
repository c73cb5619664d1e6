/*
 * Lists account-type labels for a picker, with the label set chosen by the type passed to the
 * constructor. The static getList builds the list before the superclass receives it, so the
 * contents are fixed at construction and convert only writes each label into a row.
 */
package com.ellerel.usinglabor.function.account.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountTypeAdapter extends MYBaseQuickAdapter<String, BaseViewHolder> {
    public static final int TYPE_RECEIPT_ACCOUNT = 1;
    public static final int TYPE_PAYMENT_ACCOUNT = 2;

    public AccountTypeAdapter(int type) {
        super(R.layout.item_account_type, getList(type));
    }

    /**
     * Type 1 yields four fixed labels. Any other value, not just TYPE_PAYMENT_ACCOUNT, takes the
     * else branch, where three entries depend on Constants flags and the last is always added, so
     * that list holds one to four items.
     */
    private static List<String> getList(int type) {
        List<String> _mData = new ArrayList<>();
        if (type == TYPE_RECEIPT_ACCOUNT) {
            _mData.add("微信");
            _mData.add("网商银行");
            _mData.add("支付宝");
            _mData.add("银行卡");
        }else {
            if (Constants.ADD_PAY_ACCOUNT_SUPPORT_WX) {
                _mData.add("微信");
            }
            if (Constants.ADD_PAY_ACCOUNT_SUPPORT_ALIPAY) {
                _mData.add("支付宝");
            }
            if (Constants.ADD_PAY_ACCOUNT_SUPPORT_EBANK) {
                _mData.add("个人网商银行");
            }
            _mData.add("企业网商银行");
        }
        return _mData;
    }

    /**
     * Returns the adapter's live data, the list built at construction.
     */
    public List<String> getList(){
        return getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both flag icons get the same visibility value on every row, whatever the label.
        helper.setText(R.id.text_tv, item)
                .setGone(R.id.flag_ebank_iv, false)
                .setGone(R.id.flag_person_bank_iv, false);
    }
}
