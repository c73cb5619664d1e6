/*
 * Insurance product plan: prices, coverage items, agreement links, creator and the projects it
 * covers. Nested `PlanInfoBean` holds one coverage line and owns the static dialog used by both
 * plan and order beans. The instance helpers derive project names and ids from `projectList` and
 * fall back to empty values when the list or creator is null.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.content.Context;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.policy.adapter.PolicyDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

public class PolicyPlanBean {

    public String productPlanId;
    public String productPlanName;
    public String createTime;
    public String premiumAmountText;
    public String sumInsuredAmountText;
    public String policyTemplateUrl;
    public String continuousFrequency;
    public List<PlanInfoBean> infoJsonList;
    public List<AgreementUrlBean> agreementUrls;
    public UserBean createUser;
    public List<?> resourceList;

    public String orgName;
    public List<ProjectBean> projectList;
    public String policyTipPdfUrl;
    public int projectCount;
    public String productId;


    /**
     * One coverage item: name, amount text and remark.
     */
    public static class PlanInfoBean {

        public String amountText;
        public String name;
        public String remark;

        /**
         * Shows a bottom list titled with the coverage-details label, using
         * `PolicyDetailsAdapter`; for null or empty input it shows a short toast instead.
         */
        public static void showPolicyDetails(Context context, List<PlanInfoBean> infoJsonList) {
            if (infoJsonList != null && infoJsonList.size() > 0) {
                DialogUtils.showBottomListView(context, "保障详情", true, new PolicyDetailsAdapter(infoJsonList));
            } else {
                ToastUtil.shortToast("暂无保障详情");
            }
        }
    }

    public static class AgreementUrlBean {

        public String name;
        public String type;
        public String url;
    }

    public void showPolicyDetails(Context context) {
        PolicyPlanBean.PlanInfoBean.showPolicyDetails(context, infoJsonList);
    }

    /**
     * Joins project names with "、" and then drops the trailing separator, e.g. ["A", "B"] builds
     * "A、B、" and returns "A、B". No projects gives "".
     */
    public String getProjectNames() {
        String temp = "";
        if (projectList != null) {
            for (ProjectBean b : projectList) {
                temp += b.name + "、";
            }
        }
        if (!TextUtils.isEmpty(temp)) {
            temp = temp.substring(0, temp.length() - 1);
        }
        return temp;
    }

    /**
     * Collects `projectId`, not `id`, from each project; returns an empty list, never null, when
     * there are none.
     */
    public List<Long> getProjectId(){
        List<Long> projectIds = new ArrayList<>();
        if (projectList != null) {
            for (ProjectBean b : projectList) {
                projectIds.add(b.projectId);
            }
        }
        return projectIds;
    }

    /**
     * Falls back to "" when no creator is attached.
     */
    public String getUserName() {
        return createUser != null ? createUser.getName() : "";
    }

}
