/*
 * Binds VideoActivity's videoView field to the video_view view in the activity's window and clears
 * it again on unbind. The single-argument constructor uses the decor view as the search root. A
 * missing view throws during binding, and a second unbind throws.
 */
package com.ellerel.usinglabor.function.watermark.activity.video;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call fail fast instead of repeating the
        // cleanup.
        this.target = null;

        target.videoView = null;
    }
}
