/*
 * A paged list page filtered by city, work tags and a time option. It shows JobAdapter or
 * ApplyJobAdapter items depending on the type argument. JobViewModel publishes the current city
 * and each picked condition through observables. Every observer stores the new value, redraws the
 * condition bar and restarts paging through PageHelper, which calls startPageRequest with the
 * stored filters. The first city lookup waits until the page is first shown. While visible, the
 * page forwards scroll state on the event bus so the parent can animate its publish button.
 */
package com.ellerel.usinglabor.main.job.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ApplyJobHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.SystemHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.CityBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.function.applyjob.adapter.ApplyJobAdapter;
import com.ellerel.usinglabor.function.job.adapter.JobAdapter;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.main.job.vm.JobViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：招工/找活详情
 */
public class JobDetailsFragment extends BaseFragment implements PageHelper.PageRequest, MYRecyclerView.ScrollStateListener {
    /**
     * Filled by a cast in init, so the host activity has to be a MainActivity or init throws
     * ClassCastException.
     */
    private MainActivity activity;
    /**
     * Set by the parent JobFragment to status bar height plus header height. Added to
     * conditionLlHeight so pickers open just below the condition bar.
     */
    private int topMargin;
    /**
     * Written by the callback passed to ViewUtils.showView in initView, and 0 until that callback
     * runs.
     */
    private int conditionLlHeight;
    private ConditionListener conditionListener;

    @BindView(R.id.condition1_tv)
    TextView condition1Tv;
    @BindView(R.id.condition1_iv)
    ImageView condition1Iv;
    @BindView(R.id.condition2_tv)
    TextView condition2Tv;
    @BindView(R.id.condition2_iv)
    ImageView condition2Iv;
    @BindView(R.id.condition3_tv)
    TextView condition3Tv;
    @BindView(R.id.condition3_iv)
    ImageView condition3Iv;
    @BindView(R.id.condition_ll)
    LinearLayout conditionLl;
    @BindView(R.id.content_rv)
    MYRecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    /**
     * Raw type so it can hold either adapter. It has to exist before PageHelper.setView receives
     * it in init.
     */
    private MYBaseQuickAdapter adapter;
    private PageHelper pageHelper;

    //筛选条件
    private int curType;
    /**
     * Area code of the chosen city, sent as the city filter in every page request.
     */
    private String condition1;
    private String conditionName;
    /**
     * Whole CityBean of the current city, handed out by getCondition.
     */
    private CityBean condition1City;
    /**
     * Kept in step with jobs: condition2 holds the tag strings of the TagBeans in jobs, in the
     * same order, and changeCondition2 rebuilds both together.
     */
    private List<String> condition2 = new ArrayList<>();
    private List<TagBean> jobs = new ArrayList<>();
    /**
     * Starts at jobVM.getDefaultCondition3() and is replaced whenever the time picker reports a
     * value.
     */
    private int condition3;
    private JobViewModel jobVM;

    /**
     * The type is stored under "type" and read back in initArguments. TYPE_JOB selects the job
     * list, and any other value selects the worker list.
     */
    public static JobDetailsFragment newInstance(int type) {
        JobDetailsFragment fragment = new JobDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        curType = bundle.getInt("type");
    }

    @Override
    protected void init(View v, Bundle savedInstanceState) {
        activity = (MainActivity) mActivity;

        // initView has to run before PageHelper.init because setView needs the adapter. initVM has
        // to run before refreshConditionUI so condition3 already holds its default.
        initView(v);
        initVM();

        // PageHelper drives loading from the refresh layout and fills the adapter. Every page it
        // needs comes from startPageRequest on this fragment.
        pageHelper = PageHelper.init()
                .setView(easylayout, adapter)
                .setRequest(this);

        refreshConditionUI();
    }

