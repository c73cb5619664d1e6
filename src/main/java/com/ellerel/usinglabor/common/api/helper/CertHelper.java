/*
 * Wraps the company and personal certification requests of MYHttp so that each reply reaches the
 * caller as one onResult call with a success flag, a message and the reply data. Each method sends
 * nothing when its callback is null. Otherwise it hands the caller's map and an anonymous CallBack
 * to MYHttp, and the CallBack's success, error and empty-reply overrides each run the superclass
 * handler before notifying the caller. The helper adds no keys of its own, so anything the server
 * requires has to be put in the map by the caller. The callback types are BooleanCallback or
 * ObjectCallback, and ObjectCallback is generic in some methods and raw in others.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.ObjectCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.cert.CertDetailBean;
import com.ellerel.usinglabor.common.bean.cert.UserCertBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectMemberBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.HashMap;
import java.util.List;

/**
 * 认证相关
 */
public class CertHelper {
    /**
     * 新建或者修改企业认证
     */
    public static void certAddOrUpdate(Context mContext, HashMap<String, Object> map, BooleanCallback callBack) {
        // Without a callback the request is not sent.
        if (callBack != null) {
            MYHttp.certAddOrUpdate(mContext, map, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> needBean) {
                    super.onResultOk(needBean);
                    // Unlike the blacklist helpers, success is reported even when data is null, so
                    // the Boolean handed on may be null.
                    callBack.onResult(true, "提交成功", needBean.data);
                }

                @Override
                public void onResultError(BaseBean2<Boolean> needBean) {
                    super.onResultError(needBean);
                    // Error replies pass the server's msg and null data, so callers must check the
                    // flag before unboxing the Boolean data.
                    callBack.onResult(false, needBean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // An empty reply becomes a failure with a fixed retry-later text.
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 企业认证审核
     * 必传：
     * id
     */
    public static void certAudit(Context mContext, HashMap<String, Object> map, ObjectCallback callBack) {
        if (callBack != null) {
            MYHttp.certAudit(mContext, map, new CallBack<BaseBean2<Object>>() {
                @Override
                public void onResultOk(BaseBean2<Object> needBean) {
                    super.onResultOk(needBean);
                    // The raw ObjectCallback receives whatever Object the server put in data, with
                    // no type conversion here.
                    callBack.onResult(true, "提交成功", needBean.data);
                }

                @Override
                public void onResultError(BaseBean2<Object> needBean) {
                    super.onResultError(needBean);
                    callBack.onResult(false, needBean.msg, null);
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
     * 企业认证详情
     * 必传：
     * certId
     */
    public static void certDetail(Context mContext, HashMap<String, Object> map, ObjectCallback<List<CertDetailBean>> callBack) {
        if (callBack != null) {
            MYHttp.certDetail(mContext, map, new CallBack<BaseBean2<List<CertDetailBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<CertDetailBean>> needBean) {
                    super.onResultOk(needBean);
                    // The detail reply is a List of CertDetailBean, forwarded as is, so on success
                    // it may still be null or empty.
                    callBack.onResult(true, "提交成功", needBean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<CertDetailBean>> needBean) {
                    super.onResultError(needBean);
                    callBack.onResult(false, needBean.msg, null);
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
     * 新建或者修改企业项目成员
     * 必传：
     * certId
     */
    public static void certGroup(Context mContext, HashMap<String, Object> map, ObjectCallback<ProjectMemberBean> callBack) {
        if (callBack != null) {
            MYHttp.certGroup(mContext, map, new CallBack<BaseBean2<ProjectMemberBean>>() {
                @Override
                public void onResultOk(BaseBean2<ProjectMemberBean> needBean) {
                    super.onResultOk(needBean);
                    // The reply data is a single ProjectMemberBean, typed through the generic
                    // ObjectCallback.
                    callBack.onResult(true, "提交成功", needBean.data);
                }

                @Override
                public void onResultError(BaseBean2<ProjectMemberBean> needBean) {
                    super.onResultError(needBean);
                    callBack.onResult(false, needBean.msg, null);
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
     * 创建个人认证
     * 必传：
     * certId
     */
    public static void userCertAdd(Context mContext, HashMap<String, Object> map, ObjectCallback callBack) {
        if (callBack != null) {
            MYHttp.userCertAdd(mContext, map, new CallBack<BaseBean2<Object>>() {
                @Override
                public void onResultOk(BaseBean2<Object> needBean) {
                    super.onResultOk(needBean);
                    // The raw BaseBean2<Object> means the caller gets untyped data and must cast
                    // it. Success data is forwarded without a null check, as in the other methods
                    // of this class.
                    callBack.onResult(true, "提交成功", needBean.data);
                }

                @Override
                public void onResultError(BaseBean2<Object> needBean) {
                    super.onResultError(needBean);
                    // The server's msg is forwarded on error here, unlike the fixed failure text
                    // that userCertUpdate uses.
                    callBack.onResult(false, needBean.msg, null);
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
     * 获取个人认证详情
     */
    public static void userCertDetail(Context mContext, HashMap<String, Object> map, ObjectCallback<UserCertBean> callBack) {
        if (callBack != null) {
            MYHttp.userCertDetail(mContext, map, new CallBack<BaseBean2<UserCertBean>>() {
                @Override
                public void onResultOk(BaseBean2<UserCertBean> needBean) {
                    super.onResultOk(needBean);
                    // The UserCertBean reply is typed by ObjectCallback<UserCertBean>, so the
                    // caller needs no cast.
                    callBack.onResult(true, "提交成功", needBean.data);
                }

                @Override
                public void onResultError(BaseBean2<UserCertBean> needBean) {
                    super.onResultError(needBean);
                    callBack.onResult(false, needBean.msg, null);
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
     * 修改个人认证
     * 必传：
     * certId
     */
    public static void userCertUpdate(Context mContext, HashMap<String, Object> map, ObjectCallback callBack) {
        if (callBack != null) {
            MYHttp.userCertAdd(mContext, map, new CallBack<BaseBean2<Object>>() {
                @Override
                public void onResultOk(BaseBean2<Object> needBean) {
                    super.onResultOk(needBean);
                    callBack.onResult(true, "提交成功", needBean.data);
                }

                @Override
                public void onResultError(BaseBean2<Object> needBean) {
                    super.onResultError(needBean);
                    // Error replies in this method report a fixed failure text instead of the
                    // server's msg, so the caller cannot show the server's reason.
                    callBack.onResult(false, "失败", null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // onNull keeps the same retry-later text as the other methods, so only the
                    // error path differs in this method.
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }
}
