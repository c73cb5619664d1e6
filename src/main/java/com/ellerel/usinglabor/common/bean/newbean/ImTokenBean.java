/*
 * IM token together with its expiry text.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class ImTokenBean {
    public String expireAt;
    public String token;
}
