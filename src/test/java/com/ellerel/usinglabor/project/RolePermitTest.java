package com.ellerel.usinglabor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.permission.activity.RolePermitActivity;
import com.ellerel.usinglabor.function.permission.activity.SettingPermitActivity;
import com.ellerel.usinglabor.project.signin.activity.SigninRuleActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** Add a project position (职位) with its permissions, from the project settings (权限). */
public class RolePermitTest extends ProjectCase {

    /**
     * Returns the new-position screen with no name typed and no operation picked; every seed is
     * placed before the first screen opens.
     */
    private SettingPermitActivity openNewPosition() {
        login("13800000017", "孙经理");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江花园");
        project.put("status", 1);
        enterProject(project, 4);
        JsonObject config = new JsonObject();
        config.addProperty("projectId", projectId);
        server.seed("/prj/signIn/config", config);
        JsonObject manager = new JsonObject();
        // tenantId holds the project id, which is the tenantId addsPositionWithPermission expects
        // the add request to send.
        manager.addProperty("tenantId", projectId);
        manager.addProperty("roleType", 4);
        manager.addProperty("roleName", "项目经理");
        manager.addProperty("systemFlag", true);
        server.seed("/role", manager);
        // The permission catalogue the server offers a new position.
        JsonObject module = new JsonObject();
        module.addProperty("menuId", 31);
        module.addProperty("menuKey", "attendance");
        module.addProperty("menuName", "考勤管理");
        JsonArray operations = new JsonArray();
        // Two operations: 311, keyed attendance-list and named as viewing, and 312, which is the
        // only one the test taps.
        operations.add(operation(311, "attendance-list", "查看"));
        operations.add(operation(312, "attendance-correctiontime", "补卡"));
        module.add("roleMenuOperationList", operations);
        server.seed("/role/menu/operation", module);

        openMenu(main, "setting");
        SigninRuleActivity settings = openNext(SigninRuleActivity.class);
        click(settings, R.id.permission_setting_tv);
        RolePermitActivity roles = openNext(RolePermitActivity.class);
        // Confirms the role list showed the seeded role before the add button is tapped.
        assertTrue(texts(roles.getWindow().getDecorView()).contains("项目经理"));
        tap(roles.getWindow().getDecorView(), "添加职位");
        return openNext(SettingPermitActivity.class);
    }

    /**
     * Builds one catalogue entry from its id, key and display name.
     */
    private static JsonObject operation(long id, String key, String name) {
        JsonObject op = new JsonObject();
        op.addProperty("menuOperationId", id);
        op.addProperty("menuOperationKey", key);
        op.addProperty("menuOperationName", name);
        return op;
    }

    @Test
    public void addsPositionWithPermission() {
        SettingPermitActivity position = openNewPosition();
        ((EditText) position.findViewById(R.id.role_et)).setText("质检员");
        // find returns the label's TextView, and the label's parent row holds that operation's
        // pick icon.
        View row = (View) find(position.getWindow().getDecorView(), "补卡").getParent();
        row.findViewById(R.id.pick_iv).performClick();
        settle();
        // One tap on 312 must show 2/2: 312 itself plus the view operation 311, out of the
        // module's two.
        assertTrue("picking an operation also picks its module's view permission",
                texts(position.getWindow().getDecorView()).contains("2/2"));

        // The answer is set before the save, so the add request gets "ok".
        server.answer("/role/menu/operation/add", new JsonPrimitive("ok"));
        click(position, R.id.setting_tv);
        waitFor(() -> lastRequest("/role/menu/operation/add") != null);
        JsonObject sent = lastRequest("/role/menu/operation/add").params.getAsJsonObject();
        assertEquals("质检员", sent.get("roleName").getAsString());
        assertEquals(projectId, sent.get("tenantId").getAsLong());
        JsonArray picked = sent.getAsJsonArray("roleMenuOperationList");
        assertEquals(2, picked.size());
        long[] ids = new long[2];
        int i = 0;
        // The ids are read in list order, so the asserts require 311 before 312 even though only
        // 312 was tapped.
        for (JsonElement p : picked) ids[i++] = p.getAsJsonObject().get("menuOperationId").getAsLong();
        assertEquals(311, ids[0]);
        assertEquals(312, ids[1]);
        settle();
        assertTrue(toasts().contains("设置成功"));
        assertTrue(position.isFinishing());
    }

    @Test
    public void positionNeedsAName() {
        SettingPermitActivity position = openNewPosition();
        click(position, R.id.setting_tv);
        assertTrue(toasts().contains("请输入职位名称"));
        click(position, R.id.worker_tv);
        // Settling lets any request or start the taps queued happen before the checks that none
        // did.
        settle();
        assertNull("nothing is sent", lastRequest("/role/menu/operation/add"));
        assertNull("no member picker opens", nextStarted(com.ellerel.usinglabor.function.permission.activity.RolePermitPickMemberActivity.class));
    }
}
