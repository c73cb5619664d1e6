/*
 * Tests adding entries to a project's cost ledger from the bookkeeping menu. The @Before step logs
 * in, creates a project with the bookkeeping permits, answers the ledger summary and the category
 * list, and makes the add endpoint reply with the stored row's id. openBillAdd goes from the menu
 * through the ledger home to the add screen and waits for the categories to show. One test records
 * an expense and checks the stored row; the other checks the payment-way requirement and the
 * refusal for a sealed month.
 */
package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.cost.activity.BillAddActivity;
import com.ellerel.usinglabor.function.cost.activity.CostHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** Keep a cost ledger (记账) from the workbench menu "bookkeeping". */
public class CostTest extends MoneySteps {

    @Before
    public void manager() {
        login("13800000011", "钱会计");
        project("二号工地", 4, "bookkeeping-list", "bookkeeping-add", "bookkeeping-report");
        // the project's ledger summary and its expense/income categories, as the backend computes them
        server.answer("/pay/bookkeeping/index", "{totalPayAmount:5000, totalOutAmount:5000, totalInAmount:0,"
                + " bookkeepingList:{pageNum:1, total:1, rows:[{bookkeepingId:7, amount:5000, bookkeepingTypeName:'人工费',"
                + " payTypeName:'微信', inOutType:2, markDate:'2024-05-06', remark:'五月工资'}]}}");
        server.answer("/pay/bookkeeping-type/listV2", "{bookkeepingTypeOutList:[{bookkeepingTypeId:11, name:'材料费', inOutType:2},"
                + " {bookkeepingTypeId:12, name:'人工费', inOutType:2, includedBillFlag:true}],"
                + " bookkeepingTypeInList:[{bookkeepingTypeId:21, name:'工程款', inOutType:1}]}");
        // The reply is the id of the row the server stored for the request.
        server.reply("/pay/bookkeeping/add", row -> row.getAsJsonObject().get("id"));
    }

    private BillAddActivity openBillAdd() {
        tapMenu("bookkeeping");
        CostHomeActivity home = openNext(CostHomeActivity.class);
        // The summary's single row shows 5000 with two decimals, its category and its remark.
        waitListShows(home.findViewById(R.id.content_rv), "5000.00", "人工费", "五月工资");
        tap(home, R.id.bill_ll);
        BillAddActivity add = openNext(BillAddActivity.class);
        waitShows(add, "材料费", "人工费");
        return add;
    }

    @Test
    public void addAnExpense() {
        // false means the month is open, so the add can go through; the other test answers true.
        server.answer("/pay/bookkeepingLock/bookkeepingDateCheck", false);
        BillAddActivity add = openBillAdd();
        ((EditText) add.findViewById(R.id.sum_et)).setText("1280.5");
        tap(add, R.id.pay_wx_tv);
        tap(add, R.id.recorded_y_tv);
        ((EditText) add.findViewById(R.id.remark_et)).setText("钢筋一批");
        tap(add, R.id.confirm_tv);
        waitToast("新增记账成功");

        JsonObject bill = server.rows("/pay/bookkeeping").get(0);
        assertEquals(1280.5, bill.get("amount").getAsDouble(), 0.001);
        assertEquals(11, bill.get("type").getAsLong());
        assertEquals(2, bill.get("inOutType").getAsInt());
        // Choosing WeChat as the payment way stores payType 1, and recorded_y_tv stores
        // includedBillFlag true.
        assertEquals(1, bill.get("payType").getAsInt());
        assertTrue(bill.get("includedBillFlag").getAsBoolean());
        assertEquals("钢筋一批", bill.get("remark").getAsString());
        assertTrue(add.isFinishing());
    }

    @Test
    public void anExpenseNeedsAWayOfPaymentAndAnOpenMonth() {
        BillAddActivity add = openBillAdd();
        ((EditText) add.findViewById(R.id.sum_et)).setText("300");
        // With no payment way chosen, submit is refused before the month check.
        tap(add, R.id.confirm_tv);
        assertEquals("请选择[支出方式]", lastToast());

        server.answer("/pay/bookkeepingLock/bookkeepingDateCheck", true); // the month is sealed
        tap(add, R.id.pay_bank_tv);
        tap(add, R.id.recorded_n_tv);
        tap(add, R.id.confirm_tv);
        // The sealed month is reported in a dialog, and neither an add request nor a stored row
        // follows.
        waitFor(() -> dialogTexts().contains("本月账目已封存，不可记账，如需记账请联系财务。"));
        settle();
        assertTrue(sent("/pay/bookkeeping/add").isEmpty());
        assertTrue(server.rows("/pay/bookkeeping").isEmpty());
    }
}
