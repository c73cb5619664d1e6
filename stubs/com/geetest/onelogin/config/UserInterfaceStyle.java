// Stand-in for GeeTest OneLogin (one-tap phone-number login), written from the app's calls; no carrier is reached.
package com.geetest.onelogin.config;

public enum UserInterfaceStyle {
    LIGHT
}
