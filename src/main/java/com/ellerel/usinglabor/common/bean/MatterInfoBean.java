/*
 * Plain holder tying a rectification id and name to order and project ids.
 */
package com.ellerel.usinglabor.common.bean;

public class MatterInfoBean {

    public long rectificationId;

    public String rectificationName;

    public long parentOrderId;

    public long projectId;
}
