/*
 * Draws dividers between RecyclerView items by working in two passes that share hasDivider and
 * getSize. getItemOffsets reserves a gap after each item that gets a divider: below it in
 * VERTICAL, to its right otherwise. onDraw then paints the drawable into exactly that gap, so the
 * space and the painted size always agree.
 */
package com.ellerel.usinglabor.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List divider drawn with a drawable between rows (VERTICAL) or columns (HORIZONTAL). A drawable
 * without an intrinsic size, such as a colour, is drawn 1 px thick.
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final boolean showLast;
    private Drawable divider;

    /**
     * @param orientation RecyclerView.VERTICAL or RecyclerView.HORIZONTAL
     * @param showLast    whether a divider also follows the last item
     */
    public CustomDecoration(Context context, int orientation, boolean showLast) {
        this.orientation = orientation;
        this.showLast = showLast;
        // The default is a fully transparent colour, so until setDrawable is called the 1 px gaps
        // show the list's background.
        this.divider = new ColorDrawable(0x00000000);
    }

    public void setDrawable(@NonNull Drawable drawable) {
        this.divider = drawable;
    }

    private int getSize() {
        int size = orientation == RecyclerView.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // Intrinsic sizes below 1 are raised to 1; a ColorDrawable reports -1, so it gets a 1 px
        // divider.
        return size > 0 ? size : 1;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        // An item with NO_POSITION, such as one being removed, never gets a divider. With showLast
        // false and 5 items, positions 0 to 3 get one and position 4 does not. Without an adapter
        // the count is 0, so only showLast can give a divider.
        return position != RecyclerView.NO_POSITION && (showLast || position < count - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, getSize());
        } else {
            outRect.set(0, 0, getSize(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int size = getSize();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // Adding the margin and the translation places the divider just past the item and
                // keeps it moving with the item during animations.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
