/*
 * Base single-type list adapter that adds an empty-state view with an optional hint, row deletion,
 * and selection toggling for rows implementing Selected. It also provides factory helpers for
 * flexbox layout managers. Deletion and selection edit mData in place and notify the RecyclerView
 * before reporting the change type and position to the optional ItemChangeListener. The listener
 * therefore always sees data that is already updated. MyFlexboxLayoutManager converts foreign
 * layout params into flexbox params and keeps margins where the source params carry them.
 */
package com.ellerel.usinglabor.common.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.utils.ViewUtils;

import java.util.List;

/**
 * 基础Adapter封装
 */
public abstract class MYBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public MYBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public MYBaseQuickAdapter(List<T> data) {
        super(data);
    }

    public MYBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 集合改变监听
     */
    public static final int CHANGE_TYPE_PICK = 1;
    public static final int CHANGE_TYPE_VALUE = 2;
    public static final int CHANGE_TYPE_DELETE = 3;
    /**
     * Receives one of the CHANGE_TYPE_* codes and the affected adapter position, after mData and
     * the view notification have already been updated.
     */
    public interface ItemChangeListener {
        void onItemChange(int changeType, int position);
    }
    /**
     * Stays null until setItemChangeListener is called, and every call site checks it for null
     * first.
     */
    protected ItemChangeListener itemChangeListener;



    public void initEmptyView(Context context, ViewGroup viewGroup) {
        initEmptyView(context, viewGroup, null);
    }

    /**
     * The hint is applied only when non-empty; otherwise the empty view keeps its default text.
     * When a hint is given, the view returned by ViewUtils.getEmptyView must contain R.id.hint_tv.
     */
    public void initEmptyView(Context context, ViewGroup viewGroup, String hint) {
        View emptyView = ViewUtils.getEmptyView(context, 0, viewGroup, null);
        setEmptyView(emptyView);
        if (!TextUtils.isEmpty(hint)) {
            TextView hintTv = emptyView.findViewById(R.id.hint_tv);
            hintTv.setText(hint);
        }
    }

    /**
     * 删除指定位置item
     *
     * @param position
     */
    public void deleteItem(int position) {
        deleteItem(position, false);
    }

    /**
     * 删除指定位置item
     *
     * @param position
     * @param isAll    是否动画展示所有刷新， true 刷新所有
     */
    public void deleteItem(int position, boolean isAll) {
        // Positions at or beyond the size are ignored, and no listener call is made for them.
        if (position < mData.size()) {
            mData.remove(position);
            // true rebinds every row instead of animating the removal of a single row.
            if (isAll) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(position);
            }
            if (null != itemChangeListener) {
                // The listener receives the position the item held before it was removed, which
                // may now belong to the next item.
                itemChangeListener.onItemChange(CHANGE_TYPE_DELETE, position);
            }
        }
    }

    /**
     * 切换指定位置item的选中状态
     *
     * @param position
     */
    public void pickItem(int position) {
        pickItem(position, null);
    }

    /**
     * 注意 payload，是为了局部刷新使用。
     *
     * @param position
     * @param payload
     */
    public void pickItem(int position, Object payload) {
        // Rows that are not Selected are skipped silently, with no notification and no listener
        // call.
        if (position < mData.size() && (mData.get(position) instanceof Selected)) {
            Selected temp = (Selected) mData.get(position);
            boolean isPicked = temp.getSelected();
            temp.setSelected(!isPicked);
            // Only this row is rebound. A non-null payload reaches the payload overload of
            // onBindViewHolder, so the row can update only part of its content.
            notifyItemChanged(position, payload);
            if (null != itemChangeListener) {
                itemChangeListener.onItemChange(CHANGE_TYPE_PICK, position);
            }
        }
    }

    /**
     * 集合改变监听注册，int为操作类型
     *
     * @param changeListener
     */
    public void setItemChangeListener(ItemChangeListener changeListener) {
        this.itemChangeListener = changeListener;
    }

    /**
     * 获取 FlexboxLayoutManager
     *
     * @param context
     * @return
     */
    public static FlexboxLayoutManager getFlexboxLM(Context context) {
        // Defaults to HORIZONTAL, which produces left-to-right wrapping rows.
        return getFlexboxLM(context, LinearLayout.HORIZONTAL);
    }

    /**
     * 获取 FlexboxLayoutManager
     *
     * @param context
     * @param orientation
     * @return
     */
    public static FlexboxLayoutManager getFlexboxLM(Context context, int orientation) {
        FlexboxLayoutManager lm;
        lm = new FlexboxLayoutManager(context);
        // VERTICAL maps to ROW_REVERSE, which lays items right to left in rows rather than in a
        // column. Any other value gives ROW.
        if (LinearLayout.VERTICAL == orientation) {
            lm.setFlexDirection(FlexDirection.ROW_REVERSE);
        } else {
            lm.setFlexDirection(FlexDirection.ROW);
        }
        // With wrapping on, items fill a line and continue on the next one. Each line stretches
        // its items to the same cross size and packs them from the start.
        lm.setFlexWrap(FlexWrap.WRAP); // 换行
        lm.setAlignItems(AlignItems.STRETCH);
        lm.setJustifyContent(JustifyContent.FLEX_START);
        return lm;
    }

    /**
     * Flexbox layout manager that accepts child layout params of any kind by converting them to
     * FlexboxLayoutManager.LayoutParams.
     */
    public static class MyFlexboxLayoutManager extends FlexboxLayoutManager {

        public MyFlexboxLayoutManager(Context context) {
            super(context);
        }

        public MyFlexboxLayoutManager(Context context, int flexDirection) {
            super(context, flexDirection);
        }

        public MyFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
            super(context, flexDirection, flexWrap);
        }

        @Override
        public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
            // The order of checks matters: RecyclerView.LayoutParams extends MarginLayoutParams,
            // so it is tested first to keep its own fields. Plain ViewGroup params carry only
            // width and height.
            if (lp instanceof RecyclerView.LayoutParams) {
                return new FlexboxLayoutManager.LayoutParams((RecyclerView.LayoutParams) lp);
            } else if (lp instanceof ViewGroup.MarginLayoutParams) {
                return new FlexboxLayoutManager.LayoutParams((ViewGroup.MarginLayoutParams) lp);
            } else {
                return new FlexboxLayoutManager.LayoutParams(lp);
            }
        }
    }
}
