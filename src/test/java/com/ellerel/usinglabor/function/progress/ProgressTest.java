/*
 * Checks the progress screens and an order's cost warning setting against answers set on the test
 * server. order() builds one order dated today with process 31, order 88, one worker and a warning
 * value of 10. The progress flow seeds this order under the manager path, and the warning flow
 * seeds it under the v3 order path with id 88 added. openWarningSetting opens the order screen,
 * the order's details and then its warning dialog, which the last two tests fill in. Both of those
 * tests check the request at UPDATE.
 */
package com.ellerel.usinglabor.function.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.ProjectAppTest;
import com.ellerel.usinglabor.function.order.activity.OrderActivity;
import com.ellerel.usinglabor.function.order.activity.OrderDetailsActivity;
import com.ellerel.usinglabor.function.progress.activity.ProgressHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * From the workbench's progress card the manager sees the project's days, cost and output
 * per work process and a process's orders; on an order of the day they set its cost warning value.
 */
public class ProgressTest extends ProjectAppTest {

    private static final String UPDATE = "/v2/prj/project-order/updateExceedCostValue";

    private Map<String, Object> order() {
        // workDay is today's date, which matches the day's orders the screens show.
        // exceedCostValue 10 is the value the dialog later shows as 10%.
        return map("projectId", projectId(), "workProcessId", 31, "orderId", 88, "workDay", StringUtils.getToday(),
                "status", 1, "workProcessName", "砌砖", "orderTitle", "二层砌筑", "settingFlag", true,
                "projectTaskList", Collections.singletonList(map("userId", 7, "name", "李四")),
                "configInfoDto", map("exceedCostValue", 10));
    }

    @Test
    public void seesOutputAndCostPerProcessAndItsOrders() {
        managerInProject("order-list");
        // The total of 36.5 shows as 36.5天, while the process's 12 shows as 累计考勤：12.0天, so the
        // process row prints the value with one decimal place.
        server.answer("/v2/prj/project-order/manager/projectProcessSummary", map("totalWorkValue", 36.5,
                "currentCostAmount", 9800, "productionValueAmount", 15000,
                "workProcessCostList", Collections.singletonList(map("workProcessId", 31, "workProcessName", "砌砖",
                        "orderNum", 1, "totalWorkValue", 12, "currentCostAmount", 3600, "productionValueAmount", 5000))));
        server.seed("/v2/prj/project-order/manager", order());

        workbench().clickProgress(main());   // the progress card
        ProgressHomeActivity progress = openStarted(ProgressHomeActivity.class);
        settle();
        List<String> shown = texts(progress.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("36.5天", "砌砖", "1个派工单", "累计考勤：12.0天")));

        // order_count_ll on the process row opens a dialog of its orders, which is requested with
        // process id 31 and the project id.
        row(progress.findViewById(R.id.content_rv), 0).findViewById(R.id.order_count_ll).performClick();
        settle();
        assertTrue(texts(dialog()).contains("二层砌筑"));
        JsonObject asked = lastParams("/v2/prj/project-order/manager/listPageByWorkProcessId");
        assertEquals(31, asked.get("workProcessId").getAsLong());
        assertEquals(projectId(), asked.get("projectId").getAsLong());
    }

    /** The day's orders by order (派工 → 按工单), an order's details, its 预警设置. */
    private View openWarningSetting() {
        managerInProject("order-list", "order-update");
        server.answer("/v3/prj/project-order/getFilterInfo", map());
        // defaultShowViewIndex 2 opens the order screen on its by-order view, whose rows carry
        // order_ll.
        server.answer("/v3/prj/project-order/summary", map("defaultShowViewIndex", 2, "allowAddOrderFlag", true));
        Map<String, Object> order = order();
        // The order needs its own id 88, which the update request sends back as projectOrderId.
        order.put("id", 88);
        server.seed("/v3/prj/project-order", order);
        openMenu("order");
        OrderActivity orders = openStarted(OrderActivity.class);
        settle();
        row(orders.findViewById(R.id.content_rv), 0).findViewById(R.id.order_ll).performClick();
        OrderDetailsActivity details = openStarted(OrderDetailsActivity.class);
        settle();
        details.findViewById(R.id.warning_setting_tv).performClick();
        return dialog();
    }

    @Test
    public void setsTheCostWarningOfAnOrder() {
        View setting = openWarningSetting();
        // The dialog shows the seeded 10 as a percentage. The typed 15 is sent as an integer
        // together with the order id.
        assertTrue(texts(setting).contains("当前预警值：10%"));
        ((EditText) setting.findViewById(R.id.input_et)).setText("15");
        setting.findViewById(R.id.confirm_tv).performClick();
        settle();
        JsonObject sent = lastParams(UPDATE);
        assertEquals(88, sent.get("projectOrderId").getAsLong());
        assertEquals(15, sent.get("exceedCostValue").getAsInt());
    }

    @Test
    public void theWarningValueMustBeAboveZero() {
        View setting = openWarningSetting();
        ((EditText) setting.findViewById(R.id.input_et)).setText("0");
        setting.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请输入预警值", lastToast());
        settle();
        assertNull(lastParams(UPDATE));
    }
}
