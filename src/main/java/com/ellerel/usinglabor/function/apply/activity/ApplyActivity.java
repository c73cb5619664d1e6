/*
 * Shows the current project's requests on two MineAttendApplyFragment pages, TYPE_ING and
 * TYPE_FINISH, inside a ViewPager2. Swiping is disabled on the pager, so the two header tabs are
 * the only way to change page. start resolves the project id before anything opens, and initIntent
 * reads it back. init sets up the tabs and pages. switchPage keeps the tab colours and the visible
 * page in step.
 */
package com.ellerel.usinglabor.function.apply.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.apply.fragment.MineAttendApplyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的申请（工作台菜单 repairapply，以类名启动）：当前项目的补卡/校正申请，分处理中与已完成两页。
 */
public class ApplyActivity extends BaseActivity {

    private TextView tab1Tv;
    private TextView tab2Tv;
    private ViewPager2 contentVp;

    private long projectID;

    public static void start(Context context) {
        // Passing 0 lets checkProjectNo fall back to the current project.
        start(context, 0L);
    }

    public static void start(Context context, long projectID) {
        // 0 时取当前项目，没有当前项目则提示并不打开
        long id = ProjectHelper.checkProjectNo(projectID, true);
        if (id != 0) {
            Intent intent = new Intent(context, ApplyActivity.class);
            intent.putExtra("projectID", id);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        // Defaults to 0 only if the activity is launched without going through start.
        projectID = intent.getLongExtra("projectID", 0L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_vp_button;
    }

    @Override
    protected void init() {
        initHeader("我的申请", true);
        tab1Tv = findViewById(R.id.tab1_tv);
        tab2Tv = findViewById(R.id.tab2_tv);
        contentVp = findViewById(R.id.content_vp);

        tab1Tv.setText("处理中");
        // Hides the tab1_v and tab2_v views and gives both tab frames the same background, so the
        // text colour set in switchPage is what marks the chosen tab.
        findViewById(R.id.tab1_v).setVisibility(View.GONE);
        findViewById(R.id.tab1_fl).setBackgroundColor(-1);
        tab2Tv.setText("已完成");
        findViewById(R.id.tab2_v).setVisibility(View.GONE);
        findViewById(R.id.tab2_fl).setBackgroundColor(-1);
        // Each tab's whole frame is the click target, not just its text.
        findViewById(R.id.tab1_fl).setOnClickListener(v -> switchPage(0));
        findViewById(R.id.tab2_fl).setOnClickListener(v -> switchPage(1));

        List<Fragment> fragments = new ArrayList<>();
        // Both pages get the same project id and differ only in their type.
        fragments.add(MineAttendApplyFragment.newInstance(projectID, MineAttendApplyFragment.TYPE_ING));
        fragments.add(MineAttendApplyFragment.newInstance(projectID, MineAttendApplyFragment.TYPE_FINISH));
        // Turns off swiping, so a page can change only through switchPage.
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, fragments));
        // Setting the limit to the page count keeps both pages attached once they are created,
        // instead of letting ViewPager2 drop the one off screen.
        contentVp.setOffscreenPageLimit(fragments.size());
        // Starts on 处理中 and applies its tab colours at the same time as the page.
        switchPage(0);
    }

    private void switchPage(int position) {
        // position decides which of the two text views gets which of the two colours. The null
        // arguments pass no extra views.
        ViewUtils.toggleTab(position, tab1Tv, null, tab2Tv, null, ConstantsColor.hometab_n, ConstantsColor.app_minor_color);
        contentVp.setCurrentItem(position);
    }
}
