/*
 * Tests the workbench tab against canned server answers. Each test registers responses with
 * server.answer, signs in, pulls the workbench to refresh, then taps through the screens and
 * checks shown texts, toasts, started activities and the last request sent to a path. Answers must
 * be in place before the action that fetches them. Tests that need new data answer the path again
 * before the next refresh or switch.
 */
package com.ellerel.usinglabor.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.call.activity.CallPMActivity;
import com.ellerel.usinglabor.function.contract.activity.ContractManageActivity;
import com.ellerel.usinglabor.function.locale.activity.LocaleFeedbackActivity;
import com.ellerel.usinglabor.function.more.activity.MoreActivity;
import com.ellerel.usinglabor.function.safety.activity.SafetyEducationActivity;
import com.ellerel.usinglabor.support.AppTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The workbench of the current project, switching project, the full function menu. */
public class WorkbenchTest extends AppTest {

    /**
     * The default project: its id 501 matches defaultRelatedId in the project-list answer, and
     * only it carries defaultFlag.
     */
    private static final Map<String, Object> GARDEN = Map.of("id", 501, "name", "滨江花园二期", "defaultFlag", true, "roleType", 3, "roleName", "管理员");
    private static final Map<String, Object> OLD_TOWN = Map.of("id", 502, "name", "老城改造", "roleType", 3, "roleName", "管理员");

    /** Signs in as a manager of two projects and waits for the workbench of the default one. */
    private void openWorkbench() {
        openWorkbench(GARDEN);
    }

    /**
     * The given map serves both as the first list entry and as the workbench's projectModule, so
     * one map sets the role in both places. defaultRelatedId stays 501, so the map should keep id
     * 501.
     */
    private void openWorkbench(Map<String, Object> garden) {
        server.answer("/sys/org/prj/simpleProjectWithOrgList", Map.of("defaultRelatedType", 1, "defaultRelatedId", 501, "projectList", List.of(garden, OLD_TOWN)));
        server.answer("/sys/menu/myWorkbenchConfigV2", List.of(Map.of("code", 1, "sort", 1), Map.of("code", 4, "sort", 2), Map.of("code", 32, "sort", 3), Map.of("code", 512, "sort", 4)));
        // Workbench for the given project with 12 expected and 9 signed in; openWorkbench's
        // assertions and the dashboard test depend on these numbers.
        server.answer("/home/all/myWorkbench", workbenchOf(garden, 12, 9));
        login("13800006666");
        // The refresh makes the workbench fetch again with the answers registered above; the wait
        // then holds until the default project's name is shown.
        pullToRefresh(main.findViewById(R.id.easylayout));
        waitFor(() -> "滨江花园二期".contentEquals(text(R.id.project_name_tv)));
    }

    private static Map<String, Object> workbenchOf(Map<String, Object> project, int arrive, int signedIn) {
        // A one-item menu, attendance, is enough for tests that don't open menu items.
        return workbenchOf(project, arrive, signedIn, List.of(Map.of("key", "attendance", "name", "考勤管理")));
    }

    private static Map<String, Object> workbenchOf(Map<String, Object> project, int arrive, int signedIn, List<Map<String, Object>> menu) {
        // signInRate and the money amounts are fixed here, so every workbench built by this method
        // shows the same notice and progress figures.
        return Map.of("projectModule", project, "roleName", project.get("roleName"), "roleType", project.get("roleType"),
                "menuModule", Map.of("menuList", menu),
                "signInSummaryModule", Map.of("beArriveNum", arrive, "signInNum", signedIn, "signInRate", 75),
                "announcementModule", Map.of("title", "安全通知", "content", "明日停电检修", "announcementId", 77, "messageId", 78),
                "projectProgressModule", Map.of("currentCostAmount", 25849, "productionValueAmount", 980));
    }

    private CharSequence text(int id) {
        // Reads from main, so login must have run; the cast throws if the id is not a TextView.
        return ((TextView) main.findViewById(id)).getText();
    }

