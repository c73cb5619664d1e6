package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectSigninRuleBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninRuleBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.MyDialog;
import com.ellerel.usinglabor.function.clouds.punch.QaAddImgAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {

    public interface StringCallBack {
        void onResult(String text);
    }

    public interface BoolenCallBack {
        void onResult(boolean ok);
    }

    /**
     * 输入弹框
     */
    public static void showOrderInput2(Context context, OrderBean orderBean) {
        MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        showDialog(context, dialog);

        Window window = dialog.getWindow();
        // The dialog is shown before its content is set. With a null order the window stays empty
        // but the dialog is still visible.
        if (window != null && orderBean != null) {
            window.setContentView(R.layout.dialog_order_input2);

            TextView totalHintTv = (TextView) window.findViewById(R.id.total_hint_tv);
            TextView currentHintTv = (TextView) window.findViewById(R.id.current_hint_tv);
            TextView inputTitleTv = (TextView) window.findViewById(R.id.input_title_tv);
            MYEditText input1Et = (MYEditText) window.findViewById(R.id.input1_et);
            TextView unitTv = (TextView) window.findViewById(R.id.unit_tv);
            TextView inputHintTv = (TextView) window.findViewById(R.id.input_hint_tv);
            TextView totalTv = (TextView) window.findViewById(R.id.total_tv);
            TextView hintTv = (TextView) window.findViewById(R.id.hint_tv);
            EditText remarkEt = (EditText) window.findViewById(R.id.remark_et);

            RecyclerView rvImg = (RecyclerView) window.findViewById(R.id.rvImg);
            TextView tvBl = (TextView) window.findViewById(R.id.tvBl);
            TextView tvLast = (TextView) window.findViewById(R.id.tvLast);

            rvImg.setLayoutManager(new GridLayoutManager(context, 3));
            QaAddImgAdapter imgAdapter = new QaAddImgAdapter(context);
            imgAdapter.setImgSize(60);
            rvImg.setAdapter(imgAdapter);
            tvBl.setText("累计报量:" + (orderBean.totalProductionValue) + "平方");
            tvLast.setText("剩余:" + (orderBean.workAmount - orderBean.totalProductionValue) + "平方");

            if (orderBean.isPiece()) {
                totalHintTv.setVisibility(View.GONE);
                currentHintTv.setText("今日产值：" + StringUtils.formatMoney(orderBean.productionValueAmount));
                inputTitleTv.setText("累计报量");
                unitTv.setText("元");
                inputHintTv.setText("说明：今日产值仅以当天最后一次输入有效");
                hintTv.setText("说明：累计产值=今日产值");
            } else {
                totalHintTv.setText("累计产值：" + StringUtils.formatMoney(orderBean.totalProductionValueAmount));
                currentHintTv.setText("当前产量：" + orderBean.totalProductionValue + orderBean.unit + " 今日产量：" + orderBean.productionValue + orderBean.unit);
                inputTitleTv.setText("累计报量");
                unitTv.setText(orderBean.unit);
                inputHintTv.setText("说明：今日产量仅以当天最后一次输入有效");
                hintTv.setText("说明：累计产值=单价*当前产量");
            }

            input1Et.setTextChangedListener(new MYEditText.EditTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Empty or non-numeric input leaves num at 0, so the total shows "0元" instead
                    // of throwing inside the text watcher.
                    double num = 0;
                    try {
                        num = Double.parseDouble(input1Et.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // In piece mode the entered number is already an amount in yuan and is shown
                    // as is. Otherwise it is a quantity that has to be priced.
                    if (num == 0) {
                        totalTv.setText("0元");
                    } else {
                        if (orderBean.isPiece()) {
                            totalTv.setText(StringUtils.formatMoney(num));
                        } else {
                            // The total is computed from the cumulative quantity with today's
                            // earlier entry replaced by the new one, then multiplied by the unit
                            // price. For example, a total of 100, today's 10 and an input of 15
                            // give (100 - 10 + 15) * unitPrice = 105 * unitPrice.
                            double rrr = (orderBean.totalProductionValue - orderBean.productionValue + num) * orderBean.unitPrice;
                            totalTv.setText(StringUtils.formatMoney(rrr));
                        }
                    }
                }
            });

            window.findViewById(R.id.ivToRemark).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At most 6 images can be attached in total, so the picker is only allowed the
                    // remaining slots.
                    PickerUtils.openImage((Activity) context, 6 - imgAdapter.getData().size(), (ok, images, isOriginal) -> {
                        if (ok && images.size() > 0) {
                            imgAdapter.addNewImgs(images);
                        }
                    });
                }
            });

            View cancelTv = window.findViewById(R.id.cancel_tv);
            cancelTv.setOnClickListener(v -> {
                dialog.dismiss();

            });

            window.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
                try {
                    // Empty, unparsable and non-positive input all give the same "请报量" prompt. The
                    // dialog stays open until a positive number is entered.
                    double num1 = Double.parseDouble(input1Et.getText().toString());
                    if (num1 > 0) {
                        // The dialog is dismissed only after the report has been handed to the
                        // order. A value such as 12 is passed on as "12.0" by String.valueOf.
                        orderBean.checkEnclosure((Activity) context, String.valueOf(num1), remarkEt.getText().toString(), imgAdapter.getData());
                        dialog.dismiss();
                    } else {
                        ToastUtil.shortToast("请报量");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shortToast("请报量");
                }
            });

            InputMethodUtils.show(context, input1Et);
        }
    }

    /**
     * 其他规则
     */
    public static void showOrderOtherOnduty(Context context, OrderBean orderBean, ProjectSigninRuleBean signinRuleBean, BoolenCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // An EditText is placed in the view first so the AlertDialog window accepts the soft
        // keyboard for the rate fields that are set up later.
        dialog.setView(new EditText(context));

        showDialog(context, dialog);

        Window window = dialog.getWindow();
        // Every dependency must be present before the content is built. Otherwise the dialog is
        // already showing with no content.
        if (window != null && orderBean != null && signinRuleBean != null && signinRuleBean.ruleList != null) {
            window.setContentView(R.layout.dialog_order_other_onduty);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            ImageView other1OnDutyIv = (ImageView) window.findViewById(R.id.other1_onduty_iv);
            TextView other1Time1Tv = (TextView) window.findViewById(R.id.other1_tiem1_tv);
            TextView other1Time2Tv = (TextView) window.findViewById(R.id.other1_tiem2_tv);
            MYEditText other1RateEt = (MYEditText) window.findViewById(R.id.other1_rate_et);
            View other1RateV = window.findViewById(R.id.other1_rate_v);

            ImageView other2OnDutyIv = (ImageView) window.findViewById(R.id.other2_onduty_iv);
            TextView other2Time1Tv = (TextView) window.findViewById(R.id.other2_tiem1_tv);
            TextView other2Time2Tv = (TextView) window.findViewById(R.id.other2_tiem2_tv);
            MYEditText other2RateEt = (MYEditText) window.findViewById(R.id.other2_rate_et);
            View other2RateV = window.findViewById(R.id.other2_rate_v);


            window.findViewById(R.id.close_tv).setOnClickListener(v -> {
                dialog.dismiss();
            });

            boolean pickNoonTime = orderBean.pickNoon(signinRuleBean);
            // The order is fixed. Index 0 is always the overtime rule and index 1 is the noon
            // rule, and every listener below reads them by that index.
            List<OrderBean.CustomRule> rules = new ArrayList<>();
            // rule type 4: overtime
            OrderBean.CustomRule ruleJaaObj = orderBean.getOtherRule(4);
            // If the order has no saved rule of that type, a default one is built from the project
            // sign-in rules. That lets the dialog edit it, and confirm then stores it.
            if (ruleJaaObj == null) {
                ruleJaaObj = OrderBean.newOvertimeRule(signinRuleBean);
            }
            // rule type 8: noon shift
            OrderBean.CustomRule rule1Obj = orderBean.getOtherRule(8);
            if (rule1Obj == null) {
                rule1Obj = OrderBean.newNoonRule(signinRuleBean);
            }
            rules.add(ruleJaaObj);
            rules.add(rule1Obj);

            OrderBean.CustomRule ruleOneObj = rules.get(0);
            showTiemText(other1Time1Tv, other1Time2Tv, other1RateEt, other1OnDutyIv, other1RateV, ruleOneObj);
            // Toggling flips enableDIY and the highlight together. The overlay view is shown only
            // while the rule is disabled, which blocks edits to the rate.
            other1OnDutyIv.setOnClickListener(view -> {
                OrderBean.CustomRule rule1_ = rules.get(0);
                boolean selected = other1OnDutyIv.isSelected();

                rule1_.enableDIY = !selected;
                other1OnDutyIv.setSelected(!selected);
                other1Time1Tv.setTextColor(!selected ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                other1Time2Tv.setTextColor(!selected ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                other1RateEt.setTextColor(!selected ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                if (selected) {
                    other1RateEt.clearFocus();
                }
                other1RateV.setVisibility(!selected ? View.GONE : View.VISIBLE);
            });

            window.findViewById(R.id.other1_tiem1_fl).setOnClickListener(view -> {
                // Time ranges can be edited only while the rule is enabled. Taps on a disabled
                // rule are ignored with no message.
                if (rules.get(0).enableDIY) {
                    dateClick(context, rules.get(0), signinRuleBean, true, ok -> {
                        if (ok) {
                            showTiemText(other1Time1Tv, other1Time2Tv, other1RateEt, other1OnDutyIv, other1RateV, rules.get(0));
                        }
                    });
                }
            });
            window.findViewById(R.id.other1_tiem2_fl).setOnClickListener(view -> {
                if (rules.get(0).enableDIY) {
                    dateClick(context, rules.get(0), signinRuleBean, true, ok -> {
                        if (ok) {
                            showTiemText(other1Time1Tv, other1Time2Tv, other1RateEt, other1OnDutyIv, other1RateV, rules.get(0));
                        }
                    });
                }
            });

            other1RateEt.setTextChangedListener(new MYEditText.EditTextWatcher(other1RateEt, true) {
                @Override
                public void afterTextChanged(Editable s) {
                    // The rate is written to the rule on every edit. Cancelling through close_tv
                    // does not undo these changes to rule objects that came from the order,
                    // because only confirm calls updateOtherRule.
                    rules.get(0).setRuleRate(s);
                }
            });


            OrderBean.CustomRule ruleTwoObj = rules.get(1);
            showTiemText(other2Time1Tv, other2Time2Tv, other2RateEt, other2OnDutyIv, other2RateV, ruleTwoObj);
            View.OnClickListener other2Listener = view -> {
                // When the project has no noon period to pick from, both the toggle and the time
                // fields only show a toast and leave the rule unchanged.
                if (pickNoonTime) {
                    OrderBean.CustomRule rule2Deep = rules.get(1);
                    boolean selected = other2OnDutyIv.isSelected();
                    rule2Deep.enableDIY = !selected;
                    other2OnDutyIv.setSelected(!selected);
                    other2Time1Tv.setTextColor(!selected ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                    other2Time2Tv.setTextColor(!selected ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                    other2RateEt.setTextColor(!selected ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                    if (selected) {
                        other2RateEt.clearFocus();
                    }
                    other2RateV.setVisibility(!selected ? View.GONE : View.VISIBLE);
                } else {
                    ToastUtil.shortToast("无时间段可选");
                }
            };
            other2OnDutyIv.setOnClickListener(other2Listener);

            window.findViewById(R.id.other2_tiem1_fl).setOnClickListener(view -> {
                if (rules.get(1).enableDIY) {
                    if (pickNoonTime) {
                        dateClick(context, rules.get(1), signinRuleBean, false, ok -> {
                            if (ok) {
                                showTiemText(other2Time1Tv, other2Time2Tv, other2RateEt, other2OnDutyIv, other2RateV, rules.get(1));
                            }
                        });
                    } else {
                        ToastUtil.shortToast("无时间段可选");
                    }
                }
            });
            window.findViewById(R.id.other2_tiem2_fl).setOnClickListener(view -> {
                if (rules.get(1).enableDIY) {
                    if (pickNoonTime) {
                        dateClick(context, rules.get(1), signinRuleBean, false, ok -> {
                            if (ok) {
                                showTiemText(other2Time1Tv, other2Time2Tv, other2RateEt, other2OnDutyIv, other2RateV, rules.get(1));
                            }
                        });
                    } else {
                        ToastUtil.shortToast("无时间段可选");
                    }
                }
            });

            other2RateEt.setTextChangedListener(new MYEditText.EditTextWatcher(other2RateEt, true) {
                @Override
                public void afterTextChanged(Editable s) {
                    rules.get(1).setRuleRate(s);
                }
            });

            window.findViewById(R.id.confirm_tv).setOnClickListener(
                    view -> {
                        // The rule list is handed to the order before the callback, so the caller
                        // sees the updated rules when it reacts.
                        orderBean.updateOtherRule(rules);

                        if (back != null) {
                            back.onResult(true);
                        }

                        dialog.dismiss();
                    }
            );
        }
    }

    private static void showTiemText(TextView tv1, TextView tv2, MYEditText rateEt, ImageView onDutyIv, View rateView, OrderBean.CustomRule customRule) {
        // Nothing is changed when either time view or the rule is missing. rateEt, onDutyIv and
        // rateView are assumed to be non-null.
        if (tv1 != null && tv2 != null) {
            if (customRule != null) {
                tv1.setText(customRule.startTime);
                tv2.setText(customRule.endTime);
                rateEt.setText(StringUtils.formatNum2(customRule.overtimeRatio));
                onDutyIv.setSelected(customRule.enableDIY);
                tv1.setTextColor(customRule.enableDIY ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                tv2.setTextColor(customRule.enableDIY ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                rateEt.setTextColor(customRule.enableDIY ? ConstantsColor.hometab_p : ConstantsColor.hometab_n);
                rateView.setVisibility(customRule.enableDIY ? View.GONE : View.VISIBLE);
            }
        }
    }

    private static void dateClick(Context context, OrderBean.CustomRule ruleObj, ProjectSigninRuleBean signinRuleBean, boolean jiaban, BoolenCallBack back) {
        if (ruleObj != null && signinRuleBean != null && signinRuleBean.ruleList != null) {
            // If startTime or endTime cannot be parsed, the parsing stops at that point. Fields
            // already read keep their values and the rest stay 0, so the picker opens at 0:0
            // instead of failing.
            int[] times = new int[]{0, 0, 0, 0};

            SigninRuleBean noonRule = signinRuleBean.getNoonTime();
            SigninRuleBean amRule = signinRuleBean.getAMRule();
            SigninRuleBean pmRule = signinRuleBean.getPMRule();

            try {
                String[] strs = ruleObj.startTime.split(":");
                times[0] = Integer.parseInt(strs[0]);
                times[1] = Integer.parseInt(strs[1]);
                strs = ruleObj.endTime.split(":");
                times[2] = Integer.parseInt(strs[0]);
                times[3] = Integer.parseInt(strs[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The callback's return value tells the picker whether to stay open: true keeps it
            // open after a rejected range so the user can pick again, false lets it close once the
            // rule has been updated.
            showTimeSelection(context, "", times, formatTimes -> {

                // Each part is joined exactly as the picker returns it, with no zero padding added
                // here. The ordering checks below depend on that format matching the rule times.
                String start = formatTimes[0] + ":" + formatTimes[1];
                String end = formatTimes[2] + ":" + formatTimes[3];

                // Overtime ranges may not have either endpoint inside the AM or PM rule span,
                // endpoints included. Times are compared through StringUtils.compare on the "H:M"
                // text.
                if (jiaban) {
                    if ((StringUtils.compare(amRule.startTime, start) <= 0 && StringUtils.compare(start, amRule.endTime) <= 0) ||
                            (StringUtils.compare(pmRule.startTime, start) <= 0 && StringUtils.compare(start, pmRule.endTime) <= 0) ||
                            (StringUtils.compare(amRule.startTime, end) <= 0 && StringUtils.compare(end, amRule.endTime) <= 0) ||
                            (StringUtils.compare(pmRule.startTime, end) <= 0 && StringUtils.compare(end, pmRule.endTime) <= 0)
                    ) {
                        ToastUtil.shortToast("加班与正常上班时段重合，请重新设置");
                        return true;
                    } else {
                        ruleObj.setRuleTime(start, end);
                        back.onResult(true);
                    }
                } else {
                    // A noon range must be non-empty and lie strictly inside the noon rule span.
                    // An equal start and end is rejected, and so is touching either noon boundary.
                    if (StringUtils.compare(start, end) >= 0) {
                        ToastUtil.shortToast("结束时间不能小于开始时间");
                        return true;
                    } else if (StringUtils.compare(noonRule.startTime, start) >= 0 || StringUtils.compare(end, noonRule.endTime) >= 0) {
                        ToastUtil.shortToast("午休连班与正常上班时段重合，请重新设置");
                        return true;
                    } else {
                        ruleObj.setRuleTime(start, end);
                        back.onResult(true);
                    }
                }

                return false;
            });
        }
    }

    /**
     * 支付宝账号输入
     */
    public static void showSignAlipayInput(Context context, String account, StringCallBack inputCallback, BoolenCallBack dismissCallback) {
        MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // This is a one-element array so the lambda can change it. It records whether dismissal
        // came from a confirmed submit rather than cancel, back or an outside touch.
        final boolean[] submit = {false};
        // The dismiss listener reports for every way the dialog closes. The flag tells the caller
        // which case happened.
        if (dismissCallback != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dismissCallback.onResult(submit[0]);
                }
            });
        }

        showDialog(context, dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_sign_alipay);

            TextView titleTv = (TextView) window.findViewById(R.id.title_tv);
            // An empty or null account is treated as adding a new one, anything else as editing
            // it.
            titleTv.setText(TextUtils.isEmpty(account) ? "添加账号" : "修改账号");

            EditText inputEt = (EditText) window.findViewById(R.id.input_et);
            if (!TextUtils.isEmpty(account)) {
                inputEt.setText(account);
            }

            window.findViewById(R.id.cancel_tv).setOnClickListener(view -> {
                dialog.dismiss();
            });

            window.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
                try {
                    String input = inputEt.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        ToastUtil.shortToast("请输入账号");
                    } else {
                        // The input is delivered before dismiss. submit is set first so the
                        // dismiss callback reports true.
                        if (inputCallback != null) {
                            inputCallback.onResult(input);
                        }
                        InputMethodUtils.hide(context, inputEt);
                        submit[0] = true;
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        }
    }

    /**
     * 考勤校正原因填写
     */
    public static void showAttendConfirmCauseInput(Context context, String tiemStr, String cause, StringCallBack back) {
        MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        showDialog(context, dialog);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_attend_confirm_cause);

            TextView titleTv = (TextView) window.findViewById(R.id.title_tv);
            titleTv.setText(tiemStr + "考勤校正原因");

            EditText inputEt = (EditText) window.findViewById(R.id.input_et);
            // The cause is capped at 150 characters.
            ViewUtils.setInputLength(inputEt, 150);

            if (!TextUtils.isEmpty(cause)) {
                inputEt.setText(cause);
            }

            window.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
                try {
                    String input = inputEt.getText().toString().trim();
                    // Whitespace-only input is rejected because the text is trimmed before the
                    // check.
                    if (TextUtils.isEmpty(input)) {
                        ToastUtil.shortToast("请填写原因");
                    } else {
                        if (back != null) {
                            back.onResult(input);
                        }
                        InputMethodUtils.hide(context, inputEt);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
