/*
 * Describes one VIP purchase record and turns its numeric codes into display values. Status codes
 * 1 to 4 become a label, a color and an invalid flag, and purchaserType 1 or 2 becomes a buyer
 * type label.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.constants.ConstantsColor;

public class VIPPayRecordBean {

    public String purchaserName;
    public String purchaseTime;
    public String packageName;
    public int status;
    public String startTime;
    public String endTime;
    public String amount;

    /**
     * Shows the validity period only when both times are non-empty and neither contains "1970".
     */
    public boolean showIndate() {
        return !TextUtils.isEmpty(startTime) &&
                !TextUtils.isEmpty(endTime) &&
                !startTime.contains("1970") && !endTime.contains("1970");
    }

    public long projectId;
    public String remark;
    public int purchaserType;
    public String projectName;
    public long purchaseUserId;
    public String purchaseUserName;
    public boolean refundFlag;

    // 判断是否失效(已过期、已退款)
    public boolean invalid() {
        return status == 3 || status == 4;
    }

    /**
     * Codes outside 1 to 4 give an empty string, never null.
     */
    public String getStatusText() {
        String statusTxt = "";
        switch (status) {
            case 1://生效中
                statusTxt = "生效中";
                break;
            case 2://待生效
                statusTxt = "待生效";
                break;
            case 3://已过期
                statusTxt = "已过期";
                break;
            case 4://已退款
                statusTxt = "已退款";
                break;
            default:

                break;
        }
        return statusTxt;
    }

    /**
     * Codes 1 and 2 get yellow_color_4; 3, 4 and every other code fall through to hometab_n.
     */
    public int getStatusColor() {
        switch (status) {
            case 1://生效中
            case 2://待生效
                return ConstantsColor.yellow_color_4;
            case 3://已过期
            case 4://已退款
            default:

                return ConstantsColor.hometab_n;
        }
    }

    /**
     * purchaserType values other than 1 and 2 give an empty name.
     */
    public String getTypeName() {
        String name = "";
        switch (purchaserType) {
            case 1://个人购买
                name = "个人购买";
                break;
            case 2://企业购买
                name = "企业购买";
                break;
            default:

                break;
        }
        return name;
    }
}
