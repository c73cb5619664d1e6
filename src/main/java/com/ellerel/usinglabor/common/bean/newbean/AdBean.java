/*
 * Carries the ad configuration for several placements and hands each one to its consumer. showAd
 * stores the splash entry as JSON in preferences and posts the center cards and side buttons as
 * JSON lists on the event bus for other screens to render. Each placement type extends CommonInfo,
 * whose click routes a tap to a mini program, an app screen, the in-app web view or
 * TencentUtils.openURL. CenterCard also checks its own content and records in preferences how
 * often it has been shown.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.main.workbench.adapter.MenuAdapter;

import java.util.List;

public class AdBean {
    @Deprecated
    public CenterCard centerCard;

    public Splash splash;
    public List<CenterCard> centerCardList;
    public List<SideButton> sideButtonList;
    public List<SwiperBanner> swiper;

    /**
     * Each helper checks its own argument, so null placements are skipped; the splash is only
     * stored here, not shown.
     */
    public void showAd(Context context) {
        Splash.saveAd(context, splash);
        CenterCard.showAd(context, centerCardList);
        SideButton.showAd(context, sideButtonList);
        SwiperBanner.showAd(context, swiper);
    }

    public static class Splash extends CommonInfo {
        public String coverUrl; // 素材地址
        public int autoCloseSeconds; // 自动关闭时间（秒）

        public static void saveAd(Context context, Splash splash) {
            if (splash != null) {
                // One fixed key holds the latest splash; a null splash leaves the earlier stored
                // value in place.
                SPUtils.setString("SPLASH_AD_KEY", GsonUtils.toJson(splash));
            }
        }
    }

    public static class CenterCard extends CommonInfo {
        public static final int RENDER_TYPE_IMAGE = 0;
        public static final int RENDER_TYPE_HTML = 1;
        public static final int RENDER_TYPE_URL = 2;

        public int renderType; // 渲染类型。0：图片；1：HTML文本；2：URL文本
        public float width; // 弹框宽度
        public float height; // 弹框高度
        public String overlayOpacity; // 透明度
        public String coverUrl; // 素材地址
        public String contentHtml; // HTML字符串
        public String contentUrl; // 内容URL
        public boolean closeOnClickOverlay; // 是否允许点击遮罩关闭
        public ClickArea clickArea; // 点击区域配置
        public String frequency; // 展示频率 所有为总是，once为一次，day为每天一次
        public int autoCloseSeconds; // 自动关闭时间（秒）

        /**
         * Kept only in memory: setShow turns it on and nothing in this class turns it off.
         */
        private boolean showDIY; // 是否已经展示

        /**
         * The whole list goes out as one JSON string, so the receiver must parse it back; a null
         * context or a null or empty list posts nothing.
         */
        public static void showAd(Context context, List<CenterCard> centerCards) {
            if (context != null && centerCards != null && centerCards.size() > 0) {
                EventBusUtils.post(new EventMessage<>(EventMessage.AD_CENTER_EVENT, GsonUtils.toJson(centerCards)));
            }
        }

        public static class ClickArea {
            public int top;
            public int right;
            public int bottom;
            public int left;
            public int width;
            public int height;
        }

        /**
         * An empty or null owner matches every page; otherwise the match is exact, so an owner of
         * "job" is valid only for page "job".
         */
        public boolean validPage(String page) {
            if (!TextUtils.isEmpty(this.owner)) {
                return TextUtils.equals(this.owner, page);
            } else {
                // 如果没设定 不限制
                return true;
            }
        }

        /**
         * Validates content and frequency, with a side effect: for "day" and "once", a passing
         * check records the showing in preferences, so the next call for the same id fails.
         * Example with id "7" and "once": when nothing is stored yet under AD_CACHE_PREFIX_KEY_7,
         * "7；" is absent, so the card passes and "7；" is saved; a second call finds it and returns
         * false.
         */
        public boolean validField() {
            boolean validContent = true;
            boolean validFrequency = true;
            try {
                switch (renderType) {
                    case RENDER_TYPE_IMAGE:
                        validContent = !TextUtils.isEmpty(coverUrl);
                        break;
                    case RENDER_TYPE_HTML:
                        validContent = !TextUtils.isEmpty(contentHtml);
                        break;
                    case RENDER_TYPE_URL:
                        validContent = !TextUtils.isEmpty(contentUrl);
                        break;
                    default:
                        validContent = true;
                        break;
                }

                // A null or any other frequency returns here, before the string switch below,
                // which would throw on null.
                if (!"day".equals(frequency) && !"once".equals(frequency)) {
                    return validContent;
                }

                String key = "AD_CACHE_PREFIX_KEY_" + id;
                String value = SPUtils.getString(key);
                switch (frequency) {
                    case "day":
                        String temp;
                        // Each day adds its own id-and-date token, so the stored value grows by
                        // one token per day shown.
                        temp = id + "_" + StringUtils.getToday() + "；";
                        validFrequency = !value.contains(temp);
                        if (validFrequency) {
                            SPUtils.setString(key, value + temp);
                        }
                        break;
                    case "once":
                        temp = id + "；";
                        validFrequency = !value.contains(temp);
                        if (validFrequency) {
                            SPUtils.setString(key, value + temp);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return validContent && validFrequency;
        }

        /**
         * True for HTML and URL cards, false for images and any unknown type.
         */
        public boolean isH5() {
            return isH5Code() || renderType == RENDER_TYPE_URL;
        }

        public boolean isH5Code() {
            return this.renderType == RENDER_TYPE_HTML;
        }

        public boolean onShow() {
            return showDIY;
        }

        public void setShow() {
            showDIY = true;
        }
    }

    public static class SwiperBanner extends CommonInfo {
        public String coverUrl; // 素材地址
        public String title; // 文字

        public static void showAd(Context context, List<SwiperBanner> swiperBanners) {
        }
    }

    public static class SideButton extends CommonInfo implements Comparable<SideButton> {
        public String icon;
        public boolean closeable;

        /**
         * Reversed subtraction gives descending sort order: comparing a button with sort 5 to one
         * with sort 2 yields 2 - 5 = -3, so 5 comes first.
         */
        @Override
        public int compareTo(SideButton o) {
            return o.sort - this.sort;
        }

        public static void showAd(Context context, List<SideButton> sideButtons) {
            if (context != null && sideButtons != null && sideButtons.size() > 0) {
                EventBusUtils.post(new EventMessage<>(EventMessage.AD_SIDEBUTTON_EVENT, GsonUtils.toJson(sideButtons)));
            }
        }
    }

    public static class CommonInfo {
        public static final String PAGE_WORKBENCH = "workbench";
        public static final String PAGE_JOB = "job";

        public String id; // 工作台 banner ID
        public String owner; // 该 banner 所属页面
        public String navigationStyle; // 导航栏样式，custom 为自定义模式
        public String navigationTitle; // 标题
        public boolean statusBarDarkFlag; // 状态栏字体是否是黑色
        public int pageUrlTarget; // 素材跳转的页面类型
        public String pageUrl; // 要打开的URL地址
        public ShareMiniProgramBean wxMiniApp;
        public int sort; // 按照从大到小降序排序

        public void click(Context context) {
            try {
                if (null != wxMiniApp) {
                    wxMiniApp.openMini();
                } else if (!TextUtils.isEmpty(pageUrl)) {
                    Uri uri = Uri.parse(pageUrl);
                    String scheme = uri.getScheme();
                    String host = uri.getHost();
                    if ("app".equals(scheme)) {
                        MenuAdapter.startActivity(context, host);
                    } else {
                        if (WebViewActivity.openInnerWeb(pageUrlTarget)) {
                            // A navigationStyle of exactly "custom" passes true for the custom
                            // navigation bar.
                            WebViewActivity.startAD(context, navigationTitle, pageUrl,
                                    TextUtils.equals(navigationStyle, "custom"), statusBarDarkFlag);
                        } else {
                            TencentUtils.openURL(context, pageUrl);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
