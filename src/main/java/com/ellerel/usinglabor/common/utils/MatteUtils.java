/*
 * Builds step-by-step overlay guides on an Activity with the NewbieGuide library, and checks for
 * each user whether a guide has already been recorded. After login, callers run initKey so the
 * label strings carry the user id. They may then call queryMatte to ask the server whether a guide
 * applies. Next they build one MatteBean per step with getMatte and its chained setters and pass
 * the beans to showGuide, which turns each bean into a GuidePage with highlight rectangles and
 * anchor sizing. showQueryDialog uses the same overlay as a filter list that is shown every time,
 * anchored to a target view.
 */
package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

/**
 * 描述：操作指南辅助工具类
 */
public class MatteUtils {

    public static final String mTag = "MatteUtils";

    /**
     * These labels serve as the NewbieGuide label and as the preference key read by isNoShow. They
     * are not final because initKey rewrites them with a user id prefix.
     */
    public static String LABEL_WORKBENCH_TASK = "首页-工作台-今日任务";
    public static String LABEL_WORKBENCH_SIGNIN = "首页-工作台-打卡";
    public static String LABEL_WORKBENCH_SIGNIN_MENU = "首页-工作台-打卡-协助/考勤 ";
    public static String LABEL_WORKBENCH_MENU_ORDER = "首页-工作台-菜单-派工";
    public static String LABEL_PROJECT_PUBLISH_STEP1 = "创建项目完毕-步骤1";
    public static String LABEL_PROJECT_PUBLISH_STEP2 = "创建项目完毕-步骤2";
    public static String LABEL_PROJECT_RULE = "项目-工地设置";
    public static String LABEL_PROJECT_INVITE = "项目-邀请";
    public static String LABEL_INVITE_F2F_ITEM = "邀请-面对面邀请item";
    public static String LABEL_F2F_INVITE = "项目-面对面邀请";
    public static String LABEL_ORDER = "项目-派工";
    public static String LABEL_NEW_ORDER = "项目-派工-新建派工";
    public static String LABEL_HOME_JOB_TAB = "首页-招工-tab";
    /**
     * These two are final, so initKey never prefixes them and every account shares them.
     */
    public static final String LABEL_MINEF = "首页-我的";
    public static final String LABEL_QUERY = "查询";

    // api，key
    public static final int API_WORKBENCH_WORKER = 30001;
    /**
     * Keys sent to MYHttp.queryMatte as its key argument, one per guide, in the same series as
     * API_WORKBENCH_WORKER above.
     */
    public static final int API_PROJECT_PUBLISH = 30002;
    public static final int API_PROJECT_RULE = 30003;
    public static final int API_PROJECT_INVITE = 30004;
    public static final int API_PROJECT_INVITE_F2F = 30005;
    public static final int API_WORKBENCH_ORDER = 30006;
    public static final int API_ORDER = 30007;
    public static final int API_NEW_ORDER = 30008;

    /**
     * Created lazily by init on the first isNoShow call and reused afterwards; it is not reopened
     * when initKey switches accounts.
     */
    private static SharedPreferences spMatte;


    /**
     * 查询辅助界面状态
     *
     * @param context
     * @param key
     * @param callback 结果回调
     */
    public static void queryMatte(Context context, int key, String tag, BooleanCallback callback) {
        // The request is skipped, and the callback never fires, when callback is null or a
        // non-zero int is already stored under tag. A caller gets no answer in that case.
        if (callback != null && isNoShow(tag)) {
            MYHttp.queryMatte(context, key, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    // A success with null data invokes no callback at all. Otherwise the server's
                    // boolean goes out as the third argument, with true and an empty message.
                    if (bean.data != null) {
                        callback.onResult(true, "", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    // On an error response the server message is passed on with null data.
                    callback.onResult(false, bean.msg, null);     // 请求异常
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // When there is no response body, a fixed retry-later message is reported with
                    // null data.
                    callback.onResult(false, "请稍后再试", null);
                }
            });
        }

    }

