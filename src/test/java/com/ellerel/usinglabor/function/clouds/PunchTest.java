/*
 * Tests a project's rectification items as its manager: raising one, a refused save, reading one
 * with progress records, editing one, and the checks that run before a save. openNewItem,
 * openDetail and openEdit prepare the fake server's answers and walk from the workbench menu into
 * the add, detail or edit screen. The worker field holds the member seeded by openNewItem, so a
 * test can compare the id that was sent. Each test ends by reading the last parameters sent to
 * SAVE, the last toast, or which screen was started.
 */
package com.ellerel.usinglabor.function.clouds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.ProjectAppTest;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.clouds.punch.PunchDetailActivity;
import com.ellerel.usinglabor.function.clouds.punch.PunchFlowActivity;
import com.ellerel.usinglabor.function.clouds.punch.PunchListAddActivity;
import com.ellerel.usinglabor.function.clouds.punch.PunchListEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The manager raises a rectification item (整改) from the workbench menu "rectification". */
public class PunchTest extends ProjectAppTest {

    /**
     * Both the add and the edit screens save through this one path.
     */
    private static final String SAVE = "/rectification/saveRectificationForm";
    /**
     * Set only by openNewItem. JUnit makes a new instance per test, so the field is null in tests
     * that never call it.
     */
    private JsonObject worker;

    private PunchListAddActivity openNewItem() {
        managerInProject();
        worker = server.seed("/prj/project-member", map("projectId", projectId(), "name", "李四", "realName", "李四"));
        // The first matter type, id 1, is expected back as matterType in the save. Type 5 is the
        // only rectification type offered.
        server.answer("/rectification/matterTypeList", Arrays.asList(map("id", 1, "matterTypeName", "整改"),
                map("id", 2, "matterTypeName", "质量")));
        server.answer("/rectification/rectificationTypeList", Collections.singletonList(map("id", 5, "typeName", "安全隐患")));
        server.answer(SAVE, true);
        openMenu("rectification");
        PunchFlowActivity flow = openStarted(PunchFlowActivity.class);
        settle();
        // tvSure on the list screen opens the add form.
        flow.findViewById(R.id.tvSure).performClick();
        PunchListAddActivity add = openStarted(PunchListAddActivity.class);
        settle();
        return add;
    }

    @Test
    public void raisesARectificationForAWorker() {
        PunchListAddActivity add = openNewItem();
        ((EditText) add.findViewById(R.id.asaContent)).setText("二层东侧脚手架缺扣件");

        add.findViewById(R.id.rePerson).performClick();                  // 整改人
        UserLetterActivity people = openForResult(add, UserLetterActivity.class);
        settle();
        // The one seeded member is row 0. Picking it and confirming puts its name in tvPerson and
        // its id first in rectificationUserId.
        row(people.findViewById(R.id.content_rv), 0).performClick();
        people.findViewById(R.id.invite_tv).performClick();               // 确定
        returnResult(people, add);
        assertEquals("李四", ((android.widget.TextView) add.findViewById(R.id.tvPerson)).getText().toString());

        add.findViewById(R.id.reDate).performClick();                     // 整改日期
        settle();
        // Today is picked in the date dialog and confirmed with tvRight, so the sent end time
        // equals StringUtils.getToday().
        tapToday(dialog());
        click(dialog(), R.id.tvRight);
        add.findViewById(R.id.reType).performClick();                     // 整改类型
        settle();
        // Row 0 of the type dialog is the only offered type, id 5.
        row(dialog().findViewById(R.id.rv), 0).performClick();
        add.findViewById(R.id.tvSure).performClick();
        settle();

        JsonObject sent = lastParams(SAVE);
        assertEquals("二层东侧脚手架缺扣件", sent.get("rectificationDesc").getAsString());
        assertEquals(worker.get("id"), sent.getAsJsonArray("rectificationUserId").get(0));
        assertEquals(StringUtils.getToday(), sent.get("rectificationEndTime").getAsString());
        assertEquals(5, sent.get("rectificationType").getAsLong());
        assertEquals(1, sent.get("matterType").getAsLong());
        // On success the form starts the list again and finishes itself.
        assertTrue("the item list opens again", nextStarted(PunchFlowActivity.class) != null);
        assertTrue(add.isFinishing());
    }

