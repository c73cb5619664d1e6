/*
 * Drives the skill certification flow through the app's screens. certifications() sets up the
 * backend replies, and openExam() walks from the main screen's certification entry through the
 * skill home, level list and exam list to the video exam screen. Each test then checks the exam
 * button's text as the screen moves between states. The first test records through the capture
 * intent, writes the recorded file itself and submits it, then checks that the apply carries the
 * exam item and the returned video id. The second seeds an already submitted apply and checks that
 * the video is requested for playback.
 */
package com.ellerel.usinglabor.function.skill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.skill.activity.SkillExamOnlineVideoActivity;
import com.ellerel.usinglabor.function.skill.activity.SkillHomeActivity;
import com.ellerel.usinglabor.function.skill.activity.SkillLevelActivity;
import com.ellerel.usinglabor.function.skill.activity.SkillLevelExamActivity;
import com.ellerel.usinglabor.support.UserCase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

/** Skill certification — browse a skill's levels and exams, record and submit an exam video. */
public class SkillExamTest extends UserCase {

    /** What the backend computes for this user: the certifications, and the levels of skill 11. */
    private void certifications() {
        // One certification holding one skill, id 11. openExam finds its row by the skill name and
        // also expects the not-obtained label 未获得 on the home screen.
        server.answer("/prof/cert/list", "[{certStatus:0, profCertList:[{skillId:11, skillName:'电工'}]}]");
        // Two levels: the first has its only condition met and the second does not. openExam
        // relies on this split to check that only the first level opens its exams.
        server.answer("/prof/cert/levelList", "["
                + "{certId:21, name:'初级电工', sort:1, certStatus:0, conditionList:[{content:'年满18周岁', satisfyConditionFlag:true}]},"
                + "{certId:22, name:'中级电工', sort:2, certStatus:0, conditionList:[{content:'持初级证满一年', satisfyConditionFlag:false}]}]");
        // One exam item under level 21 that asks for an uploaded video. Its certItemId 31 is what
        // the submitted apply must carry in the first test, and these flags are the item state
        // under which the exam button first reads 录制视频.
        JsonObject item = new JsonObject();
        item.addProperty("certId", 21);
        item.addProperty("certItemId", 31);
        item.addProperty("name", "实操考核");
        item.addProperty("remark", "录制一段配电箱接线的视频");
        item.addProperty("uploadVideoFlag", true);
        item.addProperty("auditStatus", -1);
        server.seed("/prof/cert-item", item);
    }

    /**
     * Walks the screens in a fixed order, opening each activity from the intent the previous tap
     * started. It waits for each list row before tapping, because the rows arrive from requests.
     * It returns the exam screen for the single exam item.
     */
    private SkillExamOnlineVideoActivity openExam() {
        tap(main.findViewById(R.id.skill_certification_rl));
        SkillHomeActivity home = open(SkillHomeActivity.class, nextStarted(SkillHomeActivity.class));
        waitFor(() -> row(home.getWindow().getDecorView(), "电工") != null);
        assertTrue(texts(home.getWindow().getDecorView()).contains("未获得"));
        tap(row(home.getWindow().getDecorView(), "电工"));

        SkillLevelActivity levels = open(SkillLevelActivity.class, nextStarted(SkillLevelActivity.class));
        waitFor(() -> row(levels.getWindow().getDecorView(), "中级电工") != null);
        // a level whose conditions are not met does not open
        tap(row(levels.getWindow().getDecorView(), "中级电工"));
        assertEquals("请确认是否已达到认证条件", lastToast());
        // This is checked before the first-level tap, so a SkillLevelExamActivity started later
        // cannot be mistaken for one opened by the blocked level.
        assertNull(nextStarted(SkillLevelExamActivity.class));
        tap(row(levels.getWindow().getDecorView(), "初级电工"));

        SkillLevelExamActivity exams = open(SkillLevelExamActivity.class, nextStarted(SkillLevelExamActivity.class));
        waitFor(() -> row(exams.getWindow().getDecorView(), "实操考核") != null);
        tap(row(exams.getWindow().getDecorView(), "实操考核"));
        return open(SkillExamOnlineVideoActivity.class, nextStarted(SkillExamOnlineVideoActivity.class));
    }

