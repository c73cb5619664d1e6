/*
 * Robolectric tests of a manager's attendance screens on a project: the day and month overview,
 * the permission gate before it, a correction of a worker's day, and confirming unusual attendance
 * on a day other than yesterday. Every test logs in through SignedInTest as role type 4, with the
 * menus and operations filled first, because loginWithProject builds the workbench answers from
 * them. The server's answers are set before the action that requests them. Each test then checks
 * both what the screen shows and the parameters of the requests the app sent, read back through
 * sent().
 */
package com.ellerel.usinglabor.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.attendance.activity.AttendManageActivity;
import com.ellerel.usinglabor.function.attendance.activity.AttendModifyActivity;
import com.ellerel.usinglabor.function.attendance.activity.AttendModifyCauseActivity;
import com.ellerel.usinglabor.function.attendance.activity.AttendModifyPickActivity;
import com.ellerel.usinglabor.function.attendance.activity.CorrectionFinishActivity;
import com.ellerel.usinglabor.function.attendance.activity.WorkerAttendDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** A manager's attendance overview of the project, and corrections by the manager. */
public class AttendManageTest extends SignedInTest {

    /**
     * Two workers seeded per test; their generated ids are spliced into the canned answers and
     * compared with intent extras and stored rows.
     */
    private JsonObject li, wang;

