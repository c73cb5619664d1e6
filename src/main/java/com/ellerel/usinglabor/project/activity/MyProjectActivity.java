/*
 * Hosts two project lists, underway and finished, in a ViewPager2 with a hand-built tab row above
 * it. init inflates one tab per name, gives each tab a click listener and creates one
 * MyProjectFragment per tab in the same order, so tab index equals page index. Swiping is turned
 * off, so pages change through switchPage, which restyles every tab before moving the pager. The
 * activity registers on the event bus so that it receives PICK_PROJECT.
 */
package com.ellerel.usinglabor.project.activity;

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
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.project.adapter.MyProjectAdapter;
import com.ellerel.usinglabor.project.fragment.MyProjectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的项目：进行中 / 已完工 两页。点击进行中的项目会发出 PICK_PROJECT（7003），首页据此切换项目，本页随之关闭。
 */
public class MyProjectActivity extends BaseActivity {

    /**
     * The order must match the fragments added in init, since tab i switches to page i.
     */
    private static final String[] TAB_NAMES = {"进行中", "已完工"};

    private ViewPager2 contentVp;
    private final List<View> tabs = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyProjectActivity.class));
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
        initHeader("我的项目", true, true);
        LinearLayout tabLl = findViewById(R.id.tab_ll);
        LinearLayout pageLl = findViewById(R.id.page_ll);
        contentVp = findViewById(R.id.content_vp);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // Inflated without attaching and then added to tabLl below; pageLl only serves as the
            // parent for layout parameters.
            View tab = LayoutInflater.from(this).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
            ((TextView) tab.findViewById(R.id.tab_tv)).setText(TAB_NAMES[i]);
            // A copy of the loop index, because the lambda can only capture an effectively final
            // variable.
            int page = i;
            tab.setOnClickListener(v -> switchPage(page));
            tabs.add(tab);
            tabLl.addView(tab);
        }

        List<Fragment> list = new ArrayList<>();
        list.add(MyProjectFragment.newInstance(MyProjectAdapter.TYPE_UNDERWAY));
        list.add(MyProjectFragment.newInstance(MyProjectAdapter.TYPE_FINISH));
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, list));
        // With two pages, this keeps the hidden page's fragment alive while the other is shown.
        contentVp.setOffscreenPageLimit(1);
        switchPage(0);
    }

    private void switchPage(int page) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tv = tabs.get(i).findViewById(R.id.tab_tv);
            // Sizes are set in pixels, so the dp_17 and dp_15 values are used as pixel amounts;
            // the selected tab is larger, bold and in the selected state, and the rest are smaller
            // and regular.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, page == i ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
            tv.setSelected(page == i);
            ViewUtils.setBoldText(tv, page == i);
        }
        // Passing false jumps to the page without the scroll animation.
        contentVp.setCurrentItem(page, false);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        if (message.code == EventMessage.PICK_PROJECT) {
            finish();
        }
    }
}
