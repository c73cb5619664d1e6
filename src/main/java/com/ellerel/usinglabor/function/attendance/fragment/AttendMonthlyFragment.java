/*
 * Shows one worker's attendance on one project: a calendar marked with each day's status, a month
 * summary, and the selected day's totals, sign-in records and confirmation controls. newInstance
 * packs the project, user and start date, and initArguments reads them back. Each time the
 * fragment is shown, and each time a day up to today is selected, initData requests the monthly
 * info for the current date field. inflateCard then redraws the summary, the calendar marks and
 * the day panel. The loaded day's bean is kept in confirmInfo, so the cause dialog and the confirm
 * action always act on the day last drawn.
 */
package com.ellerel.usinglabor.function.attendance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.SigninMonthlyBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninRuleBean;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.attendance.activity.AttendChartWorker2Activity;
import com.ellerel.usinglabor.function.attendance.adapter.AttendDayTimeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 考勤月汇总
public class AttendMonthlyFragment extends BaseFragment implements View.OnClickListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
        CalendarView.OnViewChangeListener {

    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;
    @BindView(R.id.arrows_iv)
    ImageView arrowsIv;

    /**
     * Year and month taken from the calendar at start and updated whenever a selection is
     * accepted.
     */
    private int mYear;
    private int mMonth;

    @BindView(R.id.manhour_month_tv)
    TextView manhourMonthTv;
    @BindView(R.id.error_month_tv)
    TextView errorMonthTv;
    @BindView(R.id.absent_month_tv)
    TextView absentMonthTv;
    @BindView(R.id.salary_month_tv)
    TextView salaryMonthTv;

    // 月点击
    @BindView(R.id.monthly_ll)
    LinearLayout monthlyLl;

    // 上拉
    @BindView(R.id.adjust_ll)
    LinearLayout adjustLl;
    @BindView(R.id.total_day_origin_tv)
    TextView totalDayOriginTv;
    @BindView(R.id.total_day_tv)
    TextView totalDayTv;
    @BindView(R.id.total_voertime_origin_tv)
    TextView totalVoertimeOriginTv;
    @BindView(R.id.total_voertime_tv)
    TextView totalVoertimeTv;
    @BindView(R.id.other_onduty_ll)
    LinearLayout otherOndutyLl;
    @BindView(R.id.other_overtime_ll)
    LinearLayout otherOvertimeLl;
    @BindView(R.id.salary_today_tv)
    TextView salaryTodayTv;
    @BindView(R.id.total_line)
    View totalLine;
    @BindView(R.id.total_ll)
    LinearLayout totalLl;

    @BindView(R.id.signin_timerange_tv)
    TextView signinTimerangeTv;
    @BindView(R.id.signin_collect_tv)
    TextView signinCollectTv;
    @BindView(R.id.time_rv)
    RecyclerView timeRv;

    @BindView(R.id.attend_cause_ll)
    LinearLayout attendCauseLl;
    @BindView(R.id.attend_confirm_tv)
    TextView attendConfirmTv;

    // 下拉
    @BindView(R.id.list_ll)
    LinearLayout listLl;

    private String title; //页面标题
    private long projectID, userID; //工程项目id/用户id
    /**
     * Date string of the day whose data is requested; it defaults to today and is overwritten by
     * clickCalendar on every accepted selection.
     */
    private String date; // 日期

    private AttendDayTimeAdapter dayTimeAdapter;
    /**
     * Backing list shared with dayTimeAdapter; showDayInfo clears and refills it in place and then
     * notifies the adapter, so it must not be swapped for a new list instance.
     */
    private List<SigninMonthlyBean.SignInfoBean> dayTimeDes = new ArrayList<>();

    /**
     * Today, built from DateUtil; it is the upper bound both of the calendar range and of accepted
     * selections.
     */
    private Calendar currentCalendar;

    @BindView(R.id.attend_operate_ll)
    LinearLayout attendOperateLl;

    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;

    /**
     * Day bean from the last response, or null after reset or when the response had no day info;
     * the cause and confirm actions do nothing while it is null.
     */
    private SigninMonthlyBean.DaySignInfoBean confirmInfo;
    private MonthAdapter monthAdapter;
    /**
     * Last accepted selection; it starts as the same object as currentCalendar and seeds the
     * year-month popup.
     */
    Calendar selectCalendar;

    /**
     * The bundle keys must match the ones initArguments reads back.
     */
    public static AttendMonthlyFragment newInstance(String title, long projectID, long userID, String date) {
        AttendMonthlyFragment fragment = new AttendMonthlyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putLong("projectID", projectID);
        bundle.putLong("userID", userID);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attend_monthly;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        title = bundle.getString("title");
        projectID = bundle.getLong("projectID");
        userID = bundle.getLong("userID");
        date = bundle.getString("date");
        // A missing or empty date falls back to today, so the first scroll and the first request
        // always have a date.
        if(TextUtils.isEmpty(date)){
            date = StringUtils.getToday();
        }
    }

    @Override
    protected void init(View view, Bundle bundle) {
        initView(view);

    }

    private void initView(View view) {
        mTextMonthDay.setOnClickListener(this);

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnViewChangeListener(this);
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mTextMonthDay.setText(mMonth+"月汇总");
        currentCalendar = new Calendar();
        currentCalendar.setYear(DateUtil.getCurrentYear());
        currentCalendar.setMonth(DateUtil.getCurrentMonth());
        currentCalendar.setDay(DateUtil.getCurrentDay());
        selectCalendar = currentCalendar;
        // The range runs from the first day of 2000 to today, so the calendar cannot page past the
        // current day. Here selectCalendar is still currentCalendar, so all three upper values are
        // today's.
        mCalendarView.setRange(2000, 1, 1, selectCalendar.getYear(), currentCalendar.getMonth(), currentCalendar.getDay());

        view.findViewById(R.id.attend_explain_tv).setOnClickListener(this);
        // INVISIBLE rather than GONE keeps their space in the layout until showDayInfo decides
        // whether they apply.
        otherOndutyLl.setVisibility(View.INVISIBLE);
        otherOvertimeLl.setVisibility(View.INVISIBLE);
        attendCauseLl.setOnClickListener(this);
        attendConfirmTv.setOnClickListener(this);

        // Stays hidden until a loaded day has confirm or adjust info.
        attendOperateLl.setVisibility(View.GONE);

        dayTimeAdapter = new AttendDayTimeAdapter(dayTimeDes, projectID, userID);
        timeRv.setLayoutManager(new LinearLayoutManager(mActivity));
        timeRv.setAdapter(dayTimeAdapter);

        // Runs after the listeners are set, so the scroll to the argument date can reach this
        // fragment's selection callback.
        scrollToCalendar();

        monthAdapter = new MonthAdapter();
    }

    private void scrollToCalendar(){ // 滚动到特定日期
        try {
            if(mCalendarView!=null && !TextUtils.isEmpty(date)){
                // Only a result with at least three parts (year, month, day) leads to a scroll,
                // which is smooth. Any exception from parsing or scrolling is caught and printed,
                // leaving the calendar where it was.
                List<Integer> calendars = StringUtils.parseDate(date, 3);
                if(calendars.size()>2){
                    mCalendarView.scrollToCalendar(calendars.get(0), calendars.get(1), calendars.get(2), true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onShow() {
        // The right header button is wired to this fragment's onClick as header_right_tv.
        // Reloading here refreshes the data every time the fragment is shown again.
        setActivityTitleStr(title);
        setActivityRightTv("统计", false, this);
        initData();
    }

    @Override
    protected void onHide() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.attend_explain_tv: // 考勤说明
                DialogUtils.showAttendHint(mActivity);
                break;

            case R.id.attend_cause_ll: // 查看确认说明
                lookConfirmCause();
                break;

            case R.id.attend_confirm_tv: // 考勤确认
                attendConfirm();
                break;

            case R.id.header_right_tv: // 工时统计
                // Opens the statistics screen for the currently loaded date.
                AttendChartWorker2Activity.start(mActivity, projectID, userID, date);
                break;

            case R.id.tv_month_day: // 选择日期
                // The popup opens at the year and month of the last accepted selection.
                DialogUtils.showYearMonthPopup(getActivity(), monthAdapter, selectCalendar.getYear(), selectCalendar.getMonth(), new DialogUtils.IntDoubleCallBack() {
                    @Override
                    public void onResult(int year, int month) {
                        mYear = year;
                        mTextMonthDay.setText(month + "月汇总");
                        // For the current month it jumps to today, and for any other month to
                        // day 1, which every month has.
                        if (mYear == DateUtil.getCurrentYear() && DateUtil.getCurrentMonth() == month) {
                            mCalendarView.scrollToCalendar(mYear, month, DateUtil.getCurrentDay());
                        } else {
                            mCalendarView.scrollToCalendar(mYear, month, 1);
                        }
                    }
                });
                break;

        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // differ returns the first calendar minus the second in days, so a result of 0 or more
        // means the tapped day is today or earlier. For example, tomorrow gives -1, and that
        // selection is ignored without any reload.
        if(CalendarUtil.differ(currentCalendar, calendar)>=0){ // 不能选择未来
            selectCalendar = calendar;
            syncCalendarBar(calendar);
            clickCalendar(calendar, isClick);
        }
    }

    @Override
    public void onYearChange(int year) {
        // In year view the header shows only the year; syncCalendarBar restores the month title on
        // the next accepted selection.
        mTextMonthDay.setText(String.valueOf(year));
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        MYLog.i(mTag, "onViewChange(AttendMonthlyFragment.java:179)   "+isMonthView);
        // The month summary row is shown only while the calendar is in month view.
        monthlyLl.setVisibility(isMonthView?View.VISIBLE:View.GONE);
    }

    private void syncCalendarBar(Calendar calendar){
        mTextMonthDay.setText(calendar.getMonth()+"月汇总");
        arrowsIv.setVisibility(View.VISIBLE);
    }

    private void clickCalendar(Calendar calendar, boolean isClick) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Month and day are zero-padded, so the 5th of month 3 becomes a string ending in
        // "-03-05".
        date = dateFormat.format(calendar.getTimeInMillis());
        MYLog.i(mTag, "clickCalendar(AttendMonthlyFragment.java:232) "+date+" -- "+isClick+" -- "+calendar.getScheme());
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        initData();
    }

    private void initData(){
        // On failure the type argument is what is shown to the user as the toast text.
        SigninHelper.attendMonthlyInfo(mActivity, projectID, userID, date, (isSuccess, type, resultModel) -> {
            if(isSuccess){
                inflateCard(resultModel);
            } else {
                ToastUtil.shortToast(type);
            }
        });
    }

    private void reset(){
        attendOperateLl.setVisibility(View.GONE);
        confirmInfo = null;
    }

    private void inflateCard(SigninMonthlyBean resultModel){
        // Clears the previous day's confirm state first, so it cannot survive a response that has
        // no day info.
        reset();
        showMonthInfo(resultModel.signInMonthSummaryModule);
        addScheme(resultModel.dayRecordList, resultModel.workDayList);
        showDayInfo(resultModel.workDaySignInRecord);

    }

    private void showMonthInfo(SigninMonthlyBean.MonthSummaryBean signInMonthSummaryModule){ // 月汇总
        if(signInMonthSummaryModule!=null){
            manhourMonthTv.setText(StringUtils.formatNum2(signInMonthSummaryModule.workValue));
            errorMonthTv.setText(String.valueOf(signInMonthSummaryModule.exceptionSignInNum));
            absentMonthTv.setText(String.valueOf(signInMonthSummaryModule.absenteeismNum));
            salaryMonthTv.setText(String.valueOf(signInMonthSummaryModule.payAmount));
        }else{
            manhourMonthTv.setText("0");
            errorMonthTv.setText("0");
            absentMonthTv.setText("0");
            salaryMonthTv.setText("0");
        }
    }

    /**
     * Marks the calendar: each record day, plus each work day that has no record, gets a scheme
     * colour from its attendance status and a custom text. When dateDetailsList is null, the
     * calendar keeps whatever marks it already had.
     */
    protected void addScheme(List<SigninMonthlyBean.DateDetailsBean> dateDetailsList, List<String> workDayList){ // dateDetailsList 签到点的属性
        if(dateDetailsList!=null){
            Map<String, Calendar> map = new HashMap<>();
            // Work days with no record are found by removing each record's day from a copy of
            // workDayList. For example, work days [a, b, c] with records for a leave [b, c], which
            // get placeholder entries added to the passed list, and the list is then re-sorted.
            // remove drops only the first match, so a duplicated work day stays in the rest.
            if(workDayList!=null && !workDayList.isEmpty()){ // 补齐非签到日
                List<String> workDayRest = new ArrayList<>(workDayList);
                for (int i = 0; i < dateDetailsList.size(); i++) {
                    workDayRest.remove(dateDetailsList.get(i).workDay);

                }
                if(!workDayRest.isEmpty()){
                    for (String workDay : workDayRest) {
                        dateDetailsList.add(SigninMonthlyBean.DateDetailsBean.createOrderDay(workDay));
                    }
                    // Uses DateDetailsBean's own ordering.
                    Collections.sort(dateDetailsList);
                }
            }

            for (SigninMonthlyBean.DateDetailsBean dateDetails : dateDetailsList) {
                int[] today = StringUtils.parseDate(dateDetails.workDay);
                Calendar calendar = getSchemeCalendar(today[0], today[1], today[2], dateDetails.getAttendStatus(), dateDetails.getCustomText(workDayList));
                // Keys are the calendar's string form, so a second entry for the same day replaces
                // the first.
                map.put(calendar.toString(), calendar);
            }
            mCalendarView.setSchemeDate(map);
        }
    }

    /**
     * Builds a marker-only calendar for setSchemeDate; the colour overrides the default scheme
     * colour.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text); // 为自定义文本
        return calendar;
    }


    private void showDayInfo(SigninMonthlyBean.DaySignInfoBean workDaySignInfoBean) { // 某天的签到信息
        // Every day panel starts hidden and the record list is emptied, so a null day leaves all
        // of them hidden.
        adjustLl.setVisibility(View.GONE);
        totalLl.setVisibility(View.GONE);
        totalLine.setVisibility(View.GONE);
        listLl.setVisibility(View.GONE);
        dayTimeDes.clear();

        if(workDaySignInfoBean!=null){
            confirmInfo = workDaySignInfoBean;
            boolean confirmed = workDaySignInfoBean.confirmed();
            setAttendConfirm(confirmed);
            attendCauseLl.setVisibility(workDaySignInfoBean.haveConfirmInfo()?View.VISIBLE:View.GONE);
            // The confirm button is shown only when the records belong to the logged-in user.
            if(LoginHelper.isSelf(userID)){
                attendConfirmTv.setVisibility(View.VISIBLE);
            }else{
                attendConfirmTv.setVisibility(View.GONE);
            }
            // The operate row appears if there is either confirm or adjust info.
            attendOperateLl.setVisibility((workDaySignInfoBean.haveConfirmInfo() || workDaySignInfoBean.haveAdjustInfo())?View.VISIBLE:View.GONE);

            // Totals are drawn only when at least one of the four values is positive.
            if(workDaySignInfoBean.workValue>0 || workDaySignInfoBean.overtimeWorkValue>0 || workDaySignInfoBean.originWorkValue>0 || workDaySignInfoBean.originOvertimeWorkValue>0){
                totalLl.setVisibility(View.VISIBLE);
                totalLine.setVisibility(View.VISIBLE);
                totalDayOriginTv.setText("校正前:"+StringUtils.formatNum2(workDaySignInfoBean.originWorkValue)+"个");
                // The original value appears only when it differs from the corrected one;
                // INVISIBLE keeps the row aligned.
                totalDayOriginTv.setVisibility(workDaySignInfoBean.originWorkValue!=workDaySignInfoBean.workValue?View.VISIBLE:View.INVISIBLE);
                totalDayTv.setText(StringUtils.formatNum2(workDaySignInfoBean.workValue));
                totalVoertimeOriginTv.setText("校正前:"+StringUtils.formatNum2(workDaySignInfoBean.originOvertimeWorkValue)+"个");
                totalVoertimeOriginTv.setVisibility(workDaySignInfoBean.originOvertimeWorkValue!=workDaySignInfoBean.overtimeWorkValue?View.VISIBLE:View.INVISIBLE);
                totalVoertimeTv.setText(StringUtils.formatNum2(workDaySignInfoBean.overtimeWorkValue));
                salaryTodayTv.setText(StringUtils.formatNum2(workDaySignInfoBean.dayWageAmount));
                otherOndutyLl.setVisibility(workDaySignInfoBean.getOtherNoon()!=null?View.VISIBLE:View.INVISIBLE);
                otherOvertimeLl.setVisibility(workDaySignInfoBean.getOtherOvertime()!=null?View.VISIBLE:View.INVISIBLE);
                // Each listener captures this day's bean, so it shows the detail of the day that
                // was loaded when the panel was drawn.
                otherOndutyLl.setOnClickListener(v -> workDaySignInfoBean.showOtherDetail(mActivity, true)); // 当天统计-他人工天
                otherOvertimeLl.setOnClickListener(v -> workDaySignInfoBean.showOtherDetail(mActivity, false)); // 当天统计-他人加班
            }
            if(workDaySignInfoBean.signInRecordList!=null && workDaySignInfoBean.signInRecordList.size()>0){
                listLl.setVisibility(View.VISIBLE);
                if(workDaySignInfoBean.signInRuleList!=null){
                    dayTimeAdapter.setRuleTime(workDaySignInfoBean.signInRuleList);

                    String des = "";
                    for (SigninRuleBean signinRuleBean : workDaySignInfoBean.signInRuleList) {
                        // Rule mode 1 gives the attendance time; every other mode is labelled
                        // overtime. Both times are reformatted from HH:mm:ss to HH:mm, so 08:00:00
                        // to 12:00:00 reads "考勤时间：08:00-12:00". Each rule's text is appended to
                        // the one before it.
                        if(signinRuleBean.ruleMode==1){
                            des += "考勤时间："+ StringUtils.formatTime(signinRuleBean.startTime, "HH:mm:ss", "HH:mm") + "-" + StringUtils.formatTime(signinRuleBean.endTime, "HH:mm:ss", "HH:mm");
                        }else{
                            des += "·  加班时间："+ StringUtils.formatTime(signinRuleBean.startTime, "HH:mm:ss", "HH:mm") + "-" + StringUtils.formatTime(signinRuleBean.endTime, "HH:mm:ss", "HH:mm");
                        }
                    }
                    signinTimerangeTv.setText(des);
                }
                for (SigninMonthlyBean.SignInfoBean item: workDaySignInfoBean.signInRecordList) {
                    // Each record can expand into several rows; the confirmed flag is passed into
                    // how they are parsed.
                    dayTimeDes.addAll(item.parse(confirmed));
                }
                int total = 0;
                for (SigninMonthlyBean.SignInfoBean item : dayTimeDes) {
                    // Counts the rows that are not "未打卡". For example, four rows with one "未打卡"
                    // give a total of 3.
                    if(!"未打卡".equals(item.timeDIY)){
                        total++;
                    }
                }
                // The day count shown is the sum of the normal and overtime work values.
                signinCollectTv.setText("共计"+total+"次卡，工天"+StringUtils.formatNum2(workDaySignInfoBean.workValue+workDaySignInfoBean.overtimeWorkValue)+"天");
            }
        }
        // Reads the visibilities set above, so this must stay after them; the adjust row shows if
        // either pre-correction value is visible.
        adjustLl.setVisibility(totalDayOriginTv.getVisibility()==View.VISIBLE || totalVoertimeOriginTv.getVisibility()==View.VISIBLE ?View.VISIBLE:View.GONE);
        // The bottom area is shown only when the totals or the record list are visible.
        bottomLl.setVisibility((totalLl.getVisibility()==View.VISIBLE || listLl.getVisibility()==View.VISIBLE)?View.VISIBLE:View.GONE);
        // Runs on every path, including a null day, so the adapter also reflects the cleared list.
        dayTimeAdapter.notifyDataSetChanged();

    }

    private void setAttendConfirm(boolean confirmed){
        // Sets both the label and the background for the confirmed or unconfirmed state.
        attendConfirmTv.setText(confirmed?"已确认":"确认考勤工天");
        attendConfirmTv.setBackgroundResource(confirmed? R.drawable.shape_gray9_bg_5 : R.drawable.shape_yellow_bg_5);
    }

    private void lookConfirmCause(){
        if(confirmInfo!=null){
            // Shows the manager name, the confirm time and both remarks from the loaded day.
            DialogUtils.showBottomCause(mActivity, true, confirmInfo.getManagerName(), confirmInfo.managerConfirmTime, confirmInfo.workRemark, confirmInfo.overtimeWorkRemark);
        }
    }

    private void attendConfirm(){
        // Does nothing when no day is loaded or the day is already confirmed, so a second tap
        // after confirming makes no request.
        if(confirmInfo!=null && !confirmInfo.confirmed()){
            DialogUtils.showTwoDialog(mActivity, "", "本天工天正确无误吗？", new String[]{"取消", "确认"}, true, sureConfirm -> {
                if(sureConfirm){
                    // The toast shows the result model whether or not the request succeeded. On
                    // success, the local bean and the button are updated without reloading the
                    // month.
                    SigninHelper.attendConfirmWorker(mActivity, confirmInfo.projectSignInConfirmId, (isSuccess, type, resultModel) -> {
                        ToastUtil.shortToast(resultModel);
                        if(isSuccess){
                            confirmInfo.setConfirmed();
                            setAttendConfirm(true);
                        }
                    });
                }
            });
        }
    }
}
