/*
 * Shows one worker's experience on one project: the activity reads the two ids from its intent and
 * requests the project detail through RatingHelper. On success the result fills a header view that
 * sits above a list of rating entries. The header is inflated and its child views are looked up in
 * initView before any data arrives, so inflaterPage can only run after init has built them. The
 * header fields and the rating adapter are shared by the setup code and the callback that fills
 * them.
 */
package com.ellerel.usinglabor.function.exp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.RatingHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.RateDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.RateUserDetailProjectBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.contract.adapter.ImageAdapter;
import com.ellerel.usinglabor.function.exp.adapter.ProjectExpProcessAdapter;
import com.ellerel.usinglabor.function.rating.adapter.RateDetailAdapter;

import java.util.List;

/**
 * 项目经历
 */
public class ProjectExpActivity extends BaseActivity {

    /**
     * Returns without starting anything when either id is 0. The applicationId is stored under the
     * "userId" key, and initIntent reads it back from that key.
     */
    public static void start(Context context, long applicationId, long projectId) {
        if (applicationId == 0 || projectId == 0) return;
        Intent i = new Intent(context, ProjectExpActivity.class);
        i.putExtra("userId", applicationId);
        i.putExtra("projectId", projectId);
        context.startActivity(i);
    }

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;

    private long userId;
    private long projectId;
    private View headOrder;
    private RateDetailAdapter adapter;

    private TextView prjNameTv;
    private TextView addressTv;
    private TextView durationTv;//项目时间
    private TextView jobTv;
    private TextView jobLeave;
    private RecyclerView processRv;
    private TextView prjDescribeTitleTv;
    private TextView prjDescribeTv;
    private RecyclerView prjDescribeRv;
    private View emptyFl;


    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Both ids fall back to 0 when the extra is missing. 0 is the same value that start
        // refuses to launch with.
        userId = intent.getLongExtra("userId", 0);
        projectId = intent.getLongExtra("projectId", 0);
    }

    @Override
    protected void init() {
        initHeader("项目经历", true, true);

        initView();

        initData();
    }


    /**
     * The header is inflated with pageLl only to supply layout params and is not attached to it.
     * It becomes the adapter's header view, so it scrolls with the rating rows below it.
     */
    private void initView() {
        // head
        headOrder = LayoutInflater.from(this)
                .inflate(R.layout.item_project_exp_info, pageLl, false);
        initHeadView();

        // Starts with no data. The rating rows arrive later through setNewData in inflaterPage.
        adapter = new RateDetailAdapter(null);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);

        adapter.addHeaderView(headOrder);
    }

    private void initHeadView() {
        // If a lookup fails, for example a missing hint_tv makes setText throw, the exception is
        // printed. Fields assigned before the failure keep their views and later ones stay null.
        try {
            if (headOrder != null) {
                prjNameTv = headOrder.findViewById(R.id.prj_name_tv);
                addressTv = headOrder.findViewById(R.id.address_tv);
                durationTv = headOrder.findViewById(R.id.duration_tv);
                jobTv = headOrder.findViewById(R.id.job_tv);
                processRv = headOrder.findViewById(R.id.process_rv);
                prjDescribeTitleTv = headOrder.findViewById(R.id.prj_describe_title_tv);
                prjDescribeTv = headOrder.findViewById(R.id.prj_describe_tv);
                prjDescribeRv = headOrder.findViewById(R.id.prj_describe_rv);
                jobLeave = headOrder.findViewById(R.id.job_leave);
                TextView hintTv = headOrder.findViewById(R.id.hint_tv);
                hintTv.setText("暂无评价");
                emptyFl = headOrder.findViewById(R.id.empty_fl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // The request is asynchronous. On failure only the server message is toasted and the
        // header keeps its empty layout.
        RatingHelper.rateUserDetailProject(this, userId, projectId, (isOk, msg, data) -> {
            if (isOk) {
                inflaterPage(data);
            } else
                ToastUtil.shortToast(msg);
        });
    }

    /**
     * Runs in the request callback and depends on every header view found in initHeadView.
     */
    private void inflaterPage(RateUserDetailProjectBean data) {
        prjNameTv.setText(data.name);
        addressTv.setText(data.address);
        durationTv.setText("项目周期：" + data.getDuration());
        jobTv.setText(data.roleName);
        jobLeave.setText(data.offJobRemark);

        processRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(this));
        processRv.setAdapter(new ProjectExpProcessAdapter(data.workProcessSummaryList));

        // The title and the text both follow one test, so a null or empty description hides both
        // of them together.
        prjDescribeTitleTv.setVisibility(!TextUtils.isEmpty(data.prjExperienceDescription) ? View.VISIBLE : View.GONE);
        prjDescribeTv.setVisibility(!TextUtils.isEmpty(data.prjExperienceDescription) ? View.VISIBLE : View.GONE);
        prjDescribeTv.setText(data.prjExperienceDescription);
        prjDescribeRv.setLayoutManager(new GridLayoutManager(this, 4));
        // The attachments grid is four columns.
        prjDescribeRv.setAdapter(new ImageAdapter(data.attachmentList, ImageAdapter.MODE_76));


        List<RateDetailBean> rateList = data.getRateList();
        // The empty hint is shown only when the list is null. An empty but non-null list hides the
        // hint and leaves the list with no rows.
        emptyFl.setVisibility(rateList != null ? View.GONE : View.VISIBLE);
        adapter.setNewData(rateList);
    }


}
