/*
 * Holds one salary payment record parsed from JSON, plus display helpers. getColor maps the status
 * code to a color, getDateTitle formats and caches startTime as a group heading, and getTypeText
 * builds a type label from relatedType and paymentType.
 */
package com.ellerel.usinglabor.common.bean.salary;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.StringUtils;

/**
 * 支付记录有多个地方使用
 * 下面所有字段可能 都有 用到
 */

public class PayRecordBean2 {

    //本地临时变量(日期)
    public String groupDateDIY;

    public boolean isChecked;
    public String pinyin;
    public boolean appUserFlag;
    public String nickname;
    public String avatar;
    public String realName;

    /**
     * 默认关联类型
     */
    public static final int SALARY_APPLY_DEFAULT = 0;
    /**
     * 关联类型：工资申请
     */
    public static final int SALARY_APPLY_APPROVAL = 1;

    public String id;
    /**
     * Gson fills this from the JSON key payUserWagesPayRecordId, not from the field name.
     */
    @SerializedName("payUserWagesPayRecordId")
    public String payRecordId;
    public double totalPayAmount;
    public double wagesAmount;
    public String wagesAmountText;//格式化
    public long userId;

    public String createTime;
    public String remark;

    public String payStatus;
    public String payStatusText;
    public int paymentType;
    public int manualPaymentType;

    public long relatedId;

    /**
     * 关联类型: 1 工资申请
     */
    public int relatedType;

    public String wagesTypeName;
    public long wagesType;


    /**
     * 打款时间 便于分组使用
     */
    public String startTime;

    public long projectId;



    public String getText() {
        return payStatusText;
    }

public int getColor(){
    int color;
    // SUCCESS and DEALING get their own colors; any other status code falls through to the default
    // color.
    switch (payStatus) {
        case "SUCCESS":
            color = ConstantsColor.content_color;
            break;
        case "DEALING":
            color = ConstantsColor.hometab_p;
            break;
        default:
            color = ConstantsColor.red_color_12;
            break;
    }
    return color;
    }

public String getDateTitle(){
        // The formatted date is kept in groupDateDIY for later calls; it is formatted again only
        // while the stored value is empty.
        if (TextUtils.isEmpty(groupDateDIY)){
            groupDateDIY = StringUtils.formatDate(startTime,2);
        }
        return groupDateDIY;
}

    public String getTypeText(){
        // relatedType 1 gives 申请-录入 when isOtherPayInput holds, else 申请-发放; otherwise
        // isOtherPayInput alone gives 录入-专项代发, and anything else gives an empty label.
        if(isSalaryApply()){
            if(isOtherPayInput()){
                return "申请-录入";
            }else
                return "申请-发放";
        }else if(isOtherPayInput()){
            return "录入-专项代发";
        }else
            return "";
    }

    /**
     * 工资汇总录入
     */
    public boolean isOtherPayInput(){
        return PayAccountBean.isOtherPayInput(paymentType);
    }

    /**
     * 工资汇总申请
     */
    private boolean isSalaryApply(){
        return isSalaryApply(relatedType);
    }
    /**
     * Only relatedType 1 counts as a salary application.
     */
    public static boolean isSalaryApply(int relatedType){
        return relatedType == SALARY_APPLY_APPROVAL;
    }

}
