/*
 * Walks real-name verification from the Mine tab, from the register screen to the manual input
 * screen. Submit is pressed with a missing name, then an invalid ID number, then an unticked
 * agreement, and each refusal is checked by its toast. The ID refusal is also checked by the
 * absence of any SDK parameter request. The final valid submit fetches the face SDK parameters.
 * The test ends at the licence refusal toast, checking the name and ID that were sent and that the
 * screen stays open.
 */
package com.ellerel.usinglabor.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.face.activity.TencentAuthInputActivity;
import com.ellerel.usinglabor.function.face.activity.TencentAuthRegistActivity;
import com.ellerel.usinglabor.support.AppTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Map;

/**
 * Real-name verification from the Mine tab, by typing name and ID number. The live-face
 * step is the Tencent face SDK, whose stand-in refuses its licence check by rule: the test goes up
 * to that refusal.
 */
public class RealNameTest extends AppTest {

    @Test
    public void typedIdGoesToTheFaceCheckWhichRefusesItsLicence() {
        // Answered up front so the final submit gets SDK parameters back; the test later asserts
        // on the request's fields, not on these values.
        server.answer("/tencentCloud/getClientSdkParam", Map.of("faceId", "f-1", "agreementNo", "A-1", "openApiAppId", "app",
                "openApiAppVersion", "1.0.0", "openApiUserId", "u-1", "openApiNonce", "n-1", "openApiSign", "s-1", "keyLicence", "k"));
        login("13800005555");
        tap(main.findViewById(R.id.mine_tiv));
        tap(main.findViewById(R.id.authentication_ll));
        TencentAuthRegistActivity regist = open(TencentAuthRegistActivity.class, waitStarted(TencentAuthRegistActivity.class));
        tap(regist.findViewById(R.id.input_id_tv));
        TencentAuthInputActivity input = open(TencentAuthInputActivity.class, nextStarted(TencentAuthInputActivity.class));
        TextView name = input.findViewById(R.id.name_et);
        TextView id = input.findViewById(R.id.id_et);

        // With both fields empty, the name is what gets reported, so the name is checked before
        // the ID number.
        tap(input.findViewById(R.id.submit_tv));
        assertEquals("请输入姓名", lastToast());
        name.setText("张三");
        // This number differs from the accepted one only in its last character, the check
        // character, and the app rejects it locally, as the null request check below shows.
        id.setText("110105194912310021");
        tap(input.findViewById(R.id.submit_tv));
        assertEquals("身份证号码错误", lastToast());
        assertNull(lastRequest("/tencentCloud/getClientSdkParam"));

        id.setText("11010519491231002X");
        tap(input.findViewById(R.id.submit_tv));
        // Name and ID now pass, so the remaining refusal is the unticked agreement box.
        assertEquals("请同意《用户协议》", lastToast());
        tap(input.findViewById(R.id.selected_iv));
        tap(input.findViewById(R.id.submit_tv));
        // The SDK reports its refusal asynchronously as a toast carrying its reason, so the toast
        // is polled instead of asserted at once.
        waitFor(() -> "初始化失败，licence refused".equals(lastToast()));
        JsonObject sent = lastRequest("/tencentCloud/getClientSdkParam").params.getAsJsonObject();
        assertEquals("张三", sent.get("realName").getAsString());
        assertEquals("11010519491231002X", sent.get("idcard").getAsString());
        assertFalse("not verified, so the screen stays", input.isFinishing());
    }
}
