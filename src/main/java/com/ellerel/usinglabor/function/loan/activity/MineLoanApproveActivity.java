/*
 * Shows the loan-approval screen for one project as two tabs, pending and processed, each backed
 * by a MineLoanApproveFragment inside a ViewPager2. start opens the screen only for a non-zero
 * project ID, and initIntent stores that ID in projectID. init relies on projectID already being
 * set, because initView passes it to both fragments. A tab tap goes through onViewClicked to
 * switchPage, which restyles the tab labels and moves the pager. Swiping is disabled, so these
 * taps are the only way to change page.
 */
package com.ellerel.usinglabor.function.loan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.loan.fragment.MineLoanApproveFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：我的-借调管理-借调审批
 */
public class MineLoanApproveActivity extends BaseActivity {


    @BindView(R.id.tab1_tv)
    TextView tab1Tv;
    @BindView(R.id.tab1_v)
    View tab1V;
    @BindView(R.id.tab2_tv)
    TextView tab2Tv;
    @BindView(R.id.tab2_v)
    View tab2V;
    @BindView(R.id.tab1_fl)
    FrameLayout tab1Fl;
    @BindView(R.id.tab2_fl)
    FrameLayout tab2Fl;
    @BindView(R.id.content_vp)
    ViewPager2 contentVp;

    /**
     * A zero projectID is dropped silently and no activity starts, so the 0 default in initIntent
     * never comes from this method.
     */
    public static void start(Context context, long projectID) {
        if (projectID != 0) {
            Intent intent = new Intent(context, MineLoanApproveActivity.class);
            intent.putExtra("projectID", projectID);
            context.startActivity(intent);
        }
    }


    private long projectID;

    @Override
    protected void initIntent(Intent intent) {
        // Falls back to 0 when the extra is absent, for example when the screen is launched some
        // other way than start.
        projectID = intent.getLongExtra("projectID", 0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_vp_button;
    }

    @Override
    protected void init() {
        initHeader("借调审批", true);
        initView();
        // Page 0 (pending) is selected at startup so the tab styling and the pager's page agree
        // from the start.
        switchPage(0);
    }

    private void initView() {
        tab1Tv.setText("待处理");
        // The indicator views stay hidden on both tabs, so the selected tab is marked only by the
        // styling that switchPage applies.
        tab1V.setVisibility(View.GONE);
        tab1Fl.setBackgroundColor(Color.WHITE);

        tab2Tv.setText("已处理");
        tab2V.setVisibility(View.GONE);
        tab2Fl.setBackgroundColor(Color.WHITE);

        List<Fragment> data = new ArrayList<>();
        // TYPE_ING lists pending approvals and TYPE_FINISH processed ones; order must match the tab
        // indices 0 and 1.
        data.add(MineLoanApproveFragment.newInstance(projectID, MineLoanApproveFragment.TYPE_ING));
        data.add(MineLoanApproveFragment.newInstance(projectID, MineLoanApproveFragment.TYPE_FINISH));
        // With swiping off, the page can change only through switchPage, which keeps the tab
        // styling in step with the visible page.
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, data));
        // An offscreen limit equal to the page count (2) keeps both list fragments retained, so
        // switching tabs does not rebuild a list.
        contentVp.setOffscreenPageLimit(data.size());
    }

    @OnClick({R.id.tab1_fl, R.id.tab2_fl})
    public void onViewClicked(View view) {
        // Each index passed here must match the fragment order in initView: 0 is pending and 1 is
        // processed. Any other view ID does nothing.
        switch (view.getId()) {
            case R.id.tab1_fl:
                switchPage(0);
                break;
            case R.id.tab2_fl:
                switchPage(1);
                break;
        }
    }

    private void switchPage(int index) {
        // The tab styling is updated before the pager moves. The null arguments take the place of
        // the indicator views, which initView hides.
        ViewUtils.toggleTab(index, tab1Tv, null, tab2Tv, null, ConstantsColor.hometab_n, ConstantsColor.app_minor_color);
        contentVp.setCurrentItem(index);
    }
}
