/*
 * Shows a project's salary screen: a header of payment totals from PayHelper.payHome, over one
 * RecyclerView that switches between paged payment records and a worker list filtered on the
 * device. Both tabs share one inflated header view, which holds a second tab bar and search box.
 * The activity's own copy in hoverTabLl is pinned on screen by scrollListener once the header's
 * copy scrolls away. switchTab keeps the two copies in step and moves the header between the two
 * adapters. init must run initView before refreshPageData, because the refresh needs pageHelper,
 * both adapters and queryEt2 to exist.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.salary.PayDetailBean;
import com.ellerel.usinglabor.common.bean.salary.PayManageBean;
import com.ellerel.usinglabor.common.bean.salary.PayRecordBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.pay.adapter.PayRecordAdapter;
import com.ellerel.usinglabor.function.pay.adapter.WorkerDetailsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <b>@describe：</b>工资管理 <br/>
 */
public class SalaryManageActivity extends BaseActivity implements PageHelper.PageRequest, View.OnClickListener {

    /**
     * Pinned tab bar outside the list, shown or hidden by scrollListener depending on where the
     * header's own tab bar sits in the window.
     */
    @BindView(R.id.hover_tab_ll)
    LinearLayout hoverTabLl;
    @BindView(R.id.home_tab_ll)
    LinearLayout homeTabLl;

    @BindView(R.id.tab1_fl)
    FrameLayout tab1Fl;
    @BindView(R.id.tab1_tv)
    TextView tab1Tv;
    @BindView(R.id.tab1_v)
    View tab1V;

    @BindView(R.id.tab2_fl)
    FrameLayout tab2Fl;
    @BindView(R.id.tab2_tv)
    TextView tab2Tv;
    @BindView(R.id.tab2_v)
    View tab2V;

