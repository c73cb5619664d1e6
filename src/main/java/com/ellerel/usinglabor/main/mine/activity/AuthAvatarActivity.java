/*
 * Shows and submits the user's face photo for real-name authentication, using an AuthBean that
 * start() passes in as JSON. initIntent copies the bean's faceUrl into avatar and its auditResult
 * into authState; init then sets the header and configures the views for that state. A photo path
 * returned by the capture screen through onActivityResult replaces avatar and is displayed. check,
 * uplaodAvatar and auth form the submit path: a locally captured file is uploaded under
 * "REAL_NAME_FACE", and the first returned path is sent to UserHelper.authFace as faceUrl. finish
 * passes avatar to FileUtils.deleteFile before closing.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.AuthBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.trends.activity.CameraCaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 人像信息
 */
public class AuthAvatarActivity extends BaseActivity {
    @BindView(R.id.capture_hint_ll)
    LinearLayout captureHintLl;
    @BindView(R.id.idcard_avatar_iv)
    ImageView idcardAvatarIv;
    @BindView(R.id.audit_ll)
    LinearLayout auditLl;
    @BindView(R.id.look_example_tv)
    TextView lookExampleTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.selected_iv)
    ImageView selectedIv;
    @BindView(R.id.privacy_ll)
    LinearLayout privacyLl;
    @BindView(R.id.selected_tv)
    TextView selectedTv;
    @BindView(R.id.capture_ll)
    LinearLayout captureLl;

    /**
     * Serializes the bean to JSON under the "userAuth" extra, which initIntent parses back into an
     * AuthBean.
     */
    public static void start(Context context, AuthBean userAuth) {
        Intent intent = new Intent(context, AuthAvatarActivity.class);
        String json = GsonUtils.toJson(userAuth);
        intent.putExtra("userAuth", json);
        context.startActivity(intent);
    }

    /**
     * Holds either the remote faceUrl from the bean or a local "imagePath" from the capture
     * screen; a leading "http" is what check and uplaodAvatar use to tell them apart.
     */
    public String avatar;

    /**
     * Copied from auditResult; initView handles 0, 1 and 2, while retry sets 1001, which matches
     * none of those cases.
     */
    private int authState;

    @Override
    protected void initIntent(Intent intent) {
        String userAuth = intent.getStringExtra("userAuth");
        AuthBean bean = GsonUtils.toBean(userAuth, AuthBean.class);
        // If the extra is missing or does not parse, avatar stays null and authState keeps its
        // default of 0, so initView takes the case 0 branch.
        if (bean != null) {
            avatar = bean.faceUrl;
            authState = bean.auditResult;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_avatar;
    }

    @Override
    protected void init() {
        initHeader("人像照", true);
        initView();
    }

    private void initView() {
        // State 0 sets up the capture prompt and the agreement checkbox. States 1 and 2 show the
        // stored photo with "查看" text and move the submit button using 16/36/16/0 dp margins; they
        // differ only in the button text and the visibility given to auditLl.
        switch (authState) {
            case 0:
                captureHintLl.setVisibility(View.VISIBLE);
                auditLl.setVisibility(View.GONE);
                captureLl.setVisibility(View.VISIBLE);
                submitTv.setText("提交认证");
                selectedIv.setVisibility(View.VISIBLE);
                selectedTv.setText("我同意");
                break;
            case 1:
                captureHintLl.setVisibility(View.GONE);
                auditLl.setVisibility(View.VISIBLE);
                captureLl.setVisibility(View.GONE);
                submitTv.setText("重新上传");
                ViewUtils.setViewMargins(submitTv, ConstantsColor.dp_16, ConstantsColor.dp_36, ConstantsColor.dp_16, 0);
                selectedIv.setVisibility(View.GONE);
                selectedTv.setText("查看");
                showAcatar();
                break;
            case 2:
                captureHintLl.setVisibility(View.GONE);
                auditLl.setVisibility(View.GONE);
                captureLl.setVisibility(View.GONE);
                submitTv.setText("重新认证");
                ViewUtils.setViewMargins(submitTv, ConstantsColor.dp_16, ConstantsColor.dp_36, ConstantsColor.dp_16, 0);
                selectedIv.setVisibility(View.GONE);
                selectedTv.setText("查看");
                showAcatar();
                break;
        }

        captureHintLl.setVisibility(View.GONE);
        auditLl.setVisibility(View.GONE);
        lookExampleTv.setVisibility(View.GONE);
        submitTv.setVisibility(View.GONE);
        privacyLl.setVisibility(View.GONE);
        captureLl.setVisibility(View.GONE);
    }

    /**
     * Loads whatever avatar currently holds, remote URL or local path, into idcardAvatarIv.
     */
    private void showAcatar() {
        ImageLoadUtils.loadImage(this, avatar, idcardAvatarIv);
    }

    /**
     * Puts the screen back into capture mode: a placeholder image, the capture area shown, and the
     * agreement already ticked through setSelected(true).
     */
    private void retry() {
        authState = 1001;
        idcardAvatarIv.setImageResource(R.drawable.head_big);
        captureLl.setVisibility(View.VISIBLE);
        auditLl.setVisibility(View.GONE);
        submitTv.setText("确定上传");
        selectedIv.setSelected(true);
        selectedIv.setVisibility(View.VISIBLE);
        selectedTv.setText("我同意");
    }

    @OnClick({R.id.idcard_avatar_iv, R.id.look_example_tv, R.id.selected_iv, R.id.submit_tv, R.id.privacy_tv})
    public void onViewClicked(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IMAGE_REQUEST_CODE is the request code AuthCaptureActivity.start() uses.
        // IMAGE_RESULT_CODE carries a local "imagePath", and ERROR_RESULT_CODE means the camera
        // could not be used.
        if (requestCode == CameraCaptureActivity.IMAGE_REQUEST_CODE && data != null) {
            switch (resultCode) {
                case CameraCaptureActivity.IMAGE_RESULT_CODE:
                    // The capture area is hidden once a photo path has been returned.
                    captureLl.setVisibility(View.GONE);
                    avatar = data.getStringExtra("imagePath");
                    break;
                case CameraCaptureActivity.ERROR_RESULT_CODE:
                    ToastUtil.shortToast("请检查相机权限");
                    return;
            }
            // Any other result code falls through and reloads the image from the current avatar.
            showAcatar();
        }
    }


    private boolean check() {
        if (TextUtils.isEmpty(avatar) || avatar.startsWith("http")) {
            ToastUtil.shortToast("请拍摄人脸照片");
            return false;
        }
        if (!selectedIv.isSelected()) {
            ToastUtil.shortToast("请同意《认证协议》");
            return false;
        }
        return true;
    }


    private void uplaodAvatar() {
        List<YFile> list = new ArrayList<>();
        if (!avatar.startsWith("http")) { //网络地址则不需要上传
            list.add(new YFile(avatar));
        }
        // When avatar is remote the list stays empty, so no request is made and nothing else
        // happens.
        if (list.size() > 0) {
            MYLog.i(mTag, "uploadFace(AuthenticationActivity.java:248)   开始上传 人脸");
            MYHttp.uploadFile(this, list, "REAL_NAME_FACE", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> result) {
                    super.onResultOk(result);
                    // Only the first UploadBean's path is used. A null or empty data list ends
                    // here without a toast.
                    if (result.data != null && result.data.size() > 0) {
                        auth(result.data.get(0).path);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> result) {
                    super.onResultError(result);
                    ToastUtil.shortToast(result.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("请稍后重试");
                }
            }.setShowWait(true, "正在上传人脸拍照，请等待..."));
        }
    }

    /**
     * Submits the uploaded path with manualAuditFlag set to false. Code 1 shows the message and
     * closes the screen through finish(), -999 shows only a toast, and any other code opens the
     * request-result dialog.
     */
    private void auth(String url) {
        UserHelper.authFace(this, HttpMap.getMap(map -> {
            map.put("faceUrl", url);
            map.put("manualAuditFlag", false);
        }), (isSuccess, code, msg) -> {
            switch (code) {
                case 1:
                    ToastUtil.shortToast(msg);
                    finish();
                    break;
                case -999:
                    ToastUtil.shortToast(msg);
                    break;
                default:
                    DialogUtils.showRequestResult(context, true, msg, "", null);
                    break;
            }
        });
    }

    @Override
    public void finish() {
        // Runs on every close, so the value handed to deleteFile may be a local capture path, a
        // remote URL or null.
        FileUtils.deleteFile(avatar);
        super.finish();
    }


}
