/*
 * Lists cost categories for management in two modes switched by toggleMove. Normal mode shows a
 * settings icon per row; move mode shows up and down controls that reorder mData in place. The
 * settings icon opens a bottom list built by createMenu, whose first entry is a title and last is
 * cancel. The chosen label routes to modify, delete, or the activity's sort. Modify and delete
 * call CostHelper with projectID and the category id, and only on success update the item, or
 * remove it from mData, and notify that row.
 */
package com.ellerel.usinglabor.function.cost.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.CostHelper;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.cost.activity.CostCategoryMangerActivity;

import java.util.ArrayList;
import java.util.List;

public class CostCategoryMangerAdapter extends MYBaseQuickAdapter<CostCategoryBean, BaseViewHolder> {
    private final CostCategoryMangerActivity activity;
    private final long projectID;

    //开启编辑模式
    private boolean modeMove = false;
    /**
     * Redraws every row so each one switches between the settings icon and the move controls.
     */
    public void toggleMove(boolean toggle){
        modeMove = toggle;
        notifyDataSetChanged();
    }

    public CostCategoryMangerAdapter(CostCategoryMangerActivity activity, long projectID, List<CostCategoryBean> data) {
        super(R.layout.item_cost_category_manger, data);
        this.activity = activity;
        this.projectID = projectID;
    }

    /**
     * Menu order is title, then 修改 and 删除 only for non-system categories, then 排序 and 取消. For
     * example, a system category yields three entries and a user category five. The dispatch below
     * relies on the title being index 0 and 取消 being last.
     */
    private List<String> createMenu(CostCategoryBean item){
        List<String> menu = new ArrayList<>();
        menu.add(0,"类型："+ item.name);
        if(!item.systemFlag){    //系统类型不可更改删除
            menu.add("修改");
            menu.add("删除");
        }
        menu.add("排序");
        menu.add("取消");
        return menu;
    }

    @Override
    protected void convert(BaseViewHolder helper, CostCategoryBean item) {
        helper.setText(R.id.content_tv, item.name)
                .setGone(R.id.setting_iv, !modeMove)
                .setGone(R.id.move_ll, modeMove);
        //设置
        helper.getView(R.id.setting_iv).setOnClickListener(v -> {
            List<String>  menu= createMenu(item);
            DialogUtils.showBottomList(activity,
                    new CostCategoryMangerSettingAdapter(menu),
                    false,
                    null,
                    position -> {
                        // Index 0 is the title row, so it is kept out of dispatch and returns
                        // true, unlike every other entry.
                        if(position == 0){
                            return true;
                        }
                        if(position == menu.size() -1){
                            //取消
                        }else {
                            // Dispatch goes by label rather than index, because the index of 排序
                            // shifts with whether 修改 and 删除 were added.
                            switch (menu.get(position)){
                                case "修改":
                                    // The holder's position is read when the choice is made and
                                    // carried into the network callback.
                                    modifyCategory(item,helper.getAbsoluteAdapterPosition());
                                    break;
                                case "删除":
                                    deleteCategory(item,helper.getAbsoluteAdapterPosition());
                                    break;
                                case "排序":
                                    if(activity != null){
                                        activity.sort(true);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        return false;
                    });
        });
        //上移
        helper.getView(R.id.up_ll).setOnClickListener(v -> {
            // Removing and then inserting one index earlier swaps the row with its predecessor.
            // For example, the item at 3 moves to 2 and the old item at 2 shifts to 3. The first
            // row cannot move up.
            int position = helper.getAbsoluteAdapterPosition();
            if(position > 0){
                mData.add(position - 1,mData.remove(position));
                notifyDataSetChanged();
            }
        });
        //下移
        helper.getView(R.id.down_ll).setOnClickListener(v -> {
            int position = helper.getAbsoluteAdapterPosition();
            // The last row cannot move down; any other item is reinserted one index later,
            // swapping with its successor.
            if(position < mData.size() - 1){
                mData.add(position + 1,mData.remove(position));
                notifyDataSetChanged();
            }
        });
    }

    private void modifyCategory(CostCategoryBean item,int position) {
        // This repeats the menu's rule, where system categories never get the 修改 entry.
        if(item.systemFlag){
            ToastUtil.shortToast("系统类型不可修改");
            return;
        }
        // The dialog supplies newName. The list changes only after the server reports success;
        // otherwise the returned message is toasted.
        CostCategoryBean.showChangeDialog(mContext, false, item.name, newName -> {
            //网络请求
            CostHelper.costCategoryUpdate(mContext,
                    projectID,
                    item.bookkeepingTypeId,
                    newName,
                    item.inOutType,
                    (succes, newTitle, bookkeepingTypeId) -> {
                        if (succes) {
                            // Only the local name changes, then the row at the position captured
                            // at menu time is redrawn.
                            item.name = newName;
                            notifyItemChanged(position);//刷新当前item
                        }else{
                            ToastUtil.shortToast(newTitle);
                        }
                    });
        });
    }

    private void deleteCategory(CostCategoryBean item, int position) {
        if(item.systemFlag){
            ToastUtil.shortToast("系统类型不可删除");
            return;
        }
        //二次确定
        DialogUtils.showTwoDialog(mContext, "确认删除该类型吗？", "", new String[]{"取消", "删除"}, false,   (status) -> {
            if(status){
                //删除成本类型
                CostHelper.costCategoryDelete(mContext, projectID, item.bookkeepingTypeId, (succes, title, bookkeepingTypeId) -> {
                    // The returned title is toasted whether the delete succeeded or not.
                    ToastUtil.shortToast(title);
                    if (succes) {
                        // The list entry and the removal notice both use the position captured
                        // when the menu choice was made.
                        mData.remove(position);
                        notifyItemRemoved(position);
                    }
                });
            }
        });
    }

    /**
     * Row adapter for the settings menu: the title at index 0 is drawn in yellow_color_4, and all
     * other entries in hometab_p.
     */
    public static class CostCategoryMangerSettingAdapter extends MYBaseQuickAdapter<String,BaseViewHolder>{

        public CostCategoryMangerSettingAdapter(List<String> data) {
            super(R.layout.test_login, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.account_tv, item)
                    .setTextColor(R.id.account_tv,helper.getAbsoluteAdapterPosition() == 0 ? ConstantsColor.yellow_color_4:ConstantsColor.hometab_p);
        }
    }
}
