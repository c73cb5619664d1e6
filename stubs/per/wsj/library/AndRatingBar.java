// Stand-in for AndRatingBar (per.wsj.library), written from the app's calls.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** Star rating bar (a platform RatingBar) reporting changes to an OnRatingChangeListener. */
public class AndRatingBar extends RatingBar {

    private OnRatingChangeListener onRatingChangeListener;

    public AndRatingBar(Context context) {
        this(context, null);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyle);
        super.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (onRatingChangeListener != null) onRatingChangeListener.onRatingChanged(this, rating, fromUser);
        });
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser);
    }
}
