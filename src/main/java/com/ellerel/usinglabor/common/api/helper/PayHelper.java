/*
 * Wraps pay, salary, evidence, loan, receipt-account and e-signature requests in one callback
 * style. Each public static method first checks that a callback was given, then passes its
 * arguments to the matching MYHttp call with an anonymous CallBack, and turns that CallBack's
 * outcome into a single onResult(isSuccess, tips, data) call. A server success gives true with a
 * fixed or server-supplied message and the response data. A server error gives false with the
 * server's msg, and in most methods onNull gives false with a fixed retry message. The class holds
 * no state, so its methods can run in any order and any number of times, and the nested interfaces
 * define the shapes of the results they report.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.BankInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.EBankApplyResultBean;
import com.ellerel.usinglabor.common.bean.newbean.EBankBean;
import com.ellerel.usinglabor.common.bean.newbean.OrgEBankInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.PayOtherDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.ReceiptAccountBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkerSalaryFlowBean;
import com.ellerel.usinglabor.common.bean.salary.AlipayBean;
import com.ellerel.usinglabor.common.bean.salary.LoansHomeBean;
import com.ellerel.usinglabor.common.bean.salary.LoansQueryBean;
import com.ellerel.usinglabor.common.bean.salary.MonthSalaryBean;
import com.ellerel.usinglabor.common.bean.salary.MonthSalaryPrjBean;
import com.ellerel.usinglabor.common.bean.salary.MySalaryBean;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.bean.salary.PayDetailBean;
import com.ellerel.usinglabor.common.bean.salary.PayManageBean;
import com.ellerel.usinglabor.common.bean.salary.PayProjectBean;
import com.ellerel.usinglabor.common.bean.salary.PayRecordBean;
import com.ellerel.usinglabor.common.bean.salary.PayRecordBean2;
import com.ellerel.usinglabor.common.bean.salary.PayWorkersBean;
import com.ellerel.usinglabor.common.bean.salary.PaymentRecordBean;
import com.ellerel.usinglabor.common.bean.salary.ProjectSalaryBean;
import com.ellerel.usinglabor.common.bean.salary.SalaryListcBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.function.pay.UserWagesAmountCallBack;
import com.ellerel.usinglabor.function.pay.UserWagesAmountDataBean;

import java.util.HashMap;
import java.util.List;

/**
 * Has only static methods and nested callback interfaces and no fields. Results therefore reach
 * the caller only through the callback passed to each call, and two requests in flight cannot
 * affect each other through this class.
 */
public class PayHelper {

