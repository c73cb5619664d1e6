/*
 * Checks the points screen reached from the Mine tab. openPoints signs in, opens the screen and
 * waits until its score matches the answered currentScore. The first test then checks the two task
 * lists, the way into a task with an enabled action, and the statement's two tabs split by
 * scoreType. The second checks how a task description that contains a slash is shown with its
 * progress.
 */
package com.ellerel.usinglabor.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.face.activity.TencentAuthRegistActivity;
import com.ellerel.usinglabor.main.mine.activity.CreditStatementActivity;
import com.ellerel.usinglabor.main.mine.activity.MineCreditsActivity;
import com.ellerel.usinglabor.support.AppTest;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Points (工分) from the Mine tab: the score, the growth tasks, a task's way in, the statement. */
public class PointsTest extends AppTest {

    @Test
    public void pointsTasksAndStatement() {
        // Task type 1 is expected in newbie_commission_rv and type 2 in daily_commission_rv. A
        // type 2 task with count 2 and finishCount 2 shows （2/2） after its description.
        server.answer("/growth-task/list", Map.of("currentScore", 120, "growthTaskList", List.of(
                Map.of("taskId", "realnameAuth", "name", "实名认证", "taskType", 1, "score", 50, "description", "完成实名认证",
                        "opLabelInfo", Map.of("enable", true, "label", "去认证")),
                Map.of("taskId", "signIn", "name", "每日打卡", "taskType", 2, "score", 5, "description", "上下班打卡",
                        "count", 2, "finishCount", 2, "opLabelInfo", Map.of("enable", false, "label", "已完成")))));
        // Two score log entries, one for each scoreType. The positive one appears on the first
        // statement tab, and the other appears only after switching tabs.
        server.seed("/growth-user-score-log", Map.of("scoreType", 1, "remark", "完善个人资料", "createTime", "2024-05-01 10:00", "score", "20"));
        server.seed("/growth-user-score-log", Map.of("scoreType", 2, "remark", "兑换礼品", "createTime", "2024-05-02 10:00", "score", "-30"));
        MineCreditsActivity credits = openPoints("13800001010", "120");
        assertTrue(texts(credits.findViewById(R.id.newbie_commission_rv)).contains("实名认证"));
        assertTrue(texts(credits.findViewById(R.id.daily_commission_rv)).contains("上下班打卡（2/2）"));

        tap(credits.findViewById(R.id.commission_jump_bg_iv)); // 去认证
        // The first task's enabled action starts its authentication screen.
        assertNotNull(waitStarted(TencentAuthRegistActivity.class));

        tap(credits.findViewById(R.id.credits_detail_iv));
        CreditStatementActivity statement = open(CreditStatementActivity.class, nextStarted(CreditStatementActivity.class));
        View list = statement.findViewById(R.id.credit_statement_rv);
        // The statement screen shows the same current score, 120, as the points screen.
        assertEquals("120", ((TextView) statement.findViewById(R.id.statement_cur_credit_tv)).getText().toString());
        // The earned entry's score "20" is shown with a plus sign.
        waitFor(() -> texts(list).contains("+20"));
        assertFalse("spent points are on the other tab", texts(list).contains("兑换礼品"));

        tap(statement.findViewById(R.id.credit_consumption_tv));
        waitFor(() -> texts(list).contains("兑换礼品"));
        // Switching to the spending tab asks for the list again, this time with scoreType 2.
        assertEquals(2, lastRequest("/growth-user-score-log/list").params.getAsJsonObject().get("scoreType").getAsInt());
    }

    /** A task whose description holds a "/" shows its progress after the description. */
    @Test
    public void taskDescriptionWithSlashShowsProgress() {
        // One daily task whose description contains a slash, with count 3 and finishCount 1, so
        // （1/3） is expected after the description.
        server.answer("/growth-task/list", Map.of("currentScore", 30, "growthTaskList", List.of(
                Map.of("taskId", "publishResume", "name", "完善简历", "taskType", 2, "score", 10, "description", "上传/更新简历",
                        "count", 3, "finishCount", 1, "opLabelInfo", Map.of("enable", true, "label", "去完善")))));
        MineCreditsActivity credits = openPoints("13800001011", "30");
        assertTrue(texts(credits.findViewById(R.id.daily_commission_rv)).contains("上传/更新简历（1/3）"));
    }

    /** Signs in, opens the points screen from the Mine tab and waits for the score it shows. */
    private MineCreditsActivity openPoints(String phone, String score) {
        login(phone);
        tap(main.findViewById(R.id.mine_tiv));
        tap(main.findViewById(R.id.mine_credits_ll));
        MineCreditsActivity credits = open(MineCreditsActivity.class, nextStarted(MineCreditsActivity.class));
        // contentEquals compares the answered score with getText()'s CharSequence directly, and
        // the wait ends only once that score has loaded.
        waitFor(() -> score.contentEquals(((TextView) credits.findViewById(R.id.current_credit_tv)).getText()));
        return credits;
    }
}
