/*
 * Shows each matter type as a row with a settings icon; tapping the icon opens a bottom list menu
 * built by createMenu, and picking the "修改" entry runs modifyCategory. That method asks for a new
 * name in a dialog and sends it with the type's id to the server. On success it makes the hosting
 * PunchTypeManagerActivity reload the list, so this adapter must be used with that activity as its
 * context.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.clouds.bean.MatterTypeBean;
import com.ellerel.usinglabor.function.cost.adapter.CostCategoryMangerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PunchTypeManagerAdapter extends BaseQuickAdapter<MatterTypeBean, BaseViewHolder> {


    public PunchTypeManagerAdapter() {
        super(R.layout.item_punch_type_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatterTypeBean item) {
        helper.setText(R.id.content_tv, item.getMatterTypeName());
        helper.getView(R.id.setting_iv).setOnClickListener(v -> {

            // The menu is rebuilt on every tap, so its header always shows the item's current
            // name.
            List<String> menuList = createMenu(item);

            DialogUtils.showBottomList(mContext, new CostCategoryMangerAdapter.CostCategoryMangerSettingAdapter(menuList), false, null, position -> {
                // Row 0 is the header and the last row is "取消", so only the rows between them
                // dispatch an action, matched by their text.
                if (position == 0) {
                    return true;
                } else if (position != menuList.size() - 1) {
                    // 操作
                    switch (menuList.get(position)) {
                        case "修改":
                            modifyCategory(item, helper.getAbsoluteAdapterPosition());
                            break;
                        case "排序":

                            break;
                        case "删除":

                            break;
                    }
                }

                return false;
            });

        });
    }

    /**
     * Puts the header at index 0, then "修改", then "取消" last, and the click handler depends on that
     * order. With these three entries, only index 1 reaches the switch.
     */
    private List<String> createMenu(MatterTypeBean dataBean) {
        List<String> clickItemMenuList = new ArrayList<>();

        String cName = "类型：" + dataBean.getMatterTypeName();
        clickItemMenuList.add(0, cName);

        clickItemMenuList.add("修改");
        clickItemMenuList.add("取消");

        return clickItemMenuList;
    }


    private void modifyCategory(MatterTypeBean dataBean, int position) {
        // The dialog is pre-filled with the current name, and the map sends the new name together
        // with the unchanged id.
        CostCategoryBean.showChangeDialog(mContext, false, dataBean.getMatterTypeName(), (name) -> {
            Log.e("Tag", "==showChangeDialog==" + name);
            HashMap<String, Object> map = new HashMap<>();
            map.put("matterTypeName", name);
            map.put("matterTypeId", dataBean.getMatterTypeId());
            MYHttp.saveMatterType(mContext, map, new CallBack<BaseBean2<Object>>() {
                @Override
                public void onResultOk(BaseBean2<Object> data) {
                    super.onResultOk(data);
                    ((PunchTypeManagerActivity) mContext).matterTypeList();
                }

                @Override
                public void onResultError(BaseBean2<Object> data) {
                    super.onResultError(data);
                    // On error the server's msg is shown as a toast, and the list is not reloaded.
                    ToastUtil.shortToast(data.msg);
                }
            });
        });
    }
}
