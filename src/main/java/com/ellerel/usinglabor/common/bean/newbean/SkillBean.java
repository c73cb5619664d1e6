/*
 * Represents a skill or work type, including a nested list of certificates. It can stand as a
 * selectable list item, or as a "more" placeholder created by getMore. Gson fills skillName from
 * either the "name" or the "skillName" key, and getShowText joins it after the skillName1 prefix.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.common.bean.Selected;

import java.util.List;

public class SkillBean implements Selected {


    /**
     * skillId : 865827267422703617
     * certId : 865827221821169664
     * level : 2
     * sort : 1
     */

    // 拼接显示时使用的前缀名字
    public String skillName1;
    // 2种字段名都可以适配
    @SerializedName(value = "name", alternate = "skillName")
    public String skillName; // 类型、工种 名字
    public long skillId;
    public long certId; // 类型、工种 id
    public int level; // 等级
    public int sort;

    public String iconUrl;

    public String skillIconUrl;
    public boolean isMoreDIY;

    public List<SkillBean> certList;


    /**
     * The placeholder has only isMoreDIY set, so its names and ids keep their defaults.
     */
    public static SkillBean getMore() {
        SkillBean skillBean = new SkillBean();
        skillBean.isMoreDIY = true;
        return skillBean;
    }

    // 将2个名字拼接后返回
    public String getShowText() {
        // Plain string concatenation, so a null part appears as the text "null".
        return skillName1 + skillName;
    }

    /**
     * Selection state kept for the Selected interface.
     */
    private boolean selectedDIY;

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        selectedDIY = selected;
    }
}
