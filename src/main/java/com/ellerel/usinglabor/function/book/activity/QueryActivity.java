/*
 * Search screen that takes a keyword and, depending on the integer type in its launch Intent,
 * looks up contacts, filters attendance members by name, searches contracts or searches settlement
 * records. The static start overloads pack the type, project ID, date and, for invitations, a JSON
 * list of user IDs into the Intent. initIntent unpacks these into fields that every later query
 * reads. Both the keyboard confirm action and the right-hand search button lead to query, which
 * rejects empty input and dispatches on type. Each successful lookup builds a new adapter for the
 * single shared RecyclerView, replacing the earlier result.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ContractHelper;
import com.ellerel.usinglabor.common.api.helper.SettlementHelper;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ContractBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.InputMethodUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.accounting.adapter.SettlementCenterAdapter;
import com.ellerel.usinglabor.function.attendance.adapter.AttendManageDayAdapter;
import com.ellerel.usinglabor.function.attendance.adapter.AttendManageMonthAdapter;
import com.ellerel.usinglabor.function.book.adapter.QueryUserAdapter;
import com.ellerel.usinglabor.function.contract.activity.ContractDetailsActivity;
import com.ellerel.usinglabor.function.contract.adapter.ContractAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页（联系人、考勤、合同、结算）
 */
