/*
 * Defines the integer codes for workbench layout modules and a sortable config entry made of a
 * code and a sort value. Most project modules use distinct powers of two from 1 to 4096. Two codes
 * follow 4096 by increments of one, and the two local-only codes are negative. Static helpers
 * check whether a code is in a list, build the local back-button and visitor entries, turn entries
 * into codes, and turn codes into readable Chinese names for logging. Entries sort in ascending
 * order of their sort field.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 从接口中获取到 默认的布局模块  需要算法模块的进行处理。
 */
public class WorkbenchConfigBean implements Comparable<WorkbenchConfigBean> {

    /*
     * 工作台模块编码
     * 职员和项目共用。
     */

    /**
     * 访客模块
     */
    public static final int MODULE_VISITOR = -1;

    /**
     * 本地用的
     */
    public static final int ORG_BACK_BUTTON = -2;

    /**
     * 公司功能菜单
     */
    public final static int CONFIG_COMPANY_MENU = 0;

    /**
     * Code 1; getModuleName maps it to the function menu.
     */
    public final static int CONFIG_MENU = 1;

    /**
     * 子项目统计
     */
    public static final int CONFIG_SUB_SUMMARY = 1 * 2;
    // 考勤统计
    public static final int CONFIG_SIGN_SUMMARY = 1 * 2 * 2;

    /**
     * Code 8.
     */
    public static final int CONFIG_COST_SUMMARY = 1 * 2 * 2 * 2;

    /**
     * Code 16.
     */
    public static final int CONFIG_MAP = 1 * 2 * 2 * 2 * 2;

    /**
     * Code 32.
     */
    public static final int CONFIG_NOTICE = 1 * 2 * 2 * 2 * 2 * 2;

    /**
     * Code 64.
     */
    public static final int CONFIG_TASK = 1 * 2 * 2 * 2 * 2 * 2 * 2;

    /**
     * Code 128.
     */
    public static final int CONFIG_SIGN = 1 * 2 * 2 * 2 * 2 * 2 * 2 * 2;


    /**
     * 计入自定义布局的 管工模块
     */
    public static final int CONFIG_SIGN_MONTH = 1 * 2 * 2 * 2 * 2 * 2 * 2 * 2 * 2;


    /**
     * Code 512.
     */
    public static final int CONFIG_PROGRESS = 1 * 2 * 2 * 2 * 2 * 2 * 2 * 2 * 2 * 2;

    /**
     * 人员管理(企业)，没有自定义配置
     */
    public static final int CONFIG_ORG_MANAGE_WORKER = 1 * 2 * 2 * 2 * 2 * 2 * 2 * 2 * 2 * 2 * 2;

    /**
     * 项目管理(企业)，没有自定义配置
     */
    public final static int CONFIG_ORG_MANAGE_PRJ = 2048;


    /**
     * 账号（功能菜单）管理(企业)，没有自定义配置
     */
    public static final int CONFIG_ORG_MANAGE_ACCOUNT = 4096;


    /**
     * 企业保险订购
     */
    public final static int CONFIG_ORG_Policy = CONFIG_ORG_MANAGE_ACCOUNT + 1;

    /**
     * 保险模块
     */
    public final static int CONFIG_POLICY_RETRY = CONFIG_ORG_Policy + 1;


    /**
     * One of the module constants above.
     */
    public int code;


    /**
     * 排序值
     */
    public int sort;

    /**
     * 包含列表的 配置项
     *
     * @param list 配置列表
     * @param code 模块编码
     * @return boolean
     */
    public static boolean contain(List<WorkbenchConfigBean> list, int code) {
        // Linear search for a matching code; returns false for a null or empty list.
        if (list != null) {
            for (WorkbenchConfigBean v : list) {
                if (v.code == code) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Local-only entry with code -2 and a default sort of 0.
     */
    public static WorkbenchConfigBean newOrgBack() {
        WorkbenchConfigBean config = new WorkbenchConfigBean();
        config.code = ORG_BACK_BUTTON;
        return config;
    }

    /**
     * Returns a one-element list holding only the visitor entry, code -1.
     */
    public static List<WorkbenchConfigBean> newVisitor() {
        List<WorkbenchConfigBean> list = new ArrayList<>();
        WorkbenchConfigBean config = new WorkbenchConfigBean();
        config.code = MODULE_VISITOR;
        list.add(config);
        return list;
    }

    /**
     * 模块转为编码列表。
     */
    public static List<Integer> converCode(List<WorkbenchConfigBean> list) {
        // Keeps list order; a null list gives an empty result.
        List<Integer> codeList = new ArrayList<>();
        if (list != null) {
            for (WorkbenchConfigBean config : list) {
                codeList.add(config.code);
            }
        }
        return codeList;
    }

    /**
     * 菜单模块名打印输出。
     */
    public static List<String> converString(List<Integer> list) {
        // Turns each code into its name through getModuleName.
        List<String> codeList = new ArrayList<>();
        if (list != null) {
            for (Integer name : list) {
                codeList.add(getModuleName(name));
            }
        }
        return codeList;
    }

    /**
     * The switch unboxes the Integer, so a null code throws NullPointerException.
     * CONFIG_COMPANY_MENU (0) has no case, so it falls to the default "未知模块" along with any other
     * unknown code.
     */
    public static String getModuleName(Integer name) {
        String moduleName;
        switch (name) {
            case CONFIG_MENU:
                moduleName = "功能菜单";
                break;
            case CONFIG_TASK:
                moduleName = "今日任务";
                break;
            case CONFIG_SIGN:
                moduleName = "打卡";
                break;
            case CONFIG_SIGN_MONTH:
                moduleName = "考勤月汇总";
                break;
            case CONFIG_SIGN_SUMMARY:
                moduleName = "今日考勤";
                break;
            case CONFIG_MAP:
                moduleName = "现场地图";
                break;
            case CONFIG_SUB_SUMMARY:
                moduleName = "子项目统计";
                break;
            case CONFIG_COST_SUMMARY:
                moduleName = "成本统计";
                break;
            case CONFIG_NOTICE:
                moduleName = "通知公告";
                break;
            case MODULE_VISITOR:
                moduleName = "访客";
                break;
            case CONFIG_PROGRESS:
                moduleName = "劳务成本";
                break;
            case ORG_BACK_BUTTON:
                moduleName = "【项目返回公司】";
                break;
            case CONFIG_ORG_MANAGE_WORKER:
                moduleName = "人员管理(企业)";
                break;
            case CONFIG_ORG_MANAGE_PRJ:
                moduleName = "项目管理(企业)";
                break;
            case CONFIG_ORG_Policy:
                moduleName = "保险订购(企业)";
                break;
            case CONFIG_ORG_MANAGE_ACCOUNT:
                moduleName = "账号管理(企业)";
                break;

            case CONFIG_POLICY_RETRY:
                moduleName = "保险模块";
                break;

            default:
                moduleName = "未知模块";
                break;
        }
        return moduleName;
    }

    @Override
    public String toString() {
        // Prints the module name, so a list of entries logs readable names.
        return getModuleName(code);
    }

    @Override
    public int compareTo(WorkbenchConfigBean o) {
        // Ascending by sort: 3 against 5 gives -2. For values far apart, such as near
        // Integer.MIN_VALUE and Integer.MAX_VALUE, the int difference wraps and the sign flips.
        return this.sort - o.sort;
    }
}
