/*
 * Tests the account screens under the Mine tab using MoneySteps' helpers. They cover changing the
 * bound phone with codes from both the old and new numbers, rejecting a malformed new number,
 * unbinding and binding WeChat as a login platform, and managing receiving accounts. Verification
 * codes are read back from the test server with lastCode after the app asks for them. WeChat's
 * reply is injected with wechatAnswers. Outcomes are checked through the requests recorded by
 * sent, the rows the server keeps, toasts, and which screens start or finish.
 */
package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.account.activity.AccountLoginActivity;
import com.ellerel.usinglabor.function.account.activity.AccountManageActivity;
import com.ellerel.usinglabor.function.account.activity.ReceiptAccountListActivity;
import com.ellerel.usinglabor.main.mine.activity.SetPhoneActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;

/** Login accounts and changing the phone, and my receiving accounts, from the Mine tab. */
public class AccountTest extends MoneySteps {

    @Test
    public void changePhoneWithBothCodes() {
        login("13800000001", "张三");
        tapMine(R.id.account_ll);
        openNext(AccountManageActivity.class).findViewById(R.id.account_rl).performClick();
        AccountLoginActivity account = openNext(AccountLoginActivity.class);
        // The number is shown masked, with its middle four digits replaced by stars.
        assertEquals("138****0001", ((TextView) account.findViewById(R.id.phone_tv)).getText().toString());

        tap(account, R.id.phone_rl);
        SetPhoneActivity set = openNext(SetPhoneActivity.class);
        // The old number is prefilled from the logged-in user.
        assertEquals("13800000001", ((EditText) set.findViewById(R.id.account_et)).getText().toString());
        tap(set, R.id.get_verify_tv);
        // Codes are issued asynchronously after the tap, so the test waits until the server holds
        // one for the old number before typing it.
        waitFor(() -> server.lastCode("13800000001") != null);
        ((EditText) set.findViewById(R.id.verify_et)).setText(server.lastCode("13800000001"));
        ((EditText) set.findViewById(R.id.new_account_et)).setText("13900000002");
        tap(set, R.id.get_new_verify_tv);
        waitFor(() -> server.lastCode("13900000002") != null);
        ((EditText) set.findViewById(R.id.new_verify_et)).setText(server.lastCode("13900000002"));
        // Both codes and the new number go out in one bindMobile request, and each is compared
        // below with what the server issued.
        tap(set, R.id.binding_tv);
        waitToast("修改成功");

        JsonObject sentParams = sent("/user/bindMobile").get(0).params.getAsJsonObject();
        assertEquals(server.lastCode("13800000001"), sentParams.get("originCode").getAsString());
        assertEquals("13900000002", sentParams.get("newPhone").getAsString());
        assertEquals(server.lastCode("13900000002"), sentParams.get("newCode").getAsString());
        assertTrue(set.isFinishing());
    }

    @Test
    public void changePhoneRefusesAWrongNewNumber() {
        login("13800000001", "张三");
        // Starts the screen directly rather than through the menus, since only the form's
        // validation is under test.
        SetPhoneActivity.start(host());
        SetPhoneActivity set = openNext(SetPhoneActivity.class);
        ((EditText) set.findViewById(R.id.verify_et)).setText("123456");
        ((EditText) set.findViewById(R.id.new_account_et)).setText("1390000");
        ((EditText) set.findViewById(R.id.new_verify_et)).setText("123456");
        tap(set, R.id.binding_tv);
        // A seven-digit new number fails the format check on submit, before any request is made.
        assertEquals("请输入正确的新手机号", lastToast());
        ((EditText) set.findViewById(R.id.new_account_et)).setText("13900000002");
        ((EditText) set.findViewById(R.id.new_verify_et)).setText("");
        assertFalse(set.findViewById(R.id.binding_tv).isEnabled()); // the button waits for every field
        // Lets pending work run so a late bindMobile request would be recorded before the empty
        // check.
        settle();
        assertTrue(sent("/user/bindMobile").isEmpty());
    }

    @Test
    public void unbindWechatLogin() {
        // The seeded user already has a WeChat platform entry, which the account screen reads for
        // the WeChat name and bound status.
        server.seed("/user", "{phoneNumber:'13800000003', name:'李四', realNameAuthState:2,"
                + " authPlatformList:[{platform:'WECHAT_OPEN', name:'老李'}]}");
        login("13800000003", "李四");
        tapMine(R.id.account_ll);
        tap(openNext(AccountManageActivity.class), R.id.account_rl);
        AccountLoginActivity account = openNext(AccountLoginActivity.class);
        assertEquals("老李", ((TextView) account.findViewById(R.id.wechat_name_tv)).getText().toString());
        assertEquals("已绑定", ((TextView) account.findViewById(R.id.wechat_staus_tv)).getText().toString());
        assertEquals("未绑定", ((TextView) account.findViewById(R.id.alipay_staus_tv)).getText().toString());

        tap(account, R.id.binding_wechat_rl);
        // Unbinding needs confirmation, and the authType sent is the platform string from the
        // seeded entry.
        clickDialog("解除绑定");
        waitToast("解除绑定成功");
        assertEquals("WECHAT_OPEN", sent("/user/unbindPlatform").get(0).params.getAsJsonObject().get("authType").getAsString());
    }

