/*
 * Tests borrowing workers between teams. In the first test a team leader opens member management
 * and starts a borrow application from the header. The application is refused until a lending team
 * is picked, which happens in PickMemberActivity, and is then submitted. The stored application
 * carries the count, the source group, the remark and a one-day period. The picker's result is
 * handed back to the loan screen with receiveResult. The second test opens an application by id
 * and approves it with a remark.
 */
package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.book.activity.PickMemberActivity;
import com.ellerel.usinglabor.function.loan.activity.LoanActivity;
import com.ellerel.usinglabor.function.loan.activity.LoanApprovePassActivity;
import com.ellerel.usinglabor.function.member.activity.WorkerManageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Borrow workers of another team (借调): apply, and the other team's leader approves. */
public class LoanTest extends MoneySteps {

    @Test
    public void applyToBorrowATeam() {
        login("13800000031", "周班长");
        long prj = project("四号工地", 3, "book-list", "book-borrow").get("id").getAsLong();
        // Group 8 is the only group the picker lists, and its id comes back as fromGroupId.
        server.seed("/prj/project-group", "{projectGroupId:8, name:'木工班', projectId:" + prj + ", userList:[{id:301, realName:'吴木工'}]}");
        // The add endpoint answers true for any application.
        server.reply("/prj/project-member-borrow/add", row -> true);

        server.answer("/prj/project-member/listWithGroupByProject", "{groupList:[], memberList:[]}");
        tapMenu("book"); // 成员管理, whose title menu is 借调
        WorkerManageActivity members = openNext(WorkerManageActivity.class);
        settle();
        // The first child of the header's right area is the borrow entry.
        tap(((ViewGroup) members.findViewById(R.id.header_right_fl)).getChildAt(0));
        LoanActivity loan = openNext(LoanActivity.class);
        ((EditText) loan.findViewById(R.id.count_tv)).setText("3");
        tap(loan, R.id.end_time_tv);
        clickDialog("确定"); // the picker opens on the start day
        ((EditText) loan.findViewById(R.id.cause_et)).setText("赶工支模");
        // Every other field is filled, so the missing team is the reason for the refusal.
        tap(loan, R.id.submit_tv);
        assertEquals("请选择借调班组", lastToast());

        tap(loan, R.id.class_name_ll);
        Intent pickIntent = nextStarted(PickMemberActivity.class);
        PickMemberActivity pick = open(PickMemberActivity.class, pickIntent);
        RecyclerView groups = pick.findViewById(R.id.content_rv);
        waitListShows(groups, "木工班");
        tap(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pick_class_iv));
        tap(pick, R.id.confirm_fl);
        // Hands the picker's result code and intent to the loan screen as though the picker had
        // returned.
        shadowOf(loan).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("木工班", ((TextView) loan.findViewById(R.id.class_name_tv)).getText().toString());

        tap(loan, R.id.submit_tv);
        waitFor(() -> server.rows("/prj/project-member-borrow").size() == 1);
        JsonObject apply = server.rows("/prj/project-member-borrow").get(0);
        assertEquals("3", apply.get("workerCount").getAsString());
        assertEquals(8, apply.get("fromGroupId").getAsLong());
        // No receiving team was picked in this flow, and the stored value is 0.
        assertEquals(0, apply.get("toGroupId").getAsLong());
        assertEquals("赶工支模", apply.get("remark").getAsString());
        // The end date was left on the picker's opening day, the start day, so both dates match.
        assertEquals(apply.get("startDate").getAsString(), apply.get("endDate").getAsString());
    }

    @Test
    public void theLendingLeaderApproves() {
        login("13800000032", "郑班长");
        server.seed("/prj/project-member-borrow", "{projectMemberBorrowId:41, workerCount:2, startDate:'2024-06-01', endDate:'2024-06-03',"
                + " remark:'浇筑', fromGroupName:'木工班', auditStatus:1, createUser:{id:999, realName:'周班长'}}");
        server.answer("/prj/project-member-borrow/audit", true);

        // from the message of the application (MsgLoanAdapter)
        LoanActivity.start(host(), 41);
        LoanActivity loan = openNext(LoanActivity.class);
        waitShows(loan, "周班长", "浇筑");
        // Agreeing opens a separate pass screen where the remark is entered.
        tap(loan, R.id.approve_agree_tv);
        LoanApprovePassActivity pass = openNext(LoanApprovePassActivity.class);
        ((EditText) pass.findViewById(R.id.remark_et)).setText("同意");
        tap(pass, R.id.submit_tv);
        waitFor(pass::isFinishing);
        JsonObject audit = sent("/prj/project-member-borrow/audit").get(0).params.getAsJsonObject();
        assertEquals(41, audit.get("projectMemberBorrowId").getAsLong());
        // Approval sends auditStatus 2 for application 41; the seeded application had status 1.
        assertEquals(2, audit.get("auditStatus").getAsInt());
    }
}
