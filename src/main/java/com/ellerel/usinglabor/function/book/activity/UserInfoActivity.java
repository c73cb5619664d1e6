/*
 * Shows one user's card. A start method puts userId, projectId, projectName, mode and, for
 * invites, a JSON list of worker ids into the Intent, and initIntent reads them back into fields.
 * init builds the views and asks UserHelper for the user; its callback passes the UserBean to
 * inflateView, which stores it in userinfo, fills the header and rebuilds the adapter's two
 * entries. refreshBottomButton then chooses the bottom buttons from curMode and userinfo, and the
 * header buttons act on userinfo only once it has loaded. EventBus messages about user, rating or
 * blacklist changes reload the same data.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ellerel.usinglabor.common.bean.newbean.JobAuthBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.StatusBarView;
import com.ellerel.usinglabor.common.ui.nested.NestedSwipeRefreshLayout;
import com.ellerel.usinglabor.common.ui.nested.ParentRecyclerView;
import com.ellerel.usinglabor.common.utils.CallUtils;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.applyjob.activity.JobAuthAddActivity;
import com.ellerel.usinglabor.function.applyjob.activity.JobAuthListActivity;
import com.ellerel.usinglabor.function.blacklist.activity.BlacklistActivity;
import com.ellerel.usinglabor.function.book.adapter.UserInfoAdapter;
import com.ellerel.usinglabor.function.qrcode.activity.QrcodeActivity;
import com.ellerel.usinglabor.function.rating.activity.RatingUserActivity;
import com.ellerel.usinglabor.main.mine.activity.EditInfoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户名片
 */
public class UserInfoActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, UserInfoAdapter.OnSubTabChangeListener {
    /**
     * The three modes need only be distinct values; refreshBottomButton compares curMode against
     * them, and initIntent falls back to MODE_NORMAL when the extra is missing.
     */
    public static final int MODE_NORMAL = 1003;//普通展示
    public static final int MODE_INVITE = 1004;//被邀请、
    public static final int MODE_LOOK = 1005;//被查看

