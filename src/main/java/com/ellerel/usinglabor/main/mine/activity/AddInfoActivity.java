/*
 * Lets a logged-in user set an avatar, a nickname and a working year, or skip the step. The fields
 * are prefilled from LoginHelper.user. Each text change and each finished avatar upload recomputes
 * the jump flag, which turns the bottom button into either a skip action or a confirm action.
 * Picking an image uploads it at once and keeps the returned server path in headpath. Confirming
 * sends the nickname, workingYear and, if present, that path in one update call, and the screen
 * closes on success.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddInfoActivity extends BaseActivity implements View.OnClickListener, PickerUtils.PickFileCallback {

    private ImageView headIv;
    private ImageView cameraIv;
    private EditText userNameEt;
    private EditText locationTv;
    private TextView completeTv;
    /**
     * Server path of the uploaded avatar. It stays null until an upload succeeds, and only its
     * presence makes the update include an avatar.
     */
    private String headpath;
    /**
     * True while nothing differs from the stored profile; it starts true so the button skips
     * before any check has run.
     */
    private boolean jump = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_info;
    }

    @Override
    protected void init() {
        initHeader("", true, true);
        initView();
        inflateView();
    }


    private void initView() {
        findViewById(R.id.head_fl).setOnClickListener(this);
        headIv = findViewById(R.id.head_iv);
        cameraIv = findViewById(R.id.camera_iv);
        userNameEt = findViewById(R.id.user_name_et);
        userNameEt.addTextChangedListener(textWatcher);
        locationTv = findViewById(R.id.location_tv);
        locationTv.addTextChangedListener(textWatcher);
        completeTv = findViewById(R.id.complete_tv);
        completeTv.setOnClickListener(this);
        ViewUtils.setInputLength(userNameEt, Constants.NICKNAME_LENG_LIMITE);
        // The second field is limited to the working-year length and is compared against and saved
        // as workingYear.
        ViewUtils.setInputLength(locationTv, Constants.WORKINGYEAR_LENG_LIMITE);
    }

    private void inflateView() {
        // Fields are filled only when a user is logged in. A workingYear of 0 leaves the field
        // empty rather than showing 0. Each setText here fires the watcher and so runs checkJump.
        if (LoginHelper.checkLogin(this, false)) {
            String avatar = LoginHelper.user.avatar;
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoadUtils.loadHead(this, avatar, headIv);
                cameraIv.setVisibility(View.GONE);
            }
            userNameEt.setText(LoginHelper.user.nickname);
            if (LoginHelper.user.workingYear != 0) {
                locationTv.setText(String.valueOf(LoginHelper.user.workingYear));
            }
        }
    }

    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkJump();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void checkJump() {
        if (LoginHelper.checkLogin(this, false)) {
            UserBean user = LoginHelper.user;
            String userName = userNameEt.getText().toString();
            String city = locationTv.getText().toString();
            // Jump holds only when no avatar was uploaded and each field is either empty or equal
            // to the stored value. Example: the stored nickname is Li and the workingYear is 3,
            // and the field shows 3, so jump is true. Typing 5 makes the field differ from 3, so
            // jump turns false and the button switches to the confirm label and its selected
            // state. Clearing a field counts as unchanged.
            jump = TextUtils.isEmpty(headpath) &&
                    (TextUtils.isEmpty(userName) || userName.equals(user.nickname)) &&
                    (TextUtils.isEmpty(city) || city.equals(String.valueOf(user.workingYear)));
            completeTv.setText(jump ? "跳过" : "确定");
            completeTv.setSelected(!jump);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_fl:
                PickerUtils.openImage(this, 1, this);
                break;

            case R.id.location_tv:
                selectorLocation();
                break;

            case R.id.complete_tv:
                // With no changes the screen just closes. Otherwise the nickname must be
                // non-empty, while the working-year text is sent as typed, even when it is empty.
                if (jump) {
                    finish();
                    return;
                }
                String userName = userNameEt.getText().toString();
                String city = locationTv.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.shortToast("请输入用户名");
                    return;
                }
                update(userName, city);
                break;
        }
    }

    private void selectorLocation() {
        DialogUtils.showLocationSelectionOffline(this, (province, city, district, channelName, channelCode) -> {
            // Produces text like "city-district-channel", longer than the working-year limit on
            // this field.
            locationTv.setText(city + "-" + district + "-" + channelName);
        });
    }

    private void update(String userName, String city) {

        // Both values go in as strings, put into the map by the lambda passed to HttpMap.getMap.
        HashMap map = HttpMap.getMap(paramMap -> {
            paramMap.put("workingYear", city);
            paramMap.put("nickname", userName);
        });
        // The avatar is added, and Constants.cleanCache() is run, only after a successful upload
        // has set headpath.
        if (!TextUtils.isEmpty(headpath)) {
            map.put("avatar", headpath);
            Constants.cleanCache();
        }
        // The server message is shown either way; on failure the screen stays open so the user can
        // try again.
        UserHelper.updateUser(this, map, ((myResponse, code, msg) -> {
            ToastUtil.shortToast(msg);
            if (myResponse)
                finish();
        }));
    }

    @Override
    public void onPickFile(boolean b, List<String> list, List<String> list1) {
        // Only the first picked path is used. The local file is shown in headIv at once, before
        // the upload finishes.
        if (b && list.size() > 0) {
            List<YFile> yFiles = new ArrayList<>();
            yFiles.add(new YFile(list.get(0)));
            ImageLoadUtils.loadFile(AddInfoActivity.this, yFiles.get(0).getFile().getPath(), headIv, true, false);
            MYHttp.uploadFile(AddInfoActivity.this, yFiles, "Avatar", true,
                    new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {

                        @Override
                        public void onResultOk(BaseBean2<List<UploadBean>> response) {
                            super.onResultOk(response);
                            // Setting headpath and then rerunning checkJump flips the button to
                            // confirm, even when both text fields are unchanged.
                            if (response.data != null && response.data.size() > 0) {
                                headpath = response.data.get(0).path;
                                checkJump();
                            }
                        }

                        @Override
                        public void onNull() {
                            super.onNull();
                            ToastUtil.shortToast("头像上传失败，请重新选择");
                        }
                    });
        }
    }
}
