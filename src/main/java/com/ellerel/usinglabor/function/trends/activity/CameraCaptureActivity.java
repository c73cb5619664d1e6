/*
 * Runs a full-screen camera screen for photos or videos and hands the result back to the activity
 * that started it. A caller goes through startForResult, which checks capture permissions and then
 * starts the screen with the mode, rotation and flag extras. initIntent reads those extras before
 * init builds the camera view, so the fields are set by the time the features are chosen. On
 * success the photo or video cover frame is saved to the trends folder, and the saved paths plus
 * the caller's flag are returned. Subclasses can instead override isIgnore and handle raw results
 * through onPhoto, onVideo and onOpenError.
 */
package com.ellerel.usinglabor.function.trends.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;

public class CameraCaptureActivity extends BaseActivity implements JCameraView.TakePictureListener {

    /**
     * 镜头模式
     */
    public static final String MODE_KEY = "MODE_KEY";
    /**
     * 打开类型：0 无限制  IMAGE_REQUEST_CODE 拍照  VIDEO_REQUEST_CODE 摄像
     */
    public static final String OPEN_MODEL_KEY = "OPEN_MODEL_KEY";



    /**
     * 旋转角度
     */
    public static final String ROTATE_ANGLE_KEY = "ROTATE_ANGLE_KEY";

    /**
     * 图片路径（拍照或视频封面帧）
     */
    public static final String IMAGE_RESULT_KEY = "imagePath";

    /**
     *    视频路径
     */
    public static final String VIDEO_RESULT_KEY = "videoPath";

    /**
     * 拍照
     */
    public static final int IMAGE_REQUEST_CODE = 0x3E9;

    /**
     * 视频
     */
    public static final int VIDEO_REQUEST_CODE = 0x3EA;

    /**
     * 拍照返回码
     */
    public static final int IMAGE_RESULT_CODE = 0xC9;

    /**
     *  视频返回码
     */
    public static final int VIDEO_RESULT_CODE = 0xCA;

    /**
     *  出现错误的返回码
     */
    public static final int ERROR_RESULT_CODE = 0xCB;


    /**
     * 选择的其他标志
     */
    public static final String OTHER_FLAG_KEY = "flag";

    /**
     * Assigned in initView, so it stays null until init has run; getButtomLayout and the resume
     * and pause hooks check for that.
     */
    public JCameraView jCameraView;

    private FrameLayout containerFl;

    // 打开类型
    private int openModel;
    // 镜头模式
    private int cameraMode;

    // 旋转角度
    private int rotateAngle;

    /**
     * Set only as a side effect of curCaptureMode, and read right after it for the tip text.
     */
    private boolean isVideo;


    /**
     * Passed back unchanged in every result intent, so callers can tell apart several launches of
     * the same mode.
     */
    protected String extraFlag;


    /**
     * The flag defaults to an empty string, the camera mode to 0 and the rotation to 0 (no
     * rotation).
     */
    public static void startForResult(Activity context, int openModel){
        startForResult(context, openModel, "", 0);
    }

    public static void startForResult(Activity context, int openModel, String extraFlag, int cameraMode){
        startForResult(context, openModel, 0, extraFlag, cameraMode);
    }


    public static void startForResult(Activity context, int openModel, int rotateAngle, String extraFlag, int cameraMode){

        // The intent is built and started inside the permission check's callback. The request code
        // is openModel itself, so the caller's onActivityResult gets 0, IMAGE_REQUEST_CODE or
        // VIDEO_REQUEST_CODE back as requestCode. The result codes it receives are a separate set.
        PermissionUtils.checkCapture(context, "拍摄", (permission, grantedList, refusedList) -> {
            Intent intent = new Intent(context, CameraCaptureActivity.class);
            intent.putExtra(OPEN_MODEL_KEY, openModel);
            intent.putExtra(ROTATE_ANGLE_KEY, rotateAngle);
            intent.putExtra(OTHER_FLAG_KEY, extraFlag);
            intent.putExtra(MODE_KEY, cameraMode);
            context.startActivityForResult(intent, openModel);
        });

    }


    @Override
    protected void initIntent(Intent intent) {
        // Missing extras fall back to 0, except extraFlag, which is null when absent.
        openModel = intent.getIntExtra(OPEN_MODEL_KEY, 0);
        rotateAngle = intent.getIntExtra(ROTATE_ANGLE_KEY, 0);
        extraFlag = intent.getStringExtra(OTHER_FLAG_KEY);
        cameraMode = intent.getIntExtra(MODE_KEY, 0);
    }


    @Override
    protected void init() {

        initView();
    }

    protected void initView(){
        // A subclass that returns a nonzero layout id gets that layout inflated into the container
        // below the camera.
        if(getProcessLayoutId() != 0){
            containerFl = findViewById(R.id.container_below_fl);
            containerFl.addView(View.inflate(this,getProcessLayoutId(), null));
        }

        jCameraView = (JCameraView) findViewById(R.id.jcameraview);


        // 设置模式
        jCameraView.setCameraMode(cameraMode);

        // 设置存储地址
        jCameraView.setSaveVideoPath(Constants.TRENDS_FULL_DIR);

        // 拍摄模式
        jCameraView.setFeatures(curCaptureMode());

        // 提示
        jCameraView.setTip(isVideo ? "长按" : "");

        jCameraView.setMediaQuality(1600000);

        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                // 打开Camera失败回调
                MYLog.i("xxx", "打开Camera失败");
                MYLog.i(mTag, "打开Camera失败");
                // With isIgnore true the subclass handles the failure and the screen stays open.
                // Otherwise the caller gets ERROR_RESULT_CODE with its flag.
                if(isIgnore()){
                    onOpenError();
                }else{
                    Intent intent = new Intent();
                    intent.putExtra(OTHER_FLAG_KEY, extraFlag);
                    setResult(ERROR_RESULT_CODE, intent);
                    finish();
                }
            }