public class QueryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 邀请通讯录
     */
    public static final int TYPE_USER_INVITE = 12301;
    /**
     * 考勤管理（日历）
     */
    public static final int TYPE_ATTEND_MANAGE_DAY = 12302;
    /**
     * 考勤管理（月度）
     */
    public static final int TYPE_ATTEND_MANAGE_MONTH = 12305;
    /**
     * 查询合同
     */
    public static final int TYPE_CONTRACT = 12303;

    /**
     * 查询联系人
     */
    public static final int TYPE_USER_FRIEND = 12304;

    /**
     * 查询结算列表
     */
    public static final int TYPE_ACCOUNTING_CENTER = 12306;

    /**
     * Chosen by the launcher from the TYPE_ constants; it picks the hint text, the lookup, the
     * adapter and the click behavior. An unknown value, including the default 0, gives an empty
     * hint and makes query do nothing after the empty check.
     */
    private int type;//类型
    /**
     * Reads as 0 when the start overload used sets none; passed unchanged to the attendance and
     * settlement lookups and to the attendance adapters.
     */
    private long projectID;
    /**
     * Null unless the four-argument start was used, since getStringExtra returns null for a
     * missing extra; forwarded as is to the attendance calls and adapters.
     */
    private String date;
    /**
     * Bound to the main looper, so the delayed keyboard request in onFirstResume runs on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static void start(Context context, int type) {
        // Delegates with a project ID of 0 and no date extra, so date is null in the started page.
        start(context, type, 0L);
    }

    public static void start(Context context, int type, long projectID) {
        Intent intent = new Intent(context, QueryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    public static void start(Context context, int type, long projectID, String date) {
        Intent intent = new Intent(context, QueryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("projectID", projectID);
        intent.putExtra("date", date);
        context.startActivity(intent);
    }

    public static void start(Context context, List<Long> userIds) {
        Intent intent = new Intent(context, QueryActivity.class);
        // The ID list travels as a JSON string and is parsed back in initIntent; no project ID is
        // put, so projectID reads as 0.
        intent.putExtra("inflaterWorkers", GsonUtils.toJson(userIds));
        intent.putExtra("type", TYPE_USER_INVITE);
        context.startActivity(intent);
    }


    @Override
    protected void initIntent(Intent intent) {
        type = intent.getIntExtra("type", 0);
        projectID = intent.getLongExtra("projectID", 0);
        date = intent.getStringExtra("date");
        // Only the invite type carries the worker list; for other types inflaterWorkers stays
        // null, and only the invite click branch in queryBook reads it.
        if (type == TYPE_USER_INVITE) {
            String inflaterWorkers = intent.getStringExtra("inflaterWorkers");
            this.inflaterWorkers = GsonUtils.toList(inflaterWorkers, Long.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    private RecyclerView contentRv;

    /**
     * IDs from the invite launcher, handed on to UserInfoActivity when an invite result is tapped.
     */
    private List<Long> inflaterWorkers;

    @Override
    protected void init() {
        initHeader("", true, true, true);
        // Registers this activity as the click listener for the right-hand search text, so taps
        // arrive in onClick.
        setRightTv("搜索", true, this);
        setQueryTitle(getQuerTitle());
        contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
    }

    private String getQuerTitle() {
        switch (type) {
            case TYPE_USER_INVITE:
                return "输入手机号";
            case TYPE_ATTEND_MANAGE_DAY:
                return "输入姓名";
            case TYPE_CONTRACT:
                return "输入合同项目";
            case TYPE_USER_FRIEND:
                return "输入手机号";
            case TYPE_ATTEND_MANAGE_MONTH:
                return "输入姓名";
            case TYPE_ACCOUNTING_CENTER:
                return "请输入人员姓名";

        }
        return "";
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // The keyboard is requested 200 ms after the first resume rather than at once, and only if
        // the query field exists.
        mHandler.postDelayed(() -> {
            if (queryEt != null) {
                InputMethodUtils.show(QueryActivity.this, queryEt);
            }
        }, 200);
    }

    @Override
    protected void onEditConirm(String et) {
        super.onEditConirm(et);
        // Keyboard confirm path; it passes through the same empty check and dispatch as the
        // button.
        query(et);
    }

    @Override
    public void onClick(View v) {
        // Falls back to an empty string when there is no query field, which query then rejects
        // with a toast.
        String et = "";
        if (queryEt != null) {
            et = queryEt.getText().toString();
        }
        query(et);
    }

    private void query(String et) {
        // Empty or null text stops here with a prompt, so no lookup method receives an empty
        // keyword.
        if (TextUtils.isEmpty(et)) {
            ToastUtil.shortToast("请输入搜索内容");
            return;
        }
        // The two contact types share queryBook and the two attendance types share
        // queryAttendManage. Each pair differs only later, in the click target or the adapter
        // built.
        switch (type) {
            case TYPE_USER_INVITE:
                queryBook(et);
                break;
            case TYPE_ATTEND_MANAGE_DAY:
                queryAttendManage(et);
                break;
            case TYPE_CONTRACT:
                queryContract(et);
                break;
            case TYPE_USER_FRIEND:
                queryBook(et);
                break;
            case TYPE_ATTEND_MANAGE_MONTH:
                queryAttendManage(et);
                break;
            case TYPE_ACCOUNTING_CENTER:
                querySettlement(et);
                break;
        }
    }

    /**
     * 查询通信录
     */
    private void queryBook(String et) {
        // Each successful result replaces the list adapter. On failure the old results stay on
        // screen and the returned message is toasted.
        UserHelper.queryUser(this, et, (success, msg, recordsBeans) -> {
            if (success) {
                QueryUserAdapter adapter = new QueryUserAdapter(recordsBeans);
                contentRv.setAdapter(adapter);
                adapter.initEmptyView(QueryActivity.this, contentRv);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    switch (type) {
                        case TYPE_USER_INVITE:
                            // Invite results pass the launcher's ID list along with the tapped
                            // user's ID, while friend results pass only the ID. Positions index
                            // recordsBeans, the same list the adapter was built from.
                            UserInfoActivity.start(context, recordsBeans.get(position).id, inflaterWorkers);
                            break;
                        case TYPE_USER_FRIEND:
                            UserInfoActivity.start(context, recordsBeans.get(position).id);
                            break;
                    }
                });
            } else {
                ToastUtil.shortToast(msg);

            }
        });
    }

    /**
     * 按姓名筛选考勤人员
     */
    private void queryAttendManage(String et) {
        // The server call returns the whole day or month roster, and the name match happens here
        // on the client. For keyword 张, members named 张三 and 李张 are kept, and members with an
        // empty name are always skipped.
        SigninHelper.AttendManageCallback callback = (success, msg, bean) -> {
            if (success) {
                // A null bean or roster leaves the old list in place and shows no toast.
                if (bean != null && bean.userList != null) {
                    List<UserBean> userBeans = new ArrayList<>();
                    for (UserBean userBean : bean.userList) {
                        if (!TextUtils.isEmpty(userBean.getName()) && !TextUtils.isEmpty(et)) {
                            if (userBean.getName().contains(et)) {
                                userBeans.add(userBean);
                            }
                        }
                    }
                    MYBaseQuickAdapter adapter;
                    // Only the two attendance types reach this callback, so the else branch covers
                    // the month type.
                    if (type == TYPE_ATTEND_MANAGE_DAY) {
                        AttendManageDayAdapter dayAdapter = new AttendManageDayAdapter(userBeans, projectID);
                        adapter = dayAdapter;
                        dayAdapter.setCurDate(date);
                    }else {
                        AttendManageMonthAdapter monthAdapter = new AttendManageMonthAdapter(userBeans, projectID,false);
                        adapter = monthAdapter;
                        monthAdapter.setCurDate(date);
                    }
                    contentRv.setAdapter(adapter);
                    adapter.initEmptyView(QueryActivity.this, contentRv);
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        };
        if (type == TYPE_ATTEND_MANAGE_DAY) {
            // Page argument 0 is passed to both calls, and the same callback handles either
            // response.
            SigninHelper.attendDay(this, projectID, date, 0, callback);
        } else {
            SigninHelper.attendMonth(this, projectID, date, 0, callback);
        }
    }

    /**
     * 查询合同项目
     */
    private void queryContract(String et) {
        ContractHelper.myContractList(this, et, 0L, 1, 10, 0, 1, (success, msg, bean) -> {
            if (success) {
                // A null or empty row list shows a toast naming the keyword and keeps the previous
                // adapter, so a miss never shows the empty view.
                if (bean.rows != null && bean.rows.size() > 0) {
                    ContractAdapter adapter = new ContractAdapter(bean.rows, false);
                    contentRv.setAdapter(adapter);
                    adapter.initEmptyView(this, contentRv);
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        ContractBean contractBean = bean.rows.get(position);
                        // A contract whose status equals STATUS_BEEFFECTIVE opens in sign mode;
                        // every other status opens in look mode.
                        ContractDetailsActivity.start(context, contractBean.projectId, contractBean.contractId,
                                bean.rows.get(position).contractStatus == ContractBean.STATUS_BEEFFECTIVE ? ContractDetailsActivity.MODE_SIGN : ContractDetailsActivity.MODE_LOOK);
                    });
                } else {
                    ToastUtil.shortToast("未查询到与[" + et + "]相关的合同");
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * 查询结算中心列表数据
     */
    private void querySettlement(String et) {
        // The current projectID and keyword are sent with the fixed arguments false and -1.
        // Results use the same empty-list handling as contracts.
        SettlementHelper.settlementList(this, false, projectID, et, -1, (success, msg, bean) -> {
            if (success) {
                if (bean.settlementMainList != null && bean.settlementMainList.size() > 0) {
                    // The adapter is given the STATUS_CLEARED type.
                    SettlementCenterAdapter adapter = new SettlementCenterAdapter(bean.settlementMainList, SettlementBean.STATUS_CLEARED);
                    contentRv.setAdapter(adapter);
                    adapter.initEmptyView(QueryActivity.this, contentRv);
                } else {
                    ToastUtil.shortToast("未查询到与[" + et + "]相关的结算数据");
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Any received PROJECT_INVITE_USER event closes this page. It shares its value with
        // ContractDetailsActivity.MODE_SIGN, passed above for a STATUS_BEEFFECTIVE contract.
        if (event.code == EventMessage.PROJECT_INVITE_USER) {
            finish();
        }
    }
}
