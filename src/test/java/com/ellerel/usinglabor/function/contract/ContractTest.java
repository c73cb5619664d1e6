/*
 * Covers labour contracts from both sides: a manager previewing and sending one, and a worker
 * signing one, all against the fake server. contract() seeds a contract row for a project and user
 * with a given status. The manager tests open the create form, set the second party, fill job,
 * wage and trial days, preview, send, and then compare the stored row with what was typed. Screens
 * are opened from started intents one at a time, and results from the picker and the signature pad
 * are handed back with receiveResult. The worker test opens an unsigned contract, draws a stroke
 * and checks the confirm request.
 */
package com.ellerel.usinglabor.function.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.book.activity.BookContractActivity;
import com.ellerel.usinglabor.function.contract.activity.ContractCreateActivity;
import com.ellerel.usinglabor.function.contract.activity.ContractDetailsActivity;
import com.ellerel.usinglabor.function.contract.activity.ContractManageActivity;
import com.ellerel.usinglabor.function.contract.activity.MyContractActivity;
import com.ellerel.usinglabor.project.signin.activity.SignatureActivity;
import com.ellerel.usinglabor.support.UserCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Labour contracts — the manager lists and sends one, the worker signs it. */
public class ContractTest extends UserCase {

    /**
     * Seeds one contract with a fixed project name, job, wage type 1 and wage 300, and returns the
     * stored row. The status is stored as given: the worker test seeds 1 and later expects the
     * confirm call to send 2.
     */
    private JsonObject contract(String contractId, long projectId, long userId, String name, int status) {
        JsonObject row = new JsonObject();
        row.addProperty("contractId", contractId);
        row.addProperty("projectId", projectId);
        row.addProperty("projectName", "幸福里工地");
        row.addProperty("userId", userId);
        row.addProperty("realName", name);
        row.addProperty("jobPosition", "钢筋工");
        row.addProperty("wageType", 1);
        row.addProperty("wageAmount", 300);
        row.addProperty("contractStatus", status);
        row.addProperty("createTime", "2024-05-01 09:00:00");
        return server.seed("/prj/project-contract", row);
    }

    @Test
    public void managerListsContractsAndSendsANewOne() {
        signIn("13800000001", "张经理");
        // The returned project id is used both for the seeded contract and to check the contract
        // sent later.
        long projectId = enterProject("幸福里工地", 4, "contract-list", "contract-add");
        contract("HT-001", projectId, 99, "王五", 2);
        JsonObject worker = new JsonObject();
        worker.addProperty("phoneNumber", "13900000002");
        worker.addProperty("realName", "李木工");
        // The worker becomes the second /user row. Index 1 picks it out below when the member list
        // is built.
        long workerId = server.seed("/user", worker).get("id").getAsLong();

        ContractManageActivity.start(main);
        ContractManageActivity manage = open(ContractManageActivity.class, nextStarted(ContractManageActivity.class));
        // The list loads asynchronously, so the test waits for the seeded contract's number before
        // checking the worker name beside it.
        waitFor(() -> texts(manage.getWindow().getDecorView()).contains("编号：HT-001"));
        assertTrue(texts(manage.getWindow().getDecorView()).contains("王五"));

        tap(manage.findViewById(R.id.contract_create_ll));
        ContractCreateActivity create = open(ContractCreateActivity.class, nextStarted(ContractCreateActivity.class));
        // nothing filled in: the form names the first missing field and sends nothing
        tap(create.findViewById(R.id.preview_contract_tv));
        // With nothing filled in, the second party is the first field checked. While it is
        // missing, no details screen starts.
        assertEquals("请选择[合同乙方]", lastToast());
        assertNull(nextStarted(ContractDetailsActivity.class));

        // the second party is picked from the project's members
        JsonObject members = new JsonObject();
        // The member-list answer holds only the worker row, so the picker's first row is that
        // worker.
        JsonArray list = new JsonArray();
        list.add(server.rows("/user").get(1));
        members.add("memberList", list);
        server.answer("/prj/project-member/listWithGroupByProject", members);
        tap(create.findViewById(R.id.contract_user_tv));
        Intent pick = nextStarted(BookContractActivity.class);
        BookContractActivity book = open(BookContractActivity.class, pick);
        RecyclerView rv = book.findViewById(R.id.content_rv);
        waitFor(() -> rv.getChildCount() > 0 && texts(rv).contains("李木工"));
        tap(rv.getChildAt(0));
        // The picker's result code and intent are handed back to the form by hand. The pick intent
        // was only recorded, not delivered as a real activity result.
        shadowOf(create).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("李木工", ((TextView) create.findViewById(R.id.contract_user_tv)).getText().toString());

        ((TextView) create.findViewById(R.id.contract_job_tv)).setText("木工");
        ((TextView) create.findViewById(R.id.contract_salary_et)).setText("350");
        ((TextView) create.findViewById(R.id.trial_period_et)).setText("7");
        JsonObject preview = new JsonObject();
        preview.addProperty("previewH5Url", server.baseUrl() + "/files/preview");
        server.answer("/prj/project-contract/preview", preview);
        // With the form complete, the same button opens the details screen, which fetches the
        // preview URL.
        tap(create.findViewById(R.id.preview_contract_tv));
        ContractDetailsActivity details = open(ContractDetailsActivity.class, nextStarted(ContractDetailsActivity.class));
        waitFor(() -> lastRequest("/prj/project-contract/preview") != null);
        TextView send = details.findViewById(R.id.confirm_tv);
        assertEquals("发送合同", send.getText().toString());
        tap(send);
        // Sending stores a second contract row next to HT-001, so the new one is read at index 1.
        waitFor(() -> server.rows("/prj/project-contract").size() == 2);

        JsonObject sent = server.rows("/prj/project-contract").get(1);
        assertEquals(workerId, sent.get("userId").getAsLong());
        assertEquals(projectId, sent.get("projectId").getAsLong());
        assertEquals("木工", sent.get("jobPosition").getAsString());
        assertEquals(350, sent.get("wageAmount").getAsDouble(), 0);
        assertEquals(7, sent.get("probationDay").getAsInt());
        // insuranceType 1 is sent even though the test never sets it.
        assertEquals(1, sent.get("insuranceType").getAsInt());
        settle();
        // Pending work runs first, and then both the details and the create screens must be
        // finishing.
        assertTrue(details.isFinishing());
        assertTrue("the create screen closes with the sent contract", create.isFinishing());
    }

