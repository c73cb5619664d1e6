/*
 * Wraps project job and category requests for callers that receive results through callbacks.
 * getCategory and getProcess load a category list through MYHttp, fill in parent names and then
 * report to CategoryCallback. The callback gets a success flag, the list or null, and a message.
 * getSubProjectList turns a project's custom jobs into ordered sub-project entries that share one
 * subitem list. A static map holds project details for lookup by findProject.
 */
package com.ellerel.usinglabor.common.api;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.CategoryCallback;
import com.ellerel.usinglabor.common.api.Callback.ProjectDesCallback;
import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.bean.JobBean;
import com.ellerel.usinglabor.common.bean.ProjectDes;
import com.ellerel.usinglabor.common.bean.SubProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.CategoryBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户的工程信息在这里进行管理
 */
@Deprecated
public class JobHelper {

    /**
     * Static, so it lasts for the whole process and is shared by all callers.
     */
    private static Map<String, ProjectDes> projectDesMap = new HashMap<>();//缓存用户工程具体信息

    private static ProjectDes findProject(long projectId) {
        return projectDesMap.containsKey(projectId) ? projectDesMap.get(projectId) : null;
    }

    /**
     * With a null callback no request is sent. On success the callback gets true and the list; on
     * an error response it gets false and the server's msg; with no response it gets false and a
     * retry message.
     */
    public static void getCategory(Context context, long projectId, CategoryCallback callback) {
        if (callback != null) {
            MYHttp.getCategory(context, new CallBack<BaseBean2<List<CategoryBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<CategoryBean>> data) {
                    super.onResultOk(data);
                    // Parent names are filled in before the list is handed over, starting from an
                    // empty name at the top level.
                    CategoryBean.initParentName(data.data, "");
                    callback.onResult(true, data.data, "加载数据成功");
                }

                @Override
                public void onResultError(BaseBean2<List<CategoryBean>> data) {
                    super.onResultError(data);
                    callback.onResult(false, null, data.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, null, "请稍后再试");
                }
            });
        }
    }

    @Deprecated
    public static void getProcess(Context context, long projectId, CategoryCallback callback) {
        if (callback != null) {
            MYHttp.getProcess(context, projectId, new CallBack<BaseBean2<List<CategoryBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<CategoryBean>> data) {
                    super.onResultOk(data);
                    CategoryBean.initParentName(data.data, "");
                    callback.onResult(true, data.data, "加载数据成功");
                }

                @Override
                public void onResultError(BaseBean2<List<CategoryBean>> data) {
                    super.onResultError(data);
                    callback.onResult(false, null, data.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, null, "请稍后再试");
                }
            });
        }
    }

    public static void getProjectJobs(Context context, long projectId, boolean isCache, ProjectDesCallback callback) {
    }

    public static void updateProjectSubitem(Context context, long projectId, boolean removeCache, List<JobBean> dataList, ResultCallback callback) {
        if (callback != null) {
            // Builds the request parameters: the current user id, the project number, and the job
            // list as JSON passed through StringUtils.encode.
            HttpMap.getMap(map -> {
                map.put("update_user", LoginHelper.getUserID());
                map.put("project_no", projectId);
                map.put("project_gcl", StringUtils.encode(GsonUtils.toJson(dataList, true, false)));
            });
        }
    }

    public static List<SubProjectBean> getSubProjectList(ProjectDes data) {
        // Sorts the caller's list in place using JobBean's own ordering, so data.subProjectsDIY
        // keeps the new order after the call.
        Collections.sort(data.subProjectsDIY);
        List<SubProjectBean> dataList = new ArrayList<>();
        for (JobBean item : data.subProjectsDIY) {
            // Every entry is built with the same subitemDIY list from the project.
            dataList.add(new SubProjectBean(item, data.subitemDIY));
        }
        return dataList;
    }
}
