/*
 * Shows one project's attendance for one date as two lists: users who signed in and users who did
 * not. newInstance stores projectId and date in the arguments, and initArguments reads them back.
 * init attaches a TodaySignAdapter to each RecyclerView, each adapter backed by a list the
 * fragment owns. onFirstShow starts a single SigninHelper.attendPrjTime request, and its result is
 * split by signInFlag, sorted, and pushed to both adapters.
 */
package com.ellerel.usinglabor.function.site.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.site.activity.SiteActivity;
import com.ellerel.usinglabor.function.site.adapter.TodaySignAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseFragment {
    @BindView(R.id.signin_rv)
    RecyclerView signinRv;
    @BindView(R.id.not_signin_rv)
    RecyclerView notSigninRv;

    private long projectId;
    private String date;
    private TodaySignAdapter signAdapter;
    /**
     * Both lists are handed to their adapters in init, so they are cleared and refilled in place,
     * never reassigned; a new list object would leave the adapters showing the old one.
     */
    private ArrayList<UserBean> signList = new ArrayList<>();
    private TodaySignAdapter notSignAdapter;
    private ArrayList<UserBean> nosignList = new ArrayList<>();

    /**
     * The "projectId" and "date" keys must match the ones read in initArguments, or the fragment
     * gets 0 and null.
     */
    public static DetailFragment newInstance(long projectId, String date) {
        DetailFragment fragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("projectId", projectId);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        projectId = bundle.getLong("projectId");
        date = bundle.getString("date");
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        signAdapter = new TodaySignAdapter(signList, TodaySignAdapter.MODE_SIGNIN);
        signinRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off so this list does not consume scroll gestures itself,
        // leaving the scrolling to its parent.
        signinRv.setNestedScrollingEnabled(false);
        signinRv.setAdapter(signAdapter);

        notSignAdapter = new TodaySignAdapter(nosignList, TodaySignAdapter.MODE_NOSIGNIN);
        notSigninRv.setLayoutManager(new LinearLayoutManager(mActivity));
        notSigninRv.setNestedScrollingEnabled(false);
        notSigninRv.setAdapter(notSignAdapter);
    }

    @Override
    protected void onFirstShow() {
        initData();
    }

    @OnClick({R.id.look_map_ll})
    public void onViewClicked() {
        SiteActivity.start(mActivity);
    }

    private void initData() {
        // A projectId of 0, which is also what Bundle.getLong returns for a missing key, means no
        // request is sent and both lists stay empty.
        if (projectId != 0L) {
            SigninHelper.attendPrjTime(mActivity, projectId, date, (success, msg, bean) -> {
                if (success) {
                    inflateAttendTab(bean);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }

    /**
     * A null result leaves both lists unchanged, but the adapters are still notified. Each worker
     * lands in exactly one list, e.g. three workers with flags true, false, true give two
     * signed-in and one not signed-in.
     */
    private void inflateAttendTab(List<UserBean> workers) {
        if (workers != null) {
            signList.clear();
            nosignList.clear();
            for (UserBean user : workers) {
                if (user.signInFlag) {
                    signList.add(user);
                } else {
                    nosignList.add(user);
                }
            }
            UserBean.sortWorkers(signList);
            UserBean.sortWorkers(nosignList);
        }
        // If the result arrives before init has created the adapters, the refresh is skipped; the
        // lists are filled anyway and are shown once the adapters are attached.
        if (signAdapter != null && notSignAdapter != null) {
            signAdapter.notifyDataSetChanged();
            notSignAdapter.notifyDataSetChanged();
        }
    }
}
