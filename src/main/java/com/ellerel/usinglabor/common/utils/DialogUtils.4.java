package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SigninInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.function.attendance.activity.SigninHintActivity;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {

    /**
     * 双日期控件选择器回调
     */
    public interface ReportPickerCallBack {
        void onResult(int type, String starDate, String endDate);
    }

    /**
     * Fills items with the selectable days for current's year and month, bounded by startNum and
     * endNum, and returns the index of current's day in that list. If the bounds are missing,
     * shorter than three fields, or out of order, nums stays {0, 0}, so getDay(int[]) falls back
     * to days 01 to 30.
     */
    private static int getDay(List<String> items, List<Integer> startNum, List<Integer> endNum, List<Integer> current) {
        int[] nums = new int[2];
        if (startNum != null && startNum.size() > 2 && endNum != null && endNum.size() > 2 && StringUtils.compareDateList(startNum, endNum, 3, true)) {
            // When the range starts and ends in the same month, only the days between the two
            // bound days are offered. For example, start 2023-05-10 and end 2023-05-20 give 10 to
            // 20.
            if (StringUtils.equalsDateList(startNum, endNum, 2)) {
                nums[0] = startNum.get(2);
                nums[1] = endNum.get(2);
            } else if (StringUtils.equalsDateList(current, startNum, 2)) {
                nums[0] = startNum.get(2);
                nums[1] = StringUtils.getLastNum(startNum);
            } else if (StringUtils.equalsDateList(current, endNum, 2)) {
                nums[0] = 1;
                nums[1] = endNum.get(2);
            } else {
                nums[0] = 1;
                nums[1] = StringUtils.getLastNum(current);
            }
        }
        items.clear();
        items.addAll(getDay(nums));//item
        // If current's day is not in the list, for example after the month got shorter, index 0 is
        // returned so the wheel never gets -1.
        return Math.max(items.indexOf(StringUtils.formatLength2(current.get(2))), 0);//cur index
    }

    /**
     * @param current 当前 "yyyy-MM-dd"
     */
    private static int getDay(List<String> items, String[] current) {
        int[] nums = new int[2];
        nums[0] = 1;
        nums[1] = StringUtils.getLastNum(current[0] + "-" + current[1] + "-" + current[2]);
        items.clear();
        items.addAll(getDay(nums));//item
        return Math.max(items.indexOf(current[2]), 0);//cur index
    }

    /**
     * Same rule as the day version, one field deeper: index 3 is the hour. Boundary hours are cut
     * to the start or end hour, and all other days get 0 to 23. If the bounds are missing or out
     * of order, nums stays {0, 0}, which gives only hour 00 here, because getHour(int[]) accepts 0
     * as a real bound.
     */
    private static int getHour(List<String> items, List<Integer> startNum, List<Integer> endNum, List<Integer> current) {
        int[] nums = new int[2];
        if (startNum != null && startNum.size() > 3 && endNum != null && endNum.size() > 3 && StringUtils.compareDateList(startNum, endNum, 4, true)) {
            if (StringUtils.equalsDateList(startNum, endNum, 3)) {
                nums[0] = startNum.get(3);
                nums[1] = endNum.get(3);
            } else if (StringUtils.equalsDateList(current, startNum, 3)) {
                nums[0] = startNum.get(3);
                nums[1] = 23;
            } else if (StringUtils.equalsDateList(current, endNum, 3)) {
                nums[0] = 0;
                nums[1] = endNum.get(3);
            } else {
                nums[0] = 0;
                nums[1] = 23;
            }
        }
        items.clear();
        items.addAll(getHour(nums));//item
        return Math.max(items.indexOf(StringUtils.formatLength2(current.get(3))), 0);//cur index
    }

    /**
     * Same rule for minutes at index 4, with 59 as the full-hour maximum. If the bounds are
     * missing or out of order, nums stays {0, 0}, so only minute 00 is offered.
     */
    private static int getMinute(List<String> items, List<Integer> startNum, List<Integer> endNum, List<Integer> current) {
        int[] nums = new int[2];
        if (startNum != null && startNum.size() > 4 && endNum != null && endNum.size() > 4 && StringUtils.compareDateList(startNum, endNum, 5, true)) {
            if (StringUtils.equalsDateList(startNum, endNum, 4)) {
                nums[0] = startNum.get(4);
                nums[1] = endNum.get(4);
            } else if (StringUtils.equalsDateList(current, startNum, 4)) {
                nums[0] = startNum.get(4);
                nums[1] = 59;
            } else if (StringUtils.equalsDateList(current, endNum, 4)) {
                nums[0] = 0;
                nums[1] = endNum.get(4);
            } else {
                nums[0] = 0;
                nums[1] = 59;
            }
        }
        items.clear();
        items.addAll(getMinute(nums));//item
        return Math.max(items.indexOf(StringUtils.formatLength2(current.get(4))), 0);//cur index
    }

    private static List<String> getYear(int[] nums) {
        int start = 1950;
        int end = 2100;
        // A bound of 0 or less is treated as unset and keeps the default of 1950 or 2100.
        if (nums != null) {
            if (nums.length > 0 && nums[0] > 0) {
                start = nums[0];
            }
            if (nums.length > 1 && nums[1] > 0) {
                end = nums[1];
            }
        }
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    private static List<String> getMonth(int[] nums) {
        int start = 1;
        int end = 12;
        if (nums != null) {
            if (nums.length > 0 && nums[0] > 0) {
                start = nums[0];
            }
            if (nums.length > 1 && nums[1] > 0) {
                end = nums[1];
            }
        }
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(StringUtils.formatLength2(i));
        }
        return list;
    }

    /**
     * A bound of 0 or less is unset, so the default upper bound is 30, not the month length.
     * Callers that want the real month end pass it in nums[1].
     */
    private static List<String> getDay(int[] nums) {
        int start = 1;
        int end = 30;
        if (nums != null) {
            if (nums.length > 0 && nums[0] > 0) {
                start = nums[0];
            }
            if (nums.length > 1 && nums[1] > 0) {
                end = nums[1];
            }
        }
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(StringUtils.formatLength2(i));
        }
        return list;
    }


    /**
     * Unlike year, month and day, 0 is a valid bound here, so only negative values fall back to
     * the defaults. The default end of 24 makes the list run from 00 to 24.
     */
    private static List<String> getHour(int[] nums) {
        int start = 0;
        int end = 24;
        if (nums != null) {
            // The >= 0 test means an all-zero nums gives the single item "00", not the default
            // range.
            if (nums.length > 0 && nums[0] >= 0) {
                start = nums[0];
            }
            if (nums.length > 1 && nums[1] >= 0) {
                end = nums[1];
            }
        }
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(StringUtils.formatLength2(i));
        }
        return list;
    }

    /**
     * As with hours, 0 counts as a real bound, so {0, 0} gives just "00".
     */
    private static List<String> getMinute(int[] nums) {
        int start = 0;
        int end = 59;
        if (nums != null) {
            if (nums.length > 0 && nums[0] >= 0) {
                start = nums[0];
            }
            if (nums.length > 1 && nums[1] >= 0) {
                end = nums[1];
            }
        }
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(StringUtils.formatLength2(i));
        }
        return list;
    }

    /**
     * 日期控件
     *
     * @param act  context
     * @param type 小于0 只选年月 大于0 显示区间信息 1：记账区间 2：考勤日期
     */
    public static void dateTwoPicker(Context act, int type, String min, String max, DialogUtils.ReportPickerCallBack callBack) {
        dateTwoPicker(act, type, min, max, null, null, callBack);
    }

    /**
     * 日期控件
     *
     * @param act             context
     * @param type            小于0 只选年月 大于0 显示区间信息 1：记账区间 2：考勤日期
     * @param min             最小值
     * @param max             最大值
     * @param currentMinTimes 初始值
     * @param currentMaxTimes 初始值
     */
    public static void dateTwoPicker(Context act, int type, String min, String max, String currentMinTimes, String currentMaxTimes, DialogUtils.ReportPickerCallBack callBack) {
        // Builds a bottom-anchored, full-width dialog with two year/month/day wheels: wv1 to wv3
        // edit currentMin and wv4 to wv6 edit currentMax. Both wheels are limited to the range
        // from min to max.
        AlertDialog mTokenErrDialog = new AlertDialog.Builder(act, R.style.dialog_default_style).create();
        mTokenErrDialog.setCancelable(true);
        // The dialog is shown before the window is configured; setContentView and findViewById are
        // only used after that call.
        DialogUtils.showDialog(act, mTokenErrDialog);
        Window window = mTokenErrDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_report_picker);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);//设置dialog宽度全屏
        window.setGravity(Gravity.BOTTOM);
        TextView min_date_tv = window.findViewById(R.id.min_date_tv);
        TextView max_date_tv = window.findViewById(R.id.max_date_tv);
        TextView head_tv = window.findViewById(R.id.head_tv);

        LinearLayout report_info_ll = window.findViewById(R.id.report_info_ll);
        // Only a positive type shows the range header. Type 1 and type 2 pick the header text, and
        // other positive values keep the layout's default text.
        report_info_ll.setVisibility(type > 0 ? View.VISIBLE : View.GONE);
        if (type == 1) {
            head_tv.setText("您的记账区间为");
        } else if (type == 2) {
            head_tv.setText("您查看的考勤日期为");
        }

        WheelView wv_year1 = window.findViewById(R.id.wv1);
        wv_year1.setCyclic(false);
        WheelView wv_month1 = window.findViewById(R.id.wv2);
        wv_month1.setCyclic(false);
        WheelView wv_day1 = window.findViewById(R.id.wv3);
        wv_day1.setCyclic(false);

        WheelView wv_year2 = window.findViewById(R.id.wv4);
        wv_year2.setCyclic(false);
        WheelView wv_month2 = window.findViewById(R.id.wv5);
        wv_month2.setCyclic(false);
        WheelView wv_day2 = window.findViewById(R.id.wv6);
        wv_day2.setCyclic(false);

        // A negative type picks only year and month. The day wheels are hidden, and the result
        // always uses day 01.
        if (type < 0) {//没有日
            wv_day1.setVisibility(View.GONE);
            wv_day2.setVisibility(View.GONE);
        }

        // Empty bounds fall back to fixed defaults, so the parsing below always gets a date
        // string.
        if (TextUtils.isEmpty(min)) {
            min = "1949-10-01";
        }
        if (TextUtils.isEmpty(max)) {
            max = "2050-10-01";
        }
        if (!TextUtils.isEmpty(currentMinTimes)) {
            // The initial start is raised to min and the initial end is lowered to max. The check
            // does not make start no later than end; that is only enforced when the user confirms.
            if (StringUtils.compare(min, currentMinTimes) > 0) {//最小值不能小于传入的min
                currentMinTimes = min;
            }
        } else {
            currentMinTimes = min;
        }
        if (!TextUtils.isEmpty(currentMaxTimes)) {
            if (StringUtils.compare(currentMaxTimes, max) > 0) {//最大值不能大于传入的max
                currentMaxTimes = max;
            }
        } else {
            currentMaxTimes = max;
        }

        min_date_tv.setText(min);
        max_date_tv.setText(max);
        // Each date is parsed into [year, month, day]. The lists are copied into new ArrayLists so
        // the listeners can change them with set().
        List<Integer> minNum = new ArrayList<>(StringUtils.parseDate(min, 3));
        List<Integer> maxNum = new ArrayList<>(StringUtils.parseDate(max, 3));
        List<Integer> currentMin = new ArrayList<>(StringUtils.parseDate(currentMinTimes, 3));
        List<Integer> currentMax = new ArrayList<>(StringUtils.parseDate(currentMaxTimes, 3));
        //wv1
        List<String> yearList1 = new ArrayList<>();
        List<String> monthList1 = new ArrayList<>();
        List<String> dayList1 = new ArrayList<>();
        int curYear1 = DialogUtils.getYear(yearList1, minNum, maxNum, currentMin);
        wv_year1.setAdapter(new ArrayWheelAdapter(yearList1));
        wv_year1.setCurrentItem(curYear1);
        // The current year is written back from the list, so a year outside the range is snapped
        // to the entry the wheel actually shows.
        currentMin.set(0, Integer.parseInt(yearList1.get(curYear1)));
        // Changing the year must refresh the month first and then the day, because the day range
        // depends on the month chosen after the refresh.
        wv_year1.setOnItemSelectedListener((index) -> {
            currentMin.set(0, Integer.parseInt(yearList1.get(index)));
            refreshMonth(wv_month1, monthList1, minNum, maxNum, currentMin);//刷新月
            refreshDay(wv_day1, dayList1, minNum, maxNum, currentMin);//刷新日
        });
        // The month and day wheels are filled in the same year, month, day order at startup, so
        // each one sees the fields above it already set.
        refreshMonth(wv_month1, monthList1, minNum, maxNum, currentMin);//刷新月
        wv_month1.setOnItemSelectedListener((index) -> {
            currentMin.set(1, Integer.parseInt(monthList1.get(index)));
            refreshDay(wv_day1, dayList1, minNum, maxNum, currentMin);//刷新日
        });
        refreshDay(wv_day1, dayList1, minNum, maxNum, currentMin);//刷新日
        wv_day1.setOnItemSelectedListener((index) -> {
            currentMin.set(2, Integer.parseInt(dayList1.get(index)));
        });

        //wv2 设置数据
        List<String> yearList2 = new ArrayList<>();
        List<String> monthList2 = new ArrayList<>();
        List<String> dayList2 = new ArrayList<>();
        // The end wheels repeat the same setup against currentMax, using the same minNum and
        // maxNum bounds.
        int curYear2 = DialogUtils.getYear(yearList2, minNum, maxNum, currentMax);
        wv_year2.setAdapter(new ArrayWheelAdapter(yearList2));
        wv_year2.setCurrentItem(curYear2);
        currentMax.set(0, Integer.parseInt(yearList2.get(curYear2)));
        wv_year2.setOnItemSelectedListener((index) -> {
            currentMax.set(0, Integer.parseInt(yearList2.get(index)));
            refreshMonth(wv_month2, monthList2, minNum, maxNum, currentMax);//刷新月
            refreshDay(wv_day2, dayList2, minNum, maxNum, currentMax);//刷新日
        });

        refreshMonth(wv_month2, monthList2, minNum, maxNum, currentMax);//刷新月
        wv_month2.setOnItemSelectedListener((index) -> {
            currentMax.set(1, Integer.parseInt(monthList2.get(index)));
            refreshDay(wv_day2, dayList2, minNum, maxNum, currentMax);//刷新日
        });

        refreshDay(wv_day2, dayList2, minNum, maxNum, currentMax);//刷新日
        wv_day2.setOnItemSelectedListener((index) -> {
            currentMax.set(2, Integer.parseInt(dayList2.get(index)));
        });

        // Confirming checks that start is not after end. If it is, a toast is shown and the dialog
        // stays open. The callback always gets type 3, not the type passed in. If callBack is
        // null, the dialog just closes.
        window.findViewById(R.id.confirm_tv).setOnClickListener((v) -> {
            if (callBack != null) {
                String minDate;
                String maxDate;
                if (type < 0) {
                    minDate = currentMin.get(0) + "-" + StringUtils.formatLength2(currentMin.get(1)) + "-" + "01";
                    maxDate = currentMax.get(0) + "-" + StringUtils.formatLength2(currentMax.get(1)) + "-" + "01";
                } else {
                    minDate = currentMin.get(0) + "-" + StringUtils.formatLength2(currentMin.get(1)) + "-" + StringUtils.formatLength2(currentMin.get(2));
                    maxDate = currentMax.get(0) + "-" + StringUtils.formatLength2(currentMax.get(1)) + "-" + StringUtils.formatLength2(currentMax.get(2));
                }
                // Both strings are built as zero-padded yyyy-MM-dd, for example 2023-05-01.
                if (StringUtils.compare(minDate, maxDate) > 0) {
                    ToastUtil.shortToast("请选择合理的时间范围");
                    return;
                }
                callBack.onResult(3, minDate, maxDate);
            }
            mTokenErrDialog.dismiss();
        });
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the cancel button or the OK
     * button. Cancel does not call the callback.
     */
    public static void showEditDialog(Context context, StringCallBack callBack) {
        AlertDialog mEditDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        mEditDialog.setCancelable(false);
        // An EditText is set as the view before the dialog is shown; after show, the content is
        // replaced by R.layout.dialog_edit.
        mEditDialog.setView(new EditText(context));
        DialogUtils.showDialog(context, mEditDialog);
        Window window = mEditDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_edit);
            EditText et_content = window.findViewById(R.id.et_content);
            window.findViewById(R.id.tv_cancel).setOnClickListener((v) -> mEditDialog.dismiss());
            window.findViewById(R.id.tv_ok).setOnClickListener((v) -> {
                callBack.onResult(et_content.getText().toString());
                mEditDialog.dismiss();
            });
        }
    }

    /**
     * sex 0 selects male and 1 selects female for the icons. The callback gets the Chinese label
     * for the selected sex, or the value from UserBean.getSexT(sex) if the user never taps an
     * icon.
     */
    public static void showSexDialog(Context context, int sex, StringCallBack callBack) {
        AlertDialog mSexDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        mSexDialog.setCancelable(true);
        mSexDialog.setCanceledOnTouchOutside(true);
        DialogUtils.showDialog(context, mSexDialog);
        Window window = mSexDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_sex);
            ImageView male_iv = window.findViewById(R.id.male_iv);
            ImageView female_iv = window.findViewById(R.id.female_iv);
            // This is a one-element array so the click listener, which cannot reassign a local
            // variable, can change the value.
            String[] sexStr = new String[]{UserBean.getSexT(sex)};
            setSexUI(sex, male_iv, female_iv);
            View.OnClickListener sexListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.female_iv:
                            setSexUI(1, male_iv, female_iv);
                            sexStr[0] = "女";
                            break;
                        case R.id.male_iv:
                            setSexUI(0, male_iv, female_iv);
                            sexStr[0] = "男";
                            break;
                    }
                }
            };
            male_iv.setOnClickListener(sexListener);
            female_iv.setOnClickListener(sexListener);
            window.findViewById(R.id.tv_ok).setOnClickListener((v) -> {
                callBack.onResult(sexStr[0]);
                mSexDialog.dismiss();
            });
        }
    }

    /**
     * Any sex value other than 0 or 1 shows both icons in their unselected state.
     */
    private static void setSexUI(int sex, ImageView maleView, ImageView femaleView) {
        if (maleView != null) {
            maleView.setImageResource(sex == 0 ? R.drawable.male_p : R.drawable.male_n);
        }
        if (femaleView != null) {
            femaleView.setImageResource(sex == 1 ? R.drawable.female_p : R.drawable.female_n);
        }
    }

    /**
     * The dialog cannot be cancelled, so the callback is always called exactly once: true from the
     * bind button, false from the close button.
     */
    public static void showBinding(Context context, BoolenCallBack callBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(false);
        DialogUtils.showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_binding);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);//设置dialog宽度全屏
            TextView binding_content_tv = window.findViewById(R.id.binding_content_tv);
            TextView binding_tv = window.findViewById(R.id.binding_tv);
            TextView dialog_close_iv = window.findViewById(R.id.dialog_close_iv);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.binding_tv://绑定
                            callBack.onResult(true);
                            alertDialog.dismiss();
                            break;
                        case R.id.dialog_close_iv://关闭
                            callBack.onResult(false);
                            alertDialog.dismiss();
                            break;
                    }
                }
            };
            binding_tv.setOnClickListener(listener);
            dialog_close_iv.setOnClickListener(listener);
        }
    }

    /**
     * 提交成功
     */
    public static void showSucceed(Context activity, String content, DialogInterface.OnDismissListener listener) {
        try {
            AlertDialog succeedDialog = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
            succeedDialog.setCancelable(true);
            succeedDialog.setCanceledOnTouchOutside(true);
            succeedDialog.setOnDismissListener(listener);
            // The dialog is shown only for a live Activity. Any other Context leaves it unshown,
            // and the window setup that follows still runs. Any exception is caught and only
            // printed.
            if (activity instanceof Activity && !((Activity) activity).isFinishing() && !((Activity) activity).isDestroyed()) {
                succeedDialog.show();
            }
            Window window = succeedDialog.getWindow();
            window.setContentView(R.layout.dialog_succeed);
            TextView content_tv = window.findViewById(R.id.content_tv);
            content_tv.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one sign-in dialog is kept at a time. showSignin dismisses the previous one before
     * creating a new dialog.
     */
    private static AlertDialog faceCompareDialog;

    /**
     * 上班/下班 打卡 成功/失败 识别 成功/失败
     *
     * @param activity      context
     * @param hasType       是否是考勤
     * @param onDuty        是否是上班
     * @param overTime      是否是加班
     * @param time          考勤时间
     * @param success       考勤是否成功
     * @param failHint      考勤失败原因
     * @param result        考勤结果 可为null
     * @param showFailHint  显示重试问题提示
     * @param listener      关闭dialog监听
     * @param operateResult 操作结果 true 成功
     */
    public static void showSignin(Context activity, boolean hasType, boolean onDuty, boolean overTime, String time, boolean success, String failHint, SigninInfoBean.SignInResultDetail result, boolean showFailHint, DialogInterface.OnDismissListener listener, BoolenCallBack operateResult) {
        // Failures, such as a null window, are caught and printed, so callers never see an
        // exception from here.
        try {
            if (faceCompareDialog != null) {
                faceCompareDialog.dismiss();
            }
            faceCompareDialog = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
            faceCompareDialog.setCancelable(false);
            faceCompareDialog.setCanceledOnTouchOutside(false);
            faceCompareDialog.setOnDismissListener(listener);
            if (activity instanceof Activity && !((Activity) activity).isFinishing() && !((Activity) activity).isDestroyed()) {
                faceCompareDialog.show();
            }
            Window window = faceCompareDialog.getWindow();
            window.setContentView(R.layout.dialog_signin);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);//设置dialog宽度全屏
            window.setGravity(Gravity.CENTER);//设置居中显示
            TextView title_tv = window.findViewById(R.id.signin_title_tv);
            ImageView iv = window.findViewById(R.id.signin_iv);
            TextView time_tv = window.findViewById(R.id.signin_time_tv);
            TextView result_tv = window.findViewById(R.id.signin_result_tv);
            TextView fail_hint_tv = window.findViewById(R.id.fail_hint_tv);
            TextView hint_tv = window.findViewById(R.id.hint_tv);
            TextView bt_tv = window.findViewById(R.id.bt_tv);
            LinearLayout operate_ll = window.findViewById(R.id.operate_ll);
            ImageView overtime_flag_iv = window.findViewById(R.id.overtime_flag_iv);
            title_tv.setSelected(success);
            if (hasType) {
                title_tv.setText(success ? (onDuty ? "上班打卡成功！" : "下班打卡成功！") : "打卡失败！");
            } else {
                title_tv.setText(success ? "识别成功" : "识别失败");
            }
            iv.setSelected(success);
            if (!TextUtils.isEmpty(time)) {
                time_tv.setText(time);
            }
            if (!success) {
                time_tv.setVisibility(View.GONE);
                if (showFailHint) {
                    fail_hint_tv.setVisibility(View.VISIBLE);
                }
                ViewUtils.setViewMargins(operate_ll, 0, ConstantsColor.dp_16, 0, 0);
            }

            result_tv.setSelected(success);
            // A non-null result overrides both the selected state and the text with the server's
            // status and msg. Status 1 marks it as selected.
            result_tv.setText(success ? "正常出勤" : failHint);
            if (result != null) {
                result_tv.setSelected(result.status == 1);
                result_tv.setText(result.msg);
            }
            hint_tv.setVisibility(!success && showFailHint ? View.VISIBLE : View.GONE);
            bt_tv.setSelected(success);
            bt_tv.setText(success ? "完成" : "返回重试");

            // The hint opens SigninHintActivity and reports false; the main button reports true.
            // Both buttons then dismiss faceCompareDialog, which is the current static dialog and
            // may not be the one that was shown.
            hint_tv.setOnClickListener((v) -> {
                SigninHintActivity.start(activity);
                if (operateResult != null) {
                    operateResult.onResult(false);
                }
                faceCompareDialog.dismiss();
            });

            bt_tv.setOnClickListener((v) -> {
                if (operateResult != null) {
                    operateResult.onResult(true);
                }
                faceCompareDialog.dismiss();
            });

            // The overtime flag is shown only when overTime and success are both true.
            overtime_flag_iv.setVisibility(overTime && success ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface BoolenCallBack {
        void onResult(boolean result);
    }

    public interface StringCallBack {
        void onResult(String result);
    }
}
