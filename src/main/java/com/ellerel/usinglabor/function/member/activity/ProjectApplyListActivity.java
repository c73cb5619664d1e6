/*
 * Shows the join applications for one project on two pages, pending and handled. Each page is a
 * ProjectApplyListFragment built for that project. Tapping a tab switches the page and also
 * rechecks the bottom "agree all" button. That button shows only on the pending page, and only
 * while that page has applications. Tapping it passes the pending fragment's data to the batch
 * join screen.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.apply.activity.BatchJoinApplyActivity;
import com.ellerel.usinglabor.function.member.fragment.ProjectApplyListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 入场申请审批：待处理 / 已处理 两页；待处理有申请时底部可“全部同意”，进入批量入场信息填写。
 */
public class ProjectApplyListActivity extends BaseActivity {

    private TextView tab1Tv;
    private TextView tab2Tv;
    private ViewPager2 contentVp;
    private View agreeAllTv;

    private long projectID;
    /**
     * Kept so that the button and refreshBottom can ask the pending page whether it holds any
     * applications.
     */
    private ProjectApplyListFragment ingFragment;

    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, ProjectApplyListActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_apply_list;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("入场审批", true, true);
        tab1Tv = findViewById(R.id.tab1_tv);
        tab2Tv = findViewById(R.id.tab2_tv);
        contentVp = findViewById(R.id.content_vp);
        agreeAllTv = findViewById(R.id.agree_all_tv);
        tab1Tv.setOnClickListener(v -> switchPage(0));
        tab2Tv.setOnClickListener(v -> switchPage(1));
        agreeAllTv.setOnClickListener(v -> {
            // The data is checked again at tap time; if there is none, the tap does nothing.
            if (ingFragment.haveData()) {
                BatchJoinApplyActivity.start(this, ingFragment.getData(), 0L);
            }
        });

        List<Fragment> fragments = new ArrayList<>();
        ingFragment = ProjectApplyListFragment.newInstance(projectID, ProjectApplyListFragment.TYPE_ING);
        fragments.add(ingFragment);
        fragments.add(ProjectApplyListFragment.newInstance(projectID, ProjectApplyListFragment.TYPE_FINISH));
        // Swiping is turned off, so pages change only through switchPage, which keeps the bottom
        // button in step with the current page.
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, fragments));
        // The offscreen limit equals the page count, so both pages stay alive and the pending
        // fragment keeps its data while the handled page is shown.
        contentVp.setOffscreenPageLimit(fragments.size());
        switchPage(0);
    }

    private void switchPage(int position) {
        ViewUtils.toggleTab(position, tab1Tv, null, tab2Tv, null, ConstantsColor.hometab_n, ConstantsColor.app_minor_color);
        contentVp.setCurrentItem(position);
        refreshBottom();
    }

    /**
     * 待处理页加载后调用：只有在待处理页且有申请时显示“全部同意”
     */
    public void refreshBottom() {
        // Example: on page 1 the button is hidden even when pending applications exist; back on
        // page 0 it shows only if haveData returns true. The null check covers a call that arrives
        // before init has assigned the fragment.
        boolean show = contentVp.getCurrentItem() == 0 && ingFragment != null && ingFragment.haveData();
        agreeAllTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
