/*
 * Lets a user photograph the front and back of an ID card and resubmit both. Tapping either image
 * starts AuthCaptureActivity with a flag that names the side. onActivityResult stores the returned
 * local path under that flag, clears the matching server path, reloads both previews and updates
 * the submit button. On submit, reSubmitIdCard drives a chain of callbacks: it uploads the front
 * if it has no server path, then the back, and re-enters itself after each successful upload. When
 * both server paths are present it sends them through UserHelper and finishes the activity on
 * success.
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
import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.trends.activity.CameraCaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：完善身份证  （两张）
 */
public class ImproveIdCardActivity extends BaseActivity {

    @BindView(R.id.idcard_head_iv)
    ImageView idcardHeadIv;
    @BindView(R.id.idcard_head_tv)
    TextView idcardHeadTv;
    @BindView(R.id.idcard_emblem_iv)
    ImageView idcardEmblemIv;
    @BindView(R.id.idcard_emblem_ll)
    LinearLayout idcardEmblemLl;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    /**
     * Local photo paths set from camera results. The *Param fields below hold the server paths
     * that the upload returns.
     */
    public String headPath;//原始身份证正面地址
    public String emblemPath;//原始身份证反面地址
    public String avatarPath;//原始本人头像地址
    /**
     * An empty or null Param means that photo still has to be uploaded, and reSubmitIdCard checks
     * these to choose its next step. A new photo resets its Param to empty, so the new file is
     * uploaded instead of reusing the old server path.
     */
    public String headParam;  //身份证正面 上传地址 返回的地址
    public String emblemParam;//身份证反面 上传地址 返回的地址
    public String avatarParam;//身份证头像 上传地址 返回的地址

