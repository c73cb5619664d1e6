/*
 * Central holder for app-wide settings: timer intervals in milliseconds, input length limits,
 * feature flags, help and agreement page addresses, screen metrics and file paths, plus two static
 * maps used as a take-once cache and a registry of pending events. All paths are built once, when
 * the class is first loaded, from the external storage directory and the app's private files
 * directory. Values go into the cache through setCacheData and come out through getCacheData,
 * which also deletes them. Events work the same way: pendingEvent stores an object under a tag,
 * getPendingEvent lists waiting tags, and disposeEvent hands the object back and removes it.
 */
package com.ellerel.usinglabor.common.constants;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.utils.MYLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The class is final, but many fields below are non-final statics, so any caller can change them
 * at runtime.
 */
public final class Constants {
    public static final int VERSION                             = 1;

    /**
     * Simple class name, used as the log tag in the pendingEvent and disposeEvent log lines.
     */
    private static final String mTag                            = Constants.class.getSimpleName();
    public static final long BANNER_TASK_INTERVAL               = 5000;
    /**
     * 2*1000 evaluates to 2000 ms, the same unit as the other banner intervals.
     */
    public static final long BANNER_FOCUS_BJNEWS                = 2*1000;

    // 走马灯 招工快讯 间隔
    public static final long BANNER_VISITOR_INTERVAL            = 3000;

    // 走马灯 最新资讯 间隔
    public static final long BANNER_HOT_INTERVAL                = 5000;

    // banner
    public static final long BANNER_RECRUIT_INTERVAL            = 5000;
    /**
     * Banner and carousel intervals are all in milliseconds; 5000 means five seconds between
     * slides.
     */
    public static final long BANNER_AD_INTERVAL                 = 5000;

    // 动态 轮询间隔
    public static long DYNAMIC_PULLTIME                         = 3 * 10 * 1000;
    /**
     * DYNAMIC_PULLTIME above evaluates to 3*10*1000 = 30000 ms and this one to 2000 ms. Neither is
     * final, so both can be retuned while the app runs.
     */
    public static long DYNAMIC_REFRESHTIME                      = 2 * 1000;

    // 检测更新 轮询间隔
    public static long APP_UPDATE_INTERVAL                      = 60 * 60 * 1000;

    // 招聘标题 限制长度
    public static final int RECRUIT_TITLE_LIMITE                = 20;

    // 工价作息表标题 限制长度
    public static final int SUBPACKAGE_TITLE_LIMITE             = 15;
    // 备注 限制长度
    public static final int SUBPACKAGE_REMARK_LIMITE            = 150;

    // 风险事件处理意见 限制长度
    public static final int EXAM_AUDIT_ADVICE_LIMITE            = 150;

    //反馈字数限制
    public static final int FEEDBACK_LENG_LIMITE                = 200;
    //专业类别个数限制
    public static final int CLASS_LENG_LIMITE                   = 15;
    //工作年限位数限制
    public static final int WORKINGYEAR_LENG_LIMITE             = 2;
    //组织名称字数限制
    public static final int ORG_NAME_LENG_LIMITE                = 30;
    //组织代码字数限制
    public static final int ORG_CODE_LENG_LIMITE                = 18;
    //组织成员名称字数限制
    public static final int ORG_MEMBER_NAME_LENG_LIMITE         = 15;
    //项目名称字数限制
    public static final int PROJECET_NAME_LENG_LIMITE           = 15;
    //进行流程数量限制
    public static final int ORDER_PROCESS_LIMITE                = 10;
    //订单备注字数限制
    public static final int ORDER_REMARK_LENG_LIMITE            = 150;
    //应聘简介限制
    public static final int APPLYJOB_INTRO_LIMITE               = 300;
    //应聘工种限制
    public static final int APPLYJOB_JOB_AUTH_LIMITE            = 15;
    //薪酬计算备注字数
    public static final int PAY_REMARK_LENG_LIMITE              = 60;
    //职务字数限制
    public static final int ROLE_NAME_LIMITE                    = 10;
    //名称长度限制
    public static final int NAME_LENG_LIMITE                    = 5;
    //农民工人员岗位限制
    public static final int ORDER_PLACE_LENG_LIMITE             = 15;
    //身份证限制
    public static final int ID_CARD_LIMITE                      = 18;
    //手机号限制
    public static final int PHONE_LENG_LIMITE                   = 11;

    //简介限制
    public static final int INTRO_LENG_LIMITE                   = 150;

    //工程评价备案 项目经理评价限制
    public static final int RATING_PRO_MANAGER_LIMITE           = 150;
    /**
     * Character limits for user and project-experience text, both 300.
     */
    public static final int RATING_USER_LIMITE                  = 300;
    public static final int PRJEXP_DESCRIBE_LIMITE              = 300;

