/*
 * Abstract base fragment that inflates the subclass layout, binds ButterKnife views and hands the
 * root view to init() once the view exists. onResume and onPause drive onShow and onHide, and
 * onFirstShow fires on the first onShow only. An optional header is found lazily by initHeader
 * inside the root view; its references are cleared in onDestroyView so a recreated view is looked
 * up again. EventBus registration follows the view: when isRegisteredEventBus returns true, the
 * fragment registers after init() and unregisters in onDestroyView. Status bar, activity title and
 * resource-parsing calls go to the host only when it is a BaseActivity.
 */
package com.ellerel.usinglabor.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.ellerel.usinglabor.easeim.common.net.Resource;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements TextView.OnEditorActionListener {

    protected Activity mActivity;
    //fragment的主view
    private View mContainer;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    protected Handler baseHandler = new Handler(Looper.getMainLooper());

    /**
     * 获取设置的布局
     *
     * @return 你的XML文件
     */
    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context passed in must be an Activity; any other type throws ClassCastException
        // here.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments reach subclasses before the layout is inflated, so initArguments can set
        // fields the layout setup depends on.
        if (getArguments() != null) {
            initArguments(getArguments());
        }

        // Inflated with a null parent, so the layout params of the XML root are not applied.
        mContainer = inflater.inflate(getLayoutId(), null);
        // The Unbinder is kept so onDestroyView can release the bindings.
        bind = ButterKnife.bind(this, mContainer);
        // This is the only place isCreateView becomes true; activate reads it.
        isCreateView = true;
        return mContainer;
    }

    /**
     * 做一些初始化
     */
    protected void initArguments(Bundle arguments) {
    }

    /**
     * 做一些初始化
     */
    protected abstract void init(View view, Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MYLog.i(mTag, "---跳转--- onViewCreated ~~~ (" + getClass().getSimpleName() + ".java:32) ");
        // init receives mContainer, the same view returned from onCreateView, rather than the view
        // parameter.
        this.init(mContainer, savedInstanceState);
        // EventBus registers after init so subscriber state set up there exists before any event,
        // sticky ones included, is delivered.
        if (isRegisteredEventBus()) {
            //注册实体订阅者
            EventBusUtils.register(this);
        }
    }

    /**
     * Starts true and is updated only by setUserVisibleHint; activate reads it.
     */
    protected boolean mIsVisibleToUser = true;//初次为可见
    /**
     * Never reset, so onFirstShow runs once per fragment instance, even if the view is destroyed
     * and recreated.
     */
    protected boolean firstResume = true;
    /**
     * True between onResume and onPause, as kept by onShow and onHide.
     */
    protected boolean isShow = false;
    private boolean isCreateView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * When the view exists, calls onShow or onHide according to the last visibility hint.
     */
    @Deprecated
    private void activate() {
        if (isCreateView) {
            if (mIsVisibleToUser) {
                onShow();
            } else {
                onHide();
            }
        }
    }

    //替代setUserVisibleHint，当前Fragment可见
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so onShow fires each time the fragment returns to the foreground.
        onShow();
    }

    //替代setUserVisibleHint，当前Fragment不可见
    @Override
    public void onPause() {
        super.onPause();
        onHide();
    }

    //首次显示时回调
    protected void onFirstShow() {

    }

    /**
     * Subclasses that override this must call super, or isShow stops being tracked and onFirstShow
     * never runs.
     */
    protected void onShow() {
        isShow = true;
        if (firstResume) {
            firstResume = false;
            onFirstShow();
        }
    }

    protected void onHide() {
        isShow = false;
    }


    public void transmitShow() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private Unbinder bind;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRegisteredEventBus()) {
            //取消注册实体订阅者
            EventBusUtils.unregister(this);
        }
        if (bind != null) {
            bind.unbind();
        }
        // The header lookups in initHeader are skipped when a field is non-null, so clearing them
        // here makes a recreated view look them up in its own container instead of reusing views
        // from the destroyed one.
        headerLayout = null; head_rl = null; leftIv = null; leftTv = null; titleTv = null; queryLl = null;
        headerRightFl = null; queryEt = null; rightIv = null; right1Iv = null; rightTv = null; titleLine = null;
    }

    /**
     * 当前的Tag
     */
    protected static String mTag = "BaseFragment";


    /** ===============================================================
     * 设置Header Title
     * =============================================================== */

    protected RelativeLayout headerLayout;
    /**
     * Hidden by setHeaderBG when isWhite is false.
     */
    private RelativeLayout head_rl;
    protected ImageView leftIv;
    protected TextView leftTv;
    protected TextView titleTv;
    protected LinearLayout queryLl;
    /**
     * Holds the custom views added by appendRightView.
     */
    private FrameLayout headerRightFl;//头部右侧可以添加自定义布局
    protected EditText queryEt;
    protected ImageView rightIv;
    protected ImageView right1Iv;
    protected TextView rightTv;
    protected View titleLine;

    /**
     * 头部栏初始化
     * @param title 标题
     */
    protected void initHeader(String title) {
        this.initHeader(title, false);
    }

    /**
     * 头部栏初始化
     *
     * @param title 标题
     * @param isShowBack 是否为白色头部（黑色返回按钮）
     */
    protected void initHeader(String title, boolean isShowBack) {
        this.initHeader(title, isShowBack, false);
    }

    /**
     * 头部栏初始化
     *
     * @param title 标题
     * @param isShowBack 是否为白色头部（黑色返回按钮）
     * @param warnQuery 警告，需要去实现 onEditConirm 方法或点击键盘搜索按钮
     */
    protected void initHeader(String title, boolean isShowBack, boolean warnQuery) {
        // Fails quietly: before onCreateView mContainer is null and nothing happens. If the layout
        // lacks a header view, the resulting exception is logged and the remaining setup is
        // skipped.
        try {
            if (mContainer == null) return;
            if (headerLayout == null)
                headerLayout = (RelativeLayout) mContainer.findViewById(R.id.header_layout);
            if (head_rl == null)
                head_rl = (RelativeLayout) mContainer.findViewById(R.id.header_rl);
            if (leftIv == null) leftIv = (ImageView) mContainer.findViewById(R.id.header_left_iv);
            if (leftTv == null) leftTv = (TextView) mContainer.findViewById(R.id.header_left_tv);
            if (titleTv == null)
                titleTv = (TextView) mContainer.findViewById(R.id.header_title_tv);
            // right1Iv is looked up only together with rightIv, based on whether rightIv is still
            // null.
            if (rightIv == null) {
                right1Iv = (ImageView) mContainer.findViewById(R.id.header_right1_iv);
                rightIv = (ImageView) mContainer.findViewById(R.id.header_right_iv);
            }
            if (rightTv == null) {
                rightTv = (TextView) mContainer.findViewById(R.id.header_right_tv);
            }
            if(titleLine == null) titleLine = mContainer.findViewById(R.id.header_title_line);
            if (queryLl == null)
                queryLl = (LinearLayout) mContainer.findViewById(R.id.header_query_ll);
            if(queryEt == null){
                queryEt = (EditText) mContainer.findViewById(R.id.header_query_et);
            }
            if(headerRightFl == null) headerRightFl = (FrameLayout) mContainer.findViewById(R.id.header_right_fl);
            // A null or empty title clears the text instead of leaving the old one.
            if (!TextUtils.isEmpty(title)) {
                titleTv.setText(title);
            }else{
                titleTv.setText("");
            }
            // isShowBack selects a white bar with a dark title and black back icon; otherwise the
            // bar uses the primary color with a white title and white back icon.
            if (isShowBack) {
                headerLayout.setBackgroundColor(Color.WHITE);
                titleTv.setTextColor(ConstantsColor.hometab_p);
                leftIv.setImageResource(R.drawable.back_black);
            } else {
                headerLayout.setBackgroundColor(ConstantsColor.app_primary_color);
                titleTv.setTextColor(Color.WHITE);
                leftIv.setImageResource(R.drawable.back_white);
            }
            // Each call with warnQuery true adds one more TextWatcher to queryEt.
            if (warnQuery) {
                queryLl.setVisibility(View.VISIBLE);
                queryEt.setOnEditorActionListener(this);
                queryEt.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // isInstantQuery returns false by default, so searching is triggered only
                        // by the keyboard action handled in onEditorAction unless a subclass
                        // overrides it.
                        if(isInstantQuery()){
                            onEditConirm(queryEt.getText().toString());
                        }
                    }
                });
            } else {
                queryLl.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            MYLog.i(mTag,"--初始化头部异常--" + e.getMessage());
        }
    }

    /**
     * 实时查询
     */
    protected boolean isInstantQuery(){
        return false;
    }

    //设置头部背景、标题颜色及状态栏
    protected void setHeaderBG(boolean isWhite, boolean isDark) {
        // isDark picks a white background and dark title; a false isWhite hides head_rl and leaves
        // the title color unchanged. The status bar call is forwarded in every case.
        if(headerLayout!= null)headerLayout.setBackgroundColor(isDark ? Color.WHITE : ConstantsColor.app_primary_color);
        if (isWhite) {
            if (titleTv != null) titleTv.setTextColor(isDark ? ConstantsColor.hometab_p : Color.WHITE);
        } else {
            if(head_rl!= null) head_rl.setVisibility(View.GONE);
        }
        setDarkStautsBar(isDark);
    }

    public void setDarkStautsBar(boolean isDarkColor) {
        // No-op unless the host is a BaseActivity; the same holds for the two forwarding methods
        // below.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).setDarkStautsBar(isDarkColor);
        }
    }

    public void setActivityTitleStr(String title) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).setHeader(title);
        }
    }

    public void setActivityRightTv(String text, boolean isBlack, View.OnClickListener listener) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).setRightTv(text, isBlack, listener);
        }
    }



    /**
     * 设置头部右侧的按钮
     */
    public void setRightTv(String text, boolean isBlack, View.OnClickListener listener) {
        if (rightTv != null) {
            // Empty text hides the button. A null listener keeps whatever listener was set before.
            if(TextUtils.isEmpty(text)){
                rightTv.setVisibility(View.GONE);
            }else{
                rightTv.setText(text);
                rightTv.setTextColor(isBlack ? ConstantsColor.content_color : Color.WHITE);
                rightTv.setVisibility(View.VISIBLE);
            }
            if (listener != null) rightTv.setOnClickListener(listener);
        }
    }

    public void setRightIv(boolean visibilityRight, View.OnClickListener listener) {
        setRightIv(visibilityRight, 0, listener);
    }

    public void setRightIv(boolean visibilityRight, int imgRes, View.OnClickListener listener) {
        if (rightIv != null) {
            // Hiding uses INVISIBLE, so the icon keeps its space in the bar; an imgRes of 0 keeps
            // the current image.
            rightIv.setVisibility(visibilityRight ? View.VISIBLE : View.INVISIBLE);
            if (imgRes != 0) rightIv.setImageResource(imgRes);
            if (listener != null) rightIv.setOnClickListener(listener);
        }
    }

    public void setRight1Iv(boolean visibilityRight, int imgRes, View.OnClickListener listener) {
        if (right1Iv != null) {
            right1Iv.setVisibility(visibilityRight ? View.VISIBLE : View.INVISIBLE);
            if (imgRes != 0) right1Iv.setImageResource(imgRes);
            if (listener != null) right1Iv.setOnClickListener(listener);
        }
    }

    public View appendRightView(int layoutId, View.OnClickListener listener) {
        if(headerRightFl != null){
            // Inflating with the parent but attachToRoot false gives the view FrameLayout params
            // before addView. The method returns null if initHeader has not found header_right_fl.
            View view = LayoutInflater.from(mActivity).inflate(layoutId, headerRightFl,false);
            headerRightFl.addView(view);
            view.setOnClickListener(listener);
            return view;
        }
        return null;
    }

    public void setQueryTitle(String title) {
        // An empty hint is ignored, so the previous hint stays.
        if (queryEt != null && !TextUtils.isEmpty(title)) queryEt.setHint(title);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires on the Done IME action, or on an Enter key-down event; queryEt is read directly,
        // so this listener is meant only for the header search box.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            onEditConirm(queryEt.getText().toString());
        }
        // Returning false leaves the action to the default handling.
        return false;
    }

    protected void onEditConirm(String searchStr) {

    }

    protected void startActivity(Class<?> cls) {
        this.startActivity(new Intent(mActivity, cls));
    }

    /**
     * Permission
     *
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public interface ExitCallback {
        void onExit();
    }

    /**
     * 替换容器内的Child
     *
     * @param containerResId 要被加载容器
     */
    public void replaceFragment(int containerResId, Fragment childFragment) {
        // A zero container id or a null child does nothing.
        if (containerResId == 0 || childFragment == null) return;
        try {
            FragmentManager childFragmentManager = getChildFragmentManager();
            // Uses add when the child manager holds no fragments at all, otherwise replace; the
            // check counts fragments in any container. commit runs asynchronously, and exceptions
            // such as committing after state is saved are only printed.
            if (childFragmentManager.getFragments().isEmpty()) {
                childFragmentManager.beginTransaction().add(containerResId, childFragment).commit();
            } else {
                childFragmentManager.beginTransaction().replace(containerResId, childFragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onRefreshUser() {
    }

    /** ==================================================
     *                       onEvent
     * ================================================== */

    /**
     * 子类复写此方法，返回true，表示注册实体订阅者，这样可以订阅 {@link EventMessage }
     *
     * @return 默认是false,子类复写可改变
     */
    protected boolean isRegisteredEventBus() {
        // The value must stay the same over the view's life, because it decides both the
        // registration and the unregistration. Greenrobot EventBus rejects a subscriber with no
        // @Subscribe methods; the empty onReceiveEvent and onReceiveStickyEvent below meet that
        // requirement. The sticky one also receives the last posted sticky EventMessage as soon as
        // the fragment registers.
        return false;
    }

    /**
     * 接收消息驱动刷新ui界面
     *
     * @param event {@link EventMessage}
     * @see EventBusUtils#post(EventMessage)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {

    }

    /**
     * 接收粘性消息驱动刷新ui界面
     *
     * @param event {@link EventMessage}
     * @see EventBusUtils#post(EventMessage)
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(EventMessage event) {

    }


    ///============================================onEvent end ==============================================//

    protected String getAnalytivsName(){
        // Returns null unless a subclass overrides it.
        return null;
    }

    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        // If the host is not a BaseActivity, the callback is never invoked.
        if(mActivity instanceof BaseActivity){
            BaseActivity.parseResource(response, callback);
        }
    }


}
