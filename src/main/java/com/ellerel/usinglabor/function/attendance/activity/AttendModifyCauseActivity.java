/*
 * Collects a reason for an attendance adjustment and sends it to the server. Its entries arrive as
 * JSON in one of two shapes: a list of worker beans, or one container bean whose
 * unifyModifyWorkerListDIY holds the workers. The static helpers isUnify, getUserList and
 * getUnifyData tell these shapes apart and are also used by AttendModifyActivity. After a
 * successful send it opens CorrectionFinishActivity, posts ATTEND_MODIFY_EVENT so the calling
 * screen closes, and finishes.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.attendance.adapter.CorrectionWorkerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttendModifyCauseActivity extends BaseActivity {

    @BindView(R.id.workers_tv)
    TextView workersTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.reason_et)
    MYEditText reasonEt;

    private long projectID;
    private String day;
    private List<UserBean> userList;

    /**
     * Needs a non-zero projectID and a non-empty list, otherwise only a toast is shown; day is
     * passed unchecked.
     */
    public static void start(Context context, long projectID, String day, List<UserBean> userList) {
        if (projectID != 0 && userList != null && !userList.isEmpty()) {
            Intent intent = new Intent(context, AttendModifyCauseActivity.class);
            intent.putExtra("projectID", projectID);
            intent.putExtra("day", day);
            intent.putExtra("userList", GsonUtils.toJson(userList));
            context.startActivity(intent);
        } else {
            ToastUtil.shortToast("数据异常");
        }
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_cause;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
        day = intent.getStringExtra("day");
        String userList = intent.getStringExtra("userList");
        this.userList = GsonUtils.toList(userList, UserBean.class);
    }

    @Override
    protected void init() {
        initHeader("补充信息", true, true);
        initView();
    }

    private void initView() {
        // Names and count come from the container's inner list in unify mode and from the list
        // itself otherwise. For example, a container with three workers shows their names and
        // "等累计3人".
        if (userList != null && userList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            int size;
            if (isUnify(userList)) {
                for (UserBean worker : userList.get(0).unifyModifyWorkerListDIY) {
                    builder.append(worker.getName()).append(" ");
                }
                size = userList.get(0).unifyModifyWorkerListDIY.size();
            } else {
                for (UserBean worker : userList) {
                    builder.append(worker.getName()).append(" ");
                }
                size = userList.size();
            }
            workersTv.setText(builder.toString());
            countTv.setText("等累计" + size + "人");
        }

        // Caps the reason's length at Constants.ATTEND_CORRECTION_LIMITE.
        ViewUtils.setInputLength(reasonEt, Constants.ATTEND_CORRECTION_LIMITE);
    }

    /**
     * True only for exactly one element with a non-empty inner list; a single ordinary worker
     * bean, whose inner list is null, counts as batch.
     */
    public static boolean isUnify(List<UserBean> userList) {
        return userList != null
                && userList.size() == 1
                && userList.get(0).unifyModifyWorkerListDIY != null
                && !userList.get(0).unifyModifyWorkerListDIY.isEmpty();
    }

    /**
     * A null input yields a new empty list. The unify shape yields the container's inner list, and
     * any other input is returned as it is.
     */
    public static List<UserBean> getUserList(List<UserBean> userList) {
        if (userList == null) {
            return new ArrayList<>();
        }
        if (userList.size() == 1
                && userList.get(0).unifyModifyWorkerListDIY != null
                && !userList.get(0).unifyModifyWorkerListDIY.isEmpty()) {
            // 统一校正
            return userList.get(0).unifyModifyWorkerListDIY;
        } else {
            return userList;
        }
    }

    /**
     * Returns the sole element whenever the list has size one, so a single batch worker is
     * returned too; otherwise returns null.
     */
    public static UserBean getUnifyData(List<UserBean> userList) {
        if (userList != null && userList.size() == 1) {
            return userList.get(0);
        }
        return null;
    }

    @OnClick({R.id.look_des_ll, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_des_ll:
                DialogUtils.showList(this, new CorrectionWorkerAdapter(getUserList(userList), getUnifyData(userList)));
                break;
            case R.id.confirm_tv:
                // The text is trimmed first, so input made only of spaces is rejected like empty
                // input.
                String cause = reasonEt.getText().toString().trim();
                if (TextUtils.isEmpty(cause)) {
                    ToastUtil.shortToast("请输入[原因说明]");
                    return;
                }
                SigninHelper.attendAdjust(this, projectID, day, userList, cause, (status, code, msg) -> {
                    if (status) {
                        // The finish screen gets the flattened workers plus the container or
                        // single bean; posting the event closes AttendModifyActivity before this
                        // screen finishes.
                        CorrectionFinishActivity.start(this, projectID, day, getUserList(userList), getUnifyData(userList));
                        EventBusUtils.post(new EventMessage<>(EventMessage.ATTEND_MODIFY_EVENT));
                        finish();
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                });
                break;
        }
    }
}
