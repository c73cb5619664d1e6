/*
 * Lists of organisations and projects a user can pick from, plus the server's default choice.
 * `findSelected` resolves that default into a list position and marks the matching item selected,
 * so a picker UI can open on the right tab and row.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class PickOrgPrjBean {
    public static final int INIT_EMPTY_ID = -1;
    public static final int TYPE_NOTHING = 0;
    public static final int TYPE_PROJECT = 1;
    public static final int TYPE_ORG = 2;

    public long defaultRelatedId;
    public int defaultRelatedType;
    public List<OrgBean> orgList;
    public List<PrjBean> projectList;


    /**
     * True when at least one of the two lists is non-null and non-empty.
     */
    public boolean isNotEmpty() {
        return (orgList != null && orgList.size() > 0) || (projectList != null && projectList.size() > 0);
    }

    /**
     * Returns {tab, index}. The default {TYPE_PROJECT, 0} is returned, with nothing marked, when
     * no item matches or the type is unknown. For example, type 2 with id 7 and orgs with ids [3,
     * 7] marks the second org and returns {0, 1}.
     */
    public int[] findSelected() {
        int[] result = {TYPE_PROJECT, TYPE_NOTHING};
        switch (defaultRelatedType) {
            case TYPE_ORG:
                if (orgList != null) {
                    for (int i = 0; i < orgList.size(); i++) {
                        if (orgList.get(i).orgId == defaultRelatedId) {
                            orgList.get(i).setSelected(true);
                            // An org match reports 0 in the first slot, not TYPE_ORG, so callers
                            // must read 0 as the org tab.
                            result[0] = 0;
                            result[1] = i;
                            return result;
                        }
                    }
                }
                break;
            case TYPE_PROJECT:
            // "Nothing" falls through to the project search, so a bare id is matched against
            // project ids.
            case TYPE_NOTHING:
                if (projectList != null) {
                    for (int i = 0; i < projectList.size(); i++) {
                        if (projectList.get(i).id == defaultRelatedId) {
                            projectList.get(i).setSelected(true);
                            result[0] = TYPE_PROJECT;
                            result[1] = i;
                            return result;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return result;
    }
}
