/*
 * Drives a project attendance screen with three modes, daily, monthly and a date-range summary,
 * chosen by the `type` field. A mode switch or filter tap goes through toggleType or
 * initDayData/initMonthData/initAllData, which first clear the counters and lists with resetUI,
 * then call the matching SigninHelper request. The response is handled by the matching inflate
 * method. Both adapters share `showList` and are swapped on the one RecyclerView. Project start
 * and end dates come from day responses and seed the range mode, and an attendance-modify event
 * reloads whichever mode is current.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.AttendManageBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.ProgressCircleView;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.attendance.adapter.AttendManageDayAdapter;
import com.ellerel.usinglabor.function.attendance.adapter.AttendManageMonthAdapter;
import com.ellerel.usinglabor.function.book.activity.QueryActivity;
import com.ellerel.usinglabor.main.workbench.fragment.NewWorkbenchFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Main page for project attendance management.
 *
 * Three modes:
 * - Day: daily attendance stats
 * - Month: monthly attendance stats
 * - All: date range attendance summary
 */
public class AttendManageActivity extends BaseActivity {

    /**
     * Mode values stored in `type`; every switch on `type` and every visibility rule in toggleType
     * compares against these three.
     */
    public static final int TYPE_DAY   = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_ALL   = 3;

    /**
     * Mode tabs; toggleType marks exactly one of them selected, because `type` is only ever
     * assigned one of the three constants.
     */
    @BindView(R.id.type_day)   TextView typeDay;
    @BindView(R.id.type_month) TextView typeMonth;
    @BindView(R.id.type_all)   TextView typeAll;

    /**
     * Single-date navigation row, hidden in range mode, whose label is refreshed by initDayData
     * and initMonthData before each request.
     */
    @BindView(R.id.date_pick_ll) LinearLayout datePickLl;
    @BindView(R.id.prev_iv)      ImageView prevIv;
    @BindView(R.id.date_tv)      TextView  dateTv;
    @BindView(R.id.next_iv)      ImageView nextIv;
    @BindView(R.id.date_ll)      LinearLayout dateLl;

    // Day status filters
    @BindView(R.id.day_ll)           LinearLayout dayLl;
    /**
     * Each day status has a count view, two extra labels and a container; toggleDayStatus selects
     * all four of a status together so the whole tile highlights as one.
     */
    @BindView(R.id.attend_normal2_tv)  TextView attendNormal2Tv;
    @BindView(R.id.attend_normal3_tv)  TextView attendNormal3Tv;
    @BindView(R.id.attend_late2_tv)    TextView attendLate2Tv;
    @BindView(R.id.attend_late3_tv)    TextView attendLate3Tv;
    @BindView(R.id.attend_early2_tv)   TextView attendEarly2Tv;
    @BindView(R.id.attend_early3_tv)   TextView attendEarly3Tv;
    @BindView(R.id.attend_absent2_tv)  TextView attendAbsent2Tv;
    @BindView(R.id.attend_absent3_tv)  TextView attendAbsent3Tv;
    @BindView(R.id.attend_overtime2_tv) TextView attendOvertime2Tv;
    @BindView(R.id.attend_overtime3_tv) TextView attendOvertime3Tv;
    @BindView(R.id.attend_holiday2_tv)  TextView attendHoliday2Tv;
    @BindView(R.id.attend_holiday3_tv)  TextView attendHoliday3Tv;
    @BindView(R.id.attend_nothing2_tv)  TextView attendNothing2Tv;
    @BindView(R.id.attend_nothing3_tv)  TextView attendNothing3Tv;

