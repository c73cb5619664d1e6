/*
 * Wraps the job-related network calls from MYHttp so that screens receive one result callback
 * instead of three response hooks. Each public method builds an anonymous CallBack and hands it to
 * the matching MYHttp request. Inside that CallBack, onResultOk, onResultError and onNull each
 * call their super method first and then forward to the caller's onResult with a success flag, a
 * message and the data. On failure, the message is the server's msg or a fixed retry message, and
 * the data is null. The only shared state is a static tag-group cache, which getTags fills from
 * tagListGroup with type 1.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.ApplyJobDetailsBean;
import com.ellerel.usinglabor.common.bean.newbean.HotSearchBean;
import com.ellerel.usinglabor.common.bean.newbean.JobDetailsBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.TagGroupBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class JobHelper {

    /**
     * Process-wide cache of tag groups, written only by getTags after a successful fetch and
     * handed out by reference, so a caller that changes the list changes what every later getTags
     * caller receives.
     */
    private static List<TagGroupBean> tagsList;

    //获取标签
    public static void tagList(Context context, int type, final UserHelper.TagListCallback callBack) {
        // callBack is invoked in all three outcomes without a null check, so callers must supply
        // one; the success case forwards response.data as is, which may itself be null.
        MYHttp.tagList(context, type, new CallBack<BaseBean2<List<TagBean>>>() {

            @Override
            public void onResultOk(BaseBean2<List<TagBean>> response) {
                super.onResultOk(response);
                callBack.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<List<TagBean>> response) {
                super.onResultError(response);
                callBack.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }

        });
    }

    /**
     * Same three-way forwarding as the int overload, but the request parameters come from a
     * caller-built map, so the keys must match what MYHttp.tagList expects.
     */
    public static void tagList(Context context, HashMap<String, Object> map, final UserHelper.TagListCallback callBack) {
        MYHttp.tagList(context, map, new CallBack<BaseBean2<List<TagBean>>>() {

            @Override
            public void onResultOk(BaseBean2<List<TagBean>> response) {
                super.onResultOk(response);
                callBack.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<List<TagBean>> response) {
                super.onResultError(response);
                callBack.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }

        });
    }

    public static void tagListGroup(Context context, int type, TagGroupListCallback callBack) {
        MYHttp.tagListGroup(context, type, new CallBack<BaseBean2<List<TagGroupBean>>>() {

            @Override
            public void onResultOk(BaseBean2<List<TagGroupBean>> response) {
                super.onResultOk(response);
                // A successful response whose data is null reaches no branch here, so callBack
                // receives no result at all in that case; getTags depends on this to never cache a
                // null list.
                if (response.data != null) {
                    callBack.onResult(true, "获取数据成功", response.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<TagGroupBean>> response) {
                super.onResultError(response);
                callBack.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        });
    }

    //获取标签列表，已缓存时直接返回缓存
    public static void getTags(Context context, TagGroupListCallback callback) {
        // A null or empty cache both count as missing, so an empty server result is fetched again
        // on every call rather than cached.
        if (tagsList != null && tagsList.size() > 0) {
            // With a null callback and a filled cache, the call does nothing.
            if (callback != null) {
                for (TagGroupBean tagsBean : tagsList) {
                }
                // The cached list is delivered synchronously on the caller's thread, whereas the
                // fetch path below delivers it later from the network callback.
                callback.onResult(true, null, tagsList);
            }
        } else {
            // Type 1 is hard-wired, so the cache only ever holds the tag groups for that type; a
            // caller needing another type must use tagListGroup directly.
            tagListGroup(context, 1, (isSuccess, info, data) -> {
                if (isSuccess) {
                    // The cache is written even when callback is null, so a fire-and-forget call
                    // can be used to warm it.
                    tagsList = data;
                    if (callback != null) {
                        callback.onResult(true, null, data);
                    }
                } else {
                    // On failure the caller's callback is not invoked; the user sees a toast with
                    // the server message or the retry text from tagListGroup's onNull, and the
                    // cache stays empty so the next call retries.
                    ToastUtil.shortToast(info);
                }
            });
        }
    }

    //招聘信息列表
    public static void jobInfoList(Context context, String tagBean, String areaBean, List<String> tagGroupBean, int page, int type, int time, JobDetailsListCallback callback) {
        // The null check wraps the request itself, so with no callback no network call is made,
        // unlike tagList and hotSearchList, which always send.
        if (callback != null) {
            MYHttp.jobInfoList(context, tagBean, areaBean, tagGroupBean, page, type, time, new CallBack<BaseBean2<TotalBean<JobDetailsBean>>>() {

                @Override
                public void onResultOk(BaseBean2<TotalBean<JobDetailsBean>> response) {
                    super.onResultOk(response);
                    if (response.data != null) {
                        // Only rows is passed on; any paging totals in the TotalBean are dropped,
                        // so callers paging through results must decide on their own when the last
                        // page has been reached, for example from an empty or short rows list.
                        callback.onResult(true, "获取数据成功", response.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<JobDetailsBean>> response) {
                    super.onResultError(response);
                    callback.onResult(false, response.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }

            });
        }
    }

    //发布招聘信息
    public static void jobAdd(Context context, long user, HashMap<String, Object> map, final JobDetailsCallback callback) {
        // Publishing is skipped entirely without a callback, so a caller cannot submit a job
        // without listening for the outcome.
        if (callback != null) {
            MYHttp.jobAdd(context, user, map, new CallBack<BaseBean2<JobDetailsBean>>() {

                @Override
                public void onResultOk(BaseBean2<JobDetailsBean> response) {
                    super.onResultOk(response);
                    // As in the other guarded success handlers, a success with null data produces
                    // no callback, so the caller's loading state must not rely on always receiving
                    // one.
                    if (response.data != null) {
                        // The returned JobDetailsBean is the server's copy of the new posting,
                        // which callers can use in place of the map they sent.
                        callback.onResult(true, "发布成功", response.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<JobDetailsBean> response) {
                    super.onResultError(response);
                    callback.onResult(false, response.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }

            });
        }
    }

    //上架/下架招聘信息
    public static void jobToggle(Context context, long jobId, int isPublish, final StringCallback callback) {
        if (callback != null) {
            // isPublish is passed straight through to MYHttp, so the helper does not check its
            // value or map it to a listing or unlisting state.
            MYHttp.jobToggle(context, jobId, isPublish, new CallBack<BaseBean2<String>>() {

                @Override
                public void onResultOk(BaseBean2<String> response) {
                    super.onResultOk(response);
                    if (response.data != null) {
                        callback.onResult(true, "操作成功", response.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> response) {
                    super.onResultError(response);
                    callback.onResult(false, response.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }

            });
        }
    }

    //查看招聘详情
    public static void jobDetailLook(Context context, boolean check, long id, final JobDetailsCallback callback) {
        if (callback != null) {
            // check is forwarded unchanged to MYHttp.jobDetailLook; this helper gives it no
            // meaning of its own.
            MYHttp.jobDetailLook(context, check, id, new CallBack<BaseBean2<JobDetailsBean>>() {

                @Override
                public void onResultOk(BaseBean2<JobDetailsBean> response) {
                    super.onResultOk(response);
                    if (response.data != null) {
                        callback.onResult(true, "获取数据成功", response.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<JobDetailsBean> response) {
                    super.onResultError(response);
                    callback.onResult(false, response.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }

            });
        }
    }

    //我发布的工作列表
    public static void jobListMy(Context context, int page, int type, int time, final JobDetailsListCallback callback) {
        if (callback != null) {
            // Paging for the current user's postings is driven only by page, type and time; the
            // user's identity is not passed here, unlike jobAdd, which takes it explicitly.
            MYHttp.jobListMy(context, page, type, time, new CallBack<BaseBean2<TotalBean<JobDetailsBean>>>() {

                @Override
                public void onResultOk(BaseBean2<TotalBean<JobDetailsBean>> response) {
                    super.onResultOk(response);
                    if (response.data != null) {
                        callback.onResult(true, "获取数据成功", response.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<JobDetailsBean>> response) {
                    super.onResultError(response);
                    callback.onResult(false, response.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }

            });
        }
    }

    //我的招聘洽谈列表
    public static void myChatJobList(Context context, int page, int type, final JobDetailsListCallback callback) {
        if (callback != null) {
            // Returns job-side chat entries as JobDetailsBean rows, while myChatWorkerList below
            // returns worker-side entries as ApplyJobDetailsBean rows through ApplyJobHelper's
            // callback type.
            MYHttp.myChatJobList(context, page, type, new CallBack<BaseBean2<TotalBean<JobDetailsBean>>>() {

                @Override
                public void onResultOk(BaseBean2<TotalBean<JobDetailsBean>> response) {
                    super.onResultOk(response);
                    if (response.data != null) {
                        callback.onResult(true, "获取数据成功", response.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<JobDetailsBean>> response) {
                    super.onResultError(response);
                    callback.onResult(false, response.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }

            });
        }
    }

    //我的求职洽谈列表
    public static void myChatWorkerList(Context context, int page, int type, final ApplyJobHelper.ApplyjobDetailsListCallback callback) {
        if (callback != null) {
            // Uses ApplyJobHelper's list callback because the rows are ApplyJobDetailsBean; the
            // forwarding rules match myChatJobList.
            MYHttp.myChatWorkerList(context, page, type, new CallBack<BaseBean2<TotalBean<ApplyJobDetailsBean>>>() {

                @Override
                public void onResultOk(BaseBean2<TotalBean<ApplyJobDetailsBean>> response) {
                    super.onResultOk(response);
                    if (response.data != null) {
                        callback.onResult(true, "获取数据成功", response.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<ApplyJobDetailsBean>> response) {
                    super.onResultError(response);
                    callback.onResult(false, response.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }

            });
        }
    }

    //发起洽谈 是否同意洽谈
    public static void myChat(Context context, long id, int chatType, int action, final StringCallback callback) {
        if (callback != null) {
            // id, chatType and action are forwarded unchanged, so one endpoint serves both
            // starting a chat and answering one, depending on the values the caller picks.
            MYHttp.myChat(context, id, chatType, action, new CallBack<BaseBean2<String>>() {

                @Override
                public void onResultOk(BaseBean2<String> response) {
                    super.onResultOk(response);
                    if (response.data != null) {
                        // The success message argument carries no text here, so callers that show
                        // info on success should use their own wording.
                        callback.onResult(true, "", response.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> response) {
                    super.onResultError(response);
                    callback.onResult(false, response.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }

            });
        }
    }

    //收藏招聘
    public static void jobCollect(Context context, long id, int type, boolean action, final StringCallback callback) {
        if (callback != null) {
            // The boolean action is passed through unchanged, letting one call cover both
            // collecting and uncollecting.
            MYHttp.jobCollect(context, id, type, action, new CallBack<BaseBean2<String>>() {

                @Override
                public void onResultOk(BaseBean2<String> response) {
                    super.onResultOk(response);
                    // Unlike jobToggle and myChat, success is reported even when response.data is
                    // null, so callers must null-check the string they receive.
                    callback.onResult(true, "操作成功", response.data);
                }

                @Override
                public void onResultError(BaseBean2<String> response) {
                    super.onResultError(response);
                    callback.onResult(false, response.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }

            });
        }
    }

    //我的收藏招聘
    public static void jobMyCollect(Context context, int page, int type, final JobDetailsTotalCallback callback) {
        if (callback != null) {
            // The helper is named jobMyCollect but calls MYHttp.myCollectJob; the whole TotalBean
            // is returned rather than just rows, so callers keep any paging totals it carries.
            MYHttp.myCollectJob(context, page, type, new CallBack<BaseBean2<TotalBean<JobDetailsBean>>>() {

                @Override
                public void onResultOk(BaseBean2<TotalBean<JobDetailsBean>> response) {
                    super.onResultOk(response);
                    // response.data is forwarded without a null check, so a success result may
                    // still arrive with null data.
                    callback.onResult(true, "获取数据成功", response.data);
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<JobDetailsBean>> response) {
                    super.onResultError(response);
                    callback.onResult(false, response.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }

            });
        }
    }

    //我的收藏求职
    public static void myCollectWorker(Context context, int page, int type, final ApplyjobDetailsTotalCallback callback) {
        if (callback != null) {
            // Worker counterpart of jobMyCollect: it keeps the whole TotalBean and forwards it
            // even when null.
            MYHttp.myCollectWorker(context, page, type, new CallBack<BaseBean2<TotalBean<ApplyJobDetailsBean>>>() {

                @Override
                public void onResultOk(BaseBean2<TotalBean<ApplyJobDetailsBean>> response) {
                    super.onResultOk(response);
                    callback.onResult(true, "获取数据成功", response.data);
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<ApplyJobDetailsBean>> response) {
                    super.onResultError(response);
                    callback.onResult(false, response.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }


            });
        }
    }

    //热词列表
    public static void hotSearchList(Context context, int type, final HotSearchnListCallback callBack) {
        // callBack is used without a null check and the list is forwarded even when null, so
        // callers should handle a null list on success as well as on failure.
        MYHttp.hotSearchList(context, type, new CallBack<BaseBean2<List<HotSearchBean>>>() {

            @Override
            public void onResultOk(BaseBean2<List<HotSearchBean>> response) {
                super.onResultOk(response);
                callBack.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<List<HotSearchBean>> response) {
                super.onResultError(response);
                callBack.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }

        });
    }

    /**
     * Receives a whole TotalBean page of collected worker entries; data is null on every failure
     * path.
     */
    public interface ApplyjobDetailsTotalCallback {
        void onResult(boolean isSuccess, String info, TotalBean<ApplyJobDetailsBean> data);
    }

    /**
     * Page-level result for collected jobs, used where the caller needs more than the row list.
     */
    public interface JobDetailsTotalCallback {
        void onResult(boolean isSuccess, String info, TotalBean<JobDetailsBean> data);
    }

    /**
     * Row-only result shared by the job list methods; data is null whenever isSuccess is false.
     */
    public interface JobDetailsListCallback {
        void onResult(boolean isSuccess, String info, List<JobDetailsBean> data);
    }

    /**
     * Single-job result for publishing and detail lookups; a failure always delivers null data.
     */
    public interface JobDetailsCallback {
        void onResult(boolean isSuccess, String info, JobDetailsBean data);
    }

    /**
     * Tag-group result used both by tagListGroup and by getTags, whose cached and fetched paths
     * both report a null info message.
     */
    public interface TagGroupListCallback {
        void onResult(boolean isSuccess, String info, List<TagGroupBean> data);
    }

    /**
     * Hot-search result; unlike most list callbacks here, success can arrive with null data.
     */
    public interface HotSearchnListCallback {
        void onResult(boolean isSuccess, String info, List<HotSearchBean> data);
    }
}
