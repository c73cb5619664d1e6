/*
 * Shows a user's profile screen. It loads a UserBean by id, hands it to a RecyclerView adapter as
 * two wrapper cards, and sets the header and bottom buttons from the open mode, the selected
 * sub-tab and flags on the loaded user. The static start methods pack userId, projectId,
 * projectName, mode and, for invite mode, a JSON list of worker ids into the Intent. initIntent
 * reads them back into fields that init and the later handlers use. Clicks are ignored until
 * userinfo is set. Event-bus messages about user info, ratings or the blacklist reload the user,
 * and scrolling shows the compact header only when the adapter reports a full alpha rate.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.StatusBarView;
import com.ellerel.usinglabor.common.utils.CallUtils;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.blacklist.activity.BlacklistActivity;
import com.ellerel.usinglabor.function.book.adapter.UserInfoAdapter;
import com.ellerel.usinglabor.function.qrcode.activity.QrcodeActivity;
import com.ellerel.usinglabor.function.rating.activity.RatingUserActivity;
import com.ellerel.usinglabor.main.mine.activity.EditInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInfoNewActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, UserInfoAdapter.OnSubTabChangeListener {
    @BindView(R.id.header_statusBarView)
    StatusBarView headerStatusBarView;
    @BindView(R.id.header_qrcode_iv)
    ImageView headerQrcodeIv;
    /**
     * Open modes carried in the "mode" extra. refreshBottomButton uses them to decide which bottom
     * controls appear, and MODE_NORMAL is the default when the extra is absent.
     */
    public static final int MODE_NORMAL = 1003;
    public static final int MODE_INVITE = 1004;
    public static final int MODE_LOOK = 1005;
    private int curMode = MODE_NORMAL;
    /**
     * Null until the first successful load with a non-null user. onViewClicked and
     * refreshBottomButton check it, and each reload replaces it.
     */
    private UserBean userinfo;
    @BindView(R.id.header_fl)
    FrameLayout headerFl;
    @BindView(R.id.content_prv)
    RecyclerView contentPrv;
    /**
     * projectId stays 0 when the screen is opened through the two-argument start or the invite
     * start. It is still passed on to the call and rating actions.
     */
    private long userId, projectId;
    private UserInfoAdapter adapter;
    @BindView(R.id.normal_ll)
    LinearLayout normalLl;
    /**
     * The same list instance is given to the adapter. inflateView clears and refills it in place,
     * so the adapter has to be notified after each change instead of receiving a new list.
     */
    private List<UserInfoAdapter.UserCardWrapBean> data = new ArrayList<>();
    /**
     * Worker ids decoded from the invite extra, set only in MODE_INVITE. refreshBottomButton hides
     * the invite button when userId is in this list and shows it when the list is null.
     */
    private List<Long> inflaterWorkers;
    @BindView(R.id.add_blacklist_tv)
    TextView addBlacklistTv;
    private String projectName;
    @BindView(R.id.invite_tv)
    TextView inviteTv;
    @BindView(R.id.header_head_iv)
    ImageView headerHeadIv;
    @BindView(R.id.header_name_tv)
    TextView headerNameTv;
    @BindView(R.id.rating_fl)
    FrameLayout ratingFl;
    @BindView(R.id.add_friend_s)
    Space addFriendS;
    @BindView(R.id.add_friend_ll)
    LinearLayout addFriendLl;
    @BindView(R.id.call_s)
    Space callS;
    @BindView(R.id.call_ll)
    LinearLayout callLl;

    /**
     * Parses the JSON string into a map and reads "userId" through String.valueOf, so a string or
     * a number works if it prints as a plain integer; for example {"userId":"42"} opens user 42. A
     * missing key prints as "null" and makes parseLong throw. Every exception is caught and
     * printed, so nothing opens.
     */
    public static void startFromH5(Context context, String str) {
        try {
            HashMap<String, Object> map = GsonUtils.toMap(str, Object.class);
            long userId = Long.parseLong(String.valueOf(map.get("userId")));
            UserInfoNewActivity.start(context, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, long userId) {
        start(context, userId, 0, null, MODE_NORMAL);
    }

    public static void start(Context context, long userId, long projectId, String projectName) {
        start(context, userId, projectId, projectName, MODE_NORMAL);
    }

    public static void start(Context context, long userId, long projectId, String projectName, int mode) {
        // userId 0 means no user, so a toast is shown instead. A failed login check also stops
        // here, and both guards run before any Intent is built.
        if (userId == 0) {
            ToastUtil.shortToast("未找到该用户");
            return;
        }
        if (!LoginHelper.checkLogin(context, true)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoNewActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("mode", mode);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    /**
     * 经理拉人，入驻工人
     */
    public static void start(Context context, long userId, List<Long> inflaterWorkers) {
        // The invite entry serializes the worker list to JSON and never sets projectId or
        // projectName, so initIntent reads 0 and null for them.
        if (userId == 0) {
            ToastUtil.shortToast("无效的用户");
            return;
        }
        if (!LoginHelper.checkLogin(context, true)) {
            return;
        }
        Intent intent = new Intent(context, UserInfoNewActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("inflaterWorkers", GsonUtils.toJson(inflaterWorkers));
        intent.putExtra("mode", MODE_INVITE);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // Missing extras fall back to MODE_NORMAL, 0 and null.
        curMode = intent.getIntExtra("mode", MODE_NORMAL);
        userId = intent.getLongExtra("userId", 0);
        projectId = intent.getLongExtra("projectId", 0);
        projectName = intent.getStringExtra("projectName");
        if (curMode == MODE_INVITE) {
            // Decoded only in invite mode. In every other mode inflaterWorkers stays null.
            inflaterWorkers = GsonUtils.toList(intent.getStringExtra("inflaterWorkers"), Long.class);
        }
    }


    /**
     * True when the shown user is the logged-in one. In that case the QR button shows, the
     * blacklist entry stays hidden, and MODE_NORMAL hides both the contact bar and the rating bar.
     */
    private boolean isSelf() {
        return LoginHelper.isSelf(userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info_new;
    }

    @Override
    protected void init() {
        initView();
        initData(false);
    }

    private void initView() {
        // The blacklist entry starts hidden and is shown by inflateView only once the loaded user
        // proves to be someone else.
        headerQrcodeIv.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        addBlacklistTv.setVisibility(View.GONE);
        adapter = new UserInfoAdapter(this, data, userId);
        contentPrv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemChildClickListener(this);
        adapter.setOnSubTabChangeListener(this);
        contentPrv.setAdapter(adapter);
        // scrollListener is a field initializer, so it already exists when it is registered here.
        contentPrv.addOnScrollListener(scrollListener);
    }

    /**
     * position is the adapter's sub-tab index. For another user in MODE_NORMAL, tab 0 shows the
     * contact bar and tab 1 shows the rating bar only when canRateFlag is set; for example,
     * position 1 with canRateFlag false hides both bars. MODE_LOOK hides everything, and
     * MODE_INVITE shows only the invite button.
     */
    private void refreshBottomButton(int position) {
        switch (curMode) {
            case MODE_NORMAL:
                inviteTv.setVisibility(View.GONE);
                normalLl.setVisibility(isSelf() || position != 0 ? View.GONE : View.VISIBLE);
                ratingFl.setVisibility(isSelf() || position != 1 || userinfo == null || !userinfo.canRateFlag ? View.GONE : View.VISIBLE);
                break;
            case MODE_LOOK:
                ratingFl.setVisibility(View.GONE);
                inviteTv.setVisibility(View.GONE);
                normalLl.setVisibility(View.GONE);
                break;
            case MODE_INVITE:
                ratingFl.setVisibility(View.GONE);
                // contains autoboxes userId to a Long and matches elements by equals.
                inviteTv.setVisibility(inflaterWorkers == null || !inflaterWorkers.contains(userId) ? View.VISIBLE : View.GONE);
                normalLl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSubTabChangeListener(int position) {
        refreshBottomButton(position);
    }

    private void initData(boolean isRefresh) {
        // On success inflateView fills the screen. On failure the message is toasted and the
        // previous content stays as it was.
        UserHelper.getUser(this, userId, true, false, (succeed, msg, o) -> {
            if (succeed) {
                inflateView(o);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflateView(UserBean userBean) {
        this.userinfo = userBean;
        // A successful callback with a null user leaves the screen unchanged.
        if (this.userinfo != null) {
            ImageLoadUtils.loadHead(this, userinfo.avatar, headerHeadIv);
            headerNameTv.setText(userinfo.nickname);

            if (!isSelf()) {
                addBlacklistTv.setVisibility(View.VISIBLE);
                // The label follows myBlacklistFlag, and onViewClicked branches on the same flag
                // to decide what the tap does.
                addBlacklistTv.setText(userinfo.myBlacklistFlag ? "黑名单人员" : "加入黑名单");
            }
            // Card types 1 and 2 wrap the same user. Clearing first stops a reload from appending
            // duplicates.
            data.clear();
            UserInfoAdapter.UserCardWrapBean userCardWrapBean1 = new UserInfoAdapter.UserCardWrapBean(1, userBean);
            data.add(userCardWrapBean1);
            UserInfoAdapter.UserCardWrapBean userCardWrapBean2 = new UserInfoAdapter.UserCardWrapBean(2, userBean);
            data.add(userCardWrapBean2);
            adapter.notifyDataSetChanged();
            // After each load the bottom bar is reset as if sub-tab 0 were selected.
            refreshBottomButton(0);

            inflateButton();
        }
    }

    private void inflateButton() {
        // The add-friend controls are only ever made visible here. A later reload with joinFlag
        // true does not hide them again.
        if (!userinfo.joinFlag) {
            addFriendS.setVisibility(View.VISIBLE);
            addFriendLl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.header_left_iv, R.id.header_qrcode_iv, R.id.add_blacklist_tv, R.id.add_friend_ll, R.id.sms_ll, R.id.call_ll, R.id.invite_tv, R.id.rating_tv})
    public void onViewClicked(View view) {
        //用户信息未加载时不处理点击
        if (userinfo == null) {
            return;
        }
        // Each gated action first checks its PermitHelper key and does nothing when the key is not
        // enabled.
        switch (view.getId()) {
            case R.id.header_left_iv:
                finish();
                break;
            case R.id.invite_tv:
                if (!PermitHelper.exampleEnable("userinfo-invite")) {
                    return;
                }
                // PROJECT_INVITE_USER hands the chosen user back to whoever opened the invite flow,
                // and then the screen closes.
                EventBusUtils.post(new EventMessage<UserBean>(EventMessage.PROJECT_INVITE_USER, userinfo));
                finish();
                break;
            case R.id.add_friend_ll:
                if (!PermitHelper.exampleEnable("userinfo-addfriend")) {
                    return;
                }
                BookHelper.addFriend(this, userinfo, (succeed, code, msg) -> {
                    if (succeed) {
                        DialogUtils.showCustomWhiteTV(this, "好友请求已发送", null);
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                });
                break;
            case R.id.sms_ll:
                if (!PermitHelper.exampleEnable("userinfo-message")) {
                    return;
                }
                CallUtils.sms(this, userinfo.id);
                break;
            case R.id.call_ll:
                if (!PermitHelper.exampleEnable("userinfo-phone")) {
                    return;
                }
                // projectId is 0 when the screen was opened without a project.
                CallUtils.callProject(this, userinfo.id, projectId);
                break;
            case R.id.add_blacklist_tv:
                //进入我的黑名单页面
                if (userinfo.myBlacklistFlag) {
                    // A user already on the blacklist opens the blacklist details by blackId.
                    // Otherwise the whole user is passed on so they can be added.
                    BlacklistActivity.start(this, BlacklistActivity.MODE_DETAILS, userinfo.blackId);
                    //加入黑名单
                } else {
                    BlacklistActivity.start(this, userinfo);
                }
                break;
            case R.id.header_qrcode_iv:
                if (!PermitHelper.exampleEnable("userinfo-qrcode")) {
                    return;
                }
                QrcodeActivity.start(this, QrcodeActivity.MODE_SELF);
                break;
            case R.id.rating_tv:
                // If the user has been rated before, a confirmation dialog appears first.
                // ratingUser runs only when the dialog's callback reports true.
                if (userinfo.rateCount > 0) {
                    DialogUtils.showTwoDialog(this, "", "您已对" + userinfo.getName() + "进行评价，是否再次评价？", new String[]{"取消", "再次评价"}, true, succeed -> {
                        if (succeed) {
                            ratingUser();
                        }
                    });
                } else {
                    ratingUser();
                }
                break;
        }
    }

    /**
     * 评价用户
     */
    private void ratingUser() {
        // projectId and projectName may be 0 and null here, depending on which start method opened
        // the screen.
        RatingUserActivity.start(this, userinfo.id, userinfo.getName(), userinfo.avatar, projectId, projectName);
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // 头部完全显示时显示头像、昵称和背景色
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            try {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                View firstVisiableChildView = linearLayoutManager.findViewByPosition(firstItemPosition);
                int[] ints = ViewUtils.getLocation2Window(firstVisiableChildView);
                // The offset is the status bar height minus the first visible child's window y.
                // For example, with a 60 status bar and the child's top at -100, the offset is
                // 160. The adapter turns that offset into a rate, and the header parts show only
                // when the rate is exactly 1.
                float headerAlphaRate = adapter.dispatchScroll(firstItemPosition, Constants.StatusBarHeight - ints[1]);
                headerHeadIv.setVisibility(headerAlphaRate == 1 ? View.VISIBLE : View.GONE);
                headerNameTv.setVisibility(headerAlphaRate == 1 ? View.VISIBLE : View.GONE);
                headerFl.setBackgroundColor(headerAlphaRate == 1 ? ConstantsColor.app_primary_color : Color.TRANSPARENT);
                headerStatusBarView.setBackgroundColor(headerAlphaRate == 1 ? ConstantsColor.app_primary_color : Color.TRANSPARENT);
            } catch (Exception e) {
                // Any exception while reading positions is printed, and the header is left as it
                // was.
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every child click in the list opens EditInfoActivity, whatever the view or position.
        EditInfoActivity.start(this);
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.code) {
            case EventMessage.REFRESH_USER_INFO:
            case EventMessage.RATING_USER_EVENT:
            case EventMessage.BLACKLIST_CHANGE_CHANGE:
            case EventMessage.BLACKLIST_DELETE_CHANGE:
                // Each of these four codes reloads the user. That rebuilds the cards and resets
                // the bottom bar to tab 0.
                initData(false);
                break;
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
