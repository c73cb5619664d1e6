/*
 * Wraps the promotion requests as static methods over MYHttp, turning each CallBack outcome into
 * onResult(isSuccess, msg, payload) on a caller interface. Each method makes no request when its
 * callback is null. Errors report the bean's msg and a null payload, and onNull reports a fixed
 * retry text. The methods differ on OK replies: popularize reduces the reply to one string, while
 * the other two pass data through without a null check.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.InviteBean;
import com.ellerel.usinglabor.common.bean.newbean.PopularizeTotalBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

public class PopularizeHelper {
    /**
     * 推广链接
     *
     */
    public static void popularize(Context context, StringCallback callback) {
        if (callback != null) {
            MYHttp.popularize(context, new CallBack<BaseBean2<InviteBean>>() {
                @Override
                public void onResultOk(BaseBean2<InviteBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        // Only inviteUrl is taken from the InviteBean, so the caller receives a
                        // plain String through StringCallback.
                        callback.onResult(true, "获取数据成功", bean.data.inviteUrl);
                    }
                }

                @Override
                public void onResultError(BaseBean2<InviteBean> bean) {
                    super.onResultError(bean);
                    callback.onResult(false, bean.msg, null);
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
     * 推广概况
     *
     */
    public static void popularizeTotal(Context context, String date, PopularizeDetailsCallBack callBack) {
        if (callBack != null) {
            MYHttp.popularizeTotal(context, date, new CallBack<BaseBean2<PopularizeTotalBean>>() {
                @Override
                public void onResultOk(BaseBean2<PopularizeTotalBean> bean) {
                    super.onResultOk(bean);
                    // No null check on data, so an OK reply without data reaches the caller as
                    // (true, message, null); handlers must allow for that.
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<PopularizeTotalBean> bean) {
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

    public interface PopularizeDetailsCallBack {
        void onResult(boolean isSuccess, String msg, PopularizeTotalBean bean);
    }

    /**
     * 推广用户列表
     *
     */
    public static void popularizeList(Context context, String searchKey, boolean downloadApp, int currentPage, int offset, UserTotalCallBack callBack) {
        if (callBack != null) {
            // The search key, downloadApp flag and paging values are forwarded unchanged, with no
            // bounds check on currentPage or offset.
            MYHttp.popularizeList(context, searchKey, downloadApp, currentPage, offset, new CallBack<BaseBean2<TotalBean<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<UserBean>> bean) {
                    super.onResultOk(bean);
                    // As in popularizeTotal, data is passed even when null, so success does not
                    // guarantee a non-null TotalBean.
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<UserBean>> bean) {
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

    public interface UserTotalCallBack {
        void onResult(boolean isSuccess, String msg, TotalBean<UserBean> userBeanTotalBean);
    }


}
