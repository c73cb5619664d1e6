/*
 * Purchase package data: a double price beside a text original price, a duration in months, and
 * the org and project it belongs to. moduleList has no element type.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class VipPackageBean {

    public String createTime;
    public double amount;
    public int months;
    public long orgId;
    public String effectiveDate;
    public String remark;
    public String orgName;
    public long projectId;
    public long purchasePackageId;
    public String projectName;
    public String name;
    public String originAmount;
    public List<?> moduleList;

}
