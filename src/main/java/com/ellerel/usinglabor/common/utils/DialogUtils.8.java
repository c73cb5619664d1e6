package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.WaveView;
import com.ellerel.usinglabor.common.utils.media.AudioUtils;
import com.ellerel.usinglabor.common.utils.media.RecordUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.account.activity.PaymentAccountListActivity;
import com.ellerel.usinglabor.function.account.activity.ReceiptAccountListActivity;
import com.ellerel.usinglabor.function.order.adapter.WorkersAdapter;
import com.ellerel.usinglabor.function.pay.adapter.WorkerSalaryAdapter;
import com.ellerel.usinglabor.function.skill.activity.SkillHomeActivity;
import com.ellerel.usinglabor.function.skill.adapter.PickSkillLevelAdapter;
import com.ellerel.usinglabor.project.activity.ProjectCheckActivity;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {
    /**
     * Bound to the main looper, so posted runnables may update views.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public interface SkillCallBack {
        void onResult(SkillBean bean);
    }

    public interface IntDoubleCallBack {
        void onResult(int first, int second);
    }

    public interface StringDoubleCallBack {
        void onResult(String first, String second);
    }

    public interface StringDialogCallBack {
        void onResult(String value, AlertDialog dialog);
    }

    public interface BoolenCallBack {
        void onResult(boolean result);
    }

    /**
     * 绑定账户弹框
     */
    public static void gotoActivity(Activity activity, boolean cancelable, int bindType, BoolenCallBack callBack, BoolenCallBack dismisCallBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
        alertDialog.setCancelable(cancelable);
        // A one-element array lets the lambdas change the flag. The dismiss listener reports true
        // only after the go button was pressed; back or cancel reports false.
        final boolean[] flag = {false};
        if (dismisCallBack != null)
            alertDialog.setOnDismissListener(dialog -> dismisCallBack.onResult(flag[0]));
        // The dialog is shown before its content is set because AlertDialog installs its own
        // layout when first shown and would replace earlier content. If the activity is finishing,
        // nothing is shown, but the views are still wired.
        showDialog(activity, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_binding_alipay);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView goTv = window.findViewById(R.id.go_tv);
            // Any other bindType leaves the layout's default texts, and the button then only runs
            // the callback and closes.
            switch (bindType) {
                case 1:
                    titleTv.setText("请先绑定付款账号");
                    goTv.setText("前往签约");
                    break;
                case 2:
                    titleTv.setText("请先绑定收款支付宝");
                    goTv.setText("前往绑定");
                    break;
                case 30010:
                    titleTv.setText("当前未到达所需职业认证要求");
                    goTv.setText("请前往认证");
                    break;
            }
            goTv.setOnClickListener(v -> {
                switch (bindType) {
                    case 1:
                        PaymentAccountListActivity.start(activity);
                        break;
                    case 2:
                        ReceiptAccountListActivity.start(activity);
                        break;
                    case 30010:
                        SkillHomeActivity.start(activity);
                        break;
                }
                if (callBack != null) {
                    callBack.onResult(true);
                }
                // The flag is set before dismiss() so the dismiss listener sees true for this
                // path.
                flag[0] = true;
                alertDialog.dismiss();
            });
        }
    }


    /**
     * 是否延用上次发放人员与发放金额
     */
    public static void showContinueUseDialog(final Activity context, int bizType, boolean cancelable, BoolenCallBack callBack, BoolenCallBack msgCallBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(cancelable);
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        // A bizType of 132 selects the 录入 wording; every other value gets the 发放 wording.
        String title = bizType == 132 ? "是否延用上次录入人员与录入金额？" : "是否延用上次发放人员与发放金额？";
        if (window != null) {
            window.setContentView(R.layout.dialog_continue_use);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView goTv = window.findViewById(R.id.go_tv);
            TextView cancelTv = window.findViewById(R.id.cancel_tv);
            TextView msgTv = window.findViewById(R.id.msg_tv);
            titleTv.setText(title);
            goTv.setText("延用");
            goTv.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(true);
                }
                alertDialog.dismiss();
            });
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onResult(false);
                    }
                    alertDialog.dismiss();
                }
            });
            // Tapping the message does not close the dialog; only the go and cancel buttons
            // dismiss it.
            msgTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    msgCallBack.onResult(true);
                }
            });
        }
    }

    /**
     * The dialog is shown only when the context is an Activity that is neither finishing nor
     * destroyed; any other Context skips show() silently.
     */
    private static void showDialog(final Context context, Dialog alertDialog) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                alertDialog.show();
            }
        }
    }


    /**
     * 选择技能等级
     */
    public static void showShillLevelPick(Context context, List<SkillBean> list, SkillCallBack callBack) {
        // A null or empty list shows nothing, and the callback never fires.
        if (list == null || list.size() <= 0) return;
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        // Giving AlertDialog a focusable EditText keeps it from blocking the soft keyboard for
        // inputs in the custom layout set later.
        alertDialog.setView(new EditText(context));
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_shill_level);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
            PickSkillLevelAdapter adapter = new PickSkillLevelAdapter(list);
            RecyclerView allRv = window.findViewById(R.id.content_rv);
            allRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            allRv.setAdapter(adapter);
            adapter.setOnItemClickListener((ada, view, position) -> {
                // The bounds check skips stale positions. With no callback, a tap leaves the
                // dialog open.
                if (position < list.size() && callBack != null) {
                    callBack.onResult(list.get(position));
                    alertDialog.dismiss();
                }
            });
        }
    }

    /**
     * 退出项目弹框
     */
    public static void showExitProject(final Context context, String projectName, BoolenCallBack callBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(new EditText(context));
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_exit_project);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView contentTv = window.findViewById(R.id.content_tv);
            // projectName is placed inside HTML and shown bold in orange.
            titleTv.setText(StringUtils.getHtml("确定退出 <b> <font color='#FE9C22'>" + projectName + "</font> </b> 吗？"));
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(true);
                }
                alertDialog.dismiss();
            });
        }
    }


    /**
     * 加入项目弹框
     */
    public static void showJoinProject(final Context context, long projectId) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(new EditText(context));
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_join_project);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                ProjectCheckActivity.signContract(context, projectId, null);
                alertDialog.dismiss();
            });
        }
    }


    /**
     * 查看工资
     */
    public static void showWorkersSalary(Context context, List<UserBean> list) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_worker_salary);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
            WorkerSalaryAdapter adapter = new WorkerSalaryAdapter(list);
            RecyclerView allRv = window.findViewById(R.id.content_rv);
            allRv.setLayoutManager(new LinearLayoutManager(context));
            allRv.setAdapter(adapter);
            window.findViewById(R.id.close_tv).setOnClickListener(v -> {
                alertDialog.dismiss();
            });
        }
    }


    /**
     * 删除技工或者新增人员
     */
    public static void showDeleteOrAddWorkers(final Context context, boolean add, UserBean bean, BoolenCallBack callBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_delete_worker);
            TextView titleTv = window.findViewById(R.id.title_tv);
            LinearLayout cancelLl = window.findViewById(R.id.cancel_ll);
            RadioGroup radioGroup = window.findViewById(R.id.rg);
            // The departure options are hidden by default and shown only when removing a worker
            // who is not a class lead.
            radioGroup.setVisibility(View.GONE);
            RadioButton rbOther = window.findViewById(R.id.rb_other);
            RadioButton rbSelf = window.findViewById(R.id.rb_self);
            if (add) {
                titleTv.setText("再次入场后，工资将按照离场前的工资进行计算，确定再次入场吗？");
            } else {
                if (!bean.isClassLead()) {
                    titleTv.setTextColor(context.getResources().getColor(R.color.em_color_common_text_black));
                    cancelLl.setVisibility(View.VISIBLE);
                    radioGroup.setVisibility(View.VISIBLE);
                }
                titleTv.setText(bean.isClassLead() ? "此成员是班组长，请先解散班组！" : "工人离场后仍可结算工资，但不可派工、打卡，确定操作离场？");
            }

            // 工人列表
            List<UserBean> list = new ArrayList<>();
            list.add(bean);
            // The adapter gets a one-element list holding just this worker.
            WorkersAdapter adapter = new WorkersAdapter(list, 2051);
            adapter.setAdd(add);
            RecyclerView contentRv = window.findViewById(R.id.content_rv);
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            contentRv.setAdapter(adapter);


            LinearLayout comfirmLl = window.findViewById(R.id.confirm_ll);
            comfirmLl.setSelected(true);
            TextView confirmTv = window.findViewById(R.id.confirm_tv);
            TextView tvNotice = window.findViewById(R.id.tv_notice);

            // Removing a class lead is informational only: the button reads 知道了 and the callback
            // is skipped.
            confirmTv.setText(bean.isClassLead() && !add ? "知道了" : "确定");
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any new choice hides the "choose an option" notice.
                    tvNotice.setVisibility(View.GONE);
                }
            });

            comfirmLl.setOnClickListener(v -> {
                // Removing a worker needs one of the two radio options. Without one, the notice
                // shows and the dialog stays open. The add path skips this check.
                if (!add && !rbOther.isChecked() && !rbSelf.isChecked()) {
                    tvNotice.setVisibility(View.VISIBLE);
                    return;
                }
                if (!bean.isClassLead() && callBack != null) {
                    if (!add) {
                        //传递离场选项：rbOther 是否选中
                        callBack.onResult(rbOther.isChecked());
                    } else {
                        callBack.onResult(true);
                    }
                }
                alertDialog.dismiss();
            });
            cancelLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }
    }


    /**
     * 评价
     */
    public static void showEvaluate(final Context context, String name, int qualityStatus, int efficiencyStatus, IntDoubleCallBack callBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_evaluate);

            // [0] 质量，[1] 效率；取值 1 一般、2 合格、3 好
            int[] status = new int[]{qualityStatus, efficiencyStatus};
            TextView tvName = window.findViewById(R.id.name_tv);
            TextView quality_general = window.findViewById(R.id.quality_general);
            TextView quality_qualified = window.findViewById(R.id.quality_qualified);
            TextView quality_good = window.findViewById(R.id.quality_good);
            TextView efficiency_general = window.findViewById(R.id.efficiency_general);
            TextView efficiency_qualified = window.findViewById(R.id.efficiency_qualified);
            TextView efficiency_good = window.findViewById(R.id.efficiency_good);
            TextView confirm_tv = window.findViewById(R.id.confirm_tv);

            tvName.setText(name);

            switchQuality(status[0], quality_general, quality_qualified, quality_good);
            switchQuality(status[1], efficiency_general, efficiency_qualified, efficiency_good);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.quality_general:
                            status[0] = 1;
                            switchQuality(status[0], quality_general, quality_qualified, quality_good);
                            break;
                        case R.id.quality_qualified:
                            status[0] = 2;
                            switchQuality(status[0], quality_general, quality_qualified, quality_good);
                            break;
                        case R.id.quality_good:
                            status[0] = 3;
                            switchQuality(status[0], quality_general, quality_qualified, quality_good);
                            break;
                        case R.id.efficiency_general:
                            status[1] = 1;
                            switchQuality(status[1], efficiency_general, efficiency_qualified, efficiency_good);
                            break;
                        case R.id.efficiency_qualified:
                            status[1] = 2;
                            switchQuality(status[1], efficiency_general, efficiency_qualified, efficiency_good);
                            break;
                        case R.id.efficiency_good:
                            status[1] = 3;
                            switchQuality(status[1], efficiency_general, efficiency_qualified, efficiency_good);
                            break;
                        case R.id.confirm_tv:
                            // It reports the current pair, which is still the initial values if
                            // nothing was tapped.
                            callBack.onResult(status[0], status[1]);
                            alertDialog.dismiss();
                            break;
                    }
                }
            };
            quality_general.setOnClickListener(onClickListener);
            quality_qualified.setOnClickListener(onClickListener);
            quality_good.setOnClickListener(onClickListener);
            efficiency_general.setOnClickListener(onClickListener);
            efficiency_qualified.setOnClickListener(onClickListener);
            efficiency_good.setOnClickListener(onClickListener);
            confirm_tv.setOnClickListener(onClickListener);
        }
    }

    /**
     * Any value outside 1..3, such as 0, leaves all three options unselected.
     */
    private static void switchQuality(int value, TextView general, TextView qualified, TextView good) {
        general.setSelected((1 == value));
        qualified.setSelected((2 == value));
        good.setSelected((3 == value));
    }


    /**
     * 录音弹框
     */
    public static void showRecorder(final Context context, StringDoubleCallBack callBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        showDialog(context, alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_recorder);
            // The time is kept in milliseconds and grows by 100 per tick. After 25 ticks it is
            // 2500, displayed from 2500/1000 = 2.5 s. It is reported as String.valueOf(float), for
            // example "2500.0".
            float[] time = {0f};
            TextView timewait_tv = window.findViewById(R.id.timewait_tv);
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    time[0] += 100;
                    timewait_tv.setText(StringUtils.formatNum1(time[0] / 1000) + " s");
                    // The runnable reposts itself every 100 ms.
                    mHandler.postDelayed(this, 100);
                }
            };
            mHandler.postDelayed(runnable, 100);
            // Recording starts right after the timer is scheduled, so the shown time tracks the
            // recording length.
            AudioUtils.getInstance(context).startRecord();
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                // The isRecording check makes the result arrive once. Confirm stops the recording
                // first, so the dismiss listener that follows finds it stopped and does not report
                // again.
                if (AudioUtils.getInstance(context).isRecording()) {
                    callBack.onResult(AudioUtils.getInstance(context).stopRecord(), String.valueOf(time[0]));
                }
                alertDialog.dismiss();
            });
            // This covers dismissal by any other path, which still delivers the recording if it is
            // running.
            alertDialog.setOnDismissListener(arg -> {
                if (AudioUtils.getInstance(context).isRecording()) {
                    callBack.onResult(AudioUtils.getInstance(context).stopRecord(), String.valueOf(time[0]));
                }
                alertDialog.dismiss();
            });
        }
    }


    /**
     * The last talk-to-text dialog is held statically so closeTalk2Text and the callbacks can
     * close it from elsewhere.
     */
    public static AlertDialog talk2TextDialog;

    /**
     * 录音转文字弹窗
     */
    public static void showTalk2Text(final Context context, StringDialogCallBack callBack) {
        // The keyboard is hidden before the bottom-anchored voice panel appears.
        InputMethodUtils.hide(context);
        PermissionUtils.checkAudio(context, "语音转写", ((isAllGranted, grantedList, deniedList) -> {
            // The dialog is built inside the permission callback, so it appears only after the
            // audio check responds.
            talk2TextDialog = new AlertDialog.Builder(context, R.style.dialog_transparent_style).create();
            talk2TextDialog.setCancelable(false);
            talk2TextDialog.setCanceledOnTouchOutside(false);
            showDialog(context, talk2TextDialog);
            Window window = talk2TextDialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_voice2text);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                window.setGravity(Gravity.BOTTOM);

                WaveView waveview = window.findViewById(R.id.waveview);


                window.findViewById(R.id.finish_tv).setOnClickListener(v -> {
                    if (talk2TextDialog != null) {
                        talk2TextDialog.dismiss();
                    }
                });

                // Every dismiss path, including finish, a failed transcription and closeTalk2Text,
                // ends the recording.
                talk2TextDialog.setOnDismissListener((dialog) -> {
                    RecordUtils.getInstance(context).finishRecord();
                });


                RecordUtils.getInstance(context).startRecord(new RecordUtils.RecordListener() {
                    @Override
                    public void onRecording(long time, int value) {
                        if (waveview != null)
                            waveview.setValue(value);
                    }

                    @Override
                    public void onTranslate(boolean isSuccess, String value) {
                        MYLog.i("RTAsrUtil", "onTranslate(DialogUtils.java:3627)   转写（" + isSuccess + "） " + value);
                        if (isSuccess) {
                            if (callBack != null) {
                                // The dialog is handed to the caller, which decides when to close
                                // it after a successful result; success alone does not close it.
                                callBack.onResult(value, talk2TextDialog);
                            }
                        } else {
                            // Posting through the view runs the toast and dismiss on the view's UI
                            // thread, whatever thread delivers the failure.
                            waveview.post(() -> {
                                ToastUtil.shortToast(value);
                                if (talk2TextDialog != null)
                                    talk2TextDialog.dismiss();
                            });
                        }
                    }
                });
            }
        }));
    }


    public static void closeTalk2Text() {
        if (talk2TextDialog != null) {
            talk2TextDialog.dismiss();
            // The reference is cleared so repeated calls do nothing.
            talk2TextDialog = null;
        }
    }

}
