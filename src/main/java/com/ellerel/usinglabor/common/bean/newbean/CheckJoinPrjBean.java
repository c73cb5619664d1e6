/*
 * Plain public fields for a contract and a person's checks: the contract flag and id, a name,
 * start and end dates, an address, and education and real-name flags.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class CheckJoinPrjBean {
    //是否签订劳务合同
    public boolean contractFlag;
    public String name;
    //签订时间
    public String startWorkAt;
    public String endWorkAt;
    //地址 合同地址
    public String address;
    //合同编号
    public String contractId;
    //是否初中以上学历
    public boolean edu3LevelFlag;
    //是否实名认证
    public boolean realNameAuthFlag;
}
