package com.ellerel.usinglabor.common.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.bean.newbean.ApplyJobDetailsBean;
import com.ellerel.usinglabor.common.bean.newbean.ApplyjobStatusBean;
import com.ellerel.usinglabor.common.bean.newbean.HotSearchBean;
import com.ellerel.usinglabor.common.bean.newbean.JobAuthBean;
import com.ellerel.usinglabor.common.bean.newbean.JobDetailsBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectExpBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitManageBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitStatusBean;
import com.ellerel.usinglabor.common.bean.newbean.ShareMiniProgramBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class MYHttp {

/*--------------------------------------------------招工start-----------------------------------------------------*/
    /**
     *详情
     */
    public static void recruitDetail(Context context, long id, CallBack<BaseBean2<RecruitBean>> callBack) {
        // The anonymous TypeToken subclass keeps the full generic type BaseBean2<RecruitBean> at
        // runtime, which a plain class literal loses to erasure. The response parser needs it to
        // build the nested bean. Every method below uses the same pattern, so keep the braces when
        // copying one.
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap ->
                paramMap.put("id", id));
        Type type = new TypeToken<BaseBean2<RecruitBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/detail",
                GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     *招工管理详情
     */
    public static void recruitDetailUser(Context context, long id, int applyStatus,
                                         CallBack<BaseBean2<RecruitManageBean>> callBack) {
        // applyStatus picks an extra flag: 1 adds eachTalkFlag and 2 adds contractFlag. 0 and any
        // other value send only the id, so an unlisted status quietly returns the plain view.
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("id", id);
            // There is no default branch, so a new status value needs its own case here or it
            // behaves like 0.
            switch (applyStatus) {
                case 0:
                   break;
                case 1:
                    paramMap.put("eachTalkFlag", true);
                    break;
                case 2:
                     paramMap.put("contractFlag", true);
                    break;
            }
        });
        Type type = new TypeToken<BaseBean2<RecruitManageBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/detailWithUser",
                GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     *分页
     */
    public static void recruitList(Context context, int status, int pageNum, int pageSize,
                                   CallBack<BaseBean2<TotalBean<RecruitBean>>> callBack) {
        // Here -999 is the "all statuses" marker, and 0 is sent as a real status filter. jobListMy
        // treats 0 as "all" instead, so callers must not reuse one convention for both.
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
            // -999 表示不按状态筛选
            if (status != -999) {
                paramMap.put("status", status);
            }
        });
        Type type = new TypeToken<BaseBean2<TotalBean<RecruitBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/list",
                GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     *每种状态工作摘要
     */
    public static void recruitListsummary(Context context,
                                          CallBack<BaseBean2<List<RecruitStatusBean>>> callBack) {
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap();
        Type type = new TypeToken<BaseBean2<List<RecruitStatusBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/listSummary",
                GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     *招工首页推荐、上新
     */
    public static void recruitListRecommend(Context context, int pageNum, int pageSize,
                                            CallBack<BaseBean2<TotalBean<RecruitBean>>> callBack) {
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
        });
        Type type = new TypeToken<BaseBean2<TotalBean<RecruitBean>>>() {
        }.getType();
        // The wait indicator is switched on before the request starts, so the callback must be the
        // one that hides it.
        callBack.setShowWait(true);
        // This is the same endpoint as jobInfoList, but without keyword, area, tag or method
        // fields, so the server applies its own defaults.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/worker/work/info/list",
                GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     *分享小程序
     */
    public static void shareMiniProgram(Context context, long id, CallBack<BaseBean2<ShareMiniProgramBean>> callBack) {
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap ->
                paramMap.put("id", id));
        Type type = new TypeToken<BaseBean2<ShareMiniProgramBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/getShareUrl",
                GsonUtils.toJson(map, true, false), type, callBack);
    }

    /*--------------------------------------------------招工end-----------------------------------------------------*/

/*--------------------------------------------------搜索start-----------------------------------------------------*/
    /**
     *热点搜索列表
     */
    public static void hotSearchList(Context context, int relationType,
                                     CallBack<BaseBean2<List<HotSearchBean>>> callBack) {
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap ->
                paramMap.put("relationType", relationType));
        Type type = new TypeToken<BaseBean2<List<HotSearchBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/search/hot/keyword/list",
                GsonUtils.toJson(map, true, false), type, callBack);
    }

    /*--------------------------------------------------搜索end-----------------------------------------------------*/


