package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

/**
 * Province or city for the bank-address pickers; id is the area code sent back as provinceCode or
 * bankAddressCode. The selected flag is local picker state only.
 */
public class AreaBean implements Serializable {

    private String id;//地区编码
    private String title;//地区名称
    /**
     * This is picker state only. It is not transient, so it is still written whenever the bean is
     * serialized.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
