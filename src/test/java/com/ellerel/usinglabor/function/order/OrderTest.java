/*
 * Exercises the work-order screens of a project against answers set on the test server. The tests
 * cover dispatching a process to a worker, the checks that block an incomplete task, adding a
 * process from the picker and the catalogue, and reporting produced quantities. openOrders is the
 * shared setup: it grants the order permissions, seeds one process 砌砖 and one worker 李四, answers
 * the order screen's summary and filter requests, and opens OrderActivity from the workbench menu.
 * newOrder and openReportOfProcess build on it, so every test starts from the same project state.
 * Assertions read the rows and parameters the server recorded.
 */
package com.ellerel.usinglabor.function.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.ProjectAppTest;
import com.ellerel.usinglabor.function.book.activity.PickWorkerOrderActivity;
import com.ellerel.usinglabor.function.order.activity.BaoLiangActivity;
import com.ellerel.usinglabor.function.order.activity.BaoLiangReportActivity;
import com.ellerel.usinglabor.function.order.activity.OrderActivity;
import com.ellerel.usinglabor.function.order.activity.OrderNewActivity;
import com.ellerel.usinglabor.function.order.activity.OrderProcessMangerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * The manager dispatches the day's work orders from the workbench menu "order",
 * keeps the project's work processes (工序) while doing so, and reports produced quantities (报量).
 */
public class OrderTest extends ProjectAppTest {

    /**
     * These are set anew by openOrders in each test, and the tests compare their ids with what the
     * screens send.
     */
    private JsonObject process, worker;

    private OrderActivity openOrders() {
        managerInProject("order-add", "order-list", "order-update");
        process = server.seed("/sys/work-process", map("projectId", projectId(), "workProcessName", "砌砖"));
        worker = server.seed("/prj/project-member", map("projectId", projectId(), "name", "李四", "realNameAuthState", 2));
        // The member answer wraps only the seeded worker, so the worker picker offers that single
        // row.
        server.answer("/prj/project-member/listWithGroupMemberByProject", map("memberList", Collections.singletonList(worker)));
        server.answer("/v3/prj/project-order/checkOrderByUser", map("orderFlag", false, "autoOrderFlag", false));
        server.answer("/v3/prj/project-order/getFilterInfo", map());
        // unWorkerCount 1 and showEmptyView true put the order screen in its empty state. The
        // first test confirms this by finding 当日暂无派工, and empty_order_ll is its way to a new
        // order.
        server.answer("/v3/prj/project-order/summary", map("workerCount", 0, "unWorkerCount", 1, "signInNum", 1,
                "defaultShowViewIndex", 1, "allowAddOrderFlag", true, "showEmptyView", true));
        server.answer("/v3/prj/project-order/addWithList", (Object) null);
        openMenu("order");
        OrderActivity orders = openStarted(OrderActivity.class);
        settle();
        return orders;
    }

    @Test
    public void dispatchesAProcessToAWorker() {
        OrderActivity orders = openOrders();
        assertTrue(texts(orders.getWindow().getDecorView()).contains("当日暂无派工"));

        click(orders.getWindow().getDecorView(), R.id.empty_order_ll);
        OrderNewActivity order = openStarted(OrderNewActivity.class);
        RecyclerView tasks = order.findViewById(R.id.content_rv);

        // A new order starts with one empty task row; its job_tv opens the process picker dialog.
        click(row(tasks, 0), R.id.job_tv);          // the process picker
        settle();
        RecyclerView processes = dialog().findViewById(R.id.content_rv);
        // Index 2 is the seeded 砌砖, the only process in the project.
        row(processes, 2).performClick();            // after the picker's two fixed entries
        click(dialog(), R.id.confirm_tv);
        settle();

        click(row(tasks, 0), R.id.pick_worker_ll);   // the workers
        // openForResult and returnResult work as a pair. The worker picker is opened as started
        // from order, and after its header 确定 its result is handed back to order.
        PickWorkerOrderActivity pick = openForResult(order, PickWorkerOrderActivity.class);
        settle();
        row(pick.findViewById(R.id.content_rv), 0).performClick();
        settle();
        headerButton(pick).performClick();   // 确定
        returnResult(pick, order);

        // next_tv only asks to confirm; the order is sent after confirm_tv in that dialog.
        click(order.getWindow().getDecorView(), R.id.next_tv);
        click(dialog(), R.id.confirm_tv);            // 是否确认当前派工？
        settle();

        // The single stored row takes the process name and id from the picker, and the picked
        // worker's id becomes the userId of the first group user.
        List<JsonObject> stored = server.rows("/v3/prj/project-order");
        assertEquals(1, stored.size());
        JsonObject sent = stored.get(0);
        assertEquals("砌砖", sent.get("workProcessName").getAsString());
        assertEquals(process.get("id"), sent.get("workProcessId"));
        assertEquals(worker.get("id").getAsLong(),
                sent.getAsJsonArray("groupUserList").get(0).getAsJsonObject().get("userId").getAsLong());
        assertTrue("the new-order screen closes after dispatching", order.isFinishing());
    }

    private OrderNewActivity newOrder() {
        OrderActivity orders = openOrders();
        click(orders.getWindow().getDecorView(), R.id.empty_order_ll);
        return openStarted(OrderNewActivity.class);
    }

