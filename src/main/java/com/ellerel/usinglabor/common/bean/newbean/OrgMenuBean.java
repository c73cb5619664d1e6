/*
 * Each factory method builds one entry of the organisation menu with an icon, a title, a
 * description and the fully qualified name of the activity it stands for. className is a plain
 * string, so renaming or moving one of those activity classes is not caught at compile time, and
 * the string here must be updated by hand.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.ellerel.usinglabor.R;

public class OrgMenuBean {

    public int icon;
    public String title;
    public String describe;
    public String className;

    /**
     * Every call returns a new instance, so callers can change its fields without affecting other
     * menus.
     */
    public static OrgMenuBean getManageWorker() {
        OrgMenuBean b = new OrgMenuBean();
        b.icon = R.drawable.company_worker_manage;
        b.title = "人员管理";
        b.describe = "人员任命与调配";
        b.className = "com.ellerel.usinglabor.function.companymenu.worker.activity.ManageWorkerActivity";
        return b;
    }

    public static OrgMenuBean getManagePrj() {
        OrgMenuBean b = new OrgMenuBean();
        b.className = "com.ellerel.usinglabor.function.companymenu.project.activity.ManageProjectActivity";
        b.icon = R.drawable.company_prj_manage;
        b.title = "项目管理";
        b.describe = "项目相关设置";
        return b;
    }

    public static OrgMenuBean getManageAccount() {
        OrgMenuBean b = new OrgMenuBean();
        b.className = "com.ellerel.usinglabor.function.companymenu.account.activity.ManageAcccountActivity";
        b.icon = R.drawable.company_account_manage;
        b.title = "付款管理";
        b.describe = "付款账号绑定与授权";
        return b;
    }

    public static OrgMenuBean getPolicyOrg() {
        OrgMenuBean b = new OrgMenuBean();
        b.className = "com.ellerel.usinglabor.function.policy.activity.PolicyHomeOrgActivity";
        b.icon = R.drawable.company_policy_org;
        b.title = "保险订购";
        b.describe = "保险订购与管理";
        return b;
    }
}