/*--------------------------------------------------找活start-----------------------------------------------------*/
    /**
     * 获取工作列表数据
     *
     * @param keyword        keyword
     * @param areaId         areaId
     * @param tagList        tagList
     * @param isWow          是否最优
     * @param pageNum        pageNum
     * @param pageSize       pageSize
     */
    public static void jobInfoList(Context context, String keyword, String areaId, List<String> tagList,
                                   int isWow,
                                   int pageNum, int pageSize,
                                   CallBack<BaseBean2<TotalBean<JobDetailsBean>>> jobListBeanReq) {
        // Only pageNum, pageSize and method are always present. The other filters are added only
        // when they carry a value.
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
            // TextUtils.isEmpty treats both null and "" as absent, so an empty keyword does not
            // narrow the search.
            if (!TextUtils.isEmpty(keyword)) {
                paramMap.put("keyword", keyword);
            }
            if (!TextUtils.isEmpty(areaId)) {
                paramMap.put("areaId", areaId);
            }
            // Only null is left out. An empty list is still sent and serialises as "tagList":[].
            if (tagList != null) {
                paramMap.put("tagList", tagList);
            }
            // isWow is sent as the int field named method, and it is always sent, even as 0.
            paramMap.put("method", isWow);
        });
        Type type = new TypeToken<BaseBean2<TotalBean<JobDetailsBean>>>() {
        }.getType();
        // Showing the wait dialog here covers the whole list request, including paging calls.
        jobListBeanReq.setShowWait(true);
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/worker/work/info/list",
                GsonUtils.toJson(map, true, false), type, jobListBeanReq);
    }

/*--------------------------------------------------找活end-----------------------------------------------------*/

/*--------------------------------------------------招呼活start-----------------------------------------------------*/
    /**
     * 新增/修改招呼活，id 不为 0 时为修改
     */
    public static void jobAdd(Context context, long id, HashMap<String, Object> workInfo_Detail,
                              CallBack<BaseBean2<JobDetailsBean>> jobAddBeanBaseBean2Req) {
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("id", "");
            paramMap.put("content", "");
            paramMap.put("tags", new String[1]);
            paramMap.put("address", "");
            paramMap.put("areaId", "");
            paramMap.put("province", "");
            paramMap.put("city", "");
            paramMap.put("district", "");
            paramMap.put("gps", "");
            paramMap.put("relationProjectId", "");
            paramMap.put("imageList", new String[1]);
        });
        // The body is the caller's workInfo_Detail map, so every field the server needs must
        // already be in it.
        String url = ApiUrl.BASE_ADDR + "/manager/work/info/add";
        // An id of 0 means create and goes to /add without an id. Any non-zero id switches the
        // request to /update.
        if (id != 0) {
             // This writes into the caller's own map, so after an update call the map still holds
             // the id. Reusing it for a new record would turn the next call into an update.
             workInfo_Detail.put("id", id);
            url = ApiUrl.BASE_ADDR + "/manager/work/info/update";
        }
        Type type = new TypeToken<BaseBean2<JobDetailsBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(workInfo_Detail, true, false),
                type, jobAddBeanBaseBean2Req);
    }

    public static void jobToggle(Context context, long id, int status,
                                 CallBack<BaseBean2<String>> jobAdd) {
        // status is passed through unchanged. The shown code does not check which values the
        // server accepts.
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("id", id);
            paramMap.put("status",status);
        });
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/settingStatus",
                GsonUtils.toJson(map, true, false),type, jobAdd);
    }

    /**
     * 查看详情
     */
    public static void jobDetailLook(Context context, boolean isManager, long id,
                                     CallBack<BaseBean2<JobDetailsBean>> jobDetailLookBeanBaseBean2Req) {
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("id", id);
        });
        Type type = new TypeToken<BaseBean2<JobDetailsBean>>() {
        }.getType();
        // The manager and worker views of the same record come from different paths. isManager
        // must match the logged-in role or the server may answer with different data.
        String url = isManager ? ApiUrl.BASE_ADDR + "/manager/work/info/detail" :
                ApiUrl.BASE_ADDR + "/worker/work/info/detail";
        // This uses post with the map rather than postJson, so the id travels as form or query
        // parameters, not as a JSON body.
        YRequest.getInstance().post(context, url,type, map, jobDetailLookBeanBaseBean2Req);
    }

    /**
     * 招呼活列表分页
     * status 为 0 时不传，即总列表
     */
    public static void jobListMy(Context context, int status, int pageNum, int pageSize,
                                 CallBack<BaseBean2<TotalBean<JobDetailsBean>>> jobListMyBeanReq) {
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
            // A status of 0 is left out, which asks for the full list. Any other value, including
            // negatives, filters by that status.
            if (status != 0) {
                paramMap.put("status", status);
            }
        });
        Type type = new TypeToken<BaseBean2<TotalBean<JobDetailsBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/list",
                GsonUtils.toJson(map, true, false), type, jobListMyBeanReq);
    }


    /*--------------------------------------------------招呼活end-----------------------------------------------------*/
