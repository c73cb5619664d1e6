/*
 * Describes one menu button and attaches to it a local activity class name and a drawable chosen
 * by its key. When the class loads, a static block builds a table of template entries, each
 * holding a key, an activity name and an icon. filter walks a list of menus and copies the
 * activity name and icon from the table entry with the same key onto each item. showGuideDialog
 * uses a shared-preference flag named after the key to decide whether to play a one-time video
 * guide before running the caller's callback. Static factories build guide-only menus for
 * onboarding videos, and ChildrenBean holds second-level buttons that can open a web page.
 */
package com.ellerel.usinglabor.common.bean;

import android.content.Context;
import android.text.TextUtils;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuBean {
    //订单
    public static final String ORDER_KEY = "order";
    //审核
    public static final String APPROVE_KEY = "repairaudit";
    //劳务结算
    public static final String SETTLEMENT_KEY = "settlement";
    /**
     * Used by filter to find the table entry and as the suffix of the first-click preference flag,
     * e.g. key "order" gives the flag name "MENU_CLICK_KEYorder".
     */
    public String key;
    public String iconUrl;
    public long menuId;
    public String url;
    public String name;
    //按钮类型为跳转的
    public String className;
    //按钮类型为显示数量
    public int count;

    /**
     * showGuideDialog shows a guide only when both video fields are non-empty; the static
     * factories fill them, while the table entries leave them null.
     */
    public String videoCover;
    public String videoUrl;

    /**
     * Drawable resource id copied from the table by filter; it stays 0 on items whose key matches
     * no entry.
     */
    public int iconLoacl;
    public boolean missSignInFlag;
    //本地记录各图标配置
    private static List<MenuBean> functionDB = new ArrayList<>();
    /**
     * Second-level buttons; getChildrenJson turns this list into a JSON string.
     */
    public List<ChildrenBean> children;
    /**
     * Each static template below sets only className and iconLoacl, plus a key for the entries
     * that go into functionDB.
     */
    private static MenuBean order;
    private static MenuBean rating;
    private static MenuBean notice;
    private static MenuBean attendance;
    private static MenuBean attendanceWorker;
    private static MenuBean attend;
    private static MenuBean book;
    private static MenuBean salary;
    private static MenuBean contract;
    private static MenuBean qrcode;
    private static MenuBean setting;
    private static MenuBean recruit;
    private static MenuBean subpackage;
    private static MenuBean safety;
    private static MenuBean export;
    private static MenuBean holiday;
    private static MenuBean mineApply;
    private static MenuBean approve;
    private static MenuBean loans;
    private static MenuBean help;
    private static MenuBean bookkeeping;
    private static MenuBean settlement;
    private static MenuBean settlementworker;
    private static MenuBean policyPrj;
    private static MenuBean policyPrjWorker;
    private static MenuBean cloud;
    private static MenuBean watermark;
    private static MenuBean punchflow;
    private static MenuBean exportbuildinfoflow;

    private static MenuBean handscert;
    private static MenuBean cloudFolder;
    private static MenuBean feedback;
    private static MenuBean call;
    private static MenuBean apply;
    private static MenuBean secure;
    private static MenuBean fingerprint;
    private static MenuBean more;
    private static MenuBean project;
    private static MenuBean publish;
    private static MenuBean building;


    static {
        functionDB.clear();
        order = new MenuBean();
        // Activity names are plain strings, so the compiler does not check them; moving or
        // renaming an activity means editing the string here by hand.
        order.className = "com.ellerel.usinglabor.function.order.activity.OrderActivity";
        order.iconLoacl = R.drawable.function_order;
        order.key = "order";
        functionDB.add(order);

        rating = new MenuBean();
        rating.className = "com.ellerel.usinglabor.function.rating.activity.RatingOrderListActivity";
        rating.iconLoacl = R.drawable.function_evaluate;
        rating.key = "evaluate";
        functionDB.add(rating);

        notice = new MenuBean();
        notice.className = "com.ellerel.usinglabor.function.notice.activity.NoticePublishActivity";
        notice.iconLoacl = R.drawable.function_notice;
        notice.key = "notice";
        functionDB.add(notice);

        attendance = new MenuBean();
        attendance.className = "com.ellerel.usinglabor.function.attendance.activity.AttendManageActivity";
        attendance.iconLoacl = R.drawable.function_attendance;
        attendance.key = "attendance";
        functionDB.add(attendance);

        attendanceWorker = new MenuBean();
        attendanceWorker.className = "com.ellerel.usinglabor.function.attendance.activity.WorkerAttendDetailsActivity";
        attendanceWorker.iconLoacl = R.drawable.function_attendance;
        attendanceWorker.key = "mysignin";
        functionDB.add(attendanceWorker);

        attend = new MenuBean();
        attend.className = "com.ellerel.usinglabor.function.attendance.activity.SigninActivity";
        attend.iconLoacl = R.drawable.function_attend;
        attend.key = "attend";
        functionDB.add(attend);

        book = new MenuBean();
        book.className = "com.ellerel.usinglabor.function.member.activity.WorkerManageActivity";
        book.iconLoacl = R.drawable.function_book;
        book.key = "book";
        functionDB.add(book);

        salary = new MenuBean();
        salary.className = "com.ellerel.usinglabor.function.pay.activity.SalaryManageActivity";
        salary.iconLoacl = R.drawable.function_salary;
        salary.key = "salary";
        functionDB.add(salary);

        contract = new MenuBean();
        contract.className = "com.ellerel.usinglabor.function.contract.activity.ContractManageActivity";
        contract.iconLoacl = R.drawable.function_contract;
        contract.key = "contract";
        functionDB.add(contract);

        qrcode = new MenuBean();
        qrcode.className = "com.ellerel.usinglabor.function.qrcode.activity.QrcodeActivity";
        qrcode.iconLoacl = R.drawable.function_qrcode;
        qrcode.key = "qrcode";
        functionDB.add(qrcode);

        setting = new MenuBean();
        setting.className = "com.ellerel.usinglabor.project.signin.activity.SigninRuleActivity";
        setting.iconLoacl = R.drawable.function_setting;
        setting.key = "setting";
        functionDB.add(setting);

        recruit = new MenuBean();
        recruit.className = "com.ellerel.usinglabor.function.recruit.activity.RecruitMineActivity";
        recruit.iconLoacl = R.drawable.function_recruit;
        recruit.key = "recruitworker";
        functionDB.add(recruit);

        subpackage = new MenuBean();
        subpackage.className = "com.ellerel.usinglabor.function.subprj.activity.SubpackageHomeActivity";
        subpackage.iconLoacl = R.drawable.function_subpackage;
        subpackage.key = "subpackage";
        functionDB.add(subpackage);

        safety = new MenuBean();
        safety.className = "com.ellerel.usinglabor.project.signin.activity.SettingImageActivity";
        safety.iconLoacl = R.drawable.function_safety;
        safety.key = "safety";

        functionDB.add(safety);

        export = new MenuBean();
        export.className = "com.ellerel.usinglabor.function.export.activity.ExportActivity";
        export.iconLoacl = R.drawable.function_export;
        export.key = "export";
        functionDB.add(export);


        holiday = new MenuBean();
        holiday.className = "com.ellerel.usinglabor.function.holiday.activity.HolidayWorkerActivity";
        holiday.iconLoacl = R.drawable.function_holiday;
        holiday.key = "leave";
        functionDB.add(holiday);

        mineApply = new MenuBean();
        mineApply.className = "com.ellerel.usinglabor.function.apply.activity.ApplyActivity";
        mineApply.iconLoacl = R.drawable.function_mine_apply;
        mineApply.key = "repairapply";
        functionDB.add(mineApply);

        approve = new MenuBean();
        approve.className = "com.ellerel.usinglabor.function.approve.activity.ApproveActivity";
        approve.iconLoacl = R.drawable.function_approve;
        // Written as a literal but identical to APPROVE_KEY, so both must change together.
        approve.key = "repairaudit";
        functionDB.add(approve);

        loans = new MenuBean();
        loans.className = "com.ellerel.usinglabor.function.loanplatform.activity.LoanLGHomeActivity";
        loans.iconLoacl = R.drawable.function_loans;
        loans.key = "managerloan";
        functionDB.add(loans);

        help = new MenuBean();
        // No className is set, so filter overwrites the className of a matching item with null
        // while still giving it this icon.
        help.iconLoacl = R.drawable.function_help;
        help.key = "help";
        functionDB.add(help);

        bookkeeping = new MenuBean();
        bookkeeping.className = "com.ellerel.usinglabor.function.cost.activity.CostHomeActivity";
        bookkeeping.iconLoacl = R.drawable.function_bookkeeping;
        bookkeeping.key = "bookkeeping";
        functionDB.add(bookkeeping);

        settlement = new MenuBean();
        settlement.className = "com.ellerel.usinglabor.function.accounting.activity.SettlementCenterActivity";
        settlement.iconLoacl = R.drawable.function_settlement;
        // The only table entry whose key comes from a constant rather than a literal.
        settlement.key = SETTLEMENT_KEY;
        functionDB.add(settlement);

        settlementworker = new MenuBean();
        // Opens the same activity as settlement; only the key and the icon differ.
        settlementworker.className = "com.ellerel.usinglabor.function.accounting.activity.SettlementCenterActivity";
        settlementworker.iconLoacl = R.drawable.function_settlement_worker;
        settlementworker.key = "settlementworker";
        functionDB.add(settlementworker);

        policyPrj = new MenuBean();
        policyPrj.className = "com.ellerel.usinglabor.function.policy.activity.PolicyHomeProjectActivity";
        policyPrj.iconLoacl = R.drawable.function_policy_prj;
        policyPrj.key = "policy";
        functionDB.add(policyPrj);

        policyPrjWorker = new MenuBean();
        // Same activity and icon as policyPrj; only the key "mypolicy" tells the two apart.
        policyPrjWorker.className = "com.ellerel.usinglabor.function.policy.activity.PolicyHomeProjectActivity";
        policyPrjWorker.iconLoacl = R.drawable.function_policy_prj;
        policyPrjWorker.key = "mypolicy";
        functionDB.add(policyPrjWorker);

        cloud = new MenuBean();
        cloud.className = "com.ellerel.usinglabor.function.clouds.activity.CloudStorageActivity";
        cloud.iconLoacl = R.drawable.function_cloud;
        cloud.key = "waterfolder";
        functionDB.add(cloud);

        watermark = new MenuBean();
        watermark.className = "com.ellerel.usinglabor.function.watermark.activity.WatermarkActivity";
        watermark.iconLoacl = R.drawable.function_cloud;
        watermark.key = "waterfile";
        functionDB.add(watermark);

        punchflow = new MenuBean();
        punchflow.className = "com.ellerel.usinglabor.function.clouds.punch.PunchFlowActivity";
        punchflow.iconLoacl = R.drawable.function_recruit;
        punchflow.key = "rectification";
        functionDB.add(punchflow);

        exportbuildinfoflow = new MenuBean();
        // Shares ExportActivity with the export entry but uses a different key and icon.
        exportbuildinfoflow.className = "com.ellerel.usinglabor.function.export.activity.ExportActivity";
        exportbuildinfoflow.iconLoacl = R.drawable.function_recruit;
        exportbuildinfoflow.key = "export-buildinfo";
        functionDB.add(exportbuildinfoflow);

        handscert = new MenuBean();
        handscert.className = "com.ellerel.usinglabor.function.book.activity.HandsCertCenterActivity";
        handscert.iconLoacl = R.drawable.function_cloud;
        handscert.key = "operatecert";
        functionDB.add(handscert);

        cloudFolder = new MenuBean();
        cloudFolder.className = "com.ellerel.usinglabor.function.clouds.activity.DocFolderActivity";
        cloudFolder.iconLoacl = R.drawable.function_cloud;
        cloudFolder.key = "cloud-folder";
        functionDB.add(cloudFolder);

        // 以下菜单不加入本地配置表
        feedback = new MenuBean();
        feedback.className = "com.ellerel.usinglabor.function.locale.activity.LocaleFeedbackActivity";
        feedback.iconLoacl = R.drawable.function_feedback;

        call = new MenuBean();
        call.className = "com.ellerel.usinglabor.function.call.activity.CallPMActivity";
        call.iconLoacl = R.drawable.function_call;

        apply = new MenuBean();
        apply.className = "com.ellerel.usinglabor.function.apply.activity.ApplyActivity";
        apply.iconLoacl = R.drawable.function_apply;

        secure = new MenuBean();
        secure.className = "com.ellerel.usinglabor.function.safety.activity.SafetyEducationActivity";
        secure.iconLoacl = R.drawable.function_secure;

        fingerprint = new MenuBean();
        fingerprint.className = "com.ellerel.usinglabor.function.auth.activity.FingerprintActivity";
        fingerprint.iconLoacl = R.drawable.function_qrcode;

        more = new MenuBean();
        more.className = "com.ellerel.usinglabor.function.more.activity.MoreActivity";
        more.iconLoacl = R.drawable.function_more;

        project = new MenuBean();
        project.className = "com.ellerel.usinglabor.project.activity.PlatformActivity";
        project.iconLoacl = R.drawable.function_qrcode;

        publish = new MenuBean();
        publish.className = "com.ellerel.usinglabor.function.publish.activity.ProjectPublishActivty";
        publish.iconLoacl = R.drawable.function_publish;

        building = new MenuBean();
        building.className = "com.ellerel.usinglabor.function.site.activity.SiteActivity";
        building.iconLoacl = R.drawable.function_building;
    }

    /**
     * 示例项目中首次点击菜单时显示视频引导，否则直接继续
     */
    public void showGuideDialog(Context context, boolean forceShow, DialogUtils.BoolenCallBack doNext) {
        // The project is read first, so a null current project skips the guide instead of failing.
        PrjBean curProject = ProjectHelper.getCurProject();
        // Any one of these conditions goes straight on: forceShow being true, the flag already set
        // for this key, a missing cover or video, no current project, or a project that is not an
        // example. Only the first click in an example project with both video fields set reaches
        // the guide.
        if (forceShow ||
                SPUtils.getBoolean("MENU_CLICK_KEY" + key) ||
                TextUtils.isEmpty(videoCover) ||
                TextUtils.isEmpty(videoUrl) ||
                curProject == null ||
                !curProject.isExample()
        ) {
            // Passes true so the caller carries on with its own action at once.
            doNext.onResult(true);
        } else {
            //记录第一次点击菜单
            SPUtils.setBoolean("MENU_CLICK_KEY" + key, true);
            // The flag is written before the dialog opens, so the guide appears at most once per
            // key even if it is closed early. doNext is handed to the dialog rather than called
            // here.
            DialogUtils.showVideoGuideDialog(context, this, doNext);
        }
    }

    /**
     * A second-level button under a menu, with its own key, url and two ordering values.
     */
    public static class ChildrenBean {
        public String name;
        public int count;
        public String iconUrl;
        public String icon;
        public String url;

        public String key;

        public long id;
        //二级按钮自带的前后顺序值
        public double menuButtonOrderNum;
        //二级按钮自带的前后顺序值
        public double orderNum;

        //二级首页进入一部分是pc端的功能，需要跳转h5页面
        public void startH5(Context context) {
            // Opens the web view with an empty first argument and this child's url.
            WebViewActivity.start(context, "", url);
        }
    }

    /**
     * 注册和实名认证
     */
    public static MenuBean getRegisterAuth() {
        // The video paths are built from name, e.g. the cover is the cover folder plus
        // "注册和实名认证.png" and the video is the video folder plus "注册和实名认证.mp4".
        MenuBean ret = new MenuBean();
        ret.key = "PublishProject";
        ret.name = "注册和实名认证";
        ret.videoCover = "https://videos.example/viedo/cover/" + ret.name + ".png";
        ret.videoUrl = "https://videos.example/viedo/" + ret.name + ".mp4";
        return ret;
    }

    /**
     * 发布项目
     */
    public static MenuBean getPublishProject() {
        MenuBean ret = new MenuBean();
        ret.key = "PublishProject";
        ret.name = "创建项目";
        // The file names use "发布项目" while the shown name is "创建项目", so editing name does not
        // change which video plays.
        ret.videoCover = "https://videos.example/viedo/cover/" + "发布项目" + ".png";
        ret.videoUrl = "https://videos.example/viedo/" + "发布项目" + ".mp4";
        return ret;
    }

    /**
     * 邀请工人
     */
    public static MenuBean getInviteWorker() {
        MenuBean ret = new MenuBean();
        ret.key = "InviteWorker";
        ret.name = "邀请工人";
        ret.videoCover = "https://videos.example/viedo/cover/" + ret.name + ".png";
        // This video ends in .mov, unlike the other factories, which use .mp4.
        ret.videoUrl = "https://videos.example/viedo/" + ret.name + ".mov";
        return ret;
    }
    /**
     * 创建班组
     */
    public static MenuBean getCreateClass() {
        MenuBean ret = new MenuBean();
        ret.key = "CreateClass";
        ret.name = "创建班组";
        ret.videoCover = "https://videos.example/viedo/cover/" + ret.name + ".png";
        ret.videoUrl = "https://videos.example/viedo/" + ret.name + ".mp4";
        return ret;
    }
    /**
     * 权限管理
     */
    public static MenuBean getPermitManage() {
        MenuBean ret = new MenuBean();
        ret.key = "PermitManage";
        ret.name = "权限管理";
        ret.videoCover = "https://videos.example/viedo/cover/" + ret.name + ".png";
        ret.videoUrl = "https://videos.example/viedo/" + ret.name + ".mp4";
        return ret;
    }

    public String getChildrenJson() {
        // Serializes the children list with GsonUtils, so a child's order values survive the round
        // trip as numbers.
        return GsonUtils.toJson(children);
    }

    /**
     * 加上本地的跳转页面和图标
     */
    public static List<MenuBean> filter(List<MenuBean> list) {
        // A null list comes back as null. Otherwise the same list is changed in place and
        // returned, with no copy made.
        if (list != null) {
            for (MenuBean b : list) {
                for (MenuBean menu : functionDB) {
                    // Every table entry sets a key, so equals is always called on a non-null
                    // value, and an item with a null key matches nothing. The first match wins,
                    // and then the loop breaks.
                    if (menu.key.equals(b.key)) {
                        b.inflate(menu);
                        break;
                    }
                }
            }
        }
        return list;
    }

    private MenuBean inflate(MenuBean menu) {
        // Only the activity name and the icon are taken from the template; the item's own key,
        // name, url, count and children are kept.
        this.className = menu.className;
        this.iconLoacl = menu.iconLoacl;
        return this;
    }
}
