package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.SettlementHelper;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.MyBankAdvertiseBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MyDialog;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.account.activity.AddEBankAccountActivity;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;
import com.ellerel.usinglabor.function.order.adapter.OrderTaskAdapter;
import com.ellerel.usinglabor.function.other.activity.X5PreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static helpers that build and show app dialogs. Each method creates its own AlertDialog, shows
 * it through showDialog, and only then fills the window, so every view lookup sits inside the
 * window null check.
 */
public class DialogUtils {
    /**
     * Bound to the main looper so delayed dialogs in showEBank are built on the UI thread,
     * whatever thread posts them.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static void showBottomSettlementPayRecord(Context context, SettlementBean.SettlementPayBean settlementPayBean, boolean isDel, String outReason) {
        if (settlementPayBean == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before setContentView because the window content is set after show;
        // moving this call below the view setup would leave the lookups working on a window whose
        // layout was not yet applied.
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_settlement_pay_record);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            TextView payMoneyTv = window.findViewById(R.id.pay_money_tv);
            ImageView photoIv = window.findViewById(R.id.signature_iv);
            TextView photoTv = window.findViewById(R.id.signature_tv);
            LinearLayout photoLl = window.findViewById(R.id.signature_ll);
            TextView payDateTv = window.findViewById(R.id.pay_date_tv);
            TextView remarkTv = window.findViewById(R.id.pay_remark_tv);
            TextView refuseTv = window.findViewById(R.id.refusal_cause_tv);
            ImageView refuseIv = window.findViewById(R.id.refusal_cause_iv);
            TextView refuseNumTv = window.findViewById(R.id.refusal_cause_total_tv);
            FrameLayout refuseFl = window.findViewById(R.id.refusal_cause_fl);
            LinearLayout refuseLl = window.findViewById(R.id.refusal_cause_ll);
            TextView deleteTv = window.findViewById(R.id.button_tv);
            FrameLayout deleteFl = window.findViewById(R.id.button_fl);
            // The delete button appears only when deletion is allowed and the record is not
            // cleared. A cleared record never offers delete, even when isDel is true.
            deleteFl.setVisibility((isDel && !settlementPayBean.isClearedDIY) ? View.VISIBLE : View.GONE);

            payMoneyTv.setText(StringUtils.formatNum2(settlementPayBean.amount));

            // Without attachments the whole photo row is hidden. With attachments a count of zero
            // keeps the row but hides the thumbnail as INVISIBLE, so the layout does not shift.
            if (settlementPayBean.haveAttachment()) {
                int count = settlementPayBean.getAttachmentCount();
                photoTv.setText("共" + count + "张");
                photoIv.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
                ImageLoadUtils.loadCornersImage(context, settlementPayBean.getAttachment(), photoIv, 5);
                photoIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Image attachments open in the photo viewer with the full list. Anything
                        // else opens the first attachment in the web preview under the "Pay" tag.
                        if (settlementPayBean.isAttachmentImage()) {
                            PhotoActivity.start(context, settlementPayBean.attachmentList);
                        } else {
                            X5PreviewActivity.start(context, settlementPayBean.getAttachment(), "Pay");
                        }
                    }
                });
            } else {
                photoLl.setVisibility(View.GONE);
            }
            payDateTv.setText(settlementPayBean.createTime);
            // The outReason passed by the caller takes precedence over the record's own remark.
            // When both are empty the fallback text "无" is shown instead of a blank field.
            remarkTv.setText(!TextUtils.isEmpty(outReason) ? outReason : (!TextUtils.isEmpty(settlementPayBean.remark) ? settlementPayBean.remark : "无"));
            if (settlementPayBean.haveRefuse()) {
                refuseTv.setText(settlementPayBean.refuseReason);
                // The refusal text row is shown whenever haveRefuse is true. Only the attachment
                // frame is hidden when the list is null or empty, and the thumbnail always shows
                // item 0.
                if (settlementPayBean.refuseReasonAttachmentList != null && settlementPayBean.refuseReasonAttachmentList.size() > 0) {
                    refuseNumTv.setText("共" + settlementPayBean.refuseReasonAttachmentList.size() + "张");
                    ImageLoadUtils.loadCornersImage(context, settlementPayBean.refuseReasonAttachmentList.get(0), refuseIv, 5);
                    refuseIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoActivity.start(context, settlementPayBean.refuseReasonAttachmentList);
                        }
                    });
                } else {
                    refuseFl.setVisibility(View.GONE);
                }
            } else {
                refuseLl.setVisibility(View.GONE);
            }
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This check repeats isDel even though the button is hidden when it is false,
                    // so a click can never delete in read-only mode.
                    if (isDel) {
                        showTwoDialog(context, "", "删除后则不记入当前结算单中，确认删除当前支付明细吗？", new String[]{"取消", "确认"}, true, new BoolenCallBack() {
                            @Override
                            public void onResult(boolean isSure) {
                                if (isSure) {
                                    // The server message is toasted on both success and failure.
                                    // Only on success is event 51004 posted and the record dialog
                                    // closed, so a failed delete leaves it open for retry.
                                    SettlementHelper.settlementPayDelete(context, settlementPayBean.settlementPayId, (isSuccess, debugMsg, data) -> {
                                        ToastUtil.shortToast(debugMsg);
                                        if (isSuccess) {
                                            EventBusUtils.post(new EventMessage<>(51004));
                                            dialog.dismiss();
                                        }
                                    });

                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Callback for uploadImage. It passes back the same dialog and map it was given, plus the
     * uploaded URLs in server order.
     */
    public interface MapMyDialogUploadUrlCallBack {
        void onResult(MyDialog dialog, HashMap<String, Object> map, List<String> result);
    }

