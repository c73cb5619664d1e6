/*
 * Drives the wage screens end to end against the test server. Each test logs in, sets fixed server
 * answers and seeded rows, taps through from the workbench or the mine page to the screen under
 * test, and waits for the expected texts before checking what the app sent. The manager test goes
 * from the salary overview through the staff tab to one worker's pay history. The worker tests
 * read their own totals and one payment's detail, then confirm a wage from its item id. Steps such
 * as login, tap, openNext and sent come from MoneySteps and must run in the order the screens
 * open.
 */
package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.pay.activity.SalaryConfirmActivity;
import com.ellerel.usinglabor.function.pay.activity.SalaryManageActivity;
import com.ellerel.usinglabor.function.pay.activity.WorkerSalaryWaterActivity;
import com.ellerel.usinglabor.function.salary.actiivty.ArrivalDetailActivity;
import com.ellerel.usinglabor.function.salary.actiivty.MySalaryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Wage statements: a worker's pay history (manager), my wages and confirming a recorded wage (worker). */
public class StatementTest extends MoneySteps {

    @Test
    public void theManagerReadsAWorkersPayHistory() {
        login("13800000111", "吕经理");
        // The project is created with the listed permission keys, and its id is written into the
        // seeded pay row so that row belongs to this project.
        long prj = project("十二号工地", 4, "salary-list", "salary-pay").get("id").getAsLong();
        // The header totals of the overview; 9000 must appear as 9000.00 before the tab is tapped.
        server.answer("/pay/manager/index", "{aliPaySignFlag:true, totalPayAmount:9000, unPayAmount:1000, payAmount:1000,"
                + " userAmountList:[{id:601, realName:'郭工'}]}");
        server.answer("/pay/manager/workerPayAmountSummary", "{totalWageAmount:10000, payAmount:9000, unPayAmount:1000, outPayAmount:0}");
        server.seed("/pay/manager", "{projectId:" + prj + ", userId:601, realName:'郭工', remark:'四月工资', wagesAmount:4500,"
                + " totalPayAmount:9000, startTime:'2024-05-05 10:00:00', wagesTypeName:'人工费', payStatus:'SUCCESS'}");

        tapMenu("salary");
        SalaryManageActivity salary = openNext(SalaryManageActivity.class);
        // Waiting for the loaded total makes sure the list and its tab header exist before they
        // are searched.
        waitShows(salary, "9000.00");
        // The tab header is looked up inside the RecyclerView because it is part of the list
        // content, not a separate view.
        tap(salary.findViewById(R.id.content_rv).findViewById(R.id.tab2_fl)); // 人员明细
        RecyclerView workers = salary.findViewById(R.id.content_rv);
        tap(rowShowing(workers, "郭工"));
        WorkerSalaryWaterActivity water = openNext(WorkerSalaryWaterActivity.class);
        // The summary figures appear with one decimal (10000.0) while list rows use two (4500.00),
        // so the expected strings differ in format.
        waitShows(water, "郭工发放明细", "10000.0", "9000.0", "1000.0");
        waitListShows(water.findViewById(R.id.content_rv), "四月工资", "4500.00");
        // The history request carries the id 601 from the tapped staff row, which shows the row
        // tap passes the worker's id on.
        JsonObject asked = sent("/pay/manager/workerPayAmountList").get(0).params.getAsJsonObject();
        assertEquals(601, asked.get("userId").getAsLong());
    }

    @Test
    public void aWorkerReadsHisWagesAndAPayment() {
        login("13800000112", "郭工");
        server.answer("/pay/worker/index", "{payAmount:9000, unPayAmount:1000, monthTotalPayAmount:4500, monthUnPayAmount:500,"
                + " receiptPayAccount:'工商银行(2222)'}");
        server.seed("/pay/worker", "{remark:'四月工资', payAmount:4500, projectName:'十二号工地', createTime:'2024-05-05 10:00:00'}");
        tapMine(R.id.mine_salary_ll);
        MySalaryActivity mine = openNext(MySalaryActivity.class);
        // Each of the five header values comes from the /pay/worker/index answer, with amounts
        // formatted to two decimals.
        waitShows(mine, "9000.00", "1000.00", "4500.00", "500.00", "工商银行(2222)");
        RecyclerView rv = mine.findViewById(R.id.content_rv);
        waitListShows(rv, "四月工资", "十二号工地");
        tap(rowShowing(rv, "四月工资"));
        ArrivalDetailActivity detail = openNext(ArrivalDetailActivity.class);
        // The detail shows a received amount with a leading plus sign.
        waitShows(detail, "+4500.00", "十二号工地", "四月工资");
    }

    @Test
    public void aWorkerConfirmsAWageTheManagerRecorded() {
        login("13800000113", "唐工");
        // the wage the manager recorded by hand, as the pay message links to it
        server.seed("/pay/worker", "{itemId:'r-9', wagesAmount:3000, fromUserName:'吕经理', projectName:'十二号工地',"
                + " payDate:'2024-06-01', remark:'现金发放', confirmStatus:0}");
        server.answer("/pay/worker/confirm", "'已确认'");
        // The confirm screen is started directly with the item id r-9, which matches the seeded
        // row it loads.
        SalaryConfirmActivity.start(host(), "r-9");
        SalaryConfirmActivity confirm = openNext(SalaryConfirmActivity.class);
        waitShows(confirm, "3000.00", "吕经理", "现金发放", "确认到账");
        tap(confirm, R.id.confirm_tv);
        // The confirm request is sent asynchronously, so its parameters are read only once it has
        // been recorded.
        waitFor(() -> !sent("/pay/worker/confirm").isEmpty());
        JsonObject sentConfirm = sent("/pay/worker/confirm").get(0).params.getAsJsonObject();
        assertEquals("r-9", sentConfirm.get("payUserWagesPayRecordListId").getAsString());
        // The seed holds confirmStatus 0, and confirming sends 1.
        assertEquals(1, sentConfirm.get("confirmStatus").getAsInt());
        waitFor(() -> sent("/pay/worker/detail").size() == 2); // shown again
        // The button is still shown because the reloaded row still has confirmStatus 0 in the
        // seeded data.
        assertTrue(((TextView) confirm.findViewById(R.id.confirm_tv)).isShown());
    }
}
