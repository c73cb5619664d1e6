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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.function.location.LocationService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

/**
 * A worker on duty has the location service run in the background and the on-duty monitor
 * report its state; each position fix is reported to the server.
 */
public class OnDutyUploadTest extends SignedInTest {

    @Test
    public void onDutyWorkerIsTrackedAndLostGpsIsReported() throws Exception {
        // Location is granted before sign-in, since the started services are checked right after
        // it.
        grantLocation();
        // the server's view of the worker: clocked in on a project, so the position is to be reported
        server.answer("/user/workStatus", "{\"reportGpsFlag\":true,\"workStatus\":\"上班中\"}");
        loginWithProject("13900000001", 1, new HashMap<>());
        // The work status answer is stored once sign-in has fetched it.
        waitFor(() -> SPUtils.getBoolean("SIGNIN_PROJECT_KEY"));
        assertEquals("上班中", SPUtils.getString("SIGNIN_WORKSTATUS_KEY"));

        Intent started = null;
        // All started services are drained. The last LocationService intent among them is kept.
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(LocationService.class.getName())) started = i;
        }
        assertNotNull("the location service is started in on-duty mode", started);
        assertEquals(LocationService.FUNCTION_ONDUTY, started.getIntExtra(LocationService.FUNCTION_MODE_KEY, 0));
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
        // AMap's client hands the service a fix; the worker's position is reported
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.0005);
        fix.setLongitude(118.7005);
        fix.setAddress("江南大道100号");
        // The AMap client does not deliver fixes under test, so the service's private listener is
        // fetched and called directly.
        Field listener = LocationService.class.getDeclaredField("locationListener");
        listener.setAccessible(true);
        ((AMapLocationListener) listener.get(service)).onLocationChanged(fix);
        waitFor(() -> !sent("/prj/gps-location/upload").isEmpty());
        // The fix is sent as "latitude,longitude" exactly as given, with no conversion.
        assertEquals("32.0005,118.7005", sent("/prj/gps-location/upload").get(0).get("gps").getAsString());

        // the worker switches location off; the monitor's next round (every five minutes) reports it
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // Advancing the main looper five minutes runs the monitor's next round, with location now
        // off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> lostGps() != null); // the monitor reports the lost GPS
        assertFalse(lostGps().get("success").getAsBoolean());
    }

    /**
     * Returns the first report with the 未开启GPS reason, or null while none has been sent. waitFor
     * polls it until it appears.
     */
    private JsonObject lostGps() {
        for (JsonObject report : sent("/log/app/report")) {
            if ("未开启GPS".equals(report.get("errorReason").getAsString())) return report;
        }
        return null;
    }
}
