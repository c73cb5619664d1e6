/*
 * Groups users under a floor number and counts how many were added.
 */
package com.ellerel.usinglabor.common.bean;

import com.ellerel.usinglabor.common.bean.newbean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class FloorBean {

    public int floorNum;// 楼号
    public int totalNum;
    public List<UserBean> signList;

    public FloorBean(int floorNum) {
        this.floorNum = floorNum;
        this.signList = new ArrayList<>();
    }

    public void addWorker(UserBean userBean) {
        // The count rises on every call, even when signList is null and the user is dropped.
        this.totalNum += 1;
        if (signList != null) signList.add(userBean);
    }
}
