/*
 * Loads one settlement by id and shows it as the single item of a SettlementAdapter list. It picks
 * two bottom buttons and a header action from the settlement's status and from whether the viewer
 * is its worker. Clicks go to SettlementBean actions or to a refuse screen. A worker confirming an
 * awaiting settlement goes to a signature screen, whose image is uploaded and then sent with the
 * confirmation. Each successful confirmation posts an event bus message, and that event and other
 * settlement events make getData re-read the settlement from the server.
 */
package com.ellerel.usinglabor.function.accounting.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.SettlementHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.PayRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.accounting.adapter.SettlementAdapter;
import com.ellerel.usinglabor.project.signin.activity.SignatureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结算单详情。The worker it belongs to confirms (with a hand signature) or disputes it, and later
 * confirms or disputes the clearance; managers notify, change, delete, pay, handle a dispute or
 * send the clearance notice. The settlement itself is drawn by SettlementAdapter in a details mode.
 */
public class SettlementDetailsActivity extends BaseActivity {

    private RecyclerView contentRv;
    private LinearLayout buttonLl;
    private TextView bt1Tv;
    private TextView bt2Tv;

    private long settlementId;
    private List<PayRecordBean> payUserWagesPayRecordList;
    /**
     * Stays null until the first detail load succeeds; onViewClicked ignores clicks until then.
     */
    private SettlementBean settlement;
    private SettlementAdapter adapter;
    /**
     * Holds zero or one item: getData clears it and then adds the loaded settlement.
     */
    private final List<SettlementBean> list = new ArrayList<>();

    public static void start(Context context, long settlementId) {
        start(context, settlementId, null);
    }

