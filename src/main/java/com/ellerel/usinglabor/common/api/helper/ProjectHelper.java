/*
 * Keeps one app-wide selection of a current project or company in static state and wraps the
 * project-related requests of MYHttp behind small callback interfaces. getOrgPrjList loads the
 * company and project lists from the server and, through disposePickOrgPrj, can make the entry
 * flagged as default current. setCurPrj switches the selection and, when asked to notify, shows a
 * toast and posts PICK_ORG_PRJ_SUCCEED on the event bus. Lookups such as getProject,
 * getProjectRole, checkProjectClose and checkSelect read only these cached lists and the current
 * project, so they see nothing until a list call or a setter has run. Most wrappers build an
 * anonymous CallBack whose onResultOk, onResultError and onNull (or onNetError) each end in a
 * single onResult call carrying a success flag, a message and the payload.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.Callback.ResultCallback;
import com.ellerel.usinglabor.common.api.Callback.ShareCallback;
import com.ellerel.usinglabor.common.api.Callback.StringCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.bean.newbean.CheckJoinPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.CloseCheckBean;
import com.ellerel.usinglabor.common.bean.newbean.NoticeBean;
import com.ellerel.usinglabor.common.bean.newbean.NoticeDesBean;
import com.ellerel.usinglabor.common.bean.newbean.OffsiteConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.bean.newbean.PickOrgPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectRoleBean;
import com.ellerel.usinglabor.common.bean.newbean.ShareBean;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.SiteSummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.SiteWorkerLogBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.UserMenuBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchLeadBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchWorkerBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the selected project or company and the cached lists in static fields, so all screens
 * share one selection. curOrgPrjType holds a PickOrgPrjBean type saying which one is active.
 */
public class ProjectHelper {

    /**
     * 项目列表
     */
    private static List<PrjBean> simplePrjList = new ArrayList<>();
    /**
     * 公司列表
     */
    private static List<OrgBean> orgList = new ArrayList<>();
    /**
     * 当前项目
     */
    private static PrjBean curProject;
    /**
     * 当前公司信息
     */
    private static OrgBean curOrg;
    /**
     * PickOrgPrjBean.TYPE_NOTHING 无定义或无，TYPE_PROJECT 项目，TYPE_ORG 公司
     */
    private static int curOrgPrjType;

    /**
     * Returns the cached list itself, not a copy, so changes made by a caller affect every lookup
     * here. disposePickOrgPrj replaces this field with a new list object, so a reference taken
     * before a reload keeps pointing at the old list.
     */
    public static List<PrjBean> getAllProject() {
        return simplePrjList;
    }

    /**
     * 当前项目再确定角色类型后才确定是否可操作班长范围
     */
    public static boolean needWorker() {
        // With no current project the answer defaults to true, so callers treat the user as
        // limited to the worker scope until a project is chosen. Otherwise the scope is limited
        // only when the role is worker and the group-manager flag is off; a worker who is a group
        // manager gets false.
        if (curProject == null) return true;
        return curProject.isWorker() && !curProject.groupManagerFlag;
    }

    public static PrjBean getCurProject() {
        return curProject;
    }

    /**
     * A null bean is ignored and the previous project stays current. Unlike the four-argument
     * overload, this one leaves curOrg and curOrgPrjType unchanged, so getCurOrgPrjId may still
     * follow the company. The project id and name are also written through SPUtils under the two
     * watermark keys.
     */
    public static void setCurPrj(PrjBean bean) {
        if (bean != null) {
            curProject = bean;
            SPUtils.setLong("watermarkProjectId", curProject.id);
            SPUtils.setString("watermarkProjectName", curProject.name);
        }

    }

    /**
     * 当前id对应项目里没有 添加
     * 当前id对应项目里有 更新
     * 当前id对应项目为空 不做任何处理
     */
    @Deprecated
    private static void syncPrj(PrjBean prj) {
        // Matching is by id. The first match is refreshed in place through PrjBean.refresh, so the
        // list keeps the same object and order. A project with no match is appended at the end of
        // the list.
        if (prj != null && simplePrjList != null) {
            for (PrjBean b : simplePrjList) {
                if (b.id == prj.id) {
                    b.refresh(prj);
                    return;
                }
            }
            simplePrjList.add(prj);
        }
    }

    /**
     * Returns 0 when no project is selected. After initEmptyProject the current project exists
     * with id -1, so this then returns -1 rather than 0.
     */
    public static long getCurPrjId() {
        if (curProject != null) {
            return curProject.id;
        }
        return 0L;
    }

    public static String getCurProjectName() {
        if (curProject != null) {
            return curProject.name;
        }
        return "";
    }

    /**
     * 获取当前项目角色
     */
    public static int getCurPrjRole() {
        // With no current project the role is reported as 0, the same value as an unset roleType
        // field.
        if (curProject != null) {
            return curProject.roleType;
        }
        return 0;
    }

    /**
     * 是否是CEO
     */
    public static boolean isCurProjectCEO() {
        // ROLE_CEO is the CEO role and ROLE_WORKER the worker role; getProjectRole uses the same
        // codes.
        return getCurPrjRole() == UserBean.ROLE_CEO;
    }

    /**
     * 当前项目是否是工人
     */
    public static boolean isCurProjectWorker() {
        return getCurPrjRole() == UserBean.ROLE_WORKER;
    }

    /**
     * Goes through getProjectRole, so an id of 0 or below is given ROLE_WORKER and an unknown
     * positive id gets the roleType of an empty PrjBean.
     */
    public static boolean isProjectCEO(long projectId) {
        return getProjectRole(projectId) == UserBean.ROLE_CEO;
    }

    public static boolean isSubProject() {
        PrjBean bean = getCurProject();
        // A parentId of 0 marks a top-level project and any other value a sub-project. A missing
        // current project counts as not a sub-project.
        return bean != null && bean.parentId != 0;
    }

    public static boolean isSubProject(long projectId) {
        // getProject returns an empty PrjBean instead of null for unknown ids, so this reads the
        // default parentId of an empty bean for them rather than failing.
        PrjBean bean = getProject(projectId);
        return bean.parentId != 0;
    }

    /**
     * 如果参数是0且存在当前项目按当前项目处理
     */
    public static long checkProjectNo(long projectNo, boolean show) {
        // A non-zero id is returned unchanged, including negative ones. For 0 the current project
        // id is used; if none is selected the result stays 0 and, when show is true, a toast asks
        // the user to choose a project on the home page first. Example: with current project 15,
        // checkProjectNo(0, true) returns 15, while checkProjectNo(7, true) returns 7 without
        // looking at anything.
        return projectNo == 0 && checkCurProject(show) ? curProject.id : projectNo;
    }

