package com.ellerel.usinglabor.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.main.workbench.adapter.MenuAdapter;
import com.ellerel.usinglabor.support.AppTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Steps the money tests share: a phone login of a registered person, a current project or company
 * picked the way the workbench picks it after login, a workbench menu cell opened through the
 * app's menu dispatch, and reading screens, lists and dialogs.
 */
public abstract class MoneySteps extends AppTest {

    /** PayActivity's unfinished payment is kept by SPCacheUtils, whose preferences outlive a test like SPUtils'. */
    @Before
    public void freshPayCache() throws Exception {
        // Clears SPCacheUtils' static preferences and editor, so the next use loads this test's
        // preferences and not an earlier test's payment.
        for (String name : new String[]{"sp", "editor"}) {
            java.lang.reflect.Field f = com.ellerel.usinglabor.common.utils.SPCacheUtils.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Logs in by the app's phone login ({@link #login(String)}). The "/user" row is the person's
     * earlier registration, real name verified; a test may have seeded it already.
     */
    protected void login(String phone, String name) {
        boolean known = false;
        // Matches on phone only; a row seeded earlier keeps its own name and fields.
        for (JsonObject u : server.rows("/user")) known |= phone.equals(u.get("phoneNumber").getAsString());
        if (!known) {
            Map<String, Object> row = new HashMap<>();
            row.put("phoneNumber", phone);
            row.put("name", name);
            // 2 is the verified real-name state the class comment refers to.
            row.put("realNameAuthState", 2);
            server.seed("/user", row);
        }
        login(phone);
    }

    /**
     * Seeds a free project (roleType 4: the owner) with the given permissions of the user's role,
     * then loads the project list and permissions as the workbench does after login.
     */
    protected JsonObject project(String name, int roleType, String... permits) {
        Map<String, Object> row = new HashMap<>();
        row.put("name", name);
        row.put("roleType", roleType);
        row.put("purchaseType", 0);
        row.put("maxMemberCount", 20);
        // defaultFlag true makes this the project the workbench picks as current.
        row.put("defaultFlag", true);
        row.put("createTime", "2024-01-08 09:00:00");
        JsonObject prj = server.seed("/prj", row);
        answerProjects(prj);
        answerOperations(permits);

        ProjectHelper.getOrgPrjList(app(), true, false, null);
        waitFor(() -> ProjectHelper.getCurPrjId() == prj.get("id").getAsLong());
        PermitHelper.getMyPrjPermit(ProjectHelper.getCurProject());
        // Waits only on the first permit; with none there is nothing to wait for.
        waitFor(() -> permits.length == 0 || PermitHelper.getModule(permits[0]) != null);
        return prj;
    }

    /** Seeds a company of the user's and picks it as the workbench does (a company instead of a project). */
    protected JsonObject company(String name) {
        JsonObject org = server.seed("/sys/org", "{orgName:'" + name + "', roleType:4, defaultFlag:true}");
        // The id is copied to orgId, so the company can be read under either key.
        org.addProperty("orgId", org.get("id").getAsLong());
        // defaultRelatedType 2 with defaultRelatedId makes the company, not a project, the current
        // pick.
        server.answer("/sys/org/prj/simpleProjectWithOrgList", "{defaultRelatedType:2, defaultRelatedId:" + org.get("id") + ","
                + " projectList:[], orgList:[" + org + "]}");
        ProjectHelper.getOrgPrjList(app(), true, false, null);
        waitFor(() -> ProjectHelper.getCurOrgId() == org.get("id").getAsLong());
        return org;
    }

    /** Taps the workbench menu cell of this key (server menu item, local class by MenuBean.filter). */
    protected void tapMenu(String key) {
        MenuBean item = new MenuBean();
        item.key = key;
        item.name = key;
        // Passed a mutable copy, since the list from singletonList cannot be changed.
        List<MenuBean> menus = MenuBean.filter(new ArrayList<>(Collections.singletonList(item)));
        // A fresh host activity for the grid; the cell's click starts the menu's screen from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new LinearLayoutManager(host));
        grid.setAdapter(new MenuAdapter(MenuAdapter.MODE_NORMAL, menus));
        host.setContentView(grid);
        // A RecyclerView binds no rows until measured and laid out, and a click needs row 0 to
        // exist.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
    }

    /** Opens the activity of this type the app starts next, waiting for the requests before it. */
    protected <T extends Activity> T openNext(Class<T> type) {
        return open(type, waitStarted(type));
    }

    /** The texts of the dialogs showing now, the latest first. */
    protected static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        for (Dialog d : showing()) out.addAll(texts(d.getWindow().getDecorView()));
        return out;
    }

    /** Clicks the view whose text is this in the latest showing dialog that has one. */
    protected static void clickDialog(String text) {
        for (Dialog d : showing()) {
            if (clickText(d.getWindow().getDecorView(), text)) return;
        }
        throw new AssertionError("no \"" + text + "\" in the showing dialogs: " + dialogTexts());
    }

    /** Clicks the view with this id in the latest showing dialog that has one. */
    protected static void clickDialogView(int id) {
        tap(showingView(id));
    }

    /** The view with this id in the latest showing dialog that has one. */
    protected static View showingView(int id) {
        for (Dialog d : showing()) {
            View v = d.getWindow().getDecorView().findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no such view in the showing dialogs: " + dialogTexts());
    }

    private static List<Dialog> showing() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Inserting at 0 puts the latest shown dialog first.
            if (d.isShowing() && d.getWindow() != null) out.add(0, d);
        }
        return out;
    }

