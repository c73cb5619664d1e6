package com.ellerel.usinglabor.function;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.constants.ConstantsSPKey;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.login.activity.LoginActivity;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.main.workbench.adapter.MenuAdapter;
import com.ellerel.usinglabor.main.workbench.fragment.NewWorkbenchFragment;
import com.ellerel.usinglabor.main.workbench.vm.WorkbenchViewModel;
import com.ellerel.usinglabor.standin.StandInServer;
import com.ellerel.usinglabor.support.AppTest;
import com.google.gson.JsonObject;
import com.haibin.calendarview.MonthView;


import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A person who agreed to the privacy terms earlier, logs in by phone and SMS code, and works in a
 * project they manage: the state the workbench's functions are used in.
 */
public abstract class ProjectAppTest extends AppTest {
    /**
     * The phone every inProject user is seeded with and logs in by.
     */
    protected static final String PHONE = "13800138000";
    protected JsonObject user;
    protected JsonObject project;

    /**
     * Consent to the privacy terms and the map's privacy note was given on an earlier start, so
     * the app set itself up (BaseApp.init), then reads the stand-in.
     */
    @Before
    public void consented() {
        // With consent stored before init(), the app sets itself up as on a start after agreement.
        SPUtils.setInt("PROTOCOL_VERSION_KEY", 1);
        SPUtils.setBoolean(ConstantsSPKey.MAP_PRIVACY_KEY, true);
        ((BaseApp) app()).init();
        // Assigned after init(), so the server's address is what later requests are built from.
        ApiUrl.BASE_ADDR = server.baseUrl();
    }

