// Stand-in for EaseIMKit (the EaseIM chat UI kit), written from the app's calls.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class EaseEditTextUtils {
    private static final String ELLIPSIS = "...";
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#FF9B00");

    /**
     * Cuts text from the front, behind "...", until it fits width or the keyword starts it, so a
     * keyword far into a long text stays visible. Text that fits, or has no keyword, is returned as
     * is.
     */
    public static String ellipsizeString(TextView textView, String content, String keyword, int width) {
        if (content == null || TextUtils.isEmpty(keyword) || width <= 0) return content;
        int keyIndex = content.indexOf(keyword);
        if (keyIndex <= 0 || textView.getPaint().measureText(content) <= width) return content;
        int start = 0;
        while (start < keyIndex && textView.getPaint().measureText(ELLIPSIS + content.substring(start)) > width) {
            start++;
        }
        return start == 0 ? content : ELLIPSIS + content.substring(start);
    }

    /**
     * Colours every occurrence of keyword; null when text or keyword is empty or keyword is absent.
     */
    public static SpannableStringBuilder highLightKeyword(Context context, String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword) || !text.contains(keyword)) return null;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
