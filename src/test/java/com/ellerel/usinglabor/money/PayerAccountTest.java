/*
 * Covers the payer-account screen reached from the Mine tab. One test seeds an Alipay account,
 * renames it through the row's dialog, unbinds it, and checks the request parameters and the list
 * after each step. The other test opens the add dialog, picks WeChat, and checks two things: an
 * empty first step is refused without a createApply request, and the header save sends the
 * application as a draft and closes the screen.
 */
package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.account.activity.PaymentAccountListActivity;
import com.ellerel.usinglabor.function.account.activity.AddWXAccountActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** The payer accounts wages are paid from (Mine → 付款账户). */
public class PayerAccountTest extends MoneySteps {

    @Before
    public void owner() {
        // No project is seeded, because payer accounts are reached from the Mine tab rather than
        // from the workbench.
        login("13800000091", "尤老板");
    }

    private PaymentAccountListActivity openAccounts() {
        tapMine(R.id.payment_account_rl);
        return openNext(PaymentAccountListActivity.class);
    }

    @Test
    public void renameAndUnbindAnAlipayAccount() {
        // The row shows the title and "账号：" followed by aliasName; paymentId 71 is expected in
        // both the rename and unbind requests.
        server.seed("/pay/account", "{paymentId:71, paymentType:1, payAccountType:1, payAccountTitle:'支付宝', aliasName:'you@example.com'}");
        PaymentAccountListActivity accounts = openAccounts();
        RecyclerView rv = accounts.findViewById(R.id.content_rv);
        waitListShows(rv, "支付宝", "账号：you@example.com");

        // change_iv opens a dialog whose input_et takes the new name.
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.change_iv));
        ((EditText) showingView(R.id.input_et)).setText("尤氏工资户");
        clickDialogView(R.id.confirm_tv);
        // After the rename, the row shows the new name where the alias used to be.
        waitListShows(rv, "账号：尤氏工资户");
        JsonObject rename = sent("/pay/account/editPaymentName").get(0).params.getAsJsonObject();
        assertEquals("尤氏工资户", rename.get("name").getAsString());
        assertEquals(71, rename.get("paymentId").getAsLong());

        // unbind_tv asks for confirmation first, and only the dialog's confirm sends
        // /pay/account/unbind.
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unbind_tv));
        clickDialog("确定");
        waitToast("解绑成功");
        assertEquals(71, sent("/pay/account/unbind").get(0).params.getAsJsonObject().get("paymentId").getAsLong());
        assertFalse(listTexts(rv).contains("支付宝"));
    }

    @Test
    public void startAWechatMerchantApplicationAndSaveItAsADraft() {
        // the choices of WeChat's merchant onboarding, as the backend lists them
        server.answer("/pay/preApply", "{contactTypeList:{'65':'经营者/法人', '66':'经办人'}, subjectTypeList:{'SUBJECT_TYPE_INDIVIDUAL':'个体户'},"
                + " idHolderTypeList:{}, bankAccountTypeList:{}, accountBankList:{}}");
        PaymentAccountListActivity accounts = openAccounts();
        RecyclerView rv = accounts.findViewById(R.id.content_rv);
        settle();
        // Settling first lays the list out, so row 0 exists; its first child is the add cell.
        tap(((ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView).getChildAt(0)); // add
        assertFalse(dialogTexts().contains("支付宝")); // this build offers no Alipay payer account
        clickDialog("微信");
        AddWXAccountActivity wx = openNext(AddWXAccountActivity.class);
        // The first step's choices come from /pay/preApply, so the test waits for that request and
        // settles before pressing next.
        waitFor(() -> !sent("/pay/preApply").isEmpty());
        settle();
        tap(wx, R.id.tvFirstNext);
        // No contact type has been chosen, so the first step stops with this toast and sends no
        // createApply.
        assertEquals("请选择负责人类型", lastToast());
        assertTrue(sent("/pay/createApply").isEmpty());

        // The header's right text is the save action; it sends createApply with submitFlag false
        // and then finishes the screen.
        tap(wx.findViewById(R.id.header_right_tv)); // 保存
        waitToast("ok");
        assertFalse(sent("/pay/createApply").get(0).params.getAsJsonObject().get("submitFlag").getAsBoolean());
        assertTrue(wx.isFinishing());
    }
}
