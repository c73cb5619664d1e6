package com.ellerel.usinglabor.common.bean.newbean;

/**
 * A comment on a cloud post; a reply has the id of the comment it answers in parentCommentId.
 */
public class CloudsCommentBean {

    private long id;

    private long parentCommentId;

    private String commentContent;

    private String createTime;

    private String avatar;

    private String realName;

    private String nickname;

    private String roleName;

    /**
     * Not sent by the server: filled in from the parent comment for display.
     */
    private String parentName;

    public long getId() {
        return id;
    }

    public long getParentCommentId() {
        return parentCommentId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRealName() {
        return realName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
