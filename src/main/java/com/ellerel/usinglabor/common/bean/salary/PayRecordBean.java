/*
 * One row of an employer's pay record list, parsed from JSON, with helpers for its display.
 * relatedType separates wage-application records (SALARY_APPLY_APPROVAL) from others, and together
 * with paymentType it picks the label in getTypeText. getDateTitle caches a formatted start date
 * as the group key, and getColor maps payStatus to a theme color.
 */
package com.ellerel.usinglabor.common.bean.salary;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.StringUtils;

/**
 * 雇主领款账户-记录
 */
public class PayRecordBean {
    /**
     * Default relatedType, for records not tied to a wage application.
     */
    public static final int SALARY_APPLY_DEFAULT = 0;
    /**
     * 工资申请，审批通过
     */
    public static final int SALARY_APPLY_APPROVAL = 1;
    /**
     * 本地日期分组，取值startTime
     */
    public String groupDateDIY;
    /**
     * 用来区别领款记录，如果relatedType为1：表示工资申请
     */
    public int relatedType;
    public long relatedId;
    /**
     * 开始时间
     */
    public String startTime;
    public boolean isChecked;


    /**==========代发工资==========*/
    /**
     * 状态文本
     */
    public String payStatusText;
    public String payStatus;
    public String wagesTypeName;
    /**
     * 领取时间
     */
    public String createTime;

    /**
     * 支付账户类型，取值见PayAccountBean
     */
    public int paymentType;


    public long userId;
    public String realName;
    public String nickname;
    /**
     * 获取头像
     */
    public String avatar;
    public boolean appUserFlag;

    /**
     * 手动录入的类型
     * 1.银行卡
     * 2.支付宝
     * 3.微信
     * 4.其他
     */
    public int manualPaymentType;


    /**
     * 申请金额
     * wagesAmount
     */
    public double wagesAmount;
    public String wagesAmountText;

    public double totalPayAmount;

    /**
     * 工资类型
     */
    public long wagesType;
    public String remark;


    public String pinyin;
    public long projectId;
    /**
     * Either the id key or the payUserWagesPayRecordId key fills payRecordId, kept as a String.
     */
    @SerializedName(value = "id", alternate = "payUserWagesPayRecordId")
    public String payRecordId;

    /**
     * 展示在Date日期的名称
     */
    public String getDateTitle() {
        // Formats on the first call and stores the result in groupDateDIY, so later calls return a
        // preset or cached value unchanged even if startTime changes.
        if (TextUtils.isEmpty(groupDateDIY)) {
            groupDateDIY = StringUtils.formatDate(startTime, 2);
        }
        return groupDateDIY;
    }


    /**
     * 是否为工资申请
     */
    private boolean isSalaryApply() {
        return isSalaryApply(this.relatedType);
    }

    /**
     * 是否为工资申请
     */
    public static boolean isSalaryApply(int relatedType) {
        return relatedType == SALARY_APPLY_APPROVAL;
    }


    /**
     * 状态文本
     */
    public String getText() {
            return payStatusText;
    }

    // ========================记录详情展示的文本============================
    public String getTypeText() {
        // Four cases: application plus manual gives 申请-录入, application otherwise gives 申请-发放,
        // manual only gives 录入-专项代发, and neither gives an empty string.
        if (isSalaryApply()) {
            if (isOtherPayInput()) {
                return "申请-录入";
            } else {
                return "申请-发放";
            }
        } else {
            if (isOtherPayInput()) {
                return "录入-专项代发";
            } else {
                return "";
            }
        }
    }

    /**
     * 是否为手动录入
     */
    public boolean isOtherPayInput() {
        return PayAccountBean.isOtherPayInput(paymentType);
    }


    /**
     * 颜色
     */
    public int getColor() {
        // SUCCESS and DEALING have their own colors, and every other status falls to the red
        // default; payStatus must be non-null, since a switch on a null string throws.
        switch (payStatus) {
            case "SUCCESS":
                return ConstantsColor.content_color;
            case "DEALING":
                return ConstantsColor.hometab_p;
            default:
                return ConstantsColor.red_color_12;
        }
    }

}
