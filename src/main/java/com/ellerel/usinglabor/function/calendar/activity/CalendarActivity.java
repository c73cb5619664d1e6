/*
 * Date picker built on CalendarDialogActivity that rejects dates outside an optional range.
 * startPick puts the bounds into the intent and initIntent reads them back. The pickDate override
 * checks the current date against the bounds before letting the parent return it with RESULT_OK.
 * parseDate reads the chosen date in the caller.
 */
package com.ellerel.usinglabor.function.calendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

/**
 * 选择一个日期（可限定可选范围），结果用 parseDate 取出，格式 yyyy-MM-dd。
 */
public class CalendarActivity extends CalendarDialogActivity {
    /**
     * parseDate checks this code, so results meant for other requests give null.
     */
    private static final int REQUEST_CODE = 5008;

    private String minDate;
    private String maxDate;

    public static void startPick(Activity activity) {
        startPick(activity, null, null);
    }

    /**
     * @param minDate 最早可选日期，空为不限
     * @param maxDate 最晚可选日期，空为不限
     */
    public static void startPick(Activity activity, String minDate, String maxDate) {
        Intent intent = new Intent(activity, CalendarActivity.class);
        intent.putExtra("minDate", minDate);
        intent.putExtra("maxDate", maxDate);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * @return 选中的日期；取消或不是本页的结果为 null
     */
    public static String parseDate(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            return data.getStringExtra(KEY_DATE);
        }
        return null;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        minDate = intent.getStringExtra("minDate");
        maxDate = intent.getStringExtra("maxDate");
    }

    @Override
    protected void init() {
        super.init();
        setShowTitle("选择日期");
    }

    @Override
    protected void pickDate() {
        // Each bound applies only when it is non-empty; StringUtils.compare orders curDate against
        // it, and a date before the minimum or after the maximum is rejected.
        if ((!TextUtils.isEmpty(minDate) && StringUtils.compare(curDate, minDate) < 0)
                || (!TextUtils.isEmpty(maxDate) && StringUtils.compare(curDate, maxDate) > 0)) {
            // An unset bound is left blank in the message, so with only a maximum the text still
            // reads as a range with an empty start.
            ToastUtil.shortToast("请选择" + (TextUtils.isEmpty(minDate) ? "" : minDate) + "至"
                    + (TextUtils.isEmpty(maxDate) ? "" : maxDate) + "之间的日期");
            return;
        }
        super.pickDate();
    }
}