    /**
     * The plain `...Tv` views hold the numbers written by inflateDayPage, while the `...Ll`
     * containers are the click targets that reload day data filtered by that status.
     */
    @BindView(R.id.attend_normal_ll)     LinearLayout attendNormalLl;
    @BindView(R.id.attend_normal_tv)     TextView     attendNormalTv;
    @BindView(R.id.attend_overtime_ll)   LinearLayout attendOvertimeLl;
    @BindView(R.id.attend_overtime_tv)   TextView     attendOvertimeTv;
    @BindView(R.id.attend_holiday_ll)    LinearLayout attendHolidayLl;
    @BindView(R.id.attend_holiday_tv)    TextView     attendHolidayTv;
    @BindView(R.id.attend_nothing_ll)    LinearLayout attendNothingLl;
    @BindView(R.id.attend_nothing_tv)    TextView     attendNothingTv;
    @BindView(R.id.attend_late_ll)       LinearLayout attendLateLl;
    @BindView(R.id.attend_late_tv)       TextView     attendLateTv;
    @BindView(R.id.attend_early_ll)      LinearLayout attendEarlyLl;
    @BindView(R.id.attend_early_tv)      TextView     attendEarlyTv;
    @BindView(R.id.attend_absent_ll)     LinearLayout attendAbsentLl;
    @BindView(R.id.attend_absent_tv)     TextView     attendAbsentTv;
    /**
     * Member count shown as the number followed by "人" in every mode, reset to "0人" by resetUI.
     */
    @BindView(R.id.count_tv)             TextView     countTv;

    // Month status filters
    @BindView(R.id.month_ll) LinearLayout monthLl;
    /**
     * Month tiles follow the same four-view pattern as the day tiles but only cover late, absent,
     * early and holiday.
     */
    @BindView(R.id.attend_late2_month_tv) TextView attendLate2MonthTv;
    @BindView(R.id.attend_late3_month_tv) TextView attendLate3MonthTv;
    @BindView(R.id.attend_late_month_ll)  LinearLayout attendLateMonthLl;
    @BindView(R.id.attend_late_month_tv)  TextView     attendLateMonthTv;
    @BindView(R.id.attend_absent2_month_tv) TextView attendAbsent2MonthTv;
    @BindView(R.id.attend_absent3_month_tv) TextView attendAbsent3MonthTv;
    @BindView(R.id.attend_absent_month_ll)  LinearLayout attendAbsentMonthLl;
    @BindView(R.id.attend_absent_month_tv)  TextView     attendAbsentMonthTv;
    @BindView(R.id.attend_early2_month_tv)  TextView attendEarly2MonthTv;
    @BindView(R.id.attend_early3_month_tv)  TextView attendEarly3MonthTv;
    @BindView(R.id.attend_early_month_ll)   LinearLayout attendEarlyMonthLl;
    @BindView(R.id.attend_early_month_tv)   TextView     attendEarlyMonthTv;
    @BindView(R.id.attend_holiday2_month_tv) TextView attendHoliday2MonthTv;
    @BindView(R.id.attend_holiday3_month_tv) TextView attendHoliday3MonthTv;
    @BindView(R.id.attend_holiday_month_ll)  LinearLayout attendHolidayMonthLl;
    @BindView(R.id.attend_holiday_month_tv)  TextView     attendHolidayMonthTv;
    /**
     * Circular indicator that inflateMonthPage sets from the response's sign-in rate and resetUI
     * sets back to 0.
     */
    @BindView(R.id.attend_pcv)               ProgressCircleView attendPcv;

    // All range filters
    @BindView(R.id.date_all_ll) LinearLayout dateAllLl;
    /**
     * Start and end labels for range mode, filled by inflateAllPage from dateAllStart and
     * dateAllEnd.
     */
    @BindView(R.id.date1_all_tv) TextView date1AllTv;
    @BindView(R.id.date2_all_tv) TextView date2AllTv;

    @BindView(R.id.content_rv) RecyclerView contentRv;
    @BindView(R.id.query_ll)       LinearLayout queryLl;
    @BindView(R.id.show_all_ll)    LinearLayout showAllLl;
    @BindView(R.id.query_day_ll)   LinearLayout queryDayLl;
    @BindView(R.id.query_all_ll)   LinearLayout queryAllLl;
    /**
     * Name search box; both its keyboard action and every text change run onEditConirm.
     */
    @BindView(R.id.query_et)       EditText  queryEt;

    /**
     * Both adapters are built over the same `showList`, so changing that list and notifying the
     * attached adapter is how every mode updates the rows.
     */
    private AttendManageDayAdapter adapterDay;
    private AttendManageMonthAdapter adapterMonth;

