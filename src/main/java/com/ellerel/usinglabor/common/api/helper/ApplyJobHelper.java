/*
 * Wraps the job-application requests in MYHttp for application records, their project-experience
 * entries and their auth entries, and turns each reply into one plain callback. Each static method
 * first returns without sending anything if the callback is null. Otherwise it passes its
 * arguments straight to the matching MYHttp method, together with a CallBack typed over BaseBean2.
 * It then maps the three outcomes onto onResult(success, msg, payload): onResultOk gives true, a
 * fixed message and the payload; onResultError gives false, the server's msg and null; onNull
 * gives false, a fixed retry message and null. The nested interfaces fix the payload type for each
 * kind of request, and the class keeps no state between calls.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.ApplyJobDetailsBean;
import com.ellerel.usinglabor.common.bean.newbean.ApplyjobStatusBean;
import com.ellerel.usinglabor.common.bean.newbean.JobAuthBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectExpBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.HashMap;
import java.util.List;

public class ApplyJobHelper {


    /**
     * 投工单列表 */
    public static void applyjobInfoList(Context context, String name, String city, List<String> businessTypeList, int pageNum, int pageSize,int role, final ApplyjobDetailsListCallback callback) {
        // With no callback there is nowhere to report the result, so no request is made at all;
        // every method here starts with the same guard.
        if (callback == null) {
            return;
        }
        // All filter and paging arguments go to MYHttp unchanged. On success only the rows of the
        // TotalBean page are handed on, so any totals in that page are not passed to the caller.
        MYHttp.applyjobInfoList(context,name,city,businessTypeList, pageNum, pageSize,role, new CallBack<BaseBean2<TotalBean<ApplyJobDetailsBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<ApplyJobDetailsBean>> data) {
                super.onResultOk(data);
                // If the OK reply carries no page, the callback is not called at all. The caller
                // then gets neither a success nor a failure.
                if (data.data!=null){
                    callback.onResult(true, "获取数据成功",data.data.rows);
                }

            }

            @Override
            public void onResultError(BaseBean2<TotalBean<ApplyJobDetailsBean>> data) {
                super.onResultError(data);
                // The failure message comes from the server reply, so its wording depends on the
                // backend. The list argument is null, and callers must check success before using
                // it.
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                // onNull is reported as a failure with a fixed retry message. Callers can tell it
                // apart from a server error only by that message.
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * 投工单添加 */
    public static void applyjobAdd(Context context, String companyId, String title, List<String> tags, final StringCallback callback) {
        if (callback == null) {
            return;
        }
        // companyId, title and the tags list go to MYHttp as given. The string payload of the
        // reply is passed on to the caller.
        MYHttp.applyjobAdd(context, companyId, title, tags, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(BaseBean2<String> data) {
                super.onResultOk(data);
                // An OK answer with null data still counts as success; the payload passed on is
                // then null.
                callback.onResult(true, "发布成功",data.data);
            }

            @Override
            public void onResultError(BaseBean2<String> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * 修改投工单 */
    public static void applyjobUpdate(Context context, HashMap<String, Object> params, final StringCallback callback) {
        if (callback == null) {
            return;
        }
        // The reply is typed as BaseBean2 of UserBean, but its body is never read. On success the
        // third argument is always null, so callers learn only whether the update went through.
        MYHttp.applyjobUpdate(context, params, new CallBack<BaseBean2<UserBean>>() {
            @Override
            public void onResultOk(BaseBean2<UserBean> data) {
                super.onResultOk(data);
                callback.onResult(true, "修改成功",null);

            }

            @Override
            public void onResultError(BaseBean2<UserBean> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * 投工单详情 */
    public static void applyjobDetail(Context context, long applyJobId, final ApplyjobDetailsCallback callback) {
        if (callback == null) {
            return;
        }
        // The caller gets the single detail bean, and only when it is present.
        MYHttp.applyjobDetail(context, applyJobId, new CallBack<BaseBean2<ApplyJobDetailsBean>>() {
            @Override
            public void onResultOk(BaseBean2<ApplyJobDetailsBean> data) {
                super.onResultOk(data);
                // A null bean on an OK reply leads to no callback call, just as in the list
                // request.
                if (data.data!=null){
                    callback.onResult(true, "获取数据成功",data.data);
                }

            }

            @Override
            public void onResultError(BaseBean2<ApplyJobDetailsBean> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * 投工单状态列表 */
    public static void applyjobStatusList(Context context, final ApplyjobStatusListCallback callback) {
        if (callback == null) {
            return;
        }
        MYHttp.applyjobStatusList(context, new CallBack<BaseBean2<List<ApplyjobStatusBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<ApplyjobStatusBean>> data) {
                super.onResultOk(data);
                // This request also needs the list to be non-empty. For example, an OK reply with
                // an empty list calls nothing, whereas a reply with two status entries passes both
                // on.
                if (data.data!=null&&data.data.size()>0){
                    callback.onResult(true, "获取数据成功",data.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<ApplyjobStatusBean>> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * Receives the rows of one page of application records, or null together with a failure
     * message.
     */
    public interface ApplyjobDetailsListCallback {
        void onResult(boolean success, String msg, List<ApplyJobDetailsBean> bean);
    }
    /**
     * Receives one application record, or null when the request failed.
     */
    public interface ApplyjobDetailsCallback {
        void onResult(boolean success, String msg, ApplyJobDetailsBean bean);
    }

    /**
     * Receives the status entries. On success the list always has at least one element, because
     * empty lists are never passed on.
     */
    public interface ApplyjobStatusListCallback {
        void onResult(boolean success, String msg, List<ApplyjobStatusBean> bean);
    }

    /**
     * 投工单项目经验保存 */
    public static void applyjobPrjSave(Context context, HashMap<String, Object> params, long id, final ProjectExpCallback callback) {
        if (callback == null) {
            return;
        }
        // Both params and id are forwarded to MYHttp. The saved ProjectExpBean returned by the
        // server is passed on, even when it is null.
        MYHttp.applyjobPrjSave(context, params, id, new CallBack<BaseBean2<ProjectExpBean>>() {
            @Override
            public void onResultOk(BaseBean2<ProjectExpBean> o) {
                super.onResultOk(o);

                callback.onResult(true, "保存成功",o.data);
            }

            @Override
            public void onResultError(BaseBean2<ProjectExpBean> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }


    /**
     * 投工单项目经验删除 */
    public static void applyjobPrjDelete(Context context, long id, final StringCallback callback) {
        if (callback == null) {
            return;
        }
        // The string payload of the delete reply is passed through on success. Failures follow the
        // same error and no-response pattern as the other requests.
        MYHttp.applyjobPrjDelete(context,id, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(BaseBean2<String> o) {
                super.onResultOk(o);
                callback.onResult(true, "删除成功",o.data);
            }

            @Override
            public void onResultError(BaseBean2<String> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * 投工单项目经验详情 */
    public static void applyjobPrjDetail(Context context, long id, final ProjectExpCallback callback) {
        if (callback == null) {
            return;
        }
        MYHttp.applyjobPrjDetail(context,id, new CallBack<BaseBean2<ProjectExpBean>>() {
            @Override
            public void onResultOk(BaseBean2<ProjectExpBean> data) {
                super.onResultOk(data);
                // A missing project-experience bean on an OK reply produces no callback call.
                if (data.data!=null){
                    callback.onResult(true, "获取数据成功",data.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<ProjectExpBean> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }


    /**
     * Shared by save and detail for project experience. On failure the bean is null.
     */
    public interface ProjectExpCallback {
        void onResult(boolean success, String msg, ProjectExpBean bean);
    }

    /**
     * Carries a list of project-experience beans in the same success, message and payload shape.
     */
    public interface ProjectExpListCallback {
        void onResult(boolean success, String msg, List<ProjectExpBean> bean);
    }

    /**
     * 投工单认证保存 */
    public static void applyjobAuthSave(Context context, HashMap<String, Object> params, long id, final JobAuthCallback callback) {
        if (callback == null) {
            return;
        }
        // On success the JobAuthBean from the reply is passed on without a null check, so the
        // caller may get success together with a null bean.
        MYHttp.applyjobAuthSave(context, params, id, new CallBack<BaseBean2<JobAuthBean>>() {
            @Override
            public void onResultOk(BaseBean2<JobAuthBean> data) {
                super.onResultOk(data);
                callback.onResult(true, "保存成功",data.data);
            }

            @Override
            public void onResultError(BaseBean2<JobAuthBean> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * 投工单认证删除 */
    public static void applyjobAuthDelete(Context context, long id, final StringCallback callback) {
        if (callback == null) {
            return;
        }
        MYHttp.applyjobAuthDelete(context,id, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(BaseBean2<String> o) {
                super.onResultOk(o);
                callback.onResult(true, "删除成功",o.data);
            }

            @Override
            public void onResultError(BaseBean2<String> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * 投工单认证详情 */
    public static void applyjobAuthDetail(Context context, long id, final JobAuthCallback callback) {
        if (callback == null) {
            return;
        }
        MYHttp.applyjobAuthDetail(context,id, new CallBack<BaseBean2<JobAuthBean>>() {
            @Override
            public void onResultOk(BaseBean2<JobAuthBean> data) {
                super.onResultOk(data);
                // Only a non-null auth bean is reported. A null body leaves the callback uncalled.
                if (data.data!=null){
                    callback.onResult(true, "获取数据成功",data.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<JobAuthBean> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * 投工单认证列表 */
    public static void applyjobAuthList(Context context, long id, final JobAuthListCallback callback) {
        if (callback == null) {
            return;
        }
        MYHttp.applyjobAuthList(context, id, new CallBack<BaseBean2<List<JobAuthBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<JobAuthBean>> data) {
                super.onResultOk(data);
                // Unlike the status list, only null is filtered here, so an empty auth list is
                // reported as a success with zero elements.
                if (data.data!=null){
                    callback.onResult(true, "获取数据成功",data.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<JobAuthBean>> data) {
                super.onResultError(data);
                callback.onResult(false, data.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * Used by both auth save and auth detail. The bean is null on any failure.
     */
    public interface JobAuthCallback {
        void onResult(boolean success, String msg, JobAuthBean bean);
    }

    /**
     * Receives the auth entries for the given id; on success the list may be empty.
     */
    public interface JobAuthListCallback {
        void onResult(boolean success, String msg, List<JobAuthBean> bean);
    }


}
