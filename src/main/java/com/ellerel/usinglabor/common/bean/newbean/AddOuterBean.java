/*
 * Plain data holder for an added user's id, ID card number, real name and creation time.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class AddOuterBean {
    public long userId;
    public String idcard;
    public String realName;
    public String createTime;
}
