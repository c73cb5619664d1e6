/*
 * Walks a manager from the members screen, through the invite dialog's address-book option, to the
 * preview of picked workmates. Both tests start from that preview: one checks the join record the
 * invite stores, the other checks that a missing wage or trade blocks it. pickFromContacts signs
 * in and enters a project with the needed menu keys. It then serves a member tree that holds only
 * the manager, seeds one former workmate grouped under an earlier project, seeds two roles and one
 * trade tag, and picks that workmate's row.
 */
package com.ellerel.usinglabor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.book.activity.AddWorkerPreviewActivity;
import com.ellerel.usinglabor.function.book.activity.BookActivity;
import com.ellerel.usinglabor.function.member.activity.WorkerManageActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Invite workmates from the address book into the project (members → 邀请 → 通讯录). */
public class InviteFromContactsTest extends ProjectCase {

    /**
     * Server-assigned id of the seeded workmate. It is set in pickFromContacts and compared with
     * joinUserId in the stored join row.
     */
    private long workerId;

    private AddWorkerPreviewActivity pickFromContacts() {
        login("13800000020", "冯经理");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江花园");
        project.put("status", 1);
        // Enters as role type 4 with the book-list and book-addgroup keys, before openMenu(main,
        // "book") reaches the members screen.
        enterProject(project, 4, "book-list", "book-addgroup");
        // The project's members, as the server groups them.
        JsonObject self = new JsonObject();
        self.addProperty("id", userId);
        self.addProperty("realName", "冯经理");
        self.addProperty("roleType", 4);
        JsonArray members = new JsonArray();
        members.add(self);
        JsonObject tree = new JsonObject();
        tree.add("groupList", new JsonArray());
        tree.add("memberList", members);
        server.answer("/prj/project-member/listWithGroupByProject", tree);
        // The workmates the manager worked with, by their projects.
        JsonObject workmate = new JsonObject();
        workmate.addProperty("phoneNumber", "13900000020");
        workmate.addProperty("realName", "钱师傅");
        workmate.addProperty("appUserFlag", true);
        // The id is read from what seed returns and then added to the same object, so the
        // friend-list entry points at the seeded user.
        workerId = server.seed("/user", workmate).get("id").getAsLong();
        workmate.addProperty("id", workerId);
        JsonArray users = new JsonArray();
        users.add(workmate);
        JsonObject oldProject = new JsonObject();
        oldProject.addProperty("projectName", "西湖公寓");
        oldProject.add("userList", users);
        // Friend entries are grouped under an earlier project's name, and that name is the text
        // searched for later to find the workmate's row.
        server.seed("/sys/friend", oldProject);
        // Roles 1 and 3 and the trade tag supply the preview's choices. The invite test expects
        // the new member to show as role 1 and picks the tag by its text.
        server.seed("/sys/role", role(1, "工人"));
        server.seed("/sys/role", role(3, "带班"));
        JsonObject tag = new JsonObject();
        tag.addProperty("tag", "木工");
        tag.addProperty("tagType", 5);
        server.seed("/sys/tag", tag);

        openMenu(main, "book");
        WorkerManageActivity manage = openNext(WorkerManageActivity.class);
        click(manage, R.id.invite_ll);
        assertTrue(texts(dialogRoot()).contains("邀请曾经一起工作过的工友加入项目"));
        dialogRoot().findViewById(R.id.item2_ll).performClick();
        BookActivity book = openNext(BookActivity.class);
        // The text match can land on a child view, so the loop that follows climbs parent views
        // until it reaches the ancestor that holds the pick icon.
        View row = find(book.getWindow().getDecorView(), "西湖公寓");
        while (row.findViewById(R.id.pick_worker_iv) == null) row = (View) row.getParent();
        row.findViewById(R.id.pick_worker_iv).performClick();
        click(book, R.id.confirm_tv);
        return openNext(AddWorkerPreviewActivity.class);
    }

    /**
     * Builds a role entry with the type number and display name that the seeded role list holds.
     */
    private static JsonObject role(int type, String name) {
        JsonObject role = new JsonObject();
        role.addProperty("roleType", type);
        role.addProperty("roleName", name);
        return role;
    }

    @Test
    public void invitesPickedWorkmate() {
        AddWorkerPreviewActivity preview = pickFromContacts();
        List<String> shown = texts(preview.getWindow().getDecorView());
        // The name is matched with a trailing space, exactly as the preview shows it.
        assertTrue(shown.toString(), shown.contains("钱师傅 "));
        assertTrue("a new member is a worker: " + shown, shown.contains("工人"));
        ((EditText) preview.findViewById(R.id.salary_et)).setText("350");
        click(preview, R.id.type_fl);
        tap(dialogRoot(), "木工");

        server.answer("/prj/project-join/addWithList", true);
        click(preview, R.id.confirm_tv);
        waitFor(() -> !server.rows("/prj/project-join").isEmpty());
        JsonObject join = server.rows("/prj/project-join").get(0);
        assertEquals(projectId, join.get("projectId").getAsLong());
        assertEquals(workerId, join.get("joinUserId").getAsLong());
        assertEquals("an invitation", 1, join.get("joinType").getAsInt());
        assertEquals(1, join.get("roleType").getAsInt());
        assertEquals(350, join.get("wageAmount").getAsDouble(), 0.001);
        assertEquals("木工", join.get("tag").getAsString());
        settle();
        assertTrue(toasts().contains("邀请成功"));
    }

    @Test
    public void inviteNeedsWageAndTrade() {
        AddWorkerPreviewActivity preview = pickFromContacts();
        // The checks run in order, wage first and then trade, and each gives a toast instead of a
        // request. settle comes before the final check so pending work can finish.
        click(preview, R.id.confirm_tv);
        assertTrue(toasts().contains("请填写工资"));
        ((EditText) preview.findViewById(R.id.salary_et)).setText("350");
        click(preview, R.id.confirm_tv);
        assertTrue(toasts().contains("请选择工种"));
        settle();
        assertTrue("nothing is sent", server.rows("/prj/project-join").isEmpty());
    }
}
