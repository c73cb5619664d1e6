/*
 * Shows a piecework subpackage for final confirmation before it is passed on to
 * BrowseLimitActivity. The caller hands the bean over as JSON through start, and initIntent
 * rebuilds it. initView then fills in the dates and item count and attaches an adapter over the
 * bean's backup items. The bean is the shared state: date picks, the adapter's modify callback
 * (through refreshTotal) and preview all read or write it. preview only continues once
 * refreshTotal has stored a positive total, and a refresh event on the event bus closes the
 * screen.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageSubBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.InputMethodUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.subprj.adapter.SubpackageSubDesAdapter;

public class ConfirmSubpackageActivity extends BaseActivity {

    /**
     * Does nothing when the bean is null or the apply id is 0. The id is written into the bean's
     * userApplyIdDIY before serialization, so it reaches this screen inside the JSON and also
     * changes the caller's object. The separate userApplyId extra is not read back by initIntent.
     */
    public static void start(Context context, SubpackageBean subpackage, long applyId) {
        if (subpackage == null || applyId == 0) {
            return;
        }
        Intent intent = new Intent(context, ConfirmSubpackageActivity.class);
        subpackage.userApplyIdDIY = applyId;
        intent.putExtra("subpackage", GsonUtils.toJson(subpackage));
        intent.putExtra("userApplyId", applyId);
        context.startActivity(intent);
    }

    /**
     * Holds the bean rebuilt from the intent. The dates, the total and the items shown on screen
     * all live here, and preview hands this same object on.
     */
    private SubpackageBean subpackage;
    @BindView(R.id.time_start_tv)
    TextView timeStartTv;
    @BindView(R.id.time_end_tv)
    TextView timeEndTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.count_tv)
    TextView countTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_subpackage;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Only the JSON extra is parsed. initView and refreshTotal dereference subpackage without
        // a null check.
        subpackage = GsonUtils.toBean(intent.getStringExtra("subpackage"),
                SubpackageBean.class);
    }

    @Override
    protected void init() {
        initHeader("信息确认", true, true);
        initView();
    }

    private void initView() {
        timeStartTv.setText(subpackage.startDate);
        timeEndTv.setText(subpackage.endDate);
        refreshTotal();
        // The count label is left untouched when itemList is null.
        if (subpackage.itemList != null) {
            countTv.setText(subpackage.itemList.size() + "个分项");
        }
        SubpackageSubDesAdapter adapter = new SubpackageSubDesAdapter(this, 
                subpackage.getBackupSubpackages(), true);
        // Edits reported by the list rerun refreshTotal, so the shown total and actualUnitPriceDIY
        // follow each change.
        adapter.setModifyListener(() -> refreshTotal());
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
    }

    private void refreshTotal() {
        // A total of exactly 0 means some unit price is still open: actualUnitPriceDIY is reset to
        // 0 and the red warning text is shown, which later makes preview refuse. For example, a
        // calTotal of 1500 is stored, formatted by StringUtils.formatNum2 and shown with the 元
        // suffix in black.
        if (subpackage.calTotal() != 0) {
            subpackage.actualUnitPriceDIY = subpackage.calTotal();
            totalTv.setText(StringUtils.formatNum2(subpackage.actualUnitPriceDIY) + "元");
            totalTv.setTextColor(Color.BLACK);
        } else {
            subpackage.actualUnitPriceDIY = 0.00f;
            totalTv.setText("存在单价未确定");
            totalTv.setTextColor(ConstantsColor.red_color_19);
        }
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // Shown on first resume with a single confirm button and no listener, so it only informs
        // the user before they confirm.
        DialogUtils.showTwoDialog(this, "确认计件信息", "确定完计件信息后，将发送协议给承包人", 
                new String[]{"确定"}, true, null);
    }

    @OnClick({R.id.time_start_tv, R.id.time_end_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_start_tv:
                // The keyboard is hidden before the date picker opens.
                InputMethodUtils.hideSoftInput(this);
                DialogUtils.showDatePicker(this, 3, date -> {
                    // The start may equal today but not be earlier. When an end date is already
                    // set, the start must be strictly before it, because compare(end, date) <= 0
                    // also rejects the same day.
                    if (StringUtils.compare(StringUtils.getToday(), date) > 0) {
                        ToastUtil.shortToast("[开始时间]必须大于等于[今天]");
                        return;
                    }
                    String endT = timeEndTv.getText().toString();
                    if (!TextUtils.isEmpty(endT)) {
                        if (StringUtils.compare(endT, date) <= 0) {
                            ToastUtil.shortToast("[开始时间]必须小于[结束时间]");
                            return;
                        }
                    }
                    pickTime(date, 0);
                });
                break;
            case R.id.time_end_tv:
                InputMethodUtils.hideSoftInput(this);
                DialogUtils.showDatePicker(this, 3, date -> {
                    // The end date has no check against today. It only has to be strictly after a
                    // chosen start, and any day is accepted while no start is set.
                    String startT = timeStartTv.getText().toString();
                    if (!TextUtils.isEmpty(startT)) {
                        if (StringUtils.compare(startT, date) >= 0) {
                            ToastUtil.shortToast("[结束时间]必须大于[开始时间]");
                            return;
                        }
                    }
                    pickTime(date, 1);
                });
                break;
            case R.id.confirm_tv:
                preview();
                break;
        }
    }

    /**
     * flag 0 sets the start date and any other value sets the end date. The view and the bean are
     * updated together, so preview sends the dates that are shown.
     */
    private void pickTime(String d, int flag) {
        if (flag == 0) {
            timeStartTv.setText(d);
            subpackage.startDate = d;
        } else {
            timeEndTv.setText(d);
            subpackage.endDate = d;
        }
    }

    public void preview() {
        if (subpackage == null) {
            return;
        }
        // Written as a negated comparison, so a NaN total is refused along with 0 and negative
        // values.
        if (!(subpackage.actualUnitPriceDIY > 0)) {
            ToastUtil.shortToast("请先确定分项的[数量]与[单价]");
            return;
        }
        // Each item's unitPrice is copied into actualUnitPrice just before the bean is handed on.
        for (SubpackageSubBean me : subpackage.itemList) {
            me.actualUnitPrice = me.unitPrice;
        }
        BrowseLimitActivity.start(this, subpackage);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Events arrive because isRegisteredEventBus returns true, and a subpackage refresh event
        // finishes this screen.
        if (event.code == EventMessage.SUBPACKAGE_REFRESH_EVENT) {
            finish();
        }
    }
}
