/*
 * Tests work-injury insurance pages. A worker with a seeded policy sees it in the mypolicy list,
 * and an owner whose current project carries a product plan sees the project's insurance info. A
 * company orders a plan, is sent to the Alipay signing page by an ACTION_VIEW intent, and on
 * return gets a failure because the sign status query answers false. The order test builds
 * PolicyHomeOrgActivity with its own ActivityController so it can pause and resume the screen to
 * act out coming back from Alipay.
 */
package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.function.policy.activity.PolicyHomeOrgActivity;
import com.ellerel.usinglabor.function.policy.activity.PolicyHomeProjectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Worker injury insurance: my policies (menu "mypolicy"), a company buys a plan. */
public class InsuranceTest extends MoneySteps {

    @Test
    public void aWorkerSeesHisPolicies() {
        login("13800000071", "杨工");
        // The seeded policy is tied to this project through its server-assigned id.
        long prj = project("九号工地", 1).get("id").getAsLong();
        server.seed("/lgb/policy/worker", "{projectId:" + prj + ", policyId:'p-1', policyNo:'ZA2024001', productPlanName:'建筑工人意外险A',"
                + " premiumAmountText:'3元/天', policyStatus:'GUARANTEE', effectStartTime:'2024-05-01', effectEndTime:'2024-05-31',"
                + " insuranceCompanyName:'众安保险'}");
        tapMenu("mypolicy");
        PolicyHomeProjectActivity mine = openNext(PolicyHomeProjectActivity.class);
        waitListShows(mine.findViewById(R.id.content_rv), "建筑工人意外险A");
    }

    /** The owner of a project the company insured under a plan gets the project's insurance info button. */
    @Test
    public void anInsuredProjectsOwnerSeesItsInsuranceInfo() {
        login("13800000073", "秦老板");
        // The project carries productPlanId and defaultFlag; the wait below confirms that it
        // becomes the current project.
        JsonObject prj = server.seed("/prj", "{name:'十一号工地', roleType:4, purchaseType:0, defaultFlag:true, productPlanId:'plan-1'}");
        answerProjects(prj);
        // Reloads the project list so ProjectHelper takes up the seeded project before the menu
        // opens.
        ProjectHelper.getOrgPrjList(app(), true, false, null);
        waitFor(() -> ProjectHelper.getCurPrjId() == prj.get("id").getAsLong());
        tapMenu("mypolicy");
        PolicyHomeProjectActivity mine = openNext(PolicyHomeProjectActivity.class);
        waitShows(mine, "项目投保信息");
    }

    @Test
    public void aCompanyOrdersAPlanAndTheUnsignedOrderIsNotBought() {
        login("13800000072", "朱老板");
        JsonObject org = company("朱氏建设");
        server.answer("/lgb/product-plan/list", "{lgbProductPlanList:[{productPlanId:'plan-1', productPlanName:'建筑工人意外险A',"
                + " premiumAmountText:'3元/天', projectList:[{projectId:12, name:'十号工地'}], agreementUrls:[]}]}");
        server.answer("/faq/list", "{rows:[], total:0}");
        // The order reply asks for signing and gives the sign number and the URL to open.
        server.reply("/lgb/product-order/add", row -> json("{success:true, gotoSignFlag:true, signOutBizNo:'sign-1',"
                + " signUrl:{httpUrl:'https://openapi.alipay.com/sign?no=sign-1'}}"));
        // Alipay says the agreement was not signed, so the backend does not confirm the order
        server.answer("/lgb/product-order/queryOrderAndSignStatus", false);

        PolicyHomeOrgActivity.start(host());
        // Built by hand rather than with open so the same controller can pause and resume the
        // activity later.
        ActivityController<PolicyHomeOrgActivity> controller =
                Robolectric.buildActivity(PolicyHomeOrgActivity.class, nextStarted(PolicyHomeOrgActivity.class)).setup();
        PolicyHomeOrgActivity buy = controller.get();
        waitShows(buy, "建筑工人意外险A", "3元/天", "十号工地");

        // Paying before ticking the agreement is refused.
        tap(buy, R.id.pay_tv);
        assertEquals("请先同意协议", lastToast());
        tap(buy, R.id.insure_protocol_iv);
        tap(buy, R.id.pay_tv);
        // Paying then shows the plan's remarks dialog, and its confirm button places the order.
        clickDialogView(R.id.confirm_tv); // the plan's remarks
        waitFor(() -> !server.rows("/lgb/product-order").isEmpty());
        JsonObject order = server.rows("/lgb/product-order").get(0);
        assertEquals(org.get("id").getAsLong(), order.get("orgId").getAsLong());
        assertEquals("plan-1", order.get("productPlanId").getAsString());
        // projectIdList holds the plan's one project, id 12.
        assertEquals("[12]", order.get("projectIdList").toString());

        Intent[] sign = new Intent[1];
        waitFor(() -> {
            // Drains every started activity and keeps the last ACTION_VIEW one, skipping any other
            // screens started along the way.
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) if (Intent.ACTION_VIEW.equals(i.getAction())) sign[0] = i;
            return sign[0] != null;
        });
        assertEquals("https://openapi.alipay.com/sign?no=sign-1", sign[0].getDataString());
        controller.pause().resume(); // back from Alipay
        waitToast("保险订购失败");
        // On resume, the order and sign status is queried with the sign number, and the false
        // answer yields the failure toast.
        assertTrue(sent("/lgb/product-order/queryOrderAndSignStatus").get(0).body.contains("sign-1"));
    }
}
