/*
 * Text button that requests a verification code for a phone number, then counts down before it
 * allows another request. A click takes the phone number from setPhone(String), or else from the
 * linked TextView, checks it, disables clicks and calls MYHttp.sendVerifyCode with the usage set
 * beforehand. Success starts a 60-second countdown driven by handler messages that repost
 * themselves; an error or an empty response restores the button at once. Each outcome is also
 * reported to the optional SendVerifyCallacbk, and release stops a running countdown.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.RegexUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

public class CaptchaTV extends AppCompatTextView implements View.OnClickListener {

    public interface SendVerifyCallacbk {

        void onSendVerifyResult(boolean isSuccess, int code, String msg);

    }

    /**
     * Every constructor chains to this one, so initView runs however the view is created.
     */
    public CaptchaTV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public CaptchaTV(Context context) {
        this(context, null);
    }

    public CaptchaTV(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private int clickColor = ConstantsColor.yellow_color_6;
    private int normalColor = ConstantsColor.content_color;
    private String usage;
    private String phone;
    private TextView phoneTV;
    private Context context;
    private SendVerifyCallacbk verifyCallacbk;

    private void initView(Context context) {
        this.context = context;
        setTextColor(clickColor);
        setOnClickListener(this);
    }

    /**
     * Re-enables clicks after the countdown or a failed request and switches back to the clickable
     * color.
     */
    public void reset() {
        setTextColor(clickColor);
        setText("重新发送");
        setClickable(true);
    }


    /**
     * Each message carries the seconds left in arg1, and a fresh Message is obtained because the
     * one being handled cannot be sent again. Starting from 60, the label counts from 59 down to 1
     * one second apart, and the message holding 1 resets the button.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Message m = Message.obtain();
            m.arg1 = msg.arg1 - 1;
            if (m.arg1 > 0) {
                setTextColor(normalColor);
                setText("已发送 " + m.arg1 + "s");
                mHandler.sendMessageDelayed(m, 1000);
            } else {
                reset();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // 验证手机合法性
        String phone = getPhone();
        // Accepts exactly 11 digits starting with 1, so an empty phone number fails here.
        if (!RegexUtils.matchRegex(phone, "^1\\d{10}$")) {
            ToastUtil.shortToast("请输入正确的手机号");
            return;
        }

        // Blocks further clicks while the request runs, until reset makes the view clickable
        // again.
        setClickable(false);
        MYHttp.sendVerifyCode(context, phone, usage, new CallBack<BaseBean2<Boolean>>() {

            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                Message m = Message.obtain();
                // countdown in seconds
                m.arg1 = 60;
                mHandler.sendMessage(m);
                if (verifyCallacbk != null) {
                    verifyCallacbk.onSendVerifyResult(true, 1, "");
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
                super.onResultError(bean);
                CaptchaTV.this.reset();
                if (verifyCallacbk != null) {
                    // Reports code -2 with the server message; the empty-response case below uses
                    // -1 and success uses 1.
                    verifyCallacbk.onSendVerifyResult(false, -2, bean.msg);
                }
            }

            @Override
            public void onNull() {
                super.onNull();
                CaptchaTV.this.reset();
                if (verifyCallacbk != null) {
                    verifyCallacbk.onSendVerifyResult(false, -1, "请稍后再试");
                }
            }
        });
    }

    private String getPhone() {
        String phoneStr = "";
        // A phone number set as text takes precedence over the linked view; if neither is set, the
        // empty string is returned.
        if (!TextUtils.isEmpty(phone)) {
            phoneStr = phone;
        } else {
            if (phoneTV != null) {
                phoneStr = phoneTV.getText().toString().trim();
            }
        }
        return phoneStr;
    }

    public CaptchaTV setUsage(String usage) {
        this.usage = usage;
        return this;
    }

    public CaptchaTV setPhone(TextView tv) {
        phoneTV = tv;
        return this;
    }

    public CaptchaTV setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public CaptchaTV setSendVerifyCallacbk(SendVerifyCallacbk verifyCallacbk) {
        this.verifyCallacbk = verifyCallacbk;
        return this;
    }
}
