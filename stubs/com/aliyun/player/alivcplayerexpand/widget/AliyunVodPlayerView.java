// Stand-in for the Aliyun player demo's AlivcPlayerExpand/AliyunPlayerBase modules, written from the app's calls; nothing is played.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

/**
 * The video player view. The stand-in has no decoder: it keeps the screen mode and paused state
 * and shows error tips as text over the view. A source set with auto play on never prepares: the
 * error listener is told, on the main thread, that playback is not available here. The stand-in
 * never rotates the screen, so it reports no orientation change.
 */
public class AliyunVodPlayerView extends FrameLayout {
    private static final String NOT_AVAILABLE_MSG = "此环境不支持视频播放";

    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private boolean paused;
    private TextView errorTipView;
    private boolean autoPlay;
    private String coverUri;
    private VidAuth vidAuth;
    private UrlSource localSource;
    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnErrorListener onErrorListener;
    private OnOrientationChangeListener orientationChangeListener;

    private final Runnable reportNotAvailable = () -> {
        if (onErrorListener != null) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setMsg(NOT_AVAILABLE_MSG);
            onErrorListener.onError(errorInfo);
        }
    };

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showErrorTipView(int errorCode, String errorEvent, String errorMsg) {
        if (errorTipView == null) {
            errorTipView = new TextView(getContext());
            errorTipView.setGravity(Gravity.CENTER);
            addView(errorTipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        errorTipView.setText(errorMsg);
        errorTipView.setVisibility(View.VISIBLE);
    }

    public void changeScreenMode(AliyunScreenMode targetMode, boolean isReverse) {
        screenMode = targetMode;
    }

    public void pause() {
        paused = true;
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public void setVidAuth(VidAuth vidAuth) {
        this.vidAuth = vidAuth;
        this.localSource = null;
        prepareIfAutoPlay();
    }

    public void setLocalSource(UrlSource urlSource) {
        this.localSource = urlSource;
        this.vidAuth = null;
        prepareIfAutoPlay();
    }

    private void prepareIfAutoPlay() {
        if (!autoPlay) return;
        removeCallbacks(reportNotAvailable);
        post(reportNotAvailable);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public void onResume() {
        paused = false;
    }

    public void onStop() {
        paused = true;
    }

    public void onDestroy() {
        removeCallbacks(reportNotAvailable);
        onPreparedListener = null;
        onErrorListener = null;
        orientationChangeListener = null;
    }
}
