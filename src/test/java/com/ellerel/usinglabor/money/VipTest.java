/*
 * Covers the VIP purchase flow. A backend refusal in the response envelope makes the settlement
 * screen show an upgrade dialog, and its button opens the purchase screen. The first test then
 * raises the term to two years, pays, checks the order request body, and checks that the unpaid
 * completion result leaves the screen open. The purchase screen is driven through an
 * ActivityController so that it can be paused and resumed like a screen the user returns to. The
 * second test lists a seeded purchase record from the mine page.
 */
package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.accounting.activity.SettlementCenterActivity;
import com.ellerel.usinglabor.function.vip.activity.VIPRechargeActivity;
import com.ellerel.usinglabor.function.vip.activity.VIPRechargeRecordActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

/**
 * A project without VIP is refused by the backend (60001) and offered the purchase; the
 * Alipay stand-in answers unpaid, so the purchase is not completed. Mine → VIP记录 lists purchases.
 */
public class VipTest extends MoneySteps {

    @Test
    public void aRefusedFunctionOffersVipAndTheUnpaidPurchaseStaysOpen() throws Exception {
        login("13800000061", "沈老板");
        long prj = project("七号工地", 4, "settlement-list").get("id").getAsLong();
        // answerEnvelope sets the whole envelope rather than only data, so the refusal code and
        // the solution block with the dialog texts and projectId reach the app.
        server.answerEnvelope("/settlement/manager/list", "{code:60001, msg:'项目VIP已到期', data:null, solution:{needSelf:true,"
                + " extData:{title:'项目VIP已到期', content:'升级VIP后可继续使用结算功能', projectId:" + prj + "}}}");
        server.answer("/purchase/package/getByProjectId", "{purchasePackageId:3, amount:1980, projectName:'七号工地', effectiveDate:'2024-07-01'}");
        server.answer("/purchase/pay/createOrder", "{orderId:'vip-order-1', payChannel:2, alipayOrderInfo:'app_id=test&biz_content=vip'}");
        // the backend asks Alipay about the order: unpaid, as the Alipay stand-in answered
        server.answer("/purchase/pay/payComplete", "{success:false, msg:'订单未支付'}");

        tapMenu("settlement");
        SettlementCenterActivity center = openNext(SettlementCenterActivity.class);
        waitFor(() -> dialogTexts().contains("升级VIP后可继续使用结算功能"));
        clickDialog("升级");

        // The screen is built from the intent the dialog started rather than through openNext, so
        // the controller can pause and resume it later.
        ActivityController<VIPRechargeActivity> controller = Robolectric.buildActivity(VIPRechargeActivity.class, nextStarted(VIPRechargeActivity.class)).setup();
        VIPRechargeActivity vip = controller.get();
        waitShows(vip, "七号工地", "1980.00");
        // The term starts at one year, so the price shown is one package amount.
        assertEquals("1", ((TextView) vip.findViewById(R.id.year_count_tv)).getText().toString());
        tap(vip, R.id.add_iv); // two years
        // One tap on add makes two years, so 1980 × 2 = 3960.00.
        assertEquals("3960.00", ((TextView) vip.findViewById(R.id.total_tv)).getText().toString());
        tap(vip, R.id.pay_tv);
        waitFor(() -> !sent("/purchase/pay/createOrder").isEmpty());
        // Settling lets the order reply be handled before the request body is inspected.
        settle();
        String order = sent("/purchase/pay/createOrder").get(0).body;
        // The order body must carry both this project's id and the packageId 3 from the package
        // answer.
        assertTrue(order, order.contains("\"projectId\":" + prj) && order.contains("\"packageId\":3"));

        Thread.sleep(3100); // back from Alipay: the screen asks the backend only after 3 s
        // Pausing and resuming replays the return to the screen, and this triggers the completion
        // check with the orderId from createOrder.
        controller.pause().resume();
        waitToast("订单未支付");
        assertEquals("vip-order-1", sent("/purchase/pay/payComplete").get(0).params.getAsJsonObject().get("orderId").getAsString());
        // An unpaid answer shows the server's msg as a toast and leaves the purchase screen
        // running.
        assertFalse(vip.isFinishing());
    }

    @Test
    public void vipRecordsListThePurchases() {
        login("13800000062", "韩老板");
        server.seed("/purchase/record", "{projectName:'八号工地', amount:'1980.00', purchaseUserName:'韩老板',"
                + " purchaseTime:'2024-03-02 10:00:00', startTime:'2024-03-02', endTime:'2025-03-01', status:1}");
        tapMine(R.id.vip_record_ll);
        VIPRechargeRecordActivity records = openNext(VIPRechargeRecordActivity.class);
        // The seeded record's project name, amount and buyer name all appear in the record list.
        waitListShows(records.findViewById(R.id.content_rv), "八号工地", "1980.00", "韩老板");
    }
}
