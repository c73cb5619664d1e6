/*
 * Wrapper for the list of available insurance product plans.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class PolicyInfoBean {

    public List<PolicyPlanBean> lgbProductPlanList;
}
