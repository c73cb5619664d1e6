/*
 * Group record whose public fields are group, project and contract ids, group and plain names, a
 * leader and a list of orders; no logic. Unlike ClassBean, projectGroupId and projectId are int
 * here and contractStatus is a String.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class ClassThiningBean {

    /**
     * "groupId": 1,
     *         "contractId": "...",
     *         "contractStatus": "1",
     *         "projectGroupId": "1",
     *         "projectId": "1",
     *         "groupName": "...",
     *         "name": "...",
     *         "leaderMember": {
     *             "userId": "...",
     *             "name": "...",
     *             "avatar": "..."
     *         },
     *         "orderList": []
     */

    public int groupId;
    public String contractId;
    public String contractStatus;
    public int projectGroupId;
    public int projectId;
    public String groupName;
    public String name;
    public UserBean leaderMember;
    public List<OrderBean> orderList;
}
