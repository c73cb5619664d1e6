/*
 * Shows every project that ProjectHelper.getAllProject returns as a single-line row on a shared
 * header-tab-list layout. Tapping a row posts a PICK_PROJECT event with that row's project id and
 * closes the screen. The event's receivers do the actual switch.
 */
package com.ellerel.usinglabor.project.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目（工作台菜单以类名启动）：本人的项目列表，点击切换为当前项目（PICK_PROJECT）并回到首页。
 */
public class PlatformActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PlatformActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("项目", true, true);
        // The shared template includes a tab strip, which is hidden because this screen shows one
        // plain list.
        findViewById(R.id.tab_ll).setVisibility(View.GONE);
        // The projects are copied into a local list that both the adapter and the click listener
        // read, so a clicked position indexes the same element that was drawn in that row.
        List<PrjBean> list = new ArrayList<>(ProjectHelper.getAllProject());
        MYBaseQuickAdapter<PrjBean, BaseViewHolder> adapter = new MYBaseQuickAdapter<PrjBean, BaseViewHolder>(android.R.layout.simple_list_item_1, list) {
            @Override
            protected void convert(BaseViewHolder helper, PrjBean item) {
                // Only the project name is shown, in the text1 view of the platform's
                // simple_list_item_1 row.
                helper.setText(android.R.id.text1, item.name);
            }
        };
        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The event carries the id, not the bean, and finish() follows, so the user lands back
            // on the screen underneath.
            EventBusUtils.post(new EventMessage<>(EventMessage.PICK_PROJECT, list.get(position).id));
            finish();
        });
    }
}
