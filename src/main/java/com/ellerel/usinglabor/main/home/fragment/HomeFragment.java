/*
 * Shows the home screen as a pull-to-refresh list driven by PageHelper, which calls
 * startPageRequest for each page. Page 1 clears the shared homeData list, fetches banners and hot
 * projects, appends them as two header rows, and then asks for the first page of dynamic entries.
 * Later pages fetch dynamic entries only. Each dynamic result, whether data, empty or failure, is
 * reported back through pageHelper.onResult. A scroll listener toggles a go-to-top button, and the
 * bound click handler serves that button and a scan action forwarded to MainActivity.
 */
package com.ellerel.usinglabor.main.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.HomeHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.HomeADWrapBean;
import com.ellerel.usinglabor.common.bean.newbean.HomeHotWrapBean;
import com.ellerel.usinglabor.common.bean.newbean.HomeMultiItemEntity;
import com.ellerel.usinglabor.common.ui.list.SnappingLinearLayoutManager;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.main.home.adapter.HomeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
@Deprecated
public class HomeFragment extends BaseFragment implements PageHelper.PageRequest {
    protected static String mTag = "HomeFragment";
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.go_top_iv)
    ImageView goTopIv;

    private HomeAdapter homeAdapter;
    /**
     * HomeAdapter is built with this very instance, so the list is cleared and filled in place
     * rather than reassigned.
     */
    private List<HomeMultiItemEntity> homeData = new ArrayList<>();
    private PageHelper pageHelper;
    private MainActivity activity;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        // The host must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) mActivity;

        // Must run before the PageHelper setup, since setView receives the homeAdapter that
        // initView creates; the fragment then registers itself as the request callback.
        initView();
        pageHelper = PageHelper.init().setView(easylayout, homeAdapter).setRequest(this).startLoadFrist();
    }

    private void initView() {
        homeAdapter = new HomeAdapter(mActivity, this, homeData);
        // The scroll listener casts this manager to LinearLayoutManager.
        contentRv.setLayoutManager(new SnappingLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        contentRv.setAdapter(homeAdapter);
        // scrollListener is set by a field initializer, so it already exists when init runs.
        contentRv.addOnScrollListener(scrollListener);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // With homeData [AD, HOT, DYNAMIC, DYNAMIC], a first visible position of 2 shows the
            // button and a position of 1 hides it.
            if (layoutManager != null) {
                // Returns -1 when nothing is visible.
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                // The go-top button shows only once the first visible row is a dynamic entry, i.e.
                // both header rows have scrolled off; the range check avoids indexing outside the
                // list.
                if (firstItemPosition >= 0 && firstItemPosition < homeData.size() && homeData.get(firstItemPosition).getItemType() == HomeAdapter.TYPE_DYNAMIC) {
                    goTopIv.setVisibility(View.VISIBLE);
                } else {
                    goTopIv.setVisibility(View.GONE);
                }
            }
        }
    };


    @Override
    protected void onShow() {
        setDarkStautsBar(false);
    }

    @Override
    public void startPageRequest(PageHelper pageHelper, int pageRequest, int pageRefreshMode, int page, int pageSize) {
        if (page == 1) {
            // Page 1 rebuilds the list from scratch, so the header rows, when fetched, land at
            // positions 0 and 1.
            homeData.clear();
            HomeHelper.home(mActivity, (isSuccess, errorMsg, data) -> {
                if (isSuccess) {
                    // Removing an entry shifts the next banner into index i, so i is stepped back
                    // to re-check it. For [on, off, off, on], i=1 removes, drops to 0, and the
                    // next pass at i=1 examines the former third entry.
                    for (int i = 0; i < data.bannerList.size(); i++) {
                        if (!data.bannerList.get(i).enabled) {
                            data.bannerList.remove(i);
                            i = i - 1;
                        }
                    }
                    homeData.add(new HomeADWrapBean(data.bannerList));
                    homeData.add(new HomeHotWrapBean(data.projectList));
                    homeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.shortToast(errorMsg);
                }
                // Dynamic entries are requested whether or not the header call succeeded, so page
                // 1 still reports a result to PageHelper.
                getDynamicInfo(pageRequest, pageRefreshMode, page, pageSize);
            });
        } else {
            getDynamicInfo(pageRequest, pageRefreshMode, page, pageSize);
        }
    }

    private void getDynamicInfo(int pageRequest, int pageRefreshMode, int page, int pageSize) {
        // An empty page is reported as CODE_NONE with null data rather than as an empty list.
        HomeHelper.homeDynamic(mActivity, page, pageSize, (isSuccess, errorMsg, data) -> {
            if (isSuccess) {
                // LOAD_MORE is passed as the load type in all three cases, whatever mode started
                // the request.
                if (data.size() > 0)
                    pageHelper.onResult(pageRequest, PageHelper.CODE_SUCCEED, data, PageHelper.LOAD_MORE, errorMsg);
                else
                    pageHelper.onResult(pageRequest, PageHelper.CODE_NONE, null, PageHelper.LOAD_MORE, errorMsg);
            } else {
                pageHelper.onResult(pageRequest, PageHelper.CODE_FAIL, null, PageHelper.LOAD_MORE, errorMsg);
            }
            // Only the REFRESHING mode needs an explicit refreshComplete to end the pull-to-refresh
            // state.
            if (pageRefreshMode == PageHelper.REFRESHING)
                pageHelper.refreshComplete(PageHelper.REFRESHING);
        });
    }

    @OnClick({R.id.scan_ll, R.id.go_top_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_top_iv:
                if (contentRv != null) {
                    // contentRv is checked because the bound views are nulled on unbind; the
                    // button is hidden at once rather than waiting for a scroll event.
                    contentRv.scrollToPosition(0);
                    goTopIv.setVisibility(View.GONE);
                }
                break;
            case R.id.scan_ll:
                // activity is set in init, so a click before that is ignored.
                if (activity != null) activity.scan();
                break;
        }
    }

}
