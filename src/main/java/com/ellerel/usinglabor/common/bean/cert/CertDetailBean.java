/*
 * Describes one member's hands-on certificate: the project, the user, the work type, the
 * attachment photo URLs and who audited it. Only workType has a setter; every other field can only
 * be read through its getter.
 */
package com.ellerel.usinglabor.common.bean.cert;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A hands-on (实操) certificate of a project member: the work type, its photos and who audited it.
 * Passed between screens as a Serializable extra.
 */
public class CertDetailBean implements Serializable {

    private long id;

    private long projectId;

    private String projectName;

    private long userId;

    private long workTypeId;

    private String workType;

    /**
     * An ArrayList, which is itself Serializable, so the bean can still be serialized; the getter
     * returns the list itself, so a caller that changes it changes the bean.
     */
    private ArrayList<String> attachmentUrlList;

    private String auditUserName;

    private String auditUserRoleName;

    public long getId() {
        return id;
    }

    public long getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public long getUserId() {
        return userId;
    }

    public long getWorkTypeId() {
        return workTypeId;
    }

    public String getWorkType() {
        return workType;
    }

    /**
     * The only setter, so workType is the one value a screen can replace before the bean is passed
     * on.
     */
    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public ArrayList<String> getAttachmentUrlList() {
        return attachmentUrlList;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public String getAuditUserRoleName() {
        return auditUserRoleName;
    }
}
