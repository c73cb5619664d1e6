/*
 * Shows the members of one class group in a five-column grid and, in delete mode, lets the user
 * remove members one at a time. start passes the project id, class id and mode as extras. init
 * builds the adapter over the workers list and then loads the class detail from the server, which
 * refills workers and workerAll. In look mode the grid begins with an add entry and a delete
 * entry; in delete mode the leader is left out of the grid. Any successful add or removal sets
 * workerChange, and finish then posts CLASS_WORKER_CHANGE_EVENT; look-mode instances reload when
 * they receive that event.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.member.adapter.ClassSettingWorkerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员移出
 */
public class ClassSettingWorkerActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    /**
     * 项目ID
     */
    private long projectID;
    /**
     * 班组ID
     */
    private long classID;
    /**
     * 查看
     */
    public static final int TYPE_LOOK = 101;
    /**
     * 删除
     */
    public static final int TYPE_DELETE = 103;

    /**
     * 当前类型
     */
    private int type;

    /**
     * 班组全部成员
     */
    private List<UserBean> workerAll = new ArrayList<>();

    /**
     * This same instance is handed to the adapter, so it is always cleared and refilled in place,
     * never replaced, and the adapter is notified afterwards.
     */
    private List<UserBean> workers = new ArrayList<>();
    private ClassSettingWorkerAdapter adapter;
    /**
     * Set after any successful add or removal on the server; finish reads it.
     */
    private boolean workerChange;

    /**
     * Callers pass TYPE_LOOK or TYPE_DELETE. Any other value gives an empty title and matches no
     * mode branch.
     */
    public static void start(Context context, long projectID, long classID, int type) {
        Intent intent = new Intent(context, ClassSettingWorkerActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("classID", classID);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // Missing extras give ids of 0 and TYPE_LOOK.
        projectID = intent.getLongExtra("projectID", 0);
        classID = intent.getLongExtra("classID", 0);
        type = intent.getIntExtra("type", TYPE_LOOK);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Returns an empty string for any type other than the two constants.
     */
    private String getShowTitle() {
        switch (type) {
            case TYPE_LOOK:
                return "班组成员";

            case TYPE_DELETE:
                return "移除成员";
        }
        return "";
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true);
        initView();
        getData();
    }

    private void initView() {
        // The fourth argument is true only in delete mode. The adapter also gets workerAll, which
        // can hold members that workers leaves out.
        adapter = new ClassSettingWorkerAdapter(workers, projectID, classID, TYPE_DELETE == type, true);
        adapter.setAllWorker(workerAll);
        contentRv.setLayoutManager(new GridLayoutManager(this, 5));
        contentRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    private void getData() {
        // Only a successful reply rebuilds the page; on failure the current grid stays and the
        // error is shown as a toast.
        BookHelper.getClassDetail(this, classID, (success, errorMessage, data) -> {
            if (success) {
                inflaterPage(data);
            } else {
                ToastUtil.shortToast(errorMessage);
            }
        });
    }

    private void inflaterPage(ClassBean data) {
        // Both lists are cleared before the null check, so a reply with no userList leaves an
        // empty grid.
        workers.clear();
        workerAll.clear();

        if (data.userList != null) {
            // workerAll is copied before the leader is removed below, so in delete mode it still
            // contains the leader.
            workerAll.addAll(data.userList);

            if (type == TYPE_LOOK) {
                // In look mode these two action entries come first, so member rows start at
                // position 2.
                workers.add(UserBean.createAdd());
                workers.add(UserBean.createDelete());
            }

            if (type == TYPE_DELETE) {
                // Removes only the first entry whose id equals getLeaderId, and it changes
                // data.userList itself. Example: userList [A(id 7), B(id 3)] with leader 3 gives
                // workers [A], while workerAll stays [A, B].
                for (int i = 0; i < data.userList.size(); i++) {
                    if (data.userList.get(i).id == data.getLeaderId()) {
                        data.userList.remove(i);
                        break;
                    }
                }
            }

            workers.addAll(data.userList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions beyond the end of workers are ignored, and only delete mode acts on a click.
        if (position < workers.size()) {
            if (type == TYPE_DELETE) {
                UserBean member = workers.get(position);
                // Nothing is sent unless the user confirms, which makes flag true.
                DialogUtils.showTwoDialog(this, "", "确定移除成员吗？", new String[]{"取消", "移除"}, true, flag -> {
                    if (flag) {
                        // The member is taken at click time and looked up again when the server
                        // replies, since the list may have changed meanwhile.
                        BookHelper.classWorkerDelete(this, member.projectGroupMemberId, (success, errorMessage, data) -> {
                            ToastUtil.shortToast(errorMessage);
                            if (success) {
                                workerChange = true;
                                // If the member is gone, indexOf returns -1; the removal still
                                // counts towards workerChange, but the grid is left as it is.
                                // this.adapter is needed here because the method's adapter
                                // parameter shadows the field.
                                int index = workers.indexOf(member);
                                if (index >= 0) {
                                    workers.remove(index);
                                    this.adapter.notifyItemRemoved(index);
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null or empty result leaves the page unchanged.
        List<UserBean> pick = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
        if (pick != null && pick.size() > 0) {
            // All picked ids go in one request. On success the whole class is reloaded instead of
            // inserting the new members locally. The server message is shown as a toast on both
            // outcomes.
            BookHelper.classWorkerAdd(this, projectID, classID, UserBean.extractId(pick), (success, errorMessage, data1) -> {
                ToastUtil.shortToast(errorMessage);
                if (success) {
                    workerChange = true;
                    getData();
                }
            });
        }
    }

    @Override
    public void finish() {
        // Posting here sends at most one event per screen, however many edits were made, on any
        // path that calls finish.
        if (workerChange) {
            EventBusUtils.post(new EventMessage(EventMessage.CLASS_WORKER_CHANGE_EVENT));
        }
        super.finish();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.code) {
            case EventMessage.CLASS_WORKER_CHANGE_EVENT:
                // Only look mode reloads. For example, when a delete-mode instance finishes after
                // a removal, a look-mode instance that is still open refreshes its grid.
                if (type == TYPE_LOOK) {
                    getData();
                }
                break;
        }
    }
}
