/*
 * Shows a promotion QR code and lets the user save or share it as a screenshot. On init the screen
 * fetches a string through PopularizeHelper.popularize and draws it as a QR bitmap. Save and share
 * both go through saveImage, which captures the activity on a worker thread. Around the capture,
 * the worker posts SAVE_START and SAVE_FINISH to mHandler, which swap between the normal layout
 * and a capture layout. mHandler then delivers the bitmap after SAVE_FINISH on the same queue.
 */
package com.ellerel.usinglabor.function.popularize.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PopularizeHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;
import com.ellerel.usinglabor.function.qrcode.QRCodeUtils;

public class PopularizeActivity extends BaseActivity {

    @BindView(R.id.top_space)
    Space topSpace;
    @BindView(R.id.popularize_1_iv)
    ImageView popularize1Iv;
    @BindView(R.id.qrcode_iv)
    ImageView qrcodeIv;
    @BindView(R.id.popularize_2_iv)
    ImageView popularize2Iv;
    @BindView(R.id.button_ll)
    LinearLayout buttonLl;

    public static void start(Context context) {
        Intent starter = new Intent(context, PopularizeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void init() {
        initHeader("我的推广", true, true);
        // The right-hand header text opens the promotion list screen.
        setRightTv("推广列表", true, v -> PopularizeListActivity.start(this));

        // The two decorative images stay hidden on screen; they become visible only while a
        // capture runs, between SAVE_START and SAVE_FINISH.
        popularize1Iv.setVisibility(View.GONE);
        popularize2Iv.setVisibility(View.GONE);

        initData();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // On success the returned string becomes the QR content; on failure the server message is
        // toasted and the QR view stays empty.
        PopularizeHelper.popularize(this, (isSuccess, message, qrcode) -> {
            if (isSuccess) {
                initQRCode(qrcode, null);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    // 二维码
    private void initQRCode(String msg, Bitmap logo) {
        // A null or empty string leaves the image view unchanged. The logo passed from initData is
        // null.
        if (!TextUtils.isEmpty(msg)) {
            Bitmap qrCode = QRCodeUtils.createQRCode(this, msg, logo);
            qrcodeIv.setImageBitmap(qrCode);
        }
    }

    @OnClick({R.id.save_ll, R.id.share_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_ll:
                // Once the storage permission check calls back, the screen is captured and written
                // to the gallery, and then the user is told to look in the album.
                PermissionUtils.checkStorage(this, (grantedAll, granted, deniedNeverAsk) -> {
                    saveImage(bitmap -> {
                        ImageUtils.saveMineQRcode(this, bitmap);
                        ToastUtil.shortToast("保存成功，请前往相册查看");
                    });
                });
                break;
            case R.id.share_ll:
                // Sharing skips the storage check and passes the captured bitmap to the share
                // dialog as an image payload.
                saveImage(bitmap -> {
                    AppShareBean bean = new AppShareBean();
                    // TYPE_IMAGE goes with a bitmap payload rather than a link.
                    bean.type = AppShareBean.TYPE_IMAGE;
                    bean.bitmap = bitmap;

                    ShareDialogActivity.shareWechat(this, bean, true, null);
                });

                break;
        }
    }


    /**
     * Receives the captured bitmap on mHandler's thread, so the callback may touch views.
     */
    private interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    /**
     * Runs on a new thread so the pauses do not block the UI. The 100 ms pause after SAVE_START
     * gives the main thread a chance to apply the capture layout before shotActivity runs. Because
     * Handler messages run in order, the callback is posted after SAVE_FINISH and sees the
     * restored layout.
     */
    private void saveImage(BitmapCallback callback) {
        new Thread(() -> {
            try {
                mHandler.sendEmptyMessage(SAVE_START);
                Thread.sleep(100);
                Bitmap bitmap = ImageUtils.shotActivity(this);
                Thread.sleep(100);
                mHandler.sendEmptyMessage(SAVE_FINISH);

                // With a null callback the capture and layout swap still happen, but the bitmap is
                // dropped.
                if (callback != null) {
                    mHandler.post(() -> {
                        callback.onBitmap(bitmap);
                    });
                }
            } catch (Exception e) {
                // Any exception, including an interrupted sleep, is only printed, and the callback
                // is not called.
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * Message codes for mHandler; they only need to differ from each other.
     */
    public static final int SAVE_START = 131;
    public static final int SAVE_FINISH = 132;
    /**
     * The Handler is created during field initialisation on the thread constructing the activity,
     * so messages are handled on that thread's looper.
     */
    private Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case SAVE_START:
                headerLayout.setVisibility(View.GONE);
                popularize1Iv.setVisibility(View.VISIBLE);
                popularize2Iv.setVisibility(View.VISIBLE);
                buttonLl.setVisibility(View.GONE);
                break;
            case SAVE_FINISH:
                headerLayout.setVisibility(View.VISIBLE);
                popularize1Iv.setVisibility(View.GONE);
                popularize2Iv.setVisibility(View.GONE);
                buttonLl.setVisibility(View.VISIBLE);
                break;
        }
        // Returning false lets Handler fall through to its own handleMessage, which does nothing
        // by default.
        return false;
    });


    @Override
    protected int getLayoutId() {
        return R.layout.activity_popularize;
    }

    @Override
    protected boolean isDarkStatusBar() {
        // Asks the base activity for a dark status bar.
        return true;
    }
}
