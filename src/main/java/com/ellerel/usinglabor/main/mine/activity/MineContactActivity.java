/*
 * Shows a contact-record screen with two tabs over a two-page ViewPager2 that cannot be swiped, so
 * the page changes only when a tab is tapped. initView builds the tab views first, then the
 * fragment list and adapter, and then calls switchPage(0). pickTab reads the recruit and applyJob
 * views, so initTab must run before any switchPage call. switchPage is the one path that keeps the
 * tab styling and the visible page in step.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.main.mine.fragment.MineContactFragment;

import java.util.ArrayList;
import java.util.List;

public class MineContactActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The index matches the argument given to setTabText: entry 0 labels the recruit view and
     * entry 1 labels the applyJob view.
     */
    public static final String[] tabName = {"找活信息", "招工信息"};
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_vp)
    ViewPager2 contentVp;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    private View recruit;
    private View applyJob;

    public static void start(Context context) {
        Intent intent = new Intent(context, MineContactActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_vp;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("联系记录", true, true);
        initView();
    }

    private void initView() {
        initTab();
        List<Fragment> fragments = new ArrayList<>();
        // Page 0 holds the TYPE_APPLY_JOB fragment and page 1 the TYPE_RECRUIT one; keep this
        // order in step with tabName and the tab views.
        fragments.add(MineContactFragment.newInstance(MineContactFragment.TYPE_APPLY_JOB));
        fragments.add(MineContactFragment.newInstance(MineContactFragment.TYPE_RECRUIT));
        // With user input turned off, swiping cannot move the page away from the highlighted tab.
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, fragments));
        // There are only two pages, so a limit of one offscreen page keeps both fragments alive
        // once they have been created.
        contentVp.setOffscreenPageLimit(1);
        switchPage(0);
    }

    private void initTab() {
        recruit = LayoutInflater.from(context).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
        applyJob = LayoutInflater.from(context).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
        // Tabs are added in this order, so the recruit view sits first, is labelled with
        // tabName[0], and leads to page 0 in onClick.
        tabLl.addView(setTabText(recruit, 0));
        tabLl.addView(setTabText(applyJob, 1));
    }

    private View setTabText(View view, int i) {
        if (view != null) {
            TextView textView = view.findViewById(R.id.tab_tv);
            textView.setText(tabName[i]);
            view.setOnClickListener(this);
        }
        return view;
    }

    private void cleanRecord() {

    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the two inflated tab views; a click from any
        // other view is ignored.
        if (v == recruit) {
            switchPage(0);
        } else if (v == applyJob) {
            switchPage(1);
        }
    }

    private void switchPage(int page) {
        pickTab(page);
        contentVp.setCurrentItem(page);
    }

    /**
     * For page 0 the recruit text is set to the dp_17 size, selected and bold, while the applyJob
     * text gets dp_15, unselected and regular; page 1 swaps the two. The sizes are applied in raw
     * pixels, so the constants must already be pixel values.
     */
    private void pickTab(int page) {
        TextView textView0 = recruit.findViewById(R.id.tab_tv);
        textView0.setTextSize(TypedValue.COMPLEX_UNIT_PX, page == 0 ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
        textView0.setSelected(page == 0);
        ViewUtils.setBoldText(textView0, page == 0);

        TextView textView1 = applyJob.findViewById(R.id.tab_tv);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, page == 1 ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
        textView1.setSelected(page == 1);
        ViewUtils.setBoldText(textView1, page == 1);
    }

}
