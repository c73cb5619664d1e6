/*
 * Shows an attendance-adjustment list with a confirm action in the header. init sets the title and
 * the right-hand button before initView attaches a vertical list. That list's adapter starts with
 * no data and gets an empty view.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.function.order.adapter.AdjustAdapter;

/**
 * 实际考勤
 */
@Deprecated
public class AttendAdjustActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, AttendAdjustActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.content_visitor_rv)
    RecyclerView contentRv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_adjust;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("实际考勤校正", true, true);
        // The confirm text routes its clicks to this activity's onClick.
        setRightTv("确定", true, this);
        initView();
    }

    private void initView() {
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with null data, and initEmptyView receives this activity and the
        // list after the adapter is attached.
        AdjustAdapter adapter = new AdjustAdapter(null);
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
    }

    @Override
    public void onClick(View v) {

    }

}
