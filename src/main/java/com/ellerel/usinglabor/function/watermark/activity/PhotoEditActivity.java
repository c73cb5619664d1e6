/*
 * Shows a photo with a watermark over it, lets the user pick or edit that watermark, and then
 * saves, uploads or shares a bitmap captured from the framed container. The start method packs the
 * extras, initIntent unpacks them and init builds the view and fetches the watermark type list.
 * Picking a watermark, or getting a WATERMARK_CHANGE_CHANGE event, loads its detail and passes it
 * to showWatermark, which sets curWatermark. Saving runs in this order: storage permission,
 * background capture, file write, then either handing back the path or uploading it and adding it
 * to the cloud. Each path ends in onPhotoFinish, which posts an event and finishes.
 */
package com.ellerel.usinglabor.function.watermark.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjt2325.cameralibrary.util.FileUtil;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTypeBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.X5WebView;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.image.ImageUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.live.floating.TouchHelper;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;
import com.ellerel.usinglabor.function.watermark.adapter.WatermarkDBAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片编辑
 */
public class PhotoEditActivity extends BaseActivity implements View.OnClickListener, WatermarkDBAdapter.OnPickWatermarkListener, TouchHelper.PerformClickkListener {

    /**
     * Mode constants for refreshUI, which shows or hides the address, edit and operate panels for
     * each mode.
     */
    public static final int UI_MODE_DEFAULT = 1;
    public static final int UI_MODE_EDIT_WORK = 2;//输入文字
    public static final int UI_MODE_EDIT_MARK = 3;//涂鸦
    public static final int UI_MODE_SAVE = 10;//生成最终照片

    public static final String WATERMARK_POSTFIX = ".png";
    public static final String WATERMARK_DIR = Constants.TRENDS_FULL_DIR;

    /**
     * Brush colours; they are filled in by initView, and the paint buttons pass them to setPaint.
     */
    public int painRed, painBlack, painWhite, painBlue, painGreen, painOrange;
    public int mode = UI_MODE_DEFAULT;

    /**
     * When true, the saved file path goes back to the caller through the event bus, and nothing is
     * uploaded.
     */
    private boolean onlyPhoto;//仅返回照片路径，不上传云盘
    /**
     * The watermark now shown over the photo. showWatermark replaces it, and save, upload,
     * cloud-folder and edit steps all read it, so it may be null.
     */
    private WatermarkBean curWatermark;
    private MYHttp.WatermarkDetailJson watermarkRequestJson;
    private String watermarkFileName;

    /**
     * Width divided by height for the photo frame; 0 or less leaves the frame size as laid out.
     */
    private float ratio;
    private String photoPath;
    /**
     * When false, photoPath is treated as a temporary file and is deleted in finish.
     */
    private boolean isLoacl;
    @BindView(R.id.container_fl)
    FrameLayout containerFl;
    @BindView(R.id.photo_iv)
    ImageView photoIv;
    @BindView(R.id.container_outer_fl)
    FrameLayout containerOuterFl;
    @BindView(R.id.uoload_clouds_iv)
    ImageView uoloadCloudsIv;
    @BindView(R.id.uoload_address_tv)
    TextView uoloadAddressTv;
    @BindView(R.id.uoload_address_ll)
    LinearLayout uoloadAddressLl;
    @BindView(R.id.edit_ll)
    LinearLayout editLl;
    @BindView(R.id.add_watermark_ll)
    LinearLayout addWatermarkLl;
    @BindView(R.id.operate_word_ll)
    LinearLayout operateWordLl;
    @BindView(R.id.operate_mark1_ll)
    LinearLayout operateMark1Ll;
    @BindView(R.id.operate_mark2_ll)
    LinearLayout operateMark2Ll;
    @BindView(R.id.operate_ll)
    LinearLayout operateLl;
    @BindView(R.id.watermark_wv)
    X5WebView watermarkWv;
    @BindView(R.id.flMark)
    FrameLayout flMark;
    @BindView(R.id.word_et)
    MYEditText wordEt;

