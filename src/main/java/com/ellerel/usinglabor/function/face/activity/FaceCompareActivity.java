/*
 * Captures one face photo from the front camera and sends it for face matching, returning the
 * outcome to the caller as JSON. Callers start it with startForResult and read the result with
 * parseResult; mode and an optional workmate travel as extras. The capture button arms takeFlag,
 * the next throttled preview frame is converted to a bitmap on a single worker thread, and
 * takeFinish shows it with retry and confirm buttons. Confirm calls SigninHelper.faceMatch with
 * the bitmap, and finish always sets a result, falling back to a cancel bean when no match result
 * was stored.
 */
package com.ellerel.usinglabor.function.face.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.bean.newbean.FaceMatchBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.camera.NV21ToBitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceCompareActivity extends CameraActivity implements View.OnClickListener{
    public static final int MODE_SIGNIN = 9001;//考勤打卡
    public static final int MODE_MATH_FACE = 9002;//头像认证
    public static final String FACECOMPARE_RESULT_KEY = "FACECOMPARE_RESULT_KEY";
    public static final int FACECOMPARE_REQUEST_CODE = 1107;
    public static final int FACECOMPARE_RESULT_CODE = 1108;

    public static final int COMPARE_CODE = 104; //人脸比对
    /**
     * takeFlag moves from disabled to enable on the capture click, to ing when a frame is taken,
     * and back to disabled on retry or when conversion fails; it stays ing after a successful
     * capture, so later frames are ignored while the photo is shown.
     */
    public static final int FLAG_TAKE_DISABLED = 1;
    public static final int FLAG_TAKE_ENABLE = 2;
    public static final int FLAG_TAKE_ING = 3;
    private int takeFlag = FLAG_TAKE_DISABLED;
    public static int UOLOAD_FACE_COUNT = 0;

    private ImageView faceBordeIv;
    private TextView nameTv;
    private TextView typeTv;
    private LinearLayout helpLl;
    private ImageView captureIv;
    private TextView retryTv;
    private TextView confirmTv;
    private LinearLayout resultLl;


    int inputIndex = -1;
    int outputIndex = -1;

    /**
     * Static, so it is shared by every instance; each initView replaces it with a fresh one-thread
     * pool.
     */
    private static ExecutorService threadPool;
    private int mode;
    private UserBean workmate;
    private Bitmap faceBitmap;
    private FaceMatchBean matchresult;


    public static void startForResult(Activity context, int mode) {
        startForResult(context, mode, null);
    }

    public static void startForResult(Activity context, int mode, UserBean workmate) {
        Intent intent = new Intent(context, FaceCompareActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("workmate", GsonUtils.toJson(workmate));
        context.startActivityForResult(intent, FACECOMPARE_REQUEST_CODE);
    }

    @Override
    protected void initIntent(Intent intent) {
        // Mode defaults to 0 when absent, which matches neither case in initView, leaving the
        // header unset.
        mode = intent.getIntExtra("mode", 0);
        workmate = GsonUtils.toBean(intent.getStringExtra("workmate"),UserBean.class);
        setBrightness(1);
    }

    @Override
    protected void initContainerView(FrameLayout processLayout) {
        initView();
    }


    protected void initView() {
        threadPool = Executors.newFixedThreadPool(1);
        setFront(true);
        // Forwards at most one preview frame per second to previewFrame.
        setInterval(1000);
        faceBordeIv = (ImageView) findViewById(R.id.face_borde_iv);
        nameTv = (TextView) findViewById(R.id.name_tv);
        typeTv = (TextView) findViewById(R.id.type_tv);
        helpLl = (LinearLayout) findViewById(R.id.help_ll);
        captureIv = (ImageView) findViewById(R.id.capture_iv);
        retryTv = (TextView) findViewById(R.id.retry_tv);
        confirmTv = (TextView) findViewById(R.id.confirm_tv);
        resultLl = (LinearLayout) findViewById(R.id.result_ll);

        findViewById(R.id.header_layout).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.header_layout).setOnClickListener(this);
        findViewById(R.id.bottom_ll).setOnClickListener(this);
        captureIv.setOnClickListener(this);
        retryTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        // Hidden by default; only shown in sign-in mode with a workmate, to display that person's
        // name and tip.
        helpLl.setVisibility(View.INVISIBLE);


        switch (mode) {
            case MODE_SIGNIN://考勤打卡
                initHeader("考勤打卡", true, true);
                if (workmate != null) {
                    helpLl.setVisibility(View.VISIBLE);
                    nameTv.setText(workmate.getName());
                    typeTv.setText(workmate.tipDIY);
                }
                break;
            case MODE_MATH_FACE://设置人脸
                initHeader("", true, true);
                break;
        }
    }

    @Override
    protected void previewFrame(byte[] nv21, int width, int height, int rotation) {
        if (takeFlag == FLAG_TAKE_ENABLE) {
            // Set before submitting so frames that arrive while the bitmap is being built are not
            // processed again.
            takeFlag = FLAG_TAKE_ING;
            if (threadPool == null || threadPool.isShutdown()) {
                ToastUtil.shortToast("初始化失败，请稍后重试");
            } else {
                threadPool.submit(() -> {
                    Bitmap bitmap = createBitmap(nv21, width, height, rotation);
                    // Conversion runs off the UI thread, and the views are updated back on it.
                    runOnUiThread(() -> takeFinish(bitmap));
                });
            }
        }

    }

    /**
     * Advances a counter through 0 to 4, 10 to 14 and 20 to 24, then stops at 30: from -1 the
     * calls return 0, 1, 2, 3, 4; at 4 the remainder is 4, so it jumps to 10, and after 24 it
     * jumps to 30, which is returned from then on. Java's remainder of -1 is -1, so the first call
     * just increments.
     */
    private int getInputIndex() {
        int i = inputIndex % 10;
        if (inputIndex < 30) {
            if (i > 3) {
                inputIndex = (inputIndex / 10 + 1) * 10;
            } else {
                inputIndex++;
            }
        }
        return inputIndex;
    }

    /**
     * Same stepping as getInputIndex, applied to outputIndex.
     */
    private int getOutIndex() {
        int i = outputIndex % 10;
        if (outputIndex < 30) {
            if (i > 3) {
                outputIndex = (outputIndex / 10 + 1) * 10;
            } else {
                outputIndex++;
            }
        }
        return outputIndex;
    }


    /**
     * Acts only while a pool exists: it stops the pool at once, keeps object when it is a
     * FaceMatchBean and finishes, which sends that bean back through finish.
     */
    private void compareResult(boolean result, int count, Object object) {
        MYLog.i(mTag, "compareResult(FaceCompareActivity.java:141)   处理第（" + count + "）次结果");
        if (threadPool != null) {
            threadPool.shutdownNow();
            if (object instanceof FaceMatchBean) {
                matchresult = (FaceMatchBean) object;
            }
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.capture_iv:
                clickTakePictures();
                break;
            case R.id.retry_tv:
                clickPreviewCancel();
                break;
            case R.id.confirm_tv:
                clickPreviewConfirm();
                break;
        }
    }


    private void clickTakePictures() {
        takeFlag = FLAG_TAKE_ENABLE;
    }


    private Bitmap createBitmap(byte[] nv21, int width, int height, int degree) {
        Bitmap bitmap = null;
        // Null or empty frame data yields null, which takeFinish treats as a failed capture.
        if (nv21 != null && nv21.length > 0) {
            bitmap = NV21ToBitmap.nv21ToBitmap565(nv21,width,height,degree);
        }
        return bitmap;
    }


    private void takeFinish(Bitmap bitmap) {
        if (bitmap != null) {//拍照成功
            this.faceBitmap = bitmap;
            previewIv.setVisibility(View.VISIBLE);
            faceBordeIv.setVisibility(View.GONE);
            previewIv.setImageBitmap(bitmap);
            captureIv.setVisibility(View.GONE);
            resultLl.setVisibility(View.VISIBLE);
        } else {//拍照失败
            // Re-arming is left to the user, who must press capture again.
            takeFlag = FLAG_TAKE_DISABLED;
            ToastUtil.shortToast("拍照失败，请重试");
        }
    }

    private void clickPreviewCancel() {
        takeFlag = FLAG_TAKE_DISABLED;
        previewIv.setVisibility(View.GONE);
        // After this the faceBitmap field refers to a recycled bitmap until the next capture
        // replaces it.
        NV21ToBitmap.recycle(faceBitmap);
        faceBordeIv.setVisibility(View.VISIBLE);
        captureIv.setVisibility(View.VISIBLE);
        resultLl.setVisibility(View.GONE);
    }

    private void clickPreviewConfirm() {
        captureIv.setVisibility(View.VISIBLE);
        resultLl.setVisibility(View.GONE);
        //人脸比对
        SigninHelper.faceMatch(this, faceBitmap, workmate != null ? workmate.id : 0L, (success, msg, result) -> {
            matchresult = result;
            if (success) {
                finish();
            } else {
                // On failure result.msg is shown, with mode == MODE_SIGNIN passed to the dialog
                // and a callback that either resets the view for another capture or exits.
                DialogUtils.showSignin(this, false, false, false, null, false, result.msg, null, mode == MODE_SIGNIN, null, confirm -> {
                    if (confirm) {//重试
                        takeFlag = FLAG_TAKE_DISABLED;
                        previewIv.setVisibility(View.GONE);
                        NV21ToBitmap.recycle(faceBitmap);
                        faceBordeIv.setVisibility(View.VISIBLE);
                    } else {//退出
                        finish();
                    }
                });
            }
        });
    }




    @Override
    public void finish() {
        Intent intent = new Intent();
        // Guarantees the caller always gets a bean, e.g. a cancel bean when the user leaves before
        // any match.
        if (matchresult == null) {
            matchresult = FaceMatchBean.createCancel();
        }
        matchresult.workmate = workmate;
        intent.putExtra(FACECOMPARE_RESULT_KEY, GsonUtils.toJson(matchresult));
        // The result is set before super.finish so the caller receives it.
        setResult(FACECOMPARE_RESULT_CODE, intent);
        super.finish();
    }

    public static FaceMatchBean parseResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FACECOMPARE_REQUEST_CODE && resultCode == FACECOMPARE_RESULT_CODE && data != null) {
            return GsonUtils.toBean(data.getStringExtra(FACECOMPARE_RESULT_KEY), FaceMatchBean.class);
        } else {
            // Any other request or result code, or missing data, yields an empty bean rather than
            // null.
            return new FaceMatchBean();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViewOld() {
    }

    @Override
    protected int getProcessLayoutId() {
        return R.layout.module_face_compare_capture;
    }
    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

}