/*--------------------------------------------------应聘start-----------------------------------------------------*/

    /**
     * 获取应聘列表数据
     * @param keyword        keyword
     * @param areaId         areaId
     * @param tagList        tagList
     * @param isWow          是否最优
     * @param pageNum        pageNum
     * @param pageSize       pageSize
     */
    public static void applyjobInfoList(Context context, String keyword, String areaId, List<String> tagList,
                                        int isWow, int pageNum, int pageSize,
                                        CallBack<BaseBean2<TotalBean<ApplyJobDetailsBean>>> applyjobInfoList) {
        // The filter rules are the same as in jobInfoList: an empty keyword or areaId is dropped,
        // a null tagList is dropped, and method is always sent.
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
            if (!TextUtils.isEmpty(keyword)) {
                paramMap.put("keyword", keyword);
            }
            if (!TextUtils.isEmpty(areaId)) {
                paramMap.put("areaId", areaId);
            }
            if (tagList != null) {
                paramMap.put("tagList", tagList);
            }
            paramMap.put("method", isWow);
        });
        Type type = new TypeToken<BaseBean2<TotalBean<ApplyJobDetailsBean>>>() {
        }.getType();
        // Unlike jobInfoList, this call does not set the wait indicator, so any loading UI is up
        // to the caller.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-resume/workerList",
                GsonUtils.toJson(map, true, false), type, applyjobInfoList);
    }

    /**
     * 发布应聘
     */
     public static void applyjobAdd(Context context, String areaId, String areaName, List<String> tags
                 ,CallBack<BaseBean2<String>> applyjobAddReq) {
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            // The user id is read from LoginHelper when the call is made. Calling this before
            // login sends whatever that returns at that moment.
            paramMap.put("userId", LoginHelper.getUserID());
            paramMap.put("areaId", areaId);
            paramMap.put("areaName", areaName);
            // tags is sent as the list it is given, and null tags are not filtered out here.
            paramMap.put("tags", tags);
        });
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-resume/add",
                GsonUtils.toJson(map, true, false), type, applyjobAddReq);

    }

    //修改个人应聘
    public static void applyjobUpdate(Context context, HashMap<String, Object> resume_Detail,
                                      CallBack<BaseBean2<UserBean>> applyjobUpdateNew) {
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("userId", "");
            paramMap.put("areaId", "");
            paramMap.put("areaName", "");
            paramMap.put("tags", "");
            paramMap.put("status", "");
        });
        Type type = new TypeToken<BaseBean2<UserBean>>() {
        }.getType();
        // The request body is the caller's resume_Detail map, so it must already contain the
        // resume fields, including userId.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-resume/update",
                GsonUtils.toJson(resume_Detail, true, false), type,applyjobUpdateNew);
    }

    //查看已发布应聘详情/我的应聘详情
    //workerUserId 为 0 时为我的详情
     public static void applyjobDetail(Context context, long workerUserId, CallBack<BaseBean2<ApplyJobDetailsBean>> applyjobDetailBeanReq) {
         HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(params -> {
             // A workerUserId of 0 means the current user. No userId is sent then, and the request
             // goes to myUserResume instead of detail.
             if (workerUserId != 0) {
                 params.put("userId", workerUserId);
             }
         });
         // This condition must stay in step with the one above. A non-zero id without userId would
         // reach detail with nothing to look up.
         String url = workerUserId != 0 ? ApiUrl.BASE_ADDR + "/work/user-resume/detail" :
                 ApiUrl.BASE_ADDR + "/work/user-resume/myUserResume";
         Type type = new TypeToken<BaseBean2<ApplyJobDetailsBean>>() {
         }.getType();
         YRequest.getInstance().post(context, url,type, map, applyjobDetailBeanReq);
     }

    //应聘状态列表
    public static void applyjobStatusList(Context context,
                                          CallBack<BaseBean2<List<ApplyjobStatusBean>>> applyjobStatusBeanReq) {
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap();
        Type type = new TypeToken<BaseBean2<List<ApplyjobStatusBean>>>() {
        }.getType();
        // This sends a form-style post with no parameters, so the server works out the user from
        // the session.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/work/user-resume/listUserResumeStatus",
                type, map, applyjobStatusBeanReq);
     }

