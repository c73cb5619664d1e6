/*
 * Work group class with its leader; getters fall back to "" or 0 when no leader is set.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class PrjClassBean {

    public boolean contractFlag;// 是否已经建立合同规则
    public long projectGroupId;
    public String name;
    public UserBean leaderMember; //组长
    public long projectId;
    public String getLeaderAvatar(){
        return leaderMember!=null?leaderMember.avatar:"";
    }
    public String getLeaderName(){
        return leaderMember!=null?leaderMember.getName():"";
    }
    /**
     * Returns 0 when there is no leader.
     */
    public long getLeaderId() {
        return leaderMember!=null?leaderMember.id:0L;
    }
}
