/*
 * Data holder for a single report record: date, reporting user and role, efficiency, reported
 * value with its unit, remark and attachment list.
 */
package com.ellerel.usinglabor.function.order.bean;

import java.util.List;

public class BaoLiangRecordBean {


    public String reportProductionDate;
    public String reportProductionUserName;   //  报量/报工时用户
    public float projectOrderEfficiency;
    public String roleName;
    public String productionValue;
    public String projectUnit;
    public String remark;
    public List<String> enclosureList;
}
