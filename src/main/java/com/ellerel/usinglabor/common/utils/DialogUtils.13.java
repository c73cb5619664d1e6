package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.order.adapter.OrderClassThiningAdapter;
import com.ellerel.usinglabor.function.order.adapter.WorkersOrderDetailsAdapter;
import com.ellerel.usinglabor.function.vip.activity.VIPRechargeActivity;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {

    public interface IntCallBack {
        void onResult(int index);
    }

    public interface BoolenCallBack {
        void onResult(boolean result);
    }

    public interface ReportPickerCallBack {
        void onResult(int type, String beginDate, String endDate);
    }

    // ==================== 会员相关对话框 ====================
    /**
     * 会员提示弹窗
     *
     * @param ignoreState 忽略项目是否被禁用
     * @param hideFree    为 true 时不提示免费版相关状态
     */
    public static void showVIPHint(Context context, boolean ignoreState, boolean hideFree, long projectId, String projectName, int vipType, String expirationDate, boolean isRenew, int maxPerson) {
        if (ignoreState || ProjectHelper.checkShowVIPDialog(projectId)) {
            // State codes: 1 free version, 2 not purchased, 3 expired, 4 expiring soon, 5 active,
            // 6 refunded. Any other vipType leaves state 0, which gets a dialog with the layout's
            // default texts.
            int state = 0;
            if (vipType == 0) {
                state = 1;// 您尚未购买套餐，是否需要购买
            } else if (vipType == 1) {
                // This relies on compare ordering the two date strings. A negative result means
                // expiry is before today.
                if (StringUtils.compare(expirationDate, StringUtils.getToday()) < 0) {
                    state = 3;// 当前项目已过期，请及时续费
                } else if (isRenew) {
                    state = 4;// 您的XX项目即将到期，请及时续费！
                } else {
                    state = 5;
                }
            } else if (vipType == 2) {
                state = 2;// 您还未购买套餐，是否需要购买？
            } else if (vipType == 3) {
                state = 6;// 当前项目已退款，请重新购买！
            }
            // Return before any dialog is built, so callers that hide the free version see nothing
            // at all for these states.
            if (hideFree && (state == 1 || state == 4 || state == 5)) {
                return;// 暂不提示免费版
            }
            // showDialog runs before setContentView. Views are looked up from the window after the
            // dialog is shown, so the steps must stay in this order.
            AlertDialog dialogVIPHint = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
            dialogVIPHint.setCancelable(true);
            dialogVIPHint.setCanceledOnTouchOutside(true);
            showDialog(context, dialogVIPHint);
            Window window = dialogVIPHint.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_vip_hint);
                TextView titTv = window.findViewById(R.id.title_tv);
                TextView hintTv = window.findViewById(R.id.hint_tv);
                TextView leftTv = window.findViewById(R.id.details_tv);
                TextView rightTv = window.findViewById(R.id.confirm_tv);
                switch (state) {
                    case 1:
                        titTv.setText("您还未购买套餐，是否需要购买？");
                        // A maxPerson of zero or below falls back to 20 in the shown limit.
                        hintTv.setText("免费版仅支持添加" + (maxPerson > 0 ? maxPerson : 20) + "个人员，且不支持报表导出");
                        leftTv.setText("取消");
                        rightTv.setText("购买");
                        break;
                    case 2:
                        titTv.setText("您还未购买套餐，是否需要购买？");
                        hintTv.setText("购买即可使用");
                        leftTv.setText("取消");
                        rightTv.setText("立即购买");
                        break;
                    case 3:
                        titTv.setText("当前项目已过期，请及时续费！");
                        hintTv.setText("续费即可使用");
                        leftTv.setText("取消");
                        rightTv.setText("立即续费");
                        break;
                    case 4:
                        titTv.setText("您的" + projectName + "项目即将于" + StringUtils.formatDate(expirationDate, 8) + "到期，请及时续费！");
                        hintTv.setVisibility(View.GONE);
                        leftTv.setText("取消");
                        rightTv.setText("立即续费");
                        break;
                    // State 5 sets no text, so the layout defaults show. Both buttons still get
                    // listeners below.
                    case 5:

                        break;
                    case 6:
                        titTv.setText("当前项目已退款，请重新购买！");
                        hintTv.setText("购买即可使用");
                        leftTv.setText("取消");
                        rightTv.setText("立即购买");
                        break;
                }
                leftTv.setOnClickListener(v -> dialogVIPHint.dismiss());
                rightTv.setOnClickListener(v -> {
                    VIPRechargeActivity.start(context, projectId);
                    dialogVIPHint.dismiss();
                });
            }
        } else {
            ToastUtil.shortToast("当前项目已过期，请联系管理员");
        }
    }

    public static void showVIPRefund(Activity activity) {
        //退款页面---弹窗
        AlertDialog dialogVIPRefund = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
        dialogVIPRefund.setCancelable(true);
        dialogVIPRefund.setCanceledOnTouchOutside(true);
        showDialog(activity, dialogVIPRefund);
        Window refundWindow = dialogVIPRefund.getWindow();
        if (refundWindow != null) {
            refundWindow.setContentView(R.layout.dialog_vip_hint);
            TextView titTv = refundWindow.findViewById(R.id.title_tv);
            TextView hintTv = refundWindow.findViewById(R.id.hint_tv);
            TextView leftTv = refundWindow.findViewById(R.id.details_tv);
            TextView rightTv = refundWindow.findViewById(R.id.confirm_tv);
            titTv.setText("退款请联系客服");
            hintTv.setText("电话：000-0000-0000");
            leftTv.setText("取消");
            rightTv.setText("联系客服");
            leftTv.setOnClickListener(v -> dialogVIPRefund.dismiss());
            rightTv.setOnClickListener(v -> {
                CallUtils.call(activity, "000-0000-0000");
                dialogVIPRefund.dismiss();
            });
        }
    }

    /**
     * 会员功能提示弹窗
     *
     * @param code http code
     */
    public static void showVIPError(Context context, int code, String title, String hint, long projectId) {
        // Toasts are suppressed while this dialog is up. The dismiss listener restores them, and
        // dismiss covers cancel and outside touches too. If getWindow returns null, no listener is
        // set and the flag stays false.
        ToastUtil.isShow = false;// 弹窗显示期间不弹Toast
        AlertDialog dialogVIP = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialogVIP.setCancelable(true);
        dialogVIP.setCanceledOnTouchOutside(true);
        showDialog(context, dialogVIP);
        Window window = dialogVIP.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_vip_hint);
            TextView titTv = window.findViewById(R.id.title_tv);
            TextView hintTv = window.findViewById(R.id.hint_tv);
            TextView leftTv = window.findViewById(R.id.details_tv);
            TextView rightTv = window.findViewById(R.id.confirm_tv);
            // Code 60000 turns the left button into "continue inviting". That button posts event
            // 52003 before dismissing.
            boolean isInvite = code == 60000;
            titTv.setText(title);
            hintTv.setText(hint);
            hintTv.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
            leftTv.setText(isInvite ? "继续邀请" : "取消");
            rightTv.setText("升级");
            leftTv.setOnClickListener(v -> {
                if (isInvite) {
                    // 继续邀请
                    EventBusUtils.post(new EventMessage<>(52003));
                }
                dialogVIP.dismiss();
            });
            rightTv.setOnClickListener(v -> {
                VIPRechargeActivity.start(context, projectId);
                dialogVIP.dismiss();
            });
            dialogVIP.setOnDismissListener(dialog -> ToastUtil.isShow = true);// 重置Toast提示
        }
    }

    /**
     * 数据导出付费弹窗
     */
    public static void showVIPExport(Context context, long projectId, double price, DialogUtils.BoolenCallBack call) {
        AlertDialog dialogVIP = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialogVIP.setCancelable(true);
        dialogVIP.setCanceledOnTouchOutside(true);
        showDialog(context, dialogVIP);
        Window window = dialogVIP.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_vip_hint);
            TextView tilTv = window.findViewById(R.id.dialog_title_tv);
            TextView titTv = window.findViewById(R.id.title_tv);
            TextView hintTv = window.findViewById(R.id.hint_tv);
            TextView leftTv = window.findViewById(R.id.details_tv);
            TextView rightTv = window.findViewById(R.id.confirm_tv);
            tilTv.setText("付费提示");
            titTv.setText("数据导出" + price + "元/次，确定导出吗？");
            hintTv.setText("可购买套餐享受导出次数不限与项目人数不限权益");
            // The hint text is set but then hidden, so only the title and buttons show.
            hintTv.setVisibility(View.GONE);
            leftTv.setText("购买本次");
            rightTv.setText("升级套餐");
            // The left button pays for this export once and reports false. The right button opens
            // the upgrade page and does not call the callback.
            leftTv.setOnClickListener(v -> {
                if (call != null) {
                    call.onResult(false);
                }
                dialogVIP.dismiss();
            });
            rightTv.setOnClickListener(v -> {
                VIPRechargeActivity.start(context, projectId);
                dialogVIP.dismiss();
            });
        }
    }

    // ==================== 政策对话框 ====================
    /**
     * 投保确认
     */
    public static void showPolicyInfo(Context context, DialogUtils.BoolenCallBack call) {
        AlertDialog dialogProjectMember = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialogProjectMember.setCancelable(true);
        dialogProjectMember.setCanceledOnTouchOutside(true);
        showDialog(context, dialogProjectMember);
        Window window = dialogProjectMember.getWindow();
        if (window != null) {
            // Only the confirm button is wired. Dismissing any other way never calls the callback.
            window.setContentView(R.layout.dialog_policy_publish_projecet);
            TextView tv4 = window.findViewById(R.id.confirm_tv);
            tv4.setOnClickListener(v -> {
                if (call != null) {
                    call.onResult(true);
                }
                dialogProjectMember.dismiss();
            });
        }
    }

    /**
     * 保费说明
     */
    public static void showPolicyRemark(Context context, DialogUtils.BoolenCallBack call) {
        AlertDialog dialogProjectMember = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialogProjectMember.setCancelable(true);
        dialogProjectMember.setCanceledOnTouchOutside(true);
        showDialog(context, dialogProjectMember);
        Window window = dialogProjectMember.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_policy_remark);
            TextView hint1Tv = window.findViewById(R.id.hint1_tv);
            TextView hint2Tv = window.findViewById(R.id.hint2_tv);
            TextView tv = window.findViewById(R.id.confirm_tv);
            hint1Tv.setText(StringUtils.getHtml("本产品是由<font color='#135CF3'>众安保险公司</font>承保"));
            hint2Tv.setText(StringUtils.getHtml("本产品针对1-5类职业足额保障，<font color='#135CF3'>超过五类职业投保，本产品暂不承保，详见《1-7类职业》。</font>"));
            tv.setOnClickListener(v -> {
                if (call != null) {
                    call.onResult(true);
                }
                dialogProjectMember.dismiss();
            });
        }
    }

    /**
     * 报表参保日期选择器
     */
    public static void showPolicyPickDate(Context context, String beginDate, String endDate, int type, String defaultDate, DialogUtils.ReportPickerCallBack call) {
        // With no bounds given, the pickers span a wide fixed range. The strings must match the
        // yyyy-MM-dd form that parseDate and formatDate use.
        String begin = TextUtils.isEmpty(beginDate) ? "1949-10-01" : beginDate;
        String end = TextUtils.isEmpty(endDate) ? "2050-10-01" : endDate;
        // Any type outside 1..3 falls back to 1 (the whole range). The confirm switch's default
        // also treats unknown values as 1.
        type = type < 1 || type > 3 ? 1 : type;// 默认范围
        String defaultD = TextUtils.isEmpty(defaultDate) ? StringUtils.getToday() : defaultDate;
        AlertDialog pickerDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        pickerDialog.setCancelable(true);
        showDialog(context, pickerDialog);
        Window window = pickerDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_policy_date_picker);
            // 设置 dialog 宽度
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);

            // A one-element array so the click lambdas can change the mode that the confirm lambda
            // reads later. A plain local would have to be effectively final.
            final int[] pickType = {type};
            final TextView type1Tv = window.findViewById(R.id.type1_tv);
            final TextView type2Tv = window.findViewById(R.id.type2_tv);
            final TextView type3Tv = window.findViewById(R.id.type3_tv);
            final TextView dateTv = window.findViewById(R.id.date_tv);
            final TextView dateHintTv = window.findViewById(R.id.hint_tv);
            final WheelView wv1 = window.findViewById(R.id.wv1);
            wv1.setCyclic(false);
            final WheelView wv2 = window.findViewById(R.id.wv2);
            wv2.setCyclic(false);
            String rangeDate = begin + "-" + end;
            // Each list holds year, month and day as integers, index 0..2. The confirm code reads
            // all three indices, so parseDate must return at least three values.
            final List<Integer> beginDateList = new ArrayList<>(StringUtils.parseDate(begin, 3));
            final List<Integer> endDateList = new ArrayList<>(StringUtils.parseDate(end, 3));
            final List<Integer> nowDateList = new ArrayList<>(StringUtils.parseDate(defaultD, 3));
            // =========选择年开始=========
            final List<String> yearList = new ArrayList<>();
            final List<String> monthList = new ArrayList<>();
            int yearPos = getYear(yearList, beginDateList, endDateList, nowDateList);
            wv1.setAdapter(new ArrayWheelAdapter(yearList));
            wv1.setCurrentItem(yearPos);
            // The stored year is replaced with the one the wheel actually shows. The default date
            // may lie outside the range, and getYear then picks a clamped position. Confirm reads
            // nowDateList, so it must match the wheel before any scrolling happens.
            nowDateList.set(0, Integer.parseInt(yearList.get(yearPos)));
            wv1.setOnItemSelectedListener(index -> {
                nowDateList.set(0, Integer.parseInt(yearList.get(index)));
                refreshMonth(wv2, monthList, beginDateList, endDateList, nowDateList);
            });
            // The month wheel is filled once up front for the initial year. After that it refills
            // on every year change, because the months allowed depend on whether the year is the
            // range's first or last.
            refreshMonth(wv2, monthList, beginDateList, endDateList, nowDateList);
            // Only the month is updated here. The day slot keeps the default date's day until
            // confirm overwrites it, so the type 3 label can show that stale day.
            wv2.setOnItemSelectedListener(index -> nowDateList.set(1, Integer.parseInt(monthList.get(index))));
            // =========选择年结束=========
            type1Tv.setOnClickListener(v -> {
                pickType[0] = 1;
                pickPolicyPickDateMode(pickType[0], nowDateList, rangeDate, type1Tv, type2Tv, type3Tv, dateTv, dateHintTv, wv1, wv2);
            });
            type2Tv.setOnClickListener(v -> {
                pickType[0] = 2;
                pickPolicyPickDateMode(pickType[0], nowDateList, rangeDate, type1Tv, type2Tv, type3Tv, dateTv, dateHintTv, wv1, wv2);
            });
            type3Tv.setOnClickListener(v -> {
                pickType[0] = 3;
                pickPolicyPickDateMode(pickType[0], nowDateList, rangeDate, type1Tv, type2Tv, type3Tv, dateTv, dateHintTv, wv1, wv2);
            });
            pickPolicyPickDateMode(pickType[0], nowDateList, rangeDate, type1Tv, type2Tv, type3Tv, dateTv, dateHintTv, wv1, wv2);// 按初始类型显示
            // The start and end dates are derived from the wheel state when confirm is pressed,
            // not while picking. Type 1 returns the whole range unchanged. Type 2 spans the chosen
            // year, clipped to the range bounds when that year is the first or last. Type 3 spans
            // the chosen month, clipped in the same way.
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (call != null) {
                    String beginD, endD;
                    Integer nowYear = nowDateList.get(0);
                    Integer nowMonth = nowDateList.get(1);
                    boolean isBeginYear = nowYear.equals(beginDateList.get(0));
                    boolean isBeginMonth = nowMonth.equals(beginDateList.get(1));
                    boolean isEndYear = nowYear.equals(endDateList.get(0));
                    boolean isEndMonth = nowMonth.equals(endDateList.get(1));
                    switch (pickType[0]) {
                        case 1:
                        default:// 参保范围
                            beginD = begin;
                            endD = end;
                            break;
                        case 2:// 参保月份
                            // These writes change nowDateList, which the wheels and
                            // pickPolicyPickDateMode also read. After confirm the list holds the
                            // last end date computed, not the wheel selection. This is harmless
                            // only because the dialog is dismissed next.
                            nowDateList.set(1, isBeginYear ? beginDateList.get(1) : 1);
                            nowDateList.set(2, isBeginYear ? beginDateList.get(2) : 1);
                            beginD = formatDate(nowDateList);
                            // When the chosen year is not the end year, the end is December 31.
                            // That date is always valid, so no day-before step is needed here,
                            // unlike the month case.
                            nowDateList.set(1, isEndYear ? endDateList.get(1) : 12);
                            nowDateList.set(2, isEndYear ? endDateList.get(2) : 31);
                            endD = formatDate(nowDateList);
                            break;
                        case 3:// 参保日期
                            // Day 1 is used unless the chosen month is the range's first month.
                            // Then the range's own start day is kept, so the result never starts
                            // before begin.
                            nowDateList.set(2, (isBeginYear && isBeginMonth) ? beginDateList.get(2) : 1);
                            beginD = formatDate(nowDateList);
                            if (isEndYear && isEndMonth) {
                                nowDateList.set(2, endDateList.get(2));
                                endD = formatDate(nowDateList);
                            } else if (nowMonth == 12) {
                                nowDateList.set(2, 31);
                                endD = formatDate(nowDateList);
                            } else {
                                nowDateList.set(1, nowMonth + 1);
                                nowDateList.set(2, 1);
                                // Example: for 2024-02, the month becomes 03 and the day 01,
                                // giving 2024-03-01. The day before is 2024-02-29.
                                endD = StringUtils.getBeforeDay(formatDate(nowDateList), "yyyy-MM-dd");
                            }
                            break;
                    }
                    call.onResult(pickType[0], beginD, endD);
                }
                pickerDialog.dismiss();
            });
        }
    }

    private static void pickPolicyPickDateMode(int pickType, List<Integer> nowDateList, String rangeDate, TextView type1Tv, TextView type2Tv, TextView type3Tv, TextView dateTv, TextView dateHintTv, WheelView wv1, WheelView wv2) {
        type1Tv.setSelected(pickType == 1);
        type2Tv.setSelected(pickType == 2);
        type3Tv.setSelected(pickType == 3);
        switch (pickType) {
            case 1:
                dateTv.setText(rangeDate);
                break;
            case 2:
                dateTv.setText(String.valueOf(nowDateList.get(0)));
                break;
            case 3:
                dateTv.setText(StringUtils.formatDate(formatDate(nowDateList), 2));
                break;
        }
        // Mode 1 hides both wheels and shows only the range text. Mode 2 shows only the year
        // wheel. Mode 3 shows both. wv2 uses GONE rather than INVISIBLE so it takes no space in
        // mode 2.
        dateHintTv.setVisibility(pickType == 1 ? View.VISIBLE : View.INVISIBLE);
        wv1.setVisibility(pickType == 1 ? View.INVISIBLE : View.VISIBLE);
        wv2.setVisibility(pickType == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs at least year, month and day. For shorter or null input it falls back to today's date
     * rather than throwing. Example: [2024, 3, 5] gives "2024-03-05".
     */
    private static String formatDate(List<Integer> date) {
        if (date != null && date.size() > 2) {
            return date.get(0) + "-" + StringUtils.formatLength2(date.get(1)) + "-" + StringUtils.formatLength2(date.get(2));
        }
        return StringUtils.getToday();
    }

    // ==================== 订单相关对话框 ====================
    /**
     * 筛选班组
     */
    public static void showOrderClassThining(Context context, List<ClassBean> classList, DialogUtils.IntCallBack call) {
        AlertDialog orderClassThining = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        orderClassThining.setCancelable(true);
        orderClassThining.setCanceledOnTouchOutside(true);
        showDialog(context, orderClassThining);
        Window window = orderClassThining.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_order_class_thining);
            window.setGravity(Gravity.CENTER);// 居中显示
            RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.content_rv);
            OrderClassThiningAdapter adapter = new OrderClassThiningAdapter(classList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> orderClassThining.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (call != null) {
                    // The result is whatever index the adapter reports as picked. The callback
                    // also runs when nothing was picked.
                    call.onResult(adapter.getPickIndex());// 点击确认
                }
                orderClassThining.dismiss();
            });
        }
    }

    /**
     * 展示人员列表
     */
    public static void showOrderMember(Activity activity, String className, List<UserBean> memberList, int type, boolean isAll) {
        AlertDialog workerDialog = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
        workerDialog.setCancelable(true);
        workerDialog.setCanceledOnTouchOutside(true);
        showDialog(activity, workerDialog);
        Window window = workerDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_worker);
            TextView titTv = window.findViewById(R.id.title_tv);
            TextView classTv = window.findViewById(R.id.class_tv);
            titTv.setText("全部人员");
            if (!TextUtils.isEmpty(className)) {
                classTv.setText("班组：" + className);
            } else {
                classTv.setVisibility(View.GONE);
            }
            RecyclerView recyclerView = window.findViewById(R.id.content_visitor_rv);
            // Members are shown in two columns. The adapter receives type and isAll as given.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            recyclerView.setAdapter(new WorkersOrderDetailsAdapter(memberList, type, isAll));
            window.findViewById(R.id.close_tv).setOnClickListener(v -> workerDialog.dismiss());
        }
    }
}
