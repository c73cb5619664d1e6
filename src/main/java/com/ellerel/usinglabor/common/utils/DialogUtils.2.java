package com.ellerel.usinglabor.common.utils;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.ProvinceBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.main.job.activity.PickCityActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 说明: 常用的自定义对话框
 */
@SuppressWarnings("all")
public class DialogUtils {

    /**
     * 级联选择时使用——用于辅助下级别的切换
     */
    private static ArrayList<String> empty = new ArrayList<>();

    private static DistrictItem currentDistrict;

    private static Map<Integer, List<DistrictItem>> districtShowList = new HashMap<>();

    private static Map<String, List<DistrictItem>> districtCache = new HashMap<>();

    private static int currentLevel = 1;

    static List<ProvinceBean> provinceBeans = new ArrayList<>();

    static String name = null;

    /**
     * (通过互联网)省市区三级联动选择器
     */
    public static void showLocationSelection(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        /*禁用返回键*/
        alertDialog.setCancelable(false);

        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_location);
            // empty is static and gains another "" on every call, so after three openings the
            // wheels show three blank rows.
            empty.add("");
            // Keys 101, 102 and 103 are the province, city and district levels used by
            // currentLevel and getNextModel.
            districtShowList.put(101, new ArrayList<>());
            districtShowList.put(102, new ArrayList<>());
            districtShowList.put(103, new ArrayList<>());

            WheelView provinceWheelView = window.findViewById(R.id.province_wv);
            provinceWheelView.setCyclic(false);
            provinceWheelView.setAdapter(new ArrayWheelAdapter<String>(empty));

            WheelView cityWheelView = window.findViewById(R.id.city_wv);
            cityWheelView.setCyclic(false);
            cityWheelView.setAdapter(new ArrayWheelAdapter<String>(empty));

            WheelView districtWheelView = window.findViewById(R.id.district_wv);
            districtWheelView.setCyclic(false);
            districtWheelView.setAdapter(new ArrayWheelAdapter<String>(empty));

