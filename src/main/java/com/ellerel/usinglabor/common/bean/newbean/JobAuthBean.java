/*
 * One job certificate with its number, time, name and attached image addresses. getTime formats
 * the time with StringUtils style 11, and getImage returns the first attachment, or null when
 * there is none.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class JobAuthBean {

    public String certNo;
    public String certTime;
    public String certName;
    public long userCertId;
    public List<String> attachmentList;

    public String getName() {
        return certName;
    }

    public String getTime() {
        return StringUtils.formatDate(certTime, 11);
    }

    public List<String> getImages() {
        return attachmentList;
    }

    public String getImage() {
        if (attachmentList != null && attachmentList.size() > 0) {
            return attachmentList.get(0);
        }
        return null;
    }
}
