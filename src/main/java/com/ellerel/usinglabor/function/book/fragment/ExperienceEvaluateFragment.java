/*
 * Shows a list of users through an ExperienceEvaluateAdapter built with the owning userId.
 * newInstance stores the id and the users (as JSON) in the arguments, initArguments restores them,
 * and initView sets up the list and loads the stored users. refresh later swaps in a new user
 * list, and the list view is exposed for nested scrolling through getCurrentChildRecyclerView.
 */
package com.ellerel.usinglabor.function.book.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.nested.ChildRecyclerView;
import com.ellerel.usinglabor.common.ui.nested.FindNestedScrollRecyclerView;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.function.book.adapter.ExperienceEvaluateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExperienceEvaluateFragment extends BaseFragment implements FindNestedScrollRecyclerView {
    @BindView(R.id.content_rv)
    ChildRecyclerView contentRv;
    private long userId;
    /**
     * Users restored from the arguments and shown once by initView; refresh passes its data
     * straight to the adapter without updating this field.
     */
    private List<UserBean> data = new ArrayList<>();
    private ExperienceEvaluateAdapter experienceEvaluateAdapter;

    /**
     * The user list is serialized to JSON because the arguments carry it as a string.
     */
    public static ExperienceEvaluateFragment newInstance(long userId, List<UserBean> data) {
        MYLog.e("evex", "==newInstance=exev=");
        ExperienceEvaluateFragment fragment = new ExperienceEvaluateFragment();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putString("data", GsonUtils.toJson(data));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        userId = args.getLong("userId");
        data = GsonUtils.toList(args.getString("data"), UserBean.class);
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initView(view);
    }

    private void initView(View view) {
        // The adapter gets userId at construction and its rows through replaceData.
        experienceEvaluateAdapter = new ExperienceEvaluateAdapter(userId);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(experienceEvaluateAdapter);
        experienceEvaluateAdapter.replaceData(data);
    }

    /**
     * Replaces every row at once; initView must already have created the adapter.
     */
    public void refresh(List<UserBean> newData) {
        experienceEvaluateAdapter.replaceData(newData);
    }

    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        return contentRv;
    }
}
