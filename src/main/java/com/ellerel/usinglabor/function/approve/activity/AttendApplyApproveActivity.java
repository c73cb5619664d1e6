/*
 * Shows repair-card approvals on two fixed pages, pending and processed, each an
 * AttendApplyApproveFragment for the same project. The pages sit in a ViewPager2 with swiping
 * turned off, so only the two tab frames change pages. Both tab clicks and the initial setup go
 * through switchPage, which keeps the tab colors and the shown page in step.
 */
package com.ellerel.usinglabor.function.approve.activity;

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
import com.ellerel.usinglabor.function.approve.fragment.AttendApplyApproveFragment;

import java.util.ArrayList;
import java.util.List;

public class AttendApplyApproveActivity extends BaseActivity {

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

    private long projectID;

    /**
     * A zero project id starts nothing, so this screen never opens without a project.
     */
    public static void start(Context context, long projectID) {
        if (projectID != 0) {
            Intent starter = new Intent(context, AttendApplyApproveActivity.class);
            starter.putExtra("projectID", projectID);
            context.startActivity(starter);
        }
    }


    @Override
    protected void initIntent(Intent intent) {

        projectID = intent.getLongExtra("projectID", 0);
    }

    @Override
    protected void init() {

        initHeader("补卡审批", true);

        initView();

        // Runs after initView so the pager adapter exists before page 0 is selected.
        switchPage(0);
    }


    private void initView() {
        tab1Tv.setText("待处理");
        // Both indicator views stay hidden, and switchPage never touches them.
        tab1V.setVisibility(View.GONE);
        tab1Fl.setBackgroundColor(Color.WHITE);

        tab2Tv.setText("已处理");
        tab2V.setVisibility(View.GONE);
        tab2Fl.setBackgroundColor(Color.WHITE);

        // 配置各个Fragment
        List<Fragment> fragments = new ArrayList<>();
        // TYPE_ING is the pending page and TYPE_FINISH is the processed page; their order must
        // match the tab positions 0 and 1.
        fragments.add(AttendApplyApproveFragment.newInstance(projectID, AttendApplyApproveFragment.TYPE_ING));
        fragments.add(AttendApplyApproveFragment.newInstance(projectID, AttendApplyApproveFragment.TYPE_FINISH));
        // Swiping is disabled so the page changes only through switchPage. An offscreen limit
        // equal to the page count keeps both fragments in place once created.
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, fragments));
        contentVp.setOffscreenPageLimit(fragments.size());
    }

    @OnClick({R.id.tab1_fl, R.id.tab2_fl})
    public void onViewClicked(View view) {
        // Tab 1 maps to page 0 and tab 2 to page 1, matching the fragment order.
        switch (view.getId()) {
            case R.id.tab1_fl:
                switchPage(0);
                break;
            case R.id.tab2_fl:
                switchPage(1);
                break;
            default:
                break;
        }
    }

    private void switchPage(int position) {
        ViewUtils.toggleTab(position, tab1Tv, null, tab2Tv, null, ConstantsColor.hometab_n, ConstantsColor.app_minor_color);

        contentVp.setCurrentItem(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_vp_button;
    }
}
