package com.ellerel.usinglabor.common.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.AllImgBean;
import com.ellerel.usinglabor.common.bean.newbean.CheckSubtractScoreBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudFilterBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudFolderBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsDateBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailNewBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileItemBean;
import com.ellerel.usinglabor.common.bean.newbean.CreditPageBean;
import com.ellerel.usinglabor.common.bean.newbean.CreditStatementBean;
import com.ellerel.usinglabor.common.bean.newbean.HomePageBean;
import com.ellerel.usinglabor.common.bean.newbean.HomePageTypeDataBean;
import com.ellerel.usinglabor.common.bean.newbean.HotWatermarBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTypeBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.function.clouds.bean.DocBean;
import com.ellerel.usinglabor.function.clouds.bean.FolderBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MYHttp {


    /**
     * Sends a diagnostic event. With checkLogin set, nothing is sent while logged out; without it,
     * the event is sent anyway and simply carries no userId.
     */
    public static void actionReport(String module, String data, boolean checkLogin) {
        if (checkLogin) {
            if (!LoginHelper.checkLogin(null)) {
                return;
            }
        }
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            // The timestamp uses the pattern "yyyy-MM-dd HH:mm:ss", built from two joined
            // literals.
            String time = StringUtils.getTime("yyyy-MM-dd" + " HH:mm:ss");
            map1.put("occurTime", time);
            map1.put("module", module);
            // An empty or null data string is left out of the body rather than sent as "".
            if (!TextUtils.isEmpty(data))
                map1.put("data", data);
            map1.put("type", 1);
            // The login state is checked again here because the first check runs only when
            // checkLogin is true.
            if (LoginHelper.checkLogin(null)) {
                map1.put("userId", LoginHelper.user.id);
            }
        });
        // The callback is null, so the result of this report is never delivered to the caller.
        YRequest.getInstance().postJson(BaseApp.getContext(), ApiUrl.BASE_ADDR + "/sys/diagnostic/report", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), null);
    }


    public static void getCreditInfo(Context context, CallBack<BaseBean2<CreditPageBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {

        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/growth-task/list", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<CreditPageBean>>() {
        }.getType(), callBack);
    }


    /**
     * Asks the server whether the related item can be viewed, sending the relation id and type as
     * given.
     */
    public static void checkSubtractScore(Context context, long relationId, int relationType, CallBack<BaseBean2<CheckSubtractScoreBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
            stringObjectMap.put("relationId", relationId);
            stringObjectMap.put("relationType", relationType);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/worker/work/info/checkGetPhoneNumber", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<CheckSubtractScoreBean>>() {
        }.getType(), callBack);
    }


    public static void refreshResume(Context context, CallBack<BaseBean2<String>> baseBean2CallBack) {

        // No extra fields are added; the body holds only what HttpMap.getMap supplies.
        Map<String, Object> map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-resume/refresh", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), baseBean2CallBack);

    }

    public static void statementList(Context context, HashMap<String, Object> map, CallBack<BaseBean2<TotalBean<CreditStatementBean>>> callBack) {

        HttpMap.getMap(stringObjectMap -> {

            stringObjectMap.put("keyword", "");
            stringObjectMap.put("orderByClause", "");
            stringObjectMap.put("pageNum", 0);
            stringObjectMap.put("pageSize", 0);
            stringObjectMap.put("scoreType", 0);

        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/growth-user-score-log/list", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<TotalBean<CreditStatementBean>>>() {
        }.getType(), callBack);
    }

    /**
     * Reports one finished growth task, identified by the given int.
     */
    public static void finishTask(Context context, int growthTask, CallBack<BaseBean2<String>> callBack) {

        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
            stringObjectMap.put("growthTask", growthTask);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/growth-task/finishTask", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    public static void watermarkTypeList(Context context, CallBack<BaseBean2<List<WatermarkTypeBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lib/watermark-template-type/list", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<WatermarkTypeBean>>>() {
        }.getType(), callBack);
    }


    /**
     * Fetches one page of watermark templates, either by type or by name.
     */
    public static void watermarkList(Context context, long id, String name, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<WatermarkBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
            stringObjectMap.put("pageNum", pageNum);
            stringObjectMap.put("pageSize", pageSize);
            // A non-empty name takes over from the type filter. The type id is sent only when it
            // is positive and no name is given, so a name search spans all types.
            if (id > 0 && TextUtils.isEmpty(name)) {
                stringObjectMap.put("watermarkTemplateTypeId", id);
            }
            if (!TextUtils.isEmpty(name)) {
                stringObjectMap.put("name", name);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lib/watermark-template/list", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<TotalBean<WatermarkBean>>>() {
        }.getType(), callBack);
    }


    public static void watermarkHotList(Context context, CallBack<BaseBean2<HotWatermarBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap();
        // This is a GET request; the map goes as request parameters, not as a JSON body.
        YRequest.getInstance().get(context, ApiUrl.BASE_ADDR + "/lib/watermark-template/getHotList", new TypeToken<BaseBean2<HotWatermarBean>>() {
        }.getType(), map, callBack);
    }


    /**
     * The detail request body is the serialized WatermarkDetailJson as a whole.
     */
    public static void watermarkDetail(Context context, WatermarkDetailJson json, CallBack<BaseBean2<WatermarkBean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lib/watermark-template/detail", GsonUtils.toJson(json, true, false), new TypeToken<BaseBean2<WatermarkBean>>() {
        }.getType(), callBack);
    }


    /**
     * Adds or updates the template with the whole bean as the body. The server answers with a
     * Long.
     */
    public static void watermarkSave(Context context, WatermarkBean bean, CallBack<BaseBean2<Long>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lib/watermark-template/addOrUpdate", GsonUtils.toJson(bean, true, false), new TypeToken<BaseBean2<Long>>() {
        }.getType(), callBack);
    }

    public static void watermarkDelete(Context context, long id, CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
            stringObjectMap.put("id", id);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lib/watermark-template/delete", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);

    }

    /**
     * Uploads the files with a wait dialog that cannot be closed by an outside touch, only by the
     * back key.
     */
    public static void uplaodWatermarkPhoto(Context context, List<YFile> file, WatermarkBean watermarkBean, FileUploadCallBack<BaseBean2<UploadBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
            // The watermark travels as a JSON string inside a multipart form field, not as a
            // nested object. It is left out entirely when no bean is given.
            if (watermarkBean != null)
                stringObjectMap.put("watermarkInfo", GsonUtils.toJson(watermarkBean, true, false));
        });
        String url = ApiUrl.BASE_ADDR + "/file/uploadWatermarkFile";
        // The URL is kept in a local so the back-key handler can cancel exactly this upload by the
        // same string.
        YRequest.getInstance().postFile(context, url, new TypeToken<BaseBean2<UploadBean>>() {
        }.getType(), map, file, callBack.setShowWait(true, "上传中，请等待...", false, (dialog, keyCode, event) -> {
            // back key cancels the upload and closes the wait dialog
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (DialogUtils.isShowMYDialog()) {
                    YRequest.getInstance().cancel(url);
                    DialogUtils.dismissMYDialog();
                    return true;
                } else {
                    DialogUtils.dismissMYDialog();
                    return true;
                }
            }
            // Keys other than back are left for normal handling.
            return false;
        }));

    }


    /**
     * *********************************************************************************
     * 云盘相册
     *************************************************************************************
     */
    public static void cloudsFilter(Context context, long id, CallBack<BaseBean2<CloudFilterBean>> callBack) {
        // The project id is the only filter for the pre-list.
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> stringObjectMap.put("projectId", id));

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lib/file-info/preList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<CloudFilterBean>>() {
        }.getType(), callBack);
    }

    public static void cloudsDir(Context context, long projectId, CallBack<BaseBean2<List<CloudFolderBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> stringObjectMap.put("projectId", projectId));

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lib/file-folder/list", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<CloudFolderBean>>>() {
        }.getType(), callBack);

    }

    /**
     * Lists files of a project page by page. The user list and date range are always put into the
     * body, even when empty.
     */
    public static void cloudsFileList(Context context, long projectId, long folderId, String curTime, List<Long> ids, String startTime, String endTime, int page, int limit, CallBack<BaseBean2<TotalBean<CloudsFileDetailBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
            stringObjectMap.put("pageNum", page);
            stringObjectMap.put("pageSize", limit);
            stringObjectMap.put("projectId", projectId);
            // A folderId of 0 means no folder filter, so the key is left out rather than sent as
            // 0.
            if (folderId != 0)
                stringObjectMap.put("folderId", folderId);
            stringObjectMap.put("curTime", curTime);
            stringObjectMap.put("userIdList", ids);
            stringObjectMap.put("startDate", startTime);
            stringObjectMap.put("endDate", endTime);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lib/file-info/list", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<TotalBean<CloudsFileDetailBean>>>() {
        }.getType(), callBack);
    }

    public static void cloudsFileDetail(Context context, long infoId, CallBack<BaseBean2<CloudsFileDetailBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> stringObjectMap.put("fileInfoId", infoId));

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lib/file-info/detail", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<CloudsFileDetailBean>>() {
        }.getType(), callBack);
    }

    public static void cloudsFileItem(Context context, long projectId, long folderId, CallBack<BaseBean2<CloudsFileItemBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
            stringObjectMap.put("projectId", projectId);
            // folderId is always sent here, 0 included, unlike in cloudsFileList.
            stringObjectMap.put("folderId", folderId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lib/file-form/detailByFolderId", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<CloudsFileItemBean>>() {
        }.getType(), callBack);
    }

    public static void cloudsFileAdd(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Boolean>> callBack) {
        HttpMap.getMap(integerObjectHashMap -> {
            integerObjectHashMap.put("fileInfoId", 0);
            integerObjectHashMap.put("folderId", 0);
            integerObjectHashMap.put("relationId", 0);
            integerObjectHashMap.put("relationType", 1);
            integerObjectHashMap.put("displayDate", "");
            integerObjectHashMap.put("remark", "");
            integerObjectHashMap.put("notifyUserIdList", new Long[1]);
            integerObjectHashMap.put("attachmentList", new String[1]);
            integerObjectHashMap.put("relationJsonData", null);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lib/file-info/addOrUpdate", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    public static void cloudsFileDelete(Context context, long id, CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> stringObjectMap.put("id", id));

        // Unlike most calls here, this uses the form-style post with the map passed as parameters,
        // not a JSON body.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/lib/file-info/delete", new TypeToken<BaseBean2<String>>() {
        }.getType(), map, callBack);
    }

    public static void cloudsHomePage(Context context, long projectId, String month, CallBack<BaseBean2<HomePageBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
            stringObjectMap.put("projectId", projectId);
            stringObjectMap.put("selectDate", month);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/album/homePage", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<HomePageBean>>() {
        }.getType(), callBack);
    }

    public static void cloudsHomePageType(Context context, long projectId, CallBack<BaseBean2<HomePageTypeDataBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
            stringObjectMap.put("projectId", projectId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/album/homePageByType", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<HomePageTypeDataBean>>() {
        }.getType(), callBack);
    }

    /**
     * The type is passed through as given alongside the moment id.
     */
    public static void cloudsLikes(Context context, long momentId, int type, CallBack<BaseBean2<Boolean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
            stringObjectMap.put("momentId", momentId);
            stringObjectMap.put("type", type);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/moment/likes", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    public static void cloudsLikesDetail(Context context, long momentId, CallBack<BaseBean2<CloudsFileDetailNewBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> stringObjectMap.put("momentId", momentId));

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/moment/likesDetail", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<CloudsFileDetailNewBean>>() {
        }.getType(), callBack);
    }

    public static void queryDate(Context context, Map<String, Object> params, CallBack<BaseBean2<CloudsDateBean>> callBack) {
        // The caller's keys are copied into the map. params must not be null, since putAll on null
        // throws a NullPointerException.
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> stringObjectMap.putAll(params));

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/album/searchByDateRange", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<CloudsDateBean>>() {
        }.getType(), callBack);
    }

    public static void cloudsDelete(Context context, long momentId, CallBack<BaseBean2<Object>> callBack) {
        // The moment id is sent under the key "id", not "momentId".
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> stringObjectMap.put("id", momentId));

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/moment/deleteMomentById", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    public static void cloudsDeleteImg(Context context, long imgId, CallBack<BaseBean2<Object>> callBack) {
        // The image id is also sent under "id".
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> stringObjectMap.put("id", imgId));

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/moment/deletePhontById", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    /**
     * Loads the photos of a project, optionally filtered to one date label.
     */
    public static void cloudsAllImg(Context context, String s, long projectId, CallBack<BaseBean2<AllImgBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
            // The literal "全部" selects every date, so the date field is left out. Any other value
            // is sent unchanged as the date filter.
            if (!"全部".equals(s)) {
                stringObjectMap.put("date", s);
            }
            stringObjectMap.put("projectId", projectId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/moment/loadAllPhotoList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<AllImgBean>>() {
        }.getType(), callBack);
    }

    /**
     * The folder and file calls below send the caller's params map directly as the JSON body,
     * without going through HttpMap.
     */
    public static void cloudsAddFolder(Context context, Map<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/lib/add", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    public static void cloudsDeleteFolder(Context context, Map<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/lib/del", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    public static void cloudsDetailFolder(Context context, Map<String, Object> params, CallBack<BaseBean2<FolderBean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/lib/detail", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<FolderBean>>() {
        }.getType(), callBack);
    }

    public static void cloudsEditFolder(Context context, Map<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/lib/edit", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    public static void cloudsListFolder(Context context, Map<String, Object> params, CallBack<BaseBean2<TotalBean<FolderBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/lib/listByPage", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<TotalBean<FolderBean>>>() {
        }.getType(), callBack);
    }

    public static void cloudsDeleteFile(Context context, Map<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/lib-file/del", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }


    public static void cloudsDetailFile(Context context, Map<String, Object> params, CallBack<BaseBean2<DocBean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/lib-file/detail", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<DocBean>>() {
        }.getType(), callBack);
    }

    public static void cloudsEditFile(Context context, Map<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/lib-file/edit", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    public static void cloudsListFile(Context context, Map<String, Object> params, CallBack<BaseBean2<TotalBean<DocBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/lib-file/listByPage", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<TotalBean<DocBean>>>() {
        }.getType(), callBack);
    }

    public static void cloudsAddFile(Context context, Map<String, Object> params, CallBack<BaseBean2<Object>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/lib-file/add", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    /**
     * Posts a comment on a moment, optionally tied to an existing comment.
     */
    public static void cloudsComment(Context context, long momentId, long commentId, String content, CallBack<BaseBean2<Boolean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(stringObjectMap -> {
            stringObjectMap.put("momentId", momentId);
            // Only a positive commentId is sent. 0 or a negative value leaves the field out and
            // posts a plain comment on the moment.
            if (commentId > 0)
                stringObjectMap.put("commentId", commentId);
            stringObjectMap.put("commentContent", content);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/moment/comment", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }


}
