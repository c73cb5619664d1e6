/*
 * Abstract base fragment that shows an AMap map with the user's location, tap-to-place markers,
 * reverse geocoding of tapped points, a collapsible search panel, optional extra container views,
 * map screenshots and geofence drawing. Subclasses configure it by overriding small hook methods
 * that return flags, bitmasks or layout ids, which init reads once through initMarker, initMap and
 * initView. Location fixes come from a bound LocationService through location(), which feeds the
 * map's blue dot, updates latLngCur and fires the first-location logic once. Map taps fill the
 * paired lists clickLatLng and markerList, which createGeoFence sends to the service; the service
 * answers in createFinished. onShow, onHide, onSaveInstanceState and onDestroy forward the
 * fragment lifecycle to the MapView.
 */
package com.ellerel.usinglabor.function.attendance.fragment;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.amap.api.fence.GeoFence;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.FenceBean;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.ui.MyRefreshView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.location.LocationService;
import com.ellerel.usinglabor.function.location.LocationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 模块功能 :
 * 定位  标记  围栏
 */
public abstract class MapFragment extends BaseFragment implements LocationService.LocationCallback, AMap.OnMapClickListener, LocationSource,
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener {

    /**
     * Log tag used by every MYLog call in this class.
     */
    public static final String mTag = "MapFragment";

    /**
     * Receives the forwarded lifecycle calls onCreate, onResume, onPause, onSaveInstanceState and
     * onDestroy from this fragment.
     */
    private MapView mMapView;
    /**
     * Shown and filled only when getContainerMode() has the matching bit set and the matching
     * layout id is non-zero.
     */
    private FrameLayout containerBelowFl;
    private FrameLayout containerElevationFl;
    /**
     * Root of the search panel; its visibility is set once from needSearchAddress(), while
     * toggleSearchMap switches whether it is clickable and focusable.
     */
    private LinearLayout searchLl;


    /**
     * 顶部 搜索框 占位
     */
    private Space space;
    /**
     * Search input; its text goes to onEditConirm on IME confirm, and also on every edit when
     * isInstantQuery() is true.
     */
    private EditText searchEt;
    private RecyclerView searchRv;
    /**
     * Wraps the results list; pulling it down closes search mode through refreshEvent.
     */
    private EasyRefreshLayout easylayout;


    /**
     * Position of the latest successful fix from location(); it stays null until the first fix
     * arrives. gpsHeightCur holds the altitude of that same fix.
     */
    protected LatLng latLngCur;
    protected double gpsHeightCur;

    /**
     * 更多view模式
     */
    protected static final int MODE_CONTAINER_BELOW = 1;
    /**
     * Container flags are bits, so getContainerMode() can combine them; for example 1 | 2 = 3
     * shows both containers.
     */
    protected static final int MODE_CONTAINER_ELEVATION = 2;

    protected int modeSignin;
    /**
     * Click-mode bits for getMapClickableMode(): SINGLE (4) keeps only the latest tapped point,
     * and MULTI (8) appends a numbered marker for each tap.
     */
    protected static final int MODE_MAP_CLICK_SINGLE = 4;
    protected static final int MODE_MAP_CLICK_MULTI = 8;

    /**
     * 签到位置相关
     */
    protected LatLng latLngSign;

    /**
     * Set in initMap from the MapView; every drawing helper in this class draws onto it.
     */
    protected AMap aMap;
    /**
     * Marker templates built once in initMarker with no position. markerSign and markerClick are
     * reused by calling position() on the shared options just before each draw.
     */
    protected MarkerOptions markerSign;
    protected MarkerOptions markerBlue = null;
    protected MarkerOptions markerClick;
    protected MarkerOptions markerSelf;

    /**
     * Connection returned by LocationService.bind in activate; addGeoFence uses its binder, and
     * onDestroy hands it back to unbind.
     */
    private LocationService.LocationConn locationConn;
    /**
     * Listener the map passes to activate and that deactivate clears; location() drops every fix
     * while it is null.
     */
    private OnLocationChangedListener mListener;
    /**
     * Set on the first successful fix, so firstLocation() and firstLocationCallback run at most
     * once per fragment instance.
     */
    private boolean firstLocation;

    /**
     * Passed to LocationService.unbind in onDestroy; it defaults to true and setNeedCheckOnduty
     * changes it.
     */
    private boolean needCheckOnduty = true;


    /**
     * 地图点击位置
     */
    public List<LatLng> clickLatLng = new ArrayList<>();
    /**
     * 地图点击生成的 Marker
     */
    protected List<Marker> markerList = new ArrayList<>();

    /**
     * 地图搜索 ： 经纬度 -> 地址
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Formatted address from the last fully successful reverse geocode; a failed query leaves the
     * previous value in place.
     */
    protected String queryAddress;
    /**
     * Point of the most recent queryAddress call; each new call overwrites it, and it is handed to
     * onQueryAddress along with the result.
     */
    private LatLng querylatLng;
    /**
     * Search radius put into every RegeocodeQuery.
     */
    private int queryRadius = 150;
    /**
     * False until the first onShow. activate also reads it, so the location permission is checked
     * again only when activation happens after the fragment was shown.
     */
    private boolean firstShow;
    /**
     * Used only to save screenshot bitmaps away from the main thread.
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(4);
    /**
     * Posts the screenshot outcome back to the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());



    /**
     * 是否显示围栏
     */
    protected boolean showGeoFences() {
        // When this returns false, createFinished ignores fence results completely, failures
        // included.
        return false;
    }
    /**
     * Supplies the info-window view; while it is unset, getInfoWindow returns null.
     */
    private GenfenceMarkerClickCallback markerClickCallback;
    /**
     * Fences already drawn, handed to LocationUtils.drawFence2Map each time fence creation
     * succeeds.
     */
    private HashMap<String, GeoFence> alreadyFences = new HashMap<>();

    /**
     * Hook called after each handled map tap. It receives the live field lists, so a subclass sees
     * the state that already includes the new tap.
     */
    protected void clickMap(List<LatLng> clickLatLng, List<Marker> markerList) {
    }

    /**
     * Decides whether a successful fence creation also removes the tapped points and their
     * markers.
     */
    protected boolean autoCleanMarkers() {
        return true;
    }

    public void setNeedCheckOnduty(boolean needCheckOnduty) {
        this.needCheckOnduty = needCheckOnduty;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view id that initMap and initView look up.
        return R.layout.fragment_map;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        // Markers are built first so the templates exist before any drawing, the map comes before
        // the views, and the permission check runs last.
        initMarker();
        initMap(rootView, savedInstanceState);
        initView(rootView);
        PermissionUtils.checkLocation(this, null);
    }


    private void initView(View rootView) {
        MYLog.i(mTag, "initView(MapFragment.java:75)  初始化view");
        searchLl = rootView.findViewById(R.id.search_ll);
        LinearLayout searchAreaLl = rootView.findViewById(R.id.search_area_ll);


        space = rootView.findViewById(R.id.space);
        searchEt = rootView.findViewById(R.id.search_et);
        // IME actions on the search box are handled in onEditorAction.
        searchEt.setOnEditorActionListener(this);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With instant query on, every change sends the whole current text to
                // onEditConirm. Otherwise only IME done or Enter confirms the text.
                if (isInstantQuery()) {
                    onEditConirm(searchEt.getText().toString());
                }
            }
        });
        // Tapping the search area or the input opens search mode through searchListener.
        searchAreaLl.setOnClickListener(searchListener);
        searchEt.setOnClickListener(searchListener);
        // The field starts with input switched off; toggleSearchMap(true) switches it on.
        ViewUtils.changeInput(mActivity, searchEt, false);
        easylayout = rootView.findViewById(R.id.easylayout);
        // Load-more is disabled, so only the pull-down gesture is active on this layout.
        easylayout.setLoadMoreModel(LoadModel.NONE);
        easylayout.setRefreshHeadView(new MyRefreshView(mActivity));
        easylayout.addEasyEvent(refreshEvent);
        searchRv = rootView.findViewById(R.id.search_rv);
        searchRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The panel is shown or hidden according to needSearchAddress(), while the results list
        // always starts hidden.
        setSearchVisibility(needSearchAddress());

        containerBelowFl = rootView.findViewById(R.id.container_below_fl);
        containerElevationFl = rootView.findViewById(R.id.container_elevation_fl);

        // Each bit is tested on its own. Mode 1 inflates only the below container, 2 only the
        // elevation one, and 3 both; a layout id of 0 skips a container even when its bit is set.
        if (getContainerMode() != 0) {
            if ((getContainerMode() & MODE_CONTAINER_BELOW) == MODE_CONTAINER_BELOW
                    && getBelowLayoutId() != 0) {
                containerBelowFl.setVisibility(View.VISIBLE);
                // Inflating with attachToRoot false and then calling addView applies the
                // container's layout params without attaching the view twice.
                containerBelowFl.addView(LayoutInflater.from(getContext()).inflate(getBelowLayoutId(), containerBelowFl, false));
                initBelowView(containerBelowFl);
            }
            if ((getContainerMode() & MODE_CONTAINER_ELEVATION) == MODE_CONTAINER_ELEVATION
                    && getElevationLayoutId() != 0) {
                containerElevationFl.setVisibility(View.VISIBLE);
                containerElevationFl.addView(LayoutInflater.from(getContext()).inflate(getElevationLayoutId(), containerElevationFl, false));
                initElevationView(containerElevationFl);
            }

        }
    }


    private void initMap(View rootView, Bundle savedInstanceState) {
        MYLog.i(mTag, "initMap(MapFragment.java:107)  初始化地图相关");
        // All map setup is inside this try; an exception only prints the stack trace and skips
        // every step after the failing one.
        try {
            mMapView = rootView.findViewById(R.id.mapview);
            mMapView.onCreate(savedInstanceState);
            aMap = mMapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);// 设置手势旋转
            aMap.getUiSettings().setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示，非必需设置。
            aMap.getUiSettings().setTiltGesturesEnabled(false);// 设置地图手势倾斜
            // Zooms in by 6 levels relative to the map's starting camera.
            aMap.moveCamera(CameraUpdateFactory.zoomBy(6.0F));
            // Registering as LocationSource makes the map call activate and deactivate;
            // setMyLocationEnabled(true) below is what triggers activate and the service binding.
            aMap.setLocationSource(this);// 设置定位资源
            // The tap listener is registered only when a click mode is configured.
            if (getMapClickableMode() != 0) {
                aMap.setOnMapClickListener(this);
            }
            // Without a geocoder, queryAddress(LatLng) builds its query but never sends it, so
            // onQueryAddress is never called.
            if (getMapClickableMode() != 0 || queryAddress()) {
                geocoderSearch = new GeocodeSearch(mActivity);
                geocoderSearch.setOnGeocodeSearchListener(this);
            }
            MyLocationStyle style = LocationUtils.getLocationStyle(mActivity);
            aMap.setMyLocationStyle(style);// 设置我的位置点样式
            aMap.setMyLocationEnabled(true);// 显示我的位置 , 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            aMap.setOnMyLocationChangeListener(locationChangeListener); // 定位回调监听
            // Marker taps and custom info windows are enabled only when the subclass opts in.
            if (isMarkerClick()) {
                aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
                aMap.setInfoWindowAdapter(this);// 设置自定义弹窗
            }
            aMap.setOnMapLoadedListener(this);
            aMap.setOnCameraChangeListener(this);// 监听地图状态改变
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 占位
     */
    private void initMarker() {
        MYLog.i(mTag, "initMarker(MapFragment.java:128)   初始化地图相关 marker");
        // Templates are created with null positions; callers set the real position at draw time.
        markerBlue = LocationUtils.getBlueMarker(null);
        markerSelf = LocationUtils.getSelfMarker(mActivity, null);
        markerSign = LocationUtils.getSignMarker(mActivity, null);
        markerClick = LocationUtils.getClickMarker(mActivity, null, -1);
    }

    /**
     * 绘制工程打卡点
     */
    public void drawSignMarker(SignInConfigBean checkPointBean, boolean drawMarker, boolean cameraMove) {
        // A null config draws nothing. Otherwise one of two layouts is drawn: the project GPS
        // point with a circle of projectGpsRadius, or the list of electronic zone polygons.
        if (checkPointBean != null) {
            MYLog.i(mTag, "drawSignMarker   开始绘制工程（" + checkPointBean.projectId + "），默认类型（" + checkPointBean.checkUseProjectGps + "）打卡点");
            if (checkPointBean.checkUseProjectGps) {
                latLngSign = LocationUtils.newLatLng(checkPointBean.projectGps);
                if (drawMarker) {
                    LocationUtils.drawMarker(aMap, null, markerSign.position(latLngSign));
                }
                drawCircle(latLngSign, checkPointBean.projectGpsRadius, true);
                if (cameraMove) {
                    moveCamera(true, latLngSign);
                }
            } else {
                if (checkPointBean.electronicZones != null) {
                    FenceBean fenceBean;
                    for (int i = 0; i < checkPointBean.electronicZones.size(); i++) {
                        fenceBean = checkPointBean.electronicZones.get(i);
                        // Each zone is drawn with its move flag set to true, and its centre label
                        // is added only when the zone has a non-empty name.
                        drawPolygon(fenceBean.getLatlngs(), fenceBean.getCenter1(), fenceBean.name, true);
                    }
                    if (cameraMove) {
                        // The camera fits only the first zone's vertices, and moveCamera(false, …)
                        // needs at least two points, so a first zone with fewer than two vertices
                        // leaves the camera where it is.
                        if (checkPointBean.electronicZones.size() > 0) {
                            List<LatLng> latLngs = checkPointBean.electronicZones.get(0).getLatlngs();
                            int size = latLngs.size();
                            moveCamera(false, latLngs.toArray(new LatLng[size]));
                        }
                    }
                }
            }
        }
    }

    /**
     * 绘制多边形
     */
    public void drawPolygon(List<LatLng> latLngs, LatLng latLng, String centerName, boolean isMove) {
        LocationUtils.drawPolygon2LatLng(aMap, latLngs, isMove);
        if (!TextUtils.isEmpty(centerName)) {
            LocationUtils.drawMarker(aMap, null, LocationUtils.getGenfenceMarker(mActivity, latLng, centerName));
        }
    }

    /**
     * 绘制圆形
     */
    public Circle drawCircle(LatLng latLng, int rang, boolean cameraMove) {
        // The Circle is returned so callers can keep a handle to the drawn overlay.
        Circle mCircle = LocationUtils.drawCircle2LatLng(aMap, latLng, rang);
        if (cameraMove) {
            moveCamera(true, latLng);
        }
        return mCircle;
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        MYLog.i(mTag, "activate(MapFragment.java:147)     触发激活定位  开启定位服务 ");
        mListener = onLocationChangedListener;
        // Binds the location service each time the map activates location; fixes then arrive
        // through location().
        locationConn = LocationService.bind(mActivity, this);
        if (firstShow) {
            PermissionUtils.checkLocation(this, null);
        }
    }

    @Override
    public void deactivate() {
        MYLog.i(mTag, "deactivate(MapFragment.java:157)   触发停止定位  ");
        // Only the listener is cleared, so later fixes are dropped, but the service stays bound
        // until onDestroy.
        mListener = null;
    }

    @Override
    protected void onShow() {
        if (mMapView != null) {
            mMapView.onResume();
        }
        // firstShow() runs once, on the first onShow only.
        if (!firstShow) {
            firstShow = true;
            firstShow();
        }
    }

    @Override
    protected void onHide() {
        if (mMapView != null) {
            mMapView.onPause();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            // Writes the map's state into the same bundle that initMap later passes to
            // mMapView.onCreate.
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MYLog.i(mTag, "onDestroy(MapFragment.java:416)   销毁地图 / 定位服务");
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // The service is unbound here, after the map is destroyed, with the needCheckOnduty flag.
        LocationService.unbind(mActivity, locationConn, needCheckOnduty);
    }


    public void clearUI() {
        if (aMap != null) {
            // Removes every overlay drawn on the map; clickLatLng and markerList are left as they
            // are.
            aMap.clear();
        }
    }


    /**
     * When this returns true, each handled tap also recentres the camera on the tapped point.
     */
    protected boolean moveClick() {
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        MYLog.i(mTag, "onMapClick(MapFragment.java:196)   点击地图");
        if (getMapClickableMode() != 0) {
            if (moveClick()) {
                moveCamera(true, latLng);
            }
            // In single mode removeClickMarkers empties both lists first, so after the tap each
            // list holds just this one point.
            if ((getMapClickableMode() & MODE_MAP_CLICK_SINGLE) == MODE_MAP_CLICK_SINGLE) {
                removeClickMarkers();
                clickLatLng.add(latLng);
                LocationUtils.drawMarker(aMap, markerList, markerClick.position(latLng));
            }
            if ((getMapClickableMode() & MODE_MAP_CLICK_MULTI) == MODE_MAP_CLICK_MULTI) {
                clickLatLng.add(latLng);
                // The label number is the marker count before this tap plus one; for example, a
                // third tap with two markers already placed gets 3.
                LocationUtils.drawMarker(aMap, markerList, LocationUtils.getClickMarker(mActivity, latLng, markerList.size() + 1));
            }
            // The subclass hook runs before the reverse geocode of the tapped point is started.
            clickMap(clickLatLng, markerList);
            queryAddress(latLng);
        }
    }

    /**
     * Rebuilds clickLatLng from the current markers so it follows their order, then empties
     * markerList and passes it with those positions to LocationUtils.drawMarkers. It does nothing
     * when there are no markers.
     */
    public void syncMarkers() {
        if (markerList.size() > 0) {
            clickLatLng.clear();
            for (Marker marker : markerList) {
                clickLatLng.add(marker.getPosition());
            }
            markerList.clear();
            LocationUtils.drawMarkers(mActivity, aMap, markerList, clickLatLng);
        }
    }

    public void removeClickMarkers() {
        // clickLatLng is cleared even when there are no markers to remove.
        clickLatLng.clear();
        if (markerList != null && markerList.size() > 0) {
            for (Marker marker : markerList) {
                marker.remove();
            }
            markerList.clear();
        }
    }


    /**
     * 移动相机
     */
    public void moveCamera(boolean move, LatLng... latLngs) {
        // move=true centres on the first point and ignores the rest; move=false fits all points
        // and needs at least two. For example, moveCamera(false, p) and moveCamera(true) with no
        // points both leave the camera unchanged.
        if (move) {
            if (latLngs.length > 0) {
                LocationUtils.moveCameraCenter(aMap, latLngs[0]);
            }
        } else {
            if (latLngs.length > 1) {
                LocationUtils.moveCamera(aMap, latLngs);
            }
        }
    }

    /**
     * 截屏
     */
    public void screenshot() {
        // The progress dialog opens before the asynchronous screenshot and is dismissed on every
        // path: a null bitmap, or after the save finishes.
        DialogUtils.showMYDialog(mActivity);
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
            }

            @Override
            public void onMapScreenShot(final Bitmap bitmap, int status) {
                if (null == bitmap) {
                    DialogUtils.dismissMYDialog();
                    return;
                }
                // Saving runs on the pool; onScreenshot and the dialog dismissal are then posted
                // through mHandler so they run on the main thread.
                threadPool.submit(() -> {
                    boolean isGet = ImageUtils.saveBitmapPath(Constants.PROJECT_PATH, bitmap);
                    StringBuffer buffer = new StringBuffer();
                    if (isGet) {
                        buffer.append("截屏成功 ");
                    } else {
                        buffer.append("截屏失败 ");
                    }
                    // The status only changes the log text; onScreenshot receives just the save
                    // result.
                    if (status != 0) {
                        buffer.append("地图渲染完成");
                    } else {
                        buffer.append("地图未渲染完成");
                    }
                    MYLog.i(mTag, "onMapScreenShot(MapFragment.java:354)   " + buffer.toString());
                    mHandler.post(
                            () -> {
                                onScreenshot(isGet, Constants.PROJECT_PATH);
                                DialogUtils.dismissMYDialog();
                            }
                    );
                });

            }
        });
    }

    /**
     * Hook that receives whether the save succeeded and the folder Constants.PROJECT_PATH.
     */
    protected void onScreenshot(boolean isGet, String folder) {
    }


    public void queryAddress(LatLng latLng) {
        // The point is stored before the query is sent, so onRegeocodeSearched can hand it to
        // onQueryAddress with the answer.
        querylatLng = latLng;
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, queryRadius, GeocodeSearch.AMAP);
        if (geocoderSearch != null) {
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        // There are three outcomes: a failing code only logs the code; success with a null result
        // or address logs a failure; full success stores the formatted address and calls
        // onQueryAddress.
        if (LocationUtils.parseQuerSucceed(code)) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                queryAddress = regeocodeAddress.getFormatAddress();
                MYLog.d(mTag, "Query结果 : " + queryAddress);
                onQueryAddress(regeocodeAddress, querylatLng);
            } else {
                MYLog.d(mTag, "Query失败 ");
            }
        } else {
            MYLog.d(mTag, "Query失败 : " + code);
        }
    }

    protected void onQueryAddress(RegeocodeAddress regeocodeAddress, LatLng latLng) {
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Only logs the zoom level when a camera move ends.
        MYLog.i(mTag, "onCameraChangeFinish(MapFragment.java:583) 地图状态改变完成" + cameraPosition.zoom);
    }


    private View.OnClickListener searchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap while the input already has focus does not toggle search mode again.
            if (!searchEt.hasFocus()) {
                toggleSearchMap(true);
            }
        }
    };

    private EasyRefreshLayout.EasyEvent refreshEvent = new EasyRefreshLayout.EasyEvent() {
        @Override
        public void onLoadMore() {
            if (easylayout != null) {
                // Load-more is disabled, but completing here still resets the layout if the event
                // ever fires.
                easylayout.loadMoreComplete();
            }
        }

        @Override
        public void onRefreshing() {
            // Pulling down the results list is the gesture that closes search mode;
            // refreshComplete then resets the pull header.
            toggleSearchMap(false);
            if (easylayout != null) {
                easylayout.refreshComplete();
            }
        }
    };


    public void setSearchLocationCallback(SearchLocationCallback searchLocationCallback) {
        // Set this before search mode is toggled to be told of each open and close.
        this.searchLocationCallback = searchLocationCallback;
    }

    private SearchLocationCallback searchLocationCallback;

    public interface SearchLocationCallback {
        void onSearchLocation(boolean search);
    }

    private void setSearchVisibility(boolean visibility) {
        searchLl.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // The results list is always hidden here; only toggleSearchMap(true) or showSearchResult
        // shows it.
        easylayout.setVisibility(View.GONE);
    }

    /**
     * 是否需要搜索
     */
    protected boolean needSearchAddress() {
        return false;
    }

    /**
     * 切换搜索弹窗的显示
     */
    protected void toggleSearchMap(boolean isSearch) {
        // The callback is notified before any view changes.
        if (searchLocationCallback != null) {
            searchLocationCallback.onSearchLocation(isSearch);
        }
        // Opening search hides the top placeholder space and shows the results list; closing does
        // the reverse. The input is enabled or disabled to match.
        if (isSearch) {
            searchLl.setClickable(true);
            searchLl.setFocusable(true);

            space.setVisibility(View.GONE);
            easylayout.setVisibility(View.VISIBLE);
        } else {
            searchLl.setClickable(false);
            searchLl.setFocusable(false);

            space.setVisibility(View.VISIBLE);
            easylayout.setVisibility(View.GONE);
        }
        ViewUtils.changeInput(mActivity, searchEt, isSearch);
    }

    protected void showSearchResult(MYBaseQuickAdapter workerListAdapter) {
        // Does nothing until initView has set up the views or when the adapter is null; each call
        // installs the adapter and a fresh empty view.
        if (searchEt != null && searchRv != null && workerListAdapter != null) {
            easylayout.setVisibility(View.VISIBLE);
            searchRv.setBackgroundResource(R.drawable.shape_white_top_bg_10);
            searchRv.setAdapter(workerListAdapter);
            workerListAdapter.setEmptyView(ViewUtils.getEmptyView(mActivity, 5, searchRv, null));
        }
    }

    //键盘事件监听
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Confirms on IME done or on an Enter key-down; the Enter key-up is ignored, so one press
        // confirms once. Returning false leaves the default editor handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER
                == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
            onEditConirm(searchEt.getText().toString());
        }
        return false;
    }


    /**
     * marker
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        MYLog.i(mTag, "onMarkerClick(MapFragment.java:804)   点击了 Marker");
        // Each tap toggles the marker's info window; returning true marks the event as handled
        // here.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return true;
    }

    /**
     * 显示 marker 的 InfoWindow
     */
    @Override
    public View getInfoWindow(Marker marker) {
        MYLog.i(mTag, "onMarkerClick(MapFragment.java:547)   显示 Marker 的 InfoWindow");
        if (markerClickCallback != null) {
            // The callback builds the window view; a null return leaves the window to the map's
            // default handling.
            return markerClickCallback.onResult(marker);
        }
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public void setMarkerClickCallback(GenfenceMarkerClickCallback markerClickCallback) {
        this.markerClickCallback = markerClickCallback;
    }

    public interface GenfenceMarkerClickCallback {
        View onResult(Marker marker);

    }

    /**
     * Hook run once, on the first onShow.
     */
    protected void firstShow() {
    }


    /**
     * 首次定位
     */
    protected void firstLocation() {
        // When a sign point is known, the camera fits both it and the current position; otherwise
        // it centres on the current position.
        if (firstLocationMove()) {
            if (latLngSign != null) {
                moveCamera(false, latLngSign, latLngCur);
            } else {
                moveCamera(true, latLngCur);
            }
        }

    }

    /**
     * Override this to return false to keep the camera still on the first fix.
     */
    protected boolean firstLocationMove() {
        return true;
    }

    /**
     * 首次定位 callback
     */
    public interface FirstLocationCallback {
        void firstLocation(LatLng latLng);
    }

    /**
     * Receives latLngCur once, right after firstLocation() runs.
     */
    private FirstLocationCallback firstLocationCallback;

    public void setFirstLocationCallback(FirstLocationCallback firstLocationCallback) {
        this.firstLocationCallback = firstLocationCallback;
    }

    /**
     * 本地原生location   ------------ 只有蓝色小圆点的定位
     */
    AMap.OnMyLocationChangeListener locationChangeListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            // Only logs the position the map reports itself; latLngCur comes from the service
            // callback below.
            MYLog.i(mTag, "onMyLocationChange(MapFragment.java:652)   原生监听 (" + location.getLongitude()
                    + "," + location.getLatitude() + ")");
        }
    };

    /**
     * 使用服务回调的location
     */
    @Override
    public void location(AMapLocation location) {
        // Fixes are dropped while the map has not activated location or when the location is null.
        if (mListener != null) {
            if (location != null) {
                if (LocationUtils.parseLocatioSucceed(location)) {
                    // isShowSelf() only controls whether the blue dot is updated; latLngCur and
                    // gpsHeightCur are updated on every successful fix.
                    if (isShowSelf()) {
                        mListener.onLocationChanged(location);// 显示地图上的定位标识
                    }
                    latLngCur = new LatLng(location.getLatitude(), location.getLongitude());
                    gpsHeightCur = location.getAltitude();
                    // Guarded by the flag, so the first-fix camera move and callback happen once.
                    if (!firstLocation) {
                        firstLocation = true;
                        firstLocation(); // 实现首次定位
                        if (firstLocationCallback != null) {
                            firstLocationCallback.firstLocation(latLngCur);
                        }
                        MYLog.i(mTag, "location(MapFragment.java:931)   首次定位：小蓝点("
                                + location.getLongitude() + "," + location.getLatitude() + ")");
                    }
                } else {
                    MYLog.i(mTag, "location(MapFragment.java:933)   定位失败"
                            + LocationUtils.parsLocatioFaileMsg(location));
                }
            }
        }

    }

    /**
     * 是否在地图上显示自己的位置
     */
    protected boolean isShowSelf() {
        return true;
    }


    /**
     * 创建围栏的回调
     */
    @Override
    public void createFinished(boolean isSuccess, List<GeoFence> geoFenceList, int errorCode) {
        MYLog.i(mTag, "createFinished(MapFragment.java:947)   围栏的 创建回调 " + isSuccess);
        if (showGeoFences()) {
            if (isSuccess) {
                MYLog.i(mTag, "开始绘制 地理围栏 - " + geoFenceList.size());
                // New fences are drawn with the alreadyFences map, and drawGenfenceMove() decides
                // whether the camera moves to them.
                LocationUtils.drawFence2Map(aMap, alreadyFences, geoFenceList, drawGenfenceMove());
                if (autoCleanMarkers()) {
                    removeClickMarkers();
                }
                createGenfenceFinished(geoFenceList);
            } else {
                // Failure shows a toast with the error code, but only when showGeoFences() is
                // true.
                Toast.makeText(mActivity, "添加围栏失败 " + errorCode,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected boolean drawGenfenceMove() {
        return true;
    }

    protected void createGenfenceFinished(List<GeoFence> geoFenceList) {
    }

    /**
     * 触发围栏的回调
     */
    @Override
    public void activateAction(int status, String customId, String fenceId, GeoFence fence, String location) {
        // Only logs when a fence is triggered.
        MYLog.i(mTag, "activateAction(MapFragment.java:991)   围栏的 触发回调" + status + customId + fenceId + location);
    }


    /**
     * 用点击的位置创建地理围栏
     */
    public void createGeoFence(String tag) {
        // A polygon needs at least three points. The count comes from markerList, but clickLatLng
        // is what gets sent; the tap handlers keep the two lists the same length.
        if (markerList.size() < 3) {
            ToastUtil.shortToast("请至少指定三个点");
            return;
        }
        MYLog.i(mTag, "addFence(MapFragment.java:210)   添加 测试地理围栏");
        addGeoFence(clickLatLng, tag);
    }

    public void addGeoFence(List<LatLng> clickLatLng, String tag) {
        // Does nothing when the service is not bound yet; on success the result arrives later in
        // createFinished.
        if (locationConn != null && locationConn.getBinder() != null) {
            locationConn.getBinder().addGeoFenceInService(clickLatLng, tag);
        }
    }

    public void addGeoFenceMarker(LatLng latLng, List<Marker> markerList, String tag) {
        if (aMap != null) {
            // Draws a labelled fence marker into the caller's list, and only once the map exists.
            LocationUtils.drawMarker(aMap, markerList, LocationUtils.getGenfenceMarker(mActivity, latLng, tag));
        }
    }

    protected boolean isMarkerClick() {
        // Opt-in flag read once in initMap for marker taps and info windows.
        return false;
    }

    protected boolean queryAddress() {
        // When true, the geocoder is created even if map taps are disabled.
        return false;
    }

    protected int getMapClickableMode() {
        // Bitmask of MODE_MAP_CLICK_SINGLE and MODE_MAP_CLICK_MULTI; 0 turns off tap handling.
        return 0;
    }


    protected int getContainerMode() {
        // Bitmask of MODE_CONTAINER_BELOW and MODE_CONTAINER_ELEVATION, read once in initView.
        return 0;
    }

    protected void initBelowView(FrameLayout containerBelowFl) {
    }

    protected void initElevationView(FrameLayout containerElevationFl) {
    }

    protected int getElevationLayoutId() {
        // Layout id for the elevation container; 0 means no elevation container.
        return 0;
    }

    protected int getBelowLayoutId() {
        return 0;
    }


}
