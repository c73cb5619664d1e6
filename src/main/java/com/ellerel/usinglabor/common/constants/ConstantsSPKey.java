/*
 * Holds the SharedPreferences key names used across the app, plus helpers for JSON-encoded lists
 * kept under two of those keys. The job search history is a JSON list of strings. It is read in
 * full, gets new entries appended only when they are not already present, and is cleared by
 * writing an empty string. The project record is a JSON set of user ids: saveCurUserProject adds
 * the logged-in user to it, and haveProject checks it against the id stored under USER_ID_KEY. All
 * of this state lives in SPUtils, so every helper reads and rewrites the whole stored value.
 */
package com.ellerel.usinglabor.common.constants;

import android.text.TextUtils;

import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConstantsSPKey {

    //主要包含常用和共用
    //SharePreference
    //===================================开关===
    public static final String SYSTEM_HOME_PULL_KEY = "HOME_PULLTIME_KEY";//视频分享列表刷新时间节点 long
    public static final String SYSTEM_HOME_REFRESH_KEY = "HOME_REFRESHTIME_KEY";//下拉数据刷新时间间隔 long
    public static final String SYSTEM_UPLOAD_GPS_KEY = "UPLOAD_GPS_INTERVAL_KEY";//上传GPS时间间隔 long

    public static final String SYSTEM_APP_UPDATE_KEY = "SYSTEM_APP_UPDATE_KEY";//APP更新信息 object
    //===================================常用===
    public static final String MENU_CLICK_KEY = "MENU_CLICK_KEY";//菜单点击信息 string
    public static final String CONTRACT_ADD_KEY = "NEW_CONTRACT_ADD_KEY";//合同新添加 Set<String>
    public static final String SIGNIN_PROJECT_KEY = "SIGNIN_PROJECT_KEY";//签到项目 string
    public static final String SIGNIN_WORKSTATUS_KEY = "SIGNIN_WORKSTATUS_KEY";// 签到工作状态
    public static final String MAP_PRIVACY_KEY = "MAP_PRIVACY_KEY";//地图隐私设置 boolean
    public static final String TEST_BASEAPI_KEY = "TEST_BASEAPI_KEY";//测试API初始化 对象 TestApiEntity
    public static final String REFRESH_TOKEN_KEY = "REFRESH_TOKEN_KEY";//刷新Token时间 long
    public static final String EBANK_COUNT_KEY = "EBANK_COUNT_KEY";//电子银行账户数量 int
    public static final String PAY_INFO_KEY = "PAY_INFO_KEY";//支付信息
    public static final String PICK_CITY_KEY = "PICK_CITY_KEY";//选择的城市
    public static final String UPDATE_IGNORE_VERSION_KEY = "UPDATE_IGNORE_VERSION_KEY";//忽略的版本号
    public static final String UOLOAD_LOG_KEY = "UOLOAD_LOG_KEY";//上传日志时间
    public static final String PROTOCOL_VERSION_KEY = "PROTOCOL_VERSION_KEY";//协议版本号
    public static final String LOGIN_NOT_FIRST_KEY = "LOGIN_NOT_FIRST_KEY";//登录过app了
    public static final String LOGIN_VIRTUAL_KEY = "LOGIN_VIRTUAL_KEY";//当前登录的用户保存在本地固定key
    public static final String LOGIN_MODE_KEY = "LOGIN_MODE_KEY";//登录方式
    public static final String LOGIN_ROLE_KEY = "LOGIN_ROLE_KEY";//第一次选择的角色uid
    public static final String USER_ID_KEY = "USER_ID_KEY";//当前登录用户id
    public static final String USER_TOKEN_KEY = "USER_TOKEN_KEY";//当前登录用户token

    //====================================共用===
    public static final String SPLASH_AD_KEY = "SPLASH_AD_KEY";//闪屏广告数据 Object
    public static final String API_AD_TIME_KEY = "API_AD_TIME_KEY";//广告时间
    public static final String AD_CACHE_PREFIX_KEY = "AD_CACHE_PREFIX_KEY";//广告缓存


    /**
     * Reads the string stored under HOME_JOB_SEARCH_HISTORY_KEY and parses it with GsonUtils into
     * a list of strings, kept in stored order.
     */
    public static List<String> getJobSearchKey() {
        String res = SPUtils.getString(HOME_JOB_SEARCH_HISTORY_KEY);
        return GsonUtils.toList(res, String.class);
    }

    /**
     * Stores searchKey only if it is non-empty and not already in the history, appending it at the
     * end and writing the whole list back as JSON. Returns true only when something was stored.
     * For example, with history [a, b], adding b returns false and leaves storage untouched, while
     * adding c stores [a, b, c].
     */
    public static boolean addJobSearchKey(String searchKey) {
        if (!TextUtils.isEmpty(searchKey)) {
            List<String> mHistoryList = getJobSearchKey();
            for (String value : mHistoryList) {
                if (TextUtils.equals(value, searchKey))
                    return false;
            }
            mHistoryList.add(searchKey);
            SPUtils.setString(HOME_JOB_SEARCH_HISTORY_KEY, GsonUtils.toJson(mHistoryList));
            return true;
        }
        return false;
    }

    /**
     * Clears the history by storing an empty string rather than removing the key, so the next
     * getJobSearchKey parses that empty value.
     */
    public static void cleanJobSearchKey() {
        SPUtils.setString(HOME_JOB_SEARCH_HISTORY_KEY, "");
    }

    /**
     * The value is a JSON array of user ids, written by saveCurUserProject and read by
     * haveProject.
     */
    public static final String HAVE_PROJECT_USER_LIST_KEY = "HAVE_PROJECT_USER_LIST_KEY";//已加入项目的用户id列表
    /**
     * The value is a JSON array of search strings, maintained by addJobSearchKey and reset by
     * cleanJobSearchKey.
     */
    public static final String HOME_JOB_SEARCH_HISTORY_KEY = "HOME_JOB_SEARCH_HISTORY_KEY";//首页搜索记录

    //记录当前用户已弹出过加入了项目 后续再创建或加入项目不在提示，按步骤(加入项目流程)
    public static void saveCurUserProject() {
        // Passing the stored ids through a HashSet means re-adding an id that is already recorded
        // changes nothing. The stored JSON order follows the set's iteration order.
        Set<Long> userIds = new HashSet<>(GsonUtils.toList(SPUtils.getString(HAVE_PROJECT_USER_LIST_KEY), Long.class));
        Long curUserID = LoginHelper.getUserID();
        userIds.add(curUserID);
        SPUtils.setString(HAVE_PROJECT_USER_LIST_KEY, GsonUtils.toJson(userIds));
    }

    public static boolean haveProject() {
        // Reads the id from USER_ID_KEY, whereas saveCurUserProject used LoginHelper.getUserID. A
        // match is found only if the two hold the same value for this user.
        long curUserID = SPUtils.getLong(USER_ID_KEY);
        Set<Long> userIds = new HashSet<>(GsonUtils.toList(SPUtils.getString(ConstantsSPKey.HAVE_PROJECT_USER_LIST_KEY), Long.class));
        for (Long userId : userIds) {
            // curUserID is a primitive long, so each boxed Long is unboxed and compared by value,
            // not by reference.
            if (curUserID == userId)
                return true;
        }
        return false;
    }

}
