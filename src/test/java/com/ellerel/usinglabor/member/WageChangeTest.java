/*
 * Changes a worker's daily wage through the modify-salary screen, started directly with the
 * project and worker ids. openWage signs in, enters the project with the wage key, seeds the
 * worker and a contract-wage record that carries the current pay and the confirmation text, and
 * serves an empty member tree. The change is sent only after a confirmation dialog and is stored
 * as effective today. A wage of zero is refused before any request.
 */
package com.ellerel.usinglabor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.member.activity.ModifySalaryActivity;
import com.ellerel.usinglabor.function.member.activity.WorkerManageActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Change a worker's wage from 成员管理 (the member's menu → 修改工资 opens the screen with the
 * project and the worker).
 */
public class WageChangeTest extends ProjectCase {

    /**
     * Server id of the seeded worker, passed to the screen's start call.
     */
    private long workerId;

    private ModifySalaryActivity openWage() {
        login("13800000023", "杨经理");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江花园");
        project.put("status", 1);
        enterProject(project, 4, "book-list", "book-wages");
        JsonObject worker = new JsonObject();
        worker.addProperty("phoneNumber", "13900000023");
        worker.addProperty("realName", "韩师傅");
        workerId = server.seed("/user", worker).get("id").getAsLong();
        JsonObject tree = new JsonObject();
        tree.add("groupList", new JsonArray());
        tree.add("memberList", new JsonArray());
        server.answer("/prj/project-member/listWithGroupByProject", tree);
        // The worker's wage in the project, from his contract.
        JsonObject wages = new JsonObject();
        wages.addProperty("projectId", projectId);
        wages.addProperty("userId", workerId);
        wages.addProperty("realName", "韩师傅");
        wages.addProperty("joinTime", "2024-03-01 08:00:00");
        // The seeded pay of 300 is what the screen shows as the current daily wage, and
        // confirmText becomes the dialog's question.
        wages.addProperty("payAmount", 300);
        wages.addProperty("confirmText", "确定修改韩师傅的工资吗？");
        server.seed("/prj/project-contract-wages-log", wages);

        openMenu(main, "book");
        WorkerManageActivity members = openNext(WorkerManageActivity.class);
        ModifySalaryActivity.start(members, projectId, workerId);
        return openNext(ModifySalaryActivity.class);
    }

    @Test
    public void changesWageFromToday() {
        ModifySalaryActivity wage = openWage();
        List<String> shown = texts(wage.getWindow().getDecorView());
        // The current pay is shown per day, built from the seeded payAmount of 300.
        assertTrue(shown.toString(), shown.contains("韩师傅") && shown.contains("300元/天"));
        ((EditText) wage.findViewById(R.id.salary_et)).setText("360");
        server.answer("/prj/project-contract-wages-log/updateContractWages", true);
        // Confirm opens a dialog with the seeded question, and only the yes answer sends the
        // update.
        click(wage, R.id.confirm_tv);
        settle();
        assertTrue(texts(dialogRoot()).contains("确定修改韩师傅的工资吗？"));
        clickInDialog("是");
        waitFor(() -> lastRequest("/prj/project-contract-wages-log/updateContractWages") != null);
        // The stored record is read back from the test server and holds the 360 typed, today's
        // date as StringUtils formats it, and change type 1.
        JsonObject stored = server.rows("/prj/project-contract-wages-log").get(0);
        assertEquals(360, stored.get("wageAmount").getAsDouble(), 0.001);
        assertEquals(StringUtils.getToday(), stored.get("effectiveDate").getAsString());
        assertEquals("the first kind of change", 1, stored.get("type").getAsInt());
        settle();
        assertTrue(wage.isFinishing());
    }

    @Test
    public void wageMustBeAboveZero() {
        ModifySalaryActivity wage = openWage();
        ((EditText) wage.findViewById(R.id.salary_et)).setText("0");
        // Zero counts as not filled in, so the toast asks for the new wage and no update request
        // goes out.
        click(wage, R.id.confirm_tv);
        assertTrue(toasts().contains("请填写调整后的工资"));
        settle();
        assertNull("nothing is sent", lastRequest("/prj/project-contract-wages-log/updateContractWages"));
    }
}
