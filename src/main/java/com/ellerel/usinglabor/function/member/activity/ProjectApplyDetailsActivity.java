/*
 * Shows one application to join a project and lets the user approve or refuse it. initData starts
 * two independent requests: the application details, which fill the page and then trigger a
 * request for the project's roles, and the tag list that feeds the work type picker. The worker,
 * roles, pickRole and tagBean fields hold what has loaded or been picked; dipose reads them to
 * build the approval request and does nothing until both details and roles are in. Picking a type
 * or a role is allowed only for TYPE_ING, while TYPE_FINISH shows the application's stored values
 * read only.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.blacklist.activity.BlacklistRecordActivity;
import com.ellerel.usinglabor.function.member.fragment.ProjectApplyListFragment;

import java.util.HashMap;
import java.util.List;

/**
 * 项目申请详情
 */

public class ProjectApplyDetailsActivity extends BaseActivity {
    @BindView(R.id.applyer_iv)
    ImageView applyerIv;
    @BindView(R.id.applyer_tv)
    TextView applyerTv;
    @BindView(R.id.blacklist_ll)
    LinearLayout blacklistLl;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.role_tv)
    TextView roleTv;
    @BindView(R.id.salary_et)
    EditText salaryEt;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.project_tv)
    TextView projectTv;
    @BindView(R.id.blacklist_count_tv)
    TextView blacklistCountTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.approve_operate_ll)
    LinearLayout approveOperateLl;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;

    private long applyId;
    /**
     * List type from the launcher, compared with ProjectApplyListFragment.TYPE_ING and TYPE_FINISH
     * to choose editable or read-only behavior.
     */
    private int type;
    private UserBean worker;
    /**
     * Stays null until the tag request succeeds; the type picker checks for that.
     */
    List<TagBean> tagBeans;
    private List<ProjectRoleBean> roles;
    /**
     * An index into roles, not a roleType; 0 until the role list sets a default or the user picks.
     */
    private int pickRole = 0;//角色
    /**
     * Null until the user picks a type; dipose then falls back to the shown type text.
     */
    private TagBean tagBean;//工种

    public static void start(Context context, long applyId, int type) {
        Intent intent = new Intent(context, ProjectApplyDetailsActivity.class);
        intent.putExtra("applyId", applyId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // Missing extras read back as 0 for both.
        applyId = intent.getLongExtra("applyId", 0);
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void init() {
        initHeader("申请详情", true, true);
        // Kept hidden until the details show a pending status.
        approveOperateLl.setVisibility(View.GONE);
        initData();
    }


    private void initData() {
        // For TYPE_FINISH the input is locked before the data loads. The placeholders shown here
        // are replaced once the application details arrive.
        if (type == ProjectApplyListFragment.TYPE_FINISH) {
            salaryEt.setFocusable(false);
            salaryEt.setClickable(false);
            salaryEt.setText("0");
            typeTv.setText("暂无");
            roleTv.setText("暂无");
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
        }
        BookHelper.joinDetailF2F(this, applyId, (success, msg, result) -> {
            if (success) {
                inflatePage(result);
            } else {
                ToastUtil.shortToast(msg);
            }
        });

        HashMap<String, Object> map2 = new HashMap<>();
        // Work type tags are requested with tagType 5; the result only feeds the type picker.
        map2.put("tagType", 5);
        JobHelper.tagList(this, map2, (success, msg, tagBeans1) -> {
            if (success) {
                tagBeans = tagBeans1;
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }


    private void inflatePage(UserBean result) {
        if (result != null) {
            worker = result;
            ImageLoadUtils.loadHead(this, result.avatar, applyerIv);
            applyerTv.setText(result.getName());
            classTv.setText(!TextUtils.isEmpty(result.groupName) ? result.groupName : "无");
            projectTv.setText(result.projectName);
            timeTv.setText(result.createTime);

            // Status values other than 0, 1 and 2 leave the status label as the layout has it.
            switch (result.status) {
                case 0:
                    statusTv.setText("待处理");
                    statusTv.setTextColor(ConstantsColor.hometab_n);
                    break;
                case 1:
                    statusTv.setText("已同意");
                    statusTv.setTextColor(ConstantsColor.yellow_color_4);
                    break;
                case 2:
                    statusTv.setText("已拒绝");
                    statusTv.setTextColor(ConstantsColor.red_color_44);
                    break;
            }
            // The application's tag is shown for every type, so agree passes its check without a
            // new pick whenever this tag is non-empty.
            typeTv.setText(result.tag);
            if (type == ProjectApplyListFragment.TYPE_FINISH) {
                typeTv.setHint("");
                roleTv.setHint("");
                salaryEt.setHint("");
                // For TYPE_FINISH the salary from the application is shown as is, not entered by
                // the user.
                salaryEt.setText(String.valueOf(result.payAmount));
            }
            // The record row appears only when there is at least one blacklist record.
            blacklistCountTv.setText(result.blackCount + "条记录");
            blacklistLl.setVisibility(result.blackCount > 0 ? View.VISIBLE : View.GONE);
            // The agree and refuse buttons appear only for a pending application, status 0.
            approveOperateLl.setVisibility(worker.status == 0 ? View.VISIBLE : View.GONE);

            // Roles depend on the worker's project, so they can only be requested after the
            // details load. TYPE_FINISH preselects the role the application has; any other type
            // preselects roleType 1.
            ProjectHelper.projectRole(this, worker.projectId, false, (success, msg, roles) -> {
                if (success) {
                    // Picks the first matching role. For example, for a non-finished application,
                    // roleTypes 2, 1, 3 give pickRole 1. With no match pickRole keeps its value,
                    // which is 0 at first.
                    for (int i = 0; i < roles.size(); i++) {
                        if (type == ProjectApplyListFragment.TYPE_FINISH) {
                            if (roles.get(i).roleType == result.roleType) {
                                pickRole = i;
                                break;
                            }
                        } else {
                            if (1 == roles.get(i).roleType) {
                                pickRole = i;
                                break;
                            }
                        }
                    }
                    // The lambda's roles parameter shadows the field, so the list is stored
                    // through this.
                    this.roles = roles;
                    inflaterRole();
                } else {
                    ToastUtil.shortToast(msg);
                }
            });


        }
    }

    @OnClick({R.id.blacklist_ll, R.id.type_rl, R.id.role_rl, R.id.approve_agree_tv, R.id.approve_refuse_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blacklist_ll:
                if (worker != null) {
                    // Needs the details loaded, since the record screen is opened with the
                    // worker's id.
                    BlacklistRecordActivity.start(this, worker.id);
                }
                break;
            case R.id.type_rl:
                if (type == ProjectApplyListFragment.TYPE_ING) {
                    if (tagBeans != null && tagBeans.size() > 0) {
                        DialogUtils.showBottomList(this, tagBeans, pick -> {
                            // The pick is checked against the list size before it is used.
                            if (pick < tagBeans.size()) {
                                tagBean = tagBeans.get(pick);
                                inflaterRole(tagBean);
                            }
                        });
                    }
                }
                break;
            case R.id.role_rl:
                if (type == ProjectApplyListFragment.TYPE_ING) {
                    if (roles != null && roles.size() > 0) {
                        DialogUtils.showBottomList(this, roles, pick -> {
                            if (pick < roles.size()) {
                                pickRole = pick;
                                inflaterRole();
                            }
                        });
                    }
                }
                break;
            case R.id.approve_agree_tv:
                // Only the type text is checked; the salary text is not.
                if (TextUtils.isEmpty(typeTv.getText().toString())) {
                    ToastUtil.shortToast("请选择工种");
                } else {
                    dipose(true);
                }
                break;
            case R.id.approve_refuse_tv:
                // Refusing asks for confirmation first; agreeing does not.
                DialogUtils.showTwoDialog(this, "", "确定拒绝当前工人加入吗？", new String[]{"取消", "确定"}, true, sure -> {
                    if (sure) {
                        dipose(false);
                    }
                });
                break;
        }
    }

    private void inflaterRole() {
        // A missing list or an out-of-range index leaves the label unchanged.
        if (roles != null && pickRole < roles.size()) {
            roleTv.setText(roles.get(pickRole).roleName);
        }
    }

    private void inflaterRole(TagBean tag) {
        // Only the type label changes; the picked role is untouched.
        typeTv.setText(tag.tag);
    }

    /**
     * Does nothing until the details and a non-empty role list have loaded.
     */
    private void dipose(boolean isAgree) {
        if (worker != null && roles != null && pickRole < roles.size()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", worker.projectJoinId);
            // auditStatus 1 means agree and 2 means refuse; joinType is always 2 here.
            map.put("auditStatus", isAgree ? 1 : 2);
            map.put("joinType", 2);
            map.put("roleType", roles.get(pickRole).roleType);
            // The salary goes as the raw text of the field, not as a number.
            map.put("wageAmount", salaryEt.getText().toString());
            // without a picked tag, keep the one shown from the application
            map.put("tag", tagBean != null ? tagBean.tag : typeTv.getText().toString());
            BookHelper.approveJoinProject(this, map, (success, code, msg) -> {
                ToastUtil.shortToast(msg);
                if (success) {
                    // Both events are posted, and the screen closes, only on success.
                    EventBusUtils.post(new EventMessage<>(EventMessage.APPROVE_JOIN_EVENT));
                    EventBusUtils.post(new EventMessage<>(EventMessage.F2F_APPROVE_EVENT));
                    finish();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_apply_details;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
