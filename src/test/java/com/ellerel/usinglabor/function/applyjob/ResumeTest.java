/*
 * Walks a signed-in worker through publishing a resume card and adding project experience, and
 * through adding and editing certificates from the skills list. Each step checks the validation
 * toast before a save and then the request body or stored row after it. Each test answers the
 * backend paths the screens call before opening them. Each screen is opened from the intent the
 * previous one started, and pickers are tapped through the latest dialog.
 */
package com.ellerel.usinglabor.function.applyjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.applyjob.activity.ApplyJobDetailsActivity;
import com.ellerel.usinglabor.function.applyjob.activity.JobAuthAddActivity;
import com.ellerel.usinglabor.function.applyjob.activity.JobAuthListActivity;
import com.ellerel.usinglabor.function.applyjob.activity.PublishApplyJobActivity;
import com.ellerel.usinglabor.function.exp.activity.ProjectExpAddActivity;
import com.ellerel.usinglabor.function.skill.activity.TagPickDialogActivity;
import com.ellerel.usinglabor.support.UserCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A job seeker's resume card, project experience and certificates. */
public class ResumeTest extends UserCase {

    /**
     * Dialogs may be built after the tap returns, so this waits until the latest dialog is showing
     * and contains the text, then returns it.
     */
    private Dialog shownDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void workerPublishesAResumeAndAddsProjectExperience() {
        signIn("13900000006", "郑钢筋");
        // One tag category holding 钢筋工, which the job picker lists as a row.
        server.answer("/sys/tag/listWithCategory", "[{categoryId:2, categoryName:'主体类', tagList:['钢筋工','混凝土工']}]");
        // One province with one city, so confirming the city dialog's default picks 440100 广州市,
        // the areaId asserted below.
        server.answer("/work/area/list", "{version:'1', workAreaList:[{c:'440000', n:'广东省', children:[{c:'440100', n:'广州市'}]}]}");
        server.answer("/work/user-resume/add", "\"ok\"");
        // the backend's view of the user's resume card once it is published
        server.answer("/work/user-resume/myUserResume", "{userId:" + userId + ", realName:'郑钢筋', areaName:'广州市',"
                + " tagList:['钢筋工'], resumeCompleteRate:40}");

        tap(main.findViewById(R.id.apply_job_ll));
        PublishApplyJobActivity publish = open(PublishApplyJobActivity.class, nextStarted(PublishApplyJobActivity.class));
        // Submitting without a place must give the place toast and send no add request.
        tap(publish.findViewById(R.id.confirm_tv));
        assertEquals("请先选择工作地点", lastToast());
        assertNull(lastRequest("/work/user-resume/add"));

        tap(publish.findViewById(R.id.working_place_ll));
        // Confirms the dialog's default choice, the only city answered above.
        tapText(shownDialog("城市选择").getWindow().getDecorView(), "确定");
        tap(publish.findViewById(R.id.work_job_ll));
        Intent pickJob = nextStarted(TagPickDialogActivity.class);
        TagPickDialogActivity jobs = open(TagPickDialogActivity.class, pickJob);
        waitFor(() -> row(jobs.findViewById(R.id.skill_list_rv), "钢筋工") != null);
        tap(row(jobs.findViewById(R.id.skill_list_rv), "钢筋工"));
        tap(jobs.findViewById(R.id.confirm1_tv));
        // The picker's result is handed back to the publish screen by hand; without it the chosen
        // job tag would never reach the resume request.
        shadowOf(publish).receiveResult(pickJob, shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());
        tap(publish.findViewById(R.id.confirm_tv));

        waitFor(() -> lastRequest("/work/user-resume/add") != null);
        JsonObject resume = lastRequest("/work/user-resume/add").params.getAsJsonObject();
        // The add request must carry the signed-in user, the city's code and the picked tag.
        assertEquals(userId, resume.get("userId").getAsLong());
        assertEquals("440100", resume.get("areaId").getAsString());
        assertEquals("钢筋工", resume.getAsJsonArray("tags").get(0).getAsString());

        // Publishing opens the resume card screen.
        ApplyJobDetailsActivity card = open(ApplyJobDetailsActivity.class, nextStarted(ApplyJobDetailsActivity.class));
        // The expected text ends with a space and must match the rendered line exactly.
        waitFor(() -> texts(card.getWindow().getDecorView()).contains("工种：钢筋工 "));

        // project experience, added from the card
        tap(card.findViewById(R.id.prj_jump_ll));
        ProjectExpAddActivity exp = open(ProjectExpAddActivity.class, nextStarted(ProjectExpAddActivity.class));
        // Saving an empty form stops at the project name check.
        tap(exp.findViewById(R.id.save_tv));
        assertEquals("请输入项目名称", lastToast());
        ((TextView) exp.findViewById(R.id.project_name_et)).setText("保利天汇二期");
        tap(exp.findViewById(R.id.time_start_ll));
        // Confirm accepts the date picker's preselected date as the start.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
        tap(exp.findViewById(R.id.time_end_ll));
        // 至今 marks the experience as ongoing, which is why no end time is stored.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "至今");
        ((TextView) exp.findViewById(R.id.location_et)).setText("广州市海珠区");
        ((TextView) exp.findViewById(R.id.content_et)).setText("负责主体结构钢筋绑扎");
        tap(exp.findViewById(R.id.save_tv));

        // The saved experience is read from the server's stored rows, not from the request.
        waitFor(() -> server.rows("/work/user-prj-experience").size() == 1);
        JsonObject saved = server.rows("/work/user-prj-experience").get(0);
        assertEquals("保利天汇二期", saved.get("projectName").getAsString());
        assertEquals(userId, saved.get("userId").getAsLong());
        assertEquals("广州市海珠区", saved.get("address").getAsString());
        assertTrue(!saved.has("endWorkAt")); // "至今": still working there
        // A successful save closes the experience screen.
        waitFor(exp::isFinishing);
    }

