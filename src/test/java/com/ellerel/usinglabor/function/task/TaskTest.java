/*
 * Checks that a worker reaches the day's task list from the workbench card. The test seeds one
 * task dated today and answers the workbench config and module so that the card appears. It then
 * refreshes, follows the card's more link, and checks both the task text shown and the project and
 * day that the list request asked for.
 */
package com.ellerel.usinglabor.function.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.ProjectAppTest;
import com.ellerel.usinglabor.function.task.activity.TaskListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** A worker sees the tasks dispatched to them, from the workbench's "today's tasks" card. */
public class TaskTest extends ProjectAppTest {

    @Test
    public void aWorkerSeesTheirTasks() {
        workerInProject();
        // The task is seeded for today's date, which is also the workDay that the list request
        // must carry. Its order title and remark are the texts the list must show.
        server.seed("/v2/prj/project-task/work", map("projectId", projectId(), "workDay", StringUtils.getToday(),
                "status", 3, "orderTitle", "二层砌筑", "workProcessName", "砌砖", "position", "2号楼二层", "remark", "注意垂直度"));

        // the workbench's "today's tasks" card shows the day's orders in its banner
        server.answer("/sys/menu/myWorkbenchConfigV2", List.of(map("code", 64, "sort", 1)));
        // The module answer carries one project order whose title the card's banner must show, and
        // the config answer above lists the single workbench entry in use.
        server.answer("/home/all/myWorkbench", map("projectModule", project, "roleType", 1,
                "taskModule", map("projectOrderList", List.of(map("projectId", projectId(), "orderTitle", "二层砌筑")))));
        // Pull-to-refresh makes the workbench fetch again, so it picks up the answers set just
        // above.
        pullToRefresh(main().findViewById(R.id.easylayout));
        waitFor(() -> texts(main().getWindow().getDecorView()).contains("二层砌筑"));

        tap(main().findViewById(R.id.task_jump_ll));   // the card's "more" link
        TaskListActivity tasks = openStarted(TaskListActivity.class);
        settle();

        List<String> shown = texts(tasks.getWindow().getDecorView());
        // The full text list is the assertion message, so a failure shows what the screen actually
        // had.
        assertTrue(shown.toString(), shown.contains("更多任务") && shown.contains("二层砌筑") && shown.contains("注意垂直度"));
        JsonObject asked = lastParams("/v2/prj/project-task/work/list");
        assertEquals(projectId(), asked.get("projectId").getAsLong());
        assertEquals(StringUtils.getToday(), asked.get("workDay").getAsString());
    }
}
