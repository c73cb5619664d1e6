package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import androidx.viewpager2.widget.ViewPager2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.CostTypeInBean;
import com.ellerel.usinglabor.common.bean.newbean.OperateMenuBean;
import com.ellerel.usinglabor.common.bean.newbean.PickOrgPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.TagGroupBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYPopWindow;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.ui.list.MYRecyclerView;
import com.ellerel.usinglabor.function.blacklist.adapter.BlacklistDetailsAdapter;
import com.ellerel.usinglabor.function.cost.adapter.CostReportCategoryUserAdapter;
import com.ellerel.usinglabor.function.cost.adapter.TextSelectedAdapter;
import com.ellerel.usinglabor.login.adapter.TextSimpleAdapter;
import com.ellerel.usinglabor.main.workbench.adapter.PickOrgPrjDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出式窗口
 */
public class DialogUtils {
    /**
     * Holds the most recently shown popup; each show method overwrites it, and dismiss buttons act
     * on whatever it holds at click time.
     */
    private static MYPopWindow myPopWindow;

    public interface StringCallBack{
        void onResult(String content);
    }

    public interface IntCallBack{
        void onResult(int position);
    }

    public interface OperateMenuCallBack{
        boolean onResult(OperateMenuBean operateMenuBean);
    }

    public interface IntResultCallBack{
        boolean onResult(int position);
    }

    public interface BoolenCallBack{
        void onResult(boolean result);
    }

    public interface BoolenResultCallBack{
        boolean onResult(boolean result);
    }

    public static void showBottomBlacklistCause(Context context, int type, TagGroupBean tagGroupBean
            , BoolenCallBack callBack){
        // Nothing is shown without a tag group, since its title and items fill the dialog.
        if(tagGroupBean==null){
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.dialog_default_style).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window content is set, so the window exists and is ready
        // to take the layout.
        showDialog(context, dialog);
        Window window = dialog.getWindow();
        if(window !=null){
            window. setContentView(R.layout.dialog_bottom_blacklist_cause);

            // Full width with bottom gravity makes the dialog sit as a bottom sheet across the
            // screen.
            WindowManager.LayoutParams layoutParams= window.getAttributes();
            layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);

            TextView title_tv=window.findViewById(R.id.title_tv);
            MYRecyclerView content_rv=window.findViewById(R.id.content_rv);
            content_rv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(context));
            content_rv.setAdapter(new BlacklistDetailsAdapter.BlacklistCauseItemAdapter(type, tagGroupBean, tagGroupBean.tagItemList,true));
            title_tv.setText(tagGroupBean.categoryName);

