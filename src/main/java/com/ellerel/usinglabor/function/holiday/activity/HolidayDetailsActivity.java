/*
 * Shows one leave record and, when a leader views a pending leave, lets them approve or refuse it.
 * The page is drawn first from a bean the list passes as JSON, when one is given, and then redrawn
 * from HolidayHelper.queryHoliday by leaveId. inflatePage both draws the page and keeps the latest
 * bean. A confirmed approval posts HOLIDAY_UPDATE_EVENT so the lists reload, then closes the
 * screen.
 */
package com.ellerel.usinglabor.function.holiday.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.HolidayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.HolidayBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.holiday.adapter.HolidayAdapter;

/**
 * 请假详情。mode 为 HolidayAdapter.MODE_LEADER 且待审批时可同意或拒绝。
 */
public class HolidayDetailsActivity extends BaseActivity {

    private ImageView headIv;
    private TextView nameTv;
    private TextView statusTv;
    private TextView timeTv;
    private TextView reasonTv;
    private TextView createTv;
    private View operateLl;

    /**
     * Read from the intent. The detail query and the approve call both use this id rather than the
     * bean's.
     */
    private long leaveId;
    /**
     * Falls back to MODE_WORKER when the extra is missing, which keeps the approve buttons hidden.
     */
    private int mode;
    private HolidayBean holiday;

    /**
     * Carries the list bean as JSON so the page can be drawn before the network reply arrives.
     */
    public static void start(Context context, HolidayBean bean, int mode) {
        Intent intent = new Intent(context, HolidayDetailsActivity.class);
        intent.putExtra("leaveId", bean.projectLeaveId);
        intent.putExtra("holiday", GsonUtils.toJson(bean));
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    /**
     * Id-only variant: with no bean, the buttons stay hidden until the query returns.
     */
    public static void start(Context context, long leaveId, int mode) {
        Intent intent = new Intent(context, HolidayDetailsActivity.class);
        intent.putExtra("leaveId", leaveId);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        leaveId = intent.getLongExtra("leaveId", 0L);
        mode = intent.getIntExtra("mode", HolidayAdapter.MODE_WORKER);
        holiday = GsonUtils.toBean(intent.getStringExtra("holiday"), HolidayBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_holiday_details;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("请假详情", true, true);
        headIv = findViewById(R.id.head_iv);
        nameTv = findViewById(R.id.name_tv);
        statusTv = findViewById(R.id.status_tv);
        timeTv = findViewById(R.id.time_tv);
        reasonTv = findViewById(R.id.reason_tv);
        createTv = findViewById(R.id.create_tv);
        operateLl = findViewById(R.id.operate_ll);
        findViewById(R.id.agree_tv).setOnClickListener(v -> approve(true));
        findViewById(R.id.refuse_tv).setOnClickListener(v -> approve(false));

        // 先显示列表带来的数据，再以详情接口为准
        if (holiday != null) {
            inflatePage(holiday);
        } else {
            // Without a bean nothing is drawn yet. The buttons are hidden so that approval cannot
            // be tried before the status is known.
            operateLl.setVisibility(View.GONE);
        }
        // A successful reply with a null bean leaves the current page as it is. A failure only
        // shows a toast and keeps any list data already shown.
        HolidayHelper.queryHoliday(this, leaveId, (success, msg, bean) -> {
            if (success && bean != null) {
                inflatePage(bean);
            } else if (!success) {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflatePage(HolidayBean bean) {
        holiday = bean;
        ImageLoadUtils.loadHead(this, bean.avatar, headIv);
        nameTv.setText(bean.realName);
        statusTv.setText(bean.getStatusStr());
        timeTv.setText(bean.getTimeStr());
        reasonTv.setText(bean.remark);
        createTv.setText(StringUtils.filterS(bean.createTime));
        // The buttons show only when mode is MODE_LEADER and auditStatus is 0. For example, a
        // leader opening a leave that has already been decided sees no buttons.
        operateLl.setVisibility(mode == HolidayAdapter.MODE_LEADER && bean.auditStatus == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * agree chooses both the dialog text and the value sent. The request goes out only after the
     * user confirms.
     */
    private void approve(boolean agree) {
        DialogUtils.showTwoDialog(this, "", agree ? "是否同意该请假申请？" : "是否拒绝该请假申请？",
                new String[]{"取消", "确定"}, true, confirmed -> {
                    if (confirmed) {
                        HolidayHelper.approveHoliday(this, leaveId, agree, (success, code, msg) -> {
                            ToastUtil.shortToast(msg);
                            if (success) {
                                // The approval and history lists listen for this event to reload.
                                EventBusUtils.post(new EventMessage(EventMessage.HOLIDAY_UPDATE_EVENT));
                                finish();
                            }
                        });
                    }
                });
    }
}
