/*
 * Shows the images MediaStore lists as added today in a ViewPager2, newest first, and lets the
 * user delete, share, send to a punch list, or overlay a watermark and save the composite. start
 * checks storage permission and passes the watermark, detail JSON, ratio and projectId as extras,
 * which initIntent reads back. init sets up the header and its right button, loads the pages, then
 * fetches watermark types; inflateWatermark fetches a template's detail, draws it into flMark and
 * relabels the right button "保存" so the next tap saves. The actions share path, the file on the
 * current page, and the imageUrls list that refreshImg rebuilds.
 */
package com.ellerel.usinglabor.function.watermark.activity.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.DateTimeUtils;
import com.bumptech.glide.Glide;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTypeBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.ScreenUtil;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.image.ImageUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.clouds.punch.PunchListAddActivity;
import com.ellerel.usinglabor.function.live.floating.TouchHelper;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;
import com.ellerel.usinglabor.function.watermark.activity.WatermarkEditActivity;
import com.ellerel.usinglabor.function.watermark.adapter.WatermarkDBAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * performClick opens the watermark editor, and pickWatermark receives swap or edit choices from
 * the bottom watermark picker.
 */
public class MyPhotoActivity extends BaseActivity implements TouchHelper.PerformClickkListener, WatermarkDBAdapter.OnPickWatermarkListener {
    private ViewPager2 viewPager;
    @BindView(R.id.containerFl)
    FrameLayout containerFl;
    @BindView(R.id.flMark)
    FrameLayout flMark;
    @BindView(R.id.ivTanHao)
    ImageView ivTanHao;
    @BindView(R.id.ivOrigin)
    ImageView ivOrigin;
    // 水印目录
    public static final String WATERMARK_DIR = Constants.TRENDS_FULL_DIR;
    @BindView(R.id.llTips)
    LinearLayout llTips;
    String title = "";
    /**
     * File path of the current page; the delete, share, punch-list and edit actions act on it, and
     * it is "" when nothing was found today.
     */
    String path = "";
    //存放图片路径
    List<String> imageUrls = new ArrayList<>();
    /**
     * Replaced on every refreshImg call with a new ImageAdapter over imageUrls.
     */
    ImageAdapter adapter;
    private List<WatermarkTypeBean> watermarkTypeBeans = new ArrayList<>();
    private WatermarkBean curWatermark; // 当前使用的水印
    private long curWatermarkId;
    private long curWatermarkTypeId = 0L;
    private String address; // 当前地址
    private String gps; // GPS经纬度
    @BindView(R.id.containerOuterFl)
    FrameLayout containerOuterFl; // 对应比例外层
    private long projectId;
    /**
     * Width/height target from the intent; 0 or less means the container follows the image's own
     * proportions.
     */
    private float ratio;
    private MYHttp.WatermarkDetailJson watermarkDetailJson;
    /**
     * Set by the edit action to the same-named file in TRENDS_FULL_DIR; savePhoto copies it under
     * the new photo_ name and clears it.
     */
    File originalFile;

    /**
     * @param context
     * @param projectId 生成新水印图
     */
    public static void start(Context context, long projectId, WatermarkBean watermarkBean, MYHttp.WatermarkDetailJson watermarkDetailJson, float ratio) {
        // The intent is built inside the checkStorage callback; the watermark and detail objects
        // travel as Gson JSON strings.
        PermissionUtils.checkStorage(context, (allGranted, grantedList, deniedList) -> {
            Intent intent = new Intent(context, MyPhotoActivity.class);
            intent.putExtra("watermark", GsonUtils.toJson(watermarkBean, true, false));
            intent.putExtra("watermarkDetailJson", GsonUtils.toJson(watermarkDetailJson));
            intent.putExtra("ratio", ratio);
            intent.putExtra("projectId", projectId);
            context.startActivity(intent);
        });
    }


