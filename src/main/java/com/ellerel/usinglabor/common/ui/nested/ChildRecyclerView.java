package com.ellerel.usinglabor.common.ui.nested;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套在 ParentRecyclerView 最后一项里的列表。Its drags reach the parent through nested scrolling
 * (the parent moves first until this list is pinned at the top), and the parent leaves touches that
 * start on this list to it.
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Makes sure drags and flings are offered to ParentRecyclerView, which accepts nested
        // scrolls only from this class.
        setNestedScrollingEnabled(true);
    }
}
