/*
 * Holds a single invite link string.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class InviteBean {
    public String inviteUrl;//链接地址
}
