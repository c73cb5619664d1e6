/*
 * Shows the outcome of signing from a single boolean passed by start. The boolean sets the result
 * image's selected state and picks the hint text. The home button just finishes the page.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

/**
 * 签约结果页
 */
@Deprecated
public class SignResultActivity extends BaseActivity {


    @BindView(R.id.result_tv)
    ImageView resultTv;
    @BindView(R.id.hint_tv)
    TextView hintTv;

    /**
     * Filled only from the intent extra; a missing extra reads as false and shows the failure
     * text.
     */
    private boolean resutlt;


    public static void start(Context context, boolean result) {
        Intent intent = new Intent(context, SignResultActivity.class);
        // The extra key "resutl" must stay identical to the one read in initIntent, or the page
        // will always show failure.
        intent.putExtra("resutl", result);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(final Intent intent) {
        resutlt = intent.getBooleanExtra("resutl", false);
    }

    @Override
    protected void init() {
        initHeader("签约完成", true, true);
        initView();
    }



    private void initView() {
        // Selected state carries the success flag; the image change itself comes from the layout's
        // drawables.
        resultTv.setSelected(resutlt);
        hintTv.setText(resutlt ? "接下来，你可以放心地在工地通里面给工人发工资了！" : "签约失败");

    }

    @OnClick(R.id.gohome_tv)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_result;
    }
}
