/*
 * Describes a selectable geofence whose outline exists in two forms: points for data and
 * latlngsDIY as map coordinates. getLatlngs and parseLatLng each build one form from the other,
 * only when the target is null. A built list is never rebuilt, so later changes to the source do
 * not carry over. getCenter1 averages the coordinates directly, while getCenter averages them as
 * vectors on a sphere.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ellerel.usinglabor.common.bean.Selected;

import java.util.ArrayList;
import java.util.List;

public class FenceBean implements Selected {
    public long id;
    public String name;
    public long projectId;
    public String address;

    public List<PointsBean> points;

    public List<LatLng> latlngsDIY;

    /**
     * Converts points on the first call only. If points is null then, the cache becomes an empty
     * list and stays empty even if points is set later.
     */
    public List<LatLng> getLatlngs() {
        if (latlngsDIY == null) {
            latlngsDIY = new ArrayList<LatLng>();
            if (points != null) {
                for (PointsBean p :
                        points) {
                    latlngsDIY.add(new LatLng(p.lat, p.lng));
                }
            }
        }
        return latlngsDIY;
    }

    /**
     * Fills points from latlngsDIY only when points is null, and returns this for chaining.
     */
    public FenceBean parseLatLng() {
        if (points == null) {
            points = new ArrayList<PointsBean>();
            if (latlngsDIY != null) {
                for (LatLng l :
                        latlngsDIY) {
                    points.add(new PointsBean(l.latitude, l.longitude));
                }
            }
        }
        return this;
    }

    /**
     * Gives the plain arithmetic mean; for example, points (0,0) and (0,10) give (0,5). With no
     * points both sums are 0 and dividing by size 0 yields NaN.
     */
    public LatLng getCenter1() {
        if (latlngsDIY == null) {
            getLatlngs();
        }
        double latitudeSum = 0;
        double longitudeSum = 0;

        for (LatLng l :
                latlngsDIY) {
            latitudeSum += l.latitude;
            longitudeSum += l.longitude;
        }

        double centerLatitude = latitudeSum / latlngsDIY.size();
        double centerLongitude = longitudeSum / latlngsDIY.size();
        return new LatLng(centerLatitude, centerLongitude);
    }


    /**
     * Turns each point into a 3D unit vector, averages the vectors and converts the mean back.
     * This handles outlines that straddle the 180° meridian: points at longitude 179 and -179 on
     * the equator give ±180, where getCenter1 gives 0. With no points, n is 0 and the result is
     * NaN.
     */
    public LatLng getCenter() {
        if (latlngsDIY == null) {
            getLatlngs();
        }

        int n = latlngsDIY.size();
        double x = 0.0, y = 0.0, z = 0.0;

        for (LatLng coord :
                latlngsDIY) {
            double lonRad = coord.longitude * Math.PI / 180;
            double latRad = coord.latitude * Math.PI / 180;
            x += Math.cos(latRad) * Math.cos(lonRad);
            y += Math.cos(latRad) * Math.sin(lonRad);
            z += Math.sin(latRad);
        }

        x = x / n;
        y = y / n;
        z = z / n;

        double centralLon = Math.atan2(y, x);
        double centralSquareRoot = Math.sqrt(x * x + y * y);
        // Takes the latitude as the angle of the mean vector's height over its horizontal length.
        double centralLat = Math.atan2(z, centralSquareRoot);

        return new LatLng(centralLat * 180 / Math.PI, centralLon * 180 / Math.PI);
    }


    /**
     * Initialised eagerly, so it is never null unless something reassigns it.
     */
    public List<Marker> markerListDIY = new ArrayList<>();
    public boolean selectedDIY;

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean select) {
        selectedDIY = select;
    }

    public static class PointsBean {

        public PointsBean() {

        }

        public PointsBean(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double lat;
        public double lng;
    }
}
