/*
 * Phone display settings screen with two tabs, underway and finished. Each tab hosts a
 * SettingCallFragment of the matching type in a ViewPager2 with swiping turned off. Pages change
 * only through the custom tab views. onClick matches the tapped view to a page index, and
 * switchPage restyles both tabs and then jumps the pager without animation. Tab index, tab name
 * and page order must stay aligned at 0 and 1.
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
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.main.mine.fragment.SettingCallFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话显示设置
 */
public class SettingCallActivity extends BaseActivity implements View.OnClickListener
{
	@BindView(R.id.tab_ll)
	LinearLayout tabLl;
	@BindView(R.id.content_vp)
	ViewPager2 contentVp;
	@BindView(R.id.page_ll)
	LinearLayout pageLl;
	
	/**
	 * Tab views kept so onClick can identify the tap by reference and pickTab can restyle them.
	 */
	private View underway;
	private View finished;
	
	/**
	 * Index 0 labels the underway tab and index 1 the finished tab, matching the page order.
	 */
	public static final String[] tabName = {"进行中","已完工"};
	
	public static void start(Context context)
	{
		Intent at = new Intent(context, SettingCallActivity.class);
		context.startActivity(at);
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.template_head_tab_vp;
	}
	
	@Override
	protected void init()
	{
		initHeader("电话显示设置",true);
		initView();
	}
	
	private void initView()
	{
		initTab();
		List<Fragment> list = new ArrayList<>();
		// Page 0 is the underway list and page 1 the finished one, in the same order as tabName.
		list.add(SettingCallFragment.newInstance(SettingCallFragment.TYPE_UNDERWAY));
		list.add(SettingCallFragment.newInstance(SettingCallFragment.TYPE_FINISH));
		// Swiping is off so the page cannot change without the tab styling in pickTab following
		// it.
		contentVp.setUserInputEnabled(false);
		contentVp.setAdapter(new BaseVP2Adapter(this, list));
		// With two pages, a limit of 1 keeps the other page alive while one is shown.
		contentVp.setOffscreenPageLimit(1);
		switchPage(0);
	}
	
	private void initTab()
	{
		// Inflated with pageLl only for layout params and not attached to it; the views are then
		// added to tabLl.
		underway = LayoutInflater.from(context).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
		finished = LayoutInflater.from(context).inflate(R.layout.tab_tv_redpoint_1, pageLl, false);
		tabLl.addView(setTabText(underway, 0));
		tabLl.addView(setTabText(finished, 1));
	}
	
	private View setTabText(View v, int index)
	{
		// A null view is returned unchanged, without a label or click handler.
		if(v != null)
		{
			TextView tv = v.findViewById(R.id.tab_tv);
			tv.setText(tabName[index]);
			v.setOnClickListener(this);
		}
		return v;
	}
	
	@Override
	public void onClick(View v)
	{
		if(v == underway)
			switchPage(0);
		else if(v == finished)
			switchPage(1);
	}
	
	private void switchPage(int page)
	{
		pickTab(page);
		// Jumps directly to the page, without the smooth scroll animation.
		contentVp.setCurrentItem(page, false);
	}
	
	private void pickTab(int page)
	{
		TextView tv = underway.findViewById(R.id.tab_tv);
		// Sizes are in pixels: the selected tab uses dp_17 and bold text, and the other tab uses
		// dp_15 and regular text.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, page == 0 ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
		tv.setSelected(page == 0);
		ViewUtils.setBoldText(tv, page == 0);
		tv = finished.findViewById(R.id.tab_tv);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, page == 1 ? ConstantsColor.dp_17 : ConstantsColor.dp_15);
		tv.setSelected(page == 1);
		ViewUtils.setBoldText(tv, page == 1);
	}
}
