/*
 * Shows a piece-work order's task details, loading the record by id and filling the title, dates,
 * certificate requirements and item list. The launch extras give the id, a finalPrice flag handed
 * to the item adapter, and a status that chooses the agreement label. The loaded record's own
 * status decides whether the agreement row and the modify button appear. The edit and agreement
 * taps act only once data is loaded, and a refresh event from the bus reloads the detail.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SubpackageHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageSubBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.skill.adapter.SkillShowAdapter;
import com.ellerel.usinglabor.function.subprj.SubpackageStuatusBar;
import com.ellerel.usinglabor.function.subprj.adapter.SubpackageSubAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 任务详情
 */
public class SubpackageDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subpackage_des;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    /**
     * Registered so onReceiveEvent can reload after a refresh event.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.modify_fl)
    FrameLayout modifyFl;
    @BindView(R.id.look_ll)
    LinearLayout lookLl;
    @BindView(R.id.look_tv)
    TextView lookTv;
    @BindView(R.id.request_ll)
    LinearLayout requestLl;
    @BindView(R.id.request_rv)
    RecyclerView requestRv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    private SkillShowAdapter skillAdapter;
    private SubpackageSubAdapter subAdapter;
    /**
     * These hold the launch extras; the loaded record lives in data.
     */
    private long pieceOrderId;
    private boolean finalPrice;
    private SubpackageBean data;
    private List<SkillBean> certs = new ArrayList<>();
    /**
     * Adapter lists, filled in place by inflatePage so the adapters bound in initView see the
     * changes.
     */
    public List<SubpackageSubBean> items = new ArrayList<>();
    /**
     * The launch status is used only for the agreement label; data.status from the loaded record
     * decides visibility.
     */
    private int status;

    /**
     * An id of 0 launches nothing.
     */
    public static void start(Context mContext, long pieceOrderId, boolean finalPrice, int status) {
        if (pieceOrderId != 0) {
            Intent intent = new Intent(mContext, SubpackageDetailsActivity.class);
            intent.putExtra("pieceOrderId", pieceOrderId);
            intent.putExtra("finalPrice", finalPrice);
            intent.putExtra("status", status);
            mContext.startActivity(intent);
        }
    }


    @Override
    protected void initIntent(Intent intent) {
        pieceOrderId = intent.getLongExtra("pieceOrderId", 0);
        finalPrice = intent.getBooleanExtra("finalPrice", false);
        status = intent.getIntExtra("status", 0);
    }

    @Override
    protected void init() {
        initHeader("计件任务详情", true, true);
        initView();
        initData();
    }

    private void initView() {
        // 查看协议
        lookTv.setText(SubpackageStuatusBar.getLookProtocolText(status));
        lookLl.setVisibility(View.GONE);

        skillAdapter = new SkillShowAdapter(certs, false, null);
        // Certificates wrap in a flexbox layout, unlike the vertical item list.
        requestRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(this));
        requestRv.setAdapter(skillAdapter);

        // finalPrice is passed straight through to the item adapter.
        subAdapter = new SubpackageSubAdapter(items, finalPrice);
        contentRv.setLayoutManager(new LinearLayoutManager(SubpackageDetailsActivity.this));
        contentRv.setAdapter(subAdapter);
    }


    private void initData() {
        SubpackageHelper.subpackageDetail(this, pieceOrderId, (isSuccess, errorMsg, body) -> {
            if (isSuccess) {
                inflatePage(body);
            } else {
                ToastUtil.shortToast(errorMsg);
            }
        });
    }


    private void inflatePage(SubpackageBean data) {
        this.data = data;
        // A null body still replaces data with null, so later taps do nothing.
        if (data != null) {
            lookLl.setVisibility(SubpackageStuatusBar.existProtocol(data.status) ? View.VISIBLE : View.GONE);
            // The modify frame shows only for status 0; any other status hides it.
            modifyFl.setVisibility(data.status == 0 ? View.VISIBLE : View.GONE);
            titleTv.setText(data.title);
            // Both dates go through formatDate with format option 1.
            startTimeTv.setText(StringUtils.formatDate(data.startDate, 1));
            endTimeTv.setText(StringUtils.formatDate(data.endDate, 1));

            // Same rule as the apply screen: only publishType 1 with a non-empty certList shows
            // the requirement section.
            if (data.publishType == 1 && data.certList != null && data.certList.size() > 0) {
                certs.clear();
                certs.addAll(data.certList);
                skillAdapter.notifyDataSetChanged();
            } else {
                requestLl.setVisibility(View.GONE);
            }

            // Clearing before the null check means a missing itemList empties the list; for
            // example, a reload with no items shows none.
            items.clear();
            if (data.itemList != null) {
                items.addAll(data.itemList);
            }
            subAdapter.notifyDataSetChanged();


        }
    }


    @OnClick({R.id.look_bt_ll, R.id.modify_tv})
    public void onViewClicked(View view) {
        // Taps before the detail loads are ignored.
        if (data != null) {
            switch (view.getId()) {
                case R.id.modify_tv:
                    // 修改
                    SubpackagePublishActivity.start(this, data);
                    break;

                case R.id.look_bt_ll:
                    // 查看协议
                    if (data != null && data.contractPdfUrl != null) {
                        // The title uses the launch status, while the URL comes from the loaded
                        // contract.
                        WebViewActivity.start(this, SubpackageStuatusBar.getLookProtocolText(status), data.contractPdfUrl.previewH5Url);
                    }
                    break;
            }
        }
    }


    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        int action = msg.code;
        switch (action) {
            // SUBPACKAGE_REFRESH_EVENT reloads the detail, for example after the order is edited elsewhere.
            case EventMessage.SUBPACKAGE_REFRESH_EVENT:
                initData();
                break;
        }
    }

}
