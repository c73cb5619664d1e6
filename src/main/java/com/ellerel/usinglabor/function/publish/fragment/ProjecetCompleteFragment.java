/*
 * The last page of project publishing inside ProjectPublishActivty: on show it fills in name,
 * address and work period from the activity's template map and offers links to worker management
 * and attendance rule setup. A two-step guide chains these links: showGuide shows a VIP hint for
 * an unpaid project, otherwise it asks whether step one has been shown. Step one highlights the
 * add-worker row and opens worker management, setting jumpWM so that the next time the page shows,
 * step two highlights the settings row and opens rule setup. EventBus messages reveal the "added"
 * and "set" labels after members or settings change.
 */
package com.ellerel.usinglabor.function.publish.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.VIPHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MatteUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.member.activity.WorkerManageActivity;
import com.ellerel.usinglabor.function.policy.activity.PolicyHomeOrgActivity;
import com.ellerel.usinglabor.function.publish.activity.ProjectPublishActivty;
import com.ellerel.usinglabor.project.signin.activity.SigninRuleActivity;

import java.util.HashMap;

public class ProjecetCompleteFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set once through the constructor; when Android rebuilds the fragment through the
     * no-argument constructor it is 0.
     */
    private final int mIndex;
    private TextView projectNameTv, locationTv, projecTimeTv;
    private TextView addedTv, settingTv;
    /**
     * Null unless the host is ProjectPublishActivty; onShow, inflateView and showPolicyInfo use it
     * without a check, so they need that host.
     */
    private ProjectPublishActivty activity;
    private LinearLayout addWorkerLl;
    private LinearLayout settingLl;

    /**
     * Must be set before either link is tapped, since both jumps pass projectId and worker
     * management also passes projectName.
     */
    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Until the setters run these stay 0 and null.
     */
    private long projectId;
    private String projectName;
    /**
     * True from the first display of guide step one until step two first displays, so the next
     * onShow goes on to step two.
     */
    private boolean jumpWM;

    public ProjecetCompleteFragment() {
        this(0);
    }

    public ProjecetCompleteFragment(int index) {
        mIndex = index;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        if (mActivity instanceof ProjectPublishActivty) {
            activity = (ProjectPublishActivty) mActivity;
        }

        initView(rootView);
    }

    private void initView(View view) {
        projectNameTv = view.findViewById(R.id.project_name_tv);
        locationTv = view.findViewById(R.id.location_tv);
        projecTimeTv = view.findViewById(R.id.project_time_tv);

        addedTv = view.findViewById(R.id.added_tv);
        settingTv = view.findViewById(R.id.setting_tv);

        // 邀请工人
        addWorkerLl = view.findViewById(R.id.add_worker_ll);
        // Both rows use this fragment as their click listener and are told apart by view id in
        // onClick.
        addWorkerLl.setOnClickListener(this);

        // 设置考勤规则
        settingLl = view.findViewById(R.id.setting_ll);
        settingLl.setOnClickListener(this);
    }

    private void inflateView() {
        HashMap<String, Object> template = activity.getTemplate();

        // String.valueOf turns a missing key into the text "null", and so does the concatenation
        // on the period line; values A and B show as "A - B".
        projectNameTv.setText(String.valueOf(template.get("name")));
        locationTv.setText(String.valueOf(template.get("address")));
        projecTimeTv.setText(template.get("startWorkAt") + " - " + template.get("endWorkAt"));
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registration is needed for onReceiveEvent to get the member and setting messages.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_projecet_finish;
    }

    @Override
    protected void onShow() {
        // Header and fields are refreshed from the template each time onShow runs.
        activity.setHeader("发布成功");
        inflateView();

        // 从工人管理返回后，继续引导设置工地规则
        if (jumpWM) {
            showMatte2();
        }
    }

    @Override
    protected void onHide() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_worker_ll:// 邀请工人
            {
                jumpWM();
            }
            break;
            case R.id.setting_ll:// 设置工地规则
            {
                jumpSetting();
            }
            break;
        }
    }

    // 工人管理
    private void jumpWM() {
        WorkerManageActivity.start(mActivity, projectId, projectName, true);
    }

    // 工地规则
    private void jumpSetting() {
        SigninRuleActivity.startNew(mActivity, projectId);
    }

    /**
     * An unpaid project gets the VIP hint and no guide; a null prjBean goes straight to the guide
     * check.
     */
    public void showGuide(PrjBean prjBean) {
        // 显示超过权限提示
        if (prjBean != null && prjBean.isUnPaid()) {
            VIPHelper.showVIPHintCheck(mActivity, prjBean, true);
        } else {
            checkShowMatte();
        }
    }

    private void checkShowMatte() {
        // The guide shows only when the label exists and has not been shown yet.
        MatteUtils.queryMatte(mActivity, MatteUtils.API_PROJECT_PUBLISH, MatteUtils.LABEL_PROJECT_PUBLISH_STEP1, (isExist, label, isShown) -> {
            // 还没有显示过才显示
            if (isExist && !isShown) {
                showMatte();
            }
        });
    }

    private void showMatte() {
        // The row's window position is read inside the task posted 100 ms later, not at call time.
        baseHandler.postDelayed(() -> {

            int[] windowsLocation = ViewUtils.getLocation2Window(addWorkerLl);
            MatteUtils.showGuide(mActivity, MatteUtils.LABEL_PROJECT_PUBLISH_STEP1, false,
                    (isShown, controller) -> {
                        // On first display the flag is set and worker management opens at once,
                        // without waiting for a tap.
                        if (!isShown) {// 第一次显示
                            jumpWM = true;
                            jumpWM();
                        }
                    },
                    null, (index, view, controller) -> {
                        TextView hintTv = view.findViewById(R.id.hint_tv);

                        ViewUtils.showView(hintTv, () -> {
                            View dashView = view.findViewById(R.id.dash_v);

                            // The hint's top margin is the row's window y minus the hint-to-dash
                            // gap plus dp_5; if the row sits at 800 px and gap plus dp_5 is 60 px,
                            // the margin is 740, placing the hint just above the row.
                            int space = ViewUtils.get2ViewYSpace(hintTv, dashView) + ConstantsColor.dp_5;
                            hintTv.setText("将工人添加到项目中，可实现线上派工、管理等操作，更加有效快捷的进行人员管理");
                            ViewUtils.setViewMargins(hintTv, 0, windowsLocation[1] - space, 0, 0);
                        });

                        return false;
                    },
                    new MatteUtils.MatteBean[]{MatteUtils.getMatte(R.layout.matte_project_publish).setHighLight(addWorkerLl)
                            .setLayoutRes(R.id.dash_v)
                            .setHighLightShape(1, ConstantsColor.dp_10, 0)});
        }, 100);
    }

    /**
     * Same layout steps as step one, but it highlights the settings row.
     */
    private void showMatte2() {
        baseHandler.postDelayed(() -> {

            int[] windowsLocation = ViewUtils.getLocation2Window(settingLl);
            MatteUtils.showGuide(mActivity, MatteUtils.LABEL_PROJECT_PUBLISH_STEP2, false,
                    (isShown, controller) -> {
                        if (!isShown) {// 第一次显示
                            // Clearing the flag keeps step two from showing again on the next
                            // onShow.
                            jumpWM = false;
                            jumpSetting();
                        }
                    },
                    null, (index, view, controller) -> {
                        TextView hintTv = view.findViewById(R.id.hint_tv);

                        ViewUtils.showView(hintTv, () -> {
                            View dashView = view.findViewById(R.id.dash_v);

                            int space = ViewUtils.get2ViewYSpace(hintTv, dashView) + ConstantsColor.dp_5;
                            hintTv.setText("三步设置工地规则，规范工人的考勤时间、考勤范围等，可以更加有效的管理工地");
                            ViewUtils.setViewMargins(hintTv, 0, windowsLocation[1] - space, 0, 0);
                        });

                        return false;
                    },
                    new MatteUtils.MatteBean[]{MatteUtils.getMatte(R.layout.matte_project_publish).setHighLight(settingLl)
                            .setLayoutRes(R.id.dash_v)
                            .setHighLightShape(1, ConstantsColor.dp_10, 0)});
        }, 100);
    }

    /**
     * 显示政策信息
     */
    public void showPolicyInfo() {
        // Confirming opens the policy home page and closes the publish activity.
        DialogUtils.showPolicyInfo(mActivity, (object) -> {
            PolicyHomeOrgActivity.start(mActivity);
            activity.finish();
        });
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        // Each message shows its label, and nothing here hides either label again.
        switch (msg.code) {
            case EventMessage.REFRESH_PRJ_MEMBER:
                addedTv.setVisibility(View.VISIBLE);
                break;
            case EventMessage.PRJ_SETTING_CHANGE_EVENT:
                settingTv.setVisibility(View.VISIBLE);
                break;
        }
    }
}
