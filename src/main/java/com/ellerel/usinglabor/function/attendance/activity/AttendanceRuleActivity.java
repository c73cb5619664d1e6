/*
 * Shows a project's attendance rules, lets the user edit them and sends them back to the server.
 * initData fetches the rules, and inflaterView fills the toggles, number fields and three time
 * slots from them. It also keeps the formatted bean as sourceData. Click handlers and time dialogs
 * write into ruleList (index 0 morning, 1 afternoon, 2 overtime) and into the int arrays amTimes,
 * pmTimes and overtimeTimes. change validates those and posts them. disableExit calls notSaved,
 * which compares the views with sourceData before leaving.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectSigninRuleBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninRuleBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRuleActivity extends BaseActivity {
    @BindView(R.id.signin_on_tv)
    TextView signinOnTv;
    @BindView(R.id.signin_off_tv)
    TextView signinOffTv;
    @BindView(R.id.face_default_tv)
    TextView faceDefaultTv;
    @BindView(R.id.face_rigorous_tv)
    TextView faceRigorousTv;
    @BindView(R.id.adjust_count_et)
    MYEditText adjustCountEt;
    @BindView(R.id.confirmation_toogle_iv)
    ImageView confirmationToogleIv;
    @BindView(R.id.attend_confirm_ll)
    LinearLayout attendConfirmLl;
    @BindView(R.id.attend_confirmation_ll)
    LinearLayout attendConfirmationLl;
    @BindView(R.id.confirmation_name_tv)
    TextView confirmationNameTv;
    @BindView(R.id.start_time_am_tv)
    TextView startTimeAmTv;
    @BindView(R.id.end_time_am_tv)
    TextView endTimeAmTv;
    @BindView(R.id.start_time_pm_tv)
    TextView startTimePmTv;
    @BindView(R.id.end_time_pm_tv)
    TextView endTimePmTv;
    @BindView(R.id.working_hours_tv)
    TextView workingHoursTv;
    @BindView(R.id.overtime_hour_tv)
    TextView overtimeHourTv;
    @BindView(R.id.overtime_minute_tv)
    TextView overtimeMinuteTv;
    @BindView(R.id.overtime_ratio_et)
    MYEditText overtimeRatioEt;
    @BindView(R.id.overtime_ratio_ll)
    LinearLayout overtimeRatioLl;
    @BindView(R.id.overtime_ratio_tv)
    TextView overtimeRatioTv;
    @BindView(R.id.toggle_remind_iv)
    ImageView toggleRemindIv;
    @BindView(R.id.remind_ll)
    LinearLayout remindLl;
    @BindView(R.id.remind_onduty_et)
    MYEditText remindOndutyEt;
    @BindView(R.id.remind_offduty_et)
    MYEditText remindOffdutyEt;


    /**
     * Read from the "projectID" extra; it is 0 when the extra is missing.
     */
    private long projectID;
    /**
     * 0 means no confirming user is chosen; change refuses to submit while confirmation is on and
     * this is still 0.
     */
    private long attendConfirmUserId;
    /**
     * Fixed-size slot list reached by index everywhere; initView seeds it with three placeholders,
     * so get(0..2) never runs past the end.
     */
    private List<SigninRuleBean> ruleList = new ArrayList<>();
    /**
     * Snapshot used only by notSaved; it stays null until a rule load succeeds, and notSaved then
     * reports nothing unsaved.
     */
    private ProjectSigninRuleBean sourceData;

    /**
     * The extra key here must match the one read in initIntent.
     */
    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, AttendanceRuleActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
    }

    @Override
    protected void init() {
        // initView must run before initData: inflaterView only replaces existing ruleList entries,
        // and setAM, setPM and setOvertime call ruleList.get(0..2), which needs the placeholders
        // already added.
        initHeader("考勤规则设置", true, true);
        initView();
        initData();
    }

    private void initView() {
        // Only a project CEO sees the confirmation section and the overtime ratio row; change
        // likewise sends overtimeRatio only for that role.
        boolean isAdmin = ProjectHelper.isProjectCEO(projectID);
        attendConfirmLl.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        adjustCountEt.setTextChangedListener(new MYEditText.EditTextWatcher(adjustCountEt, false, 99.0) {
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Placeholders keep the three slots addressable before any data arrives: two entries with
        // rule mode 1 and the overtime entry with mode 2.
        ruleList.add(new SigninRuleBean().setRuleMode(1));//上午班
        ruleList.add(new SigninRuleBean().setRuleMode(1));//下午班
        ruleList.add(new SigninRuleBean().setRuleMode(2));//加班

        overtimeRatioEt.setTextChangedListener(new MYEditText.EditTextWatcher(overtimeRatioEt, 1) {
            @Override
            public void afterTextChanged(Editable s) {
                // Echoes the raw ratio text into the label on every edit, including when
                // inflaterView sets the loaded value.
                overtimeRatioTv.setText("（加班1小时=正常上班" + overtimeRatioEt.getText().toString() + "小时）");
            }
        });
        overtimeRatioLl.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

        remindOndutyEt.setTextChangedListener(new MYEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Caps the reminder minutes at 30 by rewriting the text and putting the cursor
                    // after its two characters. The rewrite fires this watcher again, but 30 is
                    // not above 30, so it stops. Empty or non-numeric text throws
                    // NumberFormatException, which is caught and printed, and the text stays as
                    // typed.
                    if (Integer.parseInt(s.toString().trim()) > 30) {
                        remindOndutyEt.setText("30");
                        remindOndutyEt.setSelection(2);
                        ToastUtil.shortToast("最大 30");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        remindOffdutyEt.setTextChangedListener(new MYEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Same 30-minute cap as the on-duty reminder field.
                    if (Integer.parseInt(s.toString().trim()) > 30) {
                        remindOffdutyEt.setText("30");
                        remindOffdutyEt.setSelection(2);
                        ToastUtil.shortToast("最大 30");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        // The callback's first flag is used as success: true fills the views with the bean, and
        // false only shows the error text.
        SigninHelper.getRuleDetail(this, projectID, (netMistake, error, bean) -> {
            if (netMistake)
                inflaterView(bean);
            else
                ToastUtil.shortToast(error);
        });
    }

    private void inflaterView(ProjectSigninRuleBean bean) {
        // A null bean leaves the placeholders in ruleList and sourceData null.
        if (null == bean)
            return;
        sourceData = bean.format();
        toggleOrderSignin(bean.openSignInFlag);
        toggleOrderFace(bean.isFaceStrict());
        adjustCountEt.setText(String.valueOf(bean.repairApplyCount));
        confirmationToogleIv.setSelected(bean.signInConfirmFlag);
        attendConfirmUserId = bean.signInConfirmManagerUserId;
        confirmationNameTv.setText(bean.getConfirmUserName());
        attendConfirmationLl.setVisibility(confirmationToogleIv.isSelected() ? View.VISIBLE : View.GONE);

        // Copies server rules onto the slots index by index, keeping ruleList at three entries.
        // Extra server entries are ignored by the i < ruleList.size() check. If the server sends
        // only two rules, the overtime placeholder stays. Each slot stores copy() of the element,
        // not the element itself.
        for (int i = 0; i < bean.ruleList.size(); i++) {
            if (i < ruleList.size()) {
                ruleList.remove(i);
                ruleList.add(i, bean.ruleList.get(i).copy());
            }
        }
        // Passing null makes each setter rebuild its times from the strings just stored in
        // ruleList, not from a dialog result.
        setAM(null);
        setPM(null);
        setOvertime(null);

        overtimeRatioEt.setText(String.valueOf(bean.overtimeRatio));

        toggleRemindIv.setSelected(bean.phoneAlertFlag);
        remindLl.setVisibility(toggleRemindIv.isSelected() ? View.VISIBLE : View.GONE);

        // These setText calls run the 30-minute cap watchers, so a loaded value above 30 is shown
        // as 30.
        remindOndutyEt.setText(String.valueOf(bean.beforeWorkTime));
        remindOffdutyEt.setText(String.valueOf(bean.afterWorkTime));
    }

    @OnClick({R.id.signin_on_tv, R.id.signin_off_tv, R.id.hint_iv, R.id.face_default_tv, R.id.face_rigorous_tv,
            R.id.hint1_iv, R.id.confirmation_toogle_iv, R.id.attend_confirmation_ll, R.id.confirm_tv, R.id.hint2_iv,
            R.id.start_time_am_tv, R.id.end_time_am_tv, R.id.start_time_pm_tv, R.id.end_time_pm_tv,
            R.id.overtime_minute_tv, R.id.overtime_hour_tv, R.id.toggle_remind_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signin_on_tv:
                // The flag is inverted here: pressing the "on" view passes false, and pressing the
                // "off" view passes true. signinOffTv's selected state is what change sends as
                // openSignInFlag.
                toggleOrderSignin(false);
                break;
            case R.id.signin_off_tv:
                toggleOrderSignin(true);
                break;
            case R.id.hint_iv:
                DialogUtils.showBottomFaceHint(this);
                break;
            case R.id.face_default_tv:
                toggleOrderFace(false);
                break;
            case R.id.face_rigorous_tv:
                toggleOrderFace(true);
                break;
            case R.id.hint1_iv:
                DialogUtils.showBottomAttendConfirmationHint(this);
                break;
            case R.id.confirmation_toogle_iv:
                confirmationToogleIv.setSelected(!confirmationToogleIv.isSelected());
                attendConfirmationLl.setVisibility(confirmationToogleIv.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.attend_confirmation_ll:
                // The picker gets a one-item list holding the current confirmer id; its pick comes
                // back through onActivityResult.
                List<UserBean> users = new ArrayList<>();
                UserBean user = new UserBean();
                user.id = attendConfirmUserId;
                users.add(user);
                UserLetterActivity.start(this, UserLetterActivity.TYPE_ATTEND_CONFIRM, 1, projectID, users, null);
                break;
            case R.id.confirm_tv:
                // Submits only when PermitHelper.exampleEnable allows the "signinrule-submit" key;
                // otherwise the click does nothing.
                if (PermitHelper.exampleEnable("signinrule-submit"))
                    change();
                break;
            case R.id.hint2_iv:
                DialogUtils.showBottomAttendAdjustHint(this);
                break;

            case R.id.start_time_am_tv:
            case R.id.end_time_am_tv:
                // The dialog receives the morning bounds and the current amTimes. The lambda
                // returns false after accepting the times and true after rejecting them. For
                // example, ts {"08","00","12","00"} stores "08:00" and "12:00" in slot 0 when
                // StringUtils.compareTime accepts start against end. setAM then refreshes the
                // labels and the total hours.
                DialogUtils.showTimeSelection(this, "上午时段", amStartLimit, amEndLimit, amTimes, ts -> {
                    if (StringUtils.compareTime(ts[0], ts[1], ts[2], ts[3])) {
                        ruleList.get(0).startTime = ts[0] + ":" + ts[1];
                        ruleList.get(0).endTime = ts[2] + ":" + ts[3];
                        setAM(ts);
                        return false;
                    }
                    ToastUtil.shortToast("请设置合理时段");
                    return true;
                });
                break;
            case R.id.start_time_pm_tv:
            case R.id.end_time_pm_tv:
                // Same flow as the morning dialog, with the afternoon bounds, pmTimes and slot 1.
                DialogUtils.showTimeSelection(this, "下午时段", pmStartLimit, pmEndLimit, pmTimes, ts -> {
                    if (StringUtils.compareTime(ts[0], ts[1], ts[2], ts[3])) {
                        ruleList.get(1).startTime = ts[0] + ":" + ts[1];
                        ruleList.get(1).endTime = ts[2] + ":" + ts[3];
                        setPM(ts);
                        return false;
                    }
                    ToastUtil.shortToast("请设置合理时段");
                    return true;
                });
                break;
            case R.id.overtime_hour_tv:
            case R.id.overtime_minute_tv:
                // The overtime dialog gets no bounds and rejects only identical start and end. So
                // a slot such as 18:00 to 02:00 is accepted here, and change later treats that
                // crossing case specially.
                DialogUtils.showTimeSelection(this, "加班时段", overtimeTimes, ts -> {
                    if (ts[0].equals(ts[2]) && ts[1].equals(ts[3])) {
                        ToastUtil.shortToast("请设置合理时段");
                        return true;
                    } else {
                        ruleList.get(2).startTime = ts[0] + ":" + ts[1];
                        ruleList.get(2).endTime = ts[2] + ":" + ts[3];
                        setOvertime(ts);
                        return false;
                    }
                });
                break;

            case R.id.toggle_remind_iv:
                toggleRemindIv.setSelected(!toggleRemindIv.isSelected());
                remindLl.setVisibility(toggleRemindIv.isSelected() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Exactly one of the two views is selected and given the yellow background; true selects
     * signinOffTv.
     */
    private void toggleOrderSignin(boolean isSelected) {
        signinOnTv.setSelected(!isSelected);
        signinOnTv.setBackgroundResource(isSelected ? R.drawable.shape_gray1_bg_5 : R.drawable.shape_yellow_bg_5);
        signinOffTv.setSelected(isSelected);
        signinOffTv.setBackgroundResource(isSelected ? R.drawable.shape_yellow_bg_5 : R.drawable.shape_gray1_bg_5);
    }

    /**
     * Same pairing for face mode: true selects faceRigorousTv, which change sends as
     * faceRecognitionMode 1.
     */
    private void toggleOrderFace(boolean isSelected) {
        faceDefaultTv.setSelected(!isSelected);
        faceDefaultTv.setBackgroundResource(isSelected ? R.drawable.shape_gray1_bg_5 : R.drawable.shape_yellow_bg_5);
        faceRigorousTv.setSelected(isSelected);
        faceRigorousTv.setBackgroundResource(isSelected ? R.drawable.shape_yellow_bg_5 : R.drawable.shape_gray1_bg_5);
    }

    /**
     * Hours of the morning and afternoon slots. Each setter recomputes its own value and adds the
     * other, so the total in workingHoursTv is right whichever setter runs last.
     */
    private float deltaTimeAm, deltaTimePm;

    /**
     * Each array holds start hour, start minute, end hour, end minute. DialogUtils.syncTime fills
     * them, the dialogs receive them, and change reads them for the overlap checks.
     */
    public int[] amTimes = new int[]{0, 0, 0, 0};
    public int[] pmTimes = new int[]{0, 0, 0, 0};
    public int[] overtimeTimes = new int[]{0, 0, 0, 0};

    /**
     * Bounds handed to the morning and afternoon time dialogs; the overtime dialog gets none.
     */
    int[] amStartLimit = new int[]{0, 0, 11, 59};
    int[] amEndLimit = new int[]{0, 0, 12, 0};
    int[] pmStartLimit = new int[]{12, 1, 23, 59};
    int[] pmEndLimit = new int[]{12, 1, 24, 0};

    /**
     * Shows the stored "HH:mm" strings for slot 0 and splits them when no dialog result is given.
     * It syncs the four parts into amTimes and turns the span into hours. If calDeltaTime returns
     * 240 for 08:00–12:00, deltaTimeAm becomes 240 / 60 = 4.0.
     */
    private void setAM(String[] selectedTimes) {
        String[] start = new String[2];
        if (!TextUtils.isEmpty(ruleList.get(0).startTime)) {
            start = ruleList.get(0).startTime.split(":");
            if (start.length > 1) {
                startTimeAmTv.setText(start[0] + ":" + start[1]);
            }
        }
        String[] end = new String[2];
        if (!TextUtils.isEmpty(ruleList.get(0).endTime)) {
            end = ruleList.get(0).endTime.split(":");
            if (end.length > 1) {
                endTimeAmTv.setText(end[0] + ":" + end[1]);
            }
        }
        // With no stored start, selectedTimes stays four nulls when it goes to syncTime. With a
        // start but no end, end is the empty String[2], so parts 2 and 3 are null.
        if (selectedTimes == null) {
            selectedTimes = new String[4];
            if (start.length > 1) {
                selectedTimes[0] = start[0];
                selectedTimes[1] = start[1];
                selectedTimes[2] = end[0];
                selectedTimes[3] = end[1];
            }
        }
        DialogUtils.syncTime(selectedTimes, amTimes);
        deltaTimeAm = StringUtils.calDeltaTime(amTimes[0], amTimes[1], amTimes[2], amTimes[3]) * 1f / 60;
        workingHoursTv.setText(StringUtils.formatNum1(deltaTimeAm + deltaTimePm));
    }

    /**
     * Mirror of setAM for slot 1 and pmTimes, contributing deltaTimePm to the same total.
     */
    private void setPM(String[] selectedTimes) {
        String[] start = new String[2];
        if (!TextUtils.isEmpty(ruleList.get(1).startTime)) {
            start = ruleList.get(1).startTime.split(":");
            if (start.length > 1) {
                startTimePmTv.setText(start[0] + ":" + start[1]);
            }
        }
        String[] end = new String[2];
        if (!TextUtils.isEmpty(ruleList.get(1).endTime)) {
            end = ruleList.get(1).endTime.split(":");
            if (end.length > 1) {
                endTimePmTv.setText(end[0] + ":" + end[1]);
            }
        }
        if (selectedTimes == null) {
            selectedTimes = new String[4];
            if (start.length > 1) {
                selectedTimes[0] = start[0];
                selectedTimes[1] = start[1];
                selectedTimes[2] = end[0];
                selectedTimes[3] = end[1];
            }
        }
        DialogUtils.syncTime(selectedTimes, pmTimes);
        deltaTimePm = StringUtils.calDeltaTime(pmTimes[0], pmTimes[1], pmTimes[2], pmTimes[3]) * 1f / 60;
        workingHoursTv.setText(StringUtils.formatNum1(deltaTimePm + deltaTimeAm));
    }

    /**
     * Same read-and-sync steps for slot 2 into overtimeTimes, but overtime is not added to
     * workingHoursTv.
     */
    private void setOvertime(String[] selectedTimes) {
        String[] start = new String[2];
        if (!TextUtils.isEmpty(ruleList.get(2).startTime)) {
            start = ruleList.get(2).startTime.split(":");
            if (start.length > 1) {
                overtimeHourTv.setText(start[0] + ":" + start[1]);
            }
        }
        String[] end = new String[2];
        if (!TextUtils.isEmpty(ruleList.get(2).endTime)) {
            end = ruleList.get(2).endTime.split(":");
            if (end.length > 1) {
                overtimeMinuteTv.setText(end[0] + ":" + end[1]);
            }
        }
        if (selectedTimes == null) {
            selectedTimes = new String[4];
            if (start.length > 1) {
                selectedTimes[0] = start[0];
                selectedTimes[1] = start[1];
                selectedTimes[2] = end[0];
                selectedTimes[3] = end[1];
            }
        }
        DialogUtils.syncTime(selectedTimes, overtimeTimes);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parsePcikUser decides whether this result comes from the user picker; the first returned
        // user becomes the confirmer, replacing the id and the shown name.
        List<UserBean> users = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
        if (users != null && users.size() > 0) {
            confirmationNameTv.setText(users.get(0).getName());
            attendConfirmUserId = users.get(0).id;
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns before any request. The
     * order is: a confirmer must exist when confirmation is on, then the three slot checks, then
     * every slot must have a start and an end. Only then is the request map built.
     */
    private void change() {
        boolean signInConfirm = confirmationToogleIv.isSelected();
        if (signInConfirm && attendConfirmUserId == 0) {
            ToastUtil.shortToast("选择考勤确认人员");
            return;
        }
        // The morning end must be accepted by compareTime against the afternoon start, and the
        // afternoon end against the overtime start.
        if (!StringUtils.compareTime(amTimes[2], amTimes[3], pmTimes[0], pmTimes[1])) {
            ToastUtil.shortToast("[上午时段]与[下午时段]有重叠，请重新设置");
            return;
        }
        if (!StringUtils.compareTime(pmTimes[2], pmTimes[3], overtimeTimes[0], overtimeTimes[1])) {
            ToastUtil.shortToast("[下午时段]与[加班时段]有重叠，请重新设置");
            return;
        }
        // The morning/overtime toast appears only when both comparisons fail. That means the
        // overtime start is not accepted against its own end, as in a slot running past midnight,
        // and the overtime end is not accepted against the morning start.
        if (!StringUtils.compareTime(overtimeTimes[0], overtimeTimes[1], overtimeTimes[2], overtimeTimes[3]) &&
                !StringUtils.compareTime(overtimeTimes[2], overtimeTimes[3], amTimes[0], amTimes[1])) {
            ToastUtil.shortToast("[上午时段]与[加班时段]有重叠，请重新设置");
            return;
        }
        if (ruleList.size() < 3) {
            ToastUtil.shortToast("请设置所有时段");
            return;
        }
        List<SigninRuleBean> rules = new ArrayList<>();
        for (int i = 0; i < ruleList.size(); i++) {
            // An empty start or end stops submission, and the toast names the slot by its index.
            if (TextUtils.isEmpty(ruleList.get(i).startTime) || TextUtils.isEmpty(ruleList.get(i).endTime)) {
                if (i == 0) {
                    ToastUtil.shortToast("请设置[上午时段]");
                } else if (i == 1) {
                    ToastUtil.shortToast("请设置[下午时段]");
                } else if (i == 2) {
                    ToastUtil.shortToast("请设置[加班时段]");
                } else
                    ToastUtil.shortToast("设置时段异常，请稍后重试");
                return;
            }
            rules.add(ruleList.get(i));
        }
        // openSignInFlag comes from signinOffTv, and repairApplyCount is sent as the field's text.
        // The confirmer id is added only while confirmation is on. A NumberFormatException from
        // any getter ends the try block, so the keys after it are left out of the map.
        SigninHelper.settingSignin(this, HttpMap.getMap(map -> {
            map.put("projectId", projectID);
            map.put("openSignInFlag", signinOffTv.isSelected());
            map.put("faceRecognitionMode", faceRigorousTv.isSelected() ? 1 : 0);
            map.put("signInConfirmFlag", signInConfirm);
            map.put("repairApplyCount", ViewUtils.getText(adjustCountEt));
            if (signInConfirm)
                map.put("signInConfirmManagerUserId", attendConfirmUserId);
            map.put("ruleList", rules);
            map.put("phoneAlertFlag", toggleRemindIv.isSelected());
            try {
                if (ProjectHelper.isProjectCEO(projectID))
                    map.put("overtimeRatio", getOvertimeRatio());
                if (toggleRemindIv.isSelected()) {
                    map.put("beforeWorkTime", getBeforeWorkTime());
                    map.put("afterWorkTime", getAfterWorkTime());
                }
            } catch (Exception e) {
            }
        }), (netMistake, socketCode, error) -> {
            // The server message is shown either way. On success the screen posts
            // PRJ_SETTING_CHANGE_EVENT and closes.
            ToastUtil.shortToast(error);
            if (netMistake) {
                EventBusUtils.post(new EventMessage<>(EventMessage.PRJ_SETTING_CHANGE_EVENT));
                finish();
            }
        });
    }

    /**
     * Empty text gives the default 1.5; non-numeric text makes Float.parseFloat throw
     * NumberFormatException to the caller.
     */
    private float getOvertimeRatio() {
        return overtimeRatioEt.getText() == null || TextUtils.isEmpty(overtimeRatioEt.getText().toString().trim())
                ? 1.5f : Float.parseFloat(overtimeRatioEt.getText().toString().trim());
    }

    /**
     * Empty text gives 0 minutes; non-numeric text throws NumberFormatException.
     */
    private int getBeforeWorkTime() {
        return remindOndutyEt.getText() == null || TextUtils.isEmpty(remindOndutyEt.getText().toString().trim())
                ? 0 : Integer.parseInt(remindOndutyEt.getText().toString().trim());
    }

    private int getAfterWorkTime() {
        return remindOffdutyEt.getText() == null || TextUtils.isEmpty(remindOffdutyEt.getText().toString().trim())
                ? 0 : Integer.parseInt(remindOffdutyEt.getText().toString().trim());
    }

    /**
     * Always returns true, so this method decides whether to close. It closes at once when nothing
     * changed; otherwise finish runs only when the dialog callback reports isLeft true.
     */
    @Override
    protected boolean disableExit() {
        if (notSaved())
            DialogUtils.showTwoDialog(context, "信息未保存，确定退出吗？", "", new String[]{"取消", "退出"}, false, isLeft -> {
                if (isLeft)
                    finish();
            });
        else
            finish();
        return true;
    }

    /**
     * Compares each edited value with sourceData and returns true at the first difference. Rules
     * are compared pairwise with same(), after checking that the list sizes match.
     */
    private boolean notSaved() {
        if (sourceData != null) {
            if (sourceData.openSignInFlag != signinOffTv.isSelected())
                return true;
            if (sourceData.isFaceStrict() != faceRigorousTv.isSelected())
                return true;
            if (sourceData.repairApplyCount != StringUtils.string2Int(ViewUtils.getText(adjustCountEt)))
                return true;
            if (sourceData.signInConfirmFlag != confirmationToogleIv.isSelected())
                return true;
            if (sourceData.ruleList == null || sourceData.ruleList.size() != ruleList.size())
                return true;
            else {
                for (int i = 0; i < sourceData.ruleList.size(); i++) {
                    if (!sourceData.ruleList.get(i).same(ruleList.get(i)))
                        return true;
                }
            }
            // Float comparison with an exact match. A text value that parses to the same number
            // counts as unchanged.
            // Text that does not parse counts as changed.
            try {
                if (sourceData.overtimeRatio != getOvertimeRatio())
                    return true;
            } catch (NumberFormatException e) {
                return true;
            }
            if (sourceData.phoneAlertFlag != toggleRemindIv.isSelected())
                return true;
            // The reminder minutes are compared even when reminders are off, so editing the hidden
            // fields still counts as a change.
            if (sourceData.beforeWorkTime != getBeforeWorkTime())
                return true;
            if (sourceData.afterWorkTime != getAfterWorkTime())
                return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_rule;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
