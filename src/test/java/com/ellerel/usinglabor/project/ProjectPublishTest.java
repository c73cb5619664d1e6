/*
 * Tests creating a project from the workbench "+" menu. openPublish logs in, starts the publish
 * screen and settles it. The success test fills in the form, checks that the phone is prefilled,
 * starts the map picker with location allowed and returns a picked point as its result, then goes
 * through the preview and confirm steps and checks the stored project and the request. The refusal
 * test runs the form checks in order: missing name, end not after start, and an address that has
 * no map point.
 */
package com.ellerel.usinglabor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.function.publish.activity.ProjectPublishActivty;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** Create a project from the workbench "+" → 创建项目 (info, map point, preview, done). */
public class ProjectPublishTest extends ProjectCase {

    private ProjectPublishActivty openPublish() {
        login("13800000013", "张工");
        plusMenu("创建项目");
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(ProjectPublishActivty.class)) != null);
        ProjectPublishActivty screen = open(ProjectPublishActivty.class, started[0]);
        settle();
        return screen;
    }

    @Test
    public void createsProjectWithPickedPoint() {
        ProjectPublishActivty screen = openPublish();
        ((EditText) screen.findViewById(R.id.name_et)).setText("滨江花园二期");
        ((TextView) screen.findViewById(R.id.time_start_tv)).setText("2024-03-01");
        ((TextView) screen.findViewById(R.id.time_end_tv)).setText("2024-12-31");
        ((EditText) screen.findViewById(R.id.altitude_et)).setText("12.5");
        // Choosing none_contract_tv sets the contract option so the form can pass validation.
        click(screen, R.id.none_contract_tv);
        assertEquals("the publisher phone is the user's", "13800000013",
                ((EditText) screen.findViewById(R.id.phone_et)).getText().toString());

        // The map picker (AMap view) can't render here: the app starts it (location allowed and
        // on), and its result is the point a person picked on it.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(screen, R.id.location_iv);
        Intent[] map = new Intent[1];
        waitFor(() -> (map[0] = nextStarted(MapActivty.class)) != null);
        // The location button must start the map in point-picking mode.
        assertEquals(MapActivty.MODE_SELECT_POINT, map[0].getIntExtra("mode", 0));
        JsonObject point = new JsonObject();
        point.addProperty("formatAddress", "浙江省杭州市滨江区江南大道100号");
        point.addProperty("city", "杭州市");
        point.addProperty("districtCode", "330108");
        point.addProperty("latitude", 30.2);
        point.addProperty("longitude", 120.2);
        // The picker's result is a JSON point string under RESULT_POINT_KEY, sent with
        // MapActivty.RESULT_CODE; the form fills location_et from its formatAddress.
        shadowOf(screen).receiveResult(map[0], MapActivty.RESULT_CODE, new Intent().putExtra("RESULT_POINT_KEY", point.toString()));
        assertEquals("浙江省杭州市滨江区江南大道100号", ((EditText) screen.findViewById(R.id.location_et)).getText().toString());

        // next_tv switches the same screen to a preview, and confirm_tv then sends the project.
        click(screen, R.id.next_tv);
        settle();
        List<String> preview = texts(screen.getWindow().getDecorView());
        assertTrue(preview.toString(), preview.contains("滨江花园二期"));
        click(screen, R.id.confirm_tv);
        // Waiting for exactly one stored project also shows that confirm sent a single create.
        waitFor(() -> server.rows("/prj").size() == 1);
        settle();

        JsonObject stored = server.rows("/prj").get(0);
        assertEquals("滨江花园二期", stored.get("name").getAsString());
        assertEquals("浙江省杭州市滨江区江南大道100号", stored.get("address").getAsString());
        assertEquals("2024-03-01", stored.get("startWorkAt").getAsString());
        assertEquals("张工", stored.get("publisherName").getAsString());
        // The publisher's name and id are taken from the logged-in user.
        assertEquals(userId, stored.get("publisherId").getAsLong());
        // pnz is checked in the request params sent to /prj/addV2, not in the stored row.
        assertEquals("the sign starts at + and one tap makes it -", "-12.5", lastRequest("/prj/addV2").params.getAsJsonObject().get("pnz").getAsString());
        assertEquals("发布成功", toast());
        List<String> done = texts(screen.getWindow().getDecorView());
        // After success the same screen shows the created project's name.
        assertTrue(done.toString(), done.contains("滨江花园二期"));
    }

    @Test
    public void refusesMissingNameAndEndBeforeStart() {
        ProjectPublishActivty screen = openPublish();
        click(screen, R.id.next_tv);
        // With every field empty the name message is shown first.
        assertEquals("请输入[项目名称]", toast());

        ((EditText) screen.findViewById(R.id.name_et)).setText("滨江花园二期");
        ((EditText) screen.findViewById(R.id.location_et)).setText("江南大道100号");
        ((TextView) screen.findViewById(R.id.time_start_tv)).setText("2024-12-31");
        ((TextView) screen.findViewById(R.id.time_end_tv)).setText("2024-03-01");
        click(screen, R.id.next_tv);
        // A start date later than the end date is refused once the name and address are filled in.
        assertEquals("[竣工时间]需大于[开工时间]", toast());

        ((TextView) screen.findViewById(R.id.time_start_tv)).setText("2024-03-01");
        ((TextView) screen.findViewById(R.id.time_end_tv)).setText("2024-12-31");
        click(screen, R.id.next_tv);
        // location_et holds typed text, but no point came back from the map, so the address is
        // refused.
        assertEquals("an address typed without a map point is refused", "请在地图上选择一个[项目地址]", toast());
        settle();
        assertTrue(server.rows("/prj").isEmpty());
        // The publish screen stays in place with its form after each refusal.
        assertNotNull(screen.findViewById(R.id.name_et));
    }
}
