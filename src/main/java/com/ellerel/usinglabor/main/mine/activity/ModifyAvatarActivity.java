/*
 * Lets a logged-in user replace their avatar. Tapping modify_tv asks for camera permission and,
 * only when every permission is granted, opens the image picker. The picker calls back onPickFile,
 * which previews the chosen local file, and modify then uploads it. A successful upload passes the
 * returned server path to update, which saves it on the user record and closes the screen when the
 * server accepts it.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.permissionx.guolindev.callback.RequestCallback;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyAvatarActivity extends BaseActivity implements PickerUtils.PickFileCallback {
    @BindView(R.id.head_iv)
    ImageView headIv;
    /**
     * Path of the picked local image; onPickFile sets it just before modify reads it.
     */
    private String localPath;

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyAvatarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_avatar;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("修改头像", true, true);
        inflateView();
    }

    private void inflateView() {
        // The current avatar is shown only when the user is logged in and has a non-empty avatar
        // URL; otherwise the layout's default image stays.
        if (LoginHelper.checkLogin(this, false)) {
            String avatar = LoginHelper.user.avatar;
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoadUtils.loadImage(this, avatar, headIv);
            }
        }
    }

    @OnClick({R.id.head_iv, R.id.modify_tv})
    public void onViewClicked(View view) {
        // head_iv is also bound to this method but matches no case, so only modify_tv starts the
        // flow.
        switch (view.getId()) {
            case R.id.modify_tv:
                PermissionUtils.checkCamera(this, "更换头像", new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // If only some permissions are granted, the picker is not opened.
                        if (allGranted) {
                            PickerUtils.openImage(ModifyAvatarActivity.this, 1, true,ModifyAvatarActivity.this);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onPickFile(boolean isSuccess, List<String> retFiles, List<String> retPaths) {
        // Only the first returned path is used. An empty list or an empty first path keeps the old
        // avatar and skips the upload.
        if (isSuccess && retPaths.size() > 0 && !TextUtils.isEmpty(retPaths.get(0))) {
            localPath = retPaths.get(0);
            ImageLoadUtils.loadFile(this, localPath, headIv);
            modify();
        }
    }

    private void modify() {
        if (!TextUtils.isEmpty(localPath)) {
            List<YFile> files = new ArrayList<>();
            files.add(new YFile(localPath));
            MYHttp.uploadFile(this, files, "Avatar", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                    super.onResultOk(bean);
                    // If the data list is empty, the user record stays unchanged and no message is
                    // shown.
                    if (bean.data != null && bean.data.size() > 0) {
                        ModifyAvatarActivity.this.update(bean.data.get(0).path);
                    }
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("头像上传失败，请重新选择");
                }
            });
        } else {
            ToastUtil.shortToast("请重新选择");
        }
    }

    private void update(String path) {
        // The avatar key is added, and Constants.cleanCache is called, only for a non-empty path;
        // an empty path sends the update without the key.
        UserHelper.updateUser(this, HttpMap.getMap(haspMap -> {
            if (!TextUtils.isEmpty(path)) {
                haspMap.put("avatar", path);
                Constants.cleanCache();
            }
        }), (isSuccess, code, msg) -> {
            // The server message is shown on both success and failure; on failure the screen stays
            // open so the user can pick again.
            ToastUtil.shortToast(msg);
            if (isSuccess) {
                finish();
            }
        });
    }

    @Override
    protected String getAnalytivsName() {
        return "完善个人信息";
    }
}