            // The callback always receives true; the dialog closes after it returns.
            window.findViewById(R.id.confirm_tv).setOnClickListener(view -> {
                if(callBack!=null){
                    callBack.onResult(true);
                }
                dialog.dismiss();
            });
        }
    }

    /**
     * Returns the popup and its adapter, in that order, so the caller can update or close it
     * later; returns null when activity or anchor is null.
     */
    public static List<Object> pickOrgPrjPopup(Activity activity, View view, PickOrgPrjBean pickOrgPrjBean,PickOrgPrjClickListener clickListener) {
        if(activity==null||view==null){
            return null;
        }
        MYPopWindow sortPop=null;
        PickOrgPrjDialogAdapter adapter=null;

        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_pick_orgprj, null);
        layout.findViewById(R.id.top_v).setVisibility(View.GONE);
        EditText editQuery = layout.findViewById(R.id.query);
        View bottom_v = layout.findViewById(R.id.bottom_v);

        sortPop = new MYPopWindow.PopupWindowBuilder(activity)
                .setView(layout)
                .size(WindowManager.LayoutParams.MATCH_PARENT, 0)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                })
                .create();

        // An effectively final copy of the popup so the lambdas below can capture it.
        MYPopWindow finalSortPop = sortPop;
        bottom_v.setOnClickListener(v -> {
            if (finalSortPop != null)
                finalSortPop.dissmiss();
        });

        LinearLayout tab_ll= layout.findViewById(R.id.tab_ll);
        FrameLayout tab1_fl= layout.findViewById(R.id.tab1_fl);
        TextView tab1_tv= layout.findViewById(R.id.tab1_tv);
        View tab1_v= layout.findViewById(R.id.tab1_v);
        FrameLayout tab2_fl= layout.findViewById(R.id.tab2_fl);
        TextView tab2_tv= layout.findViewById(R.id.tab2_tv);
        View tab2_v= layout.findViewById(R.id.tab2_v);

        ViewPager2 vp=layout.findViewById(R.id.vp);
        if(pickOrgPrjBean.orgList==null||pickOrgPrjBean.orgList.isEmpty()){
            tab_ll.setVisibility(View.GONE);
        }
        // The first entry of the selected ids picks the starting tab, so findSelected must return
        // at least one element.
        int[] selectedIds = pickOrgPrjBean.findSelected();
        List<PickOrgPrjBean> headerViewList=new ArrayList<>();
        // The same bean is added twice so the pager has two pages, one for each tab, both backed
        // by one data object.
        headerViewList.add(pickOrgPrjBean);
        headerViewList.add(pickOrgPrjBean);
        adapter=new PickOrgPrjDialogAdapter(headerViewList,selectedIds);
        vp.setAdapter(adapter);
        // Swiping is turned off; pages change only through the tab buttons.
        vp.setUserInputEnabled(false);
        // Keeping both pages alive avoids rebuilding a page each time the tabs switch.
        vp.setOffscreenPageLimit(headerViewList.size());
        // State saving is turned off for the pager, as it lives inside a popup rather than the
        // activity's view tree.
        vp.setSaveEnabled(false);
        pickTab(selectedIds[0],tab1_tv,tab1_v,tab2_tv,tab2_v,vp);
        tab1_fl.setOnClickListener(v -> {
            pickTab(0,tab1_tv,tab1_v,tab2_tv,tab2_v,vp);
        });
        tab2_fl.setOnClickListener(v -> {
            pickTab(1,tab1_tv,tab1_v,tab2_tv,tab2_v,vp);
        });
        // Returning true from the click listener keeps the popup open; otherwise it closes after
        // the pick.
        adapter.setItemClickListener((aLong, position) -> {
            if(clickListener.onclick(aLong, position)){
                return;
            }
            MYPopWindow finalSortPop2 = finalSortPop;
            if (finalSortPop2 != null)
                finalSortPop2.dissmiss();
        });

        // The anchor stays unclickable until the dismiss listener above runs.
        view.setClickable(false);
        sortPop.showAsDropDown(view, 0, 0);

        List<Object> returnList=new ArrayList<>();
        returnList.add(sortPop);
        returnList.add(adapter);
        return returnList;
    }

    /**
     * Highlights the chosen tab with a larger text size and its underline, and moves the pager to
     * the matching page without animation; positions other than 0 and 1 leave both tabs
     * unselected.
     */
    private static void pickTab(int position, TextView tab1_tv, View tab1_v, TextView tab2_tv, View tab2_v, ViewPager2 vp) {
        if(tab1_tv==null||tab1_v==null||tab2_tv==null||tab2_v==null||vp==null){
            return;
        }
        tab1_tv.setSelected(position==0);
        tab1_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,position==0? ConstantsColor.dp_17:ConstantsColor.dp_15);
        tab1_v.setVisibility(position==0? View.VISIBLE:View.GONE);
        tab2_tv.setSelected(position==1);
        tab2_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,position==1? ConstantsColor.dp_17:ConstantsColor.dp_15);
        tab2_v.setVisibility(position==1? View.VISIBLE:View.GONE);
        vp.setCurrentItem(position,false);
    }

    public static void pickListPopupWindow(Activity activity, View view, BaseQuickAdapter adapter,int currentIndex, IntResultCallBack resultCallBack) {
        if(activity==null||view==null||adapter==null){
            return;
        }
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_query, null);
        View bottom_v = layout.findViewById(R.id.bottom_v);
        // These listeners read the shared static field at click time, so they close whichever
        // popup was shown last through this class, not necessarily this one.
        bottom_v.setOnClickListener(view1 -> {
            if (myPopWindow != null) {
                myPopWindow.dissmiss();
            }
        });
        RecyclerView content_rv= layout.findViewById(R.id.content_rv);
        content_rv.setLayoutManager(new LinearLayoutManager(activity));
        content_rv.setAdapter(adapter);
        // Replaces any item click listener already on the adapter; with no callback, a click
        // neither reports nor closes the popup.
        adapter.setOnItemClickListener((QuickAdapter, view12, position) -> {
            if(resultCallBack!=null) {
                if(resultCallBack.onResult(position)){
                    return;
                }
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        });
        // Scrolls so the current selection is in view when the list opens.
        content_rv.scrollToPosition(currentIndex);

        myPopWindow = new MYPopWindow.PopupWindowBuilder(activity)
                .setView(layout)
                .size(WindowManager.LayoutParams.MATCH_PARENT, 0)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                })
                .create()
                .showAsDropDown(view, 0, 0);
        // The anchor is made unclickable while the popup is open so a second tap cannot open
        // another one; the dismiss listener restores it.
        view.setClickable(false);
    }

    public static void showTagsPopup(Activity activity, View view, List<TagGroupBean> list_tag, IntResultCallBack resultCallBack){
        if(activity==null||view==null){
            return;
        }
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_query, null);
        View bottom_v = layout.findViewById(R.id.bottom_v);
        bottom_v.setOnClickListener(view1 -> {
            if (myPopWindow != null) {
                myPopWindow.dissmiss();
            }
        });

        // This popup shows the query layout with no list adapter set; the tag list and callback
        // are not used.
        myPopWindow = new MYPopWindow.PopupWindowBuilder(activity)
                .setView(layout)
                .size(WindowManager.LayoutParams.MATCH_PARENT, 0)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                })
                .create()
                .showAsDropDown(view, 0, 0);
        view.setClickable(false);
    }

    public interface PickOrgPrjClickListener{
        boolean onclick(long aLong, int position);
    }

    //支出报表分类筛选
    public static void costReportPopup(Activity activity, View view, CostCategoryProjectBean costCategoryProjectBean
            , BoolenResultCallBack callBack){
        // Nothing is shown when there is no data at all; each section is further hidden on its own
        // when its list is empty.
        if(activity==null||view==null||costCategoryProjectBean==null||!costCategoryProjectBean.haveData()){
            return;
        }
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_cost_report, null);

        ImageView all_in_iv = layout.findViewById(R.id.all_in_iv);
        LinearLayout all_in_ll = layout.findViewById(R.id.all_in_ll);
        MYRecyclerView in_rv = layout.findViewById(R.id.in_rv);
        LinearLayout in_ll = layout.findViewById(R.id.in_ll);
        TextSelectedAdapter adapterIn = new TextSelectedAdapter(null, false);
        if (costCategoryProjectBean.haveIn()) {
            all_in_iv.setSelected(costCategoryProjectBean.allPickIn());
            in_rv.setLayoutManager(new GridLayoutManager(activity, 4));
            in_rv.setAdapter(adapterIn);
            adapterIn.setNewData(costCategoryProjectBean.bookkeepingTypeInList);
            // Only changes reported with from==1 recompute the select-all icon; other sources
            // leave it as it is.
            adapterIn.setItemChangeListener((from, position) -> {
                if(from==1){
                    all_in_iv.setSelected(costCategoryProjectBean.allPickIn());
                }
            });
            // Select-all flips the icon and forces every item in the list to the new state, then
            // redraws the whole grid.
            all_in_ll.setOnClickListener(view1 -> {
                boolean temp = all_in_iv.isSelected();
                all_in_iv.setSelected(!temp);
                for (CostCategoryBean costCategoryBean : costCategoryProjectBean.bookkeepingTypeInList) {
                    costCategoryBean.setSelected(!temp);
                }
                adapterIn.notifyDataSetChanged();
            });
        } else {
            in_ll.setVisibility(View.GONE);
        }

        ImageView all_out_iv = layout.findViewById(R.id.all_out_iv);
        LinearLayout all_out_ll = layout.findViewById(R.id.all_out_ll);
        MYRecyclerView out_rv = layout.findViewById(R.id.out_rv);
        LinearLayout out_ll = layout.findViewById(R.id.out_ll);
        TextSelectedAdapter adapterOut = new TextSelectedAdapter(null, false);
        if (costCategoryProjectBean.haveOut()) {
            all_out_iv.setSelected(costCategoryProjectBean.allPickOut());
            out_rv.setLayoutManager(new GridLayoutManager(activity, 4));
            out_rv.setAdapter(adapterOut);
            adapterOut.setNewData(costCategoryProjectBean.bookkeepingTypeOutList);
            adapterOut.setItemChangeListener((from, position) -> {
                if(from==1){
                    all_out_iv.setSelected(costCategoryProjectBean.allPickOut());
                }
            });
            all_out_ll.setOnClickListener(view1 -> {
                boolean temp = all_out_iv.isSelected();
                all_out_iv.setSelected(!temp);
                for (CostCategoryBean costCategoryBean : costCategoryProjectBean.bookkeepingTypeOutList) {
                    costCategoryBean.setSelected(!temp);
                }
                adapterOut.notifyDataSetChanged();
            });
        } else {
            out_ll.setVisibility(View.GONE);
        }

        ImageView all_intype_iv = layout.findViewById(R.id.all_intype_iv);
        LinearLayout all_intype_ll = layout.findViewById(R.id.all_intype_ll);
        MYRecyclerView intype_rv = layout.findViewById(R.id.intype_rv);
        LinearLayout intype_ll = layout.findViewById(R.id.intype_ll);
        TextSelectedAdapter adapterInType = new TextSelectedAdapter(null, false);
        if (costCategoryProjectBean.haveInType()) {
            all_intype_iv.setSelected(costCategoryProjectBean.allPickInType());
            intype_rv.setLayoutManager(new GridLayoutManager(activity, 4));
            intype_rv.setAdapter(adapterInType);
            adapterInType.setNewData(costCategoryProjectBean.bookkeepingTypeInTypeList);
            adapterInType.setItemChangeListener((from, position) -> {
                if(from==1){
                    all_intype_iv.setSelected(costCategoryProjectBean.allPickInType());
                }
            });
            all_intype_ll.setOnClickListener(view1 -> {
                boolean temp = all_intype_iv.isSelected();
                all_intype_iv.setSelected(!temp);
                for (CostTypeInBean costTypeInBean : costCategoryProjectBean.bookkeepingTypeInTypeList) {
                    costTypeInBean.setSelected(!temp);
                }
                adapterInType.notifyDataSetChanged();
            });
        } else {
            intype_ll.setVisibility(View.GONE);
        }

        ImageView all_user_iv = layout.findViewById(R.id.all_user_iv);
        LinearLayout all_user_ll = layout.findViewById(R.id.all_user_ll);
        MYRecyclerView user_rv = layout.findViewById(R.id.user_rv);
        LinearLayout user_ll = layout.findViewById(R.id.user_ll);
        CostReportCategoryUserAdapter adapterUser = new CostReportCategoryUserAdapter(null);
        if (costCategoryProjectBean.haveUser()) {
            all_user_iv.setSelected(costCategoryProjectBean.allPickUser());
            user_rv.setLayoutManager(new GridLayoutManager(activity, 4));
            user_rv.setAdapter(adapterUser);
            adapterUser.setNewData(costCategoryProjectBean.userList);
            adapterUser.setItemChangeListener((from, position) -> {
                if(from==1){
                    all_user_iv.setSelected(costCategoryProjectBean.allPickUser());
                }
            });
            all_user_ll.setOnClickListener(view1 -> {
                boolean temp = all_user_iv.isSelected();
                all_user_iv.setSelected(!temp);
                for (UserBean userBean : costCategoryProjectBean.userList) {
                    userBean.setSelected(!temp);
                }
                // After a select-all toggle the first user is always selected again, so clearing
                // all users still leaves the first one picked; userList is non-empty here because
                // haveUser() passed.
                costCategoryProjectBean.userList.get(0).setSelected(true);
                adapterUser.notifyDataSetChanged();
            });
        } else {
            user_ll.setVisibility(View.GONE);
        }

        // Reset refreshes the in, out and user sections only; the income-type section keeps its
        // current select-all icon and item views.
        layout.findViewById(R.id.reset_tv).setOnClickListener(view1 -> {
            costCategoryProjectBean.reset();
            all_in_iv.setSelected(costCategoryProjectBean.allPickIn());
            all_out_iv.setSelected(costCategoryProjectBean.allPickOut());
            all_user_iv.setSelected(costCategoryProjectBean.allPickUser());
            adapterIn.notifyDataSetChanged();
            adapterOut.notifyDataSetChanged();
            adapterUser.notifyDataSetChanged();
        });
        // With no callback the confirm button does nothing and the popup stays open; returning
        // true from the callback also keeps it open.
        layout.findViewById(R.id.confirm_tv).setOnClickListener(v -> {
            if(callBack!=null){
                if(callBack.onResult(true)){
                    return;
                }
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        });

        View bottom_v = layout.findViewById(R.id.bottom_v);
        bottom_v.setOnClickListener(view1 -> {
            if (myPopWindow != null) {
                myPopWindow.dissmiss();
            }
        });

        myPopWindow = new MYPopWindow.PopupWindowBuilder(activity)
                .setView(layout)
                .size(WindowManager.LayoutParams.MATCH_PARENT, 0)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                })
                .create()
                .showAsDropDown(view, 0, 0);
        view.setClickable(false);
    }

    public static void showPopupProjectSetting(Activity mActivity, View view, IntCallBack callBack) {
        View layout = LayoutInflater.from(mActivity)
                .inflate(R.layout.popup_project_set, null);
        // Each menu row reports its own code: 0 for worker, 1 for class group, 2 for admin; the
        // popup closes after any tap, even without a callback.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    switch (v.getId()) {
                        case R.id.add_class_ll: {
                            //添加班组
                            callBack.onResult(1);
                            break;
                        }
                        case R.id.add_admin_ll: {
                            //添加管理员
                            callBack.onResult(2);
                            break;
                        }
                        case R.id.add_worker_ll: {
                            //添加工人
                            callBack.onResult(0);
                            break;
                        }
                    }
                }
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        };
        layout.findViewById(R.id.add_worker_ll).setOnClickListener(onClickListener);
        layout.findViewById(R.id.add_class_ll).setOnClickListener(onClickListener);
        layout.findViewById(R.id.add_admin_ll).setOnClickListener(onClickListener);

        myPopWindow = new MYPopWindow.PopupWindowBuilder(mActivity)
                .setView(layout)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                }).create()
                .showAsDropDown(view, -20, 0);
        view.setClickable(false);
    }

    public static void showPopupHint(Activity mActivity, View view) {
        View layout = LayoutInflater.from(mActivity)
                .inflate(R.layout.popup_bubble_hint, null);
        myPopWindow = new MYPopWindow.PopupWindowBuilder(mActivity)
                .setView(layout)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                }).create()
                .showAsDropDown(view, -20, 0);
        view.setClickable(false);
    }

    public static void showPopupHint2(Activity mActivity, View view) {
        View layout = LayoutInflater.from(mActivity)
                .inflate(R.layout.popup_bubble_hint2, null);
        myPopWindow = new MYPopWindow.PopupWindowBuilder(mActivity)
                .setView(layout)
                .setOnDissmissListener(() -> {
                    view.setClickable(true);
                }).create()
                .showAsDropDown(view, -ConstantsColor.dp_72, -ConstantsColor.dp_39);

        view.setClickable(false);
    }

    /**
     * Wraps each plain string as a menu entry and passes no menu callback, so selections reach the
     * string callback by option name.
     */
    public static void showPopupWorkerSetting(Activity mActivity, View view, int dp_14, List<String> list, StringCallBack callBack) {
        List<OperateMenuBean> list2=new ArrayList<>();
        for (String s : list) {
            list2.add(OperateMenuBean.newInstance(s,true));
        }
        showPopupSetting(mActivity,view,dp_14,list2,callBack,null);
    }

    public static void showPopupSetting(Activity mActivity, View view, int dp_14, List<OperateMenuBean> list, StringCallBack callBack
            , OperateMenuCallBack operateMenuCallBack) {
        if (list == null) {
            return;
        }

        // The anchor's on-screen position decides both the arrow direction and the popup's y
        // coordinate, so it is read before the layout is built.
        int[] outLocation = new int[2];
        view.getLocationOnScreen(outLocation);
        // show the popup above the anchor when it sits near the bottom of the screen
        boolean top = outLocation[1] > Constants.Height - ConstantsColor.dp_150;

        View layout = LayoutInflater.from(mActivity)
                .inflate(R.layout.popup_worker_setting, null);

        TextSimpleAdapter<OperateMenuBean> adapter=new TextSimpleAdapter<>(list,ConstantsColor.dp_38,true, false);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Guards against a click position past the end of the list, which would make list.get
            // throw.
            if (position < list.size()) {
                // When a menu callback is given it takes priority and the string callback is never
                // called; returning true keeps the popup open.
                if(operateMenuCallBack!=null){
                    if(operateMenuCallBack.onResult(list.get(position))){
                        return;
                    }
                    if (myPopWindow != null) {
                        myPopWindow.dissmiss();
                    }
                }else if(callBack != null) {
                    callBack.onResult(list.get(position).optionName);
                    if (myPopWindow != null) {
                        myPopWindow.dissmiss();
                    }
                }
            }
        });
        RecyclerView content_rv = layout.findViewById(R.id.content_rv);
        content_rv.setLayoutManager(new LinearLayoutManager(mActivity));
        content_rv.setAdapter(adapter);

        // Only one arrow is visible: when the popup goes above the anchor the lower arrow points
        // down at it, otherwise the upper arrow points up.
        layout.findViewById(R.id.up_v).setVisibility(top ? View.GONE : View.VISIBLE);
        layout.findViewById(R.id.down_v).setVisibility(top ? View.VISIBLE : View.GONE);

        // Measuring with unspecified specs (0, 0) gives the content's natural height before it is
        // shown; showing above the anchor needs this height to place the popup's bottom edge on
        // the anchor's top, for example an anchor at y=1800 with a 300px popup gives y=1500.
        layout.measure(0, 0);
        int height = layout.getMeasuredHeight();
        myPopWindow = new MYPopWindow.PopupWindowBuilder(mActivity)
                .setView(layout)
                .setOnDissmissListener(() -> {
                    // The dismiss listener undoes the 0.5 dimming applied after showing, so the
                    // activity returns to full brightness however the popup is closed.
                    myPopWindow.setBackgroundAlpha(1.0f, mActivity);
                }).create()
                .showAtLocation(view, Gravity.NO_GRAVITY, outLocation[0] - dp_14, top ? (outLocation[1] - height) : (outLocation[1] + view.getHeight()));
        myPopWindow.setBackgroundAlpha(0.5f, mActivity);
    }
}
