/*
 * Shows a city picker with provinces in a left list and the chosen province's cities in a right
 * list, and returns the tapped city to the caller. Callers launch it with startForResultTop and
 * later read the result with parseResult and parseExt. On init, getCityList2Api supplies the
 * province list, which is cached in the static cityList2Api and copied into the static cityL1Data.
 * findCurCity then marks the entry matching curCityCode, and pickGroup fills the static cityL2Data
 * that the city list shows. Tapping the retry row arms startLocation, so the next fix from the
 * bound LocationService is returned as the picked city.
 */
package com.ellerel.usinglabor.main.job.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SystemHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.CityBean;
import com.ellerel.usinglabor.common.bean.ProvinceBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.location.LocationService;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述:选择城市
 */
public class PickCityActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, LocationService.LocationCallback {

    public static final int REQUEST_CODE = 7401;
    /**
     * Equals 7402; parseResult and parseExt accept data only when both this and REQUEST_CODE
     * match.
     */
    public static final int RESULT_CODE = REQUEST_CODE + 1;
    private LocationService.LocationConn locationConn;
    /**
     * Static lists are shared by every instance. The adapters hold these exact list objects, so
     * they are always refilled in place with clear/addAll and never reassigned.
     */
    public static List<CityBean> cityL1Data = new ArrayList<>();
    public static List<CityBean> cityL2Data = new ArrayList<>();
    public static List<CityBean> cityList2Api = new ArrayList<>();
    @BindView(R.id.top)
    View top;
    @BindView(R.id.cur_city_tv)
    TextView curCityTv;
    @BindView(R.id.retry_ll)
    LinearLayout retryLl;
    @BindView(R.id.province_rv)
    RecyclerView provinceRv;
    @BindView(R.id.city_rv)
    RecyclerView cityRv;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private int topMargin;
    private String ext;
    private String curCityCode;
    private boolean startLocation;

    /**
     * When the caller is a BaseActivity, its animation is disabled before launching. topMargin
     * becomes the height of the top view, and tapping that view closes the picker.
     */
    public static void startForResultTop(Activity activity,String curCityCode,int topMargin,String ext) {
        Intent intent = new Intent(activity, PickCityActivity.class);
        intent.putExtra("curCityCode",curCityCode);
        intent.putExtra("topMargin",topMargin);
        intent.putExtra("ext",ext);
        if (activity instanceof BaseActivity){
            ((BaseActivity)activity).disableAnimate().startActivityForResult(intent,REQUEST_CODE);
            return;
        }
        activity.startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pick_city;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean startDialog() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Defaults to 0 when the extra is absent, which collapses the top view.
        topMargin = intent.getIntExtra("topMargin",0);
        curCityCode = intent.getStringExtra("curCityCode");
        ext = intent.getStringExtra("ext");
    }

    @Override
    protected void init() {
        initView();
        initData();
        // Binding happens after the lists are set up. Location callbacks may arrive at any time,
        // but they are ignored until startLocation is set.
        locationConn = LocationService.bind(this,this);
    }