    /**
     * Does nothing when photoPath is empty, so no screen opens without a photo. Both watermark
     * objects are sent as JSON strings and parsed back in initIntent.
     */
    public static void start(Context context, boolean onlyPhoto, WatermarkBean watermark, MYHttp.WatermarkDetailJson watermarkRequestJson,
                             float ratio, String photoPath,boolean isLoacl) {
        if (!TextUtils.isEmpty(photoPath)) {
            Intent intent = new Intent(context, PhotoEditActivity.class);
            intent.putExtra("onlyPhoto", onlyPhoto);
            intent.putExtra("watermark", GsonUtils.toJson(watermark, true, false));
            intent.putExtra("watermarkRequestJson", GsonUtils.toJson(watermarkRequestJson));
            intent.putExtra("ratio", ratio);
            intent.putExtra("photoPath", photoPath);
            intent.putExtra("isLoacl", isLoacl);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        onlyPhoto = intent.getBooleanExtra("onlyPhoto", false);
        // These may parse to null if the caller passed null; the watermark fields are null-checked
        // elsewhere, but the inflate methods call watermarkRequestJson directly.
        curWatermark = GsonUtils.toBean(intent.getStringExtra("watermark"), WatermarkBean.class);
        watermarkRequestJson = GsonUtils.toBean(intent.getStringExtra("watermarkRequestJson"), MYHttp.WatermarkDetailJson.class);
        ratio = intent.getFloatExtra("ratio", 0);
        photoPath = intent.getStringExtra("photoPath");
        // The output file name is fixed once for each screen instance, so saving again from the
        // same screen reuses the same name.
        watermarkFileName = "photo_" + StringUtils.getTimeStamp(1);
        // Defaults to true, so a missing extra means the source file is kept.
        isLoacl = intent.getBooleanExtra("isLoacl",true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_edit;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("我的照片", true, true);
        initView();
        // Starts the type-list request now, so the list is ready before the add-watermark dialog
        // is opened.
        getTypeList();
    }

    @Override
    public void onClick(View v) {

    }

    private void initView() {
        painWhite = 0xffffffff;
        painRed = ContextCompat.getColor(context, R.color.red_color_61);
        painBlack = 0xff000000;
        painBlue = ContextCompat.getColor(context, R.color.bule_color_77);
        painGreen = ContextCompat.getColor(context, R.color.green_color_10);
        painOrange = ContextCompat.getColor(context, R.color.orange_color_1);

        // When the WebView is ready, it re-runs the current watermark's script, if there is a
        // watermark.
        WatermarkBean.initWatermarkView(this, watermarkWv, () -> {
            if (curWatermark != null) {
                curWatermark.refreshJS();
            }
        });

        ImageLoadUtils.loadFile(this, photoPath, photoIv);
        // Shows the watermark passed in from the caller right away, with no detail request.
        showWatermark(curWatermark);

        // 设置比例
        if (ratio > 0) {
            ViewUtils.showView(containerFl, () -> {
                int containerWidth = containerOuterFl.getWidth();
                int containerHeight = containerOuterFl.getHeight();
                // Fits the frame inside the outer container at the given ratio. With an outer size
                // of 1080x1920 (0.5625) and a ratio of 0.75, the frame is 1080 wide by 1080/0.75 =
                // 1440 tall. With a ratio of 0.5, 0.5 < 0.5625, so it is 1920*0.5 = 960 wide by
                // 1920 tall.
                if (ratio >= (float) containerWidth * 1f / containerHeight) {
                    ViewUtils.setViewSzie(containerFl, containerWidth, (int) ((float) containerWidth * 1f / ratio));
                } else {
                    ViewUtils.setViewSzie(containerFl, (int) ((float) containerHeight * 1f * ratio), containerHeight);
                }
            });
        }
        // Cloud upload starts selected; addClouds reads this state to choose the folder and the
        // relation type.
        uoloadCloudsIv.setSelected(true);
        // Limits the text input to 100 characters.
        ViewUtils.setInputLength(wordEt, 100);
    }

    private void refreshUI(int mode) {
        // Only UI_MODE_DEFAULT shows the address and edit bars; the shared operate bar shows for
        // both edit modes.
        uoloadAddressLl.setVisibility(mode == UI_MODE_DEFAULT ? View.VISIBLE : View.GONE);
        editLl.setVisibility(mode == UI_MODE_DEFAULT ? View.VISIBLE : View.GONE);

        operateMark1Ll.setVisibility(mode == UI_MODE_EDIT_MARK ? View.VISIBLE : View.GONE);
        operateMark2Ll.setVisibility(mode == UI_MODE_EDIT_MARK ? View.VISIBLE : View.GONE);
        operateWordLl.setVisibility(mode == UI_MODE_EDIT_WORK ? View.VISIBLE : View.GONE);
        operateLl.setVisibility(mode == UI_MODE_EDIT_WORK || mode == UI_MODE_EDIT_MARK ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns 0 when there is no watermark, and the dialog receives that 0 in place of an id.
     */
    private long getCurWatermarkTypeId() {
        return curWatermark != null ? curWatermark.watermarkTemplateTypeId : 0;
    }

    private long getCurWatermarkId() {
        return curWatermark != null ? curWatermark.watermarkTemplateId : 0;
    }

    // 水印类型列表
    private List<WatermarkTypeBean> typeList;

    /**
     * On success, removes only the first type whose id is 1 and keeps the rest as typeList; on
     * failure, shows the server message and typeList stays as it was.
     */
    private void getTypeList() {
        WatermarkHelper.watermarkTypeList(this, (success, result, list) -> {
            if (success) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).watermarkTemplateTypeId == 1) {
                        // The break stops the loop after the removal, so the shifted indexes are
                        // never walked.
                        list.remove(i);
                        break;
                    }
                }
                typeList = list;
            } else {
                ToastUtil.shortToast(result);
            }

        });
    }

