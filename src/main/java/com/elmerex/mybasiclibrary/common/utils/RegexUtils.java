/*
 * Validates strings against regular expressions and masks sensitive parts of strings for display.
 * The public patterns are meant for matchRegex, which tests the whole string. The two HIDE
 * patterns are for hideString(String,String), which keeps capture groups 1 and 2 around four
 * asterisks. The other masking methods work on character positions rather than patterns.
 * isIDNumber combines a format pattern with a weighted check-character test for 18-character
 * input, and every method is static and keeps no state.
 */
package com.elmerex.mybasiclibrary.common.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则校验与字符串脱敏工具类
 */

public class RegexUtils {
    /**
     * Anchored at both ends, so with matchRegex a phone number is exactly 11 digits and the first
     * one is 1.
     */
    public static final String PHONE_REGEX = "^1\\d{10}$";
    public static final String TEL_REGEX = "^[1-9]{1}[0-9]{5,8}$";
    public static final String TEL_AREA_REGEX = "^[0][1-9][0-9]{1,2}-[0-9]{5,10}$";
    public static final String EMAIL_REGEX = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$" ;
    /**
     * The groups keep the first 3 and last 4 of an 11-digit run, so hideString turns 13812345678
     * into 138****5678; text without a match is returned as is.
     */
    public static final String HIDE_PHONE_REGEEX = "(\\d{3})\\d{4}(\\d{4})";
    /**
     * Same scheme for 18 digits: the first 4 and last 4 are kept and the 10 between become four
     * asterisks.
     */
    public static final String HIDE_IDCARD_REGEEX = "(\\d{4})\\d{10}(\\d{4})";

    /**
     * 验证是否匹配正则表达式
     * @param target
     * @param regex
     * @return
     */
    public static boolean matchRegex(String target,String regex) {
        // A null or empty target or regex gives false without compiling anything.
        if(TextUtils.isEmpty(target)|| TextUtils.isEmpty(regex)) {
            return false;
        }
        // The pattern is compiled on every call, and matches() requires the whole target to match,
        // not just a substring.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(target);
        return matcher.matches();
    }


    /**
     * 模糊处理字串
     * @param srcStr
     * @param regex eg: HIDE_PHONE_REGEEX = "(\\d{3})\\d{4}(\\d{4})";
     * @return  eg: 123****1234
     */
    public static String hideString(String srcStr ,String regex){
        if(!TextUtils.isEmpty(srcStr)){
            // replaceAll rewrites every match, and the regex must define at least two groups
            // because the replacement refers to $1 and $2.
            return srcStr.replaceAll(regex,"$1****$2") ;
        }
        // Null or empty input is returned unchanged.
        return srcStr ;
    }

    /**
     * 模糊处理字串
     * @param srcStr
     * @return  eg: 123****1234
     */
    public static String hideStr(String srcStr ){
        if( !TextUtils.isEmpty(srcStr)){
            StringBuilder str = new StringBuilder();
            // Only strings longer than 8 characters are masked: "123456789" gives "1234****6789".
            // Strings of 8 or fewer characters yield an empty string, because nothing is appended.
            if(srcStr.length()>8){
                str.append(srcStr.substring(0, 4));
                str.append("****");
                str.append(srcStr.substring(srcStr.length()-4));
            }
            return str.toString();
        }
        return srcStr ;
    }

    public static String hideName(String srcStr) {
        return hideName(srcStr,"*");
    }

    /**
     * Keeps the first character and replaces each remaining one with blurred, e.g. "ABC" gives
     * "A**". A single character comes back as it is.
     */
    public static String hideName(String srcStr,String blurred) {
        if( !TextUtils.isEmpty(srcStr)){
            StringBuilder str = new StringBuilder(srcStr);
            if(srcStr.length() > 1){
                StringBuilder str2 = new StringBuilder();
                for (int i = 1; i < srcStr.length(); i++) {
                    str2.append(blurred);
                }
                str.replace(1,srcStr.length(),str2.toString());
            }
            return str.toString();
        }
        return srcStr ;
    }

    /**
     * Keeps the first num and last num characters with at least two asterisks between them. For
     * "abcdefgh" with num 2: length 8 > 4 gives head "ab", tail "gh" and 4 stars, so "ab****gh".
     * For "abc" with num 2 there is no tail and the stars rise to 2, so "ab**".
     */
    public static String hideString(String srcStr,int num ){
        if( !TextUtils.isEmpty(srcStr)){
            StringBuilder mTxt = new StringBuilder();
            String retStr1 = srcStr;
            String retStr2 = "";
            if(srcStr.length()>num){
                retStr1 = srcStr.substring(0, num);
            }
            int star = 0;
            if(srcStr.length()>num*2){
                retStr2 = srcStr.substring(srcStr.length()-num);
                star = srcStr.substring(num, srcStr.length()-num).length();
            }
            // Short inputs still get two asterisks, so the result always shows masking.
            if (star < 2) {
                star = 2;
            }
            StringBuilder star1 = new StringBuilder();
            for (int i = 0; i < star; i++) {
                star1.append("*");
            }
            return mTxt.append(retStr1).append(star1).append(retStr2).toString();
        }
        return srcStr ;
    }

    /**
     * 身份证校验
     * @param input
     * @return
     */
    public static boolean isIDNumber(String input) {
        if (TextUtils.isEmpty(input)) return false;
        // 判断15位或18位
        String regularEx = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
        // String.matches also needs the full string to match. It accepts an 18-character form with
        // century 18, 19 or 20 and a final digit or X, or a 15-digit form.
        boolean flag = input.matches(regularEx);
        // 判断是否为18位
        if (flag && input.length() == 18) {
            try {
                char[] charArray = input.toCharArray();
                // 前十七位加权因子
                int[] idCardWi = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

                // 这是除以11后，可能产生的11位余数对应的验证码
                String[] idCardY = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
                int sum = 0;
                for (int i = 0; i < idCardWi.length; i++) {
                    // The pattern guarantees the first 17 characters are digits, so parseInt does
                    // not throw here.
                    int current = Integer.parseInt(String.valueOf(charArray[i]));
                    int count = current * idCardWi[i];
                    sum += count;
                }
                char idCardLast = charArray[17];
                // The remainder, 0 to 10, indexes idCardY. That entry is compared with the last
                // character after upper-casing both, so a lowercase x is accepted.
                int idCardMod = sum % 11;
                if (idCardY[idCardMod].toUpperCase().equals(String.valueOf(idCardLast).toUpperCase())) {
                    return true;
                } else {
                    MYLog.i("xx", "isIDNumber(RegexUtils.java:133) 身份证最后一位:" + String.valueOf(idCardLast).toUpperCase()
                            + "错误,正确的应该是:" + idCardY[idCardMod].toUpperCase());
                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return flag;
    }
}
