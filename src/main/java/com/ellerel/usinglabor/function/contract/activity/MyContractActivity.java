/*
 * Shows the user's contracts in four pages, one per contract state, with a row of text tabs above
 * them and a search box that opens a separate query screen instead of accepting typing. The tabs
 * are inflated at start and labelled from tabName by index. Each tab click goes through
 * switchPage, which restyles the tabs and moves the pager to the same index, so the tab order,
 * tabName and the page order must stay aligned. Pages report their totals back through
 * syncTotalDate, and a signed-contract event from the event bus closes the screen.
 */
package com.ellerel.usinglabor.function.contract.activity;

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
import com.ellerel.usinglabor.common.bean.newbean.ContractBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYRedPoint;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.book.activity.QueryActivity;
import com.ellerel.usinglabor.function.contract.fragment.MyContractFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 我的合同
 */
public class MyContractActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read by tab position 0 to 3 in setTabText, so its length and order must match the four tab
     * views and the four pages.
     */
    public static final String[] tabName = {"全部", "待签署", "进行中", "已结束"};
    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_vp)
    ViewPager2 contentVp;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    /**
     * The four tab views are kept so onClick can tell which tab was tapped by reference and
     * pickTab can restyle each one.
     */
    private View all;
    private View await;
    private View underway;
    private View finish;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyContractActivity.class));
    }

    @Override
    protected void init() {
        initHeader("", true, false, true);
        setQueryTitle("搜索合同");
        //禁止输入
        ViewUtils.changeInput(this, queryEt, false);
        initView();
    }

    private void initView() {
        queryEt.setOnClickListener(this);
        queryLl.setOnClickListener(this);
        //tab
        initTab();
        //页面
        List<Fragment> list = new ArrayList<>();
        // Page order TYPE_ALL, TYPE_AWAIT, TYPE_UNDERWAY, TYPE_FINISH pairs with the tabs "all, to
        // sign, in progress, ended"; note TYPE_AWAIT sits at position 1.
        list.add(MyContractFragment.newInstance(MyContractFragment.TYPE_ALL));
        list.add(MyContractFragment.newInstance(MyContractFragment.TYPE_AWAIT));
        list.add(MyContractFragment.newInstance(MyContractFragment.TYPE_UNDERWAY));
        list.add(MyContractFragment.newInstance(MyContractFragment.TYPE_FINISH));
        // Swiping is turned off, so the page changes only through switchPage, which also restyles
        // the tabs; a swipe would move the page without updating them.
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, list));
        // Keeps up to two pages on each side of the current one alive, so with four pages most
        // stay loaded while switching tabs.
        contentVp.setOffscreenPageLimit(2);
        // Marks the first tab and page as chosen at start; without it no tab would be styled as
        // selected.
        switchPage(0);
    }

    private void initTab() {
        // All four tabs use the same layout; pageLl only supplies layout params (not attached),
        // and the views are then added to tabLl.
        all = LayoutInflater.from(context).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
        await = LayoutInflater.from(context).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
        underway = LayoutInflater.from(context).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
        finish = LayoutInflater.from(context).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
        tabLl.addView(setTabText(all, 0));
        tabLl.addView(setTabText(await, 1));
        tabLl.addView(setTabText(underway, 2));
        tabLl.addView(setTabText(finish, 3));
    }

    /**
     * A null view is returned unchanged; otherwise it gets its label from tabName[position] and
     * the activity as click listener.
     */
    private View setTabText(View v, int position) {
        if (v != null) {
            TextView textView = v.findViewById(R.id.tab_tv);
            textView.setText(tabName[position]);
            v.setOnClickListener(this);
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored fields; a click from any other view
        // does nothing.
        if (v == queryEt || v == queryLl) {
            QueryActivity.start(this, QueryActivity.TYPE_CONTRACT);
        } else if (v == all) {
            switchPage(0);
        } else if (v == await) {
            switchPage(1);
        } else if (v == underway) {
            switchPage(2);
        } else if (v == finish) {
            switchPage(3);
        }
    }

    /**
     * 切换
     */
    private void switchPage(int position) {
        // Tab style and page use the same index, 0 for all up to 3 for finish.
        pickTab(position);
        contentVp.setCurrentItem(position);
    }

    /**
     * 设置tab标题样式
     */
    private void pickTab(int position) {
        TextView textView = all.findViewById(R.id.tab_tv);
        // The chosen tab gets size dp_17 read as pixels, the selected state and bold text; every
        // other tab gets dp_15, unselected and normal weight. E.g. position 2 enlarges only the
        // underway tab.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == 0 ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
        textView.setSelected(position == 0);
        ViewUtils.setBoldText(textView, position == 0);
        textView = await.findViewById(R.id.tab_tv);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == 1 ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
        textView.setSelected(position == 1);
        ViewUtils.setBoldText(textView, position == 1);
        textView = underway.findViewById(R.id.tab_tv);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == 2 ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
        textView.setSelected(position == 2);
        ViewUtils.setBoldText(textView, position == 2);
        textView = finish.findViewById(R.id.tab_tv);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == 3 ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
        textView.setSelected(position == 3);
        ViewUtils.setBoldText(textView, position == 3);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_vp;
    }

    /**
     * Only the total for state TYPE_AWAIT, the "to sign" list, is shown, as a red-point count on
     * the await tab; other states are ignored and i is unused.
     */
    public void syncTotalDate(int i, int state, TotalBean<ContractBean> contractBeanTotalBean) {
        if (state == MyContractFragment.TYPE_AWAIT) {
            MYRedPoint myRedPoint = await.findViewById(R.id.redpoint);
            myRedPoint.setTotal(contractBeanTotalBean.total);
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // A signed-contract event closes this screen.
        if (event.code == EventMessage.SIGN_CONTRACT_EVENT) {
            finish();
        }
    }
}
