package com.ellerel.usinglabor.common.utils;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoanHelper;
import com.ellerel.usinglabor.common.bean.newbean.CloudFilterBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderFilterInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderProcessBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.cost.adapter.TextSelectedAdapter;
import java.util.List;

public class DialogUtils {

    public interface BoolenCallBack {
        /**
         * Boolean callback with no return value. Used where confirm always closes the dialog.
         */
        void onResult(boolean b);
    }

    public interface BoolenResultCallBack {
        /**
         * Boolean callback whose return value controls whether the dialog stays open.
         */
        boolean onResult(boolean b);
    }

    public interface IntCallBack {
        /**
         * Reports the selected position to the caller.
         */
        void onResult(int pos);
    }



    /**
     * 项目成本统计规则说明
     */
    public static void showBottomPrjCostRule(Context mContext) {
        // Every bottom dialog here repeats the same setup order. First it is shown, then the
        // content view is set, then full width and bottom gravity are applied. The window
        // attributes are changed after showDialog.
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_cost_rule);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            TextView hint1Tv = window.findViewById(R.id.hint1_tv);
            TextView hint2Tv = window.findViewById(R.id.hint2_tv);
            TextView hint3Tv = window.findViewById(R.id.hint3_tv);
            // The rule text is fixed here. Only three of the six hint rows in the shared layout
            // are used.
            hint1Tv.setText("1. 累计考勤=全部工人实际考勤累计");
            hint2Tv.setText("2. 累计工资=全部工人基本工资累计");
            hint3Tv.setText("3. 累计产值=所有派工单累计产值总和");
            //隐藏4-6
            window.findViewById(R.id.hint4_tv).setVisibility(View.GONE);
            window.findViewById(R.id.hint5_tv).setVisibility(View.GONE);
            window.findViewById(R.id.hint6_tv).setVisibility(View.GONE);
        }
    }

    /**
     * 云盘筛选
     */
    public static void showBottomCloudsFilter(Context mContext, CloudFilterBean bean, BoolenCallBack back) {
        // Returns without showing anything for a null bean or one that fails valid(). The caller
        // gets no callback in that case.
        if (bean == null || !bean.valid()){
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_clouds_filter);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);

            ImageView allIv = window.findViewById(R.id.all_user_iv);
            LinearLayout allLL = window.findViewById(R.id.all_user_ll);
            MYRecyclerView userRv = window.findViewById(R.id.user_rv);
            // The second argument is true here, while the order filter passes false. The flag is
            // passed through to the adapter as is.
            TextSelectedAdapter adapter = new TextSelectedAdapter(null, true);
            allIv.setSelected(bean.allPick());
            userRv.setLayoutManager(new GridLayoutManager(mContext, 4));
            userRv.setAdapter(adapter);
            adapter.setNewData(bean.userList);

            // The list is refreshed only when the adapter reports fromPos == 1, and then the "all"
            // icon is rebuilt from bean.allPick(). Other fromPos values leave the icon as it is.
            adapter.setItemChangeListener((fromPos, toPos) -> {
                if (fromPos == 1) {
                    allIv.setSelected(bean.allPick());
                }
            });

            // Toggling "all" flips the icon and the bean flag. It also always marks the first user
            // as selected, whichever way the toggle went. This assumes userList has at least one
            // entry, otherwise get(0) throws.
            allLL.setOnClickListener(v -> {
                boolean selected = allIv.isSelected();
                allIv.setSelected(!selected);
                bean.setAllPick(!selected);
                bean.userList.get(0).setSelected(true);
                adapter.notifyDataSetChanged();
            });

            TextView date1Tv = window.findViewById(R.id.date1_tv);
            TextView date2Tv = window.findViewById(R.id.date2_tv);

            date1Tv.setText(!TextUtils.isEmpty(bean.date1DIY) ? bean.date1DIY : "");
            date2Tv.setText(!TextUtils.isEmpty(bean.date2DIY) ? bean.date2DIY : "");
            // When no custom range is set, the picker opens on today for both ends. The chosen
            // start and end are written back to the bean and shown at once, before confirm is
            // pressed.
            window.findViewById(R.id.date_ll).setOnClickListener(v -> {
                String today = StringUtils.getToday();
                String time1 = !TextUtils.isEmpty(bean.date1DIY) ? bean.date1DIY : today;
                String time2 = !TextUtils.isEmpty(bean.date2DIY) ? bean.date2DIY : today;

                dateTwoPicker(mContext, 0, null, null, time1, time2,
                        (pos, startTime, lastTime) -> {
                            bean.date1DIY = startTime;
                            date1Tv.setText(startTime);
                            bean.date2DIY = lastTime;
                            date2Tv.setText(lastTime);
                        });
            });
            //重置
            window.findViewById(R.id.reset_tv).setOnClickListener(v -> {
                bean.setAllPick(true);
                allIv.setSelected(true);
                date1Tv.setText("");
                date2Tv.setText("");
                adapter.notifyDataSetChanged();
            });

            //确定
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (back != null) back.onResult(true);
                dialog.dismiss();
            });
        }
    }

    /**
     * 借调弹窗
     */
    public static void showBottomLoan(Context mContext, UserBean userBean) {
        if (userBean == null) {return;}

        // The dialog is built inside the loan-detail callback, so it appears only after the
        // request returns. It is also skipped silently when the detail has no createUser. A failed
        // request shows the message as a toast instead.
        LoanHelper.loanDetail(mContext, userBean.projectMemberBorrowId, (isSuc, msg, bean) -> {
            if (isSuc) {
                if (bean.createUser != null) {
                    AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    showDialog(mContext, dialog);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setContentView(R.layout.dialog_bottom_loan);
                        WindowManager.LayoutParams lp = window.getAttributes();
                        //宽度铺满屏幕
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        window.setAttributes(lp);
                        window.setGravity(Gravity.BOTTOM);

                        ImageView headIv = window.findViewById(R.id.head_iv);
                        TextView nameTv = window.findViewById(R.id.name_tv);
                        TextView titleTv = window.findViewById(R.id.title_tv);
                        TextView sourceTv = window.findViewById(R.id.source_tv);
                        TextView workersTv = window.findViewById(R.id.workers_tv);
                        TextView timeTv = window.findViewById(R.id.time_tv);

                        ImageLoadUtils.loadHead(mContext, userBean.avatar, headIv);
                        nameTv.setText(userBean.getName());
                        // With borrowStatus 2 the row shows the borrowing person (createUser).
                        // Every other status shows the source group name.
                        if (userBean.borrowStatus == 2) {
                            titleTv.setText("借调人：");
                            sourceTv.setText(bean.createUser.getName());
                        } else {
                            titleTv.setText("借调来源班组：");
                            sourceTv.setText(bean.fromGroupName);
                        }
                        workersTv.setText(bean.getWorkerName());
                        timeTv.setText(bean.startDate + " 至 " + bean.endDate);
                    }

                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * 从列表底部向上滑动滚轮
     */
    public static void showBottomList2Top(Context mContext, List<String> datas, IntCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_wheel);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);

            window.findViewById(R.id.top_ll).setVisibility(View.VISIBLE);
            window.findViewById(R.id.cancel_ll).setVisibility(View.GONE);

            // A one-element array holds the selection so the lambdas can update it. It starts at
            // 0, so confirming without scrolling returns index 0.
            int[] checkPos = {0};
            WheelView wv = window.findViewById(R.id.wv);
            wv.setCyclic(false);//不循环滚动
            // An empty or null list gives the wheel nothing to show, yet confirm still reports
            // index 0.
            wv.setAdapter(new ArrayWheelAdapter<>(datas));
            wv.setCurrentItem(checkPos[0]);
            wv.setOnItemSelectedListener(index -> checkPos[0] = index);

            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> dialog.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if (back != null) back.onResult(checkPos[0]);
                dialog.dismiss();
            });
        }
    }

    /**
     * 招聘item展开
     */
    public static void showBottomRecruitItem(Context mContext, String workCategory,
                                             BaseQuickAdapter adapter) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_recruit_item);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);

            RecyclerView contentRv = window.findViewById(R.id.content_rv);

            contentRv.setLayoutManager(new LinearLayoutManager(mContext));
            contentRv.setAdapter(adapter);

            TextView titleTv = window.findViewById(R.id.title_tv);
            titleTv.setText("招聘：" + workCategory);
            window.findViewById(R.id.close_tv).setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * 订单筛选弹窗
     */
    public static void showBottomOrderFilter(Context mContext, OrderFilterInfoBean bean, int filterType,
                                             BoolenResultCallBack back) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        // showDialog runs before the bean check. A null bean therefore still opens the dialog, but
        // without any content.
        if (window != null && bean != null) {
            window.setContentView(R.layout.dialog_order_filter);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            ImageView item11Iv = window.findViewById(R.id.item11_all_pick_iv);
            TextView item11Tv = window.findViewById(R.id.item11_all_pick_tv);
            LinearLayout item11AllLL = window.findViewById(R.id.item11_all_pick_ll);

            // Each of the four sections (11, 13, 1, 2) follows the same pattern. If the bean has
            // data for the section, it wires an adapter and an "all" toggle. Otherwise the whole
            // section is hidden. The all-pick label reads "取消全选" when everything is selected and
            // "全选" otherwise.
            MYRecyclerView item11Rv = window.findViewById(R.id.item11_rv);
            LinearLayout item11LL = window.findViewById(R.id.item11_ll);

            // The adapter is created even when the section is hidden, because reset below calls
            // notifyDataSetChanged on every adapter.
            TextSelectedAdapter Adapter11 = new TextSelectedAdapter(null, false);
            if (bean.haveItem11()) {
                item11Iv.setSelected(bean.allPickItem11());
                item11Tv.setText(bean.allPickItem11() ? "取消全选" : "全选");
                item11Rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                item11Rv.setAdapter(Adapter11);
                Adapter11.setNewData(bean.orderTypeBeans);

                Adapter11.setItemChangeListener((fromPos, toPos) -> {
                    if (fromPos == 1) {
                        item11Iv.setSelected(bean.allPickItem11());
                        item11Tv.setText(bean.allPickItem11() ? "取消全选" : "全选");
                    }
                });

                // The "all" toggle sets every item to the new state directly. The icon's current
                // state is the source of truth for the flip.
                item11AllLL.setOnClickListener(v -> {
                    boolean selected = item11Iv.isSelected();
                    item11Iv.setSelected(!selected);
                    item11Tv.setText(!selected ? "取消全选" : "全选");
                    for (OrderFilterInfoBean.OrderTypeBean b : bean.orderTypeBeans) {
                        b.setSelected(!selected);
                    }
                    Adapter11.notifyDataSetChanged();
                });
            } else {
                item11LL.setVisibility(View.GONE);
            }
            //13
            ImageView item13Iv = window.findViewById(R.id.item13_all_pick_iv);
            TextView item13Tv = window.findViewById(R.id.item13_all_pick_tv);
            LinearLayout item13AllLL = window.findViewById(R.id.item13_all_pick_ll);

            MYRecyclerView item13Rv = window.findViewById(R.id.item13_rv);
            LinearLayout item13LL = window.findViewById(R.id.item13_ll);

            TextSelectedAdapter Adapter13 = new TextSelectedAdapter(null, false);
            if (bean.haveItem13()) {
                item13Iv.setSelected(bean.allPickItem13());
                item13Tv.setText(bean.allPickItem13() ? "取消全选" : "全选");
                item13Rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                item13Rv.setAdapter(Adapter13);
                Adapter13.setNewData(bean.signFlagBeans);

                Adapter13.setItemChangeListener((fromPos, toPos) -> {
                    if (fromPos == 1) {
                        item13Iv.setSelected(bean.allPickItem13());
                        item13Tv.setText(bean.allPickItem13() ? "取消全选" : "全选");
                    }
                });

                item13AllLL.setOnClickListener(v -> {
                    boolean selected = item13Iv.isSelected();
                    item13Iv.setSelected(!selected);
                    item13Tv.setText(!selected ? "取消全选" : "全选");
                    for (OrderFilterInfoBean.SignFlagBean b : bean.signFlagBeans) {
                        b.setSelected(!selected);
                    }
                    Adapter13.notifyDataSetChanged();
                });
            } else {
                item13LL.setVisibility(View.GONE);
            }
            //1
            ImageView item1Iv = window.findViewById(R.id.item1_all_pick_iv);
            TextView item1Tv = window.findViewById(R.id.item1_all_pick_tv);
            LinearLayout item1AllLL = window.findViewById(R.id.item1_all_pick_ll);

            MYRecyclerView item1Rv = window.findViewById(R.id.item1_rv);
            LinearLayout item1LL = window.findViewById(R.id.item1_ll);

            TextSelectedAdapter Adapter1 = new TextSelectedAdapter(null, false);
            if (bean.haveItem1()) {
                item1Iv.setSelected(bean.allPickItem1());
                item1Tv.setText(bean.allPickItem1() ? "取消全选" : "全选");
                item1Rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                item1Rv.setAdapter(Adapter1);
                Adapter1.setNewData(bean.workProcessList);

                Adapter1.setItemChangeListener((fromPos, toPos) -> {
                    if (fromPos == 1) {
                        item1Iv.setSelected(bean.allPickItem1());
                        item1Tv.setText(bean.allPickItem1() ? "取消全选" : "全选");
                    }
                });

                item1AllLL.setOnClickListener(v -> {
                    boolean selected = item1Iv.isSelected();
                    item1Iv.setSelected(!selected);
                    item1Tv.setText(!selected ? "取消全选" : "全选");
                    for (OrderProcessBean b : bean.workProcessList) {
                        b.setSelected(!selected);
                    }
                    Adapter1.notifyDataSetChanged();
                });
            } else {
                item1LL.setVisibility(View.GONE);
            }
            //类型1和3不显示11、13两项
            if (filterType == 1 || filterType == 3) {
                item11LL.setVisibility(View.GONE);
                item13LL.setVisibility(View.GONE);
            }

            ImageView item2Iv = window.findViewById(R.id.item2_all_pick_iv);
            TextView item2Tv = window.findViewById(R.id.item2_all_pick_tv);
            LinearLayout item2AllLL = window.findViewById(R.id.item2_all_pick_ll);

            MYRecyclerView item2Rv = window.findViewById(R.id.item2_rv);
            LinearLayout item2LL = window.findViewById(R.id.item2_ll);

            TextSelectedAdapter Adapter2 = new TextSelectedAdapter(null, false);
            if (bean.haveItem2()) {
                item2Iv.setSelected(bean.allPickItem2());
                item2Tv.setText(bean.allPickItem2() ? "取消全选" : "全选");
                item2Rv.setLayoutManager(new GridLayoutManager(mContext, 4));
                item2Rv.setAdapter(Adapter2);
                Adapter2.setNewData(bean.userList);

                Adapter2.setItemChangeListener((fromPos, toPos) -> {
                    if (fromPos == 1) {
                        item2Iv.setSelected(bean.allPickItem2());
                        item2Tv.setText(bean.allPickItem2() ? "取消全选" : "全选");
                    }
                });

                item2AllLL.setOnClickListener(v -> {
                    boolean selected = item2Iv.isSelected();
                    item2Iv.setSelected(!selected);
                    item2Tv.setText(!selected ? "取消全选" : "全选");
                    for (OrderFilterInfoBean.UserShortBean b : bean.userList) {
                        b.setSelected(!selected);
                    }
                    Adapter2.notifyDataSetChanged();
                });
            } else {
                item2LL.setVisibility(View.GONE);
            }

            //重置
            View resetTv = window.findViewById(R.id.reset_tv);
            // bean.reset() defines the default selection. The icons and labels are then re-read
            // from the bean rather than set to fixed values, so they match whatever reset chose.
            resetTv.setOnClickListener(v -> {
                bean.reset();

                item11Iv.setSelected(bean.allPickItem11());
                item11Tv.setText(bean.allPickItem11() ? "取消全选" : "全选");
                item13Iv.setSelected(bean.allPickItem13());
                item13Tv.setText(bean.allPickItem13() ? "取消全选" : "全选");

                item1Iv.setSelected(bean.allPickItem1());
                item1Tv.setText(bean.allPickItem1() ? "取消全选" : "全选");

                item2Iv.setSelected(bean.allPickItem2());
                item2Tv.setText(bean.allPickItem2() ? "取消全选" : "全选");

                Adapter11.notifyDataSetChanged();
                Adapter13.notifyDataSetChanged();
                Adapter1.notifyDataSetChanged();
                Adapter2.notifyDataSetChanged();
            });

            //确定，回调返回false时关闭弹窗
            View confirmTv = window.findViewById(R.id.confirm_tv);
            // The callback's return value decides whether the dialog stays open: true keeps it
            // open, false closes it. With a null callback the confirm button does nothing, and the
            // dialog stays up until the user cancels it.
            confirmTv.setOnClickListener(v -> {
                if (back != null) {
                    if (!back.onResult(true)) {
                        dialog.dismiss();
                    }
                }
            });
        }

    }

    /**
     * 脸识别提醒
     */
    public static void showBottomFaceHint(Context mContext) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_face_hint);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);

            window.findViewById(R.id.close_tv).setOnClickListener(v -> dialog.dismiss());
        }
    }

    /**
     * 考勤调整提醒
     */
    public static void showBottomAttendAdjustHint(Context mContext) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        showDialog(mContext, dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_bottom_attend_adjust_hint);
            WindowManager.LayoutParams lp = window.getAttributes();
            //宽度铺满屏幕
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);

            window.findViewById(R.id.close_tv).setOnClickListener(v -> dialog.dismiss());
        }
    }

}
