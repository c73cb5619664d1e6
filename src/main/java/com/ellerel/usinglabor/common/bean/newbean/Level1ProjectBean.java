/*
 * A project row in the expandable member tree that can hold Level2MemberBean children and can be
 * selected. Its tier serves as both level and adapter item type, so setTier changes the row's view
 * type along with its depth. The DIY fields hold client-side working state next to the server
 * data: member ids, whether this is the last row, filtered users, sub-projects and selection.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.bean.Selected;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Level1ProjectBean extends AbstractExpandableItem<Level2MemberBean> implements MultiItemEntity, Serializable, Selected {

    public long parentId;
    public String parentName;
    public long projectId;
    public String projectName;
    public Set<Long> memberIdsDIY = new HashSet<>();
    public boolean isLastDIY;
    public int totalWorkerDIY;
    public List<UserBean> userList = new ArrayList<>();
    public List<UserBean> filterUserDIY = new ArrayList<>();
    public List<ProjectBean> subProjectDIY = new ArrayList<>();
    public int level = 0;
    private boolean selectedDIY;

    /**
     * Empties the children but keeps the same list. Does nothing when no children were ever added.
     */
    public void clearSubItem() {
        if (mSubItems != null) {
            mSubItems.clear();
        }
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public int getItemType() {
        return level;
    }

    public void setTier(int level) {
        this.level = level;
    }

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selectedDIY = selected;
    }
}
