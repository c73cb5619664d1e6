/*
 * Holds one skill level with its condition list; levels sort in ascending order of sort, and a
 * level counts as passed only when certStatus is 2.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class SkillLevelBean implements Comparable<SkillLevelBean> {
    public long certId;
    public String name;
    public String iconUrl;
    public int level;
    public int sort;
    public int certStatus;
    public String remark;
    public List<ConditionBean> conditionList;

    public boolean isPass() {
        return certStatus == 2;
    }

    @Override
    public int compareTo(SkillLevelBean o) {
        return sort - o.sort;
    }

    /**
     * One condition for a level; satisfyConditionFlag tells whether it is met.
     */
    public static class ConditionBean {
        public long certId;
        public String conditionId;
        public String content;
        public String key;
        public boolean satisfyConditionFlag;
    }
}
