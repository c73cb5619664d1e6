/*
 * Plain data holder for one rectification record, with a private field plus a getter and setter
 * for each value and no other logic. Values are stored and returned exactly as given, with no
 * checks or conversion.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import java.util.List;

public class RectificationRecordBean {

    /**
     * The current and last statuses are kept as text, while rectificationStatus below is a
     * separate int.
     */
    private String currentRectificationStatus;
    private String lastRectificationStatus;
    /**
     * Int fields start at 0 until set, so 0 cannot be told apart from a value that was never set.
     */
    private int rectificationStatus;
    /**
     * Every String field stays null until its setter runs, and no setter rejects null or empty
     * values.
     */
    private String createUserImage;
    /**
     * The creation time is kept as a String and never parsed here, so its format is whatever the
     * setter received.
     */
    private String createTime;
    private String createUserId;
    private String createUserName;
    private String projectId;
    /**
     * recordType and recordTypeName are set separately, and nothing here keeps the number and the
     * name in step.
     */
    private int recordType;
    private String recordTypeName;
    private String rectificationId;
    private String rectificationRecordDesc;

    private String userRoleName;
    /**
     * Starts null until set, so callers must check it before iterating.
     */
    private List<String> rectificationRecordImageList;


    public String getCurrentRectificationStatus() {
        return currentRectificationStatus;
    }

    public void setCurrentRectificationStatus(String currentRectificationStatus) {
        this.currentRectificationStatus = currentRectificationStatus;
    }

    public String getLastRectificationStatus() {
        return lastRectificationStatus;
    }

    public void setLastRectificationStatus(String lastRectificationStatus) {
        this.lastRectificationStatus = lastRectificationStatus;
    }

    public int getRectificationStatus() {
        return rectificationStatus;
    }

    public void setRectificationStatus(int rectificationStatus) {
        this.rectificationStatus = rectificationStatus;
    }

    public String getCreateUserImage() {
        return createUserImage;
    }

    public void setCreateUserImage(String createUserImage) {
        this.createUserImage = createUserImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public String getRecordTypeName() {
        return recordTypeName;
    }

    public void setRecordTypeName(String recordTypeName) {
        this.recordTypeName = recordTypeName;
    }

    public String getRectificationId() {
        return rectificationId;
    }

    public void setRectificationId(String rectificationId) {
        this.rectificationId = rectificationId;
    }

    public String getRectificationRecordDesc() {
        return rectificationRecordDesc;
    }

    public void setRectificationRecordDesc(String rectificationRecordDesc) {
        this.rectificationRecordDesc = rectificationRecordDesc;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this record.
     */
    public List<String> getRectificationRecordImageList() {
        return rectificationRecordImageList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list are
     * seen here too. Null is accepted.
     */
    public void setRectificationRecordImageList(List<String> rectificationRecordImageList) {
        this.rectificationRecordImageList = rectificationRecordImageList;
    }

    public String getUserRoleName() {
        return userRoleName;
    }

    public void setUserRoleName(String userRoleName) {
        this.userRoleName = userRoleName;
    }
}