    /**
     * Project number after ProjectHelper.checkProjectNo; 0 means none was resolved and triggers a
     * toast in initIntent.
     */
    private long   projectID;
    /**
     * Starts in day mode, so the first load in init is always a day request.
     */
    private int    type = TYPE_DAY;
    /**
     * Both dateDay and dateMonth start from the same intent date or today; dateMonth keeps a full
     * day string because it is shifted with getBeforeMonth/getAfterMonth using a "yyyy-MM-dd"
     * pattern.
     */
    private String dateDay;
    private String dateMonth;
    /**
     * Range bounds sent by initAllData; they stay null until a day response or the range picker
     * sets them.
     */
    private String dateAllStart;
    private String dateAllEnd;
    /**
     * Project date bounds copied from each day response and handed to the range picker.
     */
    private String datePrjStart;
    private String datePrjEnd;
    /**
     * Captured once at construction; pickDate rejects any date after this value and initIntent
     * falls back to it.
     */
    private String today;

    /**
     * Unfiltered members used by the name search; only inflateAllPage fills it, and resetUI clears
     * it on every reload.
     */
    private List<UserBean> userList = new ArrayList<>();
    /**
     * Rows currently shown by whichever adapter is attached.
     */
    private List<UserBean> showList = new ArrayList<>();

    /**
     * Setting `today` here makes it available before initIntent, which needs it as the default
     * date.
     */
    public AttendManageActivity() {
        today = StringUtils.getToday();
    }

    // Launch helpers
    public static void start(Context context) {
        // Passing 0 leaves the project choice to ProjectHelper.checkProjectNo in initIntent.
        start(context, 0);
    }

    public static void start(Context context, long projectNo) {
        // An empty date makes initIntent fall back to today, and fullAccess false keeps the
        // permission check.
        start(context, projectNo, "", false);
    }