/*--------------------------------------------------应聘end-----------------------------------------------------*/

/*--------------------------------------------------应聘——项目经历start-----------------------------------------------------*/

    //新增/修改项目经历 id有值则是修改
    public static void applyjobPrjSave(Context context, HashMap<String, Object> prj_Detail, long userPrjExperienceId,
                                       CallBack<BaseBean2<ProjectExpBean>> prjSaveBeanReq ) {
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("userPrjExperienceId",0);
            paramMap.put("userId", 0);
            paramMap.put("projectId", 0);
            paramMap.put("projectName", "");
            paramMap.put("description", "");
            paramMap.put("startWorkAt", "");
            paramMap.put("endWorkAt", "");
            paramMap.put("attachmentList", new String[0]);
        });
        // A userPrjExperienceId of 0 means a new record goes to /add. Non-zero writes the id into
        // the caller's prj_Detail and switches to /update.
        String url = ApiUrl.BASE_ADDR + "/work/user-prj-experience/add";
        if (userPrjExperienceId != 0) {
            // This mutates the caller's map, so the id stays in it after the call.
            prj_Detail.put("userPrjExperienceId", userPrjExperienceId);
            url = ApiUrl.BASE_ADDR + "/work/user-prj-experience/update";
        }
        Type type = new TypeToken<BaseBean2<ProjectExpBean>>() {
        }.getType();
        // Only prj_Detail is serialised as the body. The fields the server needs must come from
        // the caller.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(prj_Detail, true, false),
                type, prjSaveBeanReq);

    }

    //删除项目经历
    public static void applyjobPrjDelete(Context context,long id,CallBack<BaseBean2<String>> prjDeleteReq) {
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(params -> {
            // confirmFlag is always true, so the delete goes ahead without a server-side
            // confirmation step. Any confirmation must happen in the UI first.
            params.put("id",id);
            params.put("confirmFlag",true);
        });
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-prj-experience/delete",
                GsonUtils.toJson(map, true, false), type, prjDeleteReq);
    }

    //获取项目经历详情
    public static void applyjobPrjDetail(Context context, long id,
                                         CallBack<BaseBean2<ProjectExpBean>> prjlistBeanReq) {
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(paramMap ->
                paramMap.put("id", id));
        Type type = new TypeToken<BaseBean2<ProjectExpBean>>() {
        }.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/work/user-prj-experience/detail",
                 type, map, prjlistBeanReq);
    }

    /*--------------------------------------------------应聘——项目经历end-----------------------------------------------------*/

