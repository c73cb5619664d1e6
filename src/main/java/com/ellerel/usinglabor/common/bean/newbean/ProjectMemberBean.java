/*
 * Groups a project's authorised members, their head counts and the project's teams in one response
 * holder.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class ProjectMemberBean {
    public List<UserBean> memberList;// 已授权人员
    public int allCount;// 共
    public int auditCount;// 已授权人数
    public int notAuditCount;// 未授权人数

    public List<ClassBean> groupList;//班组列表
}
