/*
 * Lists promoted users for one date, with a register tab and a real-name tab, plus the counters
 * for that date. init builds the adapter and a PageHelper that calls back into startPageRequest,
 * then selects the register tab, which starts the first load. Each load reads the shared date and
 * auth fields; only page 1 also refreshes the counters through getTotal. Changing tab or date
 * updates those fields, then restarts loading from the first page.
 */
package com.ellerel.usinglabor.function.popularize.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PopularizeHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.popularize.adapter.PopularizeListAdapter;

public class PopularizeListActivity extends BaseActivity implements PageHelper.PageRequest {

    @BindView(R.id.count_register_tv)
    TextView countRegisterTv;
    @BindView(R.id.count_auth_tv)
    TextView countAuthTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.register_tv)
    TextView registerTv;
    @BindView(R.id.register_v)
    View registerV;
    @BindView(R.id.auth_tv)
    TextView authTv;
    @BindView(R.id.auth_v)
    View authV;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    public static void start(Context context) {
        Intent starter = new Intent(context, PopularizeListActivity.class);
        context.startActivity(starter);

    }

    @Override
    protected void init() {
        initHeader("推广列表", true, true);


        // Must run before requestAuth, which uses pageHelper.
        initView();

        // auth is false at this point, so the screen opens on the register tab.
        requestAuth(auth);
    }


    private PopularizeListAdapter adapter;
    private PageHelper pageHelper;

    private void initView() {
        adapter = new PopularizeListAdapter(null);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);

        // PageHelper drives easylayout's refresh and load-more and fills the adapter from
        // onResult.
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this);
    }


    /**
     * Set at construction to today; read by both getTotal and the list request, and replaced by
     * the date picker.
     */
    private String date = StringUtils.getToday();

    /**
     * 获取统计数据
     */
    private void getTotal() {

        PopularizeHelper.popularizeTotal(this, date, (isSuccess, message, total) -> {
            if (isSuccess) {
                // A successful reply with a null total leaves the counters as they were.
                if (total != null) {
                    countRegisterTv.setText(String.valueOf(total.totalInviteRegisterCount));
                    countAuthTv.setText(String.valueOf(total.totalInviteRealNameCount));
                    dateTv.setText(StringUtils.formatDate(date, 2));
                    registerTv.setText("注册 " + total.inviteRegisterCount + "人");
                    authTv.setText("实名 " + total.inviteRealNameCount + "人");
                }
            } else {
                ToastUtil.shortToast(message);
            }
        });

    }

    private boolean auth;

    private void requestAuth(boolean auth) {
        // Example: requestAuth(true) selects authTv and shows authV under it, while registerV
        // becomes INVISIBLE, which keeps its layout space so the tabs do not shift.
        registerTv.setSelected(!auth);
        registerV.setVisibility(auth ? View.INVISIBLE : View.VISIBLE);
        authTv.setSelected(auth);
        authV.setVisibility(auth ? View.VISIBLE : View.INVISIBLE);

        // Stored before loading starts, because startPageRequest reads this field for the filter.
        this.auth = auth;

        pageHelper.startLoadFrist();
    }

    @OnClick({R.id.auth_ll, R.id.date_ll, R.id.register_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_ll:
                requestAuth(true);
                break;
            case R.id.date_ll:
                // The lambda's date shadows the field; it is stored first so the restarted load
                // and its page-1 totals use the new date.
                DialogUtils.showDatePicker(this, 2, date -> {
                    this.date = date;
                    dateTv.setText(StringUtils.formatDate(date, 2));
                    pageHelper.startLoadFrist();
                });
                break;
            case R.id.register_ll:
                requestAuth(false);
                break;
        }
    }

    @Override
    public void startPageRequest(PageHelper helper, int requestId, int action, int page, int pageSize) {
        // The totals are fetched only with page 1, so load-more pages do not refetch them.
        if (page == 1) {
            getTotal();
        }

        PopularizeHelper.popularizeList(this, date, auth, page, pageSize, (isSuccess, message, data) -> {
            if (isSuccess) {
                // An empty or null reply is reported as CODE_NONE.
                if (data != null && data.rows != null && data.rows.size() > 0) {
                    pageHelper.onResult(requestId, PageHelper.CODE_SUCCEED, data.rows, action, message);
                } else {
                    pageHelper.onResult(requestId, PageHelper.CODE_NONE, null, action, message);
                }
            } else {
                helper.onResult(requestId, PageHelper.CODE_FAIL, null, action, message);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_popularize_list;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
