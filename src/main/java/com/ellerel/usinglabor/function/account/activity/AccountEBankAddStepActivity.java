/*
 * Shows the steps for opening the bank account through Alipay and hands off to Alipay when the
 * bind button is tapped. start writes the EBankBean into the intent as JSON, and initIntent parses
 * it back into eBankBean. The click handler asks the bean to open Alipay and closes this screen
 * only when that call returns true.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.EBankBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;

/**
 * 开通网商银行流程
 */
public class AccountEBankAddStepActivity extends BaseActivity {

    /**
     * The key "eBankBean" must match the key that initIntent reads.
     */
    public static void start(Context context, EBankBean eBankBean) {
        Intent intent = new Intent(context, AccountEBankAddStepActivity.class);
        intent.putExtra("eBankBean", GsonUtils.toJson(eBankBean));
        context.startActivity(intent);
    }

    /**
     * Step texts written as HTML: a font tag colors each step's heading, and the instructions
     * follow it.
     */
    public static final String step1 = "<font color='#333333'>第一步：开户操作。</font>点击【立即绑定】跳转支付宝进行授权操作";
    public static final String step2 = "<font color='#333333'>第二步：打开支付宝。</font>若已有支付宝则点击【打开支付宝】，若无支付宝点击【下载支付宝】，下载成功后，通过工地通再次点击【立即开户】操作即可。";
    public static final String step3 = "<font color='#333333'>第三步：进入网商银行授权确认页。</font>点击网商银行授权页面【确认】操作，即可开户。";
    public static final String step4 = "<font color='#333333'>第四步：点击确认激活（仅有未注册过网商银行用户有此页面）</font>点击网商银行授权结果页面【同意激活】操作，即可开户完成。";
    public static final String step5 = "<font color='#333333'>第五步：点击返回商家</font>点击网商银行授权结果页面【返回商家】操作，即完成开户返回工地通。";

    private EBankBean eBankBean;

    @BindView(R.id.ebank_flow_1_tv)
    TextView ebankFlow1Tv;
    @BindView(R.id.ebank_flow_2_tv)
    TextView ebankFlow2Tv;
    @BindView(R.id.ebank_flow_3_tv)
    TextView ebankFlow3Tv;
    @BindView(R.id.ebank_flow_4_tv)
    TextView ebankFlow4Tv;
    @BindView(R.id.ebank_flow_5_tv)
    TextView ebankFlow5Tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ebank_add_step;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        eBankBean = GsonUtils.toBean(intent.getStringExtra("eBankBean"), EBankBean.class);
    }


    @Override
    protected void init() {
        initHeader("开通网商银行流程", true, true);
        initDate();
    }

    private void initDate() {
    }

    @OnClick(R.id.bind_tv)
    public void onViewClicked() {
        // The null check covers a bean that never arrived. When gotoAlipay returns false, the
        // screen stays open so the user can try again.
        if (eBankBean != null && eBankBean.gotoAlipay(this)) {
            finish();
        }
    }
}
