/*
 * Project settings screen for one project. It shows on/off toggles for site sign-in, safety
 * education, seal and salary approval, plus entry points to further setting screens. The config is
 * fetched again on every resume; only after the first successful fetch does config become non-null
 * and the toggles become clickable. Each toggle's selected state is its on/off value. Click
 * handlers read that value, ask the server for the opposite, and flip the view only once the
 * server reports success. Section visibility and most actions depend on PermitHelper checks. A
 * step-by-step guide overlay is shown after a config load when the matte query asks for it.
 */
package com.ellerel.usinglabor.project.signin.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.FlowHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.bean.newbean.ModuleSettingBean;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.MatteUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.attendance.activity.AttendanceRuleActivity;
import com.ellerel.usinglabor.function.permission.activity.RolePermitActivity;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.function.site.activity.OffSiteSettingActivity;
import com.ellerel.usinglabor.project.activity.PorjecetUpadteActivity;
import com.ellerel.usinglabor.project.activity.ProjectDetailsActivity;

/**
 * 项目设置
 */
public class SigninRuleActivity extends BaseActivity {
    public static void start(Context context) {
        // Passes projectID 0, which initIntent then hands to ProjectHelper.checkProjectNo.
        start(context, 0);
    }

    public static void start(Context context, long projectID) {
        // The screen opens only when checkProjectClose returns false for this project.
        if (!ProjectHelper.checkProjectClose(projectID, true)) {
            Intent intent = new Intent(context, SigninRuleActivity.class);
            intent.putExtra("projectID", projectID);
            context.startActivity(intent);
        }
    }

    /**
     * Skips the close check but refuses projectID 0 with a toast. It sets isNew, which shows the
     * permission section and adds the geofence step to the guide.
     */
    public static void startNew(Context context, long projectID) {
        if (projectID != 0) {
            Intent intent = new Intent(context, SigninRuleActivity.class);
            intent.putExtra("projectID", projectID);
            intent.putExtra("isNew", true);
            context.startActivity(intent);
        } else
            ToastUtil.shortToast("项目为空");
    }

    @BindView(R.id.site_toggle_tv)
    TextView siteToggleITv;
    @BindView(R.id.seal_toggle_tv)
    TextView sealToggleTv;
    @BindView(R.id.safety_toggle_tv)
    TextView safetyToggleTv;

    @BindView(R.id.offsite_setting_ll)
    LinearLayout offsiteSettingLl;
    @BindView(R.id.attend_setting_ll)
    LinearLayout attendSettingLl;
    @BindView(R.id.mode_setting_ll)
    LinearLayout modeSettingLl;
    @BindView(R.id.permission_setting_ll)
    LinearLayout permissionSettingLl;
    @BindView(R.id.salary_apply_setting_ll)
    LinearLayout salaryApplySettingLl;
    @BindView(R.id.geofence_toggle_ll)
    LinearLayout geofenceToggleLl;
    @BindView(R.id.safety_setting_tv)
    TextView safetySettingTv;
    @BindView(R.id.seal_setting_tv)
    TextView sealSettingTv;

    @BindView(R.id.salary_apply_toggle_tv)
    TextView salaryApplyToggleTv;

    @BindView(R.id.close_project_tv)
    TextView closeProjectTv;
    @BindView(R.id.change_project_tv)
    TextView changeProjectTv;

