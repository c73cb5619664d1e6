/*
 * A map fragment built on MapFragment whose behaviour is chosen by a mode code read from its
 * arguments: each overridden hook returns a flag picked by that mode, telling the base class
 * whether the map takes clicks, looks up place names, moves the camera or shows fences. In
 * pick-point mode a tapped or searched point is marked and its looked-up address fills the card
 * below the map. In MODE_SELECT_GEOFENCE the clicked points and markers go straight to a
 * ClickMapCallback. A keyword search runs an asynchronous POI search whose hits fill a list, and
 * address results, screenshots and finished fences are handed out through callbacks the host sets.
 */
package com.ellerel.usinglabor.function.publish.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.fence.GeoFence;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.AddressInfoBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.attendance.fragment.MapFragment;
import com.ellerel.usinglabor.function.location.LocationUtils;
import com.ellerel.usinglabor.function.map.overlay.PoiOverlay;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.function.publish.adapter.QueryPoiAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目工地地理围栏创建
 */
public class CreaterGeoFenceFragment extends MapFragment implements PoiSearch.OnPoiSearchListener {

    /**
     * Receives every looked-up address in any mode, not only in pick-point mode.
     */
    private QueryLatlngCallback mQueryLatlngCallback;
    private ClickMapCallback mClickMapCallback;
    private GenfenceFinishedCallback mGenfenceFinishedCallback;
    private ScreenshotCallback mScreenshotCallback;
    private TextView shortLocationTv, locationTv;
    private View locationCv;
    private QueryPoiAdapter queryPoiAdapter;
    /**
     * Last search result whose query matched the latest one.
     */
    private PoiResult poiResult;
    /**
     * The latest query; onPoiSearched drops any result whose query differs, so an older search
     * that answers late is ignored.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Reset to 0 on each new search, so only the first page is ever requested.
     */
    private int currentPage = 0;
    /**
     * Last address from onQueryAddress; it is also handed to ClickMapCallback, so there it may
     * belong to an earlier lookup or still be null.
     */
    private AddressInfoBean addressInfoBean;

    // 查看模式需要传递展示的经纬度
    private LatLng latLngShow;

    // 模式
    private int mode;

