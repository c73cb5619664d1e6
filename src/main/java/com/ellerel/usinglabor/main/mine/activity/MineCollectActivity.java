/*
 * Favorites screen with two tabs over a ViewPager2 of MineCollectFragment pages. initTab inflates
 * two tab views, each with a red point, into tabLl. initView builds the pager with swiping turned
 * off and selects page 0. Tab clicks call switchPage, which restyles both tabs and then moves the
 * pager. Because the screen is registered on the event bus, MINECOLLECT_TAB_COUNT_CHANGE events
 * update each tab's red point count.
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
import com.ellerel.usinglabor.common.ui.MYRedPoint;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.main.mine.fragment.MineCollectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  @说明: 我的收藏
 **/
public class MineCollectActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_vp)
    ViewPager2 contentVp;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;

    /**
     * recruit is the first tab view (index 0) and applyJob is the second (index 1). Each red point
     * is looked up inside its own tab view.
     */
    private View recruit;
    private MYRedPoint recruitRedpoint;
    private View applyJob;
    private MYRedPoint applyJobRedpoint;

    /**
     * Index order sets the tab labels and must line up with the fragment order in initView.
     */
    public final static String[] tabName = new String[]{"找活信息", "招工信息"};

    public static void start(Context context) {
        Intent intent = new Intent(context, MineCollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initHeader("我的收藏", true, true);
        initView();
    }

    private void initView() {
        initTab();

        List<Fragment> fragments = new ArrayList<>();
        // The fragment order must match tabName: page 0 is TYPE_APPLY_JOB and page 1 is
        // TYPE_RECRUIT.
        // onReceiveEvent maps those same types to their red points.
        fragments.add(MineCollectFragment.newInstance(MineCollectFragment.TYPE_APPLY_JOB));//1招工，2找活
        fragments.add(MineCollectFragment.newInstance(MineCollectFragment.TYPE_RECRUIT));
        //设置不能左右滑动切换到另一个tab
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, fragments));
        // A limit of 1 keeps the neighbouring page alive, so with two pages both fragments stay
        // created.
        contentVp.setOffscreenPageLimit(1);
        // Selects the first tab and page together so the tab styling matches the pager from the
        // start.
        switchPage(0);
    }

    private void initTab() {
        // Both tabs use the same layout. They are inflated with pageLl as the parent for layout
        // params but not attached to it, and are added to tabLl in initTab.
        recruit = LayoutInflater.from(context).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
        recruitRedpoint = recruit.findViewById(R.id.redpoint);
        applyJob = LayoutInflater.from(context).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
        applyJobRedpoint = applyJob.findViewById(R.id.redpoint);

        tabLl.addView(setTabText(recruit, 0));
        tabLl.addView(setTabText(applyJob, 1));
    }

    /**
     * Sets the label and makes this activity the click listener. onClick tells the tabs apart by
     * comparing the clicked view with the stored references.
     */
    private View setTabText(View tabView, int index) {
        if (tabView != null) {
            TextView textView = tabView.findViewById(R.id.tab_tv);
            textView.setText(tabName[index]);
            tabView.setOnClickListener(this);
        }
        return tabView;
    }

    @Override
    public void onClick(View view) {
        if (view == recruit) {
            switchPage(0);
        } else if (view == applyJob) {
            switchPage(1);
        }
    }


    /**
     * Both steps use the same index, 0 or 1. The tabs are restyled before the pager moves.
     */
    private void switchPage(int page) {
        pickTab(page);
        contentVp.setCurrentItem(page);
    }

    private void pickTab(int page) {
        // tab字体大小、颜色变化
        TextView recruitTextView = recruit.findViewById(R.id.tab_tv);
        // The selected tab gets the dp_17 size in pixels, the selected state and bold text, and
        // the other tab gets dp_15 without bold. For example, page 1 styles the second tab at
        // dp_17 in bold and the first tab at dp_15.
        recruitTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, page == 0 ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
        recruitTextView.setSelected(page == 0);
        ViewUtils.setBoldText(recruitTextView, page == 0);

        TextView applyTextView = applyJob.findViewById(R.id.tab_tv);
        applyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, page == 1 ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
        applyTextView.setSelected(page == 1);
        ViewUtils.setBoldText(applyTextView, page == 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_vp;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Event 56001 updates a red point count. Both data and extendData must be Integers, or the
        // event is ignored. TYPE_RECRUIT goes to the second tab and TYPE_APPLY_JOB to the first,
        // matching the fragment order.
        if (event.code == EventMessage.MINECOLLECT_TAB_COUNT_CHANGE
                && event.data instanceof Integer
                && event.extendData instanceof Integer) {
            // The instanceof check above makes this unboxing succeed. Type values other than the
            // two constants below are ignored.
            int data = (int) event.data;
            switch (data) {
                case MineCollectFragment.TYPE_RECRUIT:
                    applyJobRedpoint.setTotal((Integer) event.extendData);
                    break;
                case MineCollectFragment.TYPE_APPLY_JOB:
                    recruitRedpoint.setTotal((Integer) event.extendData);
                    break;
            }
        }
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

}
