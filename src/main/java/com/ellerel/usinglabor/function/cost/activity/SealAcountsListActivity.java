/*
 * Shows a project's sealed-accounts records and lets the user open a record's detail or remove its
 * seal after confirming. The project id comes from the start intent. init sets up the list and its
 * click handling, and onResume fetches the records through CostHelper each time the screen comes
 * back. A successful delete fetches the list again, so the removed row disappears.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.helper.CostHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SealAcountsRecordBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.cost.adapter.SealAcountsListAdapter;

import java.util.List;

public class SealAcountsListActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Used by init, by the fetch callback and by the click listener, and created once in init.
     */
    private SealAcountsListAdapter sealAcountsListAdapter;

    /**
     * Sent with every fetch and delete, and 0 when the intent carries no "projectID" extra.
     */
    private long projectId;

    /**
     * The "projectID" key here must match the one init reads, or projectId falls back to 0.
     */
    public static void start(Context context, long projectId) {
        Intent starter = new Intent(context, SealAcountsListActivity.class);
        starter.putExtra("projectID", projectId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seal_acounts_list;
    }

    @Override
    protected void init() {
        initHeader("封账记录", true, true);
        projectId = getIntent().getLongExtra("projectID", 0);
        rv.setLayoutManager(new LinearLayoutManager(this));
        sealAcountsListAdapter = new SealAcountsListAdapter();
        rv.setAdapter(sealAcountsListAdapter);
        // The empty view appears whenever the adapter holds no rows, including before the first
        // fetch returns.
        sealAcountsListAdapter.setEmptyView(ViewUtils.getEmptyView(context, 0, rv, null));
        sealAcountsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up before the switch so both branches act on the same record's
                // lockId.
                SealAcountsRecordBean sealAcountsRecordBean = sealAcountsListAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvDetail:
                        // projectId is passed along so the detail screen can delete the seal for
                        // the same project.
                        SealAcountsListDetailActivity.start(SealAcountsListActivity.this, projectId, sealAcountsRecordBean.getLockId());
                        break;
                    case R.id.tvCancel:

                        // The seal is deleted only when the dialog reports flag true; a false flag
                        // does nothing.
                        DialogUtils.showTwoDialog(SealAcountsListActivity.this, "是否确认解封此封存账目?", "解封后，此封存周期的账目将会从列表删除，不再限制其他人员账目录入", new String[]{"取消", "确定"}, true,
                                (flag) -> {
                                    if (flag) {
                                        bookkeepingLockDelete(sealAcountsRecordBean.getLockId());
                                    }
                                });

                        break;

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        bookkeepingLockList();
    }

    private void bookkeepingLockList() {
        CostHelper.bookkeepingLockList(this, projectId, new CostHelper.SealAcountsRecordCallback() {
            @Override
            public void onResult(boolean status, String msg, List<SealAcountsRecordBean> beans) {
                // A null list keeps the current rows, while a non-null list, even an empty one,
                // replaces all rows, and an empty one brings up the empty view.
                if (beans != null) {
                    sealAcountsListAdapter.replaceData(beans);
                }
            }
        });
    }

    private void bookkeepingLockDelete(String id) {
        CostHelper.bookkeepingLockDelete(this, projectId, id, new BooleanCallback() {
            @Override
            public void onResult(boolean status, String msg, Boolean aBoolean) {
                // The list is fetched again only on success, but the server message is shown as a
                // toast in both cases.
                if (status) {
                    bookkeepingLockList();

                }
                ToastUtil.shortToast(msg);
            }
        });
    }
}
