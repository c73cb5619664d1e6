// Stand-in for the JPush + JCore push SDK, written from the app's calls; no push server is contacted.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Icon, flags and defaults for push notifications; the stand-in only keeps them.
 */
public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