    //黑名单备注限制
    public static final int BLACKLIST_REMARK_LIMITE             = 150;

    //假日备注限制
    public static final int HOLIDAY_LENG_LIMITE                 = 800;

    //请假 请假事由限制
    public static final int ATTEND_APPLY_LIMITE                 = 150;

    //请假 审批意见限制
    public static final int ATTEND_APPROVE_LIMITE               = 150;

    //考勤修正限制
    public static final int ATTEND_CORRECTION_LIMITE            = 150;

    //费用登记说明限制
    public static final int COST_REMARK_LIMITE                  = 150;

    //费用类别限制
    public static final int COST_CATEGORY_LIMITE                = 5;

    //贷款申请备注限制
    public static final int LOAN_APPLY_LIMITE                   = 150;

    //账单驳回限制
    public static final int BILL_REJECT_LIMITE                  = 150;

    /**
     * Payment-account type switches: only the WX flag starts true. The flags are non-final, so
     * they can be flipped at runtime.
     */
    public static boolean ADD_PAY_ACCOUNT_SUPPORT_WX            = true;
    public static boolean ADD_PAY_ACCOUNT_SUPPORT_ALIPAY        = false;
    public static boolean ADD_PAY_ACCOUNT_SUPPORT_EBANK         = false;

    /**
     * Starts false; like the flags above it is a mutable static.
     */
    public static boolean ADD_RECEIPT_ACCOUNT_SUPPORT_MULTI_BANK= false;

    // gps data filter 上传数据过滤
    public static boolean GPS_FILTER_FLAG                       = false;

    /**
     * Limit of 3 for DIY_UNIT values.
     */
    public static final int DIY_UNIT_LIMITE                     = 3;

    //名称长度限制
    public static final int NICKNAME_LENG_LIMITE                = 15;
    /**
     * Length limit of 10 for GENFENCE text.
     */
    public static final int GENFENCE_LENG_LIMITE                = 10;
    //公告标题长度限制
    public static final int NOTICE_TITLE_LENG_LIMITE            = 20;
    //公告内容长度限制
    public static final int NOTICE_CONTENT_LENG_LIMITE          = 150;

    /**
     * The three settlement text fields share a 100-character limit.
     */
    public static final int SETTLEMENT_ITEM_REMARK_LIMITE       = 100;
    public static final int SETTLEMENT_PAY_REMARK_LIMITE        = 100;
    public static final int SETTLEMENT_REFUSE_LIMITE            = 100;

    // 应招 岗位描述 限制
    public static final int JOB_CONTENT_LIMITE                  = 300;
    
    /**
     * Mutable flag that starts false.
     */
    public static boolean JOB_CALL_NEED_AUTH                    = false;
    
    // 通知事件
    public static final String PENDING_EVENT_JOB_CHANGE         = "job_change";
    /**
     * Tags for the pending-event registry below; pass the same string to pendingEvent and
     * disposeEvent so the lookup matches.
     */
    public static final String PENDING_EVENT_LOGOUT             = "logout";


    //桌面 加速浮窗
    public static boolean SHOW_FLOATING_WINDOW                  = false;

    //自己的头像
    public static Bitmap selfAvatarBitmap                       = null;
    
    

    /**
     * 公司号码
     */
    public static final String COMPANY_PHONE                    = "0000-00000000";

    /**
     * 隐私协议
     */
    public static final String PROTOCOL_URL                     = "https://docs.example/app-pre/Privacy.html";
    
    /**
     * 安全合作协议
     */
    public static final String SAFETYL_URL                      = "";

    /**
     * Application package name kept as a plain string.
     */
    public static final String PACKAGE_NAME                     = "com.ellerel.usinglabor";
    /**
     * 平台体验官-跳转
     */
    public static final String ALIPAY_APPLY_URL                 = "https://qr.alipay.com/02o16686dbqw0ghm2fua8d3";

    /**
     * 平台体验官-说明
     */
    public static final String ALIPAY_LG_URL                    = "https://fundapplication.alipay.com/employment/home-page";
    
    /**
     * 认证说明
     */
    public static final String AUTH_URL                         = "https://docs.example/static/agreement/authentication.html";
    
    /**
     * 费用计算说明
     */
    public static final String PAY_URL                          = "https://docs.example/static/agreement/pay.html";

    /**
     * 如何使用软件
     */
    public static final String USE_URL                          = "https://docs.example/static/agreement/UserUsage.html";

    
    /**
     * VIP价格说明
     */
    public static final String VIP_RECHARGE_URL                 = "https://docs.example/static/agreement/vip-pay.html";

