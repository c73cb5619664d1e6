/*
 * Lists the user's organizations and lets the user pick one or create a new one. init sets up the
 * RecyclerView with a CompanyAdapter over orgList, and initData then fetches the list through
 * OrgHelper and refills orgList in place. Tapping an item child posts PICK_ORG with that org's id
 * and closes the screen. The create button and the empty view's create link both open
 * PublishCompanyActivity with id 0. Publish and change events reload the list.
 */
package com.ellerel.usinglabor.function.company.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.OrgHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.company.adapter.CompanyAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCompanyActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.publish_tv)
    TextView publishTv;

    /**
     * Handed to the adapter in initView and refilled in place by initData, which then calls
     * notifyDataSetChanged.
     */
    private List<OrgBean> orgList = new ArrayList<>();
    private CompanyAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyCompanyActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_company;
    }

    @Override
    protected void init() {
        initHeader("我的公司", true, true);
        initView();
        initData();
    }


    private void initView() {
        adapter = new CompanyAdapter(orgList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv, "暂无招工信息");
        // The empty view's create_tv lets a user with no companies create one, since publishTv is
        // hidden in that state.
        View emptyView = ViewUtils.getEmptyView(context, Gravity.CENTER, contentRv, null);
        View createV = emptyView.findViewById(R.id.create_tv);
        createV.setOnClickListener(v -> create());
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener(this);
        publishTv.setText("创建公司");
        // Stays hidden until initData finds at least one org.
        publishTv.setVisibility(View.GONE);
    }

    private void initData() {
        OrgHelper.orgList(this, (isSuccess, message, result) -> {
            if (isSuccess) {
                if (result != null) {
                    orgList.clear();
                    orgList.addAll(result);
                    adapter.notifyDataSetChanged();
                }
                // Runs even when result is null, so the button follows whatever orgList held
                // before.
                publishTv.setVisibility(orgList.size() == 0 ? View.GONE : View.VISIBLE);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or beyond orgList.size() are ignored.
        if (position < orgList.size()) {
            // The chosen org's id goes out on the event bus, and a listener reads the pick from
            // the event.
            EventBusUtils.post(new EventMessage<>(EventMessage.PICK_ORG, orgList.get(position).orgId));
            finish();
        }
    }

    @OnClick(R.id.publish_tv)
    public void onViewClicked() {
        create();
    }

    private void create() {
        // 0L is passed as the id, the same value CompanyDetailsActivity treats as no organization.
        PublishCompanyActivity.start(this, 0L);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.code) {
            case EventMessage.ORG_PUBLISH_EVENT:
            case EventMessage.ORG_CHANGE_EVENT:
                initData();
                break;
            // A PICK_ORG from any sender also closes this screen.
            case EventMessage.PICK_ORG:
                finish();
                break;
        }
    }


}
