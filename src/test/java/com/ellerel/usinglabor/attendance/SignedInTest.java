package com.ellerel.usinglabor.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.function.location.LocationService;
import com.ellerel.usinglabor.standin.StandInServer;
import com.ellerel.usinglabor.support.AppTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Attendance jobs need a signed-in user with a current project: the user logs in by the app's
 * path (AppTest.login), after which the main screen loads the user's projects and selects the
 * default one, loads its workbench (menu grid, data) and the user's operations on it. The
 * workbench and these lists are what the server computes for the user: the test gives them.
 * A phone-sized screen (a list shows more than one row).
 */
@Config(qualifiers = "w411dp-h891dp")
public abstract class SignedInTest extends AppTest {
    protected JsonObject user;
    protected JsonObject project;
    /** The workbench menu the server gives the user on the project: key → name, in order. */
    protected final Map<String, String> menus = new LinkedHashMap<>();
    /** The second-level buttons of a workbench menu (key → JSON array of {key, name}). */
    protected final Map<String, String> menuChildren = new HashMap<>();
    /** The workbench's modules (WorkbenchConfigBean codes) and further fields of its data. */
    protected String workbenchModules = "[{\"code\":1}]";
    protected final JsonObject workbenchData = new JsonObject();
    /** The operations the user's role on the project allows (PermitHelper keys). */
    protected final List<String> operations = new ArrayList<>();

    /** A device has shared storage: the app's permission checks ask whether it may manage it. */
    @Before
    public void sharedStorage() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * Logs in as the user with this phone (real-name authenticated earlier), a member with this
     * role type (1 worker, 3 team lead, 4 manager) of a free project the user's list holds as
     * default, and waits for the main screen to select it.
     */
    protected void loginWithProject(String phone, int roleType, Map<String, Object> projectFields) {
        user = server.seed("/user", "{\"phoneNumber\":\"" + phone + "\",\"name\":\"张工\",\"realNameAuthState\":2}");
        JsonObject prj = server.seed("/prj", projectFields);
        prj.addProperty("roleType", roleType);
        prj.addProperty("defaultFlag", true);
        project = prj;
        answerProjects(prj);
        server.answer("/sys/menu/myWorkbenchConfigV2", workbenchModules);
        JsonArray menuList = new JsonArray();
        menus.forEach((key, name) -> {
            JsonObject menu = new JsonObject();
            menu.addProperty("key", key);
            menu.addProperty("name", name);
            if (menuChildren.containsKey(key)) menu.add("children", JsonParser.parseString(menuChildren.get(key)));
            menuList.add(menu);
        });
        JsonObject workbench = workbenchData.deepCopy();
        workbench.add("projectModule", prj);
        workbench.addProperty("roleType", roleType);
        workbench.add("menuModule", new JsonObject());
        workbench.getAsJsonObject("menuModule").add("menuList", menuList);
        server.answer("/home/all/myWorkbench", workbench);
        answerOperations(operations.toArray(new String[0]));
        login(phone);
        waitFor(() -> !sent("/sys/org/prj/simpleProjectWithOrgList").isEmpty() && ProjectHelper.getCurPrjId() == projectId());
        settle();
        // The workbench reads its modules as the login starts; when that answer comes before the
        // project list's, it stays on the placeholder project: the person pulls it down to refresh.
        int loaded = sent("/role/getUserOperation").size();
        pullToRefresh(main.findViewById(R.id.easylayout));
        waitFor(() -> sent("/role/getUserOperation").size() > loaded);
        settle();
        assertTrue(LoginHelper.checkLogin(app()));
        assertEquals(projectId(), ProjectHelper.getCurPrjId());
    }

    protected long projectId() {
        return project.get("id").getAsLong();
    }

    /** Taps the workbench menu cell with this name (the server's menu names it). */
    protected void openMenu(String name) {
        assertTrue("the workbench shows " + name, clickRow(main.getWindow().getDecorView(), name));
        settle();
    }

    // ---------------------------------------------------------------- the device's location

    protected void grantLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** The device's location: the permissions granted, the OS binds the app's location service. */
    protected void deviceLocation() {
        grantLocation();
        Intent intent = new Intent(app(), LocationService.class);
        LocationService service = Robolectric.buildService(LocationService.class, intent).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app(), LocationService.class), service.onBind(intent));
    }

    /**
     * A satellite fix at this (WGS-84) place, reported each second as a GPS does until the screen shows it: the AMap
     * client asks for fixes and hands them on (in its own GCJ-02 coordinates) from its own thread, late on a loaded machine.
     */
    protected void gpsFix(double lat, double lng, BooleanSupplier shown) {
        ShadowLocationManager device = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        long[] next = {0};
        waitFor(() -> {
            if (System.currentTimeMillis() >= next[0]) {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(lat);
                fix.setLongitude(lng);
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                device.simulateLocation(fix);
                next[0] = System.currentTimeMillis() + 1000;
            }
            return shown.getAsBoolean();
        });
    }

    /** "lat,lng" of this satellite (WGS-84) place in AMap's coordinates, as a project's site point is kept. */
    protected String amapGps(double lat, double lng) {
        LatLng p = new CoordinateConverter(app()).from(CoordinateConverter.CoordType.GPS).coord(new LatLng(lat, lng)).convert();
        return p.latitude + "," + p.longitude;
    }

    // ---------------------------------------------------------------- screens

    /** Taps the view at this height, in the middle of its width (a wheel turns to the row tapped). */
    protected static void touch(View view, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    /** Clicks the view showing exactly this text in the newest open dialog that has one; false if none. */
    protected boolean clickInDialog(String text) {
        for (Dialog d : openDialogs()) {
            View v = withText(d.getWindow().getDecorView(), text);
            if (v != null) {
                v.performClick();
                return true;
            }
        }
        return false;
    }

    /** Clicks the view with this id in the newest open dialog that has one; false if none. */
    protected boolean clickInDialog(int id) {
        for (Dialog d : openDialogs()) {
            View v = d.getWindow().findViewById(id);
            if (v != null) {
                v.performClick();
                return true;
            }
        }
        return false;
    }

    /** Every text the open dialogs show, newest dialog first. */
    protected static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : openDialogs()) out.addAll(texts(d.getWindow().getDecorView()));
        return out;
    }

    private static List<Dialog> openDialogs() {
        List<Dialog> out = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).getWindow() != null) out.add(shown.get(i));
        }
        return out;
    }

    /** The first shown view in the tree whose text is exactly this, or null. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The view showing this text, scrolling the tree's lists to each of their rows until one shows it; null if none. */
    protected static View reveal(View root, String text) {
        View v = withText(root, text);
        if (v != null) return v;
        List<RecyclerView> lists = new ArrayList<>();
        collectLists(root, lists);
        for (RecyclerView rv : lists) {
            if (rv.getAdapter() == null) continue;
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
                rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                v = withText(rv, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void collectLists(View v, List<RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectLists(g.getChildAt(i), out);
        }
    }

    /** Clicks the list row (the RecyclerView's item view) that shows this text; false if none does. */
    protected static boolean clickRow(View root, String text) {
        View v = reveal(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) return false;
        v.performClick();
        return true;
    }

    /** The parameters of the requests the app sent to this path, in order. */
    protected List<JsonObject> sent(String path) {
        List<JsonObject> out = new ArrayList<>();
        for (StandInServer.Req r : server.requests()) {
            if (r.path.equals(path) && r.params.isJsonObject()) out.add(r.params.getAsJsonObject());
        }
        return out;
    }
}
