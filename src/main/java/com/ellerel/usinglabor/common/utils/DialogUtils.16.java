package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OperateMenuBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.common.ui.MYPopWindow;
import com.ellerel.usinglabor.common.ui.MyDialog;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.function.attendance.fragment.MonthAdapter;
import com.ellerel.usinglabor.function.order.adapter.WorkersAdapter;
import com.ellerel.usinglabor.function.rating.activity.RatingOrderActivity;
import com.ellerel.usinglabor.login.adapter.TextSimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DialogUtils {
    /**
     * A single shared popup reference is used by every show method here. Showing a new popup
     * replaces it, so dismiss calls and dismiss listeners always act on the most recently created
     * popup, not necessarily their own.
     */
    private static MYPopWindow myPopWindow;

    public interface TaskGroupCallBack {
        void onResult(RatingOrderActivity.TaskGroup taskGroup);
    }

    public interface IntResultCallBack {
        boolean onResult(int position);
    }

    public interface IntCallBack {
        void onResult(int position);
    }

    public interface BoolenResultCallBack {
        boolean onResult(boolean isAdd);
    }

    public interface IntDoubleCallBack {
        void onResult(int year, int month);
    }

    public interface BoolenCallBack {
        void onResult(boolean b);
    }

    public interface ShowCallBack{
        void onShowDialog(boolean show);
    }

    public interface LoadingTimeOut{
        void loadTimeout();
    }

    public interface BoolenDialogCallBack {
        void onResult(boolean b, AlertDialog alertDialog);
    }

    public interface OperateMenuCallBack {
        boolean onResult(OperateMenuBean operateMenuBean);
    }

    public interface StringResultCallBack {
        boolean onResult(String str);
    }

    public interface StringArrayCallBack {
        void onResult(String[] str);
    }

    public interface StringCallBack {
        void onResult(String str);
    }

    public interface StringDialogCallBack {
        void onResult(String str, AlertDialog alertDialog);
    }

    public interface AlertDialogCallbak {
        void onResult(AlertDialog alertDialog);
    }

    public interface StringMyDialogCallBack {
        void onResult(String str, MyDialog myDialog);
    }

    public interface MapMyDialogCallBack {
        void onResult(MyDialog myDialog, HashMap<String, Object> map);
    }

    public interface MapMyDialogUploadUrlCallBack {
        void onResult(MyDialog myDialog, HashMap<String, Object> map, List<String> urls);
    }

    public interface StringDoubleCallBack {
        void onResult(String str, String str1);
    }

    public interface LongCallBack {
        void onResult(long param);
    }

    public interface ReportPickerCallBack {
        void onResult(int typePosition, String startDate, String endDate);
    }

    public interface SkillCallBack {
        void onResult(SkillBean mSkillBean);
    }

    public interface UpdateCallBack {
        void onResult(int what, AlertDialog progressDialog, ProgressBar pb, TextView progressTV);
    }
    public interface PickOrgPrjClickListener {
        boolean onclick(long orgId, int prjId);
    }

    public interface ICallBack {
        void OnCallBackDispath(String key, Object obj);
    }
    public interface DialogCallBack {
        void result(boolean isOk);
    }

    public interface TimeSelectionCallBack {
        /**
         * 点击时触发的事件
         */
        boolean onTime(String[] times);
    }

    public interface ExportAttendCallBack {
        void onResult(String startDate, String endDate, int type, boolean isNeedAllDetail);
    }

    public interface LocationSelectionCallBack {
        void onLocation(String province, String city, String area, String streetArea, String address);
    }

    public static void showPopupDialog(Activity context, View parentView, int offset, int width, final List<String> list, final StringCallBack callBack) {
        if (list != null) {
            int[] position = new int[2];
            parentView.getLocationOnScreen(position);
            // The popup opens upward when the anchor's top edge lies within dp_150 of the bottom
            // of the screen height in Constants.Height. Otherwise it opens downward below the
            // anchor.
            boolean targetIsLong = position[1] > (Constants.Height - ConstantsColor.dp_150);
            View layoutView = LayoutInflater.from(context).inflate(R.layout.popup_popup_dialog, null);
            TextSimpleAdapter listAdapter = new TextSimpleAdapter(list, ConstantsColor.dp_38, false, false);
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is checked against the list size before the lookup, so a stale
                    // index cannot cause an out-of-range read.
                    if (callBack != null && position < list.size()) {
                        callBack.onResult(list.get(position));
                        if (myPopWindow != null) {
                            myPopWindow.dissmiss();
                        }
                    }
                }
            });
            RecyclerView contentRV = (RecyclerView) layoutView
                    .findViewById(R.id.content_rv);
            contentRV.setLayoutManager(new LinearLayoutManager(context));
            contentRV.setAdapter(listAdapter);
            // Only one of the two arrow views is shown: up_v when the popup hangs below the
            // anchor, down_v when it sits above it.
            if (!targetIsLong) {
                layoutView.findViewById(R.id.up_v).setVisibility(View.VISIBLE);
                layoutView.findViewById(R.id.down_v).setVisibility(View.GONE);
            } else {
                layoutView.findViewById(R.id.up_v).setVisibility(View.GONE);
                layoutView.findViewById(R.id.down_v).setVisibility(View.VISIBLE);
            }
            // The view is measured unconstrained before showing it, so its height is known in
            // advance. That height is used to place the popup's bottom edge at the anchor's top
            // when it opens upward.
            layoutView.measure(0, 0);
            int height = layoutView.getMeasuredHeight();
            myPopWindow = new MYPopWindow.PopupWindowBuilder(context)
                    .setView(layoutView)
                    .setOnDissmissListener(new MYPopWindow.OnDissmissListener() {
                        @Override
                        public void dissmiss() {

                            // The background alpha is reset to 1 on dismiss. This undoes the 0.5
                            // dimming applied after showing.
                            myPopWindow.setBackgroundAlpha(1f, context);
                        }
                    })
                    .create()
                    .showAtLocation(parentView,
                            Gravity.NO_GRAVITY,
                            position[0] - offset,
                            targetIsLong ? position[1] - height : position[1]
                                    + parentView.getHeight());
            myPopWindow.setBackgroundAlpha(0.5f, context);
            // The width is set after the popup is shown and after the height was measured. The
            // measured height therefore reflects the unconstrained width.
            ViewUtils.setViewWidth(layoutView
                    .findViewById(R.id.dialog_rl), width);
        }
    }

    /**
     * 显示班组详情
     */
    public static void showOrderClassPopup(Activity context, View parentView, final String className, List<UserBean> resultList
    ) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_worker, null);
        // 2052 is passed to WorkersAdapter as given. Its meaning is defined by that adapter.
        final WorkersAdapter adapter = new WorkersAdapter(resultList, 2052);
        TextView title = (TextView) layoutView.findViewById(R.id.title_tv);
        title.setText("班组成员");
        TextView class_name_tv = (TextView) layoutView.findViewById(R.id.class_tv);
        // concat throws if className is null.
        class_name_tv.setText("班组名称：".concat(className));
        RecyclerView visitorRV = (RecyclerView) layoutView.findViewById(R.id.content_visitor_rv);
        visitorRV.setLayoutManager(new GridLayoutManager(context, 2));
        visitorRV.setAdapter(adapter);
        layoutView.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        });
        myPopWindow = new MYPopWindow.PopupWindowBuilder(context)
                .setView(layoutView)
                .setOnDissmissListener(new MYPopWindow.OnDissmissListener() {
                    @Override
                    public void dissmiss() {

                        // The parent is made clickable again on dismiss, pairing with the
                        // setClickable(false) after showing. This keeps repeated taps from opening
                        // a second popup while one is visible.
                        parentView.setClickable(true);
                        myPopWindow.setBackgroundAlpha(1f, context);
                    }
                })
                .size(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                .create()
                .showAtLocation(parentView,
                        Gravity.CENTER,
                        0,
                        0);
        myPopWindow.setBackgroundAlpha(0.5f, context);
        parentView.setClickable(false);
    }

    /**
     * 选择计件或计时
     */
    public static void showPopupRecruit(Activity context, View parentView, final IntCallBack callBack
    ) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_recruit, null);
        layoutView.findViewById(R.id.recruit_piece_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // 0 is reported for the piece option and 1 for the time option.
                    callBack.onResult(0);
                }
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        });
        layoutView.findViewById(R.id.recruit_time_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onResult(1);
                }
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        });
        myPopWindow = new MYPopWindow.PopupWindowBuilder(context)
                .setView(layoutView)
                .setOnDissmissListener(new MYPopWindow.OnDissmissListener() {
                    @Override
                    public void dissmiss() {

                        parentView.setClickable(true);
                        myPopWindow.setBackgroundAlpha(1f, context);
                    }
                })
                .create()
                .showAtLocation(parentView,
                        Gravity.CENTER,
                        0,
                        0);
        myPopWindow.setBackgroundAlpha(0.5f,context);
        parentView.setClickable(false);
    }

    /**
     * 中间弹框
     */
    public static void showMiddlePopWindowList(Activity context, View parentView, int maxHeight, final MYBaseQuickAdapter listAdapter, final IntResultCallBack callBack) {
        if (listAdapter != null) {
            View layoutView = LayoutInflater.from(context).inflate(R.layout.popup_list, null);
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (callBack != null) {
                        // The callback's return value decides whether the popup stays open.
                        // Returning false dismisses it, and returning true keeps it open for
                        // further selection.
                        if(!callBack.onResult(position)){
                            if (myPopWindow != null) {
                                myPopWindow.dissmiss();
                            }
                        }
                    }
                }
            });
            MYRecyclerView contentRV = (MYRecyclerView) layoutView.findViewById(R.id.content_rv);
            contentRV.setLayoutManager(new LinearLayoutManager(context));
            contentRV.setAdapter(listAdapter);
            // The list height is capped at maxHeight, so long adapters scroll inside the popup
            // instead of growing past it.
            contentRV.setMaxHeight(maxHeight);
            myPopWindow = new MYPopWindow.PopupWindowBuilder(context)
                    .setView(layoutView)
                    .setOnDissmissListener(new MYPopWindow.OnDissmissListener() {
                        @Override
                        public void dissmiss() {

                            myPopWindow.setBackgroundAlpha(1f, context);
                        }
                    })
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                    .create()
                    .showAtLocation(parentView,
                            Gravity.CENTER,
                            0,
                            0);
            myPopWindow.setBackgroundAlpha(0.5f, context);
        }
    }

    /**
     * 显示收入，支出详情
     */
    public static void showPayDetailsPopup(Activity context, View parentView, String title, BaseQuickAdapter listAdapter,final DialogUtils.IntResultCallBack callBack, final DialogUtils.IntResultCallBack childCallBack) {
        // Nothing is shown unless context, parentView and listAdapter are all non-null.
        if (context != null && parentView != null && listAdapter != null) {
            View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_details, null);
            RecyclerView contentRV = (RecyclerView) layoutView.findViewById(R.id.content_rv);
            contentRV.setLayoutManager(new LinearLayoutManager(context));
            contentRV.setAdapter(listAdapter);
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (callBack != null) {
                        // Item clicks and child-view clicks follow the same rule: a false return
                        // from their callback closes the popup. A null callback never closes it.
                        if(!callBack.onResult(position)){
                            if (myPopWindow != null) {
                                myPopWindow.dissmiss();
                            }
                        }
                    }
                }
            });
            listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (childCallBack != null) {
                        if(!childCallBack.onResult(position)){
                            if (myPopWindow != null) {
                                myPopWindow.dissmiss();
                            }
                        }
                    }
                }
            });
            TextView titleTV = (TextView) layoutView.findViewById(R.id.title_tv);
            if (!TextUtils.isEmpty(title)) {
                titleTV.setText(title);
            } else {
                ((LinearLayout) layoutView.findViewById(R.id.dialog_ll)).setBackgroundColor(Color.WHITE);
                titleTV.setVisibility(View.GONE);
            }
            // The two spacer views act as outside-tap areas that close the popup.
            layoutView.findViewById(R.id.space1_v).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myPopWindow != null) {
                        myPopWindow.dissmiss();
                    }
                }
            });
            layoutView.findViewById(R.id.space2_v).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myPopWindow != null) {
                        myPopWindow.dissmiss();
                    }
                }
            });
            myPopWindow = new MYPopWindow.PopupWindowBuilder(context)
                    .setView(layoutView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setOnDissmissListener(new MYPopWindow.OnDissmissListener() {
                        @Override
                        public void dissmiss() {

                            parentView.setClickable(true);
                        }
                    })
                    .create()
                    .showAtLocation(parentView,
                            Gravity.TOP,
                            0,
                            0);
            parentView.setClickable(false);
        }
    }

    /**
     * 选择年月
     */

    public static AlertDialog showYearMonthPopup(Activity context, BaseQuickAdapter adapter, int curtYear, int curtMonth,final IntDoubleCallBack doubleCallBack) {
        if (context != null && adapter != null){
            // The dialog is shown before its window is configured. The content view, width and
            // gravity are applied to the already created window afterwards.
            final AlertDialog yearOrMonthDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
            yearOrMonthDialog.setCancelable(true);
            DialogUtils.showDialog(context, yearOrMonthDialog);
            final Window window = yearOrMonthDialog.getWindow();
            if(window != null){
                window.setContentView(R.layout.dialog_year_month);
                WindowManager.LayoutParams p = window.getAttributes();
                p.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(p);
                window.setGravity(Gravity.BOTTOM);
                final TextView title = (TextView) window.findViewById(R.id.title);
                ImageView ivLast = (ImageView) window.findViewById(R.id.ivLast);
                ImageView ivNext = (ImageView) window.findViewById(R.id.ivNext);
                TextView confirm_tv = (TextView) window.findViewById(R.id.confirm_tv);
                RecyclerView rv = (RecyclerView) window.findViewById(R.id.rv);
                rv.setLayoutManager(new GridLayoutManager(context, 4));
                rv.setAdapter(adapter);
                title.setText(String.valueOf(curtYear));
                // the selected month is stored as a negative number
                final List<Integer> monthList = new ArrayList<>();
                for (int i = 1; i < 13; i++) {
                    if(i == curtMonth){
                        monthList.add(-i);
                    }else {
                        monthList.add(i);
                    }
                }
                adapter.replaceData(monthList);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                        // Clicks are handled only when the adapter is a MonthAdapter. With any
                        // other adapter, taps do nothing and the dialog stays open.
                        if(adapter instanceof MonthAdapter){
                            // The year is read back from the title text each time, so the title is
                            // the only record of which year is shown. It must hold a plain integer
                            // or Integer.valueOf throws.
                            int currentYear = Integer.valueOf(title.getText().toString());
                            int currentMonth = monthList.get(position);
                            // A month is refused only when the shown year equals the current year
                            // and the month value is later than the current month. Years before
                            // the current one accept every month.
                            boolean isError = currentYear == DateUtil.getCurrentYear() && currentMonth > DateUtil.getCurrentMonth();
                            if(isError){
                                ToastUtil.shortToast("无法选择未来时间");
                                return;
                            }
                            // Math.abs turns the negative selected entry back into a real month
                            // number, so -5 is reported as 5.
                            doubleCallBack.onResult(currentYear, Math.abs(currentMonth));
                            yearOrMonthDialog.dismiss();
                        }
                    }
                });
                confirm_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yearOrMonthDialog.dismiss();
                    }
                });
                ivLast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentYear = Integer.valueOf(title.getText().toString());
                        currentYear--;
                        title.setText(String.valueOf(currentYear));
                        List<Integer> monthList = new ArrayList<>();
                        for (int i = 1; i < 13; i++) {
                            // The selected mark is restored only when paging returns to curtYear.
                            // Other years show all twelve months unmarked.
                            if(currentYear == curtYear && i == curtMonth){
                                monthList.add(-i);
                            }else {
                                monthList.add(i);
                            }
                        }
                        adapter.replaceData(monthList);
                    }
                });
                ivNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentYear = Integer.valueOf(title.getText().toString());
                        // Forward paging stops at the current year, so the title never shows a
                        // year later than DateUtil.getCurrentYear(). This assumes curtYear is not
                        // already in the future.
                        boolean isError = currentYear == DateUtil.getCurrentYear();
                        if(isError){
                            ToastUtil.shortToast("无法选择未来时间");
                            return;
                        }
                        currentYear++;
                        title.setText(String.valueOf(currentYear));
                        List<Integer> monthList = new ArrayList<>();
                        for (int i = 1; i < 13; i++) {
                            if(currentYear == curtYear && i == curtMonth){
                                monthList.add(-i);
                            }else {
                                monthList.add(i);
                            }
                        }
                        adapter.replaceData(monthList);
                    }
                });
            }
            // The dialog is returned even when getWindow() gave null, in which case it has no
            // content and no listeners. Null is returned only when context or adapter is null.
            return yearOrMonthDialog;
        }
        return null;
    }

    /**
     * 显示协助成功提示框
     */
    public static void showAssSuc(Activity context){
        final AlertDialog loadDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        loadDialog.setCancelable(true);
        DialogUtils.showDialog(context, loadDialog);
        Window loadwindow = loadDialog.getWindow();
        if (loadwindow != null) {

            loadwindow.setContentView(R.layout.dialog_ass_suc);
            TextView tv_msg = (TextView) loadwindow.findViewById(R.id.tv_msg);
            // The success prompt closes itself 2500 ms after showing. The isShowing check skips
            // the dismiss if the user has already closed it.
            tv_msg.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(loadDialog.isShowing()){
                        loadDialog.dismiss();
                    }
                }
            },2500);

        }
    }
}
