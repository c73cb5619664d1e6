/*
 * Binds each worker row of an attendance correction list, showing normal and overtime worked
 * values, the edited start and end times and the confirm status, and lets the user pick new times,
 * clear them or enter a cause. Picking times runs through modify, which checks them, writes them
 * into the UserBean's DIY fields, asks SigninHelper.attendApplyCalc for the worked value and then
 * rebinds the row; a failed call puts the old times back. syncDuration must run first, because it
 * fills the rule times and dayMinute, and modify refuses to open the picker while dayMinute is 0.
 * Mode 1 means normal work and mode 2 overtime everywhere in the adapter.
 */
package com.ellerel.usinglabor.function.attendance.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.bean.newbean.AttendModifyBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninRuleBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AttendModifyAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    /**
     * When true, editabel returns true for every row, and the flag also takes part in the
     * visibility of the confirm status, clean buttons and cause labels.
     */
    private final boolean isAdjust;
    /**
     * Sent with each attendApplyCalc request.
     */
    private final long projectID;
    /**
     * Sent with each attendApplyCalc request; setDay replaces it for later requests.
     */
    private String day;
    /**
     * Set by syncDuration and used only in the overtime branch of calDayDuration.
     */
    private float overtimeRatio;
    /**
     * Sum of the sizes of am and pm, computed in syncDuration; stays 0 until a rule yields a
     * non-empty list, and modify blocks editing while it is 0.
     */
    private int dayMinute;
    /**
     * Rule times after StringUtils.filterS with "HH:mm:ss"; amStartTime and pmEndTime also serve
     * as the default picker range in formatTime.
     */
    private String amStartTime, amEndTime;
    private String pmStartTime, pmEndTime;
    private String overStartTime, overEndTime;
    /**
     * Lists returned by StringUtils.formatDuration for rule slots 0, 1 and 2; they start empty so
     * dayMinute is 0 when no rules were synced.
     */
    private List<Integer> am = new ArrayList<>();
    private List<Integer> pm = new ArrayList<>();
    private List<Integer> over = new ArrayList<>();

    /**
     * Chooses between a single worker's name and a grouped name with a count, and is passed to the
     * cause getters and setters.
     */
    private boolean isBatch;

    public AttendModifyAdapter(List<UserBean> data, boolean isAdjust, long projectID, String day) {
        super(R.layout.item_attendmodify, data);
        this.isAdjust = isAdjust;
        this.projectID = projectID;
        this.day = day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Only stores the flag; rows change on their next bind, so the caller has to refresh the list.
     */
    public void toggleMode(boolean isBatch) {
        this.isBatch = isBatch;
    }

    public boolean isBatch() {
        return isBatch;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        // Captured at bind time so the click lambdas below can rebind this row through
        // notifyItemChanged.
        int position = helper.getAbsoluteAdapterPosition();

        boolean notConfirmer = item.confirmStatusInit();
        boolean modifyNormalStatus = item.changeWorkValueAPI();
        boolean modifiedNormal = item.confirmChange(1);
        boolean modifyOvertimeStatus = item.changeOvertimeWorkValueAPI();
        boolean modifiedOvertime = item.confirmChange(2);

        // The second argument repeats the editabel decision, so rows that can be edited and rows
        // that cannot may report different values.
        float normalValue = item.getWorkValue(1, editabel(item));
        float overtimeValue = item.getWorkValue(2, editabel(item));
        // In batch mode the row shows the item's own name; otherwise it shows getModifyWorkersName
        // with a count such as "等3人". Time fields get the yellow border when the matching change
        // flag from the bean is set, and cause labels turn yellow once confirmed or when a cause
        // exists.
        helper.setText(R.id.name_tv, isBatch ? item.getName() : item.getModifyWorkersName())
                .setText(R.id.worker_count_tv, isBatch ? "" : "等" + item.getModifyWorkersCount() + "人")
                .setGone(R.id.worker_count_tv, !isBatch)

                .setGone(R.id.noon_tv, item.continuousOvertimeFlag)

                .setText(R.id.confirm_status_tv, item.getConfirmStatusText())
                .setTextColor(R.id.confirm_status_tv, item.getConfirmStatusTextColor())
                .setBackgroundRes(R.id.confirm_status_tv, item.getConfirmStatusBackground())
                .setGone(R.id.confirm_status_tv, !isAdjust && !notConfirmer)

                .setText(R.id.manhour_normal_tv, StringUtils.formatNum2(normalValue))
                .setText(R.id.time_start_normal_tv, item.ondutyTimeDIY)
                .setBackgroundRes(R.id.time_start_normal_tv, modifyNormalStatus ? R.drawable.shape_yellow_border_5 : R.drawable.login_edit_bg)
                .setText(R.id.time_end_normal_tv, item.offdutyTimeDIY)
                .setBackgroundRes(R.id.time_end_normal_tv, modifyNormalStatus ? R.drawable.shape_yellow_border_5 : R.drawable.login_edit_bg)
                .setGone(R.id.clean_normal_tv, isAdjust)
                .setText(R.id.normal_cause_tv, notConfirmer ? "编辑原因" : "查看原因")
                .setTextColor(R.id.normal_cause_tv, (!notConfirmer || item.haveCause(isBatch, 1)) ? ConstantsColor.yellow_color_4 : ConstantsColor.hometab_p)
                .setGone(R.id.normal_cause_tv, !isAdjust && (notConfirmer || modifiedNormal))

                .setText(R.id.manhour_overtime_tv, StringUtils.formatNum2(overtimeValue))
                .setText(R.id.time_start_overtime_tv, item.ondutyOverTimeDIY)
                .setBackgroundRes(R.id.time_start_overtime_tv, modifyOvertimeStatus ? R.drawable.shape_yellow_border_5 : R.drawable.login_edit_bg)
                .setText(R.id.time_end_overtime_tv, item.offdutOveryTimeDIY)
                .setBackgroundRes(R.id.time_end_overtime_tv, modifyOvertimeStatus ? R.drawable.shape_yellow_border_5 : R.drawable.login_edit_bg)
                .setGone(R.id.clean_overtime_tv, isAdjust)
                .setText(R.id.overtime_cause_tv, notConfirmer ? "编辑原因" : "查看原因")
                .setTextColor(R.id.overtime_cause_tv, (!notConfirmer || item.haveCause(isBatch, 2)) ? ConstantsColor.yellow_color_4 : ConstantsColor.hometab_p)
                .setGone(R.id.overtime_cause_tv, !isAdjust && (notConfirmer || modifiedOvertime));

        // Start and end time both open the same picker, which edits the pair together.
        helper.getView(R.id.time_start_normal_tv).setOnClickListener(v -> modify(position, item, 1));
        helper.getView(R.id.time_end_normal_tv).setOnClickListener(v -> modify(position, item, 1));
        helper.getView(R.id.clean_normal_tv).setOnClickListener(v -> clean(position, item, 1));
        // Editable rows open an input dialog whose result is stored on the item and the row
        // rebound; other rows open a read-only sheet with the confirmer name and time for normal
        // work.
        helper.getView(R.id.normal_cause_tv).setOnClickListener(v -> {
            if (editabel(item))
                DialogUtils.showAttendConfirmCauseInput(mContext, isBatch ? item.getName() + "的" : "", item.getCause(isBatch, 1), cause -> {
                    item.setCause(isBatch, 1, cause);
                    notifyItemChanged(position);
                });
            else
                DialogUtils.showBottomCause(mContext, false, item.getConfirmName(1), item.getConfirmTime(1), item.getCause(isBatch, 1), "");
        });

        // Same wiring as the normal-work block above, using mode 2 and the overtime fields.
        helper.getView(R.id.time_start_overtime_tv).setOnClickListener(v -> modify(position, item, 2));
        helper.getView(R.id.time_end_overtime_tv).setOnClickListener(v -> modify(position, item, 2));
        helper.getView(R.id.clean_overtime_tv).setOnClickListener(v -> clean(position, item, 2));
        helper.getView(R.id.overtime_cause_tv).setOnClickListener(v -> {
            if (editabel(item))
                DialogUtils.showAttendConfirmCauseInput(mContext, isBatch ? item.getName() + "的" : "", item.getCause(isBatch, 2), cause -> {
                    item.setCause(isBatch, 2, cause);
                    notifyItemChanged(position);
                });
            else
                DialogUtils.showBottomCause(mContext, false, item.getConfirmName(2), item.getConfirmTime(2), item.getCause(isBatch, 2), "");
        });
    }


    /**
     * True for every row when isAdjust is set, otherwise only while item.confirmStatusInit()
     * holds.
     */
    private boolean editabel(UserBean item) {
        if (isAdjust)
            return true;
        return item.confirmStatusInit();
    }

    /**
     * Clears the pair of times and sets the worked value to 0 locally, with no server call.
     */
    private void clean(int position, UserBean item, int mode) {
        if (mode == 1) {
            item.ondutyTimeDIY = "";
            item.offdutyTimeDIY = "";
            item.workValueDIY = 0;
        } else {
            item.ondutyOverTimeDIY = "";
            item.offdutOveryTimeDIY = "";
            item.overtimeWorkValueDIY = 0;
        }
        notifyItemChanged(position);
    }

    private void modify(int position, UserBean item, int mode) {
        if (!editabel(item))
            return;

        if (dayMinute == 0) {
            ToastUtil.shortToast("项目未设置考勤规则，无法计算工天。");
            return;
        }

        // Gives the picker its initial hour and minute values, all zero when nothing can be
        // parsed.
        int[] times = formatTime(item, mode);

        DialogUtils.showTimeSelection(mContext, "", times, resultTimes -> {
            //步骤一：取出时间
            String startTime = resultTimes[0] + ":" + resultTimes[1];
            String endTime = resultTimes[2] + ":" + resultTimes[3];
            // Saved before the fields are overwritten so the failure branch can restore them.
            String oldStartTime = mode == 1 ? item.ondutyTimeDIY : item.ondutyOverTimeDIY;
            String oldEndTime = mode == 1 ? item.offdutyTimeDIY : item.offdutOveryTimeDIY;

            //步骤二：校验并保存时间
            if (mode == 1) {
                // Only normal work rejects a start time that equals or follows the end time; the
                // overtime branch has no such check.
                if (StringUtils.compare(startTime, endTime) >= 0) {
                    ToastUtil.shortToast("结束时间不能小于开始时间");
                    return true;
                }
                StringUtils.formatDuration(startTime, endTime, false);
                // Times are written before the request because the item itself is sent as the
                // single list entry.
                item.ondutyTimeDIY = startTime;
                item.offdutyTimeDIY = endTime;
            } else {
                StringUtils.formatDuration(startTime, endTime, true);
                item.ondutyOverTimeDIY = startTime;
                item.offdutOveryTimeDIY = endTime;
            }

            //步骤三：调取后台接口换算工天，有返回再刷新列表
            List<UserBean> list = new ArrayList<>();
            list.add(item);
            SigninHelper.attendApplyCalc(mContext, projectID, day, list, (success, errMsg, response) -> {
                // Failure covers an unsuccessful call, a null response or an empty
                // correctionTimeList.
                if (!success || response == null || response.correctionTimeList == null || response.correctionTimeList.size() <= 0) {
                    // On failure the previous times are put back and the worked value is left as it
                    // was.
                    if (mode == 1) {
                        item.ondutyTimeDIY = oldStartTime;
                        item.offdutyTimeDIY = oldEndTime;
                    } else {
                        item.ondutyOverTimeDIY = oldStartTime;
                        item.offdutOveryTimeDIY = oldEndTime;
                    }
                    ToastUtil.shortToast(errMsg);
                    return;
                }
                // Takes the entry whose ruleMode matches the edited mode.
                if (mode == 1)
                    item.workValueDIY = getWorkValue(response.correctionTimeList, mode);
                else
                    item.overtimeWorkValueDIY = getWorkValue(response.correctionTimeList, mode);

                notifyItemChanged(position);
            });
            return false;
        });
    }

    /**
     * Returns the workValue of the first entry whose ruleMode equals type, or 0 when none match;
     * with entries for mode 1 worth 1.0 and mode 2 worth 0.5, type 2 gives 0.5.
     */
    private float getWorkValue(List<AttendModifyBean.AttendModifyTimeBean> timeList, int type) {
        for (AttendModifyBean.AttendModifyTimeBean timeBean : timeList) {
            if (type == timeBean.ruleMode) {
                return timeBean.workValue;
            }
        }
        return 0;
    }

    /**
     * 按考勤规则在本地换算工天
     */
    private float calDayDuration(List<Integer> durationList, int mode) {
        if (mode == 1) {
            // Collections.copy needs a destination at least as long as the source, so the copy is
            // first filled with nulls of that size.
            List<Integer> am = new ArrayList<>(Arrays.asList(new Integer[durationList.size()]));
            Collections.copy(am, durationList);
            // retainAll keeps only entries also present in the rule list, so the count is the
            // overlap with that period.
            am.retainAll(this.am);
            List<Integer> pm = new ArrayList<>(Arrays.asList(new Integer[durationList.size()]));
            Collections.copy(pm, durationList);
            pm.retainAll(this.pm);
            // With 240 entries overlapping am, 240 overlapping pm and dayMinute 480, the result is
            // 960 / 480, which is 2, before formatFloat2.
            return StringUtils.formatFloat2((am.size() + pm.size()) * 1f / dayMinute);
        } else {
            List<Integer> over = new ArrayList<>(Arrays.asList(new Integer[durationList.size()]));
            Collections.copy(over, durationList);
            over.retainAll(this.over);
            // With 120 overlapping entries, overtimeRatio 1.5 and dayMinute 480, this is 180 /
            // 480, which is 0.375, before formatFloat2.
            return StringUtils.formatFloat2(over.size() * overtimeRatio / dayMinute);
        }
    }

    /**
     * Returns {startHour, startMinute, endHour, endMinute}; "08:30" gives 8 and 30.
     */
    private int[] formatTime(UserBean item, int mode) {
        int[] times = new int[]{0, 0, 0, 0};
        try {
            if (mode == 1) {
                if (!TextUtils.isEmpty(item.ondutyTimeDIY) && !TextUtils.isEmpty(item.offdutyTimeDIY)) {
                    String[] idts = item.ondutyTimeDIY.split(":");
                    times[0] = Integer.parseInt(idts[0]);
                    times[1] = Integer.parseInt(idts[1]);
                    String[] ixtd = item.offdutyTimeDIY.split(":");
                    times[2] = Integer.parseInt(ixtd[0]);
                    times[3] = Integer.parseInt(ixtd[1]);
                } else if (!TextUtils.isEmpty(amStartTime) && !TextUtils.isEmpty(pmEndTime)) {
                    String[] startTime = amStartTime.split(":");
                    times[0] = Integer.parseInt(startTime[0]);
                    times[1] = Integer.parseInt(startTime[1]);
                    String[] endTime = pmEndTime.split(":");
                    times[2] = Integer.parseInt(endTime[0]);
                    times[3] = Integer.parseInt(endTime[1]);
                }
            } else {
                // Overtime has no fallback to the overtime rule times, so it starts at zeros when
                // the item has none.
                if (!TextUtils.isEmpty(item.ondutyOverTimeDIY) && !TextUtils.isEmpty(item.offdutOveryTimeDIY)) {
                    String[] idts = item.ondutyOverTimeDIY.split(":");
                    times[0] = Integer.parseInt(idts[0]);
                    times[1] = Integer.parseInt(idts[1]);
                    String[] ixtd = item.offdutOveryTimeDIY.split(":");
                    times[2] = Integer.parseInt(ixtd[0]);
                    times[3] = Integer.parseInt(ixtd[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * Reads rule slots by index: 0 morning, 1 afternoon, 2 overtime; when fewer rules are passed,
     * the later slots keep their earlier values.
     */
    public void syncDuration(List<SigninRuleBean> rule, float overtimeRatio) {
        this.overtimeRatio = overtimeRatio;
        if (rule.size() > 0) {
            amStartTime = StringUtils.filterS(rule.get(0).startTime, "HH:mm:ss");
            amEndTime = StringUtils.filterS(rule.get(0).endTime, "HH:mm:ss");
            am = StringUtils.formatDuration(amStartTime, amEndTime, false);
        }
        if (rule.size() > 1) {
            pmStartTime = StringUtils.filterS(rule.get(1).startTime, "HH:mm:ss");
            pmEndTime = StringUtils.filterS(rule.get(1).endTime, "HH:mm:ss");
            pm = StringUtils.formatDuration(pmStartTime, pmEndTime, false);
        }
        // Counted before the overtime slot, so overtime never enters dayMinute; lists of 240 and
        // 240 entries give 480.
        dayMinute = am.size() + pm.size();
        if (rule.size() > 2) {
            overStartTime = StringUtils.filterS(rule.get(2).startTime, "HH:mm:ss");
            overEndTime = StringUtils.filterS(rule.get(2).endTime, "HH:mm:ss");
            over = StringUtils.formatDuration(overStartTime, overEndTime, true);
        }
    }
}
