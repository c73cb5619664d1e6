/*
 * Wraps each rating request to MYHttp and turns the three outcomes of its CallBack into one
 * onResult call on a callback the caller supplies. Every public method returns at once when the
 * callback is null, so no request is sent. Each anonymous CallBack calls its super method first
 * and then reports one of three results: success with the server data, failure with the server's
 * msg, or failure with a fixed retry message when onNull fires. The nested interfaces set the
 * callback shapes for lists, tags and project details, and the other shapes come from Callback and
 * ProjectHelper. No state is kept between calls.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.RateDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.RateUserDetailProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.RatingOrderBean;
import com.ellerel.usinglabor.common.bean.newbean.RatingTagDBBean;
import com.ellerel.usinglabor.common.bean.newbean.RatingUserBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.HashMap;
import java.util.List;

public class RatingHelper {
    /**
     * Receives the rating order list for a project: success, a message, and the list, which is
     * null on failure.
     */
    public interface RatingOrderListCallback {
        void onResult(boolean success, String desc, List<RatingOrderBean> workerInfos);
    }

    public static void ratingOrderList(Context context, long projectId, String keyword, final RatingHelper.RatingOrderListCallback callback) {
        // A null callback would leave nowhere to report, so the request is skipped entirely.
        if (callback == null) {
            return;
        }

        MYHttp.ratingOrderList(context, projectId, keyword, new CallBack<BaseBean2<List<RatingOrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<RatingOrderBean>> result) {
                super.onResultOk(result);

                // When the server answers OK with null data, onResult is not called, and the
                // caller hears nothing for this request.
                if (result.data != null) {
                    callback.onResult(true, "获取数据成功", result.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<RatingOrderBean>> result) {
                super.onResultError(result);
                // The server's msg becomes the description, and the list is null so callers can
                // test it alongside the success flag.
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                // onNull means no usable response arrived, so a fixed "please retry later" text is
                // sent instead of a server message.
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * Submits ratings for the given users. ResultCallback gets a numeric code second and the
     * message third: 1 on success, -1 on a server error, -2 when no response came.
     */
    public static void ratingWorker(Context context, List<UserBean> bean, long projectId, final ResultCallback callback) {
        if (callback == null) {
            return;
        }

        MYHttp.ratingWorker(context, bean, projectId, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> result) {
                super.onResultOk(result);

                // Only non-null data is checked, so a returned Boolean false is still reported as
                // success with code 1.
                if (result.data != null) {
                    callback.onResult(true, 1, "评价成功");
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> result) {
                super.onResultError(result);
                callback.onResult(false, -1, result.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, -2, "请稍后重试");
            }
        });
    }

    /**
     * Receives rating tags for a given type. The list is null on failure.
     */
    public interface RatingTagListCallback {
        void onResult(boolean success, String desc, List<RatingTagDBBean> localTags);
    }


    /**
     * The type value is passed through to MYHttp.ratingTag unchanged. Its meaning is set by the
     * server.
     */
    public static void ratingTag(Context context, int type, final RatingTagListCallback callback) {
        if (callback == null) {
            return;
        }

        MYHttp.ratingTag(context, type, new CallBack<BaseBean2<List<RatingTagDBBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<RatingTagDBBean>> result) {
                super.onResultOk(result);

                if (result.data != null) {
                    callback.onResult(true, "获取数据成功", result.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<RatingTagDBBean>> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });

    }

    /**
     * Sends the params map as it stands to MYHttp.ratingManager and uses the same 1 / -1 / -2
     * codes as ratingWorker.
     */
    public static void ratingProManagerList(Context context, HashMap<String, Object> params, final ResultCallback callback) {
        if (callback == null) {
            return;
        }
        MYHttp.ratingManager(context, params, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> result) {
                super.onResultOk(result);

                if (result.data != null) {
                    callback.onResult(true, 1, "评价成功");
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> result) {
                super.onResultError(result);
                callback.onResult(false, -1, result.msg);

            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, -2, "请稍后重试");
            }
        });
    }

    /**
     * Reuses ProjectHelper.PrjSimpleCallback to deliver the projects returned for fromUserId.
     */
    public static void projectListWorkmate(Context context, long fromUserId, final ProjectHelper.PrjSimpleCallback callback) {
        if (callback == null) {
            return;
        }
        MYHttp.projectListWorkmate(context, fromUserId, new CallBack<BaseBean2<List<PrjBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<PrjBean>> result) {
                super.onResultOk(result);

                // As in the other list calls, OK with null data produces no callback.
                if (result.data != null) {
                    callback.onResult(true, "获取数据成功", result.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<PrjBean>> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * StringCallback gets the server's string data as its third argument, and a fixed message as
     * the description.
     */
    public static void addRatingUser(Context context, RatingUserBean bean, final StringCallback callback) {
        if (callback == null) {
            return;
        }

        MYHttp.addRatingUser(context, bean, new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(BaseBean2<String> result) {
                super.onResultOk(result);

                if (result.data != null) {
                    callback.onResult(true, "评价成功", result.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<String> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    /**
     * Receives one RateUserDetailProjectBean, which is null on failure.
     */
    public interface RateUserDetailProjectCallback {
        void onResult(boolean success, String desc, RateUserDetailProjectBean localTags);
    }

    /**
     * Looks up the rating detail of rateUserId within projectId.
     */
    public static void rateUserDetailProject(Context context, long projectId, long rateUserId, final RateUserDetailProjectCallback callback) {
        if (callback == null) {
            return;
        }

        MYHttp.rateUserDetailProject(context, projectId, rateUserId, new CallBack<BaseBean2<RateUserDetailProjectBean>>() {
            @Override
            public void onResultOk(BaseBean2<RateUserDetailProjectBean> result) {
                super.onResultOk(result);

                if (result.data != null) {
                    callback.onResult(true, "获取数据成功", result.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<RateUserDetailProjectBean> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

    public interface RateDetailCallback {
        void onResult(boolean success, String desc, RateDetailBean data);
    }

    /**
     * Fetches the rating detail between two users.
     */
    public static void rateUserDetail(Context context, long fromUserId, long toUserId, final RateDetailCallback callback) {
        if (callback == null) {
            return;
        }

        MYHttp.rateUserDetail(context, fromUserId, toUserId, new CallBack<BaseBean2<RateDetailBean>>() {
            @Override
            public void onResultOk(BaseBean2<RateDetailBean> result) {
                super.onResultOk(result);
                // Unlike the other methods here, data is forwarded without a null check, so
                // success can arrive with null data and callers must check it.
                callback.onResult(true, "获取数据成功", result.data);
            }

            @Override
            public void onResultError(BaseBean2<RateDetailBean> result) {
                super.onResultError(result);
                callback.onResult(false, result.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        });
    }

}
