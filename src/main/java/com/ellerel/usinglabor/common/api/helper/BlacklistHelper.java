/*
 * Wraps the blacklist requests of MYHttp in static methods that turn each server reply into one
 * onResult call on a callback the caller supplies. Every method takes the same path: it does
 * nothing when the callback is null. Otherwise it starts the MYHttp request with an anonymous
 * CallBack, whose three overrides map a success, an error reply or an empty reply to onResult.
 * Each override runs the superclass handler first and only then notifies the caller, so whatever
 * CallBack does in its own handlers comes before the caller sees the result. No state is kept
 * between calls.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.HashMap;
import java.util.List;

/**
 * 黑名单管理
 */
public class BlacklistHelper {
    /**
     * 黑名单列表
     */
    public static void blacklistList(Context mContext, String keyword, int pageNum, int pageSize, BookHelper.UserListCallback callback) {
        // With a null callback no request is made at all. A caller that only wants the change on
        // the server still has to pass a callback.
        if (callback != null) {
            MYHttp.blacklistList(mContext, keyword, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<UserBean>> bean) {
                    super.onResultOk(bean);
                    // The callback fires only when data is present. The list handed over is the
                    // rows of the paged TotalBean, so the other fields of the TotalBean are not
                    // passed on.
                    if (bean.data != null) {
                        callback.onResult(true, "获取数据成功", bean.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<UserBean>> bean) {
                    super.onResultError(bean);
                    // Error replies forward the server's msg text with null data, so callers
                    // should check the boolean before reading the list.
                    callback.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // onNull reports failure with a fixed retry-later text and null data. The same
                    // three outcomes are repeated in every method below.
                    callback.onResult(false, "请稍后重试", null);
                }
            });
        }
    }

    /**
     * 添加或编辑黑名单
     */
    public static void blacklistAdd(Context mContext, boolean add, HashMap<String, Object> map, StringCallback callback) {
        if (callback != null) {
            MYHttp.blacklistAdd(mContext, add, map, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    // The add flag only chooses between the add and edit wording of the success
                    // text here. It is also passed to MYHttp.blacklistAdd along with the map.
                    if (bean.data != null) {
                        callback.onResult(true, (add ? "添加" : "修改") + "黑名单成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callback.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }
            });
        }
    }

    /**
     * 删除黑名单
     */
    public static void blacklistDelete(Context mContext, long userId, StringCallback callback) {
        if (callback != null) {
            MYHttp.blacklistDelete(mContext, userId, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    // Success is reported only when the server returned data, and the String data
                    // is passed through unchanged.
                    if (bean.data != null) {
                        callback.onResult(true, "移除黑名单成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    callback.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }
            });
        }
    }

    /**
     * 黑名单详情
     */
    public static void blacklistDetail(Context mContext, long userId, BookHelper.UserCallback callback) {
        if (callback != null) {
            MYHttp.blacklistDetail(mContext, userId, new CallBack<BaseBean2<UserBean>>() {
                @Override
                public void onResultOk(BaseBean2<UserBean> bean) {
                    super.onResultOk(bean);
                    // The detail arrives as a single UserBean through BookHelper.UserCallback, the
                    // same callback type ContractHelper.contractQuerySalary uses.
                    if (bean.data != null) {
                        callback.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<UserBean> bean) {
                    super.onResultError(bean);
                    callback.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }
            });
        }
    }

    /**
     * 黑名单操作记录
     *
     * @param userId   黑名单用户id
     */
    public static void blacklistDetailRecord(Context mContext, long userId, BookHelper.UserListCallback callback) {
        if (callback != null) {
            MYHttp.blacklistDetailRecord(mContext, userId, new CallBack<BaseBean2<List<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UserBean>> bean) {
                    super.onResultOk(bean);
                    // Unlike blacklistList, this reply is a plain List rather than a paged
                    // TotalBean, so the data is forwarded directly with no rows unwrapping.
                    if (bean.data != null) {
                        callback.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UserBean>> bean) {
                    super.onResultError(bean);
                    callback.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }
            });
        }
    }
}
