/*
 * Pairs a role code with its name and prints as that name.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class ProjectRoleBean {
    public int roleType;
    public String roleName;

    /**
     * Anything that renders the bean through `toString` shows `roleName`. A null name yields null.
     */
    @Override
    public String toString() {
        return roleName;
    }
}
