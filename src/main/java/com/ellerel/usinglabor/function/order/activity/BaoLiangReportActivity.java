/*
 * Shows the quantity-report summary of one project. start passes the project id as an extra,
 * initIntent reads it, and initData builds the list and then fires two independent MYHttp requests
 * with that id. blReport fills the totals and the progress bar, while blListP fills the
 * per-process rows. Tapping a child view in a row opens BaoLiangActivity for that row's work
 * process within the same project. A failed request shows the server message as a toast without
 * touching the views the other request fills.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.order.adapter.BaoLiangReportAdapter;
import com.ellerel.usinglabor.function.order.bean.BaoLiangReport;
import com.ellerel.usinglabor.function.order.bean.BaoLiangReportDetail;

import java.util.HashMap;
import java.util.List;

public class BaoLiangReportActivity extends BaseActivity {
    @BindView(R.id.order_cb_tv)
    TextView order_cb_tv;
    @BindView(R.id.current_cb_tv)
    TextView current_cb_tv;
    @BindView(R.id.order_total_tv)
    TextView order_total_tv;
    @BindView(R.id.current_person_tv)
    TextView current_person_tv;
    @BindView(R.id.pbBaoLiang)
    ProgressBar pbBaoLiang;
    @BindView(R.id.tvBaoLiangRate)
    TextView tvBaoLiangRate;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    private String title = "报量汇总";
    private BaoLiangReportAdapter adapter;
    /**
     * Project id from the "projectId" extra. It defaults to 0 when the extra is absent, and that 0
     * is then sent in both requests.
     */
    private long projectId;

    public static void start(Context context, long projectId) {
        Intent intent = new Intent(context, BaoLiangReportActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bao_liang_report;
    }

    @Override
    protected void init() {
        initHeader(title, true, true);
        initData();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        projectId = intent.getLongExtra("projectId", 0);
    }

    private void initData() {
        // The adapter is set up first because blListP's callback calls replaceData on it. The two
        // requests do not depend on each other.
        initAdapter();
        blReport();
        blListP();
    }


    private void initAdapter() {
        adapter = new BaoLiangReportAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter shadows the field, so the typed field is
                // reached through BaoLiangReportActivity.this to get a BaoLiangReportDetail
                // without a cast.
                BaoLiangReportDetail item = BaoLiangReportActivity.this.adapter.getItem(position);
                // The row supplies workProcessId and workProcessName, while projectId comes from
                // this screen.
                BaoLiangActivity.start(BaoLiangReportActivity.this, projectId, item.workProcessId, item.workProcessName);
            }
        });
    }

    /**
     * (汇报)获取报量汇总总金额和进度
     */
    private void blReport() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        MYHttp.blReport(this, map, new CallBack<BaseBean2<BaoLiangReport>>() {
            @Override
            public void onResultOk(BaseBean2<BaoLiangReport> bean) {
                super.onResultOk(bean);
                // A null bean or null data leaves all summary views as they were.
                if (bean != null) {
                    BaoLiangReport data = bean.data;
                    if (data != null) {
                        order_cb_tv.setText(data.getTotalCostAmount());
                        current_cb_tv.setText(data.getTotalWagesAmount());
                        order_total_tv.setText(data.getOrderNum());
                        current_person_tv.setText(data.getMemberNum());//当前人数
                        // The progress is cast to int for the bar, which drops any fraction, while
                        // the text keeps the full value with a % sign. For example, 45.8 gives a
                        // bar at 45 and the text 45.8%.
                        pbBaoLiang.setProgress((int) data.getProgress());
                        tvBaoLiangRate.setText(data.getProgress() + "%");
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<BaoLiangReport> bean) {
                super.onResultError(bean);
                // Failure shows the server's msg as a short toast, and the summary views are left
                // unchanged.
                ToastUtil.shortToast(bean.msg);
            }
        });
    }

    /**
     * (汇报)获取报量汇总子列表
     */
    private void blListP() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        MYHttp.blListP(this, map, new CallBack<BaseBean2<List<BaoLiangReportDetail>>>() {
            @Override
            public void onResultOk(BaseBean2<List<BaoLiangReportDetail>> bean) {
                super.onResultOk(bean);
                if (bean != null) {
                    List<BaoLiangReportDetail> data = bean.data;
                    if (data != null) {
                        // Only a non-null list reaches replaceData, so a missing list keeps the
                        // current rows.
                        adapter.replaceData(data);
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<List<BaoLiangReportDetail>> bean) {
                super.onResultError(bean);
                ToastUtil.shortToast(bean.msg);
            }
        });
    }

}
