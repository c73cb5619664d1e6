/*
 * Shows one bookkeeping entry and lets its reviewer agree or refuse. init wires the views, hides
 * the button bar and calls getData, whose successful CostHelper.costDetail result is kept in
 * costDetails and drawn by inflate. Agree, refuse and delete each post COST_REFRESH_EVENT; this
 * screen is registered on the event bus, so after an audit onReceiveEvent reloads the entry, while
 * a delete also closes the screen. costDetails stays null until the first load succeeds, and the
 * menu and buttons ignore taps until then.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.CostHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CostBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.contract.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账详情：金额、类型、日期、方式、入账、审核人与审核状态、备注和附件。A listed reviewer agrees or
 * refuses here; the header menu edits, shows the change records or deletes, as the entry allows.
 */
public class BillDetailsActivity extends BaseActivity {

    private ImageView iconIv;
    private TextView typeNameTv;
    private TextView amountTv;
    private TextView inOutTv;
    private TextView dateTv;
    private TextView payTypeTv;
    private TextView recordedTv;
    private TextView creatorTv;
    private TextView auditorTv;
    private TextView auditStatusTv;
    private TextView remarkTv;
    private RecyclerView imgRv;
    private LinearLayout buttonLl;

    /**
     * Entry id from the intent, 0 when the extra is missing; it keys the detail, delete, confirm
     * and change-record calls.
     */
    private long bookkeepingId;
    /**
     * True for the sample entry; edit and delete are then refused even when the permit check
     * passes.
     */
    private boolean isExample;
    private CostBean costDetails;
    /**
     * Backing list handed to imageAdapter; inflate refills it in place so the adapter keeps seeing
     * the same list.
     */
    private final List<String> imageList = new ArrayList<>();
    private ImageAdapter imageAdapter;

    public static void start(Context context, long bookkeepingId, boolean isExample) {
        Intent intent = new Intent(context, BillDetailsActivity.class);
        intent.putExtra("bookkeepingId", bookkeepingId);
        intent.putExtra("isExample", isExample);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Needed for onReceiveEvent to get COST_REFRESH_EVENT at all.
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        bookkeepingId = intent.getLongExtra("bookkeepingId", 0);
        isExample = intent.getBooleanExtra("isExample", false);
    }

