/*
 * Log entry of an order with its author; getUserName falls back to an empty string when no author
 * is set.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class OrderLogBean {
    public UserBean createUser;

    public String createTime;

    public String content;

    public String getUserName() {
        if (createUser != null) {
            return createUser.getName();
        }
        return "";
    }
}
