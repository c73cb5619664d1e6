/*
 * Describes one bill option, included or not included, with display text. It implements Selected
 * through its own selection flag, so selecting an option never changes includedBillFlag.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.bean.Selected;

@SuppressWarnings("NotNullFieldNotInitialized")
public class CostTypeInBean implements Selected {

    private boolean includedBillFlag;
    private boolean selectedIncludedBillFlag;
    private String costTypeDesc;

    public boolean isIncludedBillFlag() {
        return includedBillFlag;
    }

    public void setIncludedBillFlag(boolean includedBillFlag) {
        this.includedBillFlag = includedBillFlag;
    }

    @Override
    public boolean getSelected() {
        return selectedIncludedBillFlag;
    }

    @Override
    public void setSelected(boolean isSelect) {
        selectedIncludedBillFlag = isSelect;
    }

    public String getCostTypeDesc() {
        return costTypeDesc;
    }

    public void setCostTypeDesc(String costTypeDesc) {
        this.costTypeDesc = costTypeDesc;
    }

    /**
     * Returns the description as-is, so it is null when none was set.
     */
    @Override
    public String toString() {
        return costTypeDesc;
    }
}
