/*
 * Shows a two-page swipeable welcome carousel. Tapping a clickable child on either page opens the
 * main screen and closes this one. The pages come from a fixed list of caption, image and flag
 * entries passed to the adapter. Building the pages also sets a preference marking the guide as
 * seen, so the flag is written as soon as the screen is set up, not when the user leaves it.
 */
package com.ellerel.usinglabor.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.login.adapter.GuideAdapter;
import com.ellerel.usinglabor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页（含引导页）
 */
@Deprecated
public class GuideActivity extends BaseActivity {
    @BindView(R.id.content_vp)
    ViewPager2 contentVp;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, GuideActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isHideStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        List<GuideAdapter.GuideBean> list = new ArrayList<>();
        // Only the second and last page passes true as the third argument; the first passes false.
        list.add(new GuideAdapter.GuideBean("找工作 讨薪水 不用愁", R.drawable.guide1, false));
        list.add(new GuideAdapter.GuideBean("工头发布 管理 更便捷", R.drawable.guide2, true));

        GuideAdapter adapter = new GuideAdapter(list);
        contentVp.setAdapter(adapter);
        // The listener ignores which page and which child were clicked; any child click goes to
        // the main screen. finish() removes the guide, so pressing back from the main screen does
        // not return here.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            MainActivity.start(GuideActivity.this);
            finish();
        });

        // This is written while the pages are built, so it is true even if the user leaves without
        // tapping through.
        SPUtils.setBoolean("LOGIN_NOT_FIRST_KEY", true);
    }
}
