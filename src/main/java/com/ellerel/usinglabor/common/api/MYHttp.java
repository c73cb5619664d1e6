package com.ellerel.usinglabor.common.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ellerel.usinglabor.common.bean.CityApiBean;
import com.ellerel.usinglabor.common.bean.newbean.AdBean;
import com.ellerel.usinglabor.common.bean.newbean.LocalBean;
import com.ellerel.usinglabor.common.bean.newbean.LoginBean;
import com.ellerel.usinglabor.common.bean.newbean.PhoneBean;
import com.ellerel.usinglabor.common.bean.newbean.RateDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.RefreshTokenBean;
import com.ellerel.usinglabor.common.bean.newbean.SubscribeBean;
import com.ellerel.usinglabor.common.bean.newbean.SystemInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.TagGroupBean;
import com.ellerel.usinglabor.common.bean.newbean.TotalBean;
import com.ellerel.usinglabor.common.bean.newbean.UpdateBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.bean.newbean.UserPermissionBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkExperienceBean;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.net.YRequest;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.PackageUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.bean.cert.CertDetailBean;
import com.ellerel.usinglabor.common.bean.cert.UserCertBean;
import com.ellerel.usinglabor.common.bean.newbean.AddOuterBean;
import com.ellerel.usinglabor.common.bean.newbean.AlipayFaceInitBean;
import com.ellerel.usinglabor.common.bean.newbean.AlipayUrlBean;
import com.ellerel.usinglabor.common.bean.newbean.AllImgBean;
import com.ellerel.usinglabor.common.bean.newbean.ApplyJobDetailsBean;
import com.ellerel.usinglabor.common.bean.newbean.ApplyjobStatusBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendApplyBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendApplyCheckBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendChartWorkerBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendManageBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendModifyBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendStatisticsWorkerBean;
import com.ellerel.usinglabor.common.bean.newbean.AttendUnusualBean;
import com.ellerel.usinglabor.common.bean.newbean.AuthBean;
import com.ellerel.usinglabor.common.bean.newbean.BankInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.BillUpdateRecordDataBean;
import com.ellerel.usinglabor.common.bean.newbean.BookkeepingBean;
import com.ellerel.usinglabor.common.bean.newbean.CategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.ChatBusinessBean;
import com.ellerel.usinglabor.common.bean.newbean.CheckBeforeSigninBean;
import com.ellerel.usinglabor.common.bean.newbean.CheckJoinPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.CheckOrderPickBean;
import com.ellerel.usinglabor.common.bean.newbean.CheckSubtractScoreBean;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.ClassThiningBean;
import com.ellerel.usinglabor.common.bean.newbean.CloseCheckBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudFilterBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudFolderBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsDateBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailNewBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileItemBean;
import com.ellerel.usinglabor.common.bean.newbean.ContractBean;
import com.ellerel.usinglabor.common.bean.newbean.CostBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.CostProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.CostReportBean;
import com.ellerel.usinglabor.common.bean.newbean.CreditPageBean;
import com.ellerel.usinglabor.common.bean.newbean.CreditStatementBean;
import com.ellerel.usinglabor.common.bean.newbean.EBankApplyResultBean;
import com.ellerel.usinglabor.common.bean.newbean.EBankBean;
import com.ellerel.usinglabor.common.bean.newbean.ExamDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.FAQBean;
import com.ellerel.usinglabor.common.bean.newbean.FaceMatchBean;
import com.ellerel.usinglabor.common.bean.newbean.FaceVerifyInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.FaceVerifyResultBean;
import com.ellerel.usinglabor.common.bean.newbean.FenceBean;
import com.ellerel.usinglabor.common.bean.newbean.HolidayBean;
import com.ellerel.usinglabor.common.bean.newbean.HomeBean;
import com.ellerel.usinglabor.common.bean.newbean.HomeDynamicInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.HomePageBean;
import com.ellerel.usinglabor.common.bean.newbean.HomePageTypeDataBean;
import com.ellerel.usinglabor.common.bean.newbean.HotSearchBean;
import com.ellerel.usinglabor.common.bean.newbean.HotWatermarBean;
import com.ellerel.usinglabor.common.bean.newbean.InviteBean;
import com.ellerel.usinglabor.common.bean.newbean.JobAuthBean;
import com.ellerel.usinglabor.common.bean.newbean.JobDetailsBean;
import com.ellerel.usinglabor.common.bean.newbean.Level1ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.LoanDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageListBean;
import com.ellerel.usinglabor.common.bean.newbean.ModuleSettingBean;
import com.ellerel.usinglabor.common.bean.newbean.NoticeBean;
import com.ellerel.usinglabor.common.bean.newbean.NoticeDesBean;
import com.ellerel.usinglabor.common.bean.newbean.OffsiteConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderDateBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderFilterInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderJson;
import com.ellerel.usinglabor.common.bean.newbean.OrderLogBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderMonthBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderProcessBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderSummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.bean.newbean.OrgCheckPurchaseBean;
import com.ellerel.usinglabor.common.bean.newbean.OrgEBankInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.PayOtherDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.PdfPreviewBean;
import com.ellerel.usinglabor.common.bean.newbean.PhotoTypeBean;
import com.ellerel.usinglabor.common.bean.newbean.PickOrgPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.PlayAuthBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyDaySummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyOrderAddBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyOrderBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicyPlanBean;
import com.ellerel.usinglabor.common.bean.newbean.PolicySummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.PopularizeTotalBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjClassBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectExpBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectMemberBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectProcessBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectRoleBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectSigninRuleBean;
import com.ellerel.usinglabor.common.bean.newbean.QRCodeBean;
import com.ellerel.usinglabor.common.bean.newbean.QRCodeF2FBean;
import com.ellerel.usinglabor.common.bean.newbean.RateUserDetailProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.RatingOrderBean;
import com.ellerel.usinglabor.common.bean.newbean.RatingTagDBBean;
import com.ellerel.usinglabor.common.bean.newbean.RatingUserBean;
import com.ellerel.usinglabor.common.bean.newbean.ReceiptAccountBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitManageBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitStatusBean;
import com.ellerel.usinglabor.common.bean.newbean.RoleBean;
import com.ellerel.usinglabor.common.bean.newbean.RoleModuleSettingBean;
import com.ellerel.usinglabor.common.bean.newbean.SalaryModifyRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.SealAcountsRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementCenterBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementJsonBean;
import com.ellerel.usinglabor.common.bean.newbean.SettlementPreCheckBean;
import com.ellerel.usinglabor.common.bean.newbean.ShareBean;
import com.ellerel.usinglabor.common.bean.newbean.ShareMiniProgramBean;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninMonthlyBean;
import com.ellerel.usinglabor.common.bean.newbean.SigninTotalBean;
import com.ellerel.usinglabor.common.bean.newbean.SiteSummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.SiteWorkerLogBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillApplyBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillApplyDateBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillAuditBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillCateBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillLevelBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillLevelExamBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageTotalBean;
import com.ellerel.usinglabor.common.bean.newbean.SummaryAttendBean;
import com.ellerel.usinglabor.common.bean.newbean.SummaryAttendRateBean;
import com.ellerel.usinglabor.common.bean.newbean.SummaryMapBean;
import com.ellerel.usinglabor.common.bean.newbean.SummarySalaryBean;
import com.ellerel.usinglabor.common.bean.newbean.TaskWorkerBean;
import com.ellerel.usinglabor.common.bean.newbean.UnitBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadAuthBean;
import com.ellerel.usinglabor.common.bean.newbean.UserAddPrjJson;
import com.ellerel.usinglabor.common.bean.newbean.UserEvaluateJson;
import com.ellerel.usinglabor.common.bean.newbean.UserMenuBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPCheckExportBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPPayBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPPayRecordBean;
import com.ellerel.usinglabor.common.bean.newbean.VIPPayResultBean;
import com.ellerel.usinglabor.common.bean.newbean.VipPackageBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTypeBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkbenchWorkerBean;
import com.ellerel.usinglabor.common.bean.newbean.WorkerSalaryFlowBean;
import com.ellerel.usinglabor.common.bean.salary.AlipayBean;
import com.ellerel.usinglabor.common.bean.salary.LoansHomeBean;
import com.ellerel.usinglabor.common.bean.salary.LoansQueryBean;
import com.ellerel.usinglabor.common.bean.salary.MonthSalaryBean;
import com.ellerel.usinglabor.common.bean.salary.MonthSalaryPrjBean;
import com.ellerel.usinglabor.common.bean.salary.MySalaryBean;
import com.ellerel.usinglabor.common.bean.salary.PayAccountBean;
import com.ellerel.usinglabor.common.bean.salary.PayDetailBean;
import com.ellerel.usinglabor.common.bean.salary.PayManageBean;
import com.ellerel.usinglabor.common.bean.salary.PayProjectBean;
import com.ellerel.usinglabor.common.bean.salary.PayRecordBean2;
import com.ellerel.usinglabor.common.bean.salary.PayRecordBean;
import com.ellerel.usinglabor.common.bean.salary.PayWorkersBean;
import com.ellerel.usinglabor.common.bean.salary.PaymentRecordBean;
import com.ellerel.usinglabor.common.bean.salary.ProjectSalaryBean;
import com.ellerel.usinglabor.common.bean.salary.SalaryListcBean;
import com.ellerel.usinglabor.common.db.table.UploadTask;
import com.ellerel.usinglabor.common.utils.crash.NetworkUtil;
import com.ellerel.usinglabor.function.account.activity.wx.AddWXAccountBean;
import com.ellerel.usinglabor.function.account.activity.wx.ApplymentResBean;
import com.ellerel.usinglabor.function.account.activity.wx.AreaBean;
import com.ellerel.usinglabor.function.account.activity.wx.BranchBankBean;
import com.ellerel.usinglabor.function.account.activity.wx.CheckPayResultBean;
import com.ellerel.usinglabor.function.account.activity.wx.MerchantBalanceBean;
import com.ellerel.usinglabor.function.account.activity.wx.QueryApplyResBean;
import com.ellerel.usinglabor.function.account.activity.wx.RecognizeImagesBean;
import com.ellerel.usinglabor.function.attendance.activity.AttendModifyCauseActivity;
import com.ellerel.usinglabor.function.clouds.bean.DocBean;
import com.ellerel.usinglabor.function.clouds.bean.FolderBean;
import com.ellerel.usinglabor.function.clouds.bean.MatterInfoBean;
import com.ellerel.usinglabor.function.clouds.bean.MatterTypeBean;
import com.ellerel.usinglabor.function.clouds.bean.ProjectOrderBean;
import com.ellerel.usinglabor.function.clouds.punch.PunchFlowBean;
import com.ellerel.usinglabor.function.clouds.punch.PunchFlowDetailBean;
import com.ellerel.usinglabor.function.clouds.punch.PunchListTypeBean;
import com.ellerel.usinglabor.function.order.bean.BaoLiangBean;
import com.ellerel.usinglabor.function.order.bean.BaoLiangRecordAllBean;
import com.ellerel.usinglabor.function.order.bean.BaoLiangReport;
import com.ellerel.usinglabor.function.order.bean.BaoLiangReportDetail;
import com.ellerel.usinglabor.function.pay.UserWagesAmountDataBean;
import com.hyphenate.easeui.gdt.bean.ChatMessageBean;
import com.hyphenate.easeui.gdt.bean.ConversationServerBean;
import java.util.HashMap;
import java.util.List;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Static entry points for the app's HTTP calls. Each one builds its parameters, prefixes the path
 * with ApiUrl.BASE_ADDR and names the response type through a TypeToken. The string constants are
 * values for the fileUsageType of an upload.
 */
public class MYHttp {

    public static final String JOB_CUSTOM = "WorkInfo";// 工作信息
    public static final String PAY_OTHER_INPUT = "BankCard";// 个人收款人信息
    public static final String BUSINESS_LICENSE = "BusinessLicense";// 营业执照（公司/工作室）
    public static final String APPLYJOB_PRJ_EXP = "PrjExperience";// 接单者项目经历
    public static final String APPLYJOB_AUTH = "UserCert";// 接单者资质认证

    public static final String COST_CUSTOM = "Bookkeeping";// 费用清单

    public static final String SIGNIN_APPLY = "SignIn_Repair_Apply";// 补签卡
    public static final String SETTLEMENT_MANAGER = "SettlementItem";// 结算项目
    public static final String SETTLEMENT_MANAGER_PAY = "SettlementPayBillEreceipt";// 微信和支付宝转账截图
    public static final String SETTLEMENT_WORKER_SIGNIN = "SettlementSignIn";// 工人请款 签到照片
    public static final String SETTLEMENT_WORKER_REFUSE = "SettlementRefuseReasonAttachment";// 工人请款 拒绝原因附件

    public static final String UPLAOD_PROJECT = "PROJECT";// 项目方案
    public static final String UPLAOD_ENCLOSURE = "WORK_TASK";// 任务截图附件
    public static final String UPLAOD_SUBPACKAGE = "PIECE_WORK_TASK";
    public static final String UPLAOD_FEEDBACK = "FEED_BACK";
    public static final String UPLAOD_AVATAR = "Avatar";
    public static final String UPLAOD_ID_CARD = "ID_CARD";
    public static final String UPLAOD_FACE = "REAL_NAME_FACE";
    public static final String UPLAOD_SIGNIN_FACE = "SIGN_IN_FACE";
    public static final String UPLAOD_SIGNIN_SIGNATURE = "SIGN_IN_HAND_SIGNATURE";
    public static final String UPLAOD_RATING = "RATE_PRJ";
    public static final String UPLAOD_CONTRACT_SIGNATURE = "CONTRACT_SIGNATURE";
    public static final String UPLAOD_CONTRACT_SEAL = "CONTRACT_SEAL";

    public static final String RATING = "36";

    /**
     * This handler runs on the main looper and is passed to compression.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 上传，可选先压缩
     */
    public static void uploadFile(Activity activity, List<YFile> fileMap, Object fileUsageType, boolean isCompress, FileUploadCallBack<BaseBean2<List<UploadBean>>> uploadBaseBeanFileUploadCallBack) {
        if (isCompress) {
            // Compression hands back a second list, and the upload sends that one. The original
            // list is passed along too, so the callback can match each compressed file to the file
            // it came from.
            FileUtils.compress(activity, fileMap, mHandler, fileMap2 -> uploadFile(activity, fileMap, fileMap2, fileUsageType, uploadBaseBeanFileUploadCallBack));
        } else {
            // Without compression the same list is passed as both the original and the upload
            // list, so the mapping pairs each file with itself.
            uploadFile(activity, fileMap, fileMap, fileUsageType, uploadBaseBeanFileUploadCallBack);
        }
    }

