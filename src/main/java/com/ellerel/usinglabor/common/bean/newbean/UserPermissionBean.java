/*
 * One named permission with an on flag.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class UserPermissionBean {

    /**
     * name : prof.review
     * enable : false
     */

    public static final String PERMISSION_AUDIT = "prof.review";
    public String name;
    public boolean enable;


    /**
     * Matches only the name against PERMISSION_AUDIT and ignores enable; null gives false.
     */
    public static boolean isAudit(UserPermissionBean bean) {
        if (bean != null) {
            return PERMISSION_AUDIT.equals(bean.name);
        } else return false;
    }

}
