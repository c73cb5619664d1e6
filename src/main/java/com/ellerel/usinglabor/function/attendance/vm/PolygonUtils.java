/*
 * Tests whether a GPS point lies inside a polygon fence, or close enough to its edge, using JTS
 * geometry without a map view. toPoint builds a JTS point with longitude as x and latitude as y.
 * contains builds a closed ring from the fence vertices, tries plain containment first, and only
 * then falls back to an approximate distance in meters checked against the tolerance.
 */
package com.ellerel.usinglabor.function.attendance.vm;

import com.amap.api.maps.model.LatLng;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

import java.util.List;

/**
 * 不依赖地图实例的围栏判断（JTS）。坐标 x 为经度，y 为纬度。
 */
public class PolygonUtils {

    /**
     * 每度纬度约 111.32 km，用于把容差米数换算为度
     */
    private static final double METERS_PER_DEGREE = 111320d;

    /**
     * Shared geometry factory; both methods build their points and polygons from it.
     */
    private static final GeometryFactory FACTORY = new GeometryFactory();

    public static Point toPoint(LatLng latLng) {
        return FACTORY.createPoint(new Coordinate(latLng.longitude, latLng.latitude));
    }

    /**
     * 点在围栏内，或距围栏边界不超过 deltaMeters 米时为 true；少于三个点的围栏总为 false
     */
    public static boolean contains(List<LatLng> latLngs, Point point, double deltaMeters) {
        if (latLngs == null || latLngs.size() < 3 || point == null) {
            return false;
        }
        // One extra slot because a JTS ring must end on its first coordinate, so a three-point
        // fence becomes four coordinates.
        Coordinate[] coordinates = new Coordinate[latLngs.size() + 1];
        for (int i = 0; i < latLngs.size(); i++) {
            coordinates[i] = new Coordinate(latLngs.get(i).longitude, latLngs.get(i).latitude);
        }
        // 首尾闭合
        coordinates[latLngs.size()] = coordinates[0];
        Polygon polygon = FACTORY.createPolygon(coordinates);
        if (polygon.contains(point)) {
            return true;
        }
        // 经度方向按所在纬度缩放后再算距离
        double cos = Math.cos(Math.toRadians(point.getY()));
        // Multiplying longitude by cos(latitude) makes a degree in x cover about as many meters as
        // a degree in y; at latitude 60 the cosine is 0.5, so a 0.002 degree longitude gap counts
        // as 0.001, about 111 m.
        Coordinate[] scaled = new Coordinate[coordinates.length];
        for (int i = 0; i < coordinates.length; i++) {
            scaled[i] = new Coordinate(coordinates[i].x * cos, coordinates[i].y);
        }
        Point scaledPoint = FACTORY.createPoint(new Coordinate(point.getX() * cos, point.getY()));
        // The point is outside here, so this is the shortest gap to the fence in scaled degrees,
        // converted to meters with the per-degree constant.
        double distanceMeters = FACTORY.createPolygon(scaled).distance(scaledPoint) * METERS_PER_DEGREE;
        return distanceMeters <= deltaMeters;
    }
}