            // The listener below runs the result handling on a new thread and writes to the static
            // provinceBeans, which is never cleared. Opening the dialog again appends a second set
            // of provinces.
            try {
                querySubDistrict(context, "中国", new DistrictSearch.OnDistrictSearchListener() {
                    @Override
                    public void onDistrictSearched(DistrictResult districtResult) {
                        // 在新线程中处理检索结果
                        new Thread(() -> {
                            if (districtResult != null) {
                                String keyword = districtResult.getQuery().getKeywords();
                                // 1000 is the only error code treated as success; any other code
                                // skips the result silently here, while downloadCity logs it as a
                                // network failure.
                                if (districtResult.getAMapException().getErrorCode() == 1000) {
                                    List<DistrictItem> districtItemList = districtResult.getDistrict();

                                    // The same listener serves every level, so the query keyword
                                    // is the only way to tell which level a result belongs to.
                                    // "中国" marks the top query, and any other keyword is matched
                                    // by name against the collected provinces and then their
                                    // cities.
                                    if (!"中国".equals(keyword)) {

                                        // 当前搜索的是省级或市级地区的下属地区
                                        ProvinceBean superProvince = null;
                                        ProvinceBean.CityBean superCity = null;
                                        boolean flagCity = false;
                                        // The loop stops at the first province or city whose name
                                        // equals the keyword. If a city shares its name with a
                                        // province listed later, the earlier match wins.
                                        for (ProvinceBean proTemp : provinceBeans) {
                                            if (keyword.equals(proTemp.getName())) {
                                                superProvince = proTemp;
                                                break;
                                            } else {
                                                if (proTemp.getCityList() != null) {
                                                    for (ProvinceBean.CityBean cityTemp : proTemp.getCityList()) {
                                                        if (keyword.equals(cityTemp.getName())) {
                                                            superCity = cityTemp;
                                                            flagCity = true;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            // The inner break only leaves the city loop, so this
                                            // flag is needed to stop the province loop as well.
                                            if (flagCity) {
                                                break;
                                            }
                                        }

                                        if (superProvince != null) {
                                            // 省级地区可操作
                                            List<DistrictItem> subDistrictItemList = districtItemList.get(0).getSubDistrict();
                                            MYLog.i("DialogUtils", "onDistrictSearched(DialogUtils.java:632) " +
                                                    "  检索结果 （" + keyword + "）省份所属市 - " + subDistrictItemList.size());

                                            // The province's city list is replaced as a whole
                                            // after the loop. Sub-queries are already in flight by
                                            // then, so a city result that arrives before
                                            // setCityList finds no match and is dropped.
                                            List<ProvinceBean.CityBean> cityBeans = new ArrayList<>();
                                            for (DistrictItem item : subDistrictItemList) {
                                                ProvinceBean.CityBean itemTemp = new ProvinceBean.CityBean();
                                                itemTemp.adcode = item.getAdcode();
                                                itemTemp.setName(item.getName());
                                                cityBeans.add(itemTemp);
                                                // 递归检索市所属区
                                                querySubDistrict(context, item.getName(), this);
                                            }
                                            // 执行下级别的数据装载
                                            superProvince.setCityList(cityBeans);

                                        } else {
                                            // City-level results are only logged here. Their
                                            // districts are never stored, so provinceBeans holds
                                            // two levels at most.
                                            if (superCity != null) {
                                                // 二级别的地区可操作
                                                List<DistrictItem> subDistrictItemList = districtItemList.get(0).getSubDistrict();
                                                MYLog.i("DialogUtils", "onDistrictSearched(DialogUtils.java:632) " +
                                                        "  检索结果 （" + keyword + "）市所属区 - " + subDistrictItemList.size());
                                            }
                                        }

                                    } else {
                                        // 当前搜索的是国家级地区---------------------------------
                                        List<DistrictItem> subDistrictItemList = districtItemList.get(0).getSubDistrict();
                                        MYLog.i("DialogUtils", Thread.currentThread().getName()
                                                + " + onDistrictSearched(DialogUtils.java:632) " +
                                                "  检索中国省份 - " + subDistrictItemList.size());
                                        // Each province is added before its sub-query is sent, so
                                        // the matching step above can find it when the reply
                                        // arrives.
                                        for (int i = 0; i < subDistrictItemList.size(); i++) {
                                            /*装载省级别地区*/
                                            ProvinceBean province = new ProvinceBean();
                                            province.adcode = subDistrictItemList.get(i).getAdcode();
                                            province.setName(subDistrictItemList.get(i).getName());
                                            provinceBeans.add(province);

                                            /*延时操作*/
                                            try {
                                                // The 6 s pause between provinces spaces out the
                                                // search requests, but it blocks this worker thread.
                                                // For n provinces the loop runs about 6·n seconds,
                                                // for example 34 provinces take about 204 s.
                                                Thread.sleep(6000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            MYLog.i("DialogUtils", "onDistrictSearched(DialogUtils.java:638) " +
                                                    "  开始检索 第(" + i + ")个 " + subDistrictItemList.get(i).getName());
                                            /*递归检索省级地区所属市*/
                                            DialogUtils.querySubDistrict(context, subDistrictItemList.get(i).getName(), this);
                                        }

                                    }
                                }
                            }
                        }
                        ).start();

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            window.findViewById(R.id.cancel_tv).setOnClickListener(view -> {
                releaseDialog(alertDialog);
            });
            window.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
                // The JSON result is discarded. Confirm only closes the dialog, just like cancel.
                GsonUtils.toJson(provinceBeans);

                releaseDialog(alertDialog);
            });
        }
    }

    /**
     * 刷新下级别数据
     */
    private static void refreshSubDistrict(Context context,
                                           DistrictSearch.OnDistrictSearchListener districtSearchListener,
                                           String[] selection, List<DistrictItem> districtItems,
                                           WheelView province, WheelView city, WheelView district) {
        // currentLevel picks which wheel receives districtItems. It is reset to 1 on release, and
        // 1 matches no case, so nothing is shown until it is set to 101–103.
        switch (currentLevel) {
            case 101:
                // 级别点击，刷新市、区级别
                province.setAdapter(new ArrayWheelAdapter<>(convertDistrict(districtItems)));
                province.setCurrentItem(0);
                city.setAdapter(new ArrayWheelAdapter<>(empty));
                district.setAdapter(new ArrayWheelAdapter<>(empty));
                /*尝试更新默认选项*/
                currentDistrict = getClickDistrict(0);
                if (currentDistrict != null) {
                    selection[0] = currentDistrict.getName();
                    /*递归操作*/
                    clickItem(context, districtSearchListener, selection, province, city, district);
                }
                break;
            case 102:
                // 级别点击，刷新区级别
                city.setAdapter(new ArrayWheelAdapter<>(convertDistrict(districtItems)));
                city.setCurrentItem(0);
                district.setAdapter(new ArrayWheelAdapter<>(empty));
                /*尝试更新默认选项*/
                currentDistrict = getClickDistrict(0);
                if (currentDistrict != null) {
                    selection[1] = currentDistrict.getName();
                    /*递归操作*/
                    clickItem(context, districtSearchListener, selection, province, city, district);
                }
                break;
            case 103:
                // 级别点击，刷新无
                district.setAdapter(new ArrayWheelAdapter<>(convertDistrict(districtItems)));
                district.setCurrentItem(0);
                /*尝试更新默认选项*/
                currentDistrict = getClickDistrict(0);
                if (currentDistrict != null) {
                    selection[2] = currentDistrict.getName();
                }
                break;
        }

    }

    /**
     * Returns the name of currentDistrict, or "" when none is selected. Cached children are shown
     * at once, and otherwise a search is started whose listener must deliver them.
     */
    private static String clickItem(Context context,
                                    DistrictSearch.OnDistrictSearchListener districtSearchListener,
                                    String[] selection, WheelView province, WheelView city, WheelView district) {
        String pick = "";
        if (currentDistrict != null) {
            pick = currentDistrict.getName();
            /*优先从缓存中读取地区*/
            List<DistrictItem> cacheDistrict = districtCache.get(currentDistrict.getAdcode());
            if (cacheDistrict != null) {
                /*从缓存中读取数据来展示*/
                refreshSubDistrict(context, districtSearchListener, selection, cacheDistrict, province, city, district);
            } else {
                /*缓存无数据，需要请求数据*/
                querySubDistrict(context, pick, districtSearchListener);
            }
        }
        return pick;
    }

    private static DistrictItem getClickDistrict(int pos) {
        DistrictItem district = null;
        // pos must be below the size of the current level's list, or null is returned. A null list
        // for currentLevel also gives null.
        if (districtShowList.get(currentLevel) != null && pos < districtShowList.get(currentLevel).size()) {
            district = districtShowList.get(currentLevel).get(pos);
        }
        return district;
    }

    /**
     * Cycles 101 → 102 → 103 → 101. Any other value, including the reset value 1, starts again at
     * 101.
     */
    private static void getNextModel(int loop) {
        switch (loop) {
            case 101:
                currentLevel = 102;
                break;
            case 102:
                currentLevel = 103;
                break;
            case 103:
                currentLevel = 101;
                break;
            default:
                currentLevel = 101;
                break;
        }
    }

    /**
     * The static maps are replaced instead of cleared, so a listener still holding the old
     * references cannot touch the new ones. provinceBeans and empty are left as they are.
     */
    private static void releaseDialog(AlertDialog alertDialog) {
        currentLevel = 1;
        currentDistrict = null;
        districtCache = new HashMap<>();
        districtShowList = new HashMap<>();
        alertDialog.dismiss();
    }

    /**
     * 查询地址级别信息
     */
    private static void querySubDistrict(Context context, String keyWord,
                                         DistrictSearch.OnDistrictSearchListener districtSearchListener) {
        // A fresh DistrictSearch is made for every query, so many requests can be in flight at
        // once. Exceptions are only printed, and the listener is then never called for that
        // keyword.
        try {
            DistrictSearch districtSearch = new DistrictSearch(context);
            districtSearch.setOnDistrictSearchListener(districtSearchListener);
            // 2.创建地区查询条件
            DistrictSearchQuery query = new DistrictSearchQuery();
            // 设置查询关键字
            query.setKeywords(keyWord);
            // 3.设置地区查询条件
            districtSearch.setQuery(query);
            // 4.异步查询
            districtSearch.searchDistrictAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null gives an empty list. Otherwise names keep their input order.
     */
    private static List<String> convertDistrict(List<DistrictItem> districtItems) {
        List<String> re = new ArrayList<>();
        if (districtItems != null) {
            for (DistrictItem item : districtItems) {
                re.add(item.getName());
            }
        }
        return re;
    }

    public static void downloadCity(Context context) {
        // Local to this call and filled by the worker threads below. It is sorted and written out
        // only when confirm is pressed, so pressing early saves a partial tree.
        List<ProvinceBean> provinceList = new ArrayList<>();
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_add_class);
            TextView contentTv = window.findViewById(R.id.content_tv);
            contentTv.setText("下载高德城市数据...");


            window.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
                Collections.sort(provinceList);
                // The JSON is appended to the file, not written over it, so every download adds a
                // further array to the same file.
                FileUtils.appendContent(GsonUtils.toJson(provinceList), Constants.UOLOAD_TEST_PATH);
                alertDialog.dismiss();
            });
            querySubDistrict(context, "中国", new DistrictSearch.OnDistrictSearchListener() {
                @Override
                public void onDistrictSearched(DistrictResult districtResult) {
                    // 在新线程中处理检索结果
                    new Thread(() -> {
                        if (districtResult != null) {
                            String keyword = districtResult.getQuery().getKeywords();
                            if (districtResult.getAMapException().getErrorCode() == 1000) {
                                List<DistrictItem> districtItemList = districtResult.getDistrict();

                                if (!"中国".equals(keyword)) {

                                    // 当前搜索的是省级或市级地区的下属地区
                                    ProvinceBean superProvince = null;
                                    ProvinceBean.CityBean superCity = null;
                                    boolean flagCity = false;
                                    for (ProvinceBean proTemp : provinceList) {
                                        if (keyword.equals(proTemp.getName())) {
                                            superProvince = proTemp;
                                            break;
                                        } else {
                                            if (proTemp.getCityList() != null) {
                                                for (ProvinceBean.CityBean cityTemp : proTemp.getCityList()) {
                                                    if (keyword.equals(cityTemp.getName())) {
                                                        superCity = cityTemp;
                                                        flagCity = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        if (flagCity) {
                                            break;
                                        }
                                    }

                                    if (superProvince != null) {
                                        // 省级地区可操作
                                        List<DistrictItem> subDistrictItemList = districtItemList.get(0).getSubDistrict();
                                        MYLog.i("downloadCity", "downloadCity(DialogUtils.java:863)                           （"
                                                + keyword + "）省 -> 市 总计： " + subDistrictItemList.size());

                                        for (DistrictItem item : subDistrictItemList) {
                                            ProvinceBean.CityBean itemTemp = new ProvinceBean.CityBean();
                                            itemTemp.adcode = item.getAdcode();
                                            itemTemp.setName(item.getName());
                                            // Cities are appended one by one, unlike in
                                            // showLocationSelection. Each city is therefore
                                            // findable by name before its own sub-query goes out.
                                            superProvince.appendCity(itemTemp);

                                            try {
                                                // A 200 ms pause between city queries. A province
                                                // with 20 cities blocks this thread for about 4 s.
                                                Thread.sleep(200);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            MYLog.i("downloadCity", "downloadCity(DialogUtils.java:876)                         开始检索 （"
                                                    + keyword + " -> " + item.getName() + "）");
                                            // 递归检索市所属区
                                            querySubDistrict(context, item.getName(), this);
                                        }
                                        // Sorting takes place after every sub-query has been sent.
                                        // District results may arrive while the list is being
                                        // reordered on another thread, because nothing here
                                        // synchronizes provinceList.
                                        superProvince.sort();

                                    } else {
                                        if (superCity != null) {
                                            // 二级别的地区可操作
                                            List<DistrictItem> subDistrictItemList = districtItemList.get(0).getSubDistrict();
                                            MYLog.i("downloadCity", "downloadCity(DialogUtils.java:863)                                              （"
                                                    + keyword + "）市 -> 区总计： " + subDistrictItemList.size());

                                            for (DistrictItem item : subDistrictItemList) {
                                                superCity.appendDistrict(new ProvinceBean.CityBean
                                                        .DistrictBean(item.getAdcode(), item.getName()));
                                            }
                                            // Districts are attached directly from this result, so
                                            // the tree ends at district level.
                                            superCity.sort();
                                        }
                                    }

                                } else {
                                    // 当前搜索的是国家级地区---------------------------------
                                    List<DistrictItem> subDistrictItemList = districtItemList.get(0).getSubDistrict();
                                    MYLog.i("downloadCity", "downloadCity(DialogUtils.java:826) " +
                                            "检索中国省份总计： " + subDistrictItemList.size());
                                    for (int i = 0; i < subDistrictItemList.size(); i++) {
                                        /*装载省级别地区*/
                                        ProvinceBean province = new ProvinceBean();
                                        province.adcode = subDistrictItemList.get(i).getAdcode();
                                        province.setName(subDistrictItemList.get(i).getName());
                                        provinceList.add(province);

                                        /*延时操作*/
                                        try {
                                            // A 10 s pause between provinces. With 34 provinces
                                            // the download takes at least about 340 s before the
                                            // last province query is sent.
                                            Thread.sleep(10000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        MYLog.i("downloadCity", "downloadCity(DialogUtils.java:838) " +
                                                "  开始检索 第(" + i + ")个省： " + subDistrictItemList.get(i).getName());
                                        /*递归检索省级地区所属市*/
                                        DialogUtils.querySubDistrict(context, subDistrictItemList.get(i).getName(), this);
                                    }

                                }
                            } else {
                                // 网络异常
                                MYLog.e("downloadCity", "downloadCity(DialogUtils.java:894) " +
                                        "  检索结果：网络异常，请稍后再试");
                            }
                        }


                    }
                    ).start();

                }
            });

        }
    }

    public interface LocationSelectionCallBack {
        void onLocation(String cityName
                , String provinceName
                , String originalCityName
                , String districtName
                , String adcode);
    }

    /**
     * 本地城市数据关联的地区选择器
     *
     * @param context                   上下文
     * @param locationSelectionCallBack 回调
     */
    public static void showLocationSelectionOffline(Context context
            , LocationSelectionCallBack locationSelectionCallBack) {
        // 加载本地城市数据，省 -> 市 -> 县区
        PickCityActivity.getCityList2Gaode(context, cityData -> {
            if (cityData != null) {
                // This local list shadows the static provinceBeans field.
                List<ProvinceBean> provinceBeans = cityData;
                List<List<ProvinceBean.CityBean>> detailProvinceBeans;
                List<List<List<ProvinceBean.CityBean.DistrictBean>>> detailChildProvinceBeans;

                List<List<ProvinceBean.CityBean>> cityList = new ArrayList<>();
                List<List<List<ProvinceBean.CityBean.DistrictBean>>> districtList = new ArrayList<>();
                for (int i = 0; i < provinceBeans.size(); i++) {
                    // 该省的城市列表（第二级）
                    ArrayList<ProvinceBean.CityBean> cityList1 = new ArrayList<>();
                    // 该省的所有地区列表（第三级）
                    List<List<ProvinceBean.CityBean.DistrictBean>> districtList1 = new ArrayList<>();

                    // getCityList() must not be null for any province here, or a
                    // NullPointerException follows. The offline data is expected to hold all three
                    // levels.
                    for (int c = 0; c < provinceBeans.get(i).getCityList().size(); c++) {
                        ProvinceBean.CityBean city = provinceBeans.get(i).getCityList().get(c);
                        cityList1.add(city);

                        // The copy keeps the picker's third-level lists apart from the bean's own
                        // area list.
                        ArrayList<ProvinceBean.CityBean.DistrictBean> qu = new ArrayList<>(city.getArea());
                        districtList1.add(qu);
                    }

                    cityList.add(cityList1);
                    districtList.add(districtList1);
                }
                detailProvinceBeans = cityList;
                detailChildProvinceBeans = districtList;

                OptionsPickerView pvOptions = new OptionsPickerBuilder(context
                        , (OnOptionsSelectListener) (options1, option2, options3, view) -> {
                    //返回的分别是三个级别的选中位置
                    ProvinceBean provinceBean = provinceBeans.size() > 0 ? provinceBeans.get(options1) : null;
                    String provinceName = "";
                    String province = "";
                    String adcode = "";
                    if (provinceBean != null) {
                        // 将当前点击省级别的名称赋值（北京市、江苏省、香港、新疆）
                        provinceName = provinceBean.getName();
                        province = provinceBean.getName();
                        adcode = provinceBean.adcode;
                    }
                    // 无城市或直辖区、直辖县时使用省级名称
                    String cityName = provinceName;
                    String originalCityName = "";
                    // adcode is overwritten by the most specific level found, so a selected
                    // district yields the district adcode.
                    ProvinceBean.CityBean cityBean = (detailProvinceBeans.size() > 0 && detailProvinceBeans.get(options1).size() > 0
                            ? detailProvinceBeans.get(options1).get(option2) : null);
                    if (cityBean != null) {
                        originalCityName = cityBean.getName();
                        adcode = cityBean.adcode;
                        if (!TextUtils.equals("直辖区", originalCityName) && !TextUtils.equals("直辖县", originalCityName)) {
                            cityName = originalCityName;
                        }
                    }

                    String districtName = "";
                    // The first check tests detailProvinceBeans, not detailChildProvinceBeans.
                    // Both lists have one entry per province, so the two tests agree.
                    ProvinceBean.CityBean.DistrictBean districtBean = (detailProvinceBeans.size() > 0
                            && detailChildProvinceBeans.get(options1).size() > 0
                            && detailChildProvinceBeans.get(options1).get(option2).size() > 0
                            ? detailChildProvinceBeans.get(options1).get(option2).get(options3) : null);
                    if (districtBean != null) {
                        districtName = districtBean.name;
                        adcode = districtBean.adcode;
                    }

                    // 回调数据
                    if (locationSelectionCallBack != null) {
                        locationSelectionCallBack.onLocation(cityName,
                                province,
                                originalCityName,
                                districtName,
                                adcode);
                    }

                }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20).build();
                pvOptions.setPicker(provinceBeans, detailProvinceBeans, detailChildProvinceBeans);
                pvOptions.show();
            } else {
                // Reached when the local city data loads as null. The picker is not shown in that
                // case.
                ToastUtil.shortToast("获取城市数据失败");
            }
        });
    }

}
