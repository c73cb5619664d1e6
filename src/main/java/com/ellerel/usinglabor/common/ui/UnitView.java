/*
 * Shows the chosen unit name and lets the user pick another from a bottom list, reporting each
 * result through UnitCallback. All instances share one static unitList. gettUnit fills it from the
 * server once and appends the 其他单位 entry; later requests reuse it, and resetUnit empties and
 * refetches it. addUnitCache and setOuterUnit change the list for every view. Each new view
 * requests the list and reports its first entry as an initial result. Choosing 其他单位 asks for a
 * custom name, registers it through unitAdd and, on success, caches and selects it.
 */
package com.ellerel.usinglabor.common.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.bean.newbean.UnitBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.login.adapter.TextSimpleAdapter;

import java.util.ArrayList;
import java.util.List;

public class UnitView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private TextView unitTv;
    private LinearLayout llUnit;
    /**
     * Receives initial results (isInit stays true until the user picks) as well as user picks. It
     * may be set after the list has loaded; see setUnitCallback.
     */
    private UnitCallback unitCallback;


    public LinearLayout getLlUnit() {
        return llUnit;
    }

    /**
     * First entry of the last list shown, replayed to a callback that is registered later.
     */
    private String firstUnit;
    /**
     * 初始化标识符，默认为true，选中后false
     */
    private boolean init = true;

    /**
     * Set only by pickUnit, so it stays null until the user chooses a unit.
     */
    private String unitName;

    public UnitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public UnitView(Context context) {
        this(context, null);
    }

    public UnitView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.unit, this, false);
        this.addView(view);
        llUnit = view.findViewById(R.id.llUnit);
        unitTv = view.findViewById(R.id.unit_tv);
        setOnClickListener(this);
        // Loading starts here, before any callback can be set. That is why setUnitCallback replays
        // firstUnit.
        getData(context);
    }

    /**
     * 是否用自己的数据源
     */
    private boolean useOuterData = false;
    public void getData(Context context) {
        if(!useOuterData) {
            gettUnit(context, 0, new UnitsCallback() {
                @Override
                public void onResult(List<UnitBean> units) {
                    // Checked again because setOuterUnit may run while the request is pending.
                    // Without this check, the server list would overwrite the outer list's text
                    // and firstUnit.
                    if (!useOuterData) {
                        inflateUnit(units);
                    }
                }
            });
        }
    }

    /**
     * Null or empty lists are ignored, leaving the text and firstUnit unchanged. Otherwise the
     * first entry is shown and reported as not custom, with the current init flag.
     */
    private void inflateUnit(List<UnitBean> units) {
        if (units != null && units.size() > 0) {
            firstUnit = units.get(0).unit;
            setUnitText(StringUtils.flaterSupStr(firstUnit));
            if (unitCallback != null) {
                unitCallback.onUnitResult(init, false, firstUnit);
            }
        }
    }

    /**
     * 动态设置文本
     */
    public void setUnitText(CharSequence txt) {
        if (unitTv != null) {
            unitTv.setText(txt);
        }
    }

    /**
     * Unlike the CharSequence overload, this one leaves the text unchanged for a null or empty
     * string.
     */
    public void setUnitText(String txt) {
        if (unitTv != null) {
            if (!TextUtils.isEmpty(txt)) {
                unitTv.setText(txt);
            }
        }
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * 设置回掉后，网络请求有消耗时间，所以在回掉后立刻触发一次，避免丢失
     * @param defaultStr
     * @param unitCallback
     */
    public void setUnitCallback(String defaultStr, UnitCallback unitCallback) {
        // A non-empty defaultStr takes precedence over firstUnit. If both are empty, nothing is
        // reported now; the report comes when the list loads.
        this.unitCallback = unitCallback;
        if(this.unitCallback != null) {
            if(!TextUtils.isEmpty(defaultStr)) {
                this.unitCallback.onUnitResult(init, false, defaultStr);
            }else{
                if(!TextUtils.isEmpty(firstUnit)) {
                    this.unitCallback.onUnitResult(init, false, firstUnit);
                }
            }
        }
    }

    /**
     * 在dialog内设置县份时，需要先设置setOnClickListener为null，
     * 设置完毕后调用此方法恢复setOnClickListener的回掉
     * 否则会多出很多个dialog
     *
     * @param context
     */
    public void resetOnClickListener(Context context) {
        // Replaces this view as the click listener and uses the given context for the dialog
        // instead of mContext.
        setOnClickListener(view -> showDialog(context));
    }

    @Override
    public void onClick(View view) {
        showDialog(mContext);
    }

    /**
     * dialog形式选择单位
     *
     */
    public void showDialog(Context context) {
        // Returns without showing anything for non-Activity contexts.
        if (context instanceof Activity) {
            // The shared list is still empty while the first request is pending or after all
            // retries return nothing, so a toast is shown instead.
            if (unitList.size() < 1) {
                ToastUtil.shortToast("数据正在初始化，请稍后...");
                return;
            }
            DialogUtils.showBottomList(context, new TextSimpleAdapter(unitList, true), false, position -> {
                String unit_ = unitList.get(position).toString();
                // Choosing the "其他单位" entry opens an input box, limited to DIY_UNIT_LIMITE, instead
                // of picking that entry.
                if(otherUnit.equals(unit_)) {
                    DialogUtils.showInput(context, null, "自定义单位名称", null, null, Constants.DIY_UNIT_LIMITE, towns -> {
                        // An empty entry does nothing.
                        if (!TextUtils.isEmpty(towns)) {
                            unitAdd(towns, (isSuccess, msg, data) -> {
                                // post queues the result on the view's message queue, so the cache
                                // and the text view are updated on the UI thread.
                                post(() -> {
                                    if (isSuccess) {
                                        //刷新数据
                                        addUnitCache(towns);
                                        //传值
                                        pickUnit(true, towns);
                                    } else {
                                        ToastUtil.shortToast(msg);
                                    }
                                });
                            });
                        }

                    });
                } else {
                    pickUnit(false, unit_);
                }
            }, null);
        }
    }


    private boolean isDiy(String u) {
        for (UnitBean b : unitList) {
            if (u.equals(b.unit)) {
                return b.unitDIY;
            }
        }
        return true;
    }

    /**
     * Empty names are ignored. init becomes false only when a callback is present, so a pick made
     * before setUnitCallback leaves later replays still marked as initial.
     */
    private void pickUnit(boolean isDiy, String u) {
        if (!TextUtils.isEmpty(u)) {
            unitName = u;
            setUnitText(StringUtils.flaterSupStr(unitName));
            if (unitCallback != null) {
                init = false;
                this.unitCallback.onUnitResult(false, isDiy, unitName);
            }
        }
    }

    /**
     * 自定义数据源，自定义数据源后，不再使用网络请求的数据
     * @param data
     */
    public void setOuterUnit(List<UnitBean> data) {
        // Null or empty data is ignored. Otherwise the shared list is replaced for every UnitView
        // and this view stops using server data. No 其他单位 entry is appended here.
        if(data != null && !data.isEmpty()) {
            useOuterData = true;

            unitList.clear();
            unitList.addAll(data);
            inflateUnit(data);
        }
    }


    //**********************************************************************************************
    //**********************************************************************************************
    //**********************************************************************************************
    //以下方法和接口，保证整个系统中，单位只需要在内存中存在一份，虽然是静态的，但是在所有的类中都可以使用
    //其他地方不要保存单位！！！！  否则刷新操作会很麻烦
    //**********************************************************************************************
    //**********************************************************************************************
    //**********************************************************************************************

    private static List<UnitBean> unitList = new ArrayList<>();
    /**
     * Number of request attempts allowed in gettUnit.
     */
    private static int maxCount = 3;

    /**
     * 当且仅当刷新时候调用此方法
     * @param context
     * @param unitsCallback
     */
    public static void resetUnit(Context context, UnitsCallback unitsCallback) {
        // Clearing first forces gettUnit past its cache check and into a new request.
        unitList.clear();
        gettUnit(context, 0, unitsCallback);
    }

    public static void addUnitCache(String unit) {
        // Names already in the list are skipped, so this path adds no duplicates.
        if (unitList != null && !TextUtils.isEmpty(unit)) {
            for (UnitBean b : unitList) {
                if (unit.equals(b.unit)) {
                    return;
                }
            }
            // Example: for [A, B, 其他单位], lastIndex is 2 and the last entry is 其他单位, so C is
            // inserted at 2, giving [A, B, C, 其他单位]. For [A, B], lastIndex becomes 2 and C is
            // appended. For an empty list it becomes 0.
            int lastIndex = unitList.size() - 1;
            // 插入到"其他单位"之前，否则追加到末尾
            if (lastIndex < 0 || !otherUnit.equals(unitList.get(lastIndex).unit)) {
                lastIndex++;
            }
            unitList.add(lastIndex, new UnitBean(unit));
        }
    }

    private static void gettUnit(Context context, int retryCount, UnitsCallback unitsCallback) {
        // A non-empty cache is handed back at once, without a request.
        if (unitList.size() > 0) {
            if(unitsCallback != null){
                unitsCallback.onResult(unitList);
            }
        } else {
            // After maxCount attempts nothing further happens and the callback is never called.
            if (retryCount < maxCount) {
                MYHttp.queryUnit(context, new CallBack<BaseBean2<List<UnitBean>>>() {
                    @Override
                    public void onResultOk(BaseBean2<List<UnitBean>> responeBean) {
                        super.onResultOk(responeBean);
                        // The list is filled only while it is still empty, so overlapping requests
                        // do not add the data twice. The callback runs either way with whatever
                        // the list holds, possibly nothing.
                        if (responeBean.data != null && responeBean.data.size() > 0 && unitList.isEmpty()) {
                            unitList.clear();
                            unitList.addAll(responeBean.data);
                            unitList.add(new UnitBean(otherUnit));
                        }
                        if(unitsCallback != null){
                            unitsCallback.onResult(unitList);
                        }
                    }

                    @Override
                    public void onNull() {
                        super.onNull();
                        // In this code only onNull triggers a retry, with retryCount plus one.
                        gettUnit(context, retryCount + 1, unitsCallback);
                    }
                });
            }
        }
    }

    /**
     * Sends a one-element list to the server. The result goes to booleanCallback: success, the
     * server message, or a fixed retry message. The callback must not be null.
     */
    public static void unitAdd(String unit, BooleanCallback booleanCallback) {
        List<String> data = new ArrayList<>();
        data.add(unit);
        MYHttp.unitAdd(BaseApp.getContext(), data, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> responeBean) {
                super.onResultOk(responeBean);
                booleanCallback.onResult(true, null, responeBean.data);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> responeBean) {
                super.onResultError(responeBean);
                booleanCallback.onResult(false, responeBean.msg, responeBean.data);
            }

            @Override
            public void onNull() {
                super.onNull();
                booleanCallback.onResult(false, "请稍后再试", null);
            }
        });
    }

    public static final String otherUnit = "其他单位";


    public interface UnitsCallback {
        void onResult(List<UnitBean> units);
    }

    public interface UnitCallback {
        /**
         *
         * @param isInit       用于数据初始化的回掉，还是用户主动选择的回掉
         * @param isDiy        是否是自定义单位名称，true为自定义
         * @param selectUnit   当前选择的单位名称
         */
        void onUnitResult(boolean isInit, boolean isDiy, String selectUnit);
    }
}
