/*
 * Binds TestBean rows by type: TYPE_1 sets the text view, and TYPE_2 fills a ViewPager2 with one
 * TestListFragment per sub label. The activity's list uses both types, and each fragment reuses
 * this adapter with text rows only. fragments and mCurrentRecyclerView are reset whenever a paged
 * row binds and updated on page selection, and getCurrentChildRecyclerView() exposes that tracked
 * child list to outer nested-scroll code.
 */
package com.ellerel.usinglabor.test.list;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.ui.nested.ChildRecyclerView;
import com.ellerel.usinglabor.common.ui.nested.FindNestedScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TestListAdapter extends BaseMultiItemQuickAdapter<TestBean, BaseViewHolder> implements FindNestedScrollRecyclerView {
    /**
     * These values must match what TestBean.getItemType() returns, since they key the layouts
     * registered in the constructor.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    private final BaseActivity activity;
    //记录mCurrentRecyclerView，便于外部类获得它
    private ChildRecyclerView mCurrentRecyclerView;
    /**
     * Holds the fragments of the most recently bound paged row, so page positions index into it.
     */
    List<TestListFragment> fragments = new ArrayList<>();

    public TestListAdapter(BaseActivity activity, List<TestBean> data) {
        super(data);
        this.activity = activity;
        //注册各类型的布局
        addItemType(TYPE_1, R.layout.layout_item_text);
        addItemType(TYPE_2, R.layout.layout_item_category_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        // An unregistered view type falls to default and the row is left unbound.
        switch (helper.getItemViewType()) {
            case TYPE_1:
                helper.setText(R.id.textView, item.name);
                break;
            case TYPE_2:
                bindData(helper, item);
                break;
            default:
                break;
        }
    }

    //绑定viewpager数据
    private void bindData(BaseViewHolder helper, TestBean item) {
        ViewPager2 viewPager2 = (ViewPager2) helper.getView(R.id.viewPager);
        //切换ViewPager时，切换mCurrentRecyclerView
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // position indexes into the fragments list of the most recent binding, and the
                // emptiness check avoids get() on an empty list.
                if (!fragments.isEmpty()) {
                    mCurrentRecyclerView = fragments.get(position).getContentRv();
                }
            }
        });

        // Each rebinding of a paged row replaces the fragments with new ones for item.sub and adds
        // another page-change callback.
        fragments = new ArrayList<>();
        for (String str : item.sub) {
            fragments.add(TestListFragment.newInstance(str));
        }

        //设置当前的mCurrentRecyclerView为第一个
        mCurrentRecyclerView = fragments.get(0).getContentRv();

        viewPager2.setAdapter(new BaseVP2Adapter(activity, fragments));
        //预加载相邻的一页
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setCurrentItem(viewPager2.getCurrentItem());
    }


    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        // This returns null until a paged row has been bound.
        return mCurrentRecyclerView;
    }
}
