/*
 * Lists document folders, with a selection circle only on non-system folders. Selecting one folder
 * clears every folder with a different id, so at most one stays selected. Selecting also asks the
 * hosting DocFolderActivity to show its bottom dialog, so the adapter must live in that activity.
 * Row taps go to the listener held by the overridden setOnItemClickListener.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.clouds.activity.DocFolderActivity;
import com.ellerel.usinglabor.function.clouds.bean.FolderBean;

import java.util.List;

public class DocFolderAdapter extends MYBaseQuickAdapter<FolderBean, BaseViewHolder> {
    private boolean isEditable = false;

    public DocFolderAdapter(List<FolderBean> data) {
        super(R.layout.item_doc_folder, data);
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return isEditable;
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, FolderBean item) {
        holder.setText(R.id.tvName, item.getLibName());
        holder.setImageResource(R.id.ivIcon, R.drawable.hz_folder);
        // Per-row flag derived from this row's system state.
        final boolean rowEditable = !item.getSystem();

        // For system folders, setVisible(false) in this library makes the circle INVISIBLE rather
        // than GONE, so the row keeps its layout.
        if (rowEditable) {
            holder.setVisible(R.id.ivSelect, true);
            holder.setImageResource(R.id.ivSelect,
                    item.isSelected() ? R.drawable.hz_select_circle : R.drawable.hz_unselect_circle);

        } else {
            holder.setVisible(R.id.ivSelect, false);
        }
        holder.getView(R.id.ivSelect).setOnClickListener(v -> {
            // Uses this row's own flag captured at bind time.
            if (rowEditable) {
                // The selection is toggled first, and only a result of selected clears the others.
                // For example, tapping B while A is selected leaves only B selected, while tapping
                // a selected folder just deselects it.
                item.setSelected(!item.isSelected());
                if (item.isSelected()) {
                    for (FolderBean temp : mData) {
                        if (temp.getId() != item.getId()) {
                            temp.setSelected(false);
                        }
                    }
                    holder.setImageResource(R.id.ivSelect,
                            item.isSelected() ? R.drawable.hz_select_circle : R.drawable.hz_unselect_circle);
                }
                holder.setImageResource(R.id.ivSelect,
                        item.isSelected() ? R.drawable.hz_select_circle : R.drawable.hz_unselect_circle);
                // The cast needs mContext to be a DocFolderActivity; deselecting opens nothing.
                if (item.isSelected()) {
                    ((DocFolderActivity) mContext).showBottomDialog(item);
                }
                // A full rebind is needed to redraw the circles that were cleared on other rows.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position passed is found by indexOf on the data list at tap time.
                onItemClickListener.onItemClick(this, holder.itemView, mData.indexOf(item));
            }
        });

    }
}
