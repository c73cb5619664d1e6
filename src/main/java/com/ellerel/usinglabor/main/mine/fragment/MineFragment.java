/*
 * Drives the profile tab. It fills the header with the logged-in user's avatar, name, city and
 * phone, or with a login prompt when nobody is logged in, and sends each tapped entry to its
 * screen. init applies the permission check before the first refreshUI. Afterwards, onRefreshUser
 * re-runs refreshUI, and EventBus messages either re-check permissions, adjust the stored rating
 * count, or open AuthActivity.
 */
package com.ellerel.usinglabor.main.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.account.activity.AccountLoginActivity;
import com.ellerel.usinglabor.function.account.activity.AccountManageActivity;
import com.ellerel.usinglabor.function.account.activity.PaymentAccountListActivity;
import com.ellerel.usinglabor.function.account.activity.ReceiptAccountListActivity;
import com.ellerel.usinglabor.function.applyjob.activity.ApplyJobDetailsActivity;
import com.ellerel.usinglabor.function.applyjob.activity.ApplyJobInfoActivity;
import com.ellerel.usinglabor.function.applyjob.activity.JobAuthListActivity;
import com.ellerel.usinglabor.function.attendance.activity.MyAttendanceActivity;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;
import com.ellerel.usinglabor.function.company.activity.MyCompanyActivity;
import com.ellerel.usinglabor.function.contract.activity.MyContractActivity;
import com.ellerel.usinglabor.function.job.activity.MineJobActivity;
import com.ellerel.usinglabor.function.job.activity.PublishJobActivity;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.other.alipay.AliPayHelper;
import com.ellerel.usinglabor.function.popularize.activity.PopularizeActivity;
import com.ellerel.usinglabor.function.salary.actiivty.MySalaryActivity;
import com.ellerel.usinglabor.function.skill.activity.SkillAuditActivity;
import com.ellerel.usinglabor.function.skill.activity.SkillHomeActivity;
import com.ellerel.usinglabor.function.vip.activity.VIPRechargeRecordActivity;
import com.ellerel.usinglabor.main.mine.activity.AuthActivity;
import com.ellerel.usinglabor.main.mine.activity.FeedbackActivity;
import com.ellerel.usinglabor.main.mine.activity.MineCollectActivity;
import com.ellerel.usinglabor.main.mine.activity.MineContactActivity;
import com.ellerel.usinglabor.main.mine.activity.MineCreditsActivity;
import com.ellerel.usinglabor.main.mine.activity.SettingActivity;
import com.ellerel.usinglabor.project.activity.MyProjectActivity;

