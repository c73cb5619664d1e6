/*
 * Lists the user's receipt accounts and lets them add, unbind, or pick a default account. The list
 * is reloaded from the server on every resume and on several bus events, and is refilled in place
 * because the adapter holds the same list object. Two indexes track the default account:
 * defaultIndexPre is the one the server has confirmed, and defaultIndexPick is the user's pending
 * choice in management mode; toggleSetting saves the pick when the user leaves that mode. Adding
 * an account takes three steps: an auth check, then face verification, then a bottom sheet of
 * account types. Choosing WeChat sends an authorization request, and the returned code comes back
 * as a bus event that is posted to a binding login.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.FaceMatchBean;
import com.ellerel.usinglabor.common.bean.newbean.ReceiptAccountBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.eventbus.OtherLoginEvent;
import com.ellerel.usinglabor.function.account.adapter.AccountTypeAdapter;
import com.ellerel.usinglabor.function.account.adapter.ReceiptAccountAdapter;
import com.ellerel.usinglabor.function.face.activity.FaceCompareActivity;
import com.ellerel.usinglabor.function.face.verify.VerifyHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe 收款账号列表Activity
 */
public class ReceiptAccountListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;

    /**
     * The adapter is built over this same object, so every change here (clear, addAll, remove)
     * must be followed by a notify call on the adapter.
     */
    private List<ReceiptAccountBean> list = new ArrayList<>();
    private ReceiptAccountAdapter adapter;
    /**
     * Footer row for adding an account. onClick tells a footer tap apart from a tap on the header
     * text by comparing the view with this one.
     */
    private View addView;

    /**
     * -1 means no default. The two values differ only while the user has picked a new row in
     * management mode and has not saved it yet.
     */
    private int defaultIndexPre = -1, defaultIndexPick = -1;


    public static void start(Context context) {
        context.startActivity(new Intent(context, ReceiptAccountListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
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
    protected void init() {
        initHeader("收款账号", true, true);
        // This activity is the click listener, and onClick sends any view other than the footer to
        // toggleSetting.
        setRightTv("管理", true, this);
        rightTv.setTextColor(ConstantsColor.yellow_color_4);
        headerLayout.setBackgroundColor(ConstantsColor.all_bg_color);
        adapter = new ReceiptAccountAdapter(list);
        adapter.setOnItemChildClickListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);

        // This activity is passed as the listener, so the footer tap reaches onClick with v equal
        // to addView.
        addView = ViewUtils.getEmptyView(this, 16, pageLl, this);
        adapter.addFooterView(addView);
    }

    /**
     * On success with a non-null list, the rows are replaced and both default indexes are
     * recomputed, so a pending pick is dropped. A null list leaves the current rows. On failure,
     * obj is shown as a toast.
     */
    private void initDate() {
        PayHelper.receiptAccountList(this, (success, obj, list) -> {
            if (success) {
                if (list != null) {
                    this.list.clear();
                    this.list.addAll(list);
                    getDefaultIndex(this.list);
                    adapter.setDefaultPick(defaultIndexPre);
                    adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.shortToast(obj);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the list is fresh when the user comes back from an add
        // screen.
        initDate();
    }


    /**
     * The first flagged row wins. For flags [false, true, true], both indexes become 1.
     */
    private void getDefaultIndex(List<ReceiptAccountBean> list) {
        if (list != null) {
            // Both indexes are reset; with no flagged row, neither keeps its earlier value.
            defaultIndexPre = -1;
            defaultIndexPick = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).defaultFlag) {
                    defaultIndexPre = i;
                    defaultIndexPick = i;
                    break;
                }
            }
        }
    }

    /**
     * Entering the mode switches the label to 完成. Leaving it saves only a changed, in-range pick.
     * For example, with pre 0 and pick 2, list[2].id is sent; on success the flags become [false,
     * false, true] locally without a reload, and pre becomes 2. If the request fails, the screen
     * stays in management mode.
     */
    private void toggleSetting() {
        if (adapter.getMode()) {
            if (defaultIndexPre != defaultIndexPick && defaultIndexPick >= 0 && defaultIndexPick < list.size()) {
                PayHelper.setDefaultEBank(this, list.get(defaultIndexPick).id, (success, obj, t) -> {
                    if (success) {
                        defaultIndexPre = defaultIndexPick;
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).defaultFlag = i == defaultIndexPick;
                        }
                        rightTv.setText("管理");
                        adapter.toggleMode(false);
                    } else {
                        ToastUtil.shortToast(obj);
                    }
                });
            } else {
                // The pick is unchanged or out of range, so no request is made.
                rightTv.setText("管理");
                adapter.toggleMode(false);
            }
        } else {
            rightTv.setText("完成");
            adapter.toggleMode(true);
        }
    }

    @Override
    protected boolean disableExit() {
        // While in management mode, exit is consumed: the pending pick reverts to the saved
        // default and the mode is turned off. Returning false lets exit go ahead as normal.
        if (adapter.getMode()) {
            defaultIndexPick = defaultIndexPre;
            adapter.setDefaultPick(defaultIndexPre);
            adapter.toggleMode(false);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v != addView) {
            toggleSetting();
        } else {
            // Face verification starts only when the auth check passes.
            if (LoginHelper.checkAuth(this, true, "绑定收款账号前")) {
                verifyFace();
            }
        }
    }

    private void verifyFace() {
        // realNameFlag is sent as false. On success, the result's order number is passed on as
        // orderNo for the add screens.
        VerifyHelper.startVerify(this, HttpMap.getMap(map -> map.put("realNameFlag", false)), false, (success, obj, bean) -> {
            if (success) {
                pickAccountType(bean.getOrderNo());
            } else {
                ToastUtil.shortToast(obj);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is a second path into pickAccountType. The face result comes back through the
        // activity result, and its sessionId is used as orderNo. A result that is neither
        // cancelled nor succeeded does nothing.
        if (data != null) {
            FaceMatchBean bean = FaceCompareActivity.parseResult(requestCode, resultCode, data);
            if (bean.isCancel()) {
                ToastUtil.shortToast("取消人脸识别");
            } else if (bean.isSucceed()) {
                pickAccountType(bean.sessionId);
            }
        }
    }

    /**
     * 根据列表获取是否有绑定过个人网商银行
     */
    private boolean haveEBankPerson() {
        for (ReceiptAccountBean bean : list) {
            if (bean.isEBankPerson()) {
                return true;
            }
        }
        return false;
    }

    private String getAlipayAccount() {
        // The first Alipay row's cardNo is returned, or "" if there is none. It is passed to the
        // Alipay add screen.
        for (ReceiptAccountBean bean : list) {
            if (bean.isAlipay()) {
                return bean.cardNo;
            }
        }
        return "";
    }

    /**
     * The displayed name is mapped to a code: WeChat 0, online bank 1, Alipay 2, bank card 3. A
     * name that matches none stays -1 and does nothing. orderNo is used only by the Alipay and
     * bank card screens.
     */
    private void pickAccountType(String orderNo) {
        // This local adapter shadows the field, so the lambda below reads the sheet's own name
        // list.
        AccountTypeAdapter adapter = new AccountTypeAdapter(AccountTypeAdapter.TYPE_RECEIPT_ACCOUNT);
        DialogUtils.showBottomList(this, adapter, true, null, (index) -> {
            // This local list shadows the field, which is why the bank card case uses this.list.
            List<String> list = adapter.getList();
            if (index >= 0 && index < list.size()) {
                String name = list.get(index);
                int type = -1;
                switch (name) {
                    case "网商银行":
                        type = 1;
                        break;
                    case "银行卡":
                        type = 3;
                        break;
                    case "支付宝":
                        type = 2;
                        break;
                    case "微信":
                        type = 0;
                        break;
                }
                switch (type) {
                    case 0:
                        loginWechat();
                        break;
                    case 1:
                        // Only one personal online bank account can be bound. haveEBankPerson
                        // scans the current rows and returns false for an empty list.
                        if (!haveEBankPerson()) {
                            AddEBankAccountActivity.start(this, true);
                        } else {
                            ToastUtil.shortToast("你已绑定了个人网商银行");
                        }
                        break;
                    case 2:
                        AddAlipayReceiptAccountActivity.start(this, orderNo, getAlipayAccount());
                        break;
                    case 3:
                        // When multiple bank cards are not supported, any existing bank row blocks
                        // the add, and the callback returns true here instead of the false at the
                        // end.
                        if (!Constants.ADD_RECEIPT_ACCOUNT_SUPPORT_MULTI_BANK) {
                            for (ReceiptAccountBean bean : this.list) {
                                if (bean.isBank()) {
                                    ToastUtil.shortToast("当前仅支持添加一张银行卡");
                                    return true;
                                }
                            }
                        }
                        AddBankReceiptAccountActivity.start(this, orderNo);
                        break;
                }
            }
            return false;
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or past the end of the list are ignored.
        if (position < list.size()) {
            ReceiptAccountBean bean = list.get(position);
            switch (view.getId()) {
                case R.id.unbind_tv:
                    unbind(bean, position);
                    break;
                case R.id.pick_default_ll:
                    // Picking only changes the pending index and the adapter's highlight; nothing
                    // is sent to the server until toggleSetting leaves management mode.
                    defaultIndexPick = position;
                    this.adapter.setDefaultPick(position);
                    break;
            }
        }
    }

    private void unbind(ReceiptAccountBean bean, int position) {
        // The position is captured at click time. After confirmation, the account is deleted by
        // id, obj is shown as a toast either way, and on success that row is removed.
        DialogUtils.showTwoDialog(this, "确定解绑当前账号吗？", "", new String[]{"取消", "确定"}, true, okCancel -> {
            if (okCancel) {
                PayHelper.deleteReceiptAccount(this, bean.id, (success, obj, t) -> {
                    ToastUtil.shortToast(obj);
                    if (success) {
                        list.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                });
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // These four codes just reload the list. OTHER_CODE_EVENT with otherModeType 1 carries an
        // authorization code, which is sent with authType 11 to a binding login; that login's
        // callback posts REFRESH_USER_INFO and shows msg whether or not it succeeded.
        switch (event.code) {
            case EventMessage.USER_REFRESH_EVENT:
            case EventMessage.INVITE_SUCCEED_EVENT:
            case EventMessage.EBANK_BINDING_EVENT:
            case EventMessage.RECEIPT_ACCOUNT_ADD_EVENT:
                initDate();
                break;
            case EventMessage.OTHER_CODE_EVENT://三方授权事件
                if (event.data instanceof OtherLoginEvent) {
                    OtherLoginEvent loginEvent = (OtherLoginEvent) event.data;
                    if (loginEvent.otherModeType == 1) {
                        HashMap map = HttpMap.getMap();
                        map.put("code", loginEvent.code);
                        map.put("authType", 11);
                        LoginHelper.login(this, LoginHelper.MODE_BINDING, map, false, (success, saveAppUserInfo, addExtra, t, code, msg) -> {
                            EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_USER_INFO));
                            ToastUtil.shortToast(msg);
                        });
                    }
                }
                break;
        }


    }

    /**
     * 登录微信
     */
    public static void loginWechat() {
        // An empty app id makes getWechatApi read the id from config. The request is sent only if
        // WeChat is installed; it asks for the snsapi_userinfo scope and uses a random state
        // value.
        IWXAPI wxApi = getWechatApi("");
        if (wxApi != null) {
            if (wxApi.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = getState();
                wxApi.sendReq(req);
            } else {
                ToastUtil.shortToast("您还未安装微信客户端");
            }
        }
    }

    private static IWXAPI getWechatApi(String wechatAppid) {
        // A null or empty id is replaced by the configured "wechatappid".
        if (TextUtils.isEmpty(wechatAppid)) {
            wechatAppid = StringUtils.getConfigString(BaseApp.getContext(), "wechatappid");
        }
        // This final copy is needed because wechatAppid is reassigned above, and the receiver
        // below captures the value.
        final String append = wechatAppid;
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApp.getContext(), append, false);
        api.registerApp(append);
        //将该app注册到微信
        BaseApp.getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(append);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        return api;
    }

    /**
     * 随机生成一个用于防止CSRF攻击（非必填），后续可验证这个state确保安全性
     */
    public static String getState() {
        // substring(0, 20) needs at least 15 input bytes, because Base64 gives 4 characters for
        // every 3 bytes. A 32- or 36-character UUID string encodes to 44 or 48 characters.
        return Base64.encodeToString(StringUtils.getUUID().getBytes(), Base64.DEFAULT).substring(0, 20);
    }
}
