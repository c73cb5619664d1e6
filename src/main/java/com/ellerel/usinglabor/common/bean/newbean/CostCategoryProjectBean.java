/*
 * Holds the choices for a bookkeeping filter: income categories, expense categories, users, a date
 * range and an in-type list, with a selection flag on each entry. The have* checks guard each list
 * against null or empty, the allPick* checks report whether every entry is selected, and the
 * getPick* methods collect what is selected. haveInType has a side effect: on its first call with
 * a null list it builds a two-entry list with both entries preselected. allPickInType and
 * getPickInType call it, so they see that list from then on. reset reselects the three main lists
 * only.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CostCategoryProjectBean {
    public List<CostCategoryBean> bookkeepingTypeInList;
    public List<CostCategoryBean> bookkeepingTypeOutList;
    public List<UserBean> userList;
    public String startDate;
    public String endDate;
    //入账类型
    public List<CostTypeInBean> bookkeepingTypeInTypeList;

    /**
     * True only when both strings are non-null and non-empty; the dates are not parsed or
     * compared.
     */
    public boolean dateValid() {
        return !TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate);
    }


    /**
     * True if any of the three main lists has entries; the in-type list is not considered.
     */
    public boolean haveData() {
        return haveIn() || haveOut() || haveUser();
    }

    public boolean haveIn() {
        return bookkeepingTypeInList != null && bookkeepingTypeInList.size() > 0;
    }

    /**
     * A null or empty list counts as fully selected, so this returns true; otherwise it stops at
     * the first unselected entry.
     */
    public boolean allPickIn() {
        if (haveIn()) {
            for (CostCategoryBean in :
                    bookkeepingTypeInList) {
                if (!in.getSelected()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Returns a new list on each call, in list order, holding bookkeepingTypeId values. It is
     * empty when the source list is null or empty or nothing is selected, and duplicate ids are
     * kept.
     */
    public List<Long> getPickIn() {
        List<Long> l = new ArrayList<>();
        if (haveIn()) {
            for (CostCategoryBean c :
                    bookkeepingTypeInList) {
                if (c.getSelected()) {
                    l.add(c.bookkeepingTypeId);
                }
            }
        }
        return l;
    }

    public boolean haveOut() {
        return bookkeepingTypeOutList != null && bookkeepingTypeOutList.size() > 0;
    }

    /**
     * Follows the same rule as allPickIn: an absent or empty list counts as all selected.
     */
    public boolean allPickOut() {
        if (haveOut()) {
            for (CostCategoryBean in :
                    bookkeepingTypeOutList) {
                if (!in.getSelected()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Builds the same kind of id list as getPickIn, from the expense list.
     */
    public List<Long> getPickOut() {
        List<Long> l = new ArrayList<>();
        if (haveOut()) {
            for (CostCategoryBean c :
                    bookkeepingTypeOutList) {
                if (c.getSelected()) {
                    l.add(c.bookkeepingTypeId);
                }
            }
        }
        return l;
    }

    public boolean haveUser() {
        return userList != null && userList.size() > 0;
    }

    /**
     * Follows the same rule as allPickIn: no users counts as all selected.
     */
    public boolean allPickUser() {
        if (haveUser()) {
            for (UserBean in :
                    userList) {
                if (!in.getSelected()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Collects the id field of each selected user, in list order.
     */
    public List<Long> getPickUser() {
        List<Long> l = new ArrayList<>();
        if (haveUser()) {
            for (UserBean c :
                    userList) {
                if (c.getSelected()) {
                    l.add(c.id);
                }
            }
        }
        return l;
    }

    /**
     * When the list is null it is replaced by two preselected entries, one with the included-bill
     * flag true and one with it false. After that the method returns true, unless the list has
     * been set to an empty list.
     */
    public boolean haveInType() {
        if (this.bookkeepingTypeInTypeList == null) {
            this.bookkeepingTypeInTypeList = new ArrayList<>();
            CostTypeInBean ioo = new CostTypeInBean();
            ioo.setIncludedBillFlag(true);
            ioo.setSelected(true);
            ioo.setCostTypeDesc("入账");
            this.bookkeepingTypeInTypeList.add(ioo);

            ioo = new CostTypeInBean();
            ioo.setIncludedBillFlag(false);
            ioo.setSelected(true);
            ioo.setCostTypeDesc("不入账");
            this.bookkeepingTypeInTypeList.add(ioo);
        }
        return bookkeepingTypeInTypeList != null && bookkeepingTypeInTypeList.size() > 0;
    }

    public boolean allPickInType() {
        if (haveInType()) {
            for (CostTypeInBean in :
                    bookkeepingTypeInTypeList) {
                if (!in.getSelected()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Returns the selected entries themselves rather than ids, so changing them changes this
     * bean's list.
     */
    public List<CostTypeInBean> getPickInType() {
        List<CostTypeInBean> l = new ArrayList<>();
        if (haveInType()) {
            for (CostTypeInBean c :
                    bookkeepingTypeInTypeList) {
                if (c.getSelected()) {
                    l.add(c);
                }
            }
        }
        return l;
    }

    /**
     * Afterwards allPickIn, allPickOut and allPickUser all return true; the in-type entries keep
     * their state.
     */
    public void reset() {
        if (haveIn()) {
            for (CostCategoryBean in :
                    bookkeepingTypeInList) {
                in.setSelected(true);
            }
        }
        if (haveOut()) {
            for (CostCategoryBean out :
                    bookkeepingTypeOutList) {
                out.setSelected(true);
            }
        }
        if (haveUser()) {
            for (UserBean user :
                    userList) {
                user.setSelected(true);
            }
        }
    }

    @Deprecated
    public CostCategoryProjectBean sort() {
        // Sorts each non-empty list in place by CostCategoryBean's natural order and returns this
        // for chaining.
        if (haveIn()) {
            Collections.sort(bookkeepingTypeInList);
        }
        if (haveOut()) {
            Collections.sort(bookkeepingTypeOutList);
        }
        return this;
    }
}
