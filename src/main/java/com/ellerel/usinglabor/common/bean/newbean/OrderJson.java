/*
 * Builds the request payload for saving an order from an OrderBean. It flattens the bean's groups
 * and workers into one list of group/user pairs and resolves each attachment through a mapping.
 * newIntent is the only way to fill it; it assigns fields one by one, so customRuleList is the
 * same list object as in the source bean.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderJson {

    public long id;

    public long projectId;

    public long upperOrderId;

    public String workDay;

    /**
     * Private and with no accessor in this class, so only newIntent sets it.
     */
    private long workProcessId;

    public String workProcessName;

    public int orderWorkType;

    public double workAmount;

    public String unit;

    public double unitPrice;

    public int timePeriod;

    public List<OrderBean.CustomRule> customRuleList;

    /**
     * Initialised at declaration so newIntent can append attachments without creating the list.
     */
    public List<String> enclosureList = new ArrayList<>();

    public String position;

    public String remark;

    public List<PickWorker> groupUserList;

    public static OrderJson newIntent(long prjID, String workDay, OrderBean i, long upperOrderId, boolean isThinOrder) {
        OrderJson n = new OrderJson();
        n.projectId = prjID;
        // For a thin order the id stays 0 instead of taking projectOrderId.
        if (!isThinOrder) {
            n.id = i.projectOrderId;
        }
        n.upperOrderId = upperOrderId;
        n.workDay = workDay;
        n.workProcessId = i.getProcessId();
        n.workProcessName = i.getProcessName();
        n.orderWorkType = i.orderWorkType;
        n.workAmount = i.workAmount;
        n.unit = i.unit;
        n.unitPrice = i.unitPrice;
        n.timePeriod = i.timePeriod;
        n.customRuleList = i.customRuleList;
        n.position = i.position;
        n.remark = i.remark;
        n.groupUserList = PickWorker.transform(i.projectGroupList, i.projectTaskList);

        // Each attachment entry is replaced by its value in mappingDIY when that value is
        // non-empty, and kept as is otherwise. For example, an entry with no mapping passes
        // through unchanged.
        if (i.enclosureList != null) {
            for (String s : i.enclosureList) {
                String diY = i.mappingDIY.get(s);
                n.enclosureList.add(TextUtils.isEmpty(diY) ? s : diY);
            }
        }
        return n;
    }

    private static class PickWorker {
        public long groupId;

        public long userId;

        public PickWorker(long groupId) {
            this.groupId = groupId;
        }

        public PickWorker(long groupId, long userId) {
            this.groupId = groupId;
            this.userId = userId;
        }


        /**
         * Groups come first as entries with only groupId set and userId left at 0, then workers as
         * groupId/userId pairs. Null inputs add nothing, so the result is never null. Example:
         * group 7 and a worker 9 in group 7 give (7,0) then (7,9).
         */
        public static List<PickWorker> transform(List<ClassBean> groups, List<UserBean> workers) {
            List<PickWorker> org = new ArrayList<>();
            if (groups != null) {
                for (ClassBean c : groups) {
                    org.add(new PickWorker(c.projectGroupId));
                }
            }

            if (workers != null) {
                for (UserBean u : workers) {
                    org.add(new PickWorker(u.groupId, u.id));
                }
            }

            return org;
        }
    }

}
