/*
 * Shows the user's real-name verification status and leads to the screens that complete or view
 * each part of it. start() fetches the auth record first and opens this screen only for records
 * past the initial states. It passes the record as a JSON extra that initIntent parses back, and
 * other cases go to the registration flow. inflateView paints the views from userAuth. The record
 * is fetched and repainted again on onRestart and on a face-verification success event.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.AuthBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.face.activity.TencentAuthRegistActivity;

public class AuthActivity extends BaseActivity {

    @BindView(R.id.auth_not_ll)
    LinearLayout authNotLl;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.auth_fl)
    FrameLayout authFl;
    @BindView(R.id.id_status_tv)
    TextView idStatusTv;
    @BindView(R.id.avatar_status_tv)
    TextView avatarStatusTv;
    @BindView(R.id.id_fl)
    FrameLayout idFl;
    @BindView(R.id.avatar_fl)
    FrameLayout avatarFl;
    private AuthBean userAuth;

    public static void start(Context context) {
        UserHelper.getAuth(context, (myResponse, msg, auth) -> {
            if (myResponse) {
                // A missing record, or an auditResult of 0 or 4, opens the registration flow
                // instead, with isUpdate true only for 4. For example, auditResult 2 reaches this
                // screen, while auditResult 4 opens registration in update mode.
                if (auth == null || auth.auditResult == 0 || auth.auditResult == 4) {
                    boolean isUpdate = auth != null && auth.auditResult == 4;
                    TencentAuthRegistActivity.start(context, isUpdate);
                    return;
                }
                Intent intent = new Intent(context, AuthActivity.class);
                // The bean travels as JSON so that initIntent can rebuild it with GsonUtils.
                intent.putExtra("authBean", GsonUtils.toJson(auth));
                context.startActivity(intent);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initIntent(Intent intent) {
        userAuth = GsonUtils.toBean(intent.getStringExtra("authBean"), AuthBean.class);
    }

    @Override
    protected void init() {
        initHeader("实名认证", true);
        inflateView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetching again on return picks up changes made in the screens this one opened. A null
        // auth keeps the old record and views, and a failure shows the server message.
        UserHelper.getAuth(context, (myResponse, msg, auth) -> {
            if (myResponse) {
                if (auth != null) {
                    userAuth = auth;
                    inflateView();
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflateView() {
        // userAuth must be non-null here; a missing extra would throw.
        authNotLl.setVisibility(userAuth.isAuth() ? View.GONE : View.VISIBLE);
        authFl.setVisibility(userAuth.isAuth() ? View.VISIBLE : View.GONE);
        // The ID row shows its not-uploaded label, and is marked selected, whenever idcardImage1
        // is empty. The avatar row shows its view label only when auditResult is 2.
        boolean notIdp = TextUtils.isEmpty(userAuth.idcardImage1);
        idStatusTv.setText(notIdp ? "未上传" : "查看");
        idStatusTv.setSelected(notIdp);
        avatarStatusTv.setText(userAuth.auditResult == 2 ? "查看" : "未完善");
        // Name, ID number and face image are filled only for an authenticated record; otherwise
        // these views keep what they showed before.
        if (userAuth.isAuth()) {
            ImageLoadUtils.loadHead(this, userAuth.faceUrl, headIv);
            nameTv.setText(userAuth.realName);
            idTv.setText(userAuth.idcard);
        }
    }

    @OnClick({R.id.id_fl, R.id.avatar_fl, R.id.avatar_status_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_fl:
                AuthAvatarActivity.start(this, userAuth);
                break;
            case R.id.id_fl:
                // The same idcardImage1 check as in inflateView chooses between viewing the
                // uploaded ID and opening the upload screen.
                if (!TextUtils.isEmpty(userAuth.idcardImage1)) {
                    AuthIDActivity.start(this, userAuth);
                } else {
                    ImproveIdCardActivity.start(this);
                }
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // refresh the auth state when another screen reports a change
        if (event.code == EventMessage.AUTH_FACE_SUCCEED_EVENT) {
            // Unlike onRestart, a failed fetch here is silent and leaves the current record in
            // place.
            UserHelper.getAuth(context, ((myResponse, msg, auth) -> {
                if (myResponse && auth != null) {
                    userAuth = auth;
                    inflateView();
                }
            }));
        }
    }
}