    /**
     * The map may hold a "paths" list of local files. Empty strings and the "add" placeholder
     * entry are skipped. The list is treated as strings only when its first element is a String;
     * otherwise nothing is uploaded.
     */
    public static void uploadImage(Activity activity, HashMap<String, Object> map, MyDialog dialog, MapMyDialogUploadUrlCallBack back) {
        List<String> urls = new ArrayList<>();
        List<YFile> images = new ArrayList<>();
        Object pathObj = map.get("paths");
        if (pathObj instanceof List) {
            List<?> imagePaths = (List<?>) pathObj;
            if (imagePaths.size() > 0 && imagePaths.get(0) instanceof String) {
                for (String path : (List<String>) imagePaths) {
                    if (!TextUtils.isEmpty(path) && !"add".equals(path)) {
                        images.add(new YFile(path));
                    }
                }
            }
        }
        // With no files to upload, the callback runs at once with an empty URL list and the map
        // unchanged, so "paths" is still present.
        if (images.size() > 0) {
            MYHttp.uploadFile(activity, images, "SettlementPayBillEreceipt", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                    super.onResultOk(bean);
                    // "paths" is removed only after a successful upload with data. A null data
                    // field, an error or onNull never invoke the callback, so the caller gets no
                    // result in those cases and only a toast is shown.
                    if (bean.data != null) {
                        for (UploadBean uploadBean : bean.data) {
                            urls.add(uploadBean.path);
                        }
                        map.remove("paths");
                        if (back != null) {
                            back.onResult(dialog, map, urls);
                        }
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> bean) {
                    super.onResultError(bean);
                    ToastUtil.shortToast(bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            if (back != null) {
                back.onResult(dialog, map, urls);
            }
        }
    }

    /**
     * Bottom sheet listing work orders for one worker and project, using paged loading. The helper
     * requests each page and passes the result straight to the default page handling.
     */
    public static void showProgressOrderList(Activity context, long mWorkerId, long mProjectId) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_title_rv_paging);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            View closeTv = window.findViewById(R.id.close_tv);
            closeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView titleTv = window.findViewById(R.id.title_tv);
            titleTv.setText("派工单");
            EasyRefreshLayout easyRefreshLayout = window.findViewById(R.id.easylayout);
            MYRecyclerView recyclerView = window.findViewById(R.id.content_rv);
            // The adapter starts with a null list. Data arrives only through the first load
            // triggered by startLoadFrist below.
            OrderTaskAdapter adapter = new OrderTaskAdapter(context, null, 0, 2);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.initEmptyView(context, recyclerView);
            PageHelper.init().setView(easyRefreshLayout, adapter)
                    .setRequest((helper, loadMode, loadState, page, size) -> TaskHelper.processOrderList(context, mWorkerId, mProjectId, page, size,
                            (isSuccess, debugMsg, data) -> helper.loadResultDefault(loadMode, loadState, isSuccess, debugMsg, data)))
                    .startLoadFrist();
        }
    }