    @Test
    public void workerEditsACertificateFromMySkills() {
        signIn("13900000007", "王焊工");
        JsonObject cert = new JsonObject();
        cert.addProperty("userId", userId);
        cert.addProperty("certName", "焊工证");
        cert.addProperty("certTime", "2020-06-01");
        cert.add("attachmentList", com.google.gson.JsonParser.parseString("['" + server.baseUrl() + "/files/cert-1']"));
        cert = server.seed("/work/user-cert", cert);
        cert.addProperty("userCertId", cert.get("id").getAsLong()); // the backend's id of the certificate
        // The row is seeded again so the stored certificate carries userCertId; certId is kept for
        // the update assertion.
        server.seed("/work/user-cert", cert);
        long certId = cert.get("id").getAsLong();

        tap(main.findViewById(R.id.jineng_ll));
        JobAuthListActivity list = open(JobAuthListActivity.class, nextStarted(JobAuthListActivity.class));
        waitFor(() -> row(list.getWindow().getDecorView(), "焊工证") != null);

        // a new certificate without a photo is not saved
        tap(list.findViewById(R.id.publish_tv));
        JobAuthAddActivity add = open(JobAuthAddActivity.class, nextStarted(JobAuthAddActivity.class));
        ((TextView) add.findViewById(R.id.name_tv)).setText("电工证");
        tap(add.findViewById(R.id.save_tv));
        // Without a time the save stops at the time check, before the photo check.
        assertEquals("请选择获取时间", lastToast());
        tap(add.findViewById(R.id.time_ll));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
        tap(add.findViewById(R.id.save_tv));
        // With a time but no photo the save still stops, and no add request is sent.
        assertEquals("请至少上传1张证书图片", lastToast());
        assertNull(lastRequest("/work/user-cert/add"));
        // Closes the add screen so the list screen is used next.
        add.finish();

        // the listed one is edited
        tap(row(list.getWindow().getDecorView(), "焊工证").findViewById(R.id.auth_edit_ll));
        JobAuthAddActivity edit = open(JobAuthAddActivity.class, nextStarted(JobAuthAddActivity.class));
        // The edit screen loads the certificate asynchronously; editing before its name appears
        // would be overwritten.
        waitFor(() -> "焊工证".equals(((TextView) edit.findViewById(R.id.name_tv)).getText().toString()));
        ((TextView) edit.findViewById(R.id.name_tv)).setText("高级焊工证");
        tap(edit.findViewById(R.id.save_tv));
        waitFor(() -> lastRequest("/work/user-cert/update") != null);
        JsonObject update = lastRequest("/work/user-cert/update").params.getAsJsonObject();
        assertEquals(certId, update.get("userCertId").getAsLong());
        assertEquals("高级焊工证", update.get("certName").getAsString());
        // The existing photo must be sent back unchanged with the update.
        assertEquals(server.baseUrl() + "/files/cert-1", update.getAsJsonArray("attachmentList").get(0).getAsString());
        // The list must refresh to show the new name.
        waitFor(() -> row(list.getWindow().getDecorView(), "高级焊工证") != null);
    }
}
