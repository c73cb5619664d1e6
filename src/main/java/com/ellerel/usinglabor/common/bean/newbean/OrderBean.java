/*
 * Holds one work order, one of its tasks, or one member row of an expandable list, filled by Gson
 * and shown through the adapter library's expandable and multi-type item interfaces. Piece orders
 * keep their status in a different field from package orders, and the server-sent permission flags
 * decide which operations and menu entries appear. Work time is a bit mask in timePeriod, with
 * optional noon and overtime rules kept in customRuleList. The static menu builders route a chosen
 * label through clickMenu to dialogs, screens or TaskHelper requests, and each result reaches the
 * caller through a callback. Production reports first upload any local attachments and then send a
 * batch request whose pending list is cleared on both success and error.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.bean.AmountValueInfoBean;
import com.ellerel.usinglabor.common.bean.MatterInfoBean;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.order.activity.OrderNewActivity;
import com.ellerel.usinglabor.function.order.activity.OrderTaskOperationActivity;
import com.ellerel.usinglabor.function.order.adapter.OrderTaskSubAdapter;
import com.ellerel.usinglabor.function.order.bean.ReportParamBean;
import com.ellerel.usinglabor.login.adapter.TextSimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 派工单
 */
public class OrderBean extends AbstractExpandableItem<OrderBean> implements MultiItemEntity, GroupSimpleCallback.ShowTile,
        Selected, Comparable<OrderBean> {
    /**
     * Three separate value sets live here. The level constants feed the level field, the status
     * codes feed getOrderStatus and TaskHelper.orderSwitch, and TYPE_PIECE and TYPE_SUBPACKAGE are
     * orderWorkType values. The sets overlap: 1 is at once a level, a status and a work type. A
     * number only has meaning next to the field it is compared with.
     */
    public static final int TYPE_MEMBER_LEVEL_0 = 0;
    public static final int TYPE_MEMBER_LEVEL_1 = 1;
    public static final int TYPE_START = 1;
    public static final int TYPE_STOP = 2;
    public static final int TYPE_FINISH = 3;
    public static final int TYPE_DELETE = 4;
    public static final int TYPE_CHANGE = 5;
    public static final int TYPE_SUBPACKAGE = 2;
    public static final int TYPE_PIECE = 1;
    /**
     * newNoonRule writes this into both times of a noon rule when the lunch window is too short to
     * deduct.
     */
    public static final String RULE_NULL = "--";
    /**
     * Backing flag for the Selected interface; init sets it only when its selected argument is
     * true.
     */
    private boolean selectedDIY;

    public static final int MODE_DEFAULT = 3000;
    public static final int MODE_NEW = 3001;
    public static final int MODE_LOOK = 3002;
    public static final int MODE_CHANGE = 3003;
    public static final int MODE_CHANGE_ClASS = 3004;
    public static final int MODE_EVALUATE = 3011;
    public static final int MODE_TODAY = 3012;
    public static final int MODE_TASK_EVALUATE = 4002;
    public static final int MODE_TASK_LOOK = 4001;
    public static final int MODE_TASK_LOOK_ASSIGN = 4011;

    /**
     * One bit each, OR-ed into timePeriod so any mix fits in one int. For example, AM and PM give
     * 0x03, and adding overtime gives 0x07.
     */
    public static final int WORK_AM = 0X01;
    public static final int WORK_PM = 0X02;
    public static final int WORK_OVERTIME = 0X04;
    public static final int WORK_NOON = 0X08;

    public String address;
    /**
     * updateOperateFlag gates finishAble, stopAble, startAble, changeAble and operateAbleNoDelete.
     * deleteAble returns deleteOperateFlag unchanged.
     */
    public boolean updateOperateFlag;
    public boolean deleteOperateFlag;
    /**
     * When set, delete only shows a one-button notice and sends no request.
     */
    public boolean signInFlag;
    public boolean completedFlag;
    /**
     * Chooses the red progress drawable in getProgressDrawable.
     */
    public boolean exceedCostFlag;
    public int signInNum;
    public List<String> workTagList;
    public String groupName;
    public boolean settingFlag;
    public boolean nodeIsGroupFlag;
    public String orderTitle;
    public int userCount;
    public UserBean createUser;
    @Deprecated
    public String createTime;
    /**
     * A combination of the WORK_* bits; newInstance starts it at AM|PM.
     */
    public int timePeriod;
    /**
     * Gson fills this from whichever listed key the JSON carries, so the same class can read
     * worker, task and user payloads.
     */
    @SerializedName(value = "userId", alternate = {"id", "workerUserId", "workUserId"})
    public long userId;
    /**
     * The id sent for delete, switch and change requests. blBatchReport sends parentOrderId
     * instead.
     */
    @SerializedName(value = "orderId", alternate = "projectOrderId")
    public long projectOrderId;
    public int orderCount;
    public long parentOrderId, projectId,
            projectTaskId, upperOrderId;
    public String batchNum;
    public double currentCostAmount, unitPrice, workAmount, preCostAmount;
    //产值
    public double productionValueAmount;
    public String unit, position, remark, effectiveDate;
    public String historyDateDesc;
    public int matterCount;
    public List<MatterInfoBean> matterInfoList;
    public List<AmountValueInfoBean> amountValueInfoList;
    /**
     * Pending entries for blBatchReport; they build up here until a response clears the list.
     */
    private List<ReportParamBean> reportProductionInfoList = new ArrayList<>();
    /**
     * May mix remote paths starting with "http", local file paths and an "add" entry;
     * checkEnclosure uploads only the local ones.
     */
    public List<String> enclosureList;
    public List<String> enclosureListDIY;
    public String name, avatar;
    public boolean templateOrderFlag;
    public List<UserBean> userHourWorkerSummaryList;
    public List<WorkSignInRecordBean> workDaySignInRecordList;
    /**
     * workDayList is the current selection and workDayHistoryDIY the baseline. getAppendWorkDay
     * and getDeleteWorkDay iterate both, so neither may be null.
     */
    public List<String> workDayList = new ArrayList<>();
    public List<String> workDayHistoryDIY = new ArrayList<>();
    /**
     * Individual workers. filterClass moves group-order users out of this list into
     * projectGroupList, and copyData appends workers to workersHistoryDIY.
     */
    public List<UserBean> projectTaskList = new ArrayList<>();
    public List<UserBean> workersHistoryDIY = new ArrayList<>();

    /**
     * orderList holds this row's tasks (haveTask, getOrderList, initWorkerInfo). childOrderList
     * holds sub orders (haveSubTask, init recursion, lookSubTask). children holds the member rows
     * that initMemberUI nests under a class row.
     */
    public List<OrderBean> orderList, childOrderList;
    public List<OrderBean> children;
    public String shareUrl;
    /**
     * removeFirstRefreshData recomputes this as whether any tasks remain.
     */
    public boolean orderFlag;
    /**
     * Noon and overtime rules. getOtherRule hands out copies, and updateOtherRule rebuilds the
     * list.
     */
    public List<CustomRule> customRuleList;
    public List<ClassBean> projectGroupList = new ArrayList<>();
    public int constructionProcess, costProcess;
    /**
     * Supplies the threshold that warningSetting passes on; when it is null, warningSetting does
     * nothing.
     */
    public ConfigInfoBean configInfoDto;
    public Map<String, String> mappingDIY = new HashMap<>();

    public boolean isLastDIY;
    /**
     * Same as the four-argument form without a preset worker.
     */
    public static OrderBean newInstance(boolean isNewDIY, int orderWorkType, int indexOfDate) {
        return OrderBean.newInstance(isNewDIY, orderWorkType, indexOfDate, null);
    }

    /**
     * Builds a locally created order. For example, (true, TYPE_PIECE, 2) gives the title "任务2",
     * while any other type gives "派工内容2". The order starts with AM|PM (0x03) and collapsed, and a
     * given worker becomes the only entry of projectTaskList.
     */
    public static OrderBean newInstance(boolean isNewDIY, int orderWorkType, int indexOfDate, UserBean worker) {
        OrderBean orderBean = new OrderBean();
        orderBean.isNewDIY = isNewDIY;
        orderBean.orderWorkType = orderWorkType;
        String orderTitle = orderWorkType == TYPE_PIECE ? "任务" : "派工内容";
        orderBean.decorationTitleDIY = orderTitle + indexOfDate;
        orderBean.timePeriod = OrderBean.WORK_AM | OrderBean.WORK_PM;
        if (worker != null) {
            orderBean.projectTaskList.add(worker);
        }
        orderBean.showDetailDIY = false;
        return orderBean;
    }

    public OrderBean expand(boolean expand) {
        this.showDetailDIY = expand;
        return this;
    }

    public boolean getExpand() {
        return showDetailDIY;
    }

    /**
     * Only a sub order (upperOrderId non-zero) with at least one worker has a class id: the
     * groupId of its first worker. 0 means none.
     */
    public long getSubOrderClassId() {
        if (upperOrderId != 0 && projectTaskList != null && !projectTaskList.isEmpty()) {
            return projectTaskList.get(0).groupId;
        }
        return 0;
    }

    /**
     * Builds a new UserBean from this row's id, name and thinning flag so menu code can treat a
     * task row as a worker. Changes to it don't flow back to this bean.
     */
    public UserBean getTaskUser() {
        UserBean userBean = new UserBean();
        userBean.id = userId;
        userBean.realName = name;
        userBean.orderNeedThiningDIY = orderNeedThiningDIY;
        return userBean;
    }

    public boolean haveWorkDay() {
        return userHourWorkerSummaryList != null && !userHourWorkerSummaryList.isEmpty();
    }

    /**
     * Returns at most the first 10 summaries in list order: 15 entries give the first 10, and none
     * give an empty list. The result is always a new list.
     */
    public List<UserBean> getWorkerWorkDayLimit() {
        if (haveWorkDay()) {
            List<UserBean> userBeanList = new ArrayList<>();
            int jj = Math.min(userHourWorkerSummaryList.size(), 10);
            for (int i = 0; i < jj; i++) {
                userBeanList.add(userHourWorkerSummaryList.get(i));
            }
            return userBeanList;

        }
        return new ArrayList<>();
    }

    public boolean haveTask() {
        return orderList != null && !orderList.isEmpty();
    }

    public int getTaskCount() {
        if (haveTask()) {
            return orderList.size();
        }
        return 0;
    }

    /**
     * Drops the first task and sets orderFlag to whether any remain; without tasks nothing
     * changes.
     */
    public void removeFirstRefreshData() {
        if (haveTask()) {
            orderList.remove(0);
            this.orderFlag = orderList.size() > 0;
        }
    }

    /**
     * With onlyFirst the result is a new one-element list. Otherwise the live orderList is
     * returned, so editing it edits this bean.
     */
    public List<OrderBean> getOrderList(boolean onlyFirst) {
        if (this.haveTask()) {
            if (onlyFirst) {
                List<OrderBean> orderBeanList = new ArrayList<>();
                orderBeanList.add(this.orderList.get(0));
                return orderBeanList;
            } else {
                return this.orderList;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Returns a task only when there is exactly one; zero or several give null.
     */
    public OrderBean getOnlyFirstTask() {
        if (getTaskCount() == 1) {
            return orderList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Joins process name, position and, if asked, "-" plus the type without brackets, for example
     * "-点工" on a piece order.
     */
    public String getTaskShowName(boolean showType) {
        return this.workProcessName + this.position + (showType ? "-" + this.getType(false) : "");
    }

    public boolean haveSubTask() {
        return childOrderList != null && !childOrderList.isEmpty();
    }

    public boolean isClass() {
        return nodeIsGroupFlag;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Makes sure both lists exist, then moves each worker whose isClassOrder() holds into the
     * ClassBean for its groupId. After a removal, i-- re-checks the element that shifted into slot
     * i, so none is skipped. Returns this for chaining.
     */
    public OrderBean filterClass() {
        if (projectTaskList == null) {
            projectTaskList = new ArrayList<>();
        }
        if (projectGroupList == null) {
            projectGroupList = new ArrayList<>();
        }
        if (!projectTaskList.isEmpty()) {
            for (int i = 0; i < projectTaskList.size(); i++) {
                UserBean user = projectTaskList.get(i);
                if (user.isClassOrder()) {
                    initClass(user.groupId, user.groupName).addWorker(projectTaskList.remove(i));
                    i--;
                }
            }
        }
        return this;
    }

    /**
     * Linear search by projectGroupId. A missing group is created and appended, so each id appears
     * once.
     */
    private ClassBean initClass(long id, String name) {
        for (ClassBean classBean : projectGroupList) {
            if (id == classBean.projectGroupId) {
                return classBean;
            }
        }
        ClassBean groupBean = ClassBean.newInstance(id, name);
        projectGroupList.add(groupBean);
        return groupBean;
    }

    /**
     * When the noon bit is set and overtime is not, the XOR also sets the overtime bit; for
     * example, 0x0B (AM, PM, noon) becomes 0x0F. Every other combination is left as is.
     */
    public OrderBean initTime() {
        if (!haveOvertime() && haveNoon()) {
            timePeriod ^= OrderBean.WORK_OVERTIME;
        }
        return this;
    }

    /**
     * Adds AM, then PM, then a single "加班" if overtime or noon is set, each followed by a space.
     * For example, 0x07 gives "上午 下午 加班 " and 0 gives "".
     */
    public String getTimeStr() {
        String time = "";
        if (haveAM()) {
            time += "上午 ";
        }
        if (havePM()) {
            time += "下午 ";
        }
        if (haveOtherTime()) {
            time += "加班 ";
        }
        return time;
    }

    /**
     * Each have* test masks its own bit, so the other bits never affect the result.
     */
    public boolean haveAM() {
        return (timePeriod & OrderBean.WORK_AM) == OrderBean.WORK_AM;
    }

    public boolean havePM() {
        return (timePeriod & OrderBean.WORK_PM) == OrderBean.WORK_PM;
    }

    public boolean haveOvertime() {
        return (timePeriod & OrderBean.WORK_OVERTIME) == OrderBean.WORK_OVERTIME;
    }

    public boolean haveNoon() {
        return (timePeriod & OrderBean.WORK_NOON) == OrderBean.WORK_NOON;
    }

    /**
     * For display, noon and overtime both count as extra time.
     */
    public boolean haveOtherTime() {
        return haveOvertime() || haveNoon();
    }

    public boolean haveOtherTimeData() {
        return customRuleList != null && customRuleList.size() > 0;
    }

    /**
     * Noon can be picked only if AM end plus 2 minutes is not after the minute before PM start.
     * Missing rules, including a missing AM or PM entry, allow it.
     */
    public boolean pickNoon(ProjectSigninRuleBean signinRuleBean) {
        if (signinRuleBean == null || signinRuleBean.ruleList == null) {
            return true;
        }
        SigninRuleBean am = signinRuleBean.getAMRule();
        SigninRuleBean pm = signinRuleBean.getPMRule();
        if (am == null || pm == null) {
            return true;
        }
        String amEndPlus = StringUtils.getAfterMinute(am.endTime, "HH:mm", 2);
        String pmStartPlus = StringUtils.getBeforeMinute(pm.startTime, "HH:mm");
        // Both sides are HH:mm strings from StringUtils; a result of zero, meaning equal, still
        // allows noon.
        return StringUtils.compare(amEndPlus, pmStartPlus) <= 0;
    }

    /**
     * Without a rule set or rule list, the result is blank: timePeriod 0, no times and ratio 0.
     * Otherwise it is an overtime rule with the project's ratio, and start and end are copied only
     * when an overtime entry exists. It never returns null.
     */
    public static CustomRule newOvertimeRule(ProjectSigninRuleBean signinRuleBean) {
        CustomRule customRule = new CustomRule();
        if (signinRuleBean != null && signinRuleBean.ruleList != null) {
            SigninRuleBean overtime = signinRuleBean.getOverRule();
            customRule.timePeriod = OrderBean.WORK_OVERTIME;
            customRule.overtimeRatio = signinRuleBean.overtimeRatio;
            if (overtime != null) {
                customRule.startTime = overtime.startTime;
                customRule.endTime = overtime.endTime;
            }
        }
        return customRule;
    }

    /**
     * A noon rule always carries ratio 1. When both AM and PM entries exist, its window runs from
     * the minute after AM end to the minute before PM start. A missing rule set or list gives a
     * blank rule, as in newOvertimeRule.
     */
    public static CustomRule newNoonRule(ProjectSigninRuleBean signinRuleBean) {
        CustomRule customRule = new CustomRule();
        if (signinRuleBean != null && signinRuleBean.ruleList != null) {
            SigninRuleBean am = signinRuleBean.getAMRule();
            SigninRuleBean pm = signinRuleBean.getPMRule();
            customRule.timePeriod = OrderBean.WORK_NOON;
            customRule.overtimeRatio = 1;
            if (am != null && pm != null) {
                customRule.startTime = StringUtils.getAfterMinute(am.endTime, "HH:mm");
                customRule.endTime = StringUtils.getBeforeMinute(pm.startTime, "HH:mm");
                //上午下班时间加2分钟不晚于午休结束时间才可以扣除午餐
                String amEndPlus = StringUtils.getAfterMinute(am.endTime, "HH:mm", 2);
                // The check is made against the noon rule's end, not PM start itself. When AM end
                // plus 2 minutes is later, both times become RULE_NULL, so the rule shows "--"
                // rather than a reversed window.
                boolean canNoon = StringUtils.compare(amEndPlus, customRule.endTime) <= 0;
                if (!canNoon) {
                    customRule.startTime = RULE_NULL;
                    customRule.endTime = RULE_NULL;
                }
            }
        }
        return customRule;
    }

    /**
     * Scans every rule and keeps the last match, so with duplicate periods the later one wins. The
     * result is a copy with enableDIY set true, so editing it leaves the stored list untouched.
     * Returns null when nothing matches or there is no list.
     */
    public CustomRule getOtherRule(int timePeriod) {
        CustomRule rule = null;
        if (customRuleList != null) {
            for (CustomRule customRule : customRuleList) {
                if (customRule.timePeriod == timePeriod) {
                    rule = customRule.copy();
                }
            }
        }
        return rule;
    }

    /**
     * Replaces the list with a new one holding only enabled rules; the argument must not be null.
     * Copies from getOtherRule survive because copy() enables them.
     */
    public void updateOtherRule(List<CustomRule> customRuleList) {
        this.customRuleList = new ArrayList<>();
        for (CustomRule customRule : customRuleList) {
            if (customRule.enableDIY) {
                this.customRuleList.add(customRule);
            }
        }
    }

    /**
     * Drops all rules and clears the noon bit only when it is set, since XOR on a clear bit would
     * set it. The overtime bit is left alone.
     */
    public void cleanOtherRule() {
        customRuleList = null;
        if (haveNoon()) {
            timePeriod ^= OrderBean.WORK_NOON;
        }
    }

    /**
     * A process name without an id is discarded, so haveProcess and the stored name agree.
     */
    public OrderBean checkProcess() {
        if (workProcessId == 0) {
            workProcessName = "";
        }
        return this;
    }

    /**
     * Input is allowed only for a future work day on a piece order or an unfinished package order.
     */
    public boolean inputAble() {
        return StringUtils.isFuture(getWorkDay()) && valid();
    }

    /**
     * Warnings apply only to today's order, and only when ProjectHelper.isProjectCEO holds for
     * this project.
     */
    public boolean warningAble() {
        return StringUtils.getToday().equals(getWorkDay()) && ProjectHelper.isProjectCEO(projectId);
    }

    public String getLocalStr() {
        return this.position;
    }

    public void setLocal(String string) {
        this.position = string;
    }

    /**
     * Only TYPE_PIECE and TYPE_SUBPACKAGE have labels; any other value gives "".
     */
    public String getType(boolean brackets) {
        switch (orderWorkType) {
            case TYPE_PIECE:
                return brackets ? "(点工)" : "点工";
            case TYPE_SUBPACKAGE:
                return brackets ? "(包工)" : "包工";

        }
        return "";
    }

    /**
     * For example, orderDays 5 gives "已生效工天：5工天".
     */
    public String getDuration() {
        return "已生效工天：" + this.orderDays + "工天";
    }

    public String getOrderManagerName() {
        return this.createUser != null ? createUser.getName() : "";
    }

    /**
     * Piece orders keep their status in orderStatus and package orders in autoContinueStatus. All
     * status checks below go through this method, so both setter and getter must use the same
     * branch. Values: TYPE_START running, TYPE_STOP paused, TYPE_FINISH finished.
     */
    public int getOrderStatus() {
        if (isPiece()) {
            return this.orderStatus;
        } else {
            return this.autoContinueStatus;
        }
    }

    public void setOrderStatus(int status) {
        if (isPiece()) {
            this.orderStatus = status;
        } else {
            this.autoContinueStatus = status;
        }
    }

    /**
     * Labels exist for start, stop and finish only; any other status gives "".
     */
    public String getStatusText() {
        int orderStatus = getOrderStatus();
        switch (orderStatus) {
            case TYPE_START:
                return "进行中";
            case TYPE_STOP:
                return "已暂停";
            case TYPE_FINISH:
                return "已结束";
        }
        return "";
    }

    /**
     * Both type and status must be known. For example, a paused package order gives "(包工-已暂停)",
     * while an unknown type or status gives "".
     */
    public String getTypeStatusText() {
        int orderStatus = getOrderStatus();
        String temp = "";
        switch (orderWorkType) {
            case TYPE_PIECE:
                temp = "(点工";
                break;
            case TYPE_SUBPACKAGE:
                temp = "(包工";
                break;
            default:
                return "";
        }
        switch (orderStatus) {
            case TYPE_START:
                temp += "-进行中)";
                break;
            case TYPE_STOP:
                temp += "-已暂停)";
                break;
            case TYPE_FINISH:
                temp += "-已结束)";
                break;
            default:
                temp = "";
        }
        return temp;
    }


    /**
     * Only running and paused have their own colors; finished and every other status fall back to
     * hometab_n.
     */
    public int getStatusColor() {
        int orderStatus = getOrderStatus();
        switch (orderStatus) {
            case TYPE_START:
                return ConstantsColor.floor_worker_color;
            case TYPE_STOP:
                return ConstantsColor.red_color_7;
        }
        return ConstantsColor.hometab_n;
    }

    /**
     * Mirrors getStatusColor with drawable resources: running and paused get their own shapes, and
     * anything else gets the gray6 shape.
     */
    public int getStatusBG() {
        int orderStatus = getOrderStatus();
        switch (orderStatus) {
            case TYPE_START:

                return R.drawable.shape_yellow2_bg_2;
            case TYPE_STOP:
                return R.drawable.shape_red5_bg_2;
        }
        return R.drawable.shape_gray6_bg_2;
    }

    public boolean deleteAble() {
        return deleteOperateFlag;
    }

    /**
     * True for rows where deletion is the only action: deletable, not finishable, and without a
     * class.
     */
    public boolean onlyDelete() {
        return deleteAble() && !finishAble() && !haveClass();
    }

    /**
     * A finished order can't be finished again, and without updateOperateFlag nothing can be
     * finished.
     */
    public boolean finishAble() {
        int orderStatus = getOrderStatus();
        return updateOperateFlag && orderStatus != TYPE_FINISH;
    }

    public boolean start() {
        int orderStatus = getOrderStatus();
        return orderStatus == TYPE_START;
    }

    public boolean stopAble() {
        return start() && updateOperateFlag;
    }

    public boolean stop() {
        int orderStatus = getOrderStatus();
        return orderStatus == TYPE_STOP;
    }

    public boolean finsh() {
        int orderStatus = getOrderStatus();
        return orderStatus == TYPE_FINISH;
    }

    public boolean startAble() {
        return stop() && updateOperateFlag;
    }

    public boolean changeAble() {
        return updateOperateFlag && valid();
    }

    /**
     * A piece order is valid whatever its status; a package order stops being valid once finished.
     * This gates inputAble, changeAble and the pause, start and finish menu entries.
     */
    private boolean valid() {
        return isPiece() || !finsh();
    }

    public boolean operateAble() {
        return settingFlag;
    }

    /**
     * Gives the same result as changeAble, with valid() written out.
     */
    public boolean operateAbleNoDelete() {
        return (isPiece() || getOrderStatus() != TYPE_FINISH) && updateOperateFlag;
    }

    /**
     * Same outcome as valid(); it reads autoContinueStatus directly because package orders keep
     * their status there.
     */
    public boolean isIng() {
        if (isPiece()) {
            return true;
        }
        return autoContinueStatus != TYPE_FINISH;
    }

    /**
     * Needs both a non-zero id and a non-empty name.
     */
    public boolean haveProcess() {
        return !(this.workProcessId == 0 || TextUtils.isEmpty(this.workProcessName));
    }

    public void cleanProcess() {
        this.workProcessId = 0;
        this.workProcessName = "";
    }

    public long getProcessId() {
        return this.workProcessId;
    }

    public String getProcessName() {
        return this.workProcessName;
    }

    /**
     * For example, orderCount 3 and userCount 8 give "3个工单/8个人".
     */
    public String getProcessInfo() {
        return orderCount + "个工单/" + userCount + "个人";
    }

    public boolean isProcess(long processId) {
        return workProcessId == processId;
    }

    /**
     * A null process clears both fields, as cleanProcess does.
     */
    public void updateProcess(OrderProcessBean bean) {
        workProcessId = bean != null ? bean.workProcessId : 0;
        workProcessName = bean != null ? bean.workProcessName : "";
    }

    /**
     * Copies time, rules, process, amount, unit, price, workers, position, remark and attachments
     * from the template; a null template changes nothing. Lists are assigned by reference, so both
     * beans then share projectTaskList, customRuleList and enclosureList, and the filtering below
     * also changes the template's worker list.
     */
    public void updateProcess(OrderBean bean, long upperOrderId) {

        if (bean != null) {
            timePeriod = bean.timePeriod;
            customRuleList = bean.customRuleList;

            workProcessId = bean.workProcessId;
            workProcessName = bean.workProcessName;
            workAmount = bean.workAmount;
            unit = bean.unit;
            unitPrice = bean.unitPrice;
            projectTaskList = bean.projectTaskList;
            //把不属于班组的工人删除
            if (upperOrderId > 0 && projectTaskList != null) {
                // For a sub order, only workers whose groupId equals the upperOrderId argument are
                // kept, with i-- re-checking the shifted element. The parameter shadows the field,
                // so the upperOrderId field stays unchanged.
                for (int i = 0; i < projectTaskList.size(); i++) {
                    if (projectTaskList.get(i).groupId != upperOrderId) {
                        projectTaskList.remove(i);
                        i--;
                    }
                }
            }
            position = bean.position;
            remark = bean.remark;
            enclosureList = bean.enclosureList;
        }
    }

    /**
     * Serves as both the expandable depth and the adapter item type, so TYPE_MEMBER_LEVEL_0 and
     * TYPE_MEMBER_LEVEL_1 pick the row layout.
     */
    public int level = 0;

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public int getItemType() {
        return level;
    }

    public boolean isPiece() {
        return this.orderWorkType == TYPE_PIECE;
    }

    /**
     * Writes position over total into each bean; three orders get "1/3", "2/3" and "3/3". A null
     * list is ignored.
     */
    public static void calIndicatorText(List<OrderBean> orderBeans) {
        if (orderBeans != null) {
            for (int i = 0; i < orderBeans.size(); i++) {
                OrderBean orderBean = orderBeans.get(i);
                orderBean.indicatorDIY = (i + 1) + "/" + orderBeans.size();
            }
        }
    }

    /**
     * Titles each order with the title plus its 1-based index ("工单" when the title is empty), sets
     * expansion, runs filterClass, and recurses into childOrderList with title plus "-" as the
     * prefix, unselected and collapsed. For example, the second order's first child becomes
     * "工单2-1". Only the top-level call can mark rows selected.
     */
    public static void init(List<OrderBean> orderBeanList, String title, boolean selected, boolean expand) {
        if (orderBeanList != null) {
            title = title == null || title.isEmpty() ? "工单" : title;
            for (int i = 0; i < orderBeanList.size(); i++) {
                String msg = title + (i + 1);
                orderBeanList.get(i).setTitle(msg);
                orderBeanList.get(i).expand(expand);
                orderBeanList.get(i).filterClass();
                if (orderBeanList.get(i).childOrderList != null) {
                    init(orderBeanList.get(i).childOrderList, msg + "-", false, false);
                }
                if (selected) {
                    orderBeanList.get(i).setSelected(true);
                }
            }
        }
    }

    /**
     * Expands every row. A class row gets its children added as level-1 sub items, with thinning
     * taken from isAdd, and its last child flagged isLastDIY. Any other row has thinning turned
     * off.
     */
    public static void initMemberUI(List<OrderBean> orderBeanList, boolean isAdd) {
        if (orderBeanList != null) {
            for (OrderBean bean : orderBeanList) {
                bean.expand(true);
                if (bean.isClass()) {
                    if (bean.children != null && !bean.children.isEmpty()) {
                        for (OrderBean child : bean.children) {
                            child.initWorkerInfo(isAdd);
                            child.level = TYPE_MEMBER_LEVEL_1;
                            bean.addSubItem(child);
                        }
                        List<OrderBean> orderBeans = bean.children;
                        // children was checked as non-empty above, so the last index exists.
                        OrderBean last = orderBeans.get(orderBeans.size() - 1);
                        last.isLastDIY = true;
                    }
                } else {
                    bean.initWorkerInfo(false);
                }
            }
        }
    }

    /**
     * Copies this worker's id and name into each task so task rows opened from menus act for this
     * worker. The thin flag is later read by getTaskUser and the new-task menu.
     */
    private void initWorkerInfo(boolean thin) {
        this.orderNeedThiningDIY = thin;
        if (orderList != null) {
            for (OrderBean task : orderList) {
                task.userId = userId;
                task.name = name;
            }
        }
    }

    /**
     * Tells whether the user has entered anything, checking in order: process, a non-zero amount
     * or price on a package order, workers, classes, position, remark and attachments. Attachments
     * count only with more than one entry.
     */
    public boolean notNull() {
        //有工序
        if (this.haveProcess()) {
            return true;
        }
        //包工已填数字数据
        if (!this.isPiece() && !(workAmount == 0 && unitPrice == 0)) {
            return true;
        }

        //已选择工人
        if (projectTaskList != null && projectTaskList.size() > 0) {
            return true;
        }
        //有班组
        if (haveClass()) {
            return true;
        }
        //填了位置信息
        if (!TextUtils.isEmpty(position)) {
            return true;
        }
        //填了备注
        if (!TextUtils.isEmpty(remark)) {
            return true;
        }
        //有附件
        if (enclosureList != null && enclosureList.size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * The condition reads as (a piece order with some time bit set) or a package order; after
     * that, a process plus at least one worker or class is required. For example, a piece order
     * with timePeriod 0 fails even with a process and workers.
     */
    public boolean checkRequired() {
        //点工必填时间段
        if (isPiece() && timePeriod > 0 || !isPiece()) {
            //有工序
            if (this.haveProcess()) {
                //已选择工人
                if (projectTaskList != null && projectTaskList.size() > 0) {
                    return true;
                }
                //有班组
                if (haveClass()) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getCreateDay() {
        return this.effectiveDate;
    }

    public String getWorkDay() {
        return this.workDay;
    }

    public void setCreateDay(String createDay) {
        this.effectiveDate = createDay;
    }

    /**
     * A null or empty effectiveDate becomes "", and anything longer than 9 characters keeps only
     * its first 10. A projectId of 0 leaves the current value.
     */
    public OrderBean parse(long projectId) {
        String day = getCreateDay();
        if (TextUtils.isEmpty(day)) {
            setCreateDay("");
        } else if (day.length() > 9) {
            setCreateDay(day.substring(0, 10));
        }
        if (projectId != 0) {
            this.projectId = projectId;
        }
        return this;
    }

    public OrderBean copyData() {
        return copyData(this);
    }

    /**
     * Makes no copy. It appends the given bean's workers to workersHistoryDIY and returns this, so
     * calling it twice appends them twice.
     */
    public OrderBean copyData(OrderBean orderBean) {
        OrderBean newBean = this;
        if (orderBean != null && orderBean.projectTaskList != null && this.workersHistoryDIY != null) {
            newBean.workersHistoryDIY.addAll(orderBean.projectTaskList);
        }
        return newBean;
    }

    /**
     * Each day is followed by two spaces; a null list gives "".
     */
    public String getOrderDateStr() {
        String temp = "";
        if (this.workDayList != null) {
            for (String day : workDayList) {
                temp += day + "  ";
            }
        }
        return temp;
    }

    /**
     * Days present in workDayList but not in the baseline. For example, a list {A,B} with history
     * {B,C} gives {A} here and {C} from getDeleteWorkDay, each in its iterated list's order.
     */
    public List<String> getAppendWorkDay() {
        List<String> dayList = new ArrayList<>();
        for (String day : workDayList) {
            if (!this.workDayHistoryDIY.contains(day)) {
                dayList.add(day);
            }
        }
        return dayList;
    }

    public List<String> getDeleteWorkDay() {
        List<String> dayList = new ArrayList<>();
        for (String day : workDayHistoryDIY) {
            if (!this.workDayList.contains(day)) {
                dayList.add(day);
            }
        }
        return dayList;
    }

    /**
     * Removes off-job workers from the individual list and from each class's userList, with i--
     * after each removal. Any exception is printed, not rethrown.
     */
    public void filterOffjob() {
        try {
            if (projectTaskList != null) {
                for (int i = 0; i < projectTaskList.size(); i++) {
                    if (projectTaskList.get(i).offJobFlag) {
                        projectTaskList.remove(i);
                        i--;
                    }
                }
            }
            if (projectGroupList != null) {
                for (ClassBean classBean : projectGroupList) {
                    if (classBean.userList != null) {
                        for (int i = 0; i < classBean.userList.size(); i++) {
                            if (classBean.userList.get(i).offJobFlag) {
                                classBean.userList.remove(i);
                                i--;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With classes, the class names come first, followed by the workers' text. The new
     * SpannableString is built from plain text, so the self highlight from getWorkersStr shows
     * only when there are no classes.
     */
    public SpannableString getMemberStr(boolean showPos) {
        SpannableString member = getWorkersStr(showPos);
        if (!haveClass()) {
            return member;
        } else {
            return new SpannableString(getClassStr().concat(member.toString()));
        }

    }

    /**
     * Puts the current user first and follows each getShowNameTimeDiff name with two spaces. The
     * highlight applies only when the user is in the list and the text starts with
     * LoginHelper.getUserName(); a null list gives empty text.
     */
    public SpannableString getWorkersStr(boolean showPos) {
        String result = "";
        if (projectTaskList != null) {
            boolean proposer = false;
            for (UserBean user : projectTaskList) {
                if (LoginHelper.isSelf(user.id)) {
                    //在开头
                    result = user.getShowNameTimeDiff(timePeriod, showPos) + "  " + result;
                    proposer = true;
                } else {
                    result += user.getShowNameTimeDiff(timePeriod, showPos) + "  ";
                }
            }
            String nickName = LoginHelper.getUserName();
            return proposer && result.startsWith(nickName) ? StringUtils.changeColor(result, ConstantsColor.hometab_p, nickName) : new SpannableString(result);
        }
        return new SpannableString("");
    }

    /**
     * The HashSet drops duplicate ids, so the returned order doesn't follow the list.
     */
    public List<Long> getWorkerIds() {
        Set<Long> selectedSet = new HashSet<>();
        selectedSet.addAll(UserBean.extractId(projectTaskList));
        return new ArrayList<>(selectedSet);
    }

    public boolean haveClass() {
        return projectGroupList != null && !projectGroupList.isEmpty();
    }

    /**
     * Class names, each followed by two spaces; "" when there are none.
     */
    public String getClassStr() {
        StringBuilder classStr = new StringBuilder();
        if (haveClass()) {
            for (ClassBean classBean : projectGroupList) {
                classStr.append(classBean.name).append("  ");
            }
        }
        return classStr.toString();
    }

    public String getClassWorkerTotalStr() {
        StringBuilder classStr = new StringBuilder();
        if (haveClass()) {
            for (ClassBean classBean : projectGroupList) {
                classStr.append(classBean.getTotalWorkerDetailsStr());
            }
        }
        return classStr.toString();
    }

    public List<Long> getClassIds() {
        return ClassBean.extractClassId(projectGroupList);
    }

    public boolean haveRemark() {
        return !TextUtils.isEmpty(remark);
    }

    public boolean haveEnclosure() {
        return enclosureList != null && !enclosureList.isEmpty();
    }

    public int userTaskType;
    public String decorationTitleDIY;

    /**
     * Only userTaskType 2 counts here.
     */
    public boolean haveSelf() {
        return userTaskType == 2;
    }

    /**
     * Falls back to the work day when no decoration title is set.
     */
    @Override
    public String getTilte() {
        return TextUtils.isEmpty(decorationTitleDIY) ? getWorkDay() : decorationTitleDIY;
    }

    public OrderBean setTitle(String title) {
        this.decorationTitleDIY = title;
        return this;
    }

    public boolean isNewDIY;
    public int orderWorkType;
    public String workDay;
    public long workProcessId;
    public int autoContinueStatus;
    public int orderStatus;
    public int dayIndexDIY;
    public boolean showDetailDIY;

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selectedDIY = selected;
    }

    /**
     * Plain string comparison of workDay. Both values must be non-null, and the order is by date
     * only when all of them share one zero-padded format.
     */
    @Override
    public int compareTo(OrderBean o) {
        return this.getWorkDay().compareTo(o.getWorkDay());
    }

    public String indicatorDIY;
    public int indexOfDate;
    public double totalWorkValue;//点工工天
    public double totalProductionValue;//已生效产值（包工）
    public double totalProductionValueAmount;//总产值费用，不包含超额的(包工)
    //产值
    public double productionValue;

    public boolean orderNeedThiningDIY;
    public String workProcessName;
    public int orderDays;
    public int orderRoleType;
    public int valueCount;
    public int workerCount;

    /**
     * Red when the cost is exceeded, blue otherwise.
     */
    public Drawable getProgressDrawable(Activity activity) {
        if (this.exceedCostFlag) {
            return activity.getResources().getDrawable(R.drawable.shape_progressbar_red1);
        }
        return activity.getResources().getDrawable(R.drawable.shape_progressbar_blue4);
    }

    //操作派工单
    public static void showMenuTask(Context context, OrderBean orderBean, OrderOperateCallBack back) {
        // Entries come from the order's state. A bold disabled header comes first, then new sub
        // order (only with classes) and report (only when the work day is today). While the order
        // is valid come pause when running or start otherwise, then modify when changeAble, finish
        // while valid, and delete when deleteAble. Piece orders are always valid, so they always
        // get start or pause plus finish.
        if (orderBean != null) {
            List<OperateMenuBean> menuList = new ArrayList<>();
            menuList.add(OperateMenuBean.newInstance("更多任务操作", false, ConstantsColor.hometab_p).setBold(true));
            if (orderBean.haveClass()) {
                menuList.add(OperateMenuBean.newInstance("新建子工单", true));
            }
            if (StringUtils.getToday().equals(orderBean.getWorkDay())) {
                menuList.add(OperateMenuBean.newInstance("报量", true));
            }
            if (orderBean.valid()) {
                if (orderBean.start()) {
                    menuList.add(OperateMenuBean.newInstance("暂停", true).setHint("暂停后，该工单不再延续"));
                } else {
                    menuList.add(OperateMenuBean.newInstance("开启", true));
                }
            }
            if (orderBean.changeAble()) {
                menuList.add(OperateMenuBean.newInstance("修改", true));
            }
            if (orderBean.valid()) {
                menuList.add(OperateMenuBean.newInstance("结束", true));
            }
            if (orderBean.deleteAble()) {
                menuList.add(OperateMenuBean.newInstance("删除", true, ConstantsColor.red_color_7));
            }

            // The chosen entry is routed by its label; the header matches no case in clickMenu, so
            // it does nothing. The return value is the negation of enable, which is true only for
            // the header.
            DialogUtils.showBottomList(context, new TextSimpleAdapter(menuList), true, null, position -> {
                OperateMenuBean bean = menuList.get(position);

                OrderBean.clickMenu(context, bean.optionName, orderBean.projectId, orderBean.workDay, orderBean, null, //
                        success -> {
                            if (back != null) {
                                back.onOrderOperate(bean.optionName, success);
                            }
                        });
                return !bean.enable;
            });
        }
    }


    //操作工人
    public static void showMenuUser(Context context, View view, boolean orderTask, long projectId, String day, OrderBean orderBean, UserBean worker, OrderOperateCallBack back) {
        // The popup needs an Activity; any other context shows nothing. Task rows offer remove and
        // change, and worker rows offer insert and new.
        if (context instanceof Activity) {
            List<OperateMenuBean> menuList = new ArrayList<>();
            if (orderTask) {
                menuList.add(OperateMenuBean.newInstance("移除任务", true, ConstantsColor.red_color_7));
                menuList.add(OperateMenuBean.newInstance("变更任务", true));
            } else {
                menuList.add(OperateMenuBean.newInstance("插入任务", true));
                menuList.add(OperateMenuBean.newInstance("新建任务", true));
            }
            DialogUtils.showPopupSetting((Activity) context, view, ConstantsColor.dp_48, menuList, null, bean -> {
                clickMenu(context, bean.optionName, projectId, day, orderBean, worker, success -> {
                    if (back != null) {
                        back.onOrderOperate(bean.optionName, success);
                    }
                });
                return false;
            });
        }
    }

    /**
     * Dispatch is by exact label, so a label renamed in a menu builder must be renamed here too.
     * Order options need a non-null orderBean and worker options a non-null worker; both switches
     * run, but no label appears in both. Only delete, start, pause, finish and remove report
     * through back; the rest open screens or dialogs without calling it.
     */
    private static void clickMenu(Context context, String optionName, long projectId, String day, OrderBean orderBean, UserBean worker, DialogUtils.BoolenCallBack back) {
        if (orderBean != null) {
            switch (optionName) {
                case "新建子工单":
                    orderBean.newSubOrder(context);
                    break;
                case "报量":
                    orderBean.showInput(context);
                    break;
                case "开启":
                    orderBean.updateOperateDialog(context, TYPE_START, back);
                    break;
                case "暂停":
                    orderBean.updateOperateDialog(context, TYPE_STOP, back);
                    break;
                case "修改":
                    OrderNewActivity.startChange(context, projectId, day, orderBean.projectOrderId);
                    break;
                case "结束":
                    orderBean.updateOperateDialog(context, TYPE_FINISH, back);
                    break;
                case "删除":
                    orderBean.delete(context, back);
                    break;
                case "移除任务":
                    orderBean.removeWorker(context, orderBean.getName(), back);
                    break;
                case "变更任务":
                    OrderTaskOperationActivity.start(context, OrderTaskOperationActivity.MODE_USER_CHANGE, projectId, day, orderBean.userId, orderBean.projectOrderId, orderBean.getName(), orderBean.getTimeStr() + orderBean.getTaskShowName(false) + "工单");
                    break;
            }
        }
        if (worker != null) {
            switch (optionName) {
                case "插入任务":
                    OrderTaskOperationActivity.start(context, OrderTaskOperationActivity.MODE_USER_INSERT, projectId, day, worker.id, 0L, worker.getName(), "");
                    break;
                case "新建任务":
                    // Workers flagged for thinning (set through initWorkerInfo when isAdd) go to
                    // the thinning task screen, and all others to the new-order screen.
                    if (worker.orderNeedThiningDIY) {
                        OrderTaskOperationActivity.startThining(context, projectId, day, worker);
                    } else {
                        OrderNewActivity.startWorker(context, projectId, day, worker);
                    }
                    break;
            }
        }
    }

    public void lookOtherTime(Activity activity) {
        DialogUtils.showBottomAttendOrder(activity, this);
    }

    public void lookMoreWorker(Activity activity, boolean isAdd) {
        DialogUtils.showOrderMember(activity, getClassStr(), projectTaskList, timePeriod, isAdd);

    }

    public void lookMoreWorkerAttend(Activity activity) {
        DialogUtils.showOrderAttendMember(activity, userHourWorkerSummaryList);
    }

    public void lookSubTask(Context context) {
        DialogUtils.showBottomListView(context, "查看子工单", false, new OrderTaskSubAdapter(this.childOrderList, TYPE_SUBPACKAGE, false));
    }

    public static class CustomRule {
        public int timePeriod;
        public String startTime;
        public String endTime;
        public boolean enableDIY;
        public float overtimeRatio;

        /**
         * Forces enableDIY to true whatever the source holds, so updateOtherRule keeps the copy.
         */
        public CustomRule copy() {
            CustomRule customRule = new CustomRule();
            customRule.timePeriod = timePeriod;
            customRule.overtimeRatio = overtimeRatio;
            customRule.startTime = startTime;
            customRule.endTime = endTime;
            customRule.enableDIY = true;
            return customRule;
        }

        public void setRuleTime(String startTime, String endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        /**
         * For example, "1.5" sets 1.5. Text that doesn't parse, or a null Editable, is caught, and
         * the previous ratio stays.
         */
        public void setRuleRate(Editable ratio) {

            try {
                this.overtimeRatio = Float.parseFloat(ratio.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public String getTimeText() {
            String start = StringUtils.filterS(startTime, "HH:mm:ss");
            String end = StringUtils.filterS(endTime, "HH:mm:ss");
            return start + "-" + end;
        }

        /**
         * Relies on float-to-string conversion: 1.5f gives "1.5倍" and 1f gives "1.0倍".
         */
        public String getRateText() {
            return overtimeRatio + "倍";
        }
    }

    /**
     * One sign-in record; every field, numbers and flags included, is kept as a string.
     */
    public static class SignInRecordBean {
        public String adjustFlag;
        public String endTime;
        public String id;
        public String orderWorkType;
        public String originOvertimeWorkValue;
        public String originWorkValue;
        public String overtimeWorkValue;
        public String overtimeWorkWageAmount;
        public String projectId;
        public String realName;
        public String repairApplyCount;
        public String signInStatus;
        public String startTime;
        public String userId;
        public String workDay;
        public String workValue;
        public String workWageAmount;
        public String workValueJson;
    }

    /**
     * Groups sign-in records under one work day.
     */
    public static class WorkSignInRecordBean {
        public String workDay;
        public List<SignInRecordBean> signInRecordList;
    }

    /**
     * Threshold passed to the warning-setting dialog by warningSetting.
     */
    public static class ConfigInfoBean {

        public int exceedCostValue;
    }

    //操作工单
    public void showInput(Context context) {
        showInput2(context);
    }

    /**
     * Both the example check and the permit check for "order-productionvalue" must pass; otherwise
     * nothing happens and the user gets no message.
     */
    public void showInput2(Context context) {
        if (PermitHelper.exampleEnable("order-productionvalue") && PermitHelper.permitEnable("order-productionvalue")) {
            DialogUtils.showOrderInput2(context, this);
        }
    }

    /**
     * Does nothing without classes. A single class opens straight away, several show a picker, and
     * the picked position is checked against the list size before use.
     */
    public void newSubOrder(Context context) {
        if (haveClass()) {

            if (projectGroupList.size() == 1) {
                OrderNewActivity.startThining(context, projectId, projectGroupList.get(0).projectGroupId, workDay, this, null);
            } else {
                DialogUtils.showOrderClassThining(context, projectGroupList, position -> {
                    if (position < projectGroupList.size()) {
                        OrderNewActivity.startThining(context, projectId, projectGroupList.get(position).projectGroupId, workDay, OrderBean.this, null);
                    }
                });
            }
        }
    }

    public void showOver() {
        ToastUtil.shortToast("当前成本已严重超出，请及时调整产值进度");
    }

    public void showCostRule(Activity activity) {
        DialogUtils.showBottomCostRule(activity);
    }

    public void warningSetting(Activity activity) {
        if (this.configInfoDto != null) {
            DialogUtils.showWarningSetting(activity, this.projectOrderId, this.configInfoDto.exceedCostValue);
        }
    }

    /**
     * Checks the "order-delete" permission first. An order with sign-in records only gets a
     * one-button notice and no request. Otherwise the wording depends on sub orders, only a
     * confirmation sends TaskHelper.orderDelete, and the server message is toasted while success
     * goes to back.
     */
    public void delete(Context context, DialogUtils.BoolenCallBack back) {
        if (!(PermitHelper.exampleEnable("order-delete") && PermitHelper.permitEnable("order-delete"))) {
            return;
        }
        if (signInFlag) {
            String msg = isPiece() ? "该工单已有打卡记录无法删除，可选择暂停工单" : "该工单已有打卡记录无法删除，可选择暂停或结束工单";
            DialogUtils.showTwoDialog(context, "", msg, new String[]{"确定"}, true, null);
        } else {
            String child = haveSubTask() ? "该派工单删除后子工单将一起删除，确定删除吗？" : "确定删出当前派工单吗？";
            DialogUtils.showTwoDialog(context, "", child, new String[]{"取消", "删除"}, true, confirmDelete -> {
                if (confirmDelete) {
                    TaskHelper.orderDelete(context, projectOrderId, (success, msgCode, msg2) -> {
                        ToastUtil.shortToast(msg2);
                        if (back != null) {
                            back.onResult(success);
                        }
                    });
                }
            });
        }
    }

    /**
     * Chooses permission, message and buttons by order kind and type. A piece pause confirms under
     * "order-start", while other piece types get an empty permission name and no message. Package
     * start and stop confirm under "order-start", finish confirms under "order-stop", and other
     * types get an empty permission name. A failed permission check returns without feedback.
     */
    public void updateOperateDialog(Context context, int type, DialogUtils.BoolenCallBack back) {
        String[] arrTemp = {"取消", "确定"};
        String permitName = "order-start";
        String msg = null;
        if (isPiece()) {
            if (type == TYPE_STOP) {
                msg = "暂停后，点工任务暂停，系统将为已上班工人自动生成下班卡，且工人无法打上班卡，确定暂停吗？";
                arrTemp = new String[]{"取消", "确定暂停"};
            } else {
                permitName = "";
            }
        } else {
            if (type == TYPE_START) {
                arrTemp = new String[]{"取消", "确定开启"};
                msg = "开启后，工人可以打卡上班，确定开启吗？";
            } else if (type == TYPE_STOP) {
                arrTemp = new String[]{"取消", "确定暂停"};
                msg = "暂停后，工人明天不能打卡上班，确定暂停吗？";
            } else if (type == TYPE_FINISH) {
                msg = "结束后，包工任务结束，无法重新开启，确定要结束吗？";
                permitName = "order-stop";
            } else {
                permitName = "";
            }
        }
        if (!(PermitHelper.exampleEnable(permitName) && PermitHelper.permitEnable(permitName))) {
            return;
        }
        // With no message the dialog is skipped and updateOperate runs at once.
        String finalMsg = !TextUtils.isEmpty(msg) ? msg : null;
        if (finalMsg != null) {
            DialogUtils.showTwoDialog(context, "", finalMsg, arrTemp, true, confirmUpdate -> {
                if (confirmUpdate) {
                    updateOperate(context, type, back);
                }
            });
        } else {
            updateOperate(context, type, back);
        }
    }


    /**
     * Sends the order kind along with the type. Local status fields are not touched here, so
     * callers refresh through back.
     */
    public void updateOperate(Context context, int type, DialogUtils.BoolenCallBack back) {
        TaskHelper.orderSwitch(context, projectOrderId, isPiece(), type, (success, msgCode, msg2) -> {
            ToastUtil.shortToast(msg2);
            if (back != null) {
                back.onResult(success);
            }
        });
    }

    /**
     * workName appears only in the dialog text; the request uses projectTaskId.
     */
    public void removeWorker(Context context, String workName, DialogUtils.BoolenCallBack back) {
        DialogUtils.showTwoDialog(context, "", "确定将" + workName + "从该任务中移除吗？", new String[]{"取消", "确定"}, true, confirmRemove -> {
            if (confirmRemove) {
                TaskHelper.orderRemoveWorker(context, projectTaskId, (success, msg, data) -> {
                    ToastUtil.shortToast(msg);
                    if (back != null) {
                        back.onResult(success);
                    }
                });
            }
        });
    }

    /**
     * Reads this.enclosureList, not the argument, and skips entries that are empty, start with
     * "http" or equal "add". When local files exist, the paths returned by the upload become the
     * report's attachments. Otherwise the enclosureList argument is passed through unchanged.
     */
    public void checkEnclosure(Activity context, String updateValue, String remark, List<String> enclosureList) {
        List<YFile> fileList = new ArrayList<>();
        if (this.enclosureList != null) {
            for (String path : this.enclosureList) {
                if (!TextUtils.isEmpty(path)) {
                    if (!path.startsWith("http") && !"add".equals(path)) {
                        fileList.add(new YFile(path));
                    }
                }
            }
        }
        if (fileList.size() > 0) {
            MYHttp.uploadFile(context, fileList, "WORK_TASK", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {

                private Map<String, String> mapping;

                @Override
                public void compressFileMapping(Map<String, String> mapping) {
                    super.compressFileMapping(mapping);

                    this.mapping = mapping;
                }

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                    super.onResultOk(bean);
                    List<String> tempEnclosurePathList = new ArrayList<>();
                    // Null or empty upload data still sends the report, with no attachments.
                    if (bean.data != null && bean.data.size() > 0) {
                        for (UploadBean bean1 : bean.data) {
                            tempEnclosurePathList.add(bean1.path);
                        }
                    }
                    blBatchReport(context, updateValue, remark, tempEnclosurePathList);
                }

                // An upload with no result only shows a toast; no report is sent.
                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("附件上传失败，请重试");
                }
            });
        } else {
            blBatchReport(context, updateValue, remark, enclosureList);
        }
    }

    /**
     * Adds one entry keyed by parentOrderId to the pending list and sends the whole list together
     * with projectId and workProcessId. The list is cleared on success and on error alike, so the
     * next report starts empty. Success also posts ORDER_INPUT_EVENT so listening screens can
     * reload.
     */
    private void blBatchReport(Activity context, String updateValue, String remark, List<String> tempEnclosurePathList) {
        ReportParamBean reportParamBean = new ReportParamBean();
        reportParamBean.projectOrderId = this.parentOrderId;
        reportParamBean.productionValue = updateValue;
        reportParamBean.enclosureList = tempEnclosurePathList;
        reportParamBean.remark = remark;
        reportProductionInfoList.add(reportParamBean);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("projectId", this.projectId);
        paramMap.put("workProcessId", this.workProcessId);
        paramMap.put("reportProductionInfoList", reportProductionInfoList);
        MYHttp.blBatchReport(context, paramMap, new CallBack<BaseBean2<Object>>() {
            @Override
            public void onResultOk(BaseBean2<Object> bean) {
                super.onResultOk(bean);
                reportProductionInfoList.clear();
                EventBusUtils.post(new EventMessage<>(EventMessage.ORDER_INPUT_EVENT));
            }

            @Override
            public void onResultError(BaseBean2<Object> bean) {
                super.onResultError(bean);
                reportProductionInfoList.clear();
                ToastUtil.shortToast(bean.msg);
            }
        });
    }

    /**
     * Receives the chosen menu label and whether the server reported success.
     */
    public interface OrderOperateCallBack {
        void onOrderOperate(String optionName, boolean success);
    }
}