    //正常进入 userId 和projectId
    //邀请进入 userId 和inflaterWorkers
    //userId projectId mode
    //userId inflaterWorkers mode
    public static void startFromH5(Context context, String map) {
        try {
            Map<String, Object> mapTmp= GsonUtils.toMap(map,Object.class);
            // Only userId is read from the parsed map. A missing key makes String.valueOf give
            // "null", which Long.parseLong rejects; that failure, like any parse error, is caught
            // and printed, so no screen opens.
            long userId=Long.parseLong(String.valueOf(mapTmp.get("userId")));
            start(context, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Normal mode without a project, so projectId is 0 and projectName is null.
     */
    public static void start(Context context, long userId) {
        start(context, userId, 0, null, MODE_NORMAL);
    }

    public static void start(Context context, long userId, long projectId, String projectName) {
        start(context, userId, projectId, projectName, MODE_NORMAL);
    }

    /**
     * Every project-based entry ends here. A userId of 0 shows a toast and opens nothing, and the
     * screen starts only when LoginHelper.checkLogin returns true.
     */
    public static void start(Context context, long userId, long projectId, String projectName, int mode) {
        if (userId == 0) {
            ToastUtil.shortToast("未找到该用户");
            return;
        }
        if (LoginHelper.checkLogin(context, true)) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("projectId", projectId);
            intent.putExtra("mode", mode);
            intent.putExtra("projectName", projectName);
            context.startActivity(intent);
        }
    }

    /**
     * Invite entry. The worker ids travel as a JSON string under "inflaterWorkers" and mode is
     * fixed to MODE_INVITE; no projectId extra is written, so initIntent reads 0.
     */
    public static void start(Context context, long userId, List<Long> inflaterWorkers) {
        if (userId == 0) {
            ToastUtil.shortToast("无效的用户");
            return;
        }
        if (LoginHelper.checkLogin(context, true)) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("inflaterWorkers", GsonUtils.toJson(inflaterWorkers));
            intent.putExtra("mode", MODE_INVITE);
            context.startActivity(intent);
        }
    }

    /**
     * Filled by initIntent. projectId is 0 when absent, and inflaterWorkers is assigned only in
     * invite mode, so it stays null in the other modes.
     */
    private int curMode = MODE_NORMAL;
    private long userId;
    private long projectId;
    private List<Long> inflaterWorkers;

    @Override
    protected void initIntent(Intent intent) {
        curMode = intent.getIntExtra("mode", MODE_NORMAL);
        userId = intent.getLongExtra("userId", 0);
        projectId = intent.getLongExtra("projectId", 0);
        projectName=intent.getStringExtra("projectName");
        // The worker list is decoded only in invite mode, and refreshBottomButton reads it only in
        // that case.
        if (curMode == MODE_INVITE) {
            inflaterWorkers = GsonUtils.toList(intent.getStringExtra("inflaterWorkers"), Long.class);
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Needed so that onReceiveEvent receives the refresh messages handled at the end of this
        // class.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    private boolean isSelf() {
        return LoginHelper.isSelf(userId);
    }


    @BindView(R.id.header_statusBarView)
    StatusBarView headerStatusBarView;
    @BindView(R.id.header_head_iv)
    ImageView headerHeadIv;
    @BindView(R.id.header_name_tv)
    TextView headerNameTv;
    @BindView(R.id.header_qrcode_iv)
    ImageView headerQrcodeIv;
    @BindView(R.id.add_blacklist_tv)
    TextView addBlacklistTv;
    @BindView(R.id.header_fl)
    RelativeLayout headerFl;

    @BindView(R.id.refresh_layout)
    NestedSwipeRefreshLayout refreshLayout;
    @BindView(R.id.content_prv)
    ParentRecyclerView contentPrv;
    /**
     * data holds the card entries the adapter draws; inflateView clears and refills this same list
     * object, so the adapter keeps a valid reference.
     */
    private UserInfoAdapter adapter;
    private List<UserInfoAdapter.UserCardWrapBean> data = new ArrayList<>();

    @BindView(R.id.normal_ll)
    LinearLayout normalLl;
    @BindView(R.id.add_friend_s)
    Space addFriendS;
    @BindView(R.id.add_friend_ll)
    LinearLayout addFriendLl;
    @BindView(R.id.call_s)
    Space callS;
    @BindView(R.id.call_ll)
    LinearLayout callLl;
    @BindView(R.id.invite_tv)
    TextView inviteTv;
    @BindView(R.id.rating_fl)
    FrameLayout ratingFl;

    @Override
    protected void init() {
        initView();
        initData(false);
    }

    private void initView() {
        // The QR code icon shows only on one's own card. The blacklist label stays hidden until
        // inflateView has a user and knows it is someone else.
        headerQrcodeIv.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        addBlacklistTv.setVisibility(View.GONE);

        refreshLayout.setColorSchemeColors(ConstantsColor.app_primary_color);
        // Pull-to-refresh reloads with isClear true, so the load callback also stops the spinner.
        refreshLayout.setOnRefreshListener(() -> initData(true));

        // The adapter shares the data list and gets userId; its child clicks and sub-tab changes
        // call back into this activity.
        adapter = new UserInfoAdapter(this, data, userId);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnSubTabChangeListener(this);
        contentPrv.setAdapter(adapter);
        contentPrv.initLayoutManager(this);
        contentPrv.addOnScrollListener(scrollListener);
    }

    /**
     * Chooses buttons from curMode, isSelf and userinfo. In normal mode the rating area shows only
     * for another user whose loaded bean has canRateFlag set. In invite and look modes the normal
     * buttons and the rating area are hidden.
     */
    private void refreshBottomButton(int position) {
        switch (curMode) {
            case MODE_NORMAL:
                inviteTv.setVisibility(View.GONE);
                ratingFl.setVisibility(isSelf() || userinfo == null || !userinfo.canRateFlag ? View.GONE : View.VISIBLE);
                break;
            case MODE_INVITE:
                ratingFl.setVisibility(View.GONE);
                // The invite button hides when the user is already in the list, e.g.
                // inflaterWorkers [5, 9] with userId 9 gives GONE, while userId 7 gives VISIBLE.
                inviteTv.setVisibility(inflaterWorkers != null && inflaterWorkers.contains(userId) ? View.GONE : View.VISIBLE);
                normalLl.setVisibility(View.GONE);
                break;
            case MODE_LOOK:
                ratingFl.setVisibility(View.GONE);
                inviteTv.setVisibility(View.GONE);
                normalLl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSubTabChangeListener(int position) {
        refreshBottomButton(position);
    }

    /**
     * Runs on every scroll. It finds the first visible row, measures that row's window position
     * and passes the distance below the status bar to the adapter, which returns a percent. Only a
     * percent of exactly 1 shows the avatar and name and paints the header and status bar in the
     * primary color; any other value hides them and leaves both transparent.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //处理header显示问题
            try {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = mLayoutManager.findFirstVisibleItemPosition();
                int[] xy = ViewUtils.getLocation2Window(mLayoutManager.findViewByPosition(pos));
                float percent = adapter.dispatchScroll(pos, Constants.StatusBarHeight - xy[1]);
                headerHeadIv.setVisibility(percent == 1 ? View.VISIBLE : View.GONE);
                headerNameTv.setVisibility(percent == 1 ? View.VISIBLE : View.GONE);
                headerFl.setBackgroundColor(percent == 1 ? ConstantsColor.app_primary_color : Color.TRANSPARENT);
                headerStatusBarView.setBackgroundColor(percent == 1 ? ConstantsColor.app_primary_color : Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * isClear only marks a pull-to-refresh call and decides whether the spinner is stopped; the
     * list is rebuilt on success either way. On failure the message is toasted and the previous
     * card stays on screen. refreshLayout is null-checked because unbind sets it to null and the
     * callback can arrive after that.
     */
    private void initData(boolean isClear) {
        UserHelper.getUserNew(this, userId, true, false, (isSuccess, msg, bean) -> {
            if (isSuccess) {
                inflateView(bean);
            } else {
                ToastUtil.shortToast(msg);
            }
            if (isClear) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private UserBean userinfo;
    private String projectName;

    /**
     * userinfo is replaced before the null check, so a null bean leaves the views unchanged but
     * makes onViewClicked ignore every button.
     */
    private void inflateView(UserBean userinfo) {
        this.userinfo = userinfo;
        if (userinfo != null) {
            ImageLoadUtils.loadHead(this, userinfo.avatar, headerHeadIv);
            headerNameTv.setText(userinfo.nickname);
            if (!isSelf()) {
                addBlacklistTv.setVisibility(View.VISIBLE);
                addBlacklistTv.setText(userinfo.myBlacklistFlag ? "黑名单人员" : "加入黑名单");
            }
            data.clear();
            // Two entries, types 1 and 2, wrap the same bean; the adapter decides how each type is
            // drawn.
            UserInfoAdapter.UserCardWrapBean bean = new UserInfoAdapter.UserCardWrapBean(1, userinfo);
            data.add(bean);
            bean = new UserInfoAdapter.UserCardWrapBean(2, userinfo);
            data.add(bean);

            // The adapter gets realName when it is non-empty, otherwise the nickname.
            adapter.setUserName(!TextUtils.isEmpty(userinfo.realName) ? userinfo.realName : "" + userinfo.nickname);
            adapter.notifyDataSetChanged();

            // The buttons are refreshed only after userinfo is set, because the rating check reads
            // canRateFlag from it.
            refreshBottomButton(0);
            inflateButton();
        }
    }

    /**
     * Shows the add-friend button and its spacer when joinFlag is false.
     */
    private void inflateButton() {
        if (!userinfo.joinFlag) {
            addFriendS.setVisibility(View.VISIBLE);
            addFriendLl.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.header_qrcode_iv, R.id.add_blacklist_tv, R.id.add_friend_ll, R.id.call_ll, R.id.invite_tv, R.id.header_left_iv, R.id.sms_ll, R.id.rating_tv})
    public void onViewClicked(View view) {
        // Every button is ignored until a user has loaded, so each case below can read userinfo
        // without its own null check.
        if (userinfo != null) {
            switch (view.getId()) {
                case R.id.header_qrcode_iv:
                    // Each action is gated by a PermitHelper key; when the key is not enabled, the
                    // click does nothing.
                    if (PermitHelper.exampleEnable("userinfo-qrcode")) {
                        QrcodeActivity.start(this, QrcodeActivity.MODE_SELF);
                    }
                    break;
                case R.id.add_blacklist_tv:
                    if (userinfo.myBlacklistFlag) {
                        // An existing entry is opened by blackId in details mode. Otherwise a new
                        // entry is started from the user.
                        BlacklistActivity.start(this, BlacklistActivity.MODE_DETAILS, userinfo.blackId);
                    } else {
                        BlacklistActivity.start(this, userinfo);
                    }
                    break;
                case R.id.add_friend_ll:
                    if (PermitHelper.exampleEnable("userinfo-addfriend")) {
                        // On success a dialog confirms the request was sent; on failure the
                        // returned message is toasted.
                        BookHelper.addFriend(this, userinfo, (b, code, msg) -> {
                            if (b) {
                                DialogUtils.showCustomWhiteTV(this, "好友请求已发送", null);
                            } else {
                                ToastUtil.shortToast(msg);
                            }
                        });
                    }
                    break;
                case R.id.call_ll:
                    if (PermitHelper.exampleEnable("userinfo-phone")) {
                        CallUtils.callProject(this, userinfo.id, projectId);
                    }
                    break;
                case R.id.invite_tv:
                    if (PermitHelper.exampleEnable("userinfo-invite")) {
                        // This posts PROJECT_INVITE_USER carrying the chosen user, then closes the
                        // card.
                        EventBusUtils.post(new EventMessage<UserBean>(EventMessage.PROJECT_INVITE_USER, userinfo));
                        finish();
                    }
                    break;
                case R.id.header_left_iv:
                    finish();
                    break;
                case R.id.sms_ll:
                    if (PermitHelper.exampleEnable("userinfo-message")) {
                        CallUtils.sms(this, userinfo.id);
                    }
                    break;
                case R.id.rating_tv:
                    // A positive rateCount first asks whether to rate again, and only confirming
                    // opens the rating screen; with no earlier rating it opens at once.
                    if (userinfo.rateCount > 0) {
                        DialogUtils.showTwoDialog(
                                this, "", "您已对" + userinfo.getName() + "进行评价，是否再次评价？", new String[]{"取消", "再次评价"}, true,
                                isConfirmed -> {
                                    if (isConfirmed) {
                                        ratingUser();
                                    }
                                }
                        );
                    } else {
                        ratingUser();
                    }
                    break;
            }
        }
    }

    /**
     * Passes projectId and projectName, which are 0 and null when the card was opened without a
     * project.
     */
    private void ratingUser() {
        RatingUserActivity.start(this, userinfo.id, userinfo.getName(), userinfo.avatar, projectId, projectName);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.edit_info_ll:
                EditInfoActivity.start(this);
                break;
            case R.id.ll_call:
                if (PermitHelper.exampleEnable("userinfo-phone")) {
                    CallUtils.callProject(this, userinfo.id, projectId);
                }
                break;
            case R.id.tvRenZheng:
                if(userinfo!=null){
                    // Only the first entry of proOperationCertList is opened; the display name
                    // prefers realName over nickname, as in inflateView.
                    if(userinfo.proOperationCertList!=null&&userinfo.proOperationCertList.size()>0){
                        HandsCertDetailActivity.start(this,userinfo.proOperationCertList.get(0).getProjectId(),
                                userinfo.proOperationCertList.get(0).getProjectName(),
                                userinfo.id,
                                TextUtils.isEmpty(userinfo.realName)? "" + userinfo.nickname:userinfo.realName);
                    }
                }
                break;
            case R.id.tvZhengShuCount:
                // On one's own card with no certificates, the add screen opens directly. Otherwise
                // the certificate list opens for userId, with a flag saying whether it belongs to
                // the logged-in user.
                if((userinfo.userCertList == null || userinfo.userCertList.size() == 0) && userId == LoginHelper.getUserID()){
                    JobAuthAddActivity.start(this, 0);
                } else {
                    ArrayList<JobAuthBean> list = new ArrayList<>();
                    JobAuthListActivity.start(this, list, userId, userId == LoginHelper.getUserID());
                }

                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // These four events reload the user without stopping any spinner; other codes get only the
        // base class handling.
        switch (message.code) {
            case EventMessage.REFRESH_USER_INFO:
            case EventMessage.RATING_USER_EVENT:
            case EventMessage.BLACKLIST_CHANGE_CHANGE:
            case EventMessage.BLACKLIST_DELETE_CHANGE:
                initData(false);
                break;
        }
    }

}
