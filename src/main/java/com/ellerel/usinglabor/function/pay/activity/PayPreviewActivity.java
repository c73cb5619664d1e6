/*
 * Shows a salary payment or payment record for final confirmation, lets the user pick a
 * bookkeeping category, remark, date and attachments, then submits it. initIntent loads the order
 * into payJson, either from JSON in the extras when editing or from a shared cache, and init fills
 * the views and fetches the category list. A tap on confirm runs confirmVerify, optional face
 * verification and confirm, which either pays through PayHelper.pay and pay() or uploads local
 * images in input() before saving the record. After a redirect payment, onResume hands the current
 * intent to paid(), which reads a "result" extra or polls the server through query. exitPage and
 * finish post EventBus events, and the static generatePayRecordId links the running payment to
 * isPayRecord.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.CostHelper;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.FaceMatchBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.salary.AlipayBean;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.bean.salary.PayCacheBean;
import com.ellerel.usinglabor.common.bean.salary.PayDetailBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.account.activity.WxCreateOrderSucActivity;
import com.ellerel.usinglabor.function.cost.adapter.CostCategoryAdapter;
import com.ellerel.usinglabor.function.face.activity.FaceCompareActivity;
import com.ellerel.usinglabor.function.face.verify.VerifyHelper;
import com.ellerel.usinglabor.function.other.activity.H5PayActivity;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.pay.UserWagesAmountBean;
import com.ellerel.usinglabor.function.pay.UserWagesAmountCallBack;
import com.ellerel.usinglabor.function.pay.UserWagesAmountDataBean;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the click listener for the category grid, which onItemClick handles.
 */
