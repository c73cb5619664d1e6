package com.ellerel.usinglabor.common.ui.nested;

/**
 * <p>
 * 当前选中nestedScroll:
 * <p>
 */

public interface FindNestedScrollRecyclerView {

    // 返回当前选中的nestedScrollView
    ChildRecyclerView getCurrentChildRecyclerView();


}
