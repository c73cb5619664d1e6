/*
 * Checks the live site map opened from the workbench's project card, as seen by a role-4 member.
 * The test enables workbench module 16 with an on-work count, a name and an address. It answers
 * the location endpoints with two workers: 李四 at the site point and 王五 0.01° north of it. It then
 * reads the on-site and off-site counts on the map and on the worker status screen, and sends a
 * batch warning to those off site.
 */
package com.ellerel.usinglabor.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.site.activity.SiteActivity;
import com.ellerel.usinglabor.function.site.activity.SiteWorkerStatusActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;

/**
 * The live site map from the workbench map card: who is on site, and a warning to those
 * off site. The map itself is AMap's view: its data path (workers' positions, the site fence) is
 * what runs here.
 */
public class SiteMapTest extends SignedInTest {

    @Test
    public void siteMapAndWarningThoseOffSite() {
        // The module, name and address must be set before loginWithProject, which copies
        // workbenchData into the workbench answer at login.
        workbenchModules = "[{\"code\":16}]";
        workbenchData.add("locationModule", JsonParser.parseString("{\"onWorkNum\":2}"));
        workbenchData.addProperty("name", "河西工地");
        workbenchData.addProperty("address", "河西大街1号");
        loginWithProject("13900000009", 4, new HashMap<>());
        // Permission is granted after login and before the map opens.
        grantLocation();
        JsonObject li = server.seed("/user", "{\"phoneNumber\":\"13900000002\",\"name\":\"李四\"}");
        JsonObject wang = server.seed("/user", "{\"phoneNumber\":\"13900000003\",\"name\":\"王五\"}");
        // where the server places the project's workers today
        String workers = "[{\"userId\":" + li.get("id") + ",\"name\":\"李四\",\"gps\":\"" + amapGps(32.0, 118.7) + "\",\"signInFlag\":true,\"onlineFlag\":true,\"curGpsDurationType\":1},"
                + "{\"userId\":" + wang.get("id") + ",\"name\":\"王五\",\"gps\":\"" + amapGps(32.01, 118.7) + "\",\"signInFlag\":true,\"onlineFlag\":true,\"curGpsDurationType\":2}]";
        server.answer("/prj/gps-location/userLocations", workers);
        // Both live-position endpoints get the same two-worker array.
        server.answer("/prj/gps-duration/userLiveLocationsList", workers);
        // The summary splits the two signed-in workers into one inside the fence and one outside.
        server.answer("/prj/gps-duration/userLiveLocationsSummary", "{\"signInNum\":2,\"inFenceNum\":1,\"outFenceNum\":1,\"offlineNum\":0}");

        // The address from workbenchData is shown on the main screen's project card.
        assertTrue(texts(main.getWindow().getDecorView()).contains("河西大街1号"));
        main.findViewById(R.id.project_des_ll).performClick();
        SiteActivity map = open(SiteActivity.class, waitStarted(SiteActivity.class)); // the map card opens the site map
        TextView offsite = map.findViewById(R.id.offsite_tv);
        // Both conditions are awaited, so the following assertions read a finished load and a
        // request that was already recorded.
        waitFor(() -> "1".contentEquals(offsite.getText()) && !sent("/prj/gps-location/userLocations").isEmpty());
        // The map asks for positions on the current project.
        assertEquals(projectId(), sent("/prj/gps-location/userLocations").get(0).get("projectId").getAsLong());
        assertEquals("1", ((TextView) map.findViewById(R.id.onsite_tv)).getText().toString());

        map.findViewById(R.id.more_ll).performClick();
        SiteWorkerStatusActivity status = open(SiteWorkerStatusActivity.class, waitStarted(SiteWorkerStatusActivity.class));
        waitFor(() -> texts(status.getWindow().getDecorView()).contains("离场 1"));
        List<String> shown = texts(status.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("在场 1"));
        assertTrue(shown.contains("离场 1"));

        server.answer("/prj/gps-duration/sendWarning", "true");
        // Switching to the off-site list first means the batch warning goes to those off site
        // only.
        status.findViewById(R.id.status_offsite_tv).performClick();
        settle();
        status.findViewById(R.id.batch_warning_tv).performClick();
        waitFor(() -> dialogTexts().contains("已对超出施工范围的人员警告通知"));
        JsonObject warning = sent("/prj/gps-duration/sendWarning").get(0);
        // userIdList is compared as JSON text, so it must hold exactly one id, 王五's, the worker
        // placed outside the site.
        assertEquals("[" + wang.get("id") + "]", warning.get("userIdList").toString());
        assertEquals(2, warning.get("type").getAsInt());
    }
}