public class PayPreviewActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public static final int MODE_PAY = 2051;
    public static final int MODE_PAID = 2051;
    /**
     * Set in pay() only when a redirect payment starts, and read by query, toPaySuc and
     * isPayRecord. Being static, it is shared by every instance and lasts until finish resets it
     * to "".
     */
    public static String generatePayRecordId;
    @BindView(R.id.remark_et)
    MYEditText remarkEt;
    @BindView(R.id.remark_star_tv)
    TextView remarkStarTv;
    @BindView(R.id.pay_type_ll)
    LinearLayout payTypeLl;
    @BindView(R.id.pay_date_ll)
    LinearLayout payDateLl;
    @BindView(R.id.pay_date_v)
    View payDateV;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.pay_total_tv)
    TextView payTotalTv;
    @BindView(R.id.worker_des_title_tv)
    TextView workerDesTitleTv;
    @BindView(R.id.pay_type_title_tv)
    TextView payTypeTitleTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.pay_date_tv)
    TextView payDateTv;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.vLine)
    View vLine;
    /**
     * Filled from the server reply in confirmInput or confirmUpdateInput; if still null when
     * toPaySuc runs, it is built there from payJson.userAmountList.
     */
    List<UserWagesAmountBean> userWagesAmountList;
    /**
     * Record id from the server reply or from a redirect payment, passed on to the success page.
     */
    private String payUserWagesPayRecordId;
    /**
     * Main-thread handler that spaces out the retries in query.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the picked category; pickRefresh marks an id and returns the id the page should store.
     */
    private CostCategoryAdapter categoryAdapter;
    /**
     * 全部的种类列表
     */
    private List<CostCategoryBean> categoryAll = new ArrayList<>();
    /**
     * 首页显示的列表
     */
    private List<CostCategoryBean> categoryShow = new ArrayList<>();
    /**
     * Mirrors the remark and category chosen here; finish posts it back when the page closes
     * without success.
     */
    private PayCacheBean payInfoCurrPage = new PayCacheBean();
    /**
     * Attachment paths: "add" is the picker tile, strings starting with "http" are already on the
     * server, and anything else is a local file that input() uploads.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * 支付成功
     */
    private boolean paySuccess;
    /**
     * The order being confirmed; initView and later steps read it without a null check, so
     * initIntent must have set it.
     */
    private PayDetailBean payJson;
    /**
     * 是否是支付类型的订单
     */
    private boolean isPayType;
    /**
     * 是否是修改订单
     */
    private boolean isUpdate;
    /**
     * 支付控制
     */
    @Deprecated
    private int mode;
    /**
     * 进入支付宝时的方式
     */
    private int openMode;
    /**
     * PayActivity.TYPE_NORMAL   普通的支付入口
     */
    private int payFrom = PayActivity.TYPE_NORMAL;

    /**
     * Entry for a new order; no payDetail extra is sent, so initIntent takes payJson from the
     * cache.
     */
    public static void start(Context context, boolean isPayType, int from) {
        MYLog.i("BaseActivity", "start(PayPreviewActivity.java:79)   发放模式 进入");
        Intent starter = new Intent(context, PayPreviewActivity.class);
        starter.putExtra("isPayType", isPayType);
        starter.putExtra("mdoe", MODE_PAY);
        starter.putExtra("payFrom", from);
        context.startActivity(starter);
    }

    //修改时调用
    public static void start(Context context, boolean isPayType, int from, PayDetailBean payJson) {
        MYLog.i("BaseActivity", "start(PayPreviewActivity.java:79)   发放模式 进入");
        // The order travels as JSON under payDetail, and isUpdate tells initIntent to parse it
        // instead of reading the cache.
        Intent starter = new Intent(context, PayPreviewActivity.class);
        starter.putExtra("isPayType", isPayType);
        starter.putExtra("payDetail", GsonUtils.toJson(payJson));
        starter.putExtra("mdoe", MODE_PAY);
        starter.putExtra("payFrom", from);
        starter.putExtra("isUpdate", true);
        context.startActivity(starter);
    }

    //支付后带结果进入
    public static void start(Context context, int resultCode) {
        MYLog.i("BaseActivity", "start(PayPreviewActivity.java:94)   支付后进入");
        Intent starter = new Intent(context, PayPreviewActivity.class);
        // paid() reads this extra: 1 means paid, and any other value means not paid.
        starter.putExtra("result", resultCode);
        starter.putExtra("mode", MODE_PAID);
        context.startActivity(starter);
    }

    @Override
    protected void initIntent(Intent intent) {
        // Missing extras default to a pay-type order, a new (not edited) order and the normal
        // entry (PayActivity.TYPE_NORMAL).
        isPayType = intent.getBooleanExtra("isPayType", true);
        mode = intent.getIntExtra("mode", 0);
        isUpdate = intent.getBooleanExtra("isUpdate", false);
        payFrom = intent.getIntExtra("payFrom", PayActivity.TYPE_NORMAL);
        // When not editing, the cached object is used only if it is a PayDetailBean; otherwise
        // payJson stays null.
        if (isUpdate) {
            payJson =
                    GsonUtils.toBean(intent.getStringExtra("payDetail"), PayDetailBean.class);
        } else {
            Object path = Constants.getCacheData("CACHE_PAY_JSON");
            if (path instanceof PayDetailBean) {
                payJson = (PayDetailBean) path;
            }
        }
    }

    @Override
    protected void init() {
        initHeader("信息确认及补充", true, true);
        // initView must come first, because sortCostCategory calls categoryAdapter, which initView
        // creates.
        initView();
        initCategoryList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_after;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    /**
     * Sums payAmount over the workers and also writes the sum into payJson.totalWageAmount, which
     * pay() and toPaySuc send on. For example, 100.5 and 200 give 300.5 before formatting by
     * formatNum2. With no list the total is 0.
     */
    private String getTotal() {
        double totalWagesAmount = 0;
        if (payJson != null) {
            if (payJson.userAmountList != null) {
                for (UserBean userAmountDTO : payJson.userAmountList) {
                    totalWagesAmount = totalWagesAmount + userAmountDTO.payAmount;
                }
            }
            payJson.totalWageAmount = totalWagesAmount;
        }
        return StringUtils.formatNum2(totalWagesAmount);
    }

    private void initView() {
        // Runs before anything reads totalWageAmount, since getTotal is what stores it.
        payTotalTv.setText(getTotal());

        categoryAdapter = new CostCategoryAdapter(this, categoryShow);
        // Five columns: at most 8 categories plus the add and more tiles fill two rows.
        contentRv.setLayoutManager(new GridLayoutManager(this, 5));
        contentRv.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this);
        payTypeTv.setText(payJson.paymentNameDIY);
        // When editing, shows the saved date, hides the payment type row and its divider, and
        // preloads the saved attachments, so the "add" tile appended below lands after them.
        if (isUpdate) {
            payDateTv.setText(payJson.payDate);
            payTypeLl.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            imageList.addAll(payJson.enclosureList);
        }
        ViewUtils.setInputLength(remarkEt, Constants.PAY_REMARK_LENG_LIMITE);
        // Each edit copies the trimmed remark into payJson for confirmVerify and into
        // payInfoCurrPage for the back event.
        remarkEt.setTextChangedListener(new MYEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                payJson.remark = remarkEt.getText().toString().trim();
                payInfoCurrPage.remark = payJson.remark;
            }
        });
        // A saved remark is restored only when it is non-empty.
        if (!TextUtils.isEmpty(payJson.remark)) {
            remarkEt.setText(payJson.remark);
        }
        // A pay-type order has no date or attachments; a record order shows both and gets the
        // image grid with its trailing "add" tile.
        if (isPayType) {
            workerDesTitleTv.setText("发放人员");
            payTypeTitleTv.setText("发放方式");
            payDateV.setVisibility(View.GONE);
            payDateLl.setVisibility(View.GONE);
            imageRv.setVisibility(View.GONE);
        } else {
            workerDesTitleTv.setText("收款人员");
            payTypeTitleTv.setText("付款账号");
            imageList.add("add");
            imageRv.setLayoutManager(new GridLayoutManager(this, 4));
            imageRv.setAdapter(new ImagePickAdapter(this, ImagePickAdapter.MAX_77_9, imageList));
            imageRv.setNestedScrollingEnabled(false);
        }
    }

    /**
     * 初始化种类列表
     */
    private void initCategoryList() {
        // On success, if no category is chosen yet (0 or below), the first one returned becomes
        // the default before the list is replaced and re-sorted; on failure the message is
        // toasted.
        CostHelper.costCategoryList(this, payJson.projectId, (success, msg, s) -> {
            if (success) {
                if (payJson.payWagesType <= 0 && s.size() > 0) {
                    setPayWagesType(s.get(0).bookkeepingTypeId);
                }
                categoryAll.clear();
                categoryAll.addAll(s);
                sortCostCategory(payJson.payWagesType);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Keeps payJson and payInfoCurrPage in step, so the back event carries the same category that
     * submission uses.
     */
    private void setPayWagesType(long bookkeepingTypeId) {
        payJson.payWagesType = bookkeepingTypeId;
        payInfoCurrPage.payWagesType = payJson.payWagesType;
    }

    /**
     * 排序，并刷新
     *
     * @param payWagesType
     */
    private void sortCostCategory(long payWagesType) {
        // Rebuilds the visible tiles from categoryAll and reselects payWagesType.
        categoryShow.clear();
        // Only the first 8 are shown. If the selected id is further down, it moves to the front
        // and the eighth is dropped. Example with 10 categories and index 9 selected: [c0..c7]
        // becomes [c9, c0..c6].
        if (categoryAll.size() > 8) {
            boolean has = false;
            for (int i = 0; i < 8; i++) {
                CostCategoryBean bean = categoryAll.get(i);
                categoryShow.add(bean);
                if (bean.bookkeepingTypeId == payWagesType) {
                    has = true;
                }
            }
            if (!has) {
                for (int i = 8; i < categoryAll.size(); i++) {
                    if (categoryAll.get(i).bookkeepingTypeId == payWagesType) {
                        has = true;
                        categoryShow.add(0, categoryAll.get(i));
                        categoryShow.remove(8);
                        break;
                    }
                }
                if (!has) {
                    // The selected id exists nowhere in the list, so the first shown category is
                    // used instead.
                    payWagesType = categoryShow.get(0).bookkeepingTypeId;
                }
            }
        } else {
            categoryShow.addAll(categoryAll);
        }
        // The two trailing tiles are recognised in onItemClick by their TYPE_ADD and TYPE_MORE
        // ids.
        categoryShow.add(CostCategoryBean.createAdd());
        categoryShow.add(CostCategoryBean.createMore());
        // The adapter decides the final selection, which is then stored in both beans.
        payWagesType = categoryAdapter.pickRefresh(payWagesType);
        setPayWagesType(payWagesType);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is cast to int to match the special tile constants; any other id is a real
        // category.
        switch ((int) categoryShow.get(position).bookkeepingTypeId) {
            // 更多
            case CostCategoryBean.TYPE_MORE:
                // The dialog lists every category, and the picked id is re-sorted so it shows
                // among the visible tiles.
                DialogUtils.showCostCategoryMore(this, categoryAll, (s) -> {
                    sortCostCategory(s);
                });
                break;
            // 新增
            case CostCategoryBean.TYPE_ADD:
                // Asks for a name, creates an outgoing (BILL_TYPE_OUT) category for the project,
                // puts it first in categoryAll and selects it.
                CostCategoryBean.showChangeDialog(this, true, null,
                        content -> CostHelper.costCategoryAdd(this, payJson.projectId, content, CostCategoryBean.BILL_TYPE_OUT,
                                (success, msg, bean) -> {
                                    if (success) {
                                        categoryAll.add(0, bean);
                                        sortCostCategory(bean.bookkeepingTypeId);
                                    } else {
                                        ToastUtil.shortToast(msg);
                                    }
                                }));
                break;
            default:
                // A normal tile: the adapter marks it and returns the id to store.
                long payWagesType = categoryAdapter.pickRefresh(categoryShow.get(position).bookkeepingTypeId);
                setPayWagesType(payWagesType);
                break;
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.pay_tv, R.id.worker_des_ll, R.id.pay_date_ll, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_tv:
                WebViewActivity.start(this, WebViewActivity.PAY_AUTH);
                break;
            case R.id.worker_des_ll:
                // The salary breakdown opens only when there is at least one worker.
                if (payJson != null && payJson.userAmountList != null && payJson.userAmountList.size() > 0) {
                    DialogUtils.showWorkersSalary(this, payJson.userAmountList);
                }
                break;
            case R.id.pay_date_ll:
                // Only the text view is updated; confirmVerify and the save methods read the date
                // back from it.
                DialogUtils.showDatePicker(this, 3, (result) -> {
                    payDateTv.setText(result);
                });
                break;
            case R.id.confirm_tv:
                // Confirmation goes ahead only when the "salary-confirm" permission check passes.
                if (PermitHelper.exampleEnable("salary-confirm")) {
                    confirmVerify();
                }
                break;
        }
    }

    /**
     * 详情输入是否正确
     */
    private void confirmVerify() {
        // The checks run in order: category, date (record orders only), then remark. The first
        // failure toasts and stops, and face verification comes only after all of them pass.
        if (payJson.payWagesType == 0) {
            ToastUtil.shortToast("请先选择[发放类型]");
            return;
        }
        if (!isPayType) {
            if (TextUtils.isEmpty(ViewUtils.getText(payDateTv))) {
                ToastUtil.shortToast("请先选择[付款日期]");
                return;
            }
        }
        if (TextUtils.isEmpty(payJson.remark)) {
            ToastUtil.shortToast("请先填写[备注]");
            return;
        }
        if (payJson.needFace()) {
            verifyFace();
        } else {
            confirm();
        }
    }

    /**
     * 人脸识别验证
     */
    private void verifyFace() {
        // Verification runs with realNameFlag false. On success the returned order number, when
        // present, becomes the face session id before confirm runs.
        VerifyHelper.startVerify(this, HttpMap.getMap((map) -> {
            map.put("realNameFlag", false);
        }), false, (success, msg, bean) -> {
            if (success) {
                if (bean != null) {
                    payJson.faceSessionId = bean.getOrderNo();
                }
                confirm();
            } else {
                ToastUtil.shortToast(msg);
            }
        });

    }

    /**
     * 人脸识别
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A second face path: a result from FaceCompareActivity stores its session id and
        // confirms. Without data, or for outcomes other than cancel or success, nothing happens.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            FaceMatchBean bean = FaceCompareActivity.parseResult(requestCode, resultCode, data);
            if (bean.isCancel()) {
                ToastUtil.shortToast("取消人脸识别");
            } else if (bean.isSucceed()) {
                payJson.faceSessionId = bean.sessionId;
                confirm();
            }
        }
    }

    private void confirm() {
        // A pay-type order pays at once; a record order first asks for confirmation in a dialog.
        if (isPayType) {
            payment();
        } else {
            DialogUtils.showTwoDialog(this, "确认发放吗？", "",
                    new String[]{"取消", "确认"}, true, (isConfirm) -> {
                        if (isConfirm) {
                            input();
                        }
                    });
        }
    }

    /**
     * 图片上传
     */
    private void input() {
        // Existing server paths are kept as they are, local files are uploaded under "BankCard",
        // and the returned paths are appended after the kept ones. With nothing to upload, the
        // save starts at once.
        List<String> serverPaths = new ArrayList<>();
        List<YFile> uploadPaths = new ArrayList<>();

        for (String s : imageList) {
            if ("add".equals(s)) {
                continue;
            } else if (s.startsWith("http")) {
                serverPaths.add(s);
                continue;
            }
            YFile file = new YFile(s);
            uploadPaths.add(file);
        }
        if (uploadPaths.size() > 0) {
            MYHttp.uploadFile(this, uploadPaths, "BankCard", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                    super.onResultOk(bean);
                    // With null upload data nothing is saved and no message is shown here.
                    if (bean.data != null) {
                        for (UploadBean bean1 : bean.data) {
                            serverPaths.add(bean1.path);
                        }
                        if (isUpdate) {
                            confirmUpdateInput(serverPaths);
                        } else {
                            confirmInput(serverPaths);
                        }
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> bean) {
                    super.onResultError(bean);
                    ToastUtil.shortToast(bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");

                }
            });
        } else {
            if (isUpdate) {
                confirmUpdateInput(serverPaths);
            } else {
                confirmInput(serverPaths);

            }
        }

    }

    /**
     * 生成支付记录 补充
     *
     * @param serverPaths
     */
    private void confirmInput(List<String> serverPaths) {
        // The date from the view and the final attachment paths go into payJson before saving. The
        // server message is toasted either way; on success the returned list and id are stored for
        // toPaySuc before the page closes.
        payJson.payDate = ViewUtils.getText(payDateTv);
        payJson.enclosureList = serverPaths;
        PayHelper.payOtherInput(this, payJson, new UserWagesAmountCallBack() {
            @Override
            public void onResult(boolean success, String msg, UserWagesAmountDataBean data) {
                ToastUtil.shortToast(msg);
                if (success) {
                    userWagesAmountList = data.userWagesAmountList;
                    payUserWagesPayRecordId = data.payUserWagesPayRecordId;
                    toPaySuc();
                    exitPage();
                }
            }
        });
    }

    /**
     * Same as confirmInput but saves through updateByCustom, and posts PAYMENT_DETAIL_UPDATE
     * before opening the success page.
     */
    private void confirmUpdateInput(List<String> serverPaths) {
        payJson.payDate = ViewUtils.getText(payDateTv);
        payJson.enclosureList = serverPaths;
        PayHelper.updateByCustom(this, payJson, new UserWagesAmountCallBack() {
            @Override
            public void onResult(boolean success, String msg, UserWagesAmountDataBean data) {
                ToastUtil.shortToast(msg);
                if (success) {
                    userWagesAmountList = data.userWagesAmountList;
                    payUserWagesPayRecordId = data.payUserWagesPayRecordId;
                    EventBusUtils.post(new EventMessage<>(EventMessage.PAYMENT_DETAIL_UPDATE));
                    toPaySuc();
                    exitPage();
                }
            }
        });
    }

    /**
     * 进行支付
     */
    private void payment() {
        // When the server asks for an SMS code, the code dialog stays open after a wrong code so
        // the user can retry. It is dismissed only when the code is accepted, and then payment
        // goes on.
        PayHelper.pay(this, payJson, (success, msg, alipay) -> {
            MYLog.i(mTag, "payment(PayPreviewActivity.java:454)   " + success + msg);
            if (success) {
                if (alipay.smsCodeFlag) {
                    DialogUtils.showVerifyCode(this, (code, dialog) -> {
                        PayHelper.payVerifyCode(this, alipay.payRecordId, alipay.paySessionId, code, (suc, msg1, bean) -> {
                            if (suc) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                pay(alipay);
                            } else {
                                ToastUtil.shortToast(msg1);
                            }
                        });
                    });
                } else {
                    pay(alipay);
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void pay(AlipayBean alipay) {
        // A redirect payment keeps its record id for polling and isPayRecord; the non-zero
        // openMode from goPay is what lets paid() act on the next resume.
        if (alipay.redirectUrlFlag) {
            generatePayRecordId = alipay.payRecordId;
            openMode = alipay.goPay(this, H5PayActivity.MODE_PAY, true);
            payUserWagesPayRecordId = alipay.payUserWagesPayRecordId;
        } else {
            // A WeChat transfer (ACCOUNT_TYPE_WX_TRANSFER_BATCHES) goes to the order-created page
            // instead of the details page.
            if (payJson.paymentType == PayAccountBean.ACCOUNT_TYPE_WX_TRANSFER_BATCHES) {
                WxCreateOrderSucActivity.start(PayPreviewActivity.this, String.valueOf(payJson.projectId),
                        String.valueOf(payJson.totalWageAmount), alipay.payRecordId);
                exitPage();
            } else {
                ToastUtil.shortToast("支付完成");
                PayDetailsActivity.start(this, alipay.payRecordId);
                exitPage();
            }
        }
    }


    /**
     * 跳转回APP
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on the first show too; paid() returns early until a redirect payment has
        // started. It also follows onNewIntent, so a returned result is handled here once.
        paid(getIntent());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that onResume passes the new result extra to paid().
        setIntent(intent);
    }

    /**
     * 支付状态的监听
     *
     * @param intent
     */
    private void paid(Intent intent) {
        if (openMode == 0) {
            return;
        }
        // With no "result" extra the outcome is unknown, so the server is polled. A value of 1
        // means paid; any other value means not paid. The extra is used up, so a later resume
        // polls again.
        int result = -1;
        if (intent != null) {
            result = intent.getIntExtra("result", -1);
            intent.removeExtra("result");
        }
        MYLog.i(mTag, "paid(PayPreviewActivity.java:244)   支付结果" + result);
        if (result == -1) {
            query(0);
        } else {
            showResult(result == 1);
        }
    }

    /**
     * 查询是否支付
     *
     * @param index
     */
    private void query(int index) {
        // Failed lookups are retried 300 ms apart while index is below 3: calls run with index 0,
        // 1, 2 and 3, so at most four requests. After the last failure nothing is shown.
        PayHelper.payDetail(this, generatePayRecordId, (success, msg, bean) -> {
            if (success) {
                showResult(bean.paid());
            } else {
                if (index < 3) {
                    mHandler.postDelayed(() -> {
                        query(index + 1);
                    }, 300);
                }
            }
        });

    }

    /**
     * A paid result opens the success page and closes. Otherwise an Alipay order offers the
     * risk-plan page, while other payments offer a choice where cancelling closes through exitPage
     * and continuing leaves the page open.
     */
    private void showResult(boolean paid) {
        MYLog.i(mTag, "paid(PayPreviewActivity.java:73)  已支付过了？" + paid);
        if (paid) {
            ToastUtil.shortToast("支付完成");
            toPaySuc();
            exitPage();
        } else {
            if (payJson.isAlipayPay()) {
                DialogUtils.showTwoDialog(this, "温馨提示",
                        "是否遇到支付宝限制问题？",
                        new String[]{"否",
                                "是，查看解决方案"}, false, (isConfirm) -> {
                            if (isConfirm) {
                                PayRiskPlanActivity.start(this);

                            }
                        });
            } else {
                DialogUtils.showPayFeedback(this, "支付遇到问题？", "",
                        "取消支付", "继续支付", (isContinue) -> {
                            if (!isContinue) {
                                exitPage();
                            }
                        });
            }
        }
    }

    /**
     * True only for a non-empty id equal to the running redirect payment's id; finish resets that
     * id, so afterwards this returns false.
     */
    public static boolean isPayRecord(String payRecordId) {
        if (!TextUtils.isEmpty(payRecordId)) {
            return payRecordId.equals(generatePayRecordId);
        }
        return false;
    }

    /**
     * 成功 退出页面
     */
    private void exitPage() {
        // Marking success here makes finish skip the back event.
        EventBusUtils.post(new EventMessage<>(EventMessage.SALARY_PAID_EVENT));
        paySuccess = true;
        finish();
    }

    @Override
    public void finish() {
        // Every close resets the static id. Closing without success posts SALARY_PAY_BACK_EVENT
        // with the remark and category chosen on this page.
        generatePayRecordId = "";
        if (!paySuccess) {
            EventBusUtils.post(new EventMessage<>(EventMessage.SALARY_PAY_BACK_EVENT, payInfoCurrPage));
        }
        super.finish();
    }

    /**
     * 去支付成功页面
     */
    private void toPaySuc() {
        // Only the normal entry (PayActivity.TYPE_NORMAL) opens the success page.
        if (payFrom == PayActivity.TYPE_NORMAL) {
            //人员ID列表
            ArrayList<Long> userId = new ArrayList<>();
            for (UserBean userAmountDTO : payJson.userAmountList) {
                userId.add(userAmountDTO.id);
            }
            // When no server list came back, as on the pay path, one entry is built per worker.
            // Example: workers paid 100 and 50 give two entries with those ids and amounts, each
            // tagged with generatePayRecordId.
            if (userWagesAmountList == null) {
                userWagesAmountList = new ArrayList<>();
                for (UserBean userAmountDTO : payJson.userAmountList) {
                    UserWagesAmountBean userWagesAmountBean = new UserWagesAmountBean();
                    userWagesAmountBean.userId = userAmountDTO.id;
                    userWagesAmountBean.wagesAmount = userAmountDTO.payAmount;
                    userWagesAmountBean.payUserWagesPayRecordListId = generatePayRecordId;
                    userWagesAmountList.add(userWagesAmountBean);
                }
            }
            // The total is the one getTotal stored on payJson when the page opened.
            PaySucActivity.start(this, userId, payJson.projectId, payJson.totalWageAmount,
                    generatePayRecordId, userWagesAmountList, payUserWagesPayRecordId);
        }
    }
}