    /** A manager of a project with two workers opens 考勤管理 from the workbench menu. */
    private AttendManageActivity openOverview(String... ops) {
        // These must be filled before loginWithProject, which turns the menus and operations into
        // the workbench and permission answers.
        menus.put("attendance", "考勤管理");
        operations.addAll(Arrays.asList(ops));
        loginWithProject("13900000001", 4, new HashMap<>());
        li = server.seed("/user", "{\"phoneNumber\":\"13900000002\",\"name\":\"李四\"}");
        wang = server.seed("/user", "{\"phoneNumber\":\"13900000003\",\"name\":\"王五\"}");
        // the day's summary as the server counts it: 李四 at work, 王五 without any clock-in
        server.answer("/v2/prj/signIn/day-record/listDaySummaryWithUserList", "{\"memberNum\":2,"
                + "\"signInStatusSummaryList\":[{\"signInStatus\":2048,\"signInNum\":1},{\"signInStatus\":256,\"signInNum\":1}],"
                + "\"userList\":[{\"userId\":" + li.get("id") + ",\"name\":\"李四\",\"signInStatusList\":[2048],\"workValue\":1,\"repairApplyFlag\":true},"
                + "{\"userId\":" + wang.get("id") + ",\"name\":\"王五\",\"signInStatusList\":[256],\"repairApplyFlag\":true}]}");
        // Tapping the menu cell either starts the overview or, without the list operation, refuses
        // with a toast.
        openMenu("考勤管理");
        Intent intent = nextStarted(AttendManageActivity.class);
        // A null return is how the permission test sees that the overview never started.
        if (intent == null) return null;
        AttendManageActivity screen = open(AttendManageActivity.class, intent);
        // "2人" comes from memberNum 2 in the canned day summary, so this wait means the answer has
        // been drawn.
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("2人"));
        return screen;
    }

    @Test
    public void dayAndMonthOverview() {
        // Only the list operation is granted, which is enough to open the overview but not to
        // correct.
        AttendManageActivity screen = openOverview("attendance-list");
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("2人"));
        assertTrue(shown.contains("李四"));
        assertTrue(shown.contains("王五"));
        // The day summary holds two entries with signInNum 1 each, and each of these counters
        // shows one of them.
        assertEquals("1", ((TextView) screen.findViewById(R.id.attend_normal_tv)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.attend_nothing_tv)).getText().toString());
        // The day request must carry the currently selected project's id.
        JsonObject day = sent("/v2/prj/signIn/day-record/listDaySummaryWithUserList").get(0);
        assertEquals(projectId(), day.get("projectId").getAsLong());

        // The month answer is set before the tab switch so the first month request gets it; its
        // single entry has signInNum 3.
        server.answer("/v2/prj/signIn/day-record/listProjectSignInMonthSummaryList", "{\"memberNum\":2,\"signInRate\":80,"
                + "\"signInStatusSummaryList\":[{\"signInStatus\":2,\"signInNum\":3}],"
                + "\"userList\":[{\"userId\":" + li.get("id") + ",\"name\":\"李四\"}]}");
        screen.findViewById(R.id.type_month).performClick();
        TextView lateInMonth = screen.findViewById(R.id.attend_late_month_tv);
        waitFor(() -> "3".contentEquals(lateInMonth.getText()));
        // Switching to the month tab sends exactly one month request.
        assertEquals(1, sent("/v2/prj/signIn/day-record/listProjectSignInMonthSummaryList").size());

        // a worker's row opens that worker's month
        assertTrue(clickRow(screen.getWindow().getDecorView(), "李四"));
        // The row's click must start the worker's month with that worker's id as the userId extra.
        assertEquals(li.get("id").getAsLong(), waitStarted(WorkerAttendDetailsActivity.class).getLongExtra("userId", 0));
    }

    @Test
    public void withoutTheRightTheOverviewStaysShut() {
        // With no operations granted, openOverview returns null and the app's permission toast is
        // the last one.
        assertNull(openOverview());
        assertEquals("您当前没有该操作权限", lastToast());
    }

    @Test
    public void managerCorrectsAWorkersDay() {
        // Correcting needs the correctiontime operation in addition to the list operation.
        AttendManageActivity screen = openOverview("attendance-list", "attendance-correctiontime");
        // the project's attendance rule: 8-12 and 13-17
        server.seed("/prj/signIn/rule", "{\"projectId\":" + projectId() + ",\"overtimeRatio\":1,\"ruleList\":["
                + "{\"startTime\":\"08:00:00\",\"endTime\":\"12:00:00\",\"ruleMode\":1},{\"startTime\":\"13:00:00\",\"endTime\":\"17:00:00\",\"ruleMode\":1}]}");
        ((View) withText(screen.getWindow().getDecorView(), "Attend adjust").getParent()).performClick(); // the header's 校正 button
        Intent pickIntent = waitStarted(AttendModifyPickActivity.class);
        AttendModifyPickActivity pick = open(AttendModifyPickActivity.class, pickIntent);
        waitFor(() -> reveal(pick.getWindow().getDecorView(), "王五") != null);
        // The pick screen is opened for the previous day.
        assertEquals(StringUtils.getBeforeDay(), pickIntent.getStringExtra("day"));
        assertTrue(clickRow(pick.getWindow().getDecorView(), "王五"));
        pick.findViewById(R.id.next_tv).performClick();
        Intent modifyIntent = waitStarted(AttendModifyActivity.class);
        AttendModifyActivity modify = open(AttendModifyActivity.class, modifyIntent);
        // The modify screen loads the rule detail first; the time fields are touched only after
        // that request has gone out.
        waitFor(() -> !sent("/prj/signIn/rule/detail").isEmpty());
        settle();

        // the day's worked value for the times chosen, as the server works it out
        server.answer("/prj/signIn/repair-apply/calc", "[{\"userId\":" + wang.get("id") + ",\"correctionTimeList\":[{\"ruleMode\":1,\"workValue\":1}]}]");
        // Opening the start-time picker and confirming its default choice triggers exactly one
        // calc request.
        modify.findViewById(R.id.time_start_normal_tv).performClick();
        settle();
        assertTrue("the time picker opens on the rule's hours", clickInDialog(R.id.confirm_tv));
        waitFor(() -> sent("/prj/signIn/repair-apply/calc").size() == 1);
        settle();
        modify.findViewById(R.id.next_tv).performClick();
        Intent causeIntent = waitStarted(AttendModifyCauseActivity.class);
        AttendModifyCauseActivity cause = open(AttendModifyCauseActivity.class, causeIntent);

        // Confirming with no reason must fail on the client: the reason toast appears and no
        // addByManager request is sent.
        cause.findViewById(R.id.confirm_tv).performClick();
        settle();
        assertEquals("请输入[原因说明]", lastToast());
        assertTrue(sent("/prj/signIn/repair-apply/addByManager").isEmpty());

        // The server accepts the insert, so the correction is stored as a row under
        // /prj/signIn/repair-apply.
        server.reply("/prj/signIn/repair-apply/addByManager", stored -> true);
        ((EditText) cause.findViewById(R.id.reason_et)).setText("手机没电，未能打卡");
        cause.findViewById(R.id.confirm_tv).performClick();
        // The finish screen starts only after the server has accepted the correction.
        waitStarted(CorrectionFinishActivity.class);
        List<JsonObject> stored = server.rows("/prj/signIn/repair-apply");
        assertEquals(1, stored.size());
        assertEquals(projectId(), stored.get(0).get("projectId").getAsLong());
        assertEquals(StringUtils.getBeforeDay(), stored.get(0).get("workDay").getAsString());
        assertTrue(stored.get(0).toString(), stored.get(0).toString().contains("手机没电，未能打卡"));
    }

    /**
     * The unusual-attendance list path, asked once for yesterday and once more for the day picked.
     */
    private static final String UNUSUAL = "/v2/prj/signIn/day-record/listDaySummaryBySignInConfirm";

    /** A manager opens yesterday's unusual attendance, where 王五's is unusual, and picks an earlier day. */
    private AttendModifyActivity confirmAnotherDay(String otherDayList) {
        // This helper fills no menu; it starts the confirm screen directly with startConfirm for
        // yesterday.
        loginWithProject("13900000001", 4, new HashMap<>());
        wang = server.seed("/user", "{\"phoneNumber\":\"13900000003\",\"name\":\"王五\"}");
        server.seed("/prj/signIn/rule", "{\"projectId\":" + projectId() + ",\"overtimeRatio\":1,\"ruleList\":["
                + "{\"startTime\":\"08:00:00\",\"endTime\":\"12:00:00\",\"ruleMode\":1},{\"startTime\":\"13:00:00\",\"endTime\":\"17:00:00\",\"ruleMode\":1}]}");
        String wangList = "{\"userList\":[{\"userId\":" + wang.get("id") + ",\"name\":\"王五\"}]}";
        server.answer(UNUSUAL, wangList);
        AttendModifyActivity.startConfirm(main, projectId(), StringUtils.getBeforeDay());
        AttendModifyActivity confirm = open(AttendModifyActivity.class, waitStarted(AttendModifyActivity.class));
        waitFor(() -> texts(confirm.getWindow().getDecorView()).contains("王五"));
        settle();

        // A null argument keeps the same list for the other day, and the answer is swapped before
        // the date changes so the second request gets it.
        server.answer(UNUSUAL, otherDayList == null ? wangList : otherDayList);
        confirm.findViewById(R.id.date_ll).performClick();
        settle();
        // Tapping the wv3 wheel at its top edge, above the selected row, turns it to an earlier
        // value, so the picked day is before yesterday.
        touch(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.wv3), 1);
        assertTrue(clickInDialog(R.id.confirm_tv));
        // The second request of the unusual list marks the new day's load.
        waitFor(() -> sent(UNUSUAL).size() == 2);
        settle();
        return confirm;
    }

    @Test
    public void anotherDayWithoutUnusualAttendanceListsNoOne() {
        // An empty list for the new day must clear the worker left over from yesterday's list.
        View root = confirmAnotherDay("{\"userList\":[]}").getWindow().getDecorView();
        assertFalse(texts(root).toString(), texts(root).contains("王五"));
    }

    @Test
    public void anotherDaysTimesAreWorkedOutForThatDay() {
        // The same list answers both days, so the worker's row is still there to correct.
        AttendModifyActivity confirm = confirmAnotherDay(null);
        String day = ((TextView) confirm.findViewById(R.id.date_tv)).getText().toString();
        // The date shown after picking is the workDay of the second unusual-list request.
        assertEquals(day, sent(UNUSUAL).get(1).get("workDay").getAsString());
        server.answer("/prj/signIn/repair-apply/calc", "[{\"userId\":" + wang.get("id") + ",\"correctionTimeList\":[{\"ruleMode\":1,\"workValue\":1}]}]");
        confirm.findViewById(R.id.time_start_normal_tv).performClick();
        settle();
        assertTrue(clickInDialog(R.id.confirm_tv));
        waitFor(() -> sent("/prj/signIn/repair-apply/calc").size() == 1);
        // The calc request must use the picked day, not yesterday.
        assertEquals(day, sent("/prj/signIn/repair-apply/calc").get(0).get("workDay").getAsString());
    }
}
