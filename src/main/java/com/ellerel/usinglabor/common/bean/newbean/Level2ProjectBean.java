/*
 * A project shown as a child row of the member tree, built from a Level1ProjectBean or copied from
 * another Level2ProjectBean, and sorted by project name.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Level2ProjectBean extends Level2MemberBean implements Serializable {


    public long parentId;
    public String parentName;
    public long projectId;
    public int totalWorkerDIY;
    public String projectName;
    public List<UserBean> userList = new ArrayList<>();

    /**
     * Shares the source's user list instead of copying it, so edits to either list show in both.
     * The worker count is the list size at copy time, or 0 when the list is null. A null source
     * gives a row with default values.
     */
    public static Level2ProjectBean copy(Level1ProjectBean target) {
        Level2ProjectBean bean = new Level2ProjectBean();
        if (target != null) {
            bean.parentId = target.parentId;
            bean.parentName = target.parentName;
            bean.projectId = target.projectId;
            bean.projectName = target.projectName;
            bean.userList = target.userList;
            bean.totalWorkerDIY = target.userList != null ? target.userList.size() : 0;
        }
        return bean;
    }

    /**
     * Unlike the static copy, this leaves userList as a fresh empty list and copies no selection,
     * parent ids or member ids, so only the worker count carries over.
     */
    public Level2ProjectBean copy() {
        Level2ProjectBean bean = new Level2ProjectBean();
        bean.parentId = parentId;
        bean.parentName = parentName;
        bean.projectId = projectId;
        bean.projectName = projectName;
        bean.totalWorkerDIY = userList != null ? userList.size() : 0;
        return bean;
    }

    /**
     * True as soon as any user matches through UserBean.query. An empty query or a null user list
     * never matches.
     */
    public boolean query(String query, boolean simpleMax) {
        if (userList != null && !TextUtils.isEmpty(query)) {
            for (UserBean user : userList) {
                if (user.query(query, simpleMax)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected String getCompare() {
        return projectName;
    }

    public void clearSubItem() {
        if (mSubItems != null) {
            mSubItems.clear();
        }
    }
}
