/*
 * Tests project editing and closing from the settings screen, which opens as SigninRuleActivity.
 * openSettings logs in, enters a fully described project with the given permission operations, and
 * seeds a sign-in config for it. It then opens the settings menu. The tests rename the project and
 * check the single stored row, blank the cost and check that the stored amount survives, and close
 * the project after a server check and a confirmation dialog. The last test shows an empty name is
 * refused and that closing is hidden without its own permission.
 */
package com.ellerel.usinglabor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.project.activity.PorjecetUpadteActivity;
import com.ellerel.usinglabor.project.signin.activity.SigninRuleActivity;
import com.ellerel.usinglabor.standin.StandInServer;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** Edit or close a project from the project settings (menu "setting"). */
public class ProjectEditTest extends ProjectCase {

    /**
     * The operations passed here decide which actions the settings screen shows.
     */
    private SigninRuleActivity openSettings(String... operations) {
        login("13800000014", "李经理");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江花园");
        project.put("address", "江南大道100号");
        project.put("startWorkAt", "2024-03-01");
        project.put("endWorkAt", "2024-12-31");
        // A cost of 50000 is expected back in the edit field as "50000.00".
        project.put("totalCostAmount", 50000);
        project.put("publisherName", "李经理");
        project.put("publisherPhone", "13800000014");
        project.put("status", 1);
        enterProject(project, 4, operations);
        JsonObject config = new JsonObject();
        config.addProperty("projectId", projectId);
        // The sign-in config is seeded for this project before the settings screen opens.
        server.seed("/prj/signIn/config", config);
        openMenu(main, "setting");
        return openNext(SigninRuleActivity.class);
    }

    @Test
    public void editsProjectName() {
        SigninRuleActivity settings = openSettings("setting-updateproject", "setting-closeproject");
        click(settings, R.id.change_project_tv);
        PorjecetUpadteActivity edit = openNext(PorjecetUpadteActivity.class);
        EditText name = edit.findViewById(R.id.name_et);
        assertEquals("the stored project is shown", "滨江花园", name.getText().toString());

        name.setText("滨江花园一期");
        click(edit, R.id.next_tv);
        // the screen closes once the app has the server's answer
        waitFor(edit::isFinishing);
        assertEquals("项目信息修改成功", toast());
        assertEquals("滨江花园一期", server.rows("/prj").get(0).get("name").getAsString());
        // A single /prj row means the edit replaced the project and did not add a second one.
        assertEquals("the project is updated, not added", 1, server.rows("/prj").size());
    }

    @Test
    public void anEmptyCostKeepsTheStoredAmount() {
        SigninRuleActivity settings = openSettings("setting-updateproject");
        click(settings, R.id.change_project_tv);
        PorjecetUpadteActivity edit = openNext(PorjecetUpadteActivity.class);
        EditText cost = edit.findViewById(R.id.cost_et);
        assertEquals("50000.00", cost.getText().toString());
        // A blank cost should leave the stored 50000 untouched, while the name change still goes
        // through.
        cost.setText("");
        ((EditText) edit.findViewById(R.id.name_et)).setText("滨江花园一期");
        click(edit, R.id.next_tv);
        waitFor(edit::isFinishing);
        assertEquals("滨江花园一期", server.rows("/prj").get(0).get("name").getAsString());
        // A delta of 0 demands exactly 50000.
        assertEquals(50000, server.rows("/prj").get(0).get("totalCostAmount").getAsDouble(), 0);
    }

    @Test
    public void closesProjectAfterCheckAndConfirm() {
        SigninRuleActivity settings = openSettings("setting-closeproject");
        JsonObject check = new JsonObject();
        // The check answer carries errorType 2 and a message; the test expects a dialog with a
        // "确定关闭" button to follow it.
        check.addProperty("errorType", 2);
        check.addProperty("message", "项目内的申请均已处理，确定关闭项目吗？");
        server.answer("/prj/closeCheck", check);
        server.answer("/prj/close", true);
        click(settings, R.id.close_project_tv);
        settle();
        clickInDialog("确定关闭");
        waitFor(() -> lastRequest("/prj/close") != null);
        StandInServer.Req close = lastRequest("/prj/close");
        assertEquals(projectId, close.params.getAsJsonObject().get("id").getAsLong());
        // The close request must carry the project id and confirmFlag true.
        assertTrue(close.params.getAsJsonObject().get("confirmFlag").getAsBoolean());
        // The toast appears only after the close call is answered, so the test waits for it.
        waitFor(() -> "项目已关闭".equals(toast()));
    }

    @Test
    public void refusesEmptyNameAndHidesEditWithoutPermission() {
        SigninRuleActivity settings = openSettings("setting-updateproject");
        // Only the update permission is given here, so the close button must be gone.
        assertEquals("closing needs its own permission", View.GONE, settings.findViewById(R.id.close_project_tv).getVisibility());
        click(settings, R.id.change_project_tv);
        PorjecetUpadteActivity edit = openNext(PorjecetUpadteActivity.class);
        ((EditText) edit.findViewById(R.id.name_et)).setText("");
        click(edit, R.id.next_tv);
        // The empty name is caught on click, before any request.
        assertEquals("请输入[项目名称]", toast());
        settle();
        assertNull("nothing is sent", lastRequest("/prj/update"));
        // The stored name is unchanged, so the first seed's value still stands.
        assertEquals("滨江花园", server.rows("/prj").get(0).get("name").getAsString());
    }
}
