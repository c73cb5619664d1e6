package com.ellerel.usinglabor.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.constants.ConstantsSPKey;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.login.activity.LoginActivity;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.main.workbench.adapter.MenuAdapter;
import com.ellerel.usinglabor.standin.StandInServer;
import com.google.gson.JsonArray;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the tests whose jobs need a manager signed in with a current project: signs in by the
 * app's phone login (the SMS code read from the stand-in) and picks the project the way the app
 * does after a login (the org/project list, then the user's permissions in it).
 */
public abstract class ProjectCase extends AppTest {
    /**
     * Set by login and enterProject; 0 before they run.
     */
    protected long userId;
    protected long projectId;
    /** The texts of every toast the app showed in this test, in order. */
    protected List<String> toasts() {
        // Runs queued work first, so toasts posted but not yet shown are counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        // Every toast must carry a TextView, as ToastUtil's do; any other toast throws here.
        for (Toast toast : shadowOf(app()).getShownToasts()) out.add(String.valueOf(((TextView) toast.getView()).getText()));
        return out;
    }

    /** The main screen, where the user signs in (as from its login-gated tabs) and picks a project. */
    protected MainActivity main;

    /**
     * SDKs that reach their own servers over HttpURLConnection (X5's config, AMap's geocoder) go
     * to a closed loopback port instead: tests use no network but the stand-in.
     */
    private static final ProxySelector LOOPBACK_ONLY = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            String host = uri.getHost();
            if (host != null && (host.equals("127.0.0.1") || host.equals("localhost"))) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }
            // The proxy is a loopback port nothing listens on, so outside connections fail fast
            // instead of reaching the network.
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), 9)));
        }

        // Nothing is retried, so a failure needs no handling.
        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };

    /**
     * The user agreed to the privacy terms and the map's privacy note at an earlier start: the app
     * sets itself up as the splash screen does on consent (toasts, dirs, SDKs), then talks to the
     * stand-in. The device has its shared storage, as a phone does.
     */
    @Before
    public void consented() throws Exception {
        // Set before init(), so SDKs set up there already go through it.
        ProxySelector.setDefault(LOOPBACK_ONLY);
        // The shared storage exists before init() creates its dirs.
        ShadowEnvironment.addExternalDir("sdcard");
        BaseApp.getContext().init();
        SPUtils.setInt("PROTOCOL_VERSION_KEY", 1);
        SPUtils.setBoolean(ConstantsSPKey.MAP_PRIVACY_KEY, true);
        // After init(), because the app's setup selects its default server.
        ApiUrl.BASE_ADDR = server.baseUrl();
    }

    /**
     * Opens the main screen and signs in there with phone and SMS code as LoginActivity does (its
     * answers arrive on the UI thread); the user did real-name auth earlier.
     */
    protected void login(String phone, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("phoneNumber", phone);
        user.addProperty("realName", name);
        user.addProperty("name", name);
        user.addProperty("realNameAuthState", 2);
        // userId is the seeded row's id; the login's wait below checks the session against it.
        userId = server.seed("/user", user).get("id").getAsLong();
        // Reuses the main screen, so a second login in one test does not open another.
        if (main == null) main = main();
        // Without a session the main screen's auto-login is refused and the app asks to log in.
        waitFor(() -> nextStarted(LoginActivity.class) != null);
        // Asks for the code directly rather than through the login form.
        MYHttp.sendVerifyCode(main, phone, "LoginMobile", new CallBack<BaseBean2<Boolean>>().setShowWait(false));
        waitFor(() -> server.lastCode(phone) != null);
        String code = server.lastCode(phone);
        LoginHelper.login(main, LoginHelper.MODE_PHONE_LOGIN, HttpMap.getMap(map -> {
            map.put("phone", phone);
            map.put("code", code);
            map.put("ignoreCheckRelatedPhone", false);
        }), false, null);
        // Also checks the id, so only a session for this seeded user counts.
        waitFor(() -> LoginHelper.checkLogin(null) && LoginHelper.user.id == userId);
    }

    /** The text of the app's latest toast (ToastUtil shows its text in a view of its own). */
    protected String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // null when no toast was shown; a toast without a TextView throws.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** Picks an item of the workbench title's "+" menu (扫工地码, 邀请工友, 创建项目, 创建公司, 水印相机). */
    protected void plusMenu(String item) {
        click(main, R.id.menu_iv);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        // The latest popup must be showing; a stale one from an earlier open does not count.
        if (popup == null || !popup.isShowing()) throw new AssertionError("the + menu did not open");
        tap(popup.getContentView(), item);
    }

    /** Opens a workbench menu as its grid cell does: the key's screen from the app's table, by its start(Context). */
    protected void openMenu(Activity from, String key) {
        MenuBean menu = new MenuBean();
        menu.key = key;
        // filter runs on a one-item list, so the class name is looked up as for the grid's own
        // list.
        MenuBean.filter(Collections.singletonList(menu));
        MenuAdapter.startActivity(from, menu.className);
    }

    /** The next started activity of that type, opened (waits for the app to start it). */
    protected <T extends Activity> T openNext(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(type)) != null);
        T screen = open(type, started[0]);
        // Lets the screen's first loads finish before the test reads it.
        settle();
        return screen;
    }

    /** The view tree of the latest dialog, which must be showing. */
    protected View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog is showing");
        return dialog.getWindow().getDecorView();
    }

    /** Clicks the shown view whose text is {@code text} in the latest dialog that is showing. */
    protected void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog is showing");
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(dialog.getWindow().getDecorView()));
        view.performClick();
    }

    /** Taps the shown text {@code text}: the view itself or the nearest container that takes the tap. */
    protected void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is {@code text}, or null. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the screen's view as a person does: the looper runs after each tap, as the next tap
     * comes later (ButterKnife's click listeners drop a tap that comes before the looper ran).
     */
    protected void click(Activity screen, int id) {
        // Unlike tap(View), this clicks disabled or hidden views too; a missing id throws.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The person picks this picture in the gallery the app opened (the gallery library's result listener). */
    protected void pickPicture(File picture) {
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        media.setMimeType("image/png");
        // The listener is set only when the app opened the gallery for a result.
        if (PictureSelectionConfig.listener == null) throw new AssertionError("the gallery was not opened for a result");
        // One picture per call; a second picture needs the gallery opened again.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture file on the device, e.g. a photo in the gallery. */
    protected File picture(String name, Bitmap content) throws IOException {
        // A file of the same name is overwritten.
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            content.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The last request the stand-in got for that path, or null. */
    protected StandInServer.Req lastRequest(String path) {
        StandInServer.Req last = null;
        for (StandInServer.Req req : server.requests()) {
            if (req.path.equals(path)) last = req;
        }
        return last;
    }

    /** The main screen, whose tabs and workbench menus start the jobs' screens. */
    protected MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /**
     * Stores the company (as its creator made it) and makes it the user's current one, as the
     * workbench's company/project picker does; the company workbench then opens its menus.
     */
    protected JsonObject enterCompany(Map<String, Object> org) {
        JsonObject row = server.seed("/sys/org", org);
        // orgId needs the id the first seed gives, so the row is stored again with it.
        row.addProperty("orgId", row.get("id").getAsLong());
        row = server.seed("/sys/org", row);
        // A copy, so defaultFlag goes only into the list answer, not the stored row.
        JsonObject mine = row.deepCopy();
        mine.addProperty("defaultFlag", true);
        JsonArray orgs = new JsonArray();
        orgs.add(mine);
        JsonObject list = new JsonObject();
        list.add("projectList", new JsonArray());
        list.add("orgList", orgs);
        list.addProperty("defaultRelatedType", 2);
        list.addProperty("defaultRelatedId", row.get("id").getAsLong());
        server.answer("/sys/org/prj/simpleProjectWithOrgList", list);
        AtomicBoolean loaded = new AtomicBoolean();
        // If the load fails, loaded stays false and the wait fails after 10 s.
        ProjectHelper.getOrgPrjList(main, true, false, (success, msg, data) -> loaded.set(success));
        waitFor(loaded::get);
        return row;
    }

    /**
     * Stores the project (as its creator made it) and makes it the user's
     * current one in the given role (4 = owner) with the given operation keys, as the workbench
     * loads them.
     */
    protected JsonObject enterProject(Map<String, Object> project, int roleType, String... operationKeys) {
        JsonObject row = server.seed("/prj", project);
        projectId = row.get("id").getAsLong();
        // A copy, so roleType and defaultFlag go only into the list answer, not the stored
        // project.
        JsonObject mine = row.deepCopy();
        mine.addProperty("roleType", roleType);
        mine.addProperty("defaultFlag", true);
        answerProjects(mine);
        AtomicBoolean loaded = new AtomicBoolean();
        ProjectHelper.getOrgPrjList(main, true, false, (success, msg, data) -> loaded.set(success));
        waitFor(loaded::get);

        // Answered after the project is current, because the permissions are loaded for the
        // current project.
        answerOperations(operationKeys);
        PermitHelper.getMyPrjPermit(ProjectHelper.getCurProject());
        // With no keys there is nothing to wait for; otherwise the first key's module shows the
        // permissions have loaded.
        waitFor(() -> operationKeys.length == 0 || PermitHelper.getModule(operationKeys[0]) != null);
        return row;
    }
}
