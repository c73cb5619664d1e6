/*
 * Shows a list of payment records inside a nested-scroll child list. newInstance turns the records
 * into a JSON string under the "workerList" argument, and initArguments parses that string back
 * into recordList. init then builds the adapter on whatever recordList holds at that moment, so it
 * sees the parsed records only if initArguments has already run. getCurrentChildRecyclerView hands
 * the bound list to a parent that coordinates nested scrolling.
 */
package com.ellerel.usinglabor.function.pay.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.salary.PayRecordBean;
import com.ellerel.usinglabor.common.ui.nested.ChildRecyclerView;
import com.ellerel.usinglabor.common.ui.nested.FindNestedScrollRecyclerView;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.function.pay.adapter.PayRecordAdapter;

import java.util.ArrayList;
import java.util.List;

//支付记录管理
public class PayRecordFragment extends BaseFragment implements FindNestedScrollRecyclerView {

    @BindView(R.id.content_rv)
    ChildRecyclerView contentRv;

    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Returns the view bound to content_rv, so this is null before binding and again after
        // unbind clears it.
        return contentRv;
    }

    private PayRecordAdapter adapter;
    /**
     * Starts as an empty list so the adapter always has one; initArguments swaps in a new list
     * rather than filling this one.
     */
    private List<PayRecordBean> recordList = new ArrayList<>();

    public static PayRecordFragment newInstance(List<PayRecordBean> workerList) {
        PayRecordFragment fragment = new PayRecordFragment();
        Bundle args = new Bundle();
        // The records travel as JSON text, and this key is the one initArguments reads back.
        args.putString("workerList", GsonUtils.toJson(workerList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        recordList = GsonUtils.toList(bundle.getString("workerList"), PayRecordBean.class);
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        initView(rootView);
    }

    private void initView(View view) {
        // The adapter keeps the recordList reference as it is now, so a later reassignment of
        // recordList would not reach it.
        adapter = new PayRecordAdapter(recordList);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(mActivity, contentRv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

}
