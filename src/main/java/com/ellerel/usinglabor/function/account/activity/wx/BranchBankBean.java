/*
 * Holds one bank branch's id and name as strings, plus a selection flag kept on the same object.
 */
package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

public class BranchBankBean  implements Serializable {

    /**
     * bank_branch_id : 987654321
     * bank_branch_name : XX银行XX支行
     */

    private String bank_branch_id;
    private String bank_branch_name;

    /**
     * As a primitive this starts false. setSelected's parameter has a different name, so the bare
     * assignment there still writes this field.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBank_branch_id() {
        return bank_branch_id;
    }

    public void setBank_branch_id(String bank_branch_id) {
        this.bank_branch_id = bank_branch_id;
    }

    public String getBank_branch_name() {
        return bank_branch_name;
    }

    public void setBank_branch_name(String bank_branch_name) {
        this.bank_branch_name = bank_branch_name;
    }
}