    /**
     * Parses the web payload as a JSON map and reads `projectId` via its string form; a missing
     * key or non-numeric value throws, which is caught and printed, so no screen opens.
     */
    public static void startFromH5(Context context, String web) {
        try {
            Map<String, Object> wmap = GsonUtils.toMap(web, Object.class);
            long projectId = Long.parseLong(String.valueOf(wmap.get("projectId")));
            // Calls from the web page skip the permission check by passing fullAccess true.
            start(context, projectId, "", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the screen only when fullAccess is true or PermitHelper.attendEnable() allows it;
     * otherwise it returns without any message.
     */
    public static void start(Context context, long projectId, String date, boolean fullAccess) {
        if (fullAccess || PermitHelper.attendEnable()) {
            Intent intent = new Intent(context, AttendManageActivity.class);
            intent.putExtra("projectID", projectId);
            intent.putExtra("date", date);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        // The extra defaults to 0 when absent, and checkProjectNo with true gets the chance to
        // replace that value before it is stored.
        projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0), true);
        String date = intent.getStringExtra("date");
        // A null or empty date extra falls back to today, so day and month modes always start from
        // a valid day string.
        if (TextUtils.isEmpty(date)) {
            date = today;
        }
        dateDay   = date;
        dateMonth = date;

        if (projectID == 0) {
            // The screen still loads when no project was found; this toast is the only signal.
            ToastUtil.shortToast("项目编号为空");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_manage;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opting in here lets onReceiveEvent receive the attendance-modify event that reloads the
        // current mode.
        return true;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        // The two boolean flags are passed on to BaseActivity.initHeader unchanged.
        initHeader("考勤管理", true, true);

        // The adjust menu is added only for users who are not class leaders; its lambda reads
        // dateDay when tapped, so it opens on the day currently shown.
        if (!NewWorkbenchFragment.isClassLeader) {
            appendRightView(R.layout.menu_attend_adjust,
                    view -> AttendModifyPickActivity.start(this, projectID, dateDay));
        }

        // Views and adapters must exist before toggleType, because resetUI notifies both adapters.
        initView();
        toggleType();
    }

    private void initView() {
        adapterDay = new AttendManageDayAdapter(showList, projectID);
        // Treats either the IME done action or an Enter key-down as confirming the search;
        // returning false leaves the event unconsumed so default key handling still runs.
        queryEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                            && KeyEvent.ACTION_DOWN == event.getAction())) {
                onEditConirm(queryEt.getText().toString());
            }
            return false;
        });
        queryEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Filtering also runs on every edit, so the list narrows while typing without
                // needing confirmation.
                onEditConirm(queryEt.getText().toString());
            }
        });

        adapterMonth = new AttendManageMonthAdapter(showList, projectID, true);

        contentRv.setLayoutManager(new LinearLayoutManager(this));
        // The day adapter is attached first to match the default mode, and the empty view is set
        // up on it once here.
        contentRv.setAdapter(adapterDay);
        adapterDay.initEmptyView(this, contentRv);
    }

    /**
     * Zeroes every counter and empties both lists before each request, so statuses missing from
     * the next response stay at 0 instead of keeping old numbers.
     */
    private void resetUI() {
        countTv.setText("0人");

        attendNormalTv.setText("0");
        attendOvertimeTv.setText("0");
        attendHolidayTv.setText("0");
        attendNothingTv.setText("0");
        attendLateTv.setText("0");
        attendEarlyTv.setText("0");
        attendAbsentTv.setText("0");

        attendPcv.setCurrent(0);
        attendLateMonthTv.setText("0");
        attendEarlyMonthTv.setText("0");
        attendAbsentMonthTv.setText("0");
        attendHolidayMonthTv.setText("0");

        userList.clear();
        showList.clear();
        // Both adapters are notified because either one may be attached to the RecyclerView at
        // this point.
        adapterDay.notifyDataSetChanged();
        adapterMonth.notifyDataSetChanged();
    }

    /**
     * Updates tab selection and shows only the panels of the current mode, then reloads data;
     * range mode hides the date row and day-query bar and shows the range row and its search bar.
     */
    private void toggleType() {
        typeDay.setSelected(type == TYPE_DAY);
        typeMonth.setSelected(type == TYPE_MONTH);
        typeAll.setSelected(type == TYPE_ALL);

        datePickLl.setVisibility(type == TYPE_ALL ? View.GONE : View.VISIBLE);
        dayLl.setVisibility(type == TYPE_DAY ? View.VISIBLE : View.GONE);
        monthLl.setVisibility(type == TYPE_MONTH ? View.VISIBLE : View.GONE);
        queryDayLl.setVisibility(type == TYPE_ALL ? View.GONE : View.VISIBLE);
        dateAllLl.setVisibility(type == TYPE_ALL ? View.VISIBLE : View.GONE);
        queryAllLl.setVisibility(type == TYPE_ALL ? View.VISIBLE : View.GONE);

        getData2Type();
    }

    /**
     * Day and month requests start with status 0, the value this class also passes for "show all",
     * so switching modes clears any status filter.
     */
    private void getData2Type() {
        switch (type) {
            case TYPE_DAY:
                initDayData(0);
                break;
            case TYPE_MONTH:
                initMonthData(0);
                break;
            case TYPE_ALL:
                initAllData();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the chosen status tile, shows the date label and requests day stats for dateDay
     * filtered by status; on failure only the server message is toasted and the reset counters
     * stay at 0.
     */
    private void initDayData(int status) {
        resetUI();
        toggleDayStatus(status);
        dateTv.setText(StringUtils.formatDate(dateDay, 1));
        SigninHelper.attendDay(this, projectID, dateDay, status, (success, message, bean) -> {
            if (success) {
                inflateDayPage(bean);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    /**
     * Takes the project date bounds from every day response, even a late one, and resets the
     * chosen range to them, so a range picked earlier is replaced by the project bounds after each
     * day load.
     */
    private void inflateDayPage(AttendManageBean bean) {
        datePrjStart = bean.startDate;
        datePrjEnd   = bean.endDate;
        dateAllStart = datePrjStart;
        dateAllEnd   = datePrjEnd;
        // Responses that arrive after the user switched modes are ignored here, so they cannot
        // overwrite another mode's panels.
        if (type == TYPE_DAY) {
            countTv.setText(bean.memberNum + "人");
            if (bean.signInStatusSummaryList != null) {
                // Example: an entry with status TYPE_LATE and signInNum 3 writes "3" into
                // attendLateTv; statuses missing from the list keep the "0" from resetUI, and
                // unknown statuses are skipped.
                for (AttendManageBean.DaySummaryBean summaryBean : bean.signInStatusSummaryList) {
                    switch (summaryBean.signInStatus) {
                        case AttendManageBean.TYPE_LATE:
                            attendLateTv.setText(String.valueOf(summaryBean.signInNum));
                            break;
                        case AttendManageBean.TYPE_EARLY:
                            attendEarlyTv.setText(String.valueOf(summaryBean.signInNum));
                            break;
                        case AttendManageBean.TYPE_ABSENT:
                            attendAbsentTv.setText(String.valueOf(summaryBean.signInNum));
                            break;
                        case AttendManageBean.TYPE_HOLIDAY:
                            attendHolidayTv.setText(String.valueOf(summaryBean.signInNum));
                            break;
                        case AttendManageBean.TYPE_OVERTIME:
                            attendOvertimeTv.setText(String.valueOf(summaryBean.signInNum));
                            break;
                        case AttendManageBean.TYPE_NOTHING:
                            attendNothingTv.setText(String.valueOf(summaryBean.signInNum));
                            break;
                        case AttendManageBean.TYPE_ATTEND:
                            attendNormalTv.setText(String.valueOf(summaryBean.signInNum));
                            break;
                        default:
                            break;
                    }
                }
            }
            // The list is rebuilt from the response; a null userList leaves it empty.
            showList.clear();
            if (bean.userList != null) {
                showList.addAll(bean.userList);
            }
            // Reattaching the day adapter undoes a switch to the month adapter made by month or
            // range mode.
            contentRv.setAdapter(adapterDay);
            adapterDay.setCurDate(dateDay);
            adapterDay.notifyDataSetChanged();
        }
    }

    /**
     * Status 0 selects no tile unless one of the AttendManageBean status constants equals 0; a
     * nonzero status selects the count, both labels and the container of that status.
     */
    private void toggleDayStatus(int status) {
        attendNormalTv.setSelected(status == AttendManageBean.TYPE_ATTEND);
        attendNormal2Tv.setSelected(status == AttendManageBean.TYPE_ATTEND);
        attendNormal3Tv.setSelected(status == AttendManageBean.TYPE_ATTEND);
        attendNormalLl.setSelected(status == AttendManageBean.TYPE_ATTEND);
        attendOvertimeTv.setSelected(status == AttendManageBean.TYPE_OVERTIME);
        attendOvertime2Tv.setSelected(status == AttendManageBean.TYPE_OVERTIME);
        attendOvertime3Tv.setSelected(status == AttendManageBean.TYPE_OVERTIME);
        attendOvertimeLl.setSelected(status == AttendManageBean.TYPE_OVERTIME);
        attendHolidayTv.setSelected(status == AttendManageBean.TYPE_HOLIDAY);
        attendHoliday2Tv.setSelected(status == AttendManageBean.TYPE_HOLIDAY);
        attendHoliday3Tv.setSelected(status == AttendManageBean.TYPE_HOLIDAY);
        attendHolidayLl.setSelected(status == AttendManageBean.TYPE_HOLIDAY);
        attendNothingTv.setSelected(status == AttendManageBean.TYPE_NOTHING);
        attendNothing2Tv.setSelected(status == AttendManageBean.TYPE_NOTHING);
        attendNothing3Tv.setSelected(status == AttendManageBean.TYPE_NOTHING);
        attendNothingLl.setSelected(status == AttendManageBean.TYPE_NOTHING);

        attendLateTv.setSelected(status == AttendManageBean.TYPE_LATE);
        attendLate2Tv.setSelected(status == AttendManageBean.TYPE_LATE);
        attendLate3Tv.setSelected(status == AttendManageBean.TYPE_LATE);
        attendLateLl.setSelected(status == AttendManageBean.TYPE_LATE);
        attendEarlyTv.setSelected(status == AttendManageBean.TYPE_EARLY);
        attendEarly2Tv.setSelected(status == AttendManageBean.TYPE_EARLY);
        attendEarly3Tv.setSelected(status == AttendManageBean.TYPE_EARLY);
        attendEarlyLl.setSelected(status == AttendManageBean.TYPE_EARLY);
        attendAbsentTv.setSelected(status == AttendManageBean.TYPE_ABSENT);
        attendAbsent2Tv.setSelected(status == AttendManageBean.TYPE_ABSENT);
        attendAbsent3Tv.setSelected(status == AttendManageBean.TYPE_ABSENT);
        attendAbsentLl.setSelected(status == AttendManageBean.TYPE_ABSENT);
    }

    /**
     * Ignores empty dates and dates after `today`, then stores the date for day or month mode and
     * reloads; in range mode neither field changes but data is still reloaded.
     */
    private void pickDate(String date) {
        if (TextUtils.isEmpty(date)) return;
        // StringUtils.compare returning above 0 means the picked date is after today; a toast is
        // shown and neither the date nor the data changes.
        if (StringUtils.compare(date, today) > 0) {
            ToastUtil.shortToast("请选择以前的日期");
            return;
        }
        if (type == TYPE_DAY) {
            dateDay = date;
        } else if (type == TYPE_MONTH) {
            dateMonth = date;
        }
        getData2Type();
    }

    /**
     * Month counterpart of initDayData: same reset-then-request order, using dateMonth and the
     * month status tiles.
     */
    private void initMonthData(int status) {
        resetUI();
        toggleMonthStatus(status);
        dateTv.setText(StringUtils.formatDate(dateMonth, 2));
        SigninHelper.attendMonth(this, projectID, dateMonth, status, (success, message, bean) -> {
            if (success) {
                inflateMonthPage(bean);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    /**
     * Unlike the day handler, this one leaves the project and range dates untouched.
     */
    private void inflateMonthPage(AttendManageBean bean) {
        if (type == TYPE_MONTH) {
            countTv.setText(bean.memberNum + "人");
            // Sign-in rate goes straight to the circle view with no scaling here.
            attendPcv.setCurrent(bean.signInRate);
            if (bean.signInStatusSummaryList != null) {
                for (AttendManageBean.DaySummaryBean summaryBean : bean.signInStatusSummaryList) {
                    // Only four statuses have month tiles; any other status in the summary list is
                    // skipped.
                    switch (summaryBean.signInStatus) {
                        case AttendManageBean.TYPE_LATE:
                            attendLateMonthTv.setText(String.valueOf(summaryBean.signInNum));
                            break;
                        case AttendManageBean.TYPE_EARLY:
                            attendEarlyMonthTv.setText(String.valueOf(summaryBean.signInNum));
                            break;
                        case AttendManageBean.TYPE_ABSENT:
                            attendAbsentMonthTv.setText(String.valueOf(summaryBean.signInNum));
                            break;
                        case AttendManageBean.TYPE_HOLIDAY:
                            attendHolidayMonthTv.setText(String.valueOf(summaryBean.signInNum));
                            break;
                        default:
                            break;
                    }
                }
            }
            showList.clear();
            if (bean.userList != null) {
                showList.addAll(bean.userList);
            }
            // Month mode reuses the month adapter and passes the month date so rows can use it.
            contentRv.setAdapter(adapterMonth);
            adapterMonth.setCurDate(dateMonth);
            adapterMonth.notifyDataSetChanged();
        }
    }

    /**
     * Same four-view highlighting as toggleDayStatus, limited to the four month statuses.
     */
    private void toggleMonthStatus(int status) {
        attendLateMonthTv.setSelected(status == AttendManageBean.TYPE_LATE);
        attendLate2MonthTv.setSelected(status == AttendManageBean.TYPE_LATE);
        attendLate3MonthTv.setSelected(status == AttendManageBean.TYPE_LATE);
        attendLateMonthLl.setSelected(status == AttendManageBean.TYPE_LATE);
        attendEarlyMonthTv.setSelected(status == AttendManageBean.TYPE_EARLY);
        attendEarly2MonthTv.setSelected(status == AttendManageBean.TYPE_EARLY);
        attendEarly3MonthTv.setSelected(status == AttendManageBean.TYPE_EARLY);
        attendEarlyMonthLl.setSelected(status == AttendManageBean.TYPE_EARLY);
        attendAbsentMonthTv.setSelected(status == AttendManageBean.TYPE_ABSENT);
        attendAbsent2MonthTv.setSelected(status == AttendManageBean.TYPE_ABSENT);
        attendAbsent3MonthTv.setSelected(status == AttendManageBean.TYPE_ABSENT);
        attendAbsentMonthLl.setSelected(status == AttendManageBean.TYPE_ABSENT);
        attendHolidayMonthTv.setSelected(status == AttendManageBean.TYPE_HOLIDAY);
        attendHoliday2MonthTv.setSelected(status == AttendManageBean.TYPE_HOLIDAY);
        attendHoliday3MonthTv.setSelected(status == AttendManageBean.TYPE_HOLIDAY);
        attendHolidayMonthLl.setSelected(status == AttendManageBean.TYPE_HOLIDAY);
    }

    /**
     * Requests the summary between dateAllStart and dateAllEnd, which hold whatever the last day
     * response or range picker set.
     */
    private void initAllData() {
        resetUI();
        SigninHelper.attendAll(this, projectID, dateAllStart, dateAllEnd, (success, message, bean) -> {
            if (success) {
                inflateAllPage(bean);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    /**
     * Only this handler fills userList as well as showList, so the name search has a full list to
     * filter after range data loads.
     */
    private void inflateAllPage(AttendManageBean bean) {
        if (type == TYPE_ALL) {
            countTv.setText(bean.memberNum + "人");
            date1AllTv.setText(StringUtils.formatDate(dateAllStart, 1));
            date2AllTv.setText(StringUtils.formatDate(dateAllEnd, 1));
            userList.clear();
            showList.clear();
            if (bean.userList != null) {
                userList.addAll(bean.userList);
                showList.addAll(bean.userList);
            }
            contentRv.setAdapter(adapterMonth);
            // A null current date tells the shared month adapter that these rows cover a range
            // rather than a single month.
            adapterMonth.setCurDate(null);
            adapterMonth.notifyDataSetChanged();
        }
    }

    /**
     * Stores the picked bounds as given and reloads the current mode; resultCode is not read.
     */
    private void pickAllDate(int resultCode, String startDate, String endDate) {
        dateAllStart = startDate;
        dateAllEnd   = endDate;
        getData2Type();
    }

    /**
     * Filters userList by a case-sensitive substring match on the member name; an empty query
     * restores every member, and members with empty names never match a non-empty query.
     */
    @Override
    protected void onEditConirm(String confirmStr) {
        super.onEditConirm(confirmStr);
        showList.clear();
        if (TextUtils.isEmpty(confirmStr)) {
            showList.addAll(userList);
        } else {
            // Example: with names "Li", "Lin" and "Wang", the query "Li" keeps "Li" and "Lin" and
            // drops "Wang".
            for (UserBean memberBean : userList) {
                if (!TextUtils.isEmpty(memberBean.getName()) &&
                        memberBean.getName().contains(confirmStr)) {
                    showList.add(memberBean);
                }
            }
        }
        // Only the month adapter is notified, matching range mode, which attaches that adapter and
        // is the only mode that fills userList.
        adapterMonth.notifyDataSetChanged();
    }

    @OnClick({R.id.type_day, R.id.type_month, R.id.type_all,
            R.id.attend_normal_ll, R.id.attend_late_ll, R.id.attend_early_ll,
            R.id.attend_absent_ll, R.id.attend_overtime_ll, R.id.attend_holiday_ll,
            R.id.attend_nothing_ll,
            R.id.date_all_ll,
            R.id.attend_late_month_ll, R.id.attend_early_month_ll, R.id.attend_absent_month_ll,
            R.id.attend_holiday_month_ll,
            R.id.date_ll, R.id.next_iv, R.id.prev_iv,
            R.id.query_ll, R.id.show_all_ll})
    public void onViewClicked(View view) {
        // Mode tabs switch the mode, status tiles reload the current day or month with that
        // filter, and the date controls move or pick the date.
        switch (view.getId()) {
            case R.id.type_day:
                type = TYPE_DAY;
                toggleType();
                break;
            case R.id.type_month:
                type = TYPE_MONTH;
                toggleType();
                break;
            case R.id.type_all:
                type = TYPE_ALL;
                toggleType();
                break;
            // Day tiles always call initDayData; the day panel is visible only in day mode.
            case R.id.attend_normal_ll:
                initDayData(AttendManageBean.TYPE_ATTEND);
                break;
            case R.id.attend_overtime_ll:
                initDayData(AttendManageBean.TYPE_OVERTIME);
                break;
            case R.id.attend_holiday_ll:
                initDayData(AttendManageBean.TYPE_HOLIDAY);
                break;
            case R.id.attend_nothing_ll:
                initDayData(AttendManageBean.TYPE_NOTHING);
                break;
            case R.id.attend_late_ll:
                initDayData(AttendManageBean.TYPE_LATE);
                break;
            case R.id.attend_early_ll:
                initDayData(AttendManageBean.TYPE_EARLY);
                break;
            case R.id.attend_absent_ll:
                initDayData(AttendManageBean.TYPE_ABSENT);
                break;

            case R.id.attend_late_month_ll:
                initMonthData(AttendManageBean.TYPE_LATE);
                break;
            case R.id.attend_early_month_ll:
                initMonthData(AttendManageBean.TYPE_EARLY);
                break;
            case R.id.attend_absent_month_ll:
                initMonthData(AttendManageBean.TYPE_ABSENT);
                break;
            case R.id.attend_holiday_month_ll:
                initMonthData(AttendManageBean.TYPE_HOLIDAY);
                break;

            // Opens a two-date picker with the project bounds from the last day response; the
            // chosen pair flows through pickAllDate into a range reload.
            case R.id.date_all_ll:
                DialogUtils.dateTwoPicker(this, 2,
                        datePrjStart, datePrjEnd,
                        (resultCode, startDate, endDate) ->
                                pickAllDate(resultCode, startDate, endDate));
                break;
            case R.id.date_ll:
                // Day mode passes picker type 3, every other mode 2; the picked date then goes
                // through pickDate's future-date check.
                int pickerType = (type == TYPE_DAY) ? 3 : 2;
                DialogUtils.showDatePicker(this, pickerType, null, (date) -> pickDate(date));
                break;
            case R.id.prev_iv:
                // Steps one day or one month back; any mode other than day shifts dateMonth.
                if (type == TYPE_DAY) {
                    pickDate(StringUtils.getBeforeDay(dateDay, "yyyy-MM-dd"));
                } else {
                    pickDate(StringUtils.getBeforeMonth(dateMonth, "yyyy-MM-dd"));
                }
                break;
            case R.id.next_iv:
                // Steps forward; pickDate rejects the move when the result would be after today,
                // so the view cannot pass the current date.
                if (type == TYPE_DAY) {
                    pickDate(StringUtils.getAfterDay(dateDay, "yyyy-MM-dd"));
                } else {
                    pickDate(StringUtils.getAfterMonth(dateMonth, "yyyy-MM-dd"));
                }
                break;
            case R.id.query_ll:
                // Day mode passes the day query type and dateDay; every other mode passes the
                // month type and dateMonth.
                QueryActivity.start(this,
                        (type == TYPE_DAY ? QueryActivity.TYPE_ATTEND_MANAGE_DAY : QueryActivity.TYPE_ATTEND_MANAGE_MONTH),
                        projectID,
                        (type == TYPE_DAY ? dateDay : dateMonth));
                break;
            case R.id.show_all_ll:
                // Reloads with status 0, clearing any status filter for day mode, or for month
                // mode in every other case.
                if (type == TYPE_DAY) {
                    initDayData(0);
                } else {
                    initMonthData(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // A modify event reloads the current mode from scratch with status 0, so an active status
        // filter is dropped.
        switch (event.code) {
            case EventMessage.ATTEND_MODIFY_EVENT:
                getData2Type();
                break;
            default:
                break;
        }
    }
}
