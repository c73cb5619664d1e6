/*
 * Drives the salary menu against canned server answers. A project owner with the salary
 * permissions logs in, and each test opens the salary screen, picks workers on the pay screen, and
 * then either confirms on the preview or reads the running total. payTheWorker is the shared path
 * from the menu tap to the preview. The payer account each test seeds decides the outcome: a cash
 * account records a payment made outside the app, while a merchant account that needs face
 * verification stops before any payment request is sent.
 */
package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.pay.activity.PayActivity;
import com.ellerel.usinglabor.function.pay.activity.PayPreviewActivity;
import com.ellerel.usinglabor.function.pay.activity.SalaryManageActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** Pay workers' wages, or record a payment made outside the app, from the menu "salary". */
public class PayTest extends MoneySteps {
    /**
     * Id of the project seeded in manager(). It ties the seeded payer accounts and bookkeeping
     * type to that project and is compared with the projectId of the stored record.
     */
    private long prj;

    @Before
    public void manager() {
        login("13800000081", "秦老板");
        // Role 4 with both salary permits; project() waits until the module for the first permit,
        // salary-list, has loaded.
        prj = project("十一号工地", 4, "salary-list", "salary-pay").get("id").getAsLong();
        // the wage summary of the project and what each worker is owed, as the backend works them out
        server.answer("/pay/manager/index", "{aliPaySignFlag:true, totalPayAmount:12000, unPayAmount:3000, payAmount:3000,"
                + " outPayAmount:0, outPayCount:0, userAmountList:[{id:501, realName:'许工'}]}");
        // Worker 501 owes 3000. The record test later expects this user id and amount in the
        // request the app sends.
        server.answer("/pay/manager/payMoney", "{userAmountList:[{userId:501, realName:'许工', level:0, totalWageAmount:8000,"
                + " payAmount:5000, unPayAmount:3000, payableAmount:3000, receiptPayAccountFlag:true, wxTransferBatchesFlag:true}]}");
        // The preview must show this type's name, and waitShows in payTheWorker checks for it.
        server.seed("/pay/bookkeeping-type", "{bookkeepingTypeId:12, name:'人工费', projectId:" + prj + "}");
    }

    /**
     * Set by payTheWorker or the total test, and read after a successful record to check that the
     * salary list refreshed.
     */
    private SalaryManageActivity salary;

