package com.ellerel.usinglabor.common.bean.newbean;

//{"alterType":0,"consumptionScore":200}
public class CheckSubtractScoreBean {
    //alterType 1是更换 0是续用
    public int alterType;
    //consumptionScore 扣除积分（更换 则消耗二次积分）
    public int consumptionScore;
}
