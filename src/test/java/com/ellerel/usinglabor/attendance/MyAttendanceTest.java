/*
 * Robolectric tests of a worker's own attendance month. openMyMonth seeds a team lead and answers
 * the month summary with a 20.5-day month and one record, yesterday, with a clock-in at 08:00 and
 * a clock-out that can still be applied for. From that screen, the first test confirms the day's
 * work value, the second picks February of last year and checks the day asked for, and the third
 * applies for the missing clock-out. That application is then checked both as the stored row, with
 * its approver, record id and end time taken from the answers, and in the 我的申请 list.
 */
package com.ellerel.usinglabor.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.apply.activity.ApplyActivity;
import com.ellerel.usinglabor.function.apply.activity.AttendApplyActivity;
import com.ellerel.usinglabor.function.attendance.activity.WorkerAttendDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/** A worker's own month of attendance, confirming a day, and asking for a correction. */
public class MyAttendanceTest extends SignedInTest {

    /**
     * Seeded in openMyMonth; the correction request must name this user as the approver.
     */
    private JsonObject lead;

    /**
     * A worker opens 考勤明细 from the workbench menu; the server's month for the worker: 20.5 days,
     * and yesterday clocked in at 08:00 without a clock-out.
     */
    private WorkerAttendDetailsActivity openMyMonth() {
        // The second menu is used only by the missed clock-out test to open the application list.
        menus.put("mysignin", "考勤明细");
        menus.put("repairapply", "我的申请");
        loginWithProject("13900000001", 1, new HashMap<>());
        lead = server.seed("/user", "{\"phoneNumber\":\"13900000009\",\"name\":\"赵班长\"}");
        // Yesterday is the only recorded day; its confirm id 55 and record id 77 are checked later
        // in the requests.
        String day = StringUtils.getBeforeDay();
        server.answer("/v2/prj/signIn/day-record/monthCalendarSummaryV3", "{"
                + "\"signInMonthSummaryModule\":{\"workValue\":20.5,\"exceptionSignInNum\":1,\"absenteeismNum\":0,\"payAmount\":0},"
                + "\"dayRecordList\":[{\"workDay\":\"" + day + "\",\"workValue\":0.5,\"signInStatusList\":[16]}],"
                + "\"workDaySignInRecord\":{\"workDay\":\"" + day + "\",\"projectSignInConfirmId\":55,\"workerConfirmStatus\":0,\"workValue\":0.5,"
                + "\"signInRuleList\":[{\"startTime\":\"08:00:00\",\"endTime\":\"17:00:00\",\"ruleMode\":1}],"
                + "\"signInRecordList\":[{\"workDay\":\"" + day + "\",\"projectSignInRecordId\":77,\"ruleMode\":1,"
                + "\"startTime\":\"" + day + " 08:00:00\",\"endTimeRepairApplyFlag\":true}]}}");
        openMenu("考勤明细");
        Intent intent = nextStarted(WorkerAttendDetailsActivity.class);
        assertNotNull(intent);
        WorkerAttendDetailsActivity screen = open(WorkerAttendDetailsActivity.class, intent);
        TextView month = screen.findViewById(R.id.manhour_month_tv);
        // The month's 20.5 is shown with two decimals, and waiting for "20.50" means the answer
        // has been drawn.
        waitFor(() -> "20.50".contentEquals(month.getText()));
        settle();
        return screen;
    }

    @Test
    public void myMonthAndConfirmingADay() {
        WorkerAttendDetailsActivity screen = openMyMonth();
        JsonObject asked = sent("/v2/prj/signIn/day-record/monthCalendarSummaryV3").get(0);
        assertEquals(projectId(), asked.get("projectId").getAsLong());
        // The error counter shows the month's exceptionSignInNum of 1.
        assertEquals("1", ((TextView) screen.findViewById(R.id.error_month_tv)).getText().toString());
        TextView confirm = screen.findViewById(R.id.attend_confirm_tv);
        // workerConfirmStatus 0 in the answer gives the unconfirmed button text.
        assertEquals("确认考勤工天", confirm.getText().toString());

        // The answer is set before the click, and the tap on the dialog's 确认 sends the request.
        server.answer("/prj/signIn/confirm/workerConfirm", "true");
        confirm.performClick();
        assertTrue(clickInDialog("确认"));
        waitFor(() -> "已确认".contentEquals(confirm.getText()));
        JsonObject confirmed = sent("/prj/signIn/confirm/workerConfirm").get(0);
        // The request sends the day's projectSignInConfirmId as id, with confirmStatus 1.
        assertEquals(55, confirmed.get("id").getAsLong());
        assertEquals(1, confirmed.get("confirmStatus").getAsInt());
        assertEquals("确认成功", lastToast());
    }

