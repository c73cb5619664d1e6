package com.ellerel.usinglabor.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.AdBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.MyDialog;
import com.ellerel.usinglabor.common.ui.X5WebView;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

/**
 * 弹框工具类
 */
public class DialogUtils {

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void showRequestResult(Context context, boolean isNetworkError, String content, String jumpContent, IntCallBack back) {
        // Toasts are suppressed while this dialog is visible. The dismiss listener below turns
        // them back on, so every way of closing must go through dismiss.
        ToastUtil.isShow = false;
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        // The dialog is shown before the window content is set. AlertDialog builds its own layout
        // when it is first shown, so calling setContentView afterwards replaces that layout with
        // the custom one. Setting it earlier would be overwritten.
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_request_error);
            window.findViewById(R.id.error_iv).setVisibility(isNetworkError ? View.VISIBLE : View.GONE);
            ((TextView) window.findViewById(R.id.content_tv)).setText(content);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                dlg.dismiss();
                if (back != null) {
                    back.onResult(1);
                }
            });
            if (!TextUtils.isEmpty(jumpContent)) {
                LinearLayout jumpLl = (LinearLayout) window.findViewById(R.id.jump_ll);
                TextView jumpTv = (TextView) window.findViewById(R.id.jump_tv);
                jumpTv.setText(StringUtils.setUnderline(jumpContent));
                jumpLl.setVisibility(View.VISIBLE);
                jumpLl.setOnClickListener(v -> {
                    dlg.dismiss();
                    if (back != null) {
                        back.onResult(2);
                    }
                });
                // The spacer height changes only when the jump row is shown.
                ViewUtils.setViewHeight(window.findViewById(R.id.space_v), ConstantsColor.dp_5);
            }
            // This listener runs on every dismissal, including the ones triggered by the buttons.
            // A confirm therefore reports 1 and then -1, and the jump link reports 2 and then -1.
            dlg.setOnDismissListener(dialog -> {
                ToastUtil.isShow = true;
                if (back != null) {
                    back.onResult(-1);
                }
            });
        }
    }

    /**
     * 底部弹出提示框
     */
    public static void showBottomHintDialog(Context context, String title, String hint) {
        ToastUtil.isShow = false;
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_hint);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            ((TextView) window.findViewById(R.id.title_tv)).setText(title);
            TextView hintTv = (TextView) window.findViewById(R.id.hint_tv);
            hintTv.setText(hint);
            // Long hint text scrolls inside the TextView instead of growing the dialog.
            hintTv.setMovementMethod(ScrollingMovementMethod.getInstance());
            window.findViewById(R.id.close_iv).setOnClickListener(view -> dlg.dismiss());
            // Toasts are restored on any close: the button, a tap outside, or back.
            dlg.setOnDismissListener(dialog -> ToastUtil.isShow = true);
        }
    }

    /**
     * 添加好友提示弹框
     */
    public static void showAddFriend(Context context, final BoolenCallBack callBack) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        // Back cannot close this dialog. Only the confirm button does, and it calls callBack, so
        // callBack must not be null.
        alertDialog.setCancelable(false);
        showDialog(context,alertDialog);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_add_friend);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            ((TextView) window.findViewById(R.id.confirm_tv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.confirm_tv) {
                        callBack.onResult(true);
                        alertDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 发布工程对方方式选择
     */
    public static void showProjectType(Context context, BoolenCallBack back) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_project_type);

            window.findViewById(R.id.publish_signed_tv).setOnClickListener(view -> {
                // back is called without a null check here, so callers must pass one. Touching
                // outside closes the dialog without calling back at all.
                back.onResult(true);
                dlg.dismiss();
            });
            window.findViewById(R.id.publish_probation_tv).setOnClickListener(view -> {
                back.onResult(false);
                dlg.dismiss();
            });
        }
    }

    /**
     * 中心广告位-广告弹窗
     *
     * @param centerCard 卡券数据
     */
    public static void showCenterAD(Context context, AdBean.CenterCard centerCard, BoolenCallBack back) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();

        // The card decides whether back or a tap outside may close the ad. When it is false, only
        // the close icon, a tap on the image or the timer can close it.
        dlg.setCancelable(centerCard.closeOnClickOverlay);
        dlg.setCanceledOnTouchOutside(centerCard.closeOnClickOverlay);


        // The listener is attached before showing, so back receives true for every kind of close,
        // including the timer and a click on the image.
        dlg.setOnDismissListener(dialog -> {
            if (back != null) {
                back.onResult(true);
            }
        });

        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_center_ad);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);

            ImageView adIv = (ImageView) window.findViewById(R.id.ad_iv);
            // centerCard.width is a percentage of Constants.Width. For example, 80 on a 1080 px
            // width gives 864 px.
            ViewUtils.setViewWidth(adIv, (int) (Constants.Width * centerCard.width / 100f));
            ImageLoadUtils.loadImage(context, centerCard.coverUrl, adIv);

            adIv.setOnClickListener(v -> {
                // The card handles its own click action before the dialog closes.
                centerCard.click(context);
                dlg.dismiss();
            });
            window.findViewById(R.id.close_iv).setOnClickListener(v -> dlg.dismiss());
            if (centerCard.autoCloseSeconds > 0) {
                // autoCloseSeconds is converted to milliseconds, so 5 gives 5000. The shared
                // handler runs on the main looper, and the dismiss is posted even if the user has
                // already closed the dialog. Zero or a negative value turns auto-close off.
                mHandler.postDelayed(dlg::dismiss, centerCard.autoCloseSeconds * 1000);
            }
        }
    }

    /**
     * 中心广告位-H5弹窗
     *
     * @param centerCard 卡券数据
     */
    public static void showCenterWebAD(BaseActivity context, AdBean.CenterCard centerCard, BoolenCallBack back) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();

        dlg.setCancelable(centerCard.closeOnClickOverlay);
        dlg.setCanceledOnTouchOutside(centerCard.closeOnClickOverlay);


        dlg.setOnDismissListener(dialog -> {
            MYLog.i("WebViewActivity", "弹窗关闭   ");
            if (back != null) {
                back.onResult(true);
            }
        });

        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_center_ad_web);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);

            X5WebView webView = (X5WebView) window.findViewById(R.id.ad_wv);
            int width = (int) (Constants.Width * centerCard.width / 100f);
            // centerCard.height is used as a height-to-width ratio, not a percentage. For example,
            // width 864 and ratio 1.5 give 1296 px.
            int hight = (int) (width * centerCard.height);
            ViewUtils.setViewSzie(webView, width, hight);
            //初始化Webview设置
            WebViewActivity.setWebViewSetting(webView, false, null);
            //取消 webView 白色蒙层
            webView.setBackgroundColor(0);
            //H5与APP的交互协议
            webView.addJavascriptInterface(new WebViewActivity.JsInteration(context, dlg), "android");
            // Inline HTML takes priority. The URL is loaded only when the card is not H5 code.
            if (centerCard.isH5Code()) {
                //本地H5代码
                WebViewActivity.loadHtmlCode(webView, centerCard.contentHtml);
            } else {
                //H5 地址
                WebViewActivity.loadURL(webView, centerCard.contentUrl);
            }
            window.findViewById(R.id.close_iv).setOnClickListener(v -> dlg.dismiss());
        }
    }

    public interface IntCallBack {
        void onResult(int code);
    }


    public interface BoolenCallBack {
        void onResult(boolean data);
    }

    /**
     * This overload has no validation callback, so confirm always closes the dialog.
     */
    public static void showInput(Context context, String title, String hint, String content, String jumpContent, int length, StringCallBack back) {
        showInput(context, title, hint, content, jumpContent, length, back, null);
    }


    /**
     * 通用输入框
     *
     * @param title       输入框标题，不需要标题则可不传
     * @param hint        输入框提示，不需要提示则可不传
     * @param content     输入框已有内容，不需要已有内容则可不传
     * @param jumpContent 说明，不需要说明则可不传
     * @param length      输入框长度限制
     */
    public static void showInput(Context context, String title, String hint, String content, String jumpContent, int length, StringCallBack back, StringResultCallBack resultCallBack) {
        final MyDialog dlg = new MyDialog(context, R.style.dialog_default_style);
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_input);
            TextView titleTv = (TextView) window.findViewById(R.id.title_tv);
            EditText inputEt = (EditText) window.findViewById(R.id.class_et);
            View underlineView = (View) window.findViewById(R.id.underlineview);
            TextView jumpTv = (TextView) window.findViewById(R.id.content_tv);
            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }
            // The input field and its underline appear only when a hint or existing content is
            // given. Otherwise the dialog shows just the title and note.
            if (!TextUtils.isEmpty(hint)) {
                inputEt.setHint(hint);
                inputEt.setVisibility(View.VISIBLE);
                underlineView.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(content)) {
                inputEt.setText(content);
                inputEt.setVisibility(View.VISIBLE);
                underlineView.setVisibility(View.VISIBLE);
            }
            // A length of 0 or less means no limit is applied.
            if (length > 0) {
                ViewUtils.setInputLength(inputEt, length);
            }
            if (!TextUtils.isEmpty(jumpContent)) {
                jumpTv.setText(jumpContent);
                jumpTv.setVisibility(View.VISIBLE);
            }

            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                // Surrounding spaces are trimmed, so input made only of spaces arrives as an empty
                // string.
                String text = inputEt.getText().toString().trim();
                if (resultCallBack != null) {
                    // When resultCallBack is present, back is ignored. A true result means the
                    // check failed, so the dialog and keyboard stay open for correction.
                    if (!resultCallBack.onResult(text)) {
                        InputMethodUtils.hide(context, inputEt);
                        dlg.dismiss();
                    }
                } else {
                    if (back != null) {
                        back.onResult(text);
                    }
                    InputMethodUtils.hide(context, inputEt);
                    dlg.dismiss();
                }
            });
            // The keyboard is requested right away so the user can type without tapping the field.
            InputMethodUtils.show(context, inputEt);
        }
    }


    public interface StringResultCallBack {
        /**
         * @return 输入检查，不通过返回true
         */
        boolean onResult(String content);
    }

    public interface StringCallBack {
        void onResult(String content);
    }

    public interface StringDialogCallBack {
        void onResult(String content, AlertDialog dlg);
    }

    public interface StringMyDialogCallBack {
        void onResult(String content, MyDialog dlg);
    }


    /**
     * 通用确认提示弹框
     *
     * @param title       标题
     * @param content     提示
     * @param jumpContent 可选跳转链接
     */
    public static void showOrderChangeHint(Context context, String title, String content, String jumpContent, BoolenCallBack back) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        // The placeholder EditText gives the AlertDialog a focusable input, so the soft keyboard
        // is not blocked for this window.
        dlg.setView(new EditText(context));
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_order_change_hint);
            TextView titleTv = (TextView) window.findViewById(R.id.title_tv);
            TextView contentTv = (TextView) window.findViewById(R.id.content_tv);
            TextView jumpTv = (TextView) window.findViewById(R.id.hint_tv);
            View jumpLL = window.findViewById(R.id.hint_ll);

            titleTv.setText(title);
            contentTv.setText(content);
            contentTv.setVisibility(!TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
            jumpTv.setText(jumpContent);
            jumpLL.setVisibility(!TextUtils.isEmpty(jumpContent) ? View.VISIBLE : View.GONE);
            // The jump row reports false but leaves the dialog open. Closing it is left to cancel
            // or confirm.
            jumpLL.setOnClickListener(v -> {
                if (back != null) {
                    back.onResult(false);
                }
            });
            // Cancel closes the dialog without calling back.
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> dlg.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (back != null) {
                    back.onResult(true);
                }
                dlg.dismiss();
            });

        }
    }

    /**
     * 拒绝交单弹框
     */
    public static void showReject(Context context, StringDialogCallBack back) {
        final AlertDialog dlg = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        // Without an input view AlertDialog would keep the soft keyboard from showing for the
        // custom EditText in this layout.
        dlg.setView(new EditText(context));
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_reject);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            MYEditText inputEt = (MYEditText) window.findViewById(R.id.content_et);
            // The reason is capped at 150 characters.
            ViewUtils.setInputLength(inputEt, 150);
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> dlg.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                String content = ViewUtils.getText(inputEt);
                // An empty reason is rejected with a toast and the dialog stays open.
                if (content.isEmpty()) {
                    ToastUtil.shortToast("请填写与原因");
                    return;
                }
                // With a callback, closing is left to it, so it can keep the dialog open if
                // submission fails. Without one, the dialog just closes.
                if (back != null) {
                    back.onResult(content, dlg);
                } else {
                    dlg.dismiss();
                }
            });

        }

    }

    /**
     * 验证码输入弹框
     *
     * @param back callback
     */
    public static void showVerifyCode(Context context, StringMyDialogCallBack back) {
        final MyDialog dlg = new MyDialog(context, R.style.dialog_default_style);
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_verify_code);
            EditText quantityEt = (EditText) window.findViewById(R.id.input_et);
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> dlg.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                String quantity = quantityEt.getText().toString().trim();
                // Empty or blank codes are rejected before the keyboard is hidden.
                if (TextUtils.isEmpty(quantity)) {
                    ToastUtil.shortToast("请输入验证码");
                    return;
                }
                InputMethodUtils.hide(context, quantityEt);
                // The callback receives the dialog and must dismiss it itself. Confirm never
                // closes it here.
                if (back != null) {
                    back.onResult(quantity, dlg);
                }
            });
        }
    }


    /**
     * 更新订单信息，输入框
     *
     * @param order 订单
     */
    public static void showOrderInput(Context context, OrderBean order) {
        final MyDialog dlg = new MyDialog(context, R.style.dialog_default_style);
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        showDialog(context, dlg);
        Window window = dlg.getWindow();
        // When order is null the dialog is still shown, but no layout or listeners are installed.
        if (window != null && order != null) {
            window.setContentView(R.layout.dialog_order_input);
            TextView totalHintTv = (TextView) window.findViewById(R.id.total_hint_tv);
            TextView currentHintTv = (TextView) window.findViewById(R.id.current_hint_tv);
            TextView inputTitleTv = (TextView) window.findViewById(R.id.input_title_tv);
            MYEditText input1Et = (MYEditText) window.findViewById(R.id.input1_et);
            TextView unitTv = (TextView) window.findViewById(R.id.unit_tv);
            TextView inputHintTv = (TextView) window.findViewById(R.id.input_hint_tv);
            TextView totalTv = (TextView) window.findViewById(R.id.total_tv);
            TextView totalHintCommentTv = (TextView) window.findViewById(R.id.hint_tv);

            // Piece-work orders take today's amount in 元, and the total equals that input. Other
            // orders take a quantity in order.unit, and the total is computed from the unit price.
            if (order.isPiece()) {
                totalHintTv.setVisibility(View.GONE);
                currentHintTv.setText("今日产值：" + StringUtils.formatMoney(order.productionValueAmount));
                inputTitleTv.setText("今日产值");
                unitTv.setText("元");
                //在包工下，输入的是今日金额，累计最终为该数值
                inputHintTv.setText("说明：今日产值仅以当天最后一次输入有效");
                totalHintCommentTv.setText("说明：累计产值=今日产值");
            } else {
                totalHintTv.setText("累计产值：" + StringUtils.formatMoney(order.totalProductionValueAmount));
                currentHintTv.setText("当前产量：" + order.totalProductionValue + order.unit + " 今日产量：" + order.productionValue + order.unit);
                inputTitleTv.setText("今日产量");
                unitTv.setText(order.unit);
                //在非包下，输入的是今日产量，因此需要计算
                inputHintTv.setText("说明：今日产量仅以当天最后一次输入有效");
                totalHintCommentTv.setText("说明：累计产值=单价*当前产量");
            }

            input1Et.setTextChangedListener(new MYEditText.EditTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    double currentDouble;
                    try {
                        // Empty or non-numeric input, including a lone ".", falls back to 0 here
                        // and the total shows "0元" instead of an error.
                        currentDouble = Double.parseDouble(input1Et.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        currentDouble = 0.0d;
                    }
                    // Negative input is not caught here. It is previewed like any other number,
                    // and only the confirm button rejects it.
                    if (currentDouble == 0) {
                        totalTv.setText("0元");
                    } else {
                        if (order.isPiece()) {
                            //在包工下，输入的是今日金额，累计最终为该数值
                            totalTv.setText(StringUtils.formatMoney(currentDouble));
                        } else {
                            //在非包下，输入的是今日产量，因此需要计算
                            totalTv.setText(StringUtils.formatMoney(((order.totalProductionValue - order.productionValue + currentDouble) * order.unitPrice)));
                        }
                    }
                }
            });

            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> dlg.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                double currentDouble;
                try {
                    currentDouble = Double.parseDouble(input1Et.getText().toString());
                    // Only positive values are sent. Zero, negatives and unparsable text all end
                    // in the same "请报量" toast.
                    if (currentDouble > 0) {
                        // The dialog stays open until the server reports success. On failure the
                        // user sees the returned message and can edit and retry.
                        TaskHelper.orderUpdateValue(context, order.projectOrderId, order.isPiece(), currentDouble, (isSuccess, result, data) -> {
                            ToastUtil.shortToast(result);
                            if (isSuccess) {
                                // Event 5034 is posted only after a successful update, so
                                // listeners can refresh order data.
                                EventBusUtils.post(new EventMessage<>(5034));
                                InputMethodUtils.hide(context, input1Et);
                                dlg.dismiss();
                            }
                        });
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

}
