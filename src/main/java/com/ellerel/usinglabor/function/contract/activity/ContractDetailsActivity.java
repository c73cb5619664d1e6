/*
 * Shows one contract as a page the server renders, loaded into a web view, and lets the user act
 * on it according to the mode the launching intent carries. The id-based start feeds the look,
 * manager and sign modes, and init fetches the contract by id. The bean-based start feeds preview,
 * where init asks the server to render the unsaved contract and the bottom button sends it with
 * contractAdd. In sign mode the bottom button opens SignatureActivity, and onActivityResult
 * uploads the drawn signature before calling confirm with agree true. Refusing goes through a
 * dialog to confirm with agree false, and every successful send, sign or refusal posts an EventBus
 * event and finishes.
 */
package com.ellerel.usinglabor.function.contract.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.ContractHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ContractBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.X5WebView;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.project.signin.activity.SignatureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同详情（协议页面由服务器生成，网页显示）：
 * MODE_PREVIEW 创建时预览，确认后发送给乙方；
 * MODE_SIGN 乙方待签署，手写签名后同意，或拒绝；
 * MODE_LOOK / MODE_MANAGER 只看。
 */
public class ContractDetailsActivity extends BaseActivity {
    /**
     * The mode values are only ever compared for equality; an unknown mode behaves like look mode
     * (header "合同详情", no bottom bar, the contract queried by id).
     */
    public static final int MODE_SIGN = 5021;
    public static final int MODE_LOOK = 5022;
    public static final int MODE_MANAGER = 5023;
    public static final int MODE_PREVIEW = 5024;

    /**
     * Read once in initIntent; it decides the header, the bottom bar, what the confirm button does
     * and which request init makes.
     */
    private int mode;
    /**
     * Only the id-based start fills this; queryContract and contractConfirm both use it, so it is
     * null in preview mode.
     */
    private String contractId;
    /**
     * In preview mode this is parsed from the intent's JSON, and send reads all its fields from
     * it; in other modes the queried bean replaces it.
     */
    private ContractBean contract;
    /**
     * Defaults to 0 when absent; send treats 0 as "no message" and leaves the parameter out.
     */
    private long messageId;
    private X5WebView webView;

