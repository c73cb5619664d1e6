/*
 * Drives the company's project management against the test server. openProjects logs in a company
 * manager, enters a company, seeds one company project and one unlinked project of the manager's,
 * then opens ManageProjectActivity by the menu's class name. search goes on from that screen
 * through the add dialog to CompanyAddProjectActivity and submits a keyword with the keyboard's
 * Done action. The tests check the list request's orgId, the keyword search, linking through
 * settingOrgId, the empty-keyword guard, and paging when a pull-up comes while the first page is
 * still held back.
 */
package com.ellerel.usinglabor.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.OrgMenuBean;
import com.ellerel.usinglabor.function.companymenu.project.activity.CompanyAddProjectActivity;
import com.ellerel.usinglabor.function.companymenu.project.activity.CompanyProjectDetailsActivity;
import com.ellerel.usinglabor.function.companymenu.project.activity.ManageProjectActivity;
import com.ellerel.usinglabor.main.workbench.adapter.MenuAdapter;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The company's projects (company workbench → 项目管理, opened by its class name as the H5
 * page's openNativePage does) and linking an existing project to the company.
 */
public class CompanyProjectsTest extends ProjectCase {

    /**
     * Set by openProjects and read by the assertions, so they are only valid once openProjects has
     * run.
     */
    private long orgId, ownProjectId;

    private ManageProjectActivity openProjects() {
        login("13800000026", "尤总");
        Map<String, Object> org = new HashMap<>();
        org.put("orgName", "杭州尤氏建设有限公司");
        org.put("orgType", 3);
        org.put("addProjectFlag", true);
        // enterCompany hands back the company's JSON; its id is what the list and link requests
        // must later carry as orgId.
        orgId = enterCompany(org).get("id").getAsLong();
        JsonObject companyProject = new JsonObject();
        companyProject.addProperty("orgId", orgId);
        companyProject.addProperty("name", "城东工地");
        companyProject.addProperty("closeFlag", false);
        companyProject.addProperty("status", 2);
        server.seed("/sys/org/prj", companyProject);
        // The manager's own project, not yet in any company.
        JsonObject own = new JsonObject();
        own.addProperty("name", "滨江花园");
        own.addProperty("address", "江南大道100号");
        ownProjectId = server.seed("/prj", own).get("id").getAsLong();
        JsonObject manager = new JsonObject();
        manager.addProperty("id", userId);
        manager.addProperty("realName", "尤总");
        JsonObject view = new JsonObject();
        view.addProperty("projectId", ownProjectId);
        view.addProperty("name", "滨江花园");
        view.addProperty("address", "江南大道100号");
        // orgId 0 keeps this project view outside the company entered above, so it can be offered
        // for linking.
        view.addProperty("orgId", 0);
        view.add("managerUser", manager);
        server.seed("/sys/org/prj", view);

        // Starts the screen the way the workbench menu does; openNext then opens it from the
        // intent that was started.
        MenuAdapter.startActivity(main, OrgMenuBean.getManagePrj().className);
        return openNext(ManageProjectActivity.class);
    }

    /**
     * Needs the projects screen open; it taps 添加项目, then 关联已有项目 in the dialog that follows.
     */
    private CompanyAddProjectActivity search(ManageProjectActivity projects, String keyword) {
        tap(projects.getWindow().getDecorView(), "添加项目");
        tap(dialogRoot(), "关联已有项目");
        CompanyAddProjectActivity add = openNext(CompanyAddProjectActivity.class);
        EditText query = add.findViewById(R.id.query_et);
        query.setText(keyword);
        // The Done action is what starts the search, and settle lets its request and callback
        // finish before the screen is returned.
        query.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        return add;
    }