    public static void start(Context activity) {
        Intent intent = new Intent(activity, ImproveIdCardActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        initHeader("完善身份证", true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card_improve;
    }

    /**
     * Submit is enabled only when both sides have a local path. Server paths play no part in this
     * check.
     */
    private void refreshButton() {
        boolean enabled = !TextUtils.isEmpty(headPath) && !TextUtils.isEmpty(emblemPath);
        ViewUtils.setEnabled(submitTv, enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // IMAGE_RESULT_CODE carries a photo path and ERROR_RESULT_CODE means the camera could not
        // be used.
        if (requestCode == CameraCaptureActivity.IMAGE_REQUEST_CODE && data != null) {
            // Starts empty, so a result code other than the two handled ones keeps imagePath
            // empty. If a flag is present, that side's stored path is then cleared.
            String imagePath = "";
            switch (resultCode) {
                case CameraCaptureActivity.IMAGE_RESULT_CODE:
                    imagePath = data.getStringExtra("imagePath");
                    break;
                case CameraCaptureActivity.ERROR_RESULT_CODE:
                    ToastUtil.shortToast("请检查相机权限");
                    return;
            }
            // The flag picks which side gets the path. If the flag is empty or unknown, no path
            // changes, but the previews and the button are still refreshed below.
            String flag = data.getStringExtra("flag");
            if (!TextUtils.isEmpty(flag)) {  //判断照片是 正面 或 反面
                switch (flag) {
                    case "HEAD_FLAG_KEY":
                        headPath = imagePath;
                        headParam = "";
                        break;
                    case "EMBLEM_FLAG_KEY":
                        emblemPath = imagePath;
                        emblemParam = "";
                        break;
                    case "AVATAR_FLAG_KEY":
                        avatarPath = imagePath;
                        avatarParam = "";
                        break;
                }
            }
            showID();
            refreshButton();
        }
    }

    /**
     * Reloads both previews from the current local paths, not only the side that changed.
     */
    private void showID() {
        ImageLoadUtils.loadFile(this, headPath, idcardHeadIv);
        ImageLoadUtils.loadFile(this, emblemPath, idcardEmblemIv);
    }

    /**
     * Checks the front before the back, so when both are missing only the front prompt is shown.
     */
    private boolean check() {
        if (TextUtils.isEmpty(headPath)) {
            ToastUtil.shortToast("请拍摄身份证正面照片");
            return false;
        }
        if (TextUtils.isEmpty(emblemPath)) {
            ToastUtil.shortToast("请拍摄身份证背面照片");
            return false;
        }
        return true;
    }

    @OnClick({R.id.idcard_head_iv, R.id.idcard_emblem_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.idcard_head_iv:
                AuthCaptureActivity.start(this, "HEAD_FLAG_KEY");
                break;
            case R.id.idcard_emblem_iv:
                AuthCaptureActivity.start(this, "EMBLEM_FLAG_KEY");
                break;
            case R.id.submit_tv:
                if (check()) {
                    reSubmitIdCard();
                }
                break;
        }
    }


    /**
     * Uploads the front photo only when it has a local path and no server path yet. On success,
     * the first returned entry's path becomes headParam and reSubmitIdCard runs again, which moves
     * on to the back. If the data list is empty, the chain stops with no message. Errors and null
     * responses show a toast and leave headParam empty, so the next submit tries the upload again.
     */
    private void uploadIDHead() {
        List<YFile> uploadList = new ArrayList<>();
        if (!TextUtils.isEmpty(headPath) && TextUtils.isEmpty(headParam)) {
            uploadList.add(new YFile(headPath));
        }
        if (uploadList.size() > 0) {
            MYLog.i(mTag, "uploadIDEmbleme(AuthRegistActivity.java:270)   上传 身份id 正面" + headPath);
            MYHttp.uploadFile(this, uploadList, "ID_CARD", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> mod) {
                    super.onResultOk(mod);
                    if (mod.data != null && mod.data.size() > 0) {
                        headParam = mod.data.get(0).path;
                        reSubmitIdCard();
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> mod) {
                    super.onResultError(mod);
                    ToastUtil.shortToast(mod.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("请稍后重试");
                }
            }.setShowWait(true, "正在上传身份证正面，请等待..."));
        } else if (!TextUtils.isEmpty(headParam)) {
            // Nothing needs uploading but a server path already exists, so the flow goes straight
            // on.
            reSubmitIdCard();
        } else {
            ToastUtil.shortToast("请拍摄身份证正面");
        }
    }

    /**
     * Same steps as uploadIDHead, applied to the back photo, with the result stored in
     * emblemParam.
     */
    private void uploadIDEmbleme() {
        final List<YFile> uploadList = new ArrayList<>();
        if (!TextUtils.isEmpty(emblemPath) && TextUtils.isEmpty(emblemParam)) {
            uploadList.add(new YFile(emblemPath));
        }
        if (uploadList.size() > 0) {
            MYLog.i(mTag, "uploadIDEmbleme(AuthRegistActivity.java:270)   上传 身份id 反面" + emblemPath);
            MYHttp.uploadFile(this, uploadList, "ID_CARD", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> mod) {
                    super.onResultOk(mod);
                    if (mod.data != null && mod.data.size() > 0) {
                        emblemParam = mod.data.get(0).path;
                        reSubmitIdCard();
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> mod) {
                    super.onResultError(mod);
                    ToastUtil.shortToast(mod.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("请稍后重试");
                }
            }.setShowWait(true, "正在上传身份证反面，请等待..."));
        } else if (!TextUtils.isEmpty(emblemParam)) {
            reSubmitIdCard();
        } else {
            ToastUtil.shortToast("请拍摄身份证反面");
        }

    }

    /**
     * Chooses the next step from the two server paths. If the front is missing it uploads the
     * front; if the back is missing it uploads the back; if both are present it submits. For
     * example, after retaking only the back, emblemParam is empty and headParam is kept, so only
     * the back is uploaded before the final call. Each upload callback calls back into this
     * method, so one tap can run up to two uploads and then the final request.
     */
    public void reSubmitIdCard() {
        if (TextUtils.isEmpty(headParam)) {
            uploadIDHead();
        } else if (TextUtils.isEmpty(emblemParam)) {
            uploadIDEmbleme();
        } else {
            // Only the server paths are sent. On success the activity closes. On failure the
            // message is shown and both server paths are kept, so a retry goes straight back to
            // this call.
            UserHelper.reSubmitIdCard(this, headParam, emblemParam, new ResultCallback() {
                @Override
                public void onResult(boolean isSuccess, int code, String msg) {
                    if (isSuccess) {
                        finish();
                    } else {
                        ToastUtil.shortToast(msg);
                    }
                }
            });
        }
    }

}