    /**
     * 上传
     */
    private static void uploadFile(final Context context, List<YFile> originFileMap, List<YFile> fileMap, final Object fileUsageType, final FileUploadCallBack<BaseBean2<List<UploadBean>>> uploadBaseBeanFileUploadCallBack) {

        // The callback gets the original-to-upload mapping before the request starts.
        if (uploadBaseBeanFileUploadCallBack != null)
            uploadBaseBeanFileUploadCallBack.fileMapping(originFileMap, fileMap);

        // 参数
        HashMap<String, Object> params = HttpMap.getMap(map -> map.put("fileUsageType", fileUsageType));// 文件用途

        String url = ApiUrl.BASE_ADDR + "/file/uploadImages";
        // The wait dialog is set up with a back-key listener so the user can cancel a running
        // upload.
        YRequest.getInstance().postFile(context, url, new TypeToken<BaseBean2<List<UploadBean>>>() {
        }.getType(), params, fileMap, uploadBaseBeanFileUploadCallBack.setShowWait(true, "\u4e0a\u4f20\u4e2d\uff0c\u8bf7\u7b49\u5f85...", false, (dialog, keyCode, event) -> {
            // Only the back key is handled here; any other key returns false so the dialog handles
            // it normally.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // If the wait dialog is showing, the upload is cancelled by its URL and then the
                // dialog is dismissed. Otherwise the dialog is only dismissed. The back key is
                // consumed in both cases.
                if (DialogUtils.isShowMYDialog()) {
                    YRequest.getInstance().cancel(url);// 取消
                    DialogUtils.dismissMYDialog();
                    return true;
                } else {
                    DialogUtils.dismissMYDialog();
                    return true;
                }
            }
            return false;
        }));
    }

    /**
     * Shows a non-cancellable wait dialog while the file is saved to savePath under fileName.
     */
    public static void download(final Context context, String url, String savePath, String fileName, final CallBack<String> callBack) {
        // The download is started from inside the storage-permission callback, so it only begins
        // once the check reports back.
        PermissionUtils.checkStorage(context, (isGranted, grantedList, deniedList) ->
                YRequest.getInstance().download(context, url, savePath, fileName, callBack.setShowWait(true, "\u4e0b\u8f7d\u4e2d...", false)));
    }

    // 反馈
    public static void feedback(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Boolean>> callBack) {
        HttpMap.getMap(defaults -> {
            defaults.put("appType", "ANDROID");
            defaults.put("version", PackageUtils.getVersionName());
            defaults.put("content", "string");
        });
        String url = ApiUrl.BASE_ADDR + "/sys/feedback/add";
        // The body is built only from the caller's map.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    public static void updateApp(Context context, boolean canCancel, CallBack<BaseBean2<UpdateBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // This endpoint takes appType as the number 1, while feedback uses the string
            // "ANDROID".
            map.put("appType", 1);
            map.put("version", PackageUtils.getVersionName());
        });
        String url = ApiUrl.BASE_ADDR + "/sys/app-versions/getUpdateVersion";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<UpdateBean>>() {
        }.getType(), callBack);
    }

    // 根据refreshToken 更新accessToken
    public static void refreshToken(Context context, final String token, CallBack<BaseBean2<RefreshTokenBean>> callBack) {
        // This call is sent as form parameters through post(), not as a JSON body.
        HashMap<String, Object> params = HttpMap.getMap(map -> map.put("refreshToken", token));
        String url = ApiUrl.BASE_ADDR + "/account/refreshToken";
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<RefreshTokenBean>>() {
        }.getType(), params, callBack);
    }

    public static void resetAlias(Context context, CallBack<BaseBean2<Boolean>> callBack) {
        // No extra parameters beyond what HttpMap.getMap adds.
        HashMap<String, Object> params = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/user/jpush/resetAlias";
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<RefreshTokenBean>>() {
        }.getType(), params, callBack);
    }

    // 获取微信公众号订阅参数
    public static void openSubscribe(Context context, CallBack<BaseBean2<SubscribeBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/weixin/subscribe/parameter";
        YRequest.getInstance().get(context, url, new TypeToken<BaseBean2<SubscribeBean>>() {
        }.getType(), params, callBack);
    }

    // 提交微信公众号回调数据
    public static void commitSubscribe(Context context, SubscribeBean bean, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // A null bean sends a payload with none of these fields in it.
            if (bean != null) {
                map.put("action", bean.action);
                map.put("openId", bean.openId);
                map.put("templateId", bean.templateId);
            }
        });
        String url = ApiUrl.BASE_ADDR + "/weixin/subscribe/callback";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    // 修改身份证
    public static void reSubmitIdCard(Context context, String idcardImage1, String idcardImage2, CallBack<BaseBean2<Object>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("idcardImage1", idcardImage1);
            map.put("idcardImage2", idcardImage2);
        });
        String url = ApiUrl.BASE_ADDR + "/user/realname-auth/reSubmitIdCard";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    // 获取权限
    public static void userPermission(Context context, CallBack<BaseBean2<List<UserPermissionBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/sys/permission/list";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<UserPermissionBean>>>() {
        }.getType(), callBack);
    }

    // 获取系统信息
    public static void systemInfo(Context context, CallBack<BaseBean2<SystemInfoBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/system/info";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<SystemInfoBean>>() {
        }.getType(), callBack);
    }

    // 获取默认地理位置
    public static void getLoacl(Context context, String type, CallBack<BaseBean2<LocalBean>> callBack) {
        // type selects which kind of default location the server returns.
        HashMap<String, Object> params = HttpMap.getMap(map -> map.put("type", type));// 位置类型
        String url = ApiUrl.BASE_ADDR + "/work/area/defaultLocation";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<LocalBean>>() {
        }.getType(), callBack);
    }

    // 获取地址
    public static void getCity(Context context, int maxLevel, String version, CallBack<BaseBean2<CityApiBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // maxLevel limits how deep the area tree goes, and version is sent along with it.
            map.put("level", maxLevel);// 最大级别
            map.put("version", version);// 版本
        });
        String url = ApiUrl.BASE_ADDR + "/work/area/list";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<CityApiBean>>() {
        }.getType(), callBack);
    }

    // 获取广告
    public static void ad(Context context, CallBack<BaseBean2<AdBean>> callBack) {
        // 上次的时间
        HashMap<String, Object> params = HttpMap.getMap(map -> map.put("lastTime", SPUtils.getString("API_AD_TIME_KEY")));
        // The previous time is read into the request before the new time is stored, so the server
        // gets the time of the last ad request, not the current one. Swapping these two steps
        // would send the current time instead.
        SPUtils.setString("API_AD_TIME_KEY", StringUtils.getTime("yyyy-MM-dd HH:mm:ss"));
        String url = ApiUrl.BASE_ADDR + "/home/v1/advertise";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<AdBean>>() {
        }.getType(), callBack);
    }

    // 发送短信验证码，usage 为验证码用途
    public static void sendVerifyCode(Context context, String phone, String usage, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // usage tells the server what the code will be used for.
            map.put("mobile", phone);
            map.put("usage", usage);
        });
        String url = ApiUrl.BASE_ADDR + "/account/sendCode";
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), params, callBack);
    }

    // 登录，loginUrl 为完整的登录地址
    public static void login(Context context, String loginUrl, HashMap<String, Object> map, CallBack<BaseBean2<LoginBean>> callBack) {
        // A non-null but empty map returns with no request, so the callback is never called. A
        // null map still goes on and is posted.
        if (map != null && map.size() == 0) return;
        String url = loginUrl;
        // loginUrl is used as the full address and is not prefixed with BASE_ADDR, so the caller
        // picks the login endpoint.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<LoginBean>>() {
        }.getType(), callBack);
    }

    /**
     * 绑定三方登陆账号接口
     *
     * @param bindPlatform 绑定三方登陆账号
     * @param callBack     call
     */
    public static void bindOther(Context context, HashMap<String, Object> bindPlatform, CallBack<BaseBean2<Boolean>> callBack) {
        HttpMap.getMap(map -> {
            map.put("authType", 0);
            map.put("code", "string");
        });
        String url = ApiUrl.BASE_ADDR + "/user/bindPlatform";
        // This call serializes the caller's map with the single-argument toJson, unlike the other
        // JSON calls in this class.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(bindPlatform), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    /**
     * 解绑三方登陆账号接口
     *
     * @param type 解绑平台类型
     */
    public static void unbindOther(Context context, final String type, CallBack<BaseBean2<Boolean>> callBack) {
        // The platform type is sent as authType in form parameters.
        HashMap<String, Object> params = HttpMap.getMap(map -> map.put("authType", type));
        String url = ApiUrl.BASE_ADDR + "/user/unbindPlatform";
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), params, callBack);
    }

    public static void getUserInfo(Context context, CallBack<BaseBean2<UserBean>> callBack) {
        // The empty lambda adds no fields, so only HttpMap's own entries are sent.
        HashMap<String, Object> params = HttpMap.getMap(map -> {
        });
        String url = ApiUrl.BASE_ADDR + "/user/getUserInfo";
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<UserBean>>() {
        }.getType(), params, callBack);
    }


    // 注册
    public static void register(Context context, HashMap<String, Object> map, CallBack<BaseBean2<LoginBean>> callBack) {
        HttpMap.getMap(defaults -> {
            defaults.put("registerType", 1);// 注册类型
            defaults.put("phoneNumber", "string");
            defaults.put("verfiyCode", "string");
            defaults.put("authPlatform", "");
            defaults.put("authPlatformAccessToken", "string");
            defaults.put("openId", "string");
        });
        String url = ApiUrl.BASE_ADDR + "/account/register";
        // The body is built only from the caller's map.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<LoginBean>>() {
        }.getType(), callBack);
    }

    // 换绑手机号
    public static void bindMobile(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Boolean>> callBack) {
        HttpMap.getMap(defaults -> {
            defaults.put("originCode", "verify");// 原手机短信验证码
            defaults.put("newPhone", "string");// 将要修改的手机号
            defaults.put("newCode", "string");// 新手机短信验证码
        });
        String url = ApiUrl.BASE_ADDR + "/user/bindMobile";
        // The caller's map is sent as form parameters, not as JSON.
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), map, callBack);
    }

    // 一键登录获取手机号 免密码
    public static void oneloginGetPhone(Context context, HashMap<String, Object> map, CallBack<BaseBean2<PhoneBean>> callBack) {
        HttpMap.getMap(defaults -> {
            defaults.put("authcode", "");
            defaults.put("processId", "");
            defaults.put("token", "");
        });

        String url = ApiUrl.BASE_ADDR + "/geetest/oneLogin/checkPhone";
        // The body is built only from the caller's map.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<PhoneBean>>>() {
        }.getType(), callBack);
    }

    // 一键登录
    public static void oneloginLogin(Context context, HashMap<String, Object> map, CallBack<BaseBean2<LoginBean>> callBack) {
        HttpMap.getMap(defaults -> {
            defaults.put("authcode", "");
            defaults.put("processId", "");
            defaults.put("token", "");
        });

        String url = ApiUrl.BASE_ADDR + "/account/oneLogin";
        // The body is built only from the caller's map.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<LoginBean>>() {
        }.getType(), callBack);
    }

    // 获取标签
    public static void tagList(Context context, int type, CallBack<BaseBean2<List<TagBean>>> callBack) {
        // tagType is the only filter sent.
        HashMap<String, Object> params = HttpMap.getMap(map -> map.put("tagType", type));// 标签类型
        String url = ApiUrl.BASE_ADDR + "/sys/tag/list";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<TagBean>>>() {
        }.getType(), callBack);
    }

    // 获取标签
    public static void tagList(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<TagBean>>> callBack) {
        // This overload posts the caller's map as it is, for filters other than tagType.
        String url = ApiUrl.BASE_ADDR + "/sys/tag/list";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<TagBean>>>() {
        }.getType(), callBack);
    }

    // 获取按分类分组的标签
    public static void tagListGroup(Context context, int type, CallBack<BaseBean2<List<TagGroupBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> map.put("tagType", type));// 标签类型
        String url = ApiUrl.BASE_ADDR + "/sys/tag/listWithCategory";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<TagGroupBean>>>() {
        }.getType(), callBack);
    }

    // 更新用户信息
    public static void updateUser(Context context, HashMap<String, Object> map, CallBack<BaseBean2<UserBean>> callBack) {
        HttpMap.getMap(defaults -> {
            defaults.put("areaId", "string");
            defaults.put("avatar", "string");
            defaults.put("birth", "2020-08-10T12:22:30.020Z");
            defaults.put("email", "string");
            defaults.put("nickname", "string");
            defaults.put("phoneNumber", "string");
            defaults.put("sex", 0);
            defaults.put("username", "string");
            defaults.put("tags", new String[]{"string"});
        });
        String url = ApiUrl.BASE_ADDR + "/user/updateProfile";
        // The body is built only from the caller's map.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<UserBean>>() {
        }.getType(), callBack);
    }

    // 获取用户信息
    public static void getUser(Context context, final long id, CallBack<BaseBean2<UserBean>> callBack) {
        // The id is passed through the lambda, which is why it is declared final.
        HashMap<String, Object> params = HttpMap.getMap(map -> map.put("id", id));// 根据id来查询用户信息
        String url = ApiUrl.BASE_ADDR + "/user/getUserCard";
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<UserBean>>() {
        }.getType(), params, callBack);
    }

    // 获取用户工作经历
    public static void getUserWorker(Context context, final long id, final int pageNum, CallBack<BaseBean2<TotalBean<WorkExperienceBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("id", id);// 根据id来查询用户信息
            map.put("pageNum", pageNum);// 页码
            // The page size is fixed at 10, so pageNum counts in steps of 10 records. For example,
            // page 3 covers records 21 to 30 if the server pages from 1.
            map.put("pageSize", 10);// 页面数量
        });
        String url = ApiUrl.BASE_ADDR + "/user/getWorkExperiencePage";
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<TotalBean<WorkExperienceBean>>>() {
        }.getType(), params, callBack);
    }

    // 获取用户信息
    public static void getUserNew(Context context, final long id, CallBack<BaseBean2<UserBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> map.put("id", id));// 根据id来查询用户信息
        // Same parameters as getUser, but sent to the v2 user-card endpoint.
        String url = ApiUrl.BASE_ADDR + "/user/v2/getUserCard";
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<UserBean>>() {
        }.getType(), params, callBack);
    }

    // 获取评价列表
    public static void getUserRate(Context context, final long id, final int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<RateDetailBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("pageNum", pageNum);// 页码
            // Unlike getUserWorker, the caller chooses the page size here.
            map.put("pageSize", pageSize);// 页面数量
            map.put("userId", id);// 用户id
        });
        String url = ApiUrl.BASE_ADDR + "/sys/rate/list";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<TotalBean<RateDetailBean>>>() {
        }.getType(), callBack);
    }

    // 获取工人的手机号
    public static void getPhone(Context context, long userId, CallBack<BaseBean2<PhoneBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> map.put("userId", userId));// 工人id
        String url = ApiUrl.BASE_ADDR + "/work/user-resume/getPhoneNumber";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<PhoneBean>>() {
        }.getType(), callBack);
    }

    // 获取需求下用户的手机号
    public static void getPhoneProject(Context context, long userId, long projectId, CallBack<BaseBean2<PhoneBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("userId", userId);// 工人id
            map.put("projectId", projectId);// 需求id
        });
        // Both the user id and the project id are sent, so the number is looked up within one
        // project.
        String url = ApiUrl.BASE_ADDR + "/user/getPhoneNumber";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<PhoneBean>>() {
        }.getType(), callBack);
    }

    // 获取招工的手机号
    public static void getPhoneWork(Context context, long id, CallBack<BaseBean2<PhoneBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> map.put("id", id));// 招工id
        String url = ApiUrl.BASE_ADDR + "/worker/work/info/getPhoneNumber";
        // This call uses form post, while the other phone lookups send JSON.
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<PhoneBean>>() {
        }.getType(), params, callBack);
    }

    // 按关键字查询用户
    public static void queryUser(Context context, String name, CallBack<BaseBean2<List<UserBean>>> callBack) {
        // The name is sent as a keyword, so it is a search term and not an exact match.
        HashMap<String, Object> params = HttpMap.getMap(map -> map.put("keyword", name));// 查询关键字
        String url = ApiUrl.BASE_ADDR + "/user/list";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<UserBean>>>() {
        }.getType(), callBack);
    }


    /**
     * Static wrappers around the backend API. Each call builds a request body, a URL under
     * ApiUrl.BASE_ADDR and a Gson result type, then hands them to YRequest with the caller's CallBack.
     */

    /**
     * Sends a bare JSON array of ids, not an object. Each bean.id goes through Long.valueOf, so an
     * id that does not parse makes this throw before any request goes out. An empty list sends [].
     */
    public static void addFriend(Context context, List<UserBean> userBeans, CallBack<BaseBean2<Boolean>> callBack) {
        List ids = new ArrayList();
        for (UserBean bean : userBeans) {
            ids.add(Long.valueOf(bean.id));
        }
        String url = ApiUrl.BASE_ADDR + "/sys/friend-join/addWithList";
        // The anonymous TypeToken subclass keeps the generic argument Boolean at runtime, so the
        // response parses into BaseBean2<Boolean> and not into a raw map.
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(ids, true, false), type, callBack);
    }

    /**
     * 添加通讯录确认
     */
    public static void addFriendConfirm(Context context, String id, CallBack<BaseBean2<Boolean>> callBack) {
        // friendStatus is always "Agree". This call has no way to reject a request.
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("friendStatus", "Agree");
            map1.put("id", id);
        });
        String url = ApiUrl.BASE_ADDR + "/sys/friend-join/confirm";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 提交认证
     */
    public static void auth(Context context, HashMap<String, Object> param, CallBack<BaseBean2<Boolean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("idcardImage1", "");
            map1.put("idcardImage2", "");
            map1.put("faceUrl", "");
            map1.put("realName", "");
            map1.put("idcard", "");
            map1.put("manualAuditFlag", true);
        });
        String url = ApiUrl.BASE_ADDR + "/user/realname-auth/submitAuth";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }


    /**
     * 提交追加认证
     */
    public static void authFace(Context context, HashMap<String, Object> param, CallBack<BaseBean2<Boolean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("faceUrl", "");
            map1.put("manualAuditFlag", true);
        });
        String url = ApiUrl.BASE_ADDR + "/user/realname-auth/submitFace";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }

    /**
     * 获取认证信息
     */
    public static void getAuth(Context context, CallBack<BaseBean2<AuthBean>> callBack) {
        // The body is an empty JSON object, so the server has to pick out the user from the
        // session, not from any field.
        Map<String, Object> map = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/user/realname-auth/info";
        Type type = new TypeToken<BaseBean2<AuthBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 扫描二维码
     */
    public static void scanQRCode(Context context, String qrcode, CallBack<BaseBean2<QRCodeBean>> callBack) {
        // This is a GET, so the map is passed to YRequest.get as parameters and not serialized as
        // a JSON body.
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("qrcode", qrcode));
        String url = ApiUrl.BASE_ADDR + "/qrc/scan";
        Type type = new TypeToken<BaseBean2<QRCodeBean>>() {
        }.getType();
        YRequest.getInstance().get(context, url, type, map, callBack);
    }

    /**
     * 获取单位列表
     */
    public static void queryUnit(Context context, CallBack<BaseBean2<List<UnitBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/prj/order-unit/list";
        Type type = new TypeToken<BaseBean2<List<UnitBean>>>() {
        }.getType();
        // setShowWait(false) turns off the waiting indicator for this call, so the unit list loads
        // without blocking the screen.
        YRequest.getInstance().post(context, url, type, map, callBack.setShowWait(false));
    }

    /**
     * 添加单位
     */
    public static void unitAdd(Context context, List<String> units, CallBack<BaseBean2<Boolean>> callBack) {
        // The whole list goes under the single key "unit" as a JSON array. For example, ["m","t"]
        // gives {"unit":["m","t"]}.
        Map<String, Object> map = HttpMap.getMap(map1 -> map1.put("unit", units));
        String url = ApiUrl.BASE_ADDR + "/prj/order-unit/add";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        // Like queryUnit, this runs without the waiting indicator.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack.setShowWait(false));
    }

    /**
     * 查询历史工单列表
     */
    public static void orderHistoryList(Context context, Map<String, Object> map, CallBack<BaseBean2<TotalBean<OrderBean>>> callBack) {
        // The caller builds the whole body, including any paging keys. It is serialized unchanged.
        String url = ApiUrl.BASE_ADDR + "/v2/prj/project-order/work/historyOrderByList";
        Type type = new TypeToken<BaseBean2<TotalBean<OrderBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack.setShowWait(false));
    }

    /**
     * 获取工种类型
     */
    public static void getCategory(Context context, CallBack<BaseBean2<List<CategoryBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // The parent id is fixed, so this always asks for the same branch of the category
            // tree.
            map1.put("parentId", 1010000000);
        });
        String url = ApiUrl.BASE_ADDR + "/sys/work-category/listByParentId";
        Type type = new TypeToken<BaseBean2<List<CategoryBean>>>() {
        }.getType();
        YRequest.getInstance().post(context, url, type, map, callBack);
    }

    /**
     * 获取工作流程
     */
    @Deprecated
    public static void getProcess(Context context, long categoryId, CallBack<BaseBean2<List<CategoryBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            // The categoryId argument is sent under the key "projectId".
            map1.put("projectId", categoryId);
        });
        String url = ApiUrl.BASE_ADDR + "/sys/work-process/list";
        Type type = new TypeToken<BaseBean2<List<CategoryBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 检测是否可以创建项目
     */
    public static void createCheck(Context context, CallBack<BaseBean2<ProjectBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/prj/checkCreatePermission";
        Type type = new TypeToken<BaseBean2<ProjectBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 新增项目
     */
    public static void prjAdd(Context context, HashMap<String, Object> param, CallBack<BaseBean2<PrjBean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("name", "string");
            map1.put("address", "string");
            map1.put("gps", "string");
            map1.put("addressMap", "string");
            map1.put("areaId", "string");
            map1.put("ext", "string");
            map1.put("startWorkAt", "2020-08-13");
            map1.put("endWorkAt", "2020-08-13");
            map1.put("publisherName", "string");
            map1.put("publisherId", 0);
            map1.put("publisherPhone", "string");
            map1.put("pnz", 0);
            map1.put("height", 0);
            map1.put("cost", "string");
            map1.put("categoryId", "string");
            map1.put("projectAmount", 0.5);
            map1.put("projectUnit", "string");
            map1.put("electronicFence", "string");
            map1.put("progress", 0);
            map1.put("location", "string");
            map1.put("id", 0);
            map1.put("trialFlag", true);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/addV2";
        Type type = new TypeToken<BaseBean2<PrjBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }


    /**
     * 结束前检查
     */
    public static void prjCloseCheck(Context context, long id, CallBack<BaseBean2<CloseCheckBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", id);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/closeCheck";
        Type type = new TypeToken<BaseBean2<CloseCheckBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 结束项目
     */
    public static void prjClose(Context context, long id, boolean confirmFlag, CallBack<BaseBean2<Boolean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", id);
            map1.put("confirmFlag", confirmFlag);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/close";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 项目列表
     */
    public static void prjList(Context context, HashMap<String, Object> param, CallBack<BaseBean2<TotalBean<ProjectBean>>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("keyword", "string");
            map1.put("pageNum", 0);
            map1.put("pageSize", 0);
            map1.put("status", "string");
        });
        String url = ApiUrl.BASE_ADDR + "/prj/list";
        Type type = new TypeToken<BaseBean2<TotalBean<ProjectBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }

    /**
     * 项目详情
     */
    public static void prjDetail(Context context, long projectId, long groupId, CallBack<BaseBean2<ProjectBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            // A groupId of 0 means "no group". In that case the key is left out of the form, not
            // sent as 0.
            if (groupId != 0) {
                map1.put("groupId", groupId);
            }
        });
        String url = ApiUrl.BASE_ADDR + "/prj/detail";
        Type type = new TypeToken<BaseBean2<ProjectBean>>() {
        }.getType();
        YRequest.getInstance().post(context, url, type, map, callBack);
    }

    /**
     * 项目编辑
     */
    public static void prjUpdate(Context context, HashMap<String, Object> param, CallBack<BaseBean2<ProjectBean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("projectId", "string");
            map1.put("pnz", 0);
            map1.put("height", 0);
            map1.put("name", "string");
            map1.put("address", "string");
            map1.put("addressMap", "string");
            map1.put("gps", "string");
            map1.put("areaId", "string");
            map1.put("ext", "string");
            map1.put("startWorkAt", "2020-08-13");
            map1.put("endWorkAt", "2020-08-13");
            map1.put("publisherName", "string");
            map1.put("publisherId", 0);
            map1.put("publisherPhone", "string");
            map1.put("categoryId", 0);
            map1.put("projectAmount", 0.5);
            map1.put("projectUnit", "string");
            map1.put("electronicFence", "string");
            map1.put("progress", 0);
            map1.put("location", "string");
            map1.put("qrcode", "string");
            map1.put("id", 0);
            map1.put("trialFlag", true);
            map1.put("totalCostAmount", 0);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/update";
        Type type = new TypeToken<BaseBean2<ProjectBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }


    /**
     * 查询加入/新创建的手机号开放项目列表
     */
    public static void prjlistPhone(Context context, int status, CallBack<BaseBean2<List<PrjBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> map1.put("status", status));
        String url = ApiUrl.BASE_ADDR + "/prj/phoneNumberProjectList";
        Type type = new TypeToken<BaseBean2<List<PrjBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 更新项目手机号开放状态
     */
    public static void setPrjPhone(Context context, long projectId, boolean open, CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("phoneNumberOpenFlag", open);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/updatePhoneNumberFlag";
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 项目主管理列表
     */
    public static void prjMy(Context context, CallBack<BaseBean2<List<PrjBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/prj/manager/list";
        Type type = new TypeToken<BaseBean2<List<PrjBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 项目管理列表
     */
    public static void prjMy2(Context context, CallBack<BaseBean2<List<PrjBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap();
        String url = ApiUrl.BASE_ADDR + "/work/work-project/list";
        Type type = new TypeToken<BaseBean2<List<PrjBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 角色类型列表
     */
    public static void projectRole(Context context, long projectId, boolean isAdmin, CallBack<BaseBean2<List<ProjectRoleBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            // Non-admin callers ask the server to leave the foreman role out of the list. Admins
            // get it included.
            map1.put("withOutForemanFlag", !isAdmin);
        });
        String url = ApiUrl.BASE_ADDR + "/sys/role/listRoleType";
        Type type = new TypeToken<BaseBean2<List<ProjectRoleBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 项目新增人员
     */
    public static void addProject(Context context, long projectId, long roleType, long unit, List<UserBean> phoneUsers, int pnz, int height, float projectAmount, String primaryFlag, CallBack<BaseBean2<Boolean>> callBack) {
        // Builds one UserAddPrjJson per user. Every entry shares the same projectId, role, unit,
        // pnz, height, amount and primaryFlag. The body is a JSON array, and an empty user list
        // sends [].
        List ids = new ArrayList();
        for (UserBean bean : phoneUsers) {
            ids.add(new UserAddPrjJson(bean, projectId, roleType, unit, pnz, height, projectAmount, primaryFlag));
        }
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/addWithList";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(ids, true, false), type, callBack);
    }

    /**
     * Overload for callers that have already built each entry, for example with different roles
     * per user. It posts to the same endpoint as the overload above.
     */
    public static void addProject(Context context, List<UserAddPrjJson> phoneUsers, CallBack<BaseBean2<Boolean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/addWithList";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(phoneUsers, true, false), type, callBack);
    }

    /**
     * 添加手机号为外部用户
     */
    public static void addOuter(Context context, HashMap<String, Object> param, CallBack<BaseBean2<AddOuterBean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("projectId", 0);
            map1.put("idcard", "idcard");
            map1.put("realName", "realName");
        });
        String url = ApiUrl.BASE_ADDR + "/user/addOutSideUser";
        Type type = new TypeToken<BaseBean2<AddOuterBean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }


    /**
     * 委任角色
     */
    public static void appointRole(Context context, List<Long> ids, int roleType, CallBack<BaseBean2<Integer>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            // appointmentFlag is always true here, so this call only appoints a role. The ids are
            // sent as one array, which updates several members in one request.
            map1.put("appointmentFlag", true);
            map1.put("ids", ids);
            map1.put("roleType", roleType);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-member/updateMemberType";
        Type type = new TypeToken<BaseBean2<Integer>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 获取面对面二维码
     */
    public static void qrcodeF2f(Context context, long projectId, long roleType, CallBack<BaseBean2<QRCodeF2FBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            // The roleType argument is sent under the key "groupId", and only when it is not 0. A
            // value of 0 asks for a code with no group.
            if (roleType != 0) {
                map1.put("groupId", roleType);
            }
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/face2faceQrCodeInfo";
        Type type = new TypeToken<BaseBean2<QRCodeF2FBean>>() {
        }.getType();
        YRequest.getInstance().post(context, url, type, map, callBack);
    }

    /**
     * 面对面加入列表
     */
    public static void joinListF2F(Context context, long projectId, boolean operateFlag, int pageIndex, int pageId, CallBack<BaseBean2<TotalBean<UserBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            // pageIndex becomes pageNum and pageId becomes pageSize. For example, (2, 20) asks for
            // the second page of 20 rows.
            map1.put("pageNum", pageIndex);
            map1.put("pageSize", pageId);
            map1.put("projectId", projectId);
            map1.put("operateFlag", operateFlag);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/list";
        Type type = new TypeToken<BaseBean2<TotalBean<UserBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * 面对面加入详情
     */
    public static void joinDetailF2F(Context context, long joinId, CallBack<BaseBean2<UserBean>> callBack) {
        // Form post keyed by joinId, the id of the join record, not the user or project id.
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("joinId", joinId);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/detail";
        Type type = new TypeToken<BaseBean2<UserBean>>() {
        }.getType();
        YRequest.getInstance().post(context, url, type, map, callBack);
    }

    /**
     * 项目成员删除
     */
    public static void deleteWorker(Context context, HashMap<String, Object> param, CallBack<BaseBean2<Boolean>> callBack) {
        // The caller's map is sent as is. Which keys identify the member is up to the caller.
        String url = ApiUrl.BASE_ADDR + "/prj/project-member/remove";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }

    /**
     * 重编号
     *
     * @param context
     * @param ids
     * @param callBack
     */
    public static void readdWorker(Context context, List<Long> ids, CallBack<BaseBean2<Boolean>> callBack) {
        // Ids go under "idList". In appointRole they go under "ids", so the two keys are not
        // interchangeable.
        Map<String, Object> map = HttpMap.getMap(map1 -> map1.put("idList", ids));
        String url = ApiUrl.BASE_ADDR + "/prj/project-member/readd";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 项目成员退出申请
     */
    public static void exitProject(Context context, long prjId, boolean forceFlag, CallBack<BaseBean2<Boolean>> callBack) {
        // forceFlag is passed straight through, so the server decides what a forced exit means.
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("forceFlag", forceFlag);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-member/exit";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }


    /**
     * 同意/拒绝加入申请
     */
    public static void addProjectConfirm(Context context, long id, boolean isAgree, CallBack<BaseBean2<Boolean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", id);
            // Agree maps to auditStatus 1 and reject to 2. The server expects these numbers, not a
            // boolean.
            map1.put("auditStatus", isAgree ? 1 : 2);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/confirm";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), type, callBack);
    }

    /**
     * Overload where the caller supplies the whole body. It must carry id and auditStatus itself,
     * using the same 1 or 2 values.
     */
    public static void addProjectConfirm(Context context, HashMap<String, Object> param, CallBack<BaseBean2<Boolean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/confirm";
        Type type = new TypeToken<BaseBean2<Boolean>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }


    /**
     * 全部同意
     */
    public static void joinAgreeAll(Context context, long prjId, CallBack<BaseBean2<String>> callBack) {
        // Form post with only projectId. Every pending request for that project is approved in one
        // call.
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/agreeAll";
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().post(context, url, type, map, callBack);
    }

    /**
     * Unlike joinAgreeAll, this posts a JSON array of per-user entries to a different endpoint.
     * The response is parsed with a String payload type.
     */
    public static void agreeJoinAll(Context context, List<UserAddPrjJson> param, CallBack<BaseBean2<Boolean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/prj/project-join/agreeJoinAll";
        Type type = new TypeToken<BaseBean2<String>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }


    /**
     * 查询用户对项目可进行的操作
     */
    public static void checkJoinPrj(Context context, long projectId, CallBack<BaseBean2<CheckJoinPrjBean>> callBack) {
        // Form post. The result lists what the current user may do in this project, for example
        // whether they can join.
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("projectId", projectId));
        String url = ApiUrl.BASE_ADDR + "/prj/getMyStepsInProject";
        Type type = new TypeToken<BaseBean2<CheckJoinPrjBean>>() {
        }.getType();
        YRequest.getInstance().post(context, url, type, map, callBack);
    }


    /**
     * 添加分项
     */
    public static void addSubitem(Context context, HashMap<String, Object> param, CallBack<BaseBean2<TotalBean<ProjectBean>>> callBack) {

        HttpMap.getMap(map1 -> {
            map1.put("amount", 0);
            map1.put("categoryId", 0);
            map1.put("delProjectWorkProcessIdList", 0);
            map1.put("projectWorkProcessList", 0);
            map1.put("id", 0);
            map1.put("projectId", 0);
            map1.put("typeId", 0);
            map1.put("typeName", "string");
            map1.put("unit", "string");
        });
        String url = ApiUrl.BASE_ADDR + "/prj/project-items/add";
        Type type = new TypeToken<BaseBean2<TotalBean<ProjectBean>>>() {
        }.getType();
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false), type, callBack);
    }

    /**
     * Static request helpers: each one builds its parameters, fixes the response type and hands both
     * to YRequest together with the caller's callback, so results arrive only through that callback.
     */


    // 获取项目成员树（projectId 固定传 0）
    public static void getWorkerProject(Context context,long projectId, final CallBack<BaseBean2<TotalBean<ProjectBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",0);
        });
        // An anonymous TypeToken subclass keeps the full generic type, which a plain class literal
        // would lose to erasure. The response then parses into TotalBean<ProjectBean> and not into
        // untyped maps.
        Type type = new TypeToken<BaseBean2<TotalBean<ProjectBean>>>() {}.getType();
        // This helper uses post with the map itself, while most others serialize to JSON and call
        // postJson. The server sees a different request body for each, so keep the existing method
        // when changing an endpoint.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/project-member/listTree", type, map, callBack);
    }

    public static void annunciateAdd(Context context, HashMap<String, Object> map, final CallBack<BaseBean2<ShareBean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("title","string");
            hashMap.put("content","string");
            hashMap.put("announcementUrlList",new String[]{"string"});
            hashMap.put("projectId",0);
        });
        // The body is built from the caller's map, so the caller decides which keys the server
        // receives.
        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<ShareBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/announcement/add",json, type, callBack);
    }

    /**
     * 通知详细
     */
    public static void annunciateDetail(Context context, long id, final CallBack<BaseBean2<NoticeDesBean>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("id",id);
        });
        Type type = new TypeToken<BaseBean2<NoticeDesBean>>() {}.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/announcement/detail", type, map, callBack);
    }

    /**
     * 通知列表
     */
    public static void annunciateList(Context context,long projectId, int pageNum,int pageSize,final CallBack<BaseBean2<TotalBean<NoticeBean>>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("keyword","");
            hashMap.put("projectId",projectId);
            hashMap.put("pageNum",pageNum);
            hashMap.put("pageSize",pageSize);
        });
        // The keyword is always sent as an empty string, so this list is never filtered by keyword
        // from here.
        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<TotalBean<NoticeBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/announcement/list",json, type, callBack);
    }

    /**
     * 新增请假
     */
    public static void holidayAdd(Context context, HashMap<String, Object> map,
                                  final CallBack<BaseBean2<Boolean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("startTime", "2020-08-28T06:41:55.148Z");
            hashMap.put("endTime","2020-08-28T06:41:55.148Z");
            hashMap.put("remark","string");
            hashMap.put("projectId",0);
        });

        // The serialized body comes from the caller's map parameter.
        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<Boolean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-leave/add",json, type, callBack);
    }

    /**
     * 查看请假详情
     */
    public static void queryHoliday(Context context, long id, final CallBack<BaseBean2<HolidayBean>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("id", id);
        });

        Type type = new TypeToken<BaseBean2<HolidayBean>>() {}.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR+"/prj/project-leave/detail",type,map,callBack);
    }

    /**
     * 获取假期列表
     */
    public static void holidayList(Context context, HashMap<String, Object> map,
                                   final CallBack<BaseBean2<TotalBean<HolidayBean>>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("keyword", "");
            hashMap.put("pageNum",0);
            hashMap.put("pageSize",0);
            hashMap.put("projectId",0);
            hashMap.put("status",0);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<TotalBean<HolidayBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-leave/list",json, type, callBack);
    }

    /**
     * 审核假期
     */
    public static void approveHoliday(Context context, long id, boolean isAgree, final CallBack<BaseBean2<Integer>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("id", id);
            // Agreeing sends auditStatus 1 and rejecting sends 2. No other value can be produced
            // here.
            hashMap.put("auditStatus",isAgree?1:2);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<Integer>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-leave/confirm",json,type,callBack);
    }

    /****************************合同相关***************************/
    /**
     * 合同预览
     */
    public static void contractPreview(Context context, HashMap<String, Object> map, final CallBack<BaseBean2<PdfPreviewBean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("insuranceType","CompanyBuy");
            hashMap.put("jobPosition","string");
            hashMap.put("overtimeRatio",0);
            hashMap.put("projectId",0);
            hashMap.put("templateId",0);
            hashMap.put("userId",0);
            hashMap.put("wageAmount",0);
            hashMap.put("wageType","Count");
            hashMap.put("messageId",0);
        });

        // The preview and add requests are serialized the same way from the caller's map and
        // differ only in endpoint and response type.
        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<PdfPreviewBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-contract/preview",json,type,callBack);
    }

    /**
     * 新增合同
     */
    public static void contractAdd(Context context, HashMap<String, Object> map,
                                   final CallBack<BaseBean2<ContractBean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("insuranceType","CompanyBuy");
            hashMap.put("jobPosition","string");
            hashMap.put("overtimeRatio",0);
            hashMap.put("projectId",0);
            hashMap.put("templateId",0);
            hashMap.put("userId",0);
            hashMap.put("wageAmount",0);
            hashMap.put("wageType","Count");
            hashMap.put("messageId",0);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<ContractBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-contract/add",json, type, callBack);
    }

    /**
     * 合同列表
     */
    public static void contractList(Context context,HashMap<String, Object> map,
            final CallBack<BaseBean2<TotalBean<ContractBean>>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("pageNum",0);
            hashMap.put("pageSize",0);
            hashMap.put("contractStatus","Effective");
            hashMap.put("keyword","");
            hashMap.put("projectId", 0);
            hashMap.put("projectName","string");
            hashMap.put("memberType",1);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<TotalBean<ContractBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-contract/list", json, type, callBack);
    }

    /**
     * 根据合同ID查询合同
     */
    public static void queryContract(Context context, String contractId, final CallBack<BaseBean2<ContractBean>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            // The contract id is passed as a String here, unlike the long ids used by most other
            // helpers.
            hashMap.put("contractId", contractId);
        });

        Type type = new TypeToken<BaseBean2<ContractBean>>() {}.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR+"/prj/project-contract/detail",type,map,callBack);
    }

    /**
     * 根据人员查询信息
     */
    public static void contractQuerySalary(Context context, long projectId,long userId, final CallBack<BaseBean2<UserBean>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId", projectId);
            hashMap.put("userId", userId);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<UserBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-contract-wages-log/detailByWages",json,type,callBack);
    }

    /**
     * 修改合同薪资
     */
    public static void salaryModify(Context context, long projectId,long userId,int wageType,
                                    String effectiveDate,double wageAmount, final CallBack<BaseBean2<Boolean>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId", projectId);
            hashMap.put("userId", userId);
            // The wage type goes out under the key "type", not "wageType".
            hashMap.put("type", wageType);
            hashMap.put("effectiveDate", effectiveDate);
            // The double is serialized as a JSON number, so a whole amount may appear with a
            // fraction, for example 300.0.
            hashMap.put("wageAmount", wageAmount);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<Boolean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-contract-wages-log/updateContractWages",json,type,callBack);
    }

    /**
     * 薪资修改记录
     */
    public static void salaryModifyRecord(Context context, long projectId,long userId,
                                          int pageNum,int pageSize, final CallBack<BaseBean2<TotalBean<SalaryModifyRecordBean>>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("pageNum", pageNum);
            hashMap.put("pageSize", pageSize);
            hashMap.put("projectId", projectId);
            hashMap.put("userId", userId);
        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<TotalBean<SalaryModifyRecordBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-contract-wages-log/list", json, type, callBack);
    }

    /**
     * 确认合同
     */
    public static void contractConfirm(Context context, String contractId,boolean isAgree,String userSignature,
                                       final CallBack<BaseBean2<Boolean>> callBack){

            HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
                hashMap.put("contractId",contractId);
                // Agreeing sends contractStatus 2 and declining sends 3.
                hashMap.put("contractStatus",isAgree?2:3);
                // The signature key is left out entirely when the signature is null or empty, so a
                // decline can be sent without one.
                if(!TextUtils.isEmpty(userSignature)){
                    hashMap.put("userSignature",userSignature);
                }
            });

            String json = GsonUtils.toJson(map,true,false);
            Type type = new TypeToken<BaseBean2<Boolean>>() {}.getType();
            YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-contract/confirmContract",json,type,callBack);
    }
    /************************任务相关接口*****************/
    /**
     * 选择我的工作流程--用于发布任务
     */
    public static void processListOrder(Context context,long projectId, long processId, int orderWorkType, final CallBack<BaseBean2<OrderBean>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            hashMap.put("processId",processId);
            hashMap.put("orderWorkType",orderWorkType);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<OrderBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/sys/work-process/choose",json, type, callBack);
    }

    /**
     * 工序列表--用于工作流程
     */
    public static void processList(Context context, long projectId, final CallBack<BaseBean2<List<OrderProcessBean>>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<List<OrderProcessBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/sys/work-process/list",json, type, callBack);
    }

    /**
     * 添加工序
     */
    public static void orderProcessAdd(Context context,long projectId, String name,final CallBack<BaseBean2<Long>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            hashMap.put("name",name);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<Long>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/sys/work-process/add",json, type, callBack);
    }

    /**
     * 修改工序
     */
    public static void orderProcessUpdate(Context context,long projectId, long workProcessId, String name,final CallBack<BaseBean2<String>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            hashMap.put("workProcessId",workProcessId);
            hashMap.put("name",name);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<String>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/sys/work-process/update",json, type, callBack);
    }

    /**
     * 删除工序
     */
    public static void orderProcessDelete(Context context,long projectId, long id,final CallBack<BaseBean2<String>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            hashMap.put("id",id);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<String>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/sys/work-process/delete",json, type, callBack);
    }

    /**
     * 工序排序
     */
    public static void orderProcessSort(Context context,long projectId, List<Long> idList,final CallBack<BaseBean2<String>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            // The order of idList is the order being submitted, so the caller must pass the ids
            // already in the wanted order.
            hashMap.put("idList",idList);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<String>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/sys/work-process/sort",json, type, callBack);
    }

    /**
     * 发布任务
     */
    public static void orderPut(Context context, long projectId, String workDate, List<OrderBean> workTypeList,
                                long workTypeGroupId, boolean signInFlag,final CallBack<BaseBean2<ShareBean>> callBack){
        // Each chosen work type becomes one OrderJson entry that shares the same project, date,
        // group and sign-in flag. The body is a JSON array and not an object.
        List<Object> list = new ArrayList<>();
        // With an empty workTypeList the request still goes out, carrying an empty array.
        for (OrderBean workType:workTypeList) {
            list.add( OrderJson.newIntent(projectId,workDate,workType,workTypeGroupId,signInFlag));

        }
        Type type = new TypeToken<BaseBean2<ShareBean>>() {}.getType();
        // This is the v3 endpoint, while copy and delete below use v2 paths.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v3/prj/project-order/addWithList",GsonUtils.toJson(list,true,false),type,callBack);
    }

    /**
     * 批量复制
     */
    public static void orderPutCopy(Context context, String workDay, List<Long> orderIdList,
                                    final CallBack<BaseBean2<ShareBean>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("workDay",workDay);
            // The order ids are copied onto the single workDay given. For example, two ids with
            // one date ask for two orders on that date.
            hashMap.put("orderIdList",orderIdList);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<ShareBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v2/prj/project-order/addByOrderId",json, type, callBack);
    }

    /**
     *  任务删除
     */
    public static void orderDel(Context context, long id,
                                final CallBack<BaseBean2<Boolean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("id",id);
        });

        Type type = new TypeToken<BaseBean2<Boolean>>() {}.getType();
        // This delete uses form-style post against the unversioned path. orderDelete below targets
        // the v2 path.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR+"/prj/project-order/delete",type, map2,callBack);

    }

    /**
     *  任务删除(v2)
     */
    public static void orderDelete(Context context, long id, final CallBack<BaseBean2<Boolean>> callBack){

        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("id",id);
        });

        Type type = new TypeToken<BaseBean2<Boolean>>() {}.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR+"/v2/prj/project-order/delete",type, map2,callBack);
    }

    /**
     *  任务 自动续派，暂停发单转换
     */
    public static void orderSwitch(Context context, long projectOrderId,boolean orderSwitch,int status,
                                      final CallBack<BaseBean2<Boolean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectOrderId",projectOrderId);
            // Only one of the two keys is sent per call. True sets orderStatus, false sets
            // autoContinueStatus, and both take the same status value.
            if(orderSwitch){
                hashMap.put("orderStatus", status);
            }else{
                hashMap.put("autoContinueStatus",status);
            }

        });
        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<Boolean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v2/prj/project-order/switchOrder",json, type,callBack);
    }

    /**
     * 项目提派人
     */
    public static void getTaskPickWorker(Context context, HashMap<String, Object> map,
                                         final CallBack<BaseBean2<TaskWorkerBean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",0);
            hashMap.put("timePeriod",0);
            hashMap.put("workDayList",new String[]{"string"});
        });
        // The body comes from the caller's map.
        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<TaskWorkerBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-task/listByTask",json,type,callBack);
    }

    /**
     * 订单详情
     */
    public static void getOrderDetail(Context context, long id, boolean isOldOrder, final CallBack<BaseBean2<OrderBean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("id",id);
            // isOldOrder is sent under the key signInFlag, so true means the old, sign-in style
            // order.
            hashMap.put("signInFlag",isOldOrder);
        });

        Type type = new TypeToken<BaseBean2<OrderBean>>() {}.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR+"/v3/prj/project-order/detail",type, map2,callBack);
    }

    /**
     * 待派工列表(老版本签到新版本待派工)
     */
    public static void getTask(Context context, long projectId, String workDay, boolean isFlag, final CallBack<BaseBean2<List<OrderBean>>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            hashMap.put("workDay",workDay);
            // isFlag true asks for status 2 and false asks for status 3. These are the two list
            // kinds named in the method's description.
            hashMap.put("status",isFlag?2:3);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<List<OrderBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v2/prj/project-task/work/list",json,type,callBack);
    }

    /**
     * 价值修改(生产价值和生产价值量)
     */
    public static void orderUpdateValue(Context context, long projectOrderId,boolean isFlag,
                                        double value, final CallBack<BaseBean2<String>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectOrderId",projectOrderId);
            // Exactly one of the two value fields is sent. True updates productionValueAmount and
            // false updates productionValue.
            if(isFlag) {
                hashMap.put("productionValueAmount", value);
            }else{
                hashMap.put("productionValue", value);
            }
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<String>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v2/prj/project-order/updateProductionValue", json, type,callBack);
    }

    /**
     * 超额成本修改
     */
    public static void orderUpdateThreshold(Context context, long projectOrderId, int value,
                                            final CallBack<BaseBean2<String>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectOrderId",projectOrderId);
            // The threshold is an int here, so fractional amounts cannot be sent.
            hashMap.put("exceedCostValue",value);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<String>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v2/prj/project-order/updateExceedCostValue", json,type,callBack);
    }

    /**
     * 订单日志
     */
    public static void orderLog(Context context, long projectOrderId, final CallBack<BaseBean2<List<OrderLogBean>>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("projectOrderId",projectOrderId);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<List<OrderLogBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/order-log/list", json,type,callBack);
    }

    /**
     * 获取请假签到人员
     */
    public static void getOrderWorker(Context context, long orderId, final CallBack<BaseBean2<TotalBean<UserBean>>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            hashMap.put("orderId",orderId);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<TotalBean<UserBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-task-rate/list", json,type,callBack);
    }

    /**
     * 获取订单列表
     */
    public static void orderMonth(Context context, long projectId, String workDay, int orderWorkType, final CallBack<BaseBean2<List<OrderMonthBean>>> callBack){
        HashMap<String, Object> map = HttpMap.getMap(hashMap -> {
            hashMap.put("projectId",projectId);
            hashMap.put("workDay",workDay);
            // A nonzero check is used, so any negative type is still sent.
            if(orderWorkType!=0){
                hashMap.put("orderWorkType",orderWorkType);//工种类型，0 时不传
            }

        });

        String json = GsonUtils.toJson(map,true,false);
        Type type = new TypeToken<BaseBean2<List<OrderMonthBean>>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/prj/project-order/signInMonthCalendarSummary", json,type,callBack);
    }

    /**
     * 获取天气预报
     */
    public static void getWeatherMonth(Context context, long projectId, final CallBack<BaseBean2<OrderDateBean>> callBack){
        HashMap<String, Object> map2 = HttpMap.getMap(hashMap -> {
            // Only the project id is sent. The week this refers to is not chosen by the client.
            hashMap.put("projectId",projectId);
        });

        String json = GsonUtils.toJson(map2,true,false);
        Type type = new TypeToken<BaseBean2<OrderDateBean>>() {}.getType();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/v2/prj/project-order/work/weekOrder",json,type,callBack);
    }







    /**
     * Stateless set of static request helpers. Each one builds a parameter map, posts it to a path
     * under ApiUrl.BASE_ADDR and hands the parsed reply to the given callback, so none of them return
     * a value.
     */
    /*
    订单 start
     */

    //1.1 根据工种或角色获取某天的单据列表
    public static void getDayOrder(Context context, long projectId, String workDay, int orderWorkType, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            // An orderWorkType of 0 means "no filter": the key is left out of the body entirely
            // rather than sent as 0. Callers that want every type should pass 0.
            if (orderWorkType != 0) {
                map.put("orderWorkType", orderWorkType);
            }
        });
        // The anonymous TypeToken subclass keeps the full generic type, such as
        // BaseBean2<List<OrderBean>>, available to Gson at runtime. A plain class literal would
        // lose the element type of the list.
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v2/prj/project-order/work/listOrderByWorkDay"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //1.2 某天的工时概览
    public static void orderSummary(Context context, long projectId, String workDay, CallBack<BaseBean2<OrderSummaryBean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/summary"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<OrderSummaryBean>>() {
                }.getType(), callBack);
    }

    //2 筛选信息
    public static void orderFilterInfo(Context context, long projectId, String workDay, CallBack<BaseBean2<OrderFilterInfoBean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/getFilterInfo"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<OrderFilterInfoBean>>() {
                }.getType(), callBack);
    }


    //3 按照工序分类单据列表
    public static void orderListProcess(Context context, long projectId, String workDay, int orderWorkType, List<Long> workProcessIdList, List<OrderFilterInfoBean.UserShortBean> workerIdList,Boolean signInFlag, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            // Unlike getDayOrder, orderWorkType is always sent here, even when it is 0. The two
            // lists are put in as given, so a null list is passed to the serializer unchanged.
            map.put("orderWorkType", orderWorkType);
            map.put("workProcessIdList", workProcessIdList);
            map.put("workerIdList", workerIdList);
            // signInFlag is a boxed Boolean so it can carry three states. Null leaves the key out,
            // while true or false is sent as a filter.
            if (signInFlag!=null) {
                map.put("signInFlag", signInFlag);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/listByWorkProcess"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //3.1 按照单据分类单据列表
    public static void orderListTask(Context context, long projectId, String workDay, int orderWorkType, List<Long> workProcessIdList, List<OrderFilterInfoBean.UserShortBean> workerIdList,Boolean signInFlag, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            // Same body as orderListProcess, only the endpoint differs, so a change to one body
            // should be mirrored in all three list calls.
            map.put("orderWorkType", orderWorkType);
            map.put("workProcessIdList", workProcessIdList);
            map.put("workerIdList", workerIdList);
            if (signInFlag!=null) {
                map.put("signInFlag", signInFlag);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/listByOrder"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //3.2 按照人员分类单据列表
    public static void orderListUser(Context context, long projectId, String workDay, int orderWorkType, List<Long> workProcessIdList, List<OrderFilterInfoBean.UserShortBean> workerIdList,Boolean signInFlag, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            // Same body as orderListProcess and orderListTask, sent to the per-user endpoint.
            map.put("orderWorkType", orderWorkType);
            map.put("workProcessIdList", workProcessIdList);
            map.put("workerIdList", workerIdList);
            if (signInFlag!=null) {
                map.put("signInFlag", signInFlag);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/listByUser"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }


    //4接续某天的单据列表
    public static void orderListContinue(Context context, long projectId, String workDay, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/getTemplateOrderList"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //5获取单据下的子工单列表
    public static void orderTaskList(Context context, long id, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        // Only the parent order id is sent, and the reply is the list of its child orders.
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/getChildOrderList"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //6获取父单据列表
    public static void orderThiningList(Context context, long projectId, String workDay, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/getParentOrderList"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //6.1 获取可转单或分包的单据列表
    public static void operateOrderList(Context context, long projectId, String workDay,long userId,long originOrderId, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        // userId and originOrderId are sent alongside the day so that the reply lists only orders
        // the user can be moved or split into. The same ids are then used by operateOrder.
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            map.put("userId", userId);
            map.put("originOrderId", originOrderId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/getChangeOrderList"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //2.3. 转单或分包
    public static void operateOrder(Context context, long userId, long originOrderId, long projectOrderId, CallBack<BaseBean2<ShareBean>> callBack) {
        // projectOrderId is the target order, normally one picked from the operateOrderList
        // result, and originOrderId is the order the user leaves.
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("userId", userId);
            map.put("originOrderId", originOrderId);
            map.put("projectOrderId", projectOrderId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/changeOrder"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<ShareBean>>() {
                }.getType(), callBack);
    }


    //2.4从工单里移除人
    public static void orderRemoveWorker(Context context,long id,CallBack<BaseBean2<String>> callBack){
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
        });
        // This call uses post with the raw map instead of postJson with a JSON string. The
        // argument order also differs: the reply type comes before the body.
        YRequest.getInstance().post(context, (ApiUrl.BASE_ADDR + "/prj/project-task/delete"),
                new TypeToken<BaseBean2<String>>() {}.getType(),body,callBack);
    }

    //2.5检查是否可以移除工单内这个班组
    public static void checkClassOrder( Context context,  String workDay,long orderId,long groupId, CallBack<BaseBean2<CheckOrderPickBean>> callBack){
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("workDay", workDay);
            map.put("orderId", orderId);
            map.put("groupId", groupId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/checkRemoveGroupInOrder"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<CheckOrderPickBean>>() {}.getType(), callBack);

    }

    //2.6检查 把这个工人单独提出来是否合法
    public static void checkWorkerOrder( Context context,  long projectId,String workDay,long userId ,long excludeOrderId, CallBack<BaseBean2<CheckOrderPickBean>> callBack){
        // excludeOrderId keeps the user's current order out of the check.
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            map.put("userId", userId);
            map.put("excludeOrderId", excludeOrderId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/checkOrderByUser"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<CheckOrderPickBean>>() {}.getType(), callBack);
    }


    //7 个人日报表
    public static void workerOrderList(Context context,long projectId,String workDay,long userId,boolean isOrder, CallBack<BaseBean2<List<OrderBean>>> callBack){
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId",projectId);
            map.put("workDay",workDay);
            map.put("userId",userId);
            // Exactly one of the two flags is sent, and it is always true. isOrder selects
            // orderFlag, otherwise autoOrderFlag is sent, and the other key is absent rather than
            // false.
            if (isOrder){
                map.put("orderFlag",true);
            }else {
                map.put("autoOrderFlag",true);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v3/prj/project-order/getSingleUserOrder"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {}.getType(), callBack);
    }

    //8 复制单据功能
    public static void orderCopyDay(Context context, long projectId, String workDay, boolean showAll, int orderWorkType, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
            // showAllFlag is always sent, whether true or false. orderWorkType follows the same
            // 0-means-omit rule as getDayOrder.
            map.put("showAllFlag", showAll);
            if (orderWorkType != 0) {
                map.put("orderWorkType", orderWorkType);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v2/prj/project-order/work/copyOrderByWorkDay"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //9 复制列表
    public static void orderCopyList(Context context, long projectId, int orderWorkType, CallBack<BaseBean2<List<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            // With orderWorkType 0, the only key sent is projectId.
            if (orderWorkType != 0) {
                map.put("orderWorkType", orderWorkType);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v2/prj/project-order/work/list"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<OrderBean>>>() {
                }.getType(), callBack);
    }

    //根据订单范围设置订单角色类型或订单类型
    private static void setOrderRange(int orderRange, HashMap<String, Object> body) {
        // A null body is ignored, so nothing is thrown.
        if (body == null) {
            return;
        }
        // Ranges 1 and 3 both set orderRoleType 2, range 2 sets orderRoleType 1, and range 4 sets
        // orderType instead of a role. Any other value adds nothing to the body.
        switch (orderRange) {
            case 1:
                body.put("orderRoleType", 2);
                break;
            case 2:
                body.put("orderRoleType", 1);
                break;
            case 3:
                body.put("orderRoleType", 2);
                break;
            case 4:
                body.put("orderType", 1);
                break;
        }
    }

    //班长分班组
    public static void orderClassThining(Context context,long projectId, String workDay, CallBack<BaseBean2<List<ClassThiningBean>>> callBack){
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("workDay", workDay);
        });
        // This path has no version prefix, unlike most order calls here.
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/project-order/work/listOrderByGroup"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<ClassThiningBean>>>() {
                }.getType(), callBack);
    }


    /*
       订单 end
     */

    /*
    工序分包 start
     */

    //获取项目下工序的分包进展
    public static void prjProcess(Context context, long projectId, CallBack<BaseBean2<ProjectProcessBean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
        });
        // Only projectId is sent. The reply is a single summary bean, not a list.
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v2/prj/project-order/manager/projectProcessSummary"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<ProjectProcessBean>>() {
                }.getType(), callBack);
    }

    //根据工序分页获取单据列表
    public static void processOrderList(Context context, long projectId, long workProcessId, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<OrderBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            // Paging values are sent exactly as given, and the server's TotalBean wraps the page
            // of results.
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("projectId", projectId);
            map.put("workProcessId", workProcessId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/v2/prj/project-order/manager/listPageByWorkProcessId"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<TotalBean<OrderBean>>>() {
                }.getType(), callBack);
    }


     /*
        工序分包 end
     */

    /*
    项目的分包 start
     */

    //发起分包 (修改分包）
    public static void subpackageUpdate(Context context, boolean isUpdate, HashMap<String, Object> body, CallBack<BaseBean2<ShareBean>> callBack) {
        // 参数模板，结果不使用；实际提交的是传入的 body
        HttpMap.getMap(map -> {
                    map.put("id", 0);
                    map.put("projectId", 0);
                    map.put("title", "string");
                    map.put("startDate", "2020-12-17");//开始时间
                    map.put("endDate", "2020-12-17");//结束时间
                    map.put("remark", "string");
                    map.put("enclosureList", "string[]");
                    map.put("imageList", "string[]");
                    map.put("publishType", 0);//分包的公开类型
                    map.put("certIdList", "long[]");//资质文件列表
                    map.put("nominateUserId", 0);//指定人
                    map.put("itemList", "SubpackageSubBean[]");//分包子项列表
                    map.put("contractRemark", "string");//合同备注
                }
        );
        // Add and update share the same body and callback type. Only the endpoint path changes
        // with isUpdate.
        String url = isUpdate ?
                ApiUrl.BASE_ADDR + "/prj/manager/piece-order/updateV2"
                : ApiUrl.BASE_ADDR + "/prj/manager/piece-order/addV2";
        // The caller-built body is sent as is. The map above does not add to it or check it.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<ShareBean>>() {
                }.getType(), callBack);
    }

    //分包合同预览
    public static void subpackagePreview(Context context, HashMap<String, Object> body, CallBack<BaseBean2<PdfPreviewBean>> callBack) {
        // The body is forwarded unchanged, so it must already hold every key the preview needs.
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/previewContractUrl"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<PdfPreviewBean>>() {
                }.getType(), callBack);
    }

    //项目分包是否可申请
    public static void subpackageCheck(Context context, long orderId, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("orderId", orderId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/worker/piece-order/checkApplyFlag"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    //申请分包项目
    public static void subpackageApply(Context context, long orderId, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("orderId", orderId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/worker/piece-order/apply"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    //确认总包商分包定价
    public static void confirmSubpackage(Context context, HashMap<String, Object> body, CallBack<BaseBean2<Boolean>> callBack) {
        // 参数模板，结果不使用；实际提交的是传入的 body
        HttpMap.getMap(map -> {
            map.put("id", 0);
            map.put("startDate", "startDate");//开始时间
            map.put("endDate", "endDate");//结束时间
            map.put("itemList", "itemList");//分包子项列表
            map.put("contractRemark", "contractRemark");
        });
        // As in subpackageUpdate, only the caller's body is submitted. Its keys are the caller's
        // responsibility.
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/agree"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }


    //删除分包申请
    public static void subpackageDelete(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/delete"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    //总包商完成分包
    public static void subpackageFinish(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
            // The status is fixed at 4 and is not taken from the caller.
            map.put("status", 4);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/operate"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    //操作各项分包 完成分包
    public static void subpackageSubFinish(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
            // Same id and fixed status 4 as subpackageFinish, but posted to operateItem instead of
            // operate.
            map.put("status", 4);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/operateItem"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }


    //总包商获取分包列表
    public static void subpackageList(Context context, long projectId, int status, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<SubpackageBean>>> callBack) {
        // pageNum and pageSize are passed through without range checks. status is always sent,
        // with no sentinel for "all".
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("projectId", projectId);
            map.put("status", status);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/list"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<TotalBean<SubpackageBean>>>() {
                }.getType(), callBack);
    }

    //总包商获取项目下各包类型的汇总
    public static void subpackageTypeTotal(Context context, long projectId, CallBack<BaseBean2<List<SubpackageTotalBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/manager/piece-order/summary"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<SubpackageTotalBean>>>() {
                }.getType(), callBack);
    }


    //  根据状态查询分包列表，-10000 表示不按该状态筛选
    public static void mySubpackageList(Context context, int orderStatus, int bidStatus, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<SubpackageBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            // -10000 is the "no filter" value. Each status is checked on its own, so passing
            // -10000 for both leaves only the paging keys in the body.
            if (-10000 != orderStatus) {
                map.put("orderStatus", orderStatus);
            }
            if (-10000 != bidStatus) {
                map.put("bidStatus", bidStatus);
            }
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/worker/piece-order/list"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<TotalBean<SubpackageBean>>>() {
                }.getType(), callBack);
    }

    //获取各个包类型的数量合计
    public static void mySubpackageTotal(Context context, int status, CallBack<BaseBean2<List<SubpackageTotalBean>>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            // status is always sent here, since this call has no -10000 sentinel like
            // mySubpackageList.
            map.put("status", status);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/worker/piece-order/summary"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<List<SubpackageTotalBean>>>() {
                }.getType(), callBack);
    }


    //取消分包申请
    public static void mySubpackageCancel(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/worker/piece-order/cancel"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);


    }

    // 是否同意分包
    public static void agreeSubpackage(Context context, long id, boolean agreed, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> body = HttpMap.getMap(map -> {
            map.put("id", id);
            // The boolean is mapped to 1 for agree and -1 for refuse, so 0 is never sent from this
            // method.
            map.put("workerInvitedStatus", agreed ? 1 : -1);
        });
        YRequest.getInstance().postJson(context, (ApiUrl.BASE_ADDR + "/prj/worker/piece-order/agree"), GsonUtils.toJson(body, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /*
    项目分包 end
     */



    /**
     * Static wrappers, one per backend endpoint. Each builds a parameter map with HttpMap.getMap,
     * sends it through the YRequest singleton, and names the expected BaseBean2 payload type with a
     * TypeToken. That type is needed because generic type arguments are erased at runtime. Nothing is
     * returned; results arrive only through the callback.
     */

    /**
     * Uses the manager path. subpackageDetailWorker sends the same "id" parameter to the worker
     * path.
     */
    public static void subpackageDetail(Context context, long pieceOrderId,
                                        CallBack<BaseBean2<SubpackageBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("id", pieceOrderId));
        // post() takes the map itself, after the type, while postJson() below takes a body string
        // that GsonUtils.toJson produces first. The argument order differs between the two calls.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/manager/piece-order/detail",
                new TypeToken<BaseBean2<SubpackageBean>>() {
                }.getType(), map, callBack);
    }

    /**
     * Same request as subpackageDetail, but on the worker path.
     */
    public static void subpackageDetailWorker(Context context, long pieceOrderId,
                                              CallBack<BaseBean2<SubpackageBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("id", pieceOrderId));
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/worker/piece-order/detail",
                new TypeToken<BaseBean2<SubpackageBean>>() {
                }.getType(), map, callBack);
    }

    public static void ratingOrderList(Context context, long projectId, String workDay,
                                       CallBack<BaseBean2<List<RatingOrderBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("rateFlag", false);
            // An empty or null workDay leaves "workDay" out of the body, so no date filter is
            // sent. "rateFlag" is always false here.
            if (!TextUtils.isEmpty(workDay)) {
                map1.put("workDay", workDay);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-task-rate/listByDate",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<RatingOrderBean>>>() {
                }.getType(), callBack);
    }

    /**
     * One UserEvaluateJson is built per user, each carrying the same projectId, and the whole list
     * goes as a single JSON array body. An empty users list sends an empty array, and a null list
     * throws before any request is made.
     */
    public static void ratingWorker(Context context, List<UserBean> users, long projectId,
                                    CallBack<BaseBean2<Boolean>> callBack) {

        List<UserEvaluateJson> map = new ArrayList<>();
        for (UserBean bean : users) {
            map.add(new UserEvaluateJson(bean, projectId));
        }
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-task-rate/addWithList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * rateType is passed through as given; which values the endpoint accepts is not checked here.
     */
    public static void ratingTag(Context context, int rateType,
                                 CallBack<BaseBean2<List<RatingTagDBBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("rateType", rateType));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/rate/tag/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<RatingTagDBBean>>>() {
                }.getType(), callBack);
    }

    /**
     * The body is the caller's map as given, serialized directly.
     */
    public static void ratingManager(Context context, HashMap<String, Object> map,
                                     CallBack<BaseBean2<Boolean>> callBack) {
        HttpMap.getMap(map1 -> {
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/rate/add", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }


    public static void projectListWorkmate(Context context, long userId,
                                           CallBack<BaseBean2<List<PrjBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("userId", userId));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/rate/userProjectList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<PrjBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Posts to the same "/sys/rate/add" path as ratingManager, but the body is a serialized
     * RatingUserBean and the result is read as a String, not a Boolean.
     */
    public static void addRatingUser(Context context, RatingUserBean ratingUser, CallBack<BaseBean2<String>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/rate/add", GsonUtils.toJson(ratingUser, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * Takes the same userId and projectId parameters as rateUserDetail, but posts to a different
     * path and reads a different response type.
     */
    public static void rateUserDetailProject(Context context, long userId, long projectId,
                                             CallBack<BaseBean2<RateUserDetailProjectBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("userId", userId);
            map1.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/rate/detailByProjectId", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<RateUserDetailProjectBean>>() {
                }.getType(), callBack);
    }

    public static void rateUserDetail(Context context, long userId, long projectId, CallBack<BaseBean2<RateDetailBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("userId", userId);
            map1.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/rate/detail", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<RateDetailBean>>() {
                }.getType(), callBack);
    }

    /**
     * The body is a map with no entries added by this call.
     */
    public static void getBookFriend(Context context, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/friend/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);

    }

    /**
     * Uses the no-argument HttpMap.getMap overload, so no fields are added here.
     */
    public static void getBookPrj(Context context, CallBack<BaseBean2<List<Level1ProjectBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap();

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/friend/listByWork", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<Level1ProjectBean>>>() {
                }.getType(), callBack);
    }

    public static void getBookOnlyPrj(Context context, long projectId, int occupation, int groupStatus,
                                      boolean withOutGroupFlag, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("withOutGroupMemberFlag", withOutGroupFlag);
            // Only 1 and 2 map to a contract filter; any other occupation value leaves
            // "contractFlag" out of the body, so the list is not filtered on it. For example,
            // occupation 1 sends contractFlag=true, 2 sends false, and 0 sends neither.
            switch (occupation) {
                case 1:
                    map1.put("contractFlag", true);
                    break;
                case 2:
                    map1.put("contractFlag", false);
                    break;
                default:
                    break;
            }
            // The groupStatus mapping runs the opposite way from occupation: 1 sends
            // offJobFlag=false and 2 sends offJobFlag=true. Any other value omits the key, so
            // members are not filtered by job status.
            switch (groupStatus) {
                case 1:
                    map1.put("offJobFlag", false);
                    break;
                case 2:
                    map1.put("offJobFlag", true);
                    break;
                default:
                    break;
            }
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member/listByProject", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    public static void getMemberClass(Context context, long projectId,
                                      CallBack<BaseBean2<ProjectMemberBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member/listWithGroupByProject", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<ProjectMemberBean>>() {
                }.getType(), callBack);
    }

    /**
     * The result is read as a single ProjectMemberBean, not as a list.
     */
    public static void getMemberClassOrder(Context context, long projectId, String workDay,
                                           CallBack<BaseBean2<ProjectMemberBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("offJobFlag", false);
            map1.put("withOutGroupMemberFlag", true);
            // Unlike the empty checks in ratingOrderList and classNameUpdate, workDay is put in as
            // given even when it is null or empty. The other two flags are fixed here: only on-job
            // members are requested, and withOutGroupMemberFlag is always true.
            map1.put("workDay", workDay);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member/listWithGroupMemberByProject", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<ProjectMemberBean>>() {
                }.getType(), callBack);
    }

    /**
     * groupManagerSelfTaskFlag is the same key that classSetting later changes for an existing
     * group.
     */
    public static void addClass(Context context, long projectId, String name, long leaderUserId,
                                boolean groupManagerSelfTaskFlag, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("name", name);
            map1.put("leaderUserId", leaderUserId);
            map1.put("groupManagerSelfTaskFlag", groupManagerSelfTaskFlag);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group/add", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * Sends only the project and the target user; the current holder is not part of the body.
     */
    public static void transferCEO(Context context, long projectId, long toUserId,
                                   CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("toUserId", toUserId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member/transferMemberType",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void getClassList(Context context, long projectId,
                                    CallBack<BaseBean2<List<PrjClassBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("projectId", projectId));

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group/list",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<PrjClassBean>>>() {
                }.getType(), callBack);
    }

    /**
     * classId is sent under the key "id", not "groupId".
     */
    public static void getClassDetail(Context context, long classId,
                                      CallBack<BaseBean2<ClassBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("id", classId));

        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/project-group/detail",
                new TypeToken<BaseBean2<ClassBean>>() {
                }.getType(), map, callBack);
    }

    /**
     * The page number and page size are passed through unchanged, with no bounds check. The result
     * wraps the users in a TotalBean.
     */
    public static void getWorkerList(Context context, long projectId, long classId, int page, int pageTotal,
                                     CallBack<BaseBean2<TotalBean<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            // classId is sent under the key "groupId".
            map1.put("groupId", classId);
            map1.put("pageNum", page);
            map1.put("pageSize", pageTotal);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group-member/listByGroup",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<UserBean>>>() {
                }.getType(), callBack);
    }

    /**
     * The ids go as a JSON array under "userIdList"; a null or empty list is sent as is.
     */
    public static void classWorkerAdd(Context context, long projectId, long classId, List<Long> workerList,
                                      CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("groupId", classId);
            map1.put("userIdList", workerList);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group-member/add",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * The id here is the one the delete endpoint expects for the member record; it is sent under
     * the generic key "id".
     */
    public static void classWorkerDelete(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", id);
        });

        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/project-group-member/delete",
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), map, callBack);
    }

    public static void classDelete(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", id);
        });

        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/project-group/delete",
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), map, callBack);
    }

    /**
     * projectId and id are always sent, and name only when it is non-empty.
     */
    public static void classNameUpdate(Context context, long projectId, long id, String name,
                                       CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("id", id);
            // An empty or null name leaves "name" out, so this call can send only the project and
            // group ids.
            if (!TextUtils.isEmpty(name)) {
                map1.put("name", name);
            }
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group/update",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * The group id is sent as "groupId", so this endpoint keys on the group, while classNameUpdate
     * keys on "id".
     */
    public static void classLeadUpdate(Context context, long id, long userId,
                                       CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("groupId", id);
            map1.put("userId", userId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group-member/updateGroupManager",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * The group id is sent under "projectGroupId", a third key name for the same kind of id.
     */
    public static void classSetting(Context context, long id, boolean isOn,
                                    CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectGroupId", id);
            map1.put("groupManagerSelfTaskFlag", isOn);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group/setting", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void classLeadList(Context context, long projectId, long classId,
                                     CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("groupId", classId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group-member/listProjectManagerWithBeAdd",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    public static void managerList(Context context, long projectId,
                                   CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member/listManagerSimpleList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    /**
     * The dates are sent as strings, exactly as given. Null values are put in the map and passed
     * to the serializer.
     */
    public static void loanMembers(Context context, long projectId,
                                   long groupId, String startDate, String endDate,
                                   CallBack<BaseBean2<List<ClassBean>>> callBack) {

        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            map1.put("groupId", groupId);
            map1.put("startDate", startDate);
            map1.put("endDate", endDate);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-group/listWithMembers",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<ClassBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Every borrow call below keys the record as "projectMemberBorrowId".
     */
    public static void loanWorkers(Context context, long id,
                                   CallBack<BaseBean2<List<UserBean>>> callBack) {

        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectMemberBorrowId", id);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/listMemberByBorrowId",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    public static void loanApply(Context context, HashMap<String, Object> params,
                                 CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", 0);
            map1.put("workerCount", 0);//借工人数
            map1.put("startDate", "");//借工开始日期
            map1.put("endDate", "");//借工结束日期
            map1.put("remark", "");
            map1.put("fromGroupId", 0);//借工起始班组id
            map1.put("toGroupId", 0);//借工目标班组id
        });

        // The request body is built only from the caller's params map, so the caller must supply
        // every field this endpoint reads.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/add",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    public static void loanApplyCancel(Context context, long id,
                                       CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectMemberBorrowId", id);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/cancel",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    public static void loanApplyRemind(Context context, long id,
                                       CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectMemberBorrowId", id);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/sendAlert",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * Approving or rejecting happens in one call; only isOk selects which.
     */
    public static void loanApprove(Context context, long id, String resason, boolean isOk,
                                   List<Long> userList,
                                   CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectMemberBorrowId", id);
            // The remark is put in as given, so a null reason reaches the serializer unchanged.
            map1.put("auditRemark", resason);
            // The boolean is turned into the numeric audit code the endpoint expects. For example,
            // isOk=true sends auditStatus=2 and isOk=false sends 4. No other code can be produced
            // here.
            map1.put("auditStatus", isOk ? 2 : 4);//2通过，4拒绝
            // A null or empty user list leaves "userIdList" out of the body entirely rather than
            // sending an empty array.
            if (userList != null && !userList.isEmpty()) {
                map1.put("userIdList", userList);
            }
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/audit",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    public static void loanReturn(Context context, long id,
                                  CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectMemberBorrowId", id);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/back",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    public static void loanDetail(Context context, long id,
                                  CallBack<BaseBean2<LoanDetailBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectMemberBorrowId", id);
        });

        // Uses the form-style post, like the other detail lookups, unlike the other borrow calls,
        // which use postJson.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/detail",
                new TypeToken<BaseBean2<LoanDetailBean>>() {
                }.getType(), map, callBack);
    }

    /**
     * The same parameters as loanApproveList, but posted to "/list" rather than "/myAuditList".
     * auditFlag is passed through from applyOrApprover.
     */
    public static void loanApplyList(Context context, long id, boolean applyOrApprover, int page, int pageLen,
                                     CallBack<BaseBean2<TotalBean<LoanDetailBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", id);
            map1.put("auditFlag", applyOrApprover);
            map1.put("pageNum", page);
            map1.put("pageSize", pageLen);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/list",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<LoanDetailBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Only the path differs from loanApplyList; the body keys and paging are identical.
     */
    public static void loanApproveList(Context context, long id, boolean applyOrApprover, int page, int pageLen,
                                       CallBack<BaseBean2<TotalBean<LoanDetailBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", id);
            map1.put("auditFlag", applyOrApprover);
            map1.put("pageNum", page);
            map1.put("pageSize", pageLen);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member-borrow/myAuditList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<LoanDetailBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Sends only the project id and reads a single rule object.
     */
    public static void ruleDetail(Context context, long projectId,
                                  CallBack<BaseBean2<ProjectSigninRuleBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
        });

        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/signIn/rule/detail",
                new TypeToken<BaseBean2<ProjectSigninRuleBean>>() {
                }.getType(), map, callBack);
    }


    /**
     * 签到规则设置，提交传入的参数
     */
    public static void settingSignin(Context context, HashMap<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        // 参数示例，构建后不使用
        HttpMap.getMap(p -> {
            //projectId*	工地ID
            p.put("projectId", 0);
            // This is a type-name string placed as the value, not real rule data; the request body
            // comes only from params.
            p.put("ruleList", "List<SigninRuleJson>");
            //overtimeRatio*	编辑加班系数
            p.put("overtimeRatio", 1.5);

        });
        // The JSON sent is built from the caller's params alone; the sample map above is never
        // used.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/rule/setting",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 考勤config
     */
    public static void configDetail(Context context, long projectId, CallBack<BaseBean2<SignInConfigBean>> callBack) {
        // This is sent as a plain post with a parameter map, unlike the JSON-body calls; the
        // endpoint decides which form it accepts.
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/signIn/config/detail",
                new TypeToken<BaseBean2<SignInConfigBean>>() {
                }.getType(), params, callBack);
    }

    /**
     * @param params * projectId	工地ID
     *               * qrcodeFlag	打开扫码开关
     *               * eduFlag	开启教育开关
     *               * eduUrlList	教育视频地址列表
     *               * signUrl	二维码URL
     * @param callBack
     */
    public static void configUpdate(Context context, HashMap<String, Object> params, CallBack<BaseBean2<Long>> callBack) {
        // 参数示例，构建后不使用
        HttpMap.getMap(p -> {
            p.put("projectId", 0);
            p.put("eduFlag", false);
            p.put("qrcodeFlag", false);
            // Putting "qrcodeFlag" a second time overwrites the first value in the map, so this
            // sample holds five keys rather than six.
            p.put("qrcodeFlag", false);
            p.put("signUrl", "string");
            p.put("eduUrlList", new String[]{});
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/config/update",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Long>>() {
                }.getType(), callBack);
    }

    /**
     * 电子围栏保存
     *
     * @param params * projectId*	工地ID
     *               * zoneList*	围栏数据
     * @param callBack
     */
    public static void fenceSave(Context context, HashMap<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        // 参数示例，构建后不使用
        HttpMap.getMap(p -> {
            p.put("projectId", 0);
            p.put("zoneList", "List<FenceBean>");
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/electronicFence/save",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 电子围栏保存单个
     *
     * @param params 围栏数据
     * @param callBack
     */
    public static void fenceSaveOne(Context context, FenceBean params, CallBack<BaseBean2<Boolean>> callBack) {
        // The FenceBean is serialized straight into the body with no wrapping map, so its field
        // names are the JSON keys.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/electronicFence/saveOne",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 电子围栏删除
     */
    public static void fenceDelete(Context context, long fenceId, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // The fence is identified under the key "id", not "fenceId".
            p.put("id", fenceId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/electronicFence/delete",
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), params, callBack);
    }

    /**
     * 电子围栏查询
     */
    public static void fenceQuery(Context context, long projectId, CallBack<BaseBean2<List<FenceBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
        });
        // Unlike fenceDelete, this query sends projectId as a JSON body.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/electronicFence/query",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<FenceBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 考勤确认-确认人列表
     */
    public static void attendConfirmUsers(Context context, long projectId, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-member/listManagerSimpleList",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 考勤确认-异常考情列表
     */
    public static void attendUnusualList(Context context, long projectId, String day,
                                         CallBack<BaseBean2<AttendUnusualBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("workDay", day);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/v2/prj/signIn/day-record/listDaySummaryBySignInConfirm",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<AttendUnusualBean>>() {
                }.getType(), callBack);
    }

    /**
     * 考勤确认-考勤确认
     *
     * @param workerList 选中的人
     */
    public static void attendConfirmManager(Context context, long projectId, String day, List<UserBean> workerList,
                                            CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // The correction mode is chosen once from the selected workers. It decides whether the
            // request carries the batch fields (correctionTimeList, userIdList) or the per-person
            // fields (workerList, confirmUserList), never both.
            boolean isUnify = AttendModifyCauseActivity.isUnify(workerList);
            p.put("projectId", projectId);
            p.put("workDay", day);
            // 1 : 每个人原因自定义
            // 2 : 统一原因，所有人批量一致
            p.put("correctionMode", isUnify ? 2 : 1);
            if (isUnify) {
                //统一原因时，就取统一原因设置的信息
                UserBean bean = AttendModifyCauseActivity.getUnifyData(workerList);
                // When no unified data is returned, the request is still sent with only projectId,
                // workDay and correctionMode 2, without a time list or user ids.
                if (bean != null) {
                    p.put("correctionTimeList", AttendModifyBean.AttendModifyTimeBean.formatTime(false, bean, false, ""));
                    // In unified mode the user ids come from the bean's unifyModifyWorkerListDIY,
                    // not from the workerList argument, so the people confirmed here are the ones
                    // set on the unified entry.
                    p.put("userIdList", UserBean.extractId(bean.unifyModifyWorkerListDIY));
                }
            } else {//每个人自定义
                ArrayList<AttendModifyBean> confirmUserList = new ArrayList<>();
                ArrayList<AttendModifyBean> workerList1 = new ArrayList<>();
                // The selected workers are split into two output lists that start empty and are
                // filled by this call; both lists are sent even if one stays empty.
                AttendModifyBean.formatWorkerSplit(workerList, workerList1, confirmUserList);
                p.put("workerList", workerList1);
                p.put("confirmUserList", confirmUserList);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/confirm/managerConfirm",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 工人确认考勤
     *
     * @param id 主键id
     */
    public static void attendConfirmWorker(Context context, long id,
                                           CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("id", id);
            // confirmStatus is always 1 here; this call only confirms and has no way to reject.
            p.put("confirmStatus", 1);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/confirm/workerConfirm",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 工时确认-审批流程，上传
     */
    public static void workFlowSetting(Context context, long projectId, boolean approvalWorkFlowFlag, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("approvalWorkFlowFlag", approvalWorkFlowFlag);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/config/updateApprovalWorkFlowConfig",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 角色权限集合
     */
    public static void myPrjPermit(Context context, long tenantId, CallBack<BaseBean2<List<ModuleSettingBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // tenantType is fixed at 1 in every role call in this class, matching the default in
            // RolePermitJson.
            p.put("tenantType", 1);
            p.put("tenantId", tenantId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/role/getUserOperation",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<ModuleSettingBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 角色权限-01获取角色列表
     */
    public static void getRoleList(Context context, long projectId, CallBack<BaseBean2<List<RoleBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("tenantType", 1);
            // The projectId argument is sent as tenantId, so for role lists a project serves as
            // the tenant.
            p.put("tenantId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/role/listRoleType",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<RoleBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 角色权限-02新建权限-获取权限列表
     */
    public static void getRolePermitAdd(Context context, long tenantId, long id, CallBack<BaseBean2<List<ModuleSettingBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // The id parameter is passed as roleType, so callers give a role type, not a role
            // record id.
            p.put("roleType", id);
            p.put("tenantType", 1);
            p.put("tenantId", tenantId);
        });
        // This one role call is a form post; the other role calls post JSON.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/role/menu/operation/listRoleMenuOperation",
                new TypeToken<BaseBean2<List<ModuleSettingBean>>>() {
                }.getType(), params, callBack);
    }

    /**
     * 角色权限-03新建权限-全部参数
     */
    public static void updateRolePermit(Context context, RolePermitJson json, CallBack<BaseBean2<String>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/role/menu/operation/add",
                GsonUtils.toJson(json, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 角色权限-删除权限
     */
    public static void deleteRolePermit(Context context, long tenantId, long id, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("roleType", id);
            p.put("tenantType", 1);
            p.put("tenantId", tenantId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/role/delete",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 角色权限-权限详情
     */
    public static void getRolePermit(Context context, long tenantId, long id, CallBack<BaseBean2<RoleModuleSettingBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("roleType", id);
            p.put("tenantType", 1);
            p.put("tenantId", tenantId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/role/detail",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<RoleModuleSettingBean>>() {
                }.getType(), callBack);
    }


    /**
     * 首页请求框架
     */
    public static void home(Context context, CallBack<BaseBean2<HomeBean>> callBack) {
        // The map has no caller fields, so the body holds only what HttpMap.getMap() puts in by
        // default.
        HashMap<String, Object> params = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/home/indexV2",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<HomeBean>>() {
                }.getType(), callBack);
    }

    /**
     * 首页工地动态
     */
    public static void homeDynamic(Context context, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<HomeDynamicInfoBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // The page values are passed through unchanged; no range is checked here.
            p.put("pageNum", pageNum);
            p.put("pageSize", pageSize);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/home/activity",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<TotalBean<HomeDynamicInfoBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 作业分包订单
     */
    public static void homeSubpackage(Context context, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<SubpackageBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("pageNum", pageNum);
            p.put("pageSize", pageSize);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/home/hotPieceOrderList",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<TotalBean<SubpackageBean>>>() {
                }.getType(), callBack);
    }

    //获取我的工作台列表，用于配置
    //relatedId 0:平台端，否则项目
    public static void workbenchConfig(Context context, int companyType, long relatedId,
                                       CallBack<BaseBean2<List<WorkbenchConfigBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // relatedType is left out when companyType is 0, so the server sees a missing field
            // rather than 0.
            if (companyType != 0)
                p.put("relatedType", companyType);//非0 才传
            // relatedId is sent only when positive; 0 or a negative value leaves it out, which the
            // comment above gives as the platform side instead of a project.
            if (relatedId > 0)//大于0 才传
                p.put("relatedId", relatedId);
            // The extra flag is added only when LoginHelper.isExample() is true; otherwise the key
            // is absent from the body.
            if (LoginHelper.isExample())
                p.put("simulateUserFlag", true);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/menu/myWorkbenchConfigV2",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<WorkbenchConfigBean>>>() {
                }.getType(), callBack);
    }

    //工作台
    //moduleList 模块类型列表
    public static void workbench(Context context, long projectId, String gps, List<Integer> moduleList,
                                 CallBack<BaseBean2<WorkbenchBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            // Each optional field is added only when it holds a value: projectId above 0, gps not
            // null or empty, and moduleList not null. With none of them, only the example flag can
            // appear in the body.
            if (projectId > 0)
                p.put("projectId", projectId);
            if (!TextUtils.isEmpty(gps))
                p.put("gps", gps);
            // An empty moduleList that is not null is still sent, as an empty array.
            if (moduleList != null)
                p.put("moduleList", moduleList);
            if (LoginHelper.isExample())
                p.put("simulateUserFlag", true);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/home/all/myWorkbench",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<WorkbenchBean>>() {
                }.getType(), callBack);
    }

    //采集--菜单
    public static void getMenu(Context context, long projectId, CallBack<BaseBean2<UserMenuBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/user/menu/list",
                new TypeToken<BaseBean2<UserMenuBean>>() {
                }.getType(), params, callBack);
    }

    /**
     * 采集-默认顺序
     */
    private static class MenuJson {
        public long projectId;
        public long menuId;
        public int orderNum;

        public MenuJson(long projectId, long menuId, int orderNum) {
            this.projectId = projectId;
            this.menuId = menuId;
            this.orderNum = orderNum;
        }

        private static List<MenuJson> toSaveMenuJson(long projectId, List<MenuBean> menuList) {
            List<MenuJson> menuJsonList = new ArrayList<>();
            // A null menu list gives an empty array, so saveMenu still posts "[]" instead of
            // failing.
            if (menuList != null) {
                MenuJson menuJson;
                for (int i = 0; i < menuList.size(); i++) {
                    // orderNum is the zero-based position in the given list, so the list order is
                    // the saved order. For example, menus [a, b, c] are saved as orderNum 0, 1 and
                    // 2.
                    menuJson = new MenuJson(projectId, menuList.get(i).menuId, i);
                    menuJsonList.add(menuJson);
                }
            }
            return menuJsonList;
        }
    }

    //采集--添加修改列表
    public static void saveMenu(Context context, long projectId, List<MenuBean> menuList, CallBack<BaseBean2<Boolean>> callBack) {
        // The body here is a JSON array of MenuJson entries, not a key-value map like the other
        // requests in this class.
        List<MenuJson> params = MenuJson.toSaveMenuJson(projectId, menuList);
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user/menu/addWithList",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 工人位置获取
     */
    public static void proWorkeLocation(Context context, long projectId, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/gps-location/userLocations",
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), params, callBack);
    }

    /**
     * 离站配置获取
     */
    public static void getOffsite(Context context, long projectId, CallBack<BaseBean2<OffsiteConfigBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/signIn/config/getProjectConfigInfo",
                new TypeToken<BaseBean2<OffsiteConfigBean>>() {
                }.getType(), params, callBack);
    }

    /**
     * 离站配置设置
     *
     * @param alertFlag   为0不设置
     * @param alertMinute 为0不设置
     */
    public static void settingOffsite(Context context, long projectId, int alertFlag, int alertMinute, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            // alertFlag is three-valued: 0 leaves outFenceAlertFlag out, 1 sends true, and any
            // other non-zero value sends false.
            if (alertFlag != 0)
                p.put("outFenceAlertFlag", alertFlag == 1);
            // With alertMinute 0 the minute field is not sent; negative values are sent as they
            // are.
            if (alertMinute != 0)
                p.put("outFenceAlertMinute", alertMinute);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/config/updateOutFenceConfig",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 工地监测，获取数量
     */
    public static void siteSummary(Context context, long projectId, String workDay, CallBack<BaseBean2<SiteSummaryBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/gps-duration/userLiveLocationsSummary",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<SiteSummaryBean>>() {
                }.getType(), callBack);
    }

    /**
     * 工地监测，工人列表
     */
    public static void siteWorkersStatus(Context context, long projectId, String workDay, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/gps-duration/userLiveLocationsList",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 工地监测，工人详情
     */
    public static void workerSiteStatus(Context context, long projectId, long userId, String workDay, CallBack<BaseBean2<UserBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("userId", userId);
            p.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/gps-duration/userLiveLocations",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<UserBean>>() {
                }.getType(), callBack);
    }

    /**
     * 工地监测，离线告警
     */
    public static void siteWarning(Context context, long projectId, List<Long> warningList, int type, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("type", type);
            // A null list is still placed in the map under userIdList; how it serializes depends
            // on GsonUtils.
            p.put("userIdList", warningList);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/gps-duration/sendWarning",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 在线提醒，让工人上线
     */
    public static void onlineNotify(Context context, long projectId, List<Long> idList, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("userIdList", idList);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/message/notifyOnline",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 判断工人是否在线的日志
     */
    public static void siteWorkerLog(Context context, long projectId, String workDay, long userId,
                                     CallBack<BaseBean2<SiteWorkerLogBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", projectId);
            p.put("workDay", workDay);
            p.put("userId", userId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/gps-duration-log/userGpsDurationLogList",
                GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<SiteWorkerLogBean>>() {
                }.getType(), callBack);
    }

    /**
     * This is the JSON body for updateRolePermit. The lists start empty, not null, so callers can
     * add to them directly, and tenantType defaults to 1 like the map-based role calls.
     */
    public static class RolePermitJson {
        public String roleName;
        public long roleType;
        public long tenantId;
        public int tenantType = 1;
        public List<RoleModulePermitJson> roleMenuOperationList = new ArrayList<>();
        public List<Long> userIdList = new ArrayList<>();

        /**
         * Each entry pairs a menu operation id with a role-menu-operation id, in the field names
         * the server expects.
         */
        public static class RoleModulePermitJson {
            public long menuOperationId;
            public long roleMenuOperationId;
        }
    }

    /**
     * Attendance, repair-apply, face-verification and GPS calls; each method builds a parameter map
     * and posts it to ApiUrl.BASE_ADDR plus a fixed path, and the result goes to callBack typed by the
     * TypeToken.
     */

    // 考勤-电子围栏获取
    public static void prjFence(Context context,long prjId, CallBack<BaseBean2<SignInConfigBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> map1.put("projectId", prjId));
        // Form-style post with the map as parameters, not a JSON body.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/electronicFence/info",
                new TypeToken<BaseBean2<SignInConfigBean>>() {
                }.getType(), map, callBack);
    }


    // 考勤-获取某天的统计列表
    public static void attendDay(Context context, long prjId, String date, int status, CallBack<BaseBean2<AttendManageBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("workDay", date);
            // Status 0 leaves signInStatus out, so the list is not filtered by status.
            if (status != 0) {
                map1.put("signInStatus", status);
            }
            // Always sent as true for this summary list.
            map1.put("withOutDaytimeSignInFlag", true);
        });
        // The map goes out as JSON through GsonUtils.toJson with the same flags used by every JSON
        // call in this class.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/v2/prj/signIn/day-record/listDaySummaryWithUserList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<AttendManageBean>>() {
                }.getType(), callBack);
    }


    // 考勤-获取本月的统计列表
    public static void attendMonth(Context context, long prjId, String date, int status, CallBack<BaseBean2<AttendManageBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("workDay", date);
            // As in attendDay, status 0 sends no signInStatus filter.
            if (status != 0) {
                map1.put("signInStatus", status);
            }
            map1.put("withOutDaytimeSignInFlag", true);
        });
        // Same body as attendDay; only the endpoint changes to the monthly summary.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/v2/prj/signIn/day-record/listProjectSignInMonthSummaryList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<AttendManageBean>>() {
                }.getType(), callBack);
    }

    // 考勤-获取全部考勤统计列表
    public static void attendAll(Context context, long prjId, String dateStart, String dateEnd, CallBack<BaseBean2<AttendManageBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("withOutDaytimeSignInFlag", true);
            map1.put("startDate", dateStart);
            map1.put("endDate", dateEnd);
        });
        // Range query: startDate and endDate replace workDay, and no status filter is sent.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/v2/prj/signIn/day-record/listProjectSignInAllSummaryList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<AttendManageBean>>() {
                }.getType(), callBack);
    }


    // 考勤-签到统计记录
    public static void attendTotal(Context context, long prjId, String date, CallBack<BaseBean2<SigninTotalBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("workDay", date);
        });
        // Daily summary counts, keyed by project and day only.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/day-record/listDaySummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<SigninTotalBean>>() {
                }.getType(), callBack);
    }

    // 考勤-某天的列表
    public static void attendTypeList(Context context, long prjId, String date, int type, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            // Unlike attendDay, the status is always sent here, including 0.
            map1.put("signInStatus", type);
            map1.put("workDay", date);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/day-record/listDayUserList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    // 行事历
    public static void attendMonthlyInfo(Context context, long prjId, long userId, String date, CallBack<BaseBean2<SigninMonthlyBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("userId", userId);
            map1.put("workDay", date);
        });
        // Calendar summary for one user in the month containing date.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/v2/prj/signIn/day-record/monthCalendarSummaryV3",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<SigninMonthlyBean>>() {
                }.getType(), callBack);
    }

    // 考勤-项目组人员全部记录
    public static void attendPrjTime(Context context, long prjId, String date, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("workDay", date);
        });
        // Every worker's records for the given project day.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/listDayUserAllList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    // 我的考勤-汇总
    public static void myAttend(Context context, long userId, String month, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<AttendBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("pageNum", pageNum);
            map1.put("pageSize", pageSize);
            map1.put("userId", userId);
            // A null or empty month leaves workDay out of the request.
            if(!TextUtils.isEmpty(month)){
                map1.put("workDay", month);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/day-record/projectWorkValueSummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<AttendBean>>>() {
                }.getType(), callBack);
    }

    // 考勤补签-试算
    public static void attendApplyCalc(Context context, long projectId, String day, List<UserBean> workers, CallBack<BaseBean2<List<AttendModifyBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // The correction mode decides the body shape: unified sends one time list plus a user
            // id list, while independent sends a per-worker list.
            boolean unify = AttendModifyCauseActivity.isUnify(workers);

            map1.put("projectId", projectId);
            map1.put("workDay", day);
            map1.put("correctionMode", unify ? 2 : 1);
            //1独立  2统一
            if (unify) {
                UserBean temp = AttendModifyCauseActivity.getUnifyData(workers);
                // If no unified data is found, neither correctionTimeList nor userIdList is added,
                // so the body carries only project, day and mode.
                if (temp != null) {
                    // The third argument is true here for the trial calculation and false in
                    // attendAdjust; the remark is empty because a trial carries no content.
                    map1.put("correctionTimeList", AttendModifyBean.AttendModifyTimeBean.formatTime(false, temp, true, ""));
                    map1.put("userIdList", UserBean.extractId(temp.unifyModifyWorkerListDIY));
                }
            } else {
                map1.put("workerList", AttendModifyBean.formatWorker(workers, true, ""));
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/calc",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<AttendModifyBean>>>() {
                }.getType(), callBack);
    }

    // 考勤补签-调整
    public static void attendAdjust(Context context, long projectId, String day, List<UserBean> workers, String content, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            boolean unify = AttendModifyCauseActivity.isUnify(workers);
            map1.put("projectId",projectId);
            map1.put("workDay",day);
            map1.put("correctionMode",unify?2:1);  //1独立  2统一
            if(unify){
                UserBean temp = AttendModifyCauseActivity.getUnifyData(workers);
                if(temp!=null){
                    // The same builder as in the trial calculation, but with the flag false and
                    // the manager's content attached.
                    map1.put("correctionTimeList", AttendModifyBean.AttendModifyTimeBean.formatTime(false,temp,false,content));
                    map1.put("userIdList", UserBean.extractId(temp.unifyModifyWorkerListDIY));
                }
            }else{
                // Per-worker payload carrying the content; the flag is false, unlike the calc
                // request, which passes true.
                map1.put("workerList", AttendModifyBean.formatWorker(workers,false,content));
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/addByManager",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    // 考勤-工人汇总
    public static void attendStatisticsWorker(Context context, long prjId, long userId, CallBack<BaseBean2<AttendStatisticsWorkerBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("userId", userId);
        });
        // Work-value summary for one worker within one project.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/day-record/listWorkValueSummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<AttendStatisticsWorkerBean>>() {
                }.getType(), callBack);
    }

    // 考勤-工人折线数据
    public static void attendChartWorker(Context context, long prjId, long userId, String date, CallBack<BaseBean2<AttendChartWorkerBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("userId", userId);
            map1.put("workDay", date);
        });
        // Chart data for one worker, scoped to the period given by date.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/day-record/manager/projectWorkValueSummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<AttendChartWorkerBean>>() {
                }.getType(), callBack);
    }

    // 补签-申请列表
    public static void attendApplyList(Context context, long projectId, boolean myAudit, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<AttendApplyBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("pageNum", pageNum);
            map1.put("pageSize", pageSize);
            map1.put("projectId", projectId);

            // The boolean is sent as auditFlag, the same key approveAttendList uses for its
            // history flag.
            map1.put("auditFlag", myAudit);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/list",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<AttendApplyBean>>>() {
                }.getType(), callBack);
    }

    // 补签-审批列表
    public static void approveAttendList(Context context, long projectId, boolean historyApprove, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<AttendApplyBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("pageNum", pageNum);
            map1.put("pageSize", pageSize);
            map1.put("projectId", projectId);
            map1.put("auditFlag", historyApprove);
        });
        // The flag selects history versus pending approvals under the auditFlag key.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/myAuditList",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<AttendApplyBean>>>() {
                }.getType(), callBack);
    }

    // 补签-申请前检查
    public static void attendModifyCheck(Context context, long prjId, long signId, String date, int repairType, boolean startFlag, CallBack<BaseBean2<AttendApplyCheckBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
            map1.put("projectSignInRecordId", signId);
            map1.put("workDay", date);
            map1.put("ruleMode", repairType);
            map1.put("startFlag", startFlag);
        });
        // ruleMode takes the repair type, and startFlag distinguishes start from end time.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/checkBeforeRepairApply",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<AttendApplyCheckBean>>() {
                }.getType(), callBack);
    }

    // 补签-申请
    public static void attendApply(Context context, HashMap<String, Object> applyMap, CallBack<BaseBean2<Boolean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("projectId", 0);

            map1.put("userId", 0);
            map1.put("workDay", "");
            map1.put("projectSignInRecordId", 0);
            map1.put("correctionType", 0);

            map1.put("auditUserId", 0);
            map1.put("applyRemark", "");

            map1.put("ruleMode", 1);
            map1.put("startTime", "");
            map1.put("endTime", "");

            map1.put("enclosureList", new ArrayList<>());
        });
        // The body is serialized from the caller's applyMap only, so the caller must fill every
        // key the endpoint expects before calling.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/add",
                GsonUtils.toJson(applyMap, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    // 补签-申请撤销
    public static void attendApplyCancel(Context context,long applyId,  CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectSignInRepairApplyId", applyId);
        });
        // Cancels one repair application, identified by its id.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/cancel",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    // 补签-申请提醒
    public static void attendApplyRemind(Context context,long applyId, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectSignInRepairApplyId", applyId);
        });
        // Sends a reminder for one pending repair application.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/sendAlert",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    // 补签-申请审批
    public static void attendApplyApprove(Context context, long applyId, String reason, boolean approve, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", applyId);
            // A null or empty reason leaves auditRemark out.
            if (!TextUtils.isEmpty(reason)) {
                map1.put("auditRemark", reason);
            }
            // Approval is sent as 2 and rejection as 4.
            map1.put("auditResult", approve ? 2 : 4);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/audit",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    // 补签-申请详情
    public static void attendApplyDetail(Context context, long applyId,  CallBack<BaseBean2<AttendApplyBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectSignInRepairApplyId", applyId);
        });
        // Form-style post, unlike the JSON posts used for the other repair-apply calls.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/signIn/repair-apply/detail",
                new TypeToken<BaseBean2<AttendApplyBean>>() {
                }.getType(), map, callBack);
    }

    // 人脸识别 -初始化
    public static void faceInit(Context context, String faceBizCode, CallBack<BaseBean2<AlipayFaceInitBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("bizCode", faceBizCode);
        });
        // Form post; the response carries the initialization data for the face flow.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/user/face/alipay/init",
                new TypeToken<BaseBean2<AlipayFaceInitBean>>() {
                }.getType(), map, callBack);
    }

    // 人脸识别 -查询
    public static void faceQuery(Context context,  String certifyId, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("certifyId", certifyId);
        });
        // Form post; the result comes back as a plain string inside BaseBean2.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/user/face/alipay/check",
                new TypeToken<BaseBean2<String>>() {
                }.getType(), map, callBack);
    }

    // 腾讯云 - 初始化
    public static void getFaceVerifyInfo(Context context,  HashMap<String, Object> map, CallBack<BaseBean2<FaceVerifyInfoBean>> callBack) {
        HttpMap.getMap(map2 -> {
            map2.put("idCardImageIsRequired", false);
            map2.put("idcard", "");
            map2.put("realName", "");

            map2.put("idcardImage1", "");
            map2.put("idcardImage2", "");

            map2.put("realNameFlag", true);
        });
        // The JSON body is the caller's map as passed in, so it must already carry the
        // verification fields.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/tencentCloud/getClientSdkParam",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<FaceVerifyInfoBean>>() {
                }.getType(), callBack);
    }

    // 腾讯云 -查询结果
    public static void faceVerifyResult(Context context, HashMap<String, Object> map, CallBack<BaseBean2<FaceVerifyResultBean>> callBack) {
        HttpMap.getMap(map2 -> {
            map2.put("orderNo", "");
            map2.put("accountHandleIfIdCardUsed",0);
        });
        // Only the caller's map is sent, so it must already hold the order number and
        // account-handling field.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/tencentCloud/verify",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<FaceVerifyResultBean>>() {
                }.getType(), callBack);
    }

    // 根据人脸照片查询人名
    public static void faceMatch(Context context, String faceBase64, CallBack<BaseBean2<FaceMatchBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("faceUrl", faceBase64);
        });
        // The base64 face image is sent under the key faceUrl as a form parameter.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/user/face/match",
                new TypeToken<BaseBean2<FaceMatchBean>>() {
                }.getType(), map, callBack);
    }

    // 查人名并补签
    public static void faceMatchHelp(Context context, String faceBase64, long userId, CallBack<BaseBean2<FaceMatchBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("faceUrl", faceBase64);
            // A user id of 0 leaves userId out of the match request.
            if(userId != 0){
                map1.put("userId", userId);
            }
        });
        // Same faceUrl key as faceMatch, but sent as a JSON body.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/user/face/helpMatch",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<FaceMatchBean>>() {
                }.getType(), callBack);
    }

    // 考勤-查询我的考勤详情
    public static void signinInfo(Context context, long prjId, long userId, CallBack<BaseBean2<SigninInfoBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // Zero or negative project ids are left out; only positive ids are sent.
            if(prjId > 0){
                map1.put("projectId", prjId);
            }
            // Always sent as true with this view request.
            map1.put("ignoreCheckSignInFlag", true);
            // A user id of 0 is left out, while negative ids are still sent.
            if(userId != 0){
                map1.put("userId", userId);
            }
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/prj/signIn/viewInfo",
                new TypeToken<BaseBean2<SigninInfoBean>>() {
                }.getType(), map, callBack);
    }

    // 考勤-签到前检查
    public static void signinVerify(Context context, HashMap<String,Object> req, CallBack<BaseBean2<CheckBeforeSigninBean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("userId", 0);
            map1.put("projectId", 0);
            map1.put("address", "string");
            map1.put("gps", "string");
            map1.put("checkInFlag", true);
            map1.put("overtimeFlag", true);
        });
        // The request is serialized from req alone, so the caller supplies user, project, location
        // and flag values.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/v2/checkBeforeDoSignIn",
                GsonUtils.toJson(req,true,false),
                new TypeToken<BaseBean2<CheckBeforeSigninBean>>() {
                }.getType(), callBack);
    }

    // 考勤-签到
    public static void signin(Context context, HashMap<String,Object> signinMap, CallBack<BaseBean2<SigninInfoBean>> callBack) {
        HttpMap.getMap(map1 -> {
            map1.put("userId", 0);
            map1.put("projectId", 0);
            map1.put("address", "string");
            map1.put("gps", "string");
            map1.put("checkInFlag", true);
            map1.put("overtimeFlag", true);

            map1.put("faceSessionId", "string");
            map1.put("handSignatureUrl", "string");
            map1.put("qrcode", "string");
            map1.put("elapsedTime", 0);
        });
        // Only signinMap is sent; any face session, signature, QR code or elapsed-time value must
        // already be in it.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/signIn/doSignIn",
                GsonUtils.toJson(signinMap,true,false),
                new TypeToken<BaseBean2<SigninInfoBean>>() {
                }.getType(), callBack);
    }

    // 考勤-上传GPS
    public static void uploadGPS(Context context, HashMap<String,Object> map, CallBack<BaseBean2<Object>> callBack) {
        HttpMap.getMap(map2 -> {
            map2.put("height", 0);
            map2.put("address", "string");
            map2.put("gps", "string");
        });
        // The body comes from the caller's map, which must already hold height, address and gps.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/gps-location/upload",
                GsonUtils.toJson(map,true,false),
                new TypeToken<BaseBean2<Object>>() {
                }.getType(), callBack);
    }


    /**
     * Static request helpers for the message, salary, payout and log endpoints. Every method builds a
     * URL on ApiUrl.BASE_ADDR, sends one request through the YRequest singleton and reports to the
     * given callBack. None of them returns a value or blocks the caller.
     */
    public static void messageList(Context context, CallBack<BaseBean2<List<MessageBean>>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message-summary/list";
        HashMap<String, Object> params = HttpMap.getMap();
        // The anonymous TypeToken subclass keeps the full generic type, such as
        // BaseBean2<List<MessageBean>>, at runtime so Gson can parse the nested payload. A plain
        // Class object would lose the type arguments to erasure. Each method here repeats this
        // pattern, and the token must match the callBack's type parameter.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<List<MessageBean>>>() {
                }.getType(), callBack);
    }


    public static void messageTypeList(Context context, HashMap<String, Object> params, CallBack<BaseBean2<MessageListBean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message/list";
        HttpMap.getMap(temp -> {
            temp.put("pageNum", 0);
            temp.put("pageSize", 0);
            temp.put("projectId", 0);
            temp.put("type", 0);
        });

        // Only the caller's params map is serialized and sent, so the caller must supply every
        // field the endpoint expects.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<MessageListBean>>() {
                }.getType(), callBack);
    }


    /**
     * This uses post, which takes the map itself, not postJson, which takes a JSON string built
     * from the map. Keep the id under the "id" key.
     */
    public static void messageDetail(Context context, long id, CallBack<BaseBean2<MessageDesBean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message/detail";
        HashMap<String, Object> params = HttpMap.getMap(temp -> {
            temp.put("id", id);
        });
        // The TypeToken comes before the params here, unlike postJson, where the JSON body comes
        // before the type.
        YRequest.getInstance().post(context, url,
                new TypeToken<BaseBean2<MessageDesBean>>() {
                }.getType(), params, callBack);

    }

    public static void messageConfirm(Context context, HashMap<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message/action";
        HttpMap.getMap(temp -> {
            temp.put("id", 0);
            temp.put("action", 0);
        });

        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    public static void messageDelete(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message/delete";
        HashMap<String, Object> params = HttpMap.getMap(temp -> {
            temp.put("id", id);
        });

        YRequest.getInstance().post(context, url,
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), params, callBack);
    }


    /**
     * The id list goes out as a JSON array under "ids". An empty list sends an empty array, and
     * the request is still made.
     */
    public static void messageRead(Context context, List<Long> params, CallBack<BaseBean2<Object>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message/read";
        // Lambdas can only capture effectively final locals, which is why the values are passed in
        // as parameters and put inside the callback.
        HashMap<String, Object> temp = HttpMap.getMap(map -> {
            map.put("ids", params);
        });
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(temp, true, false),
                new TypeToken<BaseBean2<Object>>() {
                }.getType(), callBack);
    }

    /**
     * messageType is sent as given. Which messages it covers is up to the server.
     */
    public static void allRead(Context context, int messageType, CallBack<BaseBean2<Object>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/sys/message/readByType";
        HashMap<String, Object> param = HttpMap.getMap(temp -> {
            temp.put("messageType", messageType);
        });
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(param, true, false),
                new TypeToken<BaseBean2<Object>>() {
                }.getType(), callBack);
    }

    /**
     * As in messageTypeList, only the caller's params are serialized into the body.
     */
    public static void prjChange(Context context, HashMap<String, Object> params, CallBack<BaseBean2<List<PrjBean>>> callBack) {
        HttpMap.getMap(temp -> {
            temp.put("unReadCountFlag", true);
            temp.put("messageType", 0);
        });
        String url = ApiUrl.BASE_ADDR + "/prj/messageProjectList";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<List<PrjBean>>>() {
                }.getType(), callBack);
    }

    public static void workerSalaryHome(Context context, String date, CallBack<BaseBean2<MySalaryBean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/pay/worker/index";
        HashMap<String, Object> params = HttpMap.getMap(temp -> {
            temp.put("workDay", date);
        });
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new com.google.gson.reflect.TypeToken<BaseBean2<MySalaryBean>>() {
                }.getType(), callBack);
    }

    /**
     * 工资明细列表
     */
    public static void salaryMonthList(Context context, HashMap<String, Object> params, CallBack<BaseBean2<TotalBean<SalaryListcBean>>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/pay/worker/list";
        HttpMap.getMap(temp -> {
            temp.put("workDay", "string");
            temp.put("pageNum", 0);
            temp.put("pageSize", 0);
        });
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<TotalBean<SalaryListcBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 单月项目工资明细
     */
    public static void salaryMonthPrj(Context context, long userId, String workDay, CallBack<BaseBean2<List<MonthSalaryPrjBean>>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/pay/worker/monthPayAmountSummary";
        HashMap<String, Object> params = HttpMap.getMap(temp -> {
            temp.put("userId", userId);
            temp.put("workDay", workDay);
        });

        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<List<MonthSalaryPrjBean>>>() {
                }.getType(), callBack);
    }
    /**
     * 在某个项目下的工资单列表
     */
    public static void projectSalaryList(Context context, HashMap<String, Object> params,
                                         CallBack<BaseBean2<TotalBean<ProjectSalaryBean>>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/pay/worker/myProjectWageList";
        HttpMap.getMap(temp -> {
            temp.put("pageNum", 0);
            temp.put("pageSize", 0);
        });
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<TotalBean<ProjectSalaryBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 增加和修改自定义账户共用此方法
     */
    public static void accountCustomAdd(Context context, boolean isAdd, HashMap<String, Object> params,
                                        CallBack<BaseBean2<String>> callBack) {
        HttpMap.getMap(temp -> {
            temp.put("aliasName", "");
            temp.put("accountNo", "");
            temp.put("bankName", "");
            temp.put("paymentType", 0);
            temp.put("manualPaymentType", 0);
            temp.put("payerAccountId", 0);
        });
        String baseUrl = ApiUrl.BASE_ADDR;
        // The same body goes to either endpoint, and only the path depends on isAdd. For an
        // update, the params must therefore carry whatever identifies the account being changed.
        String url = isAdd ? (baseUrl + "/pay/account/add") : (baseUrl + "/pay/account/update");
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 删除自定义 账户
     */
    public static void accountCustomDelete(Context context, long payerAccountId,
                                           CallBack<BaseBean2<String>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/pay/account/delete";
        HashMap<String, Object> params = HttpMap.getMap(temp -> {
            temp.put("payerAccountId", payerAccountId);
        });


        // The long id is written as a JSON number. Gson writes a long as an integer literal, so
        // large ids are not rounded the way a double would be.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 管理员手动录入
     */
    public static void payOtherInput(Context context, PayDetailBean params,
                                     CallBack<BaseBean2<UserWagesAmountDataBean>> callBack) {
        String url = ApiUrl.BASE_ADDR + "/pay/manager/addByCustom";
        // A whole PayDetailBean is serialized as the body, so its field names become the JSON
        // keys. Renaming a field in that bean changes the request.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<UserWagesAmountDataBean>>() {
                }.getType(), callBack);
    }

    /**
     * 编辑工资单
     */
    public static void updateByCustom(Context context, PayDetailBean params,
                                      CallBack<BaseBean2<UserWagesAmountDataBean>> callBack) {
        // The body has the same shape as payOtherInput, and only the path decides between creating
        // and editing.
        String url = ApiUrl.BASE_ADDR + "/pay/manager/updateByCustom";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<UserWagesAmountDataBean>>() {
                }.getType(), callBack);
    }

    /**
     * 工资打款告知详情
     */
    public static void payOtherDetail(Context context, String itemId, CallBack<BaseBean2<PayOtherDetailBean>> callBack) {
        // The raw HashMap type lets the lambda put values without generic checks. The map is then
        // passed as a map through post, not as a JSON body.
        HashMap map = HttpMap.getMap(params -> params.put("itemId", itemId));
        YRequest.getInstance().post(context,
                ApiUrl.BASE_ADDR + "/pay/worker/detail",
                new TypeToken<BaseBean2<PayOtherDetailBean>>() {
                }.getType(), map, callBack);
    }

    /**
     * 工资打款告知确认
     */
    public static void payOtherConfirm(Context context, String itemId, CallBack<BaseBean2<String>> callBack) {
        // The confirmation always sends confirmStatus 1. The same item id used by payOtherDetail
        // goes under the key payUserWagesPayRecordListId here, not itemId.
        HashMap map = HttpMap.getMap(params -> {
            params.put("confirmStatus", 1);
            params.put("payUserWagesPayRecordListId", itemId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/worker/confirm", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 管理端放款首页
     */
    public static void payHome(Context context, long projectId, CallBack<BaseBean2<PayManageBean>> callBack) {
        // workDay is computed from StringUtils.getToday() when the request is built, so repeated
        // calls on different days ask for different data.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("workDay", StringUtils.getToday());
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR+"/pay/manager/index"
                , GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PayManageBean>>() {
                }.getType(), callBack);
    }

    /**
     * 支付宝放款台账
     */
    public static void loansHome(Context context, long projectId, CallBack<BaseBean2<LoansHomeBean>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/fund-account-book/index"
                , GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<LoansHomeBean>>() {
                }.getType(), callBack);
    }
    /**
     * 支付宝申请还款
     */
    public static void alipayRepayment(Context context, long projectId, CallBack<BaseBean2<String>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/fund-account-book/repayment"
                , GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 支付宝还款列表
     */
    public static void paymentRecordList(Context context, long projectId, int pageNum, int pageSize,
                                         CallBack<BaseBean2<TotalBean<PaymentRecordBean>>> callBack) {
        // paymentType is fixed at 2 for this list. Paging comes from the caller's pageNum and
        // pageSize, which are sent unchanged.
        HashMap map = HttpMap.getMap(params -> {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("projectId", projectId);
            params.put("paymentType", 2);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/listByPaymentType"
                , GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<PaymentRecordBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 自定义工资打款单
     */
    public static void getLastPayDetail(Context context, HashMap<String, Object> map,
                                        CallBack<BaseBean2<PayDetailBean>> callBack) {
        // The caller's map is serialized as it is, with no extra keys added.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/getLastPayDetail",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PayDetailBean>>() {
                }.getType(), callBack);
    }

    /**
     * 申请支付宝
     */
    public static void loansApply(Context context, long projectId, String orgName, String legalPerson, String orgAlipayLoginId,
                                  CallBack<BaseBean2<AlipayBean>> callBack) {
        // The string arguments are put in as they are. Any null value is written or dropped
        // according to GsonUtils settings, not checked here.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("orgName", orgName);
            params.put("legalPerson", legalPerson);
            params.put("orgAlipayLoginId", orgAlipayLoginId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/org/add",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<AlipayBean>>() {
                }.getType(), callBack);
    }

    /**
     * 确认事项
     */
    public static void loansApplyConfirm(Context context, long projectId, boolean signFlag, CallBack<BaseBean2<String>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            // signFlag is sent as a JSON boolean.
            params.put("signFlag", signFlag);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/org/confirm",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 贷款机构信息是否存在
     */
    public static void loansQuery(Context context, long projectId, CallBack<BaseBean2<LoansQueryBean>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/org/checkBeforeApply",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<LoansQueryBean>>() {
                }.getType(), callBack);
    }

    /**
     * 放款记录
     */
    public static void payRecord(Context context, long projectId, String workDay, CallBack<BaseBean2<List<PayRecordBean>>> callBack) {
        // This is the unpaged variant, which returns a plain List, not a TotalBean.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/list"
                , GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<PayRecordBean>>>() {
                }.getType(), callBack);
    }


    /**
     * 放款记录 (分页)
     */
    public static void payRecordPage(Context context, long projectId, String workDay, int pageNum, int pageSize,
                                     CallBack<BaseBean2<TotalBean<PayRecordBean>>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("projectId", projectId);
            // TextUtils.isEmpty is true for both null and "", so in either case the workDay key is
            // left out of the body entirely rather than sent as empty or null.
            if (!TextUtils.isEmpty(workDay)) {
                params.put("workDay", workDay);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/listByPage",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<PayRecordBean>>>() {
                }.getType(), callBack);
    }


    /**
     * 支付宝放款
     */
    public static void payWorkers(Context context, long projectId, String workDay, long payerAccountId,
                                  CallBack<BaseBean2<PayWorkersBean>> callBack) {
        // payAmountType is fixed at 3 for this payout call. The other fields come from the caller.
        HashMap map = HttpMap.getMap(params -> {
            params.put("payAmountType", 3);
            params.put("projectId", projectId);
            params.put("workDay", workDay);
            params.put("payerAccountId", payerAccountId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/payMoney",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PayWorkersBean>>() {
                }.getType(), callBack);
    }

    /**
     * 支付宝发放账户ID
     */
    public static void paySendAlert(Context context, long projectId, long userId, int paymentType,
                                    CallBack<BaseBean2<String>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("userId", userId);
            params.put("paymentType", paymentType);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/sendAlert",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 支付宝发放账户ID（批量）
     */
    public static void paySendAlertBatch(Context context, long projectId, List<Long> userIdList, int paymentType,
                                         CallBack<BaseBean2<String>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            // The userIdList becomes a JSON array. An empty list still sends the request.
            params.put("userIdList", userIdList);
            params.put("paymentType", paymentType);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/batchSendAlert",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    /**
     * 首页
     */
    public static void payProject(Context context, long projectId, CallBack<BaseBean2<PayProjectBean>> callBack) {
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/userProjectMoney",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PayProjectBean>>() {
                }.getType(), callBack);
    }

    /**
     * 管理端工人月度工资明细
     */
    public static void workerMonthSalary(Context context, long projectId, long userId, String payYear,
                                         CallBack<BaseBean2<List<MonthSalaryBean>>> callBack) {
        // payYear is a String and is sent unchanged, so its format must match what the endpoint
        // expects.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("userId", userId);
            params.put("payYear", payYear);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/userMonthMoney",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<MonthSalaryBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 单月工人明细（管理端）
     */
    public static void workerSalarySheetDetails(Context context, long projectId, long userId, String workDay,
                                                CallBack<BaseBean2<MonthSalaryPrjBean>> callBack) {
        // This is the single-month counterpart of workerSalarySheetMonthDetails. It returns one
        // MonthSalaryPrjBean where that method returns a list.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("userId", userId);
            params.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/monthPayAmountSummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<MonthSalaryPrjBean>>() {
                }.getType(), callBack);
    }

    public static void workerSalarySheetMonthDetails(Context context, long projectId, long userId,
                                                     CallBack<BaseBean2<List<MonthSalaryPrjBean>>> callBack) {
        // No date is sent here, so the month range is chosen by the server.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("userId", userId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/listMonthPayAmountSummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<MonthSalaryPrjBean>>>() {
                }.getType(), callBack);
    }

    /**
     * 工人流水汇总表
     */
    public static void workerSalaryFlowSummary(Context context, long projectId, long userId, String workDay,
                                               CallBack<BaseBean2<WorkerSalaryFlowBean>> callBack) {
        // This takes the same three keys as workerSalarySheetDetails but uses a different endpoint
        // and response type.
        HashMap map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("userId", userId);
            params.put("workDay", workDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/workerPayAmountSummary",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<WorkerSalaryFlowBean>>() {
                }.getType(), callBack);

    }


    /**
     * 上报应用日志
     */
    public static void uploadLog(Context context, HashMap<String, Object> params, CallBack<BaseBean2<Object>> callBack) {
        HttpMap.getMap(temp -> {
            temp.put("deviceId", NetworkUtil.getDeviceId());
            temp.put("errorType", 0);
            temp.put("errorReason", "string");
            temp.put("startTime", "string");
            temp.put("duration", 0);
            temp.put("success", "boolean");
        });
        // Only the caller's params are serialized into the report body.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/log/app/report", GsonUtils.toJson(params, true, false),
                new TypeToken<BaseBean2<Object>>() {
                }.getType(), callBack);

    }

    /**
     * /user/workStatus
     * 首页
     */
    public static void getWorkstatus(Context context, CallBack<BaseBean2<WorkbenchWorkerBean>> callBack) {
        // The map from HttpMap.getMap() is the entire body. It is serialized even when it holds no
        // keys, so the request always carries a JSON object.
        HashMap map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/user/workStatus",
                GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<WorkbenchWorkerBean>>() {
                }.getType(), callBack);
    }

    /**
     * Static wrappers over the app's HTTP endpoints. Each method builds a parameter map, sends it to
     * ApiUrl.BASE_ADDR plus a fixed path, and delivers the parsed BaseBean2 result to the caller's
     * CallBack. The TypeToken in each call must match the CallBack's generic type, or the response
     * will be parsed into the wrong shape.
     */

    // 选择性获取流水

    public static void workerSalaryFlowList(Context context, long projectId,long userId, String workDay
            , int page, int rows, CallBack<BaseBean2<TotalBean<PayRecordBean2>>> callBack) {
        // Paging goes to "pageNum" and "pageSize", taken from page and rows.
        Map<String, Object> hashMap = HttpMap.getMap(it->{
            it.put("pageNum", page);
            it.put("pageSize", rows);
            it.put("projectId", projectId);
            it.put("userId", userId);
            it.put("workDay", workDay);
        });
        String url = ApiUrl.BASE_ADDR + "/pay/manager/workerPayAmountList";
        // The anonymous TypeToken subclass keeps the nested generic type at runtime, so Gson can
        // build TotalBean<PayRecordBean2> rather than raw maps.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<TotalBean<PayRecordBean2>>>() {
        }.getType(), callBack);
    }


    public static void pay(Context context, PayDetailBean detailBean,
                           CallBack<BaseBean2<AlipayBean>> callBack) {

        // The whole PayDetailBean is serialized as the body. Its field names become the JSON keys
        // the server reads.
        String url = ApiUrl.BASE_ADDR + "/pay/manager/add";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(detailBean, true, false), new TypeToken<BaseBean2<AlipayBean>>() {
        }.getType(), callBack);
    }

    /**
     * 验证码验证
     */
    public static void payVerifyCode(Context context, String payRecordId, String paySessionId,
                                     String code, CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->{
            it.put("payRecordId", payRecordId);
            it.put("paySessionId", paySessionId);
            it.put("code", code);
        });

        // The verification code is tied to both payRecordId and paySessionId, so both must come
        // from the same earlier pay response.
        String url = ApiUrl.BASE_ADDR + "/pay/manager/confirmPay";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }


    /**
     * 获取用户的支付账户列表
     */
    public static void payAccountList(Context context, int addMode, long projectId,
                                      CallBack<BaseBean2<List<PayAccountBean>>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->{
            it.put("addMode", addMode);
            it.put("projectId",projectId);
        });

        String url = ApiUrl.BASE_ADDR + "/pay/account/payList";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<List<PayAccountBean>>>() {
        }.getType(), callBack);
    }


    /**
     * 获取用户的支付账户列表
     */
    public static void payAccountList(Context context, CallBack<BaseBean2<List<PayAccountBean>>> callBack) {
        // This overload always asks for payAccountType 1 and uses /list; the other overload uses
        // /payList with addMode and projectId.
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("payAccountType", 1));
        String url = ApiUrl.BASE_ADDR + "/pay/account/list";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<List<PayAccountBean>>>() {
        }.getType(), callBack);
    }

    public static void payDetail(Context context, String id, CallBack<BaseBean2<PayDetailBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(it->it.put("id", id));
        // This endpoint uses post with the map passed directly, not postJson with a serialized
        // string like most methods here. Keep that form when the request is changed.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/manager/detail", new TypeToken<BaseBean2<PayDetailBean>>() {
        }.getType(), map, callBack);
    }

    /**
     * 删除记录
     */
    public static void payDelete(Context context, String id, CallBack<BaseBean2<Boolean>> callBack) {
        // The delete endpoint expects the record id under "payRecordId", while payDetail sends the
        // same kind of id under "id".
        HashMap<String, Object> map = HttpMap.getMap(it->it.put("payRecordId", id));
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/manager/delete", new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), map, callBack);
    }

    public static void payEvidenceList(Context context, String id,
                                       CallBack<BaseBean2<List<UserBean>>> callBack) {
        // Both evidence calls below use the same "orderId" key; only the path and result type
        // differ.
        Map<String, Object> map = HttpMap.getMap(it->it.put("orderId", id));
        String url = ApiUrl.BASE_ADDR + "/pay/manager/listUserBillEreceipt";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<UserBean>>>() {
        }.getType(), callBack);
    }


    public static void getPayEvidence(Context context, String id,
                                      CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> map = HttpMap.getMap(it->it.put("orderId", id));
        String url = ApiUrl.BASE_ADDR + "/pay/manager/getBillEreceiptUrl";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }


    public static void getAllEvidence(Context context, String id, CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> map = HttpMap.getMap(it->it.put("orderId", id));
        // Returns a string, with the zip endpoint, not the single-receipt one.
        String url = ApiUrl.BASE_ADDR + "/pay/manager/getBillEreceiptZipUrl";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }


    public static void queryBankInfo(Context context, String cardNo,
                                     CallBack<BaseBean2<List<BankInfoBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(it->it.put("cardNo", cardNo));
        // Sent with post and a map rather than a JSON body; the card number goes under "cardNo".
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/receiver-account/getBankList", new TypeToken<BaseBean2<List<BankInfoBean>>>() {
        }.getType(), map, callBack);
    }

    public static void addReceiptAccount(Context context, HashMap<String, Object> hashMap,
                                         CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("id", 0);
            it.put("bankType", 0);
            it.put("bankName","");
            it.put("cardNo","");
            it.put("realName","");
            it.put("faceSessionId","");
        });

        String url = ApiUrl.BASE_ADDR + "/pay/receiver-account/addOrUpdate";
        // The caller's hashMap is what goes out as the request body.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    public static void deleteReceiptAccount(Context context, long id, CallBack<BaseBean2<String>> callBack) {
        // The id is a long here.
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("id", id));
        String url = ApiUrl.BASE_ADDR + "/pay/receiver-account/delete";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    public static void setDefaultEBank(Context context, long id, CallBack<BaseBean2<String>> callBack) {
        // Same body shape as delete; only the path differs.
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("id", id));
        String url = ApiUrl.BASE_ADDR + "/pay/receiver-account/setDefault";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    public static void receiptAccountList(Context context, CallBack<BaseBean2<List<ReceiptAccountBean>>> callBack) {
        // No fields are added, but the map is still serialized and posted as a JSON body.
        Map<String, Object> hashMap = HttpMap.getMap();

        String url = ApiUrl.BASE_ADDR + "/pay/receiver-account/myList";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<List<ReceiptAccountBean>>>() {
        }.getType(), callBack);
    }

    public static void applyEBank(Context context, boolean receiverAccountFlag,
                                  CallBack<BaseBean2<EBankBean>> callBack) {
        // The flag is sent as a JSON boolean.
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("receiverAccountFlag", receiverAccountFlag));

        String url = ApiUrl.BASE_ADDR + "/mybank/salary/apply";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<EBankBean>>() {
        }.getType(), callBack);
    }

    public static void applyEBankQuery(Context context, String outTradeNo,
                                       CallBack<BaseBean2<EBankApplyResultBean>> callBack) {
        HashMap<String, Object> hashMap = HttpMap.getMap(it->it.put("outTradeNo", outTradeNo));

        // Sent with post and the map directly. The outTradeNo is the key used to look up the
        // result of an earlier applyEBank call.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/mybank/salary/queryResult", new TypeToken<BaseBean2<EBankApplyResultBean>>() {
        }.getType(), hashMap, callBack);
    }

    public static void orgEBankInfo(Context context, long orgId,
                                    CallBack<BaseBean2<OrgEBankInfoBean>> callBack) {
        // The org id goes under "orgId".
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("orgId", orgId));
        String url = ApiUrl.BASE_ADDR + "/pay/mybank/orgAccount";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<OrgEBankInfoBean>>() {
        }.getType(), callBack);
    }

    /**
     * settlement
     */
    //结算前的列表
    public static void settlementBefore(Context context, long projectId,
                                        List<Long> userIdList,
                                        String startDate, String endDate,
                                        CallBack<BaseBean2<List<SettlementBean>>> callBack) {
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("projectId", projectId);
            // The list is put into the map as a list and serialized into a JSON array in the body.
            it.put("userIdList", userIdList);
            it.put("startDate", startDate);
            it.put("endDate", endDate);
        });
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/listBefore";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<SettlementBean>>>() {
        }.getType(), callBack);

    }


    public static void settlementPreCheck(Context context, long projectId, String startDate, String endDate,
                                          List<SettlementJsonBean> jsonBeanList,
                                          CallBack<BaseBean2<List<SettlementPreCheckBean>>> callBack) {
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("projectId", projectId);
            it.put("startDate", startDate);
            it.put("endDate", endDate);
            // The beans are serialized field by field into the "settlementList" array. The same
            // body shape is reused by settlement() below.
            it.put("settlementList", jsonBeanList);
        });
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/addBefore";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<SettlementPreCheckBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 新增或更新结算单
     */
    public static void settlement(Context context, long projectId, String startDate, String endDate,
                                  List<SettlementJsonBean> jsonBeanList, CallBack<BaseBean2<String>> callBack) {
        // Same body as settlementPreCheck, so a list that passed the pre-check can be submitted
        // unchanged.
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("projectId", projectId);
            it.put("startDate", startDate);
            it.put("endDate", endDate);
            it.put("settlementList", jsonBeanList);
        });

        String baseUrl = ApiUrl.BASE_ADDR;
        String url;
        // Only the first entry's id decides the endpoint. A non-zero id there sends the whole list
        // to update, even if later entries have id 0. A null or empty list always goes to add.
        if (jsonBeanList != null && jsonBeanList.size() > 0 && jsonBeanList.get(0).id != 0) {
            //更新
            url = baseUrl + "/settlement/manager/update";
        } else {
            //新增
            url = baseUrl + "/settlement/manager/add";
        }
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);

    }

    public static void settlementList(Context context, boolean isWorker, long projectId,
                                      String keyword, int status,
                                      CallBack<BaseBean2<SettlementCenterBean>> callBack) {
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("projectId", projectId);
            it.put("keyword", keyword);
            // A negative status leaves confirmStatus out of the body entirely, so the list comes
            // back without that filter. Zero and above are sent as given, so 0 is a real filter
            // value here, not "all".
            if (status >= 0) {
                it.put("confirmStatus", status);
            }

        });
        String baseUrl = ApiUrl.BASE_ADDR;
        String url;
        // Both roles send the same body. Only the path differs, so a new filter field added above
        // reaches both lists.
        if (isWorker) {
            //劳务人员
            url = baseUrl + "/settlement/worker/list";
        } else {
            //非劳务人员
            url = baseUrl + "/settlement/manager/list";
        }
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<SettlementCenterBean>>() {
        }.getType(), callBack);
    }

    public static void settlementDetail(Context context, long id,
                                        CallBack<BaseBean2<SettlementBean>> callBack) {
        // The settlement's id is sent as "settlementId", not "id".
        HashMap<String, Object> map = HttpMap.getMap(it->it.put("settlementId", id));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/detail";
        // Same settlementId key as editList below, and also sent with post rather than postJson.
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<SettlementBean>>() {
        }.getType(), map, callBack);
    }

    public static void settlementDetailList(Context context, long id,
                                            CallBack<BaseBean2<List<SettlementBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(it->it.put("settlementId", id));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/editList";
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<List<SettlementBean>>>() {
        }.getType(), map, callBack);
    }

    public static void settlementUploadBill(Context context, HashMap<String, Object> hashMap,
                                            CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("settlementId", 0);
            it.put("amount", 0);
            it.put("payDate", "");
            it.put("attachmentList", "[]");
            it.put("remark", "");
            it.put("completeFlag", true);
        });
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/uploadBillEreceipt";
        // The request body is the caller's hashMap.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    public static void settlementNotice(Context context, List<Long> ids, CallBack<BaseBean2<String>> callBack) {
        // Notices use the key "settlementIdList"; settlementDelete below uses "idList" for the
        // same kind of id list. Keep each key as it is.
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("settlementIdList", ids));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/sendAlert";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);

    }

    public static void settlementDelete(Context context, List<Long> ids, CallBack<BaseBean2<String>> callBack) {
        // The delete endpoint takes its id list under "idList".
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("idList", ids));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/delete";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);

    }

    public static void settlementPayDelete(Context context, long id,
                                           CallBack<BaseBean2<String>> callBack) {
        // Deletes one payment entry of a settlement, keyed "settlementPayId", not a whole
        // settlement.
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("settlementPayId", id));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/deleteSettlementPay";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    //处理完结
    public static void settlementDispose(Context context, long id,
                                         CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("settlementId", id));

        // The path is resetComplete, reached through the settlementDispose method name.
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/resetComplete";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    //结清
    public static void settlementCleared(Context context, long id,
                                         CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("settlementId", id));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/complete";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    //结清
    public static void settlementCleared(Context context, HashMap<String, Object> params,
                                         CallBack<BaseBean2<String>> callBack) {
        // This overload posts the caller's map as is. Unlike the long-id overload, it adds no
        // "settlementId" key of its own.
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/complete";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    //结清-发送通知
    public static void settlementClearedNotice(Context context, long id,
                                               CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("settlementId", id));
        String url = ApiUrl.BASE_ADDR + "/settlement/manager/completeSendAlert";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }

    //结清-批量发送通知
    public static void settlementClearedNoticeBatch(Context context, List<Long> settlementIdList,
                                                    CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("settlementIdList", settlementIdList));
        // Batch form of the single-id notice above; ids go under "settlementIdList".
        String baseUrl = ApiUrl.BASE_ADDR + "/settlement/manager/batchCompleteSendAlert";
        YRequest.getInstance().postJson(context, baseUrl, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);
    }


    public static void settlementConfirm(Context context, HashMap<String, Object> hashMap,
                                         boolean isSettlement, CallBack<BaseBean2<String>> callBack) {
        Map<String, Object> params = HttpMap.getMap(it -> {
            it.put("settlementId", 0);
            it.put("confirmStatus", 0);
            it.put("signatureImg", "");
            it.put("refuseReason", "");
            it.put("refuseReasonAttachmentList", "[]");
            //清结算
            it.put("settlementId", 0);
            it.put("confirmStatus", 0);
            it.put("refuseReason", "");
            it.put("refuseReasonAttachmentList", "[]");
        });
        String baseUrl = ApiUrl.BASE_ADDR;
        String url;
        // isSettlement picks the confirm path for a settlement sheet; otherwise it picks the
        // confirm-complete path. The body is the caller's hashMap in both cases.
        if (isSettlement) {
            //结算单
            url = baseUrl + "/settlement/worker/confirm";
        } else {
            //结清
            url = baseUrl + "/settlement/worker/confirmComplete";
        }
        // The caller's hashMap is what gets sent.
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), callBack);

    }

    //获取结算单列表，用于支付单绑定结算单
    public static void payOrderBindSettlementList(Context context, HashMap<String, Object> hashMap,
                                                  CallBack<BaseBean2<List<SettlementBean>>> callBack) {
        String baseUrl = ApiUrl.BASE_ADDR + "/settlement/manager/payOrderBindSettlementList";
        // The caller's map is sent as the whole body; this method adds no keys of its own.
        YRequest.getInstance().postJson(context, baseUrl, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<List<SettlementBean>>>() {
        }.getType(), callBack);
    }

    //支付单绑定结算单
    public static void association(Context context, HashMap<String, Object> hashMap,
                                   CallBack<BaseBean2<Boolean>> callBack) {
        String baseUrl = ApiUrl.BASE_ADDR + "/settlement/manager/association";
        // The body is entirely the caller's map.
        YRequest.getInstance().postJson(context, baseUrl, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    public static void vipCheck(Context context, long id, CallBack<BaseBean2<PrjBean>> callBack) {
        HashMap<String, Object> hashMap = HttpMap.getMap(it->it.put("id", id));
        String url = ApiUrl.BASE_ADDR + "/prj/checkPurchaseTypeByProjectId";
        // The project id goes under "id" here, while vipPackage sends the same value under
        // "projectId".
        YRequest.getInstance().post(context, url, new TypeToken<BaseBean2<PrjBean>>() {
        }.getType(), hashMap, callBack);
    }

    public static void vipPackage(Context context, long id,
                                  CallBack<BaseBean2<VipPackageBean>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("projectId", id));
        // The id goes in under "projectId".
        String url = ApiUrl.BASE_ADDR + "/purchase/package/getByProjectId";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<VipPackageBean>>() {
        }.getType(), callBack);
    }

    public static void vipPay(Context context, long projectId, long packageId, int payChannel,
                              int count, int exportType, String workDay,
                              CallBack<BaseBean2<VIPPayBean>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it -> {
            it.put("projectId", projectId);
            it.put("packageId", packageId);
            // A count of 0 is not sent at all, rather than sent as 0.
            if (count != 0) {
                it.put("count", count);
            }
            // exportType 0 drops both exportType and workDay, so workDay only reaches the server
            // together with a non-zero exportType. For example, exportType=2 with workDay
            // "2024-05" sends both fields; exportType=0 sends neither, whatever workDay holds.
            if (exportType != 0) {
                it.put("exportType", exportType);
                it.put("workDay", workDay);
            }
            // payChannel, projectId and packageId are always sent, whatever the optional fields
            // above contain.
            it.put("payChannel", payChannel);
        });
        String url = ApiUrl.BASE_ADDR + "/purchase/pay/createOrder";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<VIPPayBean>>() {
        }.getType(), callBack);
    }

    public static void vipPayComplete(Context context, String orderId,
                                      CallBack<BaseBean2<VIPPayResultBean>> callBack) {
        Map<String, Object> hashMap = HttpMap.getMap(it->it.put("orderId", orderId));
        // orderId is the id of an order from createOrder.
        String url = ApiUrl.BASE_ADDR + "/purchase/pay/payComplete";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(hashMap, true, false), new TypeToken<BaseBean2<VIPPayResultBean>>() {
        }.getType(), callBack);
    }



    // Static wrappers for remote API calls. Each method builds a parameter map and posts
    // or gets it to a fixed endpoint, with a typed response callback.

    public static void vipPayRecord(Context context, CallBack<BaseBean2<List<VIPPayRecordBean>>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {

        });
        // The lambda adds no fields, so the request body carries only what HttpMap.getMap builds
        // by itself.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/purchase/record/list", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<VIPPayRecordBean>>>() {
        }.getType(), callBack);
    }

    public static void vipCheckExport(Context context, long projectId, int exportType, String workDay, String orderId, CallBack<BaseBean2<VIPCheckExportBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("exportType", exportType);
            map.put("workDay", workDay);
            // A null or empty orderId leaves the key out of the body altogether rather than
            // sending an empty string. projectId, exportType and workDay are always sent, even
            // when null or zero.
            if (!TextUtils.isEmpty(orderId)) {
                map.put("orderId", orderId);
            }
        });
        // The anonymous TypeToken subclass keeps the full generic type, such as
        // BaseBean2<VIPCheckExportBean>, at runtime so Gson can parse the nested response type.
        // Erasure would lose it with a plain class literal.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/report/prj/signIn/checkExportPay", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<VIPCheckExportBean>>() {
        }.getType(), callBack);
    }

    public static void policyPlanInfo(Context context, long orgId, CallBack<BaseBean2<PolicyInfoBean>> callBack) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
        });
        // Only orgId is sent, and the response is parsed as a single PolicyInfoBean.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/product-plan/list", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<PolicyInfoBean>>() {
        }.getType(), callBack);
    }

    public static void policyFaqList(Context context, CallBack<BaseBean2<TotalBean<FAQBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // Paging is fixed at page 1 with a size of 100, so at most 100 FAQ entries come back.
            // Any entries past that are never fetched by this call.
            map.put("categoryId", 10);
            map.put("includeContent", true);
            map.put("pageNum", 1);
            map.put("pageSize", 100);
        });
        // This is a GET request. The params map is handed to YRequest rather than serialized to a
        // JSON body as the postJson calls do.
        YRequest.getInstance().get(context, ApiUrl.BASE_ADDR + "/faq/list", new TypeToken<BaseBean2<TotalBean<FAQBean>>>() {
        }.getType(), params, back);
    }

    public static void policyPrjList(Context context, long orgId, String productPlanId, CallBack<BaseBean2<List<ProjectBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
            // productPlanId is sent even when null. No emptiness check is made here.
            map.put("productPlanId", productPlanId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/beChooseProjectTree", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<ProjectBean>>>() {
        }.getType(), back);

    }

    // 创建订单
    public static void policyOrderAdd(Context context, long orgId, String productPlanId, List<Long> projectIdList, CallBack<BaseBean2<PolicyOrderAddBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
            map.put("productPlanId", productPlanId);
            // projectIdList is placed into the map as it is passed, with no null or empty check.
            map.put("projectIdList", projectIdList);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/product-order/add", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<PolicyOrderAddBean>>() {
        }.getType(), back);
    }

    public static void policyOrderQuery(Context context, String outBizNo, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // outBizNo is sent as given. The Boolean response is read here as the combined
            // order-and-sign status.
            map.put("outBizNo", outBizNo);
        });
        // The params map is passed to post() as a map, not as a JSON string, so the body encoding
        // differs from the postJson endpoints.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/lgb/product-order/queryOrderAndSignStatus", new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), params, back);
    }

    public static void policyOrderAddPrj(Context context, long orgId, String productPlanId, List<Long> projectIdList, boolean flag, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
            map.put("productPlanId", productPlanId);
            map.put("projectIdList", projectIdList);
            // The flag is inverted before sending. A caller passing flag=true sends
            // subscribePolicyFlag=false, and flag=false sends true.
            map.put("subscribePolicyFlag", !flag);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/product-order/subscribeProject", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), back);
    }

    public static void policyPayRecordList(Context context, long orgId, CallBack<BaseBean2<List<PolicyPlanBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/product-order/list", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<PolicyPlanBean>>>() {
        }.getType(), back);
    }

    public static void policyHistoryList(Context context, long orgId, String productPlantId, CallBack<BaseBean2<List<ProjectBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
            // The parameter is named productPlantId, but it is sent under the key productPlanId,
            // the same key the other policy calls use.
            map.put("productPlanId", productPlantId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/historyProjectList", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<ProjectBean>>>() {
        }.getType(), back);
    }

    public static void policyOrgDaySummary(Context context, long orgId, String productPlantId, CallBack<BaseBean2<PolicyDaySummaryBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("orgId", orgId);
            map.put("productPlanId", productPlantId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/todayAllSummaryList", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<PolicyDaySummaryBean>>() {
        }.getType(), back);
    }

    public static void policyPrjDaySummary(Context context, long projectId, String productPlantId, String date, CallBack<BaseBean2<PolicyDaySummaryBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("productPlanId", productPlantId);
            // The one date is sent as both startDate and endDate, so the range covers exactly that
            // single day.
            map.put("startDate", date);
            map.put("endDate", date);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/todayProjectSummaryList", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<PolicyDaySummaryBean>>() {
        }.getType(), back);
    }

    public static void policyPrjHistory(Context context, long projectId, String productPlantId, String startDate, String endDate, boolean year, CallBack<BaseBean2<PolicySummaryBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("productPlanId", productPlantId);
            map.put("startDate", startDate);
            map.put("endDate", endDate);
        });
        // The year flag only chooses the endpoint, yearly or monthly. The same projectId, plan and
        // date-range fields are sent either way.
        String url = year ? ApiUrl.BASE_ADDR + "/lgb/policy/manager/historyYearSummaryList" : ApiUrl.BASE_ADDR + "/lgb/policy/manager/historyMonthSummaryList";
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<PolicySummaryBean>>() {
        }.getType(), back);
    }

    public static void policyOrderUrl(Context context, String policyNo, CallBack<BaseBean2<AlipayUrlBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("policyNo", policyNo);
        });
        // This sends a map-based post, not JSON. The result type is AlipayUrlBean, read here as
        // the policy file URL.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/getPolicyFileUrl", new TypeToken<BaseBean2<AlipayUrlBean>>() {
        }.getType(), params, back);
    }

    public static void policyWorkerRetry(Context context, long projectId, String productPlantId, List<Long> userIds, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("productPlanId", productPlantId);
            // userIds is sent under the key userIdList, with no check for null or an empty list.
            map.put("userIdList", userIds);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/rePolicy", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), back);
    }

    // 我的保单列表
    public static void policyOrderMyLsit(Context context, long projectId, int startIndex, int pageSize, CallBack<BaseBean2<TotalBean<PolicyOrderBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // startIndex is sent unchanged as pageNum, so callers must pass a page number, not an
            // item offset.
            map.put("pageNum", startIndex);
            map.put("pageSize", pageSize);
            map.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/lgb/policy/worker/myList", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<TotalBean<PolicyOrderBean>>>() {
        }.getType(), back);
    }

    public static void policyOrderDetail(Context context, String policyId, CallBack<BaseBean2<PolicyOrderBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // policyId is a String here, posted by map-based post rather than in a JSON body.
            map.put("policyId", policyId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/lgb/policy/manager/detail", new TypeToken<BaseBean2<PolicyOrderBean>>() {
        }.getType(), params, back);
    }

    public static void payInvite(Context context, String aliasName, CallBack<BaseBean2<AlipayBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // aliasName is sent without any empty check.
            map.put("aliasName", aliasName);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/invite", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<AlipayBean>>() {
        }.getType(), back);
    }

    // 修改别名
    public static void payEditAlias(Context context, String name, long paymentId, int type, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("name", name);
            // paymentId and type go with the new name. Nothing here checks whether the name is
            // empty.
            map.put("paymentId", paymentId);
            map.put("type", type);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/editPaymentName", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), back);
    }

    // 是否已经绑定账号
    public static void queryInvite(Context context, CallBack<BaseBean2<Boolean>> back) {
        // This uses the no-argument getMap. The body holds no caller-supplied fields.
        HashMap<String, Object> params = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/queryInvite", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), back);
    }

    // 解绑
    public static void unbindInvite(Context context, long paymentId, int paymentType, String relatedId, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("paymentId", paymentId);
            map.put("paymentType", paymentType);
            // The three fields are always sent, and relatedId may be null.
            map.put("relatedId", relatedId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/unbind", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), back);
    }

    // 更新收款账户
    public static void updateReceiptAccount(Context context, String alipayLoginId, String faceSessionId, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("alipayLoginId", alipayLoginId);
            // Both values are always sent, and neither is checked for null or empty here.
            map.put("faceSessionId", faceSessionId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/account/updateReceiptAccount", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<String>>() {
        }.getType(), back);
    }

    public static void costProject(Context context, long projectId, int type, String start, String end, int pageNum, int pageSize, CallBack<BaseBean2<CostProjectBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("projectId", projectId);
            // A type of 0 means the key is left out. Any other value, including negatives, is sent
            // as given.
            if (type != 0)
                map.put("type", type);
            // The dates are sent only as a pair. If either start or end is null or empty, both are
            // dropped and the request is unfiltered by date.
            if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                map.put("startDate", start);
                map.put("endDate", end);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/index", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<CostProjectBean>>() {
        }.getType(), back);
    }

    public static void costPreCheck(Context context, HashMap<String, Object> param, CallBack<BaseBean2<Boolean>> back) {
        // 字段示例，结果未使用；提交的是传入的 param
        HttpMap.getMap(map -> {
            map.put("projectId", 0);
            map.put("bookkeepingId", 0);
            map.put("inOutType", 0);
            map.put("amount", 0);
            map.put("markDate", "2020-12-24");
            map.put("payType", 0);
            map.put("type", 0);
            map.put("remark", "");
            map.put("enclosureList", new String[]{});
        });
        // The caller's param map is serialized as it is. The field set and types depend entirely
        // on the caller.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/preCheck", GsonUtils.toJson(param, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), back);
    }

    public static void costAdd(Context context, HashMap<String, Object> param, CallBack<BaseBean2<Long>> back) {
        // 字段示例，结果未使用；提交的是传入的 param
        HttpMap.getMap(map -> {
            map.put("projectId", 0);
            map.put("bookkeepingId", 0);
            map.put("inOutType", 0);
            map.put("amount", 0);
            map.put("markDate", "2020-12-24");
            map.put("payType", 0);
            map.put("type", 0);
            map.put("confirmUserIdList", new Long[]{});
            map.put("remark", "");
            map.put("enclosureList", new String[]{});
        });
        // The response is a Long, read here as the id of the new bookkeeping entry. The body is
        // the caller's param map.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/add", GsonUtils.toJson(param, true, false), new TypeToken<BaseBean2<Long>>() {
        }.getType(), back);
    }

    public static void costUpdate(Context context, HashMap<String, Object> params, CallBack<BaseBean2<CostBean>> back) {
        // 字段示例，结果未使用；提交的是传入的 params
        HttpMap.getMap(map -> {
            map.put("projectId", 0);
            map.put("bookkeepingId", 0);
            map.put("inOutType", 0);
            map.put("amount", 0);
            map.put("markDate", "2020-12-24");
            map.put("remark", "string");
            map.put("type", 1);
        });
        // The body is the caller-built params map. The response returns the entry as a CostBean.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/update", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<CostBean>>() {
        }.getType(), back);
    }

    // 查询更新记录
    public static void costUpdateRecord(Context context, HashMap<String, Object> params, CallBack<BaseBean2<BillUpdateRecordDataBean>> back) {
        // No map is built through HttpMap here. The caller's params are posted directly.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/modifyLog/list", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<BillUpdateRecordDataBean>>() {
        }.getType(), back);
    }

    public static void costDelete(Context context, long id, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            // The entry is identified by the key "id", while costDetail and costConfirm use
            // "bookkeepingId".
            map.put("id", id);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/delete", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), back);
    }

    public static void costConfirm(Context context, long bookkeepingId, int confirmStatus, String confirmRemark, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("bookkeepingId", bookkeepingId);
            map.put("confirmStatus", confirmStatus);
            // confirmRemark is put into the map even when it is null or empty. No check is made
            // here.
            map.put("confirmRemark", confirmRemark);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/confirm", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), back);
    }

    public static void costSummary(Context context, long projectId, String startDate, String endDate, int inOutType, List<Long> bookkeepingTypeIdList, List<Long> userIdList, Boolean includedBillFlag, CallBack<BaseBean2<CostReportBean>> back) {
        HashMap<String, Object> param = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("startDate", startDate);
            map.put("endDate", endDate);
            map.put("inOutType", inOutType);
            // The list arguments are put into the map as they are passed, with no null or empty
            // check. An empty list is sent as given.
            map.put("bookkeepingTypeIdList", bookkeepingTypeIdList);
            map.put("userIdList", userIdList);
            // includedBillFlag is a boxed Boolean, so a caller may pass null. Null is put into the
            // map like any other value.
            map.put("includedBillFlag", includedBillFlag);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/summaryV2", GsonUtils.toJson(param, true, false), new TypeToken<BaseBean2<CostReportBean>>() {
        }.getType(), back);
    }

    public static void costDetail(Context context, long bookkeepingId, CallBack<BaseBean2<CostBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("bookkeepingId", bookkeepingId);
        });
        // The detail call uses map-based post rather than postJson, so bookkeepingId is not sent
        // in a JSON body.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/detail", new TypeToken<BaseBean2<CostBean>>() {
        }.getType(), params, back);
    }

    public static void costList(Context context, long projectId, int type, String startDate, String endDate, int inOutType, List<Long> bookkeepingTypeIdList, List<Long> userIdList, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<CostBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            map.put("projectId", projectId);
            // Unlike costProject, type is always sent here, including 0.
            map.put("type", type);
            // As in costProject, the date range is added only when both ends are non-empty.
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                map.put("startDate", startDate);
                map.put("endDate", endDate);
            }
            // inOutType and both id lists are always included, whatever their value.
            map.put("inOutType", inOutType);
            map.put("bookkeepingTypeIdList", bookkeepingTypeIdList);
            map.put("userIdList", userIdList);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping/list", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<TotalBean<CostBean>>>() {
        }.getType(), back);
    }

    // 分类
    public static void costCategoryList(Context context, long projectId, CallBack<BaseBean2<List<CostCategoryBean>>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping-type/list", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<List<CostCategoryBean>>>() {
        }.getType(), back);
    }

    // 分类 V2
    public static void costCategoryListV2(Context context, long projectId, CallBack<BaseBean2<CostCategoryProjectBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
        });
        // The V2 list returns one CostCategoryProjectBean, where the first version returns a
        // List<CostCategoryBean>. Callers of one cannot switch to the other without changing the
        // callback type.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping-type/listV2", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<CostCategoryProjectBean>>() {
        }.getType(), back);
    }

    public static void costCategoryAdd(Context context, long projectId, String name, int inOutType, CallBack<BaseBean2<Long>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            map.put("name", name);
            map.put("inOutType", inOutType);
        });
        // The response is a Long, read here as the id of the new category.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping-type/add", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Long>>() {
        }.getType(), back);
    }



    /**
     * Static wrappers, one per server endpoint. Each builds its parameter map through HttpMap.getMap
     * and hands it to YRequest with a Gson TypeToken. The anonymous TypeToken subclass keeps the full
     * generic response type, such as BaseBean2<List<X>>, so the callback gets typed data instead of
     * raw maps.
     */


    /**
     * The lock range is posted as a JSON body. Both dates go out as the strings given, with no
     * format check.
     */
    public static void bookkeepingLockAdd(Context context, long projectId, String lockStartDate, String lockEndDate, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("lockStartDate", lockStartDate);
            params.put("lockEndDate", lockEndDate);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/bookkeepingLockAdd",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), back);
    }

    /**
     * Lists bookkeeping entries for the project between startDate and endDate. The dates are sent
     * as given.
     */
    public static void bookkeepingList(Context context, long projectId, String startDate, String endDate, CallBack<BaseBean2<BookkeepingBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("startDate", startDate);
            params.put("endDate", endDate);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/bookkeepingList",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<BookkeepingBean>>() {
                }.getType(), back);
    }

    /**
     * This sends the single date under the key checkDate, not lockDate. The map goes through post
     * as form parameters, not as a JSON body.
     */
    public static void bookkeepingLockCheck(Context context, long projectId, String lockDate, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("checkDate", lockDate);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/bookkeepingDateCheck",
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), map, back);
    }

    /**
     * The key is spelled RoleId with a capital R, unlike the camelCase keys elsewhere, and the
     * server matches the exact spelling.
     */
    public static void bookkeepingLockFlag(Context context, long roleId, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("RoleId", roleId));
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/bookkeepingLockFlag",
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), map, back);
    }

    public static void bookkeepingLockList(Context context, long projectId, CallBack<BaseBean2<List<SealAcountsRecordBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("projectId", projectId));
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/BookkeepingLockList",
                new TypeToken<BaseBean2<List<SealAcountsRecordBean>>>() {
                }.getType(), map, back);
    }

    /**
     * The detail call names the id lockId, while bookkeepingLockDelete sends the same kind of id
     * as bookkeepingLockId.
     */
    public static void bookkeepingLockDetail(Context context, String id, CallBack<BaseBean2<SealAcountsRecordBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("lockId", id));
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/BookkeepingLockDetail",
                new TypeToken<BaseBean2<SealAcountsRecordBean>>() {
                }.getType(), map, back);
    }

    /**
     * The lock id travels as a String here, but projectId stays a long.
     */
    public static void bookkeepingLockDelete(Context context, long projectId, String id, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("bookkeepingLockId", id);
            params.put("projectId", projectId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/bookkeepingLockDelete",
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), map, back);
    }

    /**
     * This overload takes a date range and posts JSON to bookkeepingLockCheck. The overload taking
     * one lockDate posts a form map to bookkeepingDateCheck instead, so the argument count picks
     * the endpoint.
     */
    public static void bookkeepingLockCheck(Context context, long projectId, String startTime, String endTime, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("lockStartDate", startTime);
            params.put("lockEndDate", endTime);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeepingLock/bookkeepingLockCheck",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), back);
    }

    /**
     * Delete sends the category id as id, while costCategoryUpdate sends it as bookkeepingTypeId.
     * Keep each key as it is for its endpoint.
     */
    public static void costCategoryDelete(Context context, long projectId, long id, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("id", id);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping-type/delete",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), back);
    }

    /**
     * inOutType is passed through unchanged, and the server decides what its values mean.
     */
    public static void costCategoryUpdate(Context context, long projectId, long id, String name, int inOutType, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("bookkeepingTypeId", id);
            params.put("name", name);
            params.put("inOutType", inOutType);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping-type/update",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), back);
    }

    /**
     * Gson writes idList as a JSON array in the list's own order, so the caller must pass the ids
     * in the order wanted.
     */
    public static void costCategorySort(Context context, long projectId, List<Long> ids, CallBack<BaseBean2<String>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", projectId);
            params.put("idList", ids);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/bookkeeping-type/sort",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<String>>() {
                }.getType(), back);
    }

    /**
     * workDay is always today's date from StringUtils.getToday, so this summary cannot be asked
     * for another day.
     */
    public static void summaryMap(Context context, long pid, CallBack<BaseBean2<SummaryMapBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", pid);
            params.put("workDay", StringUtils.getToday());
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/parent/prj/listParentProjectSiteMapSummary",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<SummaryMapBean>>() {
                }.getType(), back);
    }

    /**
     * dateStr is sent as workDay unchanged, even when it is null or empty.
     */
    public static void summaryAttendRate(Context context, long pid, String dateStr, CallBack<BaseBean2<List<SummaryAttendRateBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", pid);
            params.put("workDay", dateStr);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/parent/prj/listSignInRateChart",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SummaryAttendRateBean>>>() {
                }.getType(), back);
    }

    /**
     * searchDay is always sent, even when empty. summarySubPrjSalary drops it in that case.
     */
    public static void summarySubPrjAttend(Context context, long pid, String searchDay, CallBack<BaseBean2<SummaryAttendBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", pid);
            params.put("workDay", searchDay);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/parent/prj/listDaySummaryWithUserList",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<SummaryAttendBean>>() {
                }.getType(), back);
    }

    /**
     * workDay is left out when searchDay is null or empty, rather than sent as an empty string.
     * The other summary calls always send it.
     */
    public static void summarySubPrjSalary(Context context, long pid, String searchDay, CallBack<BaseBean2<SummarySalaryBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("projectId", pid);
            if (!TextUtils.isEmpty(searchDay)) {
                params.put("workDay", searchDay);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/summary/parentProjectMoney",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<SummarySalaryBean>>() {
                }.getType(), back);
    }

    /**
     * Picks the export endpoint from type. Type 1 is the sign-in day records, 2 the monthly wages
     * by date range, 3 the pay voucher, 4 the user info and 7 the build info. The map is sent as
     * the JSON body, and the response is saved as fileName under savePath.
     */
    public static void export(Context context, int type, HashMap<String, Object> map, String fileName, String savePath, CallBack<String> back) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {

        });
        String api = ApiUrl.BASE_ADDR;
        switch (type) {
            case 1:
                api += "/report/prj/signIn/exportSignInDayRecordListByMultiSheet";
                break;
            case 2:
                api += "/report/pay/monthUserWages/exportMonthUserWagesListByDateRange";
                break;
            case 3:
                api += "/report/pay/monthUserWages/exportPayVoucher";
                break;
            case 4:
                api += "/report/pay/monthUserWages/exportUserInfo";
                break;
            case 7:
                api += "/v3/prj/project-order/exportBuildInfo";
                break;
        }
        // Unlike the other calls, this download passes 60L to getInstance.
        if (!TextUtils.isEmpty(api))
            YRequest.getInstance(60L).downloadPostJson(context, api, GsonUtils.toJson(map, true, false), fileName, savePath, back);
    }

    /**
     * The body sent is the caller's map; this endpoint takes projectId, startDate, endDate,
     * bookkeepingTypeIdList and userIdList. The default YRequest instance is used here, not the
     * 60L one that export uses.
     */
    public static void exportCost(Context context, HashMap<String, Object> map, String fileName, String savePath, CallBack<String> back) {
        HashMap<String, Object> params = HttpMap.getMap(p -> {
            p.put("projectId", 0);
            p.put("startDate", "");
            p.put("endDate", "");
            p.put("bookkeepingTypeIdList", new Long[0]);
            p.put("userIdList", new Long[0]);
        });
        String api = ApiUrl.BASE_ADDR + "/report/pay/monthUserWages/exportBookkeeping";
        YRequest.getInstance().downloadPostJson(context, api, GsonUtils.toJson(map, true, false), fileName, savePath, back);
    }

    //============= 技能认证系统 =============
    //获取技能数据库
    public static void skillDB(Context context, CallBack<BaseBean2<List<SkillBean>>> back) {
        // No call-specific keys are added; only what HttpMap.getMap puts in by default goes out.
        HashMap<String, Object> map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/skill/list",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SkillBean>>>() {
                }.getType(), back);
    }

    //查找用户拥有的技能--返回技能大类：SkillCateBean
    public static void mySkillList(Context context, CallBack<BaseBean2<List<SkillCateBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert/list",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SkillCateBean>>>() {
                }.getType(), back);
    }

    //查看技能级别列表
    public static void skillLevelList(Context context, long skillId, CallBack<BaseBean2<List<SkillLevelBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("skillId", skillId));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert/levelList",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SkillLevelBean>>>() {
                }.getType(), back);
    }

    //查看级别的考试项目
    public static void skillLevelExamList(Context context, long certId, CallBack<BaseBean2<List<SkillLevelExamBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("certId", certId));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-item/list",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SkillLevelExamBean>>>() {
                }.getType(), back);
    }

    //查看考试的可约日期
    public static void skillApplyDate(Context context, long certItemId, String startDate, CallBack<BaseBean2<List<SkillApplyDateBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("certItemId", certItemId);
            params.put("appointmentDate", startDate);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/appointment-plan/dateList",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SkillApplyDateBean>>>() {
                }.getType(), back);
    }

    //查看某日的预约计划
    public static void skillApplyDatePlan(Context context, long certItemId, String date, CallBack<BaseBean2<List<SkillApplyDateBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("certItemId", certItemId);
            params.put("appointmentDate", date);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/appointment-plan/appointmentPlanList",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<SkillApplyDateBean>>>() {
                }.getType(), back);
    }

    //提交预约
    public static void skillApply(Context context, long certItemId, String appointmentDate, long placeId, CallBack<BaseBean2<Long>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("certItemId", certItemId);
            params.put("appointmentDate", appointmentDate);
            params.put("placeId", placeId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/appointment",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Long>>() {
                }.getType(), back);
    }

    //取消预约
    public static void skillApplyCancel(Context context, long profCertApplyId, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("profCertApplyId", profCertApplyId));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/cancel",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), back);
    }

    //查看最后一次预约
    public static void skillApplyDetail(Context context, long certItemId, CallBack<BaseBean2<SkillApplyBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("certItemId", certItemId));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/getLastAppointment",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<SkillApplyBean>>() {
                }.getType(), back);
    }

    //提交技能审批资料
    public static void skillApprove(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Long>> back) {
        HashMap<String, Object> params = HttpMap.getMap(params1 -> {
            params1.put("certItemId", 0);
            params1.put("imageUrlList", new String[0]);
            params1.put("videoIdList", new String[0]);
            params1.put("profCertApplyId", 0);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/add",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Long>>() {
                }.getType(), back);

    }

    //审核结果提交
    public static void skillAudit(Context context, long id, boolean approved, String desc, CallBack<BaseBean2<Boolean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("id", id);
            params.put("auditStatus", approved ? 1 : -1);
            if (!TextUtils.isEmpty(desc)) {
                params.put("auditContent", desc);
            }
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/operate",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), back);

    }

    //查看最后一次认证申请详情
    public static void examDetail(Context context, long certItemId, CallBack<BaseBean2<ExamDetailBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> params.put("certItemId", certItemId));
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/getLastCertApply",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<ExamDetailBean>>() {
                }.getType(), back);
    }


    //审核列表
    public static void skillAuditlist(Context context, int type, int page, int pageSize, CallBack<BaseBean2<TotalBean<SkillAuditBean>>> back) {
        HashMap<String, Object> map = HttpMap.getMap(params -> {
            params.put("pageNum", page);
            params.put("pageSize", pageSize);
            params.put("mediaTypeEnum", type);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prof/cert-apply/list",
                GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<TotalBean<SkillAuditBean>>>() {
                }.getType(), back);
    }

    /**
     * A task that already has a videoId refreshes that video's upload auth. A task without one
     * asks for a new auth, and sends a title only when vodInfoDIY is set.
     */
    public static void getUploadAuth(Context context, UploadTask task, CallBack<BaseBean2<UploadAuthBean>> back) {
        HashMap<String, Object> map = HttpMap.getMap();
        String api = ApiUrl.BASE_ADDR;
        // With a null task no path is added and the map stays without videoId or title.
        if (task != null) {
            // 已有视频ID时刷新上传凭证，否则申请新的上传凭证
            if (!TextUtils.isEmpty(task.videoId)) {
                api += "/vod/refreshUploadAuth";
                map.put("videoId", task.videoId);
            } else {
                api += "/vod/getUploadAuth";
                if (task.vodInfoDIY != null)
                    map.put("title", task.vodInfoDIY.getTitle());
            }

        }
        YRequest.getInstance().post(context, api, new TypeToken<BaseBean2<UploadAuthBean>>() {
        }.getType(), map, back);
    }

    //播放鉴权
    public static void getPlayAuth(Context context, String videoId, CallBack<BaseBean2<PlayAuthBean>> back) {
        HashMap<String, Object> params = HttpMap.getMap(map -> {
            map.put("videoId", videoId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/vod/getPlayAuth", new TypeToken<BaseBean2<PlayAuthBean>>() {
        }.getType(), params, back);
    }

    /**
     * 新增招聘
     */
    public static void recruitAdd(Context context, HashMap<String, Object> params, CallBack<BaseBean2<RecruitBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(p -> {
            p.put("workItemList", "List");
            p.put("days", 0);
            p.put("areaId", "string");
            p.put("gps", "string");
            p.put("province", "string");
            p.put("city", "string");
            p.put("district", "string");
            p.put("recruitmentType", 0);
            p.put("workType", 0);
            p.put("tags", new int[1]);
            p.put("imageList", new String[1]);
            p.put("relationProjectId", 0);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/add", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<RecruitBean>>() {
        }.getType(), callBack);
    }

    /**
     * Same body rules as recruitAdd, plus an id. The tag list key here is tagIdList.
     */
    public static void recruitUpdate(Context context, HashMap<String, Object> params, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(p -> {
            p.put("id", 0);
            p.put("workItemList", "List");
            p.put("days", 0);
            p.put("areaId", "string");
            p.put("gps", "string");
            p.put("recruitmentType", 0);
            p.put("workType", 0);
            p.put("tagIdList", new int[1]);
            p.put("imageList", new String[1]);
            p.put("relationProjectId", 0);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/update", GsonUtils.toJson(params, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    /**
     * Only the id goes out, posted as JSON.
     */
    public static void recruitCancel(Context context, long id, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(p -> {
            p.put("id", id);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/work/info/cancel", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

/*--------------------------------------------------招工start-----------------------------------------------------*/
    /**
     *详情
     */
    public static void recruitDetail(Context context, long id, CallBack<BaseBean2<RecruitBean>> callBack) {
        // The anonymous TypeToken subclass keeps the full generic type BaseBean2<RecruitBean> at
        // runtime, which a plain class literal loses to erasure. The response parser needs it to
        // build the nested bean. Every method below uses the same pattern, so keep the braces when
        // copying one.
        HashMap<String, Object> map = HttpMap.getMap(paramMap ->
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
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
        // Here STATUS_ALL is the "all statuses" marker, and 0 is sent as a real status filter.
        // jobListMy treats 0 as "all" instead, so callers must not reuse one convention for both.
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
            if (status != RecruitStatusBean.STATUS_ALL) {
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
        HashMap<String, Object> map = HttpMap.getMap();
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap ->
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap ->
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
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
         HashMap<String, Object>  map = HttpMap.getMap(params -> {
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
        HashMap<String, Object>  map = HttpMap.getMap();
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
        HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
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
        HashMap<String, Object>  map = HttpMap.getMap(params -> {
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
        HashMap<String, Object>  map = HttpMap.getMap(paramMap ->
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
            HashMap<String, Object> map = HttpMap.getMap(paramMap -> {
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
        HashMap<String, Object>  map = HttpMap.getMap(params -> {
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
        HashMap<String, Object>  map = HttpMap.getMap(paramMap ->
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
        HashMap<String, Object>  map = HttpMap.getMap(paramMap ->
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
        HashMap<String, Object>  map = HttpMap.getMap(params -> {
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
        HashMap<String, Object>  map = HttpMap.getMap(params -> {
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
        HashMap<String, Object>  map = HttpMap.getMap(params ->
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
        HashMap<String, Object>  map = HttpMap.getMap(params ->
                params.put("blackId",blackId));
        Type type = new TypeToken<BaseBean2<UserBean>>() {
        }.getType();
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/user-blacklist/detail",
                 type, map, blacklistDetailBeanReq);
    }

    //记录详情
    public static void blacklistDetailRecord(Context context, long userId,
                                             CallBack<BaseBean2<List<UserBean>>> blacklistListRecordBeanReq) {
        HashMap<String, Object>  map = HttpMap.getMap(params ->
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
        HashMap<String, Object>  map = HttpMap.getMap(paramMap -> {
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
        HashMap<String, Object>  map = HttpMap.getMap(paramMap -> {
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
        HashMap<String, Object> map = HttpMap.getMap(params -> {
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
        HashMap<String, Object>  map = HttpMap.getMap(paramMap ->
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
        HashMap<String, Object>  map = HttpMap.getMap(paramMap ->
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
        HashMap<String, Object> map = HttpMap.getMap(params -> {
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

    /**
     * Static entry points for the backend API: each method fills a request map, posts it under
     * ApiUrl.BASE_ADDR and hands the decoded BaseBean2 reply to the callback; none of them blocks or
     * returns a value.
     */

    /**
     * fetch user info
     */
    public static void fetchUsersInfo(Context context, List<Long> idList, CallBack<BaseBean2<List<UserBean>>> callBack) {
        // The body is the raw JSON array of ids, not a map, so no HttpMap base fields travel with
        // this request.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/usrList", GsonUtils.toJson(idList, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Gets a session list
     */
    public static void conversationList(Context context, CallBack<BaseBean2<List<ConversationServerBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/summaryList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<ConversationServerBean>>>() {
                }.getType(), callBack);
    }

    /**
     * chat List
     */
    public static void chatList(Context context, long from, long timestamp, int pageSize, CallBack<BaseBean2<List<ChatMessageBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("from", from);
            // A timestamp of 0 leaves the key out entirely, which lets the server treat the
            // request as the first page; pass a real message time to page back from it.
            if (timestamp != 0)
                map1.put("timestamp", timestamp);
            map1.put("pageSize", pageSize);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/historyMsgList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<ChatMessageBean>>>() {
                }.getType(), callBack);
    }

    /**
     * mark chat messages as read
     */
    public static void chatRecruitMsgRead(Context context, List<Long> ids, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("ids", ids);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/manager/talk/msg/read", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * Asks the server whether an operation toward the given user may go ahead before it is
     * attempted; the reply arrives as a ChatBusinessBean.
     */
    public static void chatRecruitCheck(Context context, long id, CallBack<BaseBean2<ChatBusinessBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("to", id);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/checkBeforeOperate", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<ChatBusinessBean>>() {
                }.getType(), callBack);
    }

    /**
     * Sends a custom chat message of the given operateType to a user; params is optional extra
     * data placed into the body as given.
     */
    public static void chatSendCustomMsg(Context context, long id, int actionType, Object params, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("to", id);
            map1.put("operateType", actionType);
            // A null params is left out of the body instead of being sent as a JSON null.
            if (params != null) map1.put("params", params);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/sendCustom", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * chat operateMsg
     */
    public static void chatOperateMsg(Context context, int operation, String msgId, int msgType,
                                      CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("action", operation);
            map1.put("msgId", msgId);
            map1.put("operateType", msgType);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/talk/msg/operateMsg", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    /**
     * 获取推广信息
     */
    public static void popularize(Context context, CallBack<BaseBean2<InviteBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user-invite/getInviteCode", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<InviteBean>>() {
                }.getType(), callBack);
    }

    /**
     * inviteDate is passed through unchanged; its format is whatever the summary endpoint expects.
     */
    public static void popularizeTotal(Context context, String inviteDate, CallBack<BaseBean2<PopularizeTotalBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("inviteDate", inviteDate);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user-invite/summary", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PopularizeTotalBean>>() {
                }.getType(), callBack);
    }

    /**
     * Paged list of invited users; pageNum and pageSize are sent as given with no range check
     * here.
     */
    public static void popularizeList(Context context, String inviteDate, boolean aCerti, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("pageNum", pageNum);
            map1.put("pageSize", pageSize);
            map1.put("inviteDate", inviteDate);
            // When aCerti is false the realNameAuthState filter is omitted rather than sent as
            // another value, so the list is unfiltered.
            if (aCerti)
                map1.put("realNameAuthState", 2);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user-invite/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<UserBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Asks whether the guide of the given guidanceType has been recorded for this user; the reply
     * is a Boolean.
     */
    public static void queryMatte(Context context, int type, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("guidanceType", type);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user/guidance/record/checkByGuidanceType", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    @Deprecated
    public static void prjSimplelist(Context context, CallBack<BaseBean2<List<PrjBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("contractFlag", false);
            map1.put("unReadCountFlag", false);
            map1.put("messageType", 0);
        });
        // The map built just above is replaced by a fresh empty HttpMap, so contractFlag,
        // unReadCountFlag and messageType are never sent; only what HttpMap.getMap() itself
        // supplies goes out.
        map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/simpleList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<PrjBean>>>() {
                }.getType(), callBack);
    }

    @Deprecated
    public static void pickProject(Context context, long prjId, CallBack<BaseBean2<Boolean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", prjId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/user-ext/setting", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<Boolean>>() {
                }.getType(), callBack);
    }

    public static void getPickOrgPrj(Context context, CallBack<BaseBean2<PickOrgPrjBean>> callBack) {
        // An empty lambda still yields the base map from HttpMap, so the request carries only
        // those default fields.
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/simpleProjectWithOrgList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PickOrgPrjBean>>() {
                }.getType(), callBack);
    }

    public static void setOrg(Context context, long orgId, CallBack<BaseBean2<OrgBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // setOrg and setPrj share the key defaultRelatedId; which kind of id it holds is told
            // only by the endpoint, so do not swap the two URLs.
            map1.put("defaultRelatedId", orgId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/simpleOrgDetail", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<OrgBean>>() {
                }.getType(), callBack);
    }

    public static void setPrj(Context context, long prjId, CallBack<BaseBean2<PrjBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("defaultRelatedId", prjId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/simpleProjectDetailV2", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<PrjBean>>() {
                }.getType(), callBack);
    }

    public static void getPrj(Context context, long projectId, CallBack<BaseBean2<PrjBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
        });
        // This and the other post(...) calls send the map as form parameters rather than a JSON
        // body, unlike postJson; keep the call type matching what each endpoint accepts.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/org/prj/simpleProjectDetail",
                new TypeToken<BaseBean2<PrjBean>>() {
                }.getType(), map, callBack);
    }

    public static void orgAdd(Context context, HashMap<String, Object> map, CallBack<BaseBean2<String>> callBack) {
        // field template; the caller's map is what gets sent
        HttpMap.getMap(map1 -> {
            map1.put("businessLicenseList", new String[1]);
            map1.put("legalPerson", "");
            map1.put("orgAlipayLoginId", "");
            map1.put("projectId", 0);
            map1.put("orgId", 0);
            map1.put("orgName", "");
            map1.put("orgType", 0);
            map1.put("personCountLevel", 0);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/add", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgUpdate(Context context, HashMap<String, Object> map, CallBack<BaseBean2<OrgBean>> callBack) {
        // field template; the caller's map is what gets sent
        HttpMap.getMap(map1 -> {
            map1.put("businessLicenseList", new String[1]);
            map1.put("legalPerson", "");
            map1.put("orgAlipayLoginId", "");
            map1.put("projectId", 0);
            map1.put("orgId", 0);
            map1.put("orgName", "");
            map1.put("orgType", 0);
            map1.put("personCountLevel", 0);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/update", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<OrgBean>>() {
                }.getType(), callBack);
    }

    public static void orgDelete(Context context, long orgId, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/delete", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgDetail(Context context, long orgId, CallBack<BaseBean2<OrgBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/org/detail",
                new TypeToken<BaseBean2<OrgBean>>() {
                }.getType(), map, callBack);
    }

    public static void orgList(Context context, CallBack<BaseBean2<List<OrgBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap();
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<OrgBean>>>() {
                }.getType(), callBack);
    }

    public static void orgGetJoin(Context context, long orgId, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/org/get-join-url",
                new TypeToken<BaseBean2<String>>() {
                }.getType(), map, callBack);
    }

    public static void orgRoleList(Context context, long orgId, long orgMemberId, CallBack<BaseBean2<List<RoleBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
            map1.put("orgMemberId", orgMemberId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org-member/orgRoleList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<RoleBean>>>() {
                }.getType(), callBack);
    }

    public static void orgMemberSave(Context context, HashMap<String, Object> map, long memberId, CallBack<BaseBean2<String>> callBack) {
        // field template; the caller's map is what gets sent
        HttpMap.getMap(map1 -> {
            map1.put("orgId", 0);
            map1.put("phoneNumber", "");
            map1.put("realName", "");
            map1.put("roleType", 0);
            map1.put("orgMemberId", 0);
        });
        String url = ApiUrl.BASE_ADDR + "/sys/org-member/add";
        // A memberId of 0 means a new member and selects the add endpoint; any other value
        // switches to update and writes orgMemberId into the caller's map, so that map is changed
        // as a side effect.
        if (memberId != 0) {
            url = ApiUrl.BASE_ADDR + "/sys/org-member/update";
            map.put("orgMemberId", memberId);
        }
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgMemberDelete(Context context, long memberId, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // The member is identified by "id" here, while orgMemberSave sends it as orgMemberId.
            map1.put("id", memberId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org-member/delete", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgMemberList(Context context, long orgId, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org-member/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    /*****************人脸******************************************************/
    public static void orgAuthList(Context context, long orgId, long memberId, boolean all, CallBack<BaseBean2<List<UserBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // The org id travels as payerAccountId and the member id as subAccountId; the key
            // names are what the server reads.
            map1.put("payerAccountId", orgId);
            map1.put("subAccountId", memberId);
            // When all is true the server is asked to include every member of the org, not only
            // the given sub account.
            map1.put("showOrgAllMembers", all);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/mybank/auth/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<List<UserBean>>>() {
                }.getType(), callBack);
    }

    public static void orgAuth(Context context, long orgId, long memberId, List<Long> idList, boolean add, String faceSessionId, CallBack<BaseBean2<String>> callBack) {
        String url;
        String json;
        // The two branches send different body shapes: add posts a map with the payer, sub
        // account, user ids and face session, while remove posts the bare JSON array of ids with
        // none of the other arguments and without the HttpMap base fields.
        if (add) {
            url = ApiUrl.BASE_ADDR + "/pay/mybank/auth/add";
            HashMap<String, Object> map = HttpMap.getMap(map1 -> {
                map1.put("payerAccountId", orgId);
                map1.put("subAccountId", memberId);
                map1.put("userIdList", idList);
                map1.put("faceSessionId", faceSessionId);
            });
            json = GsonUtils.toJson(map, true, false);
        } else {
            url = ApiUrl.BASE_ADDR + "/pay/mybank/auth/remove";
            // Uses the single-argument toJson rather than the (map, true, false) form used
            // everywhere else, so serialization options may differ from the other requests.
            json = GsonUtils.toJson(idList);
        }
        YRequest.getInstance().postJson(context, url, json,
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgCheckPurchase(Context context, long orgId, CallBack<BaseBean2<OrgCheckPurchaseBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/org/checkPurchase",
                new TypeToken<BaseBean2<OrgCheckPurchaseBean>>() {
                }.getType(), map, callBack);
    }

    public static void orgPrjList(Context context, long orgId, boolean opened, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<ProjectBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("pageNum", pageNum);
            map1.put("pageSize", pageSize);
            map1.put("orgId", orgId);
            // Maps the boolean onto the server's project status codes: true sends 4, false sends
            // 2.
            map1.put("status", opened ? 4 : 2);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/list", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<ProjectBean>>>() {
                }.getType(), callBack);
    }

    /**
     * A null str still puts the keyword key in the map; how it is serialized depends on GsonUtils.
     */
    public static void orgAddPrjList(Context context, String str, long orgId, int pageNum, int pageSize, CallBack<BaseBean2<TotalBean<ProjectBean>>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("pageNum", pageNum);
            map1.put("pageSize", pageSize);
            map1.put("orgId", orgId);
            map1.put("keyword", str);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/beChooseProjectList", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<TotalBean<ProjectBean>>>() {
                }.getType(), callBack);
    }

    /**
     * Links an existing project to the org and returns the updated project.
     */
    public static void orgAddPrj(Context context, long orgId, long prjId, CallBack<BaseBean2<ProjectBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("orgId", orgId);
            map1.put("projectId", prjId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/settingOrgId", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<ProjectBean>>() {
                }.getType(), callBack);
    }

    public static void orgPrjSave(Context context, HashMap<String, Object> map, long projectId, CallBack<BaseBean2<ProjectBean>> callBack) {
        // field template; the caller's map is what gets sent
        HttpMap.getMap(map1 -> {
            map1.put("address", "");
            map1.put("addressMap", "");
            map1.put("areaId", "");
            map1.put("gps", "");
            map1.put("name", "");
            map1.put("startWorkAt", "");
            map1.put("endWorkAt", "");
            map1.put("orgMemberId", "");
            map1.put("projectId", "");
        });
        String url = ApiUrl.BASE_ADDR + "/sys/org/prj/add";
        // A projectId of 0 selects add; otherwise the request goes to update and projectId is put
        // into the caller's map, overwriting any value it already held.
        if (projectId != 0) {
            url = ApiUrl.BASE_ADDR + "/sys/org/prj/update";
            map.put("projectId", projectId);
        }
        YRequest.getInstance().postJson(context, url, GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<ProjectBean>>() {
                }.getType(), callBack);
    }

    /**
     * Both delete and close send confirmFlag true, so the server is told to go ahead without a
     * second confirmation round.
     */
    public static void orgPrjDelete(Context context, long projectId, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            // These endpoints take the project id under the key "id", unlike orgPrjDetail which
            // uses "projectId".
            map1.put("id", projectId);
            map1.put("confirmFlag", true);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/delete", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgPrjClose(Context context, long projectId, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("id", projectId);
            map1.put("confirmFlag", true);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/org/prj/close", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }

    public static void orgPrjDetail(Context context, long projectId, CallBack<BaseBean2<ProjectBean>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
        });
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/sys/org/prj/detail",
                new TypeToken<BaseBean2<ProjectBean>>() {
                }.getType(), map, callBack);
    }

    /**
     * Sends a diagnostic record stamped with the current local time in yyyy-MM-dd HH:mm:ss form;
     * module "1" is a string while type 2 is a number, and both are fixed here.
     */
    public static void systemReport(Context context, ReportHelper.ReportBean reportBean, CallBack<BaseBean2<String>> callBack) {
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("occurTime", StringUtils.getTime("yyyy-MM-dd HH:mm:ss"));
            map1.put("module", "1");
            map1.put("type", 2);
            // A null reportBean still sends the report, only without reason, data, gps and
            // projectId.
            if (reportBean != null) {
                map1.put("reason", reportBean.reason);
                map1.put("data", reportBean.data);
                map1.put("gps", reportBean.gps);
                map1.put("projectId", reportBean.projectId);
            }
            // userId is added only when LoginHelper says the user is logged in, so reports from a
            // logged-out state go without it; the check comes first so LoginHelper.user is read
            // only after it passes.
            if (LoginHelper.checkLogin(context))
                map1.put("userId", LoginHelper.user.id);

        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/sys/diagnostic/report", GsonUtils.toJson(map, true, false),
                new TypeToken<BaseBean2<String>>() {
                }.getType(), callBack);
    }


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
        HashMap<String, Object> map = HttpMap.getMap();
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
        HashMap<String, Object> map = HttpMap.getMap(stringObjectMap -> {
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
        HashMap<String, Object> map = HttpMap.getMap(stringObjectMap -> stringObjectMap.put("id", id));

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



    /**
     * Static entry points for the backend endpoints. Each builds the request body, posts it to
     * ApiUrl.BASE_ADDR plus a path, and passes the TypeToken the response is parsed into. Results
     * reach the caller only through the callback.
     */
    /**
     * 获取 评论列表
     */
    public static void cloudsCommentDetail(Context context, long momentId, CallBack<BaseBean2<CloudsFileDetailNewBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("momentId", momentId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/moment/commentsDetail", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<CloudsFileDetailNewBean>>() {
        }.getType(), callBack);
    }

    /**
     * 整改单 保存
     */
    public static void saveForm(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Boolean>> callBack) {
        // Same endpoint as saveRectificationForm. Here the response is parsed as Boolean, while
        // the other method expects Integer.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/saveRectificationForm", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    /**
     * 获取清单类型列表
     */
    public static void getFormTypeList(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<PunchListTypeBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/rectificationTypeList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<PunchListTypeBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 整改单 删除
     */
    public static void deleteForm(Context context, HashMap<String, Object> map, CallBack<BaseBean2> callBack) {
        // This uses the form-style post with the raw map rather than a JSON body. The map is
        // passed after the type, not serialized first.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/rectification/deleteRectificationForm", new TypeToken<BaseBean2>() {
        }.getType(), map, callBack);
    }

    /**
     * 整改单 列表
     */
    public static void getFormList(Context context, HashMap<String, Object> map, CallBack<BaseBean2<TotalBean<PunchFlowBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/rectificationFormList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<TotalBean<PunchFlowBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 整改单，未完成整改列表
     */
    public static void getNoFinishFormList(Context context, HashMap<String, Object> map, CallBack<BaseBean2<TotalBean<PunchFlowBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/rectificationNoFinishFormList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<TotalBean<PunchFlowBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 事项分组 列表
     */
    public static void matterProjectOrderList(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<ProjectOrderBean>>> callBack) {
        // Form-style post. The map goes to YRequest unserialized.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/rectification/matterProjectOrderList", new TypeToken<BaseBean2<List<ProjectOrderBean>>>() {
        }.getType(), map, callBack);
    }

    /**
     * 事项分类 列表
     */
    public static void matterRateListInfo(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<MatterInfoBean>>> callBack) {
        // Form-style post. The map goes to YRequest unserialized.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/rectification/matterRateListInfo", new TypeToken<BaseBean2<List<MatterInfoBean>>>() {
        }.getType(), map, callBack);
    }

    /**
     * 获取事项清单列表
     */
    public static void matterTypeList(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<MatterTypeBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/matterTypeList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<MatterTypeBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 保存 事项清单
     */
    public static void saveMatterType(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Object>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/saveMatterType", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    /**
     * 获取整改单列表
     */
    public static void rectificationFormList(Context context, HashMap<String, Object> map, CallBack<BaseBean2< TotalBean<PunchFlowBean>>> callBack) {
        // Same endpoint and response type as getFormList.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/rectificationFormList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2< TotalBean<PunchFlowBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 保存整改单
     */
    public static void saveRectificationForm(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Integer>> callBack) {
        // Same endpoint as saveForm. Here the response is parsed as Integer.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/saveRectificationForm", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Integer>>() {
        }.getType(), callBack);
    }

    /**
     * 插入整改单记录
     */
    public static void getFormRemark(Context context, HashMap<String, Object> map, CallBack<BaseBean2> callBack) {
        // Despite the method name, this posts to the endpoint that inserts a rectification record.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/rectification/insertRectificationRecord", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2>() {
        }.getType(), callBack);
    }

    /**
     * 获取整改单详情
     */
    public static void getFormDetail(Context context, HashMap<String, Object> map, CallBack<BaseBean2<PunchFlowDetailBean>> callBack) {
        // Form-style post. The map goes to YRequest unserialized.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/rectification/getRectificationFormDetail", new TypeToken<BaseBean2<PunchFlowDetailBean>>() {
        }.getType(), map, callBack);
    }

    /**
     * Request body with three identity fields copied from a UserBean.
     */
    public static class WithoutUserJson {
        public String realName;
        public String idcard;
        public String phoneNumber;

        /**
         * data must not be null, because its fields are read directly.
         */
        public static WithoutUserJson to(UserBean data) {
            WithoutUserJson json = new WithoutUserJson();
            json.realName = data.realName;
            json.phoneNumber = data.phoneNumber;
            // The source field is idCard, but the JSON field name is idcard.
            json.idcard = data.idCard;
            return json;
        }
    }

    /**
     * 项目文件 列表
     */
    public static void cloudsAllListType(Context context, long projectId, String keyword, List<Long> folderIdList, List<Long> userIdList, String startDate, String endDate, int mPageNum, int mPageSize, CallBack<BaseBean2<TotalBean<PhotoTypeBean>>> callBack) {
        HashMap map = HttpMap.getMap(map1 -> {
            map1.put("projectId", projectId);
            if (!TextUtils.isEmpty(keyword)) {
                map1.put("keyword", keyword);
            }
            // Only photo entries are requested. The list is rebuilt on every call.
            List<String> typeList = new ArrayList<>();
            typeList.add("photo");
            map1.put("typeList", typeList);

            // Only folderIdList is guarded against null. userIdList, startDate and endDate are
            // always put, so whether they are sent as null depends on how GsonUtils.toJson treats
            // nulls.
            if(folderIdList!=null)
                map1.put("folderIdList",folderIdList);
            map1.put("userIdList", userIdList);
            map1.put("startDate", startDate);
            map1.put("endDate", endDate);

            map1.put("pageNum", mPageNum);
            map1.put("pageSize", mPageSize);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/album/allList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<TotalBean<PhotoTypeBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 获取 文件列表--云迹
     */
    public static void cloudsMoment(Context context, long projectId, String keyword, List<Long> folderIdList, List<Long> userIdList, String selectDate, long momentId, int mPageNum, int mPageSize, CallBack<BaseBean2<TotalBean<CloudsFileDetailNewBean>>> callBack) {
        HashMap finalMap = HttpMap.getMap(map -> {
            map.put("projectId", projectId);
            if (!TextUtils.isEmpty(keyword)) {
                map.put("keyword", keyword);
            }
            // A null folder list leaves the key out. userIdList on the next lines is always put,
            // even when it is null.
            if(folderIdList!=null)
                map.put("folderIdList",folderIdList);
            // A momentId of zero or below means no anchor moment, and the key is left out.
            if(momentId>0)
                map.put("momentId",momentId);

            map.put("userIdList", userIdList);
            // The literal "全部" is the sentinel for no date filter. A null selectDate is not equal
            // to it, so null is still put into the map.
            if(!"全部".equals(selectDate))
                map.put("selectDate", selectDate);

            map.put("pageNum", mPageNum);
            map.put("pageSize", mPageSize);
        });

        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/moment/listByPage", GsonUtils.toJson(finalMap, true, false), new TypeToken<BaseBean2<TotalBean<CloudsFileDetailNewBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 微信认证--创建支付账号
     */
    public static void createApply(Context context, AddWXAccountBean data, CallBack<BaseBean2<String>> callBack) {
        // The bean goes through JSON, then a map, then JSON again, so the body is written with the
        // same GsonUtils.toJson(map, true, false) settings as every other request. The TypeToken
        // names ApplymentResBean while the callback is typed BaseBean2<String>, so keep the two in
        // agreement when changing either.
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/createApply", GsonUtils.toJson(GsonUtils.toMap(GsonUtils.toJson(data), Object.class), true, false), new TypeToken<BaseBean2<ApplymentResBean>>() {
        }.getType(), callBack);
    }

    /**
     * 微信认证--获取预约创建回显信息
     */
    public static void preApply(Context context,  CallBack<BaseBean2<AddWXAccountBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            // The current org takes precedence. The project id is used only when the org id is 0
            // or below, and both values are sent under the key "projectId".
            map1.put("projectId", ProjectHelper.getCurOrgId() > 0 ? ProjectHelper.getCurOrgId() : ProjectHelper.getCurPrjId());
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/preApply", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<AddWXAccountBean>>() {
        }.getType(), callBack);
    }

    /**
     * 微信认证--详情
     */
    public static void payWxDetail(Context context, String businessCode, CallBack<BaseBean2<AddWXAccountBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("businessCode", businessCode);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/detail", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<AddWXAccountBean>>() {
        }.getType(), callBack);
    }

    /**
     * 微信认证--获取进件申请状态
     */
    public static void queryApply(Context context, String businessCode, CallBack<BaseBean2<QueryApplyResBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("businessCode", businessCode);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/queryApply", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<QueryApplyResBean>>() {
        }.getType(), callBack);
    }

    /**
     * 图片识别
     */
    public static void recognizeImages(Context context, Map<String, Object> map, CallBack<BaseBean2<RecognizeImagesBean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/file/recognizeImages", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<RecognizeImagesBean>>() {
        }.getType(), callBack);
    }

    /**
     * 获取城市列表
     */
    public static void getCityList(Context context, String provinceCode, CallBack<BaseBean2<List<AreaBean>>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("provinceCode", provinceCode);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/getCityList", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<AreaBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 获取支行列表
     */
    public static void getBankBranchList(Context context, Map<String, String> infoMap, CallBack<BaseBean2<List<BranchBankBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/getBankBranchList", GsonUtils.toJson(infoMap, true, false), new TypeToken<BaseBean2<List<BranchBankBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 获取商户号余额
     */
    public static void getMerchantBalance(Context context, String projectId, CallBack<BaseBean2<MerchantBalanceBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            // Fixed account type sent with every balance query. projectId is passed through as a
            // String, unlike the long ids used elsewhere.
            map1.put("accountType", 2);
            map1.put("projectId", projectId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/merchantBalance", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<MerchantBalanceBean>>() {
        }.getType(), callBack);
    }

    /**
     * 检查支付结果
     */
    public static void checkPayResult(Context context, String payRecordId, CallBack<BaseBean2<CheckPayResultBean>> callBack) {
        Map<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("payRecordId", payRecordId);
        });
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/pay/manager/checkPayResult", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<CheckPayResultBean>>() {
        }.getType(), callBack);
    }

    /**
     * 资格证添加或更新
     */
    public static void certAddOrUpdate(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Boolean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/operation/cert/addOrUpdate", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Boolean>>() {
        }.getType(), callBack);
    }

    /**
     * 资格证审核
     */
    public static void certAudit(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Object>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/operation/cert/audit", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    /**
     * 资格证详情
     */
    public static void certDetail(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<CertDetailBean>>> callBack) {
        // Form-style post. The map goes to YRequest unserialized.
        YRequest.getInstance().post(context, ApiUrl.BASE_ADDR + "/operation/cert/getUserCertDetail", new TypeToken<BaseBean2<List<CertDetailBean>>>() {
        }.getType(), map, callBack);
    }

    /**
     * 人员资格证审核 组列表
     */
    public static void certGroup(Context context, HashMap<String, Object> map, CallBack<BaseBean2<ProjectMemberBean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/operation/cert/listWithGroupMemberByProject", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<ProjectMemberBean>>() {
        }.getType(), callBack);
    }

    /**
     * 添加用户资格证
     */
    public static void userCertAdd(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Object>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-cert/add", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    /**
     * 用户资格证详情
     */
    public static void userCertDetail(Context context, HashMap<String, Object> map, CallBack<BaseBean2<UserCertBean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-cert/detail", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<UserCertBean>>() {
        }.getType(), callBack);
    }

    /**
     * 更新用户资格证
     */
    public static void userCertUpdate(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Object>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/work/user-cert/update", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    /**
     * 按工序查看项目进度
     */
    public static void blListWp(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<BaoLiangBean>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-order/report-production/projectOrderListByWorkProcess", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<BaoLiangBean>>>() {
        }.getType(), callBack);
    }

    /**
     * 保量成员列表
     */
    public static void blListP(Context context, HashMap<String, Object> map, CallBack<BaseBean2<List<BaoLiangReportDetail>>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-order/report-production/listByWorkProcess", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<List<BaoLiangReportDetail>>>() {
        }.getType(), callBack);
    }

    /**
     * 保量批量上报
     */
    public static void blBatchReport(Context context, HashMap<String, Object> map, CallBack<BaseBean2<Object>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-order/report-production/reportProductionBatch", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<Object>>() {
        }.getType(), callBack);
    }

    /**
     * 保量历史上报记录
     */
    public static void blHistory(Context context, HashMap<String, Object> map, CallBack<BaseBean2<BaoLiangRecordAllBean>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-order/report-production/reportProductionHistory", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<BaoLiangRecordAllBean>>() {
        }.getType(), callBack);
    }

    /**
     * 保量上报核对
     */
    public static void blReport(Context context, HashMap<String, Object> map, CallBack<BaseBean2<BaoLiangReport>> callBack) {
        YRequest.getInstance().postJson(context, ApiUrl.BASE_ADDR + "/prj/project-order/report-production/summaryReport", GsonUtils.toJson(map, true, false), new TypeToken<BaseBean2<BaoLiangReport>>() {
        }.getType(), callBack);
    }

    /**
     * Watermark request body. computedParam is always set by the constructor, so the null checks
     * below only matter if the field is reassigned later.
     */
    public static class WatermarkDetailJson {
        public long watermarkTemplateId;
        /**
         * Defaults to true, so the computed values are filled in unless a caller turns this off.
         */
        public boolean autoGetComputedValue = true;
        public ComputedParam computedParam;

        public WatermarkDetailJson(long projectId) {
            this.computedParam = new ComputedParam(projectId);
            // The return value is discarded, so this call has no effect on construction.
            getProjectId();
        }

        public long getProjectId(){
            // Returns 0 when computedParam is absent.
            if(computedParam!=null)
                return computedParam.projectId;
            return 0;
        }

        public void setWatermarkId(long watermarkTemplateId) {
            this.watermarkTemplateId = watermarkTemplateId;
        }

        /**
         * This overload sets the template and the location in one call. The location is skipped
         * when computedParam is null.
         */
        public void setWatermarkId(long watermarkTemplateId, String gps, String location) {
            this.watermarkTemplateId = watermarkTemplateId;
            if (computedParam != null) {
                computedParam.setLocation(gps, location);
            }
        }

        /**
         * This updates only the location and leaves watermarkTemplateId unchanged.
         */
        public void refreshLocation(String gps, String location) {
            if (computedParam != null) {
                computedParam.setLocation(gps, location);
            }
        }

        public static class ComputedParam {
            public long projectId;
            public String gps;
            public String address;

            public ComputedParam(long projectId) {
                this.projectId = projectId;
            }

            /**
             * The GPS string and the address are stored exactly as given, with no checks.
             */
            public void setLocation(String gps, String address) {
                this.gps = gps;
                this.address = address;
            }
        }
    }
}
