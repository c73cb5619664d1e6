/*
 * A single Robolectric test in which a worker (role type 1) opens the leave records from the
 * workbench, opens the application form, and fails the start-time check and then the reason check.
 * After filling both times and a reason, the test checks the one stored leave row and waits for
 * the records screen to show the new leave.
 */
package com.ellerel.usinglabor.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.holiday.activity.HolidayApplyActivity;
import com.ellerel.usinglabor.function.holiday.activity.HolidayWorkerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

/** A worker asks for leave (menu "leave" → 请假记录 → 请假) and sees it in the records. */
public class LeaveTest extends SignedInTest {

    @Test
    public void askForLeave() {
        // The menu key comes from the server's workbench answer, while openMenu taps the cell by
        // its name.
        menus.put("leave", "请假");
        loginWithProject("13900000001", 1, new HashMap<>());
        openMenu("请假");
        HolidayWorkerActivity records = open(HolidayWorkerActivity.class, waitStarted(HolidayWorkerActivity.class));
        // The records list request must go out before the header button is used.
        waitFor(() -> !sent("/prj/project-leave/list").isEmpty());
        settle();
        withText(records.getWindow().getDecorView(), "请假").performClick(); // the header's button
        HolidayApplyActivity apply = open(HolidayApplyActivity.class, waitStarted(HolidayApplyActivity.class));

        // An empty form stops at the start time first.
        apply.findViewById(R.id.submit_tv).performClick();
        settle();
        assertEquals("请选择开始时间", lastToast());

        // from today 00:00 (the picker's first choice) ...
        apply.findViewById(R.id.start_time_ll).performClick();
        // Confirming the picker unchanged takes its first choice, which the later assertion
        // expects to be today at 00:00:00.
        assertTrue(clickInDialog(R.id.confirm_tv));
        // ... to a few hours later: the hour wheel is tapped below its middle
        apply.findViewById(R.id.end_time_ll).performClick();
        settle();
        WheelView hours = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.wv4);
        // The tap lands one pixel above the wheel's bottom edge, below its middle, so the end hour
        // moves later than the start.
        touch(hours, hours.getHeight() - 1);
        assertTrue(clickInDialog(R.id.confirm_tv));
        settle();

        apply.findViewById(R.id.submit_tv).performClick();
        settle();
        assertEquals("请输入请假原因", lastToast());
        // The failed submit stores nothing.
        assertTrue(server.rows("/prj/project-leave").isEmpty());

        server.reply("/prj/project-leave/add", stored -> true);
        ((EditText) apply.findViewById(R.id.remark_et)).setText("家中有事");
        apply.findViewById(R.id.submit_tv).performClick();
        // A successful submit finishes the form.
        waitFor(apply::isFinishing);
        List<JsonObject> leaves = server.rows("/prj/project-leave");
        assertEquals(1, leaves.size());
        JsonObject leave = leaves.get(0);
        assertEquals(projectId(), leave.get("projectId").getAsLong());
        assertEquals(StringUtils.getToday() + " 00:00:00", leave.get("startTime").getAsString());
        // The end time only has to compare after the start, since the exact hour depends on the
        // wheel's row height.
        assertTrue(StringUtils.compare(leave.get("endTime").getAsString(), leave.get("startTime").getAsString()) > 0);
        assertEquals("家中有事", leave.get("remark").getAsString());
        // the records reload on the app's leave event
        waitFor(() -> texts(records.getWindow().getDecorView()).contains("家中有事"));
    }
}