    /**
     * Opens the private "NewbieGuide" preferences file once; later calls do nothing, whatever
     * context they pass.
     */
    private static void init(Context context) {
        if (spMatte == null) {
            spMatte = context.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        }
    }


    private static boolean isNoShow(String key) {
        if (spMatte == null) {
            init(BaseApp.getContext());
        }
        // A missing key reads as 0, so a label never recorded counts as not yet shown and this
        // returns true.
        return spMatte.getInt(key, 0) == 0;
    }

    /**
     * 切换不同的账号
     */
    public static void initKey() {
        // Call this once the logged-in user is known and before any guide check, since isNoShow
        // and showGuide read these fields. For example, user 42 turns the task label into "42"
        // followed by the original text. Each call rebuilds the labels from literals, so repeated
        // calls do not stack prefixes.
        long userId = LoginHelper.getUserID();
        LABEL_WORKBENCH_TASK = userId + "首页-工作台-今日任务";
        LABEL_WORKBENCH_SIGNIN = userId + "首页-工作台-打卡";
        LABEL_WORKBENCH_SIGNIN_MENU = userId + "首页-工作台-打卡-协助/考勤 ";
        LABEL_WORKBENCH_MENU_ORDER = userId + "首页-工作台-菜单-派工";
        LABEL_PROJECT_PUBLISH_STEP1 = userId + "创建项目完毕-步骤1";
        LABEL_PROJECT_PUBLISH_STEP2 = userId + "创建项目完毕-步骤2";
        LABEL_PROJECT_RULE = userId + "项目-工地设置";
        LABEL_PROJECT_INVITE = userId + "项目-邀请";
        LABEL_INVITE_F2F_ITEM = userId + "邀请-面对面邀请item";
        LABEL_F2F_INVITE = userId + "项目-面对面邀请";
        LABEL_ORDER = userId + "项目-派工";
        LABEL_NEW_ORDER = userId + "项目-派工-新建派工";
    }


    public static MatteBean getMatte(int layoutId) {
        return new MatteBean(layoutId);
    }

    /**
     * The shorter overloads all allow tap-anywhere dismissal and pass null for the listeners they
     * do not take.
     */
    public static void showGuide(Activity activity, String label, MatteBean... beans) {
        showGuide(activity, label, true, null, null, null, beans);
    }

    public static void showGuide(Activity activity, String label, MatteShowListener matteShowListener, MatteBean... beans) {
        showGuide(activity, label, true, matteShowListener, null, null, beans);
    }

    public static void showGuide(Activity activity, String label, OnPageChangedListener pageChangedListener, MatteBean... beans) {
        showGuide(activity, label, true, null, pageChangedListener, null, beans);
    }

    public static void showGuide(Activity activity, String label, MatteLayoutListener matteLayoutListener, MatteBean... beans) {
        showGuide(activity, label, true, null, null, matteLayoutListener, beans);
    }