    /** Closes the dialogs and screens a test opened, so they hear no later test's events. */
    @After
    public void closeScreens() {
        // Dialogs are dismissed before screens are destroyed, so none outlives its window.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) d.dismiss();
        }
        // Newest first, so a screen is torn down before the one it was started from.
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen that finished itself
            }
        }
        // Runs what destroying the screens posted, so it cannot run during the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Override
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent waits for the app to start one of this type; setup() creates, starts and
        // resumes the screen.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent != null ? intent : waitStarted(type)).setup();
        // Kept so closeScreens tears it down after the test.
        screens.add(screen);
        return screen.get();
    }

    /** Logs in through the app's phone path over the main screen; the code is the one the stand-in "sent by SMS". */
    protected void login(String phone) {
        // No wait dialog, since no screen here is waiting on it.
        MYHttp.sendVerifyCode(main(), phone, "LoginMobile", new CallBack<BaseBean2<Boolean>>().setShowWait(false));
        // The code is sent asynchronously; reading it earlier could give null.
        waitFor(() -> server.lastCode(phone) != null);
        String code = server.lastCode(phone);
        LoginHelper.login(main(), LoginHelper.MODE_PHONE_LOGIN, HttpMap.getMap(m -> {
            m.put("phone", phone);
            m.put("code", code);
        }), false, null);
        // Returns only once the app regards itself as logged in.
        waitFor(() -> LoginHelper.checkLogin(null));
    }

    /** The person who created the project and manages it, with these operation keys granted. */
    protected void managerInProject(String... operations) {
        inProject(4, "项目负责人", operations);
    }

    /** A worker of the project. */
    protected void workerInProject(String... operations) {
        inProject(1, "工人", operations);
    }

    /**
     * A real-name verified person logged in, with {@code project} current in this role and the
     * given operation keys granted, loaded as the main screen loads them after a login (project
     * list, then, as the workbench does, the person's operations).
     */
    private void inProject(int roleType, String roleName, String... operations) {
        // Seeded before login so the project list and operations answered at login already include
        // them.
        user = server.seed("/user", map("phoneNumber", PHONE, "name", "张工", "realNameAuthState", 2));
        project = server.seed("/sys/org/prj", map("name", "滨江花园二期", "roleType", roleType, "roleName", roleName,
                "status", 1, "purchaseType", 0, "maxMemberCount", 20, "defaultFlag", true));
        server.seed("/prj/signIn/rule", map("projectId", project.get("id"), "ruleList", java.util.Arrays.asList(
                map("ruleMode", 1, "startTime", "08:00:00", "endTime", "12:00:00"),
                map("ruleMode", 1, "startTime", "13:00:00", "endTime", "17:30:00"))));
        answerProjects(project);
        answerOperations(operations);
        login(PHONE);
        long id = project.get("id").getAsLong();
        // Login loads the projects asynchronously; the default-flagged project becomes current
        // once they arrive.
        waitFor(() -> ProjectHelper.getCurPrjId() == id);
        ProjectHelper.setCurPrj(ProjectHelper.getCurProject());
        PermitHelper.getMyPrjPermit(ProjectHelper.getCurProject());
        // Only the first key is waited for; with no keys there is nothing to wait on.
        if (operations.length > 0) waitFor(() -> PermitHelper.getModule(operations[0]) != null);
    }

    /** The workbench tab's model, whose card clicks open the functions. */
    protected WorkbenchViewModel workbench() {
        for (Fragment f : main().getSupportFragmentManager().getFragments()) {
            if (f instanceof NewWorkbenchFragment) return VMHelper.getVM(f, WorkbenchViewModel.class);
        }
        // Fails when the main screen has not attached its workbench tab yet.
        throw new AssertionError("no workbench tab");
    }

    protected long projectId() {
        return project.get("id").getAsLong();
    }

    /** Lets the app's pending requests finish and their callbacks run, however long the stand-in takes. */
    @Override
    protected void settle() {
        // 30 s at most, so a request that never completes cannot hang the test.
        long end = System.currentTimeMillis() + 30_000;
        do {
            super.settle();
        } while (requestsInFlight() && System.currentTimeMillis() < end);
        // One more pass runs callbacks posted by the last call to finish.
        super.settle();
    }

    /**
     * No client yet means no request has been made, so nothing is in flight.
     */
    private static boolean requestsInFlight() {
        OkHttpClient client = YRequest.okHttpClient;
        return client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0;
    }

    /** The main screen, whose workbench menu cells start the functions. */
    protected MainActivity main() {
        // Opened once per test, on first use.
        if (main == null) {
            main = open(MainActivity.class, new Intent(app(), MainActivity.class));
            // a logged-out start ends on the login screen, once the auto-login is refused
            waitFor(() -> nextStarted(LoginActivity.class) != null);
        }
        return main;
    }

    private MainActivity main;

    /** Opens what a workbench menu cell with this server key opens (MenuBean.filter, then start(Context)). */
    protected void openMenu(String key) {
        MenuBean item = new MenuBean();
        item.key = key;
        // Given a one-item list, so only this key's entry is resolved.
        MenuBean.filter(Collections.singletonList(item));
        MenuAdapter.startActivity(main(), item.className);
    }

    /** Waits for the app to start a screen of this type, then opens it. */
    protected <T extends Activity> T openStarted(Class<T> type) {
        // An array, because the lambda can only capture an effectively final variable; it keeps
        // the intent found.
        Intent[] seen = new Intent[1];
        waitFor(() -> (seen[0] = nextStarted(type)) != null);
        return open(type, seen[0]);
    }

    /** The window of the dialog shown last that is still showing. */
    protected static View dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i).getWindow().getDecorView();
        }
        // Null when no dialog is showing.
        return null;
    }

    /** The view of a list row, laid out. */
    protected View row(RecyclerView list, int position) {
        // Settled first so rows loaded by pending requests are bound and laid out.
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** The screen {@code from} started for a result, of this type, opened; its intent is kept for {@link #returnResult}. */
    protected <T extends Activity> T openForResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult started;
        // Earlier started-for-result intents of other types are consumed while searching.
        while ((started = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (type.getName().equals(started.intent.getComponent().getClassName())) {
                // Only the last one is kept, so returnResult answers the screen opened most
                // recently this way.
                forResult = started.intent;
                return open(type, started.intent);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started for a result");
    }

    private Intent forResult;

    /** Hands what {@code screen} (opened by openForResult) set as its result back to {@code to}. */
    protected void returnResult(Activity screen, Activity to) {
        // Needs openForResult to have run first, or the intent handed back is null.
        shadowOf(to).receiveResult(forResult, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** Taps today in the calendar shown under root (a month grid of the calendar library). */
    protected void tapToday(View root) {
        MonthView month = find(root, MonthView.class);
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar first = (java.util.Calendar) today.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // The grid is taken to start weekdays on Sunday. E.g. a month whose 1st is a Wednesday
        // (DAY_OF_WEEK 4) gives offset 3.
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = today.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int index = offset + today.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        float cellWidth = month.getWidth() / 7f;
        // As many rows as weeks the month spans: offset 3 and 31 days give (3 + 31 + 6) / 7 = 5
        // rows.
        float cellHeight = month.getHeight() / (float) ((offset + days + 6) / 7);
        // The centre of the cell: the 15th in that month gives index 17, column 3, row 2, so x =
        // 3.5 cell widths.
        float x = (index % 7 + 0.5f) * cellWidth, y = (index / 7 + 0.5f) * cellHeight;
        // A down and an up at the same point, 10 ms apart, make a tap rather than a drag.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The first shown view of this type under root. */
    protected static <V extends View> V find(View root, Class<V> type) {
        // Depth-first in child order; a hidden match is skipped, but its children are still
        // searched.
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The button a screen appended to its header (appendRightButton). */
    protected static View headerButton(Activity screen) {
        // The first view appended on the right of the header; null if the screen appended none.
        return ((ViewGroup) screen.findViewById(R.id.header_right_fl)).getChildAt(0);
    }

    /** Clicks the view with this id inside root. */
    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        // Fails naming the missing id instead of with a NullPointerException.
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        v.performClick();
    }

    /** The parameters of the last request to this path, or null if none was sent. */
    protected JsonObject lastParams(String path) {
        JsonObject found = null;
        for (StandInServer.Req r : server.requests()) {
            // A later request to the same path overrides an earlier one; non-object parameters are
            // skipped.
            if (r.path.equals(path) && r.params.isJsonObject()) found = r.params.getAsJsonObject();
        }
        return found;
    }

    /** The text of the toast shown last (the app's toasts carry their text in their own view). */
    protected static String lastToast() {
        // Toasts are posted to the main looper, so it is run before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new HashMap<>();
        // Arguments alternate key and value; keys must be Strings, and a repeated key keeps its
        // last value.
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }
}
