/*
 * Shows a preview screen that either invites picked workers into a project (add mode) or changes
 * one worker's position (role mode); the mode extra set by the two start overloads decides which.
 * initIntent reads the extras, then init sets the title, the confirm label and which rows are
 * visible. initData then loads the project's roles in the background and, in add mode only, the
 * work-type tag list. The picked workers, the selected role index and the work-type text live in
 * fields and in the type text view, and onViewClicked and onActivityResult update them. The
 * confirm button hands off to invite or appointRole, which close the screen on success.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectRoleBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.member.activity.CreateClassActivity;
import com.ellerel.usinglabor.function.skill.activity.TagPickDialogActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <Pre>
 *  新增工人 -> 预览界面
 * </Pre>
 */
public class AddWorkerPreviewActivity extends BaseActivity {

    /**
     * Holds either MODE_ADD or MODE_ROLE; it decides the title, the confirm label, which rows are
     * shown and whether confirm calls invite or appointRole.
     */
    private int mode;
    /**
     * 项目编号
     */
    private long projectID;
    /**
     * 班级编号
     */
    private long classID;

    /**
     * The two mode values are only compared for equality; initIntent falls back to MODE_ADD when
     * the extra is absent.
     */
    public final static int MODE_ADD = 6231;
    public final static int MODE_ROLE = 6232;
    @BindView(R.id.workers_name_tv)
    TextView workersNameTv;
    @BindView(R.id.arrow_iv)
    ImageView arrowIv;
    @BindView(R.id.post_tv)
    TextView postTv;
    @BindView(R.id.post_iv)
    ImageView postIv;
    @BindView(R.id.salary_et)
    MYEditText salaryEt;
    @BindView(R.id.salary_rl)
    RelativeLayout salaryRl;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.type_fl)
    FrameLayout typeFl;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    /**
     * IDs of workers already in the project or class, kept only to pass on to PickWorkerActivity;
     * only the add-mode start puts them in the intent.
     */
    private List<Long> alreadyWorkers;
    /**
     * Holds the workers to invite, or the single worker whose position changes; onActivityResult
     * replaces its contents in place after picking.
     */
    private List<UserBean> pickWorkers;
    /**
     * 当前选择职能
     */
    private int pickRole = 0;
    /**
     * 职能数组
     */
    private List<ProjectRoleBean> roles;
    /**
     * Work-type tags for the type dialog; this stays null until the add-mode tag request succeeds,
     * so tapping the type row does nothing before then.
     */
    List<TagBean> tagBeans;

    /**
     * 启动页
     */
    public static void start(Context context, long projectID, long classID, List<Long> alreadyWorkers, List<UserBean> pickWorkers) {
        // A zero project ID is treated as missing: a toast is shown and no activity starts.
        if (projectID != 0) {
            Intent intent = new Intent(context, AddWorkerPreviewActivity.class);
            intent.putExtra("mode", MODE_ADD);
            intent.putExtra("projectID", projectID);
            intent.putExtra("classID", classID);
            // Lists travel as JSON strings, and initIntent turns them back into lists with
            // GsonUtils.toList.
            intent.putExtra("alreadyWorkers", GsonUtils.toJson(alreadyWorkers));
            intent.putExtra("pickWorkers", GsonUtils.toJson(pickWorkers));
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("项目为空");
        }
    }

    /**
     * 根据角色启动
     * 调整已选人员的职位，也可以用本页面，只是不显示工资。
     */
    public static void start(Context context, long projectID, UserBean pickWorker) {
        // Role mode wraps the single worker in a one-element list so later code treats both modes
        // alike; classID is not sent, so initIntent reads it as 0 and isClassAdd stays false.
        if (projectID != 0 && pickWorker != null) {
            List<UserBean> pickWorkers = new ArrayList<>();
            pickWorkers.add(pickWorker);
            Intent intent = new Intent(context, AddWorkerPreviewActivity.class);
            intent.putExtra("mode", MODE_ROLE);
            intent.putExtra("projectID", projectID);
            intent.putExtra("pickWorkers", GsonUtils.toJson(pickWorkers));
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("信息缺失");
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        // An intent without a mode extra is handled as an invitation.
        this.mode = intent.getIntExtra("mode", MODE_ADD);
        this.projectID = intent.getLongExtra("projectID", 0);
        this.classID = intent.getLongExtra("classID", 0);
        this.alreadyWorkers = GsonUtils.toList(intent.getStringExtra("alreadyWorkers"), Long.class);
        this.pickWorkers = GsonUtils.toList(intent.getStringExtra("pickWorkers"), UserBean.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the extras and the worker-names row are refreshed here; the title, the row
        // visibility and the roles already loaded by init are kept.
        initIntent(intent);
        initWorkersName();
    }

    private String getShowTitle() {
        String title = "";
        // Also sets the confirm label as a side effect, so the views must already be bound; a mode
        // other than the two constants leaves the label unchanged and the title empty.
        switch (mode) {
            case MODE_ADD:
                confirmTv.setText("确定邀请");
                title = "邀请用户加入项目";
                break;
            case MODE_ROLE:
                confirmTv.setText("确定变更");
                title = "职位变更";
                break;
        }
        return title;
    }

    /**
     * 是否新增人员
     */
    private boolean isAdd() {
        return mode == MODE_ADD;
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true, true);
        initWorkersName();
        //金额筛选
        salaryEt.setTextChangedListener(new MYEditText.EditTextWatcher(salaryEt, true) {
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Salary and work type are asked for only when inviting; in role mode both rows are hidden
        // and invite is never reached.
        salaryRl.setVisibility(isAdd() ? View.VISIBLE : View.GONE);
        typeFl.setVisibility(isAdd() ? View.VISIBLE : View.GONE);
        initData();
    }

    private void initWorkersName() {
        // Names are joined with a trailing space, e.g. workers A and B give "A B "; a null list
        // leaves the row empty.
        String names = "";
        if (pickWorkers != null) {
            for (UserBean pickWorker : pickWorkers) {
                names = names.concat(pickWorker.getName()).concat(" ");
            }
        }
        workersNameTv.setText(names);
        //角色变更禁止点击选择人员
        arrowIv.setVisibility(mode == MODE_ROLE ? View.INVISIBLE : View.VISIBLE);
        // When adding into a class the position cannot be changed, so the arrow is hidden and
        // onViewClicked ignores the post row.
        postIv.setVisibility(isClassAdd() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 是否班级添加人员
     */
    private boolean isClassAdd() {
        return mode == MODE_ADD && classID != 0;
    }

    /**
     * 网络请求
     */
    private void initData() {
        // The third argument is true only in role mode. The callback picks the default role before
        // storing the list, then shows that role's name through initRole.
        ProjectHelper.projectRole(this, projectID, mode == MODE_ROLE, (result, msg, data) -> {
            if (result) {
                // If no role has a matching roleType, pickRole keeps its current value, 0 at
                // first, so the first role is shown.
                if (mode == MODE_ROLE && pickWorkers != null && pickWorkers.size() == 1) {
                    //变更一个人员职位时，默认选择这个人的职位
                    for (int pos = 0; pos < data.size(); pos++) {
                        if (pickWorkers.get(0).roleType == data.get(pos).roleType) {
                            pickRole = pos;
                            break;
                        }
                    }
                } else if (mode == MODE_ADD) {
                    //新增人员：默认选中职能类型为 1 的角色
                    for (int pos = 0; pos < data.size(); pos++) {
                        if (1 == data.get(pos).roleType) {
                            pickRole = pos;
                            break;
                        }
                    }
                }
                roles = data;
                initRole();
            } else {
                ToastUtil.shortToast(msg);
            }
        });
        // The work-type tag list is requested only in add mode, with tagType set to 5.
        if (isAdd()) {
            HashMap<String, Object> options = new HashMap<>();
            options.put("tagType", 5);
            JobHelper.tagList(this, options, (result, msg, data) -> {
                if (result) {
                    tagBeans = data;
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }

    private void initRole() {
        // Guards against a missing or shorter role list, e.g. pickRole 3 with two roles shows
        // nothing.
        if (roles != null && pickRole < roles.size()) {
            postTv.setText(roles.get(pickRole).roleName);
        }
    }

    private void inflaterRole(TagBean role) {
        // The chosen tag is kept only as the text of typeTv, which invite later reads back as the
        // work type.
        typeTv.setText(role.tag);
    }

    @OnClick({R.id.confirm_tv, R.id.workers_fl, R.id.post_fl, R.id.type_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                // In either mode, confirm needs at least one picked worker.
                if (pickWorkers != null && pickWorkers.size() > 0) {
                    switch (mode) {
                        case MODE_ADD:
                            invite();
                            break;
                        case MODE_ROLE:
                            appointRole();
                            break;
                    }
                } else {
                    ToastUtil.shortToast("请先选择邀请人员");
                }
                break;
            case R.id.workers_fl:
                //选择人员
                if (mode == MODE_ADD) {
                    // Only add mode opens the picker; its result arrives in onActivityResult under
                    // PickWorkerActivity.REQUEST_CODE.
                    PickWorkerActivity.start(this, projectID, classID, alreadyWorkers, pickWorkers);
                }
                break;
            case R.id.post_fl:
                //班级中不可修改职位
                if (!isClassAdd()) {
                    if (roles != null && roles.size() > 0) {
                        DialogUtils.showBottomList(this, roles, pos -> {
                            // The dialog index is bounds-checked before it becomes the selected
                            // role.
                            if (pos < roles.size()) {
                                pickRole = pos;
                                initRole();
                            }
                        });
                    }
                }
                break;
            case R.id.type_fl:
                if (tagBeans != null && tagBeans.size() > 0) {
                    DialogUtils.showBottomList(this, tagBeans, pos -> {
                        if (pos < tagBeans.size()) {
                            inflaterRole(tagBeans.get(pos));
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择人员
        if (data != null) {
            // The first request/result pair is the worker picker's; the second is the tag picker's,
            // and only its first tag is used.
            if (requestCode == PickWorkerActivity.REQUEST_CODE
                    && resultCode == PickWorkerActivity.RESULT_CODE) {
                // The list is refilled in place rather than replaced, and then the names row is
                // redrawn.
                pickWorkers.clear();
                pickWorkers.addAll(GsonUtils.toList(data.getStringExtra("RESULT_KEY"), UserBean.class));
                initWorkersName();
            } else if (requestCode == TagPickDialogActivity.REQUEST_CODE
                    && resultCode == TagPickDialogActivity.RESULT_CODE) {
                // A null or empty result leaves the previous work type in place.
                List<TagBean> tags = TagPickDialogActivity.parseResult(data);
                if (tags != null && tags.size() > 0) {
                    inflaterRole(tags.get(0));
                }
            }
        }
    }

    /**
     * 邀请用户
     */
    private void invite() {
        // Does nothing until the roles have loaded and pickRole indexes into them.
        if (roles != null && pickRole < roles.size()) {
            float wage = StringUtils.string2Float(salaryEt.getText().toString());
            String typeStr = typeTv.getText().toString();
            // A wage of 0 or below, e.g. the text "0", stops the request with a prompt before the
            // type is checked.
            if (wage <= 0) {
                ToastUtil.shortToast("请填写工资");
            } else if (isAdd() && TextUtils.isEmpty(typeStr)) {
                ToastUtil.shortToast("请选择工种");
            } else {
                // Sends the picked workers with the selected role's roleType, the wage and the
                // type text. The message is toasted on both outcomes; only success posts the
                // member-refresh and invite-finished events and closes the screen.
                BookHelper.addProject(this, projectID, classID, 0
                        , pickWorkers, 1, roles.get(pickRole).roleType
                        , wage, typeStr, (result, resultCode, msg) -> {
                            ToastUtil.shortToast(msg);
                            if (result) {
                                EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_PRJ_MEMBER));
                                EventBusUtils.post(new EventMessage<>(EventMessage.PROJECT_INVITE_FINISH));
                                finish();
                            }
                        });
            }
        }
    }

    /**
     * 角色变更
     */
    private void appointRole() {
        if (roles != null && roles.size() > 0) {
            // A role change handles exactly one worker; with more, confirm does nothing.
            if (pickWorkers != null && pickWorkers.size() == 1) {
                // The class role is not assigned directly; the flow goes to class creation with
                // this worker and the screen closes.
                if (roles.get(pickRole).roleType == UserBean.ROLE_CLASS) {
                    //变更为该角色时，转到创建班级页面
                    CreateClassActivity.start(this, projectID, pickWorkers.get(0));
                    finish();
                } else {
                    //变更角色
                    List<Long> memberIDs = new ArrayList<>();
                    // The request uses the worker's project member ID, wrapped in a one-item list.
                    memberIDs.add(pickWorkers.get(0).projectMemberId);
                    BookHelper.appointRole(this, memberIDs, roles.get(pickRole).roleType, (result, resultCode, msg) -> {
                        ToastUtil.shortToast(msg);
                        if (result) {
                            EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_PRJ_MEMBER));
                            finish();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_worker_preview;
    }

}
