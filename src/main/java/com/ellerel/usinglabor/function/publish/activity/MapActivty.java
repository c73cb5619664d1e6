/*
 * Hosts one map screen whose controls and behaviour depend on a mode passed in the launching
 * intent: it can show one address, pick a point and return it, show a project's attendance area
 * with one worker's on-site status, manage a project's saved fences, or draw a new fence. The
 * static start overloads check privacy consent, the location permission and whether location is
 * enabled, then put the mode and its data into the intent. initIntent reads those extras. init
 * sets the title, and initView creates the CreaterGeoFenceFragment and registers only the fragment
 * callbacks that the mode needs. The fragment reports addresses, screenshots, map clicks, finished
 * fences and marker taps back through the onResult overloads and firstLocation, and each of these
 * also checks the mode. In settings mode, alreadyGenfences is one list shared by the adapter and
 * the map-drawing code. Results return to the caller through setResult with RESULT_CODE.
 */
package com.ellerel.usinglabor.function.publish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.fence.GeoFence;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.AddressInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.FenceBean;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.attendance.fragment.MapFragment;
import com.ellerel.usinglabor.function.location.LocationUtils;
import com.ellerel.usinglabor.function.publish.adapter.GenfenceInfoAdapter;
import com.ellerel.usinglabor.function.publish.fragment.CreaterGeoFenceFragment;
import com.ellerel.usinglabor.function.site.activity.WorkerSiteDetailsActivity;
import com.ellerel.usinglabor.function.site.adapter.OffSiteStatusAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据不同MODE展示界面和UI控制
 * mode==MODE_LOOK(40050)时展示传入位置的地址信息
 * mode==MODE_SELECT_POINT(40052)时选择项目定位信息，通过onActivityResult接收
 * mode==MODE_SETTING_GEOFENCE(40053)时查看、重命名、删除、新增项目电子围栏
 * mode==MODE_SELECT_GEOFENCE(40054)时新增电子围栏，至少指定三个点，生成围栏返回到上个页面
 * mode==MODE_LOOK_PROJECT(40051)时只查看项目电子围栏展示、查看成员在场状态
 */
