/*
 * One insurance policy order: the insured user, coverage period, status and plan details. Its
 * helpers turn these into display text. They derive the insured name and phone from `user`, format
 * the period, open the product preview and show the plan's coverage items. The static
 * `retryPolitry` asks for confirmation before resubmitting a single worker's failed insurance
 * through `PolicyHelper`, then reports the outcome to the caller.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.app.Activity;
import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.helper.PolicyHelper;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PolicyOrderBean {

    public static final String STATUS_GUARANTEE = "GUARANTEE";//已保单
    public static final String STATUS_EXPIRED = "EXPIRED";//已失效
    public static final String STATUS_INEFFECTIVE = "INEFFECTIVE";//未生效
    public static final String STATUS_SURRENDER = "SURRENDER";//已退保

    public String effectEndTime;
    public String insuranceCompanyName;
    public AlipayUrlBean policyProductPreviewUrl;
    public String createTime;
    public String effectStartTime;
    public String outBizNo;
    public String outPolicyNo;
    public String policyNo;
    public String policyId;
    public String policyStatus;
    public String premiumAmountText;
    public String productPlanId;
    public String productPlanName;
    public String sumInsuredAmountText;
    public UserBean user;

    public long projectId;
    public long orgId;
    public String orgName;
    public String projectName;
    public List<PolicyPlanBean.PlanInfoBean> infoJsonList;

    /**
     * Delegates to the shared coverage dialog, which shows a toast instead when the list is null
     * or empty.
     */
    public void showPolicyDetails(Context context) {
        PolicyPlanBean.PlanInfoBean.showPolicyDetails(context, infoJsonList);
    }


    /**
     * Only GUARANTEE counts as active; a null status returns false because the constant is the
     * receiver of equals.
     */
    public boolean policy() {//是否生效中保单
        return STATUS_GUARANTEE.equals(policyStatus);
    }

    /**
     * Both insured-person getters return "" when no user is attached, so they are never null.
     */
    public String getRecognizeeName() {
        return user != null ? user.getName() : "";
    }

    public String getRecognizeePhone() {
        return user != null ? user.phoneNumber : "";
    }


    /**
     * Joins the formatted start and end times with "-", using the same format code for both.
     */
    public String getPeriod() {
        return StringUtils.formatDate(effectStartTime, 11) + "-" + StringUtils.formatDate(effectEndTime, 11);
    }

    /**
     * Does nothing when no preview URL was supplied.
     */
    public void goAlipay(Activity activity) {
        if (null != policyProductPreviewUrl) {
            policyProductPreviewUrl.goAliPay(activity);
        }
    }

    /**
     * Shows a confirm/cancel dialog. On confirm it wraps `recordId` in a one-element list and
     * calls `policyWorkerRetry` with `projectId` and an empty string. On cancel nothing is sent
     * and the callback is never called.
     */
    public static void retryPolitry(Context context, long recordId, long projectId, ResultCallback callback) {
        DialogUtils.showTwoDialog(context, "今日保险未投递，确认投保吗？", "", new String[]{"取消", "确认"}, false, isConfirm -> {
            if (isConfirm) {
                List<Long> infoRecordIds = new ArrayList<>();
                infoRecordIds.add(recordId);
                PolicyHelper.policyWorkerRetry(context, projectId, "", infoRecordIds, (success, message, extra) -> {
                    if (callback != null) {
                        // Passes code 0 and the helper's message through; the helper's extra value
                        // is dropped.
                        callback.onResult(success, 0, message);
                    }
                });
            }
        });
    }
}
