package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.MyDialog;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.account.activity.ReceiptAccountListActivity;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.main.mine.activity.AuthActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class DialogUtils {

    private static ArrayList<String> empty = new ArrayList<>();

    public interface BoolenCallBack {
        void onResult(boolean ts);
    }

    public interface IntCallBack {
        void onResult(int num);
    }

    public interface StringDoubleCallBack {
        void onResult(String s1, String s2);
    }

    public interface BoolenDialogCallBack {
        void onResult(boolean ts, AlertDialog dialog);
    }

    public interface UpdateCallBack {
        void onResult(int type, AlertDialog dialog, ProgressBar progressBar, TextView progressTv);
    }

    /**
     * 订单预警值设置
     *
     * @param context
     * @param id
     * @param threshold
     */
    public static void showWarningSetting(Context context, long id, int threshold) {
        MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
        // This dialog can be dismissed by back or by an outside tap, and those paths do not hide
        // the keyboard.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_order_warning);
            TextView currentHintTv = window.findViewById(R.id.current_hint_tv);
            MYEditText inputEt = window.findViewById(R.id.input_et);
            TextView hintTv = window.findViewById(R.id.hint_tv);

            currentHintTv.setText("当前预警值：" + threshold + "%");
            hintTv.setText("说明：产值进度-成本进度<预警值时进行预警提示");
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                dialog.dismiss();
            });
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                try {
                    // Empty or non-numeric input throws NumberFormatException, which the catch
                    // below turns into the same prompt as a non-positive value. Zero and negatives
                    // are rejected before any request is sent.
                    int temThreshold = Integer.parseInt(inputEt.getText().toString());

                    if (temThreshold > 0) {
                        TaskHelper.orderUpdateThreshold(context, id, temThreshold, (ts, msg, orderBean) -> {
                            ToastUtil.shortToast(msg);

                            // The dialog closes only after the server accepts the value; on
                            // failure it stays open with the returned message shown. Event code
                            // 5034 is posted so listeners can refresh with the new threshold.
                            if (ts) {
                                EventBusUtils.post(new EventMessage<>(5034));
                                InputMethodUtils.hide(context, inputEt);
                                dialog.dismiss();
                            }
                        });
                    } else {
                        ToastUtil.shortToast("请输入预警值");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shortToast("请输入预警值");
                }
            });
        }
    }

    /**
     * 输入工龄
     *
     * @param context
     * @param callBack
     */
    public static void showInputWorkingYear(Context context, IntCallBack callBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Giving the AlertDialog an EditText view before it is shown lets the soft keyboard appear
        // for inputs in the custom content set afterwards. The same pattern recurs in the other
        // dialogs.
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_input_workingyear);
            EditText yearEt = window.findViewById(R.id.class_et);

            // Input is limited to two characters, so at most 99 years can be entered.
            ViewUtils.setInputLength(yearEt, 2);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {

                // Unparseable or empty input throws inside the try, so the callback is skipped,
                // but the dialog still closes below without any message.
                if (callBack != null) {
                    try {
                        callBack.onResult(Integer.parseInt(yearEt.getText().toString().trim()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                InputMethodUtils.hide(context, yearEt);
                dialog.dismiss();
            });
            InputMethodUtils.show(context, yearEt);
        }
    }

    /**
     * 展示有两个按钮的提示Dialog
     *
     * @param context
     * @param title
     * @param content
     * @param bts
     * @param cancelAble 是否可取消（含点击外部关闭）
     * @param callBack   按钮事件监听(可为null)
     */
    public static void showTwoDialog(Context context, String title, CharSequence content, String[] bts, boolean cancelAble, BoolenCallBack callBack) {
        showTwoDialog(context, title, content, bts, cancelAble, callBack, null);
    }

    public static void showTwoDialog(Context context, String title, CharSequence content, String[] bts, boolean cancelAble, BoolenCallBack boolenCallBack, BoolenDialogCallBack callBack) {
        // Sets a global flag that stays false while the dialog is open and is set back to true by
        // the dismiss listener. If the window is null, no content is shown, but the listener still
        // restores the flag.
        ToastUtil.isShow = false;
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(cancelAble);
        dialog.setCanceledOnTouchOutside(cancelAble);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        dialog.setOnDismissListener(dialog1 -> ToastUtil.isShow = true);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_input);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView contentTv = window.findViewById(R.id.content_tv);
            TextView exitTv = window.findViewById(R.id.cancel_tv);
            TextView agreeTv = window.findViewById(R.id.confirm_tv);

            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(content)) {
                contentTv.setText(content);
                contentTv.setVisibility(View.VISIBLE);
            }

            // The bts array must be non-null. With two or more entries, the first labels the
            // cancel button and the last labels confirm; a single entry only relabels confirm. An
            // empty array keeps the layout's default confirm text and leaves cancel hidden.
            if (bts.length > 1) {
                exitTv.setVisibility(View.VISIBLE);
                exitTv.setText(bts[0]);
                exitTv.setOnClickListener(v -> {

                    if (boolenCallBack != null) {
                        boolenCallBack.onResult(false);
                    }

                    dialog.dismiss();
                });
            }

            if (bts.length > 0) {
                agreeTv.setText(bts[bts.length - 1]);
            }

            // If a BoolenDialogCallBack is given, it takes precedence and the dialog is not
            // dismissed here. The callback then owns the dialog and must dismiss it itself.
            // Otherwise the boolean callback gets true and the dialog closes.
            agreeTv.setOnClickListener(v -> {

                if (callBack != null) {
                    callBack.onResult(true, dialog);
                } else {

                    if (boolenCallBack != null) {
                        boolenCallBack.onResult(true);
                    }

                    dialog.dismiss();
                }
            });
        }
    }

    public static void showThreeDialog(Context context, String dialogTitle, String title, String hint, String[] bts, boolean cancelAble, BoolenCallBack boolenCallBack, BoolenDialogCallBack callBack) {
        // Same toast flag handling as showTwoDialog. Here the restoring listener is attached at
        // the end, outside the window check, so it is registered whatever the window state.
        ToastUtil.isShow = false;
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(cancelAble);
        dialog.setCanceledOnTouchOutside(cancelAble);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_vip_hint);
            TextView dialogTitleTv = window.findViewById(R.id.dialog_title_tv);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView hintTv = window.findViewById(R.id.hint_tv);
            TextView exitTv = window.findViewById(R.id.details_tv);
            TextView agreeTv = window.findViewById(R.id.confirm_tv);

            if (!TextUtils.isEmpty(dialogTitle)) {
                dialogTitleTv.setText(dialogTitle);
                dialogTitleTv.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(hint)) {
                hintTv.setText(hint);
                hintTv.setVisibility(View.VISIBLE);
            }

            // The button layout follows the same rules as showTwoDialog, but the first label goes
            // on details_tv as the secondary button.
            if (bts.length > 1) {
                exitTv.setVisibility(View.VISIBLE);
                exitTv.setText(bts[0]);
                exitTv.setOnClickListener(v -> {

                    if (boolenCallBack != null) {
                        boolenCallBack.onResult(false);
                    }

                    dialog.dismiss();
                });
            }

            if (bts.length > 0) {
                agreeTv.setText(bts[bts.length - 1]);
            }

            // A BoolenDialogCallBack overrides the simple callback and leaves dismissal to the
            // caller.
            agreeTv.setOnClickListener(v -> {

                if (callBack != null) {
                    callBack.onResult(true, dialog);
                } else {

                    if (boolenCallBack != null) {
                        boolenCallBack.onResult(true);
                    }

                    dialog.dismiss();
                }
            });
        }
        // Attached after the dialog is already shown. It still fires on a later dismiss, which
        // returns isShow to true.
        dialog.setOnDismissListener(dialog1 -> ToastUtil.isShow = true);
    }

    /**
     * 展示引导视频Dialog
     *
     * @param context
     * @param menuBean
     */
    public static void showVideoGuideDialog(Context context, MenuBean menuBean, BoolenCallBack boolenCallBack) {

        // With a null menuBean nothing is shown and the callback is never invoked.
        if (menuBean != null) {
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setView(new EditText(context));
            showDialog(context, dialog);
            Window window = dialog.getWindow();

            if (window != null) {
                window.setContentView(R.layout.dialog_video_guide);
                TextView titleTv = window.findViewById(R.id.title_tv);
                ImageView imageIv = window.findViewById(R.id.image_iv);
                View cancelTv = window.findViewById(R.id.cancel_tv);
                View playTv = window.findViewById(R.id.play_tv);

                titleTv.setText("即将播放" + menuBean.name + "操作视频");
                ImageLoadUtils.loadImage(context, menuBean.videoCover, imageIv);
                // Cancelling reports true and playing reports false, so true means the video was
                // skipped.
                cancelTv.setOnClickListener(v -> {

                    if (boolenCallBack != null) {
                        boolenCallBack.onResult(true);
                    }

                    dialog.dismiss();
                });
                playTv.setOnClickListener(v -> {

                    if (boolenCallBack != null) {
                        boolenCallBack.onResult(false);
                    }

                    // The callback runs before the player is opened and the dialog is closed.
                    WebViewActivity.start(context, menuBean.name, menuBean.videoUrl);
                    dialog.dismiss();
                });
            }
        }
    }

    /**
     * 展示提示Dialog
     *
     * @param context
     */
    public static void showHint(Context context, String title, String content, String bt) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_hint);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView contentTv = window.findViewById(R.id.content_tv);
            TextView confirmTv = window.findViewById(R.id.confirm_tv);

            titleTv.setText(title);
            contentTv.setText(content);
            confirmTv.setText(bt);
            confirmTv.setOnClickListener(v -> dialog.dismiss());
        }
    }

    public static void showCreditTask(Context context, int value) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_credit_task);
            TextView scoreTv = window.findViewById(R.id.score_tv);
            TextView scoreHintTv = window.findViewById(R.id.score_hint_tv);
            TextView confirmTv = window.findViewById(R.id.confirm_tv);

            scoreTv.setText(String.valueOf(value));
            scoreHintTv.setText("获得" + value + "个工分");
            confirmTv.setOnClickListener(v -> dialog.dismiss());
        }
    }

    public static void showOpenEbankPhoneHint(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(new EditText(activity));
        showDialog(activity, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_hint_phone);
            TextView phoneTv = window.findViewById(R.id.phone_tv);
            TextView confirmTv = window.findViewById(R.id.confirm_tv);

            String str = "0000-12345678";
            phoneTv.setText(str);
            // Tapping the number starts a call with the displayed string and closes the hint.
            phoneTv.setOnClickListener(v -> {
                CallUtils.call(activity, str);
                dialog.dismiss();
            });
            phoneTv.setMovementMethod(LinkMovementMethod.getInstance());
            confirmTv.setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * 施工海拔/工程高度
     *
     * @param context
     * @param stringDoubleCallBack
     */
    public static void showAltitude(Context context, StringDoubleCallBack stringDoubleCallBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_altitude);
            TextView noneContractTv = window.findViewById(R.id.none_contract_tv);

            // The tag is set to "+" but never read back. The toggle and the result both use the
            // displayed text, so the layout's initial text decides the starting sign.
            noneContractTv.setTag("+");
            noneContractTv.setOnClickListener(v -> {

                if ("+".equals(noneContractTv.getText().toString())) {
                    noneContractTv.setText("-");
                } else {
                    noneContractTv.setText("+");
                }
            });
            EditText altitudeEt = window.findViewById(R.id.altitude_et);
            EditText heightEt = window.findViewById(R.id.height_et);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                String noneContractTvInput = noneContractTv.getText().toString();
                String altitudeStr = altitudeEt.getText().toString().trim();
                String heightStr = heightEt.getText().toString().trim();
                // The sign is prefixed only when an altitude was typed. For example, "-" with
                // "120" gives "-120", while an empty altitude yields "" whatever the sign. Height
                // is passed trimmed and may be empty. The callback is called without a null check,
                // so it must be non-null.
                stringDoubleCallBack.onResult(!TextUtils.isEmpty(altitudeStr) ? noneContractTvInput + altitudeStr : "", heightStr);
                dialog.dismiss();
            });
        }
    }

    /**
     * 确认对话框
     *
     * @param context
     * @param title
     * @param boolenCallBack
     */
    public static void showConfirm(Context context, String title, BoolenCallBack boolenCallBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_input);
            // The dialog_input layout is reused, with its input field, underline and content
            // hidden, so only the title and confirm button remain.
            View inputContainer = window.findViewById(R.id.class_et);
            View underlineView = window.findViewById(R.id.underlineview);
            View contentTv = window.findViewById(R.id.content_tv);
            TextView titleTv = window.findViewById(R.id.title_tv);

            inputContainer.setVisibility(View.GONE);
            underlineView.setVisibility(View.GONE);
            contentTv.setVisibility(View.GONE);
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {

                if (boolenCallBack != null) {
                    boolenCallBack.onResult(true);
                }

                dialog.dismiss();
            });
        }
    }

    /**
     * 自定义提示对话框
     *
     * @param context
     * @param label
     * @param boolenCallBack
     */
    public static void showCustomWhiteTV(Context context, String label, BoolenCallBack boolenCallBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_custom_white);
            // The input field and underline in this layout are hidden so the label is the only
            // content.
            View inputContainer = window.findViewById(R.id.class_et);
            View underlineView = window.findViewById(R.id.underlineview);
            TextView contentTv = window.findViewById(R.id.content_tv);

            inputContainer.setVisibility(View.GONE);
            underlineView.setVisibility(View.GONE);
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(label);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {

                if (boolenCallBack != null) {
                    boolenCallBack.onResult(true);
                }

                dialog.dismiss();
            });
        }
    }

    /**
     * 更新应用版本弹窗展示
     *
     * @param context
     * @param version
     * @param isNeed
     * @param isForce
     * @param title
     * @param content
     * @param size
     * @param cancelable
     * @param showMarket   是否显示前往应用市场按钮
     * @param showDownload 是否显示下载按钮
     * @param callBack
     */
    public static void showUpdate(Context context, String version, boolean isNeed, int isForce, String title, String content,
                                  int size, boolean cancelable, boolean showMarket, boolean showDownload, UpdateCallBack callBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_update);
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView contentTv = window.findViewById(R.id.content_tv);
            LinearLayout btLl = window.findViewById(R.id.bt_ll);
            TextView update1Tv = window.findViewById(R.id.update_1_tv);
            TextView update2Tv = window.findViewById(R.id.update_2_tv);
            LinearLayout progressLl = window.findViewById(R.id.progress_ll);
            // Held in AtomicReference holders so the dismiss listener below can clear them from
            // inside a lambda. After dismissal the update callback receives null for the progress
            // bar and text instead of detached views.
            AtomicReference<ProgressBar> progressBar = new AtomicReference<>(window.findViewById(R.id.down_pb));
            AtomicReference<TextView> progressTv = new AtomicReference<>(window.findViewById(R.id.progress_tv));
            TextView bgTv = window.findViewById(R.id.bg_down_tv);
            TextView ignoreTv = window.findViewById(R.id.ignore_tv);

            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(content)) {
                contentTv.setText(content);
                // Makes long release notes scrollable within the fixed dialog height.
                contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
                contentTv.setVisibility(View.VISIBLE);
            }

            // A non-cancelable prompt also loses the "ignore this version" link, so the user
            // cannot dismiss it that way either.
            if (!cancelable) {
                ignoreTv.setVisibility(View.GONE);
            }

            // Only when an update is needed do the market and download buttons follow the
            // showMarket and showDownload flags.
            if (isNeed) {
                update1Tv.setVisibility(showMarket ? View.VISIBLE : View.GONE);
                update2Tv.setVisibility(showDownload ? View.VISIBLE : View.GONE);
            } else {
                update1Tv.setText("确定");
                update2Tv.setVisibility(View.GONE);
                ignoreTv.setVisibility(View.GONE);
            }

            update1Tv.setOnClickListener(v -> {

                if (isNeed) {
                    // Passes an empty string to toMarket.
                    UpdaterUtils.toMarket(context, "");
                }

                dialog.dismiss();
            });
            update2Tv.setOnClickListener(v -> {
                // Type 1 is passed when the download button is pressed. The button row is then
                // swapped for the progress row, and "ignore" is hidden so the version cannot be
                // skipped mid-download.
                callBack.onResult(1, dialog, progressBar.get(), progressTv.get());
                btLl.setVisibility(View.GONE);
                progressLl.setVisibility(View.VISIBLE);
                ignoreTv.setVisibility(View.GONE);
            });
            // Type -1 is passed for the background-download button. The dialog stays open here, so
            // dismissing it is left to the callback.
            bgTv.setOnClickListener(v -> callBack.onResult(-1, dialog, progressBar.get(), progressTv.get()));
            // Replaces any dismiss listener on this dialog. Once it runs, progressBar.get() and
            // progressTv.get() return null, so callbacks that outlive the dialog must check for
            // null before updating progress.
            dialog.setOnDismissListener(dialog1 -> {
                progressBar.set(null);
                progressTv.set(null);
            });
            ignoreTv.setOnClickListener(v -> {
                // Stores this version under UPDATE_IGNORE_VERSION_KEY. Only this one version
                // string is kept, and each new ignore overwrites the previous one.
                SPUtils.setString("UPDATE_IGNORE_VERSION_KEY", version);
                dialog.dismiss();
            });
        }
    }

    /**
     * 完善资质
     * 是否完成认证
     *
     * @param context
     * @param type
     */
    public static void gotoAuth(Context context, int type, String hintStr, String[] bts, BoolenCallBack callBack) {
        // Clears the global toast flag. It is restored only by the listener inside the window
        // check, so if the window is null the flag stays false.
        ToastUtil.isShow = false;
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setContentView(R.layout.dialog_auth_hint);
            TextView contentTv = window.findViewById(R.id.content_tv);
            TextView confirmTv = window.findViewById(R.id.confirm_tv);
            TextView ignoreTv = window.findViewById(R.id.ignore_tv);

            contentTv.setText(TextUtils.isEmpty(hintStr) ? "" : hintStr);

            // The bts array must be non-null. An empty array hides the confirm button, and a
            // second entry, if present, becomes the underlined skip link.
            if (bts.length > 0) {
                confirmTv.setText(bts[0]);
                confirmTv.setVisibility(View.VISIBLE);
            } else {
                confirmTv.setVisibility(View.GONE);
            }

            confirmTv.setOnClickListener(v -> {

                // Type 1 opens authentication and type 2 opens the receipt account list. Any other
                // type only dismisses and reports true.
                switch (type) {
                    case 1:
                        AuthActivity.start(context);
                        break;

                    case 2:
                        ReceiptAccountListActivity.start(context);
                        break;
                }

                // Dismissal happens before the callback, so the dismiss listener has already
                // restored the toast flag when the caller is notified.
                dialog.dismiss();

                if (callBack != null) {
                    callBack.onResult(true);
                }
            });

            if (bts.length > 1) {
                ignoreTv.setText(StringUtils.setUnderline(bts[1]));
                ignoreTv.setVisibility(View.VISIBLE);
            } else {
                ignoreTv.setVisibility(View.GONE);
            }

            // Dismissal happens before the callback, which receives false for "skip".
            ignoreTv.setOnClickListener(v -> {
                dialog.dismiss();

                if (callBack != null) {
                    callBack.onResult(false);
                }
            });
            dialog.setOnDismissListener(dialog1 -> {
                ToastUtil.isShow = true;
            });
        }
    }


    public static void gotoActivity(Activity activity, boolean isVip, int type) {
        gotoActivity(activity, isVip, type, null, null);
    }
}
