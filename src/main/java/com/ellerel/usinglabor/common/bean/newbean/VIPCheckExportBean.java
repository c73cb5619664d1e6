/*
 * Pairs a payment flag with the package to buy.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class VIPCheckExportBean {

    public boolean payFlag;
    public VipPackageBean purchasePackage;
}
