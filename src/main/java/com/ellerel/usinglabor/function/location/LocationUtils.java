/*
 * Static helpers around the AMap map and location SDKs. They cover a one-time privacy consent kept
 * in preferences, parsing "lat,lng" strings, marker options and label views, drawing circles,
 * polygons and geofences, fitting the camera to points, and building location options and reading
 * location results. The only shared state is the static bounds builder and its point count.
 * drawFence2Map keeps adding to them across calls until cleanBounds resets them, so a caller that
 * redraws fences from scratch must call cleanBounds first, or the camera will also fit fences
 * drawn earlier. Most drawing helpers return null or do nothing when the map or the input is null.
 */
package com.ellerel.usinglabor.function.location;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.ellerel.usinglabor.common.constants.ConstantsSPKey;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.ScreenUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 高德地图 / 定位 工具：隐私确认、marker、围栏绘制、相机移动、定位参数与结果解析。
 * The served AMap versions (3dmap 8.0.0, location 5.3.1) have no privacy-compliance calls, so the
 * map privacy consent is kept by the app alone (ConstantsSPKey.MAP_PRIVACY_KEY).
 */
public class LocationUtils {

    /**
     * 围栏 / 多点 相机范围，cleanBounds 之前一直累加
     */
    private static LatLngBounds.Builder boundsBuilder;
    /**
     * Number of points added to boundsBuilder. A count of 1 means the bounds collapse to one
     * point, so drawFence2Map centres on that point instead of fitting bounds.
     */
    private static int boundsCount;

