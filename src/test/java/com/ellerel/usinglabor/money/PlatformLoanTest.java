/*
 * Covers the employer loan reached from the workbench menu. The loan status returned by
 * checkBeforeApply decides which screen the menu tap starts: the intro form when the employer has
 * never applied, and the loan home once approved. Each test waits for that screen's started
 * intent, caches it in a field, and opens it. The apply test checks the stored application and the
 * two activities started afterwards: a view intent for the signing page and the result screen.
 */
package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.loanplatform.activity.LoanLGApplyResultActivity;
import com.ellerel.usinglabor.function.loanplatform.activity.LoanLGHomeActivity;
import com.ellerel.usinglabor.function.loanplatform.activity.LoanLGIntroActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** The employer's platform loan (灵工贷) from the workbench menu "managerloan". */
public class PlatformLoanTest extends MoneySteps {
    /**
     * Id of the project seeded in owner(), compared with the stored application and used when
     * seeding payment records.
     */
    private long prj;

    @Before
    public void owner() {
        login("13800000041", "冯老板");
        // Both loan permits are needed; project() waits only for the first one's module.
        prj = project("五号工地", 4, "managerloan-register", "managerloan-apply").get("id").getAsLong();
    }

    @Test
    public void applyForTheLoanOpensAlipayToSign() {
        server.answer("/pay/org/checkBeforeApply", "{lgdApplyStatus:-100}"); // never applied
        // the backend answers the agreement page of Alipay's credit application
        server.reply("/pay/org/add", row -> json("{url:'https://fundapplication.alipay.com/employment/home-page'}"));
        tapMenu("managerloan");
        // The intent found while polling is cached in intro0 so the same intent can be handed to
        // open.
        waitFor(() -> nextIntro() != null);
        LoanLGIntroActivity intro = open(LoanLGIntroActivity.class, intro0);

        tap(intro, R.id.apply_tv);
        // With every field empty, apply stops at the company-name check and nothing is stored.
        assertEquals("请输入企业名称", lastToast());
        ((EditText) intro.findViewById(R.id.org_name_et)).setText("冯氏建筑劳务有限公司");
        ((EditText) intro.findViewById(R.id.legal_person_et)).setText("冯老板");
        ((EditText) intro.findViewById(R.id.alipay_id_et)).setText("feng@example.com");
        tap(intro, R.id.apply_tv);
        // A successful apply finishes the intro screen.
        waitFor(intro::isFinishing);

        JsonObject apply = server.rows("/pay/org").get(0);
        assertEquals(prj, apply.get("projectId").getAsLong());
        assertEquals("冯氏建筑劳务有限公司", apply.get("orgName").getAsString());
        assertEquals("feng@example.com", apply.get("orgAlipayLoginId").getAsString());
        // Drains the started activities, recording a class name for explicit intents and the
        // action plus data for implicit ones, so the assertion message lists everything that was
        // started.
        java.util.List<String> started = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getDataString());
        }
        // Alipay's page to sign, and the screen that waits for the result
        assertTrue(started.toString(), started.contains(Intent.ACTION_VIEW + " https://fundapplication.alipay.com/employment/home-page"));
        // The result screen waiting for the signing outcome must also have been started.
        assertTrue(started.toString(), started.contains(LoanLGApplyResultActivity.class.getName()));
    }

    /**
     * Cached intent for the intro screen, filled by the first nextIntro call that finds one.
     */
    private Intent intro0;

    /**
     * Returns the cached intent once one is found, so repeated polls by waitFor keep returning the
     * same intent.
     */
    private Intent nextIntro() {
        if (intro0 == null) intro0 = nextStarted(LoanLGIntroActivity.class);
        return intro0;
    }

    @Test
    public void anApprovedLoanShowsItsBalanceAndPayments() {
        // Status 2 makes the menu open the loan home instead of the intro.
        server.answer("/pay/org/checkBeforeApply", "{lgdApplyStatus:2}");
        server.answer("/pay/fund-account-book/index", "{totalBorrowAmount:50000, balanceAmount:32000, payAmount:18000}");
        // A payment of type 2 in this project; the loan home lists it and requests its list with
        // paymentType 2.
        server.seed("/pay/manager", "{projectId:" + prj + ", paymentType:2, realName:'褚工', createTime:'2024-06-01 10:00:00',"
                + " wagesAmountText:'18000.00', payStatusText:'已发放', payUserWagesPayRecordId:'77'}");
        tapMenu("managerloan");
        waitFor(() -> home() != null);
        LoanLGHomeActivity loan = open(LoanLGHomeActivity.class, home0);
        // The three summary amounts from fund-account-book/index, each shown with two decimals.
        waitShows(loan, "50000.00", "32000.00", "18000.00");
        waitListShows(loan.findViewById(R.id.content_rv), "褚工", "18000.00", "已发放");
        assertTrue(sent("/pay/manager/listByPaymentType").get(0).params.getAsJsonObject().get("paymentType").getAsInt() == 2);
    }

    private Intent home0;

    /**
     * Same caching as nextIntro, for the loan home intent.
     */
    private Intent home() {
        if (home0 == null) home0 = nextStarted(LoanLGHomeActivity.class);
        return home0;
    }
}
