/*
 * One logged wage change for a project member, with old and new amounts. Its getters turn the
 * numeric type and the nested creator into display text.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class SalaryModifyRecordBean {
    public long projectContractWagesLogId;
    public long projectId;
    public long userId;
    public String realName;
    public double oldWageAmount;
    public double wageAmount;
    public String effectiveDate;
    public int type;
    public UserBean createUser;

    /**
     * Codes 1 to 3 map to labels; any other code gives an empty string.
     */
    public String getModifyType() {
        String old = "";
        switch (type) {
            case 1:
                old = "仅修改调整日期及往后工资";
                break;
            case 2:
                old = "修改全部工资";
                break;
            case 3:
                old = "签署合同修改";
                break;
        }
        return old;
    }

    public String createTime;
    public boolean useFlag;

    public String getCreateUser() {
        // A null creator yields an empty string instead of throwing.
        if (createUser != null) {
            return createUser.getName();
        }
        return "";
    }

}
