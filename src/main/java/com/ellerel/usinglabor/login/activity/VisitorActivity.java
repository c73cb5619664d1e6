/*
 * Visitor role picker. The user taps the manager or worker panel, which marks it selected, then
 * confirms. Confirming as manager records the click, stores the manager role and starts virtual
 * login through LoginHelper. Confirming as worker opens the main screen with argument 0 and sets
 * the visitor flag in preferences. Either path closes the screen, and confirming with no role
 * shows a reminder.
 */
package com.ellerel.usinglabor.login.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ActionHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.main.MainActivity;

/**
 * 游客切换页
 */
public class VisitorActivity extends BaseActivity {
    public static final String[] workerItem = {"找工作", "加入项目"};
    @BindView(R.id.visitor_manage_ll)
    LinearLayout visitorManageLl;
    @BindView(R.id.visitor_worker_ll)
    LinearLayout visitorWorkerLl;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    // 0: manager, 1: worker, -1: none picked
    private int role = -1;

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, VisitorActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor;
    }

    @Override
    protected boolean disableExit() {
        return true;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isHideStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
    }

    @OnClick({R.id.visitor_manage_ll, R.id.visitor_worker_ll, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.visitor_manage_ll:
                pickRole(0);
                break;
            case R.id.visitor_worker_ll:
                pickRole(1);
                break;
            case R.id.confirm_tv:
                confirm();
                break;
        }
    }

    private void pickRole(int index) {
        role = index;
        // Selection follows role, so exactly one panel is selected after any pick, and tapping the
        // same panel again keeps it selected.
        visitorManageLl.setSelected(role == 0);
        visitorWorkerLl.setSelected(role == 1);
    }

    private void confirm() {
        // role becomes 0 or 1 only through pickRole, so the switch covers every value a pick can
        // produce.
        if (role != -1) {
            switch (role) {
                case 0:
                    ActionHelper.clicRoleManage();
                    // The role is stored before virtual login starts, and finish() runs only after
                    // both.
                    LoginHelper.setLoginRole("manager");
                    LoginHelper.loginVirtual(this);// 游客工头版(去登录)
                    finish();
                    break;
                case 1:
                    // The main screen is started first and the worker visitor flag is stored
                    // afterwards, both before finish().
                    MainActivity.start(this, 0);// 主页
                    loginVirtual();// 切换游客(我找工作)
                    finish();
                    break;
            }
        } else {
            ToastUtil.shortToast("请先选择角色");
        }
    }

    /**
     * 游客登录（工人版）
     */
    public static void loginVirtual() {
        // This only sets the preference flag; it starts no screen and sends no request.
        SPUtils.setBoolean("LOGIN_VIRTUAL_KEY", true);
    }
}