    private void bindViews() {
        iconIv = findViewById(R.id.icon_iv);
        typeNameTv = findViewById(R.id.type_name_tv);
        amountTv = findViewById(R.id.amount_tv);
        inOutTv = findViewById(R.id.in_out_tv);
        dateTv = findViewById(R.id.date_tv);
        payTypeTv = findViewById(R.id.pay_type_tv);
        recordedTv = findViewById(R.id.recorded_tv);
        creatorTv = findViewById(R.id.creator_tv);
        auditorTv = findViewById(R.id.auditor_tv);
        auditStatusTv = findViewById(R.id.audit_status_tv);
        remarkTv = findViewById(R.id.remark_tv);
        imgRv = findViewById(R.id.img_rv);
        buttonLl = findViewById(R.id.button_ll);
        findViewById(R.id.refuse_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.agree_tv).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void init() {
        bindViews();
        initHeader("记账详情", true, true);
        imageAdapter = new ImageAdapter(imageList, ImageAdapter.MODE_43);
        imgRv.setLayoutManager(new GridLayoutManager(this, 4));
        imgRv.setAdapter(imageAdapter);
        imgRv.setNestedScrollingEnabled(false);
        // Stays hidden until inflate learns whether the current user may audit, so no agree or
        // refuse can be sent before the entry is known.
        buttonLl.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        CostHelper.costDetail(this, bookkeepingId, (success, msg, data) -> {
            if (success) {
                costDetails = data;
                inflate(data);
            } else {
                // On failure the old values stay on screen and costDetails keeps the last good
                // entry.
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflate(CostBean bean) {
        bean.setIcon(this, iconIv);
        typeNameTv.setText(bean.bookkeepingTypeName);
        amountTv.setText(bean.getFlag() + StringUtils.formatNum2(bean.amount));
        inOutTv.setText(bean.getInOutType());
        dateTv.setText(bean.markDate);
        payTypeTv.setText(bean.payTypeName);
        recordedTv.setText(bean.includedBillFlag ? "入账" : "不入账");
        // Falls back to nickname only when realName is null, so an empty realName shows as empty.
        creatorTv.setText(bean.realName != null ? bean.realName : bean.nickname);
        auditorTv.setText(bean.haveAuditor() ? bean.getAuditorName() : "无");
        // No auditor gives an empty status; otherwise under review comes first, then agreed, and
        // any other state reads as refused.
        auditStatusTv.setText(!bean.haveAuditor() ? "" : bean.isAuditing() ? "待审核" : bean.confirmed() ? "已同意" : "已拒绝");
        auditStatusTv.setTextColor(bean.isAuditRefuse() ? ConstantsColor.red_color_27 : ConstantsColor.content_color);
        remarkTv.setText(bean.getRemark());
        // Cleared first so a reload after an audit or edit does not append the attachments twice.
        imageList.clear();
        if (bean.haveImg()) imageList.addAll(bean.enclosureList);
        imageAdapter.notifyDataSetChanged();
        imgRv.setVisibility(bean.haveImg() ? View.VISIBLE : View.GONE);
        // Only a listed reviewer of an entry still under review sees agree / refuse.
        buttonLl.setVisibility(bean.auditAble() ? View.VISIBLE : View.GONE);
        // Set on every load; the menu it opens is rebuilt from the latest costDetails each time.
        setRightTv("更多", true, this::showMenu);
    }

    private void showMenu(View view) {
        if (costDetails == null) return;
        List<String> items = new ArrayList<>();
        // Edit and delete appear only when the entry's flags allow them; 修改记录 is always offered.
        if (costDetails.updateOperateFlag) items.add("编辑");
        items.add("修改记录");
        if (costDetails.deleteOperateFlag) items.add("删除");
        DialogUtils.showPopupWorkerSetting(this, view, ConstantsColor.dp_40, items, item -> {
            switch (item) {
                case "编辑":
                    // Editing needs exampleEnable to pass for bookkeeping-update and isExample to
                    // be false; otherwise the tap does nothing here.
                    if (PermitHelper.exampleEnable("bookkeeping-update") && !isExample) {
                        BillAddActivity.start(this, costDetails, costDetails.projectId, isExample);
                    }
                    break;
                case "修改记录":
                    BillUpdateRecordActivity.start(this, costDetails.projectId, costDetails.relatedType, bookkeepingId);
                    break;
                case "删除":
                    // A confirmed delete toasts the server message, and only on success posts
                    // COST_REFRESH_EVENT and closes this screen.
                    if (PermitHelper.exampleEnable("bookkeeping-delete") && !isExample) {
                        DialogUtils.showTwoDialog(this, "", "确定要删除该笔账单？", new String[]{"否", "是"}, true, confirmed -> {
                            if (confirmed) {
                                CostHelper.costDelete(this, bookkeepingId, (success, msg, data) -> {
                                    ToastUtil.shortToast(msg);
                                    if (success) {
                                        EventBusUtils.post(new EventMessage<>(EventMessage.COST_REFRESH_EVENT));
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private void onViewClicked(View view) {
        if (costDetails == null) return;
        if (view.getId() == R.id.agree_tv) {
            // Agreeing sends status 1 with an empty reason.
            confirm(1, "");
        } else {
            // The reason is required for a refusal; an empty one keeps the dialog open.
            DialogUtils.showInput(this, "拒绝原因", "请输入拒绝原因", "", "", 100, null, reason -> {
                if (reason.isEmpty()) {
                    ToastUtil.shortToast("请输入拒绝原因");
                    return true;
                }
                // Returning false lets the dialog close once a non-empty reason is sent as status
                // 2.
                confirm(2, reason);
                return false;
            });
        }
    }

    /**
     * confirmStatus follows CostBean: 1 agreed, 2 refused (a reason is required then).
     */
    private void confirm(int status, String reason) {
        // The toast shows the server message either way; on success the posted event comes back to
        // this screen and reloads it, which redraws the status and the button bar.
        CostHelper.costConfirm(this, bookkeepingId, status, reason, (success, msg, data) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                EventBusUtils.post(new EventMessage<>(EventMessage.COST_REFRESH_EVENT));
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // An edit made from here (BillAddActivity) or an audit reloads the entry.
        if (event.code == EventMessage.COST_REFRESH_EVENT) {
            getData();
        }
    }
}
