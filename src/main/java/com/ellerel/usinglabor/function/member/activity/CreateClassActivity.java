/*
 * Collects a new class group's name, leader and free-order switch, then asks the server to create
 * the group. The leader can arrive as JSON in the launch intent or be chosen later in the user
 * picker, whose result onActivityResult receives; refreshLeader displays whichever leader is
 * current. createClass requires both a name and a leader, sends them with the switch state, and on
 * success posts CREATE_CLASS_EVENT and closes. On failure the screen stays open with the entered
 * values.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;

import java.util.List;

/**
 * 班级创建
 */
public class CreateClassActivity extends BaseActivity {
    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.leader_head_iv)
    ImageView leaderHeadIv;
    @BindView(R.id.leader_name_tv)
    TextView leaderNameTv;
    @BindView(R.id.contract_tv)
    TextView contractTv;
    /**
     * The selected state of this image is the value sent as the order flag.
     */
    @BindView(R.id.toggle_order_iv)
    ImageView toggleOrderIv;

    /**
     * 项目ID
     */
    private long projectID;

    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, CreateClassActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    /**
     * The leader travels as a JSON string and is parsed back into a separate UserBean in
     * initIntent.
     */
    public static void start(Context context, long projectID, UserBean leader) {
        Intent intent = new Intent(context, CreateClassActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("leader", GsonUtils.toJson(leader));
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
        // leader is declared further down. With the one-argument start there is no "leader" extra,
        // so getStringExtra returns null here.
        leader = GsonUtils.toBean(intent.getStringExtra("leader"), UserBean.class);
    }

    /**
     * 班组名称
     */
    private String className;
    /**
     * 班组长信息
     */
    private UserBean leader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_create;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
    }

    @Override
    protected void init() {
        initHeader("创建班组", true, true);
        // The switch starts on, so a group is created with the flag set unless the user turns it
        // off.
        toggleOrderIv.setSelected(true);

        // Shows the leader passed at launch, if there is one; otherwise the leader views keep
        // their layout defaults.
        refreshLeader();
    }

    @OnClick({R.id.bottom_tv, R.id.pick_leader_fl, R.id.class_name_fl, R.id.contract_fl, R.id.free_order_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_tv:
                createClass();
                break;

            case R.id.class_name_fl:
                // The current name is passed in so editing starts from it. A confirmed entry
                // replaces both className and the label.
                DialogUtils.showInput(this, "班组名称", "填写班组名称", className, null, 15, name -> {
                    className = name;
                    classNameTv.setText(className);
                });
                break;

            case R.id.pick_leader_fl:
                // Opens the user picker in class-leader mode; the result comes back in
                // onActivityResult.
                UserLetterActivity.start(this, UserLetterActivity.TYPE_CLASS_LEAD, 1, projectID, 0, null, null, null);
                break;


            case R.id.contract_fl:
                // This row only opens a dialog; no contract value is stored or sent.
                DialogUtils.showNothing(this);
                break;

            case R.id.free_order_fl:
                // Flips the state; it is read again only when the form is submitted.
                toggleOrderIv.setSelected(!toggleOrderIv.isSelected());
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked user becomes leader, and any other picks are ignored. An empty or
        // null result keeps the current leader.
        List<UserBean> pick = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
        if (pick != null && pick.size() > 0) {
            leader = pick.get(0);
            refreshLeader();
        }
    }

    /**
     * 刷新班组长信息
     */
    private void refreshLeader() {
        // Does nothing when there is no leader. Once set, leader is only ever replaced, never
        // cleared, so these views never need resetting.
        if (leader != null) {
            ImageLoadUtils.loadHead(this, leader.avatar, leaderHeadIv);
            leaderHeadIv.setVisibility(View.VISIBLE);

            leaderNameTv.setText(leader.getName());
            leaderNameTv.setTextColor(ConstantsColor.hometab_p);
        }
    }

    /**
     * 创建班组
     */
    private void createClass() {
        // The name is checked before the leader, so when both are missing only the name message
        // appears.
        if (TextUtils.isEmpty(className)) {
            ToastUtil.shortToast("请输入[班组名称]");
            return;
        }
        if (leader == null) {
            ToastUtil.shortToast("请输入[请选择班组长]");
            return;
        }

        // On success the event is posted before finish, so listeners hear about the new group
        // while this screen closes.
        BookHelper.addClass(this, projectID, className, leader.id, toggleOrderIv.isSelected(), (success, errorMessage, data) -> {
            if (success) {
                EventBusUtils.post(new EventMessage(EventMessage.CREATE_CLASS_EVENT));
                finish();
            } else {
                ToastUtil.shortToast(errorMessage);
            }
        });
    }
}
