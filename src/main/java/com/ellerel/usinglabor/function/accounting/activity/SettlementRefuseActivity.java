/*
 * Lets a worker dispute a settlement by giving a reason and optional pictures, then sends the
 * settlement back with a dispute status. start packs the settlement id and the isSettlement flag
 * into the Intent, and initIntent reads them back. init builds a four-column picture grid over
 * imageList, which ends with the pick placeholder. When the submit button is tapped, the reason is
 * checked first. uploadImage then uploads every real picture path and hands the returned server
 * paths to refuse. refuse sends the dispute request through SettlementHelper, and on success posts
 * an event and closes. imageList is the state shared between the grid adapter and the upload step.
 */
package com.ellerel.usinglabor.function.accounting.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.SettlementHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结算单/结清有异议：工人填写拒绝原因并可附图片，提交后结算单进入"有异议"。
 * isSettlement picks the settlement confirm or the clearance confirm request.
 */
public class SettlementRefuseActivity extends BaseActivity {

    @BindView(R.id.remark_et)
    MYEditText remarkEt;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    /**
     * Stays 0 if the launching Intent carried no settlementId extra.
     */
    private long settlementId;
    /**
     * Defaults to true when the extra is absent, so a bare Intent sends the settlement confirm
     * request rather than the clearance one.
     */
    private boolean isSettlement;
    /**
     * The same instance goes to ImagePickAdapter, so uploadImage reads whatever entries the list
     * holds at submit time.
     */
    private final List<String> imageList = new ArrayList<>();

    /**
     * The extra keys here must match the ones read in initIntent, or the screen opens with id 0
     * and the default flag.
     */
    public static void start(Context context, long settlementId, boolean isSettlement) {
        Intent intent = new Intent(context, SettlementRefuseActivity.class);
        intent.putExtra("settlementId", settlementId);
        intent.putExtra("isSettlement", isSettlement);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement_refuse;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        settlementId = intent.getLongExtra("settlementId", 0);
        isSettlement = intent.getBooleanExtra("isSettlement", true);
    }

    @Override
    protected void init() {
        initHeader("拒绝原因", true, true);
        // Caps the refusal reason at 150 characters.
        ViewUtils.setInputLength(remarkEt, 150);
        // "add" stays last in the grid as the pick tile.
        imageList.add(ImagePickAdapter.add);
        contentRv.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets the list itself rather than a copy, which is how picks made in the grid
        // become visible to uploadImage.
        contentRv.setAdapter(new ImagePickAdapter(this, ImagePickAdapter.MAX_43_9, imageList));
    }

    /**
     * bt1_tv leaves without sending anything, while bt2_tv validates the reason and then submits.
     */
    @OnClick({R.id.bt1_tv, R.id.bt2_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt1_tv:
                finish();
                break;
            case R.id.bt2_tv:
                String reason = ViewUtils.getText(remarkEt);
                // An empty reason stops here, before any picture upload or network request is
                // made.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.shortToast("请填写拒绝原因");
                    return;
                }
                uploadImage(reason);
                break;
            default:
                break;
        }
    }

    /**
     * Uploads first, then submits. For example, the list [a.jpg, b.jpg, add] yields two YFiles,
     * while [add] alone yields none and goes straight to refuse.
     */
    private void uploadImage(String reason) {
        List<YFile> files = new ArrayList<>();
        for (String path : imageList) {
            if (!TextUtils.isEmpty(path) && !ImagePickAdapter.add.equals(path)) {
                files.add(new YFile(path));
            }
        }
        // With no pictures the upload is skipped, but refuse still gets an empty list rather than
        // null, so refuseReasonAttachmentList is always a list.
        if (files.isEmpty()) {
            refuse(reason, new ArrayList<>());
            return;
        }
        // refuse is reached only from onResultOk. An error or an empty response just shows a toast
        // and leaves the screen open, so the user can submit again.
        MYHttp.uploadFile(this, files, MYHttp.SETTLEMENT_WORKER_REFUSE, true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                super.onResultOk(bean);
                List<String> paths = new ArrayList<>();
                // A success response with null data still goes on to refuse, with an empty
                // attachment list.
                if (bean.data != null) {
                    for (UploadBean uploadBean : bean.data) {
                        // Server paths are collected in the order the response lists them.
                        paths.add(uploadBean.path);
                    }
                }
                refuse(reason, paths);
            }

            @Override
            public void onResultError(BaseBean2<List<UploadBean>> bean) {
                super.onResultError(bean);
                ToastUtil.shortToast(bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                ToastUtil.shortToast("图片上传失败，请稍后重试");
            }
        });
    }

    /**
     * Builds the request body. confirmStatus is STATUS_DISPUTE, and isSettlement decides which
     * confirm request SettlementHelper sends.
     */
    private void refuse(String reason, List<String> paths) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("settlementId", settlementId);
        map.put("confirmStatus", SettlementBean.STATUS_DISPUTE);
        map.put("refuseReason", reason);
        map.put("refuseReasonAttachmentList", paths);
        SettlementHelper.settlementConfirm(this, map, isSettlement, (success, msg, data) -> {
            // The server message is shown whether the request succeeded or failed.
            ToastUtil.shortToast(msg);
            if (success) {
                // SETTLEMENT_CONFIRM_DELETE is broadcast on the event bus before the screen
                // closes, for any subscriber to react to.
                EventBusUtils.post(new EventMessage<>(EventMessage.SETTLEMENT_CONFIRM_DELETE));
                finish();
            }
        });
    }
}