    @Override
    public void pickWatermark(int pickType, WatermarkBean watermark) {
        // pickType 1 applies the chosen watermark; any other value opens the editor with the
        // request JSON.
        if (pickType == 1) {
            // 使用水印
            if (curWatermark != null && curWatermark.isMove()) {
                // When the current watermark reports isMove, that state is handed to the new
                // watermark before it renders, so a moved watermark keeps its place after the
                // swap.
                watermark.saveMoveStatus(curWatermark);
            }
            inflateWatermark(watermark);
        } else {
            // 编辑水印
            WatermarkEditActivity.start(this, watermarkRequestJson);
        }
    }

    // 渲染水印
    private void inflateWatermark(long watermarkId) {
        // Stores the id in the shared request JSON first, because watermarkDetail reads the id
        // from it; this needs watermarkRequestJson to be non-null.
        watermarkRequestJson.setWatermarkId(watermarkId);
        // An id of 0 means no watermark, so the overlay is cleared and no request is made.
        if (watermarkId != 0) {
            // 根据水印id渲染出水印
            WatermarkHelper.watermarkDetail(this, watermarkRequestJson, (success, result, detail) -> {
                if (success) {
                    // Copies the markCode of the watermark being replaced onto the fetched detail,
                    // so the editor keeps working on the same code.
                    if (curWatermark != null) {
                        // 要保持相同的一份水印代码
                        detail.markCode = curWatermark.markCode;
                    }
                    showWatermark(detail);
                } else {
                    ToastUtil.shortToast(result);
                }

            });
        } else {
            showWatermark(null);
        }
    }

