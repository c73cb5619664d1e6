/*
 * Wraps an AMap GeoFenceClient that builds polygon fences from LatLng lists and reports the
 * results to registered callbacks. initGF must run first. It creates the client, enables the in,
 * out and stayed triggers, hooks this object in as the creation listener and sets up the
 * pending-intent broadcast under GEOFENCE_BROADCAST_ACTION. Creation results arrive in
 * onGeoFenceCreateFinished, while trigger events come as broadcasts that mGeoFenceReceiver turns
 * into a status text before passing them to each callback. registerReceiver and onDestroy bracket
 * the receiver's lifetime, and onDestroy also clears the fences.
 */
package com.ellerel.usinglabor.function.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.model.LatLng;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.utils.MYLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GeoFenceUtils implements GeoFenceListener {
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    private HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();
    /**
     * Gathers every fence list reported as created; it only grows, because neither removal method
     * clears it.
     */
    List<GeoFence> fenceList = new ArrayList<>();
    /**
     * The field is static, so the client from the latest initGF call is shared by every instance,
     * while fenceList and callbackList stay per instance.
     */
    private static GeoFenceClient mGeoFenceClient;

    public void initGF() {
        mGeoFenceClient = new GeoFenceClient(BaseApp.getContext());
        // Bitwise OR combines the three trigger flags, so one client reports entering, leaving and
        // staying.
        mGeoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT | GeoFenceClient
                .GEOFENCE_STAYED);// 触发进、出、停动作
        mGeoFenceClient.setGeoFenceListener(this);
        mGeoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);// 创建pendingIntent
    }

    public void addGF(List<LatLng> latLngs, String fenceName) {
        // Nothing is requested before initGF has run, or when the point list is null or empty.
        if (mGeoFenceClient != null && latLngs != null && latLngs.size() > 0) {
            List<DPoint> dPoints = new ArrayList<>();
            for (LatLng latLng : latLngs) {
                // Each LatLng is copied into the DPoint type the fence API expects, keeping
                // latitude then longitude.
                dPoints.add(new DPoint(latLng.latitude, latLng.longitude));
            }
            // All the points form one polygon fence, and fenceName is passed as the custom ID that
            // later arrives in the broadcast as customId.
            mGeoFenceClient.addGeoFence(dPoints, fenceName);
        }
    }


    public void removeAllGF() {
        if (null != mGeoFenceClient) {
            mGeoFenceClient.removeGeoFence();
        }
    }

    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {
        MYLog.i("xx", "onGeoFenceCreateFinished(GeoFenceUtils.java:91)  ~~  创建围栏回调" + i + "....." + s);
        fenceList.addAll(list);
        for (GeoFenceCallback callback : callbackList) {
            callback.createFinished(i == 0 ? true : false, list, i);
        }
    }

    // 注册广播
    public void registerReceiver(ContextWrapper contextWrapper) {
        // The filter also accepts connectivity changes, but onReceive acts only on the fence
        // action and ignores everything else.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        // From Android 13 (API 33), an export flag is passed, and RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            contextWrapper.registerReceiver(mGeoFenceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            contextWrapper.registerReceiver(mGeoFenceReceiver, filter);
        }
    }

    // 释放广播
    public void onDestroy(ContextWrapper contextWrapper) {
        // Unregistering a receiver that was never registered, or was already removed, throws; the
        // empty catch lets onDestroy still go on to remove the fences.
        try {
            contextWrapper.unregisterReceiver(mGeoFenceReceiver);
        } catch (Throwable e) {

        }
        if (null != mGeoFenceClient) {
            mGeoFenceClient.removeGeoFence();
        }
    }

    // 广播接收器
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                int status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS);
                String customId = bundle.getString(GeoFence.BUNDLE_KEY_CUSTOMID);
                String fenceId = bundle.getString(GeoFence.BUNDLE_KEY_FENCEID);
                GeoFence mGeoFence = bundle.getParcelable(GeoFence.BUNDLE_KEY_FENCE);
                StringBuffer sb = new StringBuffer();
                // The status is mapped to a readable label, and unknown codes get no label but
                // still have their IDs appended below.
                switch (status) {
                    case GeoFence.STATUS_LOCFAIL:
                        sb.append("定位失败");
                        break;
                    case GeoFence.STATUS_IN:
                        sb.append("进入围栏");
                        break;
                    case GeoFence.STATUS_OUT:
                        sb.append("离开围栏");
                        break;
                    case GeoFence.STATUS_STAYED:
                        sb.append("停留在围栏内");
                        break;
                    default:
                        break;
                }
                // For a location failure the label stands alone; otherwise fenceId is appended,
                // preceded by customId when that is not empty.
                if (status != GeoFence.STATUS_LOCFAIL) {
                    if (!TextUtils.isEmpty(customId)) {
                        sb.append(" customId: " + customId);
                    }
                    sb.append(" fenceId: " + fenceId);
                }
                // Every listener receives the raw status, the IDs, the fence and the built text,
                // in the order the listeners were added.
                for (GeoFenceCallback callback : callbackList) {
                    callback.activateAction(status, customId, fenceId, mGeoFence, sb.toString());
                }
            }
        }
    };

    /**
     * Both the creation callback and the receiver notify this list, and duplicates are kept
     * because addListener does no check.
     */
    private List<GeoFenceCallback> callbackList = new ArrayList<>();

    public void addListener(GeoFenceCallback callback) {
        callbackList.add(callback);
    }

    public void removeListener(GeoFenceCallback callback) {
        callbackList.remove(callback);
    }

    /**
     * createFinished receives the success flag, the created fences and the raw code, while
     * activateAction receives each trigger event with its text in des.
     */
    public interface GeoFenceCallback {
        void createFinished(boolean success,
                            List<GeoFence> list,
                            int i);

        void activateAction(int status, String customId, String fenceId, GeoFence mGeoFence, String des);
    }

}
