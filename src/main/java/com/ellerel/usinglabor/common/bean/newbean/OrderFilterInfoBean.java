/*
 * Holds the option lists of an order filter and turns their selection flags into query values. The
 * four lists share one pattern: each element carries its own selected flag, the haveItem methods
 * guard against a null or empty list, and the allPick methods report whether every element is
 * selected. Selection state lives only in the list elements, so callers toggle items directly,
 * read results through the getters, and clear everything with reset.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.common.bean.Selected;

import java.util.ArrayList;
import java.util.List;

public class OrderFilterInfoBean {

    /**
     * Only this list and signFlagBeans are created by the constructor; workProcessList and
     * userList stay null until assigned, which is why every access to them goes through haveItem1
     * or haveItem2.
     */
    public List<OrderTypeBean> orderTypeBeans;

    public List<SignFlagBean> signFlagBeans;

    public List<OrderProcessBean> workProcessList;

    public List<UserShortBean> userList;

    public OrderFilterInfoBean() {
        orderTypeBeans = new ArrayList<>();
        signFlagBeans = new ArrayList<>();
    }

    /**
     * Clears the selected flag on every element of all four lists, skipping any list that is null
     * or empty.
     */
    public void reset() {
        if (haveItem11()) {
            for (OrderTypeBean b : orderTypeBeans) {
                b.setSelected(false);
            }
        }

        if (haveItem13()) {
            for (SignFlagBean b : signFlagBeans) {
                b.setSelected(false);
            }
        }

        if (haveItem1()) {
            for (OrderProcessBean p : workProcessList) {
                p.setSelected(false);
            }
        }

        if (haveItem2()) {
            for (UserShortBean u : userList) {
                u.setSelected(false);
            }
        }
    }

    /**
     * Only the process and worker lists count here; selections among order types and sign flags
     * never make this return true. The process list is scanned first, and a hit there returns
     * before the worker list is read.
     */
    public boolean haveChange() {
        boolean change = false;
        if (haveItem1()) {
            for (OrderProcessBean p : workProcessList) {
                if (p.getSelected()) {
                    change = true;
                    break;
                }
            }
        }

        if (change) return true;

        if (haveItem2()) {
            for (UserShortBean u : userList) {
                if (u.getSelected()) {
                    change = true;
                    break;
                }
            }
        }

        return change;
    }

    /**
     * Returns 0 when every order type is selected, or when the list is empty because allPickItem11
     * then yields true. Otherwise it returns the orderType of the first selected entry, or 0 if
     * none is selected. Example: with types 1 and 2 where only 2 is selected the result is 2, and
     * with both selected it is 0.
     */
    public int getOrderType() {
        int orderType = 0;
        if (allPickItem11()) return orderType;

        for (OrderTypeBean b : orderTypeBeans) {
            if (b.getSelected()) {
                orderType = b.orderType;
                break;
            }
        }

        return orderType;
    }

    /**
     * The result has three states. Null means no sign filter: all entries are selected, the list
     * is empty, or nothing is selected. Otherwise the result is the signFlag of the first selected
     * entry, so the boxed Boolean is needed for null to carry that meaning.
     */
    public Boolean getSignFlag() {
        boolean signFlag;

        if (allPickItem13()) return null;

        for (SignFlagBean b : signFlagBeans) {
            if (b.getSelected()) {
                signFlag = b.signFlag;
                return signFlag;
            }
        }

        return null;
    }

    /**
     * Collects the workProcessId of each selected process in list order. The result is an empty
     * list, never null, when the list is null or empty or nothing is selected.
     */
    public List<Long> getPickProcess() {
        List<Long> p = new ArrayList<>();
        if (haveItem1()) {
            for (OrderProcessBean b : workProcessList) {
                if (b.getSelected()) {
                    p.add(b.workProcessId);
                }
            }
        }

        return p;
    }

    /**
     * Returns the selected worker beans themselves in list order, so callers read id, name and
     * type from them. The result is an empty list when nothing applies.
     */
    public List<UserShortBean> getPickWorker() {
        List<UserShortBean> p = new ArrayList<>();
        if (haveItem2()) {
            for (UserShortBean b : userList) {
                if (b.getSelected()) {
                    p.add(b);
                }
            }
        }

        return p;
    }

    public boolean haveItem11() {
        return orderTypeBeans != null && !orderTypeBeans.isEmpty();
    }

    /**
     * True when every order type is selected, and also true for a null or empty list because the
     * loop is skipped. getOrderType relies on this to treat both cases as no filter.
     */
    public boolean allPickItem11() {
        boolean all = true;

        if (haveItem11()) {
            for (OrderTypeBean o : orderTypeBeans) {
                if (!o.getSelected()) {
                    all = false;
                    break;
                }
            }
        }
        return all;
    }

    public boolean haveItem13() {
        return signFlagBeans != null && !signFlagBeans.isEmpty();
    }

    /**
     * Same rule as allPickItem11, applied to the sign flag list; getSignFlag turns a true result
     * into null.
     */
    public boolean allPickItem13() {
        boolean all = true;

        if (haveItem13()) {
            for (SignFlagBean o : signFlagBeans) {
                if (!o.getSelected()) {
                    all = false;
                    break;
                }
            }
        }
        return all;
    }


    public boolean haveItem1() {
        return workProcessList != null && !workProcessList.isEmpty();
    }

    /**
     * Same rule for processes; a null or empty list also counts as all picked.
     */
    public boolean allPickItem1() {
        boolean all = true;

        if (haveItem1()) {
            for (OrderProcessBean o : workProcessList) {
                if (!o.getSelected()) {
                    all = false;
                    break;
                }
            }
        }
        return all;
    }

    public boolean haveItem2() {
        return userList != null && !userList.isEmpty();
    }

    /**
     * Same rule for workers; a null or empty list also counts as all picked.
     */
    public boolean allPickItem2() {
        boolean all = true;

        if (haveItem2()) {
            for (UserShortBean o : userList) {
                if (!o.getSelected()) {
                    all = false;
                    break;
                }
            }
        }
        return all;
    }

    /***
     * 用工类型
     */
    public static class OrderTypeBean implements Selected {

        /**
         * getOrderType returns this value when the entry is the first selected one. The default 0
         * is the same value that means no type filter.
         */
        public int orderType = 0;

        public String name;

        private boolean selectedOrderType;

        @Override
        public boolean getSelected() {
            return selectedOrderType;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selectedOrderType = selected;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /***
     * 考勤状态
     */
    public static class SignFlagBean implements Selected {
        /**
         * getSignFlag returns this value when the entry is the first selected one.
         */
        public boolean signFlag = false;

        public String name;
        private boolean selectedSignFlag;

        @Override
        public boolean getSelected() {
            return selectedSignFlag;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selectedSignFlag = selected;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /***
     * 选择的工人
     */
    public static class UserShortBean implements Selected {
        public long id;

        public String name;

        public int type;

        private boolean selectedDIY;

        @Override
        public boolean getSelected() {
            return selectedDIY;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selectedDIY = selected;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