    /**
     * Works like the id version, but the markCode comes from the picked watermark and not from the
     * current one.
     */
    private void inflateWatermark(WatermarkBean watermark) {
        watermarkRequestJson.setWatermarkId(watermark.watermarkTemplateId);
        if (watermark.watermarkTemplateId != 0) {
            // 根据水印id渲染出水印
            WatermarkHelper.watermarkDetail(this, watermarkRequestJson, (success, result, detail) -> {
                if (success) {
                    // 要保持相同的一份水印代码
                    detail.markCode = watermark.markCode;
                    showWatermark(detail);
                } else {
                    ToastUtil.shortToast(result);
                }

            });
        } else {
            showWatermark(null);
        }
    }

    /**
     * The one place curWatermark changes after startup. It then rebuilds the native overlay in
     * flMark against containerFl, with this screen as the tap listener.
     */
    private void showWatermark(WatermarkBean watermark) {
        this.curWatermark = watermark;
        WatermarkBean.inflateNativeWatermark(flMark, watermark, containerFl, this);
    }


    @Override
    public void performClick() {
        if (curWatermark != null) {
            editWatermark();
        }
    }

    /**
     * 编辑水印信息
     */
    private void editWatermark() {
        WatermarkEditActivity.start(this, watermarkRequestJson, curWatermark.markCode);
    }


