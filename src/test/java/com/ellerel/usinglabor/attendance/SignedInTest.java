package com.ellerel.usinglabor.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.support.AppTest;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Attendance jobs need a signed-in user with a current project: signs in by the app's phone login
 * (the code the stand-in issued), and opens the main screen, which loads the user's companies and
 * projects and selects the default one, as after a real login.
 */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public abstract class SignedInTest extends AppTest {
    protected JsonObject user;
    protected JsonObject project;
    protected MainActivity main;
    private org.robolectric.android.controller.ActivityController<MainActivity> mainController;
    /** The workbench menu the server gives the user on the project: key → name, in order. */
    protected final Map<String, String> menus = new java.util.LinkedHashMap<>();
    /** The second-level buttons of a workbench menu (key → JSON array of {key, name}). */
    protected final Map<String, String> menuChildren = new java.util.HashMap<>();
    /** The workbench's modules (WorkbenchConfigBean codes) and further fields of its data, as the server gives them. */
    protected String workbenchModules = "[{\"code\":1}]";
    protected final JsonObject workbenchData = new JsonObject();
    /** The operations the user's role on the project allows (PermitHelper keys). */
    protected final java.util.List<String> operations = new java.util.ArrayList<>();

    /** A device has shared storage: the app's permission checks ask whether it may manage it. */
    @org.junit.Before
    public void addSharedStorage() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        // the app keeps this in a static field, which outlives an earlier test's open dialog
        com.ellerel.usinglabor.common.utils.ToastUtil.isShow = true;
        // the privacy terms were accepted at an earlier start: the app sets itself up as it then does
        com.ellerel.usinglabor.common.utils.SPUtils.setInt("PROTOCOL_VERSION_KEY", 1);
        ((com.ellerel.usinglabor.common.base.BaseApp) app()).init();
        com.ellerel.usinglabor.common.constants.ApiUrl.BASE_ADDR = server.baseUrl();
    }

    /** The main screen goes, as it would: it no longer hears the app's events in later tests. */
    @org.junit.After
    public void closeMain() {
        if (mainController != null) mainController.pause().stop().destroy();
    }

    /** Signs in as the user with this phone (made on first login). */
    protected void login(String phone) {
        MYHttp.sendVerifyCode(app(), phone, "LoginMobile", new CallBack<BaseBean2<Boolean>>().setShowWait(false));
        waitFor(() -> server.lastCode(phone) != null);
        boolean[] done = new boolean[1];
        LoginHelper.login(app(), LoginHelper.MODE_PHONE_LOGIN, HttpMap.getMap(map -> {
            map.put("phone", phone);
            map.put("code", server.lastCode(phone));
            map.put("ignoreCheckRelatedPhone", false);
        }), false, (ok, register, first, data, code, msg) -> done[0] = ok);
        waitFor(() -> done[0]);
        user = server.rows("/user").stream().filter(u -> phone.equals(u.get("phoneNumber").getAsString())).findFirst().get();
    }

    /**
     * Signs in as the user with this phone, a member with this role type (1 worker, 4 manager) of a
     * free project the user's list holds as default, and opens the main screen on it.
     */
    protected void loginWithProject(String phone, int roleType, Map<String, Object> projectFields) {
        server.seed("/user", "{\"phoneNumber\":\"" + phone + "\",\"name\":\"张工\",\"realNameAuthState\":2}");
        login(phone);
        JsonObject prj = server.seed("/prj", projectFields);
        prj.addProperty("roleType", roleType);
        prj.addProperty("defaultFlag", true);
        project = prj;
        JsonObject list = new JsonObject();
        list.addProperty("defaultRelatedType", 1);
        list.addProperty("defaultRelatedId", prj.get("id").getAsLong());
        com.google.gson.JsonArray projects = new com.google.gson.JsonArray();
        projects.add(prj);
        list.add("projectList", projects);
        list.add("orgList", new com.google.gson.JsonArray());
        server.answer("/sys/org/prj/simpleProjectWithOrgList", list);
        // the project's workbench: the menu grid, then the menu and the user's operations on the project
        server.answer("/sys/menu/myWorkbenchConfigV2", workbenchModules);
        com.google.gson.JsonArray menuList = new com.google.gson.JsonArray();
        menus.forEach((key, name) -> {
            JsonObject menu = new JsonObject();
            menu.addProperty("key", key);
            menu.addProperty("name", name);
            if (menuChildren.containsKey(key)) menu.add("children", com.google.gson.JsonParser.parseString(menuChildren.get(key)));
            menuList.add(menu);
        });
        JsonObject workbench = workbenchData.deepCopy();
        workbench.add("projectModule", prj);
        workbench.addProperty("roleType", roleType);
        workbench.add("menuModule", new JsonObject());
        workbench.getAsJsonObject("menuModule").add("menuList", menuList);
        server.answer("/home/all/myWorkbench", workbench);
        com.google.gson.JsonArray ops = new com.google.gson.JsonArray();
        for (String op : operations) {
            JsonObject o = new JsonObject();
            o.addProperty("menuOperationKey", op);
            ops.add(o);
        }
        server.answer("/role/getUserOperation", "[{\"roleMenuOperationList\":" + ops + "}]");
        mainController = org.robolectric.Robolectric.buildActivity(MainActivity.class, new android.content.Intent(app(), MainActivity.class)).setup();
        main = mainController.get();
        waitFor(() -> ProjectHelper.getCurProject() != null && ProjectHelper.getCurPrjId() == prj.get("id").getAsLong());
        settle();
        while (clickInDialog("同意")) settle(); // the map privacy notice, on the first start after consent
        assertTrue(LoginHelper.checkLogin(app()));
        assertEquals(prj.get("id").getAsLong(), ProjectHelper.getCurPrjId());
    }

    /** Clicks the view showing exactly this text in the newest open dialog that has one; false if none. */
    protected boolean clickInDialog(String text) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            if (!d.isShowing() || d.getWindow() == null) continue;
            android.view.View v = withText(d.getWindow().getDecorView(), text);
            if (v != null) {
                v.performClick();
                return true;
            }
        }
        return false;
    }

    /** Clicks the view with this id in the newest open dialog that has one; false if none. */
    protected boolean clickInDialog(int id) {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            if (!d.isShowing() || d.getWindow() == null) continue;
            android.view.View v = d.getWindow().findViewById(id);
            if (v != null) {
                v.performClick();
                return true;
            }
        }
        return false;
    }

    /** Every text the open dialogs show, newest dialog first. */
    protected static java.util.List<String> dialogTexts() {
        java.util.List<String> out = new java.util.ArrayList<>();
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            if (d.isShowing() && d.getWindow() != null) out.addAll(texts(d.getWindow().getDecorView()));
        }
        return out;
    }

    /** The first shown view in the tree whose text is exactly this, or null. */
    protected static android.view.View withText(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) return null;
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The device's location: grants the location permissions and has the OS bind the app's location service. */
    protected void deviceLocation() {
        grantLocation();
        android.content.Intent intent = new android.content.Intent(app(), com.ellerel.usinglabor.function.location.LocationService.class);
        com.ellerel.usinglabor.function.location.LocationService service =
                org.robolectric.Robolectric.buildService(com.ellerel.usinglabor.function.location.LocationService.class, intent).create().get();
        org.robolectric.Shadows.shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new android.content.ComponentName(app(), com.ellerel.usinglabor.function.location.LocationService.class), service.onBind(intent));
    }

    protected void grantLocation() {
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /** A satellite fix at this (WGS-84) place; the AMap client hands it on in its own (GCJ-02) coordinates. */
    protected void gpsFix(double lat, double lng) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        settle();
    }

    /** "lat,lng" of this satellite (WGS-84) place in AMap's coordinates, as a project's site point is kept. */
    protected String amapGps(double lat, double lng) {
        com.amap.api.maps.model.LatLng p = new com.amap.api.maps.CoordinateConverter(app())
                .from(com.amap.api.maps.CoordinateConverter.CoordType.GPS).coord(new com.amap.api.maps.model.LatLng(lat, lng)).convert();
        return p.latitude + "," + p.longitude;
    }

    /** The view showing this text, scrolling the lists of the tree to each of their rows until one shows it; null if none. */
    protected static android.view.View reveal(android.view.View root, String text) {
        android.view.View v = withText(root, text);
        if (v != null) return v;
        java.util.List<androidx.recyclerview.widget.RecyclerView> lists = new java.util.ArrayList<>();
        collectLists(root, lists);
        for (androidx.recyclerview.widget.RecyclerView rv : lists) {
            if (rv.getAdapter() == null) continue;
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(rv.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                        android.view.View.MeasureSpec.makeMeasureSpec(rv.getHeight(), android.view.View.MeasureSpec.EXACTLY));
                rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                v = withText(rv, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void collectLists(android.view.View v, java.util.List<androidx.recyclerview.widget.RecyclerView> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof androidx.recyclerview.widget.RecyclerView) out.add((androidx.recyclerview.widget.RecyclerView) v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectLists(g.getChildAt(i), out);
        }
    }

    /** Clicks the list row (the RecyclerView's item view) that shows this text; false if none is shown. */
    protected static boolean clickRow(android.view.View root, String text) {
        android.view.View v = reveal(root, text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
        }
        if (v == null) return false;
        v.performClick();
        return true;
    }

    /** The text of the latest toast (the app's toasts show a TextView of their own), or null. */
    protected static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() instanceof android.widget.TextView
                ? ((android.widget.TextView) toast.getView()).getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The requests the app sent to this path. */
    protected java.util.List<com.google.gson.JsonObject> sent(String path) {
        java.util.List<com.google.gson.JsonObject> out = new java.util.ArrayList<>();
        for (com.ellerel.usinglabor.standin.StandInServer.Req r : server.requests()) {
            if (r.path.equals(path) && r.params.isJsonObject()) out.add(r.params.getAsJsonObject());
        }
        return out;
    }

    /** Taps the workbench menu cell with this name (the server's menu names it). */
    protected void openMenu(String name) {
        assertTrue("the workbench shows " + name, clickRow(main.getWindow().getDecorView(), name));
        settle();
    }

    protected long projectId() {
        return project.get("id").getAsLong();
    }
}
