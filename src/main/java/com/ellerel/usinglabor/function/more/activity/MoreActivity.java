/*
 * Lets the user view and rearrange two grids of menu entries for one project: an "often" list with
 * a size cap and a list of other entries. getData fills both grids from ProjectHelper.getMenu. A
 * header button toggles manage mode, where tapping an entry moves it to the other grid and the
 * often grid can be reordered by drag. Cancelling restores the snapshots taken when manage mode
 * started. Confirming saves only when checkChange finds a different key order, and leaving with
 * unsaved edits asks first. A separate button leaves the current project and tells listeners
 * through the event bus.
 */
package com.ellerel.usinglabor.function.more.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.recruit.activity.RecruitMineActivity;
import com.ellerel.usinglabor.main.workbench.adapter.MenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseActivity implements View.OnClickListener {
    public static final int LIMIT_MENU = 10;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.often_rv)
    RecyclerView oftenRv;
    @BindView(R.id.db_rv)
    RecyclerView dbRv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.exit_tv)
    TextView exitTv;
    private ItemTouchHelper itemTouchHelper;


    /**
     * Opens the screen with projectID 0; initIntent still passes that value through
     * ProjectHelper.checkProjectNo.
     */
    public static void start(Context context) {
        start(context, 0L);
    }

    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    /**
     * Project whose menu is loaded and saved; set once in initIntent.
     */
    private long projectID;
    private MenuAdapter oftenAdapter, otherAdapter;
    /**
     * Both click listeners ignore taps while this is false, and toggleMode is the only place that
     * assigns it.
     */
    private boolean isManage;
    /**
     * Snapshot of the often menu as loaded or when manage mode starts, compared by key order in
     * checkChange to decide whether saving or a leave prompt is needed.
     */
    private List<MenuBean> oftenRaw = new ArrayList<>();
    /**
     * Snapshot of the other list taken when manage mode starts and restored on cancel; getData
     * does not fill it.
     */
    private List<MenuBean> otherRaw = new ArrayList<>();
    /**
     * These two lists are never reassigned after initView hands them to the adapters; they are
     * only cleared and refilled.
     */
    private List<MenuBean> oftenList = new ArrayList<>();
    private List<MenuBean> otherList = new ArrayList<>();

    /**
     * In manage mode a tap moves the entry from the often list to the end of the other list. The
     * removal is animated with notifyItemRemoved, while the other grid is fully refreshed. The
     * size check skips positions with no backing entry, and removal is never limited by
     * LIMIT_MENU.
     */
    BaseQuickAdapter.OnItemClickListener oftenListener = (adapter, view, position) -> {
        if (isManage && position < oftenList.size()) {
            MenuBean remove = oftenList.remove(position);
            oftenAdapter.notifyItemRemoved(position);
            otherList.add(remove);
            otherAdapter.notifyDataSetChanged();
        }
    };
    /**
     * This is the reverse move: in manage mode a tap appends the entry to the end of the often
     * list, subject to the cap below.
     */
    BaseQuickAdapter.OnItemClickListener otherListener = (adapter, view, position) -> {
        if (isManage && position < otherList.size()) {
            // The "often" list is capped at LIMIT_MENU; moving from the other list is refused once
            // it is full, while removing from the often list is never limited.
            if (oftenList.size() >= LIMIT_MENU) {
                ToastUtil.shortToast("常用功能仅支持配置10项");
                return;
            }
            MenuBean remove = otherList.remove(position);
            otherAdapter.notifyItemRemoved(position);
            oftenList.add(remove);
            oftenAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing extra yields 0L, the same as start(Context); the value then goes through
        // ProjectHelper.checkProjectNo with true.
        projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0L), true);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("更多功能", true, true);
        // Order matters here. initView creates the adapters and itemTouchHelper that toggleMode
        // uses, and the callback in getData notifies those adapters.
        initView();
        // The screen starts in browse mode, which also turns dragging off and sets the header
        // text.
        toggleMode(false);
        getData();
    }

    private void initView() {
        oftenAdapter = new MenuAdapter(MenuAdapter.MODE_OFTEN, oftenList);
        oftenAdapter.setItemClickListener(oftenListener);
        oftenRv.setLayoutManager(new GridLayoutManager(this, 5));
        // The drag callback wraps only the often adapter, so only the often grid can be reordered.
        // Dragging stays off until toggleMode(true) calls enableDragItem.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(oftenAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(oftenRv);
        // These drag callbacks only log; they change no state of this class.
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                MYLog.d(mTag, "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                MYLog.d(mTag, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                MYLog.d(mTag, "drag end");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }
        };
        oftenAdapter.setOnItemDragListener(onItemDragListener);
        oftenRv.setAdapter(oftenAdapter);

        otherAdapter = new MenuAdapter(MenuAdapter.MODE_DB, otherList);
        otherAdapter.setItemClickListener(otherListener);
        dbRv.setLayoutManager(new GridLayoutManager(this, 5));
        dbRv.setAdapter(otherAdapter);
        confirmTv.setVisibility(View.GONE);
        exitTv.setVisibility(View.GONE);
    }

    private void getData() {
        // Results arrive in a callback. Each list is replaced only when the server returns a
        // non-empty list, so a null or empty list keeps the current contents.
        ProjectHelper.getMenu(this, projectID, (success, msg, dataBean) -> {
            if (success) {
                if (dataBean.userMenuList != null && dataBean.userMenuList.size() > 0) {
                    // Entries pass through MenuBean.filter first, and the same filtered list seeds
                    // both the snapshot and the shown list.
                    List<MenuBean> list = MenuBean.filter(dataBean.userMenuList);
                    //备份用于检测改变
                    oftenRaw.clear();
                    oftenRaw.addAll(list);

                    oftenList.clear();
                    oftenList.addAll(list);
                    oftenAdapter.notifyDataSetChanged();
                }
                if (dataBean.allMenuList != null && dataBean.allMenuList.size() > 0) {
                    otherList.clear();
                    otherList.addAll(MenuBean.filter(dataBean.allMenuList));
                    otherAdapter.notifyDataSetChanged();
                }
            } else {
                // On failure both lists keep what they held, and only the message is shown.
                ToastUtil.shortToast(msg);
            }
        });
    }


    /**
     * Applies the mode to every view that depends on it: header text, hint, dragging, the
     * selection state of both adapters and the two buttons.
     */
    private void toggleMode(boolean manage) {
        this.isManage = manage;
        setRightTv(isManage ? "取消" : "管理", true, this);
        hintTv.setVisibility(isManage ? View.VISIBLE : View.GONE);
        if (isManage) {
            oftenAdapter.enableDragItem(itemTouchHelper);
        } else {
            oftenAdapter.disableDragItem();
        }
        oftenAdapter.setSelect(isManage);
        otherAdapter.setSelect(isManage);
        confirmTv.setVisibility(isManage ? View.VISIBLE : View.GONE);
        // The exit button shows only outside manage mode and only when
        // ProjectHelper.isCurProjectWorker() is true, so it never shows together with the confirm
        // button.
        exitTv.setVisibility(isManage || !ProjectHelper.isCurProjectWorker() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Handles the header's right text, registered through setRightTv in toggleMode. It does
        // nothing unless PermitHelper.exampleEnable allows "menumore-list".
        if (PermitHelper.exampleEnable("menumore-list")) {
            // Leaving manage mode from here is a cancel: both lists are restored from the
            // snapshots, which undoes moves and drags.
            if (isManage) {
                oftenList.clear();
                oftenList.addAll(oftenRaw);
                otherList.clear();
                otherList.addAll(otherRaw);
                oftenAdapter.notifyDataSetChanged();
                otherAdapter.notifyDataSetChanged();
            } else {
                // On entering manage mode both lists are copied, so a later cancel can restore
                // them and checkChange has a baseline.
                oftenRaw.clear();
                oftenRaw.addAll(oftenList);
                otherRaw.clear();
                otherRaw.addAll(otherList);
            }
            toggleMode(!isManage);
        }
    }

    /**
     * 检测常用菜单是否发生改变
     */
    private boolean checkChange() {
        // Only the often list and its key order are compared; the other list is not checked.
        // Example: snapshot keys [a, b, c] and current keys [a, c, b] have the same size, but
        // index 1 differs, so the method returns true.
        if (oftenList.size() != oftenRaw.size()) {
            return true;
        } else {
            for (int i = 0; i < oftenRaw.size(); i++) {
                if (!TextUtils.equals(oftenList.get(i).key, oftenRaw.get(i).key)) {
                    return true;
                }
            }
            return false;
        }
    }

    @OnClick({R.id.confirm_tv, R.id.exit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                saveMenu();
                break;
            case R.id.exit_tv:
                // Asks for confirmation with the current project's name, and only a confirmed
                // answer leaves the project, with isAutoContinue false.
                DialogUtils.showExitProject(this, ProjectHelper.getCurProjectName(), confirmed -> {
                    if (confirmed) {
                        exitProject(false);
                    }
                });
                break;
        }
    }

    private void exitProject(boolean isAutoContinue) {
        // The ID is read once before the async call, so the posted event carries the same ID that
        // was sent.
        long curPrjId = ProjectHelper.getCurPrjId();
        BookHelper.exitProject(this, curPrjId, isAutoContinue, (success, code, msg) -> {
            // The server message is shown whether or not the call succeeded. On success, listeners
            // get PROJECT_EXIT_EVENT and the screen closes.
            ToastUtil.shortToast(msg);
            if (success) {
                EventBusUtils.post(new EventMessage<>(EventMessage.PROJECT_EXIT_EVENT, curPrjId));
                finish();
            }
        });
    }

    public void saveMenu() {
        // With no change to the often list, no request is sent and the screen simply returns to
        // browse mode.
        if (checkChange()) {
            // If the save fails, the toast shows and manage mode stays, keeping the edits. On
            // success, other screens are told to refresh through MENU_REFRESH_EVENT.
            ProjectHelper.saveMenu(this, projectID, oftenList, (success, msg, list) -> {
                ToastUtil.shortToast(msg);
                if (success) {
                    toggleMode(false);
                    EventBusUtils.post(new EventMessage<>(EventMessage.MENU_REFRESH_EVENT));
                }
            });
        } else {
            toggleMode(false);
        }
    }

    @Override
    protected boolean disableExit() {
        // Returning true blocks the default exit while the dialog is shown; confirming closes
        // without saving, and cancelling stays. Outside manage mode, or with no change, the exit
        // goes ahead normally.
        if (isManage && checkChange()) {
            DialogUtils.showTwoDialog(this, "", "信息未保存，确认退出吗？", new String[]{"取消", "确认"}, false, confirmed -> {
                if (confirmed) {
                    finish();
                }
            });
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.code) {
            case EventMessage.RECRUIT_PUBLISH_EVENT:
                RecruitMineActivity.publish(this, pageLl, false);
                break;

            case EventMessage.PROJECT_EXIT_WARNING_EVENT:
                // A warning event leaves the current project with no dialog, passing
                // isAutoContinue as true.
                exitProject(true);
                break;
        }
    }
}
