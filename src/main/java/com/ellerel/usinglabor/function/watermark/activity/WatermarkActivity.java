/*
 * Runs a camera screen that lays a watermark template from the server over photos and videos,
 * saves the result and can send it to project cloud storage. Setup resolves the project id, builds
 * one shared detail request, then asks for location, watermark types and the newest gallery image.
 * Picking a type loads its first template into curWatermark and draws it into flMark; each
 * location fix writes gps and address into the request and reloads the template. A finished photo
 * is cropped, saved, redrawn with the overlay and saved again, then either returned to the caller
 * or uploaded. A finished video gets flMark burned in with ffmpeg and is uploaded when sync is on.
 */
package com.ellerel.usinglabor.function.watermark.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.AMapLocation;
import com.cjt2325.cameralibrary.CaptureButton;
import com.cjt2325.cameralibrary.listener.CaptureListener;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTemplateBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTypeBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.X5WebView;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.ScreenUtil;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.image.ImageUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.book.activity.HandsCertAddActivity;
import com.ellerel.usinglabor.function.clouds.activity.CloudStorageActivity;
import com.ellerel.usinglabor.function.live.floating.TouchHelper;
import com.ellerel.usinglabor.function.location.LocationService;
import com.ellerel.usinglabor.function.location.LocationUtils;
import com.ellerel.usinglabor.function.trends.activity.CameraCaptureActivity;
import com.ellerel.usinglabor.function.watermark.activity.my.MyPhotoActivity;
import com.ellerel.usinglabor.function.watermark.adapter.WatermarkDBAdapter;
import com.ellerel.usinglabor.function.watermark.adapter.WatermarkSubTypeAdapter;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 水印功能
 */
public class WatermarkActivity extends CameraCaptureActivity implements View.OnClickListener, WatermarkSubTypeAdapter.OnPickWatermarkTypeListener, LocationService.LocationCallback, WatermarkDBAdapter.OnPickWatermarkListener, PickerUtils.PickFileCallback, TouchHelper.PerformClickkListener {
    private X5WebView          watermarkWv;
    private RecyclerView       subTypeRv;
    private WatermarkSubTypeAdapter subTypeAdapter;
    private ImageView location_iv, pickImageIv, captureIv, editIv, photoIv;
    private TextView  editTv, photoTv;
    private long                projectId;
    /**
     * Template detail now on screen, or null when none is loaded. Each successful detail request
     * replaces it. Upload, edit, the picker dialog and the location refresh all read it.
     */
    private WatermarkBean       curWatermark;
    /**
     * Parameters shared by every template detail request. Built once in initIntent from the
     * resolved projectId, then updated in place with the template id and location.
     */
    private MYHttp.WatermarkDetailJson watermarkDetailJson;
    private FrameLayout         containerFl, flMark;
    /**
     * Only switchMode reads these modes, to mark one of the two tabs as selected. curMode starts
     * at MODE_CAPTURE.
     */
    public static final int MODE_EDIT      = 701;//照片编辑
    public static final int MODE_CAPTURE   = 702;//拍照

    /**
     * Folder for both the cropped photo and the final watermarked image.
     */
    public static final String WATERMARK_DIR       =  Constants.TRENDS_FULL_DIR;
    public static final String WATERMARK_POSTFIX   = ".png";

    /**
     * Timestamp name chosen per capture in onPhotoBitmap. savePhoto reuses it, so the cropped
     * photo and the overlaid image share one base name.
     */
    private String                      watermarkFileName;
    /**
     * Width divided by height of containerFl, measured once it is shown. It stays 0 until then.
     * Example: 1080 by 1920 gives 0.5625. Cropping and both editors use it.
     */
    private float                       ratio;
    /**
     * Header height, measured together with ratio. The crop uses it to skip the area under the
     * header.
     */
    private int                         topMargin;
    private int                         curMode          = MODE_CAPTURE;
    /**
     * Read from the intent. When true, a WATERMARK_SAVE_CHANGE event closes this screen.
     */
    private boolean                     onlyPhoto;
    /**
     * When true, the first saved photo or recorded video path goes back with result code 200 and
     * the screen finishes without uploading.
     */
    private boolean                     isStartActivityForResult;
    /**
     * Both are null until the first location fix. gps has the form "lat,lng".
     */
    private String address, gps;
    /**
     * Non-null only while bound to the location service. unbindLocation clears it.
     */
    private LocationService.LocationConn    locationConn;
    /**
     * Sync switch. Its state is kept under "isSyncClouds" and decides whether results are uploaded
     * and how addClouds files them.
     */
    private CheckBox isSync;
    private ImageView                       iv,ivSync;
    private ProgressBar                     pb;
    private FrameLayout                     flPb,flCaptureBtn;
    private CaptureButton                   btn_capture;
    private TextView                        tvProjectName,tvUploadTips;
    private LinearLayout llXc;
    /**
     * Main-thread handler that runs the upload progress animation. onDestroy clears it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Short form that opens in photo-only mode.
     */
    public static void start(Context context) {
        start(context, true);
    }

