/*
 * Project management for the current company, with in-progress and finished projects in two tabs.
 * The pages are ManageProjectFragment instances in a ViewPager2 whose swiping is off, so the tab
 * headers are the only way to change page. switchPage keeps header styling and page in step. start
 * refuses to open without a current company, and init checks again before reading it. An add
 * button appears only when the company's addProjectFlag is set.
 */
package com.ellerel.usinglabor.function.companymenu.project.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.companymenu.project.fragment.ManageProjectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司项目管理（公司菜单以类名启动）：当前公司 进行中 / 已完工 的项目；有添加项目权限时可发布新项目或关联已有项目。
 */
public class ManageProjectActivity extends BaseActivity {

    /**
     * The order must match the fragments added below: tab i opens page i, with in-progress at 0
     * and finished at 1.
     */
    private static final String[] TAB_NAMES = {"进行中", "已完工"};

    private ViewPager2 contentVp;
    private final List<View> tabs = new ArrayList<>();
    private OrgBean curOrg;

    public static void start(Context context) {
        if (ProjectHelper.getCurOrg() == null) {
            ToastUtil.shortToast("请先选择公司");
            return;
        }
        context.startActivity(new Intent(context, ManageProjectActivity.class));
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
        // Read again here rather than passed in, so the screen uses whatever company is current
        // when it is created.
        curOrg = ProjectHelper.getCurOrg();
        initHeader("项目管理", true, true);
        if (curOrg == null) {
            finish();
            return;
        }
        if (curOrg.addProjectFlag) {
            setRightTv("添加项目", true, v -> DialogUtils.showBottomList(this, new String[]{"发布新项目", "关联已有项目"}, index -> {
                if (index == 0) {
                    // Passing 0L puts PublishProjectActivity in new-project mode, since its
                    // isModify checks for a nonzero project id.
                    PublishProjectActivity.start(this, curOrg.orgId, 0L);
                } else {
                    CompanyAddProjectActivity.start(this, curOrg.orgId);
                }
            }));
        }

        LinearLayout tabLl = findViewById(R.id.tab_ll);
        LinearLayout pageLl = findViewById(R.id.page_ll);
        contentVp = findViewById(R.id.content_vp);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // pageLl supplies layout params only, because attachToRoot is false. Each tab is then
            // added to tabLl.
            View tab = LayoutInflater.from(this).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
            ((TextView) tab.findViewById(R.id.tab_tv)).setText(TAB_NAMES[i]);
            // A copy is needed because the lambda can only capture an effectively final variable.
            int page = i;
            tab.setOnClickListener(v -> switchPage(page));
            tabs.add(tab);
            tabLl.addView(tab);
        }

        List<Fragment> list = new ArrayList<>();
        list.add(ManageProjectFragment.newInstance(curOrg.orgId, ManageProjectFragment.TYPE_ING));
        list.add(ManageProjectFragment.newInstance(curOrg.orgId, ManageProjectFragment.TYPE_FINISH));
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, list));
        // With only two pages, a limit of 1 keeps both fragments alive while switching.
        contentVp.setOffscreenPageLimit(1);
        switchPage(0);
    }

    private void switchPage(int page) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tv = tabs.get(i).findViewById(R.id.tab_tv);
            // The selected tab gets size dp_17, the selected state and bold text; the others get
            // dp_15. For example, switchPage(1) makes "已完工" large and bold and "进行中" normal.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, page == i ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
            tv.setSelected(page == i);
            ViewUtils.setBoldText(tv, page == i);
        }
        // Passing false jumps to the page without the scroll animation.
        contentVp.setCurrentItem(page, false);
    }
}