    private static boolean checkCurProject(boolean show) {
        // Only null counts as missing, so the id -1 placeholder from initEmptyProject passes this
        // check.
        if (curProject == null) {
            if (show) {
                ToastUtil.shortToast("请先在首页选择所属项目");
            }
            return false;
        }
        return true;
    }

    /**
     * 项目是否关闭检查
     */
    public static boolean checkProjectClose(long projectNo, boolean show) {
        // Returns true when the action must be blocked: the resolved project has status 4, or no
        // project could be resolved at all. An id of 0 means the current project; otherwise the
        // current project is used when its id matches, else the cached list is scanned.
        PrjBean bean = null;
        if (projectNo == 0) {
            bean = curProject;
        } else {
            PrjBean cur = getCurProject();
            if (cur != null && projectNo == cur.id) {
                bean = cur;
            } else {
                // The scan has no break, so if two cached entries shared an id the later one would
                // be used.
                for (PrjBean b : simplePrjList) {
                    if (b.id == projectNo) {
                        bean = b;
                    }
                }
            }
        }
        if (bean != null) {
            // The toast text for this branch says the project has been closed and the operation
            // cannot proceed; show only controls the toast, not the result.
            if (bean.status == 4) {
                if (show) ToastUtil.shortToast("项目已关闭，无法进行该操作");
                return true;
            }
            return false;
        } else {
            // A null current project for id 0, or an id found nowhere, is treated as no selection
            // and blocks the action. Example: checkProjectClose(0, false) with nothing selected
            // returns true silently.
            if (show) ToastUtil.shortToast("请先选择所属项目");
            return true;
        }
    }

    /**
     * 根据项目id获取本地项目
     */
    public static PrjBean getProject(long id) {
        // Never returns null: an id of 0 or below or an id not found gives a fresh empty PrjBean,
        // so callers can read fields directly but must compare ids to detect a miss. The current
        // project is checked first, so a project made current through getPrj is found even though
        // it is not in the cached list.
        if (id > 0) {
            PrjBean prj = getCurProject();
            if (prj != null && id == prj.id) {
                return prj;
            }
            for (PrjBean p : simplePrjList) {
                if (p.id == id) {
                    return p;
                }
            }
        }
        // A new object on every miss; nothing written to it is stored here.
        return new PrjBean();
    }

    /**
     * 根据项目id获取项目roleType
     * <br />id无效时默认 UserBean.ROLE_WORKER
     */
    public static int getProjectRole(long id) {
        // An id of 0 or below counts as the worker role. An unknown positive id returns the
        // default roleType of an empty PrjBean.
        if (id > 0) {
            return getProject(id).roleType;
        }
        return UserBean.ROLE_WORKER;
    }

    /**
     * 根据项目id判断当前项目为非工人
     */
    public static boolean isNotWorker(long id) {
        // Ids of 0 or below always return false here.
        if (id > 0) {
            PrjBean bean = getProject(id);
            // A group manager counts as a non-worker even with the worker roleType.
            return bean.roleType != UserBean.ROLE_WORKER || bean.groupManagerFlag;
        }
        return false;
    }

    /**
     * 根据项目id判断当前项目为班长
     */
    public static boolean haveClassLead(long id) {
        // Ids of 0 or below always return false here.
        if (id > 0) {
            PrjBean bean = getProject(id);
            // ROLE_CLASS or the group-manager flag both count as team leader.
            return bean.roleType == UserBean.ROLE_CLASS || bean.groupManagerFlag;
        }
        return false;
    }

    /**
     * 本地删除项目
     *
     * @param id 项目id
     */
    public static void removeProject(long id) {
        if (id > 0) {
            // An index loop with break removes only the first entry with the id and stops before
            // the shifted indices matter.
            for (int i = 0; i < simplePrjList.size(); i++) {
                if (simplePrjList.get(i).id == id) {
                    simplePrjList.remove(i);
                    break;
                }
            }
            // Only the project is cleared. curOrg and curOrgPrjType are kept, so with TYPE_PROJECT
            // still active getCurOrgPrjId then returns 0 through getCurPrjId.
            if (curProject != null && curProject.id == id) {
                curProject = null;
            }
        }
    }

    public static OrgBean getCurOrg() {
        return curOrg;
    }

    public static OrgBean getOrg(long orgId) {
        // Same contract as getProject: ids of 0 or below and unknown ids give a new empty OrgBean,
        // never null. Unlike getProject the current company is not checked first, so only
        // companies in orgList are found.
        if (orgId > 0) {
            for (OrgBean org : orgList) {
                if (org.orgId == orgId) {
                    return org;
                }
            }
        }
        return new OrgBean();
    }

    /**
     * A null bean is ignored. curOrgPrjType and curProject are left as they are, so this alone
     * does not make the company the active selection for getCurOrgPrjId.
     */
    public static void setCurOrg(OrgBean orgBean) {
        if (orgBean != null) {
            curOrg = orgBean;
        }
    }

    /**
     * Returns 0 when no company is selected.
     */
    public static long getCurOrgId() {
        if (curOrg != null) {
            return curOrg.orgId;
        }
        return 0L;
    }

    public static String getCurOrgName() {
        if (curOrg != null) {
            return curOrg.orgName;
        }
        return "";
    }

    /**
     * 创建id为-1的空项目
     */
    public static void initEmptyProject() {
        // The placeholder is non-null, so checkCurProject passes and getCurPrjId returns -1, while
        // getProject and getProjectRole treat ids of 0 or below as no project. curOrg and both
        // cached lists are kept, and with TYPE_NOTHING getCurOrgPrjId also returns -1.
        ProjectHelper.curProject = new PrjBean();
        ProjectHelper.curProject.id = -1;
        curOrgPrjType = PickOrgPrjBean.TYPE_NOTHING;
    }

    /**
     * Both lists are emptied in place with clear rather than replaced, so a list reference
     * returned earlier by getAllProject becomes empty as well, unless disposePickOrgPrj swapped
     * the list after that reference was taken.
     */
    public static void cleanCurProject() {
        curProject = null;
        simplePrjList.clear();
        curOrg = null;
        orgList.clear();
        curOrgPrjType = PickOrgPrjBean.TYPE_NOTHING;
    }

    /**
     * 是否为公司
     */
    public static boolean getCurTypeIsOrg() {
        // TYPE_NOTHING and TYPE_PROJECT both give false.
        return curOrgPrjType == PickOrgPrjBean.TYPE_ORG;
    }

    public static int getCurOrgPrjType() {
        return curOrgPrjType;
    }