    /**
     * The callback is never invoked here; the confirm button only dismisses the dialog.
     */
    public static void showPMHint(Context context, StringDoubleCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_pm_setting);
            View confirmTv = window.findViewById(R.id.confirm_tv);
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows the bank promotion at most bean.totalCount times per user. The counter key is prefixed
     * with the logged-in user ID, so each account on the device has its own count.
     */
    public static void showEBank(Context context, MyBankAdvertiseBean bean) {
        if (bean == null) {
            return;
        }
        String key = "EBANK_COUNT_KEY" + LoginHelper.getUserID();
        int count = SPUtils.getInt(key);
        // When totalCount is zero or negative the prompt never shows.
        if (count >= bean.totalCount) {
            return;
        }
        // delayedTime is in seconds. For example, 3 gives a 3000 ms delay. The count is read
        // before the delay, so two calls within the delay both read the same value and both show
        // the dialog.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                showDialog(context, dialog);
                Window window = dialog.getWindow();
                if (window != null) {
                    boolean isWorker = UserBean.isWorkerRole(bean.roleType);
                    window.setContentView(R.layout.dialog_open_ebank);
                    TextView titleTv = window.findViewById(R.id.title_tv);
                    // Worker roles see the general bank wording and icon2. Other roles see the
                    // other title and icon1.
                    titleTv.setText(isWorker ? "工地通支持银行收付工资啦" : "工地通支持网商银行发工资啦");
                    window.findViewById(R.id.icon1_iv).setVisibility(isWorker ? View.GONE : View.VISIBLE);
                    window.findViewById(R.id.icon2_iv).setVisibility(isWorker ? View.VISIBLE : View.GONE);
                    window.findViewById(R.id.bind_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AddEBankAccountActivity.start(context, isWorker);
                            dialog.dismiss();
                        }
                    });
                }
                // The count is increased once the dialog has been shown, even if the window was
                // null and no content was set.
                SPUtils.setInt(key, count + 1);
            }
        }, bean.delayedTime * 1000);
    }

    public static void showEBankError(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_ebank_error);
            window.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows name, bank and account for confirmation. back receives only true on confirm; cancel
     * dismisses the dialog without calling back.
     */
    public static void showBankInfo(Context context, String userName, String bankAddress, String bankCode, BoolenCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bank_info);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            TextView userNameTv = window.findViewById(R.id.name_tv);
            TextView bankAddressTv = window.findViewById(R.id.bank_name_tv);
            TextView bankCodeTv = window.findViewById(R.id.bank_account_tv);
            userNameTv.setText(userName);
            bankAddressTv.setText(bankAddress);
            bankCodeTv.setText(bankCode);
            window.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            window.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (back != null) {
                        back.onResult(true);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    public interface BoolenCallBack {
        void onResult(boolean isSure);
    }

    public interface StringDoubleCallBack {
        void onResult(String r1, String r2);
    }

    public interface IntCallBack {
        void onResult(int type);
    }

    /**
     * Export options dialog. The startTime and endTime arguments go only to the date picker and
     * never pre-fill the result. The user must pick a range, or confirm is blocked with a toast.
     */
    public static void showExport(final Context context, String startTime, String endTime, final ExportAttendCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_export_attend);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            TextView timeTv = window.findViewById(R.id.time_tv);
            TextView order1Tv = window.findViewById(R.id.sort1_tv);
            TextView order2Tv = window.findViewById(R.id.sort2_tv);
            TextView select1Tv = window.findViewById(R.id.show_tv);
            TextView select2Tv = window.findViewById(R.id.show_not_tv);
            // Single-element arrays let the anonymous listeners change this state. The defaults
            // are sort type 1 and showType false, which match the preselected sort1 and show_not
            // views.
            final String[] times = new String[2];
            final int[] orderByType = {1};
            final boolean[] showType = {false};
            order1Tv.setSelected(true);
            select2Tv.setSelected(true);
            // One month before today, in yyyy-MM-dd format, passed to the picker for both of its
            // last two bounds.
            String lastMonth = StringUtils.getBeforeMonth(StringUtils.getToday(), "yyyy-MM-dd");
            window.findViewById(R.id.time_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateTwoPicker(context, -1, startTime, endTime, lastMonth, lastMonth, (type, date1, date2) -> {
                        times[0] = date1;
                        times[1] = date2;
                        timeTv.setText(StringUtils.formatDate(date1, 2) + "~" + StringUtils.formatDate(date2, 2));
                    });
                }
            });
            order1Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderByType[0] = 1;
                    order1Tv.setSelected(true);
                    order2Tv.setSelected(false);
                }
            });
            order2Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderByType[0] = 2;
                    order1Tv.setSelected(false);
                    order2Tv.setSelected(true);
                }
            });

            select1Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showType[0] = true;
                    select1Tv.setSelected(true);
                    select2Tv.setSelected(false);
                }
            });
            select2Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showType[0] = false;
                    select1Tv.setSelected(false);
                    select2Tv.setSelected(true);
                }
            });

            window.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(times[0]) || TextUtils.isEmpty(times[1])) {
                        ToastUtil.shortToast("请选择时间范围");
                        return;
                    }
                    if (back != null) {
                        back.onResult(times[0], times[1], orderByType[0], showType[0]);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    public interface ExportAttendCallBack {
        void onResult(String startTime, String endTime, int orderByType, boolean showType);
    }

    public static void showHintAddClass(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_add_class);
            window.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Reuses the add-class layout but replaces its content text with title.
     */
    public static void showHintTest(Context context, String title) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_add_class);
            TextView contentTv = window.findViewById(R.id.content_tv);
            contentTv.setText(title);
            window.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * canUseVIP and projectId are accepted but not used; the call always goes straight to the
     * invite sheet.
     */
    public static void showBottomProjectInviteCheck(Activity activity, boolean canUseVIP, long projectId, String projectName, boolean enableF2F, IntCallBack back) {
        showBottomProjectInvite(activity, projectName, enableF2F, back);
    }

    /**
     * A non-cancelable bottom sheet. It closes only through an item, cancel or the matte. back
     * receives 0 for the scan-code option and 1 for inviting past coworkers.
     */
    private static void showBottomProjectInvite(Activity activity, String projectName, boolean enableF2F, IntCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog_default_style).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        showDialog(activity, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_invite);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            TextView content1Tv = window.findViewById(R.id.content1_tv);
            TextView content2Tv = window.findViewById(R.id.content2_tv);
            content1Tv.setText("工人扫描工地码，加入" + projectName);
            content2Tv.setText("邀请曾经一起工作过的工友加入" + projectName);
            LinearLayout item1Ll = window.findViewById(R.id.item1_ll);
            LinearLayout item2Ll = window.findViewById(R.id.item2_ll);
            item1Ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (back != null) {
                        back.onResult(0);
                    }
                    dialog.dismiss();
                }
            });
            item2Ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (back != null) {
                        back.onResult(1);
                    }
                    dialog.dismiss();
                }
            });
            window.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The first-use matte covers the sheet until it is tapped once. Tapping it stores the
            // flag so it never shows again and acts like choosing option 0.
            if (enableF2F && !SPUtils.getBoolean(MatteUtils.LABEL_INVITE_F2F_ITEM)) {
                TextView content3Tv = window.findViewById(R.id.content3_tv);
                content3Tv.setText("工人扫描工地码，加入" + projectName);
                FrameLayout mateFl = window.findViewById(R.id.matte_fl);
                // An empty listener still consumes touches, so the items under the visible matte
                // cannot be clicked.
                mateFl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // swallow clicks so they don't reach the views below the matte
                    }
                });
                mateFl.setVisibility(View.VISIBLE);
                FrameLayout clickMateFl = window.findViewById(R.id.click_matte_fl);
                clickMateFl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.setBoolean(MatteUtils.LABEL_INVITE_F2F_ITEM, true);
                        mateFl.setVisibility(View.INVISIBLE);
                        if (back != null) {
                            back.onResult(0);
                        }
                        dialog.dismiss();
                    }
                });
            }
        }
    }

}
