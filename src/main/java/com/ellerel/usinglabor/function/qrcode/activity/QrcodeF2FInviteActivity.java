/*
 * Shows a face-to-face invite QR code for a project, or for a team when classID is above 0, using
 * data fetched through BookHelper.qrcodeF2f. inflatePage fills the names, renders the code as a
 * bitmap and sets the pending-application count. It then asks MatteUtils whether to show a
 * two-step guide overlay. The header's right button shares the invite through ShareDialogActivity,
 * and tapping the apply section opens the application list. Apply and approve events fetch the
 * data again, so the count and code stay current.
 */
package com.ellerel.usinglabor.function.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.QRCodeF2FBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYRedPoint;
import com.ellerel.usinglabor.common.utils.MatteUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.member.activity.ProjectApplyListActivity;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;
import com.ellerel.usinglabor.function.qrcode.QRCodeUtils;

public class QrcodeF2FInviteActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.name1_tv)
    TextView name1Tv;
    @BindView(R.id.name2_tv)
    TextView name2Tv;
    @BindView(R.id.qrcode_iv)
    ImageView qrcodeIv;
    @BindView(R.id.qrcode_ll)
    LinearLayout qrcodeLl;
    @BindView(R.id.look_apply_ll)
    LinearLayout lookApplyLl;
    @BindView(R.id.redpoint)
    MYRedPoint redpoint;
    @BindView(R.id.role_tv)
    TextView roleTv;

    /**
     * Set only after a successful fetch; until then the share button does nothing.
     */
    private QRCodeF2FBean qrCodeF2FInfo;
    private long projectID;
    /**
     * 0 means a project-level invite.
     */
    private long classID;

    private String projectName;

    public static void start(Context context, long projectID, long classID) {
        Intent intent = new Intent(context, QrcodeF2FInviteActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("classID", classID);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent data) {
        // Missing extras default to 0.
        projectID = data.getLongExtra("projectID", 0);
        classID = data.getLongExtra("classID", 0);
    }

    @Override
    protected void init() {
        initHeader(classID > 0 ? "邀请工人加入班组" : "邀请工人加入项目", true, true);
        // Passes this activity as the button's listener, so onClick handles sharing.
        setRightTv("分享到微信", true, this);
        headerLayout.setBackgroundColor(ConstantsColor.all_bg_color);
        roleTv.setText(classID == 0 ? "带班审核" : "班组长审核");
        initDate();
    }

    private void initDate() {
        // On failure the message is toasted and the page keeps whatever it showed before.
        BookHelper.qrcodeF2f(this, projectID, classID, (success, message, data) -> {
            if (success) {
                inflatePage(data);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    private void inflatePage(QRCodeF2FBean f2FBean) {
        // A null reply leaves the page unchanged.
        if (f2FBean != null) {
            projectName = f2FBean.projectName;
            name1Tv.setText(f2FBean.projectName);
            name2Tv.setText(f2FBean.title);
            qrCodeF2FInfo = f2FBean;
            // An empty code string leaves the previous image in place.
            if (!TextUtils.isEmpty(f2FBean.qrCode)) {
                Bitmap qrCode = QRCodeUtils.createQRCode(this, f2FBean.qrCode, null);
                qrcodeIv.setImageBitmap(qrCode);
            }
            redpoint.setTotal(f2FBean.applyCount);
            // Runs after every successful fetch, including event refreshes; the guide appears only
            // when the query succeeds and reports it has not been shown.
            checkShowMatte();

        }

    }

    private void checkShowMatte() {
        MatteUtils.queryMatte(this, MatteUtils.API_PROJECT_INVITE_F2F, MatteUtils.LABEL_F2F_INVITE, (success, message, hasShow) -> {
            if (success) {
                if (!hasShow) {
                    showMatte();
                }
            }
        });
    }

    public void showMatte() {
        // Window positions are read before the overlay is built and later place its anchors.
        int[] qrcodeIvPo = ViewUtils.getLocation2Window(qrcodeLl);
        int[] lookApplyPo = ViewUtils.getLocation2Window(lookApplyLl);
        MatteUtils.showGuide(this, MatteUtils.LABEL_F2F_INVITE, (p, view, controller) -> {
            switch (p) {
                case 1:
                    View dash_v = view.findViewById(R.id.dash_v);
                    TextView go_tv = view.findViewById(R.id.go_tv);
                    // 将引导文字对齐到申请列表入口的位置
                    ViewUtils.showView(go_tv, () -> {
                        // The top margin is the apply entry's y minus the gap to the dashed line
                        // plus dp_5. For example, with the entry at 900, a gap of 40 and dp_5 at
                        // 15px, the margin is 55 and go_tv sits at 845.
                        int margin = ViewUtils.get2ViewYSpace(go_tv, dash_v) + ConstantsColor.dp_5;
                        ViewUtils.setViewMargins(go_tv, 0, lookApplyPo[1] - margin, 0, 0);
                    });
                    return false;
            }
            return true;
        }, new MatteUtils.MatteBean[]{MatteUtils.getMatte(R.layout.matte_project_qrcode_step1).setHighLight(qrcodeLl).setLayoutRes(R.id.go_tv).setHighLightShape(1, ConstantsColor.dp_10, 0)
                .setAnchorMargins(R.id.dash_v, -1, -1, 0, qrcodeIvPo[1] - ConstantsColor.dp_5, 0, 0)
                , MatteUtils.getMatte(R.layout.matte_project_qrcode_step2).setHighLight(lookApplyLl).setLayoutRes(R.id.go_tv).setHighLightShape(1, ConstantsColor.dp_5, 0)
        }
        );
    }


    @Override
    public void onClick(View v) {
        if (qrCodeF2FInfo != null) {
            AppShareBean appShareBean = new AppShareBean();
            appShareBean.title = qrCodeF2FInfo.title;
            // Adds the project name in brackets, or nothing if it is empty.
            appShareBean.summary = "邀请您加入 " + getProjectName();
            appShareBean.url = qrCodeF2FInfo.shareUrl;
            ShareDialogActivity.start(this, appShareBean);
        }
    }

    private String getProjectName() {
        // For example, "Site A" becomes "【Site A】".
        return !TextUtils.isEmpty(this.projectName) ?
                ("【" + this.projectName + "】")
                : "";
    }


    @OnClick(R.id.look_apply_ll)
    public void onViewClicked() {
        // Opens the list by projectID only; classID is not passed.
        ProjectApplyListActivity.start(this, projectID);
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        // Both events refetch the page so the pending count reflects the change.
        switch (msg.code) {
            case EventMessage.F2F_APPLY_EVENT:
            case EventMessage.F2F_APPROVE_EVENT:
                initDate();
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_f2f_invite;
    }
}
