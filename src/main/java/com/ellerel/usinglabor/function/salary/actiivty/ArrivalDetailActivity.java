/*
 * start serializes a salary record to JSON and passes it as one intent extra. initIntent parses it
 * back, and init fills the views from it with no network call. If parsing yields null, only the
 * header is set up.
 */
package com.ellerel.usinglabor.function.salary.actiivty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.salary.SalaryListcBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;

/**
 * 到账详情（工人端）：一条到账记录的金额、类别、项目、工资周期、时间和说明，取自列表项本身。
 */
public class ArrivalDetailActivity extends BaseActivity {

    private TextView amountTv;
    private TextView wagesTypeTv;
    private TextView projectTv;
    private TextView periodTv;
    private TextView timeTv;
    private TextView remarkTv;

    private SalaryListcBean bean;

    /**
     * The whole record travels as a single JSON string, so the screen needs nothing beyond this
     * extra.
     */
    public static void start(Context context, SalaryListcBean bean) {
        Intent intent = new Intent(context, ArrivalDetailActivity.class);
        intent.putExtra("bean", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrival_detail;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        bean = GsonUtils.toBean(intent.getStringExtra("bean"), SalaryListcBean.class);
    }

    private void bindViews() {
        amountTv = findViewById(R.id.amount_tv);
        wagesTypeTv = findViewById(R.id.wages_type_tv);
        projectTv = findViewById(R.id.project_tv);
        periodTv = findViewById(R.id.period_tv);
        timeTv = findViewById(R.id.time_tv);
        remarkTv = findViewById(R.id.remark_tv);
    }

    @Override
    protected void init() {
        // Views are looked up before anything sets text on them.
        bindViews();
        initHeader("到账详情", true, true);
        // With no record, the views keep their layout defaults.
        if (bean == null) return;
        // The amount is always shown with a leading "+".
        amountTv.setText("+" + StringUtils.formatNum2(bean.payAmount));
        wagesTypeTv.setText(bean.wagesTypeName);
        projectTv.setText(bean.projectName);
        // The period is blank when startTime is empty. Otherwise start and end are both formatted
        // with style 2 and joined by "-".
        periodTv.setText(TextUtils.isEmpty(bean.startTime) ? "" : StringUtils.formatDate(bean.startTime, 2) + "-" + StringUtils.formatDate(bean.endTime, 2));
        timeTv.setText(StringUtils.formatTime(bean.createTime, 1));
        // Shows "无" when there is no remark.
        remarkTv.setText(TextUtils.isEmpty(bean.remark) ? "无" : bean.remark);
    }
}
