// Stand-in for NewbieGuide (com.app.hubert.guide), written from the app's calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A cut-out in the guide's dimmed background: a fixed rect (window coordinates) or a view's bounds. */
public class HighLight {

    public enum Shape { RECTANGLE, ROUND_RECTANGLE, CIRCLE }

    final RectF rect;
    final View view;
    final Shape shape;
    final int round;

    HighLight(RectF rect, View view, Shape shape, int round) {
        this.rect = rect;
        this.view = view;
        this.shape = shape;
        this.round = round;
    }

    /** Bounds in window coordinates. */
    public RectF getRectF() {
        if (view == null) return rect;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }
}
