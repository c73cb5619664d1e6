/*
 * Stateless static helpers that a player page calls around one AliyunVodPlayerView: they set up
 * the view and its listeners, feed it a source, resize it on rotation, pause and resume it with
 * the page, release it and handle the back key. A source travels between pages as JSON:
 * getUrlSource or getVidAuth fill a private Source holder and serialise it, and setDataSource
 * parses it back and takes the URL or vid path by its flag. getPlayAuth fetches a fresh play
 * credential, which PlayerStatusListener feeds back through getVidAuth and setDataSource when vid
 * playback fails. Each method that takes the view does nothing when the view is null.
 */
package com.ellerel.usinglabor.function.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.PlayAuthBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.GsonUtils;

/**
 * 阿里云播放器的公共操作：初始化、播放源（地址或 vid+播放凭证）、尺寸随横竖屏调整、前后台、释放、返回键。
 * 播放源以 JSON 字符串在页面间传递：getUrlSource / getVidAuth 生成，setDataSource 解析。
 */
public class AliyunPlayerHelper {

    /**
     * success is true only with a non-null bean. On failure msg carries text to show the user and
     * bean is null.
     */
    public interface PlayAuthCallback {
        void onResult(boolean success, String msg, PlayAuthBean bean);
    }

    /**
     * 播放源
     */
    private static class Source {
        /**
         * An address source fills only title and url, and a vid source fills only vid and
         * playAuth; the other pair stays null in the JSON.
         */
        String title;
        String url;
        String vid;
        String playAuth;
    }

    /**
     * 页面亮度改为手动，从系统当前亮度开始
     */
    public static void setManualBright(Activity activity) {
        try {
            // Reads the system brightness, or 125 if the setting is absent, and scales it from the
            // 0–255 setting range to the window's 0–1 fraction, so 125 gives about 0.49. Setting
            // the window value overrides the system level for this window only.
            int brightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness / 255f;
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            // A failure only leaves the page at the system brightness.
            e.printStackTrace();
        }
    }

    public static void initAliyunPlayerView(Activity activity, AliyunVodPlayerView playerView,
                                            PlayerControlListener controlListener, PlayerStatusListener statusListener) {
        if (playerView == null) return;
        // The screen stays on while the player view is shown, so playback is not dimmed away.
        playerView.setKeepScreenOn(true);
        if (controlListener != null) {
            playerView.setOrientationChangeListener(controlListener);
        }
        if (statusListener != null) {
            // One status listener receives both prepared and error events, which lets it clear and
            // use its retry flag.
            playerView.setOnPreparedListener(statusListener);
            playerView.setOnErrorListener(statusListener);
        }
    }

    public static void initPlayerConfig(AliyunVodPlayerView playerView) {
        if (playerView == null) return;
        // Playback starts as soon as a source is prepared, without a separate start call.
        playerView.setAutoPlay(true);
    }

    public static String getUrlSource(String title, String url) {
        Source source = new Source();
        source.title = title;
        source.url = url;
        return GsonUtils.toJson(source);
    }

    public static String getVidAuth(String vid, String playAuth) {
        Source source = new Source();
        source.vid = vid;
        source.playAuth = playAuth;
        return GsonUtils.toJson(source);
    }

    /**
     * @param isVid  true：vid+播放凭证；false：地址
     * @param source getVidAuth / getUrlSource 的结果
     * @param cover  封面地址，可空
     */
    public static void setDataSource(AliyunVodPlayerView playerView, boolean isVid, String source, String cover) {
        // Parsed before the null checks. When parsing yields null, nothing is set, not even the
        // cover.
        Source s = GsonUtils.toBean(source, Source.class);
        if (playerView == null || s == null) return;
        if (!TextUtils.isEmpty(cover)) {
            playerView.setCoverUri(cover);
        }
        // isVid must match how the string was built. A getUrlSource string read as vid has a null
        // vid and playAuth, and the reverse leaves url null.
        if (isVid) {
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(s.vid);
            vidAuth.setPlayAuth(s.playAuth);
            playerView.setVidAuth(vidAuth);
        } else {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(s.url);
            urlSource.setTitle(s.title);
            playerView.setLocalSource(urlSource);
        }
    }

    /**
     * 查询 vid 的播放凭证
     */
    public static void getPlayAuth(String videoId, PlayAuthCallback callback) {
        MYHttp.getPlayAuth(BaseApp.getContext(), videoId, new CallBack<BaseBean2<PlayAuthBean>>() {
            @Override
            public void onResultOk(BaseBean2<PlayAuthBean> bean) {
                // Each branch calls super first and then reports once through the callback. An ok
                // response without data still counts as a failure.
                super.onResultOk(bean);
                if (bean.data != null) {
                    callback.onResult(true, "", bean.data);
                } else {
                    callback.onResult(false, "获取播放凭证失败", null);
                }
            }

            @Override
            public void onResultError(BaseBean2<PlayAuthBean> bean) {
                super.onResultError(bean);
                callback.onResult(false, bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                // onNull has no server message to pass on, so it gives a generic try-later text.
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * 竖屏：宽度铺满、高度 16:9，退出全屏；横屏：铺满全屏
     */
    public static void adjustPlayerViewSize(Activity activity, AliyunVodPlayerView playerView) {
        if (playerView == null) return;
        ViewGroup.LayoutParams lp = playerView.getLayoutParams();
        if (lp == null) return;
        boolean portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (portrait) {
            // Portrait leaves full screen and sizes the view to the screen width at 16:9. The math
            // is integer, so a 1080 px wide screen gives 1080*9/16 = 607 px high.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = activity.getResources().getDisplayMetrics().widthPixels * 9 / 16;
        } else {
            // Landscape hides the status bar and fills the whole window.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The params are changed in place, but only setLayoutParams makes the view lay out again.
        playerView.setLayoutParams(lp);
    }

    /**
     * @param resume true 回到前台继续播放，false 进入后台暂停
     */
    public static void controlBackgroundPlay(boolean resume, AliyunVodPlayerView playerView) {
        if (playerView == null) return;
        if (resume) {
            playerView.onResume();
        } else {
            playerView.onStop();
        }
    }

    public static void destroy(AliyunVodPlayerView playerView) {
        if (playerView != null) {
            playerView.onDestroy();
        }
    }

    /**
     * @return false 表示播放器已处理（全屏时返回键先退出全屏），页面不再处理
     */
    public static boolean onKeyDown(AliyunVodPlayerView playerView, int keyCode, KeyEvent event) {
        // Only the back key in full screen is consumed. Any other key, or back in small mode,
        // returns true so the page handles it as usual.
        if (playerView != null && keyCode == KeyEvent.KEYCODE_BACK
                && playerView.getScreenMode() == AliyunScreenMode.Full) {
            playerView.changeScreenMode(AliyunScreenMode.Small, false);
            return false;
        }
        return true;
    }
}
