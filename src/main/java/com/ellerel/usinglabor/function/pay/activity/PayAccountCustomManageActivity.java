/*
 * Shows the custom pay accounts of one project and lets the user add, edit or delete them. The
 * project id comes in through start and is passed to PayHelper.payAccountList, whose results
 * refill the list shown by the RecyclerView. Tapping a row opens a details dialog whose choice
 * either opens the add screen with that account or deletes it. A successful delete posts
 * PAY_ACCOUNT_CUSTOM_CHANGE_EVENT, and this activity reloads the list when it receives that event.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.login.adapter.TextSimpleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号管理 custom
 */
public class PayAccountCustomManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.division_v)
    View divisionV;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    /**
     * Set from the intent before init runs; it stays 0 when the extra is missing.
     */
    private long projectId;

    private TextSimpleAdapter adapter;
    /**
     * Rows are refilled in place by getData, and onItemClick reads them by row position.
     */
    private List<PayAccountBean> list = new ArrayList<>();

    /**
     * Intended entry point; the projectId extra it sets is the key initIntent reads back.
     */
    public static void start(Context context, long projectId){
        Intent intent = new Intent(context, PayAccountCustomManageActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0);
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
    protected boolean isRegisteredEventBus() {
        // Registration is needed because reloads after a delete arrive through onReceiveEvent, not
        // through a direct call.
        return true;
    }

    @Override
    protected void init() {
        initHeader("账号管理", true, true);
        // The one-argument start opens the add screen without an existing account, unlike the edit
        // path in onItemClick.
        setRightTv("添加", true, v -> PayAccountCustomAddActivity.start(this));

        // The adapter must exist before getData's callback calls notifyDataSetChanged on it.
        initView();
        getData();
    }

    private void initView() {
        adapter = new TextSimpleAdapter(list);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        adapter.setOnItemClickListener(this);
    }

    private void getData() {
        // On success the old rows are dropped and replaced by dataList as a whole; on failure the
        // current rows stay and only the message is shown.
        PayHelper.payAccountList(this, PayAccountBean.API_ADDMODE_INPUT, projectId, (isSuccess, msg, dataList) -> {
            if (isSuccess){
                list.clear();
                list.addAll(dataList);
                adapter.notifyDataSetChanged();
            }else{
                ToastUtil.shortToast(msg);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PayAccountBean bean = list.get(position);
        // The dialog reports one flag: true opens the add screen with this account for editing,
        // and false deletes it by its payerAccountId.
        DialogUtils.showPayAccountCustomDetails(this, bean, isEdit -> {
            if (isEdit){
                PayAccountCustomAddActivity.start(this, bean);
            }else{
                deleteItem(bean.payerAccountId);
            }
        });
    }

    private void deleteItem(long payerAccountId) {
        PayHelper.accountCustomDelete(this, payerAccountId, (isSuccess, msg, data) -> {
            // The server message is shown whether the delete worked or not.
            ToastUtil.shortToast(msg);
            if (isSuccess){
                // event code that refreshes the custom pay account list
                EventBusUtils.post(new EventMessage(EventMessage.PAY_ACCOUNT_CUSTOM_CHANGE_EVENT));
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // The base class handles the event first; only the custom account change code causes a
        // reload here, and other codes are ignored.
        super.onReceiveEvent(event);
        if (event.code == EventMessage.PAY_ACCOUNT_CUSTOM_CHANGE_EVENT){
            getData();
        }
    }
}
