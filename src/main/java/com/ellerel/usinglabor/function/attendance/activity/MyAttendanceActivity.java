/*
 * Shows the signed-in user's attendance records page by page. init builds the adapter and
 * PageHelper, then initData("全部") stores the date filter and starts the first load. PageHelper
 * calls startPageRequest with skip and limit. That method fetches the page through
 * SigninHelper.myAttend and reports the result back through onResult. The date field is shared by
 * initData and every page request, so it must be set before a load starts.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.AttendBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.attendance.adapter.MyAttendAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的考勤记录
 */
public class MyAttendanceActivity extends BaseActivity implements PageHelper.PageRequest {

    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    @BindView(R.id.pick_project_ll)
    LinearLayout pickProjectLl;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;

    private PageHelper pageHelper;

    //考勤记录列表
    private List<AttendBean> list = new ArrayList<>();
    private MyAttendAdapter adapter;
    private String date;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyAttendanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv_paging;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("我的考勤",true,true);
        initView();
        initData("全部");

    }


    private void initView() {
        // This layout's tab row is not used on this screen.
        tabLl.setVisibility(View.GONE);
        //初始化adapter
        adapter = new MyAttendAdapter(list);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        // The empty view is attached so that a page with no records shows a placeholder instead of
        // a blank list.
        adapter.initEmptyView(this, contentRv);

        //分页控件
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this);

    }

    private void initData(String date) {

        // A null or empty date is ignored: the previous filter stays and nothing reloads.
        if (TextUtils.isEmpty(date)) return;
        this.date = date;
        // "全部" is shown as it is; any other value is shown through StringUtils.formatDate with
        // mode 2.
        projectNameTv.setText(!"全部".equals(date)? StringUtils.formatDate(date, 2) :"全部");
        pageHelper.startLoadFrist();
    }



    @Override
    public void startPageRequest(PageHelper pagerHelper, int loadType, int which, int skip, int limit) {
        // The status codes given to onResult are CODE_SUCCEED for a non-empty page, CODE_NONE for
        // an empty or finished page and CODE_FAIL for a failed request. A successful request with
        // null beans counts as empty, not as a failure.
        SigninHelper.myAttend(this, "全部".equals(date) ? "" : date, skip, limit, (success, msg, beans) -> {
            if (success) {
                if (beans != null && beans.size() > 0) {
                    pageHelper.onResult(loadType, PageHelper.CODE_SUCCEED, beans, which, msg);
                } else {
                    pageHelper.onResult(loadType, PageHelper.CODE_NONE, null, which, msg);
                }
            } else {
                pageHelper.onResult(loadType, PageHelper.CODE_FAIL, null, which, msg);
            }
        });
    }
    @OnClick(R.id.pick_project_ll)
    public void onViewClicked() {

    }
}
