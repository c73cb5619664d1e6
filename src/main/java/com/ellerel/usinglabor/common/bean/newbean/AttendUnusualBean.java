/*
 * Wraps the list of users who have attendance exceptions.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * 考勤异常人员类:
 *
 */

public class AttendUnusualBean {
    public List<UserBean> userList;
}
