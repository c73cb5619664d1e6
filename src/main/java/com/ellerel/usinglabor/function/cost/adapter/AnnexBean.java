/*
 * Splits one line of text into display text and a list of image references. Each #...# segment is
 * pulled out, stripped of its hash marks and collected, then removed from the text. When any were
 * found, a trailing link text is appended, and initSpan makes only that part clickable and
 * colored; tapping it opens PhotoActivity with the collected list. Collection must finish before
 * initSpan runs, because initSpan reads urls, desc and operate.
 */
package com.ellerel.usinglabor.function.cost.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnnexBean {
    private Context context;
    private List<String> urls;
    private String desc;
    private String operate = "";
    private ClickableSpan clickableSpan;
    public SpannableStringBuilder spannable;

    public AnnexBean(Context context, String desc) {
        this.context = context;
        urls = new ArrayList<>();
        // The reluctant .*? stops at the nearest closing #, so "a#x#b#y#" yields x and y rather
        // than one match spanning both.
        Pattern pString2 = Pattern.compile("#.*?#"); //  正则表达式
        Matcher result2 = pString2.matcher(desc);
        while (result2.find()) {
            String temp = result2.group();
            // Drops the first and last characters, which are the two # marks.
            temp = temp.substring(1, temp.length() - 1);
            urls.add(temp);
            Log.e("AnnexBean", temp);
        }
        if (urls.size() > 0) {
            operate = "查看图片";
        }
        desc = desc.replaceAll("#.*?#", "");
        this.desc = desc;
        initSpan();
        Log.e("AnnexBean", desc);
    }


    public void initSpan() {
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PhotoActivity.start(context, urls, 2);
            }
        };

        spannable = new SpannableStringBuilder();
        String textSpan = desc + operate;
        spannable.append(textSpan);
        // 部分点击同时设置多种类型的响应，需逐个设置
        if (urls.size() > 0) {
            // The range starts at desc.length(), so only the appended operate text is clickable
            // and colored, not the description.
            spannable.setSpan(clickableSpan, desc.length(), textSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FE9C22"));
            spannable.setSpan(foregroundColorSpan,  desc.length(), textSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