    @Test
    public void aPastMonthPickedOpensOnItsFirstDay() {
        WorkerAttendDetailsActivity screen = openMyMonth();
        String path = "/v2/prj/signIn/day-record/monthCalendarSummaryV3";
        // Counting first lets the wait below detect the new request, whatever the screen had
        // already sent.
        int asked = sent(path).size();
        // 2月 of last year, from the month header's year-month popup
        screen.findViewById(R.id.tv_month_day).performClick();
        // ivLast steps the popup back one year before a month is picked.
        assertTrue(clickInDialog(R.id.ivLast));
        settle();
        assertTrue(clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2月"));
        waitFor(() -> sent(path).size() > asked);
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // The newest month request must ask for the first day of the picked month.
        assertEquals(lastYear + "-02-01", sent(path).get(sent(path).size() - 1).get("workDay").getAsString());
    }

    @Test
    public void askingForAMissedClockOut() {
        WorkerAttendDetailsActivity screen = openMyMonth();
        View root = screen.getWindow().getDecorView();
        // the clock-out row: 未打卡, with 补卡
        View addRow = reveal(root, "补卡");
        assertNotNull(texts(root).toString(), addRow);
        assertTrue(texts(root).contains("未打卡"));
        while (!(addRow.getParent() instanceof RecyclerView)) addRow = (View) addRow.getParent();
        // the worker's allowance and the team lead who approves, as the server works them out
        server.answer("/prj/signIn/repair-apply/checkBeforeRepairApply", "{\"groupManager\":{\"userId\":" + lead.get("id")
                + ",\"name\":\"赵班长\"},\"beRepairApplyCount\":3,\"alreadyRepairApplyCount\":0,"
                + "\"ruleStartTime\":\"" + StringUtils.getBeforeDay() + " 08:00:00\",\"ruleEndTime\":\"" + StringUtils.getBeforeDay() + " 17:00:00\"}");
        // The check answer must exist before the click, because the apply screen asks for it as it
        // opens; findViewById here is scoped to the clock-out row found above.
        addRow.findViewById(R.id.dispose_exception_ll).performClick();
        Intent applyIntent = waitStarted(AttendApplyActivity.class);
        AttendApplyActivity apply = open(AttendApplyActivity.class, applyIntent);
        // The lead's name appears once the check answer has been drawn.
        waitFor(() -> texts(apply.getWindow().getDecorView()).contains("赵班长"));

        // An empty reason is refused on the client, and no row is stored.
        apply.findViewById(R.id.submit_tv).performClick();
        settle();
        assertEquals("请输入补卡原因", lastToast());
        assertTrue(server.rows("/prj/signIn/repair-apply").isEmpty());

        // The server accepts the insert, so the request becomes a stored row.
        server.reply("/prj/signIn/repair-apply/add", stored -> true);
        ((EditText) apply.findViewById(R.id.intro_et)).setText("下班忘记打卡");
        apply.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> apply.isFinishing());
        List<JsonObject> asked = server.rows("/prj/signIn/repair-apply");
        assertEquals(1, asked.size());
        JsonObject row = asked.get(0);
        assertEquals(projectId(), row.get("projectId").getAsLong());
        assertEquals(lead.get("id").getAsLong(), row.get("auditUserId").getAsLong());
        assertEquals(77, row.get("projectSignInRecordId").getAsLong());
        // The end time requested is yesterday's rule end time from the check answer.
        assertEquals(StringUtils.getBeforeDay() + " 17:00:00", row.get("endTime").getAsString());
        assertEquals("下班忘记打卡", row.get("applyRemark").getAsString());

        // 我的申请 lists it
        openMenu("我的申请");
        // The application list opens from its own workbench menu.
        ApplyActivity list = open(ApplyActivity.class, waitStarted(ApplyActivity.class));
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("下班忘记打卡"));
        List<String> shown = texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("下班忘记打卡"));
        // A new application shows as in progress.
        assertTrue(shown.contains("处理中"));
    }
}
