/*
 * Groups rating orders by work day. Each order's workers can be listed by name, or stamped with
 * the order id and process name by `init`. `compareTo` sorts days newest-first by string order.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

public class RatingOrderBean implements Comparable<RatingOrderBean>{

    public String workDay;
    public List<OrderListBean> orderList;

    public static class OrderListBean {
        public long projectOrderId;
        public long workProcessId;
        public String workProcessName;
        public List<UserBean> userList;

        /**
         * Each name is followed by one space, so "A" and "B" give "A B " with a trailing space. A
         * null list gives "".
         */
        public String getWorkerName() {
            String name = "";
            if (userList != null) {
                for (UserBean user : userList) {
                    name += user.getName() + " ";
                }
            }
            return name;
        }

        /**
         * Writes into the shared `UserBean` objects: `pinyin` is overwritten with the process name
         * and the order id is attached. This lets each user carry its order context once the list
         * is flattened.
         */
        public void init(long projectOrderId) {
            if (userList != null) {
                for (UserBean user : userList) {
                    user.pinyin = workProcessName;
                    user.projectOrderId = projectOrderId;
                }
            }
        }
    }

    /**
     * Compares in reverse, so sorting puts the larger `workDay` string first, for example "b"
     * before "a". A null `workDay` on either side throws.
     */
    @Override
    public int compareTo(RatingOrderBean another) {
        return another.workDay.compareTo(this.workDay);
    }
}
