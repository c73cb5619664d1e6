/*
 * Skill certification review screen with two tabs, online and offline. Each tab shows a
 * SkillAuditFragment of the matching type. Tab i and page i share an index, and switchPage is the
 * only way to change pages, so the tab styling and the shown page stay in step.
 */
package com.ellerel.usinglabor.function.skill.activity;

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
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.skill.fragment.SkillAuditFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能认证审核：在线认证、线下认证两页（SkillAuditFragment）。
 */
public class SkillAuditActivity extends BaseActivity {
    private static final String[] tabName = {"在线认证", "线下认证"};

    private ViewPager2 contentVp;
    private final List<TextView> tabs = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, SkillAuditActivity.class));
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
        initHeader("技能审核", true, true);
        LinearLayout tabLl = findViewById(R.id.tab_ll);
        LinearLayout pageLl = findViewById(R.id.page_ll);
        for (int i = 0; i < tabName.length; i++) {
            View tab = LayoutInflater.from(this).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
            TextView textView = tab.findViewById(R.id.tab_tv);
            textView.setText(tabName[i]);
            // A copy of i for the click lambda, tying this tab to page position i.
            final int position = i;
            tab.setOnClickListener(v -> switchPage(position));
            tabs.add(textView);
            tabLl.addView(tab);
        }
        List<Fragment> list = new ArrayList<>();
        list.add(SkillAuditFragment.newInstance(SkillAuditFragment.TYPE_ONLINE));
        list.add(SkillAuditFragment.newInstance(SkillAuditFragment.TYPE_OFFLINE));
        contentVp = findViewById(R.id.content_vp);
        // Swiping is disabled, so the page never changes without switchPage, which would leave the
        // tab styling stale.
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, list));
        // This must run after the adapter is set, because switchPage moves contentVp and styles
        // every tab.
        switchPage(0);
    }

    private void switchPage(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView textView = tabs.get(i);
            // The selected tab is shown larger at 17 dp, bold and selected, while the others use
            // 15 dp. Sizes are passed in pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == i ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
            textView.setSelected(position == i);
            ViewUtils.setBoldText(textView, position == i);
        }
        contentVp.setCurrentItem(position);
    }
}
