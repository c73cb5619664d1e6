/*
 * Lists a project's work processes and lets the user add a process or change their order.
 * TaskHelper.processList loads the list into processAll, which the adapter shares. One right
 * header button serves two modes, held in rightButtonType. In add mode a click opens the change
 * dialog and reloads the list when the dialog reports back. In sort mode a click sends the process
 * ids in their current order and then returns to add mode through sort(false). sort(boolean)
 * switches the button label and the adapter's move handling together.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrderProcessBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.order.adapter.OrderProcessMangerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderProcessMangerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;

    private long projectID;

    private List<OrderProcessBean> processAll = new ArrayList<>();
    private OrderProcessMangerAdapter adapter;

    private int rightButtonType ;// 0 添加 1 确定


    public static void start(Context c, long projectID){
        Intent intent = new Intent(c, OrderProcessMangerActivity.class);
        intent.putExtra("projectID",projectID);
        c.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID",0);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("类型管理", true, true);
        // rightButtonType starts at 0, so the first label shown is the add text.
        appendRightButton(getButtonText(), this);
        initView();
        initData();
    }

    private String getButtonText(){
        return rightButtonType == 1 ? "确定" : "添加";
    }

    /**
     * Keeps the label and the adapter's move state in step: sort(true) sets type 1 with the
     * confirm label, and sort(false) sets type 0 with the add label.
     */
    public void sort(boolean val){
        rightButtonType = val ? 1 : 0 ;
        appendRightButton(getButtonText(), this);
        adapter.toggleMove(val);
    }

    private void initView() {
        pageLl.setBackgroundColor(Color.WHITE);
        if (titleLine != null) {
            titleLine.setVisibility(View.VISIBLE);
        }
        adapter = new OrderProcessMangerAdapter(this,projectID,processAll);
        contentRv .setLayoutManager(new LinearLayoutManager(this));
        contentRv .setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
    }

    private void initData() {
        // On failure the message is shown as a toast and the list already on screen stays as it
        // is.
        TaskHelper.processList(this, projectID, (success, msg, data) -> {
            if (success) {
                inflatePage(data);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflatePage(List<OrderProcessBean> data) {
        // The list is refilled in place because the adapter holds this same list object.
        processAll.clear();
        processAll.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (rightButtonType == 1) {//确定排序
            List<Long> ids = new ArrayList<>();
            // The ids are taken in processAll's current sequence, so that sequence is the order
            // that gets sent.
            for (OrderProcessBean obj : processAll) {
                ids.add(obj.workProcessId);
            }

            OrderProcessBean.sort(this,projectID,ids, val -> sort(false));
        } else {
            // After the dialog reports back, the whole list is fetched again rather than patched
            // locally.
            OrderProcessBean.showChange(this,projectID,true,0, "", val -> {
                initData();
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