    @Test
    public void aTaskNeedsAProcessBeforeWorkersAndSomethingFilledBeforeDispatch() {
        OrderNewActivity order = newOrder();
        RecyclerView tasks = order.findViewById(R.id.content_rv);

        // The process is checked before the workers: without one, a toast appears and no picker
        // starts.
        click(row(tasks, 0), R.id.pick_worker_ll);
        assertEquals("请先选择工序", lastToast());
        assertNull(nextStarted(PickWorkerOrderActivity.class));

        // On the untouched task, next_tv rejects the empty form, and after settling nothing has
        // been stored.
        click(order.getWindow().getDecorView(), R.id.next_tv);
        assertEquals("请先填写派工任务信息", lastToast());
        settle();
        assertTrue(server.rows("/v3/prj/project-order").isEmpty());
    }

    @Test
    public void addsAProcessInThePickerAndSeesItInTheCatalogue() {
        // The add request stores the new process and answers with its id, so the picker can select
        // the new entry.
        server.reply("/sys/work-process/add", stored -> stored.getAsJsonObject().get("id"));
        OrderNewActivity order = newOrder();
        RecyclerView tasks = order.findViewById(R.id.content_rv);
        click(row(tasks, 0), R.id.job_tv);
        settle();
        // picker keeps the process dialog, because dialog() next returns the add dialog on top of
        // it. The final confirm at the picker must go to this saved view.
        View picker = dialog();
        RecyclerView processes = picker.findViewById(R.id.content_rv);

        row(processes, 0).performClick();                       // 添加
        // An empty name is rejected with a toast, and the add dialog stays open for typing.
        click(dialog(), R.id.confirm_tv);                        // nothing typed
        assertEquals("请输入工序名称", lastToast());
        ((EditText) dialog().findViewById(R.id.class_et)).setText("抹灰");
        click(dialog(), R.id.confirm_tv);
        settle();
        click(picker, R.id.confirm_tv);                          // the new process is picked
        settle();
        assertEquals("抹灰", ((TextView) row(tasks, 0).findViewById(R.id.job_tv)).getText().toString());
        // Two rows are expected: the seeded 砌砖 and the added 抹灰.
        assertEquals(2, server.rows("/sys/work-process").size());

        click(row(tasks, 0), R.id.job_tv);
        settle();
        // The 管理 row opens the catalogue, which must list both processes.
        row(dialog().findViewById(R.id.content_rv), 1).performClick();   // 管理
        OrderProcessMangerActivity catalogue = openStarted(OrderProcessMangerActivity.class);
        settle();
        List<String> shown = texts(catalogue.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("砌砖") && shown.contains("抹灰"));
    }

    /**
     * Three report-production answers are set before task_bl_tv is tapped: the summary with cost
     * 3600 and progress 40, the per-process list, and that process's orders with orderId 71. The
     * report shows progress 40 as 40.0%, and tvBl on the first process row opens the batch report.
     */
    private BaoLiangActivity openReportOfProcess() {
        OrderActivity orders = openOrders();
        String path = "/prj/project-order/report-production";
        server.answer(path + "/summaryReport", map("totalCostAmount", "3600", "totalWagesAmount", "2400",
                "orderNum", "2", "memberNum", "3", "progress", 40));
        server.answer(path + "/listByWorkProcess", Collections.singletonList(map("workProcessId", process.get("id"),
                "workProcessName", "砌砖", "projectAmount", "50", "projectUnit", "方")));
        server.answer(path + "/projectOrderListByWorkProcess", Collections.singletonList(map("orderId", 71,
                "workProcessName", "砌砖", "personInChargeName", "李四", "projectAmount", "50", "projectUnit", "方")));
        click(orders.getWindow().getDecorView(), R.id.task_bl_tv);
        BaoLiangReportActivity report = openStarted(BaoLiangReportActivity.class);
        settle();
        List<String> shown = texts(report.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("3600") && shown.contains("40.0%") && shown.contains("砌砖"));
        click(row(report.findViewById(R.id.rvContent), 0), R.id.tvBl);
        BaoLiangActivity batch = openStarted(BaoLiangActivity.class);
        settle();
        return batch;
    }

    @Test
    public void reportsTheQuantityProducedOnAnOrder() {
        BaoLiangActivity batch = openReportOfProcess();
        // The batch screen lists the process's orders, so row 0 is order 71 from the answer above.
        View order = row(batch.findViewById(R.id.rvContent), 0);
        ((EditText) order.findViewById(R.id.work_amount_et)).setText("12.5");
        ((EditText) order.findViewById(R.id.remark_et)).setText("二层东侧");
        batch.findViewById(R.id.tvSure).performClick();
        settle();

        // The batch request carries the process id once and one entry per order, with the typed
        // amount kept as the string 12.5.
        JsonObject sent = lastParams("/prj/project-order/report-production/reportProductionBatch");
        assertEquals(process.get("id"), sent.get("workProcessId"));
        JsonObject reported = sent.getAsJsonArray("reportProductionInfoList").get(0).getAsJsonObject();
        assertEquals(71, reported.get("projectOrderId").getAsLong());
        assertEquals("12.5", reported.get("productionValue").getAsString());
        assertEquals("二层东侧", reported.get("remark").getAsString());
    }

    @Test
    public void aReportNeedsAQuantity() {
        BaoLiangActivity batch = openReportOfProcess();
        batch.findViewById(R.id.tvSure).performClick();
        assertEquals("请报量", lastToast());
        settle();
        // With no amount typed, submitting shows 请报量 and no batch request is sent.
        assertNull(lastParams("/prj/project-order/report-production/reportProductionBatch"));
    }
}
