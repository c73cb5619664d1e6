// Stand-in for JAnalytics (JiGuang analytics SDK), written from the app's calls; it records calls in memory and sends nothing.
package cn.jiguang.analytics.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records events, page starts/ends and the identified account in memory; nothing is reported.
 */
public class JAnalyticsInterface {
    private static final List<String> records = Collections.synchronizedList(new ArrayList<>());
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        records.add("init");
    }

    public static void onPageStart(Context context, String pageName) {
        records.add("pageStart:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        records.add("pageEnd:" + pageName);
    }

    public static void onEvent(Context context, Event event) {
        records.add("event:" + event.getEventId() + event.getExtMap());
    }

    public static void identifyAccount(Context context, Account account, AccountCallback callback) {
        records.add("account:" + account.getAccountId());
        // Calls back at once with 0; the real SDK first reports the account to its server.
        if (callback != null) callback.callback(0, "");
    }

    /**
     * For tests only: what was recorded, oldest first.
     */
    public static List<String> getRecordsForTest() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }
}
