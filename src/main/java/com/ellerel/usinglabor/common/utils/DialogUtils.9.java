package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.ProjectDes;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninMonthlyBean;
import com.ellerel.usinglabor.common.bean.newbean.UnitBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.function.attendance.adapter.OtherAttendAdapter;
import com.ellerel.usinglabor.function.cost.adapter.CostCategoryAdapter;
import com.ellerel.usinglabor.function.member.adapter.ModifyTypeAdapter;
import com.ellerel.usinglabor.function.order.adapter.PickTaskGroupAdapter;
import com.ellerel.usinglabor.function.rating.activity.RatingOrderActivity;
import com.ellerel.usinglabor.login.adapter.TextSimpleAdapter;
import com.ellerel.usinglabor.project.activity.ProjectQueryActivity;
import com.ellerel.usinglabor.project.adapter.QueryProjectAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class DialogUtils {

    public interface BoolenCallBack{
        void onResult(boolean yesno);
    }

    public interface IntCallBack{
        void onResult(int position);
    }

    public interface IntResultCallBack{
        boolean onResult(int position);
    }

    public interface LongCallBack{
        void onResult(long id);
    }

    public static void showVisitorInvite(Context context, BoolenCallBack call){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(false);
        attendDia.setCanceledOnTouchOutside(false);
        // A placeholder EditText is set as the view before showing. An AlertDialog with no
        // editable view keeps the soft keyboard from appearing for inputs in the later replaced
        // content.
        EditText et = new EditText(context);
        attendDia.setView(et);
        // The content is replaced only after the dialog is shown, because the window's decor must
        // already be created for setContentView and findViewById to act on it. The same order is
        // kept in every method here.
        showDialog(context, attendDia);
        // getWindow can be null, and then the dialog stays shown with no custom content or
        // listeners.
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_visitor_invite);
            window.findViewById(R.id.confirm_tv).setOnClickListener(v->{
                if(call != null) call.onResult(true);
                attendDia.dismiss();
            });
        }
    }

    public interface TaskGroupCallBack{
        void onResult(RatingOrderActivity.TaskGroup taskGroup);
    }

    public interface StringDoubleCallBack{
        void onResult(String s1,String s2);
    }

    /**
     * This shows a single-column wheel of units that cannot be dismissed by back. Confirm passes
     * the picked unit to call twice, and cancel closes the dialog without a callback.
     */
    public static void showOneWheel(Context context,String title,String name, List<UnitBean> list, StringDoubleCallBack call){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(false);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_wheel);
            if(!TextUtils.isEmpty(title)) ((TextView) window.findViewById(R.id.title)).setText(title);
            if(!TextUtils.isEmpty(name)) ((TextView) window.findViewById(R.id.wheel_name_tv)).setText(name);
            // This is a one-element array so the selection listener lambda can update it. It
            // starts at 0, matching the wheel's first item when the user never scrolls.
            int[] ids = new int[]{0};
            WheelView wv = window.findViewById(R.id.wv);
            wv.setCyclic(false);
            // With a null or empty list the wheel has no adapter, and confirm only closes the
            // dialog.
            if(list != null && list.size() > 0){
                List<String> names = new ArrayList<>();
                for (UnitBean unitBean : list) {
                    //对数字进行拆分使其数字部分放在上角标中
                    names.add(StringUtils.flaterSupStr(unitBean.unit).toString());
                }
                ArrayWheelAdapter<String> day = new ArrayWheelAdapter<>(names);
                wv.setAdapter(day);
                wv.setOnItemSelectedListener(position -> ids[0] = position);
            }
            window.findViewById(R.id.cancel_tv).setOnClickListener(v-> attendDia.dismiss());
            window.findViewById(R.id.confirm_tv).setOnClickListener(v->{
                // The index is checked against the list size because an empty or null list leaves
                // the wheel without an adapter. Both result strings are the raw unit, not the
                // superscript display text.
                if(call != null && list != null && ids[0] < list.size()) call.onResult(list.get(ids[0]).unit, list.get(ids[0]).unit);
                attendDia.dismiss();
            });
        }
    }

    /**
     * The list argument is not used. The adapter starts empty, and any row opens
     * ProjectQueryActivity with id 0 and then closes.
     */
    public static void showQueryProject(Context context, List<ProjectDes> list){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_transparent_style)
                .create();
        attendDia.setCancelable(false);
        // Back cannot close this dialog, but a tap outside can.
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_query);
            WindowManager.LayoutParams ps = window.getAttributes();
            // The dialog is anchored to the top and offset down by dp_45, at full width.
            ps.y = ConstantsColor.dp_45;
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.TOP);
            RecyclerView rv = window.findViewById(R.id.content_rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            QueryProjectAdapter adapter = new QueryProjectAdapter(null);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                ProjectQueryActivity.start(context,0L);
                attendDia.dismiss();
            });
        }
    }

    /**
     * The callback receives the element of list at the tapped position, so the adapter must show
     * that same list in the same order.
     */
    public static void pikcTaskGroup(Context context, List<RatingOrderActivity.TaskGroup> list, TaskGroupCallBack call){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_task_group);
            PickTaskGroupAdapter adapter = new PickTaskGroupAdapter(list);
            RecyclerView rv = window.findViewById(R.id.content_rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // This relies on list being the adapter's data, so position indexes it directly.
                if(call != null) call.onResult(list.get(position));
                attendDia.dismiss();
            });
        }
    }

    /**
     * The caller keeps ownership of the adapter, including its click handling. This method only
     * lays it out in a full-width list.
     */
    public static void showList(Context context, BaseQuickAdapter adapter){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_list);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            RecyclerView rv = window.findViewById(R.id.content_rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(adapter);
        }
    }

    /**
     * bgColor chooses the white background when true and the gray one when false. Taps are left to
     * the caller's adapter.
     */
    public static void showBottomListView(Context context, String title, boolean bgColor, MYBaseQuickAdapter adapter){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_list2);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);
            window.findViewById(R.id.bg_ll).setBackgroundResource(bgColor ? R.drawable.shape_white_miss_bottom_bg_10 : R.drawable.shape_gray2_miss_bottom_bg_10);
            ((TextView)window.findViewById(R.id.title_tv)).setText(title);
            MYRecyclerView rv = window.findViewById(R.id.content_rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(adapter);
            window.findViewById(R.id.close_iv).setOnClickListener(v-> attendDia.dismiss());
        }
    }

    /**
     * This wraps the array with Arrays.asList, which gives a fixed-size view over it. There is no
     * empty check here, unlike the List overloads.
     */
    public static void showBottomList(Context context, String[] list, IntCallBack call){
        showBottomList(context, new TextSimpleAdapter(Arrays.asList(list)), false, call, null);
    }

    /**
     * A null or empty list shows nothing and never calls back.
     */
    public static void showBottomList(Context context, List list, IntCallBack call){
        if(list != null && !list.isEmpty()) showBottomList(context, list, false, call);
    }

    public static void showBottomList(Context context, List list, boolean showCancel, IntCallBack call){
        if(list != null && !list.isEmpty()) showBottomList(context, new TextSimpleAdapter(list), showCancel, call, null);
    }

    public static void showBottomList(Context context, BaseQuickAdapter adapter, boolean showCancel, IntCallBack call, IntResultCallBack call1){
        // This form uses no confirm bar, the default linear layout and no margins.
        showBottomList(context, false, 0, 0, adapter, showCancel, call, call1);
    }

    /**
     * Backs every bottom list overload. With top set, a row tap only records its position, and the
     * confirm button reports it. With top clear, a tap reports at once and closes the dialog. The
     * returned dialog lets callers dismiss it themselves.
     */
    public static AlertDialog showBottomList(Context context, boolean top, int grid, int margin, BaseQuickAdapter adapter, boolean showCancel, IntCallBack call, IntResultCallBack call1){
        InputMethodUtils.hide(context);
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_list);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);
            // This holds the last tapped position. It is final so the lambdas can write it, and it
            // starts at 0, so pressing confirm without a tap reports the first row.
            AtomicInteger position_pick = new AtomicInteger();
            LinearLayout top_ll = window.findViewById(R.id.top_ll);
            if(top){
                top_ll.setVisibility(View.VISIBLE);
                window.findViewById(R.id.cancel_tv).setOnClickListener(v-> attendDia.dismiss());
                window.findViewById(R.id.confirm_tv).setOnClickListener(v->{
                    if(call != null) call.onResult(position_pick.get());
                    attendDia.dismiss();
                });
            }else{
                top_ll.setVisibility(View.GONE);
            }
            LinearLayout cancel_ll = window.findViewById(R.id.cancel_ll);
            cancel_ll.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            cancel_ll.setOnClickListener(v-> attendDia.dismiss());
            RecyclerView rv = window.findViewById(R.id.content_rv);
            // A positive grid value gives that many columns. Zero or a negative value gives a
            // single list.
            if(grid > 0){
                rv.setLayoutManager(new GridLayoutManager(context,grid));
            }else{
                rv.setLayoutManager(new LinearLayoutManager(context));
            }
            rv.setAdapter(adapter);
            // The margin is applied only to left and right. The top and bottom are left unchanged.
            if(margin > 0) ViewUtils.setViewMargins(rv,margin,0,margin,0);
            // The position is stored before any callback so that confirm reports the last tapped
            // row even when call1 handles the tap.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                position_pick.set(position);
                if(call1 != null){
                    // When call1 is given it replaces call for taps. Returning true keeps the
                    // dialog open, and returning false closes it unless top is set, where confirm
                    // closes it instead.
                    if(!call1.onResult(position) && !top) attendDia.dismiss();
                }else{
                    if(call != null) call.onResult(position);
                    if(!top) attendDia.dismiss();
                }
            });
        }
        return attendDia;
    }

    /**
     * dataPosition is the row marked as already chosen. The top bar and the cancel row are hidden,
     * so only a row tap or a tap outside closes this dialog.
     */
    public static void showBottomModifyType(Context context,int dataPosition, String name, IntCallBack call){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_list);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);
            window.findViewById(R.id.top_ll).setVisibility(View.GONE);
            window.findViewById(R.id.cancel_ll).setVisibility(View.GONE);
            ModifyTypeAdapter adapter = new ModifyTypeAdapter(name);
            RecyclerView rv = window.findViewById(R.id.content_rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            rv.setAdapter(adapter);
            adapter.setPickPosition(dataPosition);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if(call != null) call.onResult(position);
                attendDia.dismiss();
            });
            // These margins add vertical spacing of dp_12 above and below the list.
            ViewUtils.setViewMargins(rv, 0, ConstantsColor.dp_12, 0, ConstantsColor.dp_12);
        }
    }

    public static void showCostCategoryMore(Activity context, List<CostCategoryBean> list, LongCallBack call){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_list);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);
            // This holds the chosen bookkeepingTypeId across taps. It starts at 0, so confirm with
            // no tap reports id 0.
            AtomicLong al = new AtomicLong();
            window.findViewById(R.id.cancel_ll).setVisibility(View.GONE);
            CostCategoryAdapter adapter = new CostCategoryAdapter(context, list);
            RecyclerView rv = window.findViewById(R.id.content_rv);
            // The layout is a five-column grid of categories.
            rv.setLayoutManager(new GridLayoutManager(context, 5));
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // The id is read from the adapter's current data, not from the passed list, so it
                // follows whatever the adapter holds after any change.
                al.set(adapter.getData().get(position).bookkeepingTypeId);
                // The picked id is passed back so the grid can mark the selection. The dialog
                // stays open until confirm or cancel.
                adapter.pickRefresh(al.get());
            });

            window.findViewById(R.id.cancel_tv).setOnClickListener(v -> attendDia.dismiss());
            ((TextView) window.findViewById(R.id.title_tv)).setText("支出类型");
            window.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
                if(call != null) call.onResult(al.get());
                attendDia.dismiss();
            });
        }
    }

    /**
     * The modify flag switches every label from the operation wording to the modification wording.
     * It also reveals the second reason line, which is otherwise hidden.
     */
    public static void showBottomCause(Context context, boolean modify, String mName, String time, String cause, String cause1){
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_cause);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);
            TextView name_tv = window.findViewById(R.id.name_tv);
            TextView time_tv = window.findViewById(R.id.time_tv);
            TextView conent_tv = window.findViewById(R.id.conent_tv);
            TextView conent1_tv = window.findViewById(R.id.conent1_tv);
            name_tv.setText(new StringBuilder(modify ? "修改人：" : "操作人：").append(mName).toString());
            time_tv.setText(new StringBuilder(modify ? "修改时间：" : "操作时间：").append(time).toString());
            // An empty or null reason is shown as a dash instead of blank text.
            conent_tv.setText(new StringBuilder(modify ? "白班原因：" : "变动原因：").append(TextUtils.isEmpty(cause) ? "——" : cause).toString());
            conent1_tv.setText(new StringBuilder("加班原因：").append(TextUtils.isEmpty(cause1) ? "——" : cause1).toString());
            conent1_tv.setVisibility(modify ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null bean returns before any dialog is created. The single bean is wrapped in a one-item
     * list because the adapter takes a list.
     */
    public static void showBottomAttend(Context context, SigninMonthlyBean.TimeDetailBean bean, float deductRate) {
        if(bean == null) return;
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){

            window.setContentView(R.layout.dialog_bottom_attend);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);

            List<SigninMonthlyBean.TimeDetailBean> beans = new ArrayList<>();
            beans.add(bean);
            TextView title_tv = window.findViewById(R.id.title_tv);
            window.findViewById(R.id.close_tv).setOnClickListener(v->attendDia.dismiss());
            RecyclerView rv = window.findViewById(R.id.content_rv);
            rv.setLayoutManager(new LinearLayoutManager(context));
            OtherAttendAdapter attendAdapter = new OtherAttendAdapter(beans,deductRate);
            rv.setAdapter(attendAdapter);
        }
    }

    /**
     * Unlike showBottomAttend, bean is not checked for null here.
     */
    public static void showBottomAttendOrder(Context context, OrderBean bean) {
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_attend_order);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);
            TextView title_tv = window.findViewById(R.id.title_tv);
            window.findViewById(R.id.close_tv).setOnClickListener(v -> attendDia.dismiss());

            TextView otext1_tv = window.findViewById(R.id.text1_tv);
            TextView otext2_tv = window.findViewById(R.id.text2_tv);
            TextView ntext3_tv = window.findViewById(R.id.text3_tv);
            TextView ntext4_tv = window.findViewById(R.id.text4_tv);
            // Rule types 4 and 8 are looked up for overtime and noon. A row appears only when the
            // order reports that feature and the rule exists.
            OrderBean.CustomRule overtime = bean.getOtherRule(4);
            OrderBean.CustomRule nooon = bean.getOtherRule(8);
            if(overtime != null) {
                otext1_tv.setText(overtime.getTimeText());
                otext2_tv.setText(overtime.getRateText());
            }
            window.findViewById(R.id.text1_ll).setVisibility((bean.haveOvertime() && overtime != null) ? View.VISIBLE : View.GONE);
            window.findViewById(R.id.text2_ll).setVisibility((bean.haveOvertime() && overtime != null) ? View.VISIBLE : View.GONE);
            if(nooon != null) {
                ntext3_tv.setText(nooon.getTimeText());
                ntext4_tv.setText(nooon.getRateText());
            }
            window.findViewById(R.id.text3_ll).setVisibility((bean.haveNoon() && nooon != null) ? View.VISIBLE : View.GONE);
            window.findViewById(R.id.text4_ll).setVisibility((bean.haveNoon() && nooon != null) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * This only shows a static explanation of the cost rules. The sixth hint is set in code, not
     * in the layout.
     */
    public static void showBottomCostRule(Context context) {
        AlertDialog attendDia = new AlertDialog
                .Builder(context,R.style.dialog_default_style)
                .create();
        attendDia.setCancelable(true);
        attendDia.setCanceledOnTouchOutside(true);
        showDialog(context, attendDia);
        Window window = attendDia.getWindow();
        if(window != null){
            window.setContentView(R.layout.dialog_bottom_cost_rule);
            WindowManager.LayoutParams ps = window.getAttributes();
            ps.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(ps);
            window.setGravity(Gravity.BOTTOM);

            TextView hint_tv = window.findViewById(R.id.hint6_tv);
            hint_tv.setText("6. 预警规则：当产量进度-成本进度<预设值时（默认20%），将进行超出成本预警提示；注意：成本进度小于5%时，则不会预警");
        }
    }
}
