/*
 * Shows a system notice, either from a full message passed as JSON by start or by fetching it with
 * messageDetail when startNotice passes only an id. Once message is set, inflatePage fills title,
 * content and time from its contentDto, and tapping the card opens the redirect URL in a web view
 * for operate type 2.
 */
package com.ellerel.usinglabor.main.message.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

/**
 * 系统消息详情
 */
public class MsgSystemDesActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.conent_tv)
    TextView conentTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    /**
     * Set from the intent JSON or from the detail fetch; null until one of them succeeds.
     */
    private MessageDesBean message;
    /**
     * 0 when the extra is missing, as with start, which passes only the JSON.
     */
    private long messageId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_des;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        message = GsonUtils.toBean(intent.getStringExtra("message"), MessageDesBean.class);
        messageId = intent.getLongExtra("messageId", 0L);
    }

    @Override
    protected void init() {
        initHeader("系统通知", true, true);
        initDate();
    }

    private void initDate() {
        // A message from the intent is shown without a network call; only startNotice launches
        // reach the fetch.
        if (message != null) {
            inflatePage();
            return;
        }
        MessageHelper.messageDetail(this, messageId, (success, code, data) -> {
            if (success) {
                message = data;
                inflatePage();
            } else {
                ToastUtil.shortToast(code);
            }
        });
    }

    private void inflatePage() {
        // Without contentDto nothing is filled, since title and content live there.
        if (message != null && message.contentDto != null) {
            titleTv.setText(message.contentDto.title);
            conentTv.setText(message.contentDto.content);
            timeTv.setText(message.getTime());
        }
    }

    @OnClick(R.id.card_ll)
    public void onViewClicked() {
        // operateType 为 2 时打开网页
        if (message == null || message.contentDto == null
                || message.contentDto.operateType != 2) {
            // Also reached when the card is tapped before the message has loaded.
            return;
        }
        WebViewActivity.start(this, message.contentDto.title, message.contentDto.redirectUrl);
    }

    public static void start(Context context, MessageDesBean message) {
        Intent intent = new Intent(context, MsgSystemDesActivity.class);
        // The message travels as a JSON string and is parsed back in initIntent.
        intent.putExtra("message", GsonUtils.toJson(message));
        context.startActivity(intent);
    }

    public static void startNotice(Context context, long messageId) {
        Intent intent = new Intent(context, MsgSystemDesActivity.class);
        intent.putExtra("messageId", messageId);
        context.startActivity(intent);
    }
}
