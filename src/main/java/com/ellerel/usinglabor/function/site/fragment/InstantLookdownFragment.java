/*
 * Map page of the site view. It draws the check-in area and one clickable marker per on-site
 * worker who has a location, and clicking a worker posts SITEMAP_CLICK_WORKER_EVENT carrying the
 * worker id. drawSignMarker and addWorkers always store their latest input, but they draw only
 * when aMap exists. init replays the stored input after the base class setup, so calls made before
 * the map is ready are not lost.
 */
package com.ellerel.usinglabor.function.site.fragment;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.attendance.fragment.MapFragment;
import com.ellerel.usinglabor.function.location.LocationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工地实况 - 俯视：地图上画出打卡范围与在场工人，点击工人发送 SITEMAP_CLICK_WORKER_EVENT（工人 id）。
 * 地图尚未创建时收到的数据先缓存，地图创建后再绘制。
 */
public class InstantLookdownFragment extends MapFragment {

    private long projectId;

    /**
     * The last check-in config and flags passed to drawSignMarker. They are kept for replay in
     * init.
     */
    private SignInConfigBean signConfig;
    private boolean signDrawMarker;
    private boolean signCameraMove;
    /**
     * The last worker list passed to addWorkers. It is replayed in init and is not copied.
     */
    private List<UserBean> workers;
    /**
     * Markers drawn for the current worker list. They are removed one by one on the next
     * addWorkers, so the check-in markers stay untouched.
     */
    private final List<Marker> workerMarkers = new ArrayList<>();

    public static InstantLookdownFragment newInstance(long projectId) {
        InstantLookdownFragment fragment = new InstantLookdownFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("projectId", projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        projectId = arguments.getLong("projectId");
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        // The cached drawing must come after super.init, because drawing needs the map that the
        // base setup provides.
        super.init(rootView, savedInstanceState);
        if (signConfig != null) {
            drawSignMarker(signConfig, signDrawMarker, signCameraMove);
        }
        if (workers != null) {
            addWorkers(workers);
        }
    }

    @Override
    protected boolean isMarkerClick() {
        return true;
    }

    @Override
    protected boolean firstLocationMove() {
        // 相机以打卡范围为准，不跟随自身定位
        return false;
    }

    @Override
    public void drawSignMarker(SignInConfigBean checkPointBean, boolean drawMarker, boolean cameraMove) {
        signConfig = checkPointBean;
        signDrawMarker = drawMarker;
        signCameraMove = cameraMove;
        // With no map yet, only the cache above is updated, and init draws it later.
        if (aMap != null) {
            super.drawSignMarker(checkPointBean, drawMarker, cameraMove);
        }
    }

    @Override
    public void clearUI() {
        super.clearUI();
        // aMap.clear 已移除全部 marker
        workerMarkers.clear();
    }

    /**
     * 刷新在场工人 marker
     */
    public void addWorkers(List<UserBean> list) {
        workers = list;
        // Before the map exists the list is only cached. init calls this method again once the map
        // is there.
        if (aMap == null) {
            return;
        }
        // Only this fragment's own worker markers are removed, not all map overlays. The tracking
        // list is then emptied.
        for (Marker marker : workerMarkers) {
            marker.remove();
        }
        workerMarkers.clear();
        for (UserBean user : list) {
            LatLng latLng = user.getLocationDIY();
            // Workers without a location are skipped, so they are never shown on this map.
            if (latLng != null) {
                Marker marker = LocationUtils.drawMarker(aMap, workerMarkers,
                        LocationUtils.getClickMarker(mActivity, latLng, -1).title(user.getName()));
                if (marker != null) {
                    // The worker id is stored on the marker. onMarkerClick uses it both to spot
                    // worker markers and to build the event payload.
                    marker.setObject(user.id);
                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers carrying a Long are worker markers. Returning true consumes the click, and
        // any other marker is left to MapFragment.
        if (marker.getObject() instanceof Long) {
            EventBusUtils.post(new EventMessage<>(EventMessage.SITEMAP_CLICK_WORKER_EVENT, (Long) marker.getObject()));
            return true;
        }
        return super.onMarkerClick(marker);
    }
}
