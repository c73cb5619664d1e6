/*
 * Dialog-style activity pinned to the bottom of the screen, plus static helpers that send an
 * AppShareBean to WeChat chat, WeChat moments or the clipboard. start serializes the bean to JSON
 * in the launching intent; when the qqappid or wechatappid config string is missing, it hands the
 * URL straight to TencentUtils.shareURL instead. Button clicks go through disposeShare, which for
 * WeChat calls shareWechat. That shows a loading dialog, lets getThumbUrl build thumbnail bytes on
 * a worker thread and return on the UI thread, then sends the bean with
 * TencentUtils.shareToWechat. QQ results come back through onActivityResult when shareType is
 * SHARE_TYPE_QQ.
 */
package com.ellerel.usinglabor.function.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageUtils;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class ShareDialogActivity extends AppCompatActivity {

    /**
     * Values for the uiType extra, read by initView: UI_NO_COPY hides the copy button,
     * UI_ONLY_WECHAT also hides the moments button, and UI_DEFAULT or any other value shows every
     * button.
     */
    public static final int UI_DEFAULT = 0;
    public static final int UI_NO_COPY = 1;
    public static final int UI_ONLY_WECHAT = 2;

    /**
     * Values for shareType; onActivityResult forwards to the QQ SDK only when shareType equals
     * SHARE_TYPE_QQ.
     */
    public static final int SHARE_TYPE_QQ = 101;
    public static final int SHARE_TYPE_wechat = 102;

    public static void start(Activity context, AppShareBean shareBean) {
        start(context, shareBean, UI_DEFAULT);
    }

    /**
     * Does nothing for a null bean. The dialog opens only when both config ids are non-empty;
     * otherwise the bean's url goes to TencentUtils.shareURL, no dialog appears and uiType has no
     * effect.
     */
    public static void start(Activity context, AppShareBean shareBean, int uiType) {
        if (null == shareBean) {
            return;
        }
        String appId = StringUtils.getConfigString(context.getApplication(), "qqappid");
        String wechatAppId = StringUtils.getConfigString(context.getApplication(), "wechatappid");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(wechatAppId)) {
            TencentUtils.shareURL(context, shareBean.url);
        } else {
            Intent intent = new Intent(context, ShareDialogActivity.class);
            // The bean travels as JSON, and bean.bitmap is transient, so a Bitmap held there does
            // not reach this activity.
            intent.putExtra("shareBean", GsonUtils.toJson(shareBean));
            intent.putExtra("uiType", uiType);
            // A BaseActivity caller launches through the object its disableAnimate() returns; any
            // other Activity uses a plain startActivity.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).disableAnimate().startActivity(intent);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Sends the bean to WeChat chat with no completion callback and without opening the dialog;
     * the thumbnail limit still follows bean.type, so a TYPE_MINI bean gets LIMIT_128_KB.
     */
    public static void showMini(Activity activity, AppShareBean shareBean) {
        shareWechat(activity, shareBean, true, null);
    }

    public static void openMini(AppShareBean shareBean) {
        TencentUtils.openMini(shareBean);
    }

    /**
     * A null, empty or nonexistent path only shows a failure toast. X5PreviewActivity passes the
     * result of its save step here, so an empty path from a failed copy ends in that toast.
     */
    public static void shareWechatFile(Activity activity, String filePath) {
        if(TextUtils.isEmpty(filePath) || !new File(filePath).exists()){
            ToastUtil.shortToast("分享失败");
            return;
        }
        AppShareBean shareBean = new AppShareBean();
        // TYPE_FILE marks a file share. getThumbUrl builds no thumbnail for it, which is why this
        // path calls TencentUtils directly with a null thumbnail.
        shareBean.type = AppShareBean.TYPE_FILE;
        shareBean.title = FileUtils.getFileName(filePath);
        shareBean.filePath = filePath;
        TencentUtils.shareToWechat(activity, shareBean, null, true);
    }

    /**
     * Reads the two extras written by start. The bean is rebuilt from JSON, so any field that Gson
     * skips arrives with its default value.
     */
    private void initIntent(Intent intent) {
        if (intent != null) {
            uiType = intent.getIntExtra("uiType", UI_DEFAULT);
            shareBean = GsonUtils.toBean(intent.getStringExtra("shareBean"), AppShareBean.class);
        }
    }

    /**
     * Starts as an empty bean and is replaced in initIntent when an intent is present.
     */
    private AppShareBean shareBean = new AppShareBean();

    private int uiType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIntent must run before initView, which reads uiType, and setContentView must come
        // before ButterKnife.bind, which looks the buttons up in the window's view tree.
        initIntent(getIntent());
        // A touch outside the window closes the dialog the same way the cancel button does,
        // without any share.
        setFinishOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//dialog显示在底部
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  //宽度占满屏幕，高度自适应
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        switch (uiType) {
            case UI_NO_COPY:
                findViewById(R.id.share_copy).setVisibility(View.GONE);
                break;
            case UI_ONLY_WECHAT:
                findViewById(R.id.share_friends).setVisibility(View.GONE);
                findViewById(R.id.share_copy).setVisibility(View.GONE);
                break;
            case UI_DEFAULT:
            default:
                break;
        }
    }

    /**
     * Every bound button routes here. Passing true lets disposeShare finish this activity after
     * the action.
     */
    @OnClick({R.id.share_wechat, R.id.share_friends, R.id.share_qq, R.id.share_copy, R.id.cancel_tv})
    public void onViewClicked(View view) {
        disposeShare(this, view.getId(), shareBean, true);
    }

    /**
     * Static, so another screen can reuse the same ids with its own bean and activity. When b is
     * false, the passed activity is never finished here.
     */
    public static void disposeShare(Activity activity, int switchId, AppShareBean bean, boolean b) {
        switch (switchId) {
            case R.id.share_wechat:
                // The callback runs after shareToWechat has been called, so the activity closes
                // only once the share is handed to TencentUtils. Its byte argument is always null
                // from shareWechat and is ignored.
                shareWechat(activity, bean, true, (ResultCallBack) bytes -> {
                    if (b) {
                        activity.finish();
                    }
                });
                break;
            case R.id.share_friends:
                // A moments share becomes an image share (TYPE_IMAGE) when it has either a bitmap
                // or an image URL. This changes the caller's bean in place.
                if (!TextUtils.isEmpty(bean.imgURL) || (bean.bitmap != null)) {
                    bean.type = AppShareBean.TYPE_IMAGE;
                }
                shareWechat(activity, bean, false, (ResultCallBack) bytes -> {
                    if (b) {
                        activity.finish();
                    }
                });
                break;
            // Copies only the url field, then closes when b is true.
            case R.id.share_copy:
                StringUtils.copyString(activity, bean.url);
                if (b) {
                    activity.finish();
                }
                break;
            case R.id.cancel_tv:
                if (b) {
                    activity.finish();
                }
                break;
        }
    }


    /**
     * 分享到微信
     */
    public static void shareWechat(Activity activity, AppShareBean bean, boolean isWechat, ResultCallBack callBack) {
        if (null == bean) {
            return;
        }
        // The loading dialog is dismissed inside the getThumbUrl callback, just before the share
        // is sent.
        DialogUtils.showMYDialog(activity, "", true);
        getThumbUrl(activity, bean, isWechat, thumbBits -> {
            DialogUtils.dismissMYDialog();
            // thumbBits may be null: getThumbUrl passes null for an empty thumb URL or a failed
            // download.
            TencentUtils.shareToWechat(activity, bean, thumbBits, isWechat);
            if (callBack != null) {
                callBack.result(null);
            }
        });
    }

    /**
     * Downloads and compresses the thumbnail on a new thread, then delivers the result on the UI
     * thread. TYPE_WEB and TYPE_MINI use thumbUrl, with a default logo when it is empty. TYPE_IMAGE
     * uses bitmap or imgURL. For any other type, or TYPE_IMAGE with neither source, the callback is
     * never invoked.
     */
    public static void getThumbUrl(Activity activity, AppShareBean bean, boolean isWechat, ResultCallBack backCallBack) {
        // The network read and decode stay off the UI thread. Each result is posted back with
        // runOnUiThread, so the callback and the share it triggers run on the UI thread.
        new Thread(() -> {
            try {
                if (bean.type == AppShareBean.TYPE_WEB
                        || bean.type == AppShareBean.TYPE_MINI) {
                    // The filtered URL is written back into the bean, so the caller's bean keeps
                    // the default logo URL afterwards.
                    bean.thumbUrl = filter(bean.thumbUrl, isWechat);
                    if (TextUtils.isEmpty(bean.thumbUrl)) {
                        activity.runOnUiThread(() -> backCallBack.result(null));
                    } else {
                        Bitmap pic = BitmapFactory.decodeStream(new URL(bean.thumbUrl).openStream());
                        // TYPE_MINI gets the larger mini-program limit (LIMIT_128_KB). TYPE_WEB is
                        // compressed to 32 KB.
                        byte[] thumbBits = bean.type == AppShareBean.TYPE_MINI
                                ? ImageUtils.compressBitmapMini(pic, LIMIT_128_KB)
                                : ImageUtils.compressBitmap(pic, true, LIMIT_32_KB);
                        activity.runOnUiThread(() -> backCallBack.result(thumbBits));
                    }
                } else if (bean.type == AppShareBean.TYPE_IMAGE) {
                    if (bean.bitmap != null) {
                        // For images, compression runs inside the posted runnable and therefore on
                        // the UI thread, unlike the web and mini path.
                        activity.runOnUiThread(() -> backCallBack.result(ImageUtils.compressBitmap(bean.bitmap, false, LIMIT_32_KB)));
                    } else if (!TextUtils.isEmpty(bean.imgURL)) {
                        // The downloaded bitmap is stored in the bean, so a later call with the
                        // same bean takes the bitmap branch and skips the download.
                        bean.bitmap = BitmapFactory.decodeStream(new URL(bean.imgURL).openStream());
                        activity.runOnUiThread(() -> backCallBack.result(ImageUtils.compressBitmap(bean.bitmap, false, LIMIT_32_KB)));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On a network or read error the callback still runs, with null, so shareWechat
                // goes ahead without a thumbnail.
                activity.runOnUiThread(() -> backCallBack.result(null));
            }
        }).start();
    }

    /**
     * 128 * 1024 - 1024 = 130048 bytes, one kilobyte under 128 KB; LIMIT_32_KB is 32768 bytes.
     */
    public static final long LIMIT_128_KB = 128 * 1024 - 1024;
    public static final long LIMIT_32_KB = 32 * 1024;

    /**
     * An empty or null url becomes one of two fixed logo URLs: the first when isWechat is true,
     * the second for moments. Any other url is returned unchanged, so the result is never empty.
     */
    private static String filter(String url, boolean isWechat) {
        if (TextUtils.isEmpty(url)) {
            return isWechat ? "https://oss.demo-host.example/logo/logo-wx-app.png" : "https://oss.demo-host.example/logo/logo-wx-timeline.png";
        }
        return url;
    }

    // --------------------------------------------------------------------------
    // 分享至QQ
    // --------------------------------------------------------------------------

    private int shareType;
    /**
     * Only logs cancel, completion and errors reported by the QQ SDK; no share state changes.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            MYLog.i("share", "QQUiListener onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            MYLog.i("share", "QQUiListener onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError e) {
            MYLog.i("share", "QQUiListener onError code:" + e.errorCode + ", msg:"
                    + e.errorMessage + ", detail:" + e.errorDetail);
        }
    };

    /**
     * Sets shareType before the SDK call so that onActivityResult forwards the result, then
     * finishes this activity.
     */
    private void shareQQ() {
        shareType = SHARE_TYPE_QQ;
        TencentUtils.shareToQQ(this, qqShareListener, shareBean, true);
        finish();
    }


    /**
     * Hands the result to Tencent.onActivityResultData so the QQ SDK can call qqShareListener;
     * other results are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MYLog.i("share", "onActivityResult QQ 分享的回调");
        if (shareType == SHARE_TYPE_QQ) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

    /**
     * Single-method callback used both for thumbnail bytes and for share completion; data may be
     * null.
     */
    public interface ResultCallBack {
        void result(byte[] data);
    }
}
