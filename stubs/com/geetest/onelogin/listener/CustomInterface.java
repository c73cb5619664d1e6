// Stand-in for GeeTest OneLogin (one-tap phone-number login), written from the app's calls; no carrier is reached.
package com.geetest.onelogin.listener;

import android.content.Context;

/**
 * Click callback of a view the app adds to the login page.
 */
public interface CustomInterface {
    void onClick(Context context);
}