    //region 隐私
    /**
     * 地图隐私确认。已同意时直接回调 true；未同意时弹框，同意后记住并回调 true，拒绝回调 false。
     *
     * @param callback 可为空
     */
    public static void updatePrivacyShow(Context context, DialogUtils.BoolenCallBack callback) {
        // Consent is read from preferences first, so once it has been given the dialog is not
        // shown again and the callback runs at once with true.
        if (SPUtils.getBoolean(ConstantsSPKey.MAP_PRIVACY_KEY)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        DialogUtils.showTwoDialog(context, "地图隐私说明",
                "定位、打卡、工地地图等功能需要使用高德地图与定位服务，将获取您的位置信息。是否同意？",
                new String[]{"不同意", "同意"}, false, agree -> {
                    // Only agreement is stored. Refusing leaves the flag unset, so the dialog
                    // appears again on the next call.
                    if (agree) {
                        SPUtils.setBoolean(ConstantsSPKey.MAP_PRIVACY_KEY, true);
                    }
                    if (callback != null) {
                        callback.onResult(agree);
                    }
                });
    }
    //endregion

    //region 坐标
    /**
     * "lat,lng" -> LatLng，空或格式不对返回 null
     */
    public static LatLng newLatLng(String gps) {
        if (TextUtils.isEmpty(gps)) {
            return null;
        }
        // Values after the second comma are ignored: "31.2, 121.5, 0" gives LatLng(31.2, 121.5),
        // while "31.2" alone returns null.
        String[] values = gps.split(",");
        if (values.length < 2) {
            return null;
        }
        // The catch covers parts that are not numbers, such as "a,b"; no range check is made here.
        try {
            return new LatLng(Double.parseDouble(values[0].trim()), Double.parseDouble(values[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
    //endregion

    //region marker
    /**
     * 定位蓝点样式（位置由 LocationSource 提供，不跟随移动相机）
     */
    public static MyLocationStyle getLocationStyle(Context context) {
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        style.interval(ConstantsAmap.LOCATION_INTERVAL);
        style.strokeColor(Color.TRANSPARENT);
        style.radiusFillColor(Color.TRANSPARENT);
        style.strokeWidth(0);
        return style;
    }

    public static MarkerOptions getBlueMarker(LatLng latLng) {
        return newOptions(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
    }

    public static MarkerOptions getSelfMarker(Context context, LatLng latLng) {
        return newOptions(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE));
    }

    /**
     * 打卡点
     */
    public static MarkerOptions getSignMarker(Context context, LatLng latLng) {
        return newOptions(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
    }

    /**
     * 点击位置，num 大于 0 时显示序号，否则为普通点
     */
    public static MarkerOptions getClickMarker(Context context, LatLng latLng, int num) {
        // A num of 0 or below gives a plain orange pin. A positive num is drawn as text in a
        // rounded label, centred on the point through anchor(0.5, 0.5).
        if (num <= 0) {
            return newOptions(latLng).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
        }
        TextView view = labelView(context, String.valueOf(num), true);
        return newOptions(latLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromView(view));
    }

    /**
     * 围栏名称，title 为围栏名（InfoWindow 按 title 查找围栏）
     */
    public static MarkerOptions getGenfenceMarker(Context context, LatLng latLng, String tag) {
        TextView view = labelView(context, tag, false);
        return newOptions(latLng).title(tag).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromView(view));
    }

    private static MarkerOptions newOptions(LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        // A null position is left unset instead of failing. drawMarker later refuses options
        // without a position, so such markers are not drawn.
        if (latLng != null) {
            options.position(latLng);
        }
        return options;
    }

    /**
     * Builds a label view that is never attached to a layout: white 12sp text on a stroke-coloured
     * background, with 4dp vertical and 8dp horizontal padding. The corner radius is 12dp when
     * round (numbered click points) and 4dp otherwise (fence names).
     */
    private static TextView labelView(Context context, String text, boolean round) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(12);
        view.setGravity(Gravity.CENTER);
        int padding = ScreenUtil.dip2px(4);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ConstantsAmap.STROKE_COLOR);
        bg.setCornerRadius(round ? ScreenUtil.dip2px(12) : ScreenUtil.dip2px(4));
        view.setBackground(bg);
        return view;
    }

    /**
     * 添加 marker，markerList 不为空时记录
     */
    public static Marker drawMarker(AMap aMap, List<Marker> markerList, MarkerOptions options) {
        // Options without a position return null, which covers the case where newOptions was given
        // a null LatLng.
        if (aMap == null || options == null || options.getPosition() == null) {
            return null;
        }
        Marker marker = aMap.addMarker(options);
        if (markerList != null) {
            markerList.add(marker);
        }
        return marker;
    }

    /**
     * 按顺序绘制带序号的点击点
     */
    public static void drawMarkers(Context context, AMap aMap, List<Marker> markerList, List<LatLng> latLngs) {
        if (latLngs == null) {
            return;
        }
        for (LatLng latLng : latLngs) {
            // Unlike drawMarker, this needs a non-null markerList, because the list size numbers
            // the labels. The size is read before each add, so numbering continues from markers
            // already present: with 2 existing markers and 3 new points, the labels are 3, 4 and
            // 5.
            drawMarker(aMap, markerList, getClickMarker(context, latLng, markerList.size() + 1));
        }
    }
    //endregion

    //region 围栏
    public static Polygon drawPolygon2LatLng(AMap aMap, List<LatLng> latLngs, boolean isMove) {
        if (aMap == null || latLngs == null || latLngs.isEmpty()) {
            return null;
        }
        Polygon polygon = aMap.addPolygon(new PolygonOptions()
                .addAll(latLngs)
                .strokeWidth(ConstantsAmap.STROKE_WIDTH)
                .strokeColor(ConstantsAmap.STROKE_COLOR)
                .fillColor(ConstantsAmap.FILL_COLOR));
        // When isMove is true the camera fits all polygon points; a polygon with a single point is
        // centred at the one-point zoom instead.
        if (isMove) {
            moveCamera(aMap, latLngs.toArray(new LatLng[0]));
        }
        return polygon;
    }

    public static Circle drawCircle2LatLng(AMap aMap, LatLng latLng, int radius) {
        if (aMap == null || latLng == null) {
            return null;
        }
        return aMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(radius)
                .strokeWidth(ConstantsAmap.STROKE_WIDTH)
                .strokeColor(ConstantsAmap.STROKE_COLOR)
                .fillColor(ConstantsAmap.FILL_COLOR));
    }

    /**
     * 绘制地理围栏，已绘制过的（按 fenceId）跳过；所有点计入相机范围，move 时移动相机
     */
    public static void drawFence2Map(AMap aMap, HashMap<String, GeoFence> alreadyFences, List<GeoFence> geoFences, boolean move) {
        if (aMap == null || geoFences == null) {
            return;
        }
        for (GeoFence fence : geoFences) {
            // fenceId is the key that prevents duplicates, so calling again with the same list
            // draws only fences not seen before. alreadyFences belongs to the caller, is filled in
            // here and must not be null.
            if (alreadyFences.containsKey(fence.getFenceId())) {
                continue;
            }
            alreadyFences.put(fence.getFenceId(), fence);
            // Round and POI fences become circles built from centre and radius, and only the
            // centre enters the camera bounds, so a large circle can reach past the fitted view.
            // The radius is truncated to an int.
            if (fence.getType() == GeoFence.TYPE_ROUND || fence.getType() == GeoFence.TYPE_AMAPPOI) {
                DPoint center = fence.getCenter();
                if (center != null) {
                    LatLng latLng = new LatLng(center.getLatitude(), center.getLongitude());
                    drawCircle2LatLng(aMap, latLng, (int) fence.getRadius());
                    includeBounds(latLng);
                }
            } else if (fence.getPointList() != null) {
                for (List<DPoint> points : fence.getPointList()) {
                    PolygonOptions options = new PolygonOptions()
                            .strokeWidth(ConstantsAmap.STROKE_WIDTH)
                            .strokeColor(ConstantsAmap.STROKE_COLOR)
                            .fillColor(ConstantsAmap.FILL_COLOR);
                    for (DPoint point : points) {
                        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                        options.add(latLng);
                        includeBounds(latLng);
                    }
                    aMap.addPolygon(options);
                }
            }
        }
        // boundsBuilder is null only when no point has been added since the last cleanBounds; in
        // that case the camera is left alone.
        if (move && boundsBuilder != null) {
            // Because the bounds accumulate across calls, the camera fits every fence point added
            // since cleanBounds, not only this batch. With a single point, northeast equals that
            // point, so it is used as the centre.
            if (boundsCount > 1) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), ScreenUtil.dip2px(50)));
            } else {
                moveCameraCenter(aMap, boundsBuilder.build().northeast);
            }
        }
    }

    /**
     * Creates the builder on first use and resets the count at the same moment, so boundsCount
     * always matches the points held in the current builder.
     */
    private static void includeBounds(LatLng latLng) {
        if (boundsBuilder == null) {
            boundsBuilder = new LatLngBounds.Builder();
            boundsCount = 0;
        }
        boundsBuilder.include(latLng);
        boundsCount++;
    }

    /**
     * 清空累加的围栏相机范围
     */
    public static void cleanBounds() {
        boundsBuilder = null;
        boundsCount = 0;
    }

    /**
     * 以地图多边形判断点是否在范围内（临时添加不可见多边形）
     */
    public static boolean polygonContains(AMap aMap, List<LatLng> latLngs, LatLng latLng) {
        // Fewer than three vertices cannot enclose an area, so the method returns false without
        // touching the map.
        if (aMap == null || latLngs == null || latLngs.size() < 3 || latLng == null) {
            return false;
        }
        // The test is handed to an invisible polygon that is added and then removed at once, so a
        // live AMap is needed even though nothing is shown.
        Polygon polygon = aMap.addPolygon(new PolygonOptions().addAll(latLngs).visible(false));
        boolean contains = polygon.contains(latLng);
        polygon.remove();
        return contains;
    }
    //endregion

    //region 相机
    public static void moveCameraCenter(AMap aMap, LatLng latLng) {
        if (aMap != null && latLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ConstantsAmap.ONE_POINT_ZOOM_AMOUNT));
        }
    }

    /**
     * 移动相机使所有点可见
     */
    public static void moveCamera(AMap aMap, LatLng... latLngs) {
        if (aMap == null || latLngs == null || latLngs.length == 0) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int count = 0;
        for (LatLng latLng : latLngs) {
            if (latLng != null) {
                builder.include(latLng);
                count++;
            }
        }
        // Null entries are skipped. Two or more valid points fit bounds with 50dp padding, exactly
        // one is centred at the one-point zoom, and none leaves the camera where it is.
        if (count > 1) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ScreenUtil.dip2px(50)));
        } else if (count == 1) {
            // Walks the array again to reach the single non-null point; null entries are dropped
            // by moveCameraCenter's own null check.
            for (LatLng latLng : latLngs) {
                moveCameraCenter(aMap, latLng);
            }
        }
    }
    //endregion

    //region 定位
    /**
     * @param needOrigon true：服务常驻上报（间隔 ONDUTY_INTERVAL）；false：页面实时定位（间隔 1s）
     */
    public static AMapLocationClientOption getDefaultOption(boolean needOrigon) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(ConstantsAmap.LOCATION_MODE);
        option.setGpsFirst(false);
        option.setHttpTimeOut(ConstantsAmap.HTTP_TIMEOUT);
        option.setInterval(needOrigon ? ConstantsAmap.ONDUTY_INTERVAL : ConstantsAmap.LOCATION_INTERVAL);
        option.setNeedAddress(true);
        // Continuous location: the client keeps reporting at the chosen interval instead of
        // returning a single fix.
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        option.setSensorEnable(true);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        return option;
    }

    public static boolean parseLocatioSucceed(AMapLocation location) {
        return location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS;
    }

    /**
     * Builds a diagnostic text from the SDK error code, error info and location detail; a null
     * location gets a fixed message instead.
     */
    public static String parsLocatioFaileMsg(AMapLocation location) {
        if (location == null) {
            return "定位失败，location is null";
        }
        return "错误码:" + location.getErrorCode() + " 错误信息:" + location.getErrorInfo()
                + " 错误描述:" + location.getLocationDetail();
    }

    /**
     * 上报用地址：有格式化地址时用之，否则拼接省市区街道
     */
    public static String parseUploadAddress(AMapLocation location) {
        // A null or failed location gives an empty string, not null.
        if (!parseLocatioSucceed(location)) {
            return "";
        }
        if (!TextUtils.isEmpty(location.getAddress())) {
            return location.getAddress();
        }
        StringBuilder builder = new StringBuilder();
        String[] parts = {location.getProvince(), location.getCity(), location.getDistrict(),
                location.getStreet(), location.getStreetNum(), location.getAoiName()};
        for (String part : parts) {
            // A part is appended only when it is non-empty and not already contained in the text
            // built so far. For example, province "A", city "A" and district "B" give "AB". A part
            // that appears inside an earlier one is dropped as well.
            if (!TextUtils.isEmpty(part) && builder.indexOf(part) < 0) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * 逆地理编码结果码 1000 为成功
     */
    public static boolean parseQuerSucceed(int code) {
        return code == 1000;
    }
    //endregion
}
