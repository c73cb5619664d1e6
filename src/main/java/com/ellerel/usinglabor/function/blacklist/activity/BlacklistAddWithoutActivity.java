/*
 * Collects a person who is not a platform user, with name and phone required and ID card optional.
 * A valid entry becomes a new UserBean that is posted as a BLACKLIST_ADD_WITHOUT_CHANGE event
 * before this screen closes. BlacklistActivity's event handler then adds that person to its picked
 * list in add mode.
 */
package com.ellerel.usinglabor.function.blacklist.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

public class BlacklistAddWithoutActivity extends BaseActivity {

    @BindView(R.id.name_et)
    MYEditText nameEt;
    @BindView(R.id.phone_et)
    MYEditText phoneEt;
    @BindView(R.id.id_et)
    MYEditText idEt;

    public static void start(Context context) {
        // Started without a request code because the result comes back as an event.
        context.startActivity(new Intent(context, BlacklistAddWithoutActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blacklist_add_without;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("添加其他人员", true, true);
        initView();
    }

    private void initView() {
        // Phone input is capped at PHONE_LENG_LIMITE characters.
        ViewUtils.setInputLength(phoneEt, Constants.PHONE_LENG_LIMITE);
    }

    @OnClick(R.id.operate_tv)
    public void onViewClicked() {
        String name = ViewUtils.getText(nameEt);
        String phone = ViewUtils.getText(phoneEt);
        String idCard = ViewUtils.getText(idEt);
        // Name is checked before phone; the first empty field toasts and nothing is posted.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.shortToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.shortToast("请输入手机号码");
            return;
        }
        // No id is set here; updateCheck sends picked users whose id is 0 as outside people.
        UserBean user = new UserBean();
        user.realName = name;
        user.phoneNumber = phone;
        user.idCard = idCard;
        if (!TextUtils.isEmpty(idCard)) {
            pickFinish(user);
        } else {
            pickFinish(user);
        }
    }

    private void pickFinish(UserBean user) {
        // The event is posted before finish so the adding screen gets the user while this screen
        // closes.
        EventBusUtils.post(new EventMessage<>(EventMessage.BLACKLIST_ADD_WITHOUT_CHANGE, user));
        finish();
    }
}
