/*
 * Shows a QR code in one of three layouts, chosen by the "mode" extra: a personal card, a project
 * or team invite, or on-site sign-in. initIntent reads the mode and ids before init runs. init
 * sets the title and calls the mode's setup method, which hides and resizes views and hands code
 * content to initQRCode. In project mode, a server query fills data asynchronously. onClick later
 * reads data, or the logged-in user, to build the share payload for ShareDialogActivity.
 */
package com.ellerel.usinglabor.function.qrcode.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.RegexUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;
import com.ellerel.usinglabor.function.qrcode.QRCodeUtils;

public class QrcodeActivity extends BaseActivity implements View.OnClickListener {

    protected static String mTag = "QRCode";

    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.leader_ll)
    LinearLayout leaderLl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.project_location_tv)
    TextView projectLocationTv;
    @BindView(R.id.project_time_tv)
    TextView projectTimeTv;
    @BindView(R.id.project_card_ll)
    LinearLayout projectCardLl;
    @BindView(R.id.spave)
    Space spave;
    @BindView(R.id.prj_name_tv)
    TextView prjNameTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.qrcode_top_space)
    Space qrcodeTopSpace;
    @BindView(R.id.qrcode_iv)
    ImageView qrcodeIv;
    @BindView(R.id.qrcode_down_space)
    Space qrcodeDownSpace;
    @BindView(R.id.user_head_iv)
    ImageView userHeadIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_ll)
    LinearLayout userLl;
    @BindView(R.id.qrcode_card_ll)
    LinearLayout qrcodeCardLl;

    /**
     * These are the values of the "mode" extra. Any other value, including the default 0, matches
     * no branch, so the title is empty and no view is set up.
     */
    public static final int MODE_SELF = 1001;
    public static final int MODE_PROJECT = 1002;
    public static final int MODE_SIGNIN = 1003;
    private int mode;
    private long projectID, classID;
    /**
     * Set only by a successful query in initProject and read by onClick. It stays null in the
     * other modes, before the query answers, and when the query fails.
     */
    private ProjectBean data;

    /**
     * start(context) opens project mode with project id and class id both 0.
     */
    public static void start(Context context) {
        start(context, 0L);
    }
    /**
     * Java picks the int overload for an int argument, so start(context, 5) opens mode 5, while
     * start(context, 5L) opens project 5.
     */
    public static void start(Context context, long projectID) {
        start(context, projectID, 0L);
    }
    public static void start(Context context, long projectID, long classID) {
        Intent intent = new Intent(context, QrcodeActivity.class);
        intent.putExtra("mode", MODE_PROJECT);
        intent.putExtra("projectID", projectID);
        intent.putExtra("classID", classID);
        context.startActivity(intent);
    }
    /**
     * Only the mode is passed, so initIntent reads projectID and classID as 0 if that mode needs
     * them.
     */
    public static void start(Context context, int mode) {
        Intent intent = new Intent(context, QrcodeActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        mode = intent.getIntExtra("mode", 0);
        // Project and sign-in modes need a project. An id that comes back as 0 from
        // ProjectHelper.checkProjectNo shows a toast, but the screen still opens.
        if (mode == MODE_PROJECT || mode == MODE_SIGNIN) {
            projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0), true);
            classID = intent.getLongExtra("classID", 0);
            if (projectID == 0) {
                ToastUtil.shortToast("项目为空");
            }
        }
    }

    private String getShowTitel() {
        switch (mode) {
            case MODE_SELF: return "二维码名片";
            // A classID above 0 means a team invite; classID 0 means a project invite.
            case MODE_PROJECT: return classID > 0 ? "班组邀请二维码" : "项目邀请二维码";
            case MODE_SIGNIN: return "现场核实";
        }
        return "";
    }

    @Override
    protected void init() {
        initHeader(getShowTitel(), true);
        initView();
    }

    private void initView() {
        switch (mode) {
            // Only self and project modes show the share icon, and this activity is its click
            // listener.
            case MODE_SELF: setRightIv(true, R.drawable.share_white, this);
                initSelf();
                break;

            case MODE_PROJECT: setRightIv(true, R.drawable.share_white, this);
                initProject();
                break;

            case MODE_SIGNIN:
                initSignin();
                break;
        }
    }

    private void initSelf() {
        projectCardLl.setVisibility(View.GONE);
        ViewUtils.setViewHeight(spave, ConstantsColor.dp_39);
        prjNameTv.setVisibility(View.GONE);
        countTv.setVisibility(View.GONE);
        ViewUtils.setViewHeight(qrcodeTopSpace, ConstantsColor.dp_71);
        qrcodeDownSpace.setVisibility(View.GONE);
        // With no logged-in user, no avatar, name or code is shown.
        UserBean user = LoginHelper.user;
        if (user != null) {
            ImageLoadUtils.loadHead(this, user.avatar, userHeadIv);
            userNameTv.setText(user.getName());
            // The code is drawn only when the avatar download calls back. The avatar is placed
            // into the item_qrcode_logo layout, and that view is turned into a bitmap used as the
            // center logo.
            ImageLoadUtils.downImage2Bitmap(this, user.avatar, bitmap -> {
                View view = LayoutInflater.from(QrcodeActivity.this).inflate(R.layout.item_qrcode_logo,headerLayout,false);
                ImageView logoIv = (ImageView)view.findViewById(R.id.logo_iv);
                logoIv.setImageBitmap(bitmap);
                initQRCode(user.qrcode,ViewUtils.viewToBitmap(view));
            });
        }
    }

    private void initProject() {
        ViewUtils.setViewHeight(spave, ConstantsColor.dp_16);
        ViewUtils.setViewMargins(qrcodeCardLl, 0, 0, 0, 0);
        prjNameTv.setVisibility(View.GONE);
        countTv.setVisibility(View.GONE);
        userLl.setVisibility(View.GONE);
        projectCardLl.setBackgroundResource(R.drawable.shape_white_bg_5);
        UserBean user = LoginHelper.user;
        if (user != null) {
            leaderLl.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadHead(this, user.avatar, headIv);
            nameTv.setText(user.getName());
        }
        // The query answers asynchronously; on success its result is kept in data for sharing, and
        // otherwise its message is shown as a toast.
        ProjectHelper.queryProjectBaseInfo(this, projectID, classID, (isOk, message, result) -> {
            if (isOk) {
                data = result;
                projectNameTv.setText(data.name);
                // The team name row appears only when the project has a group name.
                if (!TextUtils.isEmpty(data.groupName)) {
                    classNameTv.setText(data.groupName);
                    classNameTv.setVisibility(View.VISIBLE);
                }
                projectLocationTv.setText(data.address);
                // Start and end are joined with " ~ ", so "A" and "B" show as "A ~ B".
                projectTimeTv.setText(data.startWorkAt + " ~ " + data.endWorkAt);
                initQRCode(data.qrcode,null);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    private void initSignin() {
        projectCardLl.setVisibility(View.GONE);
        ViewUtils.setViewHeight(spave, ConstantsColor.dp_35);
        ViewUtils.setViewMargins(qrcodeCardLl, 0, 0, 0, 0);
        ViewUtils.setViewHeight(qrcodeTopSpace, ConstantsColor.dp_12);
        qrcodeDownSpace.setVisibility(View.GONE);
        userLl.setVisibility(View.GONE);
        prjNameTv.setText("");
        countTv.setText(StringUtils.setUnderline("扫码统计：0人"));
        // Tapping the count opens the scanned list with project id 0.
        countTv.setOnClickListener(v -> ProjectScanListActivity.start(this, 0));

        // With empty content, initQRCode sets no image, so qrcodeIv keeps whatever the layout
        // gives it.
        initQRCode("", null);
    }

    private void initQRCode(String qrcode, Bitmap logo) {
        // Null or empty content skips generation, and the image view is left unchanged.
        if (!TextUtils.isEmpty(qrcode)) {
            Bitmap bitmap = QRCodeUtils.createQRCode(this, qrcode, logo);
            qrcodeIv.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        // A new share bean is built on each tap. In a mode with no branch, or when the user or
        // data is null, it goes to the dialog with no fields set.
        AppShareBean shareBean = new AppShareBean();
        switch (mode) {
            case MODE_SELF:
                UserBean user = LoginHelper.user;
                if (user != null) {
                    // The name is passed through RegexUtils.hideName with "某"; an empty name falls
                    // back to "某某某".
                    shareBean.title = !TextUtils.isEmpty(user.getName()) ? RegexUtils.hideName(user.getName(), "某") : "某某某";
                    shareBean.summary = "分享了一张名片";
                    shareBean.thumbUrl = !TextUtils.isEmpty(user.avatar) ? user.avatar : "http://files.example/logo/head_normal.png";
                    shareBean.url = user.shareUrl;
                }
                break;

            case MODE_PROJECT:
                if (data != null) {
                    shareBean.title = data.name;
                    // The summary uses the cached project name, not data.name; see getProjectName.
                    shareBean.summary = "邀请您加入 " + getProjectName();
                    shareBean.url = data.shareUrl;
                }
                break;

        }
        ShareDialogActivity.start(this, shareBean);
    }

    private String getProjectName() {
        // Looks the project up by projectID in ProjectHelper and wraps a non-empty name in
        // brackets, so "A" becomes "【A】" and the summary reads "邀请您加入 【A】". An empty name gives
        // "".
        String name = ProjectHelper.getProject(projectID).name;
        return !TextUtils.isEmpty(name) ? "【" + name + "】" : "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

}
