/*
 * Collects a name, ID number and face photo, checks them, uploads the photo and then submits the
 * real-name request, reacting to the returned code. The local photo path arrives through
 * onActivityResult. Submit runs check, then uploadFace, which uploads only when no remote path is
 * held and then calls authentication. authentication re-enters uploadFace whenever the remote path
 * is still empty. avatarPath, avatarParam and errorNumber are shared by these calls and last for
 * the page's lifetime, so a resubmit after a rejected request reuses the uploaded photo, and
 * closing the page deletes the local photo file.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.trends.activity.CameraCaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>实名认证页面<p>
 * <p>包含输入姓名，身份证号，拍摄人脸照片</p>
 * */
public class AuthInputActivity extends BaseActivity {

    @BindView(R.id.name_et)
    MYEditText nameEt;
    @BindView(R.id.id_et)
    MYEditText idEt;
    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.look_example_tv)
    TextView lookExampleTv;
    @BindView(R.id.selected_iv)
    ImageView selectedIv;

    /* 照片本地路径 */
    private String avatarPath;

    /* 上传后的照片地址 */
    private String avatarParam;

    /* 认证失败（10030）次数 */
    private int errorNumber = 0;

    /**
     * Opens the page without extras; everything it needs is entered on screen.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AuthInputActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_input;
    }

    @Override
    protected void init() {
        initHeader("实名认证", true, true);
        initView();
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    private void initView() {
        /* 身份证号码最大长度 */
        ViewUtils.setInputLength(idEt, Constants.ID_CARD_LIMITE);
        /* 查看示例的下划线 */
        ViewUtils.setUnderline(lookExampleTv, "查看示例");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the capture request code that carry an Intent are handled; any other
        // result leaves the photo state untouched.
        if (requestCode == CameraCaptureActivity.IMAGE_REQUEST_CODE && data != null) {
            /* 照片拍摄成功或失败 */
            switch (resultCode) {
                // A new photo clears avatarParam, so the next submit uploads it again instead of
                // reusing the previous upload's remote path.
                case CameraCaptureActivity.IMAGE_RESULT_CODE:
                    avatarPath = data.getStringExtra("imagePath");
                    avatarParam = "";
                    break;
                // Returns before the image load, so a camera error keeps the photo already shown.
                case CameraCaptureActivity.ERROR_RESULT_CODE:
                    ToastUtil.shortToast("请检查相机权限");
                    return;
                // Any other result code falls through and reloads whatever avatarPath already
                // holds, which may be the earlier photo or null.
                default:
                    break;
            }
            /* 显示照片 */
            ImageLoadUtils.loadFile(this, avatarPath, avatarIv);
        }
    }

    @OnClick({R.id.avatar_iv, R.id.look_example_tv, R.id.privacy_tv, R.id.selected_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The photo taken here is only picked up if the result comes back with the request
            // code checked in onActivityResult.
            case R.id.avatar_iv:
                /* 人脸拍摄 */
                AuthCaptureActivity.start(this, "AVATAR_FLAG_KEY");
                break;
            case R.id.look_example_tv:
                /* 查看示例 */
                DialogUtils.showAuthHint(this);
                break;
            case R.id.privacy_tv:
                /* 查看用户协议 */
                WebViewActivity.start(this, WebViewActivity.MODE_AUTH);
                break;
            // The agreement checkbox keeps its state only in the view's selected flag, which check
            // reads before submitting.
            case R.id.selected_iv:
                selectedIv.setSelected(!selectedIv.isSelected());
                break;
            case R.id.submit_tv:
                /* 提交(先上传图片再调实名认证接口) */
                if (check()) {
                    // true requests the normal automatic check; manual review is only reached
                    // later, through authentication(false).
                    uploadFace(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates in a fixed order: name, ID number, photo, agreement. The first empty one shows its
     * toast and returns false, so each tap shows at most one message. Only emptiness is tested
     * here.
     */
    private boolean check() {
        if (TextUtils.isEmpty(ViewUtils.getText(nameEt))) {
            ToastUtil.shortToast("请输入姓名");
            return false;
        } else if (TextUtils.isEmpty(ViewUtils.getText(idEt))) {
            ToastUtil.shortToast("请输入身份证号码");
            return false;
        } else if (TextUtils.isEmpty(avatarPath)) {
            ToastUtil.shortToast("请拍摄人脸照片");
            return false;
        } else if (!selectedIv.isSelected()) {
            ToastUtil.shortToast("请同意《用户协议》");
            return false;
        }
        return true;
    }

    /**
     * <p>上传人脸照片<p>
     * */
    private void uploadFace(boolean flag) {
        /* 文件 */
        List<YFile> yFiles = new ArrayList<>();
        // Uploads only when there is a local photo and no remote path yet. For example, if a first
        // upload succeeds and the request is then rejected, a second submit skips the upload and
        // goes straight to authentication.
        if (!TextUtils.isEmpty(avatarPath) && TextUtils.isEmpty(avatarParam)) {
            /* 人脸照片 */
            yFiles.add(new YFile(avatarPath));
        }
        if (yFiles.size() > 0) {
            /* 上传照片 */
            MYHttp.uploadFile(this, yFiles, "REAL_NAME_FACE", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> result) {
                    super.onResultOk(result);
                    // A missing or empty data list ends the flow with no toast and avatarParam
                    // unchanged; only the first entry's path is used.
                    if (result.data != null && result.data.size() > 0) {
                        avatarParam = result.data.get(0).path;
                        authentication(flag);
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
            }.setShowWait(true, "正在上传人像照，请等待..."));
        } else if (!TextUtils.isEmpty(avatarParam)) {
            // Photo already uploaded: submit directly with the stored remote path.
            authentication(flag);
        } else {
            ToastUtil.shortToast("请拍摄人像照");
        }
    }

    /**
     * <p>实名认证<p>
     * <p>flag 为 false 时提交人工校验</p>
     * */
    private void authentication(boolean flag) {
        // Covers callers that reach here without a remote path by uploading first; uploadFace
        // calls back into this method once the path is set.
        if (TextUtils.isEmpty(avatarParam)) {
            uploadFace(flag);
        } else {
            /* 实名认证 */
            UserHelper.auth(this, HttpMap.getMap(map -> {
                /* 姓名 */
                map.put("realName", ViewUtils.getText(nameEt));
                /* 身份证号 */
                map.put("idcard", ViewUtils.getText(idEt));
                /* 人脸照片 */
                map.put("faceUrl", avatarParam);
                /* 是否手动审核 */
                map.put("manualAuditFlag", !flag);
                /* 不要求身份证照片 */
                map.put("idCardImageIsRequired", false);
            }), (failure, code, message) -> {
                // Branches on the returned code: 1 is handled as accepted, 10030 feeds the
                // repeat-failure count, -999 only shows a toast, and every other code shows a
                // failure dialog.
                switch (code) {
                    case -999:
                        ToastUtil.shortToast(message);
                        break;
                    case 1:
                        // With flag true the automatic check passed, so the page closes at once.
                        // With flag false the manual submission is confirmed by a dialog, and the
                        // page closes only when it returns index 1.
                        if (flag) {
                            ToastUtil.shortToast(message);
                            authSucceed();
                            return;
                        }
                        DialogUtils.showRequestResult(context, false, "人工校验审核提交成功，请等待审核结果...", "", index -> {
                            if (index == 1) {
                                authSucceed();
                            }
                        });
                        break;
                    case 10030:
                        // errorNumber is never reset, so it counts 10030 replies over the page's
                        // lifetime. The first reply gives a plain dialog; the second and later
                        // ones (errorNumber 2, 3, ...) offer manual review while flag is true.
                        errorNumber++;
                        switch (errorNumber) {
                            case 1:
                                DialogUtils.showRequestResult(context, false, message, "", null);
                                break;
                            default:
                                /* 再次失败时提供人工校验 */
                                if (flag) {
                                    DialogUtils.showRequestResult(context, true, message, "人工校验", index -> {
                                        // index 2 is the extra button; resubmitting with flag
                                        // false sends manualAuditFlag true with the same stored
                                        // photo path.
                                        if (index == 2) {
                                            /* 人工审核 */
                                            authentication(false);
                                        }
                                    });
                                } else {
                                    DialogUtils.showRequestResult(context, false, message, "", null);
                                }
                                break;
                        }
                        break;
                    default:
                        DialogUtils.showRequestResult(context, false, message, "", null);
                        break;
                }
            });
        }
    }

    /**
     * <p>实名认证成功，发送通知并关闭页面<p>
     * */
    private void authSucceed() {
        // The event is posted before finish, which then closes the page and deletes the local
        // photo.
        EventBusUtils.post(new EventMessage<>(EventMessage.AUTH_SUCCEED_EVENT));
        finish();
    }

    /**
     * <p>销毁页面删除照片<p>
     * */
    @Override
    public void finish() {
        /* 删除人脸照片 */
        FileUtils.deleteFile(avatarPath);
        // Runs on every close made through finish, including the success path, so the captured
        // file is removed whether or not authentication completed.
        super.finish();
    }

}
