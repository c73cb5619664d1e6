/*
 * Static helpers that call the server through MYHttp for the city list, the launch ad, the IP
 * location, the system configuration and the subscription data, and pass each outcome to the
 * caller through a small callback interface. The city list is read from a cached JSON file on a
 * background thread. The request, sent with the cached version, then runs on the main thread, and
 * the cache is the fallback. A successful configuration response is copied into the app object,
 * SharedPreferences and static constants. The static fields ipCity, joinWxGroup and
 * wkSubscribeWxMp hold results for later calls, so addWechatGroup and addOfficialAccounts do
 * nothing until systemInfo has succeeded.
 */
package com.ellerel.usinglabor.common.api.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.CityApiBean;
import com.ellerel.usinglabor.common.bean.CityBean;
import com.ellerel.usinglabor.common.bean.newbean.AdBean;
import com.ellerel.usinglabor.common.bean.newbean.LocalBean;
import com.ellerel.usinglabor.common.bean.newbean.ShareMiniProgramBean;
import com.ellerel.usinglabor.common.bean.newbean.SubscribeBean;
import com.ellerel.usinglabor.common.bean.newbean.SystemInfoBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.function.location.ConstantsAmap;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 系统
 */

public class SystemHelper {

    /**
     * A true isOk always comes with a non-empty list, and a false isOk always comes with a null
     * list and a message.
     */
    public interface CityListCallback {
        void onResult(boolean isOk, String msg, List<CityBean> list);
    }

    /**
     * 同步获取城市数据：优先缓存、接口返回数据更新
     *
     * @param cityListCallback
     */
    public static void getCityCache(final Context context, CityListCallback cityListCallback) {
        // Without a callback nothing is done: no file read and no request.
        if (null == cityListCallback) {
            return;
        }
        // The file read and JSON parsing run on a new thread, and only the network call is posted
        // back to the main looper.
        new Thread(() -> {
            final CityApiBean bean = GsonUtils.toBean(FileUtils.readFile2String(Constants.DATA_CITY_DIR), CityApiBean.class);
            // When no bean comes out of the cache, the request carries an empty version and the
            // fallback list is empty.
            final String version = (bean != null) ? bean.version : "";
            final List<CityBean> areaList = (bean != null) ? bean.workAreaList : new ArrayList<>();
            new Handler(Looper.getMainLooper()).post(() -> MYHttp.getCity(context, 1, version, new CallBack<BaseBean2<CityApiBean>>() {
                @Override
                public void onResultOk(BaseBean2<CityApiBean> bean) {
                    super.onResultOk(bean);
                    // A non-empty server list wins. For example, if the cache holds ten cities and
                    // the server returns an empty list, the ten cached cities are delivered
                    // instead.
                    if (bean.data != null && bean.data.workAreaList != null && bean.data.workAreaList.size() > 0) {
                        // The callback runs before the file is rewritten, so the caller has the
                        // list even if the write then throws.
                        cityListCallback.onResult(true, "", bean.data.workAreaList);
                        //重新保存数据
                        FileUtils.rewriteContent(GsonUtils.toJson(bean.data), Constants.DATA_CITY_DIR);
                    } else {
                        if (areaList.size() > 0) {
                            cityListCallback.onResult(true, "", areaList);
                        } else {
                            // Neither the server nor the cache had cities.
                            cityListCallback.onResult(false, "暂无城市", null);
                        }
                    }
                }

                @Override
                public void onResultError(BaseBean2<CityApiBean> bean2) {
                    super.onResultError(bean2);
                    // The cached list is not used on this path; the server's message is passed
                    // through.
                    cityListCallback.onResult(false, bean2.msg, null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // As with the error path, the cached list is not offered here.
                    cityListCallback.onResult(false, "请稍后再试", null);
                }
            }));
        }).start();
    }

    /**
     * 系统启动界面广告
     *
     * @param context
     */
    public static void ad(final Context context) {
        // Shows the ad only when the response carries data; callers get no result either way.
        MYHttp.ad(context, new CallBack<BaseBean2<AdBean>>() {
            @Override
            public void onResultOk(BaseBean2<AdBean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    bean.data.showAd(context);
                }
            }

            @Override
            public void onNull() {
                super.onNull();
            }
        });
    }


