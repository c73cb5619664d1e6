/*
 * Runs a pre-shift safety lesson that the user must keep open through a countdown before signing.
 * It then uploads the signature and returns the uploaded path to the caller. Callers start it with
 * startForResult, which passes the sign-in config and a workmate as JSON extras; initIntent
 * decodes them, and the adapter lists the configured education URLs. A handler ticks once a second
 * and pauses while the app is in the background; at zero it unlocks the confirm row. A tap opens
 * SignatureActivity, and its result is uploaded. exit returns a SafetyClassResult as JSON, which
 * callers read back with parseResult.
 */
package com.ellerel.usinglabor.function.safety.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.easeim.common.interfaceOrImplement.AppLifecycle;
import com.ellerel.usinglabor.function.safety.adapter.SecureClassAdapter;
import com.ellerel.usinglabor.project.signin.activity.SignatureActivity;

import java.util.ArrayList;
import java.util.List;

public class SafetyClassActivity extends BaseActivity implements View.OnClickListener, AppLifecycle.ForegroundCallback {

    /**
     * parseResult accepts a result only when both codes match, so results from other screens that
     * reach the same onActivityResult are ignored.
     */
    public static final int SECURECLASS_REQUEST_CODE = 2107;
    public static final int SECURECLASS_RESULT_CODE = 2108;
    public static final String SECURECLASS_RESULT_KEY = "SECURECLASS_RESULT_KEY";

    public static void startForResult(Activity activity, SignInConfigBean config, UserBean workmate) {
        // When the config is null or has no education URLs, no screen opens and only a toast is
        // shown. The lesson list is therefore never empty when this activity starts.
        if (config == null || config.eduUrlList == null || config.eduUrlList.size() <= 0) {
            ToastUtil.shortToast("安全教育信息未设置");
        } else {
            Intent intent = new Intent(activity, SafetyClassActivity.class);
            intent.putExtra("signInConfig", GsonUtils.toJson(config));
            intent.putExtra("workmate", GsonUtils.toJson(workmate));
            activity.startActivityForResult(intent, SECURECLASS_REQUEST_CODE);
        }
    }

    private SignInConfigBean signInConfig;
    private UserBean workmate;

    private SecureClassAdapter classAdapter;
    private RecyclerView dataRv;
    private View confirmLl;

    private TextView countdownConfirmTv;
    private TextView hintTv;

    @Override
    protected void initIntent(Intent intent) {
        signInConfig = GsonUtils.toBean(intent.getStringExtra("signInConfig"), SignInConfigBean.class);
        workmate = GsonUtils.toBean(intent.getStringExtra("workmate"), UserBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secure_class;
    }

    public int timewait = 20;
    /**
     * Each message does one of two things. It shows the next lower count and schedules another
     * tick in one second, or, once the count is zero, switches the label to the sign state and
     * makes the row clickable. Starting from 20, the label shows 19 down to 0, and the unlock
     * comes on the tick after 0, about 21 seconds after init.
     */
    private android.os.Handler mHandler = new android.os.Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (timewait <= 0) {
                countdownConfirmTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConstantsColor.dp_23);
                countdownConfirmTv.setText("签字");
                hintTv.setText("请签名完成打卡");
                confirmLl.setClickable(true);
            } else {
                countdownConfirmTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConstantsColor.dp_38);
                countdownConfirmTv.setText(String.valueOf(--timewait));
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return false;
        }
    });

    @Override
    protected void init() {
        initHeader("班前教育", true);
        initView();

        // Registered so that the countdown can pause in the background. onDestroy removes it
        // again.
        BaseApp.addForegroundCallback(this);
        mHandler.sendEmptyMessageDelayed(1, 1000);

    }


    private void initView() {
        // If the config failed to decode, the adapter gets null for both the URL list and the sign
        // URL.
        classAdapter = new SecureClassAdapter(this, signInConfig != null ? signInConfig.eduUrlList : null, signInConfig != null ? signInConfig.signUrl : null);
        dataRv = findViewById(R.id.data_rv);
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        dataRv.setAdapter(classAdapter);
        confirmLl = findViewById(R.id.confirm_ll);
        confirmLl.setOnClickListener(this);
        // This must come after setOnClickListener, which makes the view clickable again. The
        // handler re-enables the row when the count reaches zero.
        confirmLl.setClickable(false);


        countdownConfirmTv = findViewById(R.id.countdown_confirm_tv);
        hintTv = findViewById(R.id.hint_tv);
    }


    @Override
    public void foregroundCallback(boolean foreground) {
        // Coming to the foreground schedules a new tick. Going to the background removes every
        // pending message, so the count freezes where it is. If the count is already zero, the
        // extra tick just applies the unlocked state again.
        if (foreground) {
            mHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onClick(View v) {
        SignatureActivity.start(this);
    }

    /*
     * 当前这个界面又开了个一个界面获取签字板照片，关闭以后会携带数据回来。这边需要重写一个回调接受并且解析。
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String filePath = SignatureActivity.parseResutl(requestCode, resultCode, data);
        // An empty or null path, whatever the reason, only prompts the user to sign again.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.shortToast("请先签名");
        } else {
            uploadSignature(filePath);
        }
    }

    private void uploadSignature(String filePath) {
        List<YFile> files = new ArrayList<>();
        files.add(new YFile(filePath));
        // The single file is uploaded under the SIGN_IN_HAND_SIGNATURE type. On success, the first
        // returned item's path becomes the result; its url is only logged.
        MYHttp.uploadFile(this, files, "SIGN_IN_HAND_SIGNATURE", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<UploadBean>> data) {
                super.onResultOk(data);
                // An empty upload list leaves the screen open and shows no message.
                if (data.data != null && data.data.size() > 0) {
                    MYLog.i(mTag, "onResultOk(FaceThread.java:58)   上传成功  - " + data.data.get(0).url);
                    exit(data.data.get(0).path);
                }
            }

            @Override
            public void onNull() {
                super.onNull();
                ToastUtil.shortToast("网络异常，请检查网络后重试");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.removeForegroundCallback(this);
    }

    private void exit(String signinUrl) {
        Intent intent = new Intent();
        // The workmate received at start comes back together with the signature path in one JSON
        // result.
        intent.putExtra(SECURECLASS_RESULT_KEY, GsonUtils.toJson(new SafetyClassResult(signinUrl, workmate)));
        setResult(SECURECLASS_RESULT_CODE, intent);
        finish();
    }

    /**
     * Any other request code or result code, or a missing intent, gives an empty SafetyClassResult
     * rather than null. That object's fields are both null.
     */
    public static SafetyClassResult parseResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SECURECLASS_REQUEST_CODE
                && resultCode == SECURECLASS_RESULT_CODE
                && data != null) {
            return GsonUtils.toBean(data.getStringExtra(SECURECLASS_RESULT_KEY), SafetyClassResult.class);
        } else {
            return new SafetyClassResult();
        }
    }


    /**
     * Carries the uploaded signature path and the workmate between screens as JSON. The
     * no-argument constructor also builds the empty result.
     */
    public static class SafetyClassResult {
        public String signinUrl;
        public UserBean workmate;

        public SafetyClassResult() {
        }

        public SafetyClassResult(String signinUrl, UserBean workmate) {
            this.signinUrl = signinUrl;
            this.workmate = workmate;
        }
    }
}