    /**
     * 1、初始化UI
     */
    private void initView(View v) {
        // TYPE_JOB uses JobAdapter. Any other type falls to ApplyJobAdapter, and both start with
        // no data.
        if (curType == JobFragment.TYPE_JOB) {
            adapter = new JobAdapter(activity, null, 1);
        } else {
            adapter = new ApplyJobAdapter(activity, null, 1);
        }
        contentRv.setLayoutManager(new LinearLayoutManager(activity));
        contentRv.setAdapter(adapter);
        contentRv.setScrollStateListener(this);
        adapter.initEmptyView(activity, contentRv);

        //筛选条件栏高度
        ViewUtils.showView(conditionLl, () -> conditionLlHeight = conditionLl.getHeight());
    }

    /**
     * 2、初始化VM
     */
    private void initVM() {
        // The city result goes to loacl and each picker result goes to its changeConditionN. Every
        // one of these ends in refreshPage, so each new value reloads from the first page.
        jobVM = VMHelper.getVM(this, JobViewModel.class);
        jobVM.getCurCityObservable().observe(this, this::loacl);
        jobVM.getCondition1Observable().observe(this, this::changeCondition1);
        jobVM.getCondition2Observable().observe(this, this::changeCondition2);
        jobVM.getCondition3Observable().observe(this, this::changeCondition3);

        //默认时间条件
        condition3 = jobVM.getDefaultCondition3();
    }

    /**
     * 3、刷新UI
     */
    private void refreshConditionUI() {
        //城市
        condition1Tv.setText(conditionName);

        //工种
        if (condition2.size() > 0) {
            // Only the first selected tag is shown. With no tags the fixed label is shown instead.
            condition2Tv.setText(condition2.get(0));
        } else {
            condition2Tv.setText("工种");
        }

        //时间条件
        if (jobVM != null) {
            condition3Tv.setText(jobVM.getCondition3Name(condition3));
        }
    }

    /**
     * 刷新
     */
    public void refreshPage() {
        // Restarts from the first page. PageHelper then calls startPageRequest, which reads the
        // filters as they are now.
        pageHelper.startLoadFrist();
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();

        //初始化城市
        jobVM.getCurCity(activity, curType == JobFragment.TYPE_JOB ? "job" : "worker");
    }

    @Override
    public void onScrollStateChanged(boolean refresh) {
        // Only the visible page posts, so JobFragment animates its publish button from one page's
        // scrolling at a time.
        if (isShow) {
            EventBusUtils.post(new EventMessage<>(EventMessage.JOB_FRAGMENT_SCROLL_EVENT, refresh));
        }
    }

    @Override
    public void startPageRequest(PageHelper pageHelper, int curpage, int totalpage, int pageIndex, int pageSize) {
        // Both branches map results the same way. Success with a non-empty list gives CODE_SUCCEED
        // with the list. Success with a null or empty list gives CODE_NONE. Failure gives
        // CODE_FAIL. curpage and totalpage go back to PageHelper unchanged.
        if (curType == JobFragment.TYPE_JOB) {
            JobHelper.jobInfoList(mActivity, "", condition1, condition2, condition3, pageIndex, pageSize, (isSuccess, msg, list) -> {
                if (isSuccess) {
                    if (list != null && list.size() > 0) {
                        pageHelper.onResult(curpage, PageHelper.CODE_SUCCEED, list, totalpage, msg);
                    } else {
                        pageHelper.onResult(curpage, PageHelper.CODE_NONE, null, totalpage, msg);
                    }
                } else {
                    pageHelper.onResult(curpage, PageHelper.CODE_FAIL, null, totalpage, msg);
                }
            });
        } else {
            // Worker page: same filters and paging, sent through ApplyJobHelper.
            ApplyJobHelper.applyjobInfoList(mActivity, "", condition1, condition2, condition3, pageIndex, pageSize, (isSuccess, msg, list) -> {
                if (isSuccess) {
                    if (list != null && list.size() > 0) {
                        pageHelper.onResult(curpage, PageHelper.CODE_SUCCEED, list, totalpage, msg);
                    } else {
                        pageHelper.onResult(curpage, PageHelper.CODE_NONE, null, totalpage, msg);
                    }
                } else {
                    pageHelper.onResult(curpage, PageHelper.CODE_FAIL, null, totalpage, msg);
                }
            });
        }
    }