    /**
     * 获取项目或当前公司id 不是项目就是公司
     */
    public static long getCurOrgPrjId() {
        // Picks the id by the active type. TYPE_NOTHING returns -1, which differs from the 0
        // used by getCurPrjId and getCurOrgId.
        switch (curOrgPrjType) {
            // Example: after setCurPrj(context, TYPE_ORG, 8, false) finds company 8 this returns
            // 8; after a switch to project 15 it returns 15.
            case PickOrgPrjBean.TYPE_PROJECT:
                return getCurPrjId();
            case PickOrgPrjBean.TYPE_ORG:
                return getCurOrgId();
        }
        return -1;
    }

    /**
     * 检查选中的公司或项目是否可用
     * 项目找到时返回其enabled
     * 其他情况返回true
     */
    public static boolean checkSelect(long id, int type) {
        // Any type other than TYPE_ORG, including TYPE_NOTHING, is looked up among projects. For
        // companies presence alone decides the result; no enabled flag is read for them.
        if (id > 0) {
            if (type == PickOrgPrjBean.TYPE_ORG) {
                for (OrgBean org : orgList) {
                    if (org.orgId == id) {
                        return true;//此id属于公司
                    }
                }
            } else {
                for (PrjBean bean : simplePrjList) {
                    if (bean.id == id) {
                        return bean.enabled;//项目是否可用
                    }
                }
            }
        }
        return true;
    }

    /**
     * 切换项目或公司本地
     *
     * @param type PickOrgPrjBean.TYPE_ORG 公司 其他为项目
     */
    public static void setCurPrj(Context context, int type, long id, boolean notice) {
        // Ids of 0 or below do nothing. The switch is exclusive: choosing a company clears
        // curProject and choosing a project clears curOrg, with curOrgPrjType set to match. Cached
        // entries are switched at once; no request is made for them.
        if (id > 0) {
            if (type == PickOrgPrjBean.TYPE_ORG) {
                for (OrgBean org : orgList) {
                    if (org.orgId == id) {
                        ProjectHelper.curOrgPrjType = PickOrgPrjBean.TYPE_ORG;
                        ProjectHelper.curOrg = org;
                        ProjectHelper.curProject = null;
                        // With notice false the switch is silent: no toast and no
                        // PICK_ORG_PRJ_SUCCEED event, so screens listening for that event are not
                        // told.
                        if (notice) {
                            ToastUtil.shortToast("已切换至[" + org.orgName + "]公司");
                            EventBusUtils.post(new EventMessage<>(EventMessage.PICK_ORG_PRJ_SUCCEED));
                        }
                        // A company missing from orgList is never fetched, and the method returns
                        // without changing anything.
                        return;
                    }
                }
            } else {
                for (PrjBean bean : simplePrjList) {
                    if (bean.id == id) {
                        ProjectHelper.curOrgPrjType = PickOrgPrjBean.TYPE_PROJECT;
                        ProjectHelper.curOrg = null;
                        ProjectHelper.curProject = bean;
                        if (notice) {
                            ToastUtil.shortToast("已切换至[" + bean.name + "]项目 ");
                            EventBusUtils.post(new EventMessage<>(EventMessage.PICK_ORG_PRJ_SUCCEED));
                        }
                        return;
                    }
                }
                // A project missing from the cache is fetched only when notice is true and a
                // context is given; otherwise the previous selection stays and nothing is
                // reported.
                if (notice && context != null) {
                    //本地列表中没有 从接口获取非属项目详情
                    getPrj(context, id, (success, msg, prj) -> {
                        if (success) {
                            // A success without data keeps the previous selection and only shows a
                            // not-found toast.
                            if (prj != null) {
                                ProjectHelper.curOrgPrjType = PickOrgPrjBean.TYPE_PROJECT;
                                ProjectHelper.curOrg = null;
                                ProjectHelper.curProject = prj;
                                ToastUtil.shortToast("已切换至[" + prj.name + "]非属项目 ");
                                EventBusUtils.post(new EventMessage<>(EventMessage.PICK_ORG_PRJ_SUCCEED));
                            } else {
                                ToastUtil.shortToast("未找到指定项目");
                            }
                        } else {
                            ToastUtil.shortToast(msg);
                        }
                    });
                }
            }
        }
    }

