/*
 * Shows the account management screen, hides a hint line and sends each of three rows to its own
 * screen: receipt accounts, payment accounts or the login account. Views are bound through
 * @BindView and @OnClick, and init fills the header and the page.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

public class AccountManageActivity extends BaseActivity {

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, AccountManageActivity.class));
  }

  @BindView(R.id.receipt_account_hint_tv)
  TextView receiptAccountHintTv;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_account_manage;
  }

  @Override
  protected void init() {
    initHeader("账号管理", true);
    refreshPage();
  }

  private void refreshPage() {
    // INVISIBLE rather than GONE, so the hint keeps its space and the rows below it don't shift.
    receiptAccountHintTv.setVisibility(View.INVISIBLE);
  }

  @OnClick({R.id.receipt_account_rl, R.id.payment_account_rl, R.id.account_rl})
  public void onViewClicked(View view) {
    // Only the three ids listed in @OnClick reach this method; any other id would fall through and
    // do nothing.
    switch (view.getId()) {
      case R.id.receipt_account_rl:
        ReceiptAccountListActivity.start(AccountManageActivity.this);
        break;
      case R.id.payment_account_rl:
        PaymentAccountListActivity.start(AccountManageActivity.this);
        break;
      case R.id.account_rl:
        AccountLoginActivity.start(AccountManageActivity.this);
        break;
    }
  }
}
