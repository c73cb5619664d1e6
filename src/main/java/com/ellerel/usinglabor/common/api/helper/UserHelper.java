/*
 * Wraps the app's user-related MYHttp calls in static helpers that turn each CallBack's three
 * outcomes (ok, server error, no response) into small result callbacks. Two pieces of static state
 * live here. One is the current user's permission list, filled by userPermission and read by
 * setPermissionUsable. The other is an in-memory list of fetched users that getUser and getUserNew
 * check before making a request. Successful writes that change the profile, such as updateUser,
 * auth and phone binding, post a REFRESH_USER_INFO event on the event bus before notifying the
 * caller, so listeners can reload.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ellerel.usinglabor.common.api.Callback.ObjectCallback;
import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.AuthBean;
import com.ellerel.usinglabor.common.bean.newbean.AuthIDBean;
import com.ellerel.usinglabor.common.bean.newbean.FaceVerifyInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.FaceVerifyResultBean;
import com.ellerel.usinglabor.common.bean.newbean.PhoneBean;
import com.ellerel.usinglabor.common.bean.newbean.RateDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UpdateBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.UserPermissionBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkExperienceBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserHelper {


    /**
     * Process-wide permission list of the current user. userPermission replaces its contents on
     * success, cleanMyPermission empties it, and setPermissionUsable reads it directly.
     */
    private static List<UserPermissionBean> myPermission = new ArrayList<>();


    /**
     * Returns the live static list rather than a copy, so a caller that modifies it changes what
     * setPermissionUsable sees.
     */
    public static List<UserPermissionBean> getMyPermission() {
        return myPermission;
    }

    /**
     * Empties the shared list in place. Until userPermission succeeds again, setPermissionUsable
     * hides every view it is given.
     */
    public static void cleanMyPermission() {
        myPermission.clear();
    }

    /**
     * 按审核权限的开关控制控件显示，没有审核权限时隐藏
     */
    public static void setPermissionUsable(View permissionView, String permissionName) {
        // A null view or an empty name returns without touching visibility, so the view keeps
        // whatever state it already had.
        if (permissionView == null || TextUtils.isEmpty(permissionName)) {
            return;
        }
        // Visibility depends only on the first entry for which UserPermissionBean.isAudit is true.
        // With [A not audit, B audit enable=false, C audit enable=true], the loop stops at B and
        // the view is hidden. An empty list, or one with no audit entry, leaves enable false and
        // also hides it.
        boolean enable = false;
        for (UserPermissionBean permission : myPermission) {
            if (UserPermissionBean.isAudit(permission)) {
                enable = permission.enable;
                break;
            }
        }
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        permissionView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches the permission list, stores it in myPermission, and then notifies. callback may be
     * null; the request still runs, and only the shared list and the event are updated.
     */
    public static void userPermission(Context context, UserPermissionCallback callback) {
        MYHttp.userPermission(context, new CallBack<BaseBean2<List<UserPermissionBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<UserPermissionBean>> bean) {
                super.onResultOk(bean);

                if (bean != null) {
                    // Clearing and then calling addAll replaces the contents in place, so
                    // references obtained earlier from getMyPermission see the new entries.
                    myPermission.clear();
                    myPermission.addAll(bean.data);
                    // The refresh event is posted after the list is replaced, so any listener
                    // reading getMyPermission gets the new data. It is posted before the caller's
                    // callback.
                    EventBusUtils.post(new EventMessage<List<UserPermissionBean>>(EventMessage.REFRESH_PERMISSION_LIST));

                    if (callback != null) {
                        callback.onResult(true, "获取权限数据成功", bean.data);
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<List<UserPermissionBean>> bean) {
                super.onResultError(bean);
                if (callback != null) {
                    // A server error passes the server's message through with a null list, and
                    // leaves myPermission as it was.
                    callback.onResult(false, bean.msg, null);
                }

            }


            @Override
            public void onNull() {
                super.onNull();
                if (callback != null) {
                    // No response also leaves the stored permissions unchanged.
                    callback.onResult(false, "请稍后再试", null);
                }

            }
        });
    }

    /**
     * Submits the given map to MYHttp.bindMobile, and does nothing at all when callback is null.
     * Result codes follow the ResultCallback convention used across this class: 1 on success, -1
     * with the server message on a server error, and -2 with a retry-later message when no
     * response arrives.
     */
    public static void changePhoneNum(Context context, HashMap<String, Object> map, ResultCallback callback) {
        if (callback != null) {
            HttpMap.getMap(map1 -> {
                map1.put("originCode", "verify");
                map1.put("newPhone", "newPhone");
                map1.put("newCode", "newCode");
            });
            MYHttp.bindMobile(context, map, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    // Profile listeners are told to refresh before the caller's callback runs.
                    EventBusUtils.post(new EventMessage(EventMessage.REFRESH_USER_INFO));
                    callback.onResult(true, 1, "修改成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    callback.onResult(false, -1, bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, -2, "请稍后再试");
                }
            });
        }
    }


    /**
     * callBack must be non-null, because all three outcomes invoke it without a check. Codes are
     * 1, -1 and -2, as in changePhoneNum.
     */
    public static void feedback(Context context, HashMap<String, Object> map, ResultCallback callBack) {
        MYHttp.feedback(context, map, new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, 1, "意见反馈成功");
            }

            @Override
            public void onResultError(BaseBean2<Boolean> bean) {
                super.onResultError(bean);
                callBack.onResult(false, -1, bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, -2, "请稍后再试");
            }
        });
    }

    /**
     * Sends the ID number and name to MYHttp.reSubmitIdCard and reports through the same 1 / -1 /
     * -2 codes. callBack must be non-null.
     */
    public static void reSubmitIdCard(Context context, String idCode, String name, ResultCallback callBack) {
        MYHttp.reSubmitIdCard(context, idCode, name, new CallBack<BaseBean2<Object>>() {
            @Override
            public void onResultOk(BaseBean2<Object> bean) {
                super.onResultOk(bean);
                callBack.onResult(true, 1, "意见反馈成功");
            }

            @Override
            public void onResultError(BaseBean2<Object> bean) {
                super.onResultError(bean);
                callBack.onResult(false, -1, bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, -2, "请稍后再试");
            }
        });
    }


    /**
     * autoDialog is both forwarded to MYHttp.updateApp and inverted into setShowWait.
     * autoDialog=true gives setShowWait(false), and autoDialog=false gives setShowWait(true).
     */
    public static void updateApp(Context context, boolean autoDialog, UpdateCallback callBack) {
        MYHttp.updateApp(context, autoDialog, new CallBack<BaseBean2<UpdateBean>>() {
            @Override
            public void onResultOk(BaseBean2<UpdateBean> bean) {
                super.onResultOk(bean);
                // Success reports an empty message and passes bean.data through as is. callBack
                // must be non-null.
                callBack.onResult(true, "", bean.data);

            }

            @Override
            public void onResultError(BaseBean2<UpdateBean> bean) {
                super.onResultError(bean);
                callBack.onResult(false, bean.msg, null);
            }


            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, "请稍后再试", null);
            }
        }.setShowWait(!autoDialog));

    }

    /**
     * Sends the changed profile fields. The returned UserBean is not written into userInfoCache;
     * only a REFRESH_USER_INFO event is posted. A later getUser with useCache=true can therefore
     * still return the entry cached before this update.
     */
    public static void updateUser(Context context, HashMap<String, Object> map, ResultCallback callBack) {
        MYHttp.updateUser(context, map, new CallBack<BaseBean2<UserBean>>() {
            @Override
            public void onResultOk(BaseBean2<UserBean> bean) {
                super.onResultOk(bean);
                EventBusUtils.post(new EventMessage(EventMessage.REFRESH_USER_INFO));
                callBack.onResult(true, 1, "更新成功");
            }

            @Override
            public void onResultError(BaseBean2<UserBean> bean) {
                super.onResultError(bean);
                callBack.onResult(false, -1, bean.msg);
            }


            @Override
            public void onNull() {
                super.onNull();
                callBack.onResult(false, -2, "请稍后再试");
            }
        });
    }



    /**
     * Network path behind getUser. A successful result is stored in userInfoCache before the
     * caller sees it, so the next cached lookup for that id is served locally. Errors and missing
     * responses leave the cache untouched.
     */
    private static void getUserImp(Context context, long userId, boolean showWait, BookHelper.UserCallback callback) {
        if (callback != null) {
            MYHttp.getUser(context, userId, new CallBack<BaseBean2<UserBean>>() {
                @Override
                public void onResultOk(BaseBean2<UserBean> bean) {
                    super.onResultOk(bean);
                    addUserInfo(bean.data);
                    callback.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<UserBean> bean) {
                    super.onResultError(bean);
                    callback.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            }.setShowWait(showWait));
        }
    }

    /**
     * Same as getUserImp but calls MYHttp.getUserNew. Both write to the same userInfoCache, so a
     * user fetched by either path satisfies a cached lookup from the other.
     */
    private static void getUserNewImp(Context context, long userId, boolean showWait, BookHelper.UserCallback callback) {
        if (callback != null) {
            MYHttp.getUserNew(context, userId, new CallBack<BaseBean2<UserBean>>() {
                @Override
                public void onResultOk(BaseBean2<UserBean> bean) {
                    super.onResultOk(bean);
                    addUserInfo(bean.data);
                    callback.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<UserBean> bean) {
                    super.onResultError(bean);
                    callback.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            }.setShowWait(showWait));
        }
    }

    /**
     * updateBean is null on every failure path in updateApp.
     */
    public interface UpdateCallback {
        void onResult(boolean ok, String msg, UpdateBean updateBean);
    }

    /**
     * beans is null whenever ok is false.
     */
    public interface UserPermissionCallback {
        void onResult(boolean ok, String msg, List<UserPermissionBean> beans);
    }


    /**
     * Users fetched through getUserImp and getUserNewImp, searched linearly by id. It holds at
     * most one entry per id, because addUserInfo removes any existing match before appending.
     * Nothing in this class removes entries otherwise.
     */
    private static List<UserBean> userInfoCache = new ArrayList<>();

    /**
     * Returns the first cached user whose id equals userId, or null. The cost grows linearly with
     * the cache size.
     */
    private static UserBean getUserInfo(long userId) {
        for (UserBean user : userInfoCache) {
            if (userId == user.id) {
                return user;
            }
        }
        return null;
    }

    private static void addUserInfo(UserBean user) {
        // A null user is ignored and leaves the cache unchanged.
        if (user != null) {
            // The loop breaks right after remove, so the size captured in j is never used against
            // the shrunk list. Example: with cache ids [5, 7, 9], adding 7 removes index 1 and
            // then appends, giving [5, 9, 7].
            for (int i = 0, j = userInfoCache.size(); i < j; i++) {
                if (userInfoCache.get(i).id == user.id) {
                    userInfoCache.remove(i);
                    break;
                }
            }
            // The new or replacing entry always goes to the end, so the most recently fetched user
            // is last.
            userInfoCache.add(user);
        }
    }




    /**
     * With a null callback nothing happens. When useCache is true and the id is cached, the
     * callback runs synchronously inside this call with the cached object, and no request is made.
     * Otherwise the request goes through getUserImp, which refreshes the cache.
     */
    public static void getUser(Context context, long userId, boolean showWait, boolean useCache, BookHelper.UserCallback callback) {
        if (callback != null) {
            if (useCache) {
                UserBean user = getUserInfo(userId);
                if (user != null) {
                    callback.onResult(true, "获取数据成功", user);
                    return;
                }
            }
            getUserImp(context, userId, showWait, callback);
        }
    }
    /**
     * Same cache check as getUser, but a miss goes to getUserNewImp. A cached entry may have come
     * from either endpoint.
     */
    public static void getUserNew(Context context, long userId, boolean showWait, boolean useCache, BookHelper.UserCallback callback) {
        if (callback != null) {
            if (useCache) {
                UserBean user = getUserInfo(userId);
                if (user != null) {
                    callback.onResult(true, "获取数据成功", user);
                    return;
                }
            }
            getUserNewImp(context, userId, showWait, callback);
        }
    }

    /**
     * Shared by getPhone, getPhoneProject and getPhoneWork. entity is null whenever ok is false.
     */
    public interface PhoneCallback {
        void onResult(boolean ok, String msg, PhoneBean entity);
    }



    /**
     * Loads one page of work-experience records, with setShowWait(true) on every page. On a server
     * error the server's message is dropped and a fixed end-of-list message is reported instead.
     * callback must be non-null.
     */
    public static void getUserWorker(Context context, long id, int pageNum, ObjectCallback<TotalBean<WorkExperienceBean>> callback) {
        MYHttp.getUserWorker(context, id, pageNum, new CallBack<BaseBean2<TotalBean<WorkExperienceBean>>>() {
            @Override
            public void onResultOk(BaseBean2<TotalBean<WorkExperienceBean>> bean) {
                super.onResultOk(bean);
                callback.onResult(true, "获取数据成功",bean.data);
            }

            @Override
            public void onResultError(BaseBean2<TotalBean<WorkExperienceBean>> bean) {
                super.onResultError(bean);
                callback.onResult(false, "已是最后一条",null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后再试",null);
            }
        }.setShowWait(true));
    }



    /**
     * entity carries the page of ratings and is null whenever ok is false.
     */
    public interface RateDetailTotalCallback {
        void onResult(boolean ok, String msg, TotalBean<RateDetailBean> entity);
    }

    //获取用户的被评论信息
    public static void getUserRate(Context context, long id, int pageNum, int pageSize, RateDetailTotalCallback callback) {
        // pageNum and pageSize go straight to MYHttp.getUserRate without checks. A null callback
        // skips the request.
        if (callback != null) {
            MYHttp.getUserRate(context, id, pageNum, pageSize, new CallBack<BaseBean2<TotalBean<RateDetailBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<RateDetailBean>> bean) {
                    super.onResultOk(bean);
                    callback.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<RateDetailBean>> bean) {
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
     * The three phone lookups differ only in the MYHttp endpoint they call and whether a projectId
     * is sent. Each skips the request when callback is null.
     */
    public static void getPhone(Context context, long id, PhoneCallback callback) {
        if (callback != null) {
            MYHttp.getPhone(context, id, new CallBack<BaseBean2<PhoneBean>>() {
                @Override
                public void onResultOk(BaseBean2<PhoneBean> bean) {
                    super.onResultOk(bean);
                    callback.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<PhoneBean> bean) {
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
     * projectId is forwarded together with id to MYHttp.getPhoneProject.
     */
    public static void getPhoneProject(Context context, long id, long projectId, PhoneCallback callback) {
        if (callback != null) {
            MYHttp.getPhoneProject(context, id, projectId, new CallBack<BaseBean2<PhoneBean>>() {
                @Override
                public void onResultOk(BaseBean2<PhoneBean> bean) {
                    super.onResultOk(bean);
                    callback.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<PhoneBean> bean) {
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
     * Uses MYHttp.getPhoneWork, with the same result shape as getPhone.
     */
    public static void getPhoneWork(Context context, long id, PhoneCallback callback) {
        if (callback != null) {
            MYHttp.getPhoneWork(context, id, new CallBack<BaseBean2<PhoneBean>>() {
                @Override
                public void onResultOk(BaseBean2<PhoneBean> bean) {
                    super.onResultOk(bean);
                    callback.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<PhoneBean> bean) {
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

    public interface TagListCallback {
        void onResult(boolean ok, String msg, List<TagBean> tags);
    }



    /**
     * Searches users by name. The returned list is passed through without being added to
     * userInfoCache.
     */
    public static void queryUser(Context context, String name, BookHelper.UserListCallback callback) {
        if (callback != null) {
            MYHttp.queryUser(context, name, new CallBack<BaseBean2<List<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UserBean>> bean) {
                    super.onResultOk(bean);
                    callback.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<UserBean>> bean) {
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
     * auth in the callback is null whenever ok is false. A null callback skips the request.
     */
    public static void getAuth(Context context, AuthCallback callback) {
        if (callback != null) {
            MYHttp.getAuth(context, new CallBack<BaseBean2<AuthBean >>() {

                @Override
                public void onResultOk(BaseBean2<AuthBean > bean) {
                    super.onResultOk(bean);
                    callback.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<AuthBean > bean) {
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

    public interface AuthCallback {
        void onResult(boolean ok, String msg, AuthBean auth);
    }


    /**
     * Unlike the other ResultCallback methods, a server error forwards the server's own bean.code
     * instead of -1, and no response reports -999. Callers can branch on specific server codes.
     */
    public static void auth(Context context, HashMap<String, Object> map, ResultCallback callback) {
        if (callback != null) {
            MYHttp.auth(context, map, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    EventBusUtils.post(new EventMessage(EventMessage.REFRESH_USER_INFO));
                    callback.onResult(true, 1, "实名认证成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    callback.onResult(false, bean.code, bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, -999, "请稍后再试");
                }
            });
        }
    }



    /**
     * Same result codes as auth. On success it posts REFRESH_USER_INFO and then
     * AUTH_FACE_SUCCEED_EVENT, in that order, before the callback.
     */
    public static void authFace(Context context, HashMap<String, Object> map, ResultCallback callback) {
        if (callback != null) {
            MYHttp.authFace(context, map, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    EventBusUtils.post(new EventMessage(EventMessage.REFRESH_USER_INFO));
                    EventBusUtils.post(new EventMessage(EventMessage.AUTH_FACE_SUCCEED_EVENT));
                    callback.onResult(true, 1, "实名认证成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean) {
                    super.onResultError(bean);
                    callback.onResult(false, bean.code, bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, -999, "请稍后再试");
                }
            });
        }
    }

    /**
     * Forwards the map unchanged to MYHttp.getFaceVerifyInfo. Failures report the message with
     * null data.
     */
    public static void getFaceVerifyInfo(Context context, HashMap<String, Object> map, VerifyCallback callback) {
        if (callback != null) {
            MYHttp.getFaceVerifyInfo(context, map, new CallBack<BaseBean2<FaceVerifyInfoBean>>() {
                @Override
                public void onResultOk(BaseBean2<FaceVerifyInfoBean> bean) {
                    super.onResultOk(bean);
                    if(bean.data!=null){
                        callback.onResult(true, "获取数据成功", bean.data);
                    }

                }

                @Override
                public void onResultError(BaseBean2<FaceVerifyInfoBean> bean) {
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
     * Success calls back with bean.data as received, including when it is null; failures report
     * null.
     */
    public static void faceVerifyResult(Context context, HashMap<String, Object> map,VerifyResultCallback callback) {
        if (callback != null) {
            MYHttp.faceVerifyResult(context, map, new CallBack<BaseBean2<FaceVerifyResultBean>>() {
                @Override
                public void onResultOk(BaseBean2<FaceVerifyResultBean> bean) {
                    super.onResultOk(bean);
                    callback.onResult(true, "成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<FaceVerifyResultBean> bean) {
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
     * bean is null when ok is false.
     */
    public interface VerifyCallback{
        void onResult(boolean ok, String msg, FaceVerifyInfoBean bean);
    }
    /**
     * bean is null on both failure paths of faceVerifyResult.
     */
    public interface  VerifyResultCallback{
        void onResult(boolean ok, String msg, FaceVerifyResultBean bean);
    }
    public interface AuthIDCallback {
        void onResult(boolean ok, String msg, AuthIDBean user);
    }
}
