/*
 * Runs self sign-in and assisted sign-in for one project, with a sign-in card shown alongside a
 * map. Setup finds the card's views, subscribes to three SigninViewModel streams and requests
 * sign-in info for projectID. Each location fix rechecks whether the user is inside the sign-in
 * range. A tap sets signinStauts and calls signinStart, which checks permission and distance
 * before passing to the ViewModel's verify or workmate-pick step. A Handler shows a manhour banner
 * and hides it three seconds later.
 */
package com.ellerel.usinglabor.function.attendance.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Limiter;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.bean.newbean.SigninInfoBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.function.attendance.activity.WorkerAttendDetailsActivity;
import com.ellerel.usinglabor.function.attendance.vm.SigninViewModel;
import com.ellerel.usinglabor.function.live.LiveHelper;

public class SigninFragment extends MapFragment implements View.OnClickListener {
    public static final String mTag = "sigin";
    /**
     * Message code the handler uses both to show the manhour banner and to clear it afterwards.
     */
    private static final int SHOW_APPEND_MANHOUR = 20011;

    LinearLayout signinCardLl;
    LinearLayout signinLl;
    ImageView ondutyIv;
    TextView titleOndutyTv;
    TextView ondutyTv;
    ImageView offdutyIv;
    TextView titleOffdutyTv;
    TextView offdutyTv;
    TextView ondutyTimeTv;
    TextView addManhourTv;
    TextView signinTv;
    LinearLayout lookMapLl;
    TextView signinHelpTv;
    TextView signinMonthTv;
    ImageView signinConditionIv;
    TextView signinConditionTv;
    LinearLayout addManhourLl;
    ImageView policySign1Iv;

    private SigninViewModel signinVM;
    private long projectID;
    /**
     * 0 means idle, 1 self sign-in and 2 assisted sign-in. onClick sets it, signinStart's
     * callbacks read it, and it returns to 0 after each distance result or signinFail.
     */
    private int signinStauts;
    /**
     * Makes the sign-in range be drawn on the map once, although inflatePage runs for every new
     * SigninInfoBean.
     */
    private boolean drawSignMarker;

