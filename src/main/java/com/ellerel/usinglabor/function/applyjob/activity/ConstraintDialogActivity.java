/*
 * Runs as a dialog (startDialog returns true) and lets the user pick a level filter. Callers start
 * it with star and pass onActivityResult's arguments to parseConstraint. init copies the top
 * bitmap from a running ApplyJobHomeActivity, then adds a 不限 option followed by one option per
 * level label. Tapping an option returns its level and closes. Tapping the background closes
 * without a result.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.ApplyJobDetailsBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;

/**
 * 找工人的筛选条件（工种级别）。弹窗顶部放找工人页筛选栏的截图，看起来像从筛选栏下拉出来。
 * 结果为级别：0 不限，1 小工，2 中工，3 大工。
 */
public class ConstraintDialogActivity extends BaseActivity {
    private static final int REQUEST_CODE = 5101;
    /**
     * A custom code rather than RESULT_OK. parseConstraint requires both this code and
     * REQUEST_CODE.
     */
    private static final int RESULT_CODE = 5102;
    private static final String RESULT_KEY = "workLevel";

    public static void star(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ConstraintDialogActivity.class), REQUEST_CODE);
    }

    /**
     * @return 选中的级别；取消为 null
     */
    public static Integer parseConstraint(int requestCode, int resultCode, Intent data) {
        // Tapping the background or going back leaves the result code unset, so null is returned.
        // A result with no extra would read as 0.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            return data.getIntExtra(RESULT_KEY, 0);
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_constraint_dialog;
    }

    @Override
    protected boolean startDialog() {
        return true;
    }

    @Override
    protected void init() {
        ApplyJobHomeActivity home = BaseApp.getActivity(ApplyJobHomeActivity.class);
        // If the home screen isn't running or has no bitmap, top_iv keeps what the layout gave it.
        Bitmap top = home != null ? home.getTopBitmap() : null;
        ImageView topIv = findViewById(R.id.top_iv);
        if (top != null) {
            topIv.setImageBitmap(top);
        }
        findViewById(R.id.bg_v).setOnClickListener(v -> finish());
        LinearLayout optionsLl = findViewById(R.id.options_ll);
        // A fresh bean is used only for its level labels.
        String[] levels = new ApplyJobDetailsBean().getlevelList();
        addOption(optionsLl, "不限", 0);
        // With three labels, the options are 不限=0 followed by levels 1, 2 and 3: label index i
        // maps to i+1.
        for (int i = 0; i < levels.length; i++) {
            addOption(optionsLl, levels[i], i + 1);
        }
    }

    private void addOption(LinearLayout optionsLl, String text, int workLevel) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, ConstantsColor.dp_12, 0, ConstantsColor.dp_12);
        // Each option captures its own workLevel and returns it as the result before closing.
        tv.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra(RESULT_KEY, workLevel);
            setResult(RESULT_CODE, intent);
            finish();
        });
        optionsLl.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
