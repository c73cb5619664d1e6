package com.ellerel.usinglabor.common.bean.newbean;

/**
 * A user who liked a cloud post.
 */
public class CloudsLikeBean {

    private String realName;

    public String getRealName() {
        return realName;
    }
}
