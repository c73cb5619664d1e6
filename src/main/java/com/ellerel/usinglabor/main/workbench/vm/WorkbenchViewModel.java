/*
 * Keeps the workbench state for the current company or project and publishes each workbench module
 * through its own LiveData. readWorkbenchConfig reads the current selection from ProjectHelper:
 * company mode publishes the current org directly, and project mode fetches the module config and
 * sorts it. getWorkbenchData then loads project data, pushes each requested module to its
 * observable between the requestFinish and requestFinally signals, and also loads unfinished punch
 * forms. curType and onduty are the state these loads share. The click handlers check isVip and
 * ProjectHelper.checkVIPValid before they open a screen.
 */
package com.ellerel.usinglabor.main.workbench.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.bean.newbean.BannerWorkbenchBean;
import com.ellerel.usinglabor.common.bean.newbean.NoticeBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.bean.newbean.PickOrgPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyOrderBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchConfigBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.easeim.common.livedatas.SingleSourceLiveData;
import com.ellerel.usinglabor.function.attendance.activity.AttendManageActivity;
import com.ellerel.usinglabor.function.attendance.activity.SiteDetailsActivity;
import com.ellerel.usinglabor.function.attendance.activity.WorkerAttendDetailsActivity;
import com.ellerel.usinglabor.function.clouds.punch.PunchFlowBean;
import com.ellerel.usinglabor.function.cost.activity.CostHomeActivity;
import com.ellerel.usinglabor.function.more.activity.MoreActivity;
import com.ellerel.usinglabor.function.other.activity.PalyerActivity;
import com.ellerel.usinglabor.function.progress.activity.ProgressHomeActivity;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.function.site.activity.SiteActivity;
import com.ellerel.usinglabor.function.task.activity.TaskListActivity;
import com.ellerel.usinglabor.main.message.activity.MsgNoticeDesActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WorkbenchViewModel extends AndroidViewModel {
    private final static int TYPE_ORG = 1;
    private final static int TYPE_PRJ = 2;
    private final static String IGNOREKEY_WORKER = "IGNOREKEY_WORKER";
    /**
     * Defaults to project mode, so isOrg returns false until a load picks company mode.
     */
    private int curType = TYPE_PRJ;
    /**
     * Taken from checkInFlag on the last successful project load and reset to false by
     * toggleProject.
     */
    private boolean onduty;

    /**
     * Set to null when the punch request fails, so observers must handle a null value.
     */
    private final SingleSourceLiveData<TotalBean<PunchFlowBean>> punchObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<List<WorkbenchConfigBean>> uiConfigObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<List<MenuBean>> menuObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<List<BannerWorkbenchBean>> subSummaryObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<WorkbenchBean.SignInSummaryBean> signSummaryObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<WorkbenchBean.CostInfoBean> costObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<WorkbenchBean.LocationBean> mapObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<NoticeBean> noticeObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<List<OrderBean>> taskObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<WorkbenchBean.SignInBean> signinObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<WorkbenchBean.ProjectProgressBean> progressObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<OrgBean> companyMenuObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<PrjBean> projectInfoObservable = new SingleSourceLiveData<>();
    /**
     * For each successful load, requestFinish is set before any module observable and
     * requestFinally after all of them, so observers can bracket a refresh with these two signals.
     */
    private final SingleSourceLiveData<WorkbenchBean> requestFinishObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<WorkbenchBean> requestFinallyObservable = new SingleSourceLiveData<>();

    private final SingleSourceLiveData<WorkbenchBean.ProjectPolicyBean> policyRetryObservable = new SingleSourceLiveData<>();

    /**
     * The getters expose read-only LiveData, so only this class can push values.
     */
    public LiveData<TotalBean<PunchFlowBean>> getPunchObservable() {
        return punchObservable;
    }
    public LiveData<List<MenuBean>> getMenuObservable() {
        return menuObservable;
    }

    public LiveData<List<BannerWorkbenchBean>> getSubSummaryObservable() {
        return subSummaryObservable;
    }

    public LiveData<WorkbenchBean.SignInSummaryBean> getSignSummaryObservable() {
        return signSummaryObservable;
    }

    public LiveData<WorkbenchBean.CostInfoBean> getCostObservable() {
        return costObservable;
    }

    public LiveData<WorkbenchBean.LocationBean> getMapObservable() {
        return mapObservable;
    }

    public LiveData<NoticeBean> getNoticeObservable() {
        return noticeObservable;
    }

    public LiveData<List<OrderBean>> getTaskObservable() {
        return taskObservable;
    }

    public LiveData<WorkbenchBean.SignInBean> getSigninObservable() {
        return signinObservable;
    }

    public LiveData<WorkbenchBean.ProjectProgressBean> getProgressObservable() {
        return progressObservable;
    }

    public LiveData<WorkbenchBean.ProjectPolicyBean> getPolicyRetryObservable() {
        return policyRetryObservable;
    }
    public LiveData<OrgBean> getCompanyMenuObservable() {
        return companyMenuObservable;
    }

    public LiveData<PrjBean> getProjectInfoObservable() {
        return projectInfoObservable;
    }

    public LiveData<WorkbenchBean> getRequestFinishObservable() {
        return requestFinishObservable;
    }

    public LiveData<WorkbenchBean> getRequestFinallyObservable() {
        return requestFinallyObservable;
    }

    public WorkbenchViewModel(Application application) {
        super(application);
    }

    public LiveData<List<WorkbenchConfigBean>> getUIConfigObservable() {
        return uiConfigObservable;
    }

    /**
     * 读取工作台配置UI
     */
    public boolean readWorkbenchConfig(Context context) {
        // Returns false when no org or project is chosen, and shows the toast only to a logged-in
        // user. A true result means company mode was published or a config request was started; it
        // does not mean the config has arrived.
        int curOrgPrjType = ProjectHelper.getCurOrgPrjType();
        long curOrgPrjId = ProjectHelper.getCurOrgPrjId();
        if (curOrgPrjId == 0) {
            if (LoginHelper.checkLogin(context)) {
                ToastUtil.shortToast("请先选择项目");
            }
            return false;
        }

        // Company mode issues no request and only publishes the current org.
        if (ProjectHelper.getCurTypeIsOrg()) {
            MYLog.i("Workbench", "readWorkbenchConfig(WorkbenchViewModel.java:167)   当前【公司】工作台，【" + curOrgPrjId + "】开始加载网页 " + ProjectHelper.getCurOrg());
            curType = TYPE_ORG;
            companyMenuObservable.setValue(ProjectHelper.getCurOrg());
        } else {
            MYLog.i("Workbench", "readWorkbenchConfig(WorkbenchViewModel.java:170)   当前【项目】工作台，【" + curOrgPrjId + "】开始读取配置模块");
            curType = TYPE_PRJ;
            ProjectHelper.getProjectConfig(context, curOrgPrjType, curOrgPrjId, (success, msg, bean) -> {
                if (success) {
                    // Sorting uses WorkbenchConfigBean's own ordering, and a null or empty list is
                    // passed on unchanged.
                    if (bean != null && !bean.isEmpty()) {
                        Collections.sort(bean);
                    }
                    uiConfigObservable.setValue(bean);
                } else {
                    // On failure uiConfigObservable keeps its previous value.
                    ToastUtil.shortToast(msg);
                }
            });
        }

        return true;
    }

    public boolean isOrg() {
        return curType == TYPE_ORG;
    }

    /**
     * A null typeList means all modules. Because && binds tighter than ||, the test is: project
     * type, or a non-null typeList holding one of the four listed codes. For example, in company
     * mode, typeList [CONFIG_ORG_Policy] takes the project path and switches curType to project,
     * while a null typeList takes the company path.
     */
    public void getWorkbenchData(Context context, List<Integer> typeList, boolean load) {
        // 项目工作台，或请求的模块中含有只属于项目的类型
        if (ProjectHelper.getCurOrgPrjType() == PickOrgPrjBean.TYPE_PROJECT || typeList != null && (typeList.contains(WorkbenchConfigBean.CONFIG_ORG_MANAGE_WORKER)
                || typeList.contains(WorkbenchConfigBean.CONFIG_ORG_MANAGE_PRJ)
                || typeList.contains(WorkbenchConfigBean.CONFIG_ORG_MANAGE_ACCOUNT)
                || typeList.contains(WorkbenchConfigBean.CONFIG_ORG_Policy))) {
            curType = TYPE_PRJ;
            long prjId = ProjectHelper.getCurPrjId();
            // With no current project it returns silently, but curType has already been set to
            // project.
            if (prjId == 0) {
                return;
            }
            ProjectHelper.workbench(context, prjId, "", typeList, load, (success, msg, bean) -> {
                if (success) {
                    // Each module below is published only when typeList is null, meaning all
                    // modules, or contains its type code.
                    onduty = bean.checkInFlag;
                    // Published for every successful load, before any module check.
                    requestFinishObservable.setValue(bean);

                    // Project info is published whatever typeList holds.
                    projectInfoObservable.setValue(bean.getProjectModule());

                    if (typeList == null || typeList.contains(WorkbenchConfigBean.CONFIG_MENU)) {
                        menuObservable.setValue(bean.getMenuList());
                    }
                    if (typeList == null || typeList.contains(WorkbenchConfigBean.CONFIG_SUB_SUMMARY)) {
                        subSummaryObservable.setValue(bean.getBannerList());
                    }
                    if (typeList == null || typeList.contains(WorkbenchConfigBean.CONFIG_SIGN_SUMMARY)) {
                        signSummaryObservable.setValue(bean.signInSummaryModule);
                    }
                    if (typeList == null || typeList.contains(WorkbenchConfigBean.CONFIG_COST_SUMMARY)) {
                        costObservable.setValue(bean.costSummaryModule);
                    }
                    if (typeList == null || typeList.contains(WorkbenchConfigBean.CONFIG_MAP)) {
                        // The map value comes from syncMapBean rather than a stored field.
                        mapObservable.setValue(bean.syncMapBean());
                    }

                    if (typeList == null || typeList.contains(WorkbenchConfigBean.CONFIG_NOTICE)) {
                        noticeObservable.setValue(bean.announcementModule);
                    }
                    if (typeList == null || typeList.contains(WorkbenchConfigBean.CONFIG_TASK)) {
                        taskObservable.setValue(bean.getTask());
                    }
                    if (typeList == null || typeList.contains(WorkbenchConfigBean.CONFIG_SIGN)) {
                        signinObservable.setValue(bean.signInRecordModule);
                    }
                    if (typeList == null || typeList.contains(WorkbenchConfigBean.CONFIG_POLICY_RETRY)) {
                        policyRetryObservable.setValue(bean.projectPolicyModule);
                    }
                    if (typeList == null || typeList.contains(WorkbenchConfigBean.CONFIG_PROGRESS)) {
                        progressObservable.setValue(bean.projectProgressModule);
                    }
                    // Receives the bean after setPar(typeList), so observers can tell which
                    // modules this load covered.
                    requestFinallyObservable.setValue(bean.setPar(typeList));

                } else if (load) {
                    // Failures are only reported when load is true; otherwise they pass silently
                    // and every observable keeps its last value.
                    ToastUtil.shortToast(msg);
                }
            });


            // The punch request is sent right after the workbench request without waiting for it,
            // and asks for the first page of three items.
            HashMap<String, Object> map = new HashMap();
            map.put("projectId", prjId);
            map.put("pageNum", 1);
            map.put("pageSize", 3);
            WatermarkHelper.getNoFinishFormList(context, map, (success, msg, bean) -> {
                if (success) {
                    punchObservable.setValue(bean);
                } else {
                    // On failure null is published, which replaces any earlier punch data.
                    punchObservable.setValue(null);
                }
            });
        } else {
            // The company path sends no request and only republishes the current org.
            curType = TYPE_ORG;
            MYLog.i("Workbench", "getWorkbenchData(WorkbenchViewModel.java:239)   " + ProjectHelper.getCurOrg());
            companyMenuObservable.setValue(ProjectHelper.getCurOrg());
        }
    }

    public boolean isOnduty() {
        return onduty;
    }

    public void toggleProject() {
        // onduty stays false until the next successful project load sets it again.
        onduty = false;
    }

    @Deprecated
    public void checkReceiptAccount(Activity activity) {
    }


    /**
     * 播放对应功能的教学视频
     *
     * @param type 1-创建项目
     * 2-邀请工人
     * 3-设置考勤
     * 4-派工
     * 5-考勤统计
     * 6-发放工资
     */
    public void clickVisitorBT(Activity activity, int type) {
        // An unknown type leaves url empty, so no player starts; for example, type 7 does nothing.
        String title = "";
        String url = "";
        switch (type) {
            case 1://创建项目
                title = "创建项目";
                url = "https://media.example/viedo/发布项目.mp4";
                break;
            case 2://邀请工人
                title = "邀请工人";
                url = "https://media.example/viedo/邀请工人.mov";
                break;
            case 3://设置考勤
                title = "设置考勤";
                url = "https://media.example/viedo/工地设置.mp4";
                break;
            case 4://派工
                title = "派工";
                url = "https://media.example/viedo/派工.mp4";
                break;
            case 5://考勤统计
                title = "考勤统计";
                url = "https://media.example/viedo/考勤查看.mp4";
                break;
            case 6://发放工资
                title = "发放工资";
                url = "https://media.example/viedo/工资管理.mp4";
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            PalyerActivity.start(activity, title, url);
            return;
        }
    }

    public void clickNotice(Activity activity, long id) {
        // Two gates apply: isVip shows a hint dialog when the project lacks permission, and
        // checkVIPValid must then also pass.
        if (!isVip(activity)) {
            return;
        }
        if (ProjectHelper.checkVIPValid(activity)) {
            MsgNoticeDesActivity.start(activity, id);
        }
    }

    public void clickNoticeClose(Activity activity, long id, ResultCallback resultCallback) {
        // Unlike the other handlers, this one checks only checkVIPValid, not isVip.
        if (ProjectHelper.checkVIPValid(activity)) {
            // messageRead takes a list, so the single id is wrapped.
            List<Long> list = new ArrayList<>();
            list.add(id);
            MessageHelper.messageRead(activity, list, resultCallback);
        }
    }

    public void retryPolitry(Activity activity, ResultCallback resultCallback) {
        if (!isVip(activity)) {
            return;
        }
        if (ProjectHelper.checkVIPValid(activity)) {
            // The retry uses the logged-in user id and the current project id.
            PolicyOrderBean.retryPolitry(activity, LoginHelper.getUserID(), ProjectHelper.getCurPrjId(), resultCallback);

        }
    }

    public void clickMoreMenu(Activity activity) {
        if (!isVip(activity)) {
            return;
        }
        if (ProjectHelper.checkVIPValid(activity)) {
            MoreActivity.start(activity);
        }
    }

    public void clickProgress(Activity activity) {
        if (!isVip(activity)) {
            return;
        }
        if (ProjectHelper.checkVIPValid(activity)) {
            ProgressHomeActivity.start(activity);
        }
    }

    public void clickTaskeMoreClass(Activity activity) {
        if (!isVip(activity)) {
            return;
        }
        if (ProjectHelper.checkVIPValid(activity)) {
            TaskListActivity.startSelf(activity, ProjectHelper.getCurPrjId(), false);

        }
    }

    public void clickMap(Activity activity) {
        if (!isVip(activity)) {
            return;
        }
        if (ProjectHelper.checkVIPValid(activity)) {
            SiteActivity.start(activity);
        }
    }

    public void clickMapWorker(Activity activity) {
        if (!isVip(activity)) {
            return;
        }
        if (ProjectHelper.checkVIPValid(activity)) {
            SiteDetailsActivity.start(activity);
        }
    }

    public void clickCost(Activity activity) {
        if (!isVip(activity)) {
            return;
        }
        if (ProjectHelper.checkVIPValid(activity)) {
            CostHomeActivity.start(activity);
        }
    }

    public void clickSigninSummary(Activity activity) {
        if (!isVip(activity)) {
            return;
        }
        if (ProjectHelper.checkVIPValid(activity)) {
            AttendManageActivity.start(activity);
        }
    }
    public void lookMapSignin(Activity activity) {
        if (!isVip(activity)) {
            return;
        }
        if (ProjectHelper.checkVIPValid(activity)) {
            PrjBean projectBean = ProjectHelper.getCurProject();
            // No screen opens when there is no current project.
            if (projectBean != null) {
                // Passes 0L and a fixed title, where lookMapOffsite passes the user id and the
                // project name.
                MapActivty.start(activity, projectBean.id, 0L, "打卡区域");
            }
        }
    }
    public void lookMapOffsite(Activity activity) {
        if (!isVip(activity)) {
            return;
        }
        if (ProjectHelper.checkVIPValid(activity)) {
            PrjBean projectBean = ProjectHelper.getCurProject();
            if (projectBean != null) {
                // The map is opened for the current user within the current project, with the
                // project name as its label.
                MapActivty.start(activity, projectBean.id, LoginHelper.getUserID(), projectBean.name);
            }
        }
    }

    public void clickSigninMonth(Activity activity) {
        if (!isVip(activity)) {
            return;
        }
        if (ProjectHelper.checkVIPValid(activity)) {
            WorkerAttendDetailsActivity.start(activity);
        }
    }

    public boolean isVip(Activity activity) {
        // Returns false only when the current project's ERROR_CODE is 60002, and shows the VIP
        // hint dialog for that project in that case. Any other code counts as allowed.
        PrjBean projectBean = ProjectHelper.getCurProject();
        // 60002：当前项目无权限
        boolean flag = projectBean.ERROR_CODE != 60002;
        if (!flag) {
            DialogUtils.showVIPHint(activity, false, false, projectBean.id, projectBean.name, 2, null, false,0);
        }
        return flag;
    }
}