    /**
     * The screen opens inside the capture-permission callback, so nothing starts until
     * PermissionUtils.checkCapture calls back.
     */
    public static void start(final Context context, boolean onlyPhoto) {
        PermissionUtils.checkCapture(context, "水印", (success, permissions, doNotAskAgains) -> {
            Intent i = new Intent(context, WatermarkActivity.class);
            i.putExtra("MODE_KEY", 2);
            i.putExtra("onlyPhoto", onlyPhoto);
            context.startActivity(i);
        });
    }

    /**
     * The context is cast to Activity, so it must be one. The result arrives with code 200 and a
     * "path" extra.
     */
    public static void startForResult(final Context context, int requestCode) {
        PermissionUtils.checkCapture(context, "水印", (success, permissions, doNotAskAgains) -> {
            Intent i = new Intent(context, WatermarkActivity.class);
            i.putExtra("MODE_KEY", 2);
            i.putExtra("onlyPhoto", true);
            i.putExtra("isStartActivityForResult", true);
            ((Activity)context).startActivityForResult(i,requestCode);
        });
    }

    @Override
    protected boolean showStatusBar() {
        return true;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isIgnore() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected int getProcessLayoutId() {
        return R.layout.mode_watermark_capture;
    }

    @Override
    protected int getCaptureMode() {
        // Also passed to CaptureButton.setButtonFeatures in initRecordBtn, so the button's
        // features match this mode.
        return 259;
    }

    @Override
    protected void initIntent(Intent i) {
        super.initIntent(i);
        // Project id comes from the extra, then ProjectHelper.checkProjectNo, then the saved
        // "watermarkProjectId" if still 0. Example: no extra gives 0; if checkProjectNo keeps 0,
        // the saved id is used.
        projectId = i.getLongExtra("projectId", 0);
        projectId = ProjectHelper.checkProjectNo(projectId, false);
        if(projectId == 0){
            projectId = SPUtils.getLong("watermarkProjectId");
        }
        onlyPhoto = i.getBooleanExtra("onlyPhoto", false);
        // Must come after projectId is final, because the request keeps that id for every later
        // detail call.
        watermarkDetailJson = new MYHttp.WatermarkDetailJson(projectId);
        isStartActivityForResult = i.getBooleanExtra("isStartActivityForResult", false);
    }

    @Override
    protected void initView() {
        super.initView();
        initHeader("",true, true);


        // The header menu holds flash, camera-switch and settings buttons. Settings is wired but
        // hidden.
        View rightView = appendRightView(R.layout.menu_watermark_capture, null);
        if (rightView != null) {
            rightView.findViewById(R.id.flash_camera_ll).setOnClickListener(this);
            rightView.findViewById(R.id.switch_camera_ll).setOnClickListener(this);
            rightView.findViewById(R.id.setting_ll).setOnClickListener(this);
            rightView.findViewById(R.id.setting_ll).setVisibility(View.GONE);
            ivCameraFlash  = rightView.findViewById(R.id.ivCameraFlash);
        }

        pb = findViewById(R.id.pb);

        watermarkWv = findViewById(R.id.watermark_wv);
        watermarkWv.setOnClickListener(this);
        location_iv = findViewById(R.id.location_iv);
        location_iv.setOnClickListener(this);
        containerFl = findViewById(R.id.container_fl);
        flMark = findViewById(R.id.flMark);
        llXc = findViewById(R.id.llXc);
        // Opens cloud storage through onClick.
        llXc.setOnClickListener(this::onClick);
        isSync    = findViewById(R.id.isSync);
        iv        = findViewById(R.id.iv);
        tvProjectName        = findViewById(R.id.tvProjectName);
        // Shows the current project's name, or the saved watermark project name when there is no
        // current project.
        if (ProjectHelper.getCurProject() != null){
            tvProjectName.setText(ProjectHelper.getCurProject().name);
        }else{
            tvProjectName.setText(SPUtils.getString("watermarkProjectName")+"");
        }
        subTypeRv = findViewById(R.id.sub_type_rv);

        pickImageIv = findViewById(R.id.pick_image_iv);
        findViewById(R.id.pick_image_ll).setOnClickListener(this);

        captureIv = findViewById(R.id.capture_iv);
        captureIv.setOnClickListener(this);
        findViewById(R.id.watermark_db_ll).setOnClickListener(this);
        editTv = findViewById(R.id.edit_tv);
        editIv = findViewById(R.id.edit_iv);
        findViewById(R.id.edit_ll).setOnClickListener(this);
        findViewById(R.id.edit_ll).setVisibility(View.GONE);//屏蔽编辑入口
        photoTv = findViewById(R.id.photo_tv);
        photoIv = findViewById(R.id.photo_iv);
        findViewById(R.id.photo_ll).setOnClickListener(this);

        findViewById(R.id.bottom_ll).setOnClickListener(this);
        findViewById(R.id.header_layout).setOnClickListener(this);

        tvUploadTips = findViewById(R.id.tvUploadTips);
        if (ProjectHelper.getCurProject() != null){
            tvUploadTips.setText("正在同步到："+ProjectHelper.getCurProject().name+"项目");
        } else {
            tvUploadTips.setText("");
        }

        flPb = findViewById(R.id.flPb);
        ivSync = findViewById(R.id.ivSync);
        // Registered before the saved value is applied. The listener fires only when the checked
        // state changes, so a saved true stores the value and sets the open icon. A saved false
        // leaves the layout's icon.
        isSync.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.setBoolean("isSyncClouds",isChecked);
                if (isChecked){
                    ivSync.setImageResource(R.drawable.xt_set_open);
                }else {
                    ivSync.setImageResource(R.drawable.xt_set_close);
                }
            }
        });
        isSync.setChecked(SPUtils.getBooleanOther("isSyncClouds"));


        // Tapping the icon while sync is on asks for confirmation before turning it off. While
        // off, it turns sync on at once and shows a toast.
        ivSync.setOnClickListener(v -> {
            if (isSync.isChecked()){
                shoDialog();
            }else {
                ivSync.setImageResource(R.drawable.xt_set_open);
                isSync.setChecked(true);
                ToastUtil.shortToast("已开启照片同步到相册功能");
            }
        });

        flCaptureBtn = findViewById(R.id.flCaptureBtn);
        initRecordBtn();


        // The ready callback re-runs the current template's script if one is loaded; curWatermark
        // may still be null at this point.
        WatermarkBean.initWatermarkView(this, watermarkWv, () -> {
            if (curWatermark != null) curWatermark.refreshJS();
        });

        // Starts empty; getData fills it.
        subTypeAdapter = new WatermarkSubTypeAdapter(null, 1);
        subTypeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        subTypeRv.setAdapter(subTypeAdapter);
        subTypeAdapter.setOnPickWatermarkTypeListener(this);

        // ratio and topMargin exist only after containerFl is laid out. Anything that runs earlier
        // gets 0 for both.
        ViewUtils.showView(containerFl, () -> {
            ratio = (containerFl.getWidth() * 1F) / (containerFl.getHeight() * 1F);
            if (headerRl != null) {
                topMargin = headerRl.getHeight();
            }
        });
        switchMode(curMode);

        // Location and type loading are both asynchronous. If a fix arrives after a template is
        // loaded, location() reloads that template with the new address.
        getLocation();
        getData();
        refreshIMg();
    }

    /**
     * Builds a 65dp capture button centred in flCaptureBtn with a 60000 ms duration. Every gesture
     * is forwarded to jCameraView if it exists. Short, finished and failed recordings reset the
     * button here. After a photo, takePictureFinish resets it instead.
     */
    private void initRecordBtn() {
        btn_capture = new CaptureButton(this,
                ScreenUtil.dip2px(65));
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        btn_capture.setLayoutParams(layoutParams);
        btn_capture.setButtonFeatures(getCaptureMode());
        btn_capture.setNeedBan(false);
        btn_capture.setDuration(60000);
        flCaptureBtn.addView(btn_capture);
        btn_capture.setCaptureLisenter(new CaptureListener() {
            @Override
            public void takePictures() {
                if(jCameraView!=null) {
                    jCameraView.clickTakePictures();
                }
            }

            @Override
            public void recordShort(long time) {
                if(jCameraView!=null) {
                    jCameraView.recordShort(time);
                }
                btn_capture.resetState();
            }

            @Override
            public void recordStart() {
                if(jCameraView!=null) {
                    jCameraView.recordStart();
                }
            }

            @Override
            public void recordEnd(long time) {
                if(jCameraView!=null) {
                    jCameraView.recordEnd(time);
                }
                btn_capture.resetState();
            }

            @Override
            public void recordZoom(float zoom) {
                if(jCameraView!=null) {
                    jCameraView.recordZoom(zoom);
                }
            }

            @Override
            public void recordError() {
                if(jCameraView!=null) {
                    jCameraView.recordError();
                }
                btn_capture.resetState();
            }
        });
    }

    /**
     * On success, fills the type strip and selects the first type. Unlike syncBottomSubType, it
     * passes true to setPickItem. On failure, shows the server message.
     */
    private void getData() {
        WatermarkHelper.watermarkTypeList(this, (success, msg, beans) -> {
            if (success) {
                subTypeAdapter.inflateData(beans);
                if (beans != null && !beans.isEmpty()) {
                    subTypeAdapter.setPickItem(beans.get(0).watermarkTemplateTypeId, true);
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Shows the first template in the returned list. A null or empty list gives id 0, which clears
     * the watermark.
     */
    @Override
    public void pickWatermarkType(WatermarkTypeBean bean) {
        WatermarkHelper.watermarkList(this, bean.watermarkTemplateTypeId, 1, 1, (success, msg, json) -> {
            if (success) {
                inflateWatermark(false, (json == null || json.rows == null || json.rows.size() <= 0) ? 0 : json.rows.get(0).watermarkTemplateId);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * pos 1 switches to the chosen template; any other pos opens the editor. If the current
     * watermark has been moved, its move status is copied to the new bean first, so the position
     * carries over.
     */
    @Override
    public void pickWatermark(int pos, WatermarkBean bean) {
        if (pos == 1) {
            if(curWatermark!=null && curWatermark.isMove()){
                bean.saveMoveStatus(curWatermark);
            }
            inflateWatermark(true, bean);
            syncBottomSubType(bean.watermarkTemplateTypeId);
        } else {
            editWatermark();
        }
    }

    /**
     * Passes false to setPickItem, unlike the first selection in getData.
     */
    private void syncBottomSubType(long watermarkTemplateTypeId) {
        subTypeAdapter.setPickItem(watermarkTemplateTypeId, false);
    }

    /**
     * Loads a template by id with the latest gps and address. Id 0 clears curWatermark and draws
     * an empty flMark without a request.
     */
    private void inflateWatermark(boolean isLoading, long watermarkTemplateId) {
        watermarkDetailJson.setWatermarkId(watermarkTemplateId, gps, address);
        if (watermarkTemplateId != 0) {
            WatermarkHelper.watermarkDetail(this, watermarkDetailJson, (success, msg, bean) -> {
                if (success) {
                    curWatermark = bean;
                    // Items whose id is one of three certificate keys take the values held in
                    // HandsCertAddActivity's static fields. Other items keep what the server sent.
                    if(curWatermark.watermarkTemplateJson!=null && curWatermark.watermarkTemplateJson.items != null && curWatermark.watermarkTemplateJson.items.size() > 0){
                        for(WatermarkTemplateBean.WatermarkItemsBean bean1 : curWatermark.watermarkTemplateJson.items){
                            if("certificationOccupation".equals(bean1.id)){
                                bean1.value = HandsCertAddActivity.certificationOccupation;
                            }else if("certificationPersonnel".equals(bean1.id)){
                                bean1.value = HandsCertAddActivity.certificationPersonnel;
                            }else if("assessmentPersonnel".equals(bean1.id)){
                                bean1.value = HandsCertAddActivity.assessmentPersonnel;
                            }
                        }
                    }
                    WatermarkBean.inflateNativeWatermark(flMark, curWatermark, containerFl, this);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        } else {
            curWatermark = null;
            WatermarkBean.inflateNativeWatermark(flMark, null, containerFl, this);
        }
    }

    /**
     * Same loading path as the id version, but keeps the caller's markCode on the new detail and
     * skips the certificate fill.
     */
    private void inflateWatermark(boolean isLoading, WatermarkBean bean) {
        watermarkDetailJson.setWatermarkId(bean.watermarkTemplateId, gps, address);
        if (bean.watermarkTemplateId != 0) {
            WatermarkHelper.watermarkDetail(this, watermarkDetailJson, (success, msg, bean1) -> {
                if (success) {
                    curWatermark = bean1;
                    curWatermark.markCode = bean.markCode;
                    WatermarkBean.inflateNativeWatermark(flMark, curWatermark, containerFl, this);
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        } else {
            curWatermark = null;
            WatermarkBean.inflateNativeWatermark(flMark, null, containerFl, this);
        }
    }

    /**
     * Returns 0 when no watermark is loaded; this is what the picker dialog gets as its current
     * selection.
     */
    private long getCurWatermarkTypeId() {
        return curWatermark == null ? 0 : curWatermark.watermarkTemplateTypeId;
    }

    private long getCurWatermarkId() {
        return curWatermark == null ? 0 : curWatermark.watermarkTemplateId;
    }

    /**
     * A click on the draggable watermark opens the editor only when one is loaded.
     */
    @Override
    public void performClick() {
        if (curWatermark != null) editWatermark();
    }

    /**
     * Needs a non-null curWatermark, since its markCode is read.
     */
    private void editWatermark() {
        WatermarkEditActivity.start(this, watermarkDetailJson, curWatermark.markCode);
    }

    /**
     * Updates only the tab selection and indicator visibility; the camera itself is not changed.
     */
    private void switchMode(int mode) {
        curMode = mode;

        editTv.setSelected(curMode == MODE_EDIT);
        editIv.setVisibility(curMode == MODE_EDIT ? View.VISIBLE : View.INVISIBLE);
        photoTv.setSelected(curMode == MODE_CAPTURE);
        photoIv.setVisibility(curMode == MODE_CAPTURE ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Set in initView from the header menu; setFlashRes updates it.
     */
    ImageView ivCameraFlash;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pick_image_ll:
                // Passes the current template, request and ratio so the gallery screen can apply
                // the same watermark.
                MyPhotoActivity.start(this, projectId, curWatermark, watermarkDetailJson, ratio);
                break;
            case R.id.capture_iv:
                // Confirms the current preview and hides this confirm button.
                jCameraView.clickPreviewConfirm();
                captureIv.setVisibility(View.GONE);
                break;
            case R.id.flash_camera_ll:
                jCameraView.setFlashRes(ivCameraFlash);
                break;
            case R.id.switch_camera_ll:
                jCameraView.clickSwitchCamera();
                break;
            case R.id.watermark_db_ll:
                // The dialog list starts with an "all" entry that has only a name set, followed by
                // every loaded type. The position callback applies the same offset to the web view
                // and the native view so they stay aligned.
                List<WatermarkTypeBean> data = new ArrayList<>();
                WatermarkTypeBean bean = new WatermarkTypeBean();
                bean.name = "全部";
                data.add(bean);
                for (WatermarkTypeBean type : subTypeAdapter.getData()) {
                    data.add(type);
                }
                DialogUtils.showBottomWatermarkDB(this, data, getCurWatermarkTypeId(), getCurWatermarkId(), this, watermark_location -> {

                    WatermarkBean.adjustWatermark(watermarkWv, curWatermark, ConstantsColor.dp_182, watermark_location);
                    WatermarkBean.adjustWatermark(flMark, curWatermark, ConstantsColor.dp_182, watermark_location);
                });
                break;
            case R.id.location_iv:
                // Starts a new location request and reloads the template right away. When the fix
                // arrives, location() reloads it again with the new address.
                getLocation();
                if (curWatermark != null) inflateWatermark(false, curWatermark.watermarkTemplateId);
                break;
            case R.id.llXc:
                CloudStorageActivity.start(this, projectId);
                break;
        }
    }

    /**
     * Opens only the first returned path, and only if it is non-empty, in the photo editor marked
     * as picked.
     */
    @Override
    public void onPickFile(boolean success, List<String> paths, List<String> succPaths) {
        if(success && paths.size()>0 && !TextUtils.isEmpty(paths.get(0))){
            editPhoto(paths.get(0),true);
        }
    }

    private void capture() {
        jCameraView.clickTakePictures();
    }

    /**
     * The base class finishes first. The captured bitmap is then processed and the capture button
     * made ready again.
     */
    @Override
    public void takePictureFinish() {
        super.takePictureFinish();
        onPhotoBitmap(jCameraView.getCaptureBitmap());
        btn_capture.resetState();
    }

    /** 视频结束*/
    @Override
    protected void onVideo(String path) {
        // In for-result mode the raw video path is returned and nothing is burned in or uploaded.
        // Otherwise the watermark view is saved as a PNG and overlaid by ffmpeg.
        super.onVideo(path);
        if(isStartActivityForResult){
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(200, intent);
            finish();
            return;
        }
        ImageLoadUtils.loadCornersImage(this, path, pickImageIv, 5);
        ImageUtils.saveBitmapPath("/storage/emulated/0/工地通/媒体/mark.png",ImageUtils.getViewBp(flMark),false);
        // Size is converted to dp for ffmpeg's scale. x is the left margin and y is the bottom
        // margin, both in pixels.
        int  width     = ScreenUtil.px2dip(flMark.getWidth());
        int  height     = ScreenUtil.px2dip(flMark.getHeight());
        ViewGroup.MarginLayoutParams lp  = (ViewGroup.MarginLayoutParams) flMark.getLayoutParams();
        int  x     =  lp.leftMargin;
        int  y     =  lp.bottomMargin;
        // Used to turn the bottom margin into a top offset. Example: container 1600, bottom margin
        // 100, mark 300 gives 1600-100-300 = 1200 px, which is then converted like the size.
        int containerFlHeight = containerFl.getHeight();
        // 用 ffmpeg 把水印图叠加到视频上
        String commandStr = "ffmpeg -y -i "+path+" -i /storage/emulated/0/工地通/媒体/mark.png -filter_complex [1:v]scale="+width+":"+height+"[img];[0:v][img]overlay="+ScreenUtil.px2dip(x)+":"+ScreenUtil.px2dip(containerFlHeight-y-flMark.getHeight())+" /storage/emulated/0/工地通/媒体/mark.mp4";

        // Each space-separated token becomes one ffmpeg argument, so no part of the command, paths
        // included, may contain a space.
        String[] command = commandStr.split(" ");
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(command)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // Sync is checked when ffmpeg finishes, not when recording ended. Both the
                        // raw and the overlaid video are sent.
                        if(isSync.isChecked()){
                            uploadPhoto(path,"/storage/emulated/0/工地通/媒体/mark.mp4");

                        }
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        Log.e("MyRxFFmpegSubscriber"+System.currentTimeMillis(),progress+ "==onProgress==" + progressTime);
                    }

                    @Override
                    public void onError(String message) {
                        // ffmpeg failures only show a toast; nothing is uploaded.
                        ToastUtil.shortToast(message);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * A null bitmap is ignored. The crop uses ratio and topMargin, is shown in the overlay image
     * view, and is written under a new timestamp name while a progress dialog blocks input.
     */
    protected void onPhotoBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap cropBitmap = ImageUtils.cropWatermark(bitmap, ratio, topMargin);
            iv.setImageBitmap(cropBitmap);
            DialogUtils.showMYDialog(context, "...", false);
            watermarkFileName = "photo_" + System.currentTimeMillis()+".jpg";
            ImageUtils.saveBitmap2Path2(context, Constants.TRENDS_FULL_DIR + watermarkFileName, cropBitmap, path -> {
                DialogUtils.dismissMYDialog();
                savePhoto(path);
            });
        }
    }

    /**
     * 无权限不获取本地路径
     */
    private void savePhoto(String path) {
        // Everything runs inside the storage-permission callback. The crop is shown and the
        // location icon hidden before the snapshot, so the capture of containerFl holds the photo
        // under the watermark without the icon. Both are restored once the bitmap is ready.
        PermissionUtils.checkStorage(this, (success, permissions, doNotAskAgains) -> {
            iv.setVisibility(View.VISIBLE);
            location_iv.setVisibility(View.INVISIBLE);
            saveImage(basebitmap->{
                iv.setVisibility(View.GONE);
                location_iv.setVisibility(View.VISIBLE);
                // Saves the overlaid bitmap with the same base name and the .png postfix, then
                // refreshes the gallery thumbnail before returning or uploading.
                ImageUtils.saveWatermarkPhoto(WatermarkActivity.this,basebitmap,WATERMARK_DIR,
                        watermarkFileName,WATERMARK_POSTFIX, result -> {
                            refreshIMg();
                            if(isStartActivityForResult){
                                Intent intent = new Intent();
                                intent.putExtra("path", result);
                                setResult(200, intent);
                                finish();
                                return;
                            }

                            if (isSync.isChecked()){
                                // Sends the cropped original and the overlaid image as a pair.
                                uploadPhoto(path ,result);
                            }


                        });
            });
        });
    }


    /**
     * @Title: saveImage
     * @Description: 在子线程截取水印区域视图为图片
     */
    private void saveImage(ImageLoadUtils.BitmapCallback callback) {
        // Draws containerFl on a new thread and posts the bitmap back through baseHandler. An
        // exception is only printed, and the callback is then not called.
        new Thread(() -> {
            try {
                Bitmap tmpViewbp = ImageUtils.getViewBp(containerFl);
                if (callback != null) {
                    baseHandler.post(() -> callback.onResult(tmpViewbp));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * "srcFile" is always sent; "compositeFile" only when path is non-null. On a successful
     * response with data, the uploaded path goes to addClouds, and the local path tells it whether
     * this was a video.
     */
    private void uploadPhoto(String srcPath, String path) {
        List<YFile> yFiles = new ArrayList<>();
        YFile yFile1 = new YFile("srcFile", srcPath);
        yFiles.add(yFile1);
        if (path != null){
            YFile yFile2 = new YFile("compositeFile", path);
            yFiles.add(yFile2);
        }
        updatePbChange();
        MYHttp.uplaodWatermarkPhoto(this, yFiles, curWatermark, new FileUploadCallBack<BaseBean2<UploadBean>>() {
            @Override
            public void onResultOk(BaseBean2<UploadBean> arg1) {
                super.onResultOk(arg1);
                if (arg1.data != null) {
                    List<String> list = new ArrayList<>();
                    list.add(arg1.data.path);
                    addClouds(list,path);
                }
            }

            @Override
            public void onResultError(BaseBean2<UploadBean> arg1) {
                super.onResultError(arg1);
                ToastUtil.shortToast(arg1.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                ToastUtil.shortToast("图片上传失败，请稍后重试");
            }
        });
    }

    /**
     * Progress runs in steps of 10 every 50 ms. At 110 it stops, clears every queued callback on
     * the shared handler and hides the bar, so it lasts about half a second whatever the upload
     * does.
     */
    private void updatePbChange() {
        flPb.setVisibility(View.VISIBLE);
        Runnable runnable = new Runnable() {
            int progress = 0;

            @Override
            public void run() {
                progress += 10;
                if (progress <= 100) {
                    pb.setProgress(progress);
                    handler.postDelayed(this, 50);
                } else {
                    if (handler != null)
                        handler.removeCallbacksAndMessages(null);
                    flPb.setVisibility(View.GONE);
                }
            }
        };
        handler.postDelayed(runnable, 50);
    }
    /** 添加云存*/
    private void addClouds(List<String> filePaths,String path) {
        boolean isChecked = isSync.isChecked();
        WatermarkHelper.cloudsFileAdd(this, HttpMap.getMap(map -> {
            if(isChecked){
                if(curWatermark!=null){
                    map.put("folderId", curWatermark.folderId);
                }
            }else{
                map.put("folderId", 1);
            }
            map.put("relationId", projectId);
            map.put("relationType", isChecked ? 1 : 0);
            map.put("projectId", projectId);
            map.put("attachmentList", filePaths);
            map.put("realShooting", true);
            map.put("photoLocation", address);
            map.put("isVideo", path.endsWith("mp4"));
        }), (success, msg, bean) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                // On success the camera preview is cancelled so the next shot can start.
                jCameraView.clickPreviewCancel();
                ToastUtil.shortToast("同步成功");
            }
        });
    }

    private void editPhoto(String path, boolean isPick) {
        // Hands the editor the same template, request and ratio the camera uses.
        PhotoEditActivity.start(this, onlyPhoto, curWatermark, watermarkDetailJson, ratio, path, isPick);
    }

    /**
     * Gives up with a toast when location services are off. It binds only when not already bound,
     * so repeated taps do not stack connections.
     */
    public void getLocation() {
        PermissionUtils.checkLocation(this, (success, permissions, doNotAskAgains) -> {
            if (PermissionUtils.isLocationEnable(this) == false) {
                ToastUtil.shortToast("请先开启手机定位");
                return;
            }
            LocationUtils.updatePrivacyShow(this, null);
            if(locationConn == null){
                locationConn = LocationService.bind(this, this);
            }
        });
    }

    @Override
    public void location(AMapLocation location) {
        // Example: latitude 31.2 and longitude 121.4 give "31.2,121.4".
        gps = location.getLatitude() + "," + location.getLongitude();
        address = LocationUtils.parseUploadAddress(location);
        MYLog.i(mTag, "onGPS(WatermarkActivity.java:116)   " + gps + " - " + address);
        if(watermarkDetailJson != null) watermarkDetailJson.refreshLocation(gps, address);
        if(curWatermark!=null){
            curWatermark.refreshLocation(gps,address,true);
        }
        // Unbinds after one fix, so each getLocation call produces a single update.
        unbindLocation();
        if (curWatermark != null) inflateWatermark(false, curWatermark.watermarkTemplateId);
    }

    /**
     * Geofence callbacks are not used by this screen.
     */
    @Override
    public void activateAction(int i, String tag, String gps, GeoFence geoFence, String msg) {

    }

    @Override
    public void createFinished(boolean b, List<GeoFence> list, int i) {

    }

    /**
     * Safe to call twice, because the connection is cleared after the first unbind.
     */
    private void unbindLocation() {
        if (locationConn != null) {
            LocationService.unbind(this, locationConn, true);
            locationConn = null;
        }
    }


    /**
     * 刷新相册
     */
    public void refreshIMg() {
        // Inside the storage-permission callback, shows the newest existing image as the gallery
        // thumbnail, then cancels the camera preview.
        PermissionUtils.checkStorage(this, (success, permissions, doNotAskAgains) -> {
            List<String> allImagePaths = getAllImagePaths(this);
            if (allImagePaths != null && allImagePaths.size() > 0) {
                String path = allImagePaths.get(0);
                ImageLoadUtils.loadCornersImage(this, path, pickImageIv, 5);
            }
            jCameraView.clickPreviewCancel();
        });
    }

    /**
     * 获取相册中最新一张存在的图片路径
     */
    public List<String> getAllImagePaths(Context c) {
        List<String> list = new ArrayList<>();
        ContentResolver mContentResolver = c.getContentResolver();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        String conditions = MediaStore.Images.Media.DATE_ADDED + " < ?";
        Calendar calendar = Calendar.getInstance();
        long theLastDay = calendar.getTimeInMillis() / 1000;
        String[] arg = {String.valueOf(theLastDay)};
        String   order = MediaStore.Images.Media.DATE_ADDED + " DESC";
        Cursor mCursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, conditions, arg, order);
        if (mCursor != null) {
            try {
                int pathIndex = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (mCursor.moveToNext()) {
                    String path = mCursor.getString(pathIndex);
                    File   file = new File(path);
                    if (!file.exists()) continue;
                    list.add(path);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mCursor.close();
            }
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the location binding and any queued progress steps.
        unbindLocation();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.code) {
            case EventMessage.WATERMARK_SAVE_CHANGE:
                if(onlyPhoto) finish();
                break;
            case EventMessage.WATERMARK_CHANGE_CHANGE:
                // Needs curWatermark non-null. The new id is set on it and it is reloaded, keeping
                // its markCode.
                if (message.data instanceof Long) {
                    long watermarkId = (long) message.data;
                    curWatermark.watermarkTemplateId = watermarkId;
                    inflateWatermark(true, curWatermark);
                }
                break;
        }
    }
    /**
     * Dismissing with close keeps sync on. Confirming turns it off, which also stores false
     * through the checkbox listener.
     */
    public void shoDialog() {
        ToastUtil.isShow = false;
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_sync_close);
            window.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });
            window.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    isSync.setChecked(false);
                    ivSync.setImageResource(R.drawable.xt_set_close);

                }
            });
        }
    }
}
