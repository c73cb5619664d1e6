/*
 * Describes a selectable matter type whose Selected-interface flag is kept apart from the isSelect
 * field.
 */
package com.ellerel.usinglabor.function.clouds.bean;

import com.ellerel.usinglabor.common.bean.Selected;

public class MatterTypeBean implements Selected {
    private long id;
    private boolean isSelect;
    private long matterTypeId;
    private String matterTypeName;
    private boolean selectedDIY;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The type-id accessors read and write id, so setId and setMatterTypeId overwrite each other.
     */
    public long getMatterTypeId() {
        return id;
    }

    public void setMatterTypeId(long matterTypeId) {
        this.id = matterTypeId;
    }

    public String getMatterTypeName() {
        return matterTypeName;
    }

    public void setMatterTypeName(String matterTypeName) {
        this.matterTypeName = matterTypeName;
    }

    /**
     * Backed by selectedDIY, which is independent of isSelect and setSelect.
     */
    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean value) {
        selectedDIY = value;
    }
}
