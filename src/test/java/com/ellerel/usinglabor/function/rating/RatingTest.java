/*
 * Covers a project manager's two rating flows against answers set on the test server. openDay
 * seeds one unrated day with order 88 and two workers, where only 李四's clock-in depends on the
 * flag and 王五 never clocked in. It then opens the day list from the workbench and that day's
 * rating screen. The two day tests differ only in that flag. The workmate test starts
 * RatingUserActivity directly and checks the star rule and the score it sends. submit presses the
 * header button that both rating screens use to send.
 */
package com.ellerel.usinglabor.function.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.ProjectAppTest;
import com.ellerel.usinglabor.function.rating.activity.RatingOrderActivity;
import com.ellerel.usinglabor.function.rating.activity.RatingOrderListActivity;
import com.ellerel.usinglabor.function.rating.activity.RatingUserActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import per.wsj.library.AndRatingBar;

/**
 * The manager rates the workers of a day's orders (workbench menu "evaluate"), and rates a
 * workmate in the project.
 */
public class RatingTest extends ProjectAppTest {

    private RatingOrderActivity openDay(boolean clockedIn) {
        managerInProject("evaluate-list");
        server.answer("/prj/project-task-rate/addWithList", true);
        // This day is the only seeded row under /prj/project-task-rate, so row counts there start
        // at 1.
        server.seed("/prj/project-task-rate", map("projectId", projectId(), "rateFlag", false, "workDay", "2024-05-20",
                "orderList", Collections.singletonList(map("projectOrderId", 88, "workProcessId", 31,
                        "workProcessName", "砌砖", "userList", Arrays.asList(
                                map("userId", 7, "name", "李四", "signInFlag", clockedIn),
                                map("userId", 8, "name", "王五", "signInFlag", false))))));
        openMenu("evaluate");
        RatingOrderListActivity days = openStarted(RatingOrderListActivity.class);
        settle();
        assertTrue(texts(days.getWindow().getDecorView()).contains("2024-05-20"));
        click(row(days.findViewById(R.id.content_rv), 0), R.id.evaluate_tv);
        RatingOrderActivity day = openStarted(RatingOrderActivity.class);
        settle();
        return day;
    }

    private static void submit(android.app.Activity screen) {
        headerButton(screen).performClick();   // 提交
    }

    @Test
    public void ratesTheWorkersWhoClockedIn() {
        RatingOrderActivity day = openDay(true);
        // Only clocked-in workers are rated, so row 0 is 李四, shown with the default grade 合格.
        View worker = row(day.findViewById(R.id.content_rv), 0);
        assertTrue(texts(worker).containsAll(List.of("李四", "合格")));
        worker.findViewById(R.id.content_ll).performClick();
        click(dialog(), R.id.quality_good);
        click(dialog(), R.id.efficiency_general);
        click(dialog(), R.id.confirm_tv);
        settle();
        // The choices appear on the row as 优良 and 一般 before anything is sent.
        assertTrue(texts(row(day.findViewById(R.id.content_rv), 0)).containsAll(List.of("优良", "一般")));

        submit(day);
        settle();
        List<JsonObject> rated = server.rows("/prj/project-task-rate");
        JsonObject sent = rated.get(rated.size() - 1);
        assertEquals(2, rated.size());            // the day, and the one worker who clocked in
        assertEquals(7, sent.get("userId").getAsLong());
        // 优良 is sent as qualityScore 3 and 一般 as efficiencyScore 1, together with order id 88.
        assertEquals(3, sent.get("qualityScore").getAsInt());
        assertEquals(1, sent.get("efficiencyScore").getAsInt());
        assertEquals(88, sent.get("orderId").getAsLong());
        assertTrue(day.isFinishing());
    }

    @Test
    public void aDayWithoutClockedInWorkersHasNobodyToRate() {
        RatingOrderActivity day = openDay(false);
        submit(day);
        // With no clocked-in worker, the submit is refused and the row count stays at the seeded
        // day.
        assertEquals("暂无可评价的人员", lastToast());
        settle();
        assertEquals(1, server.rows("/prj/project-task-rate").size());
    }

    @Test
    public void ratesAWorkmateWithStarsAndARemark() {
        managerInProject();
        RatingUserActivity.start(main(), 7, "李四", null, projectId(), "滨江花园二期");
        RatingUserActivity rating = openStarted(RatingUserActivity.class);
        settle();
        submit(rating);
        // With no stars set, the submit is refused with a toast before any request is made.
        assertEquals("请选择评价星级", lastToast());
        assertNull(lastParams("/sys/rate/add"));

        ((AndRatingBar) rating.findViewById(R.id.c1_arb)).setRating(5);
        ((AndRatingBar) rating.findViewById(R.id.c2_arb)).setRating(4);
        ((EditText) rating.findViewById(R.id.content_et)).setText("干活利索");
        submit(rating);
        settle();
        JsonObject sent = lastParams("/sys/rate/add");
        assertEquals(7, sent.get("toUserId").getAsLong());
        assertEquals(projectId(), sent.get("relationId").getAsLong());
        // The two ratings of 5 and 4 are sent as their mean, (5 + 4) / 2 = 4.5, with the project
        // id as relationId.
        assertEquals(4.5, sent.get("score").getAsDouble(), 0.001);
        assertEquals("干活利索", sent.get("remark").getAsString());
    }
}
