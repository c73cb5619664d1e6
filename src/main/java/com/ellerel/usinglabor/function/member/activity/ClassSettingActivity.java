/*
 * Loads one work group's details by its ID and lets the user rename the group, change its leader,
 * switch leader self-dispatch on or off, open the full member list, add members and delete the
 * group. getData fetches the group, and inflatePage writes it into the header views and into the
 * member list that the grid adapter shares, so a reload only refills that list and notifies. Each
 * successful change posts a class-change event. Leader and member changes also reload the page,
 * while a rename or a toggle updates the local state directly. Taps are ignored until the first
 * load has set classBean.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.member.adapter.ClassSettingWorkerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 班组设置：班组名称、班组长、班组合同、班组长自主派工开关、成员（前两格为添加、移除），及删除班组。
 * 修改成功后发出 CREATE_CLASS_EVENT（5028）让人员管理刷新。
 */
public class ClassSettingActivity extends BaseActivity {

    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.leader_head_iv)
    ImageView leaderHeadIv;
    @BindView(R.id.leader_name_tv)
    TextView leaderNameTv;
    @BindView(R.id.contract_type_tv)
    TextView contractTypeTv;
    @BindView(R.id.toggle_order_iv)
    ImageView toggleOrderIv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    /** 选择班组长的人员选择类型，与新建班组一致 */
    private static final int SHOW_TYPE_LEADER = 3059;
    /** 人员选择回传的请求码相同：正在选班组长时为 true，否则是成员格“添加”发起的添加成员 */
    private boolean pickingLeader;

    /**
     * Both IDs default to 0 when the launching intent omits them, and each request made here is
     * keyed by one or both of them.
     */
    private long projectID;
    private long classID;
    /**
     * Last loaded group; it stays null until a load succeeds, and onViewClicked drops every tap
     * while it is null.
     */
    private ClassBean classBean;
    /**
     * Backing list of the member grid: two placeholder cells, add then remove, followed by the
     * real members.
     */
    private final List<UserBean> workers = new ArrayList<>();
    /**
     * The real members only, without the two placeholder cells, handed to the adapter through
     * setAllWorker.
     */
    private final List<UserBean> workerAll = new ArrayList<>();
    private ClassSettingWorkerAdapter adapter;

    public static void start(Context context, long projectID, long classID) {
        Intent intent = new Intent(context, ClassSettingActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("classID", classID);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
        classID = intent.getLongExtra("classID", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_setting;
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
    protected void init() {
        initHeader("班组设置", true, true);
        // The adapter holds these same list instances, so inflatePage refills them in place and
        // only notifies; assigning new lists to the fields would leave the adapter showing the old
        // ones.
        adapter = new ClassSettingWorkerAdapter(workers, projectID, classID, false, true);
        adapter.setAllWorker(workerAll);
        // The grid has five columns, and nested scrolling is turned off so the grid moves with the
        // surrounding page.
        contentRv.setLayoutManager(new GridLayoutManager(this, 5));
        contentRv.setNestedScrollingEnabled(false);
        contentRv.setAdapter(adapter);
        getData();
    }

    /**
     * The request is asynchronous; on failure only a toast is shown, and the current views and
     * lists stay as they were.
     */
    private void getData() {
        BookHelper.getClassDetail(this, classID, (success, msg, data) -> {
            if (success) {
                inflatePage(data);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Runs after every successful load, including the reloads that follow a leader or member
     * change, so it rebuilds both lists from scratch instead of appending.
     */
    private void inflatePage(ClassBean data) {
        classBean = data;
        classNameTv.setText(data.name);
        ImageLoadUtils.loadHead(this, data.getLeaderAvatar(), leaderHeadIv);
        leaderNameTv.setText(data.getLeaderName());
        leaderNameTv.setTextColor(ConstantsColor.hometab_p);
        setFreeOrder(data.groupManagerSelfTaskFlag);

        // Both lists are cleared first, then add and remove take positions 0 and 1. With three
        // members the grid shows five cells and workerAll holds three. A null userList leaves only
        // the two placeholders.
        workers.clear();
        workerAll.clear();
        workers.add(UserBean.createAdd());
        workers.add(UserBean.createDelete());
        if (data.userList != null) {
            workerAll.addAll(data.userList);
            workers.addAll(data.userList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The selected state stores the switch value so the click handler can read the current value
     * back from the view.
     */
    private void setFreeOrder(boolean on) {
        toggleOrderIv.setSelected(on);
        toggleOrderIv.setImageResource(on ? R.drawable.xt_set_open : R.drawable.xt_set_close);
    }

    @OnClick({R.id.class_name_fl, R.id.leader_fl, R.id.class_contract_fl, R.id.free_order_fl, R.id.all_fl, R.id.delete_tv})
    public void onViewClicked(View view) {
        // Taps are dropped until the first load has filled classBean, even for actions that do not
        // read it.
        if (classBean == null) return;
        switch (view.getId()) {
            case R.id.class_name_fl:
                // The dialog opens with the current name. On success the header and classBean are
                // patched locally rather than reloaded, and the change is announced.
                DialogUtils.showInput(this, "班组名称", "填写班组名称", classBean.name, null, 15, name ->
                        BookHelper.classNameUpdate(this, projectID, classID, name, (success, msg, data) -> {
                            ToastUtil.shortToast(msg);
                            if (success) {
                                classBean.name = name;
                                classNameTv.setText(name);
                                classChanged();
                            }
                        }));
                break;
            case R.id.leader_fl:
                // This flag tells onActivityResult that the next pick is for the leader. Any pick
                // made without setting it is handled as adding members.
                pickingLeader = true;
                UserLetterActivity.start(this, SHOW_TYPE_LEADER, 1, projectID, 0, null, null, null);
                break;
            case R.id.class_contract_fl:
                DialogUtils.showNothing(this);
                break;
            case R.id.free_order_fl:
                // The value sent is the opposite of what the icon shows. Example: if the icon
                // shows on, false is sent, and the icon switches to off only after the request
                // succeeds. On failure nothing changes locally.
                boolean on = !toggleOrderIv.isSelected();
                BookHelper.classSetting(this, classID, on, (success, msg, data) -> {
                    if (success) {
                        classBean.groupManagerSelfTaskFlag = on;
                        setFreeOrder(on);
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                });
                break;
            case R.id.all_fl:
                ClassSettingWorkerActivity.start(this, projectID, classID, ClassSettingWorkerActivity.TYPE_LOOK);
                break;
            case R.id.delete_tv:
                // The group is deleted only when the confirm dialog reports the delete choice. The
                // event is posted before finish so that screens listing groups can refresh once
                // this one closes.
                DialogUtils.showTwoDialog(this, "", "确定删除班组" + classBean.name + "吗？", new String[]{"取消", "删除"}, true, ok -> {
                    if (ok) {
                        BookHelper.classDelete(this, classID, (success, msg, data) -> {
                            ToastUtil.shortToast(msg);
                            if (success) {
                                classChanged();
                                finish();
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is read and then reset before the empty check, so a cancelled leader pick
        // cannot leave it set and turn a later member add into a leader change.
        List<UserBean> pick = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
        boolean leader = pickingLeader;
        pickingLeader = false;
        // A cancelled or empty pick ends here without sending any request.
        if (pick == null || pick.isEmpty()) {
            return;
        }
        if (leader) {
            // Only the first picked user becomes leader. The page then reloads, because the
            // leader's name and avatar come from the group detail.
            BookHelper.classLeadUpdate(this, classID, pick.get(0).id, (success, msg, result) -> {
                ToastUtil.shortToast(msg);
                if (success) {
                    classChanged();
                    getData();
                }
            });
        } else {
            // All picked user IDs are sent in one request, and the page reloads to show the new
            // members.
            BookHelper.classWorkerAdd(this, projectID, classID, UserBean.extractId(pick), (success, msg, result) -> {
                ToastUtil.shortToast(msg);
                if (success) {
                    classChanged();
                    getData();
                }
            });
        }
    }

    /**
     * Posted after every successful rename, toggle, leader change, member add and deletion.
     */
    private void classChanged() {
        EventBusUtils.post(new EventMessage(EventMessage.CREATE_CLASS_EVENT));
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // 班组成员页增删成员后刷新
        if (event.code == EventMessage.CLASS_WORKER_CHANGE_EVENT) {
            // Any other event code leaves the page as it is.
            getData();
        }
    }
}