public class MapActivty extends BaseActivity implements
        CreaterGeoFenceFragment.ClickMapCallback,
        CreaterGeoFenceFragment.QueryLatlngCallback,
        CreaterGeoFenceFragment.ScreenshotCallback,
        CreaterGeoFenceFragment.GenfenceFinishedCallback,
        MapFragment.GenfenceMarkerClickCallback,
        MapFragment.FirstLocationCallback,
        MapFragment.SearchLocationCallback {

    public static final int MODE_LOOK = 40050;              //查看地图信息
    public static final int MODE_LOOK_PROJECT = 40051;      //查看项目地图信息
    public static final int MODE_SELECT_POINT = 40052;      //选择指定点
    public static final int MODE_SETTING_GEOFENCE = 40053;  //设置围栏
    public static final int MODE_SELECT_GEOFENCE = 40054;   //新增电子围栏添加点

    /**
     * One request code is used two ways: callers pass it when they launch this screen for a
     * result, and this screen checks for it when its own add-fence child returns. Results are sent
     * with RESULT_CODE, not RESULT_OK, so a result is only recognised when it matches this value.
     */
    public static final int REQUEST_CODE = 1006;
    public static final int RESULT_CODE = 1007;

    /**
     * The point result holds an AddressInfoBean serialised to JSON. The fence result holds only a
     * boolean flag.
     */
    private static final String RESULT_POINT_KEY = "RESULT_POINT_KEY";
    private static final String RESULT_GEOFENCE_KEY = "RESULT_GEOFENCE_KEY";


    /**
     * Every start overload repeats the same chain: a privacy-consent callback, then a location
     * permission request, then a check that location services are on. If consent is refused,
     * nothing happens. Whether the screen launches is decided by isLocationEnable alone; when it
     * is off, a toast asks the user to turn it on. This overload opens MODE_LOOK with plain
     * startActivity, so no result comes back.
     */
    public static void start(Context context, double latitude, double longitude) {
        LocationUtils.updatePrivacyShow(context, agree -> {
            if (agree) {
                PermissionUtils.checkLocation(context, (granted, grantedList, deniedList) -> {
                    if (PermissionUtils.isLocationEnable(context)) {
                        Intent intent = new Intent(context, MapActivty.class);
                        intent.putExtra("mode", MODE_LOOK);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.shortToast("请先开启定位");
                    }
                });
            }
        });
    }

    /**
     * Opens the project view. If userId is 0, initProjectSigninView skips loading the worker
     * status panel, so callers can show only the fence or circle.
     */
    public static void start(Context context, long projectID, long userId, String title) {
        LocationUtils.updatePrivacyShow(context, agree -> {
            if (agree) {
                PermissionUtils.checkLocation(context, (granted, grantedList, deniedList) -> {
                    if (PermissionUtils.isLocationEnable(context)) {
                        Intent intent = new Intent(context, MapActivty.class);
                        intent.putExtra("mode", MODE_LOOK_PROJECT);
                        intent.putExtra("projectID", projectID);
                        intent.putExtra("userId", userId);
                        intent.putExtra("title", title);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.shortToast("请先开启定位");
                    }
                });
            }
        });
    }

    /**
     * Picks a point for a result with no starting coordinates, so both default to 0 in initIntent.
     * The screenshot flag defaults to true, so confirming also captures a map image.
     */
    public static void start(Activity activity) {
        LocationUtils.updatePrivacyShow(activity, agree -> {
            if (agree) {
                PermissionUtils.checkLocation(activity, (granted, grantedList, deniedList) -> {
                    if (PermissionUtils.isLocationEnable(activity)) {
                        Intent intent = new Intent(activity, MapActivty.class);
                        intent.putExtra("mode", MODE_SELECT_POINT);
                        activity.startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        ToastUtil.shortToast("请先开启定位");
                    }
                });
            }
        });
    }

    /**
     * Lets the caller turn off the map capture. When screenshot is false, confirmPoint returns the
     * address straight away with a null mapPathDIY.
     */
    public static void start(Activity activity, boolean screenshot) {
        LocationUtils.updatePrivacyShow(activity, agree -> {
            if (agree) {
                PermissionUtils.checkLocation(activity, (granted, grantedList, deniedList) -> {
                    if (PermissionUtils.isLocationEnable(activity)) {
                        Intent intent = new Intent(activity, MapActivty.class);
                        intent.putExtra("mode", MODE_SELECT_POINT);
                        intent.putExtra("screenshot", screenshot);
                        activity.startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        ToastUtil.shortToast("请先开启定位");
                    }
                });
            }
        });
    }

    /**
     * Same as the point picker above, but the coordinates are passed on to
     * CreaterGeoFenceFragment.newInstance as the starting position.
     */
    public static void start(Activity activity, double latitude, double longitude, boolean screenshot) {
        LocationUtils.updatePrivacyShow(activity, agree -> {
            if (agree) {
                PermissionUtils.checkLocation(activity, (granted, grantedList, deniedList) -> {
                    if (PermissionUtils.isLocationEnable(activity)) {
                        Intent intent = new Intent(activity, MapActivty.class);
                        intent.putExtra("mode", MODE_SELECT_POINT);
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("screenshot", screenshot);
                        activity.startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        ToastUtil.shortToast("请先开启定位");
                    }
                });
            }
        });
    }

    /**
     * Takes any mode but starts with plain startActivity, so nothing comes back through
     * onActivityResult to the caller.
     */
    public static void start(Activity activity, long projectID, int mode) {
        LocationUtils.updatePrivacyShow(activity, agree -> {
            if (agree) {
                PermissionUtils.checkLocation(activity, (granted, grantedList, deniedList) -> {
                    if (PermissionUtils.isLocationEnable(activity)) {
                        Intent intent = new Intent(activity, MapActivty.class);
                        intent.putExtra("mode", mode);
                        intent.putExtra("projectID", projectID);
                        activity.startActivity(intent);
                    } else {
                        ToastUtil.shortToast("请先开启定位");
                    }
                });
            }
        });
    }

    /**
     * The fence list crosses the intent as a JSON string. initIntent turns it back into
     * alreadyGenfencesShow, which the new-fence mode uses to draw the existing fences and to check
     * for duplicate names. addGenfence uses this overload, and its startActivityForResult is what
     * lets onActivityResult refresh the list later.
     */
    public static void start(Activity activity, long projectID, List<FenceBean> alreadyGenfences, int mode) {
        LocationUtils.updatePrivacyShow(activity, agree -> {
            if (agree) {
                PermissionUtils.checkLocation(activity, (granted, grantedList, deniedList) -> {
                    if (PermissionUtils.isLocationEnable(activity)) {
                        Intent intent = new Intent(activity, MapActivty.class);
                        intent.putExtra("mode", mode);
                        intent.putExtra("projectID", projectID);
                        intent.putExtra("alreadyGenfences", GsonUtils.toJson(alreadyGenfences, true, false));
                        activity.startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        ToastUtil.shortToast("请先开启定位");
                    }
                });
            }
        });
    }

    /**
     * These fields are filled only by initIntent and are read throughout the activity to choose
     * behaviour, so initIntent must run before init.
     */
    private int mode;
    private long projectID;
    private long userId;
    private String title;
    private double latitude, longitude;
    private boolean screenshot;

    @Override
    protected void initIntent(Intent intent) {
        // A missing mode falls back to MODE_LOOK. Ids and coordinates default to 0, which later
        // code treats as "not supplied".
        mode = intent.getIntExtra("mode", MODE_LOOK);
        projectID = intent.getLongExtra("projectID", 0);
        userId = intent.getLongExtra("userId", 0);
        title = intent.getStringExtra("title");
        // alreadyGenfencesShow is read only in the new-fence mode. Both places that use it check
        // it for null first.
        alreadyGenfencesShow = GsonUtils.toList(intent.getStringExtra("alreadyGenfences"), FenceBean.class);
        latitude = intent.getDoubleExtra("latitude", 0);
        longitude = intent.getDoubleExtra("longitude", 0);
        // The default is true, so launches without this extra still capture the map when the user
        // confirms.
        screenshot = intent.getBooleanExtra("screenshot", true);
    }

    /**
     * Maps the mode to the header text. An unknown mode gives an empty title. MODE_LOOK_PROJECT
     * uses the caller's title, which is null if the extra was never set.
     */
    private String getShowTitle() {
        String titlt = "";
        switch (mode) {
            case MODE_LOOK:
                titlt = "地图详情";
                break;
            case MODE_LOOK_PROJECT:
                titlt = title;
                break;
            case MODE_SELECT_POINT:
                titlt = "选择地点";
                break;
            case MODE_SETTING_GEOFENCE:
                titlt = "设置电子围栏";

                break;
            case MODE_SELECT_GEOFENCE:
                titlt = "新增围栏";
                break;
        }
        return titlt;
    }

    @Override
    protected void init() {
        // initView creates the fragment, and the click listener added below reads it, so that
        // listener only works after this call.
        initHeader(getShowTitle(), true, true);
        initView();
        // Only MODE_SETTING_GEOFENCE produces this title, so the extra header button exists only
        // in settings mode.
        if ("设置电子围栏".equals(getShowTitle())) {
            setRightTv("定位围栏", true, new View.OnClickListener() {
                // Lives in the anonymous listener, so its value is kept from one click to the
                // next.
                int index = 0;
                @Override
                public void onClick(View view) {
                    // Fits the camera to every vertex of the fence at index. It opens the first
                    // marker's info window only when the fence already has markers, which
                    // showGenfenceName adds.
                    if (alreadyGenfences.size() > index) {
                        List<LatLng> latLngs = alreadyGenfences.get(index).getLatlngs();
                        fragment.moveCamera(false, latLngs.toArray(new LatLng[latLngs.size()]));
                        if (alreadyGenfences.get(index).markerListDIY != null
                                && alreadyGenfences.get(index).markerListDIY.size() > 0) {
                            alreadyGenfences.get(index).markerListDIY.get(0).showInfoWindow();
                        }
                    } else {
                        // When index is past the end of the list, it goes back to the first fence.
                        // An empty list shows a toast.
                        index = 0;
                        if (alreadyGenfences.size() > index) {
                            List<LatLng> latLngs = alreadyGenfences.get(index).getLatlngs();
                            fragment.moveCamera(false, latLngs.toArray(new LatLng[latLngs.size()]));
                            if (alreadyGenfences.get(index).markerListDIY != null
                                    && alreadyGenfences.get(index).markerListDIY.size() > 0) {
                                alreadyGenfences.get(index).markerListDIY.get(0).showInfoWindow();
                            }
                        }else {
                            ToastUtil.shortToast("暂无围栏");
                        }

                    }
                }
            });
        }
    }

    /**
     * True between onResume and onPause. It is public so other code can tell whether this screen
     * is in the foreground.
     */
    public boolean isShow;

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Settings mode has to tell other screens about saved edits and clear the stored bounds,
        // whichever way the activity is closed.
        if (MODE_SETTING_GEOFENCE == mode) {
            exitSettingGenfence();
        }
    }

    @Override
    protected boolean disableExit() {
        // Only new-fence mode takes over the back action. disableExitSelectGeofence either
        // finishes at once or asks first, and it always returns true. Every other mode returns
        // false.
        if (mode == MODE_SELECT_GEOFENCE) {
            return disableExitSelectGeofence();
        }
        return false;
    }

    private CreaterGeoFenceFragment fragment;

    private void initView() {
        // The fragment gets the mode and the starting coordinates. The on-duty check is turned off
        // only while a new fence is being drawn.
        fragment = CreaterGeoFenceFragment.newInstance(mode, latitude, longitude);
        fragment.setNeedCheckOnduty(mode != MODE_SELECT_GEOFENCE);
        replaceFragment(R.id.fragment_fl, fragment);
        // Each init method shows its own panel and registers only its own fragment callbacks. The
        // onResult handlers check the mode again anyway.
        switch (mode) {
            case MODE_LOOK:
                initLookView();
                break;
            case MODE_LOOK_PROJECT:
                initProjectSigninView();
                break;
            case MODE_SELECT_POINT:
                initSingleView();
                break;
            case MODE_SETTING_GEOFENCE:
                initMultiGenfenceView();
                break;
            case MODE_SELECT_GEOFENCE:
                initGenfenceView();
                break;
        }
    }

    /**
     * 查看详情方式
     */
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.address_short_tv)
    TextView addressShortTv;
    @BindView(R.id.address_des_tv)
    TextView addressDesTv;

    private void initLookView() {
        // Queries only when at least one coordinate is positive. With the default 0,0, for
        // example, there is no query and the address panel stays hidden. The query is posted 200
        // ms later on the main looper, and the callback is registered before that delay ends.
        if (fragment != null && (latitude > 0 || longitude > 0)) {
            mHandler.postDelayed(() -> fragment.queryAddress(new LatLng(latitude, longitude)), 200);
            fragment.setQueryLatlngCallback(this);
        }
    }

    /**
     * A null bean leaves the address panel hidden. Otherwise it shows the short name and the full
     * address.
     */
    private void queryAddressInfoLook(AddressInfoBean bean) {
        if (bean != null) {
            addressLl.setVisibility(View.VISIBLE);
            addressShortTv.setText(bean.shortAddress);
            addressDesTv.setText("地址：" + bean.formatAddress);
        }
    }

    /**
     * 选择项目位置方式：
     */
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.more_iv)
    ImageView moreIv;

    /**
     * Shows the confirm button and listens for the reported address and the finished screenshot.
     * confirmPoint needs both.
     */
    private void initSingleView() {
        confirmTv.setVisibility(View.VISIBLE);
        if (fragment != null) {
            fragment.setQueryLatlngCallback(this);
            fragment.setmScreenshotCallback(this);
        }
    }

    /**
     * All bound clicks from every mode come through here. The add-fence row first needs the
     * "electronic-add" permission.
     */
    @OnClick({R.id.clean_ll, R.id.add_genfence_tv, R.id.confirm_tv, R.id.edit_name_tv, R.id.genfence_add_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                confirmPoint();
                break;
            case R.id.add_genfence_tv:
                createGenfenceCheck();
                break;
            case R.id.edit_name_tv:
                editGenfenceName();
                break;
            case R.id.clean_ll:
                cleanGenfence();
                break;
            case R.id.genfence_add_ll:
                if (PermitHelper.exampleEnable("electronic-add")) {
                    addGenfence();
                }
                break;
        }
    }

    /**
     * The last address the fragment reported. It is set only in the point-picking and new-fence
     * modes, and it stays null until the fragment has reported one.
     */
    private AddressInfoBean addressInfo;

    @Override
    public void onResult(AddressInfoBean addressInfo) {
        switch (mode) {
            case MODE_LOOK:
                queryAddressInfoLook(addressInfo);
                break;
            case MODE_SELECT_GEOFENCE:
            case MODE_SELECT_POINT:
                this.addressInfo = addressInfo;
                break;
        }
    }

    @Override
    public void onResult(String mapPathDIY) {
        if (mode == MODE_SELECT_POINT) {
            screenshotSucceed(mapPathDIY);
        }
    }

    @Override
    public void onResult(List<LatLng> result, List<Marker> clickMarkers, AddressInfoBean addressInfo) {
        if (mode == MODE_SELECT_GEOFENCE) {
            autoSetGeoFence(result, clickMarkers, addressInfo);
        }
    }

    @Override
    public void firstLocation(LatLng latLng) {
        if (mode == MODE_LOOK_PROJECT || mode == MODE_SETTING_GEOFENCE) {
            getProjectFence();
        }
    }

    @Override
    public void onResult(List<GeoFence> geoFenceList) {
        if (mode == MODE_LOOK_PROJECT || mode == MODE_SETTING_GEOFENCE) {
            geoFenceAddMarker(geoFenceList);
        }
    }

    private void confirmPoint() {
        // With screenshot on, the capture runs asynchronously and the result is delivered through
        // onResult(String). With it off, the result is returned at once with no image path.
        if (screenshot) {
            if (fragment != null) {
                fragment.screenshot();
            }
        } else {
            screenshotSucceed(null);
        }
    }

    private void screenshotSucceed(String mapPathDIY) {
        // Needs both an address and a non-empty formatted address before it finishes. The image
        // path is written into the same bean before that bean is serialised under
        // RESULT_POINT_KEY.
        if (addressInfo != null) {
            addressInfo.mapPathDIY = mapPathDIY;
            if (TextUtils.isEmpty(addressInfo.formatAddress)) {
                ToastUtil.shortToast("请选择工程地点");
            } else {
                Intent intent = new Intent();
                intent.putExtra(RESULT_POINT_KEY, GsonUtils.toJson(addressInfo));
                setResult(RESULT_CODE, intent);
                finish();
            }
        } else {
            ToastUtil.shortToast("请先在地图选择项目的位置");
        }
    }

    /**
     * 解析返回地图数据：onActivityResult中调用返回选择的地图点信息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * @return
     */
    public static AddressInfoBean parsePointResutl(int requestCode, int resultCode, Intent data) {
        // Returns null unless both codes match and data is present. Callers can pass every
        // onActivityResult call through this and check for null.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            return GsonUtils.toBean(data.getStringExtra(RESULT_POINT_KEY), AddressInfoBean.class);
        }
        return null;
    }

    /**
     * 项目详情进入
     */
    private void initProjectSigninView() {
        // Registers the fence-finished and first-location callbacks. The fence fetch itself waits
        // for firstLocation.
        if (fragment != null) {
            fragment.setGenfenceFinishedCallback(this);
            fragment.setFirstLocationCallback(this);
        }
        if (userId != 0L) {
            getWorkerOffsiteStatus();
        }
    }

    @BindView(R.id.worker_offsite_status_ll)
    LinearLayout workerOffsiteStatusLl;
    @BindView(R.id.onsite_time_tv)
    TextView onsiteTimeTv;
    @BindView(R.id.worker_offsite_total_tv)
    TextView workerOffsiteTotalTv;
    @BindView(R.id.offsite_status_tv)
    TextView offsiteStatusTv;
    @BindView(R.id.worker_head_iv)
    ImageView workerHeadIv;
    @BindView(R.id.worker_name_tv)
    TextView workerNameTv;

    /**
     * Fills the worker status panel with today's on-site minutes, the off-site count and minutes,
     * and the current status text. The colours come from the off-site count and the status type
     * through the adapter's helpers. Tapping the panel opens the worker's detail page with this
     * result. On failure only the server message is shown.
     */
    private void getWorkerOffsiteStatus() {
        ProjectHelper.workerSiteStatus(this, projectID, userId, (success, msg, result) -> {
            if (success) {
                workerOffsiteStatusLl.setVisibility(View.VISIBLE);
                result.isOffsite();
                ImageLoadUtils.loadHead(this, result.avatar, workerHeadIv);
                workerNameTv.setText(result.getName());
                onsiteTimeTv.setText("(今日在场" + result.inFenceDurationMinute + "分钟)");
                workerOffsiteTotalTv.setText("离场" + result.outFenceCount + "次，累计" + result.outFenceDurationMinute + "分钟");
                workerOffsiteTotalTv.setTextColor(OffSiteStatusAdapter.getTotalColor(result.outFenceCount));
                offsiteStatusTv.setText(UserBean.getOffsiteText(result.curGpsDurationType));
                offsiteStatusTv.setTextColor(OffSiteStatusAdapter.getStatusColor(result.curGpsDurationType));

                workerOffsiteStatusLl.setOnClickListener(v -> WorkerSiteDetailsActivity.start(this, result, projectID));
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * 设置多电子围栏方式
     */
    @BindView(R.id.genfence_ll)
    LinearLayout genfenceLl;
    @BindView(R.id.genfence_rv)
    MYRecyclerView genfenceRv;

    /**
     * The adapter is built on the same alreadyGenfences list object. Any change to that list must
     * therefore be followed by a notify call, and drawGenfence refills the list instead of
     * replacing it.
     */
    private void initMultiGenfenceView() {
        genfenceLl.setVisibility(View.VISIBLE);
        adapter = new GenfenceInfoAdapter(alreadyGenfences);
        adapter.setOnItemClickListener(genfenceListener);
        adapter.setOnItemChildClickListener(genfenceChildListener);
        genfenceRv.setLayoutManager(new LinearLayoutManager(this));
        genfenceRv.setAdapter(adapter);
        genfenceRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A list at least dp_160 tall is treated as able to overflow. The more-arrow is
                // then shown until the last item scrolls into view. A shorter list removes the
                // arrow.
                boolean moreItem = recyclerView.getHeight() >= ConstantsColor.dp_160;
                if (moreItem) {
                    if (ViewUtils.isScrollLast(recyclerView)) {
                        moreIv.setVisibility(View.INVISIBLE);
                    } else {
                        moreIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    moreIv.setVisibility(View.GONE);
                }

            }
        });

        // Settings mode also listens for marker taps, so info windows can show a fence's address.
        if (fragment != null) {
            fragment.setGenfenceFinishedCallback(this);
            fragment.setMarkerClickCallback(this);
            fragment.setFirstLocationCallback(this);
        }
    }

    private void getProjectFence() {
        // Asks the server for the project's attendance setup, then draws either a circle or the
        // fences. On failure it only shows a toast.
        ProjectHelper.prjFence(this, projectID, true, (success, msg, result) -> {
            if (success) {
                inflateMapSignin(result);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflateMapSignin(SignInConfigBean result) {
        // When the project uses a GPS point, a circle with that centre and radius is drawn.
        // Otherwise the electronic zones are drawn as fences.
        if (result.checkUseProjectGps) {
            circleCenter = LocationUtils.newLatLng(result.projectGps);
            circleRadius = result.projectGpsRadius;
            drawCircle();
        } else {
            drawGenfence(result.electronicZones);
        }
    }

    /**
     * The centre and radius are kept so that drawCircle can redraw the circle after the last fence
     * is deleted. circleSignin is kept so geoFenceAddMarker can remove it.
     */
    private Circle circleSignin;
    private LatLng circleCenter;
    private int circleRadius;

    private void drawCircle() {
        if (fragment != null) {
            circleSignin = fragment.drawCircle(circleCenter, circleRadius, true);
        }
    }

    private GenfenceInfoAdapter adapter;
    private List<FenceBean> alreadyGenfences = new ArrayList<>();
    private boolean haveChange;
    /**
     * Selects only the tapped row by clearing every flag first. It then fits the camera to that
     * fence and opens its first marker's info window if it has one. Positions past the list end
     * are ignored.
     */
    private BaseQuickAdapter.OnItemClickListener genfenceListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (fragment == null || position >= alreadyGenfences.size()) {
                return;
            }
            for (FenceBean bean : alreadyGenfences) {
                bean.setSelected(false);
            }
            alreadyGenfences.get(position).setSelected(true);
            MapActivty.this.adapter.notifyDataSetChanged();

            List<LatLng> latLngs = alreadyGenfences.get(position).getLatlngs();
            fragment.moveCamera(false, latLngs.toArray(new LatLng[latLngs.size()]));
            if (alreadyGenfences.get(position).markerListDIY != null
                    && alreadyGenfences.get(position).markerListDIY.size() > 0) {
                alreadyGenfences.get(position).markerListDIY.get(0).showInfoWindow();
            }
        }
    };

    private void drawGenfence(List<FenceBean> electronicZones) {
        // A null or empty zone list returns early, leaving the current list and the map as they
        // were.
        if (electronicZones == null || electronicZones.size() <= 0) {
            return;
        }
        alreadyGenfences.clear();
        alreadyGenfences.addAll(electronicZones);
        if (mode == MODE_SETTING_GEOFENCE) {
            // The adapter exists only in settings mode, so the notify call and the more-arrow are
            // limited to it. The arrow shows from four fences up: with 4 fences it is visible,
            // with 3 it is gone.
            adapter.notifyDataSetChanged();
            moreIv.setVisibility(electronicZones.size() > 3 ? View.VISIBLE : View.GONE);
        }
        // An empty key makes setGenfence draw every fence.
        setGenfence("");
    }

    private void addGenfence() {
        // Starts a new-fence child screen for a result and passes the current fences for display
        // and name checks.
        MapActivty.start(this, projectID, alreadyGenfences, MapActivty.MODE_SELECT_GEOFENCE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the child reports a saved fence, the whole setup is fetched again so the new fence
        // appears.
        if (parseCreateGeofenceResutl(requestCode, resultCode, data)) {
            getProjectFence();
        }
    }

    /**
     * 设置围栏
     */
    BaseQuickAdapter.OnItemChildClickListener genfenceChildListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Ignores clicks when there is no adapter or when the position is past the end of the
            // list.
            if (MapActivty.this.adapter == null || position >= alreadyGenfences.size()) {
                return;
            }
            switch (view.getId()) {
                case R.id.edit_name_tv:
                    // The rename is applied to the list first, so that settingAllGenfence can send
                    // the whole list. If the save fails, the old name is restored. On success the
                    // row is refreshed and the marker label is rebuilt under the new name.
                    if (PermitHelper.exampleEnable("electronic-update")) {
                        DialogUtils.showInput(MapActivty.this, null, "输入围栏名",
                                alreadyGenfences.get(position).name, null, Constants.GENFENCE_LENG_LIMITE, scapeName ->  {
                                    String originName = alreadyGenfences.get(position).name;
                                    alreadyGenfences.get(position).name = scapeName;
                                    settingAllGenfence((success, code, msg) ->  {
                                        if (success) {
                                            MapActivty.this.adapter.notifyItemChanged(position);
                                            showGenfenceName(scapeName);
                                        } else {
                                            alreadyGenfences.get(position).name = originName;
                                        }
                                    });
                                });
                    }
                    break;
                case R.id.delete_tv:
                    // After the user confirms, the fence is deleted on the server by id. Only
                    // after success is it removed from the list and the map cleared and redrawn.
                    // When no fences are left, the stored circle is drawn again.
                    if (PermitHelper.exampleEnable("electronic-delete")) {
                            DialogUtils.showClean(MapActivty.this, "删除", confirm ->  {
                                if (confirm) {
                                    SigninHelper.fenceDelete(MapActivty.this,
                                            alreadyGenfences.get(position).id, (success, code, msg) ->  {
                                                if (success) {
                                                    alreadyGenfences.remove(position);
                                                    MapActivty.this.adapter.notifyItemRemoved(position);
                                                    fragment.clearUI();
                                                    if (alreadyGenfences.size() == 0) {
                                                        drawCircle();
                                                    }
                                                    setGenfence("");
                                                } else {
                                                    ToastUtil.shortToast(msg);
                                                }
                                            });
                                }
                            });
                    }
                    break;
            }
        }
    };

    private void geoFenceAddMarker(List<GeoFence> geoFenceList) {
        // Once fences exist, the attendance circle is removed. For the last fence in the delivered
        // list, its custom id is used as the fence name; this is the name setGenfence passed to
        // addGeoFence.
        if (circleSignin != null) {
            circleSignin.remove();
            circleSignin = null;
        }
        if (geoFenceList != null && geoFenceList.size() > 0) {
            GeoFence geoFence = geoFenceList.get(geoFenceList.size() - 1);
            showGenfenceName(geoFence.getCustomId());
        }
    }

    private void showGenfenceName(String genfenceName) {
        // Every fence whose name matches gets its old markers removed and one new centre marker
        // added into its own markerListDIY. Repeated calls therefore never pile up markers.
        if (fragment == null || TextUtils.isEmpty(genfenceName)) {
            return;
        }
        for (FenceBean bean :  alreadyGenfences) {
            if (genfenceName.equals(bean.name)) {
                if (bean.markerListDIY.size() > 0) {
                    for (Marker marker:  bean.markerListDIY) {
                        marker.remove();
                    }
                    bean.markerListDIY.clear();
                }
                fragment.addGeoFenceMarker(bean.getCenter1(), bean.markerListDIY, genfenceName);
            }
        }
    }

    private void setGenfence(String keyName) {
        // An empty key draws every fence. A non-empty key draws only the fences with that exact
        // name.
        for (FenceBean bean : alreadyGenfences) {
            if (!TextUtils.isEmpty(keyName) && !keyName.equals(bean.name)) {
                continue;
            }
            if (fragment != null) {
                fragment.addGeoFence(bean.getLatlngs(), bean.name);
            }

        }

    }

    @Override
    public View onResult(Marker marker) {
        return geMarkerClickView(marker);
    }

    /**
     * Finds the tapped marker's fence by its title and shows that fence's address. Tapping the
     * view hides the window. If there is no title, no match, or an empty address, it returns null
     * instead of the inflated view.
     */
    private View geMarkerClickView(Marker marker) {
        String title = marker.getTitle();
        String address = "";
        if (!TextUtils.isEmpty(title)) {
            for (FenceBean bean : alreadyGenfences) {
                if (title.equals(bean.name)) {
                    address = bean.address;
                    break;
                }
            }
        }
        View externalFriend = getLayoutInflater().inflate(R.layout.marker_genfence, null);
        TextView locationTv = externalFriend.findViewById(R.id.location_tv);
        locationTv.setText(address);
        externalFriend.setOnClickListener(v -> marker.hideInfoWindow());
        return !TextUtils.isEmpty(address) ? externalFriend : null;
    }

    private void settingAllGenfence(ResultCallback callback) {
        // With no project id it shows a toast and returns without calling the callback. Each fence
        // first rebuilds its coordinates through parseLatLng, and then the full list is saved in
        // one request, replacing the project's fences. A successful save sets haveChange, so the
        // change event is posted on exit.
        if (projectID == 0) {
            ToastUtil.shortToast("项目编号为空");
            return;
        }
        for (FenceBean bean : alreadyGenfences) {
            bean.parseLatLng();
        }
        SigninHelper.saveFence(this, HttpMap.getMap(map ->  {
            map.put("projectId", projectID);
            map.put("zoneList", alreadyGenfences);
        }), (success, code, msg) ->  {
            if (success) {
                haveChange = true;
            } else {
                ToastUtil.shortToast(msg);
            }
            if (callback != null) {
                callback.onResult(success, code, msg);
            }
        });
    }

    private void exitSettingGenfence() {
        // The event is posted only if at least one save succeeded during this visit. The bounds
        // are cleared on every exit from settings mode.
        if (haveChange) {
            EventBusUtils.post(new EventMessage<>(EventMessage.PRJ_SETTING_CHANGE_EVENT));
        }
        LocationUtils.cleanBounds();
    }

    /**
     * 添加电子围栏
     */
    private List<FenceBean> alreadyGenfencesShow;
    /**
     * Filled only from the fences passed in. It is used to generate the next default name and to
     * reject duplicates.
     */
    private List<String> alreadyFencesNames = new ArrayList<>();

    @BindView(R.id.genfence_name_tv)
    TextView genfenceNameTv;
    @BindView(R.id.edit_name_tv)
    TextView editNameTv;
    @BindView(R.id.genfence_create_ll)
    LinearLayout genfenceCreateLl;
    @BindView(R.id.clean_ll)
    LinearLayout cleanLl;

    /**
     * Tied to the main looper so that delayed map calls run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private void extractAlreadyFencesName() {
        if (alreadyGenfencesShow != null) {
            for (FenceBean bean : alreadyGenfencesShow) {
                alreadyFencesNames.add(bean.name);
            }
        }
    }

    private String getNextGenfenceName() {
        // Uses the largest number found in names made of the fence prefix plus digits, plus one.
        // For example, with "围栏2", "围栏5" and "东区", the third name is skipped, 2 and 5 parse, and
        // the result is "围栏6". Names whose remaining text is not a number throw, and the exception
        // is caught and ignored. An empty list gives "围栏1".
        int nextGenfence = 0;
        if (alreadyFencesNames != null) {
            for (String name : alreadyFencesNames) {
                try {
                    if (name.contains("围栏")) {
                        int theNum = Integer.parseInt(name.replace("围栏", ""));
                        nextGenfence = Math.max(theNum, nextGenfence);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        nextGenfence = nextGenfence + 1;
        return "围栏" + nextGenfence;
    }

    /**
     * 当前电子围栏
     */
    private FenceBean awaitGenfenceInfo;

    private void editGenfenceName() {
        // The dialog opens empty. Empty input is ignored, so the generated or last-entered name is
        // kept.
        DialogUtils.showInput(MapActivty.this, null, "输入围栏名",
                null, null, Constants.GENFENCE_LENG_LIMITE, (scapeName) -> {
                    if (!TextUtils.isEmpty(scapeName)) {
                        awaitGenfenceInfo.name = scapeName;
                        genfenceNameTv.setText(scapeName);
                    }
                });
    }

    private void initGenfenceView() {
        // The names must be extracted before getNextGenfenceName runs, or every new fence would
        // get number 1.
        extractAlreadyFencesName();
        awaitGenfenceInfo = new FenceBean();
        awaitGenfenceInfo.name = getNextGenfenceName();
        genfenceCreateLl.setVisibility(View.VISIBLE);
        genfenceNameTv.setText(awaitGenfenceInfo.name);
        editNameTv.setText(StringUtils.setUnderline("编辑名称"));
        cleanLl.setVisibility(View.GONE);
        if (fragment != null) {
            fragment.setClickMapCallback(this);
            fragment.setQueryLatlngCallback(this);
            fragment.setSearchLocationCallback(this);
            // Existing fences are drawn after a 200 ms delay on the main looper instead of
            // straight away.
            mHandler.postDelayed(() ->  drawAlreadyGenfence(), 200);
        }
        // When the project has no fences yet, a one-button dialog explains that at least three
        // points are needed.
        if (alreadyGenfencesShow == null || alreadyGenfencesShow.size() == 0) {
            DialogUtils.showTwoDialog(this,
                    "", "新增围栏需在地图中至少划出三点或多点连成一面", new String[]{"确定"}, false, null);
        }
    }

    private void drawAlreadyGenfence() {
        // Draws every existing fence as a polygon with its name at its centre. It is called again
        // after each clearUI, so the existing fences stay visible while a new one is edited.
        if (alreadyGenfencesShow == null) {
            return;
        }
        for (FenceBean bean :  alreadyGenfencesShow) {
            fragment.drawPolygon(bean.getLatlngs(), bean.getCenter1(), bean.name, false);
        }
    }

    /**
     * 搜索模式隐藏
     *
     * @param isSearch
     */
    @Override
    public void onSearchLocation(boolean isSearch) {
        // The create panel is hidden while searching and shown again afterwards.
        genfenceCreateLl.setVisibility(isSearch ? View.GONE : View.VISIBLE);
    }


    private void cleanGenfence() {
        // Removes the preview and the tapped points, then redraws the existing fences. Hiding the
        // clear button also means a later back press will not ask for confirmation.
        if (fragment != null) {
            fragment.clearUI();
            fragment.removeClickMarkers();
            drawAlreadyGenfence();
            cleanLl.setVisibility(View.GONE);
        }
    }

    private void autoSetGeoFence(List<LatLng> result, List<Marker> clickMarkers, AddressInfoBean addressInfo) {
        // From three tapped markers up (size > 2), the map is cleared and a preview fence is built
        // under the pending name. The existing fences are then redrawn and the clear button is
        // shown to mark unsaved work. With two markers or fewer, only the button is hidden.
        if (fragment != null && clickMarkers.size() > 2) {
            fragment.clearUI();
            fragment.syncMarkers();
            fragment.createGeoFence(awaitGenfenceInfo.name);
            drawAlreadyGenfence();
            cleanLl.setVisibility(View.VISIBLE);
        } else {
            cleanLl.setVisibility(View.GONE);
        }
    }

    private void createGenfenceCheck() {
        if (fragment != null) {
            // The checks run in order: the name must not be empty, it must not match an existing
            // fence, and the fragment must confirm enough points. Only then are the tapped
            // coordinates and, if known, the address copied into the pending fence.
            if (TextUtils.isEmpty(awaitGenfenceInfo.name)) {
                ToastUtil.shortToast("请点击[编辑名称]输入围栏名称");
                return;
            }
            if (alreadyFencesNames.contains(awaitGenfenceInfo.name)) {
                ToastUtil.shortToast("围栏名称已存在");
                return;
            }
            if (fragment.checkGenfence()) {
                awaitGenfenceInfo.latlngsDIY = fragment.clickLatLng;
                if (addressInfo != null) {
                    awaitGenfenceInfo.address = addressInfo.formatAddress;
                }
                createGenfenceApi();
            } else {
                ToastUtil.shortToast("请至少指定三个点，方可生成围栏");
            }
        }
    }

    private void createGenfenceApi() {
        // The project id is set just before sending. The server message is shown whether or not
        // the save succeeded. Only a success returns the boolean flag and finishes, which makes
        // the parent screen fetch the fences again.
        awaitGenfenceInfo.projectId = projectID;
        SigninHelper.saveFenceOne(this, awaitGenfenceInfo.parseLatLng(), (success, code, msg) ->  {
            ToastUtil.shortToast(msg);
            if (success) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_GEOFENCE_KEY, true);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    private boolean disableExitSelectGeofence() {
        // A visible clear button means a preview exists that has not been saved, so the user must
        // confirm before leaving. Otherwise the screen finishes at once.
        if (cleanLl.getVisibility() == View.VISIBLE) {
            DialogUtils.showTwoDialog(this,
                    "围栏未保存，确认返回吗？", "", new String[]{"取消", "确定"}, false, (confirm) -> {
                        if (confirm) {
                            finish();
                        }
                    });
        } else {
            finish();
        }
        return true;
    }

    private boolean parseCreateGeofenceResutl(int requestCode, int resultCode, Intent data) {
        // True only for this screen's own request and result codes with the fence flag set. A
        // point result uses the same codes but has no flag, so it reads false.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            return data.getBooleanExtra(RESULT_GEOFENCE_KEY, false);
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        // One layout serves every mode. The panels each mode does not use stay hidden.
        return R.layout.activity_genfence;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
