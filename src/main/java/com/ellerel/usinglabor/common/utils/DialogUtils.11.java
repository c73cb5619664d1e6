package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementPreCheckBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTypeBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.MyDialog;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.accounting.adapter.SettlementDuplicateAdapter;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;
import com.ellerel.usinglabor.function.watermark.activity.WaterHotAdapter;
import com.ellerel.usinglabor.function.watermark.activity.mark.MarkEnum;
import com.ellerel.usinglabor.function.watermark.adapter.WatermarkDBAdapter;
import com.ellerel.usinglabor.function.watermark.adapter.WatermarkSubTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DialogUtils {

    public interface ShowCallBack {
        void onShowDialog(boolean show);
    }

    public interface BoolenCallBack {
        void onResult(boolean result);
    }

    public interface IntCallBack {
        void onResult(int currentIndex);
    }

    public interface MapMyDialogCallBack {
        void onResult(MyDialog dialog, HashMap<String, Object> map);
    }



    // keyword typed in the watermark search box
    static String name = null;

    public static void showBottomAttendConfirmationHint(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_attend_confirm_hint);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);
            window.findViewById(R.id.close_tv).setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * Shows a bottom sheet for picking a watermark: sub-type tabs, a two-column grid of watermarks
     * and a search mode with hot keywords. Returns null and shows nothing when subTypeBeans is
     * null or empty, so callers must check the result.
     */
    public static AlertDialog showBottomWatermarkDB(Context context, List<WatermarkTypeBean> subTypeBeans, long watermarkTemplateTypeId, long selectWatermarkDBId, WatermarkDBAdapter.OnPickWatermarkListener pickListener, ShowCallBack showCallBack) {
        if (subTypeBeans == null || subTypeBeans.isEmpty()) {
            return null;
        }

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // an EditText in the view lets the soft keyboard show inside the dialog
        dialog.setView(new EditText(context));
        // If the window is null, this listener stays in place. Otherwise the listener set further
        // down replaces it.
        dialog.setOnDismissListener(dialog1 -> {
            if(showCallBack != null) {
                showCallBack.onShowDialog(false);
            }
        });
        showDialog(context, dialog);
        // The callback is told "shown" only if showDialog actually displayed the dialog.
        if(dialog.isShowing() && showCallBack != null) {
            showCallBack.onShowDialog(true);
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // A dim amount of 0 leaves the screen behind the sheet undimmed.
            window.setDimAmount(0);
            window.setContentView(R.layout.dialog_bottom_water_db);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);

            LinearLayout llChoose = window.findViewById(R.id.llChoose);
            LinearLayout llSearch = window.findViewById(R.id.llSearch);
            LinearLayout llHot = window.findViewById(R.id.llHot);
            EditText etSearch = window.findViewById(R.id.etSearch);
            
            RecyclerView subTypeRv = window.findViewById(R.id.sub_type_rv);
            RecyclerView watermarkRv = window.findViewById(R.id.watermark_rv);
            EasyRefreshLayout easylayout = window.findViewById(R.id.easylayout);

            WatermarkSubTypeAdapter subTypeAdapter = new WatermarkSubTypeAdapter(subTypeBeans, 2);
            subTypeRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            subTypeRv.setAdapter(subTypeAdapter);

            WatermarkDBAdapter watermarkAdapter = new WatermarkDBAdapter(null,  selectWatermarkDBId);
            watermarkRv.setLayoutManager(new GridLayoutManager(context, 2));
            watermarkRv.setAdapter(watermarkAdapter);
            watermarkAdapter.setOnPickWatermarkListener((type, watermark) -> {
                if(pickListener != null) {
                    pickListener.pickWatermark(type, watermark);
                }
                // Only a pick of type 2 closes the sheet. Other types are passed to pickListener
                // and the sheet stays open.
                if(type == 2) {
                    dialog.dismiss();
                }
            });

            // Holds the currently selected sub-type so the request lambda reads the latest tab. It
            // starts with the first sub-type.
            AtomicReference<WatermarkTypeBean> watermarkTypeBean = new AtomicReference<>(subTypeBeans.get(0));
            PageHelper pageHelper = PageHelper.init().setView(easylayout, watermarkAdapter).setRequest((helper, isRefresh, pageIndex, pageSize, page) ->
                    WatermarkHelper.watermarkList(context, watermarkTypeBean.get().watermarkTemplateTypeId, name, pageSize, 100, (success, msg, data) -> {
                        if (success) {
                            if (data != null && data.rows != null && data.rows.size() > 0) {
                                List<WatermarkBean> list = new ArrayList<>();
                                // Uses the first row that has a template JSON to choose the
                                // MarkEnum list, falling back to the first row.
                                WatermarkBean watermarkBean = data.rows.get(0);
                                for (WatermarkBean bean : data.rows) {
                                    if (bean.watermarkTemplateJson != null) {
                                        watermarkBean = bean;
                                        break;
                                    }
                                }
                                List<MarkEnum> markEnumList = MarkEnum.getMarkEnumList((int) watermarkBean.watermarkTemplateTypeId);
                                // Each row gets the mark code at its own position. Rows beyond the
                                // enum list fall back to the first enum. For example, with 3 enums
                                // and 5 rows, rows 3 and 4 both get enum 0's code.
                                for (WatermarkBean bean : data.rows) {
                                    MarkEnum markEnum = markEnumList.get(0);
                                    int index = data.rows.indexOf(bean);
                                    if(markEnumList.size() > index) {
                                        markEnum = markEnumList.get(index);
                                    }
                                    bean.markCode = markEnum.getMarkCode();
                                    list.add(bean);
                                }

                                data.rows = list;
                                // Status 1 passes the rows on. Status 2 means a successful but
                                // empty result, and -1 means the request failed. Both of those
                                // also show the "no such watermark" toast.
                                helper.onResult(isRefresh, 1, data.rows, pageIndex, msg);
                            } else {
                                helper.onResult(isRefresh, 2, null, pageIndex, msg);
                                ToastUtil.shortToast("暂无此水印");
                            }
                        } else {
                            helper.onResult(isRefresh, -1, null, pageIndex, msg);
                            ToastUtil.shortToast("暂无此水印");
                        }
                    }));
            // Switching tabs stores the new type and then reloads from the first page.
            subTypeAdapter.setOnPickWatermarkTypeListener(bean -> {
                watermarkTypeBean.set(bean);
                pageHelper.startLoadFrist();
            });
            subTypeAdapter.setPickItem(watermarkTemplateTypeId, true);

            RecyclerView rvHot = window.findViewById(R.id.rvHot);
            rvHot.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            WaterHotAdapter hotAdapter = new WaterHotAdapter();
            rvHot.setAdapter(hotAdapter);
            hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a hot keyword fills the search box. Since the search bar is visible
                    // at that point, the text watcher stores it as the keyword and reloads.
                    etSearch.setText(hotAdapter.getItem(position));
                }
            });
            WatermarkHelper.watermarkHotList(context, new WatermarkHelper.WatermarkHotCallback() {
                @Override
                public void onResult(boolean success, String msg, List<String> data) {
                    // Hot keywords are replaced only when data is non-empty. A failed or empty
                    // response leaves the list as it was.
                    if(data!= null && data.size()>0){
                        hotAdapter.replaceData(data);
                    }
                }
            });

            window.findViewById(R.id.tab2_tv).setVisibility(View.GONE);
            window.findViewById(R.id.close_iv).setOnClickListener(v -> dialog.dismiss());


            // Switches to search mode. The grid stays hidden until text is typed.
            window.findViewById(R.id.llChangeSearch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llChoose.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                    llHot.setVisibility(View.VISIBLE);
                    watermarkRv.setVisibility(View.GONE);
                }
            });
            // The search bar is hidden before the box is cleared. Because of that order, the
            // watcher ignores the empty text and does not trigger a second reload.
            window.findViewById(R.id.tvCancelSearch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llChoose.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                    llHot.setVisibility(View.GONE);
                    watermarkRv.setVisibility(View.VISIBLE);
                    pageHelper.startLoadFrist();
                    etSearch.setText("");
                    name = null;
                }
            });
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text changes count only in search mode. This keeps setText("") from
                    // overwriting the keyword or reloading when the bar is hidden.
                    if (llSearch.getVisibility() == View.VISIBLE) {
                        name = s.toString();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (llSearch.getVisibility() == View.VISIBLE) {
                        pageHelper.startLoadFrist();
                        watermarkRv.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Returns the sheet to choose mode, so the next time this same dialog is shown it
            // starts from the tab view with no keyword.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    llChoose.setVisibility(View.VISIBLE);
                    llSearch.setVisibility(View.GONE);
                    llHot.setVisibility(View.GONE);
                    watermarkRv.setVisibility(View.VISIBLE);
                    pageHelper.startLoadFrist();
                    etSearch.setText("");
                    name = null;
                    // this listener replaces the first one, so report the close here too
                    if (showCallBack != null) {
                        showCallBack.onShowDialog(false);
                    }
                }
            });
        }
        return dialog;
    }




    /**
     * Asks whether to continue despite the listed duplicate settlements. The dialog cannot be
     * cancelled, so it closes only through a button, and the callback receives false for cancel
     * and true for confirm.
     */
    public static void showSettlementDuplicate(Context context, List<SettlementPreCheckBean> list, BoolenCallBack callBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setView(new EditText(context));
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_settlement_duplicate_hint);
            MYRecyclerView contentRv = window.findViewById(R.id.content_rv);
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            contentRv.setAdapter(new SettlementDuplicateAdapter(list));

            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(false);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(true);
                }
                dialog.dismiss();
            });
        }
    }

    /**
     * Bottom sheet with three item types that report 1, 2 or 3. Cancel closes it without calling
     * the callback.
     */
    public static void showBottomSettlementItemType(Context context, IntCallBack callBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_settlement_item_type);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);

            TextView title_tv = window.findViewById(R.id.title_tv);

            window.findViewById(R.id.item1_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(1);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.item2_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(2);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.item3_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(3);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }

    /**
     * Edits a settlement item's remark and images. Nothing is shown when bean is null. The dialog
     * cannot be cancelled by back or outside taps.
     */
    public static void showSettlementAddRemark(Activity context, SettlementBean.SettlementItemBean bean, BoolenCallBack callBack) {
        if (bean != null) {
            MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            showDialog(context, dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_settlement_add_remark);
                TextView name_tv = window.findViewById(R.id.name_tv);
                MYEditText remark_et = window.findViewById(R.id.remark_et);
                RecyclerView content_rv = window.findViewById(R.id.content_rv);

                name_tv.setText(bean.getTitle() + "备注：");
                remark_et.setText(bean.remark);
                // Remark input is limited to 100 characters.
                ViewUtils.setInputLength(remark_et, 100);
                List list = new ArrayList<>();
                // "add" is a placeholder that occupies the first grid cell. It is removed before
                // the list is saved, so only real image entries reach setRemark.
                list.add("add");
                list.addAll(bean.getAllImages());
                content_rv.setLayoutManager(new GridLayoutManager(context, 4));
                ImagePickAdapter pickAdapter = new ImagePickAdapter(context, 10470, list);
                content_rv.setAdapter(pickAdapter);

                window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                    String content = ViewUtils.getText(remark_et);
                    // This removes the first element equal to "add".
                    list.remove("add");
                    // The bean is updated in place, and the callback only signals that it changed.
                    bean.setRemark(content, list);
                    if (callBack != null) {
                        callBack.onResult(true);
                    }
                    dialog.dismiss();
                });
            }
        }
    }

    /**
     * Read-only bottom sheet showing an item's remark. Nothing is shown when bean is null.
     */
    public static void showSettlementRemark(Context context, SettlementBean.SettlementItemBean bean) {
        if (bean != null) {
            AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            showDialog(context, dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_settlement_remark);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                window.setGravity(Gravity.BOTTOM);

                TextView remark_tv = window.findViewById(R.id.remark_tv);
                ImageView remark_iv = window.findViewById(R.id.remark_iv);
                TextView remark_total_tv = window.findViewById(R.id.remark_total_tv);
                FrameLayout remark_fl = window.findViewById(R.id.remark_fl);
                remark_tv.setText(bean.remark);
                // With images present, it shows the count and the first image as a thumbnail, and
                // a tap opens all images. Without images, the whole image frame is hidden.
                if (bean.getAllImages().size() > 0) {
                    remark_total_tv.setText("共" + bean.getAllImages().size() + "张");
                    ImageLoadUtils.loadCornersImage(context, (String) bean.getAllImages().get(0), remark_iv, 5);
                    remark_iv.setOnClickListener(v -> {
                        PhotoActivity.start(context, bean.getAllImages());
                    });
                } else {
                    remark_fl.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Form for recording a payment against a settlement. It is prefilled with the pay amount and
     * today's date. Nothing is shown when bean is null.
     */
    public static void showSettlementUploadBill(Activity context, SettlementBean bean, MapMyDialogCallBack callBack) {
        if (bean != null) {
            MyDialog dialog = new MyDialog(context, R.style.dialog_default_style);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            showDialog(context, dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setContentView(R.layout.dialog_settlement_upload_bill);
                TextView name_tv = window.findViewById(R.id.name_tv);
                MYEditText input_et = window.findViewById(R.id.input_et);
                TextView date_tv = window.findViewById(R.id.date_tv);
                RecyclerView content_rv = window.findViewById(R.id.content_rv);
                MYEditText remark_et = window.findViewById(R.id.remark_et);

                name_tv.setText(bean.getName());
                input_et.setText(StringUtils.formatNum2(bean.getPayMoney()));
                input_et.setTextChangedListener(new MYEditText.EditTextWatcher(input_et, true) {
                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                date_tv.setText(StringUtils.getToday());
                List list = new ArrayList<>();
                // "add" is the placeholder cell for picking images.
                list.add("add");
                content_rv.setLayoutManager(new GridLayoutManager(context, 3));
                ImagePickAdapter pickAdapter = new ImagePickAdapter(context, 10470, list);
                content_rv.setAdapter(pickAdapter);
                ViewUtils.setInputLength(remark_et, 100);

                window.findViewById(R.id.date_ll)
                        .setOnClickListener(v -> {
                            // The chosen date is written straight into date_tv, which is read
                            // again on confirm.
                            datePicker(context, null, 3, null, null, null, date_tv::setText, null);
                        });

                window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                    float payMoney = StringUtils.string2Float(ViewUtils.getText(input_et));
                    // Amounts of zero or less are refused with a toast, and the dialog stays open.
                    if (payMoney <= 0) {
                        ToastUtil.shortToast("请输入付款金额");
                        return;
                    }
                    // Request parameters: settlementId, amount, payDate, remark and paths.
                    HashMap<String, Object> hashMap = HttpMap.getMap(params -> {
                        params.put("settlementId", bean.settlementId);
                        params.put("amount", payMoney);
                        params.put("payDate", ViewUtils.getText(date_tv));
                        params.put("remark", ViewUtils.getText(remark_et));
                        params.put("paths", list);
                    });
                    // Confirm never closes the dialog itself. The dialog is handed to the
                    // callback, so the caller can keep it open, for example while a request runs,
                    // or dismiss it.
                    if (callBack != null) {
                        callBack.onResult(dialog, hashMap);
                    }
                });
            }
        }
    }

    /**
     * Payment-method sheet. isPay switches the wording between settling in full and paying in
     * advance. Items report 0 or 1, and cancel closes the sheet without calling the callback.
     */
    public static void showBottomSettlementPay(Context context, boolean isPay, IntCallBack callBack) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_settlement_pay);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            window.setGravity(Gravity.BOTTOM);

            TextView title1_tv = window.findViewById(R.id.title1_tv);
            TextView title2_tv = window.findViewById(R.id.title2_tv);
            title1_tv.setText(isPay ? "选择结清方式" : "选择预付方式");
            title2_tv.setText(isPay ? "一次性支付完成" : "分批次进行支付");
            TextView time_tv = window.findViewById(R.id.time_tv);

            window.findViewById(R.id.item1_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(0);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.item2_tv).setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(1);
                }
                dialog.dismiss();
            });
            TextView item3_tv = window.findViewById(R.id.item3_tv);
            // The third option is hidden, so its handler, which reports 2, is not reachable while
            // the item stays gone.
            item3_tv.setVisibility(View.GONE);
            item3_tv.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.onResult(2);
                }
                dialog.dismiss();
            });
            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }
}
