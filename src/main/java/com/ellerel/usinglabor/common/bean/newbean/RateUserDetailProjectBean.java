/*
 * Holds one project in a rated user's history: role, dates, description, attachments, the paged
 * ratings and process summaries. `getDuration` and `getRateList` shape these for display.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class RateUserDetailProjectBean {

    public String name;
    public long projectId;
    public int roleType;
    public int memberType;
    public String roleName;
    public String address;
    public String startWorkAt;
    public String endWorkAt;
    public String prjExperienceDescription;
    public String offJobRemark;
    public List<String> attachmentList;
    public TotalBean<RateDetailBean> rateList;
    public List<OrderProcessBean> workProcessSummaryList;


    /**
     * Both ends are formatted with code 12 and joined by "-". There is no "until now" substitution
     * here for an empty end date.
     */
    public String getDuration() {
        return StringUtils.formatDate(startWorkAt, 12)
                + "-"
                + StringUtils.formatDate(endWorkAt, 12);
    }

    /**
     * An absent or empty page gives null rather than an empty list, so callers must null-check the
     * result instead of testing its size.
     */
    public List<RateDetailBean> getRateList() {
        return (rateList != null && rateList.rows != null && !rateList.rows.isEmpty())
                ? rateList.rows : null;
    }
}
