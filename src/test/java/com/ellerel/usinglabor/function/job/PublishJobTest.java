/*
 * Drives an employer through the app's screens against the test server. The first test fills the
 * publish form one field at a time and checks each validation toast before the post is stored. The
 * second test seeds a post, opens it from the recruit list and cancels it. Both tests sign in
 * first and seed or answer every backend path the screens read before any screen opens, so the
 * first load already sees the data. Results are checked on the rows or the last request the server
 * recorded, not only on the screens.
 */
package com.ellerel.usinglabor.function.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.job.activity.MineJobActivity;
import com.ellerel.usinglabor.function.job.activity.PublishJobActivity;
import com.ellerel.usinglabor.function.recruit.activity.RecruitManageDetailsActivity;
import com.ellerel.usinglabor.function.recruit.activity.RecruitMineActivity;
import com.ellerel.usinglabor.function.skill.activity.TagPickDialogActivity;
import com.ellerel.usinglabor.support.UserCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** An employer publishes a recruitment post from Mine → 发布的招工 and manages the posts from the workbench menu. */
public class PublishJobTest extends UserCase {

    @Test
    public void employerPublishesARecruitmentPost() {
        signIn("13700000002", "吴老板");
        // No test step picks this advantage tag, yet its id must arrive in workAdvantageTagIds, so
        // the form is expected to attach it by itself.
        JsonObject advantage = new JsonObject();
        advantage.addProperty("tag", "包吃住");
        advantage.addProperty("tagType", 4);
        // seed returns the stored row with the id the server gave it, and the publish request must
        // carry that id.
        long advantageId = server.seed("/sys/tag", advantage).get("id").getAsLong();
        // the backend's grouped work types and its area tree
        server.answer("/sys/tag/listWithCategory", "[{categoryId:1, categoryName:'木工类', tagList:['木工','模板工']}]");
        server.answer("/work/area/list", "{version:'1', workAreaList:[{c:'440000', n:'广东省',"
                + " children:[{c:'440300', n:'深圳市'}]}]}");

        // job_ll leads to MineJobActivity; open builds the screen from the intent that nextStarted
        // caught, and settle lets its first loads finish before the next tap.
        tap(main.findViewById(R.id.job_ll));
        MineJobActivity mine = open(MineJobActivity.class, nextStarted(MineJobActivity.class));
        settle();
        tap(mine.findViewById(R.id.publish_tv));
        PublishJobActivity publish = open(PublishJobActivity.class, nextStarted(PublishJobActivity.class));
        settle();

        // nothing written: the form asks for the content and sends nothing
        tap(publish.findViewById(R.id.publish_tv));
        // The form checks content first, so an empty form reports only the missing content.
        assertEquals("请输入招工内容", lastToast());

        ((TextView) publish.findViewById(R.id.content_et)).setText("招木工5名，日结350，长期有活");
        // With the content filled, the next missing field is the work type.
        tap(publish.findViewById(R.id.publish_tv));
        assertEquals("请选择工种", lastToast());

        tap(publish.findViewById(R.id.category_ll));
        // The picker is started for a result, and this intent is kept so that receiveResult can
        // answer the same request later.
        Intent pickType = nextStarted(TagPickDialogActivity.class);
        TagPickDialogActivity types = open(TagPickDialogActivity.class, pickType);
        // The rows come from the listWithCategory answer after an asynchronous load, so the test
        // waits for 木工 before tapping it.
        waitFor(() -> row(types.findViewById(R.id.skill_list_rv), "木工") != null);
        tap(row(types.findViewById(R.id.skill_list_rv), "木工"));
        tap(types.findViewById(R.id.confirm1_tv));
        // Robolectric does not pass a finished activity's result back by itself, so the picker's
        // result code and intent are fed to publish here.
        shadowOf(publish).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        tap(publish.findViewById(R.id.location_ll));
        // Waiting for 城市选择 makes sure the latest dialog is the area picker and that its tree has
        // loaded.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("城市选择"));
        Dialog area = ShadowDialog.getLatestDialog();
        // Confirming without scrolling keeps the first entries, which are the only province and
        // city in the answer. The label therefore joins them as 广东省深圳市, and the request carries
        // the city code 440300.
        tapText(area.getWindow().getDecorView(), "确定");
        assertEquals("广东省深圳市", ((TextView) publish.findViewById(R.id.location_tv)).getText().toString());

        tap(publish.findViewById(R.id.publish_tv));
        // Waiting for exactly one stored row also shows that the two rejected taps sent nothing.
        waitFor(() -> server.rows("/manager/work/info").size() == 1);
        JsonObject post = server.rows("/manager/work/info").get(0);
        assertEquals("招木工5名，日结350，长期有活", post.get("content").getAsString());
        assertEquals("木工", post.getAsJsonArray("tags").get(0).getAsString());
        assertEquals("440300", post.get("areaId").getAsString());
        assertEquals(advantageId, post.getAsJsonArray("workAdvantageTagIds").get(0).getAsLong());
        // After a successful publish the form closes and MineJobActivity reloads its list.
        waitFor(publish::isFinishing);

        // the list reloads with the new post
        waitFor(() -> row(mine.getWindow().getDecorView(), "招木工5名，日结350，长期有活") != null);
    }

    @Test
    public void employerCancelsAPostFromTheRecruitMenu() {
        signIn("13700000003", "陈老板");
        JsonObject post = new JsonObject();
        post.addProperty("title", "招钢筋工3名");
        post.addProperty("type", 2);
        post.addProperty("status", 0);
        // The first seed is needed to learn the post's id before workId can be set to it; the row
        // is then seeded again with workId.
        post = server.seed("/manager/work/info", post);
        post.addProperty("workId", post.get("id").getAsLong()); // the backend's id of the post
        server.seed("/manager/work/info", post);
        long workId = post.get("id").getAsLong();
        // the backend's counts per status and the post's applicants
        server.answer("/manager/work/info/listSummary", "[{status:0, count:1}]");
        server.answer("/manager/work/info/detailWithUser", "{applyNum:2, contractNum:0, viewNum:15, collectionNum:1}");

        RecruitMineActivity.start(main); // workbench menu "recruitworker"
        RecruitMineActivity mine = open(RecruitMineActivity.class, nextStarted(RecruitMineActivity.class));
        waitFor(() -> row(mine.getWindow().getDecorView(), "招钢筋工3名") != null);
        tap(row(mine.getWindow().getDecorView(), "招钢筋工3名"));

        RecruitManageDetailsActivity details = open(RecruitManageDetailsActivity.class, nextStarted(RecruitManageDetailsActivity.class));
        // the counts and the post itself come by separate requests
        waitFor(() -> texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("报名 2  签约 0  浏览 15  收藏 1", "招钢筋工3名")));
        // Cancelling asks for confirmation, and only 确定 sends the cancel request. That request's
        // id must be the seeded post's id.
        tapText(details.getWindow().getDecorView(), "取消招工");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> lastRequest("/manager/work/info/cancel") != null);
        assertEquals(workId, lastRequest("/manager/work/info/cancel").params.getAsJsonObject().get("id").getAsLong());
        // The details screen closes once the cancel has been sent.
        waitFor(details::isFinishing);
    }
}
