/*
 * Base class for the app's screens: onCreate prepares the window from overridable boolean hooks,
 * inflates and binds the subclass layout, and looks up the shared header views so the header
 * helpers can use them. Subclasses change behaviour by overriding hooks such as startDialog,
 * isDarkStatusBar, disableExit or isRegisteredEventBus rather than repeating the setup. Header
 * helpers null-check the looked-up views, so screens without the header can call them. finish may
 * reopen MainActivity, onActivityResult passes plain request codes on to fragments, and
 * parseResource turns a Resource status into callback calls.
 */
package com.ellerel.usinglabor.common.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.StatusBarView;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.ellerel.usinglabor.easeim.common.net.Resource;
import com.ellerel.usinglabor.main.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity: sets the layout, binds views, finds the shared header (included in each screen's
 * layout, the same ids BaseFragment uses), lays the page under a transparent status bar, and
 * optionally subscribes to EventBus.
 * Order in onCreate: layout, ButterKnife, header, initIntent, status bar, init, EventBus.
 */
public abstract class BaseActivity extends AppCompatActivity implements TextView.OnEditorActionListener {

    /**
     * 当前的Tag
     */
    protected static String mTag = "BaseActivity";

    /**
     * Set to this at the start of onCreate, so lambdas and inner classes in subclasses can reach
     * the activity; it is null before onCreate.
     */
    protected BaseActivity context;
    /**
     * Runs posts on the main thread; onDestroy removes every pending post, so nothing posted here
     * runs after the screen is destroyed.
     */
    protected Handler baseHandler = new Handler(Looper.getMainLooper());
    /**
     * 状态栏是否为深色文字（浅色背景），随 setDarkStautsBar 更新
     */
    protected boolean isDarkStautsBar;

    /**
     * Stays null when isButterKnife returns false, which is why onDestroy checks it before
     * unbinding.
     */
    private Unbinder bind;
    /**
     * Makes onFirstResume run once per activity instance, however many times the screen resumes.
     */
    private boolean firstResume = true;
    /**
     * True only between onResume and onPause; read through isResume().
     */
    private boolean isResume = false;
    /**
     * Cleared by disableAnimate for the next start only.
     */
    private boolean nextStartAnimate = true;

    /**
     * 获取设置的布局
     */
    protected abstract int getLayoutId();

