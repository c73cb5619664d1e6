/*
 * Plays a video in a player view, with the title taken from the launch Intent. start refuses an
 * empty URL, initIntent reads the title, URL and mode, and init builds the header, sets up the
 * player, then plays. In full mode play also switches to full screen. Resume, stop, rotation, key
 * and destroy events are passed to the helper that drives the player view.
 */
package com.ellerel.usinglabor.function.other.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.player.AliyunPlayerHelper;

public class PalyerActivity extends BaseActivity {
    public static final int MODE_SCREEN_DEFAULT = 201;
    public static final int MODE_SCREEN_FULL = 301;
    /**
     * Filled in by the generated view binding before init uses it.
     */
    @BindView(R.id.aliyunvodplayerview)
    AliyunVodPlayerView aliyunVodPlayerView;
    private String title;
    private String videoId;
    private int mode;
    private String videoURL;

    public static void start(Context context, String title, String videoURL) {
        start(context, title, videoURL, MODE_SCREEN_DEFAULT);
    }

    public static void start(Context context, String title, String videoURL, int mode) {
        // An empty or null URL starts nothing, so the screen never opens without a source.
        if (!TextUtils.isEmpty(videoURL)) {
            Intent intent = new Intent(context, PalyerActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("videoURL", videoURL);
            intent.putExtra("mode", mode);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        mode = intent.getIntExtra("mode", MODE_SCREEN_DEFAULT);
        title = intent.getStringExtra("title");
        // A null title becomes empty so the header and the URL source always get a string.
        title = !TextUtils.isEmpty(title) ? title : "";
        videoURL = intent.getStringExtra("videoURL");


    }

    @Override
    protected int getLayoutId() {
        // Sets manual brightness as a side effect whenever the base class asks for the layout.
        AliyunPlayerHelper.setManualBright(this);
        return R.layout.activity_palyer;
    }

    @Override
    protected void init() {
        initHeader(title, true);
        initPlayer();
        //播放
        play();
    }

    private void play() {
        setDataSource(videoURL);
        // The full-screen switch runs after the source is set; in default mode the view keeps its
        // normal layout.
        if (mode == MODE_SCREEN_FULL) {
            aliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Full, false);
        }
    }

    private void initPlayer() {
        AliyunPlayerHelper.initAliyunPlayerView(this, aliyunVodPlayerView, null, null);
        AliyunPlayerHelper.initPlayerConfig(aliyunVodPlayerView);
        // The URL source is set here and again by play through setDataSource, both times from
        // videoURL.
        AliyunPlayerHelper.setDataSource(aliyunVodPlayerView, false, AliyunPlayerHelper.getUrlSource(title, videoURL), null);
    }


    /**
     * 有地址时按地址播放，否则查询vid的播放授权信息后播放
     */
    private void setDataSource(String videoURL) {
        // An empty URL falls back to videoId; if that is empty too, no source is set and nothing
        // plays.
        if (TextUtils.isEmpty(videoURL)) {
            if (!TextUtils.isEmpty(videoId)) {
                DialogUtils.showMYDialog(this, "", true);
                // A loading dialog covers the auth request and is dismissed first in the callback,
                // on success and failure alike. Failure shows a 404 error tip and a toast with the
                // returned message. Success plays by vid and auth, with the cover only when
                // metadata is present.
                AliyunPlayerHelper.getPlayAuth(videoId, (isSuccess, msg, bean) -> {
                    DialogUtils.dismissMYDialog();
                    if (isSuccess) {
                        AliyunPlayerHelper.setDataSource(aliyunVodPlayerView, true, AliyunPlayerHelper.getVidAuth(videoId, bean.playAuth),
                                bean.videoMeta != null ? bean.videoMeta.videoCover : null);
                    } else {
                        aliyunVodPlayerView.showErrorTipView(404, "-1", msg);
                        ToastUtil.shortToast(msg);
                    }
                });
            }
        } else {
            AliyunPlayerHelper.setDataSource(aliyunVodPlayerView, false, AliyunPlayerHelper.getUrlSource(title, videoURL), null);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //这里要主动调用一下，这样在屏幕旋转的时候，布局会自动调整到正确的
        AliyunPlayerHelper.adjustPlayerViewSize(this, aliyunVodPlayerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Background play is switched on here with true and off in onStop with false.
        AliyunPlayerHelper.controlBackgroundPlay(true, aliyunVodPlayerView);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AliyunPlayerHelper.controlBackgroundPlay(false, aliyunVodPlayerView);
    }

    /**
     * 结束播放
     */
    @Override
    protected void onDestroy() {
        //释放播放器
        AliyunPlayerHelper.destroy(aliyunVodPlayerView);
        // Runs only after the helper has released the player above.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The helper sees every key first and super runs only when it returns true. The result is
        // true only if both return true; if the helper returns false, false comes back without
        // calling super.
        boolean res = AliyunPlayerHelper.onKeyDown(aliyunVodPlayerView, keyCode, event);
        return res && super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