    @OnClick({2131300618, 2131296430, 2131299553, 2131299647, 2131298921, 2131298920, 2131298916, 2131298917,
            2131298918, 2131298919, 2131296956, 2131300595, 2131299381, 2131297131, 2131297135})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_watermark_ll:
                // typeList may still be null if the type request has not come back. The callback
                // changes the watermark in the WebView from curWatermark and the chosen watermark.
                DialogUtils.showBottomWatermarkDB(PhotoEditActivity.this, typeList,
                        getCurWatermarkTypeId(), getCurWatermarkId(), PhotoEditActivity.this,
                        watermark -> WatermarkBean.adjustWatermark(watermarkWv, curWatermark, ConstantsColor.dp_192, watermark));
                break;
            case R.id.save_ll:
                savePhoto();
                break;
            case R.id.share_ll:
                sharePhoto();
                break;
            case R.id.uoload_clouds_iv:
                // Flips the cloud-upload choice that addClouds later reads.
                uoloadCloudsIv.setSelected(!uoloadCloudsIv.isSelected());
                break;
            case R.id.paint_white_v:
                setPaint(painWhite);
                break;
            case R.id.paint_red_v:
                setPaint(painRed);
                break;
            case R.id.paint_black_v:
                setPaint(painBlack);
                break;
            case R.id.paint_blue_v:
                setPaint(painBlue);
                break;
            case R.id.paint_green_v:
                setPaint(painGreen);
                break;
            case R.id.paint_orange_v:
                setPaint(painOrange);
                break;
            default:
                break;
        }
    }


    /**
     * Needs storage permission, then captures the frame, writes it under WATERMARK_DIR as
     * watermarkFileName plus .png, and branches on onlyPhoto. The callback runs without checking
     * granted.
     */
    private void savePhoto() {
        PermissionUtils.checkStorage(this, (granted, grantedList, deniedList) -> {
            saveImage(bitmap -> {
                // 保存水印文件
                ImageUtils.saveWatermarkPhoto(PhotoEditActivity.this, bitmap, WATERMARK_DIR, watermarkFileName, WATERMARK_POSTFIX, filePath -> {
                    if (onlyPhoto) {
                        // 上个界面提交该文件
                        onPhotoFinish(filePath);
                    } else {
                        uploadPhoto(photoPath, filePath);
                    }
                });

            });
        });
    }

    /**
     * The original photo is always sent as srcFile; compositeFile is added only when a saved path
     * exists. A successful result with null data ends the flow silently, with no cloud step and no
     * finish.
     */
    private void uploadPhoto(String srcPath, final String finalFilePath) {
        List<YFile> fileList = new ArrayList<>();
        fileList.add(new YFile("srcFile", srcPath));
        if (finalFilePath != null) {
            fileList.add(new YFile("compositeFile", finalFilePath));
        }
        MYHttp.uplaodWatermarkPhoto(this, fileList, curWatermark,
                new FileUploadCallBack<BaseBean2<UploadBean>>() {
                    @Override
                    public void onResultOk(BaseBean2<UploadBean> result) {
                        super.onResultOk(result);
                        if (result.data != null) {
                            List<String> attachmentList = new ArrayList<>();
                            attachmentList.add(result.data.path);
                            // 添加到云盘
                            addClouds(attachmentList, finalFilePath);
                        }
                    }

                    @Override
                    public void onResultError(BaseBean2<UploadBean> result) {
                        super.onResultError(result);
                        ToastUtil.shortToast(result.msg);
                    }

                    @Override
                    public void onNull() {
                        super.onNull();
                        ToastUtil.shortToast("图片上传失败，请稍后重试");
                    }

                }
        );
    }

    /**
     * The selection is read once here. When selected, the file goes to the watermark's folderId,
     * or to no folderId if there is no watermark, with relationType 1. When not selected, it goes
     * to folder 1 with relationType 0.
     */
    private void addClouds(List<String> attachmentList, String filePath) {
        boolean isUploadCD = uoloadCloudsIv.isSelected();
        // 添加到云盘
        WatermarkHelper.cloudsFileAdd(this, HttpMap.getMap(map -> {
            if (isUploadCD) {
                if (curWatermark != null) {
                    map.put("folderId", curWatermark.folderId);
                }
            } else {
                map.put("folderId", 1);
            }
            // The project fields are sent only when request JSON was given, and the project id is
            // used for both relationId and projectId.
            if (watermarkRequestJson != null) {
                // 项目id
                map.put("relationId", watermarkRequestJson.getProjectId());
                // 是否是项目的(1是,0否)
                map.put("relationType", isUploadCD ? 1 : 0);
                // 项目id
                map.put("projectId", watermarkRequestJson.getProjectId());
            }
            map.put("attachmentList", attachmentList);
        }), (success, result, data) -> {
            // The server message is always shown; the screen closes only on success.
            ToastUtil.shortToast(result);
            if (success) {
                onPhotoFinish(filePath);
            }
        });
    }

    /**
     * Posts the saved composite path for the caller before closing; the path is null if the upload
     * ran without a composite file.
     */
    private void onPhotoFinish(String filePath) {
        EventBusUtils.post(new EventMessage<>(EventMessage.WATERMARK_SAVE_CHANGE, filePath));
        finish();
    }

    @Override
    public void finish() {
        // Deletes the source only after every save step has read it, because uploadPhoto sends
        // photoPath before onPhotoFinish calls finish. Pressing back with isLoacl false also
        // deletes it.
        if (!isLoacl) {
            FileUtil.deleteFile(photoPath);
        }
        super.finish();
    }

    private void setPaint(int color) {

    }

    /**
     * 分享
     */
    private void sharePhoto() {
        // Shares the captured frame bitmap straight to WeChat; nothing is written to disk first.
        saveImage(bitmap -> {
            AppShareBean bean = new AppShareBean();
            bean.type = AppShareBean.TYPE_IMAGE;
            bean.bitmap = bitmap;
            ShareDialogActivity.shareWechat(PhotoEditActivity.this, bean, true, null);
        });
    }

    /**
     * Captures containerFl, including the photo and the overlay, on a new thread and delivers the
     * bitmap through baseHandler. If the capture throws, the error is only printed and the
     * callback is never called, so the save or share stops without a message.
     */
    private void saveImage(ImageLoadUtils.BitmapCallback callback) {
        new Thread(() -> {
            try {
                Bitmap viewBp = ImageUtils.getViewBp(containerFl);
                if (callback != null) {
                    baseHandler.post(() -> callback.onResult(viewBp));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Only a Long payload on WATERMARK_CHANGE_CHANGE counts, and it is treated as a watermark
        // id; 0 clears the overlay, and any other id keeps the current markCode.
        if (message.code == EventMessage.WATERMARK_CHANGE_CHANGE && message.data instanceof Long) {
            // 选择水印返回
            inflateWatermark((Long) message.data);
        }
    }
}