    /**
     * Once ipCity is set, the cached value is returned without a request, whatever ip is passed.
     * With a null callback no request is made.
     */
    public static void getLoacl(final Context context, String ip,LocalCallback b) {
        if(b!=null){
            if(ipCity!=null){
                b.onResult(true,"",ipCity);
            }else{
                MYHttp.getLoacl(context,ip, new CallBack<BaseBean2<LocalBean>>() {
                    @Override
                    public void onResultOk(BaseBean2<LocalBean> bean) {
                        super.onResultOk(bean);
                        // If data is null, ipCity stays null and the next call requests again.
                        ipCity = bean.data;
                        b.onResult(true,"",bean.data);
                    }

                    @Override
                    public void onNull() {
                        super.onNull();
                        // Reports failure with an empty message and leaves ipCity unchanged.
                        b.onResult(false,"",null);
                    }
                });
            }
        }
    }

    public interface LocalCallback {
        void onResult(boolean isOk, String msg, LocalBean bean);
    }

    /**
     * IP所在城市缓存
     */
    private static LocalBean ipCity;


    public interface SystemInfoCallback {
        void onResult(boolean isOk, String msg, SystemInfoBean bean);
    }

    /**
     * 系统配置
     *
     * @param context
     */
    public static void systemInfo(final Context context, SystemInfoCallback b) {
        // These steps run only for a response with non-null data; otherwise none of them run and b
        // is not called.
        MYHttp.systemInfo(context, new CallBack<BaseBean2<SystemInfoBean>>() {
            @Override
            public void onResultOk(BaseBean2<SystemInfoBean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    //系统配置赋值
                    BaseApp.getContext().setSystemInfoBean(bean.data);
                    //sp保存配置项
                    saveSP(bean.data);
                    //赋值到内存静态变量中
                    setMemory(bean.data);
                    //赋值到内存中，实时变化的数据
                    setRTMemory(bean.data);
                    if (b != null) {
                        b.onResult(true, "", bean.data);
                    }
                }
            }

            @Override
            public void onNull() {
                super.onNull();
                // Restores only the four interval values saved by an earlier saveSP. The real-time
                // flags and the WeChat targets keep whatever they held before.
                getSP();
                if (b != null) {
                    b.onResult(false, "", null);
                }
            }
        });
    }

    /**
     * Writes the same four keys that getSP reads back, so the two methods must stay in step.
     */
    private static void saveSP(SystemInfoBean bean) {
        try {
            SPUtils.setInt("UPLOAD_GPS_INTERVAL_KEY", bean.uploadIntervalTime);
            SPUtils.setInt("SYSTEM_APP_UPDATE_KEY", bean.checkUpdateIntervalTime);
            SPUtils.setInt("HOME_REFRESHTIME_KEY", bean.activityRefreshTime);
            SPUtils.setInt("HOME_PULLTIME_KEY", bean.activityPullTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void getSP() {
        try {
            SystemInfoBean bean = new SystemInfoBean();
            bean.uploadIntervalTime = SPUtils.getInt("UPLOAD_GPS_INTERVAL_KEY");
            bean.checkUpdateIntervalTime = SPUtils.getInt("SYSTEM_APP_UPDATE_KEY");
            bean.activityRefreshTime = SPUtils.getInt("HOME_REFRESHTIME_KEY");
            bean.activityPullTime = SPUtils.getInt("HOME_PULLTIME_KEY");
            // The SP values go through the same ×1000 scaling as a fresh response.
            setMemory(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存内存：不变的量
     *
     * @param bean
     */
    private static void setMemory(SystemInfoBean bean) {
        try {
            // Each value is scaled by 1000; for example, an uploadIntervalTime of 30 becomes
            // 30000.
            ConstantsAmap.UPLOAD_GPS_INTERVAL = bean.uploadIntervalTime * 1000;
            Constants.APP_UPDATE_INTERVAL = bean.checkUpdateIntervalTime * 1000;
            Constants.DYNAMIC_REFRESHTIME = bean.activityRefreshTime * 1000;
            Constants.DYNAMIC_PULLTIME = bean.activityPullTime * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 实时更新,一直变化的量
     */
    private static void setRTMemory(SystemInfoBean b) {
        try {
            // Called only from a successful systemInfo, so these values change only when the
            // server answers with data.
            Constants.SHOW_FLOATING_WINDOW = b.showFloatingWindow;
            Constants.ADD_PAY_ACCOUNT_SUPPORT_ALIPAY = b.showAlipayPayerChannel;
            Constants.ADD_PAY_ACCOUNT_SUPPORT_EBANK = b.showMybankC2CPayerChannel;
            Constants.ADD_RECEIPT_ACCOUNT_SUPPORT_MULTI_BANK = b.allowAddMultiBankCard;
            Constants.JOB_CALL_NEED_AUTH = b.wkGetPhoneRequireRealNameAuth;
            Constants.GPS_FILTER_FLAG = b.gpsFilterFlag;
            // These feed addWechatGroup and addOfficialAccounts; a response without them sets the
            // fields to null.
            joinWxGroup = b.wkJoinWxGroup;
            wkSubscribeWxMp= b.wkSubscribeWxMp;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加微信群
     */
    private static ShareMiniProgramBean joinWxGroup;
    /**
     * 关注公众号
     */
    private static ShareMiniProgramBean wkSubscribeWxMp;

    /**
     * 加微信群
     */
    public static void addWechatGroup() {
        // Nothing happens until a successful systemInfo has stored a group target.
        if (joinWxGroup != null) {
            joinWxGroup.openMini();
        }
    }

    /**
     * 关注公众号
     */
    public static void addOfficialAccounts() {
        // Nothing happens until a successful systemInfo has stored an account target.
        if (wkSubscribeWxMp != null) {
            wkSubscribeWxMp.openMini();
        }
    }

    /**
     * 获取订阅信息结果
     */
    public interface SubscribeCallback {
        void onResult(boolean isOk, String msg, SubscribeBean subscribeBean);
    }

    /**
     * With a null callback no request is made. A success with null data produces no callback.
     */
    public static void openSubscribe(Context context,SubscribeCallback callBack) {
        if (callBack != null) {
            MYHttp.openSubscribe(context, new CallBack<BaseBean2<SubscribeBean>>() {
                @Override
                public void onResultOk(BaseBean2<SubscribeBean> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        callBack.onResult(true,"获取数据成功",bean.data);
                    }
                }

                @Override
                public void onResultError(BaseBean2<SubscribeBean> bean2) {
                    super.onResultError(bean2);
                    // Passes the server's message on failure, with no subscription data.
                    callBack.onResult(false,bean2.msg,null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false,"请稍后再试",null);
                }
            });
        }
    }

    public static void commitSubscribe(Context context,SubscribeBean b2,BooleanCallback callBack) {
        if (callBack != null) {
            MYHttp.commitSubscribe(context,b2, new CallBack<BaseBean2<Boolean>>() {
                @Override
                public void onResultOk(BaseBean2<Boolean> bean) {
                    super.onResultOk(bean);
                    // Success always reports this fixed message and null, whatever Boolean the
                    // server returned.
                    callBack.onResult(true,"请前往微信关注我们吧！",null);
                }

                @Override
                public void onResultError(BaseBean2<Boolean> bean2) {
                    super.onResultError(bean2);
                    callBack.onResult(false,bean2.msg,null);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    callBack.onResult(false,"请稍后再试",null);
                }
            });
        }
    }


}
