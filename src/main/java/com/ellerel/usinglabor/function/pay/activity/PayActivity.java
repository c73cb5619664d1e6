/*
 * Runs a screen for paying salaries to, or recording salaries for, a project's workers in one
 * batch. The start overloads put everything into Intent extras, and initIntent reads them back.
 * init then loads the account list, applies a locally cached or previous payment body, and loads
 * the worker list for today. inflatePage fills workersDB and showList. Edits and selections update
 * the running total through calPayTotal. next validates the selection with syncPayInfo, stores
 * payJson in the Constants cache and opens PayPreviewActivity. finish saves payJson as a local
 * cache unless an event closed the page.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.DataHelper;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.bean.salary.PayCacheBean;
import com.ellerel.usinglabor.common.bean.salary.PayDetailBean;
import com.ellerel.usinglabor.common.bean.salary.WorkerSalaryBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.InputMethodUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.pay.adapter.PayDetailAdapter;
import com.ellerel.usinglabor.function.pay.adapter.PaySalaryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 批量付款
 */
public class PayActivity extends BaseActivity implements PaySalaryAdapter.SalaryChangeCallbakc, View.OnTouchListener {
    /**
     * Values for the type field, read from the "type" extra. TYPE_PAY works with bound payment
     * accounts and reminds workers who have none. TYPE_INPUT works with entered accounts.
     */
    public static final int TYPE_PAY = 131;
    public static final int TYPE_INPUT = 132;
    /**
     * Key under which next stores payJson in the Constants cache before it opens the preview.
     */
    public static final String CACHE_PAY_JSON = "CACHE_PAY_JSON";
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    @BindView(R.id.pay_total_tv)
    TextView payTotalTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.all_selector_iv)
    ImageView allSelectorIv;
    @BindView(R.id.pay_date_tv)
    TextView payDateTv;
    @BindView(R.id.pay_salary_et)
    MYEditText paySalaryEt;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.account_type_tv)
    TextView accountTypeTv;
    @BindView(R.id.pay_date_ll)
    LinearLayout payDateLl;
    @BindView(R.id.pay_salary_ll)
    LinearLayout paySalaryLl;
    @BindView(R.id.all_selector_ll)
    LinearLayout allSelectorLl;
    @BindView(R.id.next_tv)
    TextView nextTv;
    /**
     * Decides the title, the account list mode sent to the server, which account picker opens and
     * how select-all behaves.
     */
    private int type = TYPE_PAY;
    /**
     * Entrance values held in payFrom and passed on to the preview. TYPE_NORMAL is a normal
     * payment and TYPE_SETTLEMENT is payment from a project settlement.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SETTLEMENT = 2;
    private long projectId;
    /**
     * Settlement amount that pickDefault gives to preselected workers with no nonzero cached
     * amount. pickDefault resets it to 0 after one use.
     */
    private float payMoney;
    /**
     * Ids to preselect. pickDefault uses them once and then clears the list; it leaves them in
     * place while workersDB is still empty.
     */
    private List<Long> pickUserIds;
    private PaySalaryAdapter adapter;
    /**
     * Raw coordinates from ACTION_DOWN, compared in onTouch to tell a tap from a drag.
     */
    int touchStartX;
    int touchStartY;
    /**
     * Last non-empty date sent to getWorkersList. Changing the pay account reloads this date.
     */
    private String date;
    private PayDetailAdapter detailPreviewAdapter;
    private List<PayAccountBean> accountList;
    private PayAccountBean payAccount;
    /**
     * In mode_unify one typed amount goes to every worker. In mode_month the list is loaded for a
     * picked date.
     */
    public static final int mode_month = 161;
    public static final int mode_unify = 162;
    private int mode = mode_unify;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * workersDB is the full server list and holds selection, pay and pick time. showList is
     * rebuilt from it with sortClass for the adapter. previewList holds the selected subset for
     * the detail popup.
     */
    private List<WorkerSalaryBean> workersDB = new ArrayList<>();
    private List<WorkerSalaryBean> showList = new ArrayList<>();
    private List<WorkerSalaryBean> previewList = new ArrayList<>();
    private PayDetailBean.SettlementPayBean settlement;
    /**
     * Payment body built by syncPayInfo. It can be replaced by a cached body or by the previous
     * payment, and it takes the remark and payWagesType from SALARY_PAY_BACK_EVENT.
     */
    private PayDetailBean payJson = new PayDetailBean();
    /**
     * Index 0 is the unify label and index 1 the month label, matching the positions pickPayMode
     * receives.
     */
    private String[] hint = {"统一发放金额", "按月薪发放"};
    /**
     * Counts worker-list requests at the moment they are sent. inflatePage calls setMode only when
     * the count is 1.
     */
    private int getDataCount = 0;
    private int payFrom = TYPE_NORMAL;
    /**
     * True only for the re-payment entry, which replaces the preview start arguments in next.
     */
    private boolean isUpdate = false;
    private boolean isUseLastPay = false; // 是否使用上次发放的状态
    /**
     * Earlier payment detail, used when there is no local cache; in update mode it also supplies
     * projectId.
     */
    private PayDetailBean lastPayDetailBean;


    /**
     * Normal entrance with no settlement amount, no preselected users and no previous detail.
     * payFrom here is TYPE_PAY or TYPE_INPUT.
     */
    public static void start(Context context, long projectId, int payFrom) {
        start(context, projectId, 0f, null, null, payFrom, null, TYPE_NORMAL);
    }

    /**
     * Like the normal entrance, but restores amounts and selections from an earlier payment
     * detail.
     */
    public static void start(Context context, long projectId, int payFrom, PayDetailBean payDetailBean) {
        start(context, projectId, 0f, null, null, payFrom, payDetailBean, TYPE_NORMAL);
    }

    /**
     * Settlement entrance: always TYPE_PAY with TYPE_SETTLEMENT as entrance, preselecting
     * pickUserId with payMoney each.
     */
    public static void start(Context context, long projectId, float payMoney, List<Long> pickUserId, PayDetailBean.SettlementPayBean settlement) {
        start(context, projectId, payMoney, pickUserId, settlement, TYPE_PAY, null, TYPE_SETTLEMENT);

    }

    /**
     * @param projectId            id
     * @param payMoney             项目结算，付款总金额;没有就传0
     * @param pickUserIds          项目结算，要预选中的用户id；没有就传null
     * @param settlement           项目结算，结算信息；没有就传null
     * @param payFrom              发放类型，TYPE_PAY 或 TYPE_INPUT
     * @param payDetailPreviewBean 上次发放的数据，没有就传null
     * @param entrance             入口，1是正常发放，2是项目结算的发放
     */
    private static void start(Context context,
                              long projectId,
                              float payMoney,
                              List<Long> pickUserIds,
                              PayDetailBean.SettlementPayBean settlement,
                              int payFrom,
                              PayDetailBean payDetailPreviewBean,
                              int entrance) {
        // Opens nothing without the "salary-pay" permission, or when projectId is 0, in which case
        // it shows a toast.
        if (!PermitHelper.permitEnable("salary-pay")) return;
        if (projectId == 0) {
            ToastUtil.shortToast("项目编号为空");
            return;
        }
        // Lists and beans travel as JSON strings. The "type" extra carries payFrom, while the
        // "payFrom" extra carries entrance.
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("type", payFrom);
        intent.putExtra("projectId", projectId);
        intent.putExtra("payTotal", payMoney);
        intent.putExtra("pickUserId", GsonUtils.toJson(pickUserIds));
        intent.putExtra("settlementPay", GsonUtils.toJson(settlement));
        intent.putExtra("payDetailBeanJson", GsonUtils.toJson(payDetailPreviewBean));
        intent.putExtra("payFrom", entrance);
        context.startActivity(intent);
    }


    /**
     * 重新发放
     */
    public static void start(Context context, int from, PayDetailBean payDetail) {
        MYLog.i("BaseActivity", "start(PayPreviewActivity.java:79)   发放模式 进入");
        // No projectId or type is passed here: initIntent takes projectId from payDetail, and type
        // falls back to TYPE_PAY.
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("payDetail", GsonUtils.toJson(payDetail));
        intent.putExtra("payFrom", from);
        intent.putExtra("isUpdate", true);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Missing extras default to TYPE_PAY, project 0, amount 0 and entrance TYPE_NORMAL.
        type = intent.getIntExtra("type", TYPE_PAY);
        projectId = intent.getLongExtra("projectId", 0);
        payMoney = intent.getFloatExtra("payTotal", 0f);
        pickUserIds = GsonUtils.toList(intent.getStringExtra("pickUserId"), Long.class);
        settlement = GsonUtils.toBean(intent.getStringExtra("settlementPay"), PayDetailBean.SettlementPayBean.class);
        lastPayDetailBean = GsonUtils.toBean(intent.getStringExtra("payDetailBeanJson"), PayDetailBean.class);
        payFrom = intent.getIntExtra("payFrom", TYPE_NORMAL);
        isUpdate = intent.getBooleanExtra("isUpdate", false);
        // The payDetail extra replaces payDetailBeanJson and supplies projectId, so it must be
        // present in update mode.
        if (isUpdate) {
            lastPayDetailBean = GsonUtils.toBean(intent.getStringExtra("payDetail"), PayDetailBean.class);
            projectId = lastPayDetailBean.projectId;
        }
    }

    private String getShowTitle() {
        // Any type other than the two constants gets an empty title.
        switch (type) {
            case TYPE_PAY:
                return "发放工资";
            case TYPE_INPUT:
                return "发放工资（录入）";
            default:
                return "";
        }
    }

    private boolean isPayType() {
        return type == TYPE_PAY;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init() {
        // Order matters here: the views and adapter must exist before getPayAccountList, whose
        // callbacks fill them.
        initHeader(getShowTitle(), true, true);
        appendRightView(R.layout.menu_search, view -> searchWorker());
        initView();
        getPayAccountList(false);
    }

    private void initView() {
        // Every edit of the amount field sets every worker's pay to the parsed number and
        // recomputes the total, whatever the mode.
        paySalaryEt.setTextChangedListener(new MYEditText.EditTextWatcher(paySalaryEt, true) {
            @Override
            public void afterTextChanged(Editable s) {
                changeAllWorker(StringUtils.string2Double(ViewUtils.getText(paySalaryEt)));
            }
        });
        // The adapter reads showList, so showList must be refilled in place rather than replaced.
        adapter = new PaySalaryAdapter(this, isPayType(), projectId, showList);
        adapter.setChangeCallbakc(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);

        // Reused by every detail popup; it always shows the current previewList.
        detailPreviewAdapter = new PayDetailAdapter(previewList);

        // The next button reacts through onTouch, not a click listener.
        nextTv.setOnTouchListener(this);
        // mode starts as mode_unify, so the amount row shows and the keyboard opens after 200 ms.
        setMode();
    }


    /**
     * 选择发放模式
     */
    private void pickPayMode(int position) {
        // Position 0 clears the amount field, which fires the text watcher. Position 1 reloads the
        // current date without keeping history, so pay values come fresh from the server. Any
        // other position only reapplies setMode.
        if (position == 0) {
            mode = mode_unify;
            paySalaryEt.setText("");
        } else if (position == 1) {
            mode = mode_month;
            getWorkersList(date, false);
        }
        setMode();
    }

    /**
     * 设置是统一发放，还是按照月薪
     */
    private void setMode() {
        // Month mode shows the date row and hides the keyboard. Unify mode shows the amount row
        // and opens the keyboard after a 200 ms post on the main looper.
        switch (mode) {
            case mode_month:
                payTypeTv.setText(hint[1]);
                payDateLl.setVisibility(View.VISIBLE);
                paySalaryLl.setVisibility(View.GONE);
                InputMethodUtils.hide(this);
                break;
            case mode_unify:
                payTypeTv.setText(hint[0]);
                payDateLl.setVisibility(View.GONE);
                paySalaryLl.setVisibility(View.VISIBLE);
                mHandler.postDelayed(() -> {
                    InputMethodUtils.show(this, paySalaryEt);
                }, 200);
                break;
        }
    }

    /**
     * 改变所有人的工资为设定的值
     *
     * @param pay :工资
     */
    private void changeAllWorker(double pay) {
        // The amount goes to every worker, selected or not. With an empty list nothing changes and
        // the total label is left as is.
        if (workersDB.size() > 0) {
            for (WorkerSalaryBean bean : workersDB) {
                bean.setPay(pay);
            }
            adapter.notifyDataSetChanged();
            calPayTotal();
        }
    }

    /**
     * 当工资改变时实时计算
     */
    @Override
    public void salaryChange() {
        calPayTotal();
    }


    private void calPayTotal() {
        // Sums the pay of selected workers in workersDB as a float. For example, selected 100.5
        // and 200 with an unselected 50 shows 300.5 through formatNum2. An empty list leaves the
        // old text.
        if (workersDB.size() > 0) {
            float total = 0f;
            for (WorkerSalaryBean bean : workersDB) {
                if (bean.getSelected()) {
                    total += bean.getPay();
                }
            }
            payTotalTv.setText(StringUtils.formatNum2(total));
        }
    }


    /**
     * 获取发放账号列表
     */
    private void getPayAccountList(boolean isRefresh) {
        // The account mode follows type. On success a default account is picked. If one exists, a
        // local cache body is preferred over lastPayDetailBean. Either body becomes payJson, and
        // its user ids become pickUserIds. pickDefault then does nothing while workersDB is still
        // empty, so the ids survive until inflatePage.
        PayHelper.payAccountList(this, isPayType() ? PayAccountBean.API_ADDMODE_BIND : PayAccountBean.API_ADDMODE_INPUT, projectId, (ok, msg, data) -> {
            if (ok) {
                accountList = data;
                payAccount = PayAccountBean.getDefaultAccount(accountList);
                // 检查本地缓存
                if (payAccount != null) {
                    DataHelper.checkPayCache(this, settlement != null, projectId, accountList, (body) -> {
                        if (body != null) {
                            payJson = body;
                            pickUserIds = UserBean.extractId(payJson.userAmountList);
                            PayCacheBean.refreshPayAccount(payAccount, accountList, body);
                            isUseLastPay = true;
                            pickDefault();
                        } else if (lastPayDetailBean != null) {
                            payJson = lastPayDetailBean;
                            pickUserIds = UserBean.extractId(payJson.userAmountList);
                            PayCacheBean.refreshPayAccount(payAccount, accountList, lastPayDetailBean);
                            isUseLastPay = true;
                            pickDefault();
                        }
                        adapter.setPayAccount(payAccount);
                        accountTypeTv.setText(payAccount.getText());

                        // Loads today's list after the cache check, so the account is already set
                        // for the request's paymentId.
                        getWorkersList(StringUtils.getToday(), false);
                    });

                } else {
                    // With no default account, TYPE_PAY only shows a toast, and TYPE_INPUT offers
                    // to open the add-account screen.
                    switch (type) {
                        case TYPE_PAY: // 发放工资
                            ToastUtil.shortToast("当前没有可选的付款账号");
                            break;
                        case TYPE_INPUT: // 发放工资（录入）
                            DialogUtils.showTwoDialog(context, "", "当前没有可选的录入账号，是否前往添加", new String[]{"前往添加"}, false, (isOk) -> {
                                if (isOk)
                                    PayAccountCustomAddActivity.start(this);
                            });
                            break;
                    }
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * 获取工资列表
     */
    private void getWorkersList(String date, boolean keepHistory) {
        // A null or empty date sends nothing and leaves getDataCount alone. The request uses
        // paymentId 0 when no account is chosen. A successful response with null data is ignored.
        if (!TextUtils.isEmpty(date)) {
            this.date = date;
            getDataCount++;
            payDateTv.setText(StringUtils.formatDate(date, 2));
            PayHelper.payWorkers(this, projectId, date, payAccount != null ? payAccount.paymentId : 0L, (ok, msg, data) -> {
                if (ok) {
                    if (data != null) {
                        inflatePage(data.userAmountList, keepHistory);
                    }
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }

    /**
     * 填充界面
     */
    private void inflatePage(List<WorkerSalaryBean> bean, boolean keepHistory) {
        if (bean != null) {
            // Merging runs only with keepHistory and both lists non-empty. Each old worker
            // overwrites the first new worker with the same userId through cover. checkOutWorks
            // then deselects selected workers lacking the WeChat transfer flag.
            if (keepHistory && !workersDB.isEmpty() && !bean.isEmpty()) {
                // 保留老用户的选择
                for (WorkerSalaryBean oldUser : workersDB) {
                    for (WorkerSalaryBean newUser : bean) {
                        if (oldUser.userId == newUser.userId) {
                            // 用老用户的数据覆盖新用户
                            newUser.cover(oldUser);
                            break;
                        }
                    }
                }
                checkOutWorks(bean);
            }
            // The new beans replace workersDB, and showList is refilled in place for the adapter.
            workersDB.clear();
            workersDB.addAll(bean);
            showList.clear();
            showList.addAll(WorkerSalaryBean.sortClass(workersDB));
            adapter.notifyDataSetChanged();

            // pickDefault applies any pending preselection to the fresh list. A returned 0 means
            // no scroll.
            int scrollPosition = pickDefault();
            if (scrollPosition > 0) {
                contentRv.scrollToPosition(scrollPosition);
            }
            // Only the first request's load reapplies the mode, which reopens the keyboard in
            // unify mode.
            if (getDataCount == 1) {
                setMode();
            }
            calPayTotal();
        }
    }

    /**
     * 预选指定的用户，返回需要滚动到的位置
     */
    private int pickDefault() {
        // Walks workersDB backwards, so scrollPosition ends at the lowest index of a preselected
        // worker not off the job. For example, matches at 5 and 2 give 2. Pay comes from a nonzero
        // amount in payJson, else payMoney when above 0, else stays. Workers without the WeChat
        // flag stay unselected and go to the reminder, unless isUseLastPay is set.
        int scrollPosition = 0;
        if (pickUserIds != null && !pickUserIds.isEmpty() && !workersDB.isEmpty()) {
            StringBuilder names = new StringBuilder("");
            List<Long> users = new ArrayList<>();
            String messgae = "";
            for (int i = workersDB.size() - 1; i >= 0; i--) {
                WorkerSalaryBean bean = workersDB.get(i);
                if (pickUserIds.contains(bean.userId)) {
                    // 对需要选中的操作
                    double money = PayCacheBean.getWorkerMoney(payJson.userAmountList, bean.userId);
                    if (money != 0) {
                        bean.setPay(money);
                    } else if (payMoney > 0) {
                        bean.setPay(payMoney);
                    }
                    if (!bean.offJobFlag) scrollPosition = i; // 记载需要滚动的页面的位置
                    if (!bean.wxTransferBatchesFlag && !isUseLastPay) {
                        names.append(bean.getName()).append(" ");
                        users.add(bean.userId);
                        messgae = "没有绑定微信收款账号";
                    } else {
                        bean.setSelected(true);
                    }
                }
            }
            // The text is the names followed by the reason; remindBindingAccount drops it when
            // users is empty or the type is not TYPE_PAY.
            remindBindingAccount(names.toString() + messgae, users);
            // Clearing the ids and the amount makes the preselection run once per set of ids.
            pickUserIds.clear();
            payMoney = 0f;
        }
        return scrollPosition;
    }


    /**
     * 取消未绑定微信收款账号的已选用户，并进行提醒
     */
    private void checkOutWorks(List<WorkerSalaryBean> bean) {
        // Deselects every selected worker without the WeChat transfer flag and collects their
        // names and ids for one reminder dialog.
        StringBuilder names = new StringBuilder("");
        List<Long> users = new ArrayList<>();
        String message = "";
        for (WorkerSalaryBean b : bean) {
            if (b.getSelected() && !b.wxTransferBatchesFlag) {
                names.append(b.getName()).append(" ");
                users.add(b.userId);
                message = "没有绑定微信收款账号";
                b.setSelected(false);
            }
        }
        remindBindingAccount(names.toString() + message, users);
    }


    /**
     * 对没绑定账号的用户进行提醒
     */
    private void remindBindingAccount(String toastMessage, List<Long> users) {
        // Only TYPE_PAY with at least one user shows the dialog. Confirming sends one batch alert
        // for all ids with the current account's paymentType, and the server message is toasted
        // whatever the outcome.
        if (!isPayType() || users == null || users.size() <= 0) return;
        DialogUtils.showTwoDialog(this, "", toastMessage, new String[]{"取消", "提醒绑定"}, true, aBoolean -> {
            if (aBoolean && payAccount != null) {
                PayHelper.paySendAlertBatch(this, projectId, users, payAccount.paymentType, (ok, msg, bean) -> {
                    ToastUtil.shortToast(msg);
                });
            }
        });
    }

    /**
     * 根据时间戳对数据进行排序，从小到大
     */
    private void sortPick(List<WorkerSalaryBean> list) {
        if (list != null) {
            // Ascending pick time. Collections.sort is stable, so equal times keep list order, and
            // unpicked workers with time 0 come first.
            Collections.sort(list, (o1, o2) -> Long.compare(o1.timestampPickDIY, o2.timestampPickDIY));
        }

    }

    // 搜索员工
    private void searchWorker() {
        // Searching hands showList to the search screen; an empty list only shows a toast.
        if (showList.isEmpty()) {
            ToastUtil.shortToast("暂无用户可供搜索");
        } else {
            PaySearchActivity.start(this, projectId, isPayType(), showList);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returned result, whatever its codes, just redraws the list.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.pay_type_ll, R.id.detail_ll, R.id.pay_date_ll, R.id.all_selector_ll, R.id.account_type_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_type_ll:
                // The picked index goes straight to pickPayMode, matching the order of hint.
                DialogUtils.showBottomList(this, hint, this::pickPayMode);
                break;
            case R.id.detail_ll://查看明细
                // Shows nothing when no worker is selected. Otherwise the popup lists selected
                // workers in pick order, and a delete in it calls deletePickWorker.
                List<WorkerSalaryBean> selected = BookHelper.fleterSelected(workersDB);
                if (selected.size() > 0) {
                    previewList.clear();
                    previewList.addAll(selected);
                    sortPick(previewList);
                    DialogUtils.showPayDetailsPopup(this, bottomLl, "金额明细", detailPreviewAdapter, null, position -> deletePickWorker(position));
                }
                break;
            case R.id.pay_date_ll:
                // A picked date reloads the list without keeping history, so earlier selections
                // and amounts are dropped.
                DialogUtils.showDatePicker(this, 2, date -> {
                    getWorkersList(date, false);
                });
                break;
            case R.id.all_selector_ll: // 全选
                // Toggles against the icon's current state.
                allSelector(!allSelectorIv.isSelected());
                break;
            case R.id.account_type_ll: // 选择付款账号
                pickPayAccount();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press whose ACTION_UP lies within 20 px on both axes of ACTION_DOWN counts as a tap.
        // For example, down at (100,200) and up at (115,210) calls next, while up at (125,200)
        // does not. Returning true consumes every event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getRawX();
                touchStartY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(touchStartX - event.getRawX()) < 20
                        && Math.abs(touchStartY - event.getRawY()) < 20) {
                    next();
                }
                break;
        }
        return true;
    }

    // 选择付款账号
    private void pickPayAccount() {
        // Any type other than the two constants opens no picker.
        switch (type) {
            case TYPE_PAY:
                pickPayAccountPay();
                break;
            case TYPE_INPUT:
                pickPayAccountInput();
                break;
        }
    }

    // 选择付款账号
    private void pickPayAccountPay() {
        // Besides updating the label and adapter, this reloads the current date with keepHistory
        // true. Selections and amounts carry over, and workers lacking the WeChat flag are
        // deselected.
        DialogUtils.showBottomList(this, accountList, position -> {
            if (position >= 0 && position < accountList.size()) {
                payAccount = accountList.get(position);
                accountTypeTv.setText(payAccount.getText());
                adapter.setPayAccount(payAccount);
                getWorkersList(date, true);
            }
        });
    }

    // 选择工资录入账号
    private void pickPayAccountInput() {
        // For entered accounts only payAccount and the label change; the worker list is not
        // reloaded.
        DialogUtils.showPayAccountCustomList(this, projectId, accountList, position -> {
            if (position >= 0 && position < accountList.size()) {
                payAccount = accountList.get(position);
                accountTypeTv.setText(payAccount.getText());
            }
        });
    }

    /**
     * 全选，如果是付款，需要提醒没绑定收款账号的用户的姓名
     */
    private void allSelector(boolean isSelected) {
        switch (type) {
            case TYPE_PAY:
                allSelectorPay(isSelected);
                break;
            case TYPE_INPUT:
                allSelectorInput(isSelected);
                break;
        }
    }

    // 全选 付款
    private void allSelectorPay(boolean selected) {
        // Only workers with receiptPayAccountFlag change. The others are counted, and the first
        // three names go into the toast with the tip of the third or last such worker. For
        // example, five skipped give the names of three, then "等5个人", the tip and the refusal. The
        // toast shows only when selecting.
        int count = 0;
        StringBuilder showName = new StringBuilder("");
        String message = "";
        for (WorkerSalaryBean bean : workersDB) {
            if (bean.receiptPayAccountFlag) {
                bean.setSelected(selected ? true : false);
                // Selecting stamps the current time as pick time, and deselecting resets it to 0,
                // which sortPick uses for order.
                bean.timestampPickDIY = selected ? System.currentTimeMillis() : 0;
            } else {
                if (count < 3) {
                    showName.append(bean.getName()).append(" ");
                    message = bean.noReceiverAccountTips;
                }
                count++;
            }
        }

        if (selected && count > 0) {
            ToastUtil.shortToast(showName.toString() + (count > 3 ? "等" + count + "个人" : "") + message + "，无法进行发放工资");
        }
        adapter.notifyDataSetChanged();
        nextTv.requestFocus();// 全选处获取焦点
        allSelectorIv.setSelected(selected);
        calPayTotal();
    }

    // 全选 录入
    private void allSelectorInput(boolean selected) {
        // Entered accounts need no receipt account, so every worker changes.
        for (WorkerSalaryBean bean : workersDB) {
            bean.setSelected(selected ? true : false);
            bean.timestampPickDIY = selected ? System.currentTimeMillis() : 0;
        }
        adapter.notifyDataSetChanged();
        nextTv.requestFocus();// 全选处获取焦点
        allSelectorIv.setSelected(selected);
        calPayTotal();
    }

    /**
     * 删除
     */
    private boolean deletePickWorker(int position) {
        // Deselects the worker and clears its pick time before removing it from the preview. An
        // out-of-range position only refreshes. The return value tells the popup whether entries
        // remain.
        if (position < previewList.size()) {
            previewList.get(position).setSelected(false);
            previewList.get(position).timestampPickDIY = 0;
            previewList.remove(position);
        }
        detailPreviewAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        calPayTotal();
        return previewList.size() != 0;
    }

    /**
     * An account counts only when it is non-null and has a nonzero paymentId.
     */
    public boolean havePayAccount(PayAccountBean payAccount) {
        if (payAccount == null) return false;
        return payAccount.paymentId != 0;
    }

    /**
     * 下一步
     */
    private void next() {
        if (!havePayAccount(payAccount)) {
            ToastUtil.shortToast("请选择付款账号");
            return;
        }
        // Proceeds only when syncPayInfo found at least one valid worker. In update mode the new
        // amounts go into lastPayDetailBean, and the preview opens with false and TYPE_NORMAL
        // whatever the type.
        if (syncPayInfo(true)) {
            if (payJson != null) {
                Constants.setCacheData(CACHE_PAY_JSON, payJson);
                if (isUpdate) {
                    lastPayDetailBean.userAmountList = payJson.userAmountList;
                    PayPreviewActivity.start(this, false, TYPE_NORMAL, lastPayDetailBean);
                } else {
                    PayPreviewActivity.start(this, isPayType(), payFrom);
                }
            } else {
                ToastUtil.shortToast("数据缺失");
            }

        }
    }


    /**
     * @param isNext : 是否检验发放的内容
     */
    private boolean syncPayInfo(boolean isNext) {
        // payJson is filled even when no worker qualifies. The result is whether any selected
        // worker with pay of at least 1 was found.
        List<WorkerSalaryBean> list = getWorkers(workersDB, isNext);
        sortPick(list);
        payJson.settlement = settlement;
        payJson.projectId = projectId;
        payJson.setPaymentType(payAccount);
        payJson.parseWorkers(list);
        if (!list.isEmpty()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Keeps selected workers paid at least 1. With isNext, the first selected worker under 1
     * aborts with a toast and an empty list. Without it, such workers are skipped silently. For
     * example, selected pays 0.5 and 10 give an empty list with isNext and only the 10 worker
     * without it.
     */
    private List<WorkerSalaryBean> getWorkers(List<WorkerSalaryBean> list, boolean isNext) {
        List<WorkerSalaryBean> pickUser = new ArrayList<>();
        if (list != null) {
            for (WorkerSalaryBean bean : list) {
                if (bean.getSelected()) {
                    if (bean.getPay() >= 1) {
                        pickUser.add(bean);
                    } else {
                        if (isNext) {
                            ToastUtil.shortToast(bean.realName + "：薪资不能小于 1元");
                            return new ArrayList<>();
                        }
                    }
                }
            }
        }
        // This toast shows only when nothing qualified and no early return already warned.
        if (isNext && pickUser.size() == 0) {
            ToastUtil.shortToast("请选择发放用户");
        }
        return pickUser;
    }

    /**
     * finish saves payJson only while this stays true; the closing events set it to false.
     */
    private boolean userExitBehavior = true; // true 表示用户触发退出页，记录缓存数据

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.code) {
            // A finished payment closes the page without saving the cache.
            case EventMessage.SALARY_PAID_EVENT:
                userExitBehavior = false; // 在发放的页面进行点击，所以不用记录缓存数据
                finish();
                break;
            case EventMessage.SALARY_PAY_BACK_EVENT: // 缓存备注到发放列表
                // Keeps the remark and wage type from the preview, so they are sent or cached with
                // payJson.
                if (event.data instanceof PayCacheBean) {
                    payJson.remark = ((PayCacheBean) event.data).remark;
                    payJson.payWagesType = ((PayCacheBean) event.data).payWagesType;
                }
                break;
            // 录入
            case EventMessage.PAY_ACCOUNT_CUSTOM_CHANGE_EVENT: // 录入账号更新信息
                getPayAccountList(true);
                break;
            case EventMessage.PAY_ACCOUNT_CUSTOM_FINISH_EVENT: // 录入账号删除
                // Closes without saving only when no entered account is left in accountList.
                if (accountList == null || accountList.isEmpty()) {
                    userExitBehavior = false; // 选择录入账号完全删除，不需要保存缓存数据
                    finish();
                }
                break;
        }
    }

    @Override
    public void finish() {
        // A user-driven exit saves payJson when at least one selected worker has pay of at least
        // 1. syncPayInfo(false) shows no toast here.
        if (userExitBehavior && syncPayInfo(false)) {
            DataHelper.savePayCache(payJson); // 保存到缓存到本地
        }
        super.finish();
    }
}
