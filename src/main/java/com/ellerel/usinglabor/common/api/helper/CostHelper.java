/*
 * Turns each cost, category and account-lock request into one call on MYHttp and reports the
 * outcome through a caller-supplied listener instead of a return value. Every public method first
 * returns at once when the listener is null, so no request is sent in that case; otherwise it
 * passes MYHttp an anonymous CallBack whose three handlers (ok, error, null response) each end in
 * a single onResult call. On the ok path most methods only forward when the response's data is
 * non-null, error paths forward the server's msg text, and the null-response path uses a fixed
 * retry message. The class keeps no state between calls, so the methods can be called in any
 * order.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.LongCallback;
import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.BillUpdateRecordDataBean;
import com.ellerel.usinglabor.common.bean.newbean.BookkeepingBean;
import com.ellerel.usinglabor.common.bean.newbean.CostBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.CostProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.CostReportBean;
import com.ellerel.usinglabor.common.bean.newbean.CostSummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.SealAcountsRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 记账相关接口
 */
public class CostHelper {


    /**
     * 获取记账列表
     * @param bookkeepingId 项目ID
     * @param bookkeepingTypeId 账簿ID
     */
    public static void costProject(Context context, long bookkeepingId, int bookkeepingTypeId, String expenseDateStart, String expenseDateEnd, int pageSize, int pageNumber, final CostProjectCallback callback) {
        // Returns before the request is built, so a null listener means no network call happens at
        // all, not just that its outcome is dropped; every method below follows this same rule.
        if( callback == null ){
            return;
        }
        // Note the paging order here is pageSize then pageNumber, while costList takes pageNumber
        // then pageSize; both are ints, so swapping them compiles silently, e.g. passing (1, 20)
        // here asks for 1 item on page 20.
        MYHttp.costProject(context, bookkeepingId, bookkeepingTypeId, expenseDateStart, expenseDateEnd, pageSize, pageNumber, new CallBack<BaseBean2<CostProjectBean>>(){
            @Override
            public void onResultOk(BaseBean2<CostProjectBean> mutualBaseDataModel) {
                // The base handler always runs before the listener is told, so whatever it does
                // has already happened by the time the caller reacts; each handler in this class
                // keeps that order.
                super.onResultOk(mutualBaseDataModel);
                // Success is reported only with a non-null payload; if the server answers ok with
                // empty data, this handler makes no onResult call, so the listener hears nothing
                // for that request.
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "获取数据成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<CostProjectBean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                // The message shown to the caller is the server's msg field as-is, and the payload
                // is null, so listeners must check isSuccess before touching data.
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                // Reached when the response itself is missing; the caller gets a fixed retry
                // prompt and no data, which lets it tell this case apart from a server-side
                // rejection only by the text.
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 自有工人记账时验证工人是否是已退场
     */
    public static void costPreCheck(Context context, HashMap<String, Object> map , final ResultCallback callback) {
        // Unlike the other methods, this one reports through an int code instead of a payload: 1
        // for an ok answer, 0 when the server rejects the check, and -1 for a missing response.
        if( callback == null ){
            return;
        }
        // The request parameters are the caller's map, passed through unchanged; this method adds
        // or checks no keys.
        MYHttp.costPreCheck(context, map, new CallBack<BaseBean2<Boolean>>(){
            @Override
            public void onResultOk(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                // The Boolean in the ok response is never read, so any ok answer counts as a pass
                // with code 1, whatever its data holds.
                callback.onResult(true, 1, "新增记账成功");
            }

            @Override
            public void onResultError(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                // Code 0 with the server's message marks a refusal by the server, which callers
                // can treat differently from the -1 no-response case below.
                callback.onResult(false, 0, mutualBaseDataModel.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, -1, "请稍后再试");
            }
        });

    }

    /**
     * 新增记账
     */
    public static void costAdd(Context context, HashMap<String, Object> map , final LongCallback callback) {
        // The listener receives the new entry's id as a Long.
        if( callback == null ){
            return;
        }
        MYHttp.costAdd(context, map, new CallBack<BaseBean2<Long>>(){
            @Override
            public void onResultOk(BaseBean2<Long> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                // No null check here, unlike most methods: an ok answer always reaches the
                // listener with success true, even if data is null, so callers must null-check the
                // id before unboxing it.
                callback.onResult(true, "新增记账成功", mutualBaseDataModel.data);
            }

            @Override
            public void onResultError(BaseBean2<Long> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 删除记账条目
     * @param costId 记账条目ID
     */
    public static void costDelete(Context context, long costId, final BooleanCallback callback) {

        if( callback == null ){
            return;
        }
        MYHttp.costDelete(context, costId, new CallBack<BaseBean2<Boolean>>(){
            @Override
            public void onResultOk(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                // The delete result is forwarded as the server's Boolean, so success true may
                // still carry false as data; callers must read both.
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "删除成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 审批记账（即对记账进行审核）
     * @param costId 条目ID
     * @param status 审核情况，1待确认，2审批通过，4审批不通过
     * @param reason 不通过原因 审批不通过时必传
     */
    public static void costConfirm(Context context, long costId, int status, String reason, final BooleanCallback callback) {

        if( callback == null ){
            return;
        }
        // status and reason go to the server as given; per the parameter note, reason is needed
        // when rejecting, but nothing here enforces it.
        MYHttp.costConfirm(context, costId, status, reason, new CallBack<BaseBean2<Boolean>>(){
            @Override
            public void onResultOk(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                // Like delete, the listener gets the server's Boolean, so isSuccess only says the
                // call went through, not what the data value is.
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 获取记账详情
     * @param costId 记账条目ID
     */
    public static void costDetail(Context context, long costId, final CostCallback callback) {

        if( callback == null ){
            return;
        }
        // Fetches one entry by id and hands back the full CostBean on success.
        MYHttp.costDetail(context, costId, new CallBack<BaseBean2<CostBean>>(){
            @Override
            public void onResultOk(BaseBean2<CostBean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "获取数据成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<CostBean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }



    /**
     * 更新记账条目
     */
    public static void costUpdate(Context context, HashMap<String, Object> map , final CostCallback callback) {
        if( callback == null ){
            return;
        }
        // Takes the whole update as a caller-built map and returns the entry as the server sends
        // it back after the change.
        MYHttp.costUpdate(context, map, new CallBack<BaseBean2<CostBean>>(){
            @Override
            public void onResultOk(BaseBean2<CostBean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "修改记账成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<CostBean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }



    /**
     * 获取记账条目历史修改记录
     */
    public static void costUpdateRecord(Context context, HashMap<String, Object> map , final CostUpdateRecordCallback callback) {
        if( callback == null ){
            return;
        }
        // Uses the same map-in, bean-out shape as costUpdate, but the payload is the record of
        // past edits.
        MYHttp.costUpdateRecord(context,map,new CallBack<BaseBean2<BillUpdateRecordDataBean>>(){
            @Override
            public void onResultOk(BaseBean2<BillUpdateRecordDataBean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    // The success text is the same one costUpdate uses, so callers should not rely
                    // on the message to know which request finished.
                    callback.onResult(true, "修改记账成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<BillUpdateRecordDataBean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 首页记账汇总
     * @param bookkeepingId 项目id
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param selectAll 1选择三级数据，0选择二级数据
     * @param costTypeIds 记账自定义记账类型id（json array）
     * @param workerIds 成员ID（json array）
     * @param allWorkers true选全部人员，false不选全部人员
     */
    public static void costSummary(Context context, long bookkeepingId, String startDate, String endDate, int selectAll, List<Long> costTypeIds, List<Long> workerIds, Boolean allWorkers, final CostReportCallback callback) {
        if( callback == null ){
            return;
        }
        // selectAll chooses the depth of the returned tree, e.g. 1 asks for third-level data and 0
        // for second-level; allWorkers is a boxed Boolean and is passed on even when null.
        MYHttp.costSummary(context, bookkeepingId ,startDate, endDate, selectAll, costTypeIds, workerIds, allWorkers, new CallBack<BaseBean2<CostReportBean>>(){
            @Override
            public void onResultOk(BaseBean2<CostReportBean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "获取数据成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<CostReportBean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 中小类记账&记账明细列表
     * @param bookkeepingId 项目id
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param selectAll 1选择三级数据，0选择二级数据
     * @param confirmStatus 审批状态
     * @param costTypeIds 记账大类id（json array）
     * @param workerIds 成员ID（json array）
     * @param pageNumber 当前页
     * @param pageSize 每页条数
     */
    public static void costList(Context context, long bookkeepingId, int selectAll, String startDate, String endDate, int confirmStatus, List<Long> costTypeIds, List<Long> workerIds, int pageNumber, int pageSize , final CostTotalallback callback) {
        if( callback == null ){
            return;
        }
        // Argument order differs from costSummary: selectAll comes before the dates here. The
        // paged result arrives wrapped in TotalBean around CostBean items.
        MYHttp.costList(context, bookkeepingId, selectAll, startDate, endDate, confirmStatus, costTypeIds, workerIds, pageNumber, pageSize, new CallBack<BaseBean2<TotalBean<CostBean>>>(){
            @Override
            public void onResultOk(BaseBean2<TotalBean<CostBean>> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "获取数据成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<CostBean>> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }



    /**
     * 记账分类列表
     * @param bookkeepingId 账簿ID
     */
    public static void costCategoryList(Context context, long bookkeepingId,final CostCategoryListCallback callback) {
        if( callback == null ){
            return;
        }
        // The payload is a plain list of CostCategoryBean, whereas costCategoryListV2 returns one
        // CostCategoryProjectBean; the two need different listener types.
        MYHttp.costCategoryList(context, bookkeepingId, new CallBack<BaseBean2<List<CostCategoryBean>>>(){
            @Override
            public void onResultOk(BaseBean2<List<CostCategoryBean>> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "获取数据成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<CostCategoryBean>> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * 记账分类列表
     * @param bookkeepingId 账簿ID
     */
    public static void costCategoryListV2(Context context, long bookkeepingId,final CostCategoryProjectCallback callback) {
        if( callback == null ){
            return;
        }
        // Same request shape as costCategoryList, but a different MYHttp call and result type.
        MYHttp.costCategoryListV2(context, bookkeepingId, new CallBack<BaseBean2<CostCategoryProjectBean>>(){
            @Override
            public void onResultOk(BaseBean2<CostCategoryProjectBean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "获取数据成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<CostCategoryProjectBean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * 新增记账分类
     * @param bookkeepingId 账簿ID
     * @param name 名称
     */
    public static void costCategoryAdd(Context context, long bookkeepingId,String name,int type, final CostCategoryCallback callback) {

        if( callback == null ){
            return;
        }
        // The server replies only with the new category's id, not the full category.
        MYHttp.costCategoryAdd(context, bookkeepingId, name, type, new CallBack<BaseBean2<Long>>(){
            @Override
            public void onResultOk(BaseBean2<Long> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    // Builds the result locally: the returned id goes into bookkeepingTypeId and
                    // the caller's own name argument fills name; type is not copied into the bean,
                    // so listeners get only id and name.
                    CostCategoryBean categoryBean = new CostCategoryBean();
                    categoryBean.bookkeepingTypeId = mutualBaseDataModel.data;
                    // name is a parameter captured by this anonymous class, which Java allows only
                    // because it is never reassigned in the method; assigning to it would stop
                    // this line compiling.
                    categoryBean.name = name;
                    callback.onResult(true, "新增成功", categoryBean);
                }
            }

            @Override
            public void onResultError(BaseBean2<Long> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 添加项目封账记录
     * @param bookkeepingId 项目ID
     * @param lockStartTime 开始日期
     * @param lockEndTime 结束日期
     */
    public static void bookkeepingLockAdd(Context context, long bookkeepingId, String lockStartTime, String lockEndTime, final StringCallback callback) {

        if( callback == null ){
            return;
        }
        // The lock range is sent as two date strings in the caller's format, and the server's
        // String reply is passed back unchanged on success.
        MYHttp.bookkeepingLockAdd(context, bookkeepingId, lockStartTime, lockEndTime, new CallBack<BaseBean2<String>>(){
            @Override
            public void onResultOk(BaseBean2<String> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "封账成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<String> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 获取封账日历
     * @param bookkeepingId 项目ID
     * @param month 月份
     */
    public static void bookkeepingList(Context context,long bookkeepingId, String month, String projectId, final BookkeepingCallback callback) {

        if( callback == null ){
            return;
        }
        // projectId is sent alongside bookkeepingId and month; the reply is one BookkeepingBean
        // for the calendar view.
        MYHttp.bookkeepingList(context, bookkeepingId, month, projectId, new CallBack<BaseBean2<BookkeepingBean>>(){
            @Override
            public void onResultOk(BaseBean2<BookkeepingBean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    // The success text repeats the add-lock message although this is a read, so
                    // callers should rely on isSuccess and data rather than the text.
                    callback.onResult(true, "封账成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<BookkeepingBean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 验证是否封账
     * @param bookkeepingId 项目ID
     * @param expenseDate 记账日期
     */
    public static void bookkeepingLockCheck(Context context,long bookkeepingId, String expenseDate, final BooleanCallback callback) {

        if( callback == null ){
            return;
        }
        // One of two bookkeepingLockCheck overloads: this one checks a single date and reports
        // through BooleanCallback, with null data on failure.
        MYHttp.bookkeepingLockCheck(context, bookkeepingId, expenseDate, new CallBack<BaseBean2<Boolean>>(){
            @Override
            public void onResultOk(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }

    /**
     * 验证是否封账
     * @param bookkeepingId 项目ID
     */
    public static void bookkeepingLockFlag(Context context,long bookkeepingId, final BooleanCallback callback) {

        if( callback == null ){
            return;
        }
        // Takes only the id, with no date, and returns the server's Boolean flag through the same
        // listener shape as the date check.
        MYHttp.bookkeepingLockFlag(context, bookkeepingId, new CallBack<BaseBean2<Boolean>>(){
            @Override
            public void onResultOk(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }



    /**
     * 获取封账记录
     * @param bookkeepingId  项目ID
     */
    public static void bookkeepingLockList(Context context, long bookkeepingId, final SealAcountsRecordCallback callback) {

        if( callback == null ){
            return;
        }
        // Returns every lock record for the id as a list; an empty list still counts as success
        // since only null is filtered.
        MYHttp.bookkeepingLockList(context, bookkeepingId, new CallBack<BaseBean2<List<SealAcountsRecordBean>>>(){
            @Override
            public void onResultOk(BaseBean2<List<SealAcountsRecordBean>> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "封账成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<SealAcountsRecordBean>> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 获取封账详情
     * @param lockId  封账记录ID
     */
    public static void bookkeepingLockDetail(Context context, String lockId, final SealAcountsRecordDetailCallback callback) {

        if( callback == null ){
            return;
        }
        // lockId is a String here, while the ids elsewhere in this class are long, so callers
        // holding a numeric id must convert it first.
        MYHttp.bookkeepingLockDetail(context, lockId, new CallBack<BaseBean2<SealAcountsRecordBean>>(){
            @Override
            public void onResultOk(BaseBean2<SealAcountsRecordBean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "封账成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<SealAcountsRecordBean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 解封
     * @param bookkeepingId 项目ID
     * @param id 被解封的封账记录ID
     */
    public static void bookkeepingLockDelete(Context context, long bookkeepingId, String id, final BooleanCallback callback) {

        if( callback == null ){
            return;
        }
        // Both the bookkeeping id and the record id are needed; the record id is a String,
        // matching bookkeepingLockDetail.
        MYHttp.bookkeepingLockDelete(context, bookkeepingId, id, new CallBack<BaseBean2<Boolean>>(){
            @Override
            public void onResultOk(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "解封成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 判断是否封账
     * @param bookkeepingId 项目ID
     * @param lockStartTime  开始时间
     * @param lockEndTime 结束时间
     */
    public static void bookkeepingLockCheck(Context  context,long bookkeepingId, String lockStartTime, String lockEndTime, final PayHelper.BooleanCallBack callback) {

        if( callback == null ){
            return;
        }
        // The range overload: it reports through PayHelper.BooleanCallBack instead of this class's
        // BooleanCallback, so callers pick the overload by the listener type they pass.
        MYHttp.bookkeepingLockCheck(context, bookkeepingId, lockStartTime, lockEndTime, new CallBack<BaseBean2<Boolean>>(){
            @Override
            public void onResultOk(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    callback.onResult(true, "封账成功", mutualBaseDataModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                // Unlike the other Boolean listeners here, failure passes a literal false instead
                // of null, so a listener that unboxes data will not hit a null on this path.
                callback.onResult(false, mutualBaseDataModel.msg, false);
            }

            @Override
            public void onNull() {
                super.onNull();
                // The no-response path also reports false, keeping data non-null on every path
                // that calls the listener.
                callback.onResult(false, "请稍后再试", false);
            }
        });

    }

    /**
     * 删除记账分类
     * @param bookkeepingId 账簿ID
     * @param categoryId  记账类型ID
     */
    public static void costCategoryDelete(Context context,long bookkeepingId, long categoryId, final BooleanCallback callback) {

        if( callback == null ){
            return;
        }
        // The server replies with a String, but only whether it is null matters; its content is
        // never read.
        MYHttp.costCategoryDelete(context, bookkeepingId, categoryId, new CallBack<BaseBean2<String>>(){
            @Override
            public void onResultOk(BaseBean2<String> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    // The listener always gets true as data on success, so a delete that went
                    // through and a non-null reply are treated as the same thing.
                    callback.onResult(true, "删除成功", true);
                }
            }

            @Override
            public void onResultError(BaseBean2<String> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 编辑记账分类
     * @param bookkeepingId 账簿ID
     * @param categoryId  分类ID
     * @param name 名称
     */
    public static void costCategoryUpdate(Context context,long bookkeepingId, long categoryId, String name,int type, final BooleanCallback callback) {

        if( callback == null ){
            return;
        }
        // type is sent to the server with the new name; as with add, the change is not mirrored
        // into any local bean.
        MYHttp.costCategoryUpdate(context, bookkeepingId, categoryId, name,type, new CallBack<BaseBean2<String>>(){
            @Override
            public void onResultOk(BaseBean2<String> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    // As with delete, the String reply is only null-checked and the listener is
                    // handed a constant true.
                    callback.onResult(true, "修改成功", true);
                }
            }

            @Override
            public void onResultError(BaseBean2<String> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }


    /**
     * 修改分类排序
     * @param bookkeepingId 账簿ID
     * @param idList 分类ID集合
     */
    public static void costCategorySort(Context context, long bookkeepingId, List<Long> idList, final BooleanCallback callback) {

        if( callback == null ){
            return;
        }
        // The order of idList is the order sent to the server; e.g. [7, 3, 9] asks for category 7
        // first and 9 last.
        MYHttp.costCategorySort(context, bookkeepingId, idList, new CallBack<BaseBean2<String>>(){
            @Override
            public void onResultOk(BaseBean2<String> mutualBaseDataModel) {
                super.onResultOk(mutualBaseDataModel);
                if (mutualBaseDataModel.data!=null){
                    // A non-null reply is read as a completed sort; the listener gets true rather
                    // than the reply text.
                    callback.onResult(true, "排序成功", true);
                }
            }

            @Override
            public void onResultError(BaseBean2<String> mutualBaseDataModel) {
                super.onResultError(mutualBaseDataModel);
                callback.onResult(false, mutualBaseDataModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试", null);
            }
        });

    }




    /**
     * 记账列表回调
     */
    public interface CostProjectCallback {
        /**
         * Carries one page of entries for a project from costProject; data is null whenever
         * isSuccess is false.
         */
        public void onResult(boolean isSuccess, String message, CostProjectBean data);
    }


    /**
     * 记账记录历史修改记录回调
     */
    public interface CostUpdateRecordCallback {
        /**
         * Used only by costUpdateRecord; data holds the edit history on success and is null
         * otherwise.
         */
        public void onResult(boolean isSuccess, String message, BillUpdateRecordDataBean data);
    }

    /**
     * 记账记录详情回调
     */
    public interface CostCallback {
        /**
         * Shared by costDetail and costUpdate, so one listener can serve both the read and the
         * edit flow.
         */
        public void onResult(boolean isSuccess, String message, CostBean data);
    }



    /**
     * 中小类记账&记账明细列表回调
     */
    public interface CostTotalallback {
        /**
         * Receives the paged list from costList, wrapped in TotalBean around CostBean items.
         */
        public void onResult(boolean isSuccess, String message, TotalBean<CostBean> data);
    }




    /**
     * 中小类记账列表回调
     */
    public interface CostSummaryListCallback {
        /**
         * Shape for a list of CostSummaryBean results; the same isSuccess and null-on-failure
         * rules apply as for the other listeners.
         */
        public void onResult(boolean isSuccess, String message, List<CostSummaryBean> data);
    }




    /**
     * 记账报表回调
     */
    public interface CostReportCallback {
        /**
         * Receives costSummary's CostReportBean, holding the data chosen by selectAll and the
         * filters.
         */
        public void onResult(boolean isSuccess, String message, CostReportBean data);
    }

    /**
     * 记账分类列表回调
     */
    public interface CostCategoryListCallback {
        /**
         * Receives costCategoryList's categories as a plain list; the list may be empty on
         * success.
         */
        public void onResult(boolean isSuccess, String message, List<CostCategoryBean> data);
    }

    /**
     * 项目记账分类回调
     */
    public interface CostCategoryProjectCallback {
        /**
         * Receives the single CostCategoryProjectBean from costCategoryListV2.
         */
        public void onResult(boolean isSuccess, String message, CostCategoryProjectBean data);
    }


    /**
     * 新增记账分类回调
     */
    public interface CostCategoryCallback {
        /**
         * Gets the locally built bean from costCategoryAdd, filled with only its id and name.
         */
        public void onResult(boolean isSuccess, String message, CostCategoryBean data);
    }


    /**
     * 封账回调
     */
    public interface BookkeepingCallback {
        /**
         * Used by bookkeepingList for the lock calendar reply.
         */
        public void onResult(boolean isSuccess, String message, BookkeepingBean data);
    }


    /**
     * 封账记录回调
     */
    public interface SealAcountsRecordCallback {
        /**
         * Receives all lock records from bookkeepingLockList; only a null list is held back on
         * success.
         */
        public void onResult(boolean isSuccess, String message, List<SealAcountsRecordBean> data);
    }

    /**
     * 封账记录详情回调
     */
    public interface SealAcountsRecordDetailCallback {
        /**
         * Receives a single record from bookkeepingLockDetail, looked up by its String id.
         */
        public void onResult(boolean isSuccess, String message, SealAcountsRecordBean data);
    }


}
