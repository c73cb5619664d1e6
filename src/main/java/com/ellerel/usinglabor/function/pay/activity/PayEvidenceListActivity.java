/*
 * Lists the per-worker receipts of one pay record. init loads them with PayHelper.payEvidence into
 * the adapter. An item's preview or download child asks that UserBean for its receipt URL, then
 * opens X5PreviewActivity or downloads the file. The zip button gets a single URL covering all
 * receipts from getAllEvidence. Every download goes through download(), which runs the
 * storage-permission step and then saves the file under Constants.PAY_DIR with MYHttp.download.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.other.activity.X5PreviewActivity;
import com.ellerel.usinglabor.function.pay.adapter.PayEvidenceListAdapter;

/**
 * 交易凭证：一次发放中每位工人的电子回单，可预览、单个下载或打包下载。
 */
public class PayEvidenceListActivity extends BaseActivity {

    /**
     * ButterKnife fills this field from the layout, so it cannot be private.
     */
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private String payId;
    private PayEvidenceListAdapter adapter;

    public static void start(Context context, String payId) {
        Intent intent = new Intent(context, PayEvidenceListActivity.class);
        intent.putExtra("payId", payId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_evidence_list;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        payId = intent.getStringExtra("payId");
    }

    @Override
    protected void init() {
        initHeader("交易凭证", true, true);
        // The adapter starts with no data; setNewData later replaces it with the loaded list.
        adapter = new PayEvidenceListAdapter(null);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            UserBean user = adapter.getItem(position);
            // A position with no item is ignored.
            if (user == null) return;
            if (view.getId() == R.id.perview_ll) {
                // The URL is requested through a callback on each tap, and the preview opens only
                // once that callback returns.
                user.getevidenceURL(this, url -> X5PreviewActivity.start(this, url, user.getName(), X5PreviewActivity.MODE_PAY));
            } else if (view.getId() == R.id.download_tv) {
                user.getevidenceURL(this, this::download);
            }
        });
        PayHelper.payEvidence(this, payId, (success, msg, list) -> {
            if (success) {
                adapter.setNewData(list);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    @OnClick(R.id.download_zip_ll)
    public void onViewClicked() {
        PayHelper.getAllEvidence(this, payId, (success, msg, url) -> {
            if (success) {
                download(url);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void download(String url) {
        PermissionUtils.checkStorage(this, (isPassed, denied, neverAsk) -> {
            // The empty-URL check runs inside the permission callback, so this toast appears after
            // the permission step.
            if (TextUtils.isEmpty(url)) {
                ToastUtil.shortToast("没有[支付凭证]可供下载");
                return;
            }
            MYHttp.download(this, url, Constants.PAY_DIR, null, new CallBack<String>() {
                @Override
                public void onResultOk(String path) {
                    super.onResultOk(path);
                    if (!TextUtils.isEmpty(path)) {
                        // The path is shown relative to the outer root by removing OUTER_ROOT_DIR;
                        // for example, the root followed by /pay/a.pdf is shown as /pay/a.pdf.
                        ToastUtil.shortToast("下载成功，请在文件管理器查找\n[" + path.replace(Constants.OUTER_ROOT_DIR, "") + "]");
                    }
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // onNull is treated as a failed download.
                    ToastUtil.shortToast("下载失败，请稍后再试");
                }
            });
        });
    }
}