    @Test
    public void dashboardShowsTheProjectsModules() {
        openWorkbench();
        assertEquals("12", text(R.id.arrive_count_tv).toString());
        assertEquals("9", text(R.id.attend_count_tv).toString());
        // The app shows 3 for 12 expected and 9 signed in.
        assertEquals("3", text(R.id.already_count_tv).toString());
        assertEquals("安全通知", text(R.id.notice_title_tv).toString());
        assertEquals("明日停电检修", text(R.id.notice_content_tv).toString());
        // 25849 is shown as 2.58 with the 万元 unit, while 980 stays in 元 with two decimals.
        assertEquals("2.58万元", text(R.id.curr_salary_tv) + "" + text(R.id.curr_salary_unit_tv));
        assertEquals("980.00元", text(R.id.curr_output_tv) + "" + text(R.id.curr_output_unit_tv));
    }

    @Test
    public void switchToAnotherProject() {
        openWorkbench();
        tap(main.findViewById(R.id.pick_project_cl));
        settle();
        // The project picker is a popup window, so its views are reached through the latest popup
        // rather than main.
        View picker = shadowOf(app()).getLatestPopupWindow().getContentView();
        RecyclerView projects = listShowing(picker, "滨江花园二期");
        ((TextView) ((View) projects.getParent()).findViewById(R.id.query)).setText("老城"); // the picker's search box
        settle();
        // Answered before the tap, so the fetch the switch makes returns OLD_TOWN with 30 expected
        // and 28 signed in.
        server.answer("/home/all/myWorkbench", workbenchOf(OLD_TOWN, 30, 28));
        tapText(projects, "老城改造");

        waitFor(() -> "老城改造".contentEquals(text(R.id.project_name_tv)));
        // The toast text ends with a space, and the comparison is exact.
        assertEquals("已切换至[老城改造]项目 ", lastToast());
        // The switch sends the chosen id, 502, both to the project-detail call and to the next
        // workbench fetch.
        assertEquals(502, lastRequest("/sys/org/prj/simpleProjectDetailV2").params.getAsJsonObject().get("defaultRelatedId").getAsLong());
        assertEquals(502, lastRequest("/home/all/myWorkbench").params.getAsJsonObject().get("projectId").getAsLong());
        assertEquals("28", text(R.id.attend_count_tv).toString());
    }

    @Test
    public void moreFunctionsEditTheOftenUsedMenu() {
        server.answer("/sys/user/menu/list", Map.of(
                "userMenuList", List.of(Map.of("key", "attendance", "name", "考勤管理", "menuId", 11)),
                "allMenuList", List.of(Map.of("key", "salary", "name", "工资管理", "menuId", 12), Map.of("key", "book", "name", "花名册", "menuId", 13))));
        server.answer("/sys/user/menu/addWithList", true);
        openWorkbench();
        tap(main.findViewById(R.id.more_menu_ll));
        MoreActivity more = open(MoreActivity.class, nextStarted(MoreActivity.class));
        // 花名册 comes only from allMenuList, so seeing it means the menu list has loaded.
        waitFor(() -> texts(more.getWindow().getDecorView()).contains("花名册"));
        assertEquals(501, lastRequest("/sys/user/menu/list").params.getAsJsonObject().get("projectId").getAsLong());

        tap(more.findViewById(R.id.header_right_tv)); // 管理
        // In manage mode, tapping a row of the full list adds it to the often-used menu.
        tapText(more.findViewById(R.id.db_rv), "工资管理");
        tap(more.findViewById(R.id.confirm_tv));
        waitFor(() -> "保存成功".equals(lastToast()));
        // The saved list keeps the existing item (menuId 11) first and appends the added one (12)
        // with orderNum 1.
        JsonArray saved = lastRequest("/sys/user/menu/addWithList").params.getAsJsonArray();
        assertEquals(2, saved.size());
        assertEquals(11, saved.get(0).getAsJsonObject().get("menuId").getAsLong());
        assertEquals(12, saved.get(1).getAsJsonObject().get("menuId").getAsLong());
        assertEquals(1, saved.get(1).getAsJsonObject().get("orderNum").getAsInt());
        // After saving, the header returns from edit mode to its 管理 label.
        assertEquals("管理", ((TextView) more.findViewById(R.id.header_right_tv)).getText().toString());
    }

