/*
 * Leave application screen: two pickers fill startTime and endTime, and submit checks them and the
 * reason text before sending them with projectID through HolidayHelper.holidayAdd. On success it
 * posts HOLIDAY_UPDATE_EVENT, which the approval and history lists listen for so they reload, and
 * then closes itself.
 */
package com.ellerel.usinglabor.function.holiday.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.HolidayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

/**
 * 请假申请：开始时间、结束时间（到分钟）与请假原因，提交成功后通知请假记录刷新（5005）。
 */
public class HolidayApplyActivity extends BaseActivity {

    private TextView startTimeTv;
    private TextView endTimeTv;
    private EditText remarkEt;

    /**
     * Comes from the "projectID" extra set by start; it is 0 when the extra is missing.
     */
    private long projectID;
    /**
     * Raw picker results in "yyyy-MM-dd HH:mm:ss" form. These values, not the minute-level text
     * shown on screen, are compared and sent. They stay null until picked.
     */
    private String startTime;
    private String endTime;

    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, HolidayApplyActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_holiday_apply;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("请假", true, true);
        startTimeTv = findViewById(R.id.start_time_tv);
        endTimeTv = findViewById(R.id.end_time_tv);
        remarkEt = findViewById(R.id.remark_et);
        ViewUtils.setInputLength(remarkEt, Constants.ATTEND_APPLY_LIMITE);

        // Each picker receives its own field's current value. Where the start picker receives
        // today, the end picker receives startTime, or today when no start time is picked yet.
        // Picking a new start time later does not clear endTime.
        findViewById(R.id.start_time_ll).setOnClickListener(v ->
                DialogUtils.datePicker(this, null, 5, startTime, StringUtils.getToday(), null, result -> {
                    startTime = result;
                    // The displayed text drops the seconds; the stored value keeps them.
                    startTimeTv.setText(StringUtils.formatTime(result, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
                }, null));
        findViewById(R.id.end_time_ll).setOnClickListener(v ->
                DialogUtils.datePicker(this, null, 5, endTime, TextUtils.isEmpty(startTime) ? StringUtils.getToday() : startTime, null, result -> {
                    endTime = result;
                    endTimeTv.setText(StringUtils.formatTime(result, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
                }, null));
        findViewById(R.id.submit_tv).setOnClickListener(v -> submit());
    }

    /**
     * The checks run in order and show only the first failing toast; nothing is sent until all of
     * them pass.
     */
    private void submit() {
        // The reason is trimmed, so input made only of whitespace fails the empty check below.
        String remark = remarkEt.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.shortToast("请选择开始时间");
        } else if (TextUtils.isEmpty(endTime)) {
            ToastUtil.shortToast("请选择结束时间");
        } else if (StringUtils.compare(startTime, endTime) >= 0) {
            ToastUtil.shortToast("结束时间需晚于开始时间");
        } else if (TextUtils.isEmpty(remark)) {
            ToastUtil.shortToast("请输入请假原因");
        } else {
            HolidayHelper.holidayAdd(this, HttpMap.getMap(map -> {
                map.put("projectId", projectID);
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                map.put("remark", remark);
            }), (success, code, msg) -> {
                ToastUtil.shortToast(msg);
                if (success) {
                    EventBusUtils.post(new EventMessage(EventMessage.HOLIDAY_UPDATE_EVENT));
                    finish();
                }
            });
        }
    }
}
