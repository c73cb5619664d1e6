/*
 * Shows an agreement or certificate page in a web view and keeps the bottom button blocked for
 * BROWSE_SECONDS after the page starts loading. Each start overload fixes one mode: publisher
 * confirmation, contractor signing, or certificate viewing. In confirm mode the URL first comes
 * from a preview request built from the subpackage. load starts the countdown, tick updates the
 * button once a second through baseHandler, and onConfirm runs the action for the mode once the
 * countdown reaches 0.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SubpackageHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.ui.X5WebView;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

/**
 * 限时浏览：打开协议或资料页，读满 BROWSE_SECONDS 秒后底部按钮才可用。
 * 三种用法：
 * 1 发布人确认分包：先生成协议预览，确认后同意（confirmSubpackage）
 * 2 承包人签署：浏览协议后同意（agreeSubpackage）
 * 3 技能认证资料：只浏览
 */
public class BrowseLimitActivity extends BaseActivity {
    private static final int MODE_CONFIRM = 1;
    private static final int MODE_SIGN = 2;
    private static final int MODE_CERT = 3;
    private static final int BROWSE_SECONDS = 5;

    private int mode;
    private String title;
    private String url;
    private SubpackageBean subpackage;
    private long applyId;
    private boolean isPass;
    private X5WebView webView;
    private TextView confirmTv;
    /**
     * Seconds left before the button works. Clicks are refused while it is above 0.
     */
    private int countDown = BROWSE_SECONDS;

    /**
     * 技能认证资料
     */
    public static void start(Context context, String name, String certUrl, long certItemId, boolean isPass) {
        Intent intent = new Intent(context, BrowseLimitActivity.class);
        intent.putExtra("mode", MODE_CERT);
        intent.putExtra("title", name);
        intent.putExtra("url", certUrl);
        intent.putExtra("certItemId", certItemId);
        intent.putExtra("isPass", isPass);
        context.startActivity(intent);
    }

    /**
     * 发布人确认分包协议
     */
    public static void start(Context context, SubpackageBean subpackage) {
        Intent intent = new Intent(context, BrowseLimitActivity.class);
        intent.putExtra("mode", MODE_CONFIRM);
        intent.putExtra("title", "分包协议");
        intent.putExtra("subpackage", GsonUtils.toJson(subpackage));
        context.startActivity(intent);
    }

    /**
     * 承包人签署分包协议
     */
    public static void start(Context context, String previewH5Url, long applyId) {
        Intent intent = new Intent(context, BrowseLimitActivity.class);
        intent.putExtra("mode", MODE_SIGN);
        intent.putExtra("title", "分包协议");
        intent.putExtra("url", previewH5Url);
        intent.putExtra("applyId", applyId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // Without a mode extra the screen acts as certificate viewing.
        mode = intent.getIntExtra("mode", MODE_CERT);
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        subpackage = GsonUtils.toBean(intent.getStringExtra("subpackage"), SubpackageBean.class);
        applyId = intent.getLongExtra("applyId", 0);
        isPass = intent.getBooleanExtra("isPass", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browse_limit;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader(title, true, true);
        webView = findViewById(R.id.webview);
        confirmTv = findViewById(R.id.confirm_tv);
        // 已认证的资料只看，不设按钮
        if (mode == MODE_CERT && isPass) {
            confirmTv.setVisibility(View.GONE);
        }
        confirmTv.setOnClickListener(v -> {
            if (countDown > 0) {
                // The toast shows countDown, which is already one less than the number on the
                // button, because tick decrements after drawing.
                ToastUtil.shortToast("请阅读" + countDown + "秒后再确认");
                return;
            }
            onConfirm();
        });
        // Confirm mode needs the server to build a preview URL from the subpackage first. Any
        // other case, or confirm mode without a parsed subpackage, goes straight to load with the
        // URL from the intent.
        if (mode == MODE_CONFIRM && subpackage != null) {
            SubpackageHelper.subpackagePreview(this, getConfirmParam(), (success, message, data) -> {
                if (success && data != null) {
                    url = data.previewH5Url;
                    load();
                } else {
                    ToastUtil.shortToast(message);
                }
            });
        } else {
            load();
        }
    }

    private void load() {
        // With no URL the countdown never starts, so countDown keeps its start value and the
        // button stays blocked.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.shortToast("暂无内容");
            return;
        }
        WebViewActivity.loadURL(webView, url);
        // Each load restarts the wait from BROWSE_SECONDS.
        countDown = BROWSE_SECONDS;
        tick();
    }

    private void tick() {
        // Trace for 5: the ticks show 5s, 4s, 3s, 2s and 1s one second apart, and countDown
        // reaches 0 as 1s is drawn. From then on clicks already pass, and the plain label appears
        // a second later.
        if (countDown > 0) {
            confirmTv.setText(getConfirmText() + "(" + countDown + "s)");
            countDown--;
            baseHandler.postDelayed(this::tick, 1000);
        } else {
            confirmTv.setText(getConfirmText());
        }
    }

    private String getConfirmText() {
        switch (mode) {
            case MODE_CONFIRM:
                return "确认并同意";
            case MODE_SIGN:
                return "同意并签署";
            default:
                return "我已阅读";
        }
    }

    private java.util.HashMap<String, Object> getConfirmParam() {
        // The same parameters serve the preview request and the final confirmation, so the
        // confirmed agreement matches the one previewed.
        return HttpMap.getMap(map -> {
            map.put("id", subpackage.userApplyIdDIY);
            map.put("orderId", subpackage.projectPieceOrderId);
            map.put("startDate", subpackage.startDate);
            map.put("endDate", subpackage.endDate);
            map.put("itemList", subpackage.itemList);
            map.put("contractRemark", subpackage.contractRemark);
        });
    }

    private void onConfirm() {
        switch (mode) {
            case MODE_CONFIRM:
                SubpackageHelper.confirmSubpackage(this, getConfirmParam(), (success, msg, data) -> {
                    ToastUtil.shortToast(msg);
                    if (success) {
                        // 确认页随之关闭，分包列表刷新
                        EventBusUtils.post(new EventMessage<>(EventMessage.SUBPACKAGE_REFRESH_EVENT));
                        finish();
                    }
                });
                break;
            case MODE_SIGN:
                // true is passed as the agree flag for the contractor's application.
                SubpackageHelper.agreeSubpackage(this, applyId, true, (success, msg, data) -> {
                    ToastUtil.shortToast(msg);
                    if (success) {
                        // 申请详情页关闭，我的分包刷新
                        EventBusUtils.post(new EventMessage<>(EventMessage.MY_SUBPACKAGE_REFRESH_EVENT));
                        finish();
                    }
                });
                break;
            // Certificate mode has no server action, so reading it just closes the page.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so no tick touches the button after the
        // activity is destroyed.
        baseHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
