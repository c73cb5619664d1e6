/*
 * Shows one subpackage's title, dates, status and applicants, loaded by subpackageDetail into a
 * list that the adapter displays. Tapping agree on an applicant opens ConfirmSubpackageActivity
 * with the loaded bean and that applicant's apply id. The data reloads whenever
 * SUBPACKAGE_REFRESH_EVENT arrives.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SubpackageHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.subprj.SubpackageStuatusBar;
import com.ellerel.usinglabor.function.subprj.adapter.ApplyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布人查看竞标中/待确认的计件分包：申请人列表，同意某人后进入信息确认。
 */
public class TenderActivity extends BaseActivity {

    private long pieceOrderId;
    /**
     * Starts from the intent and is replaced by the server's status on each successful load.
     */
    private int status;
    /**
     * Null until the first successful load; agree taps are ignored until then.
     */
    private SubpackageBean data;
    /**
     * Owned here and shared by reference with the adapter; each load clears and refills it in
     * place.
     */
    private final List<UserBean> applicants = new ArrayList<>();
    private ApplyAdapter adapter;
    private TextView titleTv;
    private TextView timeTv;
    private TextView statusTv;

    public static void start(Context context, long pieceOrderId, int status) {
        Intent intent = new Intent(context, TenderActivity.class);
        intent.putExtra("pieceOrderId", pieceOrderId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        pieceOrderId = intent.getLongExtra("pieceOrderId", 0);
        status = intent.getIntExtra("status", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subpackage_tender;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("计件任务", true, true);
        // The lambda reads status when tapped, so after a load it passes the server's value.
        setRightTv("任务详情", false, v -> SubpackageDetailsActivity.start(this, pieceOrderId, false, status));
        titleTv = findViewById(R.id.title_tv);
        timeTv = findViewById(R.id.time_tv);
        statusTv = findViewById(R.id.status_tv);
        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApplyAdapter(applicants);
        // 待确认时已选定承包人，等待对方确认，不能再同意别人
        if (status == 1) {
            adapter.hintButton();
        }
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv, "暂无人申请");
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.agree_tv && data != null) {
                // position indexes the same list the adapter shows, so it picks the tapped
                // applicant.
                ConfirmSubpackageActivity.start(this, data, applicants.get(position).projectPieceOrderApplyId);
            }
        });
        initData();
    }

    private void initData() {
        SubpackageHelper.subpackageDetail(this, pieceOrderId, (isSuccess, errorMsg, body) -> {
            if (isSuccess && body != null) {
                data = body;
                status = body.status;
                titleTv.setText(body.title);
                timeTv.setText(StringUtils.formatDate(body.startDate, 1) + " 至 " + StringUtils.formatDate(body.endDate, 1));
                statusTv.setText(SubpackageStuatusBar.getSubpackageText(body.status));
                // Clearing first drops applicants from the previous load; a null userList leaves
                // the list empty and shows "暂无人申请".
                applicants.clear();
                if (body.userList != null) {
                    applicants.addAll(body.userList);
                }
                adapter.notifyDataSetChanged();
            } else {
                // On failure the previous data stays on screen and only the message is shown.
                ToastUtil.shortToast(errorMsg);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // 确认分包后刷新
        if (event.code == EventMessage.SUBPACKAGE_REFRESH_EVENT) {
            initData();
        }
    }
}
