// Stand-in for the JPush + JCore push SDK, written from the app's calls; no push server is contacted.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the SDK binds to; the app subclasses it. With no push connection it does nothing.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