    @Test
    public void workerRecordsAndSubmitsAnExamVideo() throws Exception {
        signIn("13900000003", "赵电工");
        certifications();
        // camera, microphone and all-files access were allowed when the app asked
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The existing comments on the next lines give the storage setup its reason; this call
        // adds the external dir that the environment reports.
        ShadowEnvironment.addExternalDir("sdcard");
        // shared storage stays where the app found it when its folders were first set (one app process)
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constants.OUTER_ROOT_DIR));
        // Grants the all-files access app op for this process's uid and package. Together with the
        // runtime permissions granted above, this lets checkStorage take its allowed path.
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        PermissionUtils.checkStorage(main, null); // which, access allowed, makes the app's shared folders

        SkillExamOnlineVideoActivity exam = openExam();
        settle();
        TextView bt2 = exam.findViewById(R.id.bt2);
        assertEquals("录制视频", bt2.getText().toString());
        // The button starts as the record action. Tapping it opens a chooser dialog, and its 拍摄
        // row leads to the camera intent.
        tap(bt2);
        settle();
        Dialog choose = ShadowDialog.getLatestDialog();
        tap(row(choose.getWindow().getDecorView(), "拍摄"));

        // the camera app records into the file the app named and answers OK
        Intent capture = shadowOf(exam).getNextStartedActivityForResult().intent;
        // The capture intent must carry the video capture action. Its EXTRA_OUTPUT uri names the
        // file the app expects, and only the uri's last path segment is used, resolved under
        // Constants.TRENDS_FULL_DIR.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writing a few fixed bytes to that file name makes the file exist before the result
        // arrives. Try-with-resources closes the stream before the result is delivered.
        try (OutputStream out = new FileOutputStream(new File(Constants.TRENDS_FULL_DIR, output.getLastPathSegment()))) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // Delivering RESULT_OK for that same capture intent makes the screen take the recorded
        // file, and the button text then switches to 提交.
        shadowOf(exam).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertEquals("提交", bt2.getText().toString());

        // the video goes to VOD with the upload auth the backend issues, then the apply is sent
        server.answer("/vod/getUploadAuth", "{uploadAuth:'auth-1', uploadAddress:'addr-1', videoId:'vid-1'}");
        // These replies are registered after recording, just before the submit tap that needs
        // them.
        server.answer("/prof/cert-apply/add", 41);
        tap(bt2);
        // The apply request goes out only after the upload step, so the test polls for it instead
        // of reading it straight after the tap.
        waitFor(() -> lastRequest("/prof/cert-apply/add") != null);
        JsonObject apply = lastRequest("/prof/cert-apply/add").params.getAsJsonObject();
        assertEquals(31, apply.get("certItemId").getAsLong());
        // The video id in the apply is the videoId from the upload auth answer, which shows that
        // the upload result feeds the apply.
        assertEquals("vid-1", apply.getAsJsonArray("videoIdList").get(0).getAsString());
        waitFor(() -> "审核中".equals(bt2.getText().toString()));
    }

    @Test
    public void submittedVideoPlaysAsFarAsThePlayerStandIn() {
        signIn("13900000004", "钱电工");
        certifications();
        // A seeded apply for item 31 with auditStatus 0 and one video. With it in place the exam
        // screen opens already submitted, which the assertions read as 审核中 and a play auth
        // request.
        JsonObject apply = new JsonObject();
        apply.addProperty("certItemId", 31);
        apply.addProperty("auditStatus", 0);
        apply.add("videoInfoList", com.google.gson.JsonParser.parseString("[{videoId:'vid-9'}]"));
        server.seed("/prof/cert-apply", apply);
        server.answer("/vod/getPlayAuth", "{playAuth:'play-auth-9'}");

        SkillExamOnlineVideoActivity exam = openExam();
        // The player view's message shows that playback was attempted. The request check below
        // confirms it asked for the seeded video id vid-9.
        waitFor(() -> texts(exam.findViewById(R.id.aliyunvodplayerview)).contains("此环境不支持视频播放"));
        assertEquals("审核中", ((TextView) exam.findViewById(R.id.bt2)).getText().toString());
        assertEquals("vid-9", lastRequest("/vod/getPlayAuth").params.getAsJsonObject().get("videoId").getAsString());
    }
}
