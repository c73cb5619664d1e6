/*
 * Wraps the organization, member, authorization and organization-project requests of MYHttp in
 * static methods that report their outcome through a caller-supplied callback of success flag,
 * message and payload. Each method returns without sending anything when its callback is null.
 * Otherwise it forwards its arguments unchanged to the MYHttp call of the same name, together with
 * an anonymous CallBack. That CallBack runs its superclass hook first. It then turns a success
 * reply into true with a fixed message and the reply data, an error reply into false with the
 * server message, and onNull into false with a fixed retry message. The class keeps no state, so
 * the methods can be called in any order.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.bean.newbean.OrgCheckPurchaseBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.RoleBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;

import java.util.HashMap;
import java.util.List;

/**
 * Holds only static methods and nested callback interfaces, and stores nothing between requests,
 * so each call stands alone and its result arrives only through the callback passed in.
 */
public class OrgHelper {

    /**
     * 创建组织
     * @param context
     * @param param
     * @param callBack
     */
    public static void orgAdd(Context context, HashMap<String, Object> param, final StringCallback callBack){
        // The null check guards the whole request, not just the reply: with a null callback no
        // MYHttp call is made at all, so this method cannot fire a request without someone
        // listening for its result. The same guard opens every method below.
        if (callBack != null){
            // The param map is passed on as it is, so its keys and values must already be in the
            // form the create request expects; this method neither adds nor checks any entry.
            MYHttp.orgAdd(context, param, new CallBack<BaseBean2<String>>(){
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    // The superclass hook runs before the caller is told, so any shared handling
                    // that CallBack does for a successful reply finishes first. Each handler in
                    // this class keeps that order.
                    super.onResultOk(bean);
                    // On success the caller gets true, a fixed creation message and the reply's
                    // data string, which is passed through even when it is null.
                    callBack.onResult(true, "创建成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<String> bean) {
                    super.onResultError(bean);
                    // On an error reply the message comes from the server's msg field, so it can
                    // differ from one failure to the next, and the payload on this path is null.
                    callBack.onResult(false, bean.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // onNull ends the request with false, a fixed try-again-later message and a
                    // null payload, the same triple that every onNull handler in this class sends.
                    callBack.onResult(false, "请稍后再试", null);
                }
            });
        }
    }

    /**
     * 修改组织信息
     * @param context
     * @param param
     * @param callBack
     */
    public static void orgUpdate(Context context, HashMap<String, Object> param, final OrgCallBack callBack){
        // The update reply carries an organization, so the caller gets an OrgBean through
        // OrgCallBack rather than a string.
        if (callBack != null){
            MYHttp.orgUpdate(context, param, new CallBack<BaseBean2<OrgBean>>(){
                @Override
                public void onResultOk(BaseBean2<OrgBean> bean) {
                    super.onResultOk(bean);
                    // bean.data is handed on without a null check, so a caller must cope with a
                    // null organization even when the flag is true.
                    callBack.onResult(true, "修改成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<OrgBean> bean) {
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
     * 删除组织信息
     * @param context
     * @param orgId
     * @param callBack
     */
    public static void orgDelete(Context context, long orgId, final StringCallback callBack){
        // Deletion is keyed by orgId alone, and no range check is done here, so an id of 0 or a
        // negative id goes to the request unchanged.
        if (callBack != null){
            MYHttp.orgDelete(context, orgId, new CallBack<BaseBean2<String>>(){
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
    }

    /**
     * 获取组织信息
     * @param context
     * @param orgId
     * @param callBack
     */
    public static void orgDetail(Context context, long orgId, final OrgCallBack callBack){
        // Fetches one organization by id; success passes the reply's OrgBean through unchanged,
        // and it may be null while the flag is true.
        if (callBack != null){
            MYHttp.orgDetail(context, orgId, new CallBack<BaseBean2<OrgBean>>(){
                @Override
                public void onResultOk(BaseBean2<OrgBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<OrgBean> bean) {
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
     * 组织信息列表
     * @param context
     * @param callBack
     */
    public static void orgList(Context context, final OrgListCallBack callBack){
        if (callBack != null){
            // The list request takes only the context, so no filter is applied here; an empty or
            // null list reaches the caller as a success carrying that value.
            MYHttp.orgList(context, new CallBack<BaseBean2<List<OrgBean>>>(){
                @Override
                public void onResultOk(BaseBean2<List<OrgBean>> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<OrgBean>> bean) {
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
     * 加入组织
     * @param context
     * @param orgId
     * @param callBack
     */
    public static void orgGetJoin(Context context, long orgId, final StringCallback callBack){
        if (callBack != null){
            MYHttp.orgGetJoin(context, orgId, new CallBack<BaseBean2<String>>(){
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    // This join call reuses the same success message as the fetch methods, so a
                    // caller that displays the message shows that text.
                    callBack.onResult(true, "获取数据成功", bean.data);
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
    }

    /**
     * 获取组织内成员的角色设定列表
     * @param context
     * @param orgId
     * @param roleId 成员角色id
     * @param callBack
     */
    public static void orgRoleList(Context context, long orgId, long roleId, final RoleListCallBack callBack){
        if (callBack != null){
            // Both orgId and roleId go to the request as given. The roles come back as a list for
            // RoleListCallBack, and that list is null on the error and onNull paths.
            MYHttp.orgRoleList(context, orgId, roleId, new CallBack<BaseBean2<List<RoleBean>>>(){
                @Override
                public void onResultOk(BaseBean2<List<RoleBean>> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<List<RoleBean>> bean) {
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
     * 添加或修改成员
     * @param context
     * @param param
     * @param orgMemberId 0表示添加，其他为修改
     * @param callBack
     */
    public static void orgMemberSave(Context context, HashMap<String, Object> param, final long orgMemberId, final StringCallback callBack){
        // orgMemberId is final because the anonymous handler reads it later to pick the success
        // message. It is also forwarded to MYHttp, so the same value reaches the request and the
        // message choice.
        if (callBack != null){
            MYHttp.orgMemberSave(context, param, orgMemberId, new CallBack<BaseBean2<String>>(){
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    // Example: with orgMemberId 0 the caller sees the add message; with 42, or any
                    // other nonzero value including a negative one, it sees the update message.
                    // Only the message differs, and the flag and data are the same either way.
                    callBack.onResult(true, orgMemberId == 0 ? "添加成功" : "更新成功", bean.data);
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
    }

    /**
     * 删除成员
     * @param context
     * @param orgMemberId
     * @param callBack
     */
    public static void orgMemberDelete(Context context, final long orgMemberId, final StringCallback callBack){
        if (callBack != null){
            // Removes one member by its member id, not by organization plus user; on success the
            // reply string is passed through.
            MYHttp.orgMemberDelete(context, orgMemberId, new CallBack<BaseBean2<String>>(){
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
    }

    /**
     * 获取组织内的成员列表
     * @param context
     * @param orgId 组织id
     * @param callBack
     */
    public static void orgMemberList(Context context, long orgId, final BookHelper.UserListCallback callBack){
        if (callBack != null){
            // The reply is a list of UserBean, delivered through BookHelper's callback type rather
            // than one declared here, so that type must keep accepting a boolean, a String and a
            // List of UserBean.
            MYHttp.orgMemberList(context, orgId, new CallBack<BaseBean2<List<UserBean>>>(){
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
     * 获取未授权/已授权的组织成员
     * @param context
     * @param orgId 组织id
     * @param prjId 项目id
     * @param isAuthorized
     * @param callBack
     */
    public static void orgAuthList(Context context, long orgId, long prjId, boolean isAuthorized, final BookHelper.UserListCallback callBack){
        if (callBack != null){
            // isAuthorized is only forwarded to the request. Unlike the flags of orgAuth and
            // orgMemberSave, it does not change any message here.
            MYHttp.orgAuthList(context, orgId, prjId, isAuthorized, new CallBack<BaseBean2<List<UserBean>>>(){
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
     * 添加或删除授权
     * @param context
     * @param orgId 组织id
     * @param prjId 项目id
     * @param memberIds 成员id列表
     * @param isAdd true代表添加授权，false代表删除授权
     * @param callBack
     */
    public static void orgAuth(Context context, long orgId, long prjId, List<Long> memberIds, final boolean isAdd, String type, final StringCallback callBack){
        if (callBack != null){
            // memberIds, isAdd and type are forwarded unchanged, and type is read only by the
            // request. No check is made here that the id list is non-empty or non-null.
            MYHttp.orgAuth(context, orgId, prjId, memberIds, isAdd, type, new CallBack<BaseBean2<String>>(){
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    // isAdd is final so that this handler can read it: true yields the grant
                    // message and false the removal message, while the data string is passed
                    // through in both cases.
                    callBack.onResult(true, isAdd ? "授权成功" : "删除授权成功",
                            bean.data);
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
    }

    /**
     * 创建或修改项目
     * @param context
     * @param param
     * @param projectId 0表示创建项目，其他表示修改项目
     * @param callBack
     */
    public static void orgPrjSave(Context context, HashMap<String, Object> param, final long projectId, final ProjectHelper.ProjectCallback callBack){
        if (callBack != null){
            // projectId goes to the request and, because it is final, also into the handler below,
            // where it chooses the message; the reply carries the saved ProjectBean.
            MYHttp.orgPrjSave(context, param, projectId, new CallBack<BaseBean2<ProjectBean>>(){
                @Override
                public void onResultOk(BaseBean2<ProjectBean> bean) {
                    super.onResultOk(bean);
                    // Example: projectId 0 gives the create message and 17 gives the modify
                    // message; any nonzero id, negative ones included, counts as a modification.
                    callBack.onResult(true, projectId == 0 ? "创建成功" : "修改成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<ProjectBean> bean) {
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
     * Asks for purchase information about one organization. Unlike most methods here, its success
     * path can end without calling back.
     */
    public static void orgCheckPurchase(Context context, long orgId, final OrgCheckPurchaseCallBack callBack){
        if (callBack != null){
            MYHttp.orgCheckPurchase(context, orgId, new CallBack<BaseBean2<OrgCheckPurchaseBean>>(){
                @Override
                public void onResultOk(BaseBean2<OrgCheckPurchaseBean> bean) {
                    super.onResultOk(bean);
                    // When a success reply has no data, the callback is skipped entirely, so the
                    // caller hears neither success nor failure. The error and onNull paths still
                    // report as usual.
                    if (bean.data != null)
                        callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<OrgCheckPurchaseBean> bean) {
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
     * num, pageSize and the selfId flag are passed unchanged to the paged request. No range check
     * is done here, so a page size of 0, for example, goes to the request as 0.
     */
    public static void orgPrjList(Context context, long orgId, boolean selfId, int num, int pageSize, final ProjectHelper.ProjectListCallback callBack){
        if (callBack != null){
            MYHttp.orgPrjList(context, orgId, selfId, num, pageSize, new CallBack<BaseBean2<TotalBean<ProjectBean>>>(){
                @Override
                public void onResultOk(BaseBean2<TotalBean<ProjectBean>> bean) {
                    super.onResultOk(bean);
                    // Only the rows of the paged result reach the caller; the total count in
                    // TotalBean is dropped. A successful reply without data is an empty page; if
                    // only rows is null, the callback is not invoked.
                    if (bean.data == null)
                        callBack.onResult(true, "获取数据成功", null);
                    else if (bean.data.rows != null)
                        callBack.onResult(true, "获取数据成功", bean.data.rows);
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<ProjectBean>> bean) {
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
     * keyword, orgId, num and pageSize are forwarded in that order. An empty or null keyword is
     * passed as it is, with no trimming or check here.
     */
    public static void orgAddPrjList(Context context, String keyword, long orgId, int num, int pageSize, final ProjectHelper.ProjectListCallback callBack) {
        if (callBack != null){
            MYHttp.orgAddPrjList(context, keyword, orgId, num, pageSize, new CallBack<BaseBean2<TotalBean<ProjectBean>>>(){
                @Override
                public void onResultOk(BaseBean2<TotalBean<ProjectBean>> bean) {
                    super.onResultOk(bean);
                    // Same rule as the project list: only rows are handed on, no data is an empty
                    // page, and a null rows list means no callback at all.
                    if (bean.data == null)
                        callBack.onResult(true, "获取数据成功", null);
                    else if (bean.data.rows != null)
                        callBack.onResult(true, "获取数据成功", bean.data.rows);
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<ProjectBean>> bean) {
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
     * Links a project to an organization by the two ids and passes the ProjectBean from the reply
     * on to the caller.
     */
    public static void orgAddPrj(Context context, long orgId, long projectId, final ProjectHelper.ProjectCallback callBack){
        if (callBack != null){
            MYHttp.orgAddPrj(context, orgId, projectId, new CallBack<BaseBean2<ProjectBean>>(){
                @Override
                public void onResultOk(BaseBean2<ProjectBean> bean) {
                    super.onResultOk(bean);
                    // Unlike the other success paths, the message here is an empty string, so a
                    // caller that shows the message on success shows nothing and has to rely on
                    // the flag.
                    callBack.onResult(true, "", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<ProjectBean> bean) {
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
     * Project deletion goes by project id alone; no organization id is sent with this request.
     */
    public static void orgPrjDelete(Context context, long projectId, final StringCallback callBack){
        if (callBack != null){
            MYHttp.orgPrjDelete(context, projectId, new CallBack<BaseBean2<String>>(){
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
    }

    /**
     * Closing a project is keyed only by its id, and success is reported with a generic setting
     * message rather than one that names the close.
     */
    public static void orgPrjClose(Context context, long projectId, final StringCallback callBack){
        if (callBack != null){
            MYHttp.orgPrjClose(context, projectId, new CallBack<BaseBean2<String>>(){
                @Override
                public void onResultOk(BaseBean2<String> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "设置成功", bean.data);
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
    }

    /**
     * Fetches one project by id. The ProjectBean is handed on unchanged and may be null even when
     * the flag is true.
     */
    public static void orgPrjDetail(Context context, long projectId, final ProjectHelper.ProjectCallback callBack){
        if (callBack != null){
            MYHttp.orgPrjDetail(context, projectId, new CallBack<BaseBean2<ProjectBean>>(){
                @Override
                public void onResultOk(BaseBean2<ProjectBean> bean) {
                    super.onResultOk(bean);
                    callBack.onResult(true, "获取数据成功", bean.data);
                }

                @Override
                public void onResultError(BaseBean2<ProjectBean> bean) {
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
     * Callback for single-organization replies: issuccess tells which branch ran, message is
     * either a fixed text or the server's msg, and data is null on every failure path.
     */
    public interface OrgCallBack{
        void onResult(boolean issuccess, String message, OrgBean data);
    }

    /**
     * List form used by orgList. On failure data is null, so callers must tell a null list apart
     * from an empty one that came with a true flag.
     */
    public interface OrgListCallBack{
        void onResult(boolean issuccess, String message, List<OrgBean> data);
    }

    /**
     * Receives the role lists from orgRoleList under the same three-part contract; data is null
     * whenever issuccess is false.
     */
    public interface RoleListCallBack{
        void onResult(boolean issuccess, String message, List<RoleBean> data);
    }

    /**
     * Used only by orgCheckPurchase, whose success path skips the call when the reply has no data,
     * so an implementation must not rely on being invoked for every request.
     */
    public interface OrgCheckPurchaseCallBack{
        void onResult(boolean issuccess, String message, OrgCheckPurchaseBean data);
    }
}
