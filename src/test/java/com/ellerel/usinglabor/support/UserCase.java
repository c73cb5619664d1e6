package com.ellerel.usinglabor.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.login.activity.SplashActivity;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.main.mine.activity.PrivacyProtectionActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


/**
 * Base of the tests whose jobs need a signed-in user (real-name verified, a row the stand-in
 * holds): the app started from its launcher, signed in by its phone login with the SMS code read
 * from the stand-in; the main screen then does what it does after a login (IM login, push alias,
 * the user's projects).
 */
public abstract class UserCase extends AppTest {
    protected long userId;

    @Override
    protected MainActivity startApp() {
        return startApp(new Intent(app(), SplashActivity.class));
    }

    /** Launcher (started with this intent, e.g. by a tapped notification) → privacy consent → main screen → map privacy. */
    protected MainActivity startApp(Intent launch) {
        server.answer("/system/info", "{imOnlineCommunicationFlag:true}"); // the backend's settings: online chat on
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent privacy = nextStarted(PrivacyProtectionActivity.class);
        PrivacyProtectionActivity consent = open(PrivacyProtectionActivity.class, privacy);
        consent.findViewById(R.id.confirm_tv).performClick();
        // Hands the consent screen's result back to the launcher, as if that screen had returned;
        // without it the launcher does not go on to the main screen.
        shadowOf(splash).receiveResult(privacy, Activity.RESULT_OK, shadowOf(consent).getResultIntent());
        ApiUrl.BASE_ADDR = server.baseUrl(); // the app's setup after consent selects its default server
        main = open(MainActivity.class, waitStarted(MainActivity.class));
        // The map privacy dialog is not always shown, so it is tapped only when one is up.
        if (!ShadowDialog.getShownDialogs().isEmpty()) tapInDialog("同意"); // the map privacy question
        return main;
    }

    /** Signs in with phone and SMS code as LoginActivity's phone form does, from the main screen. */
    protected void signIn(String phone, String name) {
        // LoginHelper.login below runs on the main screen, so a test that signs in first gets the
        // app started here.
        if (main == null) startApp();
        JsonObject user = new JsonObject();
        user.addProperty("phoneNumber", phone);
        user.addProperty("realName", name);
        user.addProperty("name", name);
        user.addProperty("realNameAuthState", 2);
        // The user row must exist before the code is asked for, so the login resolves to this row;
        // seed answers with the stored row and its id.
        userId = server.seed("/user", user).get("id").getAsLong();
        // Asks for the code as the login form does, but without a wait dialog.
        MYHttp.sendVerifyCode(app(), phone, "LoginMobile", new CallBack<BaseBean2<Boolean>>().setShowWait(false));
        waitFor(() -> server.lastCode(phone) != null);
        String code = server.lastCode(phone);
        LoginHelper.login(main, LoginHelper.MODE_PHONE_LOGIN, HttpMap.getMap(map -> {
            map.put("phone", phone);
            map.put("code", code);
            map.put("ignoreCheckRelatedPhone", false);
        }), true, null);
        // Checking the id as well keeps an older stored login of another user from passing.
        waitFor(() -> LoginHelper.checkLogin(null) && LoginHelper.user.id == userId);
        // Lets the main screen's after-login work (IM login, push alias, projects) run before the
        // test goes on.
        settle();
    }

    /**
     * Makes the stand-in hold a project (as its creator made it) that the user is in with the given
     * role (4 = owner) and operation keys, then picks it as the app does (the org/project list,
     * then the user's operations in it).
     */
    protected long enterProject(String name, int roleType, String... operationKeys) {
        JsonObject project = new JsonObject();
        project.addProperty("name", name);
        JsonObject mine = server.seed("/prj", project);
        long projectId = mine.get("id").getAsLong();
        // Role and default flag are added after seeding, only for the project-list answer.
        mine.addProperty("roleType", roleType);
        mine.addProperty("defaultFlag", true);
        answerProjects(mine);
        answerOperations(operationKeys);
        // One-element array so the callback lambda can set it.
        boolean[] loaded = new boolean[1];
        ProjectHelper.getOrgPrjList(app(), true, false, (success, msg, data) -> loaded[0] = success);
        waitFor(() -> loaded[0]);
        PermitHelper.getMyPrjPermit(ProjectHelper.getCurProject());
        // With no operation keys there is nothing to wait for; otherwise the first key's module
        // showing up marks the permits as loaded.
        waitFor(() -> operationKeys.length == 0 || PermitHelper.getModule(operationKeys[0]) != null);
        return projectId;
    }

    /** The innermost list row (a child of a RecyclerView) that shows this text, or null. */
    protected static View row(View root, String text) {
        // Depth-first, children before the list itself, so a row of a nested list wins over a row
        // of the outer one; a plain view gives null.
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) root;
        for (int i = 0; i < g.getChildCount(); i++) {
            View found = row(g.getChildAt(i), text);
            if (found != null) return found;
        }
        if (root instanceof RecyclerView) {
            // Only direct children of a RecyclerView count as rows; the first whose texts hold the
            // text is returned.
            for (int i = 0; i < g.getChildCount(); i++) {
                if (texts(g.getChildAt(i)).contains(text)) return g.getChildAt(i);
            }
        }
        return null;
    }
}
