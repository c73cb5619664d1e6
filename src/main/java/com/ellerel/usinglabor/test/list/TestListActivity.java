/*
 * Shows a nested scrolling test list: a swipe-refresh layout wraps a parent recycler view that
 * TestListAdapter fills from mDataList. refresh() rebuilds the data as four text rows and one
 * paged row, notifies the adapter and stops the spinner. It runs once in init() and again on each
 * pull. A back press first scrolls to the top, and a second press within 2000 ms leaves the
 * screen.
 */
package com.ellerel.usinglabor.test.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.ui.nested.NestedSwipeRefreshLayout;
import com.ellerel.usinglabor.common.ui.nested.ParentRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TestListActivity extends BaseActivity {
    @BindView(R.id.swipeRefreshLayout)
    NestedSwipeRefreshLayout storeSwipeRefreshLayout;
    @BindView(R.id.javaRecyclerView)
    ParentRecyclerView javaRecyclerView;


    /**
     * The adapter keeps this same list instance, so refresh() must clear and refill it rather than
     * assign a new list.
     */
    List<TestBean> mDataList = new ArrayList<>();
    TestListAdapter adapter = new TestListAdapter(this, mDataList);

    public static void start(Context context) {
        Intent intent = new Intent(context, TestListActivity.class);
        //--注意--：以下代码是context启动activity,需要设置flag;
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initHeader("测试页面", true);

        javaRecyclerView.setAdapter(adapter);
        javaRecyclerView.initLayoutManager(this);
        refresh();

        storeSwipeRefreshLayout.setColorSchemeColors(Color.RED);
        storeSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * Starting at 0 means the first press always scrolls to the top. For example, a press at t
     * followed by one at t+1500 leaves the screen, but one at t+2500 scrolls up again and resets
     * the time.
     */
    Long lastBackPressedTime = 0L;

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressedTime < 2000) {
            super.onBackPressed();
        } else {
            javaRecyclerView.scrollToPosition(0);
            lastBackPressedTime = System.currentTimeMillis();
            return;
        }
    }

    private void refresh() {
        mDataList.clear();
        mDataList.add(new TestBean("第一条"));
        mDataList.add(new TestBean("第二条"));
        mDataList.add(new TestBean("第三条"));
        mDataList.add(new TestBean("第四条"));
        // A count of 1 gives the paged row one sub entry, so its pager has one page.
        mDataList.add(new TestBean("第五条", 1));
        adapter.notifyDataSetChanged();
        // The spinner is also turned off on the first call from init, where no pull started it.
        storeSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_java;
    }

    String[] strArray = new String[]{"推荐", "视频", "直播", "图片", "精华", "热门"};
}
