/*
 * Sets a right offset of minus dp_9 for every child whose adapter position is not 0, including a
 * detached child reporting -1, shrinking each such item's reserved space by dp_9.
 */
package com.ellerel.usinglabor.common.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.common.constants.ConstantsColor;

/**
 * 除第一项外，每项右侧向内收缩，使相邻项重叠
 */
public class DecorationOverlay extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position != 0) {
            outRect.right = ConstantsColor.dp_9 * -1;
        }
    }
}
