/*
 * Older profile variant of the work-experience list, placed beside the evaluation list and
 * scrolled through the parent. newInstance stores the user id, the user name and the experience
 * list as JSON in the arguments, and initArguments restores them. init builds a
 * WorkExperienceAdapter on the page background color, using the name as the prefix of its empty
 * message. refresh keeps the newest list and pushes it to the adapter only once the view exists.
 * The parent reaches the list through getCurrentChildRecyclerView.
 */
package com.ellerel.usinglabor.function.book.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.WorkExperienceBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.nested.ChildRecyclerView;
import com.ellerel.usinglabor.common.ui.nested.FindNestedScrollRecyclerView;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.function.book.adapter.WorkExperienceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料 - 工作经历（与 EvaluateFragmentOld 同放在 ChildRecyclerView 中嵌套滚动）。
 * 经历随用户资料一起传入，refresh 用新的资料替换。
 */
public class ExperienceFragmentOld extends BaseFragment implements FindNestedScrollRecyclerView {

    private ChildRecyclerView contentRv;
    private long userId;
    /**
     * Prefix for the empty-list message; when it is null the message has no name in front.
     */
    private String userName;
    private List<WorkExperienceBean> experiences = new ArrayList<>();
    private WorkExperienceAdapter adapter;

    public static ExperienceFragmentOld newInstance(long userId, String userName, List<WorkExperienceBean> workExperienceList) {
        ExperienceFragmentOld fragment = new ExperienceFragmentOld();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putString("userName", userName);
        args.putString("workExperienceList", GsonUtils.toJson(workExperienceList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_old;
    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        userId = args.getLong("userId");
        userName = args.getString("userName");
        List<WorkExperienceBean> list = GsonUtils.toList(args.getString("workExperienceList"), WorkExperienceBean.class);
        if (list != null) {
            // A null parse result keeps the empty default, so the adapter never receives null.
            experiences = list;
        }
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        contentRv = view.findViewById(R.id.content_rv);
        adapter = new WorkExperienceAdapter(userId, experiences);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The list takes the shared page background color, unlike the newer variant.
        contentRv.setBackgroundColor(ConstantsColor.all_bg_color);
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(mActivity, contentRv, (userName != null ? userName : "") + "暂无工作经历");
    }

    /**
     * 视图创建前调用时只记下数据
     */
    public void refresh(List<WorkExperienceBean> workExperienceList) {
        // Null becomes an empty list so the adapter shows its empty message instead of stale rows.
        List<WorkExperienceBean> list = workExperienceList != null ? workExperienceList : new ArrayList<>();
        // Before init the adapter is null; init later builds it from experiences, which already
        // holds this list.
        if (adapter != null) {
            adapter.setNewData(list);
        }
        experiences = list;
    }

    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Null until init has run.
        return contentRv;
    }
}