    /** A refused save shows the server's message and keeps the filled-in item open. */
    @Test
    public void aRefusedSaveKeepsTheItemOpen() {
        PunchListAddActivity add = openNewItem();
        // The save answers with code 500 and a message. The form must show that message as a
        // toast.
        server.answer(SAVE, 500, "保存失败", null);
        ((EditText) add.findViewById(R.id.asaContent)).setText("楼梯口无护栏");
        add.findViewById(R.id.rePerson).performClick();
        UserLetterActivity people = openForResult(add, UserLetterActivity.class);
        settle();
        row(people.findViewById(R.id.content_rv), 0).performClick();
        people.findViewById(R.id.invite_tv).performClick();
        returnResult(people, add);
        add.findViewById(R.id.reDate).performClick();
        settle();
        tapToday(dialog());
        click(dialog(), R.id.tvRight);
        add.findViewById(R.id.reType).performClick();
        settle();
        row(dialog().findViewById(R.id.rv), 0).performClick();
        add.findViewById(R.id.tvSure).performClick();
        settle();

        assertEquals("保存失败", lastToast());
        // A failed save neither finishes the form nor starts the list, so the typed item is kept.
        assertFalse(add.isFinishing());
        assertNull(nextStarted(PunchFlowActivity.class));
    }

    @Test
    public void readsAnItemWithItsProgressRecords() {
        Object item = map("id", 9, "matterType", 1, "rectificationDesc", "楼梯口无护栏", "rectificationUserName", "李四");
        // The detail answer wraps the item together with a list of progress records. The record's
        // text must show in rvProgress.
        PunchDetailActivity detail = openDetail(item, map("rectificationFormSimpleDto", item, "rectificationRecordDto",
                Collections.singletonList(map("createUserName", "李四", "createUserImage", server.baseUrl() + "/files/2.jpg",
                        "rectificationRecordDesc", "已加装护栏"))));
        assertTrue(texts(detail.findViewById(R.id.rvProgress)).contains("已加装护栏"));
    }

    /** Opens the one listed item's detail from the rectification menu. */
    private PunchDetailActivity openDetail(Object item, Object detailAnswer) {
        managerInProject();
        // The list answer holds one row, so row 0 is the item whose detail is opened.
        server.answer("/rectification/rectificationFormList", map("rows", Collections.singletonList(item), "total", 1));
        server.answer("/rectification/getRectificationFormDetail", detailAnswer);
        openMenu("rectification");
        PunchFlowActivity flow = openStarted(PunchFlowActivity.class);
        settle();
        row(flow.findViewById(R.id.rv), 0).performClick();
        PunchDetailActivity detail = openStarted(PunchDetailActivity.class);
        settle();
        return detail;
    }

    /** Opens an item's edit screen from its detail's "修改". */
    private PunchListEditActivity openEdit(Object item) {
        PunchDetailActivity detail = openDetail(item, map("rectificationFormSimpleDto", item));
        server.answer(SAVE, true);
        // The header's right icon opens a popup, found as the latest popup window. Its 修改 entry
        // starts the edit form.
        detail.findViewById(R.id.header_right_iv).performClick();
        tapText(shadowOf(app()).getLatestPopupWindow().getContentView(), "修改");
        PunchListEditActivity edit = openStarted(PunchListEditActivity.class);
        settle();
        return edit;
    }

    /** Editing an item keeps the people already set to rectify it. */
    @Test
    public void editingAnItemKeepsItsRectifiers() {
        // The item stores its rectifiers as the comma-separated string 31,32. The edit form must
        // send them back as the array [31,32] without a new pick.
        PunchListEditActivity edit = openEdit(map("id", 9, "matterType", 1, "rectificationDesc", "楼梯口无护栏",
                "rectificationUserId", "31,32", "rectificationUserName", "李四、王五", "rectificationEndTime", "2024-06-01",
                "rectificationType", 5, "rectificationTypeName", "安全隐患"));
        edit.findViewById(R.id.tvSure).performClick();
        settle();
        assertEquals("[31,32]", lastParams(SAVE).get("rectificationUserId").toString());
    }

    /** A changed amount of an item tied to an order is saved with it. */
    @Test
    public void editingAnItemSavesItsChangedAmount() {
        // matterType 2 with relationId 12 ties the item to an order. The amount typed over 500
        // must go out as 800 together with that relationId.
        PunchListEditActivity edit = openEdit(map("id", 9, "matterType", 2, "rectificationDesc", "外墙渗水",
                "rectificationEndTime", "2024-06-01", "relationId", 12, "relationName", "外墙工程", "relationAmount", "500"));
        ((EditText) edit.findViewById(R.id.etAmount)).setText("800");
        edit.findViewById(R.id.tvSure).performClick();
        settle();
        JsonObject sent = lastParams(SAVE);
        assertEquals(12, sent.get("relationId").getAsLong());
        assertEquals("800", sent.get("relationAmount").getAsString());
    }

    @Test
    public void anItemNeedsADescriptionAndSomeoneToRectify() {
        PunchListAddActivity add = openNewItem();
        // Checks run description first, then rectifier, with one toast per click. No save request
        // is sent, so lastParams stays null.
        add.findViewById(R.id.tvSure).performClick();
        assertEquals("请输入事项描述", lastToast());
        ((EditText) add.findViewById(R.id.asaContent)).setText("楼梯口无护栏");
        add.findViewById(R.id.tvSure).performClick();
        assertEquals("请添加整改人", lastToast());
        settle();
        assertNull(lastParams(SAVE));
    }
}
