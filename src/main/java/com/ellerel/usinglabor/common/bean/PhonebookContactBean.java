/*
 * Holds one phone-book contact's name and number, plus a checked flag that it exposes through
 * Selected.
 */
package com.ellerel.usinglabor.common.bean;

public class PhonebookContactBean implements Selected {
    //联系人名
    public String contactName;
    //联系人电话号码
    public String contactPhoneNum;
    //是否选中
    public boolean selectedDIY;

    public PhonebookContactBean(String contactName, String contactPhoneNum) {
        super();
        this.contactName = contactName;
        this.contactPhoneNum = contactPhoneNum;
    }

    @Override
    public boolean getSelected() {
        // Reading and writing both go through selectedDIY, which starts false until setSelected is
        // called.
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        selectedDIY = selected;
    }
}
