/*
 * Creates a new team from the members screen. openNewTeam seeds one worker, serves him as the only
 * project member and the only leader candidate, checks the member-count header and opens the
 * create-team screen. One test sets the name through a dialog, picks the leader on a separate
 * letter-indexed screen whose result is handed back explicitly, and checks the stored group. The
 * other test shows that the name and then the leader are demanded, in that order, before anything
 * is sent.
 */
package com.ellerel.usinglabor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.member.activity.CreateClassActivity;
import com.ellerel.usinglabor.function.member.activity.WorkerManageActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The member list and a new team (班组) with its leader, from 成员管理 (menu "book"). */
public class TeamTest extends ProjectCase {

    /**
     * Server id of the seeded leader, which the stored group's leaderUserId must equal.
     */
    private long leaderId;
    private WorkerManageActivity members;

    private CreateClassActivity openNewTeam() {
        login("13800000022", "蒋经理");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江花园");
        project.put("status", 1);
        enterProject(project, 4, "book-list", "book-addgroup");
        JsonObject leader = new JsonObject();
        leader.addProperty("phoneNumber", "13900000022");
        leader.addProperty("realName", "沈师傅");
        leaderId = server.seed("/user", leader).get("id").getAsLong();
        // The same object, now with an id, role type 1 and a project-member id, serves both the
        // member tree and the leader candidate list. So the header counts one member and the pick
        // screen lists that same person.
        leader.addProperty("id", leaderId);
        leader.addProperty("roleType", 1);
        leader.addProperty("projectMemberId", 901);
        JsonArray memberList = new JsonArray();
        memberList.add(leader);
        JsonObject tree = new JsonObject();
        tree.add("groupList", new JsonArray());
        tree.add("memberList", memberList);
        server.answer("/prj/project-member/listWithGroupByProject", tree);
        server.answer("/prj/project-group-member/listProjectManagerWithBeAdd", memberList);

        openMenu(main, "book");
        members = openNext(WorkerManageActivity.class);
        List<String> shown = texts(members.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("全部成员（1人）"));
        click(members, R.id.create_class_ll);
        return openNext(CreateClassActivity.class);
    }

    @Test
    public void createsTeamWithLeader() {
        CreateClassActivity team = openNewTeam();
        click(team, R.id.class_name_fl);
        ((EditText) dialogRoot().findViewById(R.id.class_et)).setText("钢筋一班");
        dialogRoot().findViewById(R.id.confirm_tv).performClick();
        assertEquals("钢筋一班", ((TextView) team.findViewById(R.id.class_name_tv)).getText().toString());

        click(team, R.id.pick_leader_fl);
        // The one-slot array lets the waitFor lambda keep the started intent, because a lambda
        // cannot assign a local variable.
        android.content.Intent[] pick = new android.content.Intent[1];
        waitFor(() -> (pick[0] = nextStarted(UserLetterActivity.class)) != null);
        UserLetterActivity letter = open(UserLetterActivity.class, pick[0]);
        settle();
        tap(letter.getWindow().getDecorView(), "沈师傅");
        click(letter, R.id.invite_tv);
        // The picker's result code and intent are passed to the team screen through its
        // Robolectric shadow, matched to the intent that started the picker. Only then does the
        // leader's name appear.
        org.robolectric.Shadows.shadowOf(team).receiveResult(pick[0], org.robolectric.Shadows.shadowOf(letter).getResultCode(),
                org.robolectric.Shadows.shadowOf(letter).getResultIntent());
        assertEquals("沈师傅", ((TextView) team.findViewById(R.id.leader_name_tv)).getText().toString());

        server.answer("/prj/project-group/add", true);
        // Submitting stores one group row with the project, the team name and the leader's user
        // id.
        click(team, R.id.bottom_tv);
        waitFor(() -> !server.rows("/prj/project-group").isEmpty());
        JsonObject group = server.rows("/prj/project-group").get(0);
        assertEquals(projectId, group.get("projectId").getAsLong());
        assertEquals("钢筋一班", group.get("name").getAsString());
        assertEquals(leaderId, group.get("leaderUserId").getAsLong());
        settle();
        assertTrue("the team screen closes and the members reload", team.isFinishing());
    }

    @Test
    public void teamNeedsNameAndLeader() {
        CreateClassActivity team = openNewTeam();
        // An empty submit shows the name prompt first. Once a name is set, the leader prompt
        // follows, and no group row is stored.
        click(team, R.id.bottom_tv);
        assertTrue(toasts().contains("请输入[班组名称]"));
        click(team, R.id.class_name_fl);
        ((EditText) dialogRoot().findViewById(R.id.class_et)).setText("钢筋一班");
        dialogRoot().findViewById(R.id.confirm_tv).performClick();
        click(team, R.id.bottom_tv);
        assertTrue(toasts().contains("请输入[请选择班组长]"));
        settle();
        assertTrue("nothing is sent", server.rows("/prj/project-group").isEmpty());
    }
}
