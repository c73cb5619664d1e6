/*
 * Flat payload that joins a user to a project group, filled from a UserBean plus the given ids,
 * roles, wage and tag.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class UserAddPrjJson {

    public long projectId;
    public long projectGroupId;
    public long inviteUserId;
    public int joinType;
    public int roleType;
    public float wageAmount;
    public String tag;
    public long joinUserId;
    public long projectMemberId;
    public long id;
    public int auditStatus;

    public UserAddPrjJson(UserBean bean, long projectId, long projectGroupId, long inviteUserId, int joinType, int roleType, float wageAmount, String tag) {
        this.projectId = projectId;
        this.projectGroupId = projectGroupId;
        this.inviteUserId = inviteUserId;
        this.joinType = joinType;
        this.roleType = roleType;
        this.wageAmount = wageAmount;
        this.tag = tag;
        // The user's ids come from bean, which must not be null. id takes projectJoinId, and
        // auditStatus is always set to 1.
        joinUserId = bean.id;
        projectMemberId = bean.projectMemberId;
        id = bean.projectJoinId;
        auditStatus = 1;
    }
}