    /**
     * The button text chooses the entry point: "录入发放" taps input_other_tv and any other text taps
     * go_pay_tv. The amount comes back on the preview with two decimals, so "3000" is expected as
     * "3000.00".
     */
    private PayPreviewActivity payTheWorker(String button, String amount) {
        tapMenu("salary");
        salary = openNext(SalaryManageActivity.class);
        // 12000.00 is totalPayAmount and 3000.00 is the unpaid or paid amount from
        // /pay/manager/index.
        waitShows(salary, "12000.00", "3000.00");
        tap(salary, button.equals("录入发放") ? R.id.input_other_tv : R.id.go_pay_tv);
        PayActivity pay = openNext(PayActivity.class);
        RecyclerView workers = pay.findViewById(R.id.content_rv);
        waitListShows(workers, "许工");
        // Row 0's holder exists because listTexts, called by waitListShows, lays the list out and
        // scrolls back to position 0.
        tap(workers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pick_iv));
        ((EditText) pay.findViewById(R.id.pay_salary_et)).setText(amount); // the same amount for everyone picked
        // Uses touch rather than tap because next_tv reacts to touch events, not to a click
        // listener.
        touch(pay.findViewById(R.id.next_tv));
        PayPreviewActivity preview = openNext(PayPreviewActivity.class);
        waitShows(preview, amount + ".00", "人工费");
        ((EditText) preview.findViewById(R.id.remark_et)).setText("五月工资");
        return preview;
    }

    /**
     * The cash account below has addMode 2, which makes this a manual record sent to addByCustom.
     */
    @Test
    public void recordAWagePaidOutsideTheApp() {
        server.seed("/pay/account", "{paymentId:61, manualPaymentType:1, paymentType:6, name:'现金', addMode:2, projectId:" + prj + "}");
        // The record id r-1 in this reply is the same id the listByPage answer uses later.
        server.reply("/pay/manager/addByCustom", row -> json("{payUserWagesPayRecordId:'r-1', userWagesAmountList:[]}"));
        PayPreviewActivity preview = payTheWorker("录入发放", "3000");
        // Confirming without a pay date only produces this toast.
        tap(preview, R.id.confirm_tv);
        assertEquals("请先选择[付款日期]", lastToast());
        // Opens the date picker; confirming it accepts the date it shows.
        tap(preview, R.id.pay_date_ll);
        clickDialog("确定");
        tap(preview, R.id.confirm_tv);
        // the wage records as the backend lists them once this one is kept
        server.answer("/pay/manager/listByPage", "{total:1, rows:[{payRecordId:'r-1', realName:'许工', remark:'五月工资',"
                + " wagesAmountText:'3000.00', payStatus:'SUCCESS', startTime:'2026-05-31 18:00:00'}]}");
        // The listByPage answer is set just before this confirmation so the list refresh that
        // follows success finds the new record.
        clickDialog("确认");
        waitToast("录入成功");

        // The first row kept under /pay/manager holds what the app sent for this record.
        JsonObject record = server.rows("/pay/manager").get(0);
        assertEquals(prj, record.get("projectId").getAsLong());
        // getAsString accepts the id whether it was sent as a number or as text.
        assertEquals("61", record.get("paymentId").getAsString());
        assertEquals(12, record.get("payWagesType").getAsLong());
        assertEquals("五月工资", record.get("remark").getAsString());
        JsonObject paid = record.getAsJsonArray("userAmountList").get(0).getAsJsonObject();
        assertEquals(501, paid.get("userId").getAsLong());
        // A delta of 0.001 lets the comparison accept a double amount.
        assertEquals(3000, paid.get("payAmount").getAsDouble(), 0.001);
        openNext(com.ellerel.usinglabor.function.pay.activity.PaySucActivity.class);
        // Checks that the salary screen's record list refreshed with the worker, the remark and
        // the amount.
        waitListShows(salary.findViewById(R.id.content_rv), "许工", "五月工资", "3000.00"); // 发放记录 refreshed
    }

    @Test
    public void payingOnlineStopsAtTheFaceCheck() {
        faceCheckParams();
        // needFaceVerify on this merchant account sends the confirm step through the face check,
        // which the SDK then refuses.
        server.seed("/pay/account", "{paymentId:62, paymentType:5, name:'微信商户', needFaceVerify:true, defaultFlag:true, addMode:1, projectId:" + prj + "}");
        PayPreviewActivity preview = payTheWorker("代发工资", "2000");
        tap(preview, R.id.confirm_tv);
        waitToast(FACE_REFUSED);
        // Settling lets pending work finish, so an empty request list shows that no payment was
        // ever sent.
        settle();
        assertTrue(sent("/pay/manager/add").isEmpty());
    }

    /** With both workers picked, typing one amount for everyone shows their new total at once. */
    @Test
    public void theTotalFollowsTheAmountForEveryone() {
        server.seed("/pay/account", "{paymentId:61, manualPaymentType:1, paymentType:6, name:'现金', addMode:2, projectId:" + prj + "}");
        // Replaces the setUp answer with two workers who are owed 3000 and 2000.
        server.answer("/pay/manager/payMoney", "{userAmountList:[{userId:501, realName:'许工', payableAmount:3000, receiptPayAccountFlag:true},"
                + " {userId:502, realName:'邓工', payableAmount:2000, receiptPayAccountFlag:true}]}");
        tapMenu("salary");
        salary = openNext(SalaryManageActivity.class);
        waitShows(salary, "12000.00");
        tap(salary, R.id.input_other_tv);
        PayActivity pay = openNext(PayActivity.class);
        waitListShows(pay.findViewById(R.id.content_rv), "许工", "邓工");
        // Select-all picks both workers, so the total starts at 3000 + 2000 = 5000.00.
        tap(pay, R.id.all_selector_ll);
        TextView total = pay.findViewById(R.id.pay_total_tv);
        assertEquals("5000.00", total.getText().toString());
        ((EditText) pay.findViewById(R.id.pay_salary_et)).setText("100");
        // The typed amount applies to each picked worker and replaces what they are owed: 2 × 100
        // = 200.00.
        assertEquals("200.00", total.getText().toString());
    }
}