    /** Taps the view showing this text, or the nearest parent that takes taps (a list row). */
    protected static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            // Walks up from the text to the first view with a click listener, such as a list row.
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (c.hasOnClickListeners()) {
                    tap(c);
                    return true;
                }
            }
            // A matching text with no clickable parent stops the search and returns false.
            return false;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A finger's tap (down and up in place), for views that act on touch rather than on click. */
    protected static void touch(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up at (1,1) inside the view, 80 ms apart; the looper is then run so posted work
        // completes.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError(a.getClass().getSimpleName() + " has no view " + a.getResources().getResourceEntryName(id));
        tap(v);
    }

    protected static com.google.gson.JsonElement json(String text) {
        return com.google.gson.JsonParser.parseString(text);
    }

    /** The requests sent to this path so far. */
    protected List<com.ellerel.usinglabor.standin.StandInServer.Req> sent(String path) {
        List<com.ellerel.usinglabor.standin.StandInServer.Req> out = new ArrayList<>();
        for (com.ellerel.usinglabor.standin.StandInServer.Req r : server.requests()) {
            if (r.path.equals(path)) out.add(r);
        }
        return out;
    }

    /** Waits until this toast shows; on a timeout says which toast and requests there were. */
    protected void waitToast(String text) {
        try {
            waitFor(() -> text.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; last toast \"" + lastToast() + "\"; requests " + server.requests());
        }
    }

    /**
     * The server's parameters for one face verification (/tencentCloud/getClientSdkParam), which
     * the app hands to the face SDK; the SDK's licence check then refuses.
     */
    protected void faceCheckParams() {
        server.answer("/tencentCloud/getClientSdkParam", "{faceId:'face-1', agreementNo:'order-1', openApiAppId:'app',"
                + " openApiAppVersion:'1.0.0', openApiUserId:'u1', openApiNonce:'n1', openApiSign:'s1', keyLicence:'k1'}");
    }

    /** The toast the face SDK's refused licence check leads to. */
    protected static final String FACE_REFUSED = "初始化失败，licence refused";

    /** Waits until the screen shows all these texts; on a timeout says what it shows. */
    protected void waitShows(Activity a, String... wanted) {
        try {
            waitFor(() -> texts(root(a)).containsAll(java.util.Arrays.asList(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows " + texts(root(a)) + ", not all of "
                    + java.util.Arrays.toString(wanted) + "; toast \"" + lastToast() + "\"; dialogs " + dialogTexts()
                    + "; requests " + server.requests());
        }
    }

    /** Scrolls through the list as a person would; every text its rows show, in order. */
    protected List<String> listTexts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Each position is scrolled to and laid out again at the list's size, so its row is bound
        // before it is read.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(i);
            // A row still not bound gives null and adds no texts.
            if (row != null) out.addAll(texts(row.itemView));
        }
        // Scrolls back to the top, so later taps by position find the first rows bound.
        rv.scrollToPosition(0);
        return out;
    }

    /** The list row that shows this text (scrolled to). */
    protected View rowShowing(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(i);
            // Returns the first row showing the text; later rows with the same text are never
            // reached.
            if (row != null && texts(row.itemView).contains(text)) return row.itemView;
        }
        throw new AssertionError("no row shows " + text + ": " + listTexts(rv));
    }

    /** Waits until the list's rows show all these texts; on a timeout says what they show. */
    protected void waitListShows(RecyclerView rv, String... wanted) {
        try {
            waitFor(() -> listTexts(rv).containsAll(java.util.Arrays.asList(wanted)));
        } catch (AssertionError e) {
            throw new AssertionError("the list shows " + listTexts(rv) + ", not all of " + java.util.Arrays.toString(wanted)
                    + "; toast \"" + lastToast() + "\"; dialogs " + dialogTexts() + "; requests " + server.requests());
        }
    }

    /** Taps an item of the main screen's Mine tab (the main screen the login started from). */
    protected void tapMine(int item) {
        tap(main.findViewById(com.ellerel.usinglabor.R.id.mine_tiv));
        // Lets the Mine page lay out before its item is looked up.
        settle();
        tap(main.findViewById(item));
    }

    /** A plain activity to start screens from, as the screen that opens them would. */
    protected Activity host() {
        // A new activity on every call, so screens started from it do not share a host.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
