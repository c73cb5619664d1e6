/*
 * Wraps the attendance, sign-in, fence and face-match requests in MYHttp as static methods that
 * turn each server reply into a call on a small listener. Each method builds an anonymous
 * CallBack, lets the superclass handle the outcome first through super, then reports isOk, a
 * message and usually the reply's data. The message comes from the server's msg on error and from
 * fixed text on success or an empty reply. Every ResultCallback method reports code 1, -2 or -1
 * for those three outcomes. Face matching is a chain: a bitmap is saved to disk, the file is
 * uploaded, and the uploaded path is sent for matching against a user. The class keeps no fields,
 * so calls share no state and can run in any order.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.Callback.UserListCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.AttendBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendChartWorkerBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendManageBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendModifyBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendStatisticsWorkerBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendUnusualBean;
import com.ellerel.usinglabor.common.bean.newbean.CheckBeforeSigninBean;
import com.ellerel.usinglabor.common.bean.newbean.FaceMatchBean;
import com.ellerel.usinglabor.common.bean.newbean.FenceBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectSigninRuleBean;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninMonthlyBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninTotalBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchWorkerBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static methods and nested listener interfaces, so screens call it without an
 * instance; each method answers through the listener it is given rather than a return value.
 */
public class SigninHelper {

    /**
     * Listener for getRuleDetail; isOk is true only from the success branch, and even then the
     * bean is the raw reply data, which may be null if the server sent none.
     */
    public interface ProjectSigninRuleCallback {
        void onResult(boolean isOk, String msg, ProjectSigninRuleBean projectSigninRuleBean);
    }

