/*
 * Screen for uploading a settlement's payment proof. start packs a settlement id and a
 * confirmation status into the intent. init sets the header and attaches an adapter to the details
 * list. Clicks on four views arrive at onViewClicked, which tells them apart by id. The annotated
 * view fields are assigned by SettlementUploadPayProofActivity_ViewBinding, and initView
 * dereferences detailsRv, so binding has to happen before init runs.
 */
package com.ellerel.usinglabor.function.accounting.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.function.accounting.adapter.SettlementUploadPayProofAdapter;

/*
 * 结算-上传凭证
 * */
public class SettlementUploadPayProofActivity extends BaseActivity {

    @BindView(R.id.details_rv)
    RecyclerView detailsRv;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.pay_date_tv)
    TextView payDateTv;
    @BindView(R.id.proof_rv)
    RecyclerView proofRv;
    @BindView(R.id.remark_et)
    MYEditText remarkEt;

    /**
     * Created in initView and shown in the details list.
     */
    private SettlementUploadPayProofAdapter adapter;
    /**
     * Callers supply the context to launch from. Readers must use the same keys and types, a long
     * for settlementId and an int for confirmStatus.
     */
    public static void start(Context context, long settlementId, int confirmStatus) {
        Intent starter = new Intent(context, SettlementUploadPayProofActivity.class);
        starter.putExtra("settlementId", settlementId);
        starter.putExtra("confirmStatus", confirmStatus);
        context.startActivity(starter);
    }

    @Override
    protected void initIntent(Intent intent) {

    }

    @Override
    protected void init() {
        initHeader("上传凭证", true, true);
        initView();
    }

    private void initView() {
        adapter = new SettlementUploadPayProofAdapter(null);
        // A LinearLayoutManager built from a context alone lays items out vertically.
        detailsRv.setLayoutManager(new LinearLayoutManager(this));
        detailsRv.setAdapter(adapter);
    }



    @Override
    protected int getLayoutId() {
        // This layout must contain every id the binding looks up, or binding throws.
        return R.layout.activity_settlement_upload;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    /**
     * These four ids match the ones the binding class wires to this method.
     */
    @OnClick({R.id.details_ll, R.id.pay_date_ll, R.id.bt1_tv, R.id.bt2_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details_ll:
                break;
            case R.id.pay_date_ll:
                break;
            case R.id.bt1_tv:
                break;
            case R.id.bt2_tv:
                break;
        }
    }
}