    /**
     * Final value comes from checkProjectNo in initIntent, not the raw extra.
     */
    private long projectID;
    /**
     * Null until initData's first successful load. The seal and safety handlers return early while
     * it is null.
     */
    private SignInConfigBean config;
    /**
     * True only when the activity was started through startNew.
     */
    private boolean isNew;
    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
        projectID = ProjectHelper.checkProjectNo(projectID, true);
        isNew = intent.getBooleanExtra("isNew", false);
    }

    @Override
    protected void init() {
        initHeader("项目设置", true, false);
        initView();

    }

    private void initView() {
        String setting = "前往设置";
        safetySettingTv.setText(StringUtils.setUnderline(setting));
        sealSettingTv.setText(StringUtils.setUnderline(setting));
        // These toggles stay unclickable until initData gets a config, which prevents taps before
        // any state is known.
        siteToggleITv.setClickable(false);
        safetyToggleTv.setClickable(false);
        sealToggleTv.setClickable(false);

        permissionSettingLl.setVisibility(
                isCEOOrNew() ? View.VISIBLE : View.GONE
        );

        refreshManage();
    }

    /**
     * Visibility follows the permission checks with false as the second argument. It runs again on
     * PROJECT_CLOSE_EVENT, so the sections update after the project is closed.
     */
    private void refreshManage() {
        geofenceToggleLl.setVisibility(
                PermitHelper.permitEnable("setting-electronicfence", false) ? View.VISIBLE : View.GONE
        );


        salaryApplySettingLl.setVisibility(
                PermitHelper.permitEnable("setting-approval", false) ? View.VISIBLE : View.GONE
        );

        changeProjectTv.setVisibility(
                PermitHelper.permitEnable("setting-updateproject", false) ? View.VISIBLE : View.GONE
        );

        closeProjectTv.setVisibility(
                !PermitHelper.permitEnable("setting-closeproject", false) ? View.GONE : View.VISIBLE
        );

    }

    private boolean isCEOOrNew() {
        // isNew wins without checking the project, so a project opened through startNew counts as
        // CEO here.
        return isNew || ProjectHelper.isProjectCEO(projectID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made in the setting screens opened from here.
        initData();
    }

    private void initData() {
        // On success it stores the config, enables the toggles, mirrors four flags into their
        // views and then queries the guide. On failure only a toast appears, and the previous
        // config and clickability stay as they were.
        SigninHelper.getConfigDetail(this, projectID, (success, error_msg, config) -> {
            if (success) {
                this.config = config;
                siteToggleITv.setClickable(true);
                safetyToggleTv.setClickable(true);
                sealToggleTv.setClickable(true);

                toggleUI(siteToggleITv, config.qrcodeFlag);
                toggleUI(safetyToggleTv, config.eduFlag);
                toggleUI(sealToggleTv, config.sealFlag);
                toggleUI(salaryApplyToggleTv, config.approvalWorkFlowFlag);
                checkShowMatte();
            } else
                ToastUtil.shortToast(error_msg);
        });
    }

    /**
     * Inverts the view's current selected state; used after the server accepts a change.
     */
    private void toggleUI(TextView tv) {
        toggleUI(tv, !tv.isSelected());
    }

    /**
     * Selected state is the on/off value the click handlers read, and the label text follows it.
     */
    private void toggleUI(TextView tv, boolean enable) {
        tv.setSelected(enable);
        tv.setText(enable ? "已开启" : "未开启");
    }

    public void checkShowMatte() {
        MatteUtils.queryMatte(this, MatteUtils.API_PROJECT_RULE, MatteUtils.LABEL_PROJECT_RULE, (success, msg, show) -> {
            // The overlay appears only when the query succeeds and returns show as false.
            if (success && !show) {
                showMatte();
            }
        });
    }

    public void showMatte() {
        // Index 1 of each window location is the y coordinate, used below to place the dashed
        // anchor 5dp above the highlighted row and to move goTv on the off-site step.
        int[] match = ViewUtils.getLocation2Window(attendSettingLl);
        int[] projectRule = ViewUtils.getLocation2Window(geofenceToggleLl);
        int[] outFence = ViewUtils.getLocation2Window(offsiteSettingLl);

        MatteUtils.MatteBean bean1 = MatteUtils
                .getMatte(R.layout.matte_project_setting_step1)
                .setHighLight(attendSettingLl)
                .setLayoutRes(R.id.go_tv)
                .setHighLightShape(1, ConstantsColor.dp_10, 0)
                .setAnchorMargins(R.id.dash_v, -1, ConstantsColor.dp_120, ConstantsColor.dp_12, match[1] - ConstantsColor.dp_5, ConstantsColor.dp_12, 0);
        MatteUtils.MatteBean bean2 = MatteUtils
                .getMatte(R.layout.matte_project_setting_step1)
                .setHighLight(geofenceToggleLl)
                .setLayoutRes(R.id.go_tv)
                .setHighLightShape(1, ConstantsColor.dp_10, 0)
                .setAnchorMargins(R.id.dash_v, -1, ConstantsColor.dp_120, ConstantsColor.dp_12, projectRule[1] - ConstantsColor.dp_5, ConstantsColor.dp_12, 0);
        MatteUtils.MatteBean bean3 = MatteUtils
                .getMatte(R.layout.matte_project_setting_step2)
                .setHighLight(offsiteSettingLl)
                .setLayoutRes(R.id.go_tv)
                .setHighLightShape(1, ConstantsColor.dp_10, 0);


        // A CEO or new project gets three steps: attendance, geofence, off-site. Anyone else gets
        // two: attendance, then off-site, which moves the off-site step to position 1. That is why
        // the position-1 case below checks isCEOOrNew again.
        MatteUtils.MatteBean [] beans =  isCEOOrNew()? new MatteUtils.MatteBean[]{bean1, bean2, bean3} :new MatteUtils.MatteBean[]{bean1,  bean3, };
        MatteUtils.showGuide(this, MatteUtils.LABEL_PROJECT_RULE, (position, view, controller) -> {
            TextView hintTv = view.findViewById(R.id.hint_tv);
            TextView goTv = view.findViewById(R.id.go_tv);
            View dashV = view.findViewById(R.id.dash_v);
            switch (position) {
                case 0:
                    hintTv.setText("第一步：设置考勤规则，规范工人打卡时间");
                    break;
                case 1:
                    if (isCEOOrNew()) {
                        hintTv.setText("第二步：设置电子围栏，圈出工地范围，随时了解工地状况");
                        // Pushes goTv down 21dp for the geofence step, which reuses the step-1
                        // layout.
                        ViewUtils.setViewMargins(view.findViewById(R.id.go_tv), 0, ConstantsColor.dp_21, 0, 0);
                    } else {
                        ViewUtils.showView(goTv, () -> {
                            hintTv.setText("第二步：离场设置，上班中的工人离开工地范围，负责人和带班将收到离场提醒并可以提醒工人回到工地。赶快去设置体验一下吧");
                            // h is 5dp plus the vertical gap from goTv to dashV. The top margin
                            // outFence[1] - h lines goTv up against the off-site row, for example
                            // a row at y 800 with a 100 gap and dp_5 of 15 gives a margin of 685.
                            int h = (ConstantsColor.dp_5 + ViewUtils.get2ViewYSpace(goTv, dashV));
                            ViewUtils.setViewMargins(goTv, 0, outFence[1] - h, 0, 0);
                        });
                        return false;
                    }
                    break;
                case 2:
                    ViewUtils.showView(goTv, () -> {
                        hintTv.setText("第二步：离场设置，上班中的工人离开工地范围，负责人和带班将收到离场提醒并可以提醒工人回到工地。赶快去设置体验一下吧");
                        int h = (ConstantsColor.dp_5 + ViewUtils.get2ViewYSpace(goTv, dashV));
                        ViewUtils.setViewMargins(goTv, 0, outFence[1] - h, 0, 0);
                    });
                    return false;
            }
            return true;
        }, beans);
    }

    @OnClick({R.id.attend_setting_tv, 2131299716, R.id.close_project_tv, R.id.offsite_setting_tv, R.id.seal_toggle_tv, R.id.seal_setting_tv, R.id.safety_toggle_tv, R.id.safety_setting_tv, R.id.mode_setting_tv, R.id.permission_setting_tv, R.id.geofence_toggle_tv, R.id.salary_apply_toggle_tv, R.id.salary_apply_setting_tv, R.id.change_project_tv})
    public void onViewClicked(View view) {
        // Most cases return early when a permission check fails, so the target screen never opens.
        switch (view.getId()) {
            case R.id.attend_setting_tv:
                if (!PermitHelper.permitEnable("setting-rule")) return;
                AttendanceRuleActivity.start(SigninRuleActivity.this, projectID);
                break;
            case R.id.close_project_tv:
                // Closing and updating the project need both exampleEnable and permitEnable to
                // pass, in that order.
                if (!PermitHelper.exampleEnable("setting-closeproject")) return;
                if (!PermitHelper.permitEnable("setting-closeproject")) {
                    return;
                }
                ProjectDetailsActivity.closeCheck(this, projectID);
                break;
            case R.id.change_project_tv:
                if (!PermitHelper.exampleEnable("setting-updateproject")) return;
                if (!PermitHelper.permitEnable("setting-updateproject")) {
                    return;
                }
                PorjecetUpadteActivity.start(SigninRuleActivity.this, projectID, true);
                break;
            case R.id.permission_setting_tv:
                // RolePermitActivity opens only when the guide dialog's callback reports true.
                MenuBean.getPermitManage().showGuideDialog(context, false, aBoolean -> {
                    if (aBoolean) {
                        RolePermitActivity.start(this, projectID);
                    }
                });
                break;
            case R.id.geofence_toggle_tv:
                if (!PermitHelper.permitEnable("setting-electronicfence")) return;
                MapActivty.start(this, projectID, MapActivty.MODE_SETTING_GEOFENCE);
                break;
            case R.id.salary_apply_toggle_tv:
                // Asks for the opposite of the current state. The message is shown either way, but
                // the view flips only on success.
                FlowHelper.workFlowSetting(this, projectID, !salaryApplyToggleTv.isSelected(), (success, error_msg, data) -> {
                    ToastUtil.shortToast(error_msg);
                    if (success)
                        toggleUI(salaryApplyToggleTv);
                });

                break;

            case R.id.salary_apply_setting_tv:
                ModuleSettingBean.ModulePermitBean module = PermitHelper.getModule("setting-approval");
                // A missing module leaves this click doing nothing.
                if (module != null) {
                    module.startH5(this);
                }
                break;
            case R.id.seal_setting_tv:
                if (!PermitHelper.exampleEnable("setting-seal")) return;
                if (!PermitHelper.permitEnable("setting-seal")) return;
                if (config != null)
                    SettingImageActivity.start(this, config, SettingImageActivity.MODE_SEAL);
                break;
            case R.id.seal_toggle_tv: {
                if (!PermitHelper.exampleEnable("setting-seal")) return;
                if (!PermitHelper.permitEnable("setting-seal")) return;
                // enable is the current state, so !enable is the requested one. Turning the seal
                // on with no sealUrl opens the seal image screen instead of calling the server.
                boolean enable = sealToggleTv.isSelected();
                if (config == null) return;
                if (TextUtils.isEmpty(config.sealUrl) && !enable) {
                    SettingImageActivity.start(this, config, SettingImageActivity.MODE_SEAL);
                    return;
                }

                // The toggle is not flipped here. The callback flips it only when the server
                // reports success.
                SigninHelper.setConfigUpdate(this,
                        projectID,
                        3,
                        !enable,
                        (success, code, error_msg) -> {
                            if (success)
                                toggleUI(sealToggleTv);
                            ToastUtil.shortToast(error_msg);
                        }
                );

                break;
            }
            case R.id.safety_setting_tv:
                if (config != null)
                    SettingImageActivity.start(this, config, SettingImageActivity.MODE_EDU);
                break;
            case R.id.safety_toggle_tv:
                // Same pattern as the seal toggle. Turning safety education on with a null or
                // empty eduUrlList opens the image screen instead.
                boolean enable = safetyToggleTv.isSelected();
                if (config == null) return;
                if ((config.eduUrlList == null || config.eduUrlList.size() <= 0) && !enable) {
                    SettingImageActivity.start(this, config, SettingImageActivity.MODE_EDU);
                    return;
                }

                // The message is shown for both outcomes. The toggle view changes only when
                // success is true.
                SigninHelper.setConfigUpdate(this,
                        projectID,
                        2,
                        !enable,
                        (success, code, error_msg) -> {
                            if (success)
                                toggleUI(safetyToggleTv);
                            ToastUtil.shortToast(error_msg);
                        }
                );

                break;

            case R.id.offsite_setting_tv:
                if (!PermitHelper.permitEnable("setting-outfence")) return;
                OffSiteSettingActivity.start(this, projectID);
                break;
            case R.id.mode_setting_tv:
                ModeSettingActivity.start(this, projectID);
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Only the project-close event is handled; it refreshes the permission-driven sections.
        switch (message.code) {
            case EventMessage.PROJECT_CLOSE_EVENT:
                refreshManage();
                break;

        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin_rule;
    }

}
