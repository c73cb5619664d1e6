// Stand-in for GeeTest OneLogin (one-tap phone-number login), written from the app's calls; no carrier is reached.
package com.geetest.onelogin.listener;

import android.app.Dialog;
import android.content.Intent;

import org.json.JSONObject;

/**
 * Answers of OneLoginHelper.requestToken: onResult carries "status" (200 on success) and, on
 * failure, "errorCode".
 */
public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject jsonObject);

    public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onAuthDialogDisagreeClick(Dialog dialog) {
    }

    public void onLoginButtonClick() {
    }
}
