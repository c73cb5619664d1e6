/*
 * Covers two ways into job screens. The first test seeds one collected job and opens the Mine
 * tab's collection list on its job tab. It checks that tapping the job opens its details with the
 * same workId, and that uncollecting removes the job and sends its relation id with action false.
 * The second test opens the workers' hall through MenuAdapter.startActivity by class name, follows
 * it to the favourite workers and leaves by the back icon.
 */
package com.ellerel.usinglabor.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.applyjob.activity.ApplyJobHomeActivity;
import com.ellerel.usinglabor.function.applyjob.activity.FavoritesWorkerActivity;
import com.ellerel.usinglabor.function.job.activity.JobDetailsActivity;
import com.ellerel.usinglabor.main.mine.activity.MineCollectActivity;
import com.ellerel.usinglabor.main.workbench.adapter.MenuAdapter;
import com.ellerel.usinglabor.support.AppTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Jobs and workers a person collected, reached from the Mine tab. */
public class FindJobTest extends AppTest {

    @Test
    public void collectedJobsAreListedAndOneIsUncollected() {
        server.seed("/work/user-collection", Map.of("workId", 71, "content", "招木工5名", "projectName", "滨江花园二期"));
        server.answer("/system/info", Map.of("imOnlineCommunicationFlag", false)); // the backend's app settings
        // An empty worker collection page, so the other tab's request also gets an answer.
        server.answer("/work/user-collection/workerList", Map.of("rows", List.of(), "total", 0));
        login("13800009999");
        tap(main.findViewById(R.id.mine_tiv));
        tap(main.findViewById(R.id.my_collect_ll));
        MineCollectActivity collected = open(MineCollectActivity.class, nextStarted(MineCollectActivity.class));
        // The collection screen's tabs are chosen by their text inside tab_ll.
        tapText(collected.findViewById(R.id.tab_ll), "招工信息");
        View root = collected.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("招木工5名"));

        tapText(root, "招木工5名");
        // The details screen receives the seeded workId 71 as a long extra; the default 0 would
        // mean the extra was missing.
        assertEquals(71, nextStarted(JobDetailsActivity.class).getLongExtra("workId", 0));

        tapText(root, "Cancel collection");
        // The row leaves the list after the uncollect request, whose relationId is the seeded
        // workId and whose action is false.
        waitFor(() -> !texts(root).contains("招木工5名"));
        JsonObject sent = lastRequest("/work/user-collection/doActionV2").params.getAsJsonObject();
        assertEquals(71, sent.get("relationId").getAsLong());
        assertFalse("uncollect", sent.get("action").getAsBoolean());
    }

    /** The workers' hall opens only from a server page naming it (its openNativePage), and leads to the favourite workers. */
    @Test
    public void workersHallOpensFromAServerPage() {
        login("13800009998");
        // MenuAdapter.startActivity takes the activity's class name as a string and starts that
        // activity from main.
        MenuAdapter.startActivity(main, ApplyJobHomeActivity.class.getName());
        ApplyJobHomeActivity hall = open(ApplyJobHomeActivity.class, nextStarted(ApplyJobHomeActivity.class));
        tap(hall.findViewById(R.id.favorites_tv));
        assertNotNull(nextStarted(FavoritesWorkerActivity.class));
        tap(hall.findViewById(R.id.header_left_iv)); // back
        // The header's back icon finishes the hall.
        assertTrue(hall.isFinishing());
    }
}
