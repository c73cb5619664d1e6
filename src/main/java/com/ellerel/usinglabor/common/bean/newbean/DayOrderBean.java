/*
 * Holds a day's project orders with a group task count and two flags; it has no logic of its own
 * and is marked deprecated.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

@Deprecated
public class DayOrderBean {

    /**
     * groupManagerSelfTaskFlag : false
     * groupTaskCount : 0
     * parentOrderFlag : false
     */

    public boolean groupManagerSelfTaskFlag;
    public int groupTaskCount;
    public boolean parentOrderFlag;
    public List<OrderBean> projectOrderList;

}
