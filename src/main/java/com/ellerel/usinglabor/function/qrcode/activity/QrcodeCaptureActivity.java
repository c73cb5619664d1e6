/*
 * Runs a camera QR scanner that also accepts a picked gallery image, then acts on the decoded text
 * according to the mode extra read in initIntent. The live camera path and the image path both
 * feed onQRCode on the UI thread. That method either returns the raw text to the caller or hands
 * it to disposeQRCode for a server lookup. The lookup's reply is then either returned as JSON or
 * used to open a user or project screen. CaptureHelper is built in init, and the activity's
 * resume, pause, destroy and touch calls are forwarded to it.
 */
package com.ellerel.usinglabor.function.qrcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.zxing.CaptureHelper;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.camera.FrontLightMode;
import com.king.zxing.util.CodeUtils;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.QRCodeHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.QRCodeBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.project.activity.ProjectQueryActivity;

import java.util.List;

public class QrcodeCaptureActivity extends BaseActivity  implements OnCaptureCallback, PickerUtils.PickFileCallback {
    /**
     * Tag for the log line written for each scan result.
     */
    protected static String mTag = "QRCode";
    private CaptureHelper mCaptureHelper;
    @BindView(R.id.ivTorch)
    ImageView ivTorch;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;
    /**
     * Holds one of the MODE_ constants; any other value, including the default 0, makes onQRCode
     * log the result and do nothing else.
     */
    private int mode;

    public static final int MODE_SELF=5201;//自己处理结果
    public static final int MODE_RETURN=5202;//返回结果
    public static final int MODE_RETURN_SCAN=5203;//返回结果，并解析



    /*requestCode*/
    public static final int QRCODE_REQUEST_CODE = 2501;
    /*resultCode*/
    public static final int QRCODE_RESULT_CODE = 2502;
    /**
     * Key for the raw decoded text, set in MODE_RETURN.
     */
    public static final String QRCODE_RESULT_KEY="QRCODE_RESULT_KEY";
    /**
     * Key for the looked-up bean as JSON, set in MODE_RETURN_SCAN; parseQrcode does not read this
     * key.
     */
    public static final String QRCODE_RESULT_SCAN_KEY="QRCODE_RESULT_SCAN_KEY";
    /**
     * Takes an Activity because the scan is started for a result with QRCODE_REQUEST_CODE, which
     * parseQrcode later checks in the caller's onActivityResult.
     */
    public static void start(Activity context,int mode){
        Intent intent=new Intent(context,QrcodeCaptureActivity.class);
        intent.putExtra("mode",mode);
        context.startActivityForResult(intent, QRCODE_REQUEST_CODE);
    }

    @Override
    protected boolean isHideStatusBar() {
        return true;
    }
    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing extra gives 0, which matches no mode.
        mode=intent.getIntExtra("mode",0);
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        ivTorch.setVisibility(View.INVISIBLE);
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch);
        mCaptureHelper.setOnCaptureCallback(this);
        mCaptureHelper.onCreate();
        // Decodes QR formats only and stops after one result instead of scanning continuously.
        mCaptureHelper.playBeep(true)
                .vibrate(true)
                .fullScreenScan(true)
                .supportVerticalCode(true)
                .supportLuminanceInvert(true)
                .decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
                .frontLightMode(FrontLightMode.AUTO)
                .continuousScan(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is passed to the helper, and the default result is still returned so the
        // activity's own touch handling is unchanged.
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.exit_iv, R.id.import_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_iv:
                finish();
                break;
            case R.id.import_tv:
                // Asks for one image; the picker answers through onPickFile.
                PickerUtils.openImage(this,1,this);
                break;
        }
    }

    @Override
    public void onPickFile(boolean success, List<String> result, List<String> type) {
        // Only the first picked path is used; a failed or empty pick is ignored without a message.
        if (success&&result.size()>0&&!TextUtils.isEmpty(result.get(0))){
            // The image file is decoded on a worker thread, and the result is posted back to the
            // UI thread because onQRCode may finish the activity or start a request.
            new Thread(()-> {
               String result_=CodeUtils.parseCode(result.get(0));
               runOnUiThread(()-> onQRCode(result_));
            }).start();
        }
    }

    @Override
    public boolean onResultCallback(String result) {
        onQRCode(result);
        return true;
    }
    private void onQRCode(String result){
        MYLog.i(mTag, " 扫描二维码结果是： " + result);
        // Empty or null text, for example from an image with no readable code, is dropped after
        // logging.
        if (!TextUtils.isEmpty(result)){
            // MODE_SELF and MODE_RETURN_SCAN both go through the server lookup and differ only in
            // how disposeQRCode uses its reply.
            switch (mode){
                case MODE_SELF:
                case MODE_RETURN_SCAN:
                    disposeQRCode(result);
                    break;
                case MODE_RETURN:
                    returnResult(result);
                    break;
            }
        }
    }

    /**
     * 返回数据
     * @param result
     */
    private void returnResult(String result){
        Intent intent = new Intent();
        intent.putExtra(QRCODE_RESULT_KEY, result);
        // Uses QRCODE_RESULT_CODE rather than RESULT_OK; parseQrcode requires that exact code.
        setResult(QRCODE_RESULT_CODE, intent);
        finish();
    }
    /**
     * 获取扫码返回数据
     * @param requestCode
     * @param result
     * @param data
     */
    public static String  parseQrcode(int requestCode, int result, Intent data) {
        // Any other combination yields an empty string, e.g. request 2501 with a cancelled result
        // code. A MODE_RETURN_SCAN reply passes this check but has no QRCODE_RESULT_KEY extra, so
        // getStringExtra returns null for it.
        if (requestCode == QRCODE_REQUEST_CODE && result == QRCODE_RESULT_CODE && data != null) {
            return data.getStringExtra(QRCODE_RESULT_KEY);
        }
        return "";
    }


    private void disposeQRCode(String result){
        // The text is URI-encoded before the lookup, so "a b" is sent as "a%20b".
        QRCodeHelper.scanQRCode(this, Uri.encode(result), (success, message, bean) -> {
            // Any exception thrown while handling the reply is printed and swallowed, leaving the
            // scanner open.
            try {
                switch (mode){
                    case MODE_RETURN_SCAN:
                        if (success) {
                            Intent intent = new Intent();
                            // The caller must read QRCODE_RESULT_SCAN_KEY itself and parse the
                            // JSON.
                            intent.putExtra(QRCODE_RESULT_SCAN_KEY, GsonUtils.toJson(bean));
                            setResult(QRCODE_RESULT_CODE, intent);
                            finish();
                        }else{
                            // A failed lookup shows the server message and keeps the scanner
                            // screen open.
                            ToastUtil.shortToast(message);
                        }
                        break;
                    case MODE_SELF:
                        if (success) {
                            // Other types open nothing but still close the scanner.
                            switch (bean.type) {
                                case QRCodeBean.TYPE_USER_CARD://个人
                                    // objectId arrives as a string and is converted to a long user
                                    // id.
                                    UserInfoActivity.start(this, StringUtils.string2Long(bean.objectId));
                                    break;
                                case QRCodeBean.TYPE_PROJECT_INVITE://项目
                                    // The project id, extInfo and inviteUserId are each converted
                                    // from strings to longs before the project screen opens.
                                    ProjectQueryActivity.start(this,  StringUtils.string2Long(bean.objectId),StringUtils.string2Long(bean.extInfo), StringUtils.string2Long(bean.inviteUserId));
                                    break;
                            }
                            finish();
                        }else{
                            ToastUtil.shortToast(message);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_capture;
    }

}
