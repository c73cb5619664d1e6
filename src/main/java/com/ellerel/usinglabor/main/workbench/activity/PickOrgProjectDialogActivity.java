/*
 * Opens a dialog-styled screen for picking an organisation or project and returns the choice
 * through activity results. Callers launch it with start and pass a top offset in pixels. initView
 * applies that offset to the spacer topV, so the panel begins that far down and the transparent
 * spacer leaves the caller visible above it. Callers read the returned Intent with parseExt or
 * parseResult, which only read extras when both codes match this screen's constants.
 */
package com.ellerel.usinglabor.main.workbench.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PickOrgProjectDialogActivity extends BaseActivity {

    /**
     * start always uses this request code, and the parse helpers need both it and RESULT_CODE
     * before they read any extra.
     */
    public static final int REQUEST_CODE = 4101;
    public static final int RESULT_CODE = 4102;

    @BindView(R.id.top_v)
    View topV;
    @BindView(R.id.tab1_tv)
    TextView tab1Tv;
    @BindView(R.id.tab1_v)
    View tab1V;
    @BindView(R.id.tab1_fl)
    FrameLayout tab1Fl;
    @BindView(R.id.tab2_tv)
    TextView tab2Tv;
    @BindView(R.id.tab2_v)
    View tab2V;
    @BindView(R.id.tab2_fl)
    FrameLayout tab2Fl;
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.vp)
    ViewPager2 vp;
    @BindView(R.id.bottom_v)
    View bottomV;

    private int topMargin = 0;

    /**
     * For a BaseActivity caller, disableAnimate is applied to that caller before the start; any
     * other Activity uses plain startActivityForResult.
     */
    public static void start(Activity from, int topMargin) {
        Intent intent = new Intent(from, PickOrgProjectDialogActivity.class);
        intent.putExtra("topMargin", topMargin);
        if (from instanceof BaseActivity) {
            ((BaseActivity) from).disableAnimate().startActivityForResult(intent, REQUEST_CODE);
        } else {
            from.startActivityForResult(intent, REQUEST_CODE);
        }

    }

    @Override
    protected boolean startDialog() {
        return true;
    }

    @Override
    public boolean enableExitAnimate() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pick_orgprj;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Defaults to 0 when the extra is absent, which gives the spacer zero height.
        topMargin = intent.getIntExtra("topMargin", 0);
    }

    @Override
    protected void init() {
        initView();
        initData();
    }

    private void inflaterView() {

    }

    private void initData() {

    }

    private void initView() {
        // The height only takes effect with weight 0. For example, topMargin 240 gives a 240 px
        // spacer instead of one stretched by its layout weight. Params that are not LinearLayout
        // params are left unchanged.
        ViewGroup.LayoutParams layoutParams = topV.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            layoutParams.height = topMargin;
            ((LinearLayout.LayoutParams) layoutParams).weight = 0;
            topV.setLayoutParams(layoutParams);
        }
        topV.setBackgroundColor(Color.TRANSPARENT);
    }


    @OnClick({R.id.tab1_fl, R.id.tab2_fl, R.id.bottom_v})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_v:
                // Tapping the area below the panel closes the screen with no result set here.
                finish();
                break;
        }
    }

    public static String parseExt(int requestCode, int resultCode, @Nullable Intent data) {
        // Any other request or result code, or a null Intent, returns an empty string instead of
        // null.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            return data.getStringExtra("ext");
        }
        return "";
    }

    public static List<TagBean> parseResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            return parseResult(data);
        }
        return new ArrayList<>();
    }

    /**
     * Reads the JSON string extra skillList and converts it into TagBean objects with GsonUtils.
     * Unlike the three-argument overload, it checks no codes and needs a non-null Intent.
     */
    public static List<TagBean> parseResult(Intent data) {
        return GsonUtils.toList(data.getStringExtra("skillList"), TagBean.class);
    }
}
