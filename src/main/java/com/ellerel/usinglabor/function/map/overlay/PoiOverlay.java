/*
 * Turns a list of POI search results into red markers on an AMap and keeps those markers so they
 * can be removed or framed later. addToMap adds one marker for each POI that has coordinates and
 * records it. removeFromMap removes and forgets all recorded markers. zoomToSpan frames only the
 * recorded markers, so it does nothing before addToMap.
 */
package com.ellerel.usinglabor.function.map.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.ellerel.usinglabor.function.location.ConstantsAmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 把 POI 搜索结果标到地图上：addToMap 添加、removeFromMap 移除、zoomToSpan 使全部结果可见。
 */
public class PoiOverlay {

    private final AMap aMap;
    private final List<PoiItem> pois;
    private final List<Marker> markers = new ArrayList<>();

    public PoiOverlay(AMap aMap, List<PoiItem> pois) {
        this.aMap = aMap;
        // A null list is replaced by an empty one, so addToMap then adds nothing.
        this.pois = pois != null ? pois : new ArrayList<>();
    }

    public void addToMap() {
        // Calling addToMap twice without removeFromMap adds a second set of markers and keeps both
        // sets in markers.
        for (PoiItem poi : pois) {
            LatLonPoint point = poi.getLatLonPoint();
            if (point == null) {
                continue;
            }
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(point.getLatitude(), point.getLongitude()))
                    .title(poi.getTitle())
                    .snippet(poi.getSnippet())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            markers.add(aMap.addMarker(options));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    public void zoomToSpan() {
        if (markers.isEmpty()) {
            return;
        }
        if (markers.size() == 1) {
            // A single marker would give bounds of zero size, so it is centred at the fixed
            // one-point zoom instead.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), ConstantsAmap.ONE_POINT_ZOOM_AMOUNT));
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            builder.include(marker.getPosition());
        }
        // This padding is 5 pixels, much tighter than the 50dp used by LocationUtils.moveCamera.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 5));
    }
}
