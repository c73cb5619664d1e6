/*
 * Tests the export screen from the workbench. openExports logs in, creates a project with the
 * given permits and opens the export list, then waits for its four entries and for the project
 * detail request before returning. preview keeps the first started X5PreviewActivity intent so
 * waitFor can poll it. One test exports the roster and reads the saved file; the other shows that
 * wages are refused without their permit.
 */
package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.export.activity.ExportActivity;
import com.ellerel.usinglabor.function.other.activity.X5PreviewActivity;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Export reports from the workbench menu "export". */
public class ExportTest extends MoneySteps {

    private RecyclerView openExports(String... permits) {
        login("13800000051", "蒋资料员");
        project("六号工地", 4, permits);
        tapMenu("export");
        ExportActivity export = openNext(ExportActivity.class);
        RecyclerView rv = export.findViewById(R.id.content_rv);
        waitListShows(rv, "工资数据导出", "考勤数据导出", "花名册导出", "施工日记导出");
        waitFor(() -> !sent("/prj/detail").isEmpty());
        settle();
        return rv;
    }

    @Test
    public void exportTheRosterAndPreviewIt() throws Exception {
        RecyclerView rv = openExports("export-userinfo");
        // Position 2 is the roster, matching the entry order waited for in openExports.
        tap(rv.findViewHolderForAdapterPosition(2).itemView); // 花名册导出
        waitFor(() -> !sent("/report/pay/monthUserWages/exportUserInfo").isEmpty());
        waitFor(() -> preview() != null);
        assertTrue(sent("/report/pay/monthUserWages/exportUserInfo").get(0).body.contains("\"projectId\":2"));
        String path = preview.getStringExtra("urlPath");
        // The saved file's name ends with the project name and the report name.
        assertTrue(path, path.endsWith("_六号工地_花名册.xlsx"));
        // the file holds what the server sent for the report
        String saved = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("\"code\":200"));
        // The preview receives exportType 4 for the roster.
        assertEquals(4, preview.getIntExtra("exportType", 0));
    }

    private Intent preview;

    /**
     * Keeps the first non-null result, so later polls and the reads after the wait all use the
     * same intent.
     */
    private Intent preview() {
        if (preview == null) preview = nextStarted(X5PreviewActivity.class);
        return preview;
    }

    @Test
    public void wagesNeedTheirExportPermission() {
        RecyclerView rv = openExports("export-userinfo");
        tap(rv.findViewHolderForAdapterPosition(0).itemView); // 工资数据导出
        // Only export-userinfo was granted, so the wages entry gives the no-permission toast with
        // no dialog and no request.
        assertEquals("您当前没有该操作权限", lastToast());
        assertTrue(dialogTexts().isEmpty());
        settle();
        assertTrue(sent("/report/pay/monthUserWages/exportMonthUserWagesListByDateRange").isEmpty());
    }
}
