/*
 * Models one node of a category tree (id, parentId, level and children) with a selection flag, a
 * workload amount with a unit, and a timestamp used for ordering. Factory methods build a custom
 * child, a sibling or a parent from an existing node. initParentName walks a tree and fills in
 * each node's parent name. compareTo puts the newest first, using the time set by init.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryBean implements Comparable<CategoryBean>, Selected{


    /**
     * icon : string
     * id : 0
     * level : 0
     * parentId : 0
     */

    public long id;
    public long parentId;

    public String parentNameDIY;

    public String name;
    public float num;

    public long time;


    public int level;

    public boolean isNewDIY;

    /**
     * These are the default unit and unit id for every new bean. getWorkload joins num and unit
     * with a space, so num 2.5 gives "2.5 个" before it goes to StringUtils.flaterSupStr.
     */
    public String unit = "个";
    public String unitid = "2";

    public CharSequence getWorkload(){
        return StringUtils.flaterSupStr(num + " " + unit);
    }

    public String icon;
    public List<CategoryBean> children;
    public boolean selectedDIY;

    /**
     * Id given to nodes built by createCustomChild and createBrother.
     */
    public static final long OTHER_ID = -1;
    public static final String OTHER_NAME = "自定义项目类别";

    /**
     * A null parent yields a bare bean with default fields and null children. Otherwise the child
     * sits one level deeper: a parent with id 7 at level 1 gives a child with parentId 7 at level
     * 2.
     */
    public static CategoryBean createCustomChild(CategoryBean parent){
        CategoryBean b = new CategoryBean();
        if(parent != null){
            b.id = OTHER_ID;
            b.name = OTHER_NAME;
            b.level = parent.level + 1;
            b.parentId = parent.id;
            b.parentNameDIY = parent.name;
            b.children = new ArrayList<>();
        }
        return b;
    }

    /**
     * The sibling copies the source's level, parentId and parent name. A null or empty name falls
     * back to the source's own name. A null source yields a bare bean.
     */
    public static CategoryBean createBrother(CategoryBean bean, String name){
        CategoryBean b = new CategoryBean();
        if(bean != null){
            b.id = OTHER_ID;
            if(TextUtils.isEmpty(name)){
                b.name = bean.name;
            }
            else{
                b.name = name;
            }
            b.level = bean.level;
            b.parentId = bean.parentId;
            b.parentNameDIY = bean.parentNameDIY;
            b.children = new ArrayList<>();
        }
        return b;
    }

    /**
     * Rebuilds the parent from the child's parentId and parentNameDIY at one level up, so a child
     * at level 2 gives level 1. The child holds no grandparent data, so the new node's parentId is
     * 0 and its parent name is empty. A null or empty name falls back to parentNameDIY.
     */
    public static CategoryBean createParent(CategoryBean bean, String name){
        CategoryBean b = new CategoryBean();
        if(bean != null){
            b.id = bean.parentId;
            if(TextUtils.isEmpty(name)){
                b.name = bean.parentNameDIY;
            }
            else{
                b.name = name;
            }

            b.level = bean.level - 1;
            b.parentId = 0;
            b.parentNameDIY = "";
            b.children = new ArrayList<>();
        }
        return b;
    }

    /**
     * Works depth first: each top-level node gets parentName, and each child gets the name of the
     * node above it. A null or empty list ends the recursion.
     */
    public static void initParentName(List<CategoryBean> list, String parentName) {
        if(list != null && list.size() > 0){
            for (CategoryBean b: list) {
                b.parentNameDIY = parentName;
                initParentName(b.children, b.name);
            }
        }
    }

    /**
     * Returns this so the call can be chained. A bean that never calls init keeps time 0 and sorts
     * after every stamped bean.
     */
    public CategoryBean init() {
        time = System.currentTimeMillis();
        return this;
    }

    @Override
    public int compareTo(CategoryBean bean) {
        // Newest first.
        return Long.compare(bean.time, time);

    }

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selectedDIY = selected;
    }
}
