/*
 * Holds the list-filter state of a find-job or find-worker screen as four LiveData streams: the
 * starting city, the picked city (condition 1), the picked work types (condition 2) and the sort
 * index (condition 3). getCurCity resolves the starting city from the stored choice, or failing
 * that from location plus the city list; setCachePickCity stores a choice for later visits.
 * Conditions 1 and 2 use a start-then-parse pair: pickCondition opens a picker for a result, and
 * the host passes its onActivityResult arguments to parseCondition, which publishes only results
 * carrying the caller's own ext. Condition 3 is picked in a popup and published directly.
 */
package com.ellerel.usinglabor.main.job.vm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.common.api.helper.SystemHelper;
import com.ellerel.usinglabor.common.bean.CityBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.constants.ConstantsSPKey;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.function.skill.activity.TagPickDialogActivity;
import com.ellerel.usinglabor.main.job.activity.PickCityActivity;
import com.ellerel.usinglabor.main.job.adapter.TextOptionsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 找活/找人 列表的筛选条件：1 城市、2 工种、3 排序（即接口的 method，0 最新 1 最优）。
 * 条件 1、2 通过选择页回传，ext 区分同一页面上的多个列表，只接收自己的结果。
 */
public class JobViewModel extends ViewModel {

    /**
     * The index into this array is the sort value stored in condition3Observable; index 0 is the
     * default.
     */
    private static final String[] CONDITION3_NAMES = {"最新", "最优"};

    private final MutableLiveData<CityBean> curCityObservable = new MutableLiveData<>();
    private final MutableLiveData<CityBean> condition1Observable = new MutableLiveData<>();
    private final MutableLiveData<List<TagBean>> condition2Observable = new MutableLiveData<>();
    /**
     * Stays empty until the first popup pick, which is why readers fall back to
     * getDefaultCondition3.
     */
    private final MutableLiveData<Integer> condition3Observable = new MutableLiveData<>();

    public LiveData<CityBean> getCurCityObservable() {
        return curCityObservable;
    }

    public LiveData<CityBean> getCondition1Observable() {
        return condition1Observable;
    }

    public LiveData<List<TagBean>> getCondition2Observable() {
        return condition2Observable;
    }

    public LiveData<Integer> getCondition3Observable() {
        return condition3Observable;
    }

    //region 城市
    /**
     * 当前城市：优先用上次选择的城市，否则按定位取城市（在城市列表中找到时带上是否开通），失败时发出 null
     *
     * @param type 位置类型 job / worker
     */
    public void getCurCity(Activity activity, String type) {
        // A stored choice with a non-empty areaCode wins and no location lookup happens; a missing
        // entry, or one without an areaCode, falls through to location.
        CityBean cache = GsonUtils.toBean(SPUtils.getString(ConstantsSPKey.PICK_CITY_KEY), CityBean.class);
        if (cache != null && !TextUtils.isEmpty(cache.areaCode)) {
            curCityObservable.setValue(cache);
            return;
        }
        // Any location failure or null result publishes null, so observers must handle a null
        // city.
        SystemHelper.getLoacl(activity, type, (isOk, msg, bean) -> {
            if (!isOk || bean == null) {
                curCityObservable.setValue(null);
                return;
            }
            CityBean located = bean.toCity();
            SystemHelper.getCityCache(activity, (ok, message, list) -> {
                // The list entry for the located areaCode is preferred over the bean built from
                // location; if the list request fails or has no match, the located bean is
                // published as is.
                CityBean match = ok ? findCity(list, located.areaCode) : null;
                curCityObservable.setValue(match != null ? match : located);
            });
        });
    }

    /**
     * Searches the city tree depth-first, checking each node before its children, and returns the
     * first node whose areaCode matches. Example: for [A(code 1, children [B(code 11)])] and "11",
     * A fails, the call recurses into A's children and returns B. A null list or an empty code
     * returns null.
     */
    private static CityBean findCity(List<CityBean> list, String areaCode) {
        if (list == null || TextUtils.isEmpty(areaCode)) {
            return null;
        }
        for (CityBean city : list) {
            if (areaCode.equals(city.areaCode)) {
                return city;
            }
            CityBean child = findCity(city.children, areaCode);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * 记住用户选择的城市，下次进入时优先使用
     */
    public void setCachePickCity(CityBean cityBean) {
        // A null argument is ignored, so this never clears a stored choice.
        if (cityBean != null) {
            SPUtils.setString(ConstantsSPKey.PICK_CITY_KEY, GsonUtils.toJson(cityBean));
        }
    }

    public void pickCondition1(Activity activity, String curCityCode, int topMargin, String ext) {
        PickCityActivity.startForResultTop(activity, curCityCode, topMargin, ext);
    }

    public void parseCondition1(int requestCode, int resultCode, Intent data, String ext) {
        CityBean city = PickCityActivity.parseResult(requestCode, resultCode, data);
        // TextUtils.equals also treats two nulls as equal, so a caller passing a null ext accepts
        // results whose ext is null; a null parse result or a different ext leaves the LiveData
        // unchanged.
        if (city != null && TextUtils.equals(ext, PickCityActivity.parseExt(requestCode, resultCode, data))) {
            condition1Observable.setValue(city);
        }
    }
    //endregion

    //region 工种
    public void pickCondition2(Activity activity, int maxPick, List<TagBean> jobs, int topMargin, String ext) {
        TagPickDialogActivity.startForResultTop(activity, maxPick, jobs, topMargin, ext);
    }

    public void parseCondition2(int requestCode, int resultCode, Intent data, String ext) {
        List<TagBean> jobs = TagPickDialogActivity.parseResult(requestCode, resultCode, data);
        // Uses the same ext filter as condition 1; an empty list is still published, since only
        // null is rejected.
        if (jobs != null && TextUtils.equals(ext, TagPickDialogActivity.parseExt(requestCode, resultCode, data))) {
            condition2Observable.setValue(jobs);
        }
    }
    //endregion

    //region 排序
    public int getDefaultCondition3() {
        return 0;
    }

    public String getCondition3Name(int condition3) {
        // Out-of-range values fall back to the default: -1 or 2 both give the name at index 0.
        if (condition3 >= 0 && condition3 < CONDITION3_NAMES.length) {
            return CONDITION3_NAMES[condition3];
        }
        return CONDITION3_NAMES[getDefaultCondition3()];
    }

    /**
     * 在 anchor 下方弹出排序选项
     */
    public void pickCondition3(Context context, View anchor) {
        Integer cur = condition3Observable.getValue();
        // The popup opens with the published value highlighted, or index 0 if nothing has been
        // picked yet.
        int pick = cur != null ? cur : getDefaultCondition3();
        // Options keep the array's order, so a clicked position is directly the sort index.
        List<String> options = new ArrayList<>(Arrays.asList(CONDITION3_NAMES));

        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setBackgroundColor(Color.WHITE);
        TextOptionsAdapter<String> adapter = new TextOptionsAdapter<>(options, true, pick);
        rv.setAdapter(adapter);

        // The last argument makes the popup focusable, so it receives key events such as back and
        // is dismissed by them.
        PopupWindow popupWindow = new PopupWindow(rv, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so touches outside close the popup; being transparent, it
        // stays invisible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Dismisses the popup before publishing; picking the index that is already current still
        // publishes it, and observers are notified again.
        adapter.setOnItemClickListener((a, view, position) -> {
            popupWindow.dismiss();
            condition3Observable.setValue(position);
        });
        popupWindow.showAsDropDown(anchor);
    }
    //endregion
}