    @BindView(R.id.query_bg_ll)
    FrameLayout querBgLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.query_ll)
    LinearLayout queryLl;
    /**
     * Drives paging for the records tab only, because it is bound to adapterPayRecord in initView.
     */
    private PageHelper pageHelper;
    /**
     * 0 means the records tab and 1 means the workers tab, and the scroll listener and switchTab
     * branch on it.
     */
    private int pageIndex;
    /**
     * The record list is handed to adapterPayRecord at construction, so the adapter reads from
     * this list.
     */
    private List<PayRecordBean> recordList = new ArrayList<>();
    private PayRecordAdapter adapterPayRecord;
    /**
     * Built with workerList and projectId, so queryWorker's in-place clear and addAll on
     * workerList are what this adapter shows.
     */
    private WorkerDetailsAdapter adapterWorkerDetails;

    private List<UserBean> workerList = new ArrayList<>();
    /**
     * workerAllList holds the unfiltered workers from the last payHome result, and workerList is
     * the view of it after filtering by the search key.
     */
    private List<UserBean> workerAllList = new ArrayList<>();

    /**
     * hover总高=diff高+hover高
     */
    public final static int hoverTabMarginTop1 = ConstantsColor.dp_48 + ConstantsColor.dp_69;
    /**
     * Added to hoverTabMarginTop1 on the workers tab only, because that tab also shows the search
     * bar of the same height.
     */
    public final static int hoverTabMarginTop2 = ConstantsColor.dp_48;

    /**
     * Scroll distance that switchTab treats as the header being fully scrolled off.
     */
    public final static int headHeight = ConstantsColor.dp_233;
    private View headView;
    //已发放
    private TextView paidTv;
    //已申请
    private TextView payExceedTv;
    //次
    private TextView payExceedCountTv;
    //待放
    private TextView unpayTv;
    //代申请
    private TextView payTv;

    private boolean showHover;
    /**
     * These are the header view's copies of the tab views, filled in by initHeadView and toggled
     * together with the bound copies in switchTab.
     */
    TextView tab1Tv2;
    View tab1V2;

    TextView tab2Tv2;
    View tab2V2;
    EditText queryEt2;
    FrameLayout querBgLl2;
    /**
     * key and key2 hold the last text read from queryEt and queryEt2. Each watcher copies its text
     * into the other box only while they differ, which stops the copying after one round trip. For
     * example, typing "a" in queryEt sets key to "a" and sets queryEt2's text. Its watcher then
     * sets key2 to "a", finds it equal to key, and stops.
     */
    private String key, key2;
    /**
     * This stays null until payHome succeeds, and onClick ignores the pay button until then.
     */
    private PayManageBean payHomeBean;
    private long projectId;

    /**
     * Skips the permission check and sends no projectId, so initIntent reads the default 0 and
     * ProjectHelper.checkProjectNo decides the project.
     */
    public static void startNoPermit(Context context) {
        context.startActivity(new Intent(context, SalaryManageActivity.class));
    }

    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, long projectId) {
        start(context, projectId, false);
    }

    /**
     * Opens the screen only when willPermit is true or PermitHelper.salaryEnable() passes, and
     * otherwise does nothing with no message.
     */
    public static void start(Context context, long projectId, boolean willPermit) {
        if (willPermit || PermitHelper.salaryEnable()) {
            Intent intent = new Intent(context, SalaryManageActivity.class);
            intent.putExtra("projectId", projectId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        // When the checked number is 0, the screen only shows a toast and keeps running, so later
        // requests are sent with projectId 0.
        projectId = ProjectHelper.checkProjectNo(intent.getLongExtra("projectId", 0), true);
        if (projectId == 0) {
            ToastUtil.shortToast("项目编号为空");
        }
    }

    @Override
    protected void init() {
        initHeader("工资管理", true);
        initView();
        refreshPageData();
    }

    private void initView() {
        // headerLayout comes from BaseActivity and is given the same dp_69 height that
        // hoverTabMarginTop1 counts.
        ViewUtils.setViewHeight(headerLayout, ConstantsColor.dp_69);
        headerLayout.setBackgroundResource(R.drawable.salary_home_head_bg);

        ViewUtils.setViewHeight(homeTabLl, ConstantsColor.dp_48);
        tab1Fl.setSelected(true);
        tab2Fl.setSelected(true);
        tab1Tv.setText("发放记录");
        tab2Tv.setText("人员明细");

        querBgLl.setBackgroundColor(Color.WHITE);
        ViewUtils.setViewHeight(querBgLl, ConstantsColor.dp_48);
        ViewUtils.setViewMargins(queryLl, ConstantsColor.dp_16, ConstantsColor.dp_10, ConstantsColor.dp_16, 0);
        // Watches the pinned search box. Every edit re-filters the worker list and copies the text
        // into the header's search box.
        queryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                key = ViewUtils.getText(queryEt);
                queryWorker(key);
                if (!TextUtils.equals(key, key2)) {
                    queryEt2.setText(key);
                }
            }
        });

        // pageLl is passed only for layout params, with attach set to false, because the adapters
        // add and remove this single header view themselves.
        headView = LayoutInflater.from(context).inflate(R.layout.module_salary_manage, pageLl, false);
        initHeadView(headView);

        adapterPayRecord = new PayRecordAdapter(recordList);
        // This header is added only until the first switchTab(0) in refreshPageData, which removes
        // and re-adds it.
        adapterPayRecord.addHeaderView(headView);
        adapterWorkerDetails = new WorkerDetailsAdapter(workerList, projectId);

        contentRv.setLayoutManager(new LinearLayoutManager(this));
        // Feeds the per-tab scroll offsets and the pinned-bar visibility, so it has to be
        // registered before any scrolling.
        contentRv.addOnScrollListener(scrollListener);
        contentRv.setAdapter(adapterPayRecord);
        pageHelper = PageHelper.init()
                .setView(easylayout, adapterPayRecord)
                .setRequest(this);
    }

    private void initHeadView(View head) {
        if (head == null) {
            return;
        }
        paidTv = head.findViewById(R.id.paid_tv);
        payExceedTv = head.findViewById(R.id.pay_exceed_tv);
        payExceedCountTv = head.findViewById(R.id.pay_exceed_count_tv);
        unpayTv = head.findViewById(R.id.unpay_tv);
        payTv = head.findViewById(R.id.pay_tv);
        View goPayTv = head.findViewById(R.id.go_pay_tv);
        goPayTv.setOnClickListener(this);
        View inputOtherTv = head.findViewById(R.id.input_other_tv);
        inputOtherTv.setOnClickListener(this);

        // tab bar and search box inside the list header
        ViewUtils.setViewHeight(head.findViewById(R.id.home_tab_ll), ConstantsColor.dp_48);
        View tab1Fl2 = head.findViewById(R.id.tab1_fl);
        View tab2Fl2 = head.findViewById(R.id.tab2_fl);
        tab1Fl2.setSelected(true);
        tab2Fl2.setSelected(true);
        tab1Fl2.setOnClickListener(this);
        tab2Fl2.setOnClickListener(this);
        tab1Tv2 = head.findViewById(R.id.tab1_tv);
        tab1V2 = head.findViewById(R.id.tab1_v);
        tab2Tv2 = head.findViewById(R.id.tab2_tv);
        tab2V2 = head.findViewById(R.id.tab2_v);
        tab1Tv2.setText("发放记录");
        tab2Tv2.setText("人员明细");

        queryEt2 = head.findViewById(R.id.query_et);
        querBgLl2 = head.findViewById(R.id.query_bg_ll);
        querBgLl2.setBackgroundColor(Color.WHITE);
        ViewUtils.setViewHeight(querBgLl2, ConstantsColor.dp_48);
        LinearLayout queryLl2 = head.findViewById(R.id.query_ll);
        ViewUtils.setViewMargins(queryLl2, ConstantsColor.dp_16, ConstantsColor.dp_10, ConstantsColor.dp_16, 0);
        // Mirror of queryEt's watcher for the header's search box. It writes key2 and pushes the
        // text back to queryEt.
        queryEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                key2 = ViewUtils.getText(queryEt2);
                queryWorker(key2);
                if (!TextUtils.equals(key, key2)) {
                    queryEt.setText(key2);
                }
            }
        });
    }

    /**
     * Click target bound to the activity's own tab frames, with the same effect as the header's
     * tabs handled in onClick.
     */
    @OnClick({R.id.tab1_fl, R.id.tab2_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1_fl:
                switchTab(0);
                break;
            case R.id.tab2_fl:
                switchTab(1);
                break;
        }
    }

    /**
     * Restores a scroll offset when changing tabs. If the tab being left has scrolled past
     * headHeight, the new tab goes to its own offset but no less than headHeight, so the header
     * stays hidden. Otherwise it copies the old tab's offset so the header sits where it was. With
     * headHeight 700, deltaYTab1 900 and deltaYTab0 300, switching to tab 0 scrolls by 700. With
     * deltaYTab1 200, it scrolls by 200.
     */
    private void switchTab(int pageIndex) {
        this.pageIndex = pageIndex;
        ViewUtils.toggleTab(pageIndex, tab1Tv, tab1V, tab2Tv, tab2V);
        ViewUtils.toggleTab(pageIndex, tab1Tv2, tab1V2, tab2Tv2, tab2V2);
        querBgLl.setVisibility(pageIndex == 1 ? View.VISIBLE : View.GONE);
        querBgLl2.setVisibility(pageIndex == 1 ? View.VISIBLE : View.GONE);
        easylayout.loadMoreComplete();
        // The one headView can belong to only one adapter at a time, so both adapters drop it
        // before the chosen one re-adds it.
        adapterPayRecord.removeAllHeaderView();
        adapterWorkerDetails.removeAllHeaderView();
        int delta = 0;
        if (pageIndex == 0) {                          /// 切成发放记录
            if (deltaYTab1 >= headHeight) {
                delta = Math.max(deltaYTab0, headHeight);
            } else {
                delta = deltaYTab1;
            }
            easylayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
            adapterPayRecord.addHeaderView(headView);
            contentRv.setAdapter(adapterPayRecord);
            adapterPayRecord.notifyDataSetChanged();
            contentRv.scrollBy(0, delta);
        } else {
            if (deltaYTab0 >= headHeight) {
                delta = Math.max(deltaYTab1, headHeight);
            } else {
                delta = deltaYTab0;
            }
            // The workers tab gets LoadModel.NONE because its list is filtered locally and has no
            // pages to load.
            easylayout.setLoadMoreModel(LoadModel.NONE);
            adapterWorkerDetails.addHeaderView(headView);
            contentRv.setAdapter(adapterWorkerDetails);
            adapterWorkerDetails.notifyDataSetChanged();
            contentRv.scrollBy(0, delta);
        }
    }

    /**
     * Returns to the records tab, then starts the summary request and the first record page as two
     * independent calls, and either may finish first.
     */
    private void refreshPageData() {
        switchTab(0);
        PayHelper.payHome(this, projectId, (success, msg, payHomeBean) -> {
            if (success) {
                inflateHead(payHomeBean);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
        pageHelper.startLoadFrist();
    }

    /**
     * When aliPaySignFlag is false the amount fields keep their old text and a dialog opens
     * instead. The worker lists are still replaced in both cases.
     */
    private void inflateHead(PayManageBean payHomeBean) {
        if (payHomeBean == null) {
            return;
        }
        this.payHomeBean = payHomeBean;
        if (payHomeBean.aliPaySignFlag) {
            paidTv.setText(StringUtils.formatNum2(payHomeBean.totalPayAmount));
            unpayTv.setText(StringUtils.formatNum2(payHomeBean.unPayAmount));
            payTv.setText(StringUtils.formatNum2(payHomeBean.payAmount));
            payExceedTv.setText(StringUtils.formatNum2(payHomeBean.outPayAmount));
            payExceedCountTv.setText(StringUtils.setUnderline(String.valueOf(payHomeBean.outPayCount)));
        } else {
            DialogUtils.gotoActivity(this, true, 1, null, null);
        }
        workerList.clear();
        workerAllList.clear();
        if (payHomeBean.userAmountList != null) {
            workerList.addAll(payHomeBean.userAmountList);
            workerAllList.addAll(payHomeBean.userAmountList);
        }
    }

    /**
     * An empty key restores the full list. Any other key keeps what BookHelper.queryFriend returns
     * from workerAllList. Because the boxes mirror each other, one keystroke usually runs this
     * twice.
     */
    private void queryWorker(String key) {
        workerList.clear();
        if (!TextUtils.isEmpty(key)) {
            List<UserBean> keyList = BookHelper.queryFriend(workerAllList, key);
            workerList.addAll(keyList);
        } else {
            workerList.addAll(workerAllList);
        }
        adapterWorkerDetails.notifyDataSetChanged();
    }

    @Override
    public void startPageRequest(PageHelper helper, int requestId, int where, int pageNo, int pageSize) {
        // Both a null list and an empty list count as an empty page (CODE_NONE).
        PayHelper.payRecordPage(this, projectId, "", pageNo, pageSize, (success, msg, list) -> {
            // requestId and where are passed back unchanged so pageHelper can match the result to
            // its request.
            if (success) {
                if (list != null && list.size() > 0) {
                    pageHelper.onResult(requestId, PageHelper.CODE_SUCCEED, list, where, msg);
                } else {
                    pageHelper.onResult(requestId, PageHelper.CODE_NONE, null, where, msg);
                }
            } else {
                // A failed request reports CODE_FAIL and passes msg along.
                pageHelper.onResult(requestId, PageHelper.CODE_FAIL, null, where, msg);
            }
        });
    }

    /**
     * Handles the buttons inside the header view, plus the header's two tab frames.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_pay_tv://代发申请支付
                // The pay button checks the sign flag from the last summary and shows the same
                // dialog as inflateHead when it is false.
                if (payHomeBean != null) {
                    if (payHomeBean.aliPaySignFlag) {
                        goToPay(PayActivity.TYPE_PAY);
                    } else {
                        DialogUtils.gotoActivity(this, true, 1, null, null);
                    }
                }
                break;
            case R.id.input_other_tv://代发实到放入
                // The input button skips the sign-flag check and does not wait for payHomeBean.
                goToPay(PayActivity.TYPE_INPUT);
                break;
            case R.id.tab1_fl:
                switchTab(0);
                break;
            case R.id.tab2_fl:
                switchTab(1);
                break;
        }
    }

    /**
     * Vertical scroll distance built up separately per tab by scrollListener, and reset to 0 when
     * the header is fully visible again.
     */
    private int deltaYTab0, deltaYTab1;

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (pageIndex == 0) {
                deltaYTab0 += dy;
            } else {
                deltaYTab1 += dy;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // Position 0 is the header. When it is fully visible the pinned bar hides. When the
            // first fully visible item is the first data row, the bar shows only once that row's
            // window y is above the threshold. Any other position, including -1 when no item is
            // fully visible, shows the bar.
            int completePop = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (completePop == 0) {
                if (pageIndex == 0) {
                    deltaYTab0 = 0;
                } else {
                    deltaYTab1 = 0;
                }
                hoverTabLl.setVisibility(View.GONE);
                showHover = false;
            } else if (completePop == 1) {
                try {
                    View view = layoutManager.findViewByPosition(completePop);
                    int[] loca = ViewUtils.getLocation2Window(view);
                    //loca[0]x轴
                    //loca[1]y轴
                    int marginTop = pageIndex == 1 ? hoverTabMarginTop1 + hoverTabMarginTop2 : hoverTabMarginTop1;
                    if (marginTop > loca[1]) {//显示
                        hoverTabLl.setVisibility(View.VISIBLE);
                        showHover = true;
                    } else {//隐藏
                        hoverTabLl.setVisibility(View.GONE);
                        showHover = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                hoverTabLl.setVisibility(View.VISIBLE);
                showHover = true;
            }
        }
    };

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Each of these three events reloads everything through refreshPageData, which also
        // switches back to the records tab.
        switch (message.code) {
            case EventMessage.INVITE_SUCCEED_EVENT:
            case EventMessage.SALARY_PAID_EVENT:
            case EventMessage.PAYMENT_DETAIL_DELETE:
                refreshPageData();
                break;
        }
    }

    /**
     * TYPE_INPUT sends manualPaymentType=1, and every other type sends paymentType=1. If a previous
     * payment detail exists, the user can continue from it, start fresh, or view its details.
     * Otherwise a fresh payment opens.
     */
    private void goToPay(int payType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        if (payType == PayActivity.TYPE_INPUT) {
            map.put("manualPaymentType", 1);
        } else {
            map.put("paymentType", 1);
        }
        PayHelper.getLastPayDetail(this, map, new PayHelper.PayCallback() {
            @Override
            public void onResult(boolean success, String errorMsg, PayDetailBean data) {
                // Success with null data is handled like a failure: a fresh payment opens and
                // errorMsg is not shown.
                if (success && data != null) {
                    DialogUtils.showContinueUseDialog(SalaryManageActivity.this, payType,
                            true, new DialogUtils.BoolenCallBack() {
                                @Override
                                public void onResult(boolean confirm) {
                                    if (confirm) {
                                        PayActivity.start(SalaryManageActivity.this, projectId, payType, data);
                                    } else {
                                        PayActivity.start(SalaryManageActivity.this, projectId, payType);
                                    }
                                }
                            }, new DialogUtils.BoolenCallBack() {
                                @Override
                                public void onResult(boolean confirm) {
                                    PayDetailsActivity.start(SalaryManageActivity.this, data);
                                }
                            });
                } else {
                    PayActivity.start(SalaryManageActivity.this, projectId, payType);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_manage;
    }
}