/*--------------------------------------------------应聘——资质证书start-----------------------------------------------------*/
    //新增/修改资质证书  id有值则是修改
    public static void applyjobAuthSave(Context context, HashMap<String, Object> auth_Detail,
                                        long userCertId, CallBack<BaseBean2<JobAuthBean>> authSaveBeanReq) {
            HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("userCertId",0);
            paramMap.put("certNo", "");
            paramMap.put("certName", "");
            paramMap.put("certTime", "");
            paramMap.put("attachmentList", new String[0]);
        });
            // The rule matches the project-experience save: a userCertId of 0 adds a record, while
            // non-zero puts the id into auth_Detail and updates.
            String url = ApiUrl.BASE_ADDR + "/work/user-cert/add";
        if (userCertId != 0) {
            // The caller's auth_Detail map is changed in place.
            auth_Detail.put("userCertId", userCertId );
            url = ApiUrl.BASE_ADDR + "/work/user-cert/update";
        }
        Type type = new TypeToken<BaseBean2<JobAuthBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(auth_Detail, true, false),
                type, authSaveBeanReq);
        }

    //删除资质证书
    public static void applyjobAuthDelete(Context context, long id,
                                          CallBack<BaseBean2<String>> authDeleteReq) {
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(params -> {
            // As with project deletes, confirmFlag is always true here.
            params.put("id",id);
            params.put("confirmFlag",true);
        });
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-cert/delete",
                GsonUtils.toJson(map, true, false), type, authDeleteReq);
    }

    //获取资质证书详情
    public static void  applyjobAuthDetail(Context context, long id,
                                           CallBack<BaseBean2<JobAuthBean>> authlistBeanReq) {
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(paramMap ->
                paramMap.put("id", id));
        Type type = new TypeToken<BaseBean2<JobAuthBean>>() {
        }.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/work/user-cert/detail",
                 type, map, authlistBeanReq);
    }

    //获取资质证书列表
    public static void applyjobAuthList(Context context, long userId,
                                        CallBack<BaseBean2<List<JobAuthBean>>> authListBeanReq ) {
        // userId is sent even when it is 0. This method has no "current user" fallback.
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(paramMap ->
                paramMap.put("userId", userId));
        Type type = new TypeToken<BaseBean2<List<JobAuthBean>>>() {}.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/work/user-cert/list",
                type, map, authListBeanReq);
    }

    /*--------------------------------------------------应聘——资质证书end-----------------------------------------------------*/

/*--------------------------------------------------我的——黑名单收藏start-----------------------------------------------------*/

    //黑名单列表
    public static void blacklistList(Context context,String keyword,int pageNum,int pageSize,
                                     CallBack<BaseBean2<TotalBean<UserBean>>> blacklistListBeanReq) {
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(params -> {
            // An empty or null keyword is left out so that the full blacklist comes back.
            if (!TextUtils.isEmpty(keyword)) {
                params.put("keyword", keyword);
            }
            params.put("pageNum", pageNum);
            params.put("pageSize",pageSize);
            });
        Type type = new TypeToken<BaseBean2<TotalBean<UserBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user-blacklist/list",
                GsonUtils.toJson(map, true, false), type, blacklistListBeanReq);
    }

    //添加黑名单/取消拉黑
    public static void blacklistAdd(Context context,boolean doAdd,HashMap<String, Object> toUserId
               ,CallBack<BaseBean2<String>> blacklistAddReq ) {
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(params -> {
        });
        // doAdd true posts to /add. False posts the same map to /update to remove the block, so
        // the map must carry whatever /update expects.
        String url = ApiUrl.BASE_ADDR + "/sys/user-blacklist/add";
        if (!doAdd){//doAdd = true是添加黑名单  反之是取消拉黑
            url = ApiUrl.BASE_ADDR + "/sys/user-blacklist/update";
        }
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        // The body is the caller's toUserId map as given.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(toUserId, true, false),
                type, blacklistAddReq);
    }

    //删除黑名单
    public static void blacklistDelete(Context context,long id,
                                       CallBack<BaseBean2<String>> blacklistDeleteReq) {
        // Deletion here uses id, while blacklistDetail uses blackId. The two keys are not
        // interchangeable.
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(params ->
        params.put("id",id));
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user-blacklist/delete",
                GsonUtils.toJson(map, true, false), type, blacklistDeleteReq);
    }

    //黑名单详情
    public static void blacklistDetail(Context context,long blackId,
                                       CallBack<BaseBean2<UserBean>> blacklistDetailBeanReq) {
        // This is a form-style post keyed by blackId.
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(params ->
                params.put("blackId",blackId));
        Type type = new TypeToken<BaseBean2<UserBean>>() {
        }.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/user-blacklist/detail",
                 type, map, blacklistDetailBeanReq);
    }

    //记录详情
    public static void blacklistDetailRecord(Context context, long userId,
                                             CallBack<BaseBean2<List<UserBean>>> blacklistListRecordBeanReq) {
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(params ->
                params.put("userId",userId));
        Type type = new TypeToken<BaseBean2<List<UserBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user-blacklist/listByToUser",
                GsonUtils.toJson(map, true, false), type, blacklistListRecordBeanReq);
    }

    /*--------------------------------------------------我的——黑名单收藏end-----------------------------------------------------*/
