/*
 * Shows one join application or invitation and lets the viewer agree or reject it. The data
 * arrives as a MessageDesBean in JSON, either from a message or built from a UserBean by the
 * second start method. initIntent parses it, initView fills the header, and for invitations
 * (joinType 1) it locks the salary field to the offered wage. Roles and work-type tags load
 * asynchronously. agree checks login and expiry, then a worker confirms through messageConfirm2
 * using messageId, while others call approveJoinProject using projectJoinId. On success both paths
 * post READ_MESSAGE_JOIN_EVENT and close the screen.
 */
package com.ellerel.usinglabor.function.apply.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectRoleBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.skill.activity.TagPickDialogActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请/邀请详情页
 */
public class JoinApplyActivity extends BaseActivity {

    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.operate_tv)
    TextView operateTv;
    @BindView(R.id.reject_tv)
    TextView rejectTv;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.role_tv)
    TextView roleTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.salary_et)
    EditText salaryEt;

    /**
     * Parsed once in initIntent and read by every later step.
     */
    private MessageDesBean info;
    private List<ProjectRoleBean> roles;
    List<TagBean> tagBeans;
    /**
     * Index into roles. It is 0 until roles load, then set to the default role, and the role
     * dialog can change it.
     */
    private int pickRole = 0;
    /**
     * Null until a work type is picked from the dialog or from TagPickDialogActivity; agree sends
     * a tag only when this is set.
     */
    private TagBean tagBean;

    /**
     * 消息跳转
     */
    public static void start(Context context, MessageDesBean info) {
        Intent intent = new Intent(context, JoinApplyActivity.class);
        intent.putExtra("info", GsonUtils.toJson(info));
        Log.e("JoinApplyActivity", "start: " + GsonUtils.toJson(info));
        context.startActivity(intent);
    }

    /**
     * 由人员信息构造消息后跳转
     */
    public static void start(Context context, UserBean userBean) {
        // Fills only the fields this screen reads, so a list row can open the same page as a
        // message; messageId stays unset.
        MessageDesBean info = new MessageDesBean();
        info.projectId = userBean.projectId;
        MessageDesBean.ContentDtoBean contentDto = new MessageDesBean.ContentDtoBean();
        MessageDesBean.ParamBean param = new MessageDesBean.ParamBean();
        info.contentDto = contentDto;
        contentDto.param = param;
        param.projectJoinId = userBean.projectJoinId;
        contentDto.content = userBean.content;
        contentDto.realName = userBean.getName();
        info.createTime = userBean.createTime;
        Intent intent = new Intent(context, JoinApplyActivity.class);
        intent.putExtra("info", GsonUtils.toJson(info));
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // Everything from the title onward reads this parsed object.
        info = GsonUtils.toBean(intent.getStringExtra("info"), MessageDesBean.class);
    }

    @Override
    protected void init() {
        // The title and the texts below say invitation when joinType is 1 and application
        // otherwise.
        initHeader(info.contentDto.joinType == 1 ? "邀请详情页" : "申请详情页", true, true);
        initView();
        initData();
    }

    private void initView() {
        // A missing content block leaves the header views unfilled.
        if (info == null || info.contentDto == null) return;
        ImageLoadUtils.loadHead(this, info.contentDto.avatar, headIv);
        nameTv.setText(info.contentDto.realName);
        timeTv.setText(info.getTime());
        contentTv.setText(info.contentDto.joinType == 1 ? "邀请加入" : "申请加入");
        // Invitations show the offered wage and block editing; applications leave the field
        // editable, and its text is what the non-worker path sends as wageAmount.
        if (info.contentDto.joinType == 1) {
            salaryEt.setFocusable(false);
            salaryEt.setText(String.valueOf(info.contentDto.wageAmount));
        }
    }

    private void initData() {
        if (info != null) {
            // Requests the role list for this message's project.
            ProjectHelper.projectRole(this, info.projectId, false, ((success, message, data) -> {
                if (success) {
                    // 默认选中 roleType 为 1 的角色
                    for (int i = 0; i < data.size(); i++) {
                        // Picks the first role whose roleType is 1, and otherwise leaves pickRole
                        // at 0. For roleTypes [3, 1, 1], pickRole becomes 1.
                        if (1 == data.get(i).roleType) {
                            pickRole = i;
                            break;
                        }
                    }
                    roles = data;
                    inflaterRole();
                } else {
                    ToastUtil.shortToast(message);
                }
            }));
        }


        HashMap<String, Object> map = new HashMap();
        map.put("tagType", 5);
        // Loads the tag choices shown by the type_rl picker.
        JobHelper.tagList(this, map, ((success, message, data) -> {
            if (success) {
                tagBeans = data;
            } else {
                ToastUtil.shortToast(message);
            }
        }));
    }

    private void inflaterRole() {
        // Protects against an empty list or an index from an older list.
        if (roles != null && pickRole < roles.size()) {
            roleTv.setText(roles.get(pickRole).roleName);
        }
    }

    /**
     * Sets typeTv, the label that the agree check reads.
     */
    private void inflaterRole(TagBean tagBean) {
        typeTv.setText(tagBean.tag);
    }

    private boolean isWorker() {
        // memberType decides which confirmation endpoint agree uses.
        return UserBean.haveWorkerPermission(info.contentDto.memberType);
    }

    @OnClick({R.id.agree_tv, R.id.reject_tv, R.id.role_rl, R.id.type_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree_tv:
                /**
                 * 同意入场前校验工种是否已选择
                 */
                if (TextUtils.isEmpty(typeTv.getText().toString())) {
                    ToastUtil.shortToast("请选择工种");
                    return;
                }
                agree(true);
                break;
            case R.id.reject_tv:
                agree(false);
                break;
            case R.id.role_rl:
                // For invitations the role is fixed, so the role picker never opens.
                if (info.contentDto.joinType == 1) return;
                if (roles != null && roles.size() > 0) {
                    DialogUtils.showBottomList(this, roles, new DialogUtils.IntCallBack() {
                        @Override
                        public void onResult(int position) {
                            if (position < roles.size()) {
                                pickRole = position;
                                inflaterRole();
                            }
                        }
                    });
                }
                break;
            case R.id.type_rl:
                if (tagBeans != null && tagBeans.size() > 0) {
                    DialogUtils.showBottomList(this, tagBeans, new DialogUtils.IntCallBack() {
                        @Override
                        public void onResult(int position) {
                            if (position < tagBeans.size()) {
                                tagBean = tagBeans.get(position);
                                inflaterRole(tagBean);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned tag is used; a null or empty result keeps the current pick.
        List<TagBean> tags = TagPickDialogActivity.parseResult(requestCode, resultCode, data);
        if (tags != null && tags.size() > 0) {
            tagBean = tags.get(0);
            inflaterRole(tagBean);
        }
    }

    /**
     * 处理代办
     */
    private void agree(boolean agree) {
        // With incomplete message data nothing is sent and no message is shown.
        if (info == null || info.contentDto == null || info.contentDto.param == null) return;
        if (!LoginHelper.checkAuth(this, true, "")) return;
        // An expired message is refused before any request is made.
        if (info.overdue(30)) {
            ToastUtil.shortToast("消息已过期");
            return;
        }

        // This map carries the message's own roleType and wage, not the choices made on screen,
        // plus the tag when one was picked.
        HashMap<String, Object> param = new HashMap<>();
        param.put("roleType", info.contentDto.roleType);
        param.put("wageAmount", info.contentDto.wageAmount);
        if (tagBean != null) {
            param.put("tag", tagBean.tag);
            param.put("tagId", tagBean.tagId);
        }
        // Runs before either request, so it happens whether or not the confirmation later
        // succeeds.
        MessageHelper.read(info, false);

        // 工人通过消息接口确认
        if (isWorker()) {
            // Agree sends status 1, reject sends 2.
            MessageHelper.messageConfirm2(this, info.messageId, agree ? 1 : 2, param, (success, code, message) -> {
                ToastUtil.shortToast(message);
                if (success) {
                    agreeFinish(agree);
                }
            });
        } else {
            // Unlike the worker path, this map uses the role picked on screen and the salary field
            // text.
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", info.contentDto.param.projectJoinId);
            map.put("auditStatus", agree ? 1 : 2);
            // Inside this branch isWorker() is false, so joinType is 2.
            map.put("joinType", isWorker() ? 1 : 2);
            // Does nothing if roles has not loaded yet or failed to load.
            if (roles == null || pickRole >= roles.size()) return;
            map.put("roleType", roles.get(pickRole).roleType);
            map.put("wageAmount", salaryEt.getText().toString());
            if (tagBean != null) {
                map.put("tag", tagBean.tag);
            }
            // 非工人走入场审批接口
            BookHelper.approveJoinProject(this, map, (success, code, message) -> {
                ToastUtil.shortToast(message);
                if (success) {
                    agreeFinish(agree);
                }
            });
        }
    }

    private void agreeFinish(boolean agree) {
        // The event carries messageId and the choice, so that listeners can update their copy of
        // the message.
        EventBusUtils.post(new EventMessage(EventMessage.READ_MESSAGE_JOIN_EVENT, info.messageId, agree));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_apply;
    }

}