    @Test
    public void aWorkerLeavesTheProjectFromMoreFunctions() {
        server.answer("/sys/user/menu/list", Map.of("allMenuList", List.of(Map.of("key", "mysignin", "name", "我的考勤", "menuId", 14))));
        server.answer("/prj/project-member/exit", true);
        // roleType 1 makes the user a worker of the default project, which is the role the exit
        // test needs.
        openWorkbench(Map.of("id", 501, "name", "滨江花园二期", "defaultFlag", true, "roleType", 1, "roleName", "工人"));
        tap(main.findViewById(R.id.more_menu_ll));
        MoreActivity more = open(MoreActivity.class, nextStarted(MoreActivity.class));

        tap(more.findViewById(R.id.exit_tv));
        tapInDialog("Confirm");
        // A successful exit finishes MoreActivity, so the wait ends only after the exit request
        // has been answered.
        waitFor(more::isFinishing);
        assertEquals("退出成功", lastToast());
        JsonObject sent = lastRequest("/prj/project-member/exit").params.getAsJsonObject();
        assertEquals(501, sent.get("projectId").getAsLong());
        // A normal exit sends forceFlag false.
        assertFalse(sent.get("forceFlag").getAsBoolean());
    }

    /** Call the crew leader, site feedback and safety education open only from server menu items naming their screens. */
    @Test
    public void serverMenuItemsOpenCallSiteFeedbackAndSafetyScreens() {
        // The leader's phone number lives on the user row; the member row reuses the user's id so
        // the call screen can find it there.
        JsonObject leader = server.seed("/user", Map.of("realName", "王班长", "phoneNumber", "13900002222"));
        server.seed("/prj/project-member", Map.of("id", leader.get("id").getAsLong(), "projectId", 501, "realName", "王班长", "memberType", 4));
        // A member with type 1, who must not appear among crew leaders.
        server.seed("/prj/project-member", Map.of("projectId", 501, "realName", "赵工人", "memberType", 1));
        openWorkbench();
        // Answered after openWorkbench, so only the second refresh delivers menu items naming
        // their screens.
        server.answer("/home/all/myWorkbench", workbenchOf(GARDEN, 12, 9, List.of(
                Map.of("key", "call", "name", "带班电话", "className", CallPMActivity.class.getName()),
                Map.of("key", "feedback", "name", "现场反馈", "className", LocaleFeedbackActivity.class.getName()),
                Map.of("key", "secure", "name", "安全教育", "className", SafetyEducationActivity.class.getName()))));
        pullToRefresh(main.findViewById(R.id.easylayout));
        View menu = main.findViewById(R.id.menu_rv);
        waitFor(() -> texts(menu).contains("安全教育"));

        tapText(menu, "现场反馈");
        assertNotNull(nextStarted(LocaleFeedbackActivity.class));
        tapText(menu, "安全教育");
        // The safety-education item ends up starting the contracts screen.
        assertNotNull("its start opens the contracts screen", nextStarted(ContractManageActivity.class));

        tapText(menu, "带班电话");
        CallPMActivity call = open(CallPMActivity.class, nextStarted(CallPMActivity.class));
        View list = call.findViewById(R.id.content_rv);
        waitFor(() -> texts(list).contains("王班长"));
        assertFalse("only crew leaders are listed", texts(list).contains("赵工人"));
        assertEquals(501, lastRequest("/prj/project-member/listByProject").params.getAsJsonObject().get("projectId").getAsLong());
        tap(call.findViewById(R.id.call_phone_ll));
        Intent[] dial = new Intent[1];
        // Drains every queued started activity and keeps the dial intent; the one-element array
        // lets the lambda set the result.
        waitFor(() -> {
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) if (Intent.ACTION_DIAL.equals(i.getAction())) dial[0] = i;
            return dial[0] != null;
        });
        assertEquals("tel:13900002222", dial[0].getDataString());
    }

    /** The innermost list under root that shows this text. */
    private static RecyclerView listShowing(View root, String text) {
        // Searches children first, so a RecyclerView nested inside another wins over the outer
        // one; gives null when no list shows the text.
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