    private void initView() {
        retryLl.setVisibility(View.GONE);
        ViewGroup.LayoutParams lp = top.getLayoutParams();
        // The height is applied only when the view's params are LinearLayout params, that is, when
        // its parent is a LinearLayout.
        if (lp instanceof LinearLayout.LayoutParams){
            lp.height = topMargin;
            top.setLayoutParams(lp);
        }
        curCityTv.setText("当前位置：");
        provinceAdapter = new ProvinceAdapter(cityL1Data);
        provinceRv.setLayoutManager(new LinearLayoutManager(this));
        provinceRv.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bounds check protects against a click on a row that no longer exists after the
            // list was refilled.
            if (position < cityL1Data.size()){
                if (cityL1Data.get(position).enabled){
                    pickGroup(position);
                }else {
                    ToastUtil.shortToast("暂未开放，敬请期待");
                }
            }
        });
        cityAdapter = new CityAdapter(cityL2Data);
        cityRv.setLayoutManager(new LinearLayoutManager(this));
        cityRv.setAdapter(cityAdapter);
        cityAdapter.initEmptyView(this,cityRv);
        cityAdapter.setOnItemClickListener(this);
    }

    /**
     * Parses the province.json asset into ProvinceBean objects on a new thread, then posts the
     * list to the main looper. With a null listener the parse still runs and the result is
     * dropped.
     */
    public static void getCityList2Gaode(Context context , City2GaodeListener listener){
        new Thread(() -> {
            List<ProvinceBean> cityList = GsonUtils.toList(StringUtils.getAssetFile(context,"province.json"),ProvinceBean.class);
            if (listener != null){
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.onCityData(cityList);
                });
            }
        }).start();
    }

    public static void getCityList2Api(Context context , City2ApiListener listener){
        // A cache hit calls the listener synchronously with an empty error message and makes no
        // request.
        if (cityList2Api != null && cityList2Api.size() > 0){
            if (listener != null){
                listener.onCityData(cityList2Api,"");
            }
            return;
        }
        SystemHelper.getCityCache(context, (success, error_msg, datas) -> {
            // On failure the cache is left as it was, so the listener receives an empty list
            // together with error_msg.
            if (success){
                cityList2Api.clear();
                cityList2Api.addAll(datas);
            }
            if (listener != null){
                listener.onCityData(cityList2Api,error_msg);
            }
        });
    }

    private void initData() {
        // The lambda parameter shadows the static field, but it is the same list object passed in
        // by getCityList2Api.
        getCityList2Api(this, (cityList2Api, error_msg) -> {
            if (cityList2Api.size() > 0){
                PickCityActivity.cityL1Data.clear();
                PickCityActivity.cityL1Data.addAll(cityList2Api);
                findCurCity();
            }else {
                ToastUtil.shortToast(error_msg);
                finish();
            }
        });
    }

    /**
     * Walks every province and clears or sets selection flags. A province whose own areaCode
     * matches is selected directly. Otherwise its cities are checked, and a city match selects
     * both it and its province and updates the header text. curPro keeps the last match and stays
     * 0 when nothing matches. Example: a code found among the cities of province index 3 gives
     * pickGroup(3).
     */
    private void findCurCity() {
        int curPro = 0;
        if (!TextUtils.isEmpty(curCityCode) && cityL1Data.size() > 0){
            for (int i = 0; i < cityL1Data.size(); i++) {
                CityBean provinceBean = cityL1Data.get(i);
                if (curCityCode.equals(provinceBean.areaCode)){
                    provinceBean.setSelected(true);
                    curPro = i;
                }else {
                    provinceBean.setSelected(false);
                    List<CityBean> cityList = provinceBean.getSubList();
                    for (int c = 0; c < cityList.size(); c++) {
                        CityBean cityBean = cityList.get(c);
                        if (curCityCode.equals(cityBean.areaCode)){
                            curCityTv.setText("当前位置："+cityBean.areaName);
                            provinceBean.setSelected(true);
                            cityBean.setSelected(true);
                            curPro = i;
                        }else {
                            cityBean.setSelected(false);
                        }
                    }
                }
            }
        }
        pickGroup(curPro);
    }

    private void pickGroup(int curPro) {
        // Out-of-range indices are ignored. The loop below acts only at index curPro.
        if (cityL1Data.size() <= curPro) return;
        for (int i = 0; i < cityL1Data.size(); i++) {
            if (i == curPro){
                provinceAdapter.pick(i);
                // The whole province list is refreshed because the backgrounds of the neighbouring
                // rows depend on the pick position (see getPickDrawable).
                provinceAdapter.notifyDataSetChanged();
                cityL2Data.clear();
                cityL2Data.addAll(cityL1Data.get(i).getSubList());
                cityAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @OnClick({R.id.top, R.id.retry_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top:
                finish();
                break;
            case R.id.retry_ll:
                // Once the permission check calls back, the next location fix is flagged for use
                // and the header shows a locating message.
                PermissionUtils.checkLocation(this, (isAllGranted, isGranted_Location, isGranted_Audio) -> {
                    startLocation = true;
                    curCityTv.setText("当前位置：定位中...");
                });
                break;
        }
    }

    @Override
    public boolean enableExitAnimate() {
        return false;
    }

    @Override
    public void location(AMapLocation location) {
        MYLog.i(mTag,startLocation+" 收到定位 "+location.getCity()+" - "+location.getAdCode());
        // Only the first fix after a retry is used. Resetting the flag makes later fixes log only.
        // The built CityBean carries just the adCode and the city name.
        if (startLocation){
            startLocation = false;
            CityBean cityBean = new CityBean();
            cityBean.areaCode = location.getAdCode();
            cityBean.areaName = location.getCity();
            pick(cityBean);
        }
    }

    /**
     * Geofence callbacks are required by LocationCallback and do nothing here.
     */
    @Override
    public void activateAction(int status, String customId, String fenceId, GeoFence fence, String extra) {
    }

    @Override
    public void createFinished(boolean success, List<GeoFence> fenceList, int errorCode) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Disabled cities only show a toast; enabled ones end the picker via pick.
        if (position < cityL2Data.size()){
            if (cityL2Data.get(position).enabled){
                pick(cityL2Data.get(position));
            }else {
                ToastUtil.shortToast("暂未开放，敬请期待");
            }
        }
    }

    /**
     * Serialises the city to JSON under "city", echoes the caller's ext, sets RESULT_CODE and
     * closes.
     */
    private void pick(CityBean cityBean) {
        Intent intent = new Intent();
        intent.putExtra("city", GsonUtils.toJson(cityBean));
        intent.putExtra("ext",ext);
        setResult(RESULT_CODE,intent);
        finish();
    }

    /**
     * Returns "" when the codes don't match or data is null, and otherwise whatever "ext" holds,
     * which may be null if that extra is absent.
     */
    public static String parseExt(int requestCode , int resultCode , Intent data) {
        String ext = "";
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null){
            ext = data.getStringExtra("ext");
        }
        return ext;
    }

    /**
     * Returns null unless the request and result codes both match and data is non-null.
     */
    public static CityBean parseResult(int requestCode , int resultCode , Intent data) {
        CityBean cityBean = null;
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null){
            cityBean = GsonUtils.toBean(data.getStringExtra("city"),CityBean.class);
        }
        return cityBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationService.unbind(this,locationConn,true);
    }

    public interface City2ApiListener{
        void onCityData(List<CityBean> cityList, String error_msg);
    }
    public interface City2GaodeListener{
        void onCityData(List<ProvinceBean> cityList);
    }

    public static class ProvinceAdapter extends MYBaseQuickAdapter<CityBean, BaseViewHolder> {

        /**
         * -1 means no province is picked, so no row is highlighted.
         */
        private int pickPosition = -1;

        public ProvinceAdapter(List<CityBean> data) {
            super(R.layout.item_tag_group, data);
        }
        
        public void pick(int position){
            this.pickPosition = position;
        }

        @Override
        protected void convert(BaseViewHolder helper, CityBean item) {
            // The holder's current absolute position is compared with pickPosition, so a highlight
            // follows the index and not the item.
            int position = helper.getAbsoluteAdapterPosition();
            boolean isPick = pickPosition == position;
            // Text colour priority is disabled first, then picked, then the default.
            helper.setText(R.id.tag_group_tv,item.areaName)
                    .setTextColor(R.id.tag_group_tv, !item.enabled ? ConstantsColor.hometab_n : isPick ? ConstantsColor.yellow_color_4 : ConstantsColor.hometab_p)
                    .setBackgroundRes(R.id.tag_group_tv,getPickDrawable(position))
                    .setBackgroundRes(R.id.group_ll,isPick ? R.drawable.shape_pure_gray1_bg : R.drawable.shape_pure_white_bg);
        }

        /**
         * Shapes the rows around the picked one. Example: with pickPosition 2, row 1 gets the
         * right-bottom shape, row 2 the white shape, row 3 the right-top shape, and every other
         * row the plain gray background.
         */
        private int getPickDrawable(int position) {
            if (position == pickPosition - 1){
                return R.drawable.shape_gray_only_right_bottom_bg_19;
            }else if (position == pickPosition){
                return R.drawable.shape_white_miss_right_bg_96;
            }else if (position == pickPosition + 1){
                return R.drawable.shape_gray_only_right_top_bg_19;
            }
            return R.drawable.shape_pure_gray1_bg;
        }
    }

    public static class CityAdapter extends MYBaseQuickAdapter<CityBean, BaseViewHolder> {
        public CityAdapter(List<CityBean> data) {
            super(R.layout.item_skill, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, CityBean item) {
            // The shared item_skill layout is reused, so content22_tv is forced visible. Text
            // colour priority is disabled first, then selected, then the default.
            TextView info22Tv = helper.getView(R.id.content22_tv);
            info22Tv.setVisibility(View.VISIBLE);
            info22Tv.setText(item.areaName);
            int textColor = ConstantsColor.hometab_p;
            if (!item.enabled){
                textColor = ConstantsColor.hometab_n;
            }else if (item.getSelected()){
                textColor = ConstantsColor.yellow_color_4;
            }
            info22Tv.setTextColor(textColor);
        }
    }
}