    /**
     * Fetches the sign-in rule for project prjID. When callBack is null no request is sent at all,
     * since nothing could receive the result. Success passes fixed text and bean.data; a server
     * error passes bean.msg with a null bean; an empty reply (onNull) passes fixed retry text with
     * a null bean.
     */
    public static void getRuleDetail(Context context, long prjID, ProjectSigninRuleCallback callBack) {
        if (callBack != null) {
            MYHttp.ruleDetail(context, prjID, new CallBack<BaseBean2<ProjectSigninRuleBean>>() {
                @Override
                public void onResultOk(BaseBean2<ProjectSigninRuleBean> bean) {
                    // Each override in this class calls super first, so whatever the base CallBack
                    // does for that outcome still runs before the listener is told; removing these
                    // calls would skip that handling.
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取打卡规则成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<ProjectSigninRuleBean> bean) {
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
     * Sends the caller's config map unchanged to MYHttp.settingSignin, so the caller owns every
     * key and value. Codes follow the class pattern: 1 on success, -2 with the server's msg on
     * error, -1 with retry text on an empty reply; nothing is sent when callBack is null.
     */
    public static void settingSignin(Context context, HashMap<String, Object> config, ResultCallback callBack) {
        if (callBack != null) {
            MYHttp.settingSignin(context, config, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    // The Boolean payload is not read, so any ok reply counts as success, even one
                    // whose data is false or null.
                    callBack.onResult(true, 1, "设置成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, -2, bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -1, "请稍后再试");
                }
            });
        }
    }

    /**
     * Listener for getConfigDetail; on failure the bean is always null and only msg explains the
     * outcome.
     */
    public interface ProjectConfigCallback {
        void onResult(boolean isOk, String msg, SignInConfigBean signInConfigBean);
    }

    /**
     * Fetches the sign-in configuration of project prjID. The returned SignInConfigBean is the
     * kind of object setSafety takes, which copies its projectId and its three flags into an
     * update. Success passes bean.data as is, which may be null.
     */
    public static void getConfigDetail(Context context, long prjID, ProjectConfigCallback callBack) {
        if (callBack != null) {
            MYHttp.configDetail(context, prjID, new CallBack<BaseBean2<SignInConfigBean>>() {
                @Override
                public void onResultOk(BaseBean2<SignInConfigBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<SignInConfigBean> bean) {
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
     * Changes one switch of the project configuration through MYHttp.configUpdate. The type picks
     * which flag is sent with isCheck: 1 is qrcodeFlag, 2 is eduFlag, 3 is sealFlag. For example,
     * type 2 with isCheck true sends {projectId: prjID, eduFlag: true}. Reports 1, -2 or -1 like
     * the other ResultCallback methods.
     */
    public static void setConfigUpdate(Context context, long prjID, int type, boolean isCheck, ResultCallback callBack) {
        if (callBack != null) {

            MYHttp.configUpdate(
                    context,
                    HttpMap.getMap(map -> {
                        map.put("projectId", prjID);
                        // The switch has no default, so any type other than 1, 2 or 3 still sends
                        // a request, but it carries only projectId.
                        switch (type) {
                            case 1:
                                map.put("qrcodeFlag", isCheck);
                                break;
                            case 2:
                                map.put("eduFlag", isCheck);
                                break;
                            case 3:
                                map.put("sealFlag", isCheck);
                                break;
                        }
                    }),
                    new CallBack<BaseBean2<Long>>() {
                        @Override
                        public void onResultOk(BaseBean2<Long> bean) {
                            super.onResultOk(bean);
                            callBack.onResult(true, 1, "设置成功");
                        }

                        @Override
                        public void onResultError(BaseBean2<Long> bean) {
                            super.onResultError(bean);
                            callBack.onResult(false, -2, bean.msg);
                        }

                        @Override
                        public void onNull() {
                            super.onNull();
                            callBack.onResult(false, -1, "请稍后再试");
                        }
                    }
            );
        }
    }

    /**
     * Sends the whole safety configuration through the same configUpdate endpoint as
     * setConfigUpdate: all three flags from bean, plus whichever uploaded image URLs are present.
     * Keys that are skipped are simply absent from the map, so the server sees only what was
     * supplied.
     */
    public static void setSafety(Context context, SignInConfigBean bean, String signPicUrl, List<String> eduUrlList, String sealUrl, ResultCallback callBack) {
        if (callBack != null) {

            MYHttp.configUpdate(
                    context,
                    HttpMap.getMap(map -> {
                        // With a null bean the map carries neither projectId nor any flag, and
                        // only the URL keys below can be sent.
                        if (bean != null) {
                            map.put("projectId", bean.projectId);
                            map.put("qrcodeFlag", bean.qrcodeFlag);
                            map.put("eduFlag", bean.eduFlag);
                            map.put("sealFlag", bean.sealFlag);
                        }
                        // signUrl and eduUrlList are sent together or not at all.
                        // TextUtils.isEmpty treats both null and "" as empty, so a URL with a null
                        // list sends neither key, while a URL with an empty but non-null list
                        // sends both.
                        if (!TextUtils.isEmpty(signPicUrl) && eduUrlList != null) {
                            map.put("signUrl", signPicUrl);
                            map.put("eduUrlList", eduUrlList);
                        }
                        // sealUrl is independent of the pair above and is added whenever it is
                        // non-empty.
                        if (!TextUtils.isEmpty(sealUrl)) {
                            map.put("sealUrl", sealUrl);
                        }
                    }),
                    new CallBack<BaseBean2<Long>>() {
                        @Override
                        public void onResultOk(BaseBean2<Long> response) {
                            super.onResultOk(response);
                            callBack.onResult(true, 1, "设置成功");
                        }

                        @Override
                        public void onResultError(BaseBean2<Long> response) {
                            super.onResultError(response);
                            callBack.onResult(false, -2, response.msg);
                        }

                        @Override
                        public void onNull() {
                            super.onNull();
                            callBack.onResult(false, -1, "请稍后再试");
                        }
                    }
            );
        }
    }

    /**
     * Reports a location map to MYHttp.uploadGPS with the same 1, -2, -1 codes. Unlike the other
     * wrappers it returns early on a null callback instead of nesting in an if, but the effect is
     * the same: no request is sent. It passes false to setShowWait, whereas the face-match steps
     * pass true with a message.
     */
    public static void uploadGPS(Context context, HashMap<String, Object> map, ResultCallback callBack) {
        if (callBack == null) {
            return;
        }
        MYHttp.uploadGPS(context, map, new CallBack<BaseBean2<Object>>() {
            @Override
            public void onResultOk(BaseBean2<Object> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, 1, "上报成功");
            }

            @Override
            public void onResultError(BaseBean2<Object> bean) {
                super.onResultError(bean);
                callBack.onResult(false, -2, bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, -1, "请稍后再试");
            }
        }.setShowWait(false));
    }

    /**
     * Saves fence data given as a caller-built map through MYHttp.fenceSave; the map is passed
     * through untouched and the Boolean reply is not read.
     */
    public static void saveFence(Context context, HashMap<String, Object> map, ResultCallback callBack) {

        if (callBack != null) {
            MYHttp.fenceSave(context, map, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, 1, "设置电子围栏成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, -2, bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -1, "请稍后再试");
                }
            });
        }
    }

    /**
     * Saves a single FenceBean through MYHttp.fenceSaveOne instead of a raw map; the outcome
     * handling is the same as saveFence, and the reply's Boolean is not read.
     */
    public static void saveFenceOne(Context context, FenceBean fenceBean, ResultCallback callBack) {

        if (callBack != null) {
            MYHttp.fenceSaveOne(context, fenceBean, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> response) {
                    super.onResultOk(response);
                    callBack.onResult(true, 1, "设置电子围栏成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> response) {
                    super.onResultError(response);
                    callBack.onResult(false, -2, response.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -1, "请稍后再试");
                }
            });
        }
    }

    /**
     * Deletes fences through MYHttp.fenceDelete using only the project id; no fence id is passed,
     * so which fences go is decided by that call and the server.
     */
    public static void fenceDelete(Context context, long prjID, ResultCallback callBack) {

        if (callBack != null) {
            MYHttp.fenceDelete(context, prjID, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, 1, "删除成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, -2, bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -1, "请稍后再试");
                }
            });
        }
    }

    /**
     * Listener for fenceQuery; a successful call can still deliver a null list if the reply had no
     * data, so callers must check it.
     */
    public interface FenceListCallback {
        void onResult(boolean isOk, String msg, List<FenceBean> fenceBeanList);
    }

    /**
     * Loads the fences of project prjID and passes the reply's list straight through on success;
     * failures pass a null list with the server message or retry text.
     */
    public static void fenceQuery(Context context, long prjID, FenceListCallback callBack) {

        if (callBack != null) {
            MYHttp.fenceQuery(context, prjID, new CallBack<BaseBean2<List<FenceBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<FenceBean>> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取电子围栏成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<FenceBean>> bean) {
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
     * Listener for the face-match chain. In the upload-and-match path most failures set msg to an
     * empty string and carry the readable reason inside FaceMatchBean.createError, so callers
     * should read the bean rather than msg.
     */
    public interface FaceMatchCallback {
        void onResult(boolean isOk, String msg, FaceMatchBean faceMatchBean);
    }

    /**
     * Entry point for a captured image. It shows a blocking dialog, saves the bitmap under
     * Constants.COMPARE_FULL_DIR, and in the save callback dismisses the dialog before handing the
     * saved path to the String overload. The dismiss comes first so the saving dialog is not still
     * up while the upload step shows its own wait text.
     */
    public static void faceMatch(Activity activity, Bitmap mBitmap, long userId, FaceMatchCallback callback) {
        DialogUtils.showMYDialog(activity, "保存中...", false);
        ImageUtils.saveBitmap2Path(activity, Constants.COMPARE_FULL_DIR, mBitmap, path -> {
            DialogUtils.dismissMYDialog();
            faceMatch(activity, path, userId, callback);
        });
    }

    /**
     * Uploads the file at filePath and, if that works, matches the uploaded face against userId. A
     * missing file shows a toast and returns without calling callBack, so the caller gets no
     * result in that case. The upload is sent as a one-element list tagged "SIGN_IN_FACE" with a
     * wait message shown while it runs.
     */
    public static void faceMatch(Activity activity, String filePath, long userId, FaceMatchCallback callBack) {

        File file = new File(filePath);
        // This check runs before any upload so a missing file fails fast with a hint about storage
        // permission instead of a network error.
        if (!file.exists()) {
            ToastUtil.shortToast("数据不存在，请检查储存权限");
            return;
        }

        List<YFile> list = new ArrayList<>();
        list.add(new YFile(filePath));
        MYHttp.uploadFile(activity, list, "SIGN_IN_FACE", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                super.onResultOk(bean);
                // Only the first uploaded item's path is used; a null or empty list is reported as
                // a failure with the reason inside the error bean.
                if (bean.data != null && bean.data.size() > 0) {
                    // Matching happens in a second request, so the listener is called only after
                    // both the upload and the match have answered.
                    faceMatchHelp(activity, bean.data.get(0).path, userId, callBack);
                } else {
                    // 人像采集失败
                    callBack.onResult(false, "", FaceMatchBean.createError("网络异常，请稍后重试"));
                }
            }

            @Override
            public void onNull() {
                super.onNull();
                // 人像采集失败
                callBack.onResult(false, "", FaceMatchBean.createError("网络异常，请检查网络"));
            }
        }.setShowWait(true, "人像识别中，请等待"));
    }

    private static void faceMatch(Context context, String faceUrl, FaceMatchCallback callBack) {
        if (callBack != null) {
            MYHttp.faceMatch(context, faceUrl, new CallBack<BaseBean2<FaceMatchBean>>() {
                @Override
                public void onResultOk(BaseBean2<FaceMatchBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "匹配成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<FaceMatchBean> bean) {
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
     * Asks the server whether the face at faceUrl matches user userId. When callBack is null no
     * request is sent. It overrides onNetError, where the other wrappers in this class override
     * onNull, so a network error yields an error bean carrying retry text.
     */
    private static void faceMatchHelp(Context context, String faceUrl, long userId, FaceMatchCallback callBack) {
        if (callBack != null) {
            MYHttp.faceMatchHelp(context, faceUrl, userId, new CallBack<BaseBean2<FaceMatchBean>>() {
                @Override
                public void onResultOk(BaseBean2<FaceMatchBean> bean) {
                    super.onResultOk(bean);
                    // A successful reply without data is treated as failure, so a true isOk always
                    // comes with a non-null bean.
                    if (bean.data != null) {
                        // The uploaded URL is written into the result so the caller gets the match
                        // outcome and the image location in one object.
                        bean.data.faceUrl = faceUrl;
                        callBack.onResult(true, "", bean.data);
                    } else {
                        callBack.onResult(false, "", FaceMatchBean.createError("请您稍后重试"));
                    }
                }

                @Override
                public void onResultError(BaseBean2<FaceMatchBean> bean) {
                    super.onResultError(bean);
                    // On a server error the message is given twice, as msg and inside the error
                    // bean, so callers that read either one see it.
                    callBack.onResult(false, bean.msg, FaceMatchBean.createError(bean.msg));
                }

                @Override
                public void onNetError() {
                    super.onNetError();
                    callBack.onResult(false, "", FaceMatchBean.createError("请稍后再试"));
                }

            }.setShowWait(true, "人像识别中，请等待"));
        }
    }

    /**
     * Listener shared by signinInfo and signin; on failure the bean is null except in signin's
     * error branch, which passes the reply's data.
     */
    public interface SigninInfoCallback {
        void onResult(boolean isOk, String msg, SigninInfoBean signinInfoBean);
    }

    /**
     * Loads sign-in information for project prjID and the given achID. An ok reply without data is
     * turned into a failure carrying the server's msg, so a true isOk always comes with a bean.
     */
    public static void signinInfo(Context context, long prjID, long achID, SigninInfoCallback callBack) {
        if (callBack != null) {
            MYHttp.signinInfo(context, prjID, achID, new CallBack<BaseBean2<SigninInfoBean>>() {
                @Override
                public void onResultOk(BaseBean2<SigninInfoBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取打卡信息成功", bean.data);
                    } else {
                        callBack.onResult(false, bean.msg, null);
                    }
                }

                @Override
                public void onResultError(BaseBean2<SigninInfoBean> bean) {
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
     * Listener for signinVerify; unlike most listeners here it can receive a bean on failure as
     * well as on success.
     */
    public interface CheckBeforeSigninCallback {
        void onResult(boolean isOk, String msg, CheckBeforeSigninBean checkBeforeSigninBean);
    }

    /**
     * Runs the pre-sign-in check with the caller's params map. On a server error it passes
     * bean.data along with bean.msg, so the caller gets whatever detail the server put in the
     * reply even when signing is refused.
     */
    public static void signinVerify(Context context, HashMap<String, Object> params, CheckBeforeSigninCallback callBack) {
        if (callBack != null) {
            MYHttp.signinVerify(context, params, new CallBack<BaseBean2<CheckBeforeSigninBean>>() {
                @Override
                public void onResultOk(BaseBean2<CheckBeforeSigninBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "可打卡", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<CheckBeforeSigninBean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, bean.msg, bean.data);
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
     * Submits a sign-in with the caller's params. Both the ok and the error branch call the
     * listener only when the reply has data; an empty reply (onNull) always reports failure with
     * retry text and a null bean.
     */
    public static void signin(Context context, HashMap<String, Object> params, SigninInfoCallback callBack) {
        if (callBack != null) {
            MYHttp.signin(context, params, new CallBack<BaseBean2<SigninInfoBean>>() {
                @Override
                public void onResultOk(BaseBean2<SigninInfoBean> bean) {
                    super.onResultOk(bean);
                    // With ok status but null data this branch makes no call, so the listener does
                    // not hear of that outcome.
                    if (bean.data != null) {
                        callBack.onResult(true, "打卡成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<SigninInfoBean> bean) {
                    super.onResultError(bean);
                    // The error branch also needs data, so a server error without a body reaches
                    // the listener neither here nor through onNull.
                    if (bean.data != null) {
                        callBack.onResult(false, bean.msg, bean.data);
                    }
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
     * Loads the current work status for the workbench; it takes no project id. The listener is
     * called only for an ok reply with data or for an empty reply, since there is no error
     * override. It passes false to setShowWait.
     */
    public static void getWorkstatus(Context context, ProjectHelper.WorkbenchWorkerCallback callBack) {
        if (callBack != null) {
            MYHttp.getWorkstatus(context, new CallBack<BaseBean2<WorkbenchWorkerBean>>() {
                @Override
                public void onResultOk(BaseBean2<WorkbenchWorkerBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取工作状态成功", bean.data);
                    }
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, "请稍后重试", null);
                }
            }.setShowWait(false));
        }
    }


    /**
     * Listener for attendTotal; the bean is null on every failure.
     */
    public interface SigninTotalCallback {
        void onResult(boolean isOk, String msg, SigninTotalBean signinTotalInfoBean);
    }

    /**
     * Fetches attendance totals of project prjID for attendDate, which is forwarded as the caller
     * formatted it. Success passes bean.data unchecked, so it may be null.
     */
    public static void attendTotal(Context context, long prjID, String attendDate, SigninTotalCallback callBack) {
        if (callBack != null) {
            MYHttp.attendTotal(context, prjID, attendDate, new CallBack<BaseBean2<SigninTotalBean>>() {
                @Override
                public void onResultOk(BaseBean2<SigninTotalBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<SigninTotalBean> bean) {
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
     * Listener for attendMonthlyInfo; failures always pass a null bean.
     */
    public interface SigninMonthlyCallback {
        void onResult(boolean isOk, String msg, SigninMonthlyBean signinMonthlyBean);
    }

    /**
     * Fetches one user's monthly attendance: prjID, uid and calendarDate go unchanged to
     * MYHttp.attendMonthlyInfo, and success passes the data as is, even when null.
     */
    public static void attendMonthlyInfo(Context context, long prjID, long uid, String calendarDate, SigninMonthlyCallback callBack) {
        if (callBack != null) {
            MYHttp.attendMonthlyInfo(context, prjID, uid, calendarDate, new CallBack<BaseBean2<SigninMonthlyBean>>() {
                @Override
                public void onResultOk(BaseBean2<SigninMonthlyBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<SigninMonthlyBean> bean) {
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
     * Fetches the project's user list for attendDate and reports it through
     * TaskHelper.UserListCallback; the list on success is the raw reply data and may be null.
     */
    public static void attendPrjTime(Context context, long prjID, String attendDate, TaskHelper.UserListCallback callBack) {
        if (callBack != null) {
            MYHttp.attendPrjTime(context, prjID, attendDate, new CallBack<BaseBean2<List<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UserBean>> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<UserBean>> bean) {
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
     * Listener for myAttend; list is the page's rows on success and null on failure.
     */
    public interface AttendListCallback {
        void onResult(boolean isOk, String msg, List<AttendBean> list);
    }

    /**
     * Pages through the signed-in user's own attendance: the user id comes from
     * LoginHelper.getUserID() rather than a parameter, and pageNum and pageSize are forwarded as
     * given. Only bean.data.rows reaches the listener; the other fields of TotalBean are not
     * passed on. An ok reply without data calls nothing.
     */
    public static void myAttend(Context context, String attendDate, int pageNum, int pageSize, AttendListCallback callBack) {
        if (callBack != null) {
            MYHttp.myAttend(context, LoginHelper.getUserID(), attendDate, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<AttendBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<AttendBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<AttendBean>> bean) {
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
     * Listener shared by attendDay, attendMonth and attendAll; the bean is null on every failure.
     */
    public interface AttendManageCallback {
        void onResult(boolean isOk, String msg, AttendManageBean attendManageBean);
    }

    /**
     * Loads the daily attendance view of project prjID for attendDate, with type forwarded to
     * MYHttp.attendDay. An ok reply without data calls nothing, so a true isOk always has a bean.
     */
    public static void attendDay(Context context, long prjID, String attendDate, int type, AttendManageCallback callBack) {
        if (callBack != null) {
            MYHttp.attendDay(context, prjID, attendDate, type, new CallBack<BaseBean2<AttendManageBean>>() {
                @Override
                public void onResultOk(BaseBean2<AttendManageBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<AttendManageBean> bean) {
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
     * Same as attendDay but for a month, through MYHttp.attendMonth; the attendDate string is
     * forwarded unchanged, so the caller decides its format.
     */
    public static void attendMonth(Context context, long prjID, String attendDate, int type, AttendManageCallback callBack) {
        if (callBack != null) {
            MYHttp.attendMonth(context, prjID, attendDate, type, new CallBack<BaseBean2<AttendManageBean>>() {
                @Override
                public void onResultOk(BaseBean2<AttendManageBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<AttendManageBean> bean) {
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
     * Loads attendance over a range from startDate to startEnd for project prjID; both strings are
     * forwarded unchanged and the result shape matches attendDay and attendMonth.
     */
    public static void attendAll(Context context, long prjID, String startDate, String startEnd, AttendManageCallback callBack) {
        if (callBack != null) {
            MYHttp.attendAll(context, prjID, startDate, startEnd, new CallBack<BaseBean2<AttendManageBean>>() {
                @Override
                public void onResultOk(BaseBean2<AttendManageBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<AttendManageBean> bean) {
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
     * Listener for attendApplyCalc; a successful result comes with an empty message, so callers
     * should rely on isOk and the bean.
     */
    public interface AttendModifyCallback {
        void onResult(boolean isOk, String msg, AttendModifyBean attendModifyBean);
    }

    /**
     * The server returns a list, but this method reports only its first element. The success
     * callback fires only when that list is non-empty; an empty or missing list reports a failure.
     */
    public static void attendApplyCalc(Context context, long prjID, String applyDate, List<UserBean> userBeanList, AttendModifyCallback callBack) {
        if (callBack != null) {
            MYHttp.attendApplyCalc(context, prjID, applyDate, userBeanList, new CallBack<BaseBean2<List<AttendModifyBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<AttendModifyBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null && bean.data.size() > 0) {
                        // Success here sends an empty message, unlike most success paths in this
                        // class, which send fixed text.
                        callBack.onResult(true, "", bean.data.get(0));
                    } else {
                        callBack.onResult(false, "请稍后再试", null);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<AttendModifyBean>> bean) {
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
     * Corrects attendance hours for the listed users on applyDate, sending attendTimeStr as given.
     * Success needs non-null data but not a true value, so a false Boolean still reports code 1;
     * an ok reply with null data calls nothing.
     */
    public static void attendAdjust(Context context, long prjID, String applyDate, List<UserBean> userBeanList, String attendTimeStr, ResultCallback callBack) {

        if (callBack != null) {
            MYHttp.attendAdjust(context, prjID, applyDate, userBeanList, attendTimeStr, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, 1, "修正工时成功");
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, -2, bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -1, "请稍后再试");
                }
            });
        }
    }

    /**
     * Fetches the users awaiting attendance confirmation in project prjID, using the
     * UserListCallback from the Callback package; the success list is raw data and may be null.
     */
    public static void attendConfirmUsers(Context context, long prjID, UserListCallback callBack) {
        if (callBack != null) {
            MYHttp.attendConfirmUsers(context, prjID, new CallBack<BaseBean2<List<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UserBean>> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<UserBean>> bean) {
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
     * Fetches the users of one attendance type for attendDate, reporting through
     * BookHelper.UserListCallback; prjID, attendDate and type are forwarded unchanged.
     */
    public static void attendTypeList(Context context, long prjID, String attendDate, int type, BookHelper.UserListCallback callBack) {
        if (callBack != null) {
            MYHttp.attendTypeList(context, prjID, attendDate, type, new CallBack<BaseBean2<List<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UserBean>> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<UserBean>> bean) {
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
     * Fetches unusual attendance for attendDate and passes only the reply's userList to the
     * listener, dropping the rest of AttendUnusualBean. An ok reply without data calls nothing.
     */
    public static void attendUnusualList(Context context, long prjID, String attendDate, UserListCallback callBack) {
        if (callBack != null) {
            MYHttp.attendUnusualList(context, prjID, attendDate, new CallBack<BaseBean2<AttendUnusualBean>>() {
                @Override
                public void onResultOk(BaseBean2<AttendUnusualBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data.userList);
                    }
                }

                @Override
                public void onResultError(BaseBean2<AttendUnusualBean> bean) {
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
     * Sends a manager confirmation for the listed users on date. Success needs non-null data,
     * though its value is not read; errors and empty replies report -2 and -1 like the other
     * ResultCallback methods.
     */
    public static void attendConfirmManager(Context context, long prjID, String date, List<UserBean> userBeanList, ResultCallback callBack) {

        if (callBack != null) {
            MYHttp.attendConfirmManager(context, prjID, date, userBeanList, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, 1, "确认成功");
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, -2, bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -1, "请稍后再试");
                }
            });
        }
    }

    /**
     * Sends the worker-side confirmation for project prjID; it takes no user list or date, and its
     * outcomes follow the same rules as attendConfirmManager.
     */
    public static void attendConfirmWorker(Context context, long prjID, ResultCallback callBack) {

        if (callBack != null) {
            MYHttp.attendConfirmWorker(context, prjID, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, 1, "确认成功");
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    callBack.onResult(false, -2, bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -1, "请稍后再试");
                }
            });
        }
    }


    /**
     * Listener for attendStatisticsWorker; failures always pass a null bean.
     */
    public interface AttendStatisticsWorkerCallback {
        void onResult(boolean isOk, String msg, AttendStatisticsWorkerBean attendStatisticsWorkerBean);
    }

    /**
     * Loads attendance statistics for worker uid in project prjID. An ok reply without data calls
     * nothing, so a true isOk always has a bean.
     */
    public static void attendStatisticsWorker(Context context, long prjID, long uid, AttendStatisticsWorkerCallback callBack) {

        if (callBack != null) {
            MYHttp.attendStatisticsWorker(context, prjID, uid, new CallBack<BaseBean2<AttendStatisticsWorkerBean>>() {
                @Override
                public void onResultOk(BaseBean2<AttendStatisticsWorkerBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<AttendStatisticsWorkerBean> bean) {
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
     * Listener for attendChartWorker; failures always pass a null bean.
     */
    public interface AttendChartWorkerCallback {
        void onResult(boolean isOk, String msg, AttendChartWorkerBean attendChartWorkerBean);
    }

    /**
     * Loads chart data for worker uid in project prjID around calDate, which is forwarded
     * unchanged. As in attendStatisticsWorker, an ok reply without data does not call the
     * listener.
     */
    public static void attendChartWorker(Context context, long prjID, long uid, String calDate, AttendChartWorkerCallback callBack) {

        if (callBack != null) {
            MYHttp.attendChartWorker(context, prjID, uid, calDate, new CallBack<BaseBean2<AttendChartWorkerBean>>() {
                @Override
                public void onResultOk(BaseBean2<AttendChartWorkerBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true, "获取数据成功", bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<AttendChartWorkerBean> bean) {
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

}
