package com.ellerel.usinglabor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.function.blacklist.activity.BlacklistActivity;
import com.ellerel.usinglabor.function.blacklist.activity.BlacklistHomeActivity;
import com.ellerel.usinglabor.function.calendar.activity.CalendarActivity;
import com.ellerel.usinglabor.function.cost.activity.CostReportActivity;
import com.ellerel.usinglabor.login.activity.SplashActivity;
import com.ellerel.usinglabor.main.mine.activity.PrivacyProtectionActivity;
import com.ellerel.usinglabor.support.AppTest;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/** Issue 5: the list, refresh layout, calendar and pie chart stand-ins render and react on app screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryViewsTest extends AppTest {

    /** A first start's privacy consent, after which the app sets itself up (colours, toasts, ...). */
    @Before
    public void agreeAtFirstStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent privacy = nextStarted(PrivacyProtectionActivity.class);
        if (privacy == null) return; // agreed already (the preferences outlive a test): the app set itself up at creation
        PrivacyProtectionActivity consent = open(PrivacyProtectionActivity.class, privacy);
        consent.findViewById(R.id.confirm_tv).performClick();
        shadowOf(splash).receiveResult(privacy, Activity.RESULT_OK, shadowOf(consent).getResultIntent());
        ApiUrl.BASE_ADDR = server.baseUrl(); // the app's setup after consent selects its default server
    }

    @Test
    public void blacklistRowsRenderTapAndPullToRefresh() {
        server.seed("/sys/user-blacklist", Map.of("blackId", 7, "realName", "张三"));
        server.seed("/sys/user-blacklist", Map.of("blackId", 8, "realName", "李四"));
        BlacklistHomeActivity.start(host());
        BlacklistHomeActivity screen = open(BlacklistHomeActivity.class, nextStarted(BlacklistHomeActivity.class));
        RecyclerView list = screen.findViewById(R.id.content_rv);
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).containsAll(List.of("张三", "李四")));

        list.getChildAt(1).performClick();
        Intent details = nextStarted(BlacklistActivity.class);
        assertEquals(BlacklistActivity.MODE_DETAILS, details.getIntExtra("mode", -1));
        assertEquals(8, details.getLongExtra("blackId", 0));

        server.seed("/sys/user-blacklist", Map.of("blackId", 9, "realName", "王五"));
        EasyRefreshLayout refresh = screen.findViewById(R.id.easylayout);
        drag(refresh, 20, 420);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("/sys/user-blacklist/list")).count());
        assertTrue(texts(list).contains("王五"));
    }

    @Test
    public void calendarLaysOutTheMonthAndATapPicksTheDay() {
        Activity host = host();
        CalendarActivity.startPick(host);
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        CalendarActivity screen = open(CalendarActivity.class, pick.intent);
        settle();
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        MonthView month = find(calendar, MonthView.class);
        LocalDate today = LocalDate.now();
        int first = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7; // weeks start on Sunday
        int rows = (first + today.lengthOfMonth() + 6) / 7;
        assertTrue("month laid out", month.getWidth() > 0 && month.getHeight() > 0 && month.getHeight() % rows == 0);

        int cell = first + 14; // the 15th
        float w = month.getWidth() / 7f, h = month.getHeight() / (float) rows;
        tap(month, (cell % 7 + 0.5f) * w, (cell / 7 + 0.5f) * h);
        assertEquals(today.getMonthValue() + "月15日", ((TextView) screen.findViewById(R.id.tv_month_day)).getText().toString());

        screen.findViewById(R.id.confirm_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(today.withDayOfMonth(15).toString(),
                CalendarActivity.parseDate(pick.requestCode, Activity.RESULT_OK, shadowOf(screen).getResultIntent()));
    }

    @Test
    public void costReportPieChartGetsTheSlicesAndDraws() {
        server.answer("/pay/bookkeeping-type/listV2", "{bookkeepingTypeOutList:[{bookkeepingTypeId:3,name:'材料'},"
                + "{bookkeepingTypeId:4,name:'人工'}], userList:[{id:1,realName:'记账人'}]}");
        server.answer("/pay/bookkeeping/summaryV2", "{totalOutAmount:400, totalInAmount:0, totalPayAmount:-400,"
                + "startDate:'2024-01-01', endDate:'2024-03-31', bookkeepingSummaryList:["
                + "{bookkeepingTypeName:'材料', amount:300, amountRate:75, count:2, inOutType:2, type:3},"
                + "{bookkeepingTypeName:'人工', amount:100, amountRate:25, count:1, inOutType:2, type:4}]}");
        CostReportActivity.start(host(), 5);
        CostReportActivity screen = open(CostReportActivity.class, nextStarted(CostReportActivity.class));
        waitFor(() -> screen.findViewById(R.id.pie_chart) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the chart's grow animation

        PieChart pie = screen.findViewById(R.id.pie_chart);
        List<PieEntry> slices = pie.getData().getDataSet().getEntries();
        assertEquals(2, slices.size());
        assertEquals("材料", slices.get(0).getLabel());
        assertEquals(75f, slices.get(0).getValue(), 0.01);
        assertEquals(25f, slices.get(1).getValue(), 0.01);

        assertTrue("pie laid out", pie.getWidth() > 0 && pie.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(pie.getWidth(), pie.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        pie.draw(new Canvas(bitmap));
        int first = pie.getData().getDataSet().getColor(0), second = pie.getData().getDataSet().getColor(1);
        boolean firstSeen = false, secondSeen = false;
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                int p = bitmap.getPixel(x, y);
                firstSeen |= p == first;
                secondSeen |= p == second;
            }
        }
        assertTrue("both slices drawn in their colours", firstSeen && secondSeen);
    }

    /** The screen the app starts these from (an activity context, as in the app). */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger drag straight down on the view from y0 to y1, in steps. */
    private void drag(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 10; i++) {
            float y = y0 + (y1 - y0) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, y1, 0));
    }
}
