/*
 * Static helpers around the JIGUANG analytics SDK's JAnalyticsInterface. init has to run first: it
 * mirrors MYLog's debug flag into the SDK and then initializes it. onStart and onEnd mark a named
 * page, and they send nothing when the name is empty. The remaining methods each build SDK event
 * or account objects and send them. Some of them take values from their arguments, while
 * onEvent(Context, String) and setAccount send fixed values built inside the method.
 */
package com.ellerel.usinglabor.function.jiguang.analytics;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.analytics.android.api.Account;
import cn.jiguang.analytics.android.api.BrowseEvent;
import cn.jiguang.analytics.android.api.CalculateEvent;
import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Currency;
import cn.jiguang.analytics.android.api.Event;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;
import cn.jiguang.analytics.android.api.PurchaseEvent;
import cn.jiguang.analytics.android.api.RegisterEvent;

import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.utils.MYLog;

import java.util.Map;

public class JAnalyticsHelper {

  private static String mTag = "JIGUANG";

  public static void init(Context context) {
    // Debug mode is set before init, so the SDK's own initialization already follows the app's
    // debug setting.
    JAnalyticsInterface.setDebugMode(MYLog.isDebug());
    //sdk初始化
    JAnalyticsInterface.init(context);
  }

  /**
   * 发送自定义页面事件
   */
  public static void onStart(Context context, String pageName) {
    // Null or empty names are skipped. Start and end use the application context so that a page
    // can be matched across activities, and each start should be paired with an onEnd that uses
    // the same name.
    if (!TextUtils.isEmpty(pageName))
      JAnalyticsInterface.onPageStart(context.getApplicationContext(), pageName);
  }

  /**
   * 发送自定义页面结束事件
   */
  public static void onEnd(Context context, String pageName) {
    if (!TextUtils.isEmpty(pageName))
      JAnalyticsInterface.onPageEnd(context.getApplicationContext(), pageName);
  }

  /**
   * 发送自定义事件
   */
  public static void onEvent(Context context, String pageID) {
    CountEvent countEvent = new CountEvent("eventId");
    CalculateEvent calculateEvent = new CalculateEvent("eventId", 1.0);
    RegisterEvent registerEvent = new RegisterEvent("eventId", true);
    LoginEvent loginEvent = new LoginEvent("eventId", true);
    BrowseEvent browseEvent = new BrowseEvent("eventId", "内容名称", "内容类型", 1.0f);
    //使用 PurchaseEvent 类可详细追踪应用电商功能
    PurchaseEvent purchase1 = new PurchaseEvent("商品id", "商品名称", 1.0, true, Currency.CNY, "商品类型", 1);
    //使用addkeyvalue可定义事件属性
    Event event = purchase1;
    // addKeyValue returns the event, which lets both properties be chained before the send.
    event.addKeyValue("key1", "value1").addKeyValue("key2", "value2");
    // Of the events built above, only the purchase event is passed to the SDK.
    JAnalyticsInterface.onEvent(context, event);
  }

  /**
   * 登录事件
   */
  public static void onEvent(boolean login, boolean success, Map<String, String> extras) {
    // The event name is 登录 when login is true and 登出 otherwise; success is passed through
    // unchanged.
    Event event = new LoginEvent(login ? "登录" : "登出", success);
    if (extras != null)
      event.addExtMap(extras);
    // The application-wide context from BaseApp lets this be called without a Context argument.
    JAnalyticsInterface.onEvent(BaseApp.getContext(), event);
  }

  /**
   * 发送自定义计数类事件
   */
  public static void onCountEvent(Context context, String eventID) {
    // The caller's eventID is used as the SDK event ID without any check.
    CountEvent countEvent = new CountEvent(eventID);
    JAnalyticsInterface.onEvent(context, countEvent);
  }

  /**
   * 发送自定义计算类事件
   */
  public static void onCalculateEvent(Context context, String eventID, double value) {
    CalculateEvent calculateEvent = new CalculateEvent(eventID, value);
    JAnalyticsInterface.onEvent(context, calculateEvent);
  }

  /**
   * 浏览事件
   */
  public static void onBrowseEvent(Context context, String title) {
    // The title serves as both the event ID and the content name, with the type fixed to "web" and
    // the value fixed to -1.0f.
    BrowseEvent browseEvent = new BrowseEvent(title, title, "web", -1.0f);
    JAnalyticsInterface.onEvent(context, browseEvent);
  }

  /**
   * 设置账号
   */
  public static void setAccount(Context context) {
    // Every field of the account is a fixed value, and the extra attribute is set the same way.
    Account account = new Account("account001");
    account.setCreationTime(1513749859L);
    account.setName("张三");
    account.setSex(1);
    account.setPaid(1);
    account.setBirthdate("19880920");
    account.setPhone("13800000000");
    account.setEmail("user@example.com");
    account.setWeiboId("");
    account.setWechatId("");
    account.setQqId("");
    // 自定义字段
    account.setExtraAttr("attr1", "value1");
    // The callback only logs the SDK's result code and message, so a failed identify changes
    // nothing in the app.
    JAnalyticsInterface.identifyAccount(context, account, (code, msg) -> MYLog.d("tag", "code = " + code + " msg =" + msg));
  }

  private static void getTestDeviceInfo(Context context) {
  }
}
