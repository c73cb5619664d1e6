/*
 * Exercises the piece-order screens reached from the workbench menu entry "subpackage". manager()
 * puts the user in a project as manager and answers the summary, contract preview and agree calls,
 * and openPieceOrders() opens the home list. One test goes from an order's applicant through the
 * piece confirmation and the contract screen to the agree request. The other goes through the
 * publish form's checks, which stop before any add request.
 */
package com.ellerel.usinglabor.function.subprj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.ProjectAppTest;
import com.ellerel.usinglabor.function.subprj.activity.BrowseLimitActivity;
import com.ellerel.usinglabor.function.subprj.activity.ConfirmSubpackageActivity;
import com.ellerel.usinglabor.function.subprj.activity.SubpackageHomeActivity;
import com.ellerel.usinglabor.function.subprj.activity.SubpackagePublishActivity;
import com.ellerel.usinglabor.function.subprj.activity.TenderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;

/**
 * Sub-contract piece orders (计件分包) from the workbench menu "subpackage": the publisher
 * agrees an applicant and confirms the contract after reading it; publishing checks its form.
 */
public class SubpackageTest extends ProjectAppTest {

    /**
     * Answers shared by both tests: an empty summary, a contract preview url on the server's own
     * files path, and a true result for agree.
     */
    private void manager() {
        managerInProject();
        server.answer("/prj/manager/piece-order/summary", "[]");
        server.answer("/prj/manager/piece-order/previewContractUrl", map("previewH5Url", server.baseUrl() + "/files/contract"));
        server.answer("/prj/manager/piece-order/agree", true);
    }

    /**
     * Opens the menu entry and returns the home screen after settle(), so any seeded orders are on
     * screen before the caller reads them.
     */
    private SubpackageHomeActivity openPieceOrders() {
        openMenu("subpackage");
        SubpackageHomeActivity home = openStarted(SubpackageHomeActivity.class);
        settle();
        return home;
    }

    @Test
    public void agreesAnApplicantAndConfirmsTheContractAfterReadingIt() {
        manager();
        // One order with one item of 100 units at unit price 30, and one applicant whose apply id
        // is 91. These values give the 3000.00元 total and the id, orderId and actualUnitPrice sent
        // with agree.
        server.seed("/prj/manager/piece-order", map("id", 61, "projectId", projectId(), "projectPieceOrderId", 61, "title", "二层砌筑分包",
                "startDate", "2030-06-01", "endDate", "2030-06-30", "publishType", 1,
                "itemList", Collections.singletonList(map("title", "砌墙", "workAmount", 100, "unit", "方", "unitPrice", 30)),
                "userList", Collections.singletonList(map("userId", 7, "name", "李四", "projectPieceOrderApplyId", 91))));
        SubpackageHomeActivity home = openPieceOrders();
        assertTrue(texts(home.getWindow().getDecorView()).contains("二层砌筑分包"));

        // Tapping the first row opens the applicants screen for that order.
        row(home.findViewById(R.id.content_rv), 0).performClick();
        TenderActivity tender = openStarted(TenderActivity.class);
        settle();
        assertTrue(texts(tender.getWindow().getDecorView()).contains("李四"));
        // Agreeing the applicant opens the confirmation screen. That screen first shows a dialog
        // confirming the piece details, which is confirmed before its own confirm_tv is clicked.
        click(row(tender.findViewById(R.id.content_rv), 0), R.id.agree_tv);
        ConfirmSubpackageActivity confirm = openStarted(ConfirmSubpackageActivity.class);
        settle();
        // The total is workAmount times unitPrice, 100 × 30 = 3000, shown with two decimals.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("3000.00元"));
        click(dialog(), R.id.confirm_tv);                              // 确认计件信息
        confirm.findViewById(R.id.confirm_tv).performClick();
        BrowseLimitActivity contract = openStarted(BrowseLimitActivity.class);
        settle();

        contract.findViewById(R.id.confirm_tv).performClick();        // before reading it through
        // Confirming too soon only shows the read-it toast and sends no agree request.
        assertTrue(lastToast(), lastToast().startsWith("请阅读"));
        assertNull(lastParams("/prj/manager/piece-order/agree"));
        // Six seconds of main-looper time pass with no other input, and after that the same click
        // is accepted, so the contract screen gates confirmation on elapsed time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        contract.findViewById(R.id.confirm_tv).performClick();
        settle();
        JsonObject sent = lastParams("/prj/manager/piece-order/agree");
        // The sent ids come from the seeded applicant (91) and order (61), and the item keeps its
        // unit price 30 as actualUnitPrice.
        assertEquals(91, sent.get("id").getAsLong());
        assertEquals(61, sent.get("orderId").getAsLong());
        assertEquals(30, sent.getAsJsonArray("itemList").get(0).getAsJsonObject().get("actualUnitPrice").getAsDouble(), 0);
        // The contract screen finishes itself once agree has been sent.
        assertTrue(contract.isFinishing());
    }

    @Test
    public void publishingAsksForTitleAndTime() {
        manager();
        SubpackageHomeActivity home = openPieceOrders();
        home.findViewById(R.id.header_right_tv).performClick();      // 发布
        SubpackagePublishActivity publish = openStarted(SubpackagePublishActivity.class);
        settle();
        // Next with an empty form is refused on the title first. Once a title is typed, it is
        // refused on the construction time, so the checks run in that order.
        publish.findViewById(R.id.next_tv).performClick();
        assertEquals("请输入[任务标题]", lastToast());
        EditText title = publish.findViewById(R.id.title_et);
        title.requestFocus();
        title.setText("三层抹灰分包");
        publish.findViewById(R.id.next_tv).performClick();
        assertEquals("请选择[施工时间]", lastToast());
        // Neither refusal sends the add request.
        assertNull(lastParams("/prj/manager/piece-order/addV2"));
    }
}
