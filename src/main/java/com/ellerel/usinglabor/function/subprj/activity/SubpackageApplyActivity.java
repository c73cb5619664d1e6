/*
 * Shows one piece-work order fetched by id and, depending on the mode passed at launch, offers
 * applying, signing, cancelling a bid or viewing the agreement. Launch goes through start, which
 * packs the order id, application id and mode into the intent. initIntent reads them back, and
 * init builds the lists and bottom bars before requesting the detail. When the detail arrives,
 * inflatePage stores it in data and fills the text, requirement list, item list and image pager.
 * Applying runs login, identity and server checks before a confirmation dialog; cancelling posts a
 * refresh event that this screen also listens for and closes on.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.SubpackageHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageSubBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.function.skill.adapter.SkillShowHomeAdapter;
import com.ellerel.usinglabor.function.subprj.adapter.GalleryPagerAdapter;
import com.ellerel.usinglabor.function.subprj.adapter.SubpackageSubAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:分包申请
 */
public class SubpackageApplyActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subpackage_apply;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    /**
     * Registration lets onReceiveEvent see the refresh event posted after a cancellation.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.project_tv)
    TextView projectTv;
    @BindView(R.id.location_city_tv)
    TextView locationCityTv;
    @BindView(R.id.location_district_tv)
    TextView locationDistrictTv;
    @BindView(R.id.request_ll)
    LinearLayout requestLl;
    @BindView(R.id.request_rv)
    RecyclerView requestRv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.project_location_iv)
    ImageView projectLocationIv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.img_vp)
    ViewPager imgVp;
    @BindView(R.id.apply_tv)
    TextView applyTv;
    @BindView(R.id.apply_ll)
    LinearLayout applyLl;

    @BindView(R.id.sign_fl)
    FrameLayout signFl;

    @BindView(R.id.cancel_fl)
    FrameLayout cancelFl;

    @BindView(R.id.look_fl)
    FrameLayout lookFl;

    /**
     * The adapters are bound once in initView to the two lists below; inflatePage later refills
     * those same list objects and notifies, so the lists must not be reassigned.
     */
    private SkillShowHomeAdapter skillAdapter;
    private SubpackageSubAdapter subAdapter;
    private List<SkillBean> requestList = new ArrayList<>();
    private List<SubpackageSubBean> subList = new ArrayList<>();

    /**
     * applyId stays 0 unless the four-argument start was used; only the sign and cancel actions
     * send it.
     */
    private long pieceOrderId;
    private long applyId; // 报名id
    /**
     * mode chooses which bottom bar initView shows, the adapter flag, and whether the
     * onFirstResume prompt appears.
     */
    private int mode;
    /**
     * Null until the first successful detail load; the profile, map, share, sign and agreement
     * handlers check it, so taps on them before loading do nothing.
     */
    private SubpackageBean data;

    public static final int MODE_APPLY = 6201; // 未报名
    public static final int MODE_SIGN = 6202; // 已报名，立即签约
    public static final int MODE_CANCEL_BID = 6203; // 竞标中，取消竞标
    public static final int MODE_MINE_LOOK = 6204; // 查看

    /**
     * Default entry: applyId 0 and MODE_APPLY.
     */
    public static void start(Context mContext, long pieceOrderId) {
        start(mContext, pieceOrderId, MODE_APPLY);
    }


    public static void start(Context mContext, long pieceOrderId, int mode) {
        start(mContext, pieceOrderId, 0, mode);
    }

    /**
     * An id of 0 launches nothing, which matches the 0 default initIntent uses when the extra is
     * absent.
     */
    public static void start(Context mContext, long pieceOrderId, long applyId, int mode) {
        if (pieceOrderId != 0) {
            Intent intent = new Intent(mContext, SubpackageApplyActivity.class);
            intent.putExtra("pieceOrderId", pieceOrderId);
            intent.putExtra("applyId", applyId);
            intent.putExtra("mode", mode);
            mContext.startActivity(intent);
        }
    }


    @Override
    protected void initIntent(Intent intent) {
        pieceOrderId = intent.getLongExtra("pieceOrderId", 0);
        applyId = intent.getLongExtra("applyId", 0);
        // A missing mode falls back to MODE_APPLY, the same as the two-argument start.
        mode = intent.getIntExtra("mode", MODE_APPLY);
    }

    @Override
    protected void init() {
        initHeader("计件详情", true, true);
        // Passing this as the listener routes the share icon tap to onClick.
        setRightIv(true, R.drawable.share_black, this);
        // initView must run before initData so the adapters exist when the detail callback calls
        // notifyDataSetChanged.
        initView();
        initData();
    }



    private void initView() {
        skillAdapter = new SkillShowHomeAdapter(requestList);
        requestRv.setLayoutManager(new LinearLayoutManager(SubpackageApplyActivity.this));
        requestRv.setAdapter(skillAdapter);

        // The adapter flag is true only in sign and view modes; for example, MODE_CANCEL_BID and
        // MODE_APPLY give false.
        subAdapter = new SubpackageSubAdapter(subList, mode == MODE_SIGN || mode == MODE_MINE_LOOK);
        contentRv.setLayoutManager(new LinearLayoutManager(SubpackageApplyActivity.this));
        contentRv.setAdapter(subAdapter);

        // Apply mode hides the whole action bar here, and inflatePage shows it again once the
        // detail says the viewer is not the publisher. Each other mode shows exactly one of the
        // three action frames. An unknown mode value changes nothing.
        switch (mode) {
            case MODE_APPLY:
                applyLl.setVisibility(View.GONE);
                break;
            case MODE_CANCEL_BID:
                cancelFl.setVisibility(View.VISIBLE);
                break;
            case MODE_MINE_LOOK:
                lookFl.setVisibility(View.VISIBLE);
                break;
            case MODE_SIGN:
                signFl.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // Only sign mode shows the agreement prompt, and only on the first resume.
        if (mode == MODE_SIGN) {
            DialogUtils.gotoAuth(SubpackageApplyActivity.this, 0, "请您在承包计件前确认协议", new String[]{"确定"}, null);
        }
    }


    private void initData() {
        // Uses the worker-side detail call. On failure it only toasts, leaving data null and the
        // page unfilled.
        SubpackageHelper.subpackageDetailWorker(this, pieceOrderId, (isSuccess, errorMsg, body) -> {
            if (isSuccess) {
                inflatePage(body);
            } else {
                ToastUtil.shortToast(errorMsg);
            }
        });
    }


    private void inflatePage(SubpackageBean data) {
        this.data = data;
        nameTv.setText(data.title);
        projectTv.setText(data.projectName);
        locationCityTv.setText(data.getAddress());
        locationDistrictTv.setText(data.getTilte());

        // Requirements show only for publishType 1 with a non-empty certList; otherwise the whole
        // section is hidden. For example, publishType 2 hides it even when certificates exist.
        if (data.publishType == 1 && data.certList != null && data.certList.size() > 0) {
            requestList.clear();
            requestList.addAll(data.certList);
            skillAdapter.notifyDataSetChanged();
        } else {
            requestLl.setVisibility(View.GONE);
        }

        // A null itemList leaves the current items untouched.
        if (data.itemList != null) {
            subList.clear();
            subList.addAll(data.itemList);
            subAdapter.notifyDataSetChanged();
        }

        // An empty or null remark shows the fallback text instead.
        contentTv.setText(!TextUtils.isEmpty(data.remark) ? data.remark : "无");

        if (data.imageList != null && data.imageList.size() > 0) {
            // Keeps up to three pages alive on either side of the current one, with a margin
            // between pages.
            imgVp.setOffscreenPageLimit(3);
            imgVp.setPageMargin(ConstantsColor.dp_10);
            imgVp.setAdapter(new GalleryPagerAdapter(context, data.imageList));
        } else {
            imgVp.setVisibility(View.GONE);

        }

        projectNameTv.setText(data.projectName);
        ImageLoadUtils.loadCornersImage(SubpackageApplyActivity.this, data.addressMap, projectLocationIv, 10);
        // applyFlag true gives the applied label, unselected and unclickable so it cannot be
        // tapped again. false gives the apply label, selected and clickable.
        applyTv.setText(data.applyFlag ? "已申请" : "申请");
        applyTv.setSelected(!data.applyFlag);
        applyTv.setClickable(!data.applyFlag);

        // Only non-publishers get the bar shown; for the publisher it keeps whatever visibility
        // initView set.
        if (!data.publisherFlag) {
            applyLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Apply and cancel proceed even before data loads, since they only need the ids from the
     * intent.
     */
    @OnClick({R.id.apply_tv, R.id.phone_ll, R.id.project_location_iv, R.id.sign_tv, R.id.cancel_tv, R.id.look_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_tv:
                checkApply();
                break;

            case R.id.phone_ll:
                if (data != null && LoginHelper.checkLogin(SubpackageApplyActivity.this, true)) {
                    UserInfoActivity.start(this, data.userId);
                }
                break;
            case R.id.project_location_iv:
                if (data != null)
                    MapActivty.start(SubpackageApplyActivity.this, data.latitude, data.longitude);
                break;
            case R.id.sign_tv:
                signSubpackage();
                break;

            case R.id.cancel_tv:
                cancelSubpackage();
                break;

            case R.id.look_tv:
                lookSubpackage();
                break;
        }
    }

    /**
     * Only the header share icon is wired to this listener.
     */
    @Override
    public void onClick(View v) {
        // 分享
        if (data != null) {
            ShareDialogActivity.start(SubpackageApplyActivity.this, data.getShareBena());
        }
    }

    /**
     * 申请前校验并二次确认
     */
    public void checkApply() {
        // Each step gates the next: login, identity check, server check, confirmation dialog, then
        // the apply request. A false at any point stops the chain.
        if (LoginHelper.checkLogin(SubpackageApplyActivity.this, true)) {
            if (LoginHelper.checkAuth(SubpackageApplyActivity.this, true, "申请计件前")) {
                SubpackageHelper.subpackageCheck(this, pieceOrderId, (isSuccess, errorMsg, body) -> {
                    // The server message is toasted whether the check succeeds or fails.
                    ToastUtil.shortToast(errorMsg);
                    if (isSuccess) {
                        DialogUtils.showTwoDialog(SubpackageApplyActivity.this, "", "是否申请计件？", new String[]{"否", "是"}, true, aBoolean -> {
                            if (aBoolean) {
                                SubpackageHelper.subpackageApply(SubpackageApplyActivity.this, pieceOrderId, (isSuccess1, errorMsg1, body1) -> {
                                    ToastUtil.shortToast(errorMsg1);
                                    if (isSuccess1) {
                                        // Reloading refreshes applyFlag so the button switches to
                                        // its applied state.
                                        initData();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * 签署
     */
    private void signSubpackage() {
        // Opens the contract preview together with applyId; nothing happens if no contract URL was
        // returned.
        if (data != null && data.contractPdfUrl != null) {
            BrowseLimitActivity.start(this, data.contractPdfUrl.previewH5Url, applyId);
        }
    }

    /**
     * 取消申请
     */
    private void cancelSubpackage() {

        DialogUtils.showTwoDialog(this, "", "确定取消申请？", new String[]{"取消申请"}, true, aBoolean -> {
            if (aBoolean) {
                // Cancels by applyId, not pieceOrderId, so it relies on the id given at launch.
                SubpackageHelper.mySubpackageCancel(SubpackageApplyActivity.this, applyId, (isSuccess, errorMsg, body) -> {
                    ToastUtil.shortToast(errorMsg);
                    if (isSuccess) {
                        // The event reaches every registered listener, including this instance and
                        // any other open instance of this screen, each of which finishes on it.
                        EventBusUtils.post(new EventMessage<>(EventMessage.MY_SUBPACKAGE_REFRESH_EVENT));
                        finish();
                    }
                });
            }
        });

    }

    /**
     * 查看协议
     */
    private void lookSubpackage() {
        if (data != null && data.contractPdfUrl != null) {
            WebViewActivity.start(this, "查看协议", data.contractPdfUrl.previewH5Url);
        }
    }


    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        int action = msg.code;
        switch (action) {
            // Any open instance closes when this event arrives, including the one that posted it
            // after cancelling.
            case EventMessage.MY_SUBPACKAGE_REFRESH_EVENT:
                finish();
                break;
        }
    }
}
