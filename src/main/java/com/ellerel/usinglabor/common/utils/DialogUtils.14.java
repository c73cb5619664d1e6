package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.bean.JobBean;
import com.ellerel.usinglabor.common.bean.newbean.HomeBannerBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.ui.UnitView;
import com.ellerel.usinglabor.common.ui.decoration.DecorationDate;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.function.blacklist.adapter.BlacklistUserSimpleAdapter;
import com.ellerel.usinglabor.function.order.adapter.OrderTaskAdapter;
import com.ellerel.usinglabor.function.order.adapter.TaskAttendAdapter;
import com.ellerel.usinglabor.function.pay.activity.PayAccountCustomAddActivity;
import com.ellerel.usinglabor.function.pay.activity.PayAccountCustomManageActivity;
import com.ellerel.usinglabor.login.adapter.TextSimpleAdapter;
import com.ellerel.usinglabor.project.adapter.BannerADAdapter;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that build and show dialogs with the shared dialog_default_style theme. Each one
 * shows the dialog first and only then sets the window's content view and wires its views. Every
 * lookup runs inside a null check on getWindow(), so if there is no window the dialog shows but
 * stays unconfigured.
 */
public class DialogUtils {

    @UiThread
    public static void showOrderAttendMember(Activity activity, List<UserBean> attendData) {
        AlertDialog dialog = new AlertDialog
                .Builder(activity, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // showDialog runs before setContentView because an AlertDialog only installs its own
        // layout when it is first shown. Setting the content before that point would let show()
        // replace it.
        showDialog(activity, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_worker_attend);
            // A float is used because totalWorkValue is summed as a fraction of a work day. If the
            // list is null or empty the label reads "共计0.0个工天".
            float count = 0F;
            if (attendData != null){
                for (UserBean bean : attendData) {
                    count += bean.totalWorkValue;
                }
            }
            ((TextView)window.findViewById(R.id.tvAttend)).setText("共计" + count + "个工天");
            RecyclerView contentRv = window.findViewById(R.id.content_rv);
            contentRv.setLayoutManager(new GridLayoutManager(activity, 2));
            // The adapter gets attendData as passed, so a null list reaches the adapter unchanged.
            TaskAttendAdapter adapter = new TaskAttendAdapter(attendData);
            contentRv.setAdapter(adapter);
            ImageView ivClose = window.findViewById(R.id.ivClose);
            ivClose.setOnClickListener(v -> dialog.dismiss());
        }
    }

