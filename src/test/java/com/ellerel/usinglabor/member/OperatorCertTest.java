/*
 * Opens the operation-certificate screen for one seeded worker, starting it straight from the
 * members screen. It then checks either the stored certificate or the block when no work type is
 * chosen. openCert signs in, enters a project, seeds the worker and one work-type tag, serves an
 * empty member tree, and starts the screen with the project, the worker id and the worker's name.
 */
package com.ellerel.usinglabor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.book.activity.HandsCertAddActivity;
import com.ellerel.usinglabor.function.member.activity.WorkerManageActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * Certify a member's special-operation skill (实操认证) from 成员管理 (the member's
 * certificate entry opens the screen with the project and the member).
 */
public class OperatorCertTest extends ProjectCase {

    /**
     * Server ids of the seeded worker and the welding tag. They are captured in openCert and
     * compared with the stored certificate's userId and workTypeId.
     */
    private long workerId, weldingId;

    private HandsCertAddActivity openCert() {
        login("13800000059", "何经理");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江花园");
        project.put("status", 1);
        enterProject(project, 4, "book-list");
        JsonObject worker = new JsonObject();
        worker.addProperty("phoneNumber", "13900000059");
        worker.addProperty("realName", "吕师傅");
        workerId = server.seed("/user", worker).get("id").getAsLong();
        JsonObject tree = new JsonObject();
        tree.add("groupList", new JsonArray());
        tree.add("memberList", new JsonArray());
        server.answer("/prj/project-member/listWithGroupByProject", tree);
        JsonObject tag = new JsonObject();
        tag.addProperty("tag", "电焊工");
        tag.addProperty("tagType", 5);
        weldingId = server.seed("/sys/tag", tag).get("id").getAsLong();

        openMenu(main, "book");
        WorkerManageActivity members = openNext(WorkerManageActivity.class);
        // The screen is started directly with the project and the worker, since the served member
        // list is empty and has no entry to tap.
        HandsCertAddActivity.start(members, projectId, workerId, "吕师傅");
        return openNext(HandsCertAddActivity.class);
    }

    @Test
    public void certifiesWorkType() {
        HandsCertAddActivity cert = openCert();
        // Tapping the query field opens a picker dialog, and its welding entry supplies
        // workTypeId.
        click(cert, R.id.query_et);
        tap(dialogRoot(), "电焊工");
        server.answer("/operation/cert/addOrUpdate", true);
        click(cert, R.id.tvSure);
        waitFor(() -> !server.rows("/operation/cert").isEmpty());
        JsonObject stored = server.rows("/operation/cert").get(0);
        assertEquals(projectId, stored.get("projectId").getAsLong());
        assertEquals(workerId, stored.get("userId").getAsLong());
        assertEquals(weldingId, stored.get("workTypeId").getAsLong());
        // The certificate is stored as already passed, with the signed-in manager's userId as its
        // auditor.
        assertEquals("passed", 1, stored.get("auditStatus").getAsInt());
        assertEquals(userId, stored.get("auditUserId").getAsLong());
        settle();
        assertTrue(cert.isFinishing());
    }

    @Test
    public void certNeedsAWorkType() {
        HandsCertAddActivity cert = openCert();
        click(cert, R.id.tvSure);
        assertTrue(toasts().contains("请选择工种"));
        settle();
        assertNull("nothing is sent", lastRequest("/operation/cert/addOrUpdate"));
    }
}