    @Test
    public void linksOwnProjectToCompany() {
        ManageProjectActivity projects = openProjects();
        // The ongoing page's list holds the company's project (its rows get no height in this
        // screen's stand-in layout, so the list's data is read).
        RecyclerView list = (RecyclerView) projects.findViewById(R.id.content_vp).findViewById(R.id.content_rv);
        ProjectBean first = (ProjectBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("城东工地", first.name);
        // The list request must be scoped to the company entered in openProjects.
        assertEquals(orgId, lastRequest("/sys/org/prj/list").params.getAsJsonObject().get("orgId").getAsLong());

        JsonObject found = new JsonObject();
        JsonArray rows = new JsonArray();
        // Row 1 of the seeded project views is the manager's own project, so the search answers
        // one page with only that row and total 1.
        rows.add(server.rows("/sys/org/prj").get(1));
        found.add("rows", rows);
        found.addProperty("total", 1);
        server.answer("/sys/org/prj/beChooseProjectList", found);
        CompanyAddProjectActivity add = search(projects, "滨江");
        assertEquals("滨江", lastRequest("/sys/org/prj/beChooseProjectList").params.getAsJsonObject().get("keyword").getAsString());
        tap(add.getWindow().getDecorView(), "滨江花园");
        CompanyProjectDetailsActivity details = openNext(CompanyProjectDetailsActivity.class);
        assertTrue(texts(details.getWindow().getDecorView()).contains("滨江花园"));

        // The link request is answered with that same row so the app treats it as a success.
        server.answer("/sys/org/prj/settingOrgId", server.rows("/sys/org/prj").get(1));
        click(details, R.id.bt_tv);
        // The click sends the request asynchronously, so its parameters can only be read once it
        // has arrived.
        waitFor(() -> lastRequest("/sys/org/prj/settingOrgId") != null);
        JsonObject sent = lastRequest("/sys/org/prj/settingOrgId").params.getAsJsonObject();
        assertEquals(orgId, sent.get("orgId").getAsLong());
        assertEquals(ownProjectId, sent.get("projectId").getAsLong());
        settle();
        assertTrue("the manager's own project is added at once", toasts().contains("添加成功"));
    }

    @Test
    public void searchNeedsAKeyword() {
        ManageProjectActivity projects = openProjects();
        search(projects, "");
        // An empty keyword is stopped in the app with a toast.
        assertTrue(toasts().contains("请输入要搜索关键字"));
        assertNull("nothing is searched", lastRequest("/sys/org/prj/beChooseProjectList"));
    }

    /**
     * A pull-up for more while the list still loads is turned away with a wait notice, and a later
     * pull-up still brings the next page of projects.
     */
    @Test
    public void pullUpWhileLoadingStillPagesLater() {
        // holdUntil keeps the list answer back while the flag is false, so the first pull-up
        // arrives while the list is still loading.
        AtomicBoolean answer = new AtomicBoolean();
        server.holdUntil("/sys/org/prj/list", answer::get);
        ManageProjectActivity projects = openProjects();
        // 20 more company projects, 工地2 to 工地21; with 城东工地 that is 21 rows, so a 20-row first page
        // leaves 工地21 for page two.
        for (int i = 2; i <= 21; i++) {
            JsonObject more = new JsonObject();
            more.addProperty("orgId", orgId);
            more.addProperty("name", "工地" + i);
            more.addProperty("status", 2);
            server.seed("/sys/org/prj", more);
        }
        RecyclerView list = (RecyclerView) projects.findViewById(R.id.content_vp).findViewById(R.id.content_rv);
        // The touches go to the list's parent layout, which handles the pull-up gesture.
        View layout = (View) list.getParent();
        Runnable pullUp = () -> {
            long t = SystemClock.uptimeMillis();
            float[] ys = {500, 400, -5000, -5000}; // a long swipe: the list scrolls to its end, then asks for more
            int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
            for (int i = 0; i < actions.length; i++) {
                // All four events share down time t and are 50 ms apart, at the horizontal middle
                // of the layout.
                MotionEvent e = MotionEvent.obtain(t, t + 50L * i, actions[i], layout.getWidth() / 2f, ys[i], 0);
                layout.dispatchTouchEvent(e);
                e.recycle();
            }
        };
        pullUp.run();
        // The first pull-up is turned away because the first page has not arrived yet.
        assertTrue(toasts().contains("请求数据中，请稍等..."));
        // Releasing the held request lets the first page arrive; the wait checks it holds exactly
        // 20 rows.
        answer.set(true);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> rows.getData().size() == 20);

        pullUp.run();
        settle();
        // After the refused pull-up, the next one must still ask for page 2 rather than repeat
        // page 1.
        assertEquals("the second page is asked for", 2, lastRequest("/sys/org/prj/list").params.getAsJsonObject().get("pageNum").getAsInt());
        // 工地21 can only have come from page two, so it being last shows the page was appended.
        assertEquals("工地21", ((ProjectBean) rows.getData().get(rows.getData().size() - 1)).name);
    }
}