/*--------------------------------------------------我的——招工管理——意向聊天start-----------------------------------------------------*/

    /**
     *招工管理
     * 我的 意向聊天列表
     */
    public static void myChatJobList(Context context,int pageNum,int pageSize,
                                     CallBack<BaseBean2<TotalBean<JobDetailsBean>>> myChatBeanReq) {
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
        });
        Type type = new TypeToken<BaseBean2<TotalBean<JobDetailsBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-contact/list",
                GsonUtils.toJson(map, true, false), type, myChatBeanReq);
    }

    /**
     *招工管理
     * 我的 意向联聊天---用户人才列表
     */
    public static void myChatWorkerList(Context context,int pageNum,int pageSize,
                                        CallBack<BaseBean2<TotalBean<ApplyJobDetailsBean>>> myChatWorkerBeanReq) {
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(paramMap -> {
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
        });
        Type type = new TypeToken<BaseBean2<TotalBean<ApplyJobDetailsBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-contact/workerList",
                GsonUtils.toJson(map, true, false), type, myChatWorkerBeanReq);

    }

    /**
     * 意向联聊天
     */
    public static void myChat(Context context, long relationId,int relationType,int contactWay,
                              CallBack<BaseBean2<String>> myChatReq) {
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(params -> {
            // action is always true, so this call only records a contact and never undoes one.
            params.put("action", true);
            params.put("relationId", relationId);
            params.put("relationType", relationType);
            // contactWay and relationType are passed through without checks. Their meaning is set
            // by the server.
            params.put("contactWay", contactWay);
        });
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-contact/doAction",
                GsonUtils.toJson(map, true, false), type, myChatReq);
    }

/*--------------------------------------------------我的——招工管理——意向聊天end-----------------------------------------------------*/

/*--------------------------------------------------我的——我的收藏start-----------------------------------------------------*/
    //招活收藏列表
    public static void myCollectJob(Context context,int pageNum,int pageSize,
                                    CallBack<BaseBean2<TotalBean<JobDetailsBean>>> myCollectJobBeanReq) {
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(paramMap ->
        {paramMap.put("pageNum",pageNum);
            paramMap.put("pageSize",pageSize);
        });
        Type type = new TypeToken<BaseBean2<TotalBean<JobDetailsBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-collection/list",
                GsonUtils.toJson(map, true, false), type, myCollectJobBeanReq);
    }

    //应聘收藏列表
    public static void myCollectWorker(Context context,int pageNum,int pageSize, CallBack<BaseBean2<TotalBean<ApplyJobDetailsBean>>> myCollectWorkerBeanReq) {
        HashMap<String, Object>  map = (HashMap<String, Object>) HttpMap.getMap(paramMap ->
        {paramMap.put("pageNum",pageNum);
            paramMap.put("pageSize",pageSize);
        });
        Type type = new TypeToken<BaseBean2<TotalBean<ApplyJobDetailsBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-collection/workerList",
                GsonUtils.toJson(map, true, false), type, myCollectWorkerBeanReq);
    }

    /**
     * 收藏/取消收藏
     * action 由调用方决定是收藏还是取消收藏
     */
    public static void jobCollect(Context context ,long relationId, int relationType,boolean action,
                                  CallBack<BaseBean2<String>> collectReq) {
        HashMap<String, Object> map = (HashMap<String, Object>) HttpMap.getMap(params -> {
            // action comes from the caller: true and false select collect or uncollect on the same
            // doActionV2 endpoint.
            params.put("action", action);
            params.put("relationId", relationId);
            params.put("relationType", relationType);
                });
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-collection/doActionV2",
                GsonUtils.toJson(map, true, false), type, collectReq);
    }
/*--------------------------------------------------我的——我的收藏end-----------------------------------------------------*/

    /**
     * 获取用户信息
     */
    public static void fetchUserInfo(Context context, long userId,
                                     CallBack<BaseBean2<UserBean>> fetchUserInfo) {
        // The map is used without the HashMap cast the other methods apply, and it is posted as a
        // JSON body with just userId.
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
            paramMap.put("userId", userId);
        });
        Type type = new TypeToken<BaseBean2<UserBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/usr",GsonUtils.toJson(map, true, false),
                type, fetchUserInfo);
    }
}