    /**
     * 做一些初始化
     */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any hook runs, so overrides called later in onCreate can already use it.
        context = this;
        // Translucent dialog-style screens may not lock their orientation (the platform refuses it
        // on Android 8.0).
        if (lockOrientation() && !startDialog()) {
            // isPortrait is only consulted when the orientation is locked; otherwise it has no
            // effect.
            setRequestedOrientation(isPortrait() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (startDialog()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Called before setContentView, so it changes the transition that opens this screen:
        // enableAnimate false removes it, and otherwise a non-zero getAnimType picks fade, while 0
        // keeps the system transition.
        if (!enableAnimate()) {
            overridePendingTransition(0, 0);
        } else if (getAnimType() != 0) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // The layout must be inflated before ButterKnife and findHeaderViews, because both look up
        // views in it.
        setContentView(getLayoutId());
        if (isButterKnife()) {
            bind = ButterKnife.bind(this);
        }
        findHeaderViews();
        MYLog.i(mTag, "---跳转--- onCreate ~~~ (" + getClass().getSimpleName() + ".java:1) ");
        initIntent(getIntent());
        // After initIntent, since a screen may decide its status bar from the intent.
        initStatusBar();
        init();
        // Registration comes last, so no event arrives before init has run; onDestroy unregisters
        // under the same check, so the hook must return the same value for the whole lifetime.
        if (isRegisteredEventBus()) {
            //注册实体订阅者
            EventBusUtils.register(this);
        }
    }

    /**
     * 读取启动参数，在 init 之前调用
     */
    protected void initIntent(Intent intent) {
    }

    /**
     * 是否使用 ButterKnife 绑定
     */
    protected boolean isButterKnife() {
        return true;
    }

    /**
     * 状态栏文字是否为深色
     */
    protected boolean isDarkStatusBar() {
        return false;
    }

    /**
     * 是否隐藏状态栏（全屏）
     */
    protected boolean isHideStatusBar() {
        return false;
    }

    /**
     * 是否锁定方向
     */
    protected boolean lockOrientation() {
        return true;
    }

    /**
     * 锁定方向时是否为竖屏
     */
    protected boolean isPortrait() {
        return true;
    }

    /**
     * 以弹框形式显示的页面（透明窗口背景，不锁方向）
     */
    protected boolean startDialog() {
        return false;
    }

    /**
     * 进入动画
     */
    public boolean enableAnimate() {
        return true;
    }

    /**
     * 退出动画
     */
    public boolean enableExitAnimate() {
        return true;
    }

    /**
     * 进入动画类型，0 为系统默认，其他为淡入
     */
    public int getAnimType() {
        return 0;
    }

    /**
     * 统计用的页面名称
     */
    protected String getAnalytivsName() {
        return null;
    }

    /**
     * 关闭时若栈中没有主页，是否打开主页
     */
    protected boolean checkMainActivity() {
        return true;
    }

    /**
     * 返回 true 表示子类自己处理了返回（不关闭页面）
     */
    protected boolean disableExit() {
        return false;
    }

    private void initStatusBar() {
        Window window = getWindow();
        // The fullscreen path returns early, so setDarkStautsBar is not called and isDarkStautsBar
        // stays false.
        if (isHideStatusBar()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        // The page is laid under a transparent status bar; the header's StatusBarView takes its
        // height.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setDarkStautsBar(isDarkStatusBar());
    }

    /**
     * 状态栏文字颜色：true 为深色
     */
    public void setDarkStautsBar(boolean isDarkColor) {
        isDarkStautsBar = isDarkColor;
        // The two layout flags are always set so the content keeps drawing under the status bar;
        // the whole value replaces the earlier system UI flags instead of adding to them.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light status bar flag exists only from API 23, so below that the text stays light
        // even though isDarkStautsBar records true.
        if (isDarkColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public void setStatusBarDarkMode() {
        setDarkStautsBar(true);
    }

    public void setStatusBarColor(int color) {
        // Replaces the transparent colour that initStatusBar set.
        getWindow().setStatusBarColor(color);
    }

    /**
     * 屏幕亮度，0~1
     */
    public void setBrightness(float brightness) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The platform takes 0 to 1 here, and a negative value restores the system brightness.
        lp.screenBrightness = brightness;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Only logs the page name; a subclass that returns null skips the log.
        if (getAnalytivsName() != null) {
            MYLog.i(mTag, "页面：" + getAnalytivsName());
        }
        // The flag is cleared before the callback runs, so onFirstResume is not called a second
        // time.
        if (firstResume) {
            firstResume = false;
            onFirstResume();
        }
    }

    /**
     * 首次显示时回调
     */
    protected void onFirstResume() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    public boolean isResume() {
        return isResume;
    }

    @Override
    public void onBackPressed() {
        // Returning true swallows the back key and also the header back arrow, because that arrow
        // calls onBackPressed.
        if (disableExit()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The main-screen check runs after super.finish; for example, a screen opened from a
        // notification with no MainActivity in the stack starts MainActivity as it closes.
        super.finish();
        // A screen opened from outside (push, web, notification) returns to the home screen
        // instead of leaving the app.
        if (checkMainActivity() && !(this instanceof MainActivity) && !BaseApp.haveMainActivity(this, MainActivity.class)) {
            MainActivity.start(this);
        }
        // The exit transition can only be overridden right after finish, which is why this follows
        // it.
        if (!enableExitAnimate()) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * 下一次跳转不使用动画
     */
    public BaseActivity disableAnimate() {
        // Returns this so a call can be chained in front of a start; the flag is used up by the
        // next startActivityForResult(Intent, int, Bundle).
        nextStartAnimate = false;
        return this;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // The flag is reset before the transition is cleared, so only the one start that follows
        // disableAnimate loses its animation.
        if (!nextStartAnimate) {
            nextStartAnimate = true;
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisteredEventBus()) {
            //取消注册实体订阅者
            EventBusUtils.unregister(this);
        }
        if (bind != null) {
            bind.unbind();
        }
        // A null token removes every callback and message queued on baseHandler.
        baseHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Fragments start screens through their activity (SigninFragment, NewWorkbenchFragment pass
     * mActivity) and read the results in their own onActivityResult, so the activity hands them on.
     * Requests a fragment made itself come back through the result registry with codes above 16
     * bits and are not handed on twice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: code 100 (0x64) ANDed with 0xffff0000 gives 0, so it is passed on; code 0x10064
        // gives 0x10000, so it is not passed on again.
        if ((requestCode & 0xffff0000) == 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                // Each fragment added to this manager receives the result, including fragments
                // that did not ask for it, so each must check requestCode; child fragments are not
                // reached.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /** ===============================================================
     * 头部
     * =============================================================== */

    protected RelativeLayout headerLayout;
    protected RelativeLayout headerRl;
    protected StatusBarView headerStatusBarView;
    protected ImageView leftIv;
    protected TextView leftTv;
    protected TextView titleTv;
    protected View titleLine;
    protected ImageView rightIv;
    protected TextView rightTv;
    protected LinearLayout queryLl;
    protected EditText queryEt;
    private FrameLayout headerRightFl;//头部右侧可以添加自定义布局
    /**
     * Guards the search listeners so repeated initHeader calls do not stack them.
     */
    private boolean queryListening = false;

    /**
     * Screens without the header leave these fields null.
     */
    private void findHeaderViews() {
        // findViewById returns null for an id the layout lacks; the helpers below check for that,
        // but initHeader relies on its catch.
        headerLayout = findViewById(R.id.header_layout);
        headerRl = findViewById(R.id.header_rl);
        headerStatusBarView = findViewById(R.id.header_statusBarView);
        leftIv = findViewById(R.id.header_left_iv);
        leftTv = findViewById(R.id.header_left_tv);
        titleTv = findViewById(R.id.header_title_tv);
        titleLine = findViewById(R.id.header_title_line);
        rightIv = findViewById(R.id.header_right_iv);
        rightTv = findViewById(R.id.header_right_tv);
        queryLl = findViewById(R.id.header_query_ll);
        queryEt = findViewById(R.id.header_query_et);
        headerRightFl = findViewById(R.id.header_right_fl);
        // The back arrow acts as the back key; a screen may set its own listener later.
        if (leftIv != null) leftIv.setOnClickListener(v -> onBackPressed());
    }

    /**
     * 头部栏初始化
     *
     * @param title      标题
     * @param isShowBack 是否显示返回按钮
     */
    protected void initHeader(String title, boolean isShowBack) {
        initHeader(title, isShowBack, false);
    }

    /**
     * @param isWhite 是否为白色头部（深色标题、黑色返回按钮），否则为主题色头部
     */
    protected void initHeader(String title, boolean isShowBack, boolean isWhite) {
        initHeader(title, isShowBack, isWhite, false);
    }

    /**
     * @param showQuery 显示搜索框，需要去实现 onEditConirm 方法或点击键盘搜索按钮
     */
    protected void initHeader(String title, boolean isShowBack, boolean isWhite, boolean showQuery) {
        try {
            setHeader(title);
            leftIv.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
            headerLayout.setBackgroundColor(isWhite ? Color.WHITE : ConstantsColor.app_primary_color);
            // A white header gets setDarkHead(false), which means a dark title and black arrow,
            // and the primary-colour header gets a white title and arrow.
            setDarkHead(!isWhite);
            if (showQuery) {
                queryLl.setVisibility(View.VISIBLE);
                // The listeners are added once, however often the header is set up.
                if (!queryListening) {
                    queryListening = true;
                    // The activity itself is the editor listener, so keyboard actions arrive in
                    // onEditorAction.
                    queryEt.setOnEditorActionListener(this);
                    queryEt.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // With instant query on, every text change calls onEditConirm, and the
                            // keyboard search action calls it again with the same text.
                            if (isInstantQuery()) {
                                onEditConirm(s.toString());
                            }
                        }
                    });
                }
            } else {
                queryLl.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A layout without some header view leaves the header partly set up.
            MYLog.i(mTag, "--初始化头部异常--" + e.getMessage());
        }
    }

    /**
     * 标题，null 清空
     */
    public void setHeader(String title) {
        if (titleTv != null) titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setHeaderBG(int color) {
        if (headerLayout != null) headerLayout.setBackgroundColor(color);
    }

    /**
     * 深色头部用白色标题和白色返回按钮，浅色头部用深色标题和黑色返回按钮
     */
    public void setDarkHead(boolean isDark) {
        if (titleTv != null) titleTv.setTextColor(isDark ? Color.WHITE : ConstantsColor.hometab_p);
        if (leftIv != null) leftIv.setImageResource(isDark ? R.drawable.back_white : R.drawable.back_black);
    }

    public void setLeftTv(String text, boolean isBlack) {
        if (leftTv != null) {
            leftTv.setText(text);
            leftTv.setTextColor(isBlack ? ConstantsColor.content_color : Color.WHITE);
            // The text is set even when it is empty; empty text only hides the view.
            leftTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public void setRightTv(String text, boolean isBlack) {
        setRightTv(text, isBlack, null);
    }

    /**
     * 设置头部右侧的按钮，空文字时隐藏
     *
     * @param isBlack 深色文字，否则白色
     */
    public void setRightTv(String text, boolean isBlack, View.OnClickListener listener) {
        setRightTv(text, isBlack ? ConstantsColor.content_color : Color.WHITE, listener);
    }

    public void setRightTv(String text, int textColor, View.OnClickListener listener) {
        if (rightTv != null) {
            if (TextUtils.isEmpty(text)) {
                rightTv.setVisibility(View.GONE);
            } else {
                rightTv.setText(text);
                rightTv.setTextColor(textColor);
                rightTv.setVisibility(View.VISIBLE);
            }
            // A null listener keeps whatever listener was set before.
            if (listener != null) rightTv.setOnClickListener(listener);
        }
    }

    public void setRightIv(boolean visibilityRight, int imgRes, View.OnClickListener listener) {
        if (rightIv != null) {
            // INVISIBLE rather than GONE, so the icon keeps its space in the header.
            rightIv.setVisibility(visibilityRight ? View.VISIBLE : View.INVISIBLE);
            // A resource id of 0 keeps the current image.
            if (imgRes != 0) rightIv.setImageResource(imgRes);
            if (listener != null) rightIv.setOnClickListener(listener);
        }
    }

    public View appendRightView(int layoutId, View.OnClickListener listener) {
        if (headerRightFl != null) {
            // The view is inflated against the container without being attached, so the
            // container's layout params apply; each call adds one more view, until
            // appendRightButton clears them.
            View view = LayoutInflater.from(this).inflate(layoutId, headerRightFl, false);
            headerRightFl.addView(view);
            view.setOnClickListener(listener);
            return view;
        }
        return null;
    }

    /**
     * 头部右侧的文字按钮。It replaces whatever the right slot held, so calling it again only
     * changes the label.
     */
    public void appendRightButton(String text, View.OnClickListener listener) {
        if (headerRightFl == null) return;
        headerRightFl.removeAllViews();
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(ConstantsColor.app_primary_color);
        // Converts dp to pixels; at density 3, 12dp becomes 36px and 5dp becomes 15px, and the
        // cast drops any fraction.
        int padH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int padV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        button.setPadding(padH, padV, padH, padV);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        headerRightFl.addView(button, lp);
        button.setOnClickListener(listener);
    }

    public void setQueryTitle(String title) {
        // An empty title leaves the current hint.
        if (queryEt != null && !TextUtils.isEmpty(title)) queryEt.setHint(title);
    }

    /**
     * 实时查询
     */
    protected boolean isInstantQuery() {
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles the IME Done/Search action, or a hardware Enter key-down.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Reads the header query field rather than v, because the listener is only registered
            // on queryEt.
            onEditConirm(queryEt.getText().toString());
        }
        // Returns false so the action is not consumed and the editor's default handling still
        // runs.
        return false;
    }

    /**
     * 搜索框确认
     */
    protected void onEditConirm(String searchStr) {
    }

    /**
     * 替换容器内的Fragment
     *
     * @param containerResId 要被加载容器
     */
    public void replaceFragment(int containerResId, Fragment fragment) {
        // A zero container id or a null fragment is ignored without any message.
        if (containerResId == 0 || fragment == null) return;
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // commit throws once the activity state has been saved; the catch only prints it, so
            // the fragment is then not replaced.
            fragmentManager.beginTransaction().replace(containerResId, fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户信息已刷新，通知页面内的 Fragment
     */
    public void onRefreshUser() {
        // Only fragments added directly to this manager are notified, and only BaseFragment
        // subclasses.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).onRefreshUser();
            }
        }
    }

    /** ==================================================
     *                       onEvent
     * ================================================== */

    /**
     * 子类复写此方法，返回true，表示注册实体订阅者，这样可以订阅 {@link EventMessage }
     */
    protected boolean isRegisteredEventBus() {
        // The base class declares both @Subscribe methods, so any subclass that returns true here
        // can register even if it overrides neither.
        return false;
    }

    /**
     * 接收消息驱动刷新ui界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

    /**
     * 接收粘性消息驱动刷新ui界面
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(EventMessage event) {
    }

    /**
     * 解析 Resource：SUCCESS 与 ERROR 先 hideLoading；ERROR 时除非 hideErrorMsg，先提示错误信息
     */
    public static <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        // A null response or null callback is ignored.
        if (response == null || callback == null) return;
        switch (response.status) {
            case SUCCESS:
                // hideLoading runs before onSuccess, so a callback that starts a new load can show
                // its own loading.
                callback.hideLoading();
                callback.onSuccess(response.data);
                break;
            case ERROR:
                callback.hideLoading();
                // hideErrorMsg is read from the callback, so each caller decides whether a toast
                // appears.
                if (!callback.hideErrorMsg) {
                    ToastUtil.shortToast(response.message);
                }
                callback.onError(response.errorCode, response.message);
                break;
            case LOADING:
                // LOADING passes any partial data on and leaves the loading state as it is.
                callback.onLoading(response.data);
                break;
        }
    }
}
