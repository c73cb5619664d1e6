/*
 * Validates phone numbers, emails and identity numbers with regular expressions and masks
 * sensitive strings for display. Validation uses either matchRegex with the pattern constants or
 * isIDNumber, which adds a check-character calculation for 18-character numbers. The masking
 * helpers either rewrite two capture groups with "****" between them or build the masked string by
 * length. Empty or null input is returned unchanged.
 */
package com.ellerel.usinglabor.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegexUtils {
    /**
     * These are whole-string patterns for matchRegex. PHONE_REGEX needs 11 digits starting with 1.
     * TEL_REGEX needs 6 to 9 digits with a non-zero first digit. TEL_AREA_REGEX needs a prefix
     * such as "010", then "-", then 5 to 10 digits.
     */
    public static final String PHONE_REGEX = "^1\\d{10}$";
    public static final String TEL_REGEX = "^[1-9]{1}[0-9]{5,8}$";
    public static final String TEL_AREA_REGEX = "^[0][1-9][0-9]{1,2}-[0-9]{5,10}$";
    public static final String EMAIL_REGEX = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
    // 小括号是起到分组作用，给分组起个名子叫1，2，........小括号里面的是一组
    public static final String HIDE_PHONE_REGEEX = "(\\d{3})\\d{4}(\\d{4})";
    /**
     * Both HIDE patterns are meant for hideString(String, String), whose replacement "$1****$2"
     * needs two groups. They are not anchored, so every matching run inside a longer string is
     * masked; for example, "13812345678" becomes "138****5678".
     */
    public static final String HIDE_IDCARD_REGEEX = "(\\d{4})\\d{10}(\\d{4})";

    /**
     * An empty target or regex gives false. The pattern is recompiled on every call, and matches()
     * requires it to cover the whole target.
     */
    public static boolean matchRegex(String target, String regex) {
        if (TextUtils.isEmpty(target) || TextUtils.isEmpty(regex)) {
            return false;
        }
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(target).matches();
    }

    public static String hideString(String target, String regex) {
        if (!TextUtils.isEmpty(target)) {
            target = target.replaceAll(regex, "$1****$2");
        }
        return target;
    }

    /**
     * Keeps four characters at each end, so "1234567890" becomes "1234****7890". A non-empty
     * target of eight characters or fewer becomes an empty string.
     */
    public static String hideStr(String target) {
        if (!TextUtils.isEmpty(target)) {
            StringBuilder sb = new StringBuilder();
            if (target.length() > 8) {
                sb.append(target.substring(0, 4));
                sb.append("****");
                sb.append(target.substring(target.length() - 4));
            }
            target = sb.toString();
        }
        return target;
    }

    /**
     * 姓名只显示第一个字
     * @param target 姓名
     * @return 处理后的姓名
     */
    public static String hideName(String target){
        return hideName(target,"*");
    }

    /**
     * 姓名只保留第一个字，其余每个字用替换符号代替
     * @param target 姓名
     * @param regex 替换符号
     * @return 处理后的姓名
     */
    public static String hideName(String target,String regex){
        // Keeps the first character and repeats the replacement once per remaining character, so
        // "张三丰" becomes "张**". A one-character name is unchanged.
        if (!TextUtils.isEmpty(target)) {
            StringBuilder style=new StringBuilder(target);
            if (target.length()>1) {
                StringBuilder strBuilder = new StringBuilder();
                for (int i = 1; i < target.length(); i++) {
                    strBuilder.append(regex);
                }
                style.replace(1,target.length(), strBuilder.toString());
            }
            target = style.toString();
        }
        return target;
    }

    /**
     * 显示前后各N位字符，中间隐藏（至少两个*）
     * @param target 原字符串
     * @param regex 前后保留的位数
     * @return 处理后的字符串
     */
    public static String hideString(String target, int regex) {
        // Shows the first regex characters and, only when the length exceeds twice regex, also the
        // last regex characters. Between them goes one "*" per hidden character, with a minimum of
        // two. For "abcdefgh" and 2 the result is "ab****gh"; for "abc" and 2 it is "ab**", with
        // the trailing "c" dropped.
        if (!TextUtils.isEmpty(target)) {
            StringBuilder sb = new StringBuilder();
            String show1 = "";
            String show2 = "";
            int num = 0;
            //保留前N位
            if (target.length()>regex) {
                show1 = target.substring(0, regex);
            } else {
                show1 = target;
            }
            if (target.length()>regex*2){
                show2 = target.substring(target.length() - regex);
                num = target.substring(regex, target.length() - regex).length();
            }
            num=Math.max(num,2);
            StringBuilder sbStar = new StringBuilder();
            for (int i = 0; i < num; i++) {
                sbStar.append("*");
            }
            sb.append(show1).append(sbStar).append(show2);
            target = sb.toString();
        }
        return target;
}

    /**
     * 判断证件号是否符合规则
     *
     * @param idcard 证件号
     * @return true:符合规则,false:不符合证件号规则
     */
    public static boolean isIDNumber(String idcard) {
        if (TextUtils.isEmpty(idcard)) {
            return false;
        }
        //15位和18位身份证号码的基本校验
        String regex = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
        // Accepts either 18 characters with a year starting 18, 19 or 20 and a final digit or X/x,
        // or 15 digits. A 15-character match returns true with no further check.
        boolean matches = idcard.matches(regex);
        //判断第18位校验值
        if (!matches) {
            return false;
        }
        if (idcard.length() == 18) {
            try {
                // The regex guarantees that the first 17 characters are digits, so parseInt
                // succeeds on each of them.
                char[] charArray = idcard.toCharArray();
                //前十七位加权因子
                int[] idCardWi = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                //这是除以11后，可能产生的11位余数对应的验证码
                String[] idCardY = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
                int sum = 0;
                for (int i = 0; i < idCardWi.length; i++) {
                    int current = Integer.parseInt(String.valueOf(charArray[i]));
                    int count = current * idCardWi[i];
                    sum += count;
                }
                char idCardLast = charArray[17];
                // The weighted sum mod 11 indexes idCardY, and that entry is compared
                // case-insensitively with the 18th character. For example, a sum of 123 gives 123
                // % 11 = 2, so the last character must be X or x.
                int idCardMod = sum % 11;
                if (idCardY[idCardMod].toUpperCase().equals(String.valueOf(idCardLast).toUpperCase())) {
                    return true;
                } else {
                    MYLog.i("xx", "isIDNumber(RegexUtils.java:133) 身份证最后一位:" + String.valueOf(idCardLast).toUpperCase() + "错误,正确的应该是:" + idCardY[idCardMod].toUpperCase());
                    return false;
                }
            } catch (Exception e) {
                // Any exception is printed and the number is treated as invalid.
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }
}
