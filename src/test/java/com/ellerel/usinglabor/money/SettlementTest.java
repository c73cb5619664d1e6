/*
 * Covers the labour settlement center reached from the workbench menu. setUp logs in a manager
 * with the settlement permits and answers the center list with one batch holding one worker who
 * has not yet confirmed. One test checks that notifying needs a picked worker and that the alert
 * carries that worker's settlementId. The other goes from the header plus button through picking a
 * member to the add screen, and checks the settlement request built from the listBefore answer.
 */
package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.accounting.activity.SettlementAddActivity;
import com.ellerel.usinglabor.function.accounting.activity.SettlementCenterActivity;
import com.ellerel.usinglabor.function.book.activity.PickMemberActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** Labour settlement (结算) from the workbench menu "settlement". */
public class SettlementTest extends MoneySteps {

    @Before
    public void manager() {
        login("13800000021", "孙经理");
        // project() waits only for the first permit, settlement-list.
        project("三号工地", 4, "settlement-list", "settlement-add", "settlement-notice");
        // the settlement center as the backend groups it: one batch with one worker waiting to confirm
        server.answer("/settlement/manager/list", "{summaryList:[{confirmStatus:0, count:1}],"
                + " settlementMainList:[{startTime:'2024-05-01', endTime:'2024-05-31',"
                + " settlementList:[{id:101, realName:'刘一', settlementId:31, confirmStatus:0, inAmount:2600, outAmount:600, totalAmount:2000}]}]}");
        // The answer is a bare JSON string rather than an object.
        server.answer("/settlement/manager/sendAlert", "'已通知1人'");
    }

    @Test
    public void notifyAWorkerToConfirm() {
        tapMenu("settlement");
        SettlementCenterActivity center = openNext(SettlementCenterActivity.class);
        RecyclerView rv = center.findViewById(R.id.content_rv);
        // The balance shown is totalAmount 2000, which equals 2600 in less 600 out.
        waitListShows(rv, "刘一", "余额：2000.00元");
        // The summary label and its count are one TextView joined by a newline: confirmStatus 0
        // with count 1.
        assertTrue(texts(root(center)).contains("结算待确认\n1"));

        // With nobody picked, notifying only shows this toast.
        tap(center, R.id.bt2_tv); // 通知结算 without anyone picked
        assertEquals("请先选择人员", lastToast());

        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pick_iv));
        tap(center, R.id.bt2_tv);
        waitToast("已向工人发送确认通知");
        // The alert carries the picked row's settlementId 31, not its row id 101.
        assertEquals("[31]", sent("/settlement/manager/sendAlert").get(0).params.getAsJsonObject().get("settlementIdList").toString());
    }

    @Test
    public void createASettlementForAPickedWorker() {
        server.answer("/prj/project-member/listWithGroupByProject", "{groupList:[], memberList:["
                + "{id:101, realName:'刘一', roleType:1}, {id:102, realName:'陈二', roleType:1}]}");
        // what the backend works out for the period from the worker's attendance and wages
        server.answer("/settlement/manager/listBefore", "[{userId:101, id:0, realName:'刘一', startTime:'2024-05-01', endTime:'2024-05-31',"
                + " totalAmount:2600, settlementItemList:[{workType:1, title:'点工', unitPrice:260, count:10}]}]");
        // addBefore answers an empty list.
        server.answer("/settlement/manager/addBefore", "[]");
        server.reply("/settlement/manager/add", row -> "ok");

        tapMenu("settlement");
        SettlementCenterActivity center = openNext(SettlementCenterActivity.class);
        // Settling before the tap lets the center finish loading and laying out its header.
        settle();
        tap(((ViewGroup) center.findViewById(R.id.header_right_fl)).getChildAt(0)); // +
        PickMemberActivity pick = openNext(PickMemberActivity.class);
        RecyclerView members = pick.findViewById(R.id.content_rv);
        waitListShows(members, "刘一", "陈二");
        // rowShowing scrolls to the row with this text and returns its item view to tap.
        tap(rowShowing(members, "刘一"));
        tap(((ViewGroup) pick.findViewById(R.id.header_right_fl)).getChildAt(0)); // 确定

        SettlementAddActivity add = openNext(SettlementAddActivity.class);
        // One picked worker gives "共计1人", and the total is 2600 from listBefore.
        waitShows(add, "共计1人", "合计：2600.00元");
        tap(add, R.id.confirm_tv);
        // Waits for the add request so its parameters can be read.
        waitFor(() -> lastRequest("/settlement/manager/add") != null);
        JsonObject stored = lastRequest("/settlement/manager/add").params.getAsJsonObject();
        // The first entry in settlementList must be the picked worker, with the listBefore total
        // and item title.
        JsonObject item = stored.getAsJsonArray("settlementList").get(0).getAsJsonObject();
        assertEquals(101, item.get("userId").getAsLong());
        assertEquals(2600, item.get("totalAmount").getAsDouble(), 0.001);
        assertEquals("点工", item.getAsJsonArray("settlementItemList").get(0).getAsJsonObject().get("title").getAsString());
        waitToast("生成成功");
        // After the success toast, the add screen finishes.
        assertTrue(add.isFinishing());
    }
}
