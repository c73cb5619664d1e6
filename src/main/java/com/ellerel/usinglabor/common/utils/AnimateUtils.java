package com.ellerel.usinglabor.common.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Small view animations. The translate helpers return the running set so the caller can cancel
 * it before starting the reverse one.
 */
public class AnimateUtils {

    public static AnimatorSet startTransXAnimation(View view, float from, float to, long duration) {
        return startTranslation(view, "translationX", from, to, duration);
    }

    public static AnimatorSet startTransYAnimation(View view, float from, float to, long duration) {
        return startTranslation(view, "translationY", from, to, duration);
    }

    /**
     * The set is already started when it is returned, so the caller holds a running animation.
     * Cancelling it leaves the view at whatever offset it had reached.
     */
    private static AnimatorSet startTranslation(View view, String property, float from, float to, long duration) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(view, property, from, to));
        set.setDuration(duration);
        set.start();
        return set;
    }

    /**
     * Shows the drawable and, when it is a frame animation (animation-list), starts it.
     */
    public static void startAnimation(ImageView imageView, int drawableRes) {
        // A null view is ignored.
        if (imageView == null) return;
        imageView.setImageResource(drawableRes);
        Drawable drawable = imageView.getDrawable();
        // Only an animation-list drawable is started. Any other drawable is just shown as set
        // above.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