    /**
     * 帮助页面
     */
    public static final String HELP_PAY_DEBUG_URL               = "http://docs.example/test/index.html#/help?categroy=1";
    /**
     * Test and prod variants of the help pages sit side by side; nothing in this class chooses
     * between them.
     */
    public static final String HELP_PAY_RELEASE_URL             = "http://docs.example/prod/index.html#/help?categroy=1";
    public static final String HELP_TEST_URL                    = "http://docs.example/test/index.html#/help/";
    public static final String HELP_URL                         = "http://docs.example/prod/index.html#/help/";



    //屏幕尺寸
    public static int Width                                     = 0;
    /**
     * Screen metrics start at 0 and keep that value until something assigns them.
     */
    public static int Height                                    = 0;
    public static int StatusBarHeight                           = 0;
    public static int NavigationBarHeight                       = 0;

    /**
     * Has no initializer, so it is null until assigned.
     */
    public static String TEMP_CACHE_PATH;

    /**
     * Evaluated during class initialization, and ends with a separator so relative names can be
     * appended directly.
     */
    public static String ROOT_DIR                               = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    /**
     * Calls BaseApp.getApp() during static initialization, so the application object must already
     * be available when Constants is first touched. If that call fails or returns null, class
     * initialization throws and Constants cannot be used.
     */
    public static String privateRootDir                         = BaseApp.getApp().getFilesDir().getAbsolutePath() + File.separator;

    /**
     * Relative folder name with a trailing separator, so it can be joined to ROOT_DIR or used in
     * relative paths.
     */
    public static final String MAIN_DIR                         = "ellerel" + File.separator;

    /**
     * Unlike ROOT_DIR this has no trailing separator, which is why every path derived from it
     * starts with "/".
     */
    public static String OUTER_ROOT_DIR                         = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String CONTRACT_DIR                           = OUTER_ROOT_DIR + "/工地通/合同";
    public static String TEMPLATE_DIR                           = OUTER_ROOT_DIR + "/工地通/模版";
    public static String PAY_DIR                                = OUTER_ROOT_DIR + "/工地通/支付";
    public static String EXPORT_DIR                             = OUTER_ROOT_DIR + "/工地通/导出数据";
    public static String CLOUDS_DATA_DIR                        = OUTER_ROOT_DIR + "/工地通/资料库";
    public static String SHARE_DIR                              = OUTER_ROOT_DIR + "/工地通/temp";

    /**
     * Ends with "/" so file names can be appended directly.
     */
    public static String TRENDS_FULL_DIR                        = OUTER_ROOT_DIR + "/工地通/媒体/";
    /**
     * privateRootDir already ends with a separator, so no leading "/" is needed here.
     */
    public static String PRIVATE_TRENDS_FULL_DIR                = privateRootDir + "工地通/媒体/";
    /**
     * Joins the player library's snapshot sub-path onto the screenshot folder.
     */
    public static String SNAP_SHOT_DIR                          = OUTER_ROOT_DIR + "/工地通/截图/" + GlobalPlayerConfig.SNAP_SHOT_PATH;

    /**
     * Joins the player library's cache sub-path onto the storage root.
     */
    public static String VIDEO_CACHE_DIR                        = ROOT_DIR + GlobalPlayerConfig.CACHE_DIR_PATH;
    /**
     * A full file path to a PNG, not a directory.
     */
    public static String MY_POPULARIZE_DIR                      = OUTER_ROOT_DIR + "/工地通/截图/我的推广码.png";

    /**
     * For a storage root R this is R + "/" + MAIN_DIR. Many paths below derive from it, so it must
     * be defined before them in textual order.
     */
    public static String CACHE_PATH                             = ROOT_DIR + MAIN_DIR;

    /**
     * Relative path with no trailing separator; PREVIEW_DIR adds the root and the separator.
     */
    public static String PREVIEW_ROOT_DIR                       = MAIN_DIR + "preview";
    public static String PREVIEW_DIR                            = ROOT_DIR + PREVIEW_ROOT_DIR + File.separator;


    /**
     * Derived strings are concatenated once at load time. Reassigning CACHE_PATH later does not
     * update DATA_DIR or the other paths below.
     */
    public static String DATA_DIR                               = CACHE_PATH + "data" + File.separator;
    /**
     * Despite the DIR suffix, this is the full path to a JSON file.
     */
    public static String DATA_CITY_DIR                          = DATA_DIR + "city.json";

    public static String AUDIO_DIR                              = CACHE_PATH + "audio" + File.separator;

    public static String COMPARE_COMPARE_DIR                    = MAIN_DIR + "compare";
    /**
     * Built like PREVIEW_DIR: root + relative folder + separator.
     */
    public static String COMPARE_FULL_DIR                       = ROOT_DIR + COMPARE_COMPARE_DIR + File.separator;

