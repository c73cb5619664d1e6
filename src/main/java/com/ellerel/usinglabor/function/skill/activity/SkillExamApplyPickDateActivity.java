/*
 * A calendar dialog that marks the dates with bookable sessions and lets the user pick a date and
 * then a place. It loads availability for today at start and again for each selected date from
 * today on. Returned entries are added to choosableDate, and only dates after today are marked on
 * the calendar. Confirming a date finds the loaded entry for curDate and opens the site picker
 * with that entry's place list. The site picker's JSON is sent back to the caller with curDate,
 * and the static parse turns that result into a SkillApplyDateBean.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.ellerel.usinglabor.common.api.helper.SkillHelper;
import com.ellerel.usinglabor.common.bean.newbean.SkillApplyDateBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.calendar.activity.CalendarDialogActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择可预约日期和预约地点
 */
public class SkillExamApplyPickDateActivity extends CalendarDialogActivity {

    //请求码、结果码以及key码
    private static final int PICK_REQUEST_CODE = 3008;
    /**
     * parse accepts a result only when both the request code and this result code match.
     */
    private static final int PICK_RESULT_CODE = 3006;
    private static final String PICK_DATE_KEY_CODE = "PICK_DATE_KEY_CODE";
    private static final String PICK_STIE_KEY_CODE = "PICK_STIE_KEY_CODE";

    /**
     * Computed once when the class loads, so every instance in the same process compares against
     * that same day.
     */
    private static final String today = StringUtils.getToday();

    /**
     * Activity activity 上下文
     * long certItemId 职称认证Id
     */
    public static void startForResult(Activity activity, long certItemId) {
        // A zero id shows a toast and opens nothing, so the caller never gets a result for it.
        if (certItemId != 0) {
            Intent intent = new Intent(activity, SkillExamApplyPickDateActivity.class);
            intent.putExtra("certItemId", certItemId);
            activity.startActivityForResult(intent, PICK_REQUEST_CODE);
        } else {
            ToastUtil.shortToast("信息为空");
        }
    }

    //职称认证Id
    private long certItemId;
    //已加载的可预约日期及地点
    private List<SkillApplyDateBean> choosableDate = new ArrayList<>();

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        certItemId = intent.getLongExtra("certItemId", 0);
    }

    @Override
    protected void init() {
        super.init();
        setShowTitle("请选择预约时间");
        showData(today);//初始化数据
    }

    /**
     * 根据选择的日期获取该日期预约可选择的时间和地点
     */
    private void showData(String appointmentDate) {
        // If calendarFragment is still null, the returned list is neither stored nor marked.
        SkillHelper.skillApplyDatePlan(this, certItemId, appointmentDate, (success, message, list) -> {
            if (success) {
                if (list != null && calendarFragment != null) {
                    // All entries are stored, including past or same-day dates that are not marked
                    // below. pickDate still refuses those dates through validDate.
                    choosableDate.addAll(list);
                    Map<String, Calendar> maP = new HashMap<>();

                    for (SkillApplyDateBean bean : list) {
                        if (!TextUtils.isEmpty(bean.appointmentDate)) {
                            //预约时间不合法直接跳过
                            if(!validDate(bean.appointmentDate))continue;
                            Calendar calendar = calendarFragment.getSchemeCalendar(bean.appointmentDate, ConstantsColor.app_minor_color, "");
                            calendar.setScheme("可预约");
                            // Marks are keyed by the calendar's string form, so repeated dates in
                            // one response collapse into a single mark.
                            maP.put(calendar.toString(), calendar);
                        }
                    }

                    calendarFragment.addScheme(maP);
                }
            } else {
                ToastUtil.shortToast(message);
            }
        });

    }

    /**
     * 校验时间是否合法
     */
    private boolean validDate() {
        // Checks curDate, the date currently selected in the base calendar dialog.
        return validDate(curDate);
    }

    private boolean validDate(String appointmentDate){
        // A date is valid only when StringUtils.compare(today, date) is negative, so today itself
        // is not bookable.
        return StringUtils.compare(today, appointmentDate) < 0;
    }

    @Override
    public void onCalendarClick(Calendar calendar, String dateStr, boolean isClick, boolean isSelected) {
        super.onCalendarClick(calendar, dateStr, isClick, isSelected);
        if (isSelected) {
            //校验时间是否合法，再刷新数据
            if (validDate(dateStr) || dateStr.equals(today)) {//超过今天日期或者是今日
                showData(dateStr);
            }
        }
    }

    /**
     * 选择预约详细信息：预约详细地址
     */
    @Override
    protected void pickDate() {

        SkillApplyDateBean bean = null;
        for (SkillApplyDateBean thisBean : choosableDate) {//找到当前日期对应的可预约信息
            if (curDate.equals(thisBean.appointmentDate)) {
                bean = thisBean;
                break;
            }
        }

        if (bean != null) {
            // A date needs both a loaded entry and a day after today; each failure shows its own
            // toast.
            if (validDate()) {//合法跳转选择地区地点
                SkillExamApplyPickSiteActivity.startForResult(this, bean.placeListDIY);
            } else {
                ToastUtil.shortToast("请选择有效日期");
            }
        } else {
            ToastUtil.shortToast("请选择[可预约]日期");
        }

    }

    /**
     * 返回
     * int requestcode 请求码
     * int resultcode 结果码
     * Intent intent 请求发送数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a non-empty site result is passed on; otherwise the dialog stays open for another
        // pick.
        super.onActivityResult(requestCode, resultCode, intent);
        String bean = SkillExamApplyPickSiteActivity.parse(requestCode, resultCode, intent);
        if (!TextUtils.isEmpty(bean)) {
            Intent addIntent = new Intent();
            addIntent.putExtra(PICK_DATE_KEY_CODE, curDate);
            addIntent.putExtra(PICK_STIE_KEY_CODE, bean);
            // The raw site JSON is passed through unchanged; parse decodes it on the caller's
            // side.
            this.setResult(PICK_RESULT_CODE, addIntent);
            finish();
        }
    }

    /**
     * 获取选择预约信息
     * int requestcode 请求码
     * int resultcode 结果码
     * Intent intent 返回数据
     */
    public static SkillApplyDateBean parse(int requestCode, int resultCode, Intent intent) {
        // If the place JSON does not decode, the bean still comes back with only the date set, so
        // callers get an empty place rather than null.
        if (intent != null && requestCode == PICK_REQUEST_CODE && resultCode == PICK_RESULT_CODE) {
            SkillApplyDateBean dateBean = new SkillApplyDateBean();
            dateBean.appointmentDate = intent.getStringExtra(PICK_DATE_KEY_CODE);
            SkillApplyDateBean.PlaceBean bean = GsonUtils.toBean(intent.getStringExtra(PICK_STIE_KEY_CODE), SkillApplyDateBean.PlaceBean.class);
            if (bean != null) {
                dateBean.placeId = bean.placeId;
                dateBean.place = bean.place;
                dateBean.address = bean.address;
                dateBean.latitude = bean.latitude;
                dateBean.longitude = bean.longitude;
                dateBean.bePersonCount = bean.bePersonCount;
                dateBean.areaName = bean.areaName;
            }
            return dateBean;
        }
        return null;
    }
}
