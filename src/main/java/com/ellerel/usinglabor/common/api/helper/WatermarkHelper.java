/*
 * Wraps `MYHttp` requests for watermarks, cloud files, check-ins and forms, and turns each
 * response into a flat `(success, msg, data)` callback. Every public method has the same shape. It
 * returns early when the callback is null. Otherwise it passes its arguments to the matching
 * `MYHttp` method together with an anonymous `CallBack`, whose three overrides cover a server
 * success, a server error and a null response. In each override the base handler runs first, then
 * the caller's callback is invoked. The class holds no state, so calls can be made in any order.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.LongCallback;
import com.ellerel.usinglabor.common.api.Callback.ObjectCallback;
import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.CloudFilterBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudFolderBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsDateBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailNewBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileItemBean;
import com.ellerel.usinglabor.common.bean.newbean.HomePageBean;
import com.ellerel.usinglabor.common.bean.newbean.HomePageTypeDataBean;
import com.ellerel.usinglabor.common.bean.newbean.HotWatermarBean;
import com.ellerel.usinglabor.common.bean.newbean.PhotoTypeBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTypeBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.function.clouds.punch.PunchFlowBean;
import com.ellerel.usinglabor.function.clouds.punch.PunchFlowDetailBean;
import com.ellerel.usinglabor.function.clouds.punch.PunchListTypeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static-only holder, so callers invoke the helpers directly without creating an instance; each
 * helper starts one request and reports back asynchronously through its callback.
 */
public class WatermarkHelper {

