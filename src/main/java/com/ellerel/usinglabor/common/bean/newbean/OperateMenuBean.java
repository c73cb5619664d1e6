/*
 * Describes one entry of an operation menu: its label, whether it is usable, an optional color, a
 * bold flag and a hint. The string constants are labels passed as the name to newInstance. setHint
 * and setBold return this so they can be chained after creation, and toString returns the label,
 * so anything that renders the object through toString shows that label.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class OperateMenuBean {


    public static final String SETTING_TRANSFER_CEO = "转让项目";
    public static final String SETTING_LOOK_CONTRACT = "查看合同";
    public static final String SETTING_LEAVE_JOB = "操作离场";
    public static final String SETTING_AGAIN_JOB = "操作入场";
    public static final String SETTING_CHANGE_JOB = "变更职位";
    public static final String SETTING_CHANGE_SALARY = "修改工资";
    public static final String SETTING_WORK_TYPE= "修改工种";

    public static final String SETTING_ORDER_NEW="新建任务";
    public static final String SETTING_ORDER_INSERT="插入任务";
    public static final String SETTING_ORDER_CHANGE="变更任务";
    public static final String SETTING_ORDER_START="开启";
    public static final String SETTING_ORDER_PAUSE="暂停";
    public static final String SETTING_ORDER_FINISH="结束";
    public static final String SETTING_ORDER_REMOVE="移除任务";
    public static final String SETTING_ORDER_REPORT="报量";
    public static final String SETTING_NEW_SUB_ORDER="新建子工单";
    public static final String SETTING_ORDER_CHANGE_2="修改";
    public static final String SETTING_ORDER_DELETE="删除";

    public String optionName;
    public boolean enable;
    public int color;
    public boolean bold;
    public String hint;  //有则显示

    public OperateMenuBean setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public OperateMenuBean setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    /**
     * color stays 0, and bold stays false until setBold is called. Use the three-argument form to
     * set a color.
     */
    public static OperateMenuBean newInstance(String name, boolean isEnable) {
        OperateMenuBean menu = new OperateMenuBean();
        menu.optionName = name;
        menu.enable = isEnable;
        return menu;
    }

    /**
     * Same as the two-argument form, but also stores the color, which is otherwise left at 0.
     */
    public static OperateMenuBean newInstance(String name, boolean isEnable, int color) {
        OperateMenuBean menu = new OperateMenuBean();
        menu.optionName = name;
        menu.enable = isEnable;
        menu.color=color;
        return menu;
    }

    /**
     * Returns only the label, so two menus with the same name and different states print the same.
     */
    @Override
    public String toString() {
        return optionName;
    }
}