    /**
     * Builds the fragment for one of the MapActivty mode codes handled below (MODE_LOOK view,
     * MODE_SELECT_POINT pick a point, MODE_SETTING_GEOFENCE and MODE_SELECT_GEOFENCE fence modes;
     * MODE_LOOK_PROJECT only shows fences). Coordinates are stored only when at least one is
     * positive, so (0, 0) or any pair with both values negative counts as "no point to show".
     */
    public static CreaterGeoFenceFragment newInstance(int mode, double lat, double lng) {
        CreaterGeoFenceFragment fragment = new CreaterGeoFenceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        if (lat > 0 || lng > 0) {
            bundle.putDouble("latitude", lat);
            bundle.putDouble("longitude", lng);
        }
        fragment.setArguments(bundle);

        return fragment;
    }



    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (arguments != null) {
            mode = arguments.getInt("mode");
            // getDouble gives 0.0 for an absent key, so a fragment built with no point meets the
            // same check: newInstance(mode, 0, 0) stores no keys, both reads give 0.0, and
            // latLngShow stays null.
            double latitude = arguments.getDouble("latitude");
            double longitude = arguments.getDouble("longitude");
            if (latitude > 0 || longitude > 0) {
                latLngShow = new LatLng(latitude, longitude);
            }
        }
    }

    @Override
    protected void initBelowView(FrameLayout containerView) {
        // These views come from fragment_genfen, the layout placed below the map; they are looked
        // up in every mode, but only pick-point mode fills them.
        locationCv = containerView.findViewById(R.id.location_cv);
        shortLocationTv = containerView.findViewById(R.id.short_location_tv);
        locationTv = containerView.findViewById(R.id.location_tv);

        // Only pick-point and view modes draw the starting marker; the fence modes leave the map
        // as the base class sets it.
        switch (mode) {
            case MapActivty.MODE_SELECT_POINT:// 选择点
                initSelectPointView();
                break;
            case MapActivty.MODE_LOOK:// 查看
                initLookView();
                break;
        }
    }

    /**
     * 地图点击模式
     */
    @Override
    protected int getMapClickableMode() {
        // Pick-point mode is single-click and MODE_SELECT_GEOFENCE multi-click; every other mode
        // returns 0, which the search-result click handler reads as "map not clickable".
        switch (mode) {
            case MapActivty.MODE_SELECT_POINT:
                return MODE_MAP_CLICK_SINGLE;
            case MapActivty.MODE_SELECT_GEOFENCE:
                return MODE_MAP_CLICK_MULTI;
        }
        return 0;
    }

    // 查询地理名称
    @Override
    protected boolean queryAddress() {
        // Only view mode asks for a place name on its own; pick-point and MODE_SELECT_GEOFENCE get
        // names through needSearchAddress and isInstantQuery instead.
        return mode == MapActivty.MODE_LOOK;
    }

    @Override
    protected void onQueryAddress(RegeocodeAddress regeocodeAddress, LatLng point) {
        super.onQueryAddress(regeocodeAddress, point);
        // The newest address replaces the stored one and goes to the host callback whatever the
        // mode.
        addressInfoBean = new AddressInfoBean(regeocodeAddress, point);
        if (mQueryLatlngCallback != null) {
            mQueryLatlngCallback.onResult(addressInfoBean);
        }

        // Only pick-point mode writes the address into the card under the map.
        if (mode == MapActivty.MODE_SELECT_POINT) {
            showQueryAddress();
        }
    }

    /**
     * 点击地图添加marker后的处理
     */
    @Override
    protected void clickMap(List<LatLng> latLngs, List<Marker> markers) {
        super.clickMap(latLngs, markers);

        switch (mode) {
            case MapActivty.MODE_SELECT_POINT:// 选点
                // The base class may pass several points; pick-point mode uses only the last one.
                if (latLngs != null && latLngs.size() > 0) {
                    // 只取最后一个
                    LatLng latLng = latLngs.get(latLngs.size() - 1);
                    queryLatlng(latLng);
                }
                break;
            case MapActivty.MODE_SELECT_GEOFENCE:
                // Only markers is checked for null; latLngs is passed on as received.
                if (markers != null) {
                    settingGenfenceLatLng(latLngs, markers);
                }
                break;
        }
    }

    /**
     * Reads the isShow flag of a MapActivty host; under any other host it returns true, so fences
     * stay visible.
     */
    private boolean getShow() {
        if (mActivity instanceof MapActivty) {
            return ((MapActivty) mActivity).isShow;
        }

        return true;
    }

    /**
     * 画点并移动到该经纬度
     */
    private void drawAndMove() {

        // With no point from the arguments nothing is drawn and the camera is left alone here.
        if (latLngShow != null) {
            LocationUtils.drawMarker(aMap, markerList, markerClick.position(latLngShow));
            moveCamera(true, latLngShow);
        }
    }

    /**
     * 查看
     */
    private void initLookView() {
        // markerClick is a base-class field and must be set before drawAndMove calls position() on
        // it.
        markerClick = LocationUtils.getSignMarker(mActivity, null);
        drawAndMove();
    }

    /**
     * 选点
     */
    private void initSelectPointView() {
        markerClick = LocationUtils.getSignMarker(mActivity, null);
        drawAndMove();
    }

    /**
     * A point passed in the arguments wins over the current location latLngCur; the result is null
     * when neither is known.
     */
    private LatLng getLatLngPrecedence() {
        return latLngShow != null ? latLngShow : latLngCur;
    }

    /**
     * 第一次定位是否移动地图
     */
    @Override
    protected boolean firstLocationMove() {
        // In pick-point mode the first location fix acts as a tap at the given point, or at the
        // current spot if none was given, so a point is chosen at once.
        if (mode == MapActivty.MODE_SELECT_POINT && getLatLngPrecedence() != null) {
            onMapClick(getLatLngPrecedence());
        }

        // The camera follows the first fix only outside view mode and only when no point was
        // given; for example, pick-point mode with a given point returns false, because
        // drawAndMove already moved the camera there.
        return mode != MapActivty.MODE_LOOK && latLngShow == null;
    }

    /**
     * 点击地图就移动地图
     */
    @Override
    protected boolean moveClick() {
        return mode == MapActivty.MODE_SELECT_POINT;
    }

    private void showQueryAddress() {
        if (addressInfoBean != null) {
            shortLocationTv.setText(addressInfoBean.shortAddress);
            locationTv.setText(addressInfoBean.formatAddress);

            // The card is shown only for a non-empty full address, and nothing here hides it
            // again, so a later empty address leaves it visible with empty text.
            if (!TextUtils.isEmpty(addressInfoBean.formatAddress)) {
                locationCv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onScreenshot(boolean success, String shotPath) {
        super.onScreenshot(success, shotPath);
        // On success the path goes to the host callback; on failure only a toast is shown and the
        // callback is not called.
        if (success) {
            if (mScreenshotCallback != null) {
                mScreenshotCallback.onResult(shotPath);
            }
        } else {
            ToastUtil.shortToast("截取地图失败");
        }
    }

    /**
     * 是否需要查询地名
     */
    @Override
    protected boolean needSearchAddress() {
        return mode == MapActivty.MODE_SELECT_GEOFENCE || mode == MapActivty.MODE_SELECT_POINT;
    }

    /**
     * 是否实时查询
     */
    @Override
    protected boolean isInstantQuery() {
        return mode == MapActivty.MODE_SELECT_GEOFENCE || mode == MapActivty.MODE_SELECT_POINT;
    }

    /**
     * 搜索
     *
     * @param keyWord
     */
    @Override
    protected void onEditConirm(String keyWord) {
        super.onEditConirm(keyWord);
        try {
            // A blank keyword starts no search; any exception while building the search is printed
            // and dropped, with no toast.
            if (!TextUtils.isEmpty(keyWord)) {
                currentPage = 0;
                query = new PoiSearch.Query(keyWord, "", "");
                // Asks for up to 30 results, sorted by distance, with sub-POIs included.
                query.setPageSize(30);
                query.setPageNum(currentPage);//设置查询页码
                query.setDistanceSort(true);
                query.requireSubPois(true);
                // A new PoiSearch is built for every search, with this fragment as its listener.
                poiSearch = new PoiSearch(mActivity, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //poi搜索回调
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        //解析result获取POI信息
        if (rCode == 1000) {
            // A missing result or query shows the no-data toast; a matching query with an empty
            // list instead clears the list and still shows it.
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始

                    // The adapter is made once and reused; each search replaces its data.
                    if (queryPoiAdapter == null) {
                        queryPoiAdapter = new QueryPoiAdapter(null);
                    }
                    if (poiItems != null && poiItems.size() > 0) {
                        queryPoiAdapter.getData().clear();
                        queryPoiAdapter.getData().addAll(poiItems);

                        // The listener is set again for each search and captures this search's
                        // items; the position check stops a click past the end of that list.
                        queryPoiAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                            if (position < poiItems.size()) {
                                // Hides the result list and marks only the chosen hit;
                                // showSearchPoint clears the whole map first.
                                toggleSearchMap(false);
                                showSearchPoint(poiItems.get(position));

                                // 获取经纬度
                                LatLonPoint latLonPoint = poiItems.get(position).getLatLonPoint();
                                LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                                // Modes with no map clicks only move the camera; pick-point mode
                                // treats the hit as a tap, and MODE_SELECT_GEOFENCE does nothing
                                // beyond marking it.
                                if (getMapClickableMode() == 0) {// 不可以点击地图
                                    moveCamera(true, latLng);
                                } else {
                                    if (mode == MapActivty.MODE_SELECT_POINT) {
                                        onMapClick(latLng);
                                    }
                                }
                            }
                        });
                    } else {
                        queryPoiAdapter.getData().clear();
                    }
                    showSearchResult(queryPoiAdapter);
                }
            } else {
                ToastUtil.shortToast("没有搜索到相关数据");
            }
        } else {
            ToastUtil.shortToast("查询异常");
        }
    }

    // 搜索结果点标记到地图
    private void showSearchPoint(PoiItem poiItem) {
        if (poiItem != null) {
            List<PoiItem> pois = new ArrayList<>();
            pois.add(poiItem);
            showSearchPoint(pois);
        }
    }

    // 搜索结果批量标记到地图
    private void showSearchPoint(List<PoiItem> pois) {
        // clear() removes every overlay on the map, so earlier markers and drawn shapes go before
        // the new hits are drawn; zoomToSpan then fits the camera to them.
        aMap.clear();
        PoiOverlay poiOverlay = new PoiOverlay(aMap, pois);
        poiOverlay.removeFromMap();
        poiOverlay.addToMap();
        poiOverlay.zoomToSpan();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 显示围栏
     */
    @Override
    protected boolean showGeoFences() {
        // Fences appear in the project view, fence-setting and fence-selecting modes, and only
        // while the host's isShow flag is set.
        if (getShow()) {
            return mode == MapActivty.MODE_LOOK_PROJECT || mode == MapActivty.MODE_SETTING_GEOFENCE || mode == MapActivty.MODE_SELECT_GEOFENCE;
        }
        return false;
    }

    @Override
    protected boolean isMarkerClick() {
        // Marker taps are handled only in fence-setting mode.
        return mode == MapActivty.MODE_SETTING_GEOFENCE;
    }

    @Override
    protected boolean drawGenfenceMove() {
        // In MODE_SELECT_GEOFENCE the fence is redrawn in place, without moving the camera or
        // clearing the markers the user is placing.
        return mode != MapActivty.MODE_SELECT_GEOFENCE;
    }

    // 重新设置围栏时不自动清除标记
    @Override
    protected boolean autoCleanMarkers() {
        return mode != MapActivty.MODE_SELECT_GEOFENCE;
    }

    // 只设置围栏，外部直接处理结果
    private void settingGenfenceLatLng(List<LatLng> latLngs, List<Marker> markers) {
        // The fragment does nothing more with the points; the host builds the fence, and the
        // address passed along is the last one looked up, which may be stale or null.
        if (mClickMapCallback != null) {
            mClickMapCallback.onResult(latLngs, markers, addressInfoBean);
        }
    }

    /**
     * 检查是否可以生成围栏
     */
    public boolean checkGenfence() {
        // clickLatLng is the base class's list of clicked points; at least three are needed, so
        // two points give false and three give true.
        return clickLatLng.size() > 2;
    }

    /**
     * 创建围栏结束
     */
    @Override
    protected void createGenfenceFinished(List<GeoFence> fenceList) {
        super.createGenfenceFinished(fenceList);

        if (mGenfenceFinishedCallback != null) {
            // The host learns of the created fences only if it has set a callback first.
            mGenfenceFinishedCallback.onResult(fenceList);
        }
    }

    /**
     * 创建围栏结束后回调
     */
    public void setGenfenceFinishedCallback(GenfenceFinishedCallback genfenceFinishedCallback) {
        mGenfenceFinishedCallback = genfenceFinishedCallback;
    }

    public void setmScreenshotCallback(ScreenshotCallback callback) {
        mScreenshotCallback = callback;
    }

    /**
     * Hands the created fences to the host.
     */
    public interface GenfenceFinishedCallback {
        void onResult(List<GeoFence> fenceList);
    }

    /**
     * Hands each looked-up address to the host.
     */
    public interface QueryLatlngCallback {
        void onResult(AddressInfoBean addressInfoBean);
    }

    public void setQueryLatlngCallback(QueryLatlngCallback callback) {
        mQueryLatlngCallback = callback;
    }

    private void queryLatlng(LatLng point) {
    }

    /**
     * Hands the path of a successful map screenshot to the host.
     */
    public interface ScreenshotCallback {
        void onResult(String shotPath);
    }

    /**
     * Hands the host the clicked points and markers of MODE_SELECT_GEOFENCE, with the last
     * looked-up address.
     */
    public interface ClickMapCallback {
        void onResult(List<LatLng> latLngs, List<Marker> markers, AddressInfoBean addressInfoBean);
    }

    public void setClickMapCallback(ClickMapCallback clickMapCallback) {
        mClickMapCallback = clickMapCallback;
    }

    @Override
    protected int getBelowLayoutId() {
        return R.layout.fragment_genfen;
    }

    @Override
    protected int getContainerMode() {
        // Places the fragment_genfen layout below the map, not over it.
        return MODE_CONTAINER_BELOW;
    }
}
