/*
 * Holds one skill-certificate application as seen by an auditor. The audit state is a long: 0
 * means not yet audited, 1 means approved and -1 means refused.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class SkillAuditBean {

    public long userId;
    public String pinyin;
    public String iconUrl;
    public String avatar;
    public String certName;
    public String place;
    public String appointmentDate;
    public String realName;
    public String certItemName;
    public String createTime;
    public long profCertApplyId;
    // 0=未审核，1=同意，-1=不同意
    public long auditStatus;
    public List<VideoInfoBean> videoInfoList;

    public String skillIconUrl;


    public String getVideoId() {
        // Only the first video is used; a null or empty list gives null.
        if (videoInfoList != null && videoInfoList.size() > 0) {
            return videoInfoList.get(0).videoId;
        }

        return null;
    }

    public boolean isPass() {
        return auditStatus == 1L;
    }

    public boolean noAudit() {
        return auditStatus == 0L;
    }

    public void setAudit(boolean isPass) {
        // Local change only: true maps to 1 and false to -1, so the bean never returns to 0 here.
        this.auditStatus = isPass ? 1L : -1L;
    }
}
