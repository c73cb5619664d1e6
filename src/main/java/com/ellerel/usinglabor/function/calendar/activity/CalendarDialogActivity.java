/*
 * Dialog-style date picker with a title, a CalendarFragment and cancel and confirm buttons. The
 * fragment reports each date through onCalendarClick, which stores it in curDate. Confirm refuses
 * while curDate is empty and otherwise calls pickDate, which returns curDate under KEY_DATE with
 * RESULT_OK and closes. Subclasses override pickDate to validate first and setShowTitle to label
 * the dialog.
 */
package com.ellerel.usinglabor.function.calendar.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.calendar.fragment.CalendarFragment;
import com.haibin.calendarview.Calendar;

/**
 * 弹窗样式的日历选择：上方标题，中间是 CalendarFragment，下方取消/确定。
 * 点选的日期记在 curDate（yyyy-MM-dd）；确定时调用 pickDate，默认把 curDate 作为结果返回。
 */
public class CalendarDialogActivity extends BaseActivity implements CalendarFragment.OnClickListener {
    public static final String KEY_DATE = "date";

    protected CalendarFragment calendarFragment;
    //当前选中的日期 yyyy-MM-dd
    protected String curDate;
    private TextView titleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calendar_dialog;
    }

    /**
     * Tells BaseActivity to show this screen as a dialog.
     */
    @Override
    protected boolean startDialog() {
        return true;
    }

    @Override
    protected void init() {
        titleTv = findViewById(R.id.title_tv);
        findViewById(R.id.cancel_tv).setOnClickListener(v -> finish());
        findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            // Only guards the case where the fragment has not reported any date yet.
            if (TextUtils.isEmpty(curDate)) {
                ToastUtil.shortToast("请选择日期");
                return;
            }
            pickDate();
        });
        calendarFragment = CalendarFragment.newInstance(true, 0);
        calendarFragment.setOnClickListener(this);
        replaceFragment(R.id.fragment_fl, calendarFragment);
    }

    protected void setShowTitle(String title) {
        // titleTv is set in init, so a call made before init is ignored.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * 日历首次显示时 calendar 为 null、date 为今天
     */
    @Override
    public void onCalendarClick(Calendar calendar, String date, boolean isClick, boolean isDateChanged) {
        // Each callback, tapped or not, overwrites the choice, so confirming without a tap returns
        // the date from the first callback.
        curDate = date;
    }

    /**
     * 确定：返回选中的日期
     */
    protected void pickDate() {
        // Reached from confirm once curDate is non-empty; CalendarActivity's override checks the
        // range first and then calls this.
        Intent intent = new Intent();
        intent.putExtra(KEY_DATE, curDate);
        setResult(RESULT_OK, intent);
        finish();
    }
}
