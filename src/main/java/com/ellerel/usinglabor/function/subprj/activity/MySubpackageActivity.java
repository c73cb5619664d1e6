/*
 * Presents two pages of MySubpackageFragment, one per type, behind a custom two-tab header.
 * initView builds the tab header, adds the fragments in the same order as tabName (tender first,
 * working second) and shows page 0. Tab taps go through onClick to switchPage, which restyles the
 * tabs and moves the pager, so tab indices and page indices must stay aligned.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.subprj.fragment.MySubpackageFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MySubpackageActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MySubpackageActivity.class));
    }

    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_vp)
    ViewPager2 contentVp;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;

    /**
     * The index order matches the fragment order in initView.
     */
    public static final String[] tabName = new String[]{"计件竞标", "计件施工"};
    private TextView tabT1, tabT2;
    private View tabV1, tabV2;

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_vp;
    }

    @Override
    protected void init() {
        initHeader("我的计件", true);
        initView();
    }

    private void initView() {
        initTab();
        List fragments = new ArrayList<>();
        fragments.add(MySubpackageFragment.newInstance(MySubpackageFragment.TYPE_TENDER));
        fragments.add(MySubpackageFragment.newInstance(MySubpackageFragment.TYPE_WORKING));
        // Swiping is turned off, so pages only change through the tabs and cannot drift out of
        // step with the tab styling.
        contentVp.setUserInputEnabled(false);
        contentVp.setAdapter(new BaseVP2Adapter(this, fragments));
        switchPage(0);
    }

    private void initTab() {
        // The tab row comes from ViewUtils.getEmptyView and is only added to tabLl after its views
        // have been looked up and labelled.
        View view = ViewUtils.getEmptyView(this, 9, tabLl, null);
        tabT1 = view.findViewById(R.id.tab1_tv);
        tabT1.setOnClickListener(this);
        tabV1 = view.findViewById(R.id.tab1_v);
        tabT2 = view.findViewById(R.id.tab2_tv);
        tabT2.setOnClickListener(this);
        tabV2 = view.findViewById(R.id.tab2_v);
        setTabText(tabT1, 0);
        setTabText(tabT2, 1);
        tabLl.addView(view);
    }

    /**
     * Skips a null tab, sets the label from tabName and registers this activity as click listener.
     * The returned view is ignored by the callers here.
     */
    private View setTabText(TextView tab, int index) {
        if (tab != null){
            tab.setText(tabName[index]);
            tab.setOnClickListener(this);
        }
        return tab;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tab1_tv:
                switchPage(0);
                break;
            case R.id.tab2_tv:
                switchPage(1);
                break;
        }
    }

    private void switchPage(int index) {
        // ViewUtils.toggleTab receives both tabs' text and indicator views so it can restyle them
        // for the chosen index.
        ViewUtils.toggleTab(index, tabT1, tabV1, tabT2, tabV2);
        contentVp.setCurrentItem(index);
    }
}
