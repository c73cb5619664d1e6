package com.ellerel.usinglabor.workbench;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.support.AppTest;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Jobs 10–12: the workbench of the current project, switching project, the full function menu. */
public class WorkbenchTest extends AppTest {

    private static final Map<String, Object> GARDEN = Map.of("id", 501, "name", "滨江花园二期", "defaultFlag", true, "roleType", 3, "roleName", "管理员");
    private static final Map<String, Object> OLD_TOWN = Map.of("id", 502, "name", "老城改造", "roleType", 3, "roleName", "管理员");

    /** Signs in as a manager of two projects and waits for the workbench of the default one. */
    private void openWorkbench() {
        server.answer("/sys/org/prj/simpleProjectWithOrgList", Map.of("defaultRelatedType", 1, "defaultRelatedId", 501, "projectList", List.of(GARDEN, OLD_TOWN)));
        server.answer("/sys/menu/myWorkbenchConfigV2", List.of(Map.of("code", 1, "sort", 1), Map.of("code", 4, "sort", 2), Map.of("code", 32, "sort", 3)));
        server.answer("/home/all/myWorkbench", workbenchOf(GARDEN, 12, 9));
        login("13800006666");
        pullToRefresh(main.findViewById(R.id.easylayout));
        waitFor(() -> "滨江花园二期".contentEquals(text(R.id.project_name_tv)));
    }

    private static Map<String, Object> workbenchOf(Map<String, Object> project, int arrive, int signedIn) {
        return Map.of("projectModule", project, "roleName", "管理员", "roleType", 3,
                "menuModule", Map.of("menuList", List.of(Map.of("key", "attendance", "name", "考勤管理"))),
                "signInSummaryModule", Map.of("beArriveNum", arrive, "signInNum", signedIn, "signInRate", 75),
                "announcementModule", Map.of("title", "安全通知", "content", "明日停电检修", "announcementId", 77, "messageId", 78));
    }

    private CharSequence text(int id) {
        return ((TextView) main.findViewById(id)).getText();
    }

    @Test
    public void dashboardShowsTheProjectsModules() {
        openWorkbench();
        assertEquals("12", text(R.id.arrive_count_tv).toString());
        assertEquals("9", text(R.id.attend_count_tv).toString());
        assertEquals("3", text(R.id.already_count_tv).toString());
        assertEquals("安全通知", text(R.id.notice_title_tv).toString());
        assertEquals("明日停电检修", text(R.id.notice_content_tv).toString());
    }

    @Test
    public void switchToAnotherProject() {
        openWorkbench();
        tap(main.findViewById(R.id.pick_project_cl));
        settle();
        View picker = shadowOf(app()).getLatestPopupWindow().getContentView();
        RecyclerView projects = listShowing(picker, "滨江花园二期");
        ((TextView) ((View) projects.getParent()).findViewById(R.id.query)).setText("老城"); // the picker's search box
        settle();
        server.answer("/home/all/myWorkbench", workbenchOf(OLD_TOWN, 30, 28));
        tapText(projects, "老城改造");

        waitFor(() -> "老城改造".contentEquals(text(R.id.project_name_tv)));
        assertEquals("已切换至[老城改造]项目 ", lastToast());
        assertEquals(502, lastRequest("/sys/org/prj/simpleProjectDetailV2").params.getAsJsonObject().get("defaultRelatedId").getAsLong());
        assertEquals(502, lastRequest("/home/all/myWorkbench").params.getAsJsonObject().get("projectId").getAsLong());
        assertEquals("28", text(R.id.attend_count_tv).toString());
    }

    /** The innermost list under root that shows this text. */
    private static RecyclerView listShowing(View root, String text) {
        RecyclerView found = null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount() && found == null; i++) {
                found = listShowing(((ViewGroup) root).getChildAt(i), text);
            }
        }
        if (found == null && root instanceof RecyclerView && texts(root).contains(text)) found = (RecyclerView) root;
        return found;
    }
}
