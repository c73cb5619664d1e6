// Stand-in for the Aliyun player demo's AlivcPlayerExpand/AliyunPlayerBase modules, written from the app's calls; nothing is played.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;

/**
 * The video player view. The stand-in has no decoder: it keeps the screen mode and paused state
 * and shows error tips as text over the view.
 */
public class AliyunVodPlayerView extends FrameLayout {
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private boolean paused;
    private TextView errorTipView;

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
}
