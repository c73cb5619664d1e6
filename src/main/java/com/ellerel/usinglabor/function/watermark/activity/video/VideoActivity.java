/*
 * Plays one video whose path or URL is passed in through the start helper, looping it in a
 * VideoView bound from the layout. start stores the URL under the "videoUrl" extra, and initIntent
 * reads it back. init then sets the header, begins playback, and turns on looping once the first
 * run completes.
 */
package com.ellerel.usinglabor.function.watermark.activity.video;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView videoView;

    private String videoUrl;
    private MediaPlayer mMediaPlayer;


    /**
     * The extra key here must match the one read in initIntent, or videoUrl will be null.
     */
    public static void start(Context context, String videoUrl) {
        Intent starter = new Intent(context, VideoActivity.class);
        starter.putExtra("videoUrl", videoUrl);
        context.startActivity(starter);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        videoUrl = intent.getStringExtra("videoUrl");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void init() {
        initHeader("视频预览", true, true);
        // init relies on videoUrl having already been read by initIntent.
        videoView.setVideoPath(videoUrl);
        videoView.start();
        // Looping is only switched on after the first completion; the restart here covers that
        // first end, and later ends then loop in the player.
        videoView.setOnCompletionListener(mp -> {
            mp.setLooping(true);
            videoView.start();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * For landscape videos only, sets the height to view width × height/width, e.g. 1920×1080 in a
     * 1080-px-wide view gives (1080/1920)×1080 = 607 px, centered. Portrait or square sizes leave
     * the layout unchanged, and the view must already be laid out for getWidth to be non-zero.
     */
    private void updateVideoViewSize(float videoWidth, float videoHeight) {

        if (videoWidth > videoHeight) {
            int height = (int) ((videoHeight / videoWidth) * videoView.getWidth());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.gravity = Gravity.CENTER;
            videoView.setLayoutParams(params);
        }
    }
}
