/*
 * Adds row editing to a multi-type list adapter: it removes rows, toggles expand and collapse, and
 * toggles selection on rows that implement Selected. When such a row is also expandable, the new
 * selection state is copied to its sub-items. Each change edits mData directly and then notifies
 * the RecyclerView. The registered listener is told only about selection toggles.
 */
package com.ellerel.usinglabor.common.ui.list;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.utils.ViewUtils;

import java.util.List;

/**
 * 基础Adapter封装
 */
public abstract class MYBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    /**
     * 选择，值改变（值改变包括展开，收起等）， 删除
     */
    protected MYBaseQuickAdapter.ItemChangeListener itemChangeListener;

    public MYBaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    public void initEmptyView(Context context, ViewGroup viewGroup) {
        setEmptyView(ViewUtils.getEmptyView(context, 0, viewGroup, null));
    }


    /**
     * Picks collapse or expand from the item's current state, so repeated calls at the same
     * position alternate between the two.
     */
    public void expandItem(AbstractExpandableItem item, int position) {
        if (item.isExpanded()) {
            collapse(position, false, true);
        } else {
            expand(position, false, true);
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
        // Positions at or beyond the data size are ignored without error. Unlike
        // MYBaseQuickAdapter.deleteItem, no listener call is made here.
        if (position < mData.size()) {
            mData.remove(position);
            if (isAll) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(position);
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
     * 切换选中状态，可展开的item会同步其子项的选中状态；刷新所有item。
     *
     * @param position
     * @param payload
     */
    public void pickItem(int position, Object payload) {
        // Rows that do not implement Selected, and positions past the end, are left untouched and
        // trigger no listener call.
        if (position < mData.size() && (mData.get(position) instanceof Selected)) {
            Selected temp = (Selected) mData.get(position);
            // The state is read once before any change, so parent and children all get the same
            // new value. For example, a parent at false sets every Selected child to true, and
            // then itself to true.
            boolean isPicked = temp.getSelected();
            if (temp instanceof AbstractExpandableItem) {
                List subItems = ((AbstractExpandableItem) temp).getSubItems();
                if (subItems != null) {
                    for (Object item : subItems) {
                        if (item instanceof Selected) {
                            ((Selected) item).setSelected(!isPicked);
                        }
                    }
                }
            }
            temp.setSelected(!isPicked);
            // Every row is rebound because sub-items shown as separate rows may have changed too,
            // not only the row at position.
            notifyDataSetChanged();
            if (null != itemChangeListener) {
                // Reports change type 1, which equals MYBaseQuickAdapter.CHANGE_TYPE_PICK.
                itemChangeListener.onItemChange(1, position);
            }
        }
    }


    /**
     * 集合改变监听注册，int为操作类型
     *
     * @param changeListener
     */
    public void setItemChangeListener(MYBaseQuickAdapter.ItemChangeListener changeListener) {
        this.itemChangeListener = changeListener;
    }


}