            @Override
            public void AudioPermissionError() {
                ToastUtil.shortToast("请检查相机权限");
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {

                MYLog.i(mTag, Thread.currentThread().getName() + " 拍照结束 ");

                // The ignore path passes the unrotated bitmap. Only the default path applies
                // rotateAngle through disposeBitmap before saving.
                if(isIgnore()){
                    onPhoto(bitmap);
                }else{
                    saveBitmap(disposeBitmap(bitmap), Constants.TRENDS_FULL_DIR);
                }
            }

            @Override
            public void recordSuccess(String url, Bitmap bitmap) {
                MYLog.i(mTag, "摄像结束，url（"+url+"），封面帧 " + bitmap);

                if(isIgnore()){
                    onVideo(url);
                }else{
                    // The cover frame is saved first, and the result intent is built only in the
                    // save callback, so both paths are known when VIDEO_RESULT_CODE is set.
                    DialogUtils.showMYDialog(context, "保存中...", false);
                    ImageUtils.saveBitmap2Path(context, Constants.TRENDS_FULL_DIR, bitmap, imagePath -> {
                        DialogUtils.dismissMYDialog();
                        MYLog.i(mTag, "保存封面帧为 " + imagePath);
                        Intent intent = new Intent();
                        intent.putExtra(IMAGE_RESULT_KEY, imagePath);
                        intent.putExtra(VIDEO_RESULT_KEY, url);
                        intent.putExtra(OTHER_FLAG_KEY, extraFlag);
                        setResult(VIDEO_RESULT_CODE, intent);
                        finish();
                    });
                }

            }
        });
        jCameraView.setLeftClickListener(() -> finish());

        jCameraView.setRightClickListener(() -> {
            MYLog.d("xxx","initView: 点击了右边按钮");
        });

        jCameraView.setTakePictureListener(this);


    }

    public View getButtomLayout(){
        return jCameraView != null ? jCameraView.getButtomLayout() : null;
    }


    /**
     * Shows a non-cancellable progress dialog while saving, and closes it in the callback before
     * saveBitmapFinish returns the path.
     */
    protected void saveBitmap(Bitmap bitmap, String path){
        DialogUtils.showMYDialog(context, "保存中...", false);
        ImageUtils.saveBitmap2Path(context, path, bitmap, savedPath -> {
            DialogUtils.dismissMYDialog();
            saveBitmapFinish(savedPath);
        });

    }


    protected void saveBitmapFinish(String savedPath){
        MYLog.i(mTag, Thread.currentThread().getName() + " 保存为 " + savedPath);
        Intent intent = new Intent();
        intent.putExtra(IMAGE_RESULT_KEY, savedPath);
        intent.putExtra(OTHER_FLAG_KEY, extraFlag);
        setResult(IMAGE_RESULT_CODE, intent);
        finish();
    }

    protected Bitmap disposeBitmap(Bitmap bitmap){
        // Only positive angles rotate. For example, 90 turns a 1920x1080 bitmap into a filtered
        // 1080x1920 copy, while 0 or a negative value returns the input unchanged.
        if(rotateAngle > 0){
            Matrix matrix = new Matrix();
            matrix.setRotate(rotateAngle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return  bitmap;
    }

    /**
     * An explicit getCaptureMode result wins. If it is 0, openModel decides. For example,
     * IMAGE_REQUEST_CODE gives 257 with isVideo false, and 0 gives 259 while leaving isVideo as it
     * was. An unknown openModel leaves the result at 0.
     */
    private int curCaptureMode() {

        int result = getCaptureMode();

        if(result != 0){
            switch (result){
                case 257: // 仅拍照
                    isVideo = false;
                    break;
                case 258: // 仅摄像
                case 259: // 拍照和摄像
                    isVideo = true;
                    break;
                default:
                    break;
            }
        }else{
            // 未指定拍摄模式时按打开类型决定
            switch (openModel){
                case 0:
                    result = 259;
                    break;
                case IMAGE_REQUEST_CODE:
                    result = 257;
                    isVideo = false;
                    break;
                case VIDEO_REQUEST_CODE:
                    result = 258;
                    isVideo = true;
                    break;
                default:
                    break;
            }
        }

        return result;
    }

    /**
     * Hook for subclasses to force 257, 258 or 259. The default 0 defers to openModel.
     */
    protected int getCaptureMode(){
        return 0;
    }



    @Override
    protected void onStart() {
        super.onStart();

        // 隐藏状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if(showStatusBar()){
                option |= isDarkStatusBar() ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
            }else{
                option |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
            getWindow().getDecorView().setSystemUiVisibility(option);
        }else{
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

    }


    protected boolean showStatusBar(){
        return false;
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_capture;
    }

    protected int getProcessLayoutId(){
        return 0;
    }


    @Override
    public void takePictureFinish() {

    }

    @Override
    public void resetLayout() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers lifecycle calls made before initView has assigned the view.
        if(jCameraView != null) jCameraView.onResume(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(jCameraView != null) jCameraView.onPause();
    }


    /**
     * Returning true sends every outcome to onPhoto, onVideo or onOpenError, with no saving, no
     * result set and no finish.
     */
    protected boolean isIgnore(){
        return false;
    }

    protected void onOpenError(){}

    protected void onPhoto(Bitmap bitmap){

    }

    protected void onVideo(String videoPath){

    }

}
