package com.ellerel.usinglabor.support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.MatteUtils;
import com.ellerel.usinglabor.common.utils.SPCacheUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.login.activity.LoginActivity;
import com.ellerel.usinglabor.login.activity.SplashActivity;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.main.job.activity.PickCityActivity;
import com.ellerel.usinglabor.main.mine.activity.PrivacyProtectionActivity;
import com.ellerel.usinglabor.standin.StandInServer;
import com.ellerel.usinglabor.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: starts the stand-in backend on a loopback port, points the app at it
 * (ApiUrl.BASE_ADDR is the app's run-time switch of environments) and offers the few steps every
 * job test takes: open a screen from an Intent the app started, let the network callbacks run,
 * read what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen rather than Robolectric's default 320x470dp
public abstract class AppTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        // start() gives the base address; the app reads BASE_ADDR on each call.
        ApiUrl.BASE_ADDR = server.start();
    }

    @After
    public void stopServer() {
        // The app keeps its session, project, permissions, caches, preference files and event bus
        // in statics, which outlive a test: log out, and let the next test's app open its own.
        LoginHelper.logout(false, false);
        ProjectHelper.cleanCurProject();
        PermitHelper.getMyPrjPermit(null);
        ToastUtil.isShow = true; // a dialog left open hides toasts until it closes
        for (Class<?> prefs : new Class<?>[]{SPUtils.class, SPCacheUtils.class}) {
            setStatic(prefs, "sp", null);
            setStatic(prefs, "editor", null);
        }
        setStatic(MatteUtils.class, "spMatte", null);
        setStatic(JobHelper.class, "tagsList", null); // work types and areas are cached as read
        PickCityActivity.cityList2Api.clear();
        setStatic(EventBus.class, "defaultInstance", null);
        // the next app's start sets Glide's view tag again, which Glide refuses once it has loaded an image
        Glide.tearDown();
        setStatic(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        server.stop();
    }

    /**
     * Only non-final fields can be set this way. A missing or renamed field fails the test instead
     * of letting state leak into the next one.
     */
    private static void setStatic(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen opened by {@link #startApp} or {@link #login}. */
    protected MainActivity main;

    /** Launcher → privacy consent (agreed) → main screen, as a first start goes. */
    protected MainActivity startApp() {
        return startApp(new Intent(app(), SplashActivity.class));
    }

    /** The same start from a launch Intent of the launcher (e.g. a tapped notification's). */
    protected MainActivity startApp(Intent launch) {
        // setup() runs the splash through create, start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent privacy = nextStarted(PrivacyProtectionActivity.class);
        PrivacyProtectionActivity consent = open(PrivacyProtectionActivity.class, privacy);
        consent.findViewById(R.id.confirm_tv).performClick();
        // Robolectric does not deliver activity results, so the consent's result is handed to the
        // splash.
        shadowOf(splash).receiveResult(privacy, Activity.RESULT_OK, shadowOf(consent).getResultIntent());
        ApiUrl.BASE_ADDR = server.baseUrl(); // the app's setup after consent selects its default server
        // The app starts the main screen only after its setup, so this waits for it rather than
        // taking the next Intent.
        main = open(MainActivity.class, waitStarted(MainActivity.class));
        // Throws if no open dialog shows this button, so the start fails when the question is not
        // asked.
        tapInDialog("同意"); // the map privacy question
        return main;
    }

    /**
     * Logs in with this phone by the app's own path: from the main screen a login-gated tab opens
     * LoginActivity, whose phone form asks the stand-in for an SMS code and signs in with it.
     */
    protected void login(String phone) {
        // Reuses the main screen when a start already opened it.
        if (main == null) startApp();
        tap(main.findViewById(R.id.mine_tiv));
        LoginActivity screen = open(LoginActivity.class, nextStarted(LoginActivity.class));
        tap(screen.findViewById(R.id.toggle_phone_ll));
        ((TextView) screen.findViewById(R.id.account_et)).setText(phone);
        tap(screen.findViewById(R.id.get_verify_tv));
        waitFor(() -> server.lastCode(phone) != null);
        ((TextView) screen.findViewById(R.id.verify_et)).setText(server.lastCode(phone));
        tap(screen.findViewById(R.id.selected_iv));
        tap(screen.findViewById(R.id.login_tv));
        waitFor(() -> LoginHelper.checkLogin(null));
        // Lets the calls that follow the login finish before the test goes on.
        settle();
    }

    /**
     * Taps a view a person could tap, then lets the main looper run as between a person's taps
     * (ButterKnife's click debouncing drops a second tap in the same frame).
     */
    protected static void tap(View view) {
        // performClick would fire even on a disabled or hidden view; refusing those keeps a test
        // from doing what a person could not.
        if (!view.isEnabled() || !view.isShown()) throw new AssertionError("a person can't tap " + view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a pull-to-refresh layout down from its top and lets go, as a person refreshes a list. */
    protected void pullToRefresh(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // A drag from y 10 to 1200 in 50 ms steps. The 1190 px pull is far past the point where a
        // release refreshes.
        float[] ys = {10, 60, 1200, 1200};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 50L * i, actions[i], x, ys[i], 0);
            layout.dispatchTouchEvent(e);
            // obtain() takes events from a pool, so each is given back once dispatched.
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps where {@code text} shows under {@code root}: as a touch does, the tap lands on the
     * nearest clickable view holding that text (a list row, a button).
     */
    protected void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(root));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** Taps the button showing {@code text} in the latest open dialog that has one. */
    protected void tapInDialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Newest first; dialogs that were shown and later dismissed stay in the list, so isShowing
        // is checked.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View root = dialogs.get(i).getWindow().getDecorView();
            if (dialogs.get(i).isShowing() && find(root, text) != null) {
                tap(find(root, text));
                return;
            }
        }
        throw new AssertionError("no open dialog shows \"" + text + "\"");
    }

    private static View find(View v, String text) {
        // Skips INVISIBLE and GONE subtrees, so only text a person can see matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        // An exact match of the whole text, not a substring.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the latest toast (the app's ToastUtil shows it in a TextView of its own), or null. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // ToastUtil's toasts carry their own TextView; plain toasts fall back to Robolectric's
        // text.
        if (toast != null && toast.getView() instanceof TextView) return ((TextView) toast.getView()).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The last request the app sent to this path, or null. */
    protected StandInServer.Req lastRequest(String path) {
        StandInServer.Req found = null;
        // Keeps the last match, so a repeated call gives its latest parameters.
        for (StandInServer.Req r : server.requests()) if (r.path.equals(path)) found = r;
        return found;
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, waiting for the stand-in's answers, until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            // The message carries the last toast and every request, to show how far the flow got.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time; toast " + lastToast() + "; requests " + server.requests());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending requests finish and their callbacks run. */
    protected void settle() {
        // also until the app's calls in flight are answered (a loaded machine answers late)
        long deadline = System.currentTimeMillis() + 5000;
        // At least 15 rounds, or 1.5 s of looper time. Rounds go on while OkHttp still has calls
        // running, up to 5 s of wall time.
        for (int i = 0; i < 15 || (busy() && System.currentTimeMillis() < deadline); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy() {
        // A null client means the app has sent no request yet.
        return YRequest.okHttpClient != null && YRequest.okHttpClient.dispatcher().runningCallsCount() > 0;
    }

    /** The next activity the app started whose class is {@code type}, skipping others; null if none. */
    protected Intent nextStarted(Class<? extends Activity> type) {
        Intent intent;
        // getNextStartedActivity consumes each Intent, so Intents of other types skipped here are
        // lost to later calls.
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()))
                return intent;
        }
        return null;
    }

    /** Waits (running the looper) until the app starts an activity of this class; its Intent. */
    protected Intent waitStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        // The array lets the lambda hand the found Intent out.
        waitFor(() -> (found[0] = nextStarted(type)) != null);
        return found[0];
    }

    /** Answers the user's org/project list as the backend does: these projects, the first the default. */
    protected void answerProjects(JsonObject... projects) {
        JsonArray all = new JsonArray();
        for (JsonObject project : projects) all.add(project);
        JsonObject list = new JsonObject();
        list.add("projectList", all);
        list.add("orgList", new JsonArray());
        list.addProperty("defaultRelatedType", 1);
        // projects must not be empty, and the first must have an id; with no projects this throws.
        list.addProperty("defaultRelatedId", projects[0].get("id").getAsLong());
        server.answer("/sys/org/prj/simpleProjectWithOrgList", list);
    }

    /** Answers the user's operations in the current project: one module holding these operation keys. */
    protected void answerOperations(String... keys) {
        // All keys go in one module, which enterProject relies on when it waits only for the first
        // key.
        JsonArray operations = new JsonArray();
        for (String key : keys) {
            JsonObject op = new JsonObject();
            op.addProperty("menuOperationKey", key);
            operations.add(op);
        }
        JsonObject module = new JsonObject();
        module.add("roleMenuOperationList", operations);
        JsonArray modules = new JsonArray();
        modules.add(module);
        server.answer("/role/getUserOperation", modules);
    }

    /** Opens the screen of this intent; without one, the next of that type the app starts (waits for it). */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null Intent means waiting up to 10 s for the app to start one of this type.
        return Robolectric.buildActivity(type, intent != null ? intent : waitStarted(type)).setup().get();
    }

    /** Every text the view tree shows, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty texts are left out, so the list shows only what is visible.
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** WeChat's answer to an auth request, sent as WeChat sends it (the SDK's own channel and checksum). */
    protected WXEntryActivity wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wx-state";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token marks the bundle as WeChat's message.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName(); // the class defaults to <package>.wxapi.WXEntryActivity
        args.bundle = bundle;
        // send() returns false when the Intent could not be sent.
        assertTrue(MMessageActV2.send(app(), args));
        Intent answer = nextStarted(WXEntryActivity.class);
        ResolveInfo entry = app().getPackageManager().resolveActivity(answer, 0);
        // An entry that is not exported could not be started by WeChat, so a manifest change fails
        // here.
        assertTrue("WeChat may start it", entry != null && entry.activityInfo.exported);
        return open(WXEntryActivity.class, answer);
    }
}
