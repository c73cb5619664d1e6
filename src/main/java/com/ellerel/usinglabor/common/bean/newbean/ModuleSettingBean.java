/*
 * Represents one permission module as a top-level expandable row whose children are its operation
 * permits, and tracks how many permits are checked and whether all are. initPermit must run after
 * roleMenuOperationList is filled. It registers each permit as a sub-item, flags the last one, and
 * syncs the counters through checkAll. pickAll and pickInvert set every permit and both counters
 * together, while checkAll recounts from the permits after single toggles. toJson turns a permit
 * into a request item carrying its two ids.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 权限管理使用
 */
public class ModuleSettingBean extends AbstractExpandableItem<ModuleSettingBean.ModulePermitBean> implements MultiItemEntity, Serializable {

    public String smallIconUrl;//icon
    public String menuKey;//模块的key
    public long menuId;//模块id
    public String menuName;//模块名

    public List<ModulePermitBean> roleMenuOperationList;//二级模块的列表
    public long roleMenuId;//这个id需要修改

    /**
     * Derived state: it stays correct only if checkAll or pickAll runs after the permits' checked
     * flags change.
     */
    public int pickCountDIY;
    public boolean allDIY;


    /**
     * Recounts checked permits and returns true only when the all-checked flag changed, so callers
     * can refresh the header only then. For example, with 3 permits all checked and allDIY false,
     * the count becomes 3 and the method returns true. A null or empty list counts as all checked.
     */
    public boolean checkAll() {
        pickCountDIY = 0;
        boolean all = true;
        if (roleMenuOperationList != null) {
            for (ModulePermitBean p : roleMenuOperationList) {
                if (p.checked) {
                    pickCountDIY++;
                } else {
                    all = false;
                }
            }
        }
        boolean refresh = allDIY == all;
        allDIY = all;
        return !refresh;
    }

    /**
     * 点击全部选中按钮的时候
     */
    public void pickInvert() {
        pickAll(!allDIY);
    }

    /**
     * 全部选中或取消
     */
    public void pickAll(boolean pick) {
        allDIY = pick;
        if (roleMenuOperationList != null) {
            for (ModulePermitBean p : roleMenuOperationList) {
                p.checked = allDIY;
            }
        }
        // The count is set directly rather than recounted: all permits when picking, otherwise 0.
        pickCountDIY = allDIY ? getPermitSize() : 0;
    }

    // 可操作总数
    public int getPermitSize() {
        return roleMenuOperationList == null ? 0 : roleMenuOperationList.size();
    }

    // 是否有选择，但没全选的情况
    public boolean havePickSub() {
        // For example, 2 of 5 checked gives true, while 0 or 5 checked gives false.
        return pickCountDIY > 0 && pickCountDIY < getPermitSize();
    }

    public static class ModulePermitBean implements MultiItemEntity {
        public long menuOperationId;//可操作模块id
        public boolean checked;//是否选中
        public long roleMenuOperationId;//这个id需要修改
        public long menuId; //二级父模块id
        public String menuOperationKey;//操作模块key
        public String menuOperationName;//操作模块名
        public boolean isLastDIY;
        public String url;

        public MYHttp.RolePermitJson.RoleModulePermitJson toJson() {
            MYHttp.RolePermitJson.RoleModulePermitJson r = new MYHttp.RolePermitJson.RoleModulePermitJson();
            r.menuOperationId = menuOperationId;
            r.roleMenuOperationId = roleMenuOperationId;
            return r;
        }

        /**
         * A key containing "-list" marks the view permission.
         */
        public boolean isLook() {
            return !TextUtils.isEmpty(menuOperationKey) && menuOperationKey.contains("-list");
        }

        public void startH5(Context context) {
            WebViewActivity.start(context, "", url);
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }

    /**
     * Type 0 for module rows and 1 for permit rows lets a multi-type adapter choose layouts. Level
     * 0 puts the module at the top of the expandable tree.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }



    /**
     * 查询按钮是否开启
     */
    public boolean getLookOpen() {
        // Only the first permit is treated as the view switch. If the list is empty or the first
        // permit is not a view permit, viewing counts as open. Unlike checkAll, this needs a
        // non-null list.
        if (roleMenuOperationList.size() > 0 && roleMenuOperationList.get(0).isLook()) {
            return roleMenuOperationList.get(0).checked;
        }
        return true;
    }

    /**
     * 打开查看
     */
    public void openLook() {
        // Checks only the first permit, and only when it is a view permit; the counters are left
        // for checkAll to update.
        if (roleMenuOperationList.size() > 0 && roleMenuOperationList.get(0).isLook()) {
            roleMenuOperationList.get(0).checked = true;
        }
    }

    /**
     * 选择的个数，
     */
    public int pickCount() {
        // Counts from the permits without touching pickCountDIY. It needs a non-null list.
        int pick = 0;
        for (ModulePermitBean p : roleMenuOperationList) {
            if (p.checked) pick++;
        }
        return pick;
    }


    public ModuleSettingBean initPermit() {
        if (roleMenuOperationList != null) {
            for (int i = 0; i < roleMenuOperationList.size(); i++) {
                ModulePermitBean p = roleMenuOperationList.get(i);
                addSubItem(p);
                // Only the final child is flagged; for example, in a 3-item list that is index 2.
                if (i == roleMenuOperationList.size() - 1) {
                    p.isLastDIY = true;
                }
            }
        }
        // Syncs the counters so the header reflects the permits' initial checked states.
        checkAll();
        return this;
    }
}
