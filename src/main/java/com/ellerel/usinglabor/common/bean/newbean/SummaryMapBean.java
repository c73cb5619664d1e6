/*
 * Holds a user list and a project list received together as one summary result.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class SummaryMapBean {
    public List<UserBean> userList;
    public List<SummarySubPrjBean> projectList;
}
