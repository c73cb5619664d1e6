/*
 * Keeps the player's size in step with orientation: once setVideoId supplies the view, each
 * orientation change re-runs AliyunPlayerHelper.adjustPlayerViewSize for the current
 * configuration.
 */
package com.ellerel.usinglabor.function.player;

import android.app.Activity;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;

/**
 * 播放器控制回调：横竖屏切换后按新方向调整播放器尺寸。
 */
public class PlayerControlListener implements AliyunVodPlayerView.OnOrientationChangeListener {
    private final Activity activity;
    /**
     * Null until setVideoId runs. Before that a rotation does nothing, because the helper ignores
     * a null view.
     */
    private AliyunVodPlayerView playerView;

    public PlayerControlListener(Activity activity) {
        this.activity = activity;
    }

    public void setVideoId(AliyunVodPlayerView playerView, String videoId) {
        this.playerView = playerView;
    }

    @Override
    public void orientationChange(boolean from, AliyunScreenMode currentMode) {
        AliyunPlayerHelper.adjustPlayerViewSize(activity, playerView);
    }
}
