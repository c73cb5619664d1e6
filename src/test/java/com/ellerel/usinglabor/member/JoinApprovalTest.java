/*
 * Tests approving a join application as a manager inside a project. openApplication seeds the
 * face-to-face invite answer, the applicant, his join record, one role and one trade tag. It then
 * goes from the plus menu to the invite screen, then the application list, then the detail screen.
 * approvesApplication picks the trade and a wage and checks every field of the confirm request.
 * approvalNeedsATrade shows that agreeing without a trade sends nothing.
 */
package com.ellerel.usinglabor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.apply.activity.JoinApplyActivity;
import com.ellerel.usinglabor.function.member.activity.ProjectApplyListActivity;
import com.ellerel.usinglabor.function.qrcode.activity.QrcodeF2FInviteActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Approve a worker's application to join (邀请工友 → 查看申请 → 申请详情). */
public class JoinApprovalTest extends ProjectCase {

    /**
     * Both are filled by openApplication and compared with what the confirm request sends.
     */
    private long joinId, applicantId;

    private JoinApplyActivity openApplication() {
        login("13800000021", "陈经理");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江花园");
        project.put("status", 1);
        enterProject(project, 4);
        JsonObject f2f = new JsonObject();
        f2f.addProperty("projectName", "滨江花园");
        f2f.addProperty("qrCode", "https://qr.labor.example/f2f/21");
        f2f.addProperty("applyCount", 1);
        // applyCount 1 makes the invite screen report one pending application behind
        // look_apply_ll.
        server.answer("/prj/project-join/face2faceQrCodeInfo", f2f);
        JsonObject applicant = new JsonObject();
        applicant.addProperty("phoneNumber", "13900000021");
        applicant.addProperty("realName", "褚师傅");
        applicantId = server.seed("/user", applicant).get("id").getAsLong();
        // The worker's application, made when he scanned the site code.
        JsonObject join = new JsonObject();
        join.addProperty("projectId", projectId);
        join.addProperty("joinUserId", applicantId);
        join.addProperty("realName", "褚师傅");
        join.addProperty("joinType", 2);
        join.addProperty("operateFlag", false);
        join.addProperty("content", "申请加入滨江花园项目");
        // The creation time is the current moment in the yyyy-MM-dd HH:mm:ss pattern.
        join.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        // The first seed only yields the server id. The object is then given that id under both id
        // and projectJoinId and seeded again, so the listed application carries ids equal to
        // joinId, which confirm must send back.
        joinId = server.seed("/prj/project-join", join).get("id").getAsLong();
        join.addProperty("id", joinId);
        join.addProperty("projectJoinId", joinId);
        server.seed("/prj/project-join", join);
        JsonObject role = new JsonObject();
        // roleType 1 is the value the confirm request is expected to carry.
        role.addProperty("roleType", 1);
        role.addProperty("roleName", "工人");
        server.seed("/sys/role", role);
        JsonObject tag = new JsonObject();
        tag.addProperty("tag", "钢筋工");
        // The tag seeded with tagType 5 is the trade offered in the type_rl dialog.
        tag.addProperty("tagType", 5);
        server.seed("/sys/tag", tag);

        plusMenu("邀请工友");
        QrcodeF2FInviteActivity invite = openNext(QrcodeF2FInviteActivity.class);
        click(invite, R.id.look_apply_ll);
        ProjectApplyListActivity applications = openNext(ProjectApplyListActivity.class);
        List<String> shown = texts(applications.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("褚师傅"));
        // Tapping the application's content text opens its detail screen.
        tap(applications.getWindow().getDecorView(), "申请加入滨江花园项目");
        return openNext(JoinApplyActivity.class);
    }

    @Test
    public void approvesApplication() {
        JoinApplyActivity apply = openApplication();
        List<String> shown = texts(apply.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("申请详情页") && shown.contains("褚师傅"));
        // The role list must be asked for the project that was applied to.
        assertEquals("roles of the applied project", projectId,
                lastRequest("/sys/role/listRoleType").params.getAsJsonObject().get("projectId").getAsLong());
        click(apply, R.id.type_rl);
        tap(dialogRoot(), "钢筋工");
        ((EditText) apply.findViewById(R.id.salary_et)).setText("320");
        click(apply, R.id.agree_tv);
        waitFor(() -> lastRequest("/prj/project-join/confirm") != null);
        JsonObject sent = lastRequest("/prj/project-join/confirm").params.getAsJsonObject();
        assertEquals(joinId, sent.get("id").getAsLong());
        // auditStatus 1 is what the agree button sends.
        assertEquals("agreed", 1, sent.get("auditStatus").getAsInt());
        assertEquals(1, sent.get("roleType").getAsInt());
        assertEquals("320", sent.get("wageAmount").getAsString());
        assertEquals("钢筋工", sent.get("tag").getAsString());
        settle();
        assertTrue(apply.isFinishing());
    }

    @Test
    public void approvalNeedsATrade() {
        JoinApplyActivity apply = openApplication();
        // No trade is chosen before agreeing, so the screen should stop at a toast.
        click(apply, R.id.agree_tv);
        assertTrue(toasts().contains("请选择工种"));
        settle();
        assertNull("nothing is sent", lastRequest("/prj/project-join/confirm"));
    }
}
