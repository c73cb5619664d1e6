/*
 * Shows one rectification form, fetched by id, as a read-only detail screen with its images and
 * record history. start() puts the form id and status into the Intent, initIntent() reads them
 * back, and init() wires the image grid and record list, then requests the form detail and fills
 * the views from the reply. Each successful load stores the form, its status and the user type in
 * fields, then calls refreshStatus(), which picks the visible action buttons from those fields.
 * onRestart() repeats the request when the screen comes back into view. Button clicks and the
 * owner-only menu open edit or delete flows for the stored form.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Views are injected by the generated binding class, so each bound field must keep its annotation
 * and stay non-private.
 */
public class PunchDetailActivity extends BaseActivity {
    @BindView(R.id.asaContent)
    TextView asaContent;
    @BindView(R.id.asaqaimgs)
    androidx.recyclerview.widget.RecyclerView asaqaimgs;
    @BindView(R.id.tvWhere)
    TextView tvWhere;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvDegree)
    TextView tvDegree;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.rvProgress)
    RecyclerView rvProgress;
    @BindView(R.id.tvDo)
    TextView tvDo;
    /**
     * Key sent with every detail and delete request; it is 0 when the launching Intent did not
     * carry it.
     */
    private long rectificationFormId;
    /**
     * Starts as the launcher's value but is overwritten by the server's status on every successful
     * load, and drives refreshStatus().
     */
    private int rectificationStatus;
    /**
     * True when the server reports user type 2; such users get no more-menu in the header.
     */
    private boolean isReceivePunch = false;
    private QaAddImgAdapter maddImgAdapter;
    /**
     * Null until the first successful detail load, so every click handler checks it before use.
     */
    private PunchFlowBean data;
    private PunchRemarkAdapter punchRemarkAdapter;
    /**
     * Stored only by init()'s load, so refreshStatus() also sees this first value after
     * onRestart() reloads.
     */
    private int rectificationUserType;
    /**
     * A value of 1 sends refreshStatus() into the per-user-type rules; any other value uses one
     * shared rule.
     */
    private int rectificationType;
    @BindView(R.id.tvCreate)
    TextView tvCreate;

    @BindView(R.id.reWhere)
    RelativeLayout reWhere;
    @BindView(R.id.reType)
    RelativeLayout reType;
    @BindView(R.id.reOrder)
    RelativeLayout reOrder;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.reAmount)
    RelativeLayout reAmount;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvDateDesc)
    TextView tvDateDesc;
    @BindView(R.id.tvPersonDesc)
    TextView tvPersonDesc;
    @BindView(R.id.tvPunchType)
    TextView tvPunchType;

    /**
     * Both extras are read back under these same keys in initIntent(), so the key strings must
     * match there.
     */
    public static void start(Activity activity, long rectificationFormId, int rectificationStatus) {
        Intent intent = new Intent(activity, PunchDetailActivity.class);
        intent.putExtra("rectificationFormId", rectificationFormId);
        intent.putExtra("rectificationStatus", rectificationStatus);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_detail;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Reads from getIntent() rather than the passed Intent; a missing extra gives 0.
        rectificationFormId = getIntent().getLongExtra("rectificationFormId", 0);
        rectificationStatus = getIntent().getIntExtra("rectificationStatus", 0);
    }

    @Override
    protected void init() {
        initHeader("事项详情", true, true);
        // Attached images show three per row.
        asaqaimgs.setLayoutManager(new GridLayoutManager(this, 3));
        maddImgAdapter = new QaAddImgAdapter(this);
        asaqaimgs.setAdapter(maddImgAdapter);
        punchRemarkAdapter = new PunchRemarkAdapter();
        rvProgress.setLayoutManager(new LinearLayoutManager(this));
        rvProgress.setAdapter(punchRemarkAdapter);
        // Hidden before the request so the row never flashes; both matter-type branches below keep
        // it hidden.
        reWhere.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("rectificationFormId", rectificationFormId);
        // The callback updates views directly, so it assumes it runs on the main thread.
        WatermarkHelper.getFormDetail(this, params, (success, msg, data1) -> {
            if (success) {
                this.data = data1.getRectificationFormSimpleDto();
                List<RectificationRecordBean> recordBeans = data1.getRectificationRecordDto();
                if (this.data != null) {
                    // Null fields fall back to an empty string so no view keeps stale or
                    // placeholder text.
                    asaContent.setText(this.data.getRectificationDesc() != null ? this.data.getRectificationDesc() : "");
                    tvDate.setText(this.data.getRectificationEndTime() != null ? this.data.getRectificationEndTime() : "");
                    tvPerson.setText(this.data.getRectificationUserName() != null ? this.data.getRectificationUserName() : "");
                    // Unlike the other fields, both null and empty fall back to "-".
                    tvWhere.setText(!TextUtils.isEmpty(this.data.getRectificationObj()) ? this.data.getRectificationObj() : "-");
                    tvType.setText(this.data.getRectificationTypeName() != null ? this.data.getRectificationTypeName() : "");
                    List<String> imgs = this.data.getRectificationImageList();
                    // A null list leaves the adapter's current images untouched instead of
                    // clearing them.
                    if (imgs != null) {
                        maddImgAdapter.replaceData(imgs);
                    }
                    //来自 **** 日期
                    tvCreate.setText("来自   " + this.data.getCreateUserName() + "   " + this.data.getRectificationEndTime());
                    tvOrder.setText(this.data.getRelationName() != null ? this.data.getRelationName() : "");
                    tvAmount.setText(this.data.getRelationAmount() != null ? this.data.getRelationAmount() : "");
                    tvDegree.setText(this.data.getUrgencyTypeName() != null ? this.data.getUrgencyTypeName() : "");
                    tvPunchType.setText(this.data.getMatterTypeName());
                    // Matter type 1 shows the type row and hides the amount row and uses
                    // rectification labels; every other value does the reverse with neutral
                    // labels.
                    if (this.data.getMatterType() == 1) {
                        reWhere.setVisibility(View.GONE);
                        reType.setVisibility(View.VISIBLE);
                        reAmount.setVisibility(View.GONE);
                        tvPersonDesc.setText("整改人");
                        tvDateDesc.setText("整改日期");
                    } else {
                        reWhere.setVisibility(View.GONE);
                        reType.setVisibility(View.GONE);
                        reAmount.setVisibility(View.VISIBLE);
                        tvPersonDesc.setText("关联人");
                        tvDateDesc.setText("日期");
                    }
                    if (recordBeans != null) {
                        punchRemarkAdapter.replaceData(recordBeans);
                    }
                    // Replaces the status passed at launch, so the buttons follow the server's
                    // current state.
                    rectificationStatus = this.data.getRectificationStatus();
                    isReceivePunch = data1.getRectificationUserType() == 2;
                    rectificationUserType = data1.getRectificationUserType();
                    rectificationType = this.data.getRectificationType();
                    refreshStatus();
                    // The more-menu with modify and delete is added only for user types other than
                    // 2.
                    if (!isReceivePunch) {
                        setRightIv(true, R.drawable.more4, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showMenu(view);
                            }
                        });
                    }
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Resets all four action buttons to hidden first, so a later call never leaves a button from
     * an earlier status visible. Example: rectificationType 1, user type 1, status 2 shows reject
     * and finish; any type other than 1 with status 3 shows only remark. A status outside 0 to 3
     * leaves all buttons hidden.
     */
    private void refreshStatus() {
        tvDo.setVisibility(View.GONE);
        tvRemark.setVisibility(View.GONE);
        tvReject.setVisibility(View.GONE);
        tvFinish.setVisibility(View.GONE);
        // Every rectificationType other than 1 uses this rule regardless of user type and returns
        // early.
        if (rectificationType != 1) {
            switch (rectificationStatus) {
                case 0:
                case 1:
                case 2:
                    tvRemark.setVisibility(View.VISIBLE);
                    tvFinish.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    tvRemark.setVisibility(View.VISIBLE);
                    break;
            }
            return;
        }
        // User type 1 can remark and finish at statuses 0 and 1, and at status 2 sees reject and
        // finish instead of remark.
        if (rectificationUserType == 1) {
            switch (rectificationStatus) {
                case 0:
                case 1:
                    tvRemark.setVisibility(View.VISIBLE);
                    tvFinish.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvRemark.setVisibility(View.GONE);
                    tvReject.setVisibility(View.VISIBLE);
                    tvFinish.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvRemark.setVisibility(View.VISIBLE);
                    tvReject.setVisibility(View.GONE);
                    tvFinish.setVisibility(View.GONE);
                    break;
            }
        } else if (rectificationUserType == 2) {
            switch (rectificationStatus) {
                case 0:
                case 1:
                    tvDo.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 3:
                    tvRemark.setVisibility(View.VISIBLE);
                    tvDo.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Any other user type gets the do button early, reject and finish at status 2, and
            // remark at status 3.
            switch (rectificationStatus) {
                case 0:
                case 1:
                    tvDo.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvDo.setVisibility(View.GONE);
                    tvRemark.setVisibility(View.GONE);
                    tvReject.setVisibility(View.VISIBLE);
                    tvFinish.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvRemark.setVisibility(View.VISIBLE);
                    tvDo.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void showMenu(View view) {
        List<String> months = new ArrayList<>();
        months.add("修改");
        months.add("删除");
        // The popup reports the chosen label as a string, so the case labels below must stay
        // identical to the list entries.
        DialogUtils.showPopupWorkerSetting(this, view, ConstantsColor.dp_40, months, data -> {
            switch (data) {
                case "修改":
                    // Hands the edit screen the current form serialized as JSON along with its id.
                    PunchListEditActivity.start(this, rectificationFormId, GsonUtils.toJson(this.data));
                    break;
                case "删除":
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("rectificationFormId", rectificationFormId);
                    WatermarkHelper.deleteForm(PunchDetailActivity.this, params, (loginSuccess, msg, data2) -> {
                        if (loginSuccess) {
                            // On successful delete the screen closes; on failure it stays open and
                            // shows the server message.
                            finish();
                        } else {
                            ToastUtil.shortToast(msg);
                        }
                    });
                    break;
            }
        });
    }


    /**
     * Reloads when the user returns here, for example from the edit screen. It refreshes text,
     * images, records, status and isReceivePunch, but not the labels, the matter-type rows or the
     * header menu.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        HashMap<String, Object> params = new HashMap<>();
        params.put("rectificationFormId", rectificationFormId);
        WatermarkHelper.getFormDetail(this, params, (success, msg, data1) -> {
            if (success) {
                this.data = data1.getRectificationFormSimpleDto();
                List<RectificationRecordBean> recordBeans = data1.getRectificationRecordDto();
                if (this.data != null) {
                    asaContent.setText(this.data.getRectificationDesc() != null ? this.data.getRectificationDesc() : "");
                    tvDate.setText(this.data.getRectificationEndTime() != null ? this.data.getRectificationEndTime() : "");
                    tvPerson.setText(this.data.getRectificationUserName() != null ? this.data.getRectificationUserName() : "");
                    // Here a null value becomes an empty string, where init() shows "-".
                    tvWhere.setText(this.data.getRectificationObj() != null ? this.data.getRectificationObj() : "");
                    tvType.setText(this.data.getRectificationTypeName() != null ? this.data.getRectificationTypeName() : "");
                    List<String> imgs = this.data.getRectificationImageList();
                    if (imgs != null) {
                        maddImgAdapter.replaceData(imgs);
                    }
                    if (recordBeans != null) {
                        punchRemarkAdapter.replaceData(recordBeans);
                    }
                    rectificationStatus = this.data.getRectificationStatus();
                    isReceivePunch = data1.getRectificationUserType() == 2;
                    refreshStatus();
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * All four buttons pass the form's project id and id plus an action code; nothing happens
     * until data has loaded.
     */
    @OnClick({R.id.tvReject, R.id.tvRemark, R.id.tvFinish, R.id.tvDo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvReject:
                if (data != null) {
                    EditActivity.start(this, "驳回任务", true, data.getProjectId(), data.getId(), 5);
                }
                break;
            case R.id.tvRemark:
                if (data != null) {
                    EditActivity.start(this, "任务备注", true, data.getProjectId(), data.getId(), 1);
                }
                break;
            case R.id.tvFinish:
                if (data != null) {
                    EditActivity.start(this, "结束任务", true, data.getProjectId(), data.getId(), 4);
                }
                break;
            case R.id.tvDo:
                if (data != null) {
                    // Same title as the remark button but a different action code.
                    EditActivity.start(this, "任务备注", true, data.getProjectId(), data.getId(), 2);
                }
                break;
        }
    }
}