    /**
     * 展示指南
     *
     * @param activity                                  activity
     * @param label                                     指南标识
     * @param everywhereCancelable                      指南弹窗是否可点任意区域隐藏
     * @param matteShowListener                         展示或移除指南回调
     * @param onPageChangedListener                     切换下一步回调
     * @param matteLayoutListener                       指南内布局加载完成回调
     * @param beans                                     MatteBean数组，一个MatteBean代表一步
     */
    public static void showGuide(Activity activity, String label,boolean everywhereCancelable, MatteShowListener matteShowListener, OnPageChangedListener onPageChangedListener, MatteLayoutListener matteLayoutListener, MatteBean... beans) {
        Builder builder = NewbieGuide.with(activity)
                .setLabel(label)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    // Both guide events map onto MatteShowListener.onShow: true after showing,
                    // false after removal.
                    @Override
                    public void onShowed(Controller controller) {
                        if (matteShowListener!=null)
                        {
                            matteShowListener.onShow(true,controller);
                        }
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        if (matteShowListener!=null)
                        {
                            matteShowListener.onShow(false,controller);
                        }
                    }
                })
                .setOnPageChangedListener(onPageChangedListener);
        // A null beans array returns before builder.show, so no guide appears.
        if (beans == null) {
            return;
        }
        for (int i = 0; i < beans.length; i++) {
            // 创建页面
            MatteBean bean = beans[i];
            // Null beans, or beans with layoutId 0, are skipped, but pageIndex still follows the
            // array position. With beans [null, a], page a is shown first yet reports index 1 to
            // MatteLayoutListener.
            if (bean == null || bean.layoutId == 0) {
                continue;
            }
            int pageIndex = i;
            GuidePage page = GuidePage.newInstance()
                    .setEverywhereCancelable(bean.clckIds == null && everywhereCancelable )
                    .setLayoutRes(bean.layoutId, bean.clckIds)
                    .setOnLayoutInflatedListener((view, controller) -> {
                        try {
                            boolean isLayout = true;
                            if (matteLayoutListener != null) {
                                // A false return from the listener leaves the anchor view's size
                                // and margins untouched.
                                isLayout = matteLayoutListener.onLayoutInflated(pageIndex, view, controller);
                            }
                            // The anchor is adjusted only when anchorId is positive. Width and
                            // height apply only if both are positive, while the margins are passed
                            // even when all are zero.
                            if (isLayout && bean.anchorId > 0) {
                                View anchorView = view.findViewById(bean.anchorId);
                                if (bean.width > 0 && bean.height > 0) {
                                    ViewUtils.setViewSzie(anchorView, bean.width, bean.height);
                                }
                                ViewUtils.setViewMargins(anchorView, bean.leftMargin, bean.topMargin, bean.rightMargin, bean.bottomMargin);
                            }
                        } catch (Exception e) {
                            // Exceptions thrown while setting up the inflated layout are printed
                            // and swallowed, so the page still shows.
                            e.printStackTrace();
                        }
                    });
            if (bean.highLightViews != null && bean.highLightViews.length > 0) {
                for (View highView : bean.highLightViews) {
                    // 高亮
                    Rect rect = new Rect();
                    // The rect is read once, when showGuide runs, so it reflects each view's
                    // on-screen position at that moment.
                    highView.getGlobalVisibleRect(rect);
                    RectF rectF = null;
                    if (bean.shapePadding > 0) {
                        // Example: padding 10 and rect (5,100,200,150) give (0,90,210,160). The
                        // left edge clamps at 0, and the right and bottom edges are capped at
                        // Constants.Width and Constants.Height.
                        rectF = new RectF(Math.max(rect.left - bean.shapePadding, 0), Math.max(rect.top - bean.shapePadding, 0), Math.min(rect.right + bean.shapePadding, Constants.Width), Math.min(rect.bottom + bean.shapePadding, Constants.Height));
                    } else {
                        rectF = new RectF(rect.left, rect.top, rect.right, rect.bottom);
                    }
                    // Shape 0 is the field default, so beans without setHighLightShape get a plain
                    // rectangle. Any value other than 0, 1 or 2, such as -1, adds no highlight for
                    // that view.
                    switch (bean.shape) {
                        case 0:
                            page.addHighLight(rectF);
                            break;
                        case 1:
                            page.addHighLight(rectF, HighLight.Shape.ROUND_RECTANGLE, bean.shapeRound, null);
                            break;
                        case 2:
                            page.addHighLight(rectF, HighLight.Shape.CIRCLE, bean.shapeRound, null);
                            break;
                    }
                }
            }
            // A page is added even when it has no highlight views.
            builder.addGuidePage(page);
        }
        builder.show();
    }


    /**
     * Receives true once the guide is shown and false once it is removed, along with that guide's
     * controller.
     */
    public interface MatteShowListener {
        /**
         * @param show       true-显示，false-移除
         * @param controller 控制器
         */
        void onShow(boolean show, Controller controller);
    }

    /**
     * Called for each page after its layout inflates and before anchor sizing; the int is the
     * bean's array index in showGuide.
     */
    public interface MatteLayoutListener {
        /**
         * @param gageNumber
         * @param view
         * @param controller
         * @return true 继续设置指南view参数，否终止
         */
        boolean onLayoutInflated(int gageNumber, View view, Controller controller);
    }


    /**
     * One guide step, set up through chained setters that each return this. Only layoutId is
     * required; the other fields default to 0 or null, meaning a plain rectangle, no padding and
     * no anchor adjustment.
     */
    public static class MatteBean {
        private int[] clckIds;  // 指南引导布局内，点击后跳到下一步或者移除指南的子控件ID
        private View[] highLightViews;   // 指南界面需要高亮的view
        private int shape;  // -1没有高亮效果，0矩形，1圆转矩形（圆角根据shapeRound确定），2圆形
        private int shapeRound;  // 高亮视觉呈圆矩，shape > 0 有效
        private int shapePadding;   // 点亮区域放大
        private int anchorId; // 指南引导布局需设置的view
        /**
         * Applied to the anchor only when both width and height are positive.
         */
        private int width;
        private int height;
        /**
         * Passed to ViewUtils.setViewMargins whenever anchorId is positive.
         */
        private int leftMargin;
        private int topMargin;
        private int rightMargin;
        private int bottomMargin;
        public int layoutId;  // 指南引导布局

        public MatteBean(int layoutId) {
            this.layoutId = layoutId;
        }


        /**
         * @param highLightViews 需要高亮的区域View，客户端动态获取
         * @return
         */
        public MatteBean setHighLight(View... highLightViews) {
            // Stores the views as given; showGuide reads their positions when it runs, not here.
            this.highLightViews = highLightViews;
            return this;
        }

        public MatteBean setHighLightShape(int shape, int shapeRound, int shapePadding) {
            this.shape = shape;
            this.shapeRound = shapeRound;
            this.shapePadding = shapePadding;
            return this;
        }


        /**
         * @param clckIds 点击此些view后跳转下一步或移除
         * @return
         */
        public MatteBean setLayoutRes(int... clckIds) {
            // Calling this with no ids stores an empty, non-null array, which still turns off
            // tap-anywhere dismissal in showGuide, since only null allows it.
            this.clckIds = clckIds;
            return this;
        }


        /**
         * @param anchorId     需设置宽高的控件ID
         * @param width
         * @param height
         * @param leftMargin
         * @param topMargin
         * @param rightMargin
         * @param bottomMargin
         * @return
         */
        public MatteBean setAnchorMargins(int anchorId, int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
            this.anchorId = anchorId;
            this.width = width;
            this.height = height;
            this.leftMargin = leftMargin;
            this.topMargin = topMargin;
            this.rightMargin = rightMargin;
            this.bottomMargin = bottomMargin;
            return this;
        }
    }


    /**
     * 筛选组件
     *
     * @param activity
     * @param target
     * @param adapter
     * @param callBack
     */
    public static void showQueryDialog(Activity activity, View target, BaseQuickAdapter adapter, DialogUtils.IntCallBack callBack) {
        // If any argument is null, the method returns without showing anything.
        if (activity == null || target == null || adapter == null || callBack == null) {
            return;
        }

        GuidePage page = GuidePage.newInstance()
                .addHighLight(target)
                .setLayoutRes(R.layout.matte_query)
                .setOnLayoutInflatedListener((view, controller) -> {
                    View head = view.findViewById(R.id.anchor);
                    ViewUtils.setViewAnchor(target, null, head);
                    RecyclerView headListRV =  view.findViewById(R.id.content_rv);
                    headListRV.setLayoutManager(new LinearLayoutManager(activity));
                    headListRV.setAdapter(adapter);
                    // Sets the adapter's item click listener so that a tap reports the clicked
                    // position and then closes the overlay.
                    adapter.setOnItemClickListener((adapter1, view1, position) -> {
                        callBack.onResult(position);
                        controller.remove();
                    });
                    // Tapping the anchor closes the overlay without calling callBack.
                    head.setOnClickListener((v) -> {
                        controller.remove();
                    });
                });
        // alwaysShow(true) shows this overlay on every call, whereas showGuide does not set it.
        NewbieGuide.with(activity)
                .setLabel(LABEL_QUERY)//设置引导页标识
                .alwaysShow(true)
                .addGuidePage(page).show();

    }


}
