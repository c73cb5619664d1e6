/*
 * Worker-side confirmation of a manually entered wage payment. start() carries putId, and init
 * hides the confirm button before loading the record through PayHelper.payOtherDetail. inflate
 * fills the fields and shows the button, enabled only while the record is unconfirmed. Tapping it
 * sends payOtherConfirm and, on success, loads the record again so the button reflects the
 * server's confirmed state.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.PayOtherDetailBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.contract.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 工资确认（工人端）：管理员手动录入的一笔工资，工人核对后确认到账。
 */
public class SalaryConfirmActivity extends BaseActivity {

    private TextView amountTv;
    private TextView fromUserTv;
    private TextView projectTv;
    private TextView accountTv;
    private TextView payDateTv;
    private TextView remarkTv;
    private RecyclerView imgRv;
    private TextView confirmTv;

    /**
     * The same id is used by both the detail load and the confirm call.
     */
    private String putId;
    private final List<String> images = new ArrayList<>();
    private ImageAdapter imageAdapter;

    public static void start(Context context, String putId) {
        Intent intent = new Intent(context, SalaryConfirmActivity.class);
        intent.putExtra("putId", putId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_confirm;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        putId = intent.getStringExtra("putId");
    }

    private void bindViews() {
        amountTv = findViewById(R.id.amount_tv);
        fromUserTv = findViewById(R.id.from_user_tv);
        projectTv = findViewById(R.id.project_tv);
        accountTv = findViewById(R.id.account_tv);
        payDateTv = findViewById(R.id.pay_date_tv);
        remarkTv = findViewById(R.id.remark_tv);
        imgRv = findViewById(R.id.img_rv);
        confirmTv = findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void init() {
        bindViews();
        initHeader("工资确认", true, true);
        imageAdapter = new ImageAdapter(images, ImageAdapter.MODE_43);
        imgRv.setLayoutManager(new GridLayoutManager(this, 4));
        imgRv.setAdapter(imageAdapter);
        // The button stays hidden until a record has been drawn, so nothing can be confirmed
        // before it is shown.
        confirmTv.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        PayHelper.payOtherDetail(this, putId, (success, tips, bean) -> {
            if (success) {
                inflate(bean);
            } else {
                // When the load fails, the button stays hidden and only the tips appear.
                ToastUtil.shortToast(tips);
            }
        });
    }

    private void inflate(PayOtherDetailBean bean) {
        amountTv.setText(StringUtils.formatNum2(bean.wagesAmount));
        fromUserTv.setText(bean.fromUserName);
        projectTv.setText(bean.projectName);
        accountTv.setText(bean.getAccount());
        payDateTv.setText(bean.payDate);
        remarkTv.setText(TextUtils.isEmpty(bean.remark) ? "无" : bean.remark);
        images.clear();
        if (bean.enclosureList != null) images.addAll(bean.enclosureList);
        imageAdapter.notifyDataSetChanged();
        // The attachment grid is hidden when there are no images.
        imgRv.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        // Once confirmed, the button is replaced by the confirmed state.
        confirmTv.setVisibility(View.VISIBLE);
        // A confirmed record disables the button, so it cannot be confirmed a second time.
        confirmTv.setEnabled(!bean.confirm());
        confirmTv.setText(bean.confirm() ? "已确认" : "确认到账");
    }

    private void onViewClicked(View view) {
        PayHelper.payOtherConfirm(this, putId, (success, tips, data) -> {
            // The tips are toasted for both outcomes. A success reloads from the server instead of
            // changing the button locally.
            ToastUtil.shortToast(tips);
            if (success) {
                getData();
            }
        });
    }
}
