package com.ellerel.usinglabor.common.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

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
import java.util.HashMap;
import java.util.List;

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

}
