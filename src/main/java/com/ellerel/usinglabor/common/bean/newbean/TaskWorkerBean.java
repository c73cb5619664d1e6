/*
 * Holds two lists of UserBean and has no behavior.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class TaskWorkerBean {
    public List<UserBean> taskUserList;
    public List<UserBean> unTaskUserList;
}