    @OnClick({R.id.condition1_ll, R.id.condition2_ll, R.id.condition3_ll, R.id.add_wechat_group_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.condition1_ll:
                // The city picker opens at topMargin + conditionLlHeight. For example, a 200 px
                // header and a 120 px bar give 320. curType is passed as "0" or "1".
                jobVM.pickCondition1(mActivity, condition1, topMargin + conditionLlHeight, String.valueOf(curType));
                break;
            case R.id.condition2_ll:
                // Passes the current TagBeans so the picker receives what is already selected.
                jobVM.pickCondition2(mActivity, 3, jobs, topMargin + conditionLlHeight, String.valueOf(curType));
                break;
            case R.id.condition3_ll:
                // The time picker is anchored to the condition bar view itself rather than to a
                // pixel offset.
                jobVM.pickCondition3(mActivity, conditionLl);
                break;
            case R.id.add_wechat_group_ll:
                SystemHelper.addWechatGroup();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to both parsers, each with the type as a string.
        jobVM.parseCondition1(requestCode, resultCode, data, String.valueOf(curType));
        jobVM.parseCondition2(requestCode, resultCode, data, String.valueOf(curType));
    }

    /**
     * 显示城市
     */
    private void loacl(CityBean cityBean) {
        MYLog.i(mTag, "loacl(JobDetailsFragment.java:247)   显示城市 " + cityBean);
        // A null or disabled city falls back to CityBean.getCN() before it is applied.
        if (cityBean == null || !cityBean.enabled) {
            cityBean = CityBean.getCN();
        }

        condition1City = cityBean;
        condition1 = cityBean.areaCode;
        conditionName = cityBean.areaName;
        refreshConditionUI();

        refreshPage();
    }

    /**
     * 1、切换城市
     */
    private void changeCondition1(CityBean cityBean) {
        // The picked city is cached in the view model before it becomes the filter.
        jobVM.setCachePickCity(cityBean);

        condition1City = cityBean;
        condition1 = cityBean.areaCode;
        conditionName = cityBean.areaName;
        refreshConditionUI();

        refreshPage();
    }

    /**
     * 2、切换工种
     */
    private void changeCondition2(List<TagBean> condition2Data) {
        // Both lists are cleared first, so an empty pick removes the tag filter. The argument has
        // to be non-null, since size() is called on it.
        jobs.clear();
        condition2.clear();
        if (condition2Data.size() > 0) {
            for (TagBean data : condition2Data) {
                jobs.add(data);
                condition2.add(data.tag);
            }
        }
        refreshConditionUI();

        refreshPage();
    }

    /**
     * 3、切换时间
     */
    private void changeCondition3(Integer condition3) {
        // The Integer is unboxed into the int field, so a null value would throw
        // NullPointerException.
        this.condition3 = condition3;
        refreshConditionUI();

        refreshPage();
    }

    /**
     * Calls back at once with this page's type and current filters. JobFragment uses this to open
     * the search screen.
     */
    public void getCondition(ConditionListener listener) {
        if (listener != null) {
            listener.onCondition(curType, condition1City, jobs, condition3);
        }
    }

    private void callbackCondition() {
        if (conditionListener != null) {
            conditionListener.onCondition(curType, condition1City, jobs, condition3);
        }
    }

    public JobDetailsFragment setConditionListener(ConditionListener conditionListener) {
        this.conditionListener = conditionListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_details;
    }

    /**
     * Receives the page type, the current city, the selected tags and the time option.
     */
    public interface ConditionListener {
        void onCondition(int type, CityBean condition1, List<TagBean> condition2, int condition3);
    }
}
