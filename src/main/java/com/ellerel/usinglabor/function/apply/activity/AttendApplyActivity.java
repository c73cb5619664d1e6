/*
 * Shows a form for requesting a correction to one attendance sign-in record, and submits it with
 * optional images and an approver. Launch data arrives through intent extras, with the sign-in
 * info and rule times passed as JSON. The small getters fall back to defaults whenever that
 * sign-in info is absent. After the layout is built, a server check fills attendApplyCheck with
 * the allowed time bounds, the remaining request count and possibly a fixed approver, and the
 * click handler reads that state. Submitting first uploads any picked images, then sends the
 * request with the returned server paths and closes the screen on success.
 */
package com.ellerel.usinglabor.function.apply.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.AttendHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.AttendApplyCheckBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninMonthlyBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninRuleBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttendApplyActivity extends BaseActivity {

    @BindView(R.id.title1_tv)
    TextView title1Tv;
    @BindView(R.id.title2_tv)
    TextView title2Tv;
    @BindView(R.id.title3_tv)
    TextView title3Tv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.modify_type_tv)
    TextView modifyTypeTv;
    @BindView(R.id.modify_time_tv)
    TextView modifyTimeTv;
    @BindView(R.id.modify_range_tv)
    TextView modifyRangeTv;
    @BindView(R.id.modify_count_tv)
    TextView modifyCountTv;
    @BindView(R.id.intro_et)
    EditText introEt;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.approver_head_iv)
    ImageView approverHeadIv;
    @BindView(R.id.approver_name_tv)
    TextView approverNameTv;
    @BindView(R.id.approver_iv)
    ImageView approverIv;
    @BindView(R.id.approver_ll)
    LinearLayout approverLl;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    private long projectId;
    private long applyId;
    /**
     * Decoded from the JSON extras in initIntent. Only the second start overload puts those
     * extras.
     */
    private List<SigninRuleBean> signinRuleTime;
    private String modifyTime;
    private SigninMonthlyBean.SignInfoBean signInfo;
    /**
     * The approver comes either from the check result's group manager or from the picker. Submit
     * refuses to go on while this is null.
     */
    private UserBean leadApprve;

    /**
     * Starts as an empty instance so that clicks made before the server check returns still find
     * an object. inflatePage replaces it.
     */
    private AttendApplyCheckBean attendApplyCheck = new AttendApplyCheckBean();

    /**
     * Puts only the ids and no sign-in JSON extras, so the sign-in getters below see whatever
     * initIntent decodes from absent extras.
     */
    public static void start(Context context, long projectId, long applyId) {
        Intent intent = new Intent(context, AttendApplyActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("applyId", applyId);
        context.startActivity(intent);
    }

    /**
     * Serializes the sign-in info and rule list to JSON strings so they can travel as plain String
     * extras. initIntent decodes them back.
     */
    public static void start(Context context, long projectId, SigninMonthlyBean.SignInfoBean signInfoBean, List<SigninRuleBean> signinRuleTime) {
        Intent intent = new Intent(context, AttendApplyActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("signInfo", GsonUtils.toJson(signInfoBean));
        intent.putExtra("signinRuleTime", GsonUtils.toJson(signinRuleTime));
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0);
        applyId = intent.getLongExtra("applyId", 0);
        signInfo = GsonUtils.toBean(intent.getStringExtra("signInfo"), SigninMonthlyBean.SignInfoBean.class);
        signinRuleTime = GsonUtils.toList(intent.getStringExtra("signinRuleTime"), SigninRuleBean.class);
    }

    /**
     * Each getter here returns a fixed default when signInfo is null: 0 for the record id, empty
     * strings for text, rule mode 1 and on-duty true.
     */
    private long getRecordId() {
        return signInfo != null ? signInfo.projectSignInRecordId : 0;
    }

    private String getWorkerType() {
        return signInfo != null ? signInfo.typeDIY : "";
    }

    private String getWorkDay() {
        return signInfo != null ? signInfo.workDay : "";
    }

    private int getRuleMode() {
        return signInfo != null ? signInfo.ruleMode : 1;
    }

    private boolean getOnduty() {
        return signInfo != null ? signInfo.ondutyDIY : true;
    }

    private String getApplyType() {
        return signInfo != null ? signInfo.buttonTypeDIY : "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_apply;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        // The title, section labels and type label are all built by appending fixed suffixes to
        // the apply type or worker type, so an empty type leaves only the suffix.
        initHeader(getApplyType() + "申请", true, true);
        initView();
        initData();
    }

    private void initView() {
        // Caps the reason text at 150 characters.
        ViewUtils.setInputLength(introEt, 150);

        title1Tv.setText(getApplyType() + "时段");
        title2Tv.setText(getApplyType() + "时间");
        title3Tv.setText(getApplyType() + "原因");

        // Builds the header line from the formatted work date and weekday, followed by one time
        // range per rule. Each bound is reformatted from HH:mm:ss to HH:mm, so 09:00:00-18:00:00
        // shows as 09:00-18:00. Rules with ruleMode 1 get a labelled prefix; the others get only a
        // space.
        String day = "";
        if (!TextUtils.isEmpty(getWorkDay())) {
            String week = StringUtils.getWeekOfString(getWorkDay(), "yyyy-MM-dd");
            day = StringUtils.formatDate(getWorkDay(), 8) + " " + week;
        }
        if (signinRuleTime != null) {
            for (SigninRuleBean ruleBean : signinRuleTime) {
                if (ruleBean.ruleMode == 1) {
                    day += " · 考勤时间：" + StringUtils.formatTime(ruleBean.startTime, "HH:mm:ss", "HH:mm") + "-" + StringUtils.formatTime(ruleBean.endTime, "HH:mm:ss", "HH:mm");
                } else {
                    day += " " + StringUtils.formatTime(ruleBean.startTime, "HH:mm:ss", "HH:mm") + "-" + StringUtils.formatTime(ruleBean.endTime, "HH:mm:ss", "HH:mm");
                }
            }
        }
        timeTv.setText(day);

        modifyTypeTv.setText(getWorkerType() + "时段");
        // The "add" entry is a sentinel for the picker's add tile, and submitUpload skips it when
        // collecting files. The same list object is handed to the adapter below.
        imageList.add("add");
        contentRv.setLayoutManager(new GridLayoutManager(this, 3));
        contentRv.setAdapter(new ImagePickAdapter(this, ImagePickAdapter.MODE_NOTICE_MANAGE, imageList));
        contentRv.setNestedScrollingEnabled(false);
    }

    private void initData() {
        // The check needs a work day. Without one the page keeps the empty default check object,
        // and no bounds, count or approver are filled in.
        if (!TextUtils.isEmpty(getWorkDay())) {
            AttendHelper.attendApplyCheck(this, projectId, getRecordId(), StringUtils.formatDate(getWorkDay(), 8),
                    getRuleMode(), getOnduty(), (result, msg, bean) -> {
                        if (result) {
                            inflatePage(bean);
                        } else {
                            ToastUtil.shortToast(msg);
                        }
                    });
        }
    }

    private void inflatePage(AttendApplyCheckBean attendApplyCheckBean) {
        this.attendApplyCheck = attendApplyCheckBean;
        // A group manager sent by the server becomes the approver at once and hides the chooser
        // arrow. Otherwise the user must pick one through approver_ll.
        if (attendApplyCheckBean.groupManager != null) {
            pickLead(attendApplyCheckBean.groupManager, true);
        }

        // On-duty requests pre-fill with the rule start time and off-duty ones with the rule end
        // time. This matches which of startTime or endTime apply() sends.
        setModifyTime(getOnduty() ? attendApplyCheckBean.ruleStartTime : attendApplyCheckBean.ruleEndTime);
        // Shows the first and last of the work day string and the count already used. The next
        // view shows the remaining count that submit checks.
        modifyRangeTv.setText(StringUtils.getFirst(getWorkDay()) + "至" + StringUtils.getLast(getWorkDay()) + "已申请" + attendApplyCheckBean.alreadyRepairApplyCount + "次异常处理，剩余");
        modifyCountTv.setText(String.valueOf(attendApplyCheckBean.beRepairApplyCount));
    }

    /**
     * Stores the raw value as the date picker's initial selection while the view shows a formatted
     * version. Submit reads the view text, not this field.
     */
    private void setModifyTime(String moditfyTime) {
        this.modifyTime = moditfyTime;
        modifyTimeTv.setText(StringUtils.formatTime(modifyTime, 3));
    }

    /**
     * With changeHead true the arrow is hidden, marking the approver as fixed. A user-picked
     * approver (false) keeps the arrow visible.
     */
    private void pickLead(UserBean userBean, boolean changeHead) {
        this.leadApprve = userBean;
        approverHeadIv.setVisibility(View.VISIBLE);
        ImageLoadUtils.loadHead(this, userBean.avatar, approverHeadIv);
        approverNameTv.setText(userBean.getName());
        if (changeHead) {
            approverIv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.time_ll, R.id.submit_tv, R.id.approver_ll})
    public void onViewClicked(View view) {
        if (attendApplyCheck == null) return;
        switch (view.getId()) {
            case R.id.approver_ll://选择审批人
                // The picker opens only when the server fixed no group manager. Its result comes
                // back through onActivityResult.
                if (attendApplyCheck.groupManager == null) {
                    UserLetterActivity.start(this, attendApplyCheck.managerList, 1);
                }
                break;
            case R.id.time_ll://修改时间
                // The date picker opens only when the rule start sorts before the end, and the
                // choice is limited to that range. Picked values go to setModifyTime.
                if (StringUtils.compare(attendApplyCheck.ruleStartTime, attendApplyCheck.ruleEndTime) < 0) {
                    DialogUtils.datePicker(this, null, 5, modifyTime, attendApplyCheck.ruleStartTime, attendApplyCheck.ruleEndTime, this::setModifyTime, null);
                }
                break;
            case R.id.submit_tv:
                String time = modifyTimeTv.getText().toString();
                String reason = introEt.getText().toString();
                // The checks run in this order, so only the first failing one is reported:
                // remaining count, then time, reason and approver.
                if (attendApplyCheck.beRepairApplyCount < 1) {
                    ToastUtil.shortToast("申请次数已用完");
                } else if (TextUtils.isEmpty(time)) {
                    ToastUtil.shortToast("请选择时间");
                } else if (TextUtils.isEmpty(reason)) {
                    ToastUtil.shortToast("请输入补卡原因");
                } else if (leadApprve == null) {
                    ToastUtil.shortToast("请选择审批人");
                } else {
                    // Appends ":00" to the displayed time text before sending.
                    submitUpload(time + ":00", reason);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first picked user becomes the approver. An empty or null result leaves the
        // current approver unchanged.
        List<UserBean> users = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);

        if (users != null && !users.isEmpty()) {
            pickLead(users.get(0), false);
        }
    }

    private List<String> imageList = new ArrayList<>();

    /**
     * With no images, apply() is called at once with an empty path list. Otherwise apply() runs
     * only from the success callback and only when data is non-null, with paths added in response
     * order. An error or an empty response shows a toast and does not call apply().
     */
    private void submitUpload(String time, String reason) {
        List<String> serverPaths = new ArrayList<>();
        List<YFile> files = new ArrayList<>();
        for (String s : imageList) {
            if ("add".equals(s)) continue;
            files.add(new YFile(s));
        }
        if (files.size() > 0) {
            MYHttp.uploadFile(this, files, "SignIn_Repair_Apply", true
                    , new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                        @Override
                        public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                            super.onResultOk(bean);
                            if (bean.data != null) {
                                for (UploadBean s : bean.data) {
                                    serverPaths.add(s.path);
                                }
                                apply(time, reason, serverPaths);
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
                            ToastUtil.shortToast("图片上传失败，请稍后重试");
                        }
                    });
        } else {
            apply(time, reason, serverPaths);
        }
    }

    /**
     * auditUserId and ruleMode are added only when their sources exist. The time goes under
     * startTime for on-duty requests and under endTime otherwise. correctionType is 1 when the
     * apply type equals the literal below and 2 for any other type, including an empty one. The
     * server message is always shown, and the screen closes only on success.
     */
    private void apply(String time, String reason, List<String> serverPaths) {
        AttendHelper.attendApply(this, HttpMap.getMap(
                map -> {
                    map.put("projectId", projectId);
                    map.put("userId", LoginHelper.getUserID());
                    map.put("workDay", getWorkDay());
                    map.put("projectSignInRecordId", getRecordId());
                    if (leadApprve != null) map.put("auditUserId", leadApprve.id);
                    map.put("applyRemark", reason);
                    if (signInfo != null) {
                        map.put("ruleMode", signInfo.ruleMode);
                    }
                    if (getOnduty()) {
                        map.put("startTime", time);
                    } else {
                        map.put("endTime", time);
                    }
                    map.put("enclosureList", serverPaths);
                    map.put("correctionType", "校正".equals(getApplyType()) ? 1 : 2);
                }), (result, code, msg) -> {
            ToastUtil.shortToast(msg);
            if (result) {
                finish();
            }
        });
    }
}