import java.util.ArrayList;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    //头像
    @BindView(R.id.head_iv)
    ImageView headIv;
    //名字
    @BindView(R.id.name_tv)
    TextView nameTv;
    //所在地区
    @BindView(R.id.location_tv)
    TextView locationTv;
    //电话
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    //我的项目是否有红点 评分
    @BindView(R.id.project_red_iv)
    ImageView projectRedIv;
    //技能审核
    @BindView(R.id.skill_audit_rl)
    RelativeLayout skillAuditRl;

    /**
     * refreshUI copies this from LoginHelper.user when logged in and leaves it unchanged when
     * logged out. ratingCount below is seeded from user.beRateCount and lowered by rating events.
     */
    private UserBean user;
    //项目评分数
    private int ratingCount;

    /**
     * There are no arguments to pass. The empty bundle only gives the fragment a non-null
     * arguments object.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true lets onReceiveEvent receive the permission, rating and authentication
        // events.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        refreshPermission();//先刷新一下权限
        // Fills the header from the current login state. onRefreshUser calls it again later.
        refreshUI();
        initTest();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // This is reapplied on every show rather than once in init, so the status bar style holds
        // whenever this tab comes back into view.
        setDarkStautsBar(false);
    }

    private void initTest() {
    }

    @Override
    public void onRefreshUser() {
        // Calls super first, then rebuilds the header from the current login state.
        super.onRefreshUser();
        refreshUI();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.code) {
            case EventMessage.REFRESH_PERMISSION_LIST://刷新权限
                refreshPermission();
                break;
            case EventMessage.RATING_COUNT_EVENT://撤销评价成功
                // Both data and extendData must be Integers. Only an extendData of 1 lowers
                // ratingCount, but refreshMyProjectRating runs for any Integer extendData.
                // Example: extendData 1 with a count of 3 gives 2, while extendData 2 leaves it at
                // 3.
                if (event.data instanceof Integer) {
                    if (event.extendData instanceof Integer) {
                        int id = (int) event.extendData;
                        if (id == 1) {
                            ratingCount--;
                        }
                        refreshMyProjectRating();
                    }
                }
                break;
            //跳转认证
            case EventMessage.AUTH_SUCCEED_EVENT:
                // A successful authentication event opens AuthActivity from this fragment's
                // activity.
                AuthActivity.start(mActivity);
                break;
        }
    }

    @OnClick({R.id.user_info_rl, R.id.vip_record_ll, R.id.contact_record_ll, R.id.apply_job_info_iv, R.id.job_ll,
            R.id.apply_job_ll, R.id.project_fl, R.id.jineng_ll, R.id.mine_salary_ll, R.id.account_ll, R.id.my_collect_ll, R.id.contract_ll,
            R.id.payment_account_rl, R.id.srtting_ll, R.id.mine_credits_ll,
            R.id.my_company_ll, R.id.skill_audit_rl, R.id.authentication_ll, R.id.skill_certification_rl,
            R.id.popularize_ll, R.id.attend_ll, R.id.help_ll, R.id.feedback_ll})
    public void onViewClicked(View view) {
        // Dispatch by view id. Most cases only start a screen with mActivity; the user-info and
        // skill entries also pass the logged-in user id.
        switch (view.getId()) {
            case R.id.user_info_rl://基本信息
                // Opens the current user's own info page by passing LoginHelper.getUserID().
                UserInfoActivity.start(mActivity, LoginHelper.getUserID());
                break;
            case R.id.vip_record_ll:
                VIPRechargeRecordActivity.start(mActivity);
                break;
            case R.id.contact_record_ll:// 沟通记录
                MineContactActivity.start(mActivity);
                break;
            case R.id.apply_job_info_iv://投简历
                ApplyJobInfoActivity.start(mActivity);
                break;
            case R.id.job_ll://发布的招工
                MineJobActivity.start(mActivity);
                break;
            case R.id.apply_job_ll://发布求职
                ApplyJobDetailsActivity.enter(mActivity);
                break;
            case R.id.contract_ll://我的合同
                MyContractActivity.start(mActivity);
                break;
            case R.id.project_fl://我的项目
                MyProjectActivity.start(mActivity);
                break;
            case R.id.jineng_ll://我的技能
                // Opens the skill list with an empty starting list, the logged-in user's id and
                // true.
                JobAuthListActivity.start(mActivity, new ArrayList(), LoginHelper.getUserID(), true);
                break;
            case R.id.mine_salary_ll://我的工资
                MySalaryActivity.start(mActivity);
                break;
            case R.id.account_ll:
                AccountManageActivity.start(mActivity);
                break;
            case R.id.attend_ll://我的考勤
                MyAttendanceActivity.start(mActivity);
                break;
            case R.id.my_collect_ll://我的收藏
                MineCollectActivity.start(mActivity);
                break;
            case R.id.payment_account_rl://付款账户管理
                PaymentAccountListActivity.start(mActivity);
                break;
            case R.id.receipt_account_rl://收款账户管理
                ReceiptAccountListActivity.start(mActivity);
                break;
            case R.id.mine_credits_ll://我的积分
                MineCreditsActivity.start(mActivity);
                break;
            case R.id.my_company_ll://我的公司
                MyCompanyActivity.start(mActivity);
                break;
            case R.id.skill_audit_rl://技能审核
                SkillAuditActivity.start(mActivity);
                break;
            case R.id.account_rl:
                AccountLoginActivity.start(mActivity);
                break;
            case R.id.authentication_ll://实名认证
                AuthActivity.start(mActivity);
                break;
            case R.id.skill_certification_rl://技能认证
                SkillHomeActivity.start(mActivity);
                break;
            case R.id.popularize_ll://推广分销
                PopularizeActivity.start(mActivity);
                break;
            case R.id.srtting_ll://设置
                SettingActivity.start(mActivity);
                break;
            case R.id.feedback_ll://帮助 反馈
                FeedbackActivity.start(mActivity);
                break;

            case R.id.help_ll://帮助中心
                // test() then runs and currently does nothing.
                WebViewActivity.start(mActivity, WebViewActivity.HELP_CENTER);
                test();
                break;
            case R.id.publish_job_iv:
                PublishJobActivity.start(mActivity);
                break;
        }
    }

    private void test() {

    }




    //////////////////////////////////////人脸验证

    private void getFaceResult(String certifyId) {
        // Queries the face check for certifyId. On success it shows a fixed success toast; on
        // failure it shows the message returned with the result.
        AliPayHelper.faceQuery(mActivity, certifyId, (isSuccess, msg, object) -> {
            if (isSuccess) {
                ToastUtil.shortToast("验证通过");
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }


    private void getFaceInitParam(String certifyId) {
    }

    private void alipayCetify(String certifyId, String iniParam) {
    }


    //////////////////////////////////////更新UI


    private void refreshMyProjectRating() {
    }

    /**
     * 更新UI
     */
    private void refreshUI() {
        // checkLogin is called with no context and false. When it reports a login, every field is
        // read through LoginHelper.user, so that object has to be non-null at this point.
        if (LoginHelper.checkLogin(null, false)) {
            user = LoginHelper.user;
            ImageLoadUtils.loadHead(mActivity, user.avatar, headIv);
            nameTv.setText(user.nickname);
            locationTv.setText(user.getCity());
            phoneTv.setText(user.phoneNumber);
            // The rating count is reset from the user record on every refresh, which replaces any
            // decrements made earlier by rating events.
            ratingCount = user.beRateCount;
            refreshMyProjectRating();
        } else {
            // Logged-out state: a placeholder name and the default head image, with location and
            // phone cleared. user and ratingCount keep whatever values they had before.
            nameTv.setText("登录/注册");
            headIv.setImageResource(R.drawable.head_normal);
            locationTv.setText("");
            phoneTv.setText("");
        }
    }

    /**
     * Still called from init and on REFRESH_PERMISSION_LIST even though it is marked deprecated.
     * It hands the skill-audit entry to UserHelper.setPermissionUsable with the key "prof.review".
     */
    @Deprecated
    private void refreshPermission() {
        //刷新权限
        UserHelper.setPermissionUsable(skillAuditRl, "prof.review");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super; this fragment handles no request codes itself.
        super.onActivityResult(requestCode, resultCode, data);


    }
}