    // 获取水印类型
    public static void watermarkTypeList(Context context, final WatermarkTypeListCallback callBack) {
        // With no callback there would be nowhere to deliver the result, so no request is sent at
        // all.
        if (callBack == null) return;
        // The anonymous `CallBack` is parameterised with the exact `BaseBean2` payload type, which
        // fixes the type that `onResultOk` receives and that the callback interface must accept.
        MYHttp.watermarkTypeList(context, new CallBack<BaseBean2<List<WatermarkTypeBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<WatermarkTypeBean>> bean) {
                // The base class handler runs before the caller is notified, so any shared
                // handling it does has happened by the time the callback fires.
                super.onResultOk(bean);
                // When the server reports success but carries no payload, this branch skips the
                // callback entirely and the caller hears nothing from the request.
                if (bean.data != null) {
                    callBack.onResult(true, "获取数据成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<WatermarkTypeBean>> bean) {
                super.onResultError(bean);
                // Server errors forward the server's own message and a null list, so callers
                // should check `success` before touching the data.
                callBack.onResult(false, bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                // A null response has no message of its own, so a fixed retry-later text is
                // reported instead.
                callBack.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * Contract used by `watermarkTypeList`: on success `data` is the server's list; on failure it
     * is null and `msg` explains why.
     */
    public interface WatermarkTypeListCallback {
        void onResult(boolean success, String msg, List<WatermarkTypeBean> data);
    }

    // 获取水印热门分类
    public static void watermarkHotList(Context context, final WatermarkHotCallback callBack) {
        if (callBack == null) return;
        MYHttp.watermarkHotList(context, new CallBack<BaseBean2<HotWatermarBean>>() {
            @Override
            public void onResultOk(BaseBean2<HotWatermarBean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    // Only the folder-name list inside the payload reaches the caller. If the
                    // payload exists but that list is null, the caller gets `success=true` with
                    // null data.
                    callBack.onResult(true, "获取数据成功", bean.data.getFolderNameList());
                }
            }

            @Override
            public void onResultError(BaseBean2<HotWatermarBean> bean) {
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

    /**
     * Callback for `watermarkHotList`, carrying plain strings rather than beans.
     */
    public interface WatermarkHotCallback {
        void onResult(boolean success, String msg, List<String> data);
    }

    // 查询水印列表
    public static void watermarkList(Context context, long categoryId, int pageNum, int pageSize, final WatermarkTotalCallback callBack) {
        if (callBack == null) return;
        // Same request as the keyword overload with `searchKey` passed as null. For example,
        // `watermarkList(ctx, 5, 1, 20, cb)` behaves like `watermarkList(ctx, 5, null, 1, 20,
        // cb)`.
        MYHttp.watermarkList(context, categoryId, null, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<WatermarkBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<WatermarkBean>> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    callBack.onResult(true, "获取数据成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<WatermarkBean>> bean) {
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
    /**
     * 查询水印列表
     * @param searchKey 关键字查询 水印名称、标签
     * @param page
     * @param limit
     * @param callBack
     */
    public static void watermarkList(Context context, long categoryId, String searchKey, int page, int limit, final WatermarkTotalCallback callBack) {
        if (callBack == null) return;
        // Arguments are forwarded in order; `page` and `limit` take the positions of `pageNum` and
        // `pageSize` in the other overload.
        MYHttp.watermarkList(context, categoryId, searchKey, page, limit, new CallBack<BaseBean2<TotalBean<WatermarkBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<WatermarkBean>> bean) {
                super.onResultOk(bean);
                // As in the other overload, a success with a null payload produces no callback.
                if (bean.data != null) {
                    callBack.onResult(true, "获取数据成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<WatermarkBean>> bean) {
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

    /**
     * Shared by both `watermarkList` overloads; `data` keeps the whole paged wrapper rather than
     * just its rows.
     */
    public interface WatermarkTotalCallback {
        void onResult(boolean success, String msg, TotalBean<WatermarkBean> data);
    }

    // 查询水印详情
    public static void watermarkDetail(Context context, MYHttp.WatermarkDetailJson json, final WatermarkCallback callBack) {
        if (callBack == null) return;
        // The request body is built by the caller as an `MYHttp.WatermarkDetailJson` and passed
        // through unchanged.
        MYHttp.watermarkDetail(context, json, new CallBack<BaseBean2<WatermarkBean>>() {
            @Override
            public void onResultOk(BaseBean2<WatermarkBean> bean) {
                super.onResultOk(bean);
                // Unlike the list queries, there is no null check here, so a success may deliver
                // `success=true` with null data.
                callBack.onResult(true, "获取数据成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<WatermarkBean> bean) {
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

    /**
     * Callback for `watermarkDetail`; a null `data` is possible on both the success and the
     * failure paths.
     */
    public interface WatermarkCallback {
        void onResult(boolean success, String msg, WatermarkBean data);
    }

    // 保存水印
    public static void watermarkSave(Context context, WatermarkBean watermarkBean, final LongCallback callBack) {
        if (callBack == null) return;
        // The saved watermark bean goes to the server as given, and the reply payload is a `Long`.
        MYHttp.watermarkSave(context, watermarkBean, new CallBack<BaseBean2<Long>>() {
            @Override
            public void onResultOk(BaseBean2<Long> response) {
                super.onResultOk(response);
                // `response.data` is a boxed `Long` and may be null, so a `LongCallback`
                // implementation should not unbox it blindly.
                callBack.onResult(true, "获取数据成功", response.data);
            }

            @Override
            public void onResultError(BaseBean2<Long> response) {
                super.onResultError(response);
                // Failure passes null for the `Long` result, which is another reason receivers
                // must handle a null value.
                callBack.onResult(false, response.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        });
    }

    // 云集文件夹/文件详情
    public static void cloudsFileItem(Context context, long id, long folderId, final CloudsFileItemCallback callBack) {
        if (callBack == null) return;
        // Both the item `id` and its `folderId` are sent, so the caller must supply the pair
        // together.
        MYHttp.cloudsFileItem(context, id, folderId, new CallBack<BaseBean2<CloudsFileItemBean>>() {
            @Override
            public void onResultOk(BaseBean2<CloudsFileItemBean> bean) {
                super.onResultOk(bean);
                // A success without a payload is dropped here, so a caller waiting on this
                // callback may never be called back.
                if (bean.data != null) {
                    callBack.onResult(true, "获取数据成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<CloudsFileItemBean> bean) {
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

    public interface CloudsFileItemCallback {
        void onResult(boolean success, String msg, CloudsFileItemBean data);
    }

    // 云集文件保存
    public static void cloudsFileAdd(Context context, HashMap<String, Object> map, final BooleanCallback callBack) {
        if (callBack == null) return;
        // The caller fills the map with the request fields; this method adds nothing and hands it
        // to `MYHttp` as is.
        MYHttp.cloudsFileAdd(context, map, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                // The server's `Boolean` payload is forwarded as is and may be null, independent
                // of the `success` flag.
                callBack.onResult(true, "保存成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
                super.onResultError(bean);
                // On error the `Boolean` slot is null rather than false, unlike the helpers that
                // take `PayHelper.BooleanCallBack`.
                callBack.onResult(false, bean.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        });
    }

    // 云集文件夹/文件删除
    public static void cloudsFileDelete(Context context, long fileId, final StringCallback callBack) {
        if (callBack == null) return;
        // Only the file id is sent; the `String` payload from the server is relayed to the caller.
        MYHttp.cloudsFileDelete(context, fileId, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(BaseBean2<String> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "删除成功", bean.data);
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

    // 云集首页获取日期筛选
    public static void cloudsHomePage(Context context, long id, String beginTime, final CloudsHomePageCallback callBack) {
        if (callBack == null) return;
        // `beginTime` is passed as a string in whatever format the caller chose; no parsing or
        // checking happens here.
        MYHttp.cloudsHomePage(context, id, beginTime, new CallBack<BaseBean2<HomePageBean>>() {
            @Override
            public void onResultOk(BaseBean2<HomePageBean> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "删除成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<HomePageBean> bean) {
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

    /**
     * Callback for `cloudsHomePage`; `data` is the server's `HomePageBean`, possibly null even
     * when `success` is true.
     */
    public interface CloudsHomePageCallback {
        void onResult(boolean success, String msg, HomePageBean data);
    }

    // 云集首页分类查询
    public static void cloudsHomePageType(Context context, long date, final CloudsHomePageTypeCallback callBack) {
        if (callBack == null) return;
        // `date` is a `long` handed straight to `MYHttp`; its unit and meaning are left to that
        // method.
        MYHttp.cloudsHomePageType(context, date, new CallBack<BaseBean2<HomePageTypeDataBean>>() {
            @Override
            public void onResultOk(BaseBean2<HomePageTypeDataBean> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "删除成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<HomePageTypeDataBean> bean) {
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

    /**
     * Callback for `cloudsHomePageType`; `data` is null on every failure path.
     */
    public interface CloudsHomePageTypeCallback {
        void onResult(boolean success, String msg, HomePageTypeDataBean data);
    }

    // 点赞
    public static void cloudsLikes(Context context, long id, int likes, final PayHelper.BooleanCallBack callBack) {
        if (callBack == null) return;
        // `likes` is forwarded as an int with no range check, so the caller decides what value to
        // send.
        MYHttp.cloudsLikes(context, id, likes, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "删除成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
                super.onResultError(bean);
                // This callback type takes a `Boolean` result, and failures report false rather
                // than null.
                callBack.onResult(false, bean.msg, false);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", false);
            }
        });
    }

    // 评论
    public static void cloudsComment(Context context, long cloudCheckId, long replyId, String comment, final PayHelper.BooleanCallBack callBack) {
        if (callBack == null) return;
        // `replyId` travels with the comment text, so a reply and a top-level comment go through
        // the same request.
        MYHttp.cloudsComment(context, cloudCheckId, replyId, comment, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "删除成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
                super.onResultError(bean);
                // As in `cloudsLikes`, the error and null paths report false rather than null for
                // the result.
                callBack.onResult(false, bean.msg, false);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", false);
            }
        });
    }

    // 查询评论
    public static void cloudsCommentDetail(Context context, long cloudCheckId, final CloudsMomentDetailCallback callBack) {
        if (callBack == null) return;
        // The response is parsed as a `CloudsFileDetailNewBean`, the same type that
        // `cloudsLikesDetail` returns.
        MYHttp.cloudsCommentDetail(context, cloudCheckId, new CallBack<BaseBean2<CloudsFileDetailNewBean>>() {
            @Override
            public void onResultOk(BaseBean2<CloudsFileDetailNewBean> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "删除成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<CloudsFileDetailNewBean> bean) {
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

    /**
     * Shared by `cloudsCommentDetail` and `cloudsLikesDetail`, since both return the same bean
     * type.
     */
    public interface CloudsMomentDetailCallback {
        void onResult(boolean success, String msg, CloudsFileDetailNewBean data);
    }

    // 查询点赞列表
    public static void cloudsLikesDetail(Context context, long cloudCheckId, final CloudsMomentDetailCallback callBack) {
        if (callBack == null) return;
        // Same flow as `cloudsCommentDetail`, but through `MYHttp.cloudsLikesDetail` for the same
        // record id.
        MYHttp.cloudsLikesDetail(context, cloudCheckId, new CallBack<BaseBean2<CloudsFileDetailNewBean>>() {
            @Override
            public void onResultOk(BaseBean2<CloudsFileDetailNewBean> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "删除成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<CloudsFileDetailNewBean> bean) {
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

    // 打卡日期查询
    public static void queryDate(Context context, Map<String, Object> map, final CloudsDateCallBack callBack) {
        if (callBack == null) return;
        // Accepts any `Map`, unlike the form helpers that take a `HashMap`; the map's contents are
        // up to the caller.
        MYHttp.queryDate(context, map, new CallBack<BaseBean2<CloudsDateBean>>() {
            @Override
            public void onResultOk(BaseBean2<CloudsDateBean> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "删除成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<CloudsDateBean> bean) {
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

    /**
     * Callback for `queryDate`; `data` may be null when `success` is true because no null check is
     * made.
     */
    public interface CloudsDateCallBack {
        void onResult(boolean success, String msg, CloudsDateBean data);
    }

    // 打卡删除
    public static void cloudsDelete(Context context, long id, final ObjectCallback callBack) {
        if (callBack == null) return;
        // The payload is typed as `Object`, so callers get whatever the server parsed into and
        // should not rely on a specific type.
        MYHttp.cloudsDelete(context, id, new CallBack<BaseBean2<Object>>() {
            @Override
            public void onResultOk(BaseBean2<Object> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "删除成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<Object> bean) {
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

    // 打卡删除水印图片
    public static void cloudsDeleteImg(Context context, long dakaid, final ObjectCallback callBack) {
        if (callBack == null) return;
        // Same outcome handling as `cloudsDelete`, but only the check-in id is sent, through the
        // image-deletion request.
        MYHttp.cloudsDeleteImg(context, dakaid, new CallBack<BaseBean2<Object>>() {
            @Override
            public void onResultOk(BaseBean2<Object> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "删除成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<Object> bean) {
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

    // 保存表单
    public static void saveForm(Context context, HashMap<String, Object> map, final PayHelper.BooleanCallBack callBack) {
        if (callBack == null) return;
        // Form fields come from the caller's map; success forwards the server's `Boolean` payload,
        // which can be null.
        MYHttp.saveForm(context, map, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "提交成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
                super.onResultError(bean);
                // Failure reports false with the server message, matching the other
                // `PayHelper.BooleanCallBack` helpers.
                callBack.onResult(false, bean.msg, false);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", false);
            }
        });
    }

    // 表单类型查询
    public static void getFormTypeList(Context context, HashMap<String, Object> map, final FormTypeListCallback callBack) {
        if (callBack == null) return;
        // The result list is forwarded without a null check, so `success=true` may arrive with
        // null data.
        MYHttp.getFormTypeList(context, map, new CallBack<BaseBean2<List<PunchListTypeBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<PunchListTypeBean>> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "提交成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<List<PunchListTypeBean>> bean) {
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

    /**
     * Callback for `getFormTypeList`, receiving the type list as the server returned it.
     */
    public interface FormTypeListCallback {
        void onResult(boolean success, String msg, List<PunchListTypeBean> data);
    }

    // 表单删除
    public static void deleteForm(Context context, HashMap<String, Object> map, final PayHelper.BooleanCallBack callBack) {
        if (callBack == null) return;
        // A raw `BaseBean2` is used because the response body is not read; only which outcome
        // fires matters.
        MYHttp.deleteForm(context, map, new CallBack<BaseBean2>() {
            @Override
            public void onResultOk(BaseBean2 bean) {
                super.onResultOk(bean);
                // Success is reported as true regardless of any payload, since none is parsed.
                callBack.onResult(true, "提交成功",true);
            }

            @Override
            public void onResultError(BaseBean2 bean) {
                super.onResultError(bean);
                callBack.onResult(false, bean.msg,false);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", false);
            }
        });
    }

    // 表单查询
    public static void getFormList(Context context, HashMap<String, Object> map, final FormListCallback callBack) {
        if (callBack == null) return;
        MYHttp.getFormList(context, map, new CallBack<BaseBean2<TotalBean<PunchFlowBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<PunchFlowBean>> bean) {
                super.onResultOk(bean);
                // Unwraps the paged result to its rows: a payload with three `PunchFlowBean` rows
                // yields a three-element list, and a null payload yields null while `success`
                // stays true.
                callBack.onResult(true, "提交成功", bean.data != null ? bean.data.rows : null);
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<PunchFlowBean>> bean) {
                super.onResultError(bean);
                // The server message is ignored here and a fixed failure text is sent instead,
                // unlike most helpers in this class.
                callBack.onResult(false, "失败", null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * Callback for `getFormList`; it gets only the row list, so paging totals are not available to
     * it.
     */
    public interface FormListCallback {
        void onResult(boolean success, String msg, List<PunchFlowBean> data);
    }

    // 代办表单查询
    public static void getNoFinishFormList(Context context, HashMap<String, Object> map, final WorkFormListCallback callBack) {
        if (callBack == null) return;
        MYHttp.getNoFinishFormList(context, map, new CallBack<BaseBean2<TotalBean<PunchFlowBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<PunchFlowBean>> bean) {
                super.onResultOk(bean);
                // The whole `TotalBean` is passed on, so this caller keeps the paging data that
                // `getFormList` drops.
                callBack.onResult(true, "提交成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<PunchFlowBean>> bean) {
                super.onResultError(bean);
                // As in `getFormList`, a fixed failure text replaces the server message.
                callBack.onResult(false, "失败", null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        });
    }

    /**
     * Callback for `getNoFinishFormList`, carrying the complete paged wrapper.
     */
    public interface WorkFormListCallback {
        void onResult(boolean success, String msg, TotalBean<PunchFlowBean> data);
    }

    // 表单备注
    public static void setFormRemark(Context context, HashMap<String, Object> map, final PayHelper.BooleanCallBack callBack) {
        if (callBack == null) return;
        // The map is sent through `MYHttp.getFormRemark` with a raw `BaseBean2`, so any response
        // body is ignored.
        MYHttp.getFormRemark(context, map, new CallBack<BaseBean2>() {
            @Override
            public void onResultOk(BaseBean2 bean) {
                super.onResultOk(bean);
                // Any success outcome is reported as true, because no payload is inspected.
                callBack.onResult(true, "提交成功", true);
            }

            @Override
            public void onResultError(BaseBean2 bean) {
                super.onResultError(bean);
                callBack.onResult(false, bean.msg, false);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", false);
            }
        });
    }

    // 表单详情
    public static void getFormDetail(Context context, HashMap<String, Object> map, final FormDetailCallback callBack) {
        if (callBack == null) return;
        // The detail bean is forwarded without a null check, so `success=true` may carry null
        // data.
        MYHttp.getFormDetail(context, map, new CallBack<BaseBean2<PunchFlowDetailBean>>() {
            @Override
            public void onResultOk(BaseBean2<PunchFlowDetailBean> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "提交成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<PunchFlowDetailBean> bean) {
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

    /**
     * Callback for `getFormDetail`; `data` is always null on failure.
     */
    public interface FormDetailCallback {
        void onResult(boolean success, String msg, PunchFlowDetailBean data);
    }

    /**
     * 筛选按照月份来查询数据
     * @param context
     * @param dakaType （云集打卡类型id）
     * @param cityAddress
     * @param staffIds
     * @param dakaIds
     * @param dakaMinStartDate （2022-02-09）
     * @param dakaMaxEndDate （2022-02-10）
     * @param pageNum
     * @param pageSize
     * @param callBack 返回云集数据（图片）
     */
    public static void cloudsAllListType(Context context, long dakaType, String cityAddress, List<Long> staffIds, List<Long> dakaIds,
                                         String dakaMinStartDate, String dakaMaxEndDate,
                                         int pageNum, int pageSize, final CloudsAllPhotoCallback callBack){
        if (callBack == null) return;
        // All filter arguments are forwarded positionally in the same order as this method's
        // parameters, so swapping the two date strings would swap the range bounds sent.
        MYHttp.cloudsAllListType(context, dakaType, cityAddress, staffIds, dakaIds, dakaMinStartDate, dakaMaxEndDate, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<PhotoTypeBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<PhotoTypeBean>> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "删除成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<PhotoTypeBean>> bean) {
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

    /**
     * Callback for `cloudsAllListType`; `data` keeps the paged wrapper of photo entries.
     */
    public interface CloudsAllPhotoCallback {
        void onResult(boolean success, String msg, TotalBean<PhotoTypeBean> data);
    }

    // 打卡查询
    public static void cloudsMoment(Context context, long dakaType, String searchKey, List<Long> areaIds, List<Long> dakaIds,
                                     String sort, long dakaId, int pageNum,
                                     int pageSize, final CloudsMomentCallback callBack) {
        if (callBack == null) return;
        // Arguments are passed positionally; `sort` and `dakaId` sit between the id lists and the
        // paging values, matching the order of the `MYHttp` call.
        MYHttp.cloudsMoment(context, dakaType, searchKey, areaIds, dakaIds, sort, dakaId, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<CloudsFileDetailNewBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<CloudsFileDetailNewBean>> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "删除成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<CloudsFileDetailNewBean>> bean) {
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

    /**
     * Callback for `cloudsMoment`, holding a paged wrapper of the same bean type used by the
     * comment and like lookups.
     */
    public interface CloudsMomentCallback {
        void onResult(boolean success, String msg, TotalBean<CloudsFileDetailNewBean> data);
    }

    // 云集筛选
    public static void cloudsFilter(Context context, long categoryId, final CloudFilterCallback callBack){
        if (callBack == null) return;
        // The filter options are fetched for a single category id.
        MYHttp.cloudsFilter(context, categoryId, new CallBack<BaseBean2<CloudFilterBean>>() {
            @Override
            public void onResultOk(BaseBean2<CloudFilterBean> bean) {
                super.onResultOk(bean);
                // A success with no filter payload gets no callback, so a caller waiting to fill
                // filter UI may never hear back.
                if (bean.data != null) {
                    callBack.onResult(true, "保存成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<CloudFilterBean> bean) {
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

    public interface CloudFilterCallback {
        void onResult(boolean success, String msg, CloudFilterBean data);
    }

    // 云集文件夹筛选
    public static void cloudsDir(Context context, long categoryId, final CloudFolderListCallback callBack){
        if (callBack == null) return;
        // Unlike `cloudsFilter`, the folder list is forwarded without a null check.
        MYHttp.cloudsDir(context, categoryId, new CallBack<BaseBean2<List<CloudFolderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<CloudFolderBean>> bean) {
                super.onResultOk(bean);
                // A null folder list can therefore reach the caller together with `success=true`.
                callBack.onResult(true, "保存成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<List<CloudFolderBean>> bean) {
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

    /**
     * Callback for `cloudsDir`; check `success` and null before iterating `data`.
     */
    public interface CloudFolderListCallback {
        void onResult(boolean success, String msg, List<CloudFolderBean> data);
    }

    // 云集文件查询
    public static void cloudsFileList(Context context, long cloudParentId, long categoryId, String cloudFileName,
                                      List<Long> userIds,String startTime ,String endTime,
                                      int pageNum, int pageSize, final CloudFileTotalCallback callBack) {
        if (callBack == null) return;
        // Parent folder, category, name filter, user ids and time range are forwarded in order,
        // ahead of the paging values.
        MYHttp.cloudsFileList(context, cloudParentId, categoryId, cloudFileName,userIds, startTime, endTime, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<CloudsFileDetailBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<CloudsFileDetailBean>> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, "保存成功", bean.data);
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<CloudsFileDetailBean>> bean) {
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

    /**
     * Callback for `cloudsFileList`; `data` is the paged wrapper and may be null on success.
     */
    public interface CloudFileTotalCallback {
        void onResult(boolean success, String msg, TotalBean<CloudsFileDetailBean> data);
    }

    // 云集文件查询id
    public static void cloudsFileDetail(Context context,long fileId,final CloudsFileCallback callBack){
        if (callBack == null) return;
        // Looks up a single file by id and parses the reply as a `CloudsFileDetailBean`.
        MYHttp.cloudsFileDetail(context,fileId,new CallBack<BaseBean2<CloudsFileDetailBean>>() {
            @Override
            public void onResultOk(BaseBean2<CloudsFileDetailBean> bean) {
                super.onResultOk(bean);
                // As in the other guarded lookups, a success with a null payload produces no
                // callback.
                if (bean.data != null) {
                    callBack.onResult(true, "保存成功", bean.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<CloudsFileDetailBean> bean) {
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

    /**
     * Callback for `cloudsFileDetail`; on success `data` is non-null, because null payloads never
     * reach it.
     */
    public interface CloudsFileCallback {
        void onResult(boolean success, String msg, CloudsFileDetailBean data);
    }
}
