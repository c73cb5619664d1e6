/*
 * Drives paged loading for a refreshable list: the caller chains init, setView, setRequest and
 * startLoadFrist, after which first loads, pull-to-refresh and load-more all go through loadData,
 * which hands the page index and size to a PageRequest callback. The callback must report back
 * through loadResultDefault or onResult, and until then the request flag blocks further loads.
 * onResult advances the page index on success, ends the layout animation through the Handler,
 * shows toasts and rewrites the adapter's list. Separately, static preload helpers watch a
 * RecyclerView's scroll position and keep a shared status for each preload id.
 */
package com.ellerel.usinglabor.common.base.page;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageHelper implements EasyRefreshLayout.EasyEvent {

    private static final String mTag = "Paging";

    /**
     * The LOAD_* values serve both as Handler message codes and as the loadType passed to
     * PageRequest and back into onResult.
     */
    public static final int LOAD_DATA = 10;// 首次加载数据
    public static final int LOAD_MORE = 11;// 加载更多
    public static final int REFRESHING = 12;// 下拉刷新

    /**
     * CODE_START is only read by the preload check; in onResult, codes at or above CODE_SUCCEED
     * (1, 2, 99) take the success UI path, while -1 and 0 take the failure path.
     */
    public static final int CODE_START = 99;// 开始加载数据
    public static final int CODE_SUCCEED = 1;// 加载数据成功
    public static final int CODE_NONE = 2;// 没有加载更多数据，显示没有更多数据的提示
    public static final int CODE_FAIL = -1;// 加载数据失败
    public static final int CODE_INIT = 0;

    protected static final int PAGE_START_INDEX = 1;

    /**
     * Next page to request; it starts at 1 and onResult adds one for each CODE_SUCCEED, so after
     * the first page succeeds a load-more asks for page 2.
     */
    protected int pageIndex = PAGE_START_INDEX;
    private int pageSize = 20;

    /**
     * True from dispatching a request until onResult runs; while it is set, loadData refuses new
     * loads.
     */
    private boolean request = false;
    private PageRequest pageRequest;

    /**
     * Opaque tag passed through to PageRequest and the log, and not read otherwise.
     */
    public int requestType;
    protected EasyRefreshLayout easylayout;
    protected BaseQuickAdapter adapter;

    public static PageHelper init() {
        return new PageHelper();
    }

    /**
     * When the layout is null the adapter is not stored either, so the list updates in onResult
     * are skipped.
     */
    public PageHelper setView(EasyRefreshLayout easylayout, BaseQuickAdapter adapter) {
        if (easylayout != null) {
            this.easylayout = easylayout;
            this.easylayout.addEasyEvent(this);
            this.adapter = adapter;
        }
        return this;
    }

    public PageHelper setRequestType(int requestType) {
        this.requestType = requestType;
        return this;
    }

    public PageHelper setRequest(PageRequest pageRequest) {
        this.pageRequest = pageRequest;
        return this;
    }

    public PageHelper setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * The load is posted rather than run inline, so it happens on a later pass of the Handler's
     * looper, and a PageRequest set later in the same chain is still used.
     */
    public PageHelper startLoadFrist() {
        initPageIndex();
        mHandler.sendEmptyMessage(LOAD_DATA);
        return this;
    }


    /**
     * Created without a Looper argument, so it binds to the constructing thread's looper, which
     * must exist. LOAD_DATA starts a load, while the other two codes only end the matching layout
     * animation.
     */
    protected Handler mHandler = new Handler((msg) -> {
        switch (msg.what) {
            case LOAD_DATA:
                loadData(LOAD_DATA);
                break;
            case LOAD_MORE:
                if (easylayout != null) easylayout.loadMoreComplete();
                break;
            case REFRESHING:
                if (easylayout != null) easylayout.refreshComplete();
                break;
        }
        return false;
    });

    //------------加载处理------------

    private void loadData(int loadType) {
        //请求中，拦截请求
        if (request) {
            ToastUtil.shortToast("请求数据中，请稍等...");
            // For refresh and load-more, the layout's refresh or load-more state is still ended
            // before returning; a first load has no animation to end.
            if (loadType != LOAD_DATA) mHandler.sendEmptyMessage(loadType);
            return;
        }

        MYLog.i(mTag, "loadData(PageHelper.java:136)   开始加载（" + requestType + "）类型的第（" + getPageIndex() + "）页数据，加载模式（" + loadType + "）");
        // Set before calling out, so a trigger that fires during the callback is refused.
        request = true;
        if (pageRequest != null) {
            pageRequest.startPageRequest(this, requestType, loadType, getPageIndex(), pageSize);
        }
    }

    //------------触发加载------------

    @Override
    public void onLoadMore() {
        // Uses the current pageIndex, which the last successful result has already advanced.
        loadData(LOAD_MORE);
    }

    /**
     * Resets to page 1 before loading. If a request is still running, the index is kept and the
     * refresh itself is dropped.
     */
    @Override
    public void onRefreshing() {
        if (!request) initPageIndex();
        loadData(REFRESHING);
    }

    /**
     * @param code 10（LOAD_DATA）首次加载 11（LOAD_MORE）加载更多  12（REFRESHING）刷新
     */
    public void loadResultDefault(int type, int code, boolean isSucceed, String hintInfo, List<?> beans) {
        // A success with a null or empty list becomes CODE_NONE with null beans; a failure always
        // passes null beans, so refreshFailUI leaves the list untouched.
        if (isSucceed) {
            if (beans != null && beans.size() > 0) {
                onResult(type, CODE_SUCCEED, beans, code, hintInfo);
            } else {
                onResult(type, CODE_NONE, null, code, hintInfo);
            }
        } else {
            onResult(type, CODE_FAIL, null, code, hintInfo);
        }
    }

    /**
     * @param loadType 10（LOAD_DATA）首次加载 11（LOAD_MORE）加载更多  12（REFRESHING）刷新
     */
    public void onResult(int type, int code, List<?> beans, int loadType, String hintInfo) {
        request = false;
        if (code == CODE_SUCCEED) {
            // Only CODE_SUCCEED advances the index; CODE_NONE keeps it, so a later load-more asks
            // for the same page again.
            addPageIndex(type);
        }

        if (loadType != LOAD_DATA) {//非首次加载，结束EasyRefreshLayout的动画
            mHandler.sendEmptyMessage(loadType);
            // showHint is therefore never reached for a first load.
            showHint(code, loadType, hintInfo);
        }

        if (code >= CODE_SUCCEED) {
            // CODE_NONE comes here with null beans: a refresh then empties the list, while a
            // load-more leaves it as it is.
            refreshPageUI(type, beans, loadType);
        } else {
            refreshFailUI(type, beans, loadType);
        }
    }


    //---------UI操作---------

    //刷新页面：请求成功处理列表数据
    protected void refreshPageUI(int type, List<?> beans, int loadType) {
        try {
            if (adapter != null) {
                switch (loadType) {
                    case LOAD_DATA:
                    case REFRESHING:
                        // First load and refresh replace the list contents in place; load-more
                        // appends to them.
                        adapter.getData().clear();
                        if (beans != null) adapter.getData().addAll(beans);
                        adapter.notifyDataSetChanged();

                        break;
                    case LOAD_MORE:
                        if (beans != null) {
                            adapter.getData().addAll(beans);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新页面：请求失败处理列表数据
    private void refreshFailUI(int type, List<?> beans, int loadType) {
        try {
            // Without beans nothing changes, which is the case for every failure reported through
            // loadResultDefault.
            if (adapter != null && beans != null) {
                switch (loadType) {
                    case LOAD_DATA:
                    case REFRESHING:
                        adapter.getData().clear();
                        adapter.getData().addAll(beans);
                        adapter.notifyDataSetChanged();
                        break;
                    case LOAD_MORE:
                        adapter.getData().addAll(beans);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toasts depend on the load type: load-more reports both an empty page and a failure, while
     * first load and refresh report failures only, using hintInfo as the text.
     */
    private void showHint(int code, int loadType, String hintInfo) {
        if (loadType == LOAD_MORE) {//加载更多
            switch (code) {
                case CODE_SUCCEED://成功
                    // 不提示
                    break;
                case CODE_NONE:
                    ToastUtil.shortToast("没有更多数据了");
                    break;
                case CODE_FAIL://失败
                    ToastUtil.shortToast(hintInfo);
                    break;
            }
        } else {//首次加载、刷新
            if (code < 0) {//失败
                ToastUtil.shortToast(hintInfo);
            }
        }
    }

    //刷新完成
    public void refreshComplete(int loadtype) {
        // Passing LOAD_DATA makes the Handler start a new first load instead of ending an
        // animation.
        if (mHandler != null) mHandler.sendEmptyMessage(loadtype);
    }

    //------------页码处理------------

    //初始化页码
    public void initPageIndex() {
        this.pageIndex = PAGE_START_INDEX;
    }

    //获取页码
    public int getPageIndex() {
        return this.pageIndex;
    }

    //添加一页
    public void addPageIndex(int type) {
        this.pageIndex++;
    }

    //------------预加载------------

    public static String setPreload(RecyclerView mRecyclerView, BaseQuickAdapter adapter, int preNum, PreloadCallback preloadCallback) {

        // A fresh id for each call keys this list's entry in the shared status map, and the caller
        // keeps it to set and clear that status.
        String preloadId = StringUtils.getUUID();

        if (mRecyclerView != null && adapter != null) {

            // The list reference is read only once, here; PageHelper's own updates change it in
            // place with clear and addAll, so for those the size checked below stays current.
            List<?> datas = adapter.getData();

            // RecyclerView滚动监听
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A layout manager that is not a LinearLayoutManager, or a missing one, throws
                    // inside this block and is only printed, so no preload fires.
                    try {
                        // 当前可见最后一个
                        int currentItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                        // 当前状态
                        int state = getPreloadStatus(preloadId);

                        MYLog.i(mTag, "setPreload(PageHelper.java:367)   上一次请求状态 " + state);

                        // CODE_START and CODE_NONE both block preloading; an unknown id reads as 0
                        // and does not block it.
                        boolean requesting = state == CODE_START || state == CODE_NONE;

                        MYLog.i(mTag, "setPreload(PageHelper.java:367)   ~~~~~~~~~~~~~~~~~~~~~~~~当前可见最后一个是（" + currentItem + "），是否请求中 " + requesting);

                        // Example: with 20 items and preNum 5 this fires once the last visible
                        // position reaches 15. Since scroll events repeat, onPreload is called on
                        // each one in range until the id's status is set to CODE_START or
                        // CODE_NONE.
                        if (datas.size() > 0 && currentItem >= datas.size() - preNum && !requesting) {// 需要还在预加载阈值内
                            MYLog.i(mTag, "setPreload(PageHelper.java:367)   触发岳预加载 ");
                            if (preloadCallback != null) preloadCallback.onPreload();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        return preloadId;
    }

    /**
     * Static and shared by every list; an entry stays until cleanPreload removes it.
     */
    private static Map<String, Integer> preloadId2Requesting = new HashMap<>();//预加载对照

    /**
     * 获取预加载状态
     */
    public static int getPreloadStatus(String id) {
        Integer state = preloadId2Requesting.get(id);
        // Missing ids return 0, the same value as CODE_INIT.
        return state != null ? state.intValue() : 0;
    }

    /**
     * 设置预加载状态
     */
    public static void setPreloadStatus(String id, int code) {
        preloadId2Requesting.put(id, code);
    }


    /**
     * 清除预加载
     */
    public static void cleanPreload(String id) {
        preloadId2Requesting.remove(id);
    }


    //------------回调------------

    public interface PreloadCallback {
        void onPreload();
    }

    public interface PageRequest {
        /**
         * Implementers must finish by calling loadResultDefault or onResult with the given
         * loadType; otherwise the request flag stays set and later loads are refused.
         */
        void startPageRequest(PageHelper pageHelper, int type, int loadType, int pageIndex, int pageSize);
    }
}
