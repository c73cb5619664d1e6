/*
 * Holds one rectification form's values as plain fields with getters and setters, with no checks
 * or defaults of its own. Several values come in pairs of a numeric code and a display name:
 * urgency, matter type, rectification status and rectification type. Each setter writes only its
 * own field, so a caller that changes a code must also set the matching name, or the two will
 * disagree. PunchFlowDetailBean holds one of these as its form part.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import java.util.List;

public class PunchFlowBean {
    /**
     * Text shown alongside urgencyType; it stays null until set and is never derived from the code
     * here.
     */
    private String urgencyTypeName;
    private String matterTypeName;
    /**
     * Kept as a long, unlike the int urgency, status and type codes; a value of 0 can mean either
     * never set or a real code of 0.
     */
    private long matterType;
    private String createUserName;
    /**
     * Primitive ids default to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private long id;
    private String overtimeTip;
    private long projectId;
    private String rectificationDesc;
    /**
     * The end time is kept as a String and never parsed here, so its format is whatever the setter
     * was given.
     */
    private String rectificationEndTime;
    private String rectificationObj;
    /**
     * Status code with its display text in rectificationStatusName; setting one does not update
     * the other.
     */
    private int rectificationStatus;
    private String rectificationStatusName;
    private int rectificationType;
    private String rectificationTypeName;
    /**
     * The user id is a String, while id, projectId and relationId are long.
     */
    private String rectificationUserId;
    private String rectificationUserName;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * changes through either side show up in this bean.
     */
    private List<String> rectificationImageList;
    private int urgencyType;

    public String getMatterTypeName() {
        return matterTypeName;
    }

    public void setMatterTypeName(String matterTypeName) {
        this.matterTypeName = matterTypeName;
    }

    public String getUrgencyTypeName() {
        return urgencyTypeName;
    }

    public void setUrgencyTypeName(String urgencyTypeName) {
        this.urgencyTypeName = urgencyTypeName;
    }

    /**
     * These relation fields are declared between accessors but are part of the same bean;
     * relationAmount is text, not a number.
     */
    private String relationName;
    private String relationAmount;
    private long relationId;

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getRelationAmount() {
        return relationAmount;
    }

    public void setRelationAmount(String relationAmount) {
        this.relationAmount = relationAmount;
    }

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public int getUrgencyType() {
        return urgencyType;
    }

    public void setUrgencyType(int urgencyType) {
        this.urgencyType = urgencyType;
    }

    public long getMatterType() {
        return matterType;
    }

    public void setMatterType(long matterType) {
        this.matterType = matterType;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOvertimeTip() {
        return overtimeTip;
    }

    public void setOvertimeTip(String overtimeTip) {
        this.overtimeTip = overtimeTip;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getRectificationDesc() {
        return rectificationDesc;
    }

    public void setRectificationDesc(String rectificationDesc) {
        this.rectificationDesc = rectificationDesc;
    }

    public String getRectificationEndTime() {
        return rectificationEndTime;
    }

    public void setRectificationEndTime(String rectificationEndTime) {
        this.rectificationEndTime = rectificationEndTime;
    }

    /**
     * Returns null if the list was never set, so callers must check before iterating.
     */
    public List<String> getRectificationImageList() {
        return rectificationImageList;
    }

    public void setRectificationImageList(List<String> rectificationImageList) {
        this.rectificationImageList = rectificationImageList;
    }

    public String getRectificationObj() {
        return rectificationObj;
    }

    public void setRectificationObj(String rectificationObj) {
        this.rectificationObj = rectificationObj;
    }

    public int getRectificationStatus() {
        return rectificationStatus;
    }

    public void setRectificationStatus(int rectificationStatus) {
        this.rectificationStatus = rectificationStatus;
    }

    public String getRectificationStatusName() {
        return rectificationStatusName;
    }

    public void setRectificationStatusName(String rectificationStatusName) {
        this.rectificationStatusName = rectificationStatusName;
    }

    public int getRectificationType() {
        return rectificationType;
    }

    public void setRectificationType(int rectificationType) {
        this.rectificationType = rectificationType;
    }

    public String getRectificationTypeName() {
        return rectificationTypeName;
    }

    public void setRectificationTypeName(String rectificationTypeName) {
        this.rectificationTypeName = rectificationTypeName;
    }

    public String getRectificationUserId() {
        return rectificationUserId;
    }

    public void setRectificationUserId(String rectificationUserId) {
        this.rectificationUserId = rectificationUserId;
    }

    public String getRectificationUserName() {
        return rectificationUserName;
    }

    public void setRectificationUserName(String rectificationUserName) {
        this.rectificationUserName = rectificationUserName;
    }
}
