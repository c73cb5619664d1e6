/*
 * Hosts a month calendar widget under a header bar that shows the selected date, its year and its
 * lunar text, and reports each date selection to one registered listener. newInstance stores two
 * arguments: isInner chooses the inner or outer layout, and borderType 1 adds a yellow border.
 * onCalendarSelect refreshes the header first, then tells the listener whether the year or month
 * differs from the last one reported through mYear/mMonth. The listener must be set before the
 * fragment is first shown to receive the one-time "today" callback from onShow. Hosts can also add
 * views to two containers, scroll to a date and mark dates with schemes.
 */
package com.ellerel.usinglabor.function.calendar.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CalendarFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnViewChangeListener{

    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_lunar)
    TextView tvLunar;
    @BindView(R.id.ib_calendar)
    ImageView ibCalendar;
    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;
    @BindView(R.id.fl_current)
    FrameLayout flCurrent;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.container_fl)
    FrameLayout containerFl;
    @BindView(R.id.bg_ll)
    LinearLayout bgLl;
    @BindView(R.id.container_floating_fl)
    FrameLayout containerFloatingFl;



    /**
     * Year and month last reported to the listener, seeded with today; onCalendarSelect compares
     * against them to compute isDateChanged.
     */
    private int mYear;
    private int mMonth;
    private int containerHeight;
    /**
     * Makes onShow send the initial "today" callback only once per instance.
     */
    private boolean isFrist = true;

    /**
     * The arguments are read back in initArguments.
     */
    public static CalendarFragment newInstance(boolean isInner,int borderType) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInner",isInner);
        bundle.putInt("borderType",borderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Bundle.getBoolean returns false for a missing key, so a bundle not built by newInstance
        // selects the outer layout despite the field default of true.
        isInner = bundle.getBoolean("isInner");
        borderType = bundle.getInt("borderType");
    }



    @Override
    protected void init(View view, Bundle savedInstanceState ) {
        initView(view);
    }

    private int borderType;

    private boolean isInner = true;
   @Override
   protected int getLayoutId() {
       // isInner must already hold the argument value when the layout is requested, otherwise the
       // field default true picks the inner layout.
       return isInner?R.layout.fragment_calendar_inner:R.layout.fragment_calendar_outer;
   }


    private void initView(View view) {
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnViewChangeListener(this);
        // Seeding with today means a first selection inside the current month reports no year or
        // month change.
        mYear = calendarView.getCurYear();
         mMonth = calendarView.getCurMonth();
        int curDay = calendarView.getCurDay();
        tvLunar.setText("今日");
        // The header starts as month + "月" + day + "日", such as 3月5日, with the lunar slot reading
        // 今日 until a date is selected.
        tvMonthDay.setText(mMonth + "月" + curDay + "日");
        tvCurrentDay.setText(String.valueOf(curDay));
        // Only borderType 1 changes the background; the 1dp padding on every side keeps the
        // content from covering the border drawable.
        if(borderType == 1){
            bgLl.setBackgroundResource(R.drawable.shape_yellow_border_10);
            int dp_1 = ConstantsColor.dp_1;
            bgLl.setPadding(dp_1,dp_1,dp_1,dp_1);
        }



    }

    @Override
    protected void onShow() {
        // Sends a null Calendar, today's string, and true for both isClick and isDateChanged so
        // the host can load today's data; if the listener is set after the first show, this call
        // never happens.
        if (onClickListener != null&&isFrist) {
            isFrist = false;
            onClickListener.onCalendarClick(null, StringUtils.getToday(), true,true);
        }
    }

    @Override
    protected void onHide() {

    }

    /**
     * 跳转到指定日期
     */

    public void scrollToCalendar(String fullDate ) {
        try {
            // Returns quietly once the views are unbound or the date is empty, and the catch below
            // drops any parse failure after printing it.
            if (calendarView == null||TextUtils.isEmpty(fullDate)) {return;}
            List<Integer> dates = StringUtils.parseDate(fullDate,3);

                // Fewer than three parsed parts (year, month, day) are ignored without scrolling.
                if(dates.size()>2){
                    calendarView.scrollToCalendar(dates.get(0),dates.get(1),dates.get(2),true);
                }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @OnClick({R.id.tv_month_day, R.id.fl_current})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_month_day:
                // The first tap only expands a collapsed calendar; a tap while expanded opens the
                // year picker at mYear and reduces the header to the bare year.
                if (!calendarLayout.isExpand()) {
                    calendarLayout.expand();
                    return;
                }
                calendarView.showYearSelectLayout(mYear);
                tvMonthDay.setText(String.valueOf(mYear));
                // These stay hidden until the next selection, when syncCalendarBar shows them
                // again.
                tvYear.setVisibility(View.GONE);
                tvLunar.setVisibility(View.GONE);
                break;
            case R.id.fl_current:
                // Jumps the calendar back to today.
                calendarView.scrollToCurrent();
                break;
        }
    }


    @Override
    public void onYearChange(int year) {
        // While the year picker is open, the header follows the year being browsed.
        tvMonthDay.setText(String.valueOf(year));
    }


    @Override
    public void onViewChange(boolean isMonthView) {
        MYLog.i(mTag, "onViewChange(AttendMonthlyFragment.java:179)   " + isMonthView);
    }
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }


    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The header is updated even when no listener is set.
        syncCalendarBar(calendar);
        if(onClickListener!=null){
            Date date = new Date(calendar.getTimeInMillis());
            // Zero-padded yyyy-MM-dd, the same string form that onShow passes for today.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = simpleDateFormat.format(date);
            MYLog.i(mTag, containerFl.getHeight() + " onCalendarSelect(CalendarFragment.java:173)   点击了日期 " + dateStr);
            int year = calendar.getYear();
            int month = calendar.getMonth();
            //最后一个参数表示年份或月份是否改变
            onClickListener.onCalendarClick(calendar,dateStr,isClick, mYear!=year||mMonth!=month);
            // These advance only when a listener is set, so a listener attached later compares
            // against the month last seen while one was registered.
            mYear = year;
            mMonth = month;
        }
    }

    /**
     * 同步日历标题
     */
    private void syncCalendarBar(Calendar calendar) {

            // Shows, for example, 3月5日 with the year and lunar text visible again, undoing what
            // the year picker hid.
            tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
            tvYear.setVisibility(View.VISIBLE);
            tvYear.setText(String.valueOf(calendar.getYear()));
            tvLunar.setVisibility(View.VISIBLE);
            tvLunar.setText(calendar.getLunar());

    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops all callbacks.
     */
    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;

    }

    public interface OnClickListener{
        void onCalendarClick(Calendar calendar,String date, boolean isClick,boolean isDateChanged);
    }

    public View addLayout(int layout){
        // Uses the app-wide background color.
        return addLayout(layout, ConstantsColor.all_bg_color);
    }
    public View addLayout(int layout,int bgColor){
        View inflate = null;
        // Returns null when the views are unbound; layout 0 skips inflation but still applies the
        // background color.
        if (containerFl != null) {
            if(layout!=0){
                // Inflates against containerFl for its layout params without attaching, then adds
                // it explicitly, so the returned view is the new child rather than the container.
                inflate = LayoutInflater.from(getContext()).inflate(layout, containerFl, false);
                containerFl.addView(inflate);
            }

            containerFl.setBackgroundColor(bgColor);
        }
        return inflate;
    }

    /**
     * Mirrors addLayout for the floating container, which has no default-color overload.
     */
    public View addFloatingLayout(int layout,int bgColor){
        View inflate = null;
        if (containerFloatingFl != null) {
            if(layout!=0){
                inflate = LayoutInflater.from(getContext()).inflate(layout, containerFloatingFl, false);
                containerFloatingFl.addView(inflate);
            }

            containerFloatingFl.setBackgroundColor(bgColor);
        }
        return inflate;
    }
    public void removeLayout(View view){
        if (containerFl != null) {
            // A null view clears every child of the container.
            if(view!=null){
                containerFl.removeView(view);
            }else{
                containerFl.removeAllViews();
            }

        }
    }

    public void addScheme(Map<String, Calendar> map){
        if (calendarView != null) {
            // Hands the whole map to the widget; the call is ignored before binding or after
            // unbinding.
            calendarView.setSchemeDate(map);
        }
    }

    public Calendar getSchemeCalendar(String fullDate, int color, String text) {
        final int[] dates = StringUtils.parseDate(fullDate);
        Calendar scheme = new Calendar();
        // With fewer than three parsed parts, the method returns a bare Calendar with no date or
        // scheme set.
        if(dates.length>2){
            scheme.setYear(dates[0]);
            scheme.setMonth(dates[1]);
            scheme.setDay(dates[2]);
            Calendar.Scheme scheme2 = new Calendar.Scheme();
            scheme.addScheme(scheme2);
            scheme.setScheme(text);
            scheme.setSchemeColor(color);
            scheme.addScheme(0xFF008800, text);
        }

        return scheme;
    }

}
