/*
 * Tests a parent project's summary screens, reached through the workbench's sub-project banner.
 * openSummary answers the workbench config and payload so that a pull-to-refresh draws that
 * banner, then taps its page. One test answers the wage summary and checks the total and both
 * sub-project names. The other answers the day-summary path three times with different rows while
 * switching between today and earlier pages. It checks that refreshing today leaves the earlier
 * day's fragment showing its own date and rows.
 */
package com.ellerel.usinglabor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.summary.activity.SummaryAttendActivity;
import com.ellerel.usinglabor.function.summary.activity.SummaryHomeActivity;
import com.ellerel.usinglabor.function.summary.activity.SummarySalaryActivity;
import com.ellerel.usinglabor.function.summary.fragment.SummaryAttendBeforeFragment;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A parent project's summary (the workbench's sub-project banner opens it for the current
 * project): wages paid and each day's attendance in each sub-project, as the server sums them.
 */
@Config(qualifiers = "w400dp-h1600dp") // a tall screen: the lists sit below a chart
public class ParentSummaryTest extends ProjectCase {

    /** A manager of the parent project 滨江新城 opens its summary from the workbench's sub-project banner. */
    private SummaryHomeActivity openSummary() {
        login("13800000027", "许总");
        Map<String, Object> project = new HashMap<>();
        project.put("name", "滨江新城");
        project.put("status", 1);
        enterProject(project, 4);
        // the workbench's sub-project banner opens the summary of the current project
        server.answer("/sys/menu/myWorkbenchConfigV2", List.of(Map.of("code", 2, "sort", 1)));
        server.answer("/home/all/myWorkbench", Map.of("projectModule", Map.of("id", projectId, "name", "滨江新城"), "roleType", 4,
                "childSummaryModule", Map.of("projectBannerList", List.of(Map.of("name", "子项目统计", "androidUrl", "app://inner_jump_summary")))));
        pullToRefresh(main.findViewById(R.id.easylayout));
        waitFor(() -> main.findViewById(R.id.banner_function) != null);
        View banner = main.findViewById(R.id.banner_function);
        // The banner view exists before its page image is drawn, so the test waits for both.
        waitFor(() -> banner.findViewById(R.id.img_iv) != null);   // its page, drawn
        // The tap goes to the image's parent, the banner page itself.
        tap((View) banner.findViewById(R.id.img_iv).getParent());   // the banner's page
        return openNext(SummaryHomeActivity.class);
    }

    @Test
    public void showsWagesOfSubProjects() {
        JsonObject summary = new JsonObject();
        summary.addProperty("startWorkAt", "2024-03-01");
        // totalAmount 52800 equals the two sub-projects' amounts, 31200 + 21600.
        summary.addProperty("totalAmount", 52800);
        JsonArray subs = new JsonArray();
        subs.add(sub("滨江新城一标段", 12, 31200));
        subs.add(sub("滨江新城二标段", 8, 21600));
        summary.add("payMonthUserWagesList", subs);
        server.answer("/pay/summary/parentProjectMoney", summary);
        SummaryHomeActivity home = openSummary();
        click(home, R.id.summary_salary_fl);
        SummarySalaryActivity salary = openNext(SummarySalaryActivity.class);
        // The wage summary must be asked for the current project's id.
        assertEquals(projectId, lastRequest("/pay/summary/parentProjectMoney").params.getAsJsonObject().get("projectId").getAsLong());
        List<String> shown = texts(salary.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("至今工资总发放"));
        // The total may be formatted with or without two decimals, so either text passes.
        assertTrue(shown.toString(), shown.contains("共计：52800.00元") || shown.contains("共计：52800元"));
        assertTrue(shown.toString(), shown.contains("滨江新城一标段") && shown.contains("滨江新城二标段"));
    }

    @Test
    public void anEarlierDayKeepsItsSubProjectsWhenTodayIsRefreshed() {
        String day = "/parent/prj/listDaySummaryWithUserList";
        // An empty chart answer leaves only the day list to check.
        server.answer("/parent/prj/listSignInRateChart", new JsonArray());
        server.answer(day, daySummary("今日一标段"));
        click(openSummary(), R.id.summary_attend_fl);
        SummaryAttendActivity attend = openNext(SummaryAttendActivity.class);
        click(attend, R.id.before_tv);
        // the day before, on the 往日 page
        server.answer(day, daySummary("昨日一标段"));
        click(attend, R.id.prev_iv);
        // The wait ends only when the latest day request asks for StringUtils.getBeforeDay(), one
        // day back.
        waitFor(() -> lastRequest(day).params.getAsJsonObject().get("workDay").getAsString().equals(StringUtils.getBeforeDay()));
        settle();
        // The earlier-day fragment's view is kept and read again after today's refresh.
        View before = attend.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SummaryAttendBeforeFragment).findFirst().get().getView();
        assertTrue(texts(before).toString(), texts(before).contains("昨日一标段"));

        // today's page pulled down to refresh, then back to the earlier day
        server.answer(day, daySummary("今日一标段"));
        click(attend, R.id.today_tv);
        // Requests to the day path are counted before the refresh, so the wait below ends only on
        // a new one.
        int asked = (int) server.requests().stream().filter(r -> r.path.equals(day)).count();
        pullToRefresh(attend.findViewById(R.id.easylayout));
        waitFor(() -> server.requests().stream().filter(r -> r.path.equals(day)).count() > asked);
        settle();
        click(attend, R.id.before_tv);
        List<String> shown = texts(before);
        // The same view must still show the earlier date and its row, proving that today's refresh
        // did not overwrite it.
        assertTrue(shown.toString(), shown.contains(StringUtils.getBeforeDay()) && shown.contains("昨日一标段"));
    }

    /**
     * Builds a day summary with a single sub-project row.
     */
    private static JsonObject daySummary(String subProject) {
        JsonObject summary = new JsonObject();
        summary.addProperty("startWorkAt", "2024-03-01");
        JsonArray subs = new JsonArray();
        JsonObject sub = new JsonObject();
        sub.addProperty("projectName", subProject);
        subs.add(sub);
        summary.add("projectSignInRecordDaySummaryList", subs);
        return summary;
    }

    /**
     * payUserCount fills both the pay count and the member count. The amount is a float, so Gson
     * writes 31200 as 31200.0.
     */
    private static JsonObject sub(String name, int payUserCount, float amount) {
        JsonObject sub = new JsonObject();
        sub.addProperty("projectName", name);
        sub.addProperty("payUserCount", payUserCount);
        sub.addProperty("memberCount", payUserCount);
        sub.addProperty("totalPayAmount", amount);
        return sub;
    }
}
