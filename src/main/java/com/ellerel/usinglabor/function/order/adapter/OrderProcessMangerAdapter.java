/*
 * Lists a project's work processes for management. In normal mode each row has a settings button
 * that opens a bottom menu to rename, delete or start sorting. toggleMove switches every row to up
 * and down buttons, which reorder the adapter's list in memory. Rename and delete go through
 * OrderProcessBean dialogs, and the row changes only inside their callbacks; a delete removes the
 * row only when the callback reports success.
 */
package com.ellerel.usinglabor.function.order.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderProcessBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.function.order.activity.OrderProcessMangerActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderProcessMangerAdapter extends MYBaseQuickAdapter<OrderProcessBean, BaseViewHolder> {

    private final OrderProcessMangerActivity activity;
    private final long projectID;
    /**
     * When false, rows show the settings icon; when true, they show the move arrows. toggleMove
     * redraws every row because each row's controls depend on this flag.
     */
    private boolean modeMove = false;

    public OrderProcessMangerAdapter(OrderProcessMangerActivity activity, long projectID, List<OrderProcessBean> list) {
        super(R.layout.item_cost_category_manger, list);
        this.activity = activity;
        this.projectID = projectID;
    }

    public void toggleMove(boolean modeMove) {
        this.modeMove = modeMove;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OrderProcessBean item) {
        holder
                .setText(R.id.content_tv, item.workProcessName)
                .setGone(R.id.setting_iv, !modeMove)
                .setGone(R.id.move_ll, modeMove);

        holder.getView(R.id.setting_iv).setOnClickListener(v -> {
            List<String> list = createMenu(item);
            DialogUtils.showBottomList(activity, new CostCategoryMangerSettingAdapter(list), false, null, position -> {
                // the first entry is only a title
                if (position == 0) {
                    return true;
                }
                // The last entry is the cancel item, so it does nothing. Labels are matched by
                // their text, so the cases must match the strings in createMenu exactly.
                if (position != list.size() - 1) {
                    switch (list.get(position)) {
                        case "修改":
                            // The position is read when the menu action is chosen, and the
                            // callback later uses it to refresh or remove the row.
                            modifyCategory(item, holder.getAbsoluteAdapterPosition());
                            break;
                        case "删除":
                            deleteCategory(item, holder.getAbsoluteAdapterPosition());
                            break;
                        case "排序":
                            if (activity != null) {
                                activity.sort(true);
                            }
                            break;
                    }
                }
                return false;
            });
        });
        holder.getView(R.id.up_ll).setOnClickListener(v -> {
            int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
            if (absoluteAdapterPosition > 0) {
                // Moves the item up one place by removing and reinserting it: index 2 becomes 1
                // and the old index 1 becomes 2. A tap on the top row does nothing.
                getData().add(absoluteAdapterPosition - 1, getData().remove(absoluteAdapterPosition));
                notifyDataSetChanged();
            }
        });
        holder.getView(R.id.down_ll).setOnClickListener(v -> {
            int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
            // The bottom row cannot move down, so a tap there changes nothing.
            if (absoluteAdapterPosition < getData().size() - 1) {
                getData().add(absoluteAdapterPosition + 1, getData().remove(absoluteAdapterPosition));
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Index 0 is a title holding the process name and the last index is 取消; the menu handler in
     * convert relies on both positions.
     */
    private List<String> createMenu(OrderProcessBean item) {
        List<String> menu = new ArrayList<>();
        menu.add(0, "类型：" + item.workProcessName);
        menu.add("修改");
        menu.add("删除");
        menu.add("排序");
        menu.add("取消");
        return menu;
    }

    private void modifyCategory(OrderProcessBean item, int position) {
        OrderProcessBean.showChange(mContext, projectID, false, item.workProcessId, item.workProcessName, item1 -> {
            item.workProcessName = item1.workProcessName;
            notifyItemChanged(position);
        });
    }

    private void deleteCategory(OrderProcessBean item, int position) {
        OrderProcessBean.showDelete(mContext, projectID, item.workProcessId, isSuccess -> {
            if (isSuccess) {
                mData.remove(position);
                notifyItemRemoved(position);
            }
        });
    }

    /**
     * Renders the bottom-menu rows; the title row at position 0 gets a different text colour from
     * the option rows.
     */
    public static class CostCategoryMangerSettingAdapter extends MYBaseQuickAdapter<String, BaseViewHolder> {

        public CostCategoryMangerSettingAdapter(List<String> list) {
            super(R.layout.test_login, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder
                    .setText(R.id.account_tv, item)
                    .setTextColor(R.id.account_tv, holder.getAbsoluteAdapterPosition() == 0 ? ConstantsColor.yellow_color_4 : ConstantsColor.hometab_p);
        }
    }
}
