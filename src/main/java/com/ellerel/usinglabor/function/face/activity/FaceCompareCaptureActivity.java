/*
 * Runs the same face-match flow as FaceCompareActivity but relies on the inherited
 * CameraCaptureActivity to take and save the photo. startForResult runs a capture permission check
 * before launching, and onClick forwards capture, retry and confirm to the inherited jCameraView.
 * The hooks takePictureFinish and resetLayout swap the capture button and the retry and confirm
 * row, and saveBitmapFinish receives the saved image path and sends it to SigninHelper.faceMatch.
 * finish always returns a FaceMatchBean as JSON, using a cancel bean when no match result exists.
 */
package com.ellerel.usinglabor.function.face.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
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
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.trends.activity.CameraCaptureActivity;

/**
 * 人脸采集
 */
public class FaceCompareCaptureActivity extends CameraCaptureActivity implements View.OnClickListener {
    /**
     * The mode values, result key and request and result codes equal those of FaceCompareActivity,
     * so either class's parseResult can read a result from either screen.
     */
    public static final int MODE_SIGNIN = 9001;//考勤打卡
    public static final int MODE_BINDING = 9002;//设置人脸
    public static final String FACECOMPARE_RESULT_KEY = "FACECOMPARE_RESULT_KEY";
    public static final int FACECOMPARE_REQUEST_CODE = 1107;
    public static final int FACECOMPARE_RESULT_CODE = 1108;

    private int mode;
    private UserBean workmate;
    private FaceMatchBean matchresult;


    private TextView nameTv;
    private TextView typeTv;
    private LinearLayout helpLl;
    private ImageView captureIv;
    private TextView retryTv;
    private TextView confirmTv;
    private LinearLayout resultLl;


    public static void startForResult(Activity context, int mode) {
        startForResult(context, mode, null);
    }

    public static void startForResult(Activity context, int mode, UserBean workmate) {
        // The launch happens inside the permission callback, so nothing starts until the check
        // reports back.
        PermissionUtils.checkCapture(context, "打卡", (granted, denied, refused) -> {
            Intent intent = new Intent(context, FaceCompareCaptureActivity.class);
            intent.putExtra("mode", mode);
            intent.putExtra("workmate", GsonUtils.toJson(workmate));
            // These two extras are not read in this class.
            intent.putExtra("OPEN_MODEL_KEY",CameraCaptureActivity.IMAGE_REQUEST_CODE);
            intent.putExtra("MODE_KEY", 1);
            context.startActivityForResult(intent, FACECOMPARE_REQUEST_CODE);
        });
    }

    @Override
    protected void initIntent(Intent intent) {
        // Called first so the parent handles the intent before mode and workmate are read here.
        super.initIntent(intent);
        mode = intent.getIntExtra("mode", 0);
        workmate = GsonUtils.toBean(intent.getStringExtra("workmate"),UserBean.class);
        setBrightness(1);
    }

    @Override
    protected void initView(){
        // Parent setup runs before the views below are looked up.
        super.initView();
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
        helpLl.setVisibility(View.INVISIBLE);

        // Any mode other than the two constants leaves the header uninitialized here.
        switch (mode) {
            case MODE_SIGNIN://考勤打卡
                initHeader("考勤打卡", true, true);
                if (workmate != null) {
                    helpLl.setVisibility(View.VISIBLE);
                    nameTv.setText(workmate.getName());
                    typeTv.setText(workmate.tipDIY);
                }
                break;
            case MODE_BINDING://设置人脸
                initHeader("", true, true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until the inherited camera view exists.
        if (jCameraView == null) {
            return;
        }
        switch(v.getId()) {
            case R.id.capture_iv:
                jCameraView.clickTakePictures();
                break;
            case R.id.retry_tv:
                jCameraView.clickPreviewCancel();
                break;
            case R.id.confirm_tv:
                jCameraView.clickPreviewConfirm();
                break;
        }
    }

    @Override
    public  void takePictureFinish() {
        // The parent's handling runs first, then the capture button gives way to the retry and
        // confirm row.
        super.takePictureFinish();
        captureIv.setVisibility(View.GONE);
        resultLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetLayout() {
        captureIv.setVisibility(View.VISIBLE);
        resultLl.setVisibility(View.GONE);
    }

    @Override
    protected void saveBitmapFinish(String path) {
        //人脸比对
        SigninHelper.faceMatch(this, path, workmate != null ? workmate.id : 0L, (success, msg, result) -> {
            MYLog.i(mTag, "onResultOk(FaceThread.java:58)   比对结果 - " + success);
            matchresult = result;
            if (success) {
                finish();
            } else {
                // Unlike FaceCompareActivity, both choices in the failure dialog finish the
                // screen, returning the failed result.
                DialogUtils.showSignin(this, false, false, false, null, false, result.msg, null, mode == MODE_SIGNIN, null, confirm -> {
                    finish();
                });
            }
        });
    }



    @Override
    public void finish() {
        Intent intent = new Intent();
        // Falls back to a cancel bean so finish always sends a bean, e.g. when the user leaves
        // before any match.
        if (matchresult == null) {
            matchresult = FaceMatchBean.createCancel();
        }
        matchresult.workmate = workmate;
        intent.putExtra(FACECOMPARE_RESULT_KEY, GsonUtils.toJson(matchresult));
        // Set before super.finish so the result reaches the caller.
        setResult(FACECOMPARE_RESULT_CODE, intent);
        super.finish();
    }

    public static FaceMatchBean parseResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FACECOMPARE_REQUEST_CODE && resultCode == FACECOMPARE_RESULT_CODE && data != null) {
            return GsonUtils.toBean(data.getStringExtra(FACECOMPARE_RESULT_KEY), FaceMatchBean.class);
        } else {
            // Non-matching codes or missing data give a new empty bean instead of null.
            return new FaceMatchBean();
        }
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
