/*
 * Deprecated screen that only sets a header titled 我的汗水 over the activity_integral layout. start
 * launches it with a plain explicit intent.
 */
package com.ellerel.usinglabor.function.integral.activity;

import android.content.Context;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

@Deprecated
public class IntegralActivity extends BaseActivity {

  public static void start(Context context) {
    context.startActivity(new Intent(context, IntegralActivity.class));
  }

  @Override
  protected void init() {
    initHeader("我的汗水", true);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_integral;
  }
}
