/*
 * Holds one detail record as a plain mutable bean: identity and contact text, flags, counters,
 * ids, and lists of photos, likes, comments and users. Each getter or setter reads or writes a
 * single field, with one exception: the comments getter turns a null list into a fresh empty one.
 * The fields share no state with one another, so setters can run in any order. Every field keeps
 * its Java default (false, 0 or null) until it is set.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.ArrayList;
import java.util.List;

public class CloudsFileDetailNewBean {
    private boolean appUserFlag;

    private String avatar;

    /**
     * Stored exactly as given. Nothing in this class keeps blackCount consistent with blackId or
     * myBlacklistFlag, so a caller that changes one must update the others itself.
     */
    private int blackCount;

    private long blackId;

    /**
     * Kept as raw text and never parsed here, so any format check belongs to the caller.
     */
    private String createTime;

    /**
     * id and userId are separate long fields that both default to 0. No method here relates one to
     * the other.
     */
    private long id;

    private String idCard;

    private boolean myBlacklistFlag;

    private String nickname;

    private boolean offJobFlag;

    private String phoneNumber;

    private String photoLocation;

    private String pinyin;

    private String realName;

    /**
     * A free-form String rather than a fixed set of values, and it is not validated anywhere in
     * this class.
     */
    private String realNameAuthState;

    private String roleName;

    private String sex;

    private long userId;

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Reads the hasLike field declared further down. That field is set independently of likesList,
     * so a non-empty likes list does not make this return true.
     */
    public boolean isHasLike() {
        return hasLike;
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
    }

    /**
     * Returns the stored reference itself, which may be null. Unlike getCommentsList there is no
     * null substitution, so callers must check for null.
     */
    public List<CloudsLikeBean> getLikesList() {
        return likesList;
    }

    public void setLikesList(List<CloudsLikeBean> likesList) {
        this.likesList = likesList;
    }

    /**
     * A null field yields a new empty ArrayList on every call, so loops over the result are
     * null-safe. Items added to that temporary list are not kept in the bean, so store a list with
     * setCommentsList before adding to it.
     */
    public List<CloudsCommentBean> getCommentsList() {
        return commentsList==null ? new ArrayList<>() : commentsList;
    }

    public void setCommentsList(List<CloudsCommentBean> commentsList) {
        this.commentsList = commentsList;
    }

    private boolean hasLike;
    private List<CloudsLikeBean> likesList;
    private List<CloudsCommentBean> commentsList;

    public boolean isAppUserFlag() {
        return appUserFlag;
    }
    public void setAppUserFlag(boolean appUserFlag) {
        this.appUserFlag = appUserFlag;
    }
    public String getAvatar() {
        return avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public int getBlackCount() {
        return blackCount;
    }
    public void setBlackCount(int blackCount) {
        this.blackCount = blackCount;
    }
    public long getBlackId() {
        return blackId;
    }
    public void setBlackId(long blackId) {
        this.blackId = blackId;
    }
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getIdCard() {
        return idCard;
    }
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
    public boolean isMyBlacklistFlag() {
        return myBlacklistFlag;
    }
    public void setMyBlacklistFlag(boolean myBlacklistFlag) {
        this.myBlacklistFlag = myBlacklistFlag;
    }
    public String getNickname() {
        return nickname;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public boolean isOffJobFlag() {
        return offJobFlag;
    }
    public void setOffJobFlag(boolean offJobFlag) {
        this.offJobFlag = offJobFlag;
    }
    public String getPhoneNumber() {
        return phoneNumber;
    }
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Separate from the photoLocation string. It has no default, so it stays null until
     * setPhotoList is called.
     */
    private List<PhotoBean> photoList;
    public List<PhotoBean> getPhotoList() {
        return photoList;
    }
    public void setPhotoList(List<PhotoBean> photoList) {
        this.photoList = photoList;
    }
    public String getPhotoLocation() {
        return photoLocation;
    }
    public void setPhotoLocation(String photoLocation) {
        this.photoLocation = photoLocation;
    }
    public String getPinyin() {
        return pinyin;
    }
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
    public String getRealName() {
        return realName;
    }
    public void setRealName(String realName) {
        this.realName = realName;
    }
    public String getRealNameAuthState() {
        return realNameAuthState;
    }
    public void setRealNameAuthState(String realNameAuthState) {
        this.realNameAuthState = realNameAuthState;
    }
    public String getSex() {
        return sex;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public long getUserId() {
        return userId;
    }
    public void setUserId(long userId) {
        this.userId = userId;
    }
    /**
     * Has the same element type as likesList but is a separate reference, so setting one list
     * leaves the other unchanged.
     */
    private List<CloudsLikeBean> userList;//点赞人列表
    public List<CloudsLikeBean> getUserList() {
        return userList;
    }
    public void setUserList(List<CloudsLikeBean> userList) {
        this.userList = userList;
    }
}