    @Test
    public void bindingWechatWhileSignedInSendsOnlyTheBind() {
        login("13800000006", "孙七");
        tapMine(R.id.account_ll);
        tap(openNext(AccountManageActivity.class), R.id.account_rl);
        AccountLoginActivity account = openNext(AccountLoginActivity.class);
        tap(account, R.id.binding_wechat_rl);
        // With no WeChat client present the tap only toasts, so the WeChat reply is delivered
        // directly afterwards.
        assertEquals("您还未安装微信客户端", lastToast());

        // this WeChat user is unknown to the backend, so a login would go on to registration
        server.answer("/account/loginByOAuth", "{notExistUser:true, authPlatformAccessToken:'wx-access', openId:'wx-open'}");
        // Delivers a successful WeChat response with code wx-bind, as the client would on return.
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-bind");
        waitFor(() -> !sent("/user/bindPlatform").isEmpty());
        settle();
        JsonObject bind = sent("/user/bindPlatform").get(0).params.getAsJsonObject();
        assertEquals("wx-bind", bind.get("code").getAsString());
        // The login-platform bind sends authType 1, while the receiving-account bind later in this
        // file sends 11 for the same kind of WeChat reply.
        assertEquals(1, bind.get("authType").getAsInt());
        assertTrue("a bind is not a login", sent("/account/loginByOAuth").isEmpty());
        // No SetPhoneActivity start is recorded, so the notExistUser answer above never led to
        // registration.
        assertNull("no registration opens over the bind", nextStarted(SetPhoneActivity.class));
    }

    @Test
    public void receivingAccountsListSetDefaultAndUnbind() {
        login("13800000004", "王五");
        // A default bank card and an Alipay account; only the Alipay seed is kept, because
        // position 1 of the list must carry its id in setDefault.
        server.seed("/pay/receiver-account", "{bankType:4, realName:'王五', cardNo:'6222000011112222', bankName:'工商银行', defaultFlag:true}");
        JsonObject alipay = server.seed("/pay/receiver-account", "{bankType:1, realName:'王五', cardNo:'wang@example.com'}");
        tapMine(R.id.account_ll);
        openNext(AccountManageActivity.class).findViewById(R.id.receipt_account_rl).performClick();
        ReceiptAccountListActivity list = openNext(ReceiptAccountListActivity.class);
        waitFor(() -> texts(root(list)).contains("wang@example.com"));
        assertTrue(texts(root(list)).containsAll(java.util.Arrays.asList("银行卡", "6222000011112222", "支付宝")));

        // 管理 → pick the Alipay row as default → 完成
        TextView manage = list.findViewById(R.id.header_right_tv);
        // The header's right text switches manage mode on; clicking it again finishes, and its
        // text returns to 管理 once done.
        manage.performClick();
        RecyclerView rv = list.findViewById(R.id.content_rv);
        // Lets the RecyclerView lay out the manage-mode rows so a holder exists at position 1.
        settle();
        tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pick_default_ll));
        manage.performClick();
        waitFor(() -> "管理".contentEquals(manage.getText()));
        // Finishing manage mode sends setDefault with the picked row's id.
        assertEquals(alipay.get("id").getAsLong(), sent("/pay/receiver-account/setDefault").get(0).params.getAsJsonObject().get("id").getAsLong());

        // unbind the Alipay row
        settle();
        tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.unbind_tv));
        clickDialog("确定");
        // Unbinding deletes the server row, leaving only the bank card, after which the list no
        // longer shows the Alipay address.
        waitFor(() -> server.rows("/pay/receiver-account").size() == 1);
        settle();
        assertTrue(!texts(root(list)).contains("wang@example.com"));

        // WeChat's answer to the list's own WeChat sign-in binds a WeChat receiving account
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wx-receive");
        waitFor(() -> !sent("/user/bindPlatform").isEmpty());
        JsonObject bind = sent("/user/bindPlatform").get(0).params.getAsJsonObject();
        assertEquals("wx-receive", bind.get("code").getAsString());
        assertEquals(11, bind.get("authType").getAsInt());
        assertTrue("a bind is not a login", sent("/account/loginByOAuth").isEmpty());
    }

    @Test
    public void addingAReceivingAccountStopsAtTheFaceCheck() {
        login("13800000005", "赵六");
        // Prepares the face-check parameters, so adding an account reaches the face step and stops
        // at the FACE_REFUSED toast.
        faceCheckParams();
        ReceiptAccountListActivity.start(host());
        ReceiptAccountListActivity list = openNext(ReceiptAccountListActivity.class);
        settle();
        RecyclerView rv = list.findViewById(R.id.content_rv);
        ((android.view.ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        waitToast(FACE_REFUSED);
        assertTrue(dialogTexts().isEmpty()); // no account type is offered
        assertTrue(sent("/pay/receiver-account/addOrUpdate").isEmpty());
    }
}