    @UiThread
    public static void showAuthHint(Context context) {
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_auth_head_hint);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }


    @UiThread
    public static void showAuthAnomaly(Context context, String name, String phone, IntCallBack callBack) {
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_auth_hint_anomaly);
            // The first three and last four digits are kept in groups 1 and 2. For an 11-digit
            // phone such as 13812345678, the middle four are hidden.
            String maskedPhone = RegexUtils.hideString(phone, "(\\d{3})\\d{4}(\\d{4})");
            TextView titleTv = window.findViewById(R.id.title_tv);
            // The masked number is wrapped in a font tag so getHtml can color it. The same masked
            // text is reused as the first button's label.
            String text = "该身份证已被 <font color='#FE2222'>" + maskedPhone + "</font> 实名使用";
            titleTv.setText(StringUtils.getHtml(text));
            TextView bt1Tv = window.findViewById(R.id.bt1_tv);
            bt1Tv.setText("使用" + maskedPhone + "登录");
            bt1Tv.setOnClickListener(v -> {
                if (callBack != null){
                    // Index 0 means "log in with the masked phone". Index 1, from the second
                    // button, is the other choice. The dialog closes after either one, even when
                    // callBack is null.
                    callBack.onResult(0);
                }
                dialog.dismiss();
            });
            View bt2Tv = window.findViewById(R.id.bt2_tv);
            bt2Tv.setOnClickListener(v -> {
                if (callBack != null){
                    callBack.onResult(1);
                }
                dialog.dismiss();
            });
        }
    }

    @UiThread
    public static void showAttendHint(Context context) {
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_attend_hint);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            View cardLl = window.findViewById(R.id.hint_card_ll);
            cardLl.setOnClickListener(v -> dialog.dismiss());
        }
    }

    @UiThread
    public static void showOpenBjnews(Activity activity, List<Integer> bannerRes, List<String> textData
            , boolean wxpay, @Nullable BoolenCallBack callBack) {
        AlertDialog dialog = new AlertDialog
                .Builder(activity, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A throwaway EditText set as the view makes the dialog window able to take focus and show
        // the soft keyboard. Without it, AlertDialog leaves the window flagged as not focusable.
        dialog.setView(new EditText(activity));
        showDialog(activity, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_focus_bjnews);
            // Each resource id becomes one banner page. A null bannerRes gives an empty banner
            // rather than an exception.
            List<HomeBannerBean> data = new ArrayList<>();
            if (bannerRes != null){
                for (Integer res : bannerRes) {
                    data.add(new HomeBannerBean(res.intValue()));
                }
            }
            Banner banner = window.findViewById(R.id.banner);
            banner.setIndicator(ViewUtils.getIndicator(activity))
                    .setAutoTurningTime(2000L)
                    .setAdapter(new BannerADAdapter(data)) ;
            TextView hintTv = window.findViewById(R.id.hint_tv);
            // The hint text only follows the pages when textData is non-empty. Pages past the end
            // of textData keep whatever text was last shown.
            if (textData != null && textData.size() > 0){
                hintTv.setText(textData.get(0));
                banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // This bound keeps a banner with more pages than texts from going out of
                        // range.
                        if (position < textData.size()){
                            hintTv.setText(textData.get(position));
                        }
                    }
                });
            }
            TextView titleTv = window.findViewById(R.id.title_tv);
            TextView confirmTv = window.findViewById(R.id.confirm_tv);
            // wxpay switches both labels together. The confirm button reports true and then
            // closes, and nothing reports a plain dismissal.
            titleTv.setText(wxpay ? "开启微信通知" : "如何开通网商银行");
            confirmTv.setText(wxpay ? "调起微信" : "调起支付宝");
            confirmTv.setOnClickListener(v -> {
                if (callBack != null){
                    callBack.onResult(true);
                }
                dialog.dismiss();
            });
        }
    }

    /**
     * Slot 0 of the result array is the name and slot 1 is the total. Slots 2 and 3 hold the unit
     * id and unit text, which start out null when subitem is null.
     */
    @Deprecated
    @UiThread
    public static void addProjectSubitem(Context context, JobBean subitem, CharSequence remain
            , @Nullable StringArrayCallBack callBack){
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_subitem);
            // The array is shared with the unit callback below so the latest unit choice is still
            // there when confirm is pressed.
            String[] texts = new String[4];
            EditText nameTv = window.findViewById(R.id.subitem_name_tv);
            EditText totalTv = window.findViewById(R.id.total_et);
            UnitView unitUv = window.findViewById(R.id.unit_uv);
            TextView remainTv = window.findViewById(R.id.remain_tv);
            if (subitem != null){
                texts[2] = subitem.unitid;
                texts[3] = subitem.unit;
                unitUv.setUnitText(StringUtils.flaterSupStr(texts[3]));
                remainTv.setText(remain);
            }
            unitUv.resetOnClickListener(context);
            // A unit picked here overwrites both slots with the entered text, so after any pick
            // the id and the label are the same string.
            unitUv.setUnitCallback(texts[3], (customize, if_repeat, fill_in_the_text) -> {
                texts[2] = fill_in_the_text;
                texts[3] = fill_in_the_text;
            });
            // Input is read and checked only when a callback exists. With no callback, confirm
            // closes the dialog at once.
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    texts[0] = nameTv.getText().toString().trim();
                    texts[1] = totalTv.getText().toString().trim();
                    // An empty name shows a toast and returns before dismiss, so the dialog stays
                    // open for correction. The total is not checked.
                    if (TextUtils.isEmpty(texts[0])) {
                        ToastUtil.shortToast("请填写分项名称");
                        return;
                    }
                    callBack.onResult(texts);
                }
                dialog.dismiss();
            });
        }
    }

    @UiThread
    public static void showClean(Context context, String hint, BoolenCallBack callBack){
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        // Back press does not close this dialog, but a touch outside still does, and that path
        // calls neither callback.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_clean);
            ((TextView)window.findViewById(R.id.title_tv)).setText("是否确定" + hint +"？");
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                if (callBack != null){
                    callBack.onResult(false);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (callBack != null){
                    callBack.onResult(true);
                }
                dialog.dismiss();
            });
        }
    }

    @UiThread
    public static void showNothing(Context context) {
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        // This dialog can only be closed through its confirm button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_nothing);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> dialog.dismiss());
        }
    }

    @UiThread
    public static void showOrder(Activity activity,
                              List<OrderBean> topLimitDatas,
                              IntCallBack callBack){
        AlertDialog dialog = new AlertDialog
                .Builder(activity, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(activity, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_copy_order);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // The adapter gets the same list used below for index lookups and grouping. The 0 and
            // 3 arguments are passed as they are.
            OrderTaskAdapter orderTopLimitAdapter = new OrderTaskAdapter(activity, topLimitDatas, 0, 3);
            RecyclerView popupRv = window.findViewById(R.id.popup_rv);
            popupRv.setLayoutManager(new LinearLayoutManager(activity));
            popupRv.setAdapter(orderTopLimitAdapter);
            // The raw List cast lets the order list be handed to the grouping callback. This
            // decoration draws the group headers over each item.
            popupRv.addItemDecoration(new DecorationDate(new GroupSimpleCallback((List) topLimitDatas), 16));
            orderTopLimitAdapter.setOnItemClickListener((adapter, view, position) -> {
                // This guards against a click position that is past the end of the list.
                if (position < topLimitDatas.size()) {
                    OrderBean bean = topLimitDatas.get(position);
                    // 计件或已完成的派工单直接复制，其余先确认
                    if (bean.isPiece() || bean.finsh()){
                        if (callBack != null){
                            callBack.onResult(position);
                        }
                        dialog.dismiss();
                    }else {
                        // Closing the confirm dialog with "取消" leaves this list dialog open, so
                        // the user can pick another order.
                        showTwoDialog(activity, "", "派工单【" + bean.orderTitle + "】明日将自动生成，确定复制吗?"
                                , new String[]{"取消", "确定"}, true, status -> {
                                    if (status) {
                                        if (callBack != null){
                                            callBack.onResult(position);
                                        }
                                        // The list dialog closes only after a confirmed copy.
                                        // Canceling leaves it as it was.
                                        dialog.dismiss();
                                    }
                                });
                    }
                }
            });
        }
    }

    @UiThread
    public static void showPayAccountCustomListAPI(Context context, long employerId, PayHelper.PayAccountCallBack callBack){
        // The argument 2 picks the account list type requested from PayHelper. A failed request
        // shows the message as a toast. A successful but empty result shows nothing at all.
        PayHelper.payAccountList(context, 2, employerId, (result, msg, listApr) -> {
            if (result){
                if (listApr != null && !listApr.isEmpty()){
                    showPayAccountCustomList(context, employerId, listApr, index -> {
                        // The index is checked against the fetched list because this dialog's
                        // adapter reports raw positions. A null callBack makes selection a no-op.
                        if (index < 0 || index >= listApr.size() || callBack == null){
                            return;
                        }
                        // The list is untyped here, so the elements are expected to be
                        // PayAccountBean.
                        PayAccountBean accountBean = (PayAccountBean) listApr.get(index);
                        callBack.onResult(true, null, accountBean.initName());
                    });
                }
            }else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    @UiThread
    public static void showPayAccountCustomList(Context context, long employerId, @Nullable List listApr, IntCallBack callBack){
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_pay_account_custom);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // Full width plus bottom gravity makes this a bottom sheet.
            window.setGravity(Gravity.BOTTOM);

            TextSimpleAdapter adapter = new TextSimpleAdapter<>(listApr);
            MYRecyclerView contentRv = window.findViewById(R.id.content_rv);
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            contentRv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (callBack != null){
                    callBack.onResult(position);
                }
                dialog.dismiss();
            });

            View addTv = window.findViewById(R.id.add_tv);
            addTv.setOnClickListener(v -> {
                // The add and manage buttons start their screens and close the dialog without
                // calling the callback.
                PayAccountCustomAddActivity.start(context);
                dialog.dismiss();
            });

            View mangerTv = window.findViewById(R.id.manger_tv);
            mangerTv.setOnClickListener(v -> {
                PayAccountCustomManageActivity.start(context, employerId);
                dialog.dismiss();
            });

            View closeIv = window.findViewById(R.id.close_iv);
            closeIv.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }


    @UiThread
    public static void showPayAccountCustomDetails(Context context, @Nullable PayAccountBean bean, BoolenCallBack callBack){
        // A null bean shows no dialog at all.
        if (bean == null){
            return;
        }
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_pay_account_custom_details);

            TextView accountTv = window.findViewById(R.id.account_tv);
            TextView nameTv = window.findViewById(R.id.name_tv);
            TextView dateTv = window.findViewById(R.id.date_tv);
            accountTv.setText("银行卡账号：" + bean.accountNo);
            nameTv.setText("开户银行：" + bean.getNameInput());
            dateTv.setText("添加日期：" + bean.createTime);

            // false means delete and true means edit. The close icon dismisses without calling the
            // callback.
            window.findViewById(R.id.delete_tv).setOnClickListener(v -> {
                if (callBack != null){
                    callBack.onResult(false);
                }
                dialog.dismiss();
            });

            window.findViewById(R.id.edit_tv).setOnClickListener(v -> {
                if (callBack != null){
                    callBack.onResult(true);
                }
                dialog.dismiss();
            });

            window.findViewById(R.id.close_iv).setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }

    @UiThread
    public static void showPayFeedback(Context context, String title, String content, String cancel, String ok, BoolenCallBack callBack){
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        // This dialog cannot be cancelled by back or an outside touch. If callBack is null,
        // neither button has a listener, so the dialog can never be closed.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_pay);

            TextView titleTv = window.findViewById(R.id.title_tv);
            // Any empty string hides its view, so a caller can drop the title, the content or
            // either button by passing null or "".
            if (TextUtils.isEmpty(title)){
                titleTv.setVisibility(View.GONE);
            }else {
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }

            TextView contentTv = window.findViewById(R.id.content_tv);
            if (TextUtils.isEmpty(content)){
                contentTv.setVisibility(View.GONE);
            }else {
                contentTv.setText(content);
                contentTv.setVisibility(View.VISIBLE);
            }

            TextView cancelTv = window.findViewById(R.id.cancel_tv);
            if (TextUtils.isEmpty(cancel)){
                cancelTv.setVisibility(View.GONE);
            }else {
                cancelTv.setText(cancel);
                cancelTv.setVisibility(View.VISIBLE);
            }

            TextView okTv = window.findViewById(R.id.ok_tv);
            if (TextUtils.isEmpty(ok)){
                okTv.setVisibility(View.GONE);
            }else {
                okTv.setText(ok);
                okTv.setVisibility(View.VISIBLE);
            }

            if (callBack != null){
                cancelTv.setOnClickListener(v -> {
                    callBack.onResult(false);
                    dialog.dismiss();
                });

                okTv.setOnClickListener(v -> {
                    callBack.onResult(true);
                    dialog.dismiss();
                });
            }
        }
    }

    public interface StringArrayCallBack {
        void onResult(String[] args);
    }

    public interface BoolenCallBack {
        void onResult(boolean args);
    }

    public interface IntCallBack {
        void onResult(int args);
    }

    /**
     * 在锚点视图处弹出列表选择框
     * @param activity 所在Activity
     * @param anchorView anchor
     * @param adapter 适配器
     * @param callBack 返回点击的位置
     */
    @UiThread
    public static void showQuery(Activity activity,
                                 View anchorView,
                                 BaseQuickAdapter adapter,
                                 IntCallBack callBack){
        // A null argument means no dialog is shown and no callback is made.
        if (activity == null || anchorView == null || adapter == null){
            return;
        }
        AlertDialog dialog = new AlertDialog
                .Builder(activity, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(activity, dialog);
        Window window = dialog.getWindow();
        if (window != null){
            window.setContentView(R.layout.dialog_query);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            // The dialog is pinned to the top and shown at full width. setViewAnchor then uses
            // anchorView to place the pointer image and size the top spacer, so the list appears
            // next to the anchor.
            window.setGravity(Gravity.TOP);

            View topView = window.findViewById(R.id.top_v);
            ViewUtils.setViewAnchor(anchorView, (ImageView) window.findViewById(R.id.anchor_iv), topView);

            RecyclerView contentRv = window.findViewById(R.id.content_rv);
            contentRv.setLayoutManager(new LinearLayoutManager(activity));
            contentRv.setAdapter(adapter);

            // This replaces any item click listener the caller had already set on the adapter.
            adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                if (callBack != null){
                    callBack.onResult(i);
                }
                dialog.dismiss();
            });

            // The spacer above the list covers the area over the anchor, so tapping it closes the
            // dialog the way an outside touch would.
            topView.setOnClickListener(v -> dialog.dismiss());
        }
    }

    @UiThread
    public static void showBlacklistRemark(Context context) {
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_blacklist_remark);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> dialog.dismiss());
        }
    }

    @UiThread
    public static void showBlacklistUserList(Context context, List<UserBean> list, BoolenCallBack callBack){
        AlertDialog dialog = new AlertDialog
                .Builder(context, R.style.dialog_default_style)
                .create();
        // This list can only be closed through close_tv, which always reports true. It reuses the
        // salary layout with its title changed.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_worker_salary);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);

            TextView titleTv = window.findViewById(R.id.title_tv);
            titleTv.setText("拉黑人员");

            RecyclerView contentRv = window.findViewById(R.id.content_rv);
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            contentRv.setAdapter(new BlacklistUserSimpleAdapter(list));

            window.findViewById(R.id.close_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(true);
                }
                dialog.dismiss();
            });
        }
    }
}
