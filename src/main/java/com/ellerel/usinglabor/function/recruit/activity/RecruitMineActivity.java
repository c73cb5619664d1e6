/*
 * Hosts four status tabs (all, recruiting, finished, cancelled) over a ViewPager2 with swiping
 * disabled, so pages change only through switchPage. statusList, tabName, tabs and the fragment
 * list share indexes. refreshCount fetches a count for each status and writes it into the matching
 * tab label. It runs at start and again on publish or cancel events. The static publish method
 * takes any Activity: it opens the piece-rate or hourly chooser and can finish the caller.
 */
package com.ellerel.usinglabor.function.recruit.activity;

import android.app.Activity;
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
import com.ellerel.usinglabor.common.api.helper.RecruitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.bean.newbean.RecruitStatusBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.recruit.fragment.RecruitMineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的招工（工作台菜单 recruitworker）：按状态分页（RecruitMineFragment），可发布新的招工。
 */
public class RecruitMineActivity extends BaseActivity {
    /**
     * Index i here matches tabName[i], tabs.get(i) and the i-th fragment. Reordering one array
     * means reordering all of them.
     */
    private static final int[] statusList = {RecruitStatusBean.STATUS_ALL, RecruitStatusBean.STATUS_ING,
            RecruitStatusBean.STATUS_FINISH, RecruitStatusBean.STATUS_CANCEL};
    private static final String[] tabName = {"全部", "招工中", "已结束", "已取消"};

    private ViewPager2 contentVp;
    private final List<TextView> tabs = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, RecruitMineActivity.class));
    }

    /**
     * 发布招工：先选计件（包工）或计时（点工）
     *
     * @param parentView 弹窗所在的页面根布局
     * @param finish     选好后是否关闭当前页
     */
    public static void publish(Activity activity, View parentView, boolean finish) {
        DialogUtils.showPopupRecruit(activity, parentView, position -> {
            // 0 计件 -> 包工(1)，1 计时 -> 点工(2)
            RecruitPublishActivity.start(activity, position + 1);
            // The caller is closed only after the publish screen has been started.
            if (finish) {
                activity.finish();
            }
        });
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
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("我的招工", true, true);
        // contentVp is read when the button is clicked, by which point init has already assigned
        // it.
        setRightTv("发布招工", true, v -> publish(this, contentVp, false));
        LinearLayout tabLl = findViewById(R.id.tab_ll);
        LinearLayout pageLl = findViewById(R.id.page_ll);
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < statusList.length; i++) {
            View tab = LayoutInflater.from(this).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
            TextView textView = tab.findViewById(R.id.tab_tv);
            textView.setText(tabName[i]);
            final int position = i;
            tab.setOnClickListener(v -> switchPage(position));
            tabs.add(textView);
            tabLl.addView(tab);
            // Each page is a fragment bound to the status at the same index.
            list.add(RecruitMineFragment.newInstance(statusList[i]));
        }
        contentVp = findViewById(R.id.content_vp);
        // Swiping is off so the tab styling set in switchPage always matches the visible page.
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, list));
        // Styles the tabs and shows the first page, "全部", on open.
        switchPage(0);
        refreshCount();
    }

    /**
     * 各状态数量
     */
    private void refreshCount() {
        RecruitHelper.recruitListsummary(this, (success, desc, beans) -> {
            // On failure or a null list, the labels keep their plain names.
            if (!success || beans == null) return;
            for (RecruitStatusBean bean : beans) {
                for (int i = 0; i < statusList.length; i++) {
                    // Statuses that are not in statusList are ignored. If a status appears twice,
                    // the later count overwrites the earlier one.
                    if (statusList[i] == bean.status) {
                        // The label is rebuilt from tabName, so repeated refreshes never stack
                        // counts. Example: status STATUS_ING with count 3 gives "招工中(3)".
                        tabs.get(i).setText(tabName[i] + "(" + bean.count + ")");
                    }
                }
            }
        });
    }

    private void switchPage(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            TextView textView = tabs.get(i);
            // The sizes are pixel values. The selected tab uses the 17dp size and the others use
            // 15dp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == i ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
            textView.setSelected(position == i);
            ViewUtils.setBoldText(textView, position == i);
        }
        contentVp.setCurrentItem(position);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // The base handling still runs before this class reacts to an event.
        super.onReceiveEvent(event);
        switch (event.code) {
            // Publishing or cancelling changes the per-status totals, so the tab counts are
            // fetched again.
            case EventMessage.RECRUIT_PUBLISH_SUCCEED_EVENT:
            case EventMessage.RECRUIT_CANCEL_EVENT:
                refreshCount();
                break;
        }
    }
}
