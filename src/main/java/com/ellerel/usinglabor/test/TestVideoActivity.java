/*
 * Plays one fixed video in an Aliyun player view on a test screen. init() connects the view to the
 * control and status listeners and applies the player config. It then requests a play auth for
 * videoId: on success it sets a source built from the id and auth, plus a cover if metadata
 * exists; on failure it shows an error tip and a toast. Lifecycle callbacks resize the view on
 * resume, configuration change and focus change, turn background play on in onResume and off in
 * onStop, and release the player in onDestroy.
 */
package com.ellerel.usinglabor.test;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import butterknife.BindView;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.player.AliyunPlayerHelper;
import com.ellerel.usinglabor.function.player.PlayerControlListener;
import com.ellerel.usinglabor.function.player.PlayerStatusListener;

public class TestVideoActivity extends BaseActivity {
    @BindView(R.id.aliyunvodplayerview)
    AliyunVodPlayerView mAliyunVodPlayerView;

    public static void start(Context context) {
        Intent intent = new Intent(context, TestVideoActivity.class);
        //--注意--：以下代码是context启动activity,需要设置flag;
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * The manual-brightness setting is applied as a side effect each time the layout id is
     * requested.
     */
    @Override
    protected int getLayoutId() {
        //手动调节亮度
        AliyunPlayerHelper.setManualBright(this);
        return R.layout.activity_test2;
    }

    /**
     * The same id is used to request the play auth and is passed to both listeners on every
     * resume.
     */
    private String videoId = "1b78193247ef4a31a4b9ac33de2c94ee";//视频id

    //视频设置回调
    PlayerControlListener controlListener = new PlayerControlListener(this);

    //视频状态回调
    PlayerStatusListener statusListener = new PlayerStatusListener(this);

    @Override
    protected void init() {
        initHeader("测试视频页面", true);
        // The view is wired to the listeners and configured here, before the auth callback gives
        // it a data source.
        AliyunPlayerHelper.initAliyunPlayerView(this, mAliyunVodPlayerView, controlListener, statusListener);
        AliyunPlayerHelper.initPlayerConfig(mAliyunVodPlayerView);

        //获取播放权限
        AliyunPlayerHelper.getPlayAuth(videoId, (success, message, bean) -> {
            // The dialog is dismissed before the branch, so it closes on success and on failure
            // alike.
            DialogUtils.dismissMYDialog();
            if (success) {
                //获取凭证成功后，设置播放源
                AliyunPlayerHelper.setDataSource(mAliyunVodPlayerView,//播放器控件
                        true,
                        AliyunPlayerHelper.getVidAuth(videoId, bean.playAuth),//由视频ID和播放凭证生成的播放源
                        bean.videoMeta != null ? bean.videoMeta.videoCover : null);//封面地址
            } else {
                // The tip shows the message returned by the failed auth request, and the toast
                // repeats it.
                mAliyunVodPlayerView.showErrorTipView(404, "-1", message);
                ToastUtil.shortToast(message);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The listeners are given the view and id again on each resume, not only once in init.
        controlListener.setVideoId(mAliyunVodPlayerView, videoId);
        statusListener.setVideoId(mAliyunVodPlayerView, videoId);

        //调整播放器尺寸
        AliyunPlayerHelper.adjustPlayerViewSize(this, mAliyunVodPlayerView);
        //控制后台播放
        AliyunPlayerHelper.controlBackgroundPlay(true, mAliyunVodPlayerView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //控制后台播放
        AliyunPlayerHelper.controlBackgroundPlay(false, mAliyunVodPlayerView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //调整播放器尺寸
        AliyunPlayerHelper.adjustPlayerViewSize(this, mAliyunVodPlayerView);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //调整播放器尺寸
        AliyunPlayerHelper.adjustPlayerViewSize(this, mAliyunVodPlayerView);
    }

    /**
     * The player is released before super.onDestroy() runs.
     */
    @Override
    protected void onDestroy() {
        //释放播放器
        AliyunPlayerHelper.destroy(mAliyunVodPlayerView);
        super.onDestroy();
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    /**
     * 处理按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //activity监听按键，优先处理播放器中需要处理的事件
        return AliyunPlayerHelper.onKeyDown(mAliyunVodPlayerView, keyCode, event) && super.onKeyDown(keyCode, event);
    }
}
