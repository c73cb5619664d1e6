/*
 * Abstract base for selectable rows below the top level of the member tree. Subclasses supply
 * getCompare, the text used in sorting, so sorted lists of rows follow that text. Each row carries
 * selection and deselect flags, the ids of its parents and members, a last-row flag and a link to
 * its parent row.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.bean.Deselect;
import com.ellerel.usinglabor.common.bean.Selected;

import java.util.HashSet;
import java.util.Set;

public abstract class Level2MemberBean extends AbstractExpandableItem<Level2MemberBean> implements MultiItemEntity, Selected, Deselect, Comparable<Level2MemberBean> {

    public Set<Long> parentIdsDIY = new HashSet<>();
    public Set<Long> memberIdsDIY = new HashSet<>();
    public boolean isLastDIY;
    protected boolean selectedDIY;
    private boolean deselectDIY;
    // transient: a back-reference to the row's parent, which lists this row; Gson would loop on it
    public transient MultiItemEntity parentDIY;
    public int level = 1;
    public int itemType = 1;

    @Override
    public int compareTo(Level2MemberBean o) {
        // Throws NullPointerException when either row's compare text is null, because
        // String.compareTo needs a non-null receiver and argument.
        return getCompare().compareTo(o.getCompare());
    }

    protected abstract String getCompare();

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Sets both values together so that depth and view type stay equal. Both start at 1.
     */
    public void setTier(int level) {
        this.level = level;
        this.itemType = level;
    }

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        selectedDIY = selected;
    }

    @Override
    public boolean getDeselect() {
        return deselectDIY;
    }

    @Override
    public void setDeselect(boolean deselect) {
        deselectDIY = deselect;
    }

}
