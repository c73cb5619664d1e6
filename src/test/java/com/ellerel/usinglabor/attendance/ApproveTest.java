/*
 * Drives a team lead's review of a worker's clock correction request through the app's own
 * screens. openRequest fills the workbench menu, its child buttons and an operation key, then logs
 * in as a role-3 member and seeds 李四 and one pending request with id 501 tied to that lead. It
 * walks the hub, then the 补卡审批 list, then the request's detail, and registers the audit answer.
 * Each test then acts on the detail screen and checks the one audit request the app sent.
 */
package com.ellerel.usinglabor.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.apply.activity.ApproveRefuseActivity;
import com.ellerel.usinglabor.function.apply.activity.AttendApproveActivity;
import com.ellerel.usinglabor.function.approve.activity.ApproveActivity;
import com.ellerel.usinglabor.function.approve.activity.AttendApplyApproveActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;

/** The approvals hub (menu "repairaudit"): a team lead agrees to or refuses a worker's correction request. */
public class ApproveTest extends SignedInTest {

    /** The lead opens 审批 → 补卡审批 → 李四's request to add a missed clock-out. */
    private AttendApproveActivity openRequest() {
        // menus, menuChildren and operations are read inside loginWithProject to build the
        // workbench answers, so they must be filled before that call.
        menus.put("repairaudit", "审批");
        menuChildren.put("repairaudit", "[{\"key\":\"repairapplyaudit\",\"name\":\"补卡审批\",\"count\":1},{\"key\":\"leaveaudit\",\"name\":\"请假审批\"}]");
        operations.add("repairaudit-repairapply");
        loginWithProject("13900000009", 3, new HashMap<>());
        // seed returns the stored row, and its id becomes the request's userId below.
        JsonObject li = server.seed("/user", "{\"phoneNumber\":\"13900000002\",\"name\":\"李四\"}");
        // workDay and endTime both use this one day string, so the 17:00 end time falls on the
        // request's own work day.
        String day = StringUtils.getBeforeDay();
        // 李四's request as the app filed it earlier, with the names the server adds
        server.seed("/prj/signIn/repair-apply", "{\"id\":501,\"projectSignInRepairApplyId\":501,\"projectId\":" + projectId()
                + ",\"userId\":" + li.get("id") + ",\"realName\":\"李四\",\"auditUserId\":" + user.get("id") + ",\"auditStatus\":1,"
                + "\"workDay\":\"" + day + "\",\"endTime\":\"" + day + " 17:00:00\",\"applyRemark\":\"下班忘记打卡\",\"correctionType\":2}");

        openMenu("审批");
        ApproveActivity hub = open(ApproveActivity.class, waitStarted(ApproveActivity.class));
        // The hub is only ready once the workbench request has gone out and its second-level
        // buttons, taken from menuChildren, are drawn.
        waitFor(() -> !sent("/home/all/myWorkbench").isEmpty() && texts(hub.getWindow().getDecorView()).contains("请假审批"));
        settle();
        assertTrue(clickRow(hub.getWindow().getDecorView(), "补卡审批"));
        AttendApplyApproveActivity list = open(AttendApplyApproveActivity.class, waitStarted(AttendApplyApproveActivity.class));
        // reveal scrolls the list row by row, so the wait also succeeds when the request's row
        // lies below the visible rows.
        waitFor(() -> reveal(list.getWindow().getDecorView(), "李四的补卡申请") != null);
        assertTrue(clickRow(list.getWindow().getDecorView(), "李四的补卡申请"));
        AttendApproveActivity detail = open(AttendApproveActivity.class, waitStarted(AttendApproveActivity.class));
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("下班忘记打卡"));
        // The audit answer is registered before either test taps a button, so the submit that
        // follows gets "true".
        server.answer("/prj/signIn/repair-apply/audit", "true");
        return detail;
    }

    @Test
    public void leadAgrees() {
        AttendApproveActivity detail = openRequest();
        // Agreeing opens a confirmation dialog, and nothing is sent until 确定 is tapped in it.
        detail.findViewById(R.id.approve_agree_tv).performClick();
        assertTrue(clickInDialog("确定"));
        // Waiting for the detail screen to finish gives the audit call time to be recorded before
        // the requests are read.
        waitFor(detail::isFinishing);
        List<JsonObject> audits = sent("/prj/signIn/repair-apply/audit");
        assertEquals(1, audits.size());
        // 501 is the id seeded in openRequest, so the audit is for that request; the agree path is
        // expected to send auditResult 2.
        assertEquals(501, audits.get(0).get("id").getAsLong());
        assertEquals(2, audits.get(0).get("auditResult").getAsInt());
    }

    @Test
    public void refusingNeedsAReason() {
        AttendApproveActivity detail = openRequest();
        detail.findViewById(R.id.approve_refuse_tv).performClick();
        ApproveRefuseActivity refuse = open(ApproveRefuseActivity.class, waitStarted(ApproveRefuseActivity.class));
        // The first submit has an empty reason field.
        refuse.findViewById(R.id.submit_tv).performClick();
        // settle lets any request that might wrongly fire be recorded, so the emptiness check on
        // the next lines means something.
        settle();
        assertEquals("请输入拒绝原因", lastToast());
        assertTrue(sent("/prj/signIn/repair-apply/audit").isEmpty());

        ((EditText) refuse.findViewById(R.id.remark_et)).setText("当天未到场");
        refuse.findViewById(R.id.submit_tv).performClick();
        waitFor(refuse::isFinishing);
        JsonObject audit = sent("/prj/signIn/repair-apply/audit").get(0);
        assertEquals(501, audit.get("id").getAsLong());
        // The refuse path is expected to send auditResult 4 and to carry the typed reason as
        // auditRemark.
        assertEquals(4, audit.get("auditResult").getAsInt());
        assertEquals("当天未到场", audit.get("auditRemark").getAsString());
        assertEquals("审核成功", lastToast());
        // The assertion only requires a myAuditList request somewhere in the run.
        assertFalse(sent("/prj/signIn/repair-apply/myAuditList").isEmpty());
    }
}
