/*
 * Serves as one pager page: it shows a two-column grid of 50 text rows, each labelled with its tab
 * string. newInstance() stores the tab in the arguments, initArguments() reads it back, and init()
 * then builds the list. getContentRv() returns the bound grid, so the parent adapter can track the
 * page's child list.
 */
package com.ellerel.usinglabor.test.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.ui.nested.ChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TestListFragment extends BaseFragment {

    @BindView(R.id.content_rv)
    ChildRecyclerView contentRv;
    private String tab;

    public ChildRecyclerView getContentRv() {
        return contentRv;
    }

    /**
     * The tab travels in the arguments bundle under the key "tab", which initArguments reads back.
     */
    public static TestListFragment newInstance(String tab) {
        TestListFragment testFragment = new TestListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        tab = bundle.getString("tab");
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initView(view);
    }

    private void initView(View rootView) {
        List<TestBean> mDataList = new ArrayList<>();
        mDataList.clear();
        // This produces labels from tab + "第0条" through tab + "第49条".
        for (int i = 0; i < 50; i++) {
            mDataList.add(new TestBean(tab + "第" + i + "条"));
        }
        // Every row is TYPE_1, so this adapter never binds a pager. The cast requires the host
        // activity to be a BaseActivity.
        TestListAdapter adapter = new TestListAdapter((BaseActivity) mActivity, mDataList);
        contentRv.setLayoutManager(new GridLayoutManager(mActivity,2));
        contentRv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inner_rv;
    }
}
