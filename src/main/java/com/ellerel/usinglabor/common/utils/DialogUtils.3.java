package com.ellerel.usinglabor.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.CityBean;
import com.ellerel.usinglabor.main.job.activity.PickCityActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DialogUtils {
    public interface StringCallBack {
        void onResult(String value);
    }
    public interface StringResultCallBack {
        boolean onResult(String value);
    }

    public interface LocationSelectionCallBack {
        void onLocation(String province, String city, String district, String town, String districtCode);
    }

    /**
     * 城市选择，二级名称为【直辖区】/【直辖县】时第一个返回值使用一级名称
     * @param callBack 返回选中的省市区
     */
    public static void showLocationSelectionAPI(Context context, LocationSelectionCallBack callBack) {
        // The list sits in a one-element array so the callback below can replace it with the
        // loaded data. Captured locals must be effectively final.
        List[] options1Items = {
                new ArrayList<CityBean>(),
        };

        List<List<CityBean>> options2Items = new ArrayList<>();
        PickCityActivity.getCityList2Api(context, (data, error)->{
            // The data from the callback is used without a null check, and the error argument is
            // ignored. Only a non-empty list opens the picker.
            if(data.size()>0) {
                options1Items[0] = data;
                for (int i = 0; i < data.size(); i++) {
                    options2Items.add(((CityBean) data.get(i)).getSubList());
                }

                OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Both columns are guarded by the list sizes. An empty level yields null,
                        // and the matching fields stay empty strings.
                        CityBean pickedP = options1Items[0].size()>0 ? ((CityBean) options1Items[0].get(options1)) : null;
                        String province = "";
                        String city = "";
                        String district = "";
                        String town = "";
                        String districtCode = "";
                        if(pickedP!=null){
                            province = pickedP.areaName;
                            // province and city both start with the first-level name. province is
                            // then replaced by the second-level name unless that name is 直辖区 or
                            // 直辖县. city is never changed after this.
                            city = pickedP.areaName;
                            districtCode = pickedP.areaCode;
                        }
                        CityBean pickedC = (options2Items.size()>0&&options2Items.get(options1).size()>0) ? options2Items.get(options1).get(option2) : null;
                        if(pickedC!=null){
                            if(!TextUtils.equals("直辖区", pickedC.areaName) && !TextUtils.equals("直辖县", pickedC.areaName)){
                                province = pickedC.areaName;
                            }
                            district = pickedC.areaName;
                            // When a second-level entry exists, its code overrides the first-level
                            // code, so districtCode holds the finest level picked. town is always
                            // returned empty.
                            districtCode = pickedC.areaCode;
                        }

                        if(callBack!=null) callBack.onLocation(province, city, district, town, districtCode);
                    }
                }).setTitleText("城市选择").
                        setDividerColor(Color.BLACK).
                        setTextColorCenter(Color.BLACK).
                        setContentTextSize(20).
                        build();
                pvOptions.setPicker(options1Items[0], options2Items);
                pvOptions.show();
            }else{
                ToastUtil.shortToast("获取城市数据失败");
            }
        });
    }

    /**
     * 日期选择
     * @param type 显示的列数，依次为 年 月 日 时 分 秒
     * @param result 返回按精度格式化后的时间
     */
    public static void showDatePicker(Context context, int type, StringCallBack result) {
        showDatePicker(context, type,null,result);
    }
    public static void showDatePicker(Context context, int type, String nowDate, StringCallBack result) {
        showDatePicker(context, type,nowDate,null,null,result);
    }
    /**
     * minDate and maxDate are accepted but not applied to this picker.
     */
    public static void showDatePicker(Context context, int type, String nowDate, String minDate, String maxDate, StringCallBack result) {
        // Turning on the first type entries shows year, month, day, hour, minute and second in
        // that order. A type above 6 throws ArrayIndexOutOfBoundsException.
        boolean[] types = {false,false,false,false,false,false};
        for (int i = 0; i < type; i++) {
            types[i] = true;
        }
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(result!=null){
                    result.onResult(StringUtils.getAssignTime(StringUtils.getDateFormat(type, true), date));// 时间格式化，根据最大精度显示
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(types).isDialog(true).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setItemVisibleCount(5).//可见条目数
            setLineSpacingMultiplier(2.0f).//选项中两横线间的距离倍数
            isAlphaGradient(true);
        // nowDate is parsed with the same precision pattern as the output, so it must be in that
        // format.
        if(!TextUtils.isEmpty(nowDate)) {
            builder.setDate(StringUtils.string2Calendar(nowDate, StringUtils.getDateFormat(type, false)));// 默认选中的时间
        }
        TimePickerView time = builder.build();
        Dialog mDialog = time.getDialog();
        if (mDialog != null) {

            // The container is stretched to full width with the dialog window at the bottom, so
            // the picker is shown as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            time.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        time.show();
    }

    public static void showDatePickerAll(Context context, String  all, int type, String nowDate, StringCallBack result){
        showDatePickerAll(context, all, type, nowDate, null, null, result);
    }
    public static void showDatePickerAll(Context context, String  all, int type, String nowDate, int[] limitYear, int[] limitMonth, StringCallBack result) {
        final AlertDialog dialog = new AlertDialog.Builder(context,R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        showDialog(context,dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_date);
            window.setGravity(Gravity.BOTTOM);
            if (!TextUtils.isEmpty(all)) {
                TextView title = window.findViewById(R.id.title);
                title.setText(all);
            }
            // "全部" or an empty value cannot be parsed into a year and month, so today's date is
            // used to preselect the wheels.
            if(TextUtils.isEmpty(nowDate) || "全部".equals(nowDate)) {
                nowDate = StringUtils.getToday();
            }

            WheelView wv1 = (WheelView) window.findViewById(R.id.wv1);
            WheelView wv2 = (WheelView) window.findViewById(R.id.wv2);
            final String[] lastShowDate = {StringUtils.getYear(nowDate), StringUtils.getMonth(nowDate)};

            LinearLayout content2 = (LinearLayout) window.findViewById(R.id.content2_ll);

            //第1列为年，第2列为月
            List<String> years = getYear(limitYear);
            wv1.setCyclic(false);
            wv1.setAdapter(new ArrayWheelAdapter<String>(years));
            // The years are preselected only if nowDate's year is in the list, so an out-of-range
            // year leaves the wheel's default item.
            if (years.indexOf(lastShowDate[0]) >= 0) {
                wv1.setCurrentItem(years.indexOf(lastShowDate[0]));
            }
            // Only reached when type > 1. The first parse throws NumberFormatException if
            // lastShowDate[0] is empty or not numeric, so the try block below never gets the
            // chance to fall back to limitYear[0].
            if (type > 1) {
                int selectYear = Integer.parseInt(lastShowDate[0]);
                try{
                    selectYear = !TextUtils.isEmpty(lastShowDate[0]) ? Integer.parseInt(lastShowDate[0]) : limitYear[0];
                }catch (Exception e){
                    e.printStackTrace();
                }

                List<String> months = getCurMonth(limitYear, limitMonth, selectYear);
                wv2.setCyclic(false);
                wv2.setAdapter(new ArrayWheelAdapter<String>(months));
                if (months.indexOf(lastShowDate[1]) >= 0) {
                    wv2.setCurrentItem(months.indexOf(lastShowDate[1]));
                }
            } else {
                content2.setVisibility(View.GONE);
            }


            wv1.setOnItemSelectedListener(index -> {
                lastShowDate[0] = years.get(index);
                // Months are only rebuilt when both limits have two entries. Without limits the
                // month list does not depend on the year, so the old list stays and the selected
                // month is kept.
                if(limitYear!=null&&limitYear.length>1) {
                    if (limitMonth != null && limitMonth.length > 1) {
                        List<String> months = getCurMonth(limitYear, limitMonth, Integer.parseInt(lastShowDate[0]));
                        wv2.setAdapter(new ArrayWheelAdapter<String>(months));
                        // After a rebuild the wheel jumps to the first allowed month.
                        // lastShowDate[1] is reset to match, so confirm never returns a month
                        // outside the new range.
                        wv2.setCurrentItem(0);
                        if(months.size()>0) lastShowDate[1] = months.get(0);
                    }
                }
            });
            wv2.setOnItemSelectedListener(index -> {
                try {
                    lastShowDate[1] = String.valueOf(wv2.getAdapter().getItem(index));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                dialog.dismiss();
            });
            if ("全部".equals(all)) {
                window.findViewById(R.id.title).setOnClickListener(v -> {
                    if (result != null) {
                        result.onResult(all);
                    }
                    dialog.dismiss();
                });
            }
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (result != null) {
                    // Only year and month are picked here, so the day is always "-01". The result
                    // has the form year-month-01, e.g. "2023-05-01" when the month list holds
                    // "05".
                    result.onResult(lastShowDate[0] + "-" + lastShowDate[1] + "-01");
                }
                dialog.dismiss();
            });
        }
    }

    /**
     * 获取可选的月份
     * @param lYear [0] 开始的年份  [1] 结束的年份
     * @param lMonth [0] 开始的月份  [1] 结束的月份
     * @param curY 当前显示的年份
     * @return 月份列表
     */
    private static List<String> getCurMonth(int[] lYear, int[] lMonth, int curY){
        List<String> months;
        if(lYear!=null&&lYear.length>1 && lMonth!=null&&lMonth.length>1){
            // With the same start and end year, the month range is lMonth[0]..lMonth[1] whatever
            // curY is.
            if(lYear[0] == lYear[1]){
                //开始年份与结束年份相同
                months = getMonth(lMonth);
            }else{
                // Otherwise only the start year is cut at lMonth[0] and only the end year at
                // lMonth[1]. Years in between get the full year.
                if(curY == lYear[0]){
                    months = getMonth(new int[]{lMonth[0],12});
                }else{
                    if(curY == lYear[1]){
                        months = getMonth(new int[]{1,lMonth[1]});
                    }else{
                        months = getMonth(null);
                    }
                }
            }
        }else{
            months = getMonth(null);
        }
        return months;
    }

    /**
     * 日期选择
     *
     * @param type 列数 1 年 2 月 3 日 4 小时 5 分钟，默认范围 1949-10-01 至 2050-10-01
     * @param result 返回 yyyy-MM-dd 或 yyyy-MM-dd HH:mm:00
     * @param lookBack 不为空时接收结果，返回false时关闭对话框
     */
    public static void datePicker(Context context, String all, int  type, String nowDate, String minDate, String maxDate, StringCallBack result, StringResultCallBack lookBack) {
        final AlertDialog dialog = new AlertDialog.Builder(context,R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        showDialog(context,dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_date);
            window.setGravity(Gravity.BOTTOM);
            if (!TextUtils.isEmpty(all)) {
                TextView title = window.findViewById(R.id.title);
                title.setText(all);
            }
            // A nowDate equal to the title text stands for the "all" choice rather than a real
            // date, so it is replaced by today like an empty value.
            if(TextUtils.isEmpty(nowDate) || TextUtils.equals(all,nowDate)) {
                nowDate = StringUtils.getToday();
            }

            WheelView wv1 = (WheelView) window.findViewById(R.id.wv1);
            WheelView wv2 = (WheelView) window.findViewById(R.id.wv2);

            ((LinearLayout)window.findViewById(R.id.content2_ll)).setVisibility(type > 1 ? View.VISIBLE : View.GONE);
            WheelView wv3 = (WheelView) window.findViewById(R.id.wv3);
            ((LinearLayout)window.findViewById(R.id.content3_ll)).setVisibility(type > 2 ? View.VISIBLE : View.GONE);
            WheelView wv4 = (WheelView) window.findViewById(R.id.wv4);
            ((LinearLayout)window.findViewById(R.id.content4_ll)).setVisibility(type > 3 ? View.VISIBLE : View.GONE);
            WheelView wv5 = (WheelView) window.findViewById(R.id.wv5);
            ((LinearLayout)window.findViewById(R.id.content5_ll)).setVisibility(type > 4 ? View.VISIBLE : View.GONE);

            wv1.setCyclic(false);wv2.setCyclic(false);wv3.setCyclic(false);wv4.setCyclic(false);wv5.setCyclic(false);

            List<Integer> minDatedList = new ArrayList<>();
            List<Integer> maxDatedList = new ArrayList<>();
            List<Integer> dateList = new ArrayList<>();
            if(TextUtils.isEmpty(minDate)) minDate = "1949-10-01";
            if(TextUtils.isEmpty(maxDate)) maxDate = "2050-10-01";
            minDatedList.addAll(StringUtils.parseDate(minDate,type));
            maxDatedList.addAll(StringUtils.parseDate(maxDate,type));
            if(!TextUtils.isEmpty(nowDate)) {
                // nowDate is clamped into [minDate, maxDate] before it is parsed. With min
                // "2020-01-01", max "2022-12-31" and now "2025-03-01", the start value becomes
                // max. The string compare only orders correctly if both dates share one
                // zero-padded format.
                if(!TextUtils.isEmpty(minDate)&&StringUtils.compare(nowDate,minDate)<0){
                    nowDate = minDate;
                }
                dateList.addAll(StringUtils.parseDate(TextUtils.isEmpty(maxDate) || StringUtils.compare(maxDate,nowDate)>=0 ? nowDate : maxDate,type));
            }else{for (int i = 0; i < type; i++) {dateList.add(0);}}

            List<String> years = new ArrayList<>();
            List<String> months = new ArrayList<>();
            List<String> days = new ArrayList<>();
            List<String> hours = new ArrayList<>();
            List<String> miniutes = new ArrayList<>();
            if (type > 0) {
                int select = getYear(years,minDatedList,maxDatedList, dateList);
                wv1.setAdapter(new ArrayWheelAdapter<String>(years));
                wv1.setCurrentItem(select);
                // The selection is written back from the list because getYear falls back to index
                // 0. dateList then holds a year that is really on the wheel before months are
                // built from it.
                dateList.set(0, Integer.parseInt(years.get(select)));
                // Changing a column rebuilds every finer column in order: month, day, hour,
                // minute. Each refresh reads the values already written by the coarser ones, so
                // this order must be kept.
                wv1.setOnItemSelectedListener(index -> {
                    try {
                        dateList.set(0, Integer.parseInt(years.get(index)));
                        if (type > 1) refreshMonth(wv2, months,minDatedList,maxDatedList, dateList);
                        if (type > 2) refreshDay(wv3, days,minDatedList,maxDatedList, dateList);
                        if (type > 3) refreshHour(wv4, hours,minDatedList,maxDatedList, dateList);
                        if (type > 4) refreshMinute(wv5, miniutes,minDatedList,maxDatedList, dateList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            // The initial fills run in the same coarse-to-fine order as the listeners, because
            // each one depends on dateList entries set by the ones before it.
            if (type > 1) {
                refreshMonth(wv2, months,minDatedList,maxDatedList, dateList);
                wv2.setOnItemSelectedListener(index -> {
                    try {
                        dateList.set(1, Integer.parseInt(months.get(index)));
                        if (type > 2) refreshDay(wv3, days,minDatedList,maxDatedList, dateList);
                        if (type > 3) refreshHour(wv4, hours,minDatedList,maxDatedList, dateList);
                        if (type > 4) refreshMinute(wv5, miniutes,minDatedList,maxDatedList, dateList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }


            if( type > 2) {
                refreshDay(wv3, days,minDatedList,maxDatedList, dateList);
                wv3.setOnItemSelectedListener(index -> {
                    try {
                        dateList.set(2, Integer.parseInt(days.get(index)));
                        if (type > 3) refreshHour(wv4, hours,minDatedList,maxDatedList, dateList);
                        if (type > 4) refreshMinute(wv5, miniutes,minDatedList,maxDatedList, dateList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }


            if(type > 3) {
                refreshHour(wv4, hours,minDatedList,maxDatedList, dateList);
                wv4.setOnItemSelectedListener(index -> {
                    try {
                        dateList.set(3, Integer.parseInt(hours.get(index)));
                        if (type > 4) refreshMinute(wv5, miniutes,minDatedList,maxDatedList, dateList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }


            if(type > 4) {
                refreshMinute(wv5, miniutes,minDatedList,maxDatedList, dateList);
                wv5.setOnItemSelectedListener(index -> {
                    try {
                        dateList.set(4, Integer.parseInt(miniutes.get(index)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }


            TextView tvcancel = window.findViewById(R.id.cancel_tv);
            tvcancel.setVisibility(View.VISIBLE);
            tvcancel.setOnClickListener(v -> {
                dialog.dismiss();
            });

            // Tapping the title returns the title text itself instead of a date, e.g. "全部", and
            // closes the dialog.
            if(!TextUtils.isEmpty(all)){
                window.findViewById(R.id.title).setOnClickListener(v -> {
                    if(result!=null){
                        result.onResult(all);
                    }
                    dialog.dismiss();
                });
            }
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if(dateList!=null){
                    String date = "";
                    if(type>=1&&dateList.size()>0) date += dateList.get(0);
                    if(type>=2&&dateList.size()>1) date += "-"+StringUtils.formatLength2(dateList.get(1));
                    if(type>=3&&dateList.size()>2) date += "-"+StringUtils.formatLength2(dateList.get(2));
                    // Hours and minutes are appended only when type >= 5, so type 4 returns just
                    // the date. Seconds are always "00".
                    if(type>=5&&dateList.size()>4) date += " "+StringUtils.formatLength2(dateList.get(3))+":"+StringUtils.formatLength2(dateList.get(4))+":00";
                    // When lookBack is set it replaces result. The dialog closes only when
                    // lookBack returns false, and result is not called.
                    if(lookBack!=null) {
                        if(!lookBack.onResult(date)){
                            dialog.dismiss();
                        }
                    }else {
                        if(result!=null) result.onResult(date);
                        dialog.dismiss();
                    }
                }else{
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 刷新月份
     */
    private static void refreshMonth(WheelView wv, List<String> months, List<Integer> minDatedList, List<Integer> maxDatedList, List<Integer> date) {
        if (wv != null) {
            int select = getMonth(months,minDatedList,maxDatedList, date);
            wv.setAdapter(new ArrayWheelAdapter<String>(months));
            wv.setCurrentItem(select);
            // The month at the fallback index is written back, so day, hour and minute are
            // computed from a month that is on the wheel. The three refresh methods below follow
            // the same rule.
            date.set(1, Integer.parseInt(months.get(select)));
        }
    }

    /**
     * 刷新日
     */
    private static void refreshDay(WheelView wv, List<String> days, List<Integer> minDatedList, List<Integer> maxDatedList, List<Integer> date) {
        if (wv != null) {
            int select = getDay(days,minDatedList,maxDatedList, date);
            wv.setAdapter(new ArrayWheelAdapter<String>(days));
            wv.setCurrentItem(select);
            date.set(2, Integer.parseInt(days.get(select)));
        }
    }

    /**
     * 刷新小时
     */
    private static void refreshHour(WheelView wv, List<String> hours, List<Integer> minDatedList, List<Integer> maxDatedList, List<Integer> date) {
        if (wv != null) {
            int select = getHour(hours,minDatedList,maxDatedList, date);
            wv.setAdapter(new ArrayWheelAdapter<String>(hours));
            wv.setCurrentItem(select);
            date.set(3, Integer.parseInt(hours.get(select)));
        }
    }

    /**
     * 刷新分钟
     */
    private static void refreshMinute(WheelView wv, List<String> miniutes, List<Integer> minDatedList, List<Integer> maxDatedList, List<Integer> date) {
        if (wv != null) {
            int select = getMinute(miniutes, minDatedList, maxDatedList, date);
            wv.setAdapter(new ArrayWheelAdapter<String>(miniutes));
            wv.setCurrentItem(select);
            date.set(4, Integer.parseInt(miniutes.get(select)));
        }
    }


    /**
     * 按最小、最大日期填充可选的年份
     * @param years 填充后的年份列表
     * @param minDatedList 最小日期，minDatedList.get(0)为最小的年
     * @param maxDatedList 最大日期，maxDatedList.get(0)为最大的年
     * @param select 被选中的日期，select.get(0)为被选中的年
     * @return 返回years中的当前的年份的索引，找不到时为0
     */
    private static int getYear(List<String> years, List<Integer> minDatedList, List<Integer> maxDatedList, List<Integer> select) {
        int[] show = new int[2];
        if(minDatedList!=null && minDatedList.size() > 0 && maxDatedList!=null && maxDatedList.size() > 0) {
            // The limits are applied only when compareDateList accepts min against max at year
            // precision. Otherwise show stays {0, 0}, and what getYear(int[]) builds from that
            // decides the year list.
            if (StringUtils.compareDateList(minDatedList, maxDatedList, 1, true)) {
                show[0] = minDatedList.get(0);
                show[1] = maxDatedList.get(0);
            }
        }
        years.clear();
        years.addAll(getYear(show));
        // If the selected year is not in the list, the first year is used instead of -1.
        return Math.max(years.indexOf(String.valueOf(select.get(0))), 0);
    }

    /**
     * 按最小、最大日期和被选中的年份填充可选的月份
     * @param months 填充后的月份列表
     * @param minDatedList 最小日期，minDatedList.get(0)为最小的年，minDatedList.get(1)为最小月
     * @param maxDatedList 最大日期，maxDatedList.get(0)为最大的年，maxDatedList.get(1)为最大月
     * @param select 被选中的日期，select.get(0)为被选中的年，select.get(1)为被选中的月
     * @return 返回months中的当前的月份的索引，找不到时为0
     */
    private static int getMonth(List<String> months, List<Integer> minDatedList, List<Integer> maxDatedList, List<Integer> select) {
        int[] show = new int[2];
        if(minDatedList!=null && minDatedList.size() > 1 && maxDatedList!=null && maxDatedList.size() >1) {
            // Month limits apply only at the min or max year. Years in between get all twelve
            // months, e.g. min 2020-03 and max 2022-06 give 03..12 for 2020, 01..12 for 2021 and
            // 01..06 for 2022.
            if (StringUtils.compareDateList(minDatedList, maxDatedList, 2, true)) {
                if (minDatedList.get(0).equals(maxDatedList.get(0))) {
                    //最小日期与最大日期同年
                    show[0] = minDatedList.get(1);
                    show[1] = maxDatedList.get(1);
                } else {
                    if (select.get(0).equals(minDatedList.get(0))) {
                        //被选中的是和最小日期同年
                        show[0] = minDatedList.get(1);
                        show[1] = 12;
                    } else {
                        if (select.get(0).equals(maxDatedList.get(0))) {
                            //被选中的是和最大日期同年
                            show[0] = 1;
                            show[1] = maxDatedList.get(1);
                        } else {
                            show[0] = 1;
                            show[1] = 12;
                        }
                    }
                }
            }
        }
        months.clear();
        months.addAll(getMonth(show));
        // Months are stored zero-padded, so the selected month is padded the same way before
        // lookup, e.g. 5 becomes "05". Otherwise indexOf would miss it.
        return Math.max(months.indexOf(StringUtils.formatLength2(select.get(1))), 0);
    }

}
