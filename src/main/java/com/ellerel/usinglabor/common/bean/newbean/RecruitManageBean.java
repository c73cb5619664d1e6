/*
 * Per-posting counts of applies, signings, favourites and views, with status and users.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class RecruitManageBean {
    public int applyNum;//报名人数
    public int contractNum;//签约人数(已签
    public int collectionNum;//收藏
    public int viewNum;
    public int status;
    public List<UserBean> userList;
}