    /**
     * projectID travels in the arguments Bundle, so it survives fragment recreation; initArguments
     * reads it back.
     */
    public static SigninFragment newInstance(long projectID) {
        SigninFragment fragmenter = new SigninFragment();
        Bundle args = new Bundle();
        args.putLong("projectID", projectID);
        fragmenter.setArguments(args);
        return fragmenter;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Bundle.getLong returns 0 when the key is absent.
        projectID = arguments.getLong("projectID");
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected int getBelowLayoutId() {
        return R.layout.workbench_sign_card;
    }

    @Override
    protected int getContainerMode() {
        return MapFragment.MODE_CONTAINER_BELOW;
    }

    @Override
    protected boolean queryAddress() {
        return true;
    }

    @Override
    protected void initBelowView(FrameLayout content) {
        // initView must run before initVM, because the observers registered there write into the
        // views it assigns.
        initView(content);

        initVM();
    }

    private void initView(FrameLayout content) {
        ondutyIv = content.findViewById(R.id.onduty_iv);
        titleOndutyTv = content.findViewById(R.id.title_onduty_tv);
        ondutyTv = content.findViewById(R.id.onduty_tv);
        offdutyIv = content.findViewById(R.id.offduty_iv);
        titleOffdutyTv = content.findViewById(R.id.title_offduty_tv);
        offdutyTv = content.findViewById(R.id.offduty_tv);
        signinTv = content.findViewById(R.id.signin_tv);
        lookMapLl = content.findViewById(R.id.look_map_ll);
        signinHelpTv = content.findViewById(R.id.signin_help_tv);
        signinMonthTv = content.findViewById(R.id.signin_month_tv);
        signinLl = content.findViewById(R.id.signin_ll);
        signinConditionIv = content.findViewById(R.id.signin_condition_iv);
        signinConditionTv = content.findViewById(R.id.signin_condition_tv);
        ondutyTimeTv = content.findViewById(R.id.onduty_time_tv);
        addManhourTv = content.findViewById(R.id.add_manhour_tv);
        addManhourLl = content.findViewById(R.id.add_manhour_ll);
        signinCardLl = content.findViewById(R.id.signin_card_ll);
        policySign1Iv = content.findViewById(R.id.policy_sign1_iv);


        // Adjusts the shared card layout for this page: the range indicator is shown, the map link
        // hidden, and the card becomes a white panel without margins.
        signinConditionIv.setVisibility(View.VISIBLE);
        signinConditionTv.setVisibility(View.VISIBLE);
        lookMapLl.setVisibility(View.GONE);
        signinCardLl.setBackgroundColor(Color.WHITE);
        ViewUtils.setViewMargins(signinCardLl, 0, 0, 0, 0);




        // Only these three views take taps; onClick dispatches on their ids.
        signinLl.setOnClickListener(this);
        signinHelpTv.setOnClickListener(this);
        signinMonthTv.setOnClickListener(this);
    }

    private void initVM() {
        signinVM = VMHelper.getVM(this, SigninViewModel.class);

        // Sign-in info either continues the flow or fills the card, range results update the
        // indicator, and dialog-dismissal results may trigger the manhour banner.
        signinVM.getSigninInfoObservable().observe(this, signinInfoBean -> onSigninInfo(signinInfoBean));
        signinVM.getInRangeObservable().observe(this, signinJudgeBean -> inflaterSigninRange(signinJudgeBean));
        signinVM.getDialogDismissObservable().observe(this, signinInfoBean -> hintManhour(signinInfoBean));

        // Starts the flow; the answer arrives through the first observer above.
        signinVM.getSigninInfoStep0(mActivity, projectID, 0L);
    }

    private void onSigninInfo(SigninInfoBean signinInfoBean) {
        // A bean flagged isHelpDIY goes straight to verification with the current address and GPS
        // height, and the card is not refilled for it.
        if (signinInfoBean.isHelpDIY) {
            signinVM.signinVerifyStep2(mActivity, queryAddress, gpsHeightCur);
        } else {
            inflatePage(signinInfoBean);
        }
    }

    private void inflatePage(SigninInfoBean mSigninInfoBean) {
        if (mSigninInfoBean == null) return;
        // Any exception while filling the card is printed and swallowed, so a bad bean leaves the
        // card partly filled instead of crashing the page.
        try {
            //绘制地图范围
            if (!drawSignMarker) {
                drawSignMarker(mSigninInfoBean.signInConfig, true, false);
                drawSignMarker = true;
            }

            // A non-empty time marks the icon and text selected and shows the time; a null or
            // empty one shows "未打卡" unselected. For example, ondutyTime "08:02" shows selected
            // "08:02", and a null offdutyTime shows "未打卡".
            String ondutyTime = mSigninInfoBean.getOndutyTime();
            ondutyIv.setSelected(!TextUtils.isEmpty(ondutyTime));
            titleOndutyTv.setText(mSigninInfoBean.getOndutyTimeText());
            ondutyTv.setText(!TextUtils.isEmpty(ondutyTime) ? ondutyTime : "未打卡");
            ondutyTv.setSelected(!TextUtils.isEmpty(ondutyTime));

            String offdutyTime = mSigninInfoBean.getOffdutyTime();
            offdutyIv.setSelected(!TextUtils.isEmpty(offdutyTime));
            titleOffdutyTv.setText(mSigninInfoBean.getOffdutyTimeText());
            offdutyTv.setText(!TextUtils.isEmpty(offdutyTime) ? offdutyTime : "未打卡");
            offdutyTv.setSelected(!TextUtils.isEmpty(offdutyTime));

            signinTv.setText(StringUtils.setMultiSize(mSigninInfoBean.tip, "(", ")", 12));
            ondutyTimeTv.setText(mSigninInfoBean.getOndutyPeriod());

            // The policy badge depends only on policySuccessFlag, while showPolicyFlag separately
            // decides whether policyTipMsg is toasted.
            policySign1Iv.setVisibility(mSigninInfoBean.policySuccessFlag ? View.VISIBLE : View.GONE);
            if (mSigninInfoBean.showPolicyFlag)
                ToastUtil.shortToast(mSigninInfoBean.policyTipMsg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Both sign-in paths need their permission switch enabled, and self sign-in also needs the
        // login check, which prompts. The status value chosen here later selects verify or
        // workmate pick. The monthly link opens the details screen with no checks.
        switch (view.getId()) {
            case R.id.signin_ll:
                if (PermitHelper.exampleEnable("attend-self") &&
                        LoginHelper.checkAuth(mActivity, true, "打卡之前")) {
                    signinStauts = 1;
                    signinStart();
                }
                break;
            case R.id.signin_help_tv:
                if (PermitHelper.exampleEnable("attend-assist")) {
                    signinStauts = 2;
                    signinStart();
                }
                break;
            case R.id.signin_month_tv:
                WorkerAttendDetailsActivity.start(mActivity);
                break;
        }
    }

    @Override
    public void location(AMapLocation aMapLocation) {
        super.location(aMapLocation);

        // Each fix, once the superclass has handled it, triggers a range check at latLngCur that
        // is answered through the in-range observer.
        signinVM.checkGPSInRange(latLngCur, null, true);
    }

    private void inflaterSigninRange(SigninViewModel.SigninJudgeBean signinJudgeBean) {
        // A null result leaves the indicator unchanged; the selected state marks being out of
        // range.
        if (signinJudgeBean != null) {
            signinConditionIv.setSelected(!signinJudgeBean.inSigninRange);
            signinConditionTv.setSelected(!signinJudgeBean.inSigninRange);
            signinConditionTv.setText(signinJudgeBean.inSigninRange ? "已进入打卡区域" : "当前不在打卡区域");
        }
    }

    /**
     * Both branches do the same distance check. Without location permission, the ViewModel first
     * asks for it and then continues. A null distantDIYBean means the position passed. Otherwise
     * the failure is shown, and the anchor bean is recorded under "ANCHOR_SIGNIN" for
     * Limiter.LIMITE_SIGNIN ms.
     */
    public void signinStart() {
        if (PermissionUtils.isLocationPermission(getActivity())) {
            signinVM.checkSignDistanceStep1(latLngCur, null, (isSuccess, msg, distantDIYBean) -> {
                if (distantDIYBean == null) {
                    queryAddress(latLngCur);
                    // Status 2 moves on to picking a workmate; any other value verifies directly
                    // with the looked-up address and GPS height.
                    if (signinStauts == 2) {
                        signinVM.pickWorkmateStep1_1(mActivity);
                    } else
                        signinVM.signinVerifyStep2(mActivity, queryAddress, gpsHeightCur);
                } else {
                    signinFail(msg);
                    Limiter.limiterTimeOnece("ANCHOR_SIGNIN", Limiter.LIMITE_SIGNIN, distantDIYBean, true, null);
                }
                // Reset after every distance result, pass or fail, so the next tap starts from
                // idle.
                signinStauts = 0;
            });
        } else
            signinVM.checkSigninPermission(mActivity, signinStauts == 2, (isSuccess, msg, json) -> {
                if (isSuccess) {
                    signinVM.checkSignDistanceStep1(latLngCur, null, (isSuccess1, msg1, distantDIYBean) -> {
                        if (distantDIYBean == null) {
                            queryAddress(latLngCur);
                            if (signinStauts == 2)
                                signinVM.pickWorkmateStep1_1(mActivity);
                            else
                                signinVM.signinVerifyStep2(mActivity, queryAddress, gpsHeightCur);
                        } else {
                            signinFail(msg1);
                            Limiter.limiterTimeOnece("ANCHOR_SIGNIN", Limiter.LIMITE_SIGNIN, distantDIYBean, true, null);
                        }
                        signinStauts = 0;
                    });
                } else
                    signinFail(msg);
            });
    }

    /**
     * Also clears signinStauts, which covers the denied-permission path where no distance callback
     * runs.
     */
    private void signinFail(String msg) {
        signinStauts = 0;
        ToastUtil.shortToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LiveHelper.REQUEST_FLOATING_CODE || requestCode == LiveHelper.REQUEST_IBO_CODE) {
            // Returning from these screens retries the sign-in
            signinStart();
        } else
            signinVM.disposeActivityResult(mActivity, requestCode, resultCode, data);
    }

//------------------------- 工天-------------------------//

    private void showManhour(float manhour) {
        // A nonzero value shows the banner and schedules an empty SHOW_APPEND_MANHOUR message for
        // 3000 ms later; zero hides the banner. Example: value 0.5 shows "工天+0.5", and 3 s later
        // the empty message reaches the handler, which hides the banner first.
        addManhourTv.setText("工天+" + manhour);
        if (manhour != 0) {
            addManhourLl.setVisibility(View.VISIBLE);
            mHandler.sendEmptyMessageDelayed(SHOW_APPEND_MANHOUR, 3000);
        } else {
            addManhourLl.setVisibility(View.GONE);
        }
    }

    private void hintManhour(SigninInfoBean signinJudgeBean) {
        // dayWorkValue goes into obj, and the handler reads obj as a Float.
        if (signinJudgeBean.showManhourDIY) {
            Message message = Message.obtain();
            message.what = SHOW_APPEND_MANHOUR;
            message.obj = signinJudgeBean.dayWorkValue;
            mHandler.sendMessage(message);
        }
    }

    /**
     * The Handler(Callback) constructor binds to the Looper of the thread that creates the
     * fragment. Returning false lets the plain Handler's default handleMessage run as well.
     */
    private Handler mHandler = new Handler(message -> {
        try {
            switch (message.what) {
                case SHOW_APPEND_MANHOUR:
                    // Hiding first means a new value replaces any banner already showing; only a
                    // positive value shows it again, so zero or a negative value leaves it hidden.
                    showManhour(0);
                    if ((Float) message.obj > 0)
                        showManhour((Float) message.obj);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    });

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // The event bus delivers this event because isRegisteredEventBus returns true; picking
        // another project closes the host activity, since this page is tied to one projectID.
        if (event.code == EventMessage.PICK_PROJECT)
            if (mActivity != null)
                mActivity.finish();
    }
}