    /**
     * @param payUserWagesPayRecordList pay records that may be deducted from this settlement's
     *                                  balance; may be null
     */
    public static void start(Context context, long settlementId, List<PayRecordBean> payUserWagesPayRecordList) {
        Intent intent = new Intent(context, SettlementDetailsActivity.class);
        intent.putExtra("settlementId", settlementId);
        // The list travels as JSON text, because the extra is a String that initIntent parses back
        // with GsonUtils.toList.
        intent.putExtra("payUserWagesPayRecordList", GsonUtils.toJson(payUserWagesPayRecordList));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement_details;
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
    protected void initIntent(Intent intent) {
        // Falls back to 0 if the extra is missing; both start overloads put it.
        settlementId = intent.getLongExtra("settlementId", 0);
        payUserWagesPayRecordList = GsonUtils.toList(intent.getStringExtra("payUserWagesPayRecordList"), PayRecordBean.class);
    }

    private void bindViews() {
        contentRv = findViewById(R.id.content_rv);
        buttonLl = findViewById(R.id.button_ll);
        bt1Tv = findViewById(R.id.bt1_tv);
        bt2Tv = findViewById(R.id.bt2_tv);
        bt1Tv.setOnClickListener(this::onViewClicked);
        bt2Tv.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void init() {
        bindViews();
        initHeader("结算单详情", true, true);
        // The bar stays hidden until the first load, so no action shows before the status is
        // known.
        buttonLl.setVisibility(View.GONE);
        // Starts in the manager details mode; getData switches to the worker mode when the loaded
        // settlement says the viewer is its worker.
        adapter = new SettlementAdapter(list, SettlementAdapter.TYPE_DETAILS);
        adapter.setPayUserWagesPayRecordList(payUserWagesPayRecordList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // The refuse reason and the adapter mode are set before initButton, so the buttons and the
        // adapter both follow the newly loaded settlement.
        SettlementHelper.settlementDetail(this, settlementId, (success, msg, bean) -> {
            if (success) {
                settlement = bean;
                list.clear();
                list.add(bean);
                adapter.setCompleteRefuseReason(bean.completeRefuseReason);
                adapter.setType(bean.isWorker() ? SettlementAdapter.TYPE_DETAILS_WORKER : SettlementAdapter.TYPE_DETAILS);
                initButton();
                // Offers the manager to clear a settlement that is already fully paid.
                bean.showWarning(this);
            } else {
                // On failure only a toast shows; the previous settlement and buttons, if any, stay
                // as they were.
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * bt1/bt2 follow the status and whose settlement it is; with nothing to do the bar is hidden.
     */
    private void initButton() {
        String bt1 = "";
        String bt2 = "";
        // The header action is cleared first, so only the branch for an awaiting settlement seen
        // by a manager adds Delete back.
        setRightTv("", true);
        if (settlement.isWorker()) {
            if (settlement.isAwait()) {
                bt1 = "有异议";
                bt2 = "确认结算";
            } else if (settlement.isClearedAwait()) {
                bt1 = "有异议";
                bt2 = "确认结清";
            }
        } else {
            if (settlement.isAwait()) {
                bt1 = "修改";
                bt2 = "通知工人确认";
                setRightTv("删除", true, v -> settlement.delete(this));
            } else if (settlement.isUncleared()) {
                bt1 = "预付";
                bt2 = "结清";
            } else if (settlement.isDispute()) {
                bt2 = "处理异议";
            } else if (settlement.isClearedAwait()) {
                bt2 = "通知工人结清";
            }
        }
        bt1Tv.setText(bt1);
        bt1Tv.setVisibility(TextUtils.isEmpty(bt1) ? View.GONE : View.VISIBLE);
        bt2Tv.setText(bt2);
        bt2Tv.setVisibility(TextUtils.isEmpty(bt2) ? View.GONE : View.VISIBLE);
        // Example: a manager on a disputed settlement gets an empty bt1 and 处理异议 for bt2, so bt1
        // is hidden but the bar shows. A worker whose settlement is uncleared gets neither label,
        // so the whole bar hides.
        buttonLl.setVisibility(TextUtils.isEmpty(bt1) && TextUtils.isEmpty(bt2) ? View.GONE : View.VISIBLE);
    }

    private void onViewClicked(View view) {
        // Ignores clicks that arrive before the first successful load.
        if (settlement == null) return;
        boolean isBt1 = view.getId() == R.id.bt1_tv;
        if (settlement.isWorker()) {
            if (isBt1) {
                // For a worker bt1 is always the dispute button. The flag tells the refuse screen
                // whether the dispute is against an awaiting settlement or against the clearance.
                SettlementRefuseActivity.start(this, settlementId, settlement.isAwait());
            } else if (settlement.isAwait()) {
                // The settlement is confirmed with the worker's hand signature.
                SignatureActivity.start(this, SignatureActivity.MODE_SETTLEMENT);
            } else {
                // Only reached through bt2 in the cleared-awaiting state, since bt2 is hidden in
                // other worker states. It confirms the clearance without a signature.
                HashMap<String, Object> map = new HashMap<>();
                map.put("settlementId", settlementId);
                map.put("confirmStatus", SettlementBean.SettlementPayBean.PAY_STATUS_ALREADYCONFIRM);
                confirm(map, false);
            }
        } else if (settlement.isAwait()) {
            // The manager branches mirror initButton: each status handles just the buttons it
            // shows, and where only one button shows it is bt2.
            if (isBt1) settlement.change(this);
            else settlement.notice(this);
        } else if (settlement.isUncleared()) {
            // false pays in advance, true settles in full.
            settlement.payment(this, !isBt1);
        } else if (settlement.isDispute()) {
            settlement.dispose(this);
        } else if (settlement.isClearedAwait()) {
            settlement.clearedNotice(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result passes through here. Only a non-empty path from the signature
        // screen leads to an upload; other results are ignored.
        String path = SignatureActivity.parseResutl(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            uploadSignature(path);
        }
    }

    private void uploadSignature(String path) {
        List<YFile> files = new ArrayList<>();
        files.add(new YFile(path));
        // The signature is uploaded first, so the confirmation only goes out once the server
        // returns the stored file path.
        MYHttp.uploadFile(this, files, MYHttp.SETTLEMENT_WORKER_SIGNIN, true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                super.onResultOk(bean);
                // A null or empty data list ends silently, with no confirmation and no toast.
                if (bean.data != null && bean.data.size() > 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("settlementId", settlementId);
                    // Signing an awaiting settlement sends STATUS_UNCLEARED as confirmStatus,
                    // while the clearance path in onViewClicked sends the pay-confirmed code.
                    map.put("confirmStatus", SettlementBean.STATUS_UNCLEARED);
                    map.put("signatureImg", bean.data.get(0).path);
                    confirm(map, true);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<UploadBean>> bean) {
                super.onResultError(bean);
                ToastUtil.shortToast(bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                ToastUtil.shortToast("签名上传失败，请稍后重试");
            }
        });
    }

    private void confirm(HashMap<String, Object> map, boolean isSettlement) {
        SettlementHelper.settlementConfirm(this, map, isSettlement, (success, msg, data) -> {
            // The server message is toasted on success and failure alike.
            ToastUtil.shortToast(msg);
            if (success) {
                // This activity receives its own event as well, and it leads to getData, which
                // reloads the settlement and rebuilds the buttons.
                EventBusUtils.post(new EventMessage<>(EventMessage.SETTLEMENT_CONFIRM_DELETE));
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.code) {
            case EventMessage.SETTLEMENT_DELETE:
                // A deleted settlement cannot be shown any longer, so the screen closes.
                finish();
                break;
            case EventMessage.SETTLEMENT_UPDATE:
            case EventMessage.SETTLEMENT_UPLOAD_PAY_BILL:
            case EventMessage.SETTLEMENT_RESET:
            case EventMessage.SETTLEMENT_PAY_DELETE:
            case EventMessage.SETTLEMENT_CONFIRM_DELETE:
            case EventMessage.SETTLEMENT_CLEARED:
            case EventMessage.SETTLEMENT_RELEVANCY:
            // Each of these events can change the status or amounts, so the detail and buttons are
            // reloaded.
            case EventMessage.SALARY_PAID_EVENT:
                getData();
                break;
            default:
                break;
        }
    }
}
