package com.ellerel.usinglabor.function.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.job.activity.MineJobActivity;
import com.ellerel.usinglabor.function.job.activity.PublishJobActivity;
import com.ellerel.usinglabor.function.skill.activity.TagPickDialogActivity;
import com.ellerel.usinglabor.support.UserCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 66: an employer publishes a recruitment post from Mine → 发布的招工 and sees it listed. */
public class PublishJobTest extends UserCase {

    @Test
    public void employerPublishesARecruitmentPost() {
        signIn("13700000002", "吴老板");
        JsonObject advantage = new JsonObject();
        advantage.addProperty("tag", "包吃住");
        advantage.addProperty("tagType", 4);
        long advantageId = server.seed("/sys/tag", advantage).get("id").getAsLong();
        // the backend's grouped work types and its area tree
        server.answer("/sys/tag/listWithCategory", "[{categoryId:1, categoryName:'木工类', tagList:['木工','模板工']}]");
        server.answer("/work/area/list", "{version:'1', workAreaList:[{c:'440000', n:'广东省',"
                + " children:[{c:'440300', n:'深圳市'}]}]}");

        main.findViewById(R.id.job_ll).performClick();
        MineJobActivity mine = open(MineJobActivity.class, nextStarted(MineJobActivity.class));
        settle();
        mine.findViewById(R.id.publish_tv).performClick();
        PublishJobActivity publish = open(PublishJobActivity.class, nextStarted(PublishJobActivity.class));
        settle();

        // nothing written: the form asks for the content and sends nothing
        publish.findViewById(R.id.publish_tv).performClick();
        assertEquals("请输入招工内容", toast());

        ((TextView) publish.findViewById(R.id.content_et)).setText("招木工5名，日结350，长期有活");
        publish.findViewById(R.id.publish_tv).performClick();
        assertEquals("请选择工种", toast());

        publish.findViewById(R.id.category_ll).performClick();
        Intent pickType = nextStarted(TagPickDialogActivity.class);
        TagPickDialogActivity types = open(TagPickDialogActivity.class, pickType);
        waitFor(() -> row(types.getWindow().getDecorView(), "木工") != null);
        row(types.findViewById(R.id.skill_list_rv), "木工").performClick();
        types.findViewById(R.id.confirm1_tv).performClick();
        shadowOf(publish).receiveResult(pickType, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        tap(publish.findViewById(R.id.location_ll));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("城市选择"));
        Dialog area = ShadowDialog.getLatestDialog();
        click(area.getWindow().getDecorView(), "确定");
        assertTrue(((TextView) publish.findViewById(R.id.location_tv)).getText().toString().contains("广东省"));

        tap(publish.findViewById(R.id.publish_tv));
        waitFor(() -> server.rows("/manager/work/info").size() == 1);
        JsonObject post = server.rows("/manager/work/info").get(0);
        assertEquals("招木工5名，日结350，长期有活", post.get("content").getAsString());
        assertEquals("木工", post.getAsJsonArray("tags").get(0).getAsString());
        assertEquals("440300", post.get("areaId").getAsString());
        assertEquals(advantageId, post.getAsJsonArray("workAdvantageTagIds").get(0).getAsLong());
        waitFor(publish::isFinishing);

        // the list reloads with the new post
        waitFor(() -> row(mine.getWindow().getDecorView(), "招木工5名，日结350，长期有活") != null);
    }
}
