/*
 * Turns playback errors into one credential refresh per video. A vid error fetches a new play
 * credential through getPlayAuth and resets the source; a second error, or any error without a
 * vid, shows the player's error tip. setVideoId must be called first with the view and the vid.
 */
package com.ellerel.usinglabor.function.player;

import android.app.Activity;
import android.text.TextUtils;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.bean.ErrorInfo;

/**
 * 播放状态回调：播放出错时，若是 vid 播放则重新取一次播放凭证再播（凭证过期），否则显示错误提示。
 */
public class PlayerStatusListener implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener {
    private final Activity activity;
    private AliyunVodPlayerView playerView;
    private String videoId;
    /**
     * Set before the request goes out, so errors arriving while it is pending do not start
     * another. It is cleared by setVideoId and by a successful prepare, which re-arms one retry.
     */
    private boolean retried;

    public PlayerStatusListener(Activity activity) {
        this.activity = activity;
    }

    public void setVideoId(AliyunVodPlayerView playerView, String videoId) {
        this.playerView = playerView;
        this.videoId = videoId;
        this.retried = false;
    }

    @Override
    public void onPrepared() {
        retried = false;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // With no view, or with the page finishing, there is nothing to show.
        if (playerView == null || activity.isFinishing()) return;
        if (!TextUtils.isEmpty(videoId) && !retried) {
            retried = true;
            AliyunPlayerHelper.getPlayAuth(videoId, (success, msg, bean) -> {
                if (success) {
                    AliyunPlayerHelper.setDataSource(playerView, true, AliyunPlayerHelper.getVidAuth(videoId, bean.playAuth),
                            bean.videoMeta != null ? bean.videoMeta.videoCover : null);
                } else {
                    playerView.showErrorTipView(404, "-1", msg);
                }
            });
        } else {
            playerView.showErrorTipView(404, "-1", errorInfo != null ? errorInfo.getMsg() : "播放失败");
        }
    }
}
