/*
 * Wraps the MYHttp requests for friends, projects, classes and project membership in static
 * methods, and reshapes the returned beans into multi-level list items. Each request method sends
 * its request only when the caller's callback is non-null. It then maps the CallBack outcome onto
 * a simple callback: on success a flag and a fixed message, usually with the payload; on error the
 * server's message; and when no response arrives, a generic "try later" text. The helpers in the
 * second half change the beans passed to them in place. They sort members, tag items with tiers
 * and attach sub-items, so an expandable list can show groups with their members. Several helpers
 * also hand extra results back through list and array arguments the caller supplies.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.Deselect;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.bean.newbean.AddOuterBean;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.Level0TypeBean;
import com.ellerel.usinglabor.common.bean.newbean.Level1ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.Level2MemberBean;
import com.ellerel.usinglabor.common.bean.newbean.Level2ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjClassBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectMemberBean;
import com.ellerel.usinglabor.common.bean.newbean.QRCodeF2FBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserAddPrjJson;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state: every member is static, so calls from different screens share nothing but the
 * beans they pass in.
 */
public class BookHelper {

    /**
     * Loads the friend list; the request is skipped entirely when callback is null, so the caller
     * never hears back in that case.
     */
    public static void getBookFriend(Context context, final UserListCallback callback) {
        if (callback != null) {
            MYHttp.getBookFriend(context, new CallBack<BaseBean2<List<UserBean>>>() {

                @Override
                public void onResultOk(BaseBean2<List<UserBean>> baseBean) {
                    // The base CallBack handler runs first on every outcome, before the caller is
                    // notified.
                    super.onResultOk(baseBean);
                    // A successful response whose data is null produces no callback at all, so the
                    // caller should not wait on this path to clear a loading state.
                    if (baseBean.data != null) {
                        callback.onResult(true, "获取数据成功", baseBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UserBean>> baseBean) {
                    super.onResultError(baseBean);
                    // On a server-side error the server's own message is forwarded and the payload
                    // is null, so callers must check the flag before touching data.
                    callback.onResult(false, baseBean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // Reached when the base callback reports no usable response; the caller gets a
                    // fixed retry hint instead of a server message.
                    callback.onResult(false, "请稍后再试", null);
                }
            });
        }
    }


    /**
     * Loads projects as Level1ProjectBean items, the same type that grouping and prj2Level2
     * consume to build the contact tree.
     */
    public static void getBookPrj(Context context, final BookProjectCallback callback) {
        if (callback != null) {
            MYHttp.getBookPrj(context, new CallBack<BaseBean2<List<Level1ProjectBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<Level1ProjectBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null) {
                        callback.onResult(true, "获取数据成功", baseBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<Level1ProjectBean>> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Pages through the members of one project; prjId, page, pageSize and searchChild are
     * forwarded unchanged to MYHttp, which decides what searchChild includes.
     */
    public static void getBookOnlyPrj(Context context, long prjId, int page, int pageSize,
                                      boolean searchChild, final UserListCallback callback) {
        if (callback != null) {
            MYHttp.getBookOnlyPrj(context, prjId, page, pageSize, searchChild, new CallBack<BaseBean2<List<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UserBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null) {
                        callback.onResult(true, "获取数据成功", baseBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UserBean>> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Loads a project's classes and loose members, and fills in class names through
     * syncMemberClassName before the caller sees the data.
     */
    public static void getMemberClass(Context context, long prjId, final ProjectMemberCallback callback) {
        if (callback != null) {
            MYHttp.getMemberClass(context, prjId, new CallBack<BaseBean2<ProjectMemberBean>>() {
                @Override
                public void onResultOk(BaseBean2<ProjectMemberBean> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null) {
                        // Must run before the callback so the caller receives members that already
                        // carry classNameDIY and groupMemberType.
                        syncMemberClassName(baseBean.data);
                        callback.onResult(true, "获取数据成功", baseBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<ProjectMemberBean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Same flow as getMemberClass, but the order string is passed to the server to control the
     * ordering, and the same class-name enrichment follows.
     */
    public static void getMemberClassOrder(Context context, long prjId, String order, final ProjectMemberCallback callback) {
        if (callback != null) {
            MYHttp.getMemberClassOrder(context, prjId, order, new CallBack<BaseBean2<ProjectMemberBean>>() {
                @Override
                public void onResultOk(BaseBean2<ProjectMemberBean> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null) {
                        syncMemberClassName(baseBean.data);
                        callback.onResult(true, "获取数据成功", baseBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<ProjectMemberBean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Creates a class under a project with a name and a lead user; force is passed straight to the
     * server.
     */
    public static void addClass(Context context, long projectId, String name, long lead, boolean force, final BooleanCallback callback) {
        if (callback != null) {
            MYHttp.addClass(context, projectId, name, lead, force, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    // Unlike the list loaders there is no null check here, so a success may carry
                    // a null Boolean as data.
                    callback.onResult(true, "创建成功", baseBean.data);
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Hands the project's top role to another user; the String payload of the response is ignored
     * and success always reports true.
     */
    public static void transferCEO(Context context, long prjId, long userId, final BooleanCallback callback) {
        if (callback != null) {
            MYHttp.transferCEO(context, prjId, userId, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> baseBean) {
                    super.onResultOk(baseBean);
                    callback.onResult(true, "转让成功", true);
                }

                @Override
                public void onResultError(BaseBean2<String> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            }.setShowWait(true, "正在转让"));
        }
    }

    /**
     * Lists the classes of one project; a null list on success is swallowed like in the other list
     * loaders.
     */
    public static void getClassList(Context context, long projectId, final PrjClassListCallback callback) {
        if (callback != null) {
            MYHttp.getClassList(context, projectId, new CallBack<BaseBean2<List<PrjClassBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<PrjClassBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null) {
                        callback.onResult(true, "获取数据成功", baseBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<PrjClassBean>> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Loads one class with its members and reorders userList in place, so the class lead comes
     * first and the rest are sorted.
     */
    public static void getClassDetail(Context context, long classId, final ClassDetailCallback callback) {
        if (callback != null) {
            MYHttp.getClassDetail(context, classId, new CallBack<BaseBean2<ClassBean>>() {
                @Override
                public void onResultOk(BaseBean2<ClassBean> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null) {
                        sortClassMember(baseBean.data.userList);
                        callback.onResult(true, "获取数据成功", baseBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<ClassBean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Fetches a paged TotalBean of class workers through MYHttp.getWorkerList; on success the
     * TotalBean is passed through even when it is null.
     */
    @Deprecated
    public static void getClassWorkerList(Context context, long projectId, long classId, int page, int pageSize, final UserTotalCallback callback) {
        if (callback != null) {
            MYHttp.getWorkerList(context, projectId, classId, page, pageSize, new CallBack<BaseBean2<TotalBean<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<UserBean>> baseBean) {
                    super.onResultOk(baseBean);
                    callback.onResult(true, "获取数据成功", baseBean.data);
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<UserBean>> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Adds the given user ids to a class within a project; the server's Boolean is forwarded as
     * the payload.
     */
    public static void classWorkerAdd(Context context, long projectId, long classId, List<Long> userIds, final BooleanCallback callback) {
        if (callback != null) {
            MYHttp.classWorkerAdd(context, projectId, classId, userIds, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    callback.onResult(true, "添加成功", baseBean.data);
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Removes a worker from their class by user id alone, with no class or project id sent.
     */
    public static void classWorkerDelete(Context context, long userId, final BooleanCallback callback) {
        if (callback != null) {
            MYHttp.classWorkerDelete(context, userId, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    callback.onResult(true, "移除成功", baseBean.data);
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Dissolves a class by id; the success message reflects that the whole class is disbanded, not
     * just emptied.
     */
    public static void classDelete(Context context, long classId, final BooleanCallback callback) {
        if (callback != null) {
            MYHttp.classDelete(context, classId, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    callback.onResult(true, "解散班组成功", baseBean.data);
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Renames a class; both project and class ids are sent along with the new name.
     */
    public static void classNameUpdate(Context context, long projectId, long classId, String className, final BooleanCallback callback) {
        if (callback != null) {
            MYHttp.classNameUpdate(context, projectId, classId, className, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    callback.onResult(true, "修改成功", baseBean.data);
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Changes a class's lead user; like transferCEO it ignores the String payload and reports true
     * on success.
     */
    public static void classLeadUpdate(Context context, long classId, long userId, final BooleanCallback callback) {
        if (callback != null) {
            MYHttp.classLeadUpdate(context, classId, userId, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> baseBean) {
                    super.onResultOk(baseBean);
                    callback.onResult(true, "修改成功", true);
                }

                @Override
                public void onResultError(BaseBean2<String> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Updates the class's auto-attendance switch; the response body is ignored and success is
     * reported as true.
     */
    public static void classSetting(Context context, long classId, boolean autoAttendance, final BooleanCallback callback) {
        if (callback != null) {
            MYHttp.classSetting(context, classId, autoAttendance, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> baseBean) {
                    super.onResultOk(baseBean);
                    callback.onResult(true, "修改成功", true);
                }

                @Override
                public void onResultError(BaseBean2<String> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Lists candidate or current lead users for a class within a project, forwarded as a plain
     * user list.
     */
    public static void classLeadList(Context context, long projectId, long classId, final UserListCallback callback) {
        if (callback != null) {
            MYHttp.classLeadList(context, projectId, classId, new CallBack<BaseBean2<List<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UserBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null) {
                        callback.onResult(true, "获取数据成功", baseBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UserBean>> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Lists the managers of a project; a successful response with null data again yields no
     * callback.
     */
    public static void managerList(Context context, long projectId, final UserListCallback callback) {
        if (callback != null) {
            MYHttp.managerList(context, projectId, new CallBack<BaseBean2<List<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UserBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null) {
                        callback.onResult(true, "获取数据成功", baseBean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UserBean>> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Sends a friend request for one user. ResultCallback here carries a numeric code: 1 on
     * success, -1 on a server error and -2 when no response arrives.
     */
    public static void addFriend(Context context, UserBean friend, final ResultCallback callback) {
        if (callback != null) {
            // MYHttp.addFriend takes a list, so the single friend is wrapped in a one-element
            // list.
            List<UserBean> friends = new ArrayList<>();
            friends.add(friend);
            MYHttp.addFriend(context, friends, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    callback.onResult(true, 1, "发送成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, -1, baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, -2, "请稍后再试");
                }
            });
        }
    }

    public static void addFriendConfirm(Context context, String suggId, final ResultCallback callback) {
        if (callback != null) {
            // The wording depends only on whether suggId is empty: an empty id gives "同意成功", any
            // non-empty id gives "拒绝成功".
            final String hintStr = TextUtils.isEmpty(suggId) ? "同意" : "拒绝";
            MYHttp.addFriendConfirm(context, suggId, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    callback.onResult(true, 1, hintStr + "成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, -1, baseBean.msg);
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
     * Sends a single join request that places the given workers into a class with a leader, lead
     * flag, income ratio and remark.
     */
    public static void addProject(Context context, long projectId, long classId, long leaderId,
                                  List<UserBean> workers, int type, int isLeader, float incomeRatio,
                                  String remark, ResultCallback callBack) {
        if (callBack != null) {
            // type 1 reads as an invitation, and any other value as an application, so type 1
            // reports "邀请成功" and type 2 reports "申请成功".
            String str = type == 1 ? "邀请" : "申请";
            MYHttp.addProject(context, projectId, classId, leaderId, workers, type, isLeader, incomeRatio, remark, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    callBack.onResult(true, 1, str + "成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callBack.onResult(false, -1, baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -2, "请稍后再试");
                }
            });
        }
    }

    /**
     * Batch version of addProject: each UserAddPrjJson carries its own request, and type only
     * picks the success wording, since it is not sent.
     */
    public static void addProject(Context context, int type, List<UserAddPrjJson> projectList, ResultCallback callBack) {
        if (callBack != null) {
            String str = type == 1 ? "邀请" : "申请";
            MYHttp.addProject(context, projectList, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    callBack.onResult(true, 1, str + "成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callBack.onResult(false, -1, baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -2, "请稍后再试");
                }
            });
        }
    }

    /**
     * Adds an outside person from a caller-built parameter map and returns the created
     * AddOuterBean on success.
     */
    public static void addOuter(Context context, HashMap<String, Object> map, AddOuterCallback callBack) {
        if (callBack != null) {
            MYHttp.addOuter(context, map, new CallBack<BaseBean2<AddOuterBean>>() {
                @Override
                public void onResultOk(BaseBean2<AddOuterBean> baseBean) {
                    super.onResultOk(baseBean);
                    callBack.onResult(true, "添加成功！", baseBean.data);
                }

                @Override
                public void onResultError(BaseBean2<AddOuterBean> baseBean) {
                    super.onResultError(baseBean);
                    callBack.onResult(false, baseBean.msg, null);
                }

                // This method overrides onNetError instead of onNull, so the retry message is tied
                // to network failure, and a null response is left to the base handler alone.
                @Override
                public void onNetError() {
                    super.onNetError();
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * Assigns roleType to every listed user; the Integer payload is ignored and only the outcome
     * code and message are reported.
     */
    public static void appointRole(Context context, List<Long> userIds, int roleType, ResultCallback callBack) {
        if (callBack != null) {
            MYHttp.appointRole(context, userIds, roleType, new CallBack<BaseBean2<Integer>>() {
                public void onResultOk(BaseBean2<Integer> baseBean) {
                    super.onResultOk(baseBean);
                    callBack.onResult(true, 1, "设置成功");
                }

                public void onResultError(BaseBean2<Integer> baseBean) {
                    super.onResultError(baseBean);
                    callBack.onResult(false, -1, baseBean.msg);
                }

                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -2, "请稍后再试");
                }
            });
        }
    }

    /**
     * Marks workers as leaving the site, using parameters given as a caller-built map; the
     * server's Boolean result is not passed on.
     */
    public static void deleteWorker(Context context, HashMap<String, Object> map, ResultCallback callBack) {
        if (callBack != null) {
            MYHttp.deleteWorker(context, map, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    callBack.onResult(true, 1, "离场成功!");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callBack.onResult(false, -1, baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -2, "请稍后再试");
                }
            });

        }
    }

    /**
     * Puts previously removed workers back on site through MYHttp.readdWorker, using their ids.
     */
    public static void addWorker(Context context, List<Long> ids, ResultCallback callBack) {
        if (callBack != null) {
            MYHttp.readdWorker(context, ids, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    callBack.onResult(true, 1, "入场成功!");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callBack.onResult(false, -1, baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -2, "请稍后再试");
                }
            });

        }
    }

    /**
     * Makes the worker leave the project; takeEvection is forwarded as is to the server.
     */
    public static void exitProject(Context context, long workerId, boolean takeEvection, ResultCallback callBack) {
        if (callBack != null) {
            MYHttp.exitProject(context, workerId, takeEvection, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    callBack.onResult(true, 1, "退出成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callBack.onResult(false, -1, baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -2, "请稍后再试");
                }
            });
        }
    }

    /**
     * Accepts or rejects one join request; confirm selects both the request flag and the "同意"/"拒绝"
     * wording of the success message.
     */
    public static void approveJoinProject(Context context, long suggId, boolean confirm, final ResultCallback callback) {
        if (callback != null) {
            final String hintStr = confirm ? "同意" : "拒绝";
            MYHttp.addProjectConfirm(context, suggId, confirm, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    // Posted before the callback so that any screen subscribed to
                    // APPROVAL_FINISH_EVENT can refresh, even one other than the caller.
                    EventBusUtils.post(new EventMessage<>(EventMessage.APPROVAL_FINISH_EVENT));
                    callback.onResult(true, 1, hintStr + "成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    // Unlike most ResultCallback users here, the server's own code is forwarded
                    // instead of -1, so callers can tell server error kinds apart.
                    callback.onResult(false, baseBean.code, baseBean.msg);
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
     * Map-based overload of the approval; it posts the same finish event, but with a neutral
     * success text because the decision is inside the map.
     */
    public static void approveJoinProject(Context context, HashMap<String, Object> map, final ResultCallback callback) {
        if (callback != null) {
            MYHttp.addProjectConfirm(context, map, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    EventBusUtils.post(new EventMessage<>(EventMessage.APPROVAL_FINISH_EVENT));
                    callback.onResult(true, 1, "操作成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.code, baseBean.msg);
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
     * Approves all pending joins of a project; the server message is sent as both the message and
     * the payload on success and on error.
     */
    public static void joinAgreeAll(Context context, long projectId, StringCallback callback) {
        if (callback != null) {
            MYHttp.joinAgreeAll(context, projectId, new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> baseBean2) {
                    super.onResultOk(baseBean2);
                    callback.onResult(true, baseBean2.msg, baseBean2.msg);
                }

                @Override
                public void onResultError(BaseBean2<String> baseBean2) {
                    super.onResultError(baseBean2);
                    callback.onResult(false, baseBean2.msg, baseBean2.msg);
                }

                @Override
                public void onNetError() {
                    super.onNetError();
                    // On a network error only a toast is shown and the callback is never invoked,
                    // so the caller must not rely on this callback to end a loading state.
                    ToastUtil.shortToast("请稍后再试");
                }
            });
        }
    }

    /**
     * Accepts a batch of join entries at once; each UserAddPrjJson describes one join, with the
     * usual 1/-1/-2 outcome codes.
     */
    public static void agreeJoinAll(Context context, List<UserAddPrjJson> projectList, ResultCallback callBack) {
        if (callBack != null) {
            MYHttp.agreeJoinAll(context, projectList, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> baseBean) {
                    super.onResultOk(baseBean);
                    callBack.onResult(true, 1, "加入成功");
                }

                @Override
                public void onResultError(BaseBean2<Boolean> baseBean) {
                    super.onResultError(baseBean);
                    callBack.onResult(false, -1, baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false, -2, "请稍后再试");
                }
            });

        }
    }

    /**
     * Requests the face-to-face QR code data for a class; the QRCodeF2FBean is forwarded even if
     * null.
     */
    public static void qrcodeF2f(Context context, long projectId, long classId, final QRCodeF2FCallback callback) {
        if (callback != null) {
            MYHttp.qrcodeF2f(context, projectId, classId, new CallBack<BaseBean2<QRCodeF2FBean>>() {
                @Override
                public void onResultOk(BaseBean2<QRCodeF2FBean> baseBean) {
                    super.onResultOk(baseBean);
                    callback.onResult(true, "获取数据成功", baseBean.data);
                }

                @Override
                public void onResultError(BaseBean2<QRCodeF2FBean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Lists face-to-face join requests for a class, filtered by isAgree and paged, and unwraps the
     * rows of the TotalBean for the caller.
     */
    public static void joinListF2F(Context context, long classId, boolean isAgree, int page, int pageSize, final UserListCallback callback) {
        if (callback != null) {
            MYHttp.joinListF2F(context, classId, isAgree, page, pageSize, new CallBack<BaseBean2<TotalBean<UserBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<UserBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null) {
                        callback.onResult(true, "获取数据成功", baseBean.data.rows);
                    } else {
                        // Unlike the other list loaders, a null body still reports success, with a
                        // null list, so the caller is always notified here.
                        callback.onResult(true, "获取数据成功", null);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<UserBean>> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * Loads the applicant behind one face-to-face join request by its suggestion id.
     */
    public static void joinDetailF2F(Context context, long suggId, final UserCallback callback) {
        if (callback != null) {
            MYHttp.joinDetailF2F(context, suggId, new CallBack<BaseBean2<UserBean>>() {
                @Override
                public void onResultOk(BaseBean2<UserBean> baseBean) {
                    super.onResultOk(baseBean);
                    callback.onResult(true, "获取数据成功", baseBean.data);
                }

                @Override
                public void onResultError(BaseBean2<UserBean> baseBean) {
                    super.onResultError(baseBean);
                    callback.onResult(false, baseBean.msg, null);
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
     * 设置班组名字
     */
    private static void syncMemberClassName(ProjectMemberBean bean) {
        // Both lists are needed. For each loose member, the groups are searched in order with
        // findUser, and the first group containing that id supplies the class name and member
        // type.
        if (bean.memberList != null && bean.groupList != null) {
            for (UserBean item : bean.memberList) {
                for (ClassBean group : bean.groupList) {
                    // The found user is the group's own copy; its groupMemberType is copied
                    // because the loose member entry may not carry it.
                    UserBean user = group.findUser(item.id);
                    if (null != user) {
                        item.classNameDIY = group.name;
                        item.groupMemberType = user.groupMemberType;
                        // Stops at the first matching group, so a member listed in two groups
                        // takes the first group's name.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Reorders a member list in place so the class lead comes first. For example, [B, lead, A]
     * becomes [lead, A, B]: the lead is removed, A and B are sorted, then the lead is reinserted
     * at index 0. A null list is left alone.
     */
    public static void sortClassMember(List<UserBean> members) {
        UserBean classLeadTemp = null;
        if (null != members) {
            for (int i = 0; i < members.size(); ++i) {
                if (members.get(i).isClassLead()) {
                    classLeadTemp = members.remove(i);
                    // Only the first lead found is pulled out; any later lead stays in the list
                    // and is sorted with the others.
                    break;
                }
            }
            // Uses UserBean's natural ordering, so it requires UserBean to be Comparable; the lead
            // is out of the list here, so the sort cannot move it.
            Collections.sort(members);

            if (classLeadTemp != null) {
                members.add(0, classLeadTemp);
            }
        }
    }

    /**
     * Builds a flat item list: each group comes first, with its sorted users attached as level-2
     * sub-items, and the loose members follow at top level. A null bean yields an empty list.
     */
    public static List<MultiItemEntity> sortProjectMember(ProjectMemberBean bean) {
        List<MultiItemEntity> items = new ArrayList<>();
        if (bean != null) {
            if (bean.groupList != null) {
                for (ClassBean group : bean.groupList) {
                    if (group.userList != null) {
                        sortClassMember(group.userList);

                        for (UserBean item : group.userList) {
                            // itemType 2 and level 2 mark the user as a child row beneath its
                            // group in the multi-item list.
                            item.itemType = 2;
                            item.level = 2;
                            group.addSubItem(item);
                        }
                    }
                    // The group is added even when its userList is null, so empty classes still
                    // appear as headers.
                    items.add(group);
                }
            }
            if (bean.memberList != null) {
                // Loose members are ordered with sortWorkers rather than the natural order used
                // inside groups.
                UserBean.sortWorkers(bean.memberList);
                items.addAll(bean.memberList);
            }
        }
        return items;
    }

    /**
     * Builds two fixed headers, "all members" and "off-site members", and fills them. Results are
     * also written into the caller's arguments: ids into allUserIds and offJobIds, the current
     * user's role into selfRole[0], and the two counts into totalOut. The two headers are returned
     * even when bean is null.
     */
    public static List<MultiItemEntity> sortMemberManager(boolean needSort, ProjectMemberBean bean, List<Long> allUserIds, List<Long> offJobIds, int[] selfRole, int[] totalOut) {
        List<MultiItemEntity> datas = new ArrayList<>();
        Level1ProjectBean allMember = new Level1ProjectBean();
        Level1ProjectBean offMember = new Level1ProjectBean();
        datas.add(allMember);
        datas.add(offMember);
        if (bean != null) {
            int totalOn = 0;
            if (bean.groupList != null) {
                for (ClassBean group : bean.groupList) {
                    if (group.userList != null) {
                        // memberCount is recorded before sorting and attaching children, and
                        // counts every user in the group.
                        group.memberCount = group.userList.size();
                        totalOn += group.userList.size();
                        if (needSort) {
                            sortClassMember(group.userList);
                        }
                        for (UserBean item : group.userList) {
                            allUserIds.add(item.id);
                            item.setTier(2);
                            group.addSubItem(item);
                            // selfRole must have at least one element; if the current user appears
                            // more than once, the last match wins.
                            if (LoginHelper.isSelf(item.id)) {
                                selfRole[0] = item.roleType;
                            }
                        }
                    }
                    // Each group becomes a child of the all-members header, whether or not it has
                    // users.
                    allMember.addSubItem(group);
                }
            }
            int totalOff = 0;
            if (bean.memberList != null) {
                if (needSort) {
                    UserBean.sortWorkers(bean.memberList);
                }
                List<UserBean> offs = new ArrayList<>();
                for (UserBean item : bean.memberList) {
                    // Off-job loose members are collected separately; they do not count toward
                    // totalOn and are not added to allUserIds.
                    if (item.offJobFlag) {
                        offJobIds.add(item.id);
                        offs.add(item);
                    } else {
                        ++totalOn;
                        allUserIds.add(item.id);
                        allMember.addSubItem(item);

                        if (LoginHelper.isSelf(item.id)) {
                            selfRole[0] = item.roleType;
                        }
                    }
                }
                if (!offs.isEmpty()) {
                    totalOff = offs.size();
                    if (needSort) {
                        // Off-site members are sorted with the natural ordering, even though the
                        // loose list was ordered with sortWorkers.
                        Collections.sort(offs);
                    }
                    for (UserBean off : offs) {
                        offMember.addSubItem(off);
                    }
                }
            }
            // Worked example: groups of 2 and 3 users plus 4 loose members, 1 of them off-job,
            // give totalOn = 2 + 3 + 3 = 8 and totalOff = 1. The labels then read "全部成员（8人）" and
            // "离场人员（1人）".
            allMember.projectName = "全部成员（" + totalOn + "人）";
            offMember.projectName = "离场人员（" + totalOff + "人）";

            // totalOut is filled only when it has at least two slots; a null or shorter array is
            // skipped without error.
            if (totalOut != null && totalOut.length > 1) {
                totalOut[0] = totalOn;
                totalOut[1] = totalOff;
            }
        }
        return datas;
    }

    /**
     * Converts each project into a Level2ProjectBean copy under a single workmate root. The copy's
     * users are sorted and tagged as tier 2, and the project is tagged as tier 1, giving a
     * three-level tree.
     */
    public static Level0TypeBean prj2Level2(List<Level1ProjectBean> projectBeans) {
        Level0TypeBean workmate = Level0TypeBean.createWorkmate();
        if (projectBeans != null) {
            for (Level1ProjectBean projectBean : projectBeans) {
                // Works on the copy, so the tiers and sub-items set below attach to the copy
                // rather than to the original Level1ProjectBean.
                Level2ProjectBean level2 = Level2ProjectBean.copy(projectBean);
                List<UserBean> members = level2.userList;
                if (members != null) {
                    UserBean.sortWorkers(members);
                    for (UserBean member : members) {
                        member.setTier(2);
                        level2.addSubItem(member);
                    }
                }
                level2.setTier(1);
                workmate.addSubItem(level2);
            }
        }
        return workmate;
    }

    /**
     * Rebuilds each project's children from the keyword filter: matching users are sorted and
     * attached, and sub-projects are placed in front of them. The same list is then returned,
     * changed in place. A null list is returned as null.
     */
    public static List<Level1ProjectBean> grouping(List<Level1ProjectBean> all, String key) {
        if (all != null) {
            List<Level1ProjectBean> projects = query(all, key);
            for (Level1ProjectBean project : projects) {
                //先清理原有的
                project.clearSubItem();
                // Every project is collapsed after regrouping, so the list does not show an
                // expanded view of children that were just replaced.
                project.setExpanded(false);
                List<UserBean> filterUserDIY = project.filterUserDIY;
                if (filterUserDIY != null && filterUserDIY.size() > 0) {
                    UserBean.sortWorkers(filterUserDIY);
                    for (UserBean user : filterUserDIY) {
                        // Removing before adding means a user who occurs twice in the filtered
                        // list still ends up as a single sub-item, placed at the end.
                        project.removeSubItem(user);
                        project.addSubItem(user);
                    }
                }
                List<ProjectBean> subProjectDIY = project.subProjectDIY;
                if (subProjectDIY != null && subProjectDIY.size() > 0) {
                    // Reversing and then inserting each one at index 0 puts sub-projects ahead of
                    // users in their pre-reverse order. For example, [P1, P2, P3] becomes [P3, P2,
                    // P1], and the inserts yield P1, P2, P3 first.
                    Collections.reverse(subProjectDIY);
                    for (ProjectBean p2 : subProjectDIY) {
                        project.removeSubItem(p2);
                        project.addSubItem(0, p2);
                    }
                }
            }

            // Runs after all projects are rebuilt, so the flag lands on the final child of each
            // project.
            findLast(all);
        }
        return all;
    }

    /**
     * Refills each project's filterUserDIY from its userList: all members when key is empty,
     * otherwise those for which query(key, true) matches. filterUserDIY must already exist,
     * because it is cleared directly.
     */
    private static List<Level1ProjectBean> query(List<Level1ProjectBean> all, String key) {
        for (Level1ProjectBean project : all) {
            List<UserBean> members = project.userList;
            project.filterUserDIY.clear();
            if (members != null && members.size() > 0) {
                // totalWorkerDIY holds the unfiltered member count, so a header can show it next
                // to the filtered rows.
                project.totalWorkerDIY = members.size();
                if (TextUtils.isEmpty(key)) {
                    project.filterUserDIY.addAll(members);
                } else {
                    for (UserBean member : members) {
                        if (member.query(key, true)) {
                            project.filterUserDIY.add(member);
                        }
                    }
                }
            }
        }
        return all;
    }

    /**
     * Sets isLastDIY on each project's final sub-item, so the row drawer can treat the last child
     * differently; projects with no children are skipped.
     */
    private static void findLast(List<Level1ProjectBean> projects) {
        for (Level1ProjectBean project : projects) {
            List<Level2MemberBean> projectChild = project.getSubItems();
            if (projectChild != null && projectChild.size() > 0) {
                Level2MemberBean last = projectChild.get(projectChild.size() - 1);
                last.isLastDIY = true;
            }
        }
    }

    /**
     * Filters friends by name: an empty query keeps everyone, and otherwise a friend is kept only
     * if their non-empty name contains the query, a case-sensitive match. friends must not be
     * null.
     */
    public static List<UserBean> queryFriend(List<UserBean> friends, String query) {
        List<UserBean> result = new ArrayList<>();
        for (UserBean friend : friends) {
            if (!TextUtils.isEmpty(query)) {
                if (TextUtils.isEmpty(friend.getName()) || !friend.getName().contains(query)) {
                    continue;
                }
            }
            result.add(friend);
        }
        return result;
    }

    /**
     * Collects the selected users found under Level1ProjectBean entries, keeping the first
     * occurrence of each id. For example, a user selected under two projects is returned once.
     * Entries of any other type are ignored.
     */
    public static List<UserBean> fleterWorkers(List<? extends MultiItemEntity> workmates) {
        List<UserBean> workers = new ArrayList<>();
        for (MultiItemEntity e : workmates) {
            if (e instanceof Level1ProjectBean) {
                List<Level2MemberBean> level2 = ((Level1ProjectBean) e).getSubItems();
                if (level2 != null) {
                    for (Level2MemberBean s : level2) {
                        if (s.getSelected()) {
                            // A selected sub-item that is not a UserBean, such as a nested
                            // project, is skipped.
                            if (s instanceof UserBean) {
                                UserBean u = (UserBean) s;
                                if (fleterUser(workers, u.id)) {
                                    workers.add(u);
                                }
                            }
                        }
                    }
                }
            }
        }
        return workers;
    }

    /**
     * Returns true when userId is not yet in added. An id of 0 or a null list always returns true,
     * so users with id 0 are never de-duplicated.
     */
    private static boolean fleterUser(List<UserBean> added, long userId) {
        if (added != null && userId != 0) {
            for (UserBean bean : added) {
                if (userId == bean.id) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Keeps the items whose getSelected is true, in their original order. If an exception occurs
     * midway, it is printed and the items gathered so far are returned.
     */
    public static <T extends Selected> List<T> fleterSelected(List<T> list) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            try {
                for (T t : list) {
                    if (t.getSelected()) {
                        result.add(t);
                    }
                }
            } catch (Exception e) {
                //内部错误
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The opposite test to fleterSelected: keeps the items not marked deselected, and also returns
     * a partial result after an exception.
     */
    public static <T extends Deselect> List<T> fleterDeselect(List<T> list) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            try {
                for (T t : list) {
                    if (!t.getDeselect()) {
                        result.add(t);
                    }
                }
            } catch (Exception e) {
                //内部错误
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Receives the outcome of addOuter; result is null whenever success is false.
     */
    public interface AddOuterCallback {
        void onResult(boolean success, String msg, AddOuterBean result);
    }

    /**
     * Receives the project list from getBookProj; data is null on failure.
     */
    public interface BookProjectCallback {
        void onResult(boolean success, String msg, List<Level1ProjectBean> data);
    }

    /**
     * Shared by every method here that returns a plain user list; a null data value on success is
     * possible only from joinListF2F.
     */
    public interface UserListCallback {
        void onResult(boolean success, String msg, List<UserBean> data);
    }

    /**
     * Receives a paged TotalBean, used by the deprecated getClassWorkerList.
     */
    public interface UserTotalCallback {
        void onResult(boolean success, String msg, TotalBean<UserBean> data);
    }

    public interface PrjClassListCallback {
        void onResult(boolean success, String msg, List<PrjClassBean> data);
    }

    /**
     * Receives a ProjectMemberBean whose loose members have already been enriched by
     * syncMemberClassName.
     */
    public interface ProjectMemberCallback {
        void onResult(boolean success, String msg, ProjectMemberBean data);
    }

    /**
     * Matches the List<MultiItemEntity> shape that sortProjectMember and sortMemberManager
     * produce.
     */
    public interface MemberListCallback {
        void onResult(boolean success, String msg, List<MultiItemEntity> data);
    }

    /**
     * Receives a ClassBean whose userList has already been reordered with the lead first.
     */
    public interface ClassDetailCallback {
        void onResult(boolean success, String msg, ClassBean data);
    }

    public interface UserCallback {
        void onResult(boolean success, String msg, UserBean data);
    }

    /**
     * Receives the face-to-face QR code data from qrcodeF2f; data is null on failure.
     */
    public interface QRCodeF2FCallback {
        void onResult(boolean success, String msg, QRCodeF2FBean data);
    }
}
