/*
 * Models one sign-in time window by its start, end, rule id and rule mode. It offers a chainable
 * mode setter, a field-by-field copy and a comparison on the two times alone.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.Objects;

public class SigninRuleBean {

    /**
     * startTime : 09:00
     * endTime : 12:00
     * projectSignInRuleId : 863974946924089344
     * ruleMode : 1
     */

    public String startTime;
    public String endTime;
    public long projectSignInRuleId;
    public int ruleMode;


    /**
     * Returns this so the call can be chained after construction or copy.
     */
    public SigninRuleBean setRuleMode(int ruleMode) {
        this.ruleMode = ruleMode;
        return this;
    }

    /**
     * The new bean shares the same String instances; since they cannot change, the copy stays
     * independent of the original.
     */
    public SigninRuleBean copy() {
        SigninRuleBean bean = new SigninRuleBean();
        bean.startTime = this.startTime;
        bean.endTime = this.endTime;
        bean.projectSignInRuleId = this.projectSignInRuleId;
        bean.ruleMode = this.ruleMode;

        return bean;
    }

    /**
     *  只比较 startTime 和 endTime
     * @param other 比较的对象
     * @return 是否 相同
     */
    public boolean same(SigninRuleBean other) {
        if (this == other) return true;
        // The exact class must match, so a subclass instance never counts as the same, even with
        // equal times.
        if (other == null || getClass() != other.getClass()) return false;
        return Objects.equals(startTime, other.startTime) && Objects.equals(endTime, other.endTime);
    }
}