    @Test
    public void thePayDayTypedGoesIntoTheContract() {
        signIn("13800000001", "张经理");
        long projectId = enterProject("幸福里工地", 4, "contract-list", "contract-add");
        // The user lookup answers with id 77, the same id passed to start below, so the form fills
        // in the party name from it.
        server.answer("/talk/msg/usr", "{id:77, realName:'李木工'}");
        JsonObject preview = new JsonObject();
        preview.addProperty("previewH5Url", server.baseUrl() + "/files/preview");
        server.answer("/prj/project-contract/preview", preview);

        // opened from a recruiting chat with the worker as the second party
        ContractCreateActivity.start(main, projectId, 0, 77, 0);
        ContractCreateActivity create = open(ContractCreateActivity.class, nextStarted(ContractCreateActivity.class));
        TextView party = create.findViewById(R.id.contract_user_tv);
        waitFor(() -> "李木工".equals(party.getText().toString()));
        ((TextView) create.findViewById(R.id.contract_job_tv)).setText("木工");
        ((TextView) create.findViewById(R.id.contract_salary_et)).setText("350");
        ((TextView) create.findViewById(R.id.salary_date_et)).setText("15");
        ((TextView) create.findViewById(R.id.trial_period_et)).setText("7");
        tap(create.findViewById(R.id.preview_contract_tv));
        ContractDetailsActivity details = open(ContractDetailsActivity.class, nextStarted(ContractDetailsActivity.class));
        waitFor(() -> lastRequest("/prj/project-contract/preview") != null);
        // The 15 typed into salary_date_et is sent as payDay in the preview request and again in
        // the stored contract.
        assertEquals(15, lastRequest("/prj/project-contract/preview").params.getAsJsonObject().get("payDay").getAsInt());
        tap(details.findViewById(R.id.confirm_tv));
        waitFor(() -> server.rows("/prj/project-contract").size() == 1);
        assertEquals(15, server.rows("/prj/project-contract").get(0).get("payDay").getAsInt());
    }

    @Test
    public void workerSignsAContractFromMine() {
        signIn("13900000002", "李木工");
        // A status of 1 makes the details screen offer 同意并签署 and show the bottom bar.
        contract("HT-002", 7, userId, "李木工", 1);

        tap(main.findViewById(R.id.contract_ll));
        MyContractActivity mine = open(MyContractActivity.class, nextStarted(MyContractActivity.class));
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("合同编号：HT-002"));
        tap(row(mine.getWindow().getDecorView(), "合同编号：HT-002"));
        ContractDetailsActivity details = open(ContractDetailsActivity.class, nextStarted(ContractDetailsActivity.class));
        waitFor(() -> lastRequest("/prj/project-contract/detail") != null);
        settle();
        TextView agree = details.findViewById(R.id.confirm_tv);
        assertEquals("同意并签署", agree.getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.bottom_ll).getVisibility());
        tap(agree);

        Intent padIntent = nextStarted(SignatureActivity.class);
        SignatureActivity pad = open(SignatureActivity.class, padIntent);
        tap(pad.findViewById(R.id.confirm_tv));
        // Confirming an empty pad only shows a toast.
        assertEquals("请先签名", lastToast());
        View lpv = pad.findViewById(R.id.lpv);
        // One down, move and up sequence, from (10,10) through (60,40) to (90,50) over 20 ms,
        // draws a stroke so that the pad holds a signature.
        long t = SystemClock.uptimeMillis();
        lpv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        lpv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        lpv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 50, 0));
        tap(pad.findViewById(R.id.confirm_tv));
        // The pad's result goes back to the details screen, which then sends confirmContract.
        shadowOf(details).receiveResult(padIntent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());

        waitFor(() -> lastRequest("/prj/project-contract/confirmContract") != null);
        JsonObject confirm = lastRequest("/prj/project-contract/confirmContract").params.getAsJsonObject();
        assertEquals("HT-002", confirm.get("contractId").getAsString());
        assertEquals(2, confirm.get("contractStatus").getAsInt());
        // The signature is sent as a file URL under the server's /files/ path, together with
        // status 2.
        assertTrue(confirm.get("userSignature").getAsString().startsWith(server.baseUrl() + "/files/"));
        // 处理成功 appears only after the confirm call has succeeded.
        waitFor(() -> "处理成功".equals(lastToast()));
    }
}
