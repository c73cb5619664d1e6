/*
 * Shows a user's project-experience entries, lets the user reorder them by one of two rules, opens
 * or adds entries, and keeps the list in step with save and delete events from the event bus.
 * start() packs the list into the intent as JSON, and initIntent decodes it into prjExpList. init
 * then builds the adapter from prjExpList. sort() and onReceiveEvent change prjExpList in place
 * and then only notify the adapter, so the screen refreshes only if the adapter reads that same
 * list. changeAble switches between an edit mode, where the publish button shows, and a read-only
 * mode, where tapping a row opens its details.
 */
package com.ellerel.usinglabor.function.exp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectExpBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.exp.adapter.ProjectExpAdapter;

import java.util.Collections;
import java.util.List;

/**
 * <项目经验列表>
 */

public class ProjectExpListActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * These four views are assigned by ProjectExpListActivity_ViewBinding from the layout ids and
     * set back to null on unbind.
     */
    @BindView(R.id.change_prjexp_mode_tv)
    TextView changePrjexpModeTv;
    @BindView(R.id.change_prjexp_mode_ll)
    LinearLayout changePrjexpModeLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.publish_tv)
    TextView publishTv;

    private ProjectExpAdapter adapter;
    /**
     * Passed on to ProjectExpActivity when a row is opened; 0 when the extra is missing.
     */
    private long userId;
    /**
     * Entries decoded from the JSON extra; sort() and onReceiveEvent reorder, replace and remove
     * items in this list directly.
     */
    private List<ProjectExpBean> prjExpList;
    /**
     * True means edit mode: the publish button is visible and row taps do not open details.
     */
    private boolean changeAble;

    /**
     * The list travels as a Gson JSON string and is rebuilt by GsonUtils.toList in initIntent, so
     * the activity works on objects decoded from that string rather than on the caller's list.
     */
    public static void start(Context context, long userId, List<ProjectExpBean> projectExpList, boolean changeAble) {
        Intent intent = new Intent(context, ProjectExpListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("prjExpList", GsonUtils.toJson(projectExpList));
        intent.putExtra("changeAble", changeAble);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts in to the base class's event-bus registration, which onReceiveEvent depends on.
        return true;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyjob_sub_content;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Missing extras fall back to userId 0 and changeAble false, which gives read-only mode.
        this.userId =intent.getLongExtra("userId", 0);
        this.changeAble =intent.getBooleanExtra("changeAble", false);
        this.prjExpList = GsonUtils.toList(intent.getStringExtra("prjExpList"), ProjectExpBean.class);
    }

    @Override
    protected void init() {
        initHeader("项目经验", true, true);
        initView();
    }

    private void initView() {
        // changeAble also goes to the adapter, where it controls the edit area of each row.
        adapter = new ProjectExpAdapter(prjExpList, changeAble);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // The add entry point exists only in edit mode.
        publishTv.setVisibility(changeAble ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
        // In edit mode a row tap does nothing; only the child click below reacts.
        if (!changeAble) {
            ProjectExpActivity.start(this, userId, prjExpList.get(position).projectId);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View itemView, int position) {
        // Child clicks come from prj_edit_ll, the only child view ProjectExpAdapter registers; the
        // bounds check skips positions that have no entry in prjExpList.
        if (position < prjExpList.size()) {
            prjExpList.get(position).look(this);
        }
    }

    @OnClick({R.id.change_prjexp_mode_ll, R.id.publish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_prjexp_mode_ll:
                sort();
                break;
            case R.id.publish_tv:
                ProjectExpAddActivity.start(this, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 排序
     */
    private void sort() {
        // The option order matters: callback position 0 is the first label and position 1 is the
        // second.
        String[] values = {
                "找活名片优先展示工地通管理项目",
                "找活名片优先展示最新发布项目"
        };
        DialogUtils.showBottomList(this, values, position -> {
            if (position == 0) {
                // Entries whose isAuth() is true sort first, and entries in the same group are
                // ordered by startWorkAt descending, because o is compared to bean. Example: A
                // auth and B not gives -1, so A comes first; if both are auth, the dates decide.
                Collections.sort(prjExpList, (bean, o) -> {
                    boolean b1 = bean.isAuth();
                    boolean b2 = o.isAuth();
                    // The XOR is true only when exactly one side is authenticated, so one of the
                    // two inner returns always fires.
                    if (b1 ^ b2) {
                        if (b1) return -1;
                        if (b2) return 1;
                    }
                    return o.startWorkAt.compareTo(bean.startWorkAt);
                });
                // A full refresh is used because any row may have moved.
                adapter.notifyDataSetChanged();
            } else if (position == 1) {
                // Only startWorkAt decides here, newest first, and isAuth is ignored.
                Collections.sort(prjExpList, (bean, o) -> o.startWorkAt.compareTo(bean.startWorkAt));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 项目经验 添加、修改、删除
     */
    @Override
    public void onReceiveEvent(EventMessage message) {
        // The base handling runs first, and then the two project-experience codes are handled.
        super.onReceiveEvent(message);
        switch (message.code) {
            // An entry with the same userPrjExperienceId is replaced at its index; otherwise the
            // new entry is inserted at the top. Example: ids [7,3] and a saved id 3 give [7,3'],
            // while a saved id 9 gives [9,7,3].
            case EventMessage.APPLYJOB_PRJ_EXP_SAVE_EVENT:
                if (message.data instanceof ProjectExpBean) {
                    ProjectExpBean bean = (ProjectExpBean) message.data;
                    boolean needAdd = true;
                    for (int i = 0; i < prjExpList.size(); i++) {
                        if (bean.userPrjExperienceId == prjExpList.get(i).userPrjExperienceId) {
                            prjExpList.remove(i);
                            // Removing and re-adding at i keeps the entry's position in the list.
                            prjExpList.add(i, bean);
                            needAdd = false;
                            break;
                        }
                    }
                    if (needAdd)
                        prjExpList.add(0, bean);
                    adapter.notifyDataSetChanged();
                }
                break;
            case EventMessage.APPLYJOB_PRJ_EXP_DELETE_EVENT:
                // The delete payload is the id boxed as a Long; only the first matching entry is
                // removed.
                if (message.data instanceof Long) {
                    long id = (long) message.data;
                    for (int i = 0; i < prjExpList.size(); i++) {
                        if (id == prjExpList.get(i).userPrjExperienceId) {
                            prjExpList.remove(i);
                            adapter.notifyItemRemoved(i);
                            // Leaving the loop here matters: after remove(i), later items shift
                            // down one index, so the loop would skip the item now at i.
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