    @Override
    protected void initIntent(Intent intent) {
        curWatermark = GsonUtils.toBean(intent.getStringExtra("watermark"), WatermarkBean.class);
        watermarkDetailJson = GsonUtils.toBean(intent.getStringExtra("watermarkDetailJson"), MYHttp.WatermarkDetailJson.class);
        ratio = intent.getFloatExtra("ratio", 0);
        projectId = intent.getLongExtra("projectId", 0);
        // Without detail JSON a new one is built from projectId, so inflateWatermark can always
        // call setWatermarkId on it.
        if (watermarkDetailJson == null) {
            watermarkDetailJson = new MYHttp.WatermarkDetailJson(projectId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_my;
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
        // The right button's role follows its text: "全部照片" opens a one-image picker, any other
        // text saves the composite and resets the label.
        setRightTv("全部照片", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView=(TextView) v;
                Log.e("TAG", "===setRightTv==="+textView.getText());
                if ("全部照片".equals(textView.getText())){
                    PickerUtils.openImage(MyPhotoActivity.this, 1, false, new PickerUtils.PickFileCallback() {
                        @Override
                        public void onPickFile(boolean success, List<String> pathList, List<String> mineTypeList) {
                            // Picked paths are appended to imageUrls, the list given to the
                            // current ImageAdapter, before notifyDataSetChanged.
                            imageUrls.addAll(pathList);
                            adapter.notifyDataSetChanged();
                            // path is set to the newly picked file, the last entry, where the
                            // pager jumps to.
                            path=imageUrls.get(imageUrls.size()-1);
                            viewPager.setCurrentItem(imageUrls.size()-1);
                        }
                    });
                }else {
                    savePhoto();
                    setRightTv("全部照片",true);
                }
            }
        });
        // initView runs first so viewPager and path are set before watermarkTypeList starts the
        // asynchronous watermark load.
        initView();
        watermarkTypeList();
    }
    /**
     * Reloads today's images into imageUrls and resets path to the first, newest, entry; five
     * images give the title "今天拍照5张，1/5", none give 0/0 and an empty path.
     */
    private void refreshImg(){
        List<String> allImagePaths = getAllImagePaths(MyPhotoActivity.this);
        imageUrls.clear();
        imageUrls.addAll(allImagePaths);
        if (allImagePaths.size()>0){
            title ="今天拍照"+imageUrls.size()+"张，"+1+"/"+imageUrls.size();
            titleTv.setText(title);
            path=imageUrls.get(0);
        }else {
            title ="今天拍照0张，0/0";
            titleTv.setText(title);
            path="";
        }
        // 创建适配器并设置给ViewPager2
        adapter = new ImageAdapter(MyPhotoActivity.this, imageUrls);
        viewPager.setAdapter(adapter);
    }
    private void initView() {
        // 获取ViewPager2控件
        viewPager = findViewById(R.id.viewPager);
        refreshImg();
        // The warning icon shows when the first file name lacks "photo_", the prefix savePhoto
        // gives its outputs; onPageSelected repeats the check for each page.
        if (imageUrls!=null&&imageUrls.size()>0&&!imageUrls.get(0).contains("photo_")){
            ivTanHao.setVisibility(View.VISIBLE);
        }else {
            ivTanHao.setVisibility(View.GONE);
        }
        // 设置ViewPager2的页面切换回调
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // 页面被选中时的回调
                super.onPageSelected(position);
                path=imageUrls.get(position);
                // position is zero-based, so the second of seven pages reads "2/7".
                title ="今天拍照"+imageUrls.size()+"张，"+(position+1)+"/"+imageUrls.size();
                titleTv.setText(title);
                if (!imageUrls.get(position).contains("photo_")){
                    ivTanHao.setVisibility(View.VISIBLE);
                }else {
                    ivTanHao.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ViewPager2滚动状态改变时的回调
                super.onPageScrollStateChanged(state);
            }
        });

        // 标记需要等比例填充
        if (ratio > 0) { // 如果有比例配置，按比例计算容器尺寸
            // The size is computed in the showView callback from the bounds of the file at path;
            // inJustDecodeBounds fills only outWidth and outHeight, decoding no pixels.
            ViewUtils.showView(containerFl, () -> {
                // 先获取屏幕宽度和拍照时图片实际比例
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // 获取图片的原始宽和高
                int originalWidth = options.outWidth;
                int originalHeight = options.outHeight;
                int displayWidth = ScreenUtil.getDisplayWidth();
                int displayHeight = originalHeight;
                if (originalWidth > 0) {
                    // Scales the image height to screen width: a 4000x3000 photo on a 1080-wide
                    // screen gives 1080*3000/4000 = 810.
                    displayHeight = displayWidth * originalHeight / originalWidth;
                }
                float originalRatio = displayWidth * 1.0f / displayHeight;
                // With 1080x810, originalRatio is about 1.33; a ratio of 16/9 is wider, so width
                // stays 1080 and height becomes 607, while a ratio of 1.0 keeps height 810 and
                // sets width to 810.
                if (ratio >= originalRatio) { // 以屏幕宽度为基准
                    ViewUtils.setViewSzie(containerFl, displayWidth, (int) (displayWidth * 1.0f / ratio));
                } else { // 以屏幕高度为基准
                    ViewUtils.setViewSzie(containerFl, (int) (displayHeight * 1.0f * ratio), displayHeight);
                }
            });
        } else { // 无比例配置按原图比例放大到屏幕宽度
            // Without a ratio the container takes the screen width and the image's proportions,
            // e.g. 1080x810 for a 4000x3000 photo.
            ViewUtils.showView(containerFl, () -> {
                // 先获取屏幕宽度和拍照时图片实际比例
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // 获取图片的原始宽和高
                int originalWidth = options.outWidth;
                int originalHeight = options.outHeight;
                int displayWidth = ScreenUtil.getDisplayWidth();
                // 图片无法解码时宽度为0或负数，此时不做缩放
                int displayHeight = originalWidth > 0 ? displayWidth * originalHeight / originalWidth : originalHeight;
                ViewUtils.setViewSzie(containerFl, displayWidth, displayHeight);
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Copies the content behind uri into a new .jpg in the external cache, named by the current
     * millis, and returns the copy's path, or null if any step throws; both streams are closed by
     * try-with-resources.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            File outFile = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(outFile)) {
                byte[] buffer = new byte[4 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();

                return outFile.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the DATA column of the first row for uri, or null when the query gives no cursor or
     * no rows.
     */
    public static String getLegacyPath(Context context, Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(columnIndex);
            }
        }
        return null;
    }

    /**
     * From Android 10 (API Q) the path of a cached copy is returned instead of the DATA column.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getPathFromUri(context, uri);
        } else {
            return getLegacyPath(context, uri);
        }
    }


    /**
     * Collects DATA paths of external images added at or after the computed start of today, newest
     * first; on an exception the paths read so far are returned.
     */
    public static List<String> getAllImagePaths(Context context) {
        List<String> list = new ArrayList<>();
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED
        };
        // 创建一个日历实例
        Calendar calendar = Calendar.getInstance();
        // 设置时间为当天的00:00
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Log.e("today", "======" + DateTimeUtils.getDateTimeFromMillisecond(calendar.getTimeInMillis()));
        // DATE_ADDED is stored in seconds, so the calendar's milliseconds are divided by 1000 for
        // the bound.
        String selection = MediaStore.Images.Media.DATE_ADDED + " >= ?";
        String[] selectionArgs = {
                String.valueOf(calendar.getTimeInMillis() / 1000)
        };
        String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder
        )) {
            if (cursor != null) {
                int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(dataIndex);
                    // Rows whose file no longer exists are skipped, so the list can be shorter
                    // than the row count.
                    File file = new File(filePath);
                    if (file.exists()) {
                        list.add(filePath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    @OnClick({R.id.tvMark, R.id.tvTzg, R.id.ivCloseTips, R.id.tvWx, R.id.tvEditMark, R.id.ivTanHao,R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                // After deleting the current file the list is rebuilt from MediaStore and path
                // resets to the newest image.
                File file = new File(path);
                file.delete();
                refreshImg();
                break;
            case R.id.tvTzg:
                // The list holds at most the current path; projectId comes from the intent.
                ArrayList<String> psaths = new ArrayList<>();
                if (path != null) {
                    psaths.add(path);
                }
                PunchListAddActivity.start(MyPhotoActivity.this, projectId, psaths);
                break;
            case R.id.tvWx:
                sharePhoto();
                break;
            case R.id.tvMark:
                // The picker starts on the current watermark's type and template ids, or 0 for
                // both when none is set; this activity receives its choices in pickWatermark.
                DialogUtils.showBottomWatermarkDB(MyPhotoActivity.this, watermarkTypeBeans, curWatermark != null ? curWatermark.watermarkTemplateTypeId : 0, curWatermark != null ? curWatermark.watermarkTemplateId : 0, this,
                        inflateWatermark -> WatermarkBean.adjustWatermark(flMark, curWatermark, ConstantsColor.dp_182, inflateWatermark));
                break;

            case R.id.tvEditMark:
                String TRENDS_WATERMARK_DIR = Constants.TRENDS_FULL_DIR;
                // A path without "/" has no file name to match, so editing stops.
                if (path.lastIndexOf("/") < 0) {
                    break;
                }
                // name keeps its leading "/": a path ending in /a.jpg gives /a.jpg, appended
                // directly to the directory.
                String name = path.substring(path.lastIndexOf("/"));
                Log.e("TRENDS_FULL_DIR", "===" + TRENDS_WATERMARK_DIR + name);
                originalFile = new File(TRENDS_WATERMARK_DIR + name);
                // Only photos with a same-named copy in that directory can be edited; the copy is
                // shown in ivOrigin and kept in originalFile for savePhoto.
                if (originalFile.exists()) {
                    ivOrigin.setVisibility(View.VISIBLE);
                    Glide.with(this).load(TRENDS_WATERMARK_DIR + name).into(ivOrigin);
                    DialogUtils.showBottomWatermarkDB(MyPhotoActivity.this, watermarkTypeBeans, curWatermark != null ? curWatermark.watermarkTemplateTypeId : 0, curWatermark != null ? curWatermark.watermarkTemplateId : 0, this,
                            inflateWatermark -> WatermarkBean.adjustWatermark(flMark, curWatermark, ConstantsColor.dp_182, inflateWatermark)
                    ).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // ivOrigin stays visible only if a watermark was applied, which
                            // inflateWatermark marks by setting the right button to "保存".
                            if (!rightTv.getText().equals("保存")) {
                                ivOrigin.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    ToastUtil.shortToast("非工地通拍摄无法编辑");
                }
                break;
            case R.id.ivTanHao:
                llTips.setVisibility(View.VISIBLE);
                break;
            case R.id.ivCloseTips:
                llTips.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 获取水印分类列表
     */
    private void watermarkTypeList() {
        // Fetched types fill watermarkTypeBeans for the picker; only when the intent brought no
        // watermark is the first type's first template loaded, so a passed watermark is left as
        // is.
        WatermarkHelper.watermarkTypeList(this, (success, message, hitList) -> {
            if (success) {
                if (hitList != null && !hitList.isEmpty()) {
                    watermarkTypeBeans.addAll(hitList);
                    if (curWatermark == null) {
                        WatermarkTypeBean watermarkTypeBean = watermarkTypeBeans.get(0);
                        waterMarkList(watermarkTypeBean.watermarkTemplateTypeId);
                    }
                }
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    private void inflateWatermark(WatermarkBean watermark) {
        // The id is set before the check, so the shared detail JSON also holds 0 when the
        // watermark is cleared; editWatermark passes this same object on.
        watermarkDetailJson.setWatermarkId(watermark.watermarkTemplateId);
        // A non-zero id fetches the full detail, keeps the picked markCode on the result, draws it
        // into flMark and arms saving; id 0 clears curWatermark and inflates an empty overlay
        // without changing the button.
        if (watermark.watermarkTemplateId != 0) { // 添加前查一下详细
            WatermarkHelper.watermarkDetail(this, watermarkDetailJson, (success, message, watermarkBean) -> {
                if (success) {
                    curWatermark = watermarkBean;
                    watermarkBean.markCode = watermark.markCode;
                    WatermarkBean.inflateNativeWatermark(flMark, watermarkBean, containerFl, this);
                    setRightTv("保存", true);
                    flMark.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.shortToast(message);
                }
            });
        } else {
            curWatermark = null;
            WatermarkBean.inflateNativeWatermark(flMark, null, containerFl, this);
            flMark.setVisibility(View.VISIBLE);
        }
    }

    private void waterMarkList(long watermarkTemplateTypeId) {
        WatermarkHelper.watermarkList(this, watermarkTemplateTypeId, 1, 1, (success, msg, watermarkPageBean) -> {
            if (success) {
                // Only the first row of the page is used; an empty page leaves the overlay as it
                // is.
                if (watermarkPageBean != null && watermarkPageBean.rows != null && watermarkPageBean.rows.size() > 0) {
                    WatermarkBean watermark;
                    watermark = watermarkPageBean.rows.get(0);
                    inflateWatermark(watermark);
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }


    @Override
    public void performClick() {
        // Taps do nothing until a watermark is set; editWatermark checks again because
        // pickWatermark calls it directly.
        if (curWatermark != null) {
            editWatermark();
        }
    }

    /**
     * 编辑水印
     */
    private void editWatermark() {
        if (curWatermark == null) {
            return;
        }
        WatermarkEditActivity.start(this, watermarkDetailJson, curWatermark.markCode);
    }

    @Override
    public void pickWatermark(int actionType, WatermarkBean watermarkBean) {
        // actionType 1 swaps in the picked watermark, first applying saveMoveStatus from the
        // current one when it isMove(); any other value opens the editor.
        if (actionType == 1) {
            if (curWatermark != null && curWatermark.isMove()) {
                watermarkBean.saveMoveStatus(curWatermark);
            }
            inflateWatermark(watermarkBean);
        } else { // 编辑
            editWatermark();
        }
    }

    // 保存按钮的点击事件处理逻辑
    private String watermarkFileName;

    private void savePhoto() {
        // The photo_ prefix is what initView and onPageSelected look for to hide the warning icon.
        watermarkFileName = "photo_" + System.currentTimeMillis() + ".jpg";
        //编辑的原照片复制一份保存至水印目录
        if (originalFile != null) {
            // The original is copied to WATERMARK_DIR under the new name, so editing a gallery
            // file of that name can find it.
            FileUtils.copyFile(originalFile.getAbsolutePath(), WATERMARK_DIR + watermarkFileName);
            // Cleared so a later save that did not go through the edit action copies nothing.
            originalFile = null;
        }
        PermissionUtils.checkStorage(this, (allGranted, grantedList, deniedList) -> {
            // The composite is captured only inside the permission callback; after saving, the
            // overlay and original preview are hidden and the list reloaded.
            saveImage(bitmap -> {
                ImageUtils.saveWatermarkPhoto(this, bitmap, WATERMARK_DIR, watermarkFileName, WATERMARK_POSTFIX, isSuccess -> {
                    flMark.setVisibility(View.GONE);
                    ivOrigin.setVisibility(View.GONE);
                    refreshImg();
                });
            });
        });
    }

    private void saveImage(ImageLoadUtils.BitmapCallback bitmapCallback) {
        new Thread(() -> {
            try {
                // getViewBp runs on a new thread and its result is posted to baseHandler so the
                // callback runs on the main thread; if it throws, the callback is never called.
                Bitmap bitmap = ImageUtils.getViewBp(containerFl);
                if (bitmapCallback != null) {
                    // 在主线程中调用回调
                    baseHandler.post(() -> bitmapCallback.onResult(bitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public static final String WATERMARK_POSTFIX = ".png";

    /**
     * 微信分享
     */
    private void sharePhoto() {
        AppShareBean shareBean = new AppShareBean();
        shareBean.type = AppShareBean.TYPE_IMAGE;
        // decodeFile returns null for a file it cannot decode, so the share bean then carries no
        // bitmap.
        shareBean.bitmap = BitmapFactory.decodeFile(new File(path).getAbsolutePath());
        ShareDialogActivity.shareWechat(this, shareBean, true, null);
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        if (eventMessage.code == EventMessage.WATERMARK_CHANGE_CHANGE) {
            // A Long payload is a template id: it is written into curWatermark and reinflated,
            // which refetches the detail and keeps the existing markCode.
            if (eventMessage.data instanceof Long) { // 使用水印
                long watermarkTemplateId = (Long) eventMessage.data;
                curWatermark.watermarkTemplateId = watermarkTemplateId;
                inflateWatermark(curWatermark);
            }
        }
    }
}