    /**
     * 个人的工资
     */
    public static void workerSalaryHome(Context context, String workDay, WorkerSalaryCallback callBack) {
        // The whole request sits inside this null check, so a null callback means no request is
        // sent at all. A caller that only wants the server-side effect still has to pass a
        // callback.
        if (callBack != null) {
            // workDay goes to MYHttp.workerSalaryHome unchanged, with no empty check.
            // salaryMonthList, by contrast, leaves an empty workDay out of its parameters.
            MYHttp.workerSalaryHome(context, workDay, new CallBack<BaseBean2<MySalaryBean>>() {
                @Override
                public void onResultOk(BaseBean2<MySalaryBean> bean) {
                    // The base CallBack handling runs before the caller's onResult. Whatever it
                    // does is finished by the time the caller sees the result.
                    super.onResultOk(bean);
                    // bean.data is passed on without a null check, so a success can deliver a null
                    // MySalaryBean. Callers should check the bean even when isSuccess is true.
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<MySalaryBean> bean) {
                    super.onResultError(bean);
                    // On the error path, tips is the server's msg. The text the user sees comes
                    // from the response, not from this class.
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // onNull reports a fixed retry text with null data. The callback gets no
                    // detail about why the response was missing.
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Result shape for workerSalaryHome. bean is null on both failure paths, and tips carries
     * either the fixed success text, the server's msg or the retry text.
     */
    public interface WorkerSalaryCallback {
        void onResult(boolean isSuccess, String tips, MySalaryBean bean);
    }

    /**
     * 月薪资总列表
     *
     * @param context   上下文
     * @param workDay   工作月，为空时不传
     * @param pageNum   页码
     * @param pageSize  页大小
     * @param callBack 回调
     */
    public static void salaryMonthList(Context context, String workDay, int pageNum, int pageSize, TotalSalaryListCallback callBack) {
        if (callBack != null) {
            // HttpMap.getMap gets a lambda that fills the parameter map, and the map this builds
            // is what MYHttp.salaryMonthList receives. Keys that are added or left out here decide
            // what the request carries.
            MYHttp.salaryMonthList(context, HttpMap.getMap(map -> {
                // TextUtils.isEmpty is true for both null and "", so an unset workDay is left out
                // entirely rather than sent blank. For example, workDay "" with page 1 and size 20
                // gives a map holding only pageNum=1 and pageSize=20.
                if (!TextUtils.isEmpty(workDay)) {
                    map.put("workDay", workDay);
                }
                // pageNum and pageSize are always added and are autoboxed to Integer in the
                // Object-valued map. Nothing checks their range here, so a page number of 0 or a
                // negative size reaches the server unchanged.
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
            }), new CallBack<BaseBean2<TotalBean<SalaryListcBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<SalaryListcBean>> bean) {
                    super.onResultOk(bean);
                    // When the server reports success with null data, this branch calls nothing.
                    // The caller then gets no onResult call for that response, neither success nor
                    // failure.
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<SalaryListcBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // This method's retry text is worded slightly differently from most others in
                    // the class. Any code that compares tips strings has to allow for both
                    // wordings.
                    callBack.onResult(false, "请稍后重试", null);
                }
            });
        }
    }

    /**
     * The whole TotalBean is handed to the caller, not only its rows. payRecordPage and
     * workerSalaryFlowList below forward only rows.
     */
    public interface TotalSalaryListCallback {
        void onResult(boolean isSuccess, String tips, TotalBean<SalaryListcBean> bean);
    }

    /**
     * 项目薪资总列表
     *
     * @param context   上下文
     * @param pageNum   页码
     * @param pageSize  页大小
     * @param callBack 回调
     */
    public static void projectSalaryList(Context context, int pageNum, int pageSize, TotalProjectSalaryCallback callBack) {
        if (callBack != null) {
            // Builds the map the same way as salaryMonthList but with no workDay key. pageNum and
            // pageSize are always sent, and neither is checked here.
            MYHttp.projectSalaryList(context, HttpMap.getMap(map -> {
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
            }), new CallBack<BaseBean2<TotalBean<ProjectSalaryBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<ProjectSalaryBean>> bean) {
                    super.onResultOk(bean);
                    // Success with null data triggers no callback, so the caller hears nothing for
                    // that response.
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<ProjectSalaryBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后重试", null);
                }
            });
        }
    }

    /**
     * Result shape for projectSalaryList. It carries the full paged wrapper on success and null on
     * both failure paths.
     */
    public interface TotalProjectSalaryCallback {
        void onResult(boolean isSuccess, String tips, TotalBean<ProjectSalaryBean> bean);
    }

    /**
     * 项目薪资列表
     */
    public static void salaryMonthPrj(Context context, long salaryId, String workDay, MonthSalaryPrjListCallback callBack) {
        if (callBack != null) {
            // salaryId and workDay are forwarded as given, with workDay as a String.
            // workerSalarySheetMonthDetails reports the same list type through the same callback
            // interface but passes workDay as a long.
            MYHttp.salaryMonthPrj(context, salaryId, workDay, new CallBack<BaseBean2<List<MonthSalaryPrjBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<MonthSalaryPrjBean>> bean) {
                    super.onResultOk(bean);
                    // The list is passed unchecked, so a successful result may carry null or an
                    // empty list.
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<MonthSalaryPrjBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Shared by salaryMonthPrj and workerSalarySheetMonthDetails. The callback cannot tell which
     * request produced a given list.
     */
    public interface MonthSalaryPrjListCallback {
        void onResult(boolean isSuccess, String tips, List<MonthSalaryPrjBean> bean);
    }

    /**
     * Carries a single MonthSalaryPrjBean rather than a list. Failure results follow the same
     * null-bean convention as the other callbacks.
     */
    public interface MonthSalaryDetailsCallback {
        void onResult(boolean isSuccess, String tips, MonthSalaryPrjBean bean);
    }


    /**
     * 自定义发薪日-增加、修改
     */
    public static void accountCustomAdd(Context context, boolean isAdd, HashMap<String, Object> map, StringCallback callBack) {
        // The map goes to MYHttp exactly as the caller built it, with no keys added or removed
        // here. isAdd is forwarded too, so one method serves both the add and the edit of a custom
        // payday.
        if (callBack != null) {
            MYHttp.accountCustomAdd(context, isAdd, map, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // isAdd also picks the success message: true gives the add-success text
                        // and false gives the edit-success text. The callback fires only when the
                        // server returns non-null data.
                        callBack.onResult(true, isAdd ? "添加成功" : "修改成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 自定义发薪日-删除
     */
    public static void accountCustomDelete(Context context, long id, StringCallback callBack) {
        if (callBack != null) {
            // Only the long id is sent. This method builds no parameter map of its own.
            MYHttp.accountCustomDelete(context, id, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // Only null data is treated as no result. An empty string from the server
                        // still produces the delete-success callback.
                        callBack.onResult(true, "删除成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }


    /**
     * 录入其他-记工数据原始数据
     */
    public static void payOtherInput(Context context, PayDetailBean bean, UserWagesAmountCallBack callBack) {
        if (callBack != null) {
            // The whole PayDetailBean is forwarded. The reply comes back as a
            // UserWagesAmountDataBean, a different type from the one sent.
            MYHttp.payOtherInput(context, bean, new CallBack<BaseBean2<UserWagesAmountDataBean>>() {
                @Override
                public void onResultOk(BaseBean2<UserWagesAmountDataBean> result) {
                    super.onResultOk(result);
                    // Reports the fixed input-success text with data that may be null, since there
                    // is no null check here.
                    callBack.onResult(true, "录入成功", result.data);
                }

                @Override
                public void onResultError(BaseBean2<UserWagesAmountDataBean> result) {
                    super.onResultError(result);
                    callBack.onResult(false, result.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 根据自定义条件查询用户薪资
     */
    public static void updateByCustom(Context context, PayDetailBean bean, UserWagesAmountCallBack callBack) {
        if (callBack != null) {
            // Takes the same request type and returns the same response and callback types as
            // payOtherInput. Only the MYHttp endpoint and the success text differ, so one
            // UserWagesAmountCallBack implementation can serve both.
            MYHttp.updateByCustom(context, bean, new CallBack<BaseBean2<UserWagesAmountDataBean>>() {
                @Override
                public void onResultOk(BaseBean2<UserWagesAmountDataBean> result) {
                    super.onResultOk(result);
                    callBack.onResult(true, "获取数据成功", result.data);
                }

                @Override
                public void onResultError(BaseBean2<UserWagesAmountDataBean> result) {
                    super.onResultError(result);
                    callBack.onResult(false, result.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 记工-录入其他详情
     */
    public static void payOtherDetail(Context context, String putId, PayOtherDetailCallback callBack) {
        if (callBack != null) {
            // putId is sent as a String, and nothing here checks that it is non-empty.
            MYHttp.payOtherDetail(context, putId, new CallBack<BaseBean2<PayOtherDetailBean>>() {
                @Override
                public void onResultOk(BaseBean2<PayOtherDetailBean> bean) {
                    super.onResultOk(bean);
                    // Success with null data produces no callback. Failure paths always report
                    // with a null bean.
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<PayOtherDetailBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Result shape for payOtherDetail. bean is non-null whenever isSuccess is true, because of the
     * null check on the success path.
     */
    public interface PayOtherDetailCallback {
        void onResult(boolean isSuccess, String tips, PayOtherDetailBean bean);
    }

    /**
     * 记工-录入其他-确认
     */
    public static void payOtherConfirm(Context context, String putId, StringCallback callBack) {
        if (callBack != null) {
            // putId is forwarded unchanged. The confirm-success text is reported whatever the
            // returned string holds, including null.
            MYHttp.payOtherConfirm(context, putId, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "确认成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }


    /**
     * 工资管理-首页
     */
    public static void payHome(Context context, long projectId, PayManageCallback callBack) {
        if (callBack != null) {
            // projectId is sent as a long. No map is built, and the response is a single
            // PayManageBean.
            MYHttp.payHome(context, projectId, new CallBack<BaseBean2<PayManageBean>>() {
                @Override
                public void onResultOk(BaseBean2<PayManageBean> bean) {
                    super.onResultOk(bean);
                    // The guard means a successful result always carries a non-null PayManageBean.
                    // A null payload produces no callback at all.
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<PayManageBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Result shape for payHome. Because of the guard above, a true isSuccess always comes with a
     * non-null bean.
     */
    public interface PayManageCallback {
        void onResult(boolean isSuccess, String tips, PayManageBean bean);
    }

    /**
     * 获取工资管理记工模块首页项目列表
     */
    public static void payRecord(Context context, long projectType, String workDay, PayRecordListCallback callBack) {
        if (callBack != null) {
            // Non-paged form of the record list. projectType and workDay are forwarded, and the
            // full list is returned.
            MYHttp.payRecord(context, projectType, workDay, new CallBack<BaseBean2<List<PayRecordBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<PayRecordBean>> bean) {
                    super.onResultOk(bean);
                    // The list goes out unchecked, so success may carry null. Compare
                    // payRecordPage, which checks the wrapper before reading rows.
                    callBack.onResult(true, "获取数据成功", bean.data);

                }

                @Override
                public void onResultError(BaseBean2<List<PayRecordBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Shared by payRecord and payRecordPage. A callback used for both cannot tell a full list from
     * a single page.
     */
    public interface PayRecordListCallback {
        void onResult(boolean isSuccess, String tips, List<PayRecordBean> bean);
    }

    /**
     * 获取工资管理记工模块分页项目列表
     *
     * @param pageNum     页码
     * @param pageSize    页大小
     */
    public static void payRecordPage(Context context, long projectType, String workDay, int pageNum, int pageSize, PayRecordListCallback callBack) {
        if (callBack != null) {
            // pageNum and pageSize go to MYHttp as separate arguments rather than through HttpMap,
            // and neither is checked here.
            MYHttp.payRecordPage(context, projectType, workDay, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<PayRecordBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<PayRecordBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // Only rows is forwarded and every other TotalBean field is dropped. To
                        // tell whether more pages exist, the caller has only the number of rows to
                        // compare against pageSize, for example 7 rows against a size of 20.
                        callBack.onResult(true, "获取数据成功", bean.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<PayRecordBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 获取记工详情信息
     */
    public static void payDetail(Context context, String payId, PayCallback callBack) {
        if (callBack != null) {
            // payId is a String here, while other requests in this class take long ids. It is
            // forwarded without checks.
            MYHttp.payDetail(context, payId, new CallBack<BaseBean2<PayDetailBean>>() {
                @Override
                public void onResultOk(BaseBean2<PayDetailBean> bean) {
                    super.onResultOk(bean);
                    // The PayDetailBean may be null on success, because it is passed without a
                    // check.
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<PayDetailBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }


    /**
     * Used by payDetail and getLastPayDetail. Both report a single PayDetailBean, which is null on
     * failure.
     */
    public interface PayCallback {
        void onResult(boolean isSuccess, String tips, PayDetailBean payDetailBean);
    }

    /**
     * 工资管理-月-删除
     */
    public static void payDelete(Context context, String payId, BooleanCallBack callBack) {
        // Takes the nested BooleanCallBack, whose last parameter is a primitive boolean, not the
        // imported BooleanCallback, whose name differs only in letter case.
        if (callBack != null) {
            MYHttp.payDelete(context, payId, new CallBack<BaseBean2<Boolean>>() {

                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    // bean.data is a Boolean and is unboxed into the primitive parameter of
                    // BooleanCallBack.
                    callBack.onResult(true, "删除成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    // Failures pass false, not null, because a primitive boolean parameter cannot
                    // hold null. Callers must read isSuccess rather than the third argument to
                    // tell failure apart.
                    callBack.onResult(false, bean.msg, false);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", false);
                }
            });
        }
    }

    /**
     * 获取存证信息（存证人列表）
     */
    public static void payEvidence(Context context, String payId, BookHelper.UserListCallback callback) {
        if (callback != null) {
            // The callback type is BookHelper.UserListCallback. Changing that interface affects
            // this method as well as BookHelper's own users.
            MYHttp.payEvidenceList(context, payId, new CallBack<BaseBean2<List<UserBean>>>() {

                @Override
                public void onResultOk(BaseBean2<List<UserBean>> beans) {
                    super.onResultOk(beans);
                    // The user list is passed unchecked and may be null or empty on success.
                    callback.onResult(true, "获取数据成功", beans.data);
                }

                @Override
                public void onResultError(BaseBean2<List<UserBean>> beans) {
                    super.onResultError(beans);
                    callback.onResult(false, beans.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 获取存证文件信息
     * @param payId  工资ID
     */
    public static void getPayEvidence(Context context, String payId, StringCallback callBack) {
        if (callBack != null) {
            // payId is forwarded as a String, and the returned string is passed through unchecked.
            MYHttp.getPayEvidence(context, payId, new CallBack<BaseBean2<String>>() {

                @Override
                public void onResultOk(BaseBean2<String> beans) {
                    super.onResultOk(beans);
                    callBack.onResult(true, "获取数据成功", beans.data);
                }

                @Override
                public void onResultError(BaseBean2<String> beans) {
                    super.onResultError(beans);
                    callBack.onResult(false, beans.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Handles results the same way as getPayEvidence, but sends an id rather than a payId. The
     * server's string reaches the caller unchanged and may be null.
     */
    public static void getAllEvidence(Context context, String id, StringCallback callBack) {
        if (callBack != null) {
            MYHttp.getAllEvidence(context, id, new CallBack<BaseBean2<String>>() {

                @Override
                public void onResultOk(BaseBean2<String> beans) {
                    super.onResultOk(beans);
                    callBack.onResult(true, "获取数据成功", beans.data);
                }

                @Override
                public void onResultError(BaseBean2<String> beans) {
                    super.onResultError(beans);
                    callBack.onResult(false, beans.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 工资管理-点工-点工工人列表
     */
    public static void payWorkers(Context context, long projectId, String workDay, long workerId, PayWorkersCallback callBack) {
        if (callBack != null) {
            // projectId, workDay and workerId are forwarded as given. The single PayWorkersBean
            // result is passed unchecked.
            MYHttp.payWorkers(context, projectId, workDay, workerId, new CallBack<BaseBean2<PayWorkersBean>>() {
                @Override
                public void onResultOk(BaseBean2<PayWorkersBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<PayWorkersBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Result shape for payWorkers. payWorkersBean is null on both failure paths and may also be
     * null on success.
     */
    public interface PayWorkersCallback {
        void onResult(boolean isSuccess, String tips, PayWorkersBean payWorkersBean);
    }

    /**
     * 工资管理-补齐记工提醒通知
     * @param id 项目id
     */
    public static void paySendAlert(Context context, long id,long payId, int type, BooleanCallback callBack) {
        if (callBack != null) {
            // The project id, payId and type are forwarded as they are, and none of them is
            // checked here.
            MYHttp.paySendAlert(context, id,payId,type, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    // Success always reports a constant true and the fixed reminder text. The
                    // String the server returns is not used.
                    callBack.onResult(true, "提醒成功", true);
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    // The imported BooleanCallback takes null here, unlike the nested
                    // BooleanCallBack, so failures carry null. A caller that unboxes the third
                    // argument without checking isSuccess first would throw.
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 工资管理-补齐记工提醒通知-批量
     * @param id 项目id
     */
    public static void paySendAlertBatch(Context context, long id, List<Long> userIds,int type, BooleanCallback callBack) {
        if (callBack != null) {
            // userIds goes to MYHttp as given. Nothing checks for a null or empty list before the
            // request is made.
            MYHttp.paySendAlertBatch(context, id, userIds, type, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    // As in paySendAlert, the result is a constant true and the server's String is
                    // not read.
                    callBack.onResult(true, "提醒成功", true);
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Its third parameter is a primitive boolean, so failures have to report false. Choosing
     * between this and the imported BooleanCallback decides whether null can reach the caller.
     */
    public interface BooleanCallBack {
        void onResult(boolean isSuccess, String tips, boolean bean);
    }

    /**
     * 月薪记工-项目列表
     */
    public static void payProject(Context context, long type, PayProjectCallback callBack) {
        if (callBack != null) {
            // type is sent as a long. The PayProjectBean reaches the caller unchecked.
            MYHttp.payProject(context, type, new CallBack<BaseBean2<PayProjectBean>>() {
                @Override
                public void onResultOk(BaseBean2<PayProjectBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<PayProjectBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    public interface PayProjectCallback {
        void onResult(boolean isSuccess, String tips, PayProjectBean payProjectBean);
    }

    /**
     * 工人月工资
     */
    public static void workerMonthSalary(Context context, long type, long workerId, String workDay, MonthSalaryListCallback callBack) {
        if (callBack != null) {
            // type, workerId and workDay are forwarded unchanged. The resulting list may be null
            // even on success.
            MYHttp.workerMonthSalary(context, type, workerId, workDay, new CallBack<BaseBean2<List<MonthSalaryBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<MonthSalaryBean>> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<MonthSalaryBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Result shape for workerMonthSalary. monthSalaryBeans is null on both failure paths.
     */
    public interface MonthSalaryListCallback {
        void onResult(boolean isSuccess, String tips, List<MonthSalaryBean> monthSalaryBeans);
    }

    /**
     * 月薪记工-项目详情
     */
    public static void workerSalarySheetMonthDetails(Context context, long salaryId, long workDay,  MonthSalaryPrjListCallback callBack) {
        if (callBack != null) {
            // workDay is a long here, unlike the String workDay in salaryMonthPrj, yet the result
            // goes through the same MonthSalaryPrjListCallback.
            MYHttp.workerSalarySheetMonthDetails(context, salaryId, workDay, new CallBack<BaseBean2<List<MonthSalaryPrjBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<MonthSalaryPrjBean>> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<MonthSalaryPrjBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }


    /**
     * 月薪记工-记工记录
     */
    public static void workerSalaryFlowSummary(Context context, long type, long salaryId,String workDay,  WorkerSalaryFlowCallback callBack) {
        if (callBack != null) {
            // type, salaryId and workDay are forwarded. The summary bean is passed unchecked on
            // success.
            MYHttp.workerSalaryFlowSummary(context, type, salaryId, workDay, new CallBack<BaseBean2<WorkerSalaryFlowBean>>() {
                @Override
                public void onResultOk(BaseBean2<WorkerSalaryFlowBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<WorkerSalaryFlowBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Result shape for workerSalaryFlowSummary. bean is null on both failure paths.
     */
    public interface WorkerSalaryFlowCallback {
        void onResult(boolean isSuccess, String tips, WorkerSalaryFlowBean bean);
    }

    /**
     * 月薪记工-记工记录-项目详情（分页）
     */
    public static void workerSalaryFlowList(Context context, long userId, long projectType, String workDay, int pageN, int sSize, PayRecordListCallback2 callBack) {
        if (callBack != null) {
            // pageN and sSize are the page number and page size handed to MYHttp, and neither is
            // checked here.
            MYHttp.workerSalaryFlowList(context, userId, projectType, workDay, pageN, sSize, new CallBack<BaseBean2<TotalBean<PayRecordBean2>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<PayRecordBean2>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // As in payRecordPage, only rows reaches the caller, typed as
                        // PayRecordBean2.
                        callBack.onResult(true, "获取数据成功", bean.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<PayRecordBean2>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Mirrors PayRecordListCallback but carries PayRecordBean2, so the two paged record lists
     * cannot share one callback implementation.
     */
    public interface PayRecordListCallback2 {
        void onResult(boolean isSuccess, String tips, List<PayRecordBean2> payRecordBeans);
    }

    /**
     * 保存录入工资
     *
     * @param bean     PayDetailBean
     */
    public static void pay(Context context, PayDetailBean bean, SignAlipayCallback callBack) {
        if (callBack != null) {
            // The whole PayDetailBean is sent and an AlipayBean comes back. Saving wages therefore
            // hands the caller payment-order data, not just an acknowledgement.
            MYHttp.pay(context, bean, new CallBack<BaseBean2<AlipayBean>>() {
                @Override
                public void onResultOk(BaseBean2<AlipayBean> result) {
                    super.onResultOk(result);
                    // Reports the order-created text with data that may be null, since no check is
                    // made.
                    callBack.onResult(true, "生成订单成功", result.data);
                }

                @Override
                public void onResultError(BaseBean2<AlipayBean> result) {
                    super.onResultError(result);
                    callBack.onResult(false, result.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 计工-验证码验证
     */
    public static void payVerifyCode(Context context, String mobile, String code, String type, StringCallback callBack) {
        if (callBack != null) {
            // mobile, code and type are all Strings and are forwarded as they are. Nothing here
            // checks that the code is non-empty.
            MYHttp.payVerifyCode(context, mobile, code, type, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "验证成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 计工-邀请签核
     */
    public static void payInvite(Context context, String txtId, SignAlipayCallback callBack) {
        if (callBack != null) {
            // Reuses SignAlipayCallback, so the invite result has the same AlipayBean shape as a
            // wage save.
            MYHttp.payInvite(context, txtId, new CallBack<BaseBean2<AlipayBean>>() {
                @Override
                public void onResultOk(BaseBean2<AlipayBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<AlipayBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 计工-修改我方名称
     */
    public static void payEditAlias(Context context, String myAlias, long workDay, int status, StringCallback callBack) {
        if (callBack != null) {
            // myAlias, workDay and status are forwarded, and the returned string is handed on
            // unchecked.
            MYHttp.payEditAlias(context, myAlias, workDay, status, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "修改成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Shared by pay, payInvite and loansApply. Only loansApply guarantees a non-null alipayBean on
     * success.
     */
    public interface SignAlipayCallback {
        void onResult(boolean isSuccess, String tips, AlipayBean alipayBean);
    }

    /**
     * Carries a list of SettlementBean. Failure results would follow the same null convention as
     * the other list callbacks.
     */
    public interface PayOrderBindSettlementListCallback {
        void onResult(boolean isSuccess, String tips, List<SettlementBean> settlementBeans);
    }

    /**
     * 查询企业当前拥有emp 和code
     */
    public static void queryInvite(Context context, BooleanCallback callBack) {
        if (callBack != null) {
            // The request takes no parameters apart from the context.
            MYHttp.queryInvite(context, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    // The server's Boolean is passed straight through and may itself be null.
                    callBack.onResult(true, "查询成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 解绑
     */
    public static void unbindInvite(Context context, long workDay, int recordId, String unbindEntCode, BooleanCallback callBack) {
        if (callBack != null) {
            // workDay is a long and recordId an int. Both go to MYHttp with unbindEntCode, with no
            // checks.
            MYHttp.unbindInvite(context, workDay, recordId, unbindEntCode, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    // The unbind-success text is reported with whatever Boolean the server
                    // returned, including false or null.
                    callBack.onResult(true, "解绑成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 绑定收款账户
     *
     * @param bankId   收款账户列表id
     */
    public static void updateReceiptAccount(Context context, String bankId, String springToken, StringCallBack callBack) {
        if (callBack != null) {
            // bankId and springToken are both forwarded. Callback is the nested StringCallBack,
            // not the imported StringCallback.
            MYHttp.updateReceiptAccount(context, bankId, springToken, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "绑定成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Nested StringCallBack, whose name differs from the imported StringCallback only in letter
     * case. Its first parameter plays the same role as isSuccess in the other callbacks.
     */
    public interface StringCallBack {
        void onResult(boolean b, String tips, String s);
    }

    /**
     * 获取工人贷款主页信息
     *
     * @param id       用户id
     */
    public static void loansHome(Context context, long id, LoansHomeCallBack callBack) {
        if (callBack != null) {
            // id is sent as a long. A null LoansHomeBean on success produces no callback.
            MYHttp.loansHome(context, id, new CallBack<BaseBean2<LoansHomeBean>>() {
                @Override
                public void onResultOk(BaseBean2<LoansHomeBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<LoansHomeBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Result shape for loansHome. loansHomeBean is non-null whenever the first argument is true.
     */
    public interface LoansHomeCallBack {
        void onResult(boolean isSuccess, String tips, LoansHomeBean loansHomeBean);
    }

    /**
     * 支付宝还款
     */
    public static void alipayRepayment(Context context, long id, StringCallback callBack) {
        if (callBack != null) {
            // Returns a String payload. Only non-null data triggers the success callback.
            MYHttp.alipayRepayment(context, id, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Carries the full paged wrapper of repayment records, not just the rows.
     */
    public interface PaymentRecordTotalCallBack {
        void onResult(boolean isSuccess, String tips, TotalBean<PaymentRecordBean> totalBean);
    }

    /**
     * 获取还款记录列表（分页）
     *
     * @param id       用户id
     */
    public static void paymentRecordList(Context context, long id, int pageNum, int pageSize, PaymentRecordTotalCallBack callBack) {
        if (callBack != null) {
            // id, pageNum and pageSize are forwarded as separate arguments. A null wrapper on
            // success produces no callback.
            MYHttp.paymentRecordList(context, id, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<PaymentRecordBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<PaymentRecordBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<PaymentRecordBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }

    }

    /**
     * 获取上一步月薪或者点工接口（包工、加量、非施工类型录入月薪）
     *
     * @param map      URL参数
     */
    public static void getLastPayDetail(Context context, HashMap<String, Object> map, PayCallback callBack) {
        if (callBack != null) {
            // The map is forwarded untouched, so the caller decides which keys go with the
            // request.
            MYHttp.getLastPayDetail(context, map, new CallBack<BaseBean2<PayDetailBean>>() {
                @Override
                public void onResultOk(BaseBean2<PayDetailBean> bean) {
                    super.onResultOk(bean);
                    // The PayDetailBean may be null on success, because it is passed without a
                    // check.
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<PayDetailBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                // onNull also runs before onResultError, which would report an error result twice;
                // only a request that got no answer is reported here.
                @Override
                public void onNetError() {
                    super.onNetError();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Carries a single PayAccountBean. Failure results would use a null bean, as the other
     * callbacks here do.
     */
    public interface PayAccountCallBack {
        void onResult(boolean isSuccess, String tips, PayAccountBean payAccountBean);
    }

    /**
     * 获取月薪发薪日/点工结算列表
     */
    public static void payAccountList(Context context, int type, long specialType, PayAccountListCallBack callBack) {
        if (callBack != null) {
            // This overload sends type as an int and specialType as a long. The one below sends no
            // filter values.
            MYHttp.payAccountList(context, type, specialType, new CallBack<BaseBean2<List<PayAccountBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<PayAccountBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<PayAccountBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Same handling as the filtered overload. MYHttp gets only the context and the CallBack.
     */
    public static void payAccountList(Context context, PayAccountListCallBack callBack) {
        if (callBack != null) {
            MYHttp.payAccountList(context, new CallBack<BaseBean2<List<PayAccountBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<PayAccountBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<PayAccountBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Shared by both payAccountList overloads. A true result always carries a non-null list
     * because of their guards.
     */
    public interface PayAccountListCallBack {
        void onResult(boolean isSuccess, String tips, List<PayAccountBean> payAccountBean);
    }

    /**
     * 工人贷款 授信申请
     */
    public static void loansApply(Context context, long projectId, String name, String idCardNumber, String mobile, SignAlipayCallback callBack) {
        if (callBack != null) {
            // projectId, name, idCardNumber and mobile are forwarded as they are. Nothing here
            // checks that they are non-empty.
            MYHttp.loansApply(context, projectId, name, idCardNumber, mobile, new CallBack<BaseBean2<AlipayBean>>() {
                @Override
                public void onResultOk(BaseBean2<AlipayBean> bean) {
                    super.onResultOk(bean);
                    // The guard ensures a successful credit application always delivers a non-null
                    // AlipayBean.
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<AlipayBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 增信接口提交后，调用该接口查询是否成功
     */
    public static void loansApplyConfirm(Context context, long isCheck, boolean isComplete, StringCallback callBack) {
        if (callBack != null) {
            // isCheck is a long and isComplete a boolean, and both go to MYHttp unchanged.
            MYHttp.loansApplyConfirm(context, isCheck, isComplete, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // Success carries empty tips, so the caller must supply its own message
                        // text. Null data produces no callback.
                        callBack.onResult(true, "", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 获取工人贷款授信页面状态
     */
    public static void loansQuery(Context context, long type, LoansQueryCallBack callBack) {
        if (callBack != null) {
            // type is sent as a long. A null LoansQueryBean on success produces no callback.
            MYHttp.loansQuery(context, type, new CallBack<BaseBean2<LoansQueryBean>>() {
                @Override
                public void onResultOk(BaseBean2<LoansQueryBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<LoansQueryBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Result shape for loansQuery. loansQueryBean is non-null whenever isSuccess is true.
     */
    public interface LoansQueryCallBack {
        void onResult(boolean isSuccess, String tips, LoansQueryBean loansQueryBean);
    }


    /**
     * 查询绑定收款账户列表
     */
    public static void receiptAccountList(Context context, ReceiptAccountListCallBack callBack) {
        if (callBack != null) {
            // The account list is passed unchecked and may be null or empty on success.
            MYHttp.receiptAccountList(context, new CallBack<BaseBean2<List<ReceiptAccountBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<ReceiptAccountBean>> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<ReceiptAccountBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    public interface ReceiptAccountListCallBack {
        void onResult(boolean isSuccess, String tips, List<ReceiptAccountBean> receiptAccountBeans);
    }

    /**
     * 获取工人银行信息
     */
    public static void queryBankInfo(Context context,String cardNumber, boolean showWait, BankInfoListCallBack callBack) {
        if (callBack != null) {
            // Only cardNumber goes to MYHttp. showWait is not a request parameter; it is set on
            // the CallBack through setShowWait, chained onto the anonymous instance, before that
            // instance is handed over.
            MYHttp.queryBankInfo(context, cardNumber, new CallBack<BaseBean2<List<BankInfoBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<BankInfoBean>> bean) {
                    super.onResultOk(bean);
                    // Success reports empty tips, and the list reaches the caller unchecked.
                    callBack.onResult(true, "", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<BankInfoBean>> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            }.setShowWait(showWait));
        }
    }

    public interface BankInfoListCallBack {
        void onResult(boolean isSuccess, String tips, List<BankInfoBean> bankInfoBeans);
    }

    /**
     * 新增收款账户
     */
    public static void addReceiptAccount(Context context, HashMap<String, Object> map, StringCallback callBack) {
        if (callBack != null) {
            // The caller-built map is forwarded unchanged. Success reports empty tips with
            // unchecked data.
            MYHttp.addReceiptAccount(context, map, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 删除收款账户
     */
    public static void deleteReceiptAccount(Context context, long receiptId, StringCallback callBack) {
        if (callBack != null) {
            // receiptId is a long and is forwarded alone. Success reports empty tips.
            MYHttp.deleteReceiptAccount(context, receiptId, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Same shape as deleteReceiptAccount: one long receiptId goes out, and success is reported
     * with empty tips.
     */
    public static void setDefaultEBank(Context context, long receiptId, StringCallback callBack) {
        if (callBack != null) {
            MYHttp.setDefaultEBank(context, receiptId, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 申请开通电子合同签名
     */
    public static void applyEBank(Context context, boolean getId, EBankCallBack callBack) {
        if (callBack != null) {
            // getId is a boolean and is forwarded unchanged. A null EBankBean on success produces
            // no callback.
            MYHttp.applyEBank(context, getId, new CallBack<BaseBean2<EBankBean>>() {
                @Override
                public void onResultOk(BaseBean2<EBankBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<EBankBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    public interface EBankCallBack {
        void onResult(boolean success, String message, EBankBean eBankBean);
    }

    /**
     * 电子合同签名-查询
     */
    public static void applyEBankQuery(Context context, String token, EBankApplyResultCallBack callBack) {
        if (callBack != null) {
            // token is forwarded as a String. It is the only parameter apart from the context.
            MYHttp.applyEBankQuery(context, token, new CallBack<BaseBean2<EBankApplyResultBean>>() {
                @Override
                public void onResultOk(BaseBean2<EBankApplyResultBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // tips comes from data.message, so the success text is whatever the
                        // payload holds and may be null or empty.
                        callBack.onResult(true, bean.data.message, bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<EBankApplyResultBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    public interface EBankApplyResultCallBack {
        void onResult(boolean success, String message, EBankApplyResultBean bean);
    }

    /**
     * 查询企业是否开通电子合同签名
     */
    public static void orgEBankInfo(Context context, long orgId, OrgEBankInfoCallBack callBack) {
        if (callBack != null) {
            // orgId is sent as a long. A null OrgEBankInfoBean on success produces no callback.
            MYHttp.orgEBankInfo(context, orgId, new CallBack<BaseBean2<OrgEBankInfoBean>>() {
                @Override
                public void onResultOk(BaseBean2<OrgEBankInfoBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<OrgEBankInfoBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Result shape for orgEBankInfo. message is empty on success and the server's msg or the retry
     * text on failure.
     */
    public interface OrgEBankInfoCallBack {
        void onResult(boolean success, String message, OrgEBankInfoBean bean);
    }
}