    /**
     * 通过接口获取的 可显示公司和项目
     */
    public static void getOrgPrjList(Context context, boolean selectDefault, boolean showWaiting, PickOrgPrjCallback listener) {
        // On success the lists are cached and any default applied before the listener runs, so
        // listener code already sees the new selection. A success with null data passes through
        // disposePickOrgPrj without effect and the listener is not called at all.
        CallBack<BaseBean2<PickOrgPrjBean>> callBack = new CallBack<BaseBean2<PickOrgPrjBean>>() {
            @Override
            public void onResultOk(BaseBean2<PickOrgPrjBean> mModel) {
                super.onResultOk(mModel);
                disposePickOrgPrj(selectDefault, mModel.data);
                if (listener != null && mModel.data != null) {
                    listener.onResult(true, "获取项目列表成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<PickOrgPrjBean> mModel) {
                super.onResultError(mModel);
                if (listener != null) {
                    listener.onResult(false, mModel.msg, null);
                }
            }

            @Override
            public void onNull() {
                super.onNull();
                if (listener != null) {
                    listener.onResult(false, "请稍后重试", null);
                }
            }
        };
        // showWaiting decides whether the wait display with the loading text is shown while the
        // request runs.
        MYHttp.getPickOrgPrj(context, callBack.setShowWait(showWaiting, "加载中..."));
    }

    /**
     * 在获取公司项目接口后 处理赋值 以及默认跳转
     */
    private static void disposePickOrgPrj(boolean skip, PickOrgPrjBean bean) {
        // Lists in the response replace the cached ones by reference; a null list keeps the old
        // cache instead of clearing it. With skip true, the first entry flagged as default becomes
        // current: companies are searched when defaultRelatedType is TYPE_ORG, projects otherwise.
        // If nothing is flagged the previous selection is kept.
        if (bean != null) {
            if (bean.orgList != null) {
                orgList = bean.orgList;
            }
            if (bean.projectList != null) {
                simplePrjList = bean.projectList;
            }
            if (skip) {
                MYLog.i("Workbench", "disposePickOrgPrj(ProjectHelper.java:549)  开始 选择默认公司 | 项目 " + bean.defaultRelatedType);
                if (bean.defaultRelatedType == PickOrgPrjBean.TYPE_ORG) {
                    //找默认公司
                    for (OrgBean org : orgList) {
                        if (org.defaultFlag) {
                            // A null context is enough here because the company branch of
                            // setCurPrj never fetches. notice is true, so a toast and
                            // PICK_ORG_PRJ_SUCCEED follow the default company.
                            setCurPrj(null, PickOrgPrjBean.TYPE_ORG, org.orgId, true);
                            break;
                        }
                    }
                } else {
                    //找默认项目
                    for (PrjBean prj : simplePrjList) {
                        if (prj.defaultFlag) {
                            // notice false keeps the default project switch silent, and together
                            // with the null context it rules out the network fetch. The id comes
                            // from simplePrjList, so for a positive id the cached branch finds it.
                            setCurPrj(null, PickOrgPrjBean.TYPE_PROJECT, prj.id, false);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 过滤已关闭的项目
     */
    private static void filterClosePrj(List<PrjBean> list) {
        // Removes in place only projects that are both worker-role and closed; closed projects
        // with another role stay.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isWorker() && list.get(i).isClose()) {
                    list.remove(i);
                    // Stepping i back makes the loop re-check the element that shifted into the
                    // freed index. Example: for [A closed worker, B closed worker, C], A is
                    // removed at i 0, i returns to 0, so B is checked and removed next, then C.
                    i--;
                }
            }
        }
    }

    /**
     * 按类似树形 区分母项目和子项目
     * 根据projectList的位置和信息获取项目的显示关系
     * 避免反复历遍所以一次性处理
     */
    @Deprecated
    private static void sortProject(List<PrjBean> list) {
        // Moves each sub-project to sit right after its parent and sets the DIY display fields on
        // both. searchParentDIY marks a sub-project as handled so it is not moved again when the
        // loop reaches its new position.
        int nowId;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSub() && !list.get(i).searchParentDIY) {
                list.get(i).searchParentDIY = true;
                nowId = i;
                // The item is removed first so the parent index j is found in the shortened list
                // and j + 1 is the slot right after the parent. If no parent is found the item
                // goes back to its old index.
                PrjBean b = list.remove(nowId);
                boolean change = false;
                for (int j = 0; j < list.size(); j++) {
                    if (b.parentId == list.get(j).id) {
                        b.parentNameDIY = list.get(j).name;
                        b.haveParentDIY = true;
                        list.add(j + 1, b);
                        list.get(j).haveSubDIY = true;
                        change = true;
                        nowId = j + 1;
                        break;
                    }
                }
                if (!change) {
                    list.add(nowId, b);
                } else {
                    // When the child moved to a higher index, every element after i shifted left
                    // by one, so i is stepped back to visit the element that took its slot.
                    // Example: [C sub of P, X, P]: C is removed, P is found at j 1, C is inserted
                    // at 2 giving [X, P, C], and since 0 < 2 the loop revisits index 0, now X.
                    if (i < nowId) {
                        i--;
                    }
                }
            }
        }
    }

    /**
     * 选择项目
     */
    public static void pickOrgPrj(Context context, int type, long id, ResultCallback listener) {
        // Type 1 sends the id through MYHttp.setPrj and type 2 through MYHttp.setOrg; any other
        // type, or a null listener, sends nothing and never calls back. Results carry code 1 on
        // success, -2 with the server message on error and -1 on the onNull path. The local
        // selection is not touched; setCurPrj does that.
        if (listener != null) {
            switch (type) {
                case 1:
                    MYHttp.setPrj(context, id, new CallBack<BaseBean2<PrjBean>>() {
                        @Override
                        public void onResultOk(BaseBean2<PrjBean> mModel) {
                            super.onResultOk(mModel);
                            listener.onResult(true, 1, "切换成功");
                        }

                        @Override
                        public void onResultError(BaseBean2<PrjBean> mModel) {
                            super.onResultError(mModel);
                            listener.onResult(false, -2, mModel.msg);
                        }

                        @Override
                        public void onNull() {
                            super.onNull();
                            listener.onResult(false, -1, "请稍后重试");
                        }
                    }.setShowWait(false));
                    break;
                case 2:
                    MYHttp.setOrg(context, id, new CallBack<BaseBean2<OrgBean>>() {
                        @Override
                        public void onResultOk(BaseBean2<OrgBean> mModel) {
                            super.onResultOk(mModel);
                            listener.onResult(true, 1, "切换成功");
                        }

                        @Override
                        public void onResultError(BaseBean2<OrgBean> mModel) {
                            super.onResultError(mModel);
                            listener.onResult(false, -2, mModel.msg);
                        }

                        @Override
                        public void onNull() {
                            super.onNull();
                            listener.onResult(false, -1, "请稍后重试");
                        }
                    }.setShowWait(false));
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 查询项目基本信息
     */
    public static void getPrj(Context context, long id, PrjCallback listener) {
        // A null listener skips the request entirely. Success passes mModel.data even when it is
        // null, which setCurPrj reports as project not found.
        if (listener != null) {
            MYHttp.getPrj(context, id, new CallBack<BaseBean2<PrjBean>>() {
                @Override
                public void onResultOk(BaseBean2<PrjBean> mModel) {
                    super.onResultOk(mModel);
                    listener.onResult(true, "获取项目成功", mModel.data);
                }

                @Override
                public void onResultError(BaseBean2<PrjBean> mModel) {
                    super.onResultError(mModel);
                    listener.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    listener.onResult(false, "请稍后重试", null);
                }
            });
        }
    }

    /**
     * 根据当前项目判断是否可用Vip功能
     * true可用
     * false不可用
     */
    public static boolean getVIPValid() {
        // Runs without intercept, so no hint dialog is shown; a null current project counts as
        // valid.
        return checkVIPValid(null, curProject, false);
    }

    /**
     * 拦截检查项目是否可用vip功能
     */
    public static boolean checkVIPValidIntercept(Context context) {
        // Same check with intercept on, so an unusable current project also shows the VIP hint in
        // the given context.
        return checkVIPValid(context, curProject, true);
    }

    /**
     * 检查项目是否可用vip功能
     * true可用
     * false不可用
     */
    @Deprecated
    public static boolean checkVIPValid(Context context, PrjBean prj, int type) {
        // A project for which isFreeFulfil(type) is true shows the VIP dialog and fails at once.
        // Otherwise it falls through to the usable check with intercept on, which may show the
        // hint. A null project passes.
        if (prj != null) {
            if (prj.isFreeFulfil(type)) {
                VIPHelper.showVIPDialog(context, prj);
                return false;
            }
            return checkVIPValid(context, prj, true);
        }
        return true;
    }

    public static boolean checkVIPValid(Context context, PrjBean prj, boolean intercept) {
        // The result depends only on prj.usable(); intercept only decides whether the hint is
        // shown. Example: an unusable project returns false with intercept false and no dialog,
        // and false with intercept true plus the hint. A null project returns true.
        boolean needHint = false;
        if (prj != null) {
            if (!prj.usable()) {
                needHint = true;
            }
            if (needHint && intercept) {
                VIPHelper.showVIPHintCheck(context, prj, false);
            }
        }
        return !needHint;
    }

    /**
     * false表示 是工人 true 不是工人 需要拦截
     */
    public static boolean checkShowVIPDialog(long projectId) {
        // The current project is read directly. Other ids go through getProjectRole, which returns
        // ROLE_WORKER for ids of 0 or below, so those never need the dialog.
        if (curProject != null && curProject.id == projectId) {
            // The current project is read directly, so a project made current through getPrj is
            // handled even when it is missing from the cache.
            return curProject.roleType != UserBean.ROLE_WORKER;
        } else {
            return getProjectRole(projectId) != UserBean.ROLE_WORKER;
        }
    }

    public static boolean checkShowVIPDialog(PrjBean bean) {
        // A null bean counts like a worker, so no dialog; unlike the id overload there is no cache
        // lookup.
        return bean != null && bean.roleType != UserBean.ROLE_WORKER;
    }

    /**
     * 电话本项目列表
     */
    public static void prjlistPhone(final Context context, int type, PrjSimpleCallback listener) {
        // A null listener skips the request. A success with null data calls the listener neither
        // way; the same holds for every wrapper here that tests mModel.data before calling back.
        if (listener != null) {
            CallBack<BaseBean2<List<PrjBean>>> callBack = new CallBack<BaseBean2<List<PrjBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<PrjBean>> mModel) {
                    super.onResultOk(mModel);
                    if (mModel.data != null) {
                        listener.onResult(true, "获取项目列表成功", mModel.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<PrjBean>> mModel) {
                    super.onResultError(mModel);
                    listener.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    listener.onResult(false, "请稍后重试", null);
                }
            };
            MYHttp.prjlistPhone(context, type, callBack);
        }
    }

    /**
     * 设置项目电话本
     */
    public static void setPrjPhone(final Context context, long id, boolean flag, StringCallback listener) {
        // flag is forwarded unchanged, and success always reports the same fixed message whatever
        // string the server returns.
        if (listener != null) {
            CallBack<BaseBean2<String>> callBack = new CallBack<BaseBean2<String>>() {
                @Override
                public void onResultOk(BaseBean2<String> mModel) {
                    super.onResultOk(mModel);
                    if (mModel.data != null) {
                        listener.onResult(true, "设置成功", mModel.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<String> mModel) {
                    super.onResultError(mModel);
                    listener.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    listener.onResult(false, "请稍后重试", null);
                }
            };
            MYHttp.setPrjPhone(context, id, flag, callBack);
        }
    }

    /**
     * 获取我的项目列表
     */
    public static void prjMy(final Context context, PrjSimpleCallback listener) {
        // Same callback handling as prjlistPhone; the request takes only the context.
        if (listener != null) {
            CallBack<BaseBean2<List<PrjBean>>> callBack = new CallBack<BaseBean2<List<PrjBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<PrjBean>> mModel) {
                    super.onResultOk(mModel);
                    if (mModel.data != null) {
                        listener.onResult(true, "获取项目列表成功", mModel.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<PrjBean>> mModel) {
                    super.onResultError(mModel);
                    listener.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    listener.onResult(false, "请稍后重试", null);
                }
            };
            MYHttp.prjMy(context, callBack);
        }
    }

    /**
     * 获取我的项目列表2
     */
    public static void prjMy2(final Context context, PrjSimpleCallback listener) {
        // Same callback handling as prjMy; only the MYHttp endpoint differs.
        if (listener != null) {
            CallBack<BaseBean2<List<PrjBean>>> callBack = new CallBack<BaseBean2<List<PrjBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<PrjBean>> mModel) {
                    super.onResultOk(mModel);
                    if (mModel.data != null) {
                        listener.onResult(true, "获取项目列表成功", mModel.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<PrjBean>> mModel) {
                    super.onResultError(mModel);
                    listener.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    listener.onResult(false, "请稍后重试", null);
                }
            };
            MYHttp.prjMy2(context, callBack);
        }
    }

    /**
     * 项目列表，含未读消息数
     */
    public static void prjChange(Context context, int mainId, PrjSimpleCallback listener) {
        if (listener != null) {
            CallBack<BaseBean2<List<PrjBean>>> callBack = new CallBack<BaseBean2<List<PrjBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<PrjBean>> mModel) {
                    super.onResultOk(mModel);
                    if (mModel.data != null) {
                        listener.onResult(true, "获取项目列表成功", mModel.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<PrjBean>> mModel) {
                    super.onResultError(mModel);
                    listener.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    listener.onResult(false, "请稍后重试", null);
                }
            };
            // The request map always asks for unread counts and sends mainId as the messageType
            // value.
            MYHttp.prjChange(context, HttpMap.getMap(map -> {
                map.put("unReadCountFlag", true);
                map.put("messageType", mainId);
            }), callBack);
        }
    }

    /**
     * 根据状态获取项目列表
     *
     * @param status   状态 0 全部
     */
    public static void getPrjListPage(Context context, int status, int pager, int pageSize, ProjectListCallback callback) {
        // Only the rows of the returned page reach the callback; other fields of the TotalBean are
        // not passed on.
        if (callback != null) {
            CallBack<BaseBean2<TotalBean<ProjectBean>>> callBack = new CallBack<BaseBean2<TotalBean<ProjectBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<ProjectBean>> mModel) {
                    super.onResultOk(mModel);
                    if (mModel.data != null) {
                        callback.onResult(true, "获取数据成功", mModel.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<ProjectBean>> mModel) {
                    super.onResultError(mModel);
                    callback.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }
            };
            // keyword is always sent empty, and status is left out for 0 so no status filter is
            // sent. Example: status 3, pager 2, pageSize 20 gives keyword "", pageNum 2, pageSize
            // 20, status 3.
            MYHttp.prjList(context, HttpMap.getMap(map -> {
                map.put("keyword", "");
                map.put("pageNum", pager);
                map.put("pageSize", pageSize);
                if (status != 0) {
                    map.put("status", status);
                }
            }), callBack);
        }
    }

    /**
     * 获取项目工作台配置
     */
    public static void getProjectConfig(Context context, int type, long id, WorkbenchConfigListCallback callback) {
        // callback is called without a null check, so it must be provided. Success passes data
        // even when null, with an empty message.
        CallBack<BaseBean2<List<WorkbenchConfigBean>>> callBack = new CallBack<BaseBean2<List<WorkbenchConfigBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<WorkbenchConfigBean>> mModel) {
                super.onResultOk(mModel);
                callback.onResult(true, "", mModel.data);
            }

            @Override
            public void onResultError(BaseBean2<List<WorkbenchConfigBean>> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        MYHttp.workbenchConfig(context, type, id, callBack.setShowWait(false));
    }

    /**
     * 获取项目工作台
     */
    public static void workbench(Context context, long projectId, String title, List<Integer> modules, boolean show, WorkbenchCallback callback) {
        // callback is used without a null check. On error code 60002 the callback hears of the
        // failure first; then the code is stored on the current project as ERROR_CODE and the VIP
        // hint dialog opens with the project id and current project name.
        CallBack<BaseBean2<WorkbenchBean>> callBack = new CallBack<BaseBean2<WorkbenchBean>>() {
            @Override
            public void onResultOk(BaseBean2<WorkbenchBean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "获取数据成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<WorkbenchBean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
                if (mModel.code == 60002) {
                    ProjectHelper.curProject.ERROR_CODE = 60002;
                    DialogUtils.showVIPHint(context, false, false, projectId, curProject.name, 2, null, false, 0);
                }
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        MYHttp.workbench(context, projectId, title, modules, callBack.setShowWait(show));
    }

    /**
     * 获取菜单
     */
    public static void getMenu(Context context, long projectId, UserMenuCallback callback) {
        // A project id of 0 sends nothing and never calls back; negative ids are still sent.
        if (projectId != 0) {
            CallBack<BaseBean2<UserMenuBean>> callBack = new CallBack<BaseBean2<UserMenuBean>>() {
                @Override
                public void onResultOk(BaseBean2<UserMenuBean> mModel) {
                    super.onResultOk(mModel);
                    if (mModel.data != null) {
                        callback.onResult(true, "获取数据成功", mModel.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<UserMenuBean> mModel) {
                    super.onResultError(mModel);
                    callback.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }
            };
            MYHttp.getMenu(context, projectId, callBack);
        }
    }

    /**
     * 保存菜单
     */
    public static void saveMenu(Context context, long projectId, List<MenuBean> menus, BooleanCallback callback) {
        // The guard reads the current project id, not the projectId argument: with no current
        // project nothing is sent even for a valid projectId, and when a project is current the
        // request uses projectId.
        if (getCurPrjId() != 0) {
            CallBack<BaseBean2<Boolean>> callBack = new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> mModel) {
                    super.onResultOk(mModel);
                    if (mModel.data != null) {
                        callback.onResult(true, "保存成功", mModel.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<Boolean> mModel) {
                    super.onResultError(mModel);
                    callback.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }
            };
            MYHttp.saveMenu(context, projectId, menus, callBack);
        }
    }

    /**
     * 创建检查
     */
    public static void createCheck(Context context, BooleanCallback callback) {
        // Success passes null as the value while both failure paths pass false, so a listener
        // reading the value must handle both.
        CallBack<BaseBean2<ProjectBean>> callBack = new CallBack<BaseBean2<ProjectBean>>() {
            @Override
            public void onResultOk(BaseBean2<ProjectBean> mModel) {
                super.onResultOk(mModel);
                callback.onResult(true, "", null);
            }

            @Override
            public void onResultError(BaseBean2<ProjectBean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, false);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", false);
            }
        };
        MYHttp.createCheck(context, callBack);
    }

    /**
     * 创建项目
     */
    public static void prjAdd(Context context, HashMap<String, Object> map, PrjCallback callback) {
        // The map is forwarded to MYHttp.prjAdd unchanged; the new project is not added to the
        // cached list.
        CallBack<BaseBean2<PrjBean>> callBack = new CallBack<BaseBean2<PrjBean>>() {
            @Override
            public void onResultOk(BaseBean2<PrjBean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "发布成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<PrjBean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        MYHttp.prjAdd(context, map, callBack);
    }

    /**
     * 关闭项目删除检查
     */
    public static void prjCloseCheck(Context context, long projectId, CloseCheckCallback callback) {
        // Success hands the CloseCheckBean to the caller with a fixed message; nothing is closed
        // or cached here.
        CallBack<BaseBean2<CloseCheckBean>> callBack = new CallBack<BaseBean2<CloseCheckBean>>() {
            @Override
            public void onResultOk(BaseBean2<CloseCheckBean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "删除项目成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<CloseCheckBean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        MYHttp.prjCloseCheck(context, projectId, callBack);
    }

    /**
     * 关闭项目删除
     */
    public static void prjClose(Context context, long projectId, boolean flag, BooleanCallback callback) {
        // The cached list and current project are not updated here.
        CallBack<BaseBean2<Boolean>> callBack = new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "删除项目成功", mModel.data);
                    // PROJECT_CLOSE_EVENT is posted after the callback and only when data is
                    // non-null, so listeners are told only of a successful response with data.
                    EventBusUtils.post(new EventMessage<>(EventMessage.PROJECT_CLOSE_EVENT));
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, false);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", false);
            }
        };
        MYHttp.prjClose(context, projectId, flag, callBack);
    }

    /**
     * 查看项目详情
     */
    public static void queryProjectBaseInfo(Context context, long projectId, ProjectCallback callback) {
        // Same as the four-argument form with 0 as the second id.
        queryProjectBaseInfo(context, projectId, 0, callback);
    }

    /**
     * 查看项目详情
     */
    public static void queryProjectBaseInfo(Context context, long projectId, long id, ProjectCallback callback) {
        CallBack<BaseBean2<ProjectBean>> callBack = new CallBack<BaseBean2<ProjectBean>>() {
            @Override
            public void onResultOk(BaseBean2<ProjectBean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "获取项目信息成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<ProjectBean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        MYHttp.prjDetail(context, projectId, id, callBack);
    }

    /**
     * 项目修改
     */
    public static void prjUpdate(Context context, HashMap<String, Object> map, ProjectCallback callback) {
        // The updated ProjectBean goes to the callback only; cached PrjBean entries and the
        // current project are not refreshed by this call.
        CallBack<BaseBean2<ProjectBean>> callBack = new CallBack<BaseBean2<ProjectBean>>() {
            @Override
            public void onResultOk(BaseBean2<ProjectBean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "项目信息修改成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<ProjectBean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        MYHttp.prjUpdate(context, map, callBack);
    }

    /**
     * 项目人员定位信息
     */
    public static void proWorkeLocation(Context context, long projectId, BookHelper.UserListCallback callback) {
        // Success hands over the user list with a fixed message; a null list on success calls back
        // neither way.
        CallBack<BaseBean2<List<UserBean>>> callBack = new CallBack<BaseBean2<List<UserBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<UserBean>> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "获取项目人员信息成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<UserBean>> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        MYHttp.proWorkeLocation(context, projectId, callBack);
    }

    /**
     * 获取项目设置配置内容
     *
     * @param projectId 项目id
     */
    public static void getOffsite(Context context, long projectId, OffsiteConfigCallback callback) {
        // Success reuses the same fixed message text as settingOffsite, even though this call only
        // reads the settings.
        CallBack<BaseBean2<OffsiteConfigBean>> callBack = new CallBack<BaseBean2<OffsiteConfigBean>>() {
            @Override
            public void onResultOk(BaseBean2<OffsiteConfigBean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "设置成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<OffsiteConfigBean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        MYHttp.getOffsite(context, projectId, callBack);
    }

    /**
     * 设置项目设置配置内容
     *
     * @param projectId    项目id
     */
    public static void settingOffsite(Context context, long projectId, int type, int distSingTime, BooleanCallback callback) {
        // type and distSingTime are forwarded unchanged to MYHttp.settingOffsite.
        CallBack<BaseBean2<Boolean>> callBack = new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "设置成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        MYHttp.settingOffsite(context, projectId, type, distSingTime, callBack);
    }

    /**
     * 项目当天人员总结
     *
     * @param projectId 项目id
     */
    public static void siteSummary(Context context, long projectId, SiteSummaryCallback callback) {
        CallBack<BaseBean2<SiteSummaryBean>> callBack = new CallBack<BaseBean2<SiteSummaryBean>>() {
            @Override
            public void onResultOk(BaseBean2<SiteSummaryBean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "获取数据成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<SiteSummaryBean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        // The date is always today's from StringUtils.getToday, so no other day can be asked for
        // through this method.
        MYHttp.siteSummary(context, projectId, StringUtils.getToday(), callBack);
    }

    /**
     * 项目当天在岗人员
     *
     * @param projectId 项目id
     */
    public static void siteWorkersStatus(Context context, long projectId, BookHelper.UserListCallback callback) {
        CallBack<BaseBean2<List<UserBean>>> callBack = new CallBack<BaseBean2<List<UserBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<UserBean>> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "获取数据成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<UserBean>> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        // Like siteSummary, the date is always today's.
        MYHttp.siteWorkersStatus(context, projectId, StringUtils.getToday(), callBack);
    }

    /**
     * 项目当天在岗人员状态
     *
     * @param projectId 项目id
     */
    public static void workerSiteStatus(Context context, long projectId, long userId, BookHelper.UserCallback callback) {
        CallBack<BaseBean2<UserBean>> callBack = new CallBack<BaseBean2<UserBean>>() {
            @Override
            public void onResultOk(BaseBean2<UserBean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "获取数据成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<UserBean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        // Like siteSummary, the date is always today's; userId picks the one person.
        MYHttp.workerSiteStatus(context, projectId, userId, StringUtils.getToday(), callBack);
    }

    /**
     * 项目当天在岗人员日志
     *
     * @param projectId  项目id
     * @param workerUser 人员id
     */
    public static void siteWorkerLog(Context context, long projectId, long workerUser, SiteWorkerLogCallback callback) {
        CallBack<BaseBean2<SiteWorkerLogBean>> callBack = new CallBack<BaseBean2<SiteWorkerLogBean>>() {
            @Override
            public void onResultOk(BaseBean2<SiteWorkerLogBean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "获取数据成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<SiteWorkerLogBean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        // Like siteSummary, the date is always today's; note the date comes before workerUser in
        // the MYHttp call.
        MYHttp.siteWorkerLog(context, projectId, StringUtils.getToday(), workerUser, callBack);
    }

    /**
     * 离岗预警
     *
     * @param projectId 项目id
     */
    public static void siteWarning(Context context, long projectId, List<Long> ids, int type, BooleanCallback callback) {
        // When the sitemap-warning permission is off the method returns before any request and the
        // callback is never called.
        if (!PermitHelper.exampleEnable("sitemap-warning")) {
            return;
        }
        CallBack<BaseBean2<Boolean>> callBack = new CallBack<BaseBean2<Boolean>>() {
            @Override
            public void onResultOk(BaseBean2<Boolean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "获取数据成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<Boolean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        MYHttp.siteWarning(context, projectId, ids, type, callBack);
    }

    /**
     * 项目当天在岗人员在岗通知
     *
     * @param projectId 项目id
     */
    public static void onlineNotify(Context context, long projectId, List<Long> ids, StringCallback callback) {
        // When the sitemap-officelinenotice permission is off the method returns before any
        // request and the callback is never called.
        if (!PermitHelper.exampleEnable("sitemap-officelinenotice")) {
            return;
        }
        CallBack<BaseBean2<String>> callBack = new CallBack<BaseBean2<String>>() {
            @Override
            public void onResultOk(BaseBean2<String> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "获取数据成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<String> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        MYHttp.onlineNotify(context, projectId, ids, callBack);
    }

    /**
     * 获取项目角色
     */
    public static void projectRole(Context context, long projectId, boolean wait, ProjectRoleCallback callback) {
        if (callback != null) {
            // Unlike most wrappers here this overrides onNetError instead of onNull, and wait is
            // passed straight to MYHttp.projectRole rather than through setShowWait.
            CallBack<BaseBean2<List<ProjectRoleBean>>> callBack = new CallBack<BaseBean2<List<ProjectRoleBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<ProjectRoleBean>> mModel) {
                    super.onResultOk(mModel);
                    if (mModel.data != null) {
                        callback.onResult(true, "获取数据成功", mModel.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<ProjectRoleBean>> mModel) {
                    super.onResultError(mModel);
                    callback.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNetError() {
                    super.onNetError();
                    callback.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.projectRole(context, projectId, wait, callBack);
        }
    }

    /**
     * 获取项目围栏信息
     */
    public static void prjFence(Context context, long projectId, boolean wait, SignInConfigCallback callback) {
        // callback is used without a null check; wait decides whether the wait display is shown.
        CallBack<BaseBean2<SignInConfigBean>> callBack = new CallBack<BaseBean2<SignInConfigBean>>() {
            @Override
            public void onResultOk(BaseBean2<SignInConfigBean> mModel) {
                super.onResultOk(mModel);
                if (mModel.data != null) {
                    callback.onResult(true, "获取项目围栏信息成功", mModel.data);
                }
            }

            @Override
            public void onResultError(BaseBean2<SignInConfigBean> mModel) {
                super.onResultError(mModel);
                callback.onResult(false, mModel.msg, null);
            }

            @Override
            public void onNull() {
                super.onNull();
                callback.onResult(false, "请稍后重试", null);
            }
        };
        MYHttp.prjFence(context, projectId, callBack.setShowWait(wait));
    }

    /**
     * @deprecated 始终返回true
     */
    @Deprecated
    public static boolean checkVIPValid(Context context) {
        return true;
    }

    /**
     * 检查加入项目进度
     */
    public static void checkJoinPrj(Context context, long prjId, CheckJoinPrjCallback callback) {
        // A null callback skips the request; a success with null data calls back neither way.
        if (callback != null) {
            CallBack<BaseBean2<CheckJoinPrjBean>> callBack = new CallBack<BaseBean2<CheckJoinPrjBean>>() {
                @Override
                public void onResultOk(BaseBean2<CheckJoinPrjBean> mModel) {
                    super.onResultOk(mModel);
                    if (mModel.data != null) {
                        callback.onResult(true, "检查加入项目进度成功", mModel.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<CheckJoinPrjBean> mModel) {
                    super.onResultError(mModel);
                    callback.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }
            };
            MYHttp.checkJoinPrj(context, prjId, callBack);
        }
    }

    /**
     * 发布公告
     */
    public static void annunciateAdd(Context context, HashMap<String, Object> map, ShareCallback callback) {
        // Success passes data even when null, so the ShareBean may be null on a success call.
        if (callback != null) {
            CallBack<BaseBean2<ShareBean>> callBack = new CallBack<BaseBean2<ShareBean>>() {
                @Override
                public void onResultOk(BaseBean2<ShareBean> mModel) {
                    super.onResultOk(mModel);
                    callback.onResult(true, "发布公告成功", mModel.data);
                }

                @Override
                public void onResultError(BaseBean2<ShareBean> mModel) {
                    super.onResultError(mModel);
                    callback.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后再试", null);
                }
            };
            MYHttp.annunciateAdd(context, map, callBack);
        }
    }

    /**
     * 公告详情
     *
     * @param id 公告id
     */
    public static void annunciateDetail(Context context, long id, NoticeCallback callback) {
        // Success passes data even when null, so the NoticeDesBean may be null on a success call.
        if (callback != null) {
            CallBack<BaseBean2<NoticeDesBean>> callBack = new CallBack<BaseBean2<NoticeDesBean>>() {
                @Override
                public void onResultOk(BaseBean2<NoticeDesBean> mModel) {
                    super.onResultOk(mModel);
                    callback.onResult(true, "获取数据成功", mModel.data);
                }

                @Override
                public void onResultError(BaseBean2<NoticeDesBean> mModel) {
                    super.onResultError(mModel);
                    callback.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }
            };
            MYHttp.annunciateDetail(context, id, callBack);
        }
    }

    /**
     * 当前项目的公告列表
     *
     * @param page      页数
     * @param pageSize  多少条一页
     * @param show      是否显示加载中
     */
    public static void annunciateList(Context context, int page, int pageSize, boolean show, NoticeListCallback callback) {
        if (callback != null) {
            CallBack<BaseBean2<TotalBean<NoticeBean>>> callBack = new CallBack<BaseBean2<TotalBean<NoticeBean>>>() {
                @Override
                public void onResultOk(BaseBean2<TotalBean<NoticeBean>> mModel) {
                    super.onResultOk(mModel);
                    if (mModel.data != null) {
                        callback.onResult(true, "获取数据成功", mModel.data.rows);
                    }
                }

                @Override
                public void onResultError(BaseBean2<TotalBean<NoticeBean>> mModel) {
                    super.onResultError(mModel);
                    callback.onResult(false, mModel.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callback.onResult(false, "请稍后重试", null);
                }
            };
            // The project id comes from the current selection, not a parameter: with no project
            // selected it is 0, and after initEmptyProject it is -1.
            MYHttp.annunciateList(context, getCurPrjId(), page, pageSize, callBack.setShowWait(show));
        }
    }

    public interface WorkbenchLeadCallback {
        void onResult(boolean success, String msg, WorkbenchLeadBean bean);
    }

    public interface OffsiteConfigCallback {
        void onResult(boolean success, String msg, OffsiteConfigBean bean);
    }

    public interface WorkbenchConfigListCallback {
        void onResult(boolean success, String msg, List<WorkbenchConfigBean> list);
    }

    public interface UserMenuCallback {
        void onResult(boolean success, String msg, UserMenuBean bean);
    }

    public interface WorkbenchWorkerCallback {
        void onResult(boolean success, String msg, WorkbenchWorkerBean bean);
    }

    public interface CloseCheckCallback {
        void onResult(boolean success, String msg, CloseCheckBean bean);
    }

    /**
     * getPrj and prjAdd pass a null bean on failure, and getPrj can pass null on success too, so
     * implementations check both before reading it.
     */
    public interface PrjCallback {
        void onResult(boolean success, String msg, PrjBean bean);
    }

    public interface LongCallBack {
        void onResult(boolean success, String msg, long id);
    }

    public interface SiteSummaryCallback {
        void onResult(boolean success, String msg, SiteSummaryBean bean);
    }

    public interface SignInConfigCallback {
        void onResult(boolean success, String msg, SignInConfigBean bean);
    }

    public interface SiteWorkerLogCallback {
        void onResult(boolean success, String msg, SiteWorkerLogBean bean);
    }

    /**
     * Receives only the rows of one page from getPrjListPage, and null on failure.
     */
    public interface ProjectListCallback {
        void onResult(boolean success, String msg, List<ProjectBean> list);
    }

    public interface WorkbenchCallback {
        void onResult(boolean success, String msg, WorkbenchBean bean);
    }

    /**
     * By the time this runs on success the lists have been cached and any default selection
     * applied.
     */
    public interface PickOrgPrjCallback {
        void onResult(boolean success, String msg, PickOrgPrjBean bean);
    }

    /**
     * Shared by prjlistPhone, prjMy, prjMy2 and prjChange; the list is null on failure.
     */
    public interface PrjSimpleCallback {
        void onResult(boolean success, String msg, List<PrjBean> list);
    }

    public interface ProjectRoleCallback {
        void onResult(boolean success, String msg, List<ProjectRoleBean> list);
    }

    public interface NoticeCallback {
        void onResult(boolean success, String msg, NoticeDesBean bean);
    }

    public interface CheckJoinPrjCallback {
        void onResult(boolean success, String msg, CheckJoinPrjBean bean);
    }

    public interface ProjectCallback {
        void onResult(boolean success, String msg, ProjectBean bean);
    }

    /**
     * Receives only the rows of one page from annunciateList, and null on failure.
     */
    public interface NoticeListCallback {
        void onResult(boolean success, String msg, List<NoticeBean> list);
    }
}
