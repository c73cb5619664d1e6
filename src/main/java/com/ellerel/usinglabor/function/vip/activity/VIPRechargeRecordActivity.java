/*
 * Shows the user's VIP purchase records in a list, where records whose invalid() is true can be
 * hidden behind a toggle row. init sets up the header and its publish button, builds the adapter
 * around recordShowList, then requests the records through VIPHelper. The callback splits the
 * records into a valid list and an invalid list, then rebuilds recordShowList from them.
 * recordShowList is the same list object the adapter displays, so it is cleared and refilled in
 * place and each refill is followed by notifyDataSetChanged. Clicking the toggle row flips the
 * adapter's showInvalid flag and rebuilds the shown list.
 */
package com.ellerel.usinglabor.function.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.VIPHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.VIPPayRecordBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.publish.activity.ProjectPublishActivty;
import com.ellerel.usinglabor.function.vip.adapter.VIPRechargeRecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP充值记录
 */
public class VIPRechargeRecordActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private VIPRechargeRecordAdapter adapter;

    /**
     * Records are split by invalid(). recordShowList is handed to the adapter and must stay the
     * same instance.
     */
    private List<VIPPayRecordBean> recordValidList = new ArrayList<>();
    private List<VIPPayRecordBean> recordInvalidList = new ArrayList<>();
    private List<VIPPayRecordBean> recordShowList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, VIPRechargeRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_recharge_record;
    }

    @Override
    protected void init() {
        initHeader("我的订购", true, true);
        setHeaderBG(ConstantsColor.all_bg_color);
        // Adds a right-side header button that opens the project publish screen.
        appendRightView(R.layout.menu_add_prj, view -> {
            // 发布
            ProjectPublishActivty.start(this);
        });
        initView();
        initDate();
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    private void initView() {
        adapter = new VIPRechargeRecordAdapter(recordShowList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv, "暂无订购");
        adapter.setOnItemChildClickListener(this);
    }

    private void initDate() {
        VIPHelper.vipPayRecord(this, (success, message, result) -> {
            if (success) {
                // Both lists are cleared first so that a repeated load does not duplicate records.
                recordValidList.clear();
                recordInvalidList.clear();
                for (VIPPayRecordBean record : result) {
                    if (record.invalid()) {
                        recordInvalidList.add(record);
                    } else {
                        recordValidList.add(record);
                    }
                }
                recordShowList.clear();
                // Invalid records start hidden unless there are no valid ones; haveInvalid tells
                // the adapter whether to offer the toggle at all.
                recordShowList.addAll(recordValidList);
                // With no valid records, the invalid ones are shown at once. For example, 0 valid
                // and 2 invalid records give a list of 2 rows with showInvalid set to true.
                if (recordValidList.isEmpty()) {
                    adapter.setShowInvalid(true);
                    recordShowList.addAll(recordInvalidList);
                }
                boolean haveInvalid = recordInvalidList.size() > 0;
                adapter.setHaveInvalid(haveInvalid);
                adapter.notifyDataSetChanged();
            } else {
                // On failure the lists keep their previous contents and only the message is shown.
                ToastUtil.shortToast(message);
            }

        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter registers only the more_ll row for child clicks, so the branch depends only
        // on the current flag and ignores position. Valid records always come first: with 2 valid
        // and 1 invalid record, the list toggles between 2 and 3 rows.
        if (this.adapter.isShowInvalid()) {
            this.adapter.setShowInvalid(false);
            recordShowList.clear();
            recordShowList.addAll(recordValidList);
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.setShowInvalid(true);
            recordShowList.clear();
            recordShowList.addAll(recordValidList);
            recordShowList.addAll(recordInvalidList);
            this.adapter.notifyDataSetChanged();
        }
    }
}
