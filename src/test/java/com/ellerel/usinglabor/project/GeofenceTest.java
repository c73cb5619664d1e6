/*
 * Tests drawing an electronic fence for a project. openFences logs in as a manager with the fence
 * permissions, seeds the project's sign-in config, grants location and turns on GPS, then opens
 * the fence list from the sign-in settings and checks the mode and project id the list was started
 * with. The drawing test opens the add screen, accepts the default name, feeds three map clicks to
 * the fragment, saves, and then hands the add screen's result back to the list, which reloads and
 * shows the fence. The second test stops at two points and expects a refusal with nothing sent.
 */
package com.ellerel.usinglabor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.amap.api.maps.model.LatLng;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.function.publish.fragment.CreaterGeoFenceFragment;
import com.ellerel.usinglabor.project.signin.activity.SigninRuleActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draw a project geofence from the project settings (电子围栏). AMap's map view draws
 * nothing here and gets no location fix: the taps a person makes on it reach the map fragment as
 * the map delivers them (onMapClick), and the settings page lists the fences it then loads.
 */
public class GeofenceTest extends ProjectCase {

    /**
     * Holds the intent that started the fence list; it is a field because the waitFor lambda
     * assigns it, which a local variable would not allow.
     */
    private Intent fenceIntent;

    private MapActivty openFences() {
        login("13800000016", "赵经理");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江花园");
        project.put("status", 1);
        enterProject(project, 4, "setting-electronicfence", "electronic-add");
        JsonObject config = new JsonObject();
        config.addProperty("projectId", projectId);
        // Seeded so the sign-in settings screen finds a config for this project.
        server.seed("/prj/signIn/config", config);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Location permission and an enabled GPS provider are set before the settings screen is
        // opened, so the map screen can start.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openMenu(main, "setting");
        SigninRuleActivity settings = openNext(SigninRuleActivity.class);
        click(settings, R.id.geofence_toggle_tv);
        waitFor(() -> (fenceIntent = nextStarted(MapActivty.class)) != null);
        assertEquals(MapActivty.MODE_SETTING_GEOFENCE, fenceIntent.getIntExtra("mode", 0));
        assertEquals(projectId, fenceIntent.getLongExtra("projectID", 0));
        MapActivty fences = open(MapActivty.class, fenceIntent);
        settle();
        return fences;
    }

    private static CreaterGeoFenceFragment mapOf(MapActivty screen) {
        // The map fragment is hosted in fragment_fl, and the cast fails if a different fragment
        // sits there.
        return (CreaterGeoFenceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_fl);
    }

    @Test
    public void drawsFenceAndListsIt() {
        MapActivty fences = openFences();
        click(fences, R.id.genfence_add_ll);
        // A one-element array lets the lambda pass back the intent it captured.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(MapActivty.class)) != null);
        MapActivty add = open(MapActivty.class, started[0]);
        settle();
        // Confirming the name dialog keeps the default name 围栏1, which is then on screen and later
        // in the saved row.
        clickInDialog("确定");
        assertTrue(texts(add.getWindow().getDecorView()).contains("围栏1"));

        CreaterGeoFenceFragment map = mapOf(add);
        // Three clicks make a triangle, the smallest fence accepted; the third point has latitude
        // 30.102, which is checked at index 2 below.
        map.onMapClick(new LatLng(30.101, 120.101));
        map.onMapClick(new LatLng(30.102, 120.101));
        map.onMapClick(new LatLng(30.102, 120.102));
        settle();
        server.answer("/prj/electronicFence/saveOne", true);
        click(add, R.id.add_genfence_tv);
        waitFor(() -> !server.rows("/prj/electronicFence").isEmpty());
        JsonObject saved = server.rows("/prj/electronicFence").get(0);
        assertEquals("围栏1", saved.get("name").getAsString());
        assertEquals(projectId, saved.get("projectId").getAsLong());
        assertEquals(3, saved.getAsJsonArray("points").size());
        // Doubles are compared with a 1e-9 tolerance.
        assertEquals(30.102, saved.getAsJsonArray("points").get(2).getAsJsonObject().get("lat").getAsDouble(), 1e-9);
        settle();
        // A successful save finishes the add screen, and its result code and intent are what get
        // delivered to the list below.
        assertTrue(add.isFinishing());

        // The project's fence settings, as the server makes them of the fences it holds.
        JsonObject info = new JsonObject();
        info.addProperty("projectId", projectId);
        info.addProperty("checkUseProjectGps", false);
        JsonArray zones = new JsonArray();
        // The info answer lists the saved rows themselves, so the list shows exactly what the add
        // screen stored.
        for (JsonObject fence : server.rows("/prj/electronicFence")) zones.add(fence);
        info.add("electronicZones", zones);
        server.answer("/prj/electronicFence/info", info);
        // Robolectric does not return results between activities on its own; receiveResult hands
        // the add screen's result to the list, which then reloads the fence info.
        shadowOf(fences).receiveResult(started[0], shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The list labels each fence by name followed by the name again in brackets.
        waitFor(() -> texts(fences.getWindow().getDecorView()).contains("围栏1 (围栏1)"));
    }

    @Test
    public void refusesFenceOfFewerThanThreePoints() {
        MapActivty fences = openFences();
        click(fences, R.id.genfence_add_ll);
        MapActivty add = openNext(MapActivty.class);
        clickInDialog("确定");
        mapOf(add).onMapClick(new LatLng(30.101, 120.101));
        mapOf(add).onMapClick(new LatLng(30.102, 120.101));
        settle();
        // With two points the save is refused by a toast before any request is made.
        click(add, R.id.add_genfence_tv);
        List<String> shown = toasts();
        assertTrue(shown.toString(), shown.contains("请至少指定三个点，方可生成围栏"));
        settle();
        assertNull("nothing is sent", lastRequest("/prj/electronicFence/saveOne"));
    }
}
