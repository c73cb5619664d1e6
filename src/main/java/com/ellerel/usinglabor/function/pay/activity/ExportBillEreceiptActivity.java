/*
 * Shows a worker's pay records for one project and date, with wage totals, and lets the user check
 * records and download their payment vouchers. start packs the ids, date, title and record list
 * (as JSON) into the intent, and initIntent reads them back under the same keys. init then builds
 * the list, attaches the click listeners and asynchronously loads the totals. Selection lives in
 * each record's isChecked flag plus the shared isChooseAll flag. A download first fetches the
 * voucher URL for a record id, then saves the file into Constants.PAY_DIR inside a
 * storage-permission callback.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.WorkerSalaryFlowBean;
import com.ellerel.usinglabor.common.bean.salary.PayRecordBean2;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.pay.adapter.WorkerWageWaterExportAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExportBillEreceiptActivity extends BaseActivity {

    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.paid_total_tv)
    TextView paidTotalTv;
    @BindView(R.id.unpay_total_tv)
    TextView unpayTotalTv;
    @BindView(R.id.export_rv)
    MYRecyclerView exportRv;
    private WorkerWageWaterExportAdapter exportAdapter;

    private long workerId;

    private String requestDate;
    private long projectId;

    private String title;

    private List<PayRecordBean2> showExportList = new ArrayList<>();

    /**
     * showExportList is a JSON string, not a list; initIntent parses it back into PayRecordBean2
     * objects, and the extra keys here must match the ones read there.
     */
    public static void start(Activity activity, long projectId, long workerId, String requestDate, String title, String showExportList) {
        Intent intent = new Intent(activity, ExportBillEreceiptActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("userId", workerId);
        intent.putExtra("workDay", requestDate);
        intent.putExtra("title", title);
        intent.putExtra("exportJson", showExportList);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_salary_flow_export;
    }


    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing project or user id reads as 0 because of the defaults.
        projectId = intent.getLongExtra("projectId", 0);
        workerId = intent.getLongExtra("userId", 0);
        requestDate = intent.getStringExtra("workDay");
        title = intent.getStringExtra("title");
        showExportList = GsonUtils.toList(intent.getStringExtra("exportJson"), PayRecordBean2.class);
    }

    @Override
    protected void init() {
        initHeader(title, true, true);
        // initView must run before initListener, because the listeners are attached to
        // exportAdapter, which initView creates.
        initView();
        initListener();
        // The summary request starts after the list is shown; on failure only a toast appears and
        // the three total views keep their layout text.
        PayHelper.workerSalaryFlowSummary(this,projectId, workerId, requestDate, (success, msg, workerSalaryFlowBean) -> {
            if (success) {

                initSummary(workerSalaryFlowBean);

            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void initView() {
        exportAdapter = new WorkerWageWaterExportAdapter(showExportList);
        exportRv.setLayoutManager(new LinearLayoutManager(this));
        exportRv.setAdapter(exportAdapter);
        // The empty view is attached before data is set, so a parsed list with no records shows
        // it.
        exportAdapter.initEmptyView(this, exportRv);
        exportAdapter.replaceData(showExportList);
    }

    private void initListener() {
        exportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayRecordBean2 bean = exportAdapter.getItem(position);
                // The tapped row is toggled first, then the whole list is rescanned. For example,
                // with 3 records of which 2 are checked, the count shows 2 and isChooseAll ends
                // false, so the choose-all icon is unchecked.
                bean.isChecked = !bean.isChecked;
                exportAdapter.notifyItemChanged(position);


                isChooseAll = true;
                int checked = 0;
                for (PayRecordBean2 payRecordBean2 : showExportList) {
                    if (!payRecordBean2.isChecked) {
                        isChooseAll = false;
                    } else {
                        checked++;
                    }
                }
                tvChooseCount.setText("已选" + checked + "个");
                ivChooseAll.setImageResource(isChooseAll ? R.drawable.export_check : R.drawable.export_uncheck);
            }
        });
        exportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row's child view downloads that record's voucher directly, without reading or
                // changing its checked state.
                getevidenceURL(ExportBillEreceiptActivity.this, exportAdapter.getItem(position).id, evidenceURL -> {
                    download(ExportBillEreceiptActivity.this, evidenceURL);
                });
            }
        });
    }

    private void initSummary(WorkerSalaryFlowBean bean) {
        // A null summary shows "0" in all three fields.
        payTv.setText(bean != null ? String.valueOf(bean.totalWageAmount) : "0");
        paidTotalTv.setText(bean != null ? String.valueOf(bean.payAmount) : "0");
        unpayTotalTv.setText(bean != null ? String.valueOf(bean.unPayAmount) : "0");
    }

    @BindView(R.id.ivChooseAll)
    ImageView ivChooseAll;
    @BindView(R.id.tvChooseAll)
    TextView tvChooseAll;
    @BindView(R.id.tvChooseCount)
    TextView tvChooseCount;
    /**
     * Flipped by the choose-all row and recomputed after each item tap, so the icon tracks whether
     * every record is checked.
     */
    private boolean isChooseAll = false;

    @OnClick({R.id.llChooseAll, R.id.tvDownloadAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChooseAll:
                // The flag is flipped first and every record is then set to match it, so the count
                // reads the list size when selecting all and 0 when clearing.
                isChooseAll = !isChooseAll;
                ivChooseAll.setImageResource(isChooseAll ? R.drawable.export_check : R.drawable.export_uncheck);
                for (PayRecordBean2 payRecordBean2 : showExportList) {
                    if (isChooseAll) {
                        payRecordBean2.isChecked = true;
                        tvChooseCount.setText("已选" + showExportList.size() + "个");
                    } else {
                        payRecordBean2.isChecked = false;
                        tvChooseCount.setText("已选0个");
                    }
                    exportAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvDownloadAll:
                // Each checked record starts its own URL lookup and download without waiting for
                // the previous one; with nothing checked, no request is made.
                for (PayRecordBean2 payRecordBean2 : showExportList) {
                    if (payRecordBean2.isChecked) {
                        getevidenceURL(ExportBillEreceiptActivity.this, payRecordBean2.id, evidenceURL -> {
                            download(ExportBillEreceiptActivity.this, evidenceURL);
                        });
                    }
                }
                break;
        }
    }

    /**
     * A null callback returns before any request. An empty id only shows a toast. A failed lookup
     * toasts its message and never calls the callback, so no download follows.
     */
    public void getevidenceURL(Context context, String id, DialogUtils.StringCallBack callBack) {
        if (callBack == null) return;
        if (!TextUtils.isEmpty(id)) {
            PayHelper.getPayEvidence(context, id, ((success, msg, url) -> {
                if (success) {
                    callBack.onResult(url);
                } else {
                    ToastUtil.shortToast(msg);
                }
            }));
        } else {
            ToastUtil.shortToast("凭证数据缺失");
        }
    }

    private void download(Context context, String evidenceURL) {
        // The download runs inside the storage-permission callback.
        PermissionUtils.checkStorage(this, (isPassed, denied, neverAsk) -> {
            if (!TextUtils.isEmpty(evidenceURL)) {
                MYHttp.download(context, evidenceURL, Constants.PAY_DIR, null, new CallBack<String>() {
                    @Override
                    public void onResultOk(String path) {
                        super.onResultOk(path);
                        if (!TextUtils.isEmpty(path)) {
                            // Constants.OUTER_ROOT_DIR is removed from the saved path, so the
                            // toast shows the path relative to that root.
                            ToastUtil.shortToast("下载成功，请在文件管理器查找\n[" + path.replace(Constants.OUTER_ROOT_DIR, "") + "]");

                        }
                    }

                    @Override
                    public void onNull() {
                        super.onNull();
                        // onNull reports a failed download.
                        ToastUtil.shortToast("下载失败，请稍后再试");
                    }
                });
            } else {
                // An empty voucher URL shows a toast and starts no download.
                ToastUtil.shortToast("没有[支付凭证]可供下载");
            }
        });

    }
}
