/*
 * Confirms adding one named work process to a project and returns the new process to the calling
 * screen. start puts the name and project id in the intent and opens the screen for result.
 * initData reads them back, shows the name, and makes the add button send both through
 * TaskHelper.orderProcessAdd. On success, an OrderProcessBean holding the returned id and the name
 * goes back under "orderProcessNew". On failure the message is shown as a toast and the screen
 * stays open for another try.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrderProcessBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;

/**
 * 添加工序
 */
public class AddOrderProcessActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Both values are read only from the intent in initData; projectId defaults to 0 when the
     * extra is absent.
     */
    private String name;
    private long projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_order_process;
    }

    /**
     * An empty or null name shows a toast and starts nothing; the context must be an Activity
     * because the screen starts for result with request code OrderNewActivity.ADD_PROGRESS.
     */
    public static void start(Context context, long projectId, String name) {
        if (!TextUtils.isEmpty(name)) {
            Intent intent = new Intent(context, AddOrderProcessActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("projectId", projectId);
            ((Activity) context).startActivityForResult(intent, OrderNewActivity.ADD_PROGRESS);
        } else {
            ToastUtil.shortToast("工序名字不能为空");
        }
    }

    @Override
    protected void init() {
        initData();
    }

    private void initData() {
        initHeader("添加工序", true, true);
        name = getIntent().getStringExtra("name");
        projectId = getIntent().getLongExtra("projectId", 0);
        tvName.setText(name);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskHelper.orderProcessAdd(context, projectId, name, (result, msg, data) -> {
                    if (result) {
                        OrderProcessBean newData = new OrderProcessBean();
                        // The callback's data becomes the new bean's workProcessId, paired with
                        // the name this screen was started with.
                        newData.workProcessId = data;
                        newData.workProcessName = name;
                        Intent intent = new Intent();
                        intent.putExtra("orderProcessNew", newData);
                        // The result code is 200 rather than RESULT_OK, so a caller reading
                        // orderProcessNew has to match 200.
                        setResult(200, intent);
                        finish();
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                });
            }
        });
    }

}
