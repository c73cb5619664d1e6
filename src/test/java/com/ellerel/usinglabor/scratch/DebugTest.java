package com.ellerel.usinglabor.scratch;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.project.signin.activity.SigninRuleActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class DebugTest extends ProjectCase {
    @Test
    public void debug() {
        login("13800000016", "李经理");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江花园");
        project.put("status", 1);
        enterProject(project, 4, "setting-electronicfence", "electronic-add");
        JsonObject config = new JsonObject();
        config.addProperty("projectId", projectId);
        server.seed("/prj/signIn/config", config);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        openMenu(main, "setting");
        SigninRuleActivity s = openNext(SigninRuleActivity.class);
        click(s, R.id.geofence_toggle_tv);
        try {
            MapActivty m = openNext(MapActivty.class);
            System.out.println("DBG map texts " + texts(m.getWindow().getDecorView()));
            click(m, R.id.genfence_add_ll);
            MapActivty add = openNext(MapActivty.class);
            System.out.println("DBG add texts " + texts(add.getWindow().getDecorView()));
            java.lang.reflect.Field f = MapActivty.class.getDeclaredField("fragment");
            f.setAccessible(true);
            com.ellerel.usinglabor.function.publish.fragment.CreaterGeoFenceFragment fr = (com.ellerel.usinglabor.function.publish.fragment.CreaterGeoFenceFragment) f.get(add);
            java.lang.reflect.Field am = com.ellerel.usinglabor.function.attendance.fragment.MapFragment.class.getDeclaredField("aMap");
            am.setAccessible(true);
            System.out.println("DBG aMap " + am.get(fr));
            fr.onMapClick(new com.amap.api.maps.model.LatLng(30.1, 120.1));
            fr.onMapClick(new com.amap.api.maps.model.LatLng(30.2, 120.1));
            fr.onMapClick(new com.amap.api.maps.model.LatLng(30.2, 120.2));
            settle();
            System.out.println("DBG clicks " + fr.clickLatLng + " check " + fr.checkGenfence());
            click(add, R.id.add_genfence_tv);
            settle();
            System.out.println("DBG toasts " + toasts());
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            System.out.println("DBG fail " + t);
        }
        for (Object r : server.requests()) System.out.println("DBG req " + r);
    }
}
