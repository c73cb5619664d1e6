/*
 * Builds a reduced copy of a pay record for caching. createCache copies project, payment account,
 * pay type, remark and total from a PayDetailBean, and shrinks each worker to a user id and an
 * amount. Static helpers look up a worker's amount in a user list and check whether the record's
 * paymentId is in a list of accounts.
 */
package com.ellerel.usinglabor.common.bean.salary;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.bean.newbean.UserBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发放缓存数据结构类
 */
public class PayCacheBean {
    /**
     * 缓存数据结构
     */
    public PayCacheBean() {
    }
    /**
     * 新增订单需要的参数
     */
    public long projectId;

    /**
     * 修改订单需要的参数值
     */
    public String paymentId;
    public List<UserPayCacheBean> userAmountList;
    public double totalWageAmount;
    /**
     * 工资类型
     */
    public long payWagesType;
    /**
     * 备注
     */
    public String remark;

    /**
     * 获取工人工资
     */
    public static double getWorkerMoney(List<UserBean> salaryList, long userId) {
        // Linear scan by user id. A null list, a userId of 0 or no match all give 0, so a zero
        // amount and an absent worker look the same.
        if (salaryList != null && userId != 0) {
            UserBean userSalary;
            for (int i = 0, size = salaryList.size(); i < size; i++) {
                userSalary = salaryList.get(i);
                if (userSalary.id == userId) {
                    return userSalary.payAmount;
                }
            }
        }
        return 0;
    }
    /**
     * Always returns a new list, empty for null input, so userAmountList is never null after
     * createCache.
     */
    private static List<UserPayCacheBean> createCacheUserSalary(List<UserBean> userWagesAmountList) {
        List<UserPayCacheBean> userPayList = new ArrayList<>();
        UserPayCacheBean bean;
        if (userWagesAmountList != null) {
            for (UserBean userSalary : userWagesAmountList) {
                bean = UserPayCacheBean.create(userSalary);
                userPayList.add(bean);
            }
        }
        return userPayList;
    }

    /**
     * 缓存的工人发放数据
     */
    public static class UserPayCacheBean {
        public long userId;
        /**
         * 发放
         */
        public double payAmount;

        public static UserPayCacheBean create(UserBean salary) {
            UserPayCacheBean bean = new UserPayCacheBean();
            // A null UserBean still yields an entry, with userId 0 and amount 0.
            if (salary != null) {
                bean.userId = salary.id;
                bean.payAmount = salary.payAmount;
            }
            return bean;
        }

    }

    /**
     * detail must not be null, since its fields are read directly; paymentId is copied as the same
     * string.
     */
    public static PayCacheBean createCache(PayDetailBean detail) {
        PayCacheBean cacheBean = new PayCacheBean();
        cacheBean.projectId = detail.projectId;
        cacheBean.paymentId = detail.paymentId;
        cacheBean.userAmountList = createCacheUserSalary(detail.userAmountList);
        cacheBean.totalWageAmount = detail.totalWageAmount;
        cacheBean.payWagesType = detail.payWagesType;
        cacheBean.remark = detail.remark;
        return cacheBean;
    }

    public static boolean inAccountList(List<PayAccountBean> accountList, PayDetailBean payDetail) {
        if (accountList == null || payDetail == null) {
            return false;
        }
        PayAccountBean bean;
        for (int i = 0, len = accountList.size(); i < len; i++) {
            bean = accountList.get(i);
            // paymentId is a long in the account and a String in the record, so the long is turned
            // into text first. Example: 42 matches "42" but not "042" or a null record id.
            if (TextUtils.equals(String.valueOf(bean.paymentId), payDetail.paymentId)) {
                return true;
            }
        }
        return false;

    }

    public static void refreshPayAccount(PayAccountBean selectPayAccount, List<PayAccountBean> accountList, PayDetailBean payDetail) {
        if (accountList == null || payDetail == null) {
            return;
        }
        // Walks the accounts until one's paymentId text equals the record's paymentId, then
        // returns; the lists and the record are not changed.
        Iterator<PayAccountBean> iterator = accountList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(String.valueOf(iterator.next().paymentId), payDetail.paymentId)) {
                return;
            }
        }
    }
}
