/*
 * Carries one contract record and formats some of its numeric codes as display text. Pay day,
 * insurance and wage text are built from paired fields, each with a fallback for zero or unknown
 * codes.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.utils.StringUtils;

/**
 * 合同
 */
public class ContractBean {
    public static final int STATUS_UNEFFECTIVE = 0;
    public static final int STATUS_BEEFFECTIVE = 1;
    public static final int STATUS_EFFECTIVE = 2;
    public static final int STATUS_COMPLETED = 3;

    /**
     * Gson fills this field from either "contractId" or "projectContractId" in the JSON, and
     * writes it back under "contractId".
     */
    @SerializedName(value = "contractId", alternate = {"projectContractId"})
    public String contractId;
    //    合同状态; 0-未生效 1-即将生效 2-生效中 3-已完成
    public int contractStatus;
    public String realName;
    public int payDay;
    public String projectName;
    public double preWageAmount;
    public String avatar;
    public long relationId;
    public long projectId;
    //    保险状态；1.甲方购买，2.乙方自购
    public int insuranceType;
    public int probationDay;
    public String createTime;
    public int insuranceDIY;
    public int wageType;
    public float wageAmount;
    public long userId;
    public double wageAmountRatio;
    public int type;
    public long manageId;
    public String jobPosition;
    public String manageName;
    //    合同文档
    public PdfPreviewBean pdfPath;
    //    模板id
    public long templateId;
    public String salaryDateDIY;

    /**
     * Only type 2 counts. Every other value, including 0, returns false.
     */
    public boolean isRecruit(){
        return type==2;
    }

    /**
     * Compares against the user id that LoginHelper holds when this method is called.
     */
    public boolean isSelf(){
        return userId== LoginHelper.getUserID();
    }
    public String getPayDate(){
        // A payDay of 0 falls back to salaryDateDIY. For example, payDay 15 gives "每月15日".
        return payDay==0 ? ("每月"+salaryDateDIY+"日"):("每月"+payDay+"日");
    }
    public String getInsuranceString(){
        // An insuranceType of 0 falls back to insuranceDIY. Any resolved value other than 1 or 2
        // gives "".
        int type = insuranceType==0 ? insuranceDIY : insuranceType;
        switch (type) {
            case 1:
                return "甲方购买";
            case 2:
                return "乙方自购";
        }
        return "";
    }
    public String getSalary(){
        // The per-day unit is the default, so wageType 1, 0 or any unknown code shows "元/日".
        // wageType 2 gives "元/月" and 3 gives "元/件".
        String unit =  "元/"+"日";
        switch (wageType){
            case 2:
                unit = "元/"+"月";
                break;
            case 3:
                unit = "元/"+"件";
                break;
        }
        return StringUtils.formatNum2(wageAmount).concat(unit);
    }
}
