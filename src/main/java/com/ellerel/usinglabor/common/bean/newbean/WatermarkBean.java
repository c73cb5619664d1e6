/*
 * Holds one watermark template and links it to the view that shows it, either a web view driven
 * through JavaScript or a native FrameLayout. Instance methods pass alpha, size, item, location
 * and date edits to watermarkTemplateJson and push it to the page through toJS. Static helpers set
 * up the web view and its JS bridge, place the watermark in a parent layout with drag handling,
 * and shift it up or back. The page can be reached only after inflateWatermark stores the view in
 * webviewDIY.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.ui.X5WebView;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.live.floating.TouchHelper;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.watermark.activity.mark.MarkEnum;
import com.ellerel.usinglabor.function.watermark.activity.mark.WaterMarkViewController;

import java.util.List;

public class WatermarkBean {
    public static final String mTag = "WebViewActivity";
    public long folderId;
    public String name;
    public String coverUrl;
    public String url;
    public long parentId;
    public long watermarkTemplateId;
    public long watermarkTemplateTypeId;
    /**
     * Code used by inflateNativeWatermark to pick the native mark's MarkEnum.
     */
    public int markCode;
    /**
     * Bottom margin saved by adjustWatermark while the mark is moved up; isMove reads 0 as not
     * moved.
     */
    public int bottomMarginDIY;
    public WatermarkTemplateBean watermarkTemplateJson;//属性详情
    /**
     * Set by inflateWatermark; while it is null, toJS and setSize leave the page and the view
     * alone.
     */
    public X5WebView webviewDIY;

    /**
     * Turns the opacity fraction into a truncated percent, so 0.5 gives 50; with no template the
     * result is 100.
     */
    public int getAlpha() {
        if (watermarkTemplateJson != null) {
            return (int) (watermarkTemplateJson.opacity * 100);
        } else
            return 100;
    }


    /**
     * Turns the percent back into a fraction, so 50 gives 0.5. Unlike the getter, this needs
     * watermarkTemplateJson to be set.
     */
    public void setAlpha(int var) {
        watermarkTemplateJson.setAlpha(var / (float) 100);
    }


    public int getSize() {
        if (watermarkTemplateJson != null) {
            return (int) (watermarkTemplateJson.sizeRate * 100);
        } else
            return 0;
    }

    /**
     * Passes the percent to the template unchanged, then resizes any attached web view to the
     * template's new width and height. Needs watermarkTemplateJson to be set.
     */
    public void setSize(int var) {
        watermarkTemplateJson.setSize(var);
        if (webviewDIY != null)
            ViewUtils.setViewSzie(webviewDIY, watermarkTemplateJson.getWidth(), watermarkTemplateJson.getHeight());
    }

    /**
     * Returns null, not an empty list, when there is no template, so callers must check.
     */
    public List<WatermarkTemplateBean.WatermarkItemsBean> getItem() {
        if (watermarkTemplateJson != null) {
            return watermarkTemplateJson.getItem();
        } else return null;
    }

    public void updateItem(String itemId, String itemData, String name) {
        if (watermarkTemplateJson != null) {
            watermarkTemplateJson.updateItem(itemId, itemData, name);
        }
    }

    public void deleteItem(String itemId) {
        if (watermarkTemplateJson != null) {
            watermarkTemplateJson.deleteItem(itemId);
        }
    }

    public void refreshLocation(String lat, String lng, boolean refreshJS) {
        if (watermarkTemplateJson != null) {
            watermarkTemplateJson.refreshLocation(lat, lng);
            if (refreshJS) {
                refreshJS();
            }
        }
    }

    public void refreshDate(String timestamp) {
        if (watermarkTemplateJson != null) {
            watermarkTemplateJson.refreshDate(timestamp);
        }
    }

    public WatermarkBean cleanItemNewId() {
        if (watermarkTemplateJson != null) {
            watermarkTemplateJson.cleanItemNewId();
        }
        return this;
    }

    public void resetItemNewId() {
        if (watermarkTemplateJson != null) {
            watermarkTemplateJson.resetItemNewId();
        }
    }

    public void refreshJS() {
        toJS(watermarkTemplateJson);
    }

    /**
     * Calls the page's loadData with the serialized JSON as a single-quoted literal. The escaping
     * keeps quotes or line breaks in the JSON from ending that literal early.
     */
    public void toJS(WatermarkTemplateBean watermarkTemplateBean) {
        if (webviewDIY != null) {
            String data = GsonUtils.toJson(watermarkTemplateBean, true, false);
            webviewDIY.loadUrl("javascript:loadData('" + escapeJsString(data) + "')");
        }
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                // U+2028 and U+2029 end a line in JavaScript source, so left raw they would break
                // the literal.
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                // Angle brackets and percent signs never appear raw in the URL; the script reads
                // each escape back as the same character.
                case '<':
                    sb.append("\\u003c");
                    break;
                case '>':
                    sb.append("\\u003e");
                    break;
                case '%':
                    sb.append("\\u0025");
                    break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }


    //=================================水印======================================//

    public static void initWatermarkView(BaseActivity activity, X5WebView watermarkwv, WebViewActivity.OnH5FinishedListener onH5FinishedListener) {
        // Color 0 is fully transparent, so only the page content is drawn. The bridge is exposed
        // to page scripts as android, which lets them recolor and resize this view.
        if (watermarkwv != null) {
            WebViewActivity.setWebViewSetting(watermarkwv, true, onH5FinishedListener);
            watermarkwv.setBackgroundColor(0);
            watermarkwv.addJavascriptInterface(new JsInteration(activity, watermarkwv), "android");
        }
    }

    public static void inflateWatermark(X5WebView watermarkWv, WatermarkBean mWatermarkData, FrameLayout mParentLayout, TouchHelper.PerformClickkListener performClickkListener) {
        if (watermarkWv != null) {
            // Without data or a template, the view is hidden and left unbound. Otherwise it is
            // bound to webviewDIY first, so later toJS calls reach this page.
            if (mWatermarkData == null || mWatermarkData.watermarkTemplateJson == null) {
                watermarkWv.setVisibility(View.GONE);
            } else {
                mWatermarkData.webviewDIY = watermarkWv;
                watermarkWv.setVisibility(View.VISIBLE);
                ViewUtils.setViewSzie(watermarkWv, mWatermarkData.watermarkTemplateJson.getWidth(), mWatermarkData.watermarkTemplateJson.getHeight());
                watermarkWv.setBackgroundColor(0);
                watermarkWv.getBackground().setAlpha(mWatermarkData.watermarkTemplateJson.getAlpha());
                // Margins come from the template position before the page loads, and drag handling
                // is attached only once ViewUtils.showView calls back.
                removeLeftBottom(watermarkWv, mParentLayout, mWatermarkData);
                WebViewActivity.loadURL(watermarkWv, mWatermarkData.url);
                ViewUtils.showView(watermarkWv, () -> {
                    TouchHelper.setTouchDrag2Warermark(watermarkWv, mParentLayout, mWatermarkData, performClickkListener);
                });
            }
        }
    }

    public static void inflateNativeWatermark(FrameLayout markLayout, WatermarkBean mWatermarkData, FrameLayout mParentLayout, TouchHelper.PerformClickkListener performClickkListener) {
        if (markLayout != null) {
            if (mWatermarkData == null || mWatermarkData.watermarkTemplateJson == null) {
                markLayout.setVisibility(View.GONE);
            } else {
                // Falls back to the template type id, cast to int, when markCode matches no
                // MarkEnum.
                MarkEnum markEnum = MarkEnum.getMarkEnumByCode(mWatermarkData.markCode);
                if (markEnum == null)
                    markEnum = MarkEnum.getMarkEnum((int) mWatermarkData.watermarkTemplateTypeId);

                WaterMarkViewController.showMark(markEnum, markLayout, mWatermarkData);
                ViewUtils.showView(markLayout, () -> {
                    TouchHelper.setTouchDrag2Warermark(markLayout, mParentLayout, mWatermarkData, performClickkListener);
                });

                markLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Acts only when the view has margin layout params and a bottom margin no greater than
     * maxBottomMargin. For example, with margin 40 and max 300, moving up gives margin 300 and
     * saves 40; moving back restores 40 and clears the saved value to 0.
     */
    public static void adjustWatermark(View mWatermarkWv, WatermarkBean mCurrentWatermarkData, int maxBottomMargin, boolean move2up) {
        if (mWatermarkWv != null && mCurrentWatermarkData != null) {
            ViewGroup.LayoutParams layoutParams = mWatermarkWv.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mMarginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                if (mMarginLayoutParams.bottomMargin <= maxBottomMargin) {
                    if (move2up) {
                        mCurrentWatermarkData.bottomMarginDIY = mMarginLayoutParams.bottomMargin;
                        mMarginLayoutParams.bottomMargin = maxBottomMargin;
                    } else {
                        mMarginLayoutParams.bottomMargin = mCurrentWatermarkData.bottomMarginDIY;
                        mCurrentWatermarkData.bottomMarginDIY = 0;
                    }
                    mWatermarkWv.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Bridge called by page scripts. WebView runs these methods off the UI thread, so each one
     * posts its view change through runOnUiThread.
     */
    public static class JsInteration {
        private BaseActivity activity;
        private X5WebView watermarkWv;

        public JsInteration(BaseActivity activity, X5WebView watermarkWv) {
            this.activity = activity;
            this.watermarkWv = watermarkWv;
        }

        @JavascriptInterface
        public void setBackgroundColor(String color) {
            MYLog.i("javascript", "setBackgroundColor(WatermarkBean.java:113)   " + color);
            // Empty colors are ignored. A string that Color.parseColor cannot read is logged and
            // leaves the color unchanged.
            if (activity != null && watermarkWv != null && !TextUtils.isEmpty(color)) {
                activity.runOnUiThread(() -> {
                    try {
                        watermarkWv.setBackgroundColor(Color.parseColor(color));
                    } catch (IllegalArgumentException e) {
                        MYLog.i("javascript", "setBackgroundColor unsupported color   " + color);
                    }
                });
            }
        }

        @JavascriptInterface
        public void setSize(int w, int h) {
            MYLog.i("javascript", "setSize(WatermarkBean.java:113)   ( " + w + "，" + h + ")");
            if (activity != null && watermarkWv != null) {
                activity.runOnUiThread(() -> {
                    ViewUtils.setViewSzie(watermarkWv, WatermarkTemplateBean.getSize(w), WatermarkTemplateBean.getSize(h));
                });
            }
        }
    }

    /**
     * Sets the left and bottom margins from the template position through getSize. Without a
     * position or margin layout params, the view keeps its margins.
     */
    private static void removeLeftBottom(View watermarkWv, FrameLayout mLayout, WatermarkBean mWatermarkData) {
        if (mWatermarkData != null && mWatermarkData.watermarkTemplateJson != null && mWatermarkData.watermarkTemplateJson.position != null) {
            ViewGroup.LayoutParams layoutParams = watermarkWv.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mMarginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                mMarginLayoutParams.leftMargin = WatermarkTemplateBean.getSize(mWatermarkData.watermarkTemplateJson.position.left);
                mMarginLayoutParams.bottomMargin = WatermarkTemplateBean.getSize(mWatermarkData.watermarkTemplateJson.position.bottom);
                watermarkWv.setLayoutParams(layoutParams);
            }

        }
    }

    /**
     * Passes the margins to the template position; nothing happens without a template or a
     * position.
     */
    public void syncPosition(int leftMargin, int bottomMargin) {
        if (watermarkTemplateJson != null && watermarkTemplateJson.position != null) {
            watermarkTemplateJson.position.syncPosition(leftMargin, bottomMargin);
        }
    }

    public boolean isMove() {
        return bottomMarginDIY != 0;
    }

    /**
     * Copies another bean's saved margin, so this bean can later be moved back with
     * adjustWatermark; null leaves it unchanged.
     */
    public void saveMoveStatus(WatermarkBean mCurrentWatermarkData) {
        if (mCurrentWatermarkData != null)
            bottomMarginDIY = mCurrentWatermarkData.bottomMarginDIY;
    }
}
