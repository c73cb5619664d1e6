/*
 * Checks an 18-character mainland ID number in a fixed order (length, digits in the first 17
 * places, region prefix, birth date, check character) and stops at the first failure.
 * validate_effective returns the input itself on success and a Chinese message otherwise, so
 * callers must compare the result with the input to tell the two apart. checkBirthday returns null
 * when the date passes.
 */
package com.ellerel.usinglabor.function.face.verify;

import java.util.Calendar;

/**
 * 大陆居民身份证号码校验（18 位）：地区码、出生日期、校验码。
 */
public class IdentifyCardValidate {

    /**
     * Weight for each of the first 17 digits; the weighted sum mod 11 is the index into
     * CHECK_CODES for the expected last character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * 省级行政区划代码前两位
     */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * 校验身份证号，校验码 X 须为大写
     *
     * @return 有效时原样返回号码，否则返回错误提示
     */
    public String validate_effective(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return "身份证号码长度应为18位";
        }
        String body = idCard.substring(0, 17);
        for (int i = 0; i < body.length(); i++) {
            if (!Character.isDigit(body.charAt(i))) {
                return "身份证号码前17位应为数字";
            }
        }
        // The commas on both sides stop partial matches, so only a whole two-digit code from the
        // list passes.
        if (!PROVINCES.contains("," + idCard.substring(0, 2) + ",")) {
            return "身份证地区编码错误";
        }
        String dateError = checkBirthday(idCard.substring(6, 14));
        if (dateError != null) {
            return dateError;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        // For example, a sum of 134 gives 134 % 11 = 2, so the last character must be 'X'; a
        // lowercase 'x' fails this exact char comparison.
        if (idCard.charAt(17) != CHECK_CODES[sum % 11]) {
            return "身份证校验码错误";
        }
        return idCard;
    }

    /**
     * Takes the YYYYMMDD part, which the caller has already checked is all digits, so parseInt
     * cannot throw here. For example, "20230230" passes the first range test, but day 30 exceeds
     * February 2023's 28 days, so it returns the invalid-birthday message.
     */
    private String checkBirthday(String date) {
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(4, 6));
        int day = Integer.parseInt(date.substring(6, 8));
        Calendar now = Calendar.getInstance();
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return "身份证生日无效";
        }
        Calendar birthday = Calendar.getInstance();
        // clear() zeroes the time fields so that a birth date of today sits at midnight and is not
        // after now. Setting day 1 first keeps a lenient calendar from rolling an oversize day
        // into the next month before getActualMaximum is read.
        birthday.clear();
        birthday.set(year, month - 1, 1);
        if (day > birthday.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return "身份证生日无效";
        }
        birthday.set(Calendar.DAY_OF_MONTH, day);
        if (birthday.after(now)) {
            return "身份证生日不在有效范围";
        }
        return null;
    }
}
