package com.ellerel.usinglabor.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.function.location.LocationService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

/**
 * Job 30: a worker on duty has the location service run in the background and the on-duty monitor
 * report its state. The position upload itself goes through SigninHelper.uploadGPS, whose body is
 * empty in the project's own source, so no position reaches the server.
 */
public class OnDutyUploadTest extends SignedInTest {

    @Test
    public void onDutyWorkerIsTrackedAndLostGpsIsReported() {
        grantLocation();
        // the server's view of the worker: clocked in on a project, so the position is to be reported
        server.answer("/user/workStatus", "{\"reportGpsFlag\":true,\"workStatus\":\"上班中\"}");
        loginWithProject("13900000001", 1, new HashMap<>());
        assertTrue(SPUtils.getBoolean("SIGNIN_PROJECT_KEY"));
        assertEquals("上班中", SPUtils.getString("SIGNIN_WORKSTATUS_KEY"));

        Intent started = null;
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(LocationService.class.getName())) started = i;
        }
        assertNotNull("the location service is started in on-duty mode", started);
        assertEquals(LocationService.FUNCTION_ONDUTY, started.getIntExtra(LocationService.FUNCTION_MODE_KEY, 0));
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        gpsFix(32.0005, 118.7005);

        // the worker switches location off; the monitor's next round (every five minutes) reports it
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        settle();
        List<JsonObject> reports = sent("/log/app/report");
        assertFalse("the monitor reports the lost GPS", reports.isEmpty());
        JsonObject report = reports.get(reports.size() - 1);
        assertEquals("未开启GPS", report.get("errorReason").getAsString());
        assertFalse(report.get("success").getAsBoolean());
    }
}
