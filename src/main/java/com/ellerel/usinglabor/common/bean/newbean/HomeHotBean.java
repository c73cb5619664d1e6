/*
 * One hot project summary: its name, address, member count and id.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class HomeHotBean {

    public String address;
    public int memberCount;
    public String name;
    public long projectId;
}