    /**
     * 查看已有合同
     */
    public static void start(Context context, long projectId, String contractId, int mode) {
        // An empty or null id shows a toast and starts nothing, so the id-based modes never open
        // without a contract to query.
        if (TextUtils.isEmpty(contractId)) {
            ToastUtil.shortToast("合同不存在");
            return;
        }
        Intent intent = new Intent(context, ContractDetailsActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("contractId", contractId);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    /**
     * 创建合同时预览
     */
    public static void start(Context context, ContractBean contract, long messageId) {
        // The unsaved bean travels as a JSON string extra, and the mode is forced to preview
        // because no contract id exists yet.
        Intent intent = new Intent(context, ContractDetailsActivity.class);
        intent.putExtra("contract", GsonUtils.toJson(contract));
        intent.putExtra("messageId", messageId);
        intent.putExtra("mode", MODE_PREVIEW);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // MODE_LOOK is the fallback, so a launch without a mode extra gets the read-only screen.
        mode = intent.getIntExtra("mode", MODE_LOOK);
        contractId = intent.getStringExtra("contractId");
        contract = GsonUtils.toBean(intent.getStringExtra("contract"), ContractBean.class);
        messageId = intent.getLongExtra("messageId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_details;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader(mode == MODE_PREVIEW ? "合同预览" : "合同详情", true, true);
        webView = findViewById(R.id.webview);
        View bottomLl = findViewById(R.id.bottom_ll);
        TextView refuseTv = findViewById(R.id.refuse_tv);
        TextView confirmTv = findViewById(R.id.confirm_tv);
        // The bar appears only for preview and sign; refuse exists only in sign mode, and the
        // shared confirm button is relabelled for each.
        bottomLl.setVisibility(mode == MODE_PREVIEW || mode == MODE_SIGN ? View.VISIBLE : View.GONE);
        refuseTv.setVisibility(mode == MODE_SIGN ? View.VISIBLE : View.GONE);
        confirmTv.setText(mode == MODE_PREVIEW ? "发送合同" : "同意并签署");
        refuseTv.setOnClickListener(v -> refuse());
        // Because the bar is hidden outside preview and sign, the else branch is reached only in
        // sign mode; the signature comes back through onActivityResult.
        confirmTv.setOnClickListener(v -> {
            if (mode == MODE_PREVIEW) {
                send();
            } else {
                SignatureActivity.start(this);
            }
        });
        if (mode == MODE_PREVIEW) {
            // Preview renders the unsaved bean: on success the returned previewH5Url is loaded,
            // and on failure only the server message is shown.
            ContractHelper.contractPreview(this, contract, null, messageId, (success, message, data) -> {
                if (success) {
                    WebViewActivity.loadURL(webView, data.previewH5Url);
                } else {
                    ToastUtil.shortToast(message);
                }
            });
        } else {
            // The bean is stored only when the call succeeds and data is non-null; a missing
            // pdfPath still keeps the bean but loads no page.
            ContractHelper.queryContract(this, contractId, (successful, msg, data) -> {
                if (successful && data != null) {
                    contract = data;
                    if (data.pdfPath != null) {
                        WebViewActivity.loadURL(webView, data.pdfPath.previewH5Url);
                    }
                    // 已处理过的合同不再签署
                    if (mode == MODE_SIGN && data.contractStatus != ContractBean.STATUS_BEEFFECTIVE) {
                        findViewById(R.id.bottom_ll).setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }

    /**
     * 发送合同给乙方
     */
    private void send() {
        // The request is rebuilt field by field from the preview bean, with wageType fixed at 1
        // and insuranceType taken from insuranceDIY.
        ContractHelper.contractAdd(this, HttpMap.getMap(map -> {
            map.put("projectId", contract.projectId);
            map.put("userId", contract.userId);
            map.put("wageType", 1);
            map.put("jobPosition", contract.jobPosition);
            map.put("wageAmount", contract.wageAmount);
            map.put("insuranceType", contract.insuranceDIY);
            map.put("probationDay", contract.probationDay);
            map.put("payDay", contract.payDay);
            if (messageId != 0) {
                map.put("messageId", messageId);
            }
        }), (successful, msg, data) -> {
            // The server message is shown whether or not the call succeeds; only on success does
            // the screen close and the event go out.
            ToastUtil.shortToast(msg);
            if (successful) {
                // 创建合同页随之关闭
                EventBusUtils.post(new EventMessage<>(EventMessage.CREATE_CONTRACT_EVENT));
                finish();
            }
        });
    }

    private void refuse() {
        // Nothing is sent unless the dialog reports confirm as true; refusing passes no signature.
        DialogUtils.showTwoDialog(this, "确定拒绝该合同吗？", "", new String[]{"取消", "拒绝"}, false, confirm -> {
            if (confirm) {
                confirm(false, null);
            }
        });
    }

    /**
     * Serves both the refusal (agree false, signature null) and the signature (agree true,
     * uploaded path); on failure the screen stays open with the server message.
     */
    private void confirm(boolean agree, String signature) {
        ContractHelper.contractConfirm(this, contractId, agree, signature, (success, status, msg) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                EventBusUtils.post(new EventMessage<>(EventMessage.SIGN_CONTRACT_EVENT));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that yields no path returns early, so only a drawn signature starts an
        // upload.
        String path = SignatureActivity.parseResutl(requestCode, resultCode, data);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // 手写签名先上传，再同意
        List<YFile> files = new ArrayList<>();
        files.add(new YFile(path));
        // The single signature file is uploaded under the contract-signature type, and the
        // confirmation waits for the server's stored path.
        MYHttp.uploadFile(this, files, MYHttp.UPLAOD_CONTRACT_SIGNATURE, false, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                super.onResultOk(bean);
                // Only the first uploaded item's path is used; a null or empty list ends here
                // silently, with no confirm and no toast.
                if (bean.data != null && !bean.data.isEmpty()) {
                    confirm(true, bean.data.get(0).path);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<UploadBean>> bean) {
                super.onResultError(bean);
                // The server's own message is appended to the fixed failure text.
                ToastUtil.shortToast("签名上传失败，请稍后重试。" + bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                ToastUtil.shortToast("签名上传失败，请稍后重试");
            }
        });
    }
}
