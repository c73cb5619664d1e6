/*
 * Connects an AttendManageActivity to its layout by finding each required view by id and storing
 * it, with a type check, in a field of the activity. Twenty of those views also get a click
 * listener, and every listener forwards to the same target.onViewClicked. The one-argument
 * constructor picks the activity's window decor view as the search root, and the two-argument
 * constructor does the actual binding. The view fields keep the clickable views so that unbind can
 * later detach their listeners, and unbind clears every bound field. Binding must happen after the
 * activity's content view is in place, because every lookup is required and fails when its id is
 * absent.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.ProgressCircleView;

public class AttendManageActivity_ViewBinding implements Unbinder{
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, and that null
     * is how unbind spots a second call.
     */
    private AttendManageActivity target;

    /**
     * Twenty fields follow, one for each view that gets a click listener in the constructor. They
     * hold an untyped View reference only so that unbind can remove exactly those listeners. The
     * order in which they are declared differs slightly from the order in which the constructor
     * fills them.
     */
    private View view2131296471;
    private View view2131296478;
    private View view2131296473;
    private View view2131296353;
    private View view2131296422;
    private View view2131296403;
    private View view2131296333;
    private View view2131296335;
    private View view2131296337;
    private View view2131296340;
    private View view2131296317;
    private View view2131296324;
    private View view2131296329;
    private View view2131296334;
    private View view2131296405;
    private View view2131296325;
    private View view2131296328;
    private View view2131296332;
    private View view2131296374;
    private View view2131296404;

    /**
     * Uses the window's decor view as the root, so that lookups reach anything in the activity's
     * content view. getDecorView creates the decor if it does not exist yet.
     */
    public AttendManageActivity_ViewBinding(AttendManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures this parameter, not the
     * this.target field. As a result, nulling the field in unbind does not cut the listeners' link
     * to the activity. Only removing the listeners does.
     */
    public AttendManageActivity_ViewBinding(final AttendManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up and casts in one call. The quoted text only feeds the
        // exception message thrown when the id is missing or the view has another type, so a
        // layout mismatch fails here at bind time and not later in the activity.
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        // Clickable views take three steps. findRequiredView returns a plain View, castView checks
        // it against the field's type, and the untyped reference is saved in a view field before
        // the listener is attached.
        view = Utils.findRequiredView(source, R.id.type_day, "field 'typeDay' and method 'onViewClicked'");
        target.typeDay = Utils.castView(view, R.id.type_day, "field 'typeDay'", TextView.class);
        view2131296471 = view;
        // ButterKnife's DebouncingOnClickListener passes a click to doClick and then drops further
        // debounced clicks until a posted re-enable runs on the main thread. A fast double tap on
        // one or more of these views therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this class calls this same method with the clicked view.
                // Telling apart day, month, all, previous, next, the category rows and the query
                // controls has to happen inside onViewClicked, most likely by the view's id.
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern for type_month. Its own field and listener are stored separately, so unbind
        // can detach it independently.
        view = Utils.findRequiredView(source, R.id.type_month, "field 'typeMonth' and method 'onViewClicked'");
        target.typeMonth = Utils.castView(view, R.id.type_month, "field 'typeMonth'", TextView.class);
        view2131296478 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // type_all completes the set of three clickable TextViews, and all three route to the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.type_all, "field 'typeAll' and method 'onViewClicked'");
        target.typeAll = Utils.castView(view, R.id.type_all, "field 'typeAll'", TextView.class);
        view2131296473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // prevIv must be an ImageView. If the layout declares another widget class under prev_iv,
        // castView throws at bind time.
        view = Utils.findRequiredView(source, R.id.prev_iv, "field 'prevIv' and method 'onViewClicked'");
        target.prevIv = Utils.castView(view, R.id.prev_iv, "field 'prevIv'", ImageView.class);
        view2131296353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The whole date_ll LinearLayout is clickable, not just the text inside it.
        view = Utils.findRequiredView(source, R.id.date_ll, "field 'dateLl' and method 'onViewClicked'");
        target.dateLl = Utils.castView(view, R.id.date_ll, "field 'dateLl'", LinearLayout.class);
        view2131296422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // dateTv gets no listener. Taps on it reach a handler only if they propagate to a
        // clickable parent, and dateLl is the one bound here.
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_iv, "field 'nextIv' and method 'onViewClicked'");
        target.nextIv = Utils.castView(view, R.id.next_iv, "field 'nextIv'", ImageView.class);
        view2131296403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // date_pick_ll and the three normal text views below are display-only bindings with no
        // listener and no view field.
        target.datePickLl = Utils.findRequiredViewAsType(source, R.id.date_pick_ll, "field 'datePickLl'", LinearLayout.class);
        target.attendNormalTv = Utils.findRequiredViewAsType(source, R.id.attend_normal_tv, "field 'attendNormalTv'", TextView.class);
        target.attendNormal2Tv = Utils.findRequiredViewAsType(source, R.id.attend_normal2_tv, "field 'attendNormal2Tv'", TextView.class);
        target.attendNormal3Tv = Utils.findRequiredViewAsType(source, R.id.attend_normal3_tv, "field 'attendNormal3Tv'", TextView.class);
        // Each daily category uses the same shape: three TextViews bound without listeners, then
        // one containing LinearLayout that takes the click. The shape repeats for overtime,
        // holiday, nothing, late, early and absent. Each row has its own view field.
        view = Utils.findRequiredView(source, R.id.attend_normal_ll, "field 'attendNormalLl' and method 'onViewClicked'");
        target.attendNormalLl = Utils.castView(view, R.id.attend_normal_ll, "field 'attendNormalLl'", LinearLayout.class);
        view2131296333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Overtime row, with three display TextViews before the clickable container.
        target.attendOvertimeTv = Utils.findRequiredViewAsType(source, R.id.attend_overtime_tv, "field 'attendOvertimeTv'", TextView.class);
        target.attendOvertime2Tv = Utils.findRequiredViewAsType(source, R.id.attend_overtime2_tv, "field 'attendOvertime2Tv'", TextView.class);
        target.attendOvertime3Tv = Utils.findRequiredViewAsType(source, R.id.attend_overtime3_tv, "field 'attendOvertime3Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attend_overtime_ll, "field 'attendOvertimeLl' and method 'onViewClicked'");
        target.attendOvertimeLl = Utils.castView(view, R.id.attend_overtime_ll, "field 'attendOvertimeLl'", LinearLayout.class);
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Holiday row. Same layout contract: all four ids must exist, and the container must be a
        // LinearLayout.
        target.attendHolidayTv = Utils.findRequiredViewAsType(source, R.id.attend_holiday_tv, "field 'attendHolidayTv'", TextView.class);
        target.attendHoliday2Tv = Utils.findRequiredViewAsType(source, R.id.attend_holiday2_tv, "field 'attendHoliday2Tv'", TextView.class);
        target.attendHoliday3Tv = Utils.findRequiredViewAsType(source, R.id.attend_holiday3_tv, "field 'attendHoliday3Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attend_holiday_ll, "field 'attendHolidayLl' and method 'onViewClicked'");
        target.attendHolidayLl = Utils.castView(view, R.id.attend_holiday_ll, "field 'attendHolidayLl'", LinearLayout.class);
        view2131296337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Nothing row, with the same three-plus-one binding.
        target.attendNothingTv = Utils.findRequiredViewAsType(source, R.id.attend_nothing_tv, "field 'attendNothingTv'", TextView.class);
        target.attendNothing2Tv = Utils.findRequiredViewAsType(source, R.id.attend_nothing2_tv, "field 'attendNothing2Tv'", TextView.class);
        target.attendNothing3Tv = Utils.findRequiredViewAsType(source, R.id.attend_nothing3_tv, "field 'attendNothing3Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attend_nothing_ll, "field 'attendNothingLl' and method 'onViewClicked'");
        target.attendNothingLl = Utils.castView(view, R.id.attend_nothing_ll, "field 'attendNothingLl'", LinearLayout.class);
        view2131296340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Late row. Its container's view field is view2131296317, which unbind detaches in the
        // same order as here.
        target.attendLateTv = Utils.findRequiredViewAsType(source, R.id.attend_late_tv, "field 'attendLateTv'", TextView.class);
        target.attendLate2Tv = Utils.findRequiredViewAsType(source, R.id.attend_late2_tv, "field 'attendLate2Tv'", TextView.class);
        target.attendLate3Tv = Utils.findRequiredViewAsType(source, R.id.attend_late3_tv, "field 'attendLate3Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attend_late_ll, "field 'attendLateLl' and method 'onViewClicked'");
        target.attendLateLl = Utils.castView(view, R.id.attend_late_ll, "field 'attendLateLl'", LinearLayout.class);
        view2131296317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Early row.
        target.attendEarlyTv = Utils.findRequiredViewAsType(source, R.id.attend_early_tv, "field 'attendEarlyTv'", TextView.class);
        target.attendEarly2Tv = Utils.findRequiredViewAsType(source, R.id.attend_early2_tv, "field 'attendEarly2Tv'", TextView.class);
        target.attendEarly3Tv = Utils.findRequiredViewAsType(source, R.id.attend_early3_tv, "field 'attendEarly3Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attend_early_ll, "field 'attendEarlyLl' and method 'onViewClicked'");
        target.attendEarlyLl = Utils.castView(view, R.id.attend_early_ll, "field 'attendEarlyLl'", LinearLayout.class);
        view2131296324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Absent row, the last of the seven daily category groups.
        target.attendAbsentTv = Utils.findRequiredViewAsType(source, R.id.attend_absent_tv, "field 'attendAbsentTv'", TextView.class);
        target.attendAbsent2Tv = Utils.findRequiredViewAsType(source, R.id.attend_absent2_tv, "field 'attendAbsent2Tv'", TextView.class);
        target.attendAbsent3Tv = Utils.findRequiredViewAsType(source, R.id.attend_absent3_tv, "field 'attendAbsent3Tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attend_absent_ll, "field 'attendAbsentLl' and method 'onViewClicked'");
        target.attendAbsentLl = Utils.castView(view, R.id.attend_absent_ll, "field 'attendAbsentLl'", LinearLayout.class);
        view2131296329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // dayLl is bound without a listener. It is a separate field from monthLl below, so the
        // activity can handle the two groups independently.
        target.dayLl = Utils.findRequiredViewAsType(source, R.id.day_ll, "field 'dayLl'", LinearLayout.class);
        // attendPcv must be a ProgressCircleView from the app's common UI package. castView
        // rejects any other class found under attend_pcv.
        target.attendPcv = Utils.findRequiredViewAsType(source, R.id.attend_pcv, "field 'attendPcv'", ProgressCircleView.class);
        // The month-suffixed group repeats the three-texts-plus-clickable-container shape for
        // late, early, absent and holiday, with ids distinct from the daily ones.
        target.attendLateMonthTv = Utils.findRequiredViewAsType(source, R.id.attend_late_month_tv, "field 'attendLateMonthTv'", TextView.class);
        target.attendLate2MonthTv = Utils.findRequiredViewAsType(source, R.id.attend_late2_month_tv, "field 'attendLate2MonthTv'", TextView.class);
        target.attendLate3MonthTv = Utils.findRequiredViewAsType(source, R.id.attend_late3_month_tv, "field 'attendLate3MonthTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attend_late_month_ll, "field 'attendLateMonthLl' and method 'onViewClicked'");
        target.attendLateMonthLl = Utils.castView(view, R.id.attend_late_month_ll, "field 'attendLateMonthLl'", LinearLayout.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Early month row.
        target.attendEarlyMonthTv = Utils.findRequiredViewAsType(source, R.id.attend_early_month_tv, "field 'attendEarlyMonthTv'", TextView.class);
        target.attendEarly2MonthTv = Utils.findRequiredViewAsType(source, R.id.attend_early2_month_tv, "field 'attendEarly2MonthTv'", TextView.class);
        target.attendEarly3MonthTv = Utils.findRequiredViewAsType(source, R.id.attend_early3_month_tv, "field 'attendEarly3MonthTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attend_early_month_ll, "field 'attendEarlyMonthLl' and method 'onViewClicked'");
        target.attendEarlyMonthLl = Utils.castView(view, R.id.attend_early_month_ll, "field 'attendEarlyMonthLl'", LinearLayout.class);
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Absent month row.
        target.attendAbsentMonthTv = Utils.findRequiredViewAsType(source, R.id.attend_absent_month_tv, "field 'attendAbsentMonthTv'", TextView.class);
        target.attendAbsent2MonthTv = Utils.findRequiredViewAsType(source, R.id.attend_absent2_month_tv, "field 'attendAbsent2MonthTv'", TextView.class);
        target.attendAbsent3MonthTv = Utils.findRequiredViewAsType(source, R.id.attend_absent3_month_tv, "field 'attendAbsent3MonthTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attend_absent_month_ll, "field 'attendAbsentMonthLl' and method 'onViewClicked'");
        target.attendAbsentMonthLl = Utils.castView(view, R.id.attend_absent_month_ll, "field 'attendAbsentMonthLl'", LinearLayout.class);
        view2131296328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Holiday month row, the last category group.
        target.attendHolidayMonthTv = Utils.findRequiredViewAsType(source, R.id.attend_holiday_month_tv, "field 'attendHolidayMonthTv'", TextView.class);
        target.attendHoliday2MonthTv = Utils.findRequiredViewAsType(source, R.id.attend_holiday2_month_tv, "field 'attendHoliday2MonthTv'", TextView.class);
        target.attendHoliday3MonthTv = Utils.findRequiredViewAsType(source, R.id.attend_holiday3_month_tv, "field 'attendHoliday3MonthTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attend_holiday_month_ll, "field 'attendHolidayMonthLl' and method 'onViewClicked'");
        target.attendHolidayMonthLl = Utils.castView(view, R.id.attend_holiday_month_ll, "field 'attendHolidayMonthLl'", LinearLayout.class);
        view2131296332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // monthLl is bound without a listener.
        target.monthLl = Utils.findRequiredViewAsType(source, R.id.month_ll, "field 'monthLl'", LinearLayout.class);
        // show_all_ll and query_ll are separate clickable LinearLayouts, each kept in its own view
        // field.
        view = Utils.findRequiredView(source, R.id.show_all_ll, "field 'showAllLl' and method 'onViewClicked'");
        target.showAllLl = Utils.castView(view, R.id.show_all_ll, "field 'showAllLl'", LinearLayout.class);
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_ll, "field 'queryLl' and method 'onViewClicked'");
        target.queryLl = Utils.castView(view, R.id.query_ll, "field 'queryLl'", LinearLayout.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // queryDayLl and the two date text views are display-only.
        target.queryDayLl = Utils.findRequiredViewAsType(source, R.id.query_day_ll, "field 'queryDayLl'", LinearLayout.class);
        target.date1AllTv = Utils.findRequiredViewAsType(source, R.id.date1_all_tv, "field 'date1AllTv'", TextView.class);
        target.date2AllTv = Utils.findRequiredViewAsType(source, R.id.date2_all_tv, "field 'date2AllTv'", TextView.class);
        // dateAllLl receives the twentieth and last listener set up by this constructor.
        view = Utils.findRequiredView(source, R.id.date_all_ll, "field 'dateAllLl' and method 'onViewClicked'");
        target.dateAllLl = Utils.castView(view, R.id.date_all_ll, "field 'dateAllLl'", LinearLayout.class);
        view2131296405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // query_all_ll must be a LinearLayout, query_et an EditText and content_rv an androidx
        // RecyclerView. The binding sets only these fields and attaches no adapter, layout manager
        // or text watcher.
        target.queryAllLl = Utils.findRequiredViewAsType(source, R.id.query_all_ll, "field 'queryAllLl'", LinearLayout.class);
        target.queryEt = Utils.findRequiredViewAsType(source, R.id.query_et, "field 'queryEt'", EditText.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    }

    /**
     * Releases everything the constructor set up. It must be called at most once per binding
     * object.
     */
    @Override
    public void unbind() {
        // The field is copied to a local first, so it can be nulled right away while the
        // activity's fields are still reached through the local.
        AttendManageActivity target = this.target;
        // A second call finds the field already null and throws IllegalStateException instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so that even if a later step throws, a retry hits the
        // guard above and does not partly repeat the release.
        this.target = null;

        // After these assignments, every bound field on the activity is null. Any activity code
        // that reads one of them afterwards gets a NullPointerException, so unbind should run only
        // once the activity no longer uses its views.
        target.countTv = null;
        target.typeDay = null;
        target.typeMonth = null;
        target.typeAll = null;
        target.prevIv = null;
        target.dateLl = null;
        target.dateTv = null;
        target.nextIv = null;
        target.datePickLl = null;
        target.attendNormalTv = null;
        target.attendNormal2Tv = null;
        target.attendNormal3Tv = null;
        target.attendNormalLl = null;
        target.attendOvertimeTv = null;
        target.attendOvertime2Tv = null;
        target.attendOvertime3Tv = null;
        target.attendOvertimeLl = null;
        target.attendHolidayTv = null;
        target.attendHoliday2Tv = null;
        target.attendHoliday3Tv = null;
        target.attendHolidayLl = null;
        target.attendNothingTv = null;
        target.attendNothing2Tv = null;
        target.attendNothing3Tv = null;
        target.attendNothingLl = null;
        target.attendLateTv = null;
        target.attendLate2Tv = null;
        target.attendLate3Tv = null;
        target.attendLateLl = null;
        target.attendEarlyTv = null;
        target.attendEarly2Tv = null;
        target.attendEarly3Tv = null;
        target.attendEarlyLl = null;
        target.attendAbsentTv = null;
        target.attendAbsent2Tv = null;
        target.attendAbsent3Tv = null;
        target.attendAbsentLl = null;
        target.dayLl = null;
        target.attendPcv = null;
        target.attendLateMonthTv = null;
        target.attendLate2MonthTv = null;
        target.attendLate3MonthTv = null;
        target.attendLateMonthLl = null;
        target.attendEarlyMonthTv = null;
        target.attendEarly2MonthTv = null;
        target.attendEarly3MonthTv = null;
        target.attendEarlyMonthLl = null;
        target.attendAbsentMonthTv = null;
        target.attendAbsent2MonthTv = null;
        target.attendAbsent3MonthTv = null;
        target.attendAbsentMonthLl = null;
        target.attendHolidayMonthTv = null;
        target.attendHoliday2MonthTv = null;
        target.attendHoliday3MonthTv = null;
        target.attendHolidayMonthLl = null;
        target.monthLl = null;
        target.showAllLl = null;
        target.queryLl = null;
        target.queryDayLl = null;
        target.date1AllTv = null;
        target.date2AllTv = null;
        target.dateAllLl = null;
        target.queryAllLl = null;
        target.queryEt = null;
        target.contentRv = null;

        // Each listener captured the activity. Removing it stops clicks after unbind from reaching
        // onViewClicked while its view fields are null. This dereference relies on the constructor
        // having filled all twenty view fields before returning.
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        // Same detach-then-drop step for each remaining clickable view, in the order the
        // constructor attached them.
        view2131296478.setOnClickListener(null);
        view2131296478 = null;
        view2131296473.setOnClickListener(null);
        view2131296473 = null;
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
        // The category row containers are released in the same sequence as their bindings.
        view2131296333.setOnClickListener(null);
        view2131296333 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
        view2131296340.setOnClickListener(null);
        view2131296340 = null;
        view2131296317.setOnClickListener(null);
        view2131296317 = null;
        view2131296324.setOnClickListener(null);
        view2131296324 = null;
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
        // The month row containers follow.
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131296328.setOnClickListener(null);
        view2131296328 = null;
        view2131296332.setOnClickListener(null);
        view2131296332 = null;
        // The last three release the show-all, query and date-all containers.
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
    }
}