    public static String COMPRESS_IMAGE_DIR                     = CACHE_PATH + "compress" + File.separator;

    public static String TEMP_IMAGE_DIR                         = CACHE_PATH + "temp" + File.separator;
    /**
     * A single image file inside the temp directory.
     */
    public static String BANK_CARD_DIR                          = TEMP_IMAGE_DIR + "bankcard.jpg";

    public static String OSS_CHACHE_DIR                         = CACHE_PATH + "ossCache" + File.separator;

    public static String CRASH_LOG_DIR                          = CACHE_PATH + "log" + File.separator;
    /**
     * These four are file paths inside the log directory, which they share.
     */
    public static String CRASH_LOG_PATH                         = CRASH_LOG_DIR + "crashlog.txt";
    public static String UOLOAD_GPS_PATH                        = CRASH_LOG_DIR + "uoloadGPS.txt";
    public static String UOLOAD_LOG_PATH                        = CRASH_LOG_DIR + "uoloadLog.txt";
    public static String UOLOAD_TEST_PATH                       = CRASH_LOG_DIR + "test.txt";

    public static String SIGNATURE_DIR                          = CACHE_PATH + "sign" + File.separator;
    /**
     * A file inside SIGNATURE_DIR; the directory and the file name are kept apart so the folder
     * itself can be used on its own.
     */
    public static String SIGNATURE_PATH                         = SIGNATURE_DIR + "signature.png";

    public static String PROJECT_DIR                            = CACHE_PATH + "project" + File.separator;
    /**
     * A PNG file inside PROJECT_DIR.
     */
    public static String PROJECT_PATH                           = PROJECT_DIR + "projectMap.png";

    /**
     * Plain HashMaps that live for the whole process. cacheDB holds hand-off values and
     * pendingEvent holds event objects by tag.
     */
    private static Map<String, Object> cacheDB                  = new HashMap<>();
    private static Map<String, Object> pendingEvent             = new HashMap<>();

    /**
     * Calls with an empty key or a null value are ignored. A repeated key overwrites the earlier
     * value, so only the latest survives.
     */
    public static void setCacheData(String key, Object value){
        if(null != cacheDB && !TextUtils.isEmpty(key) && null != value){
            cacheDB.put(key, value);
        }
    }

    // 取出后即从缓存中移除
    public static Object getCacheData(String key){
        // Scans the entries for a key equal to the argument and returns its value, or null for an
        // empty or absent key. Because setCacheData refuses null values, a non-null result always
        // means a hit.
        Object value                                            = null;
        if(null != cacheDB && !TextUtils.isEmpty(key)){
            for(Map.Entry entry : cacheDB.entrySet()){
                if(key.equals(entry.getKey())){
                    value                                       = entry.getValue();
                    break;
                }
            }
            if(null != value){
                // Removing on a hit makes each stored value readable once; a second call with the
                // same key returns null.
                cacheDB.remove(key);
            }
        }
        return value;
    }

    /**
     * Clears only the avatar bitmap; entries in cacheDB and pendingEvent are left as they are.
     */
    public static void cleanCache(){
        selfAvatarBitmap                                        = null;
    }

    public static void pendingEvent(String tag, Object obj){
        // Logs every call, including ones rejected by the check below.
        MYLog.i(mTag, "pendingEvent("+mTag+".java:291)   挂起（" + tag + "）事件 - " + obj);
        if(!TextUtils.isEmpty(tag) && null != obj){
            // A later event with the same tag replaces the earlier object. Two "logout" calls
            // leave one entry holding the second object.
            pendingEvent.put(tag, obj);
        }
    }

    public static Set<String> getPendingEvent(){
        // Returns the map's live key view, not a copy. Tags removed by disposeEvent disappear from
        // it, and calling disposeEvent while iterating this set makes the HashMap iterator throw
        // ConcurrentModificationException.
        return pendingEvent.keySet();
    }

    // 处理后即移除挂起的事件
    public static Object disposeEvent(String tag){
        // Same take-once lookup as getCacheData: the matching object is returned and its tag
        // removed. An empty or unknown tag yields null.
        Object obj                                              = null;
        if(null != pendingEvent && !TextUtils.isEmpty(tag)){
            for(Map.Entry entry : pendingEvent.entrySet()){
                if(tag.equals(entry.getKey())){
                    obj                                         = entry.getValue();
                    break;
                }
            }
            if(null != obj){
                pendingEvent.remove(tag);
            }
        }
        // The result, including null for no match, is logged after removal.
        MYLog.i(mTag, "disposeEvent("+mTag+".java:313)   处理（" + tag + "）事件 - " + obj);
        return obj;
    }


}
