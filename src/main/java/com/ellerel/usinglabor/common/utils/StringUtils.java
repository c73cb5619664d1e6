package com.ellerel.usinglabor.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.ellerel.usinglabor.common.base.BaseApp;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String, number and date helpers.
 * <p>
 * Dates travel as text in the server's formats ("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", "HH:mm:ss").
 * Methods taking a date string accept any of the formats in PARSE_PATTERNS; text that does not
 * parse is returned unchanged by the formatters.
 * <p>
 * Date precision ("type" of the date pickers, getDateFormat, toCalendar, parseDate): 1 year,
 * 2 month, 3 day, 4 hour, 5 minute, 6 second.
 */
public class StringUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Tried in order; each must match from the start of the text.
     */
    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss", DATE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", DATE, "yyyy-MM",
            "yyyy年MM月dd日", "yyyy年MM月", "yyyy.MM.dd", "yyyy/MM/dd", "HH:mm:ss", "HH:mm"};

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static final Random RANDOM = new Random();

    public interface OnSpanClickListener {
        /**
         * @param text the clicked text
         */
        void onClick(String text);
    }

    // region 资源与系统

    public static String getString(int resId) {
        return BaseApp.getContext().getString(resId);
    }

    /**
     * A &lt;meta-data&gt; value from the application's manifest, or "" when it is absent.
     */
    public static String getConfigString(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                // metaData.get is used rather than getString because a numeric manifest value
                // comes back as an Integer, which getString would return as null. String.valueOf
                // turns it into its digits.
                return String.valueOf(metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The asset's text (UTF-8), or "" when it can't be read.
     */
    public static String getAssetFile(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (InputStream is = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks and none are added back, so a multi-line asset comes
                // back as a single line.
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static void copyString(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtil.shortToast("复制成功");
        }
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * A random int from min (inclusive) to max (exclusive).
     */
    public static int getRandomRange(int min, int max) {
        // Random.nextInt needs a positive bound, so a max not above min returns min instead of
        // throwing: (5, 5) gives 5.
        return max > min ? min + RANDOM.nextInt(max - min) : min;
    }

    /**
     * URL-encodes (UTF-8) so the text may go into a header or a stored field; null gives "".
     */
    public static String encode(String str) {
        if (str == null) return "";
        try {
            // Spaces become "+" and other non-alphanumerics become %XX: "a b&c" gives "a+b%26c".
            // The catch is there because the charset-name overload declares
            // UnsupportedEncodingException.
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Reverses encode; null gives "".
     */
    public static String decode(String str) {
        if (str == null) return "";
        try {
            // A "+" is read as a space. A malformed % sequence throws IllegalArgumentException, so
            // such text is returned unchanged.
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Plain string order (compareTo) with null read as "". Dates and times compare correctly only
     * in one zero-padded format.
     */
    public static int compare(String a, String b) {
        return (a == null ? "" : a).compareTo(b == null ? "" : b);
    }

    /**
     * Whether version is newer than ignoreVersion (dot-separated numbers, a leading v ignored);
     * an empty ignoreVersion gives true.
     */
    public static boolean compareVersion(String ignoreVersion, String version) {
        if (TextUtils.isEmpty(ignoreVersion)) return true;
        if (TextUtils.isEmpty(version)) return false;
        // Every v or V is removed before splitting on dots, not only a leading one.
        String[] a = version.replaceAll("[vV]", "").split("\\.");
        String[] b = ignoreVersion.replaceAll("[vV]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Parts compare as numbers, so 1.2.10 is newer than 1.2.9. A missing part counts as 0,
            // so 1.2 equals 1.2.0. A part that is not a number, such as "2-beta", also counts as
            // 0.
            int x = i < a.length ? string2Int(a[i]) : 0;
            int y = i < b.length ? string2Int(b[i]) : 0;
            if (x != y) return x > y;
        }
        // Equal versions are not newer.
        return false;
    }
    // endregion

    // region 文本样式

    public static Spanned getHtml(String html) {
        if (html == null) html = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY gives the same result as the one-argument form used below on
            // older systems.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static SpannableString setUnderline(String text) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new UnderlineSpan(), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Colours the first occurrence of target.
     */
    public static SpannableString changeColor(String content, int color, String target) {
        return changeColor(content, color, new String[]{target});
    }

    /**
     * Colours the first occurrence of each target.
     */
    public static SpannableString changeColor(String content, int color, String[] targets) {
        SpannableString span = new SpannableString(content == null ? "" : content);
        if (targets != null) {
            for (String target : targets) {
                // Only the first occurrence is found. A target listed twice colours that same
                // occurrence again, and an empty or null target is skipped.
                int start = TextUtils.isEmpty(target) ? -1 : span.toString().indexOf(target);
                if (start >= 0) {
                    span.setSpan(new ForegroundColorSpan(color), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return span;
    }

    /**
     * Colours the first occurrence of target and makes it clickable; the TextView needs a
     * LinkMovementMethod for the click to arrive.
     */
    public static SpannableString changeColor(String content, int color, OnSpanClickListener listener, String target) {
        SpannableString span = new SpannableString(content == null ? "" : content);
        int start = TextUtils.isEmpty(target) ? -1 : span.toString().indexOf(target);
        if (start >= 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The listener gets the target, not the whole content.
                    if (listener != null) listener.onClick(target);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Not calling super drops the default link colour and underline; the given
                    // colour is used instead.
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Removes the tags and shows each enclosed part bold in the colour, e.g. "新增了<b>张三</b>".
     */
    public static CharSequence changeColor(String content, String startTag, String endTag, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (content == null) return builder;
        int from = 0;
        while (true) {
            int start = content.indexOf(startTag, from);
            int end = start < 0 ? -1 : content.indexOf(endTag, start + startTag.length());
            // An unpaired start tag and everything after it are kept as plain text:
            // "a<b>x</b>c<b>y" gives "axc<b>y" with only x styled.
            if (start < 0 || end < 0) {
                builder.append(content.substring(from));
                break;
            }
            builder.append(content, from, start);
            // Span positions come from the builder, not the content, because the removed tags
            // shift every later character.
            int spanStart = builder.length();
            builder.append(content, start + startTag.length(), end);
            builder.setSpan(new ForegroundColorSpan(color), spanStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), spanStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end + endTag.length();
        }
        return builder;
    }

    /**
     * Sets the parts from start to end (both marks included) to sizeSp.
     */
    public static SpannableString setMultiSize(String text, String start, String end, int sizeSp) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        String str = span.toString();
        int from = 0;
        while (true) {
            int s = str.indexOf(start, from);
            int e = s < 0 ? -1 : str.indexOf(end, s + start.length());
            if (s < 0 || e < 0) break;
            // Unlike the tag version, the marks stay in the text and are sized too. The true flag
            // reads the size as dip, so it does not follow the user's font scale.
            span.setSpan(new AbsoluteSizeSpan(sizeSp, true), s, e + end.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = e + end.length();
        }
        return span;
    }

    /**
     * Raises the power digit of area and volume units: "10 m2" shows as 10 m², "m3" as m³.
     */
    public static CharSequence flaterSupStr(String str) {
        SpannableString span = new SpannableString(str == null ? "" : str);
        // A 2 or 3 is raised only right after a letter and when no digit follows: "m2" and "cm3"
        // change, while "m25" and "10 2" do not.
        Matcher matcher = Pattern.compile("(?<=[a-zA-Z])[23](?![0-9])").matcher(span);
        while (matcher.find()) {
            span.setSpan(new SuperscriptSpan(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.6f), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
    // endregion

    // region 数字

    /**
     * Two decimals, rounded half up: 1.5 gives "1.50".
     */
    public static String formatNum2(double value) {
        return new DecimalFormat("0.00").format(round(value, 2));
    }

    /**
     * One decimal, rounded half up: 2.5 gives "2.5", 3 gives "3.0".
     */
    public static String formatNum1(double value) {
        return new DecimalFormat("0.0").format(round(value, 1));
    }

    public static float formatNum2Float(double value) {
        return (float) round(value, 2);
    }

    public static float formatFloat2(float value) {
        return (float) round(value, 2);
    }

    /**
     * Without trailing zeros: 10.0 gives "10", 2.5 gives "2.5".
     */
    public static String float2String(float value) {
        // String.valueOf gives the float's shortest decimal, so 0.1f stays 0.1 rather than
        // 0.100000001490116.... stripTrailingZeros alone gives 1E+1 for 10, which toPlainString
        // writes as "10".
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * Money with thousands separators and two decimals: "12,345.60".
     */
    public static String formatMoney(double value) {
        return new DecimalFormat("#,##0.00").format(round(value, 2));
    }

    /**
     * Two decimals, amounts of 10000 and over in 万 (the caller shows the unit): 23456 gives "2.35".
     */
    public static String formatMoneyNum(double value) {
        // The threshold is checked before dividing: 9999.5 stays "9999.50", and 10000 gives
        // "1.00".
        return value >= 10000 ? formatNum2(value / 10000) : formatNum2(value);
    }

    /**
     * At least two digits: 5 gives "05".
     */
    public static String formatLength2(int value) {
        return String.format(Locale.getDefault(), "%02d", value);
    }

    /**
     * A fraction as a percentage: 0.5 gives "50%".
     */
    public static String getPercent(float fraction) {
        // Rounded to one decimal before trailing zeros are dropped: 0.1234 gives "12.3%", and 0.25
        // gives "25%".
        return float2String((float) round(fraction * 100, 1)) + "%";
    }

    private static double round(double value, int scale) {
        // BigDecimal cannot hold NaN or infinity and would throw NumberFormatException, so both
        // give 0.
        if (Double.isNaN(value) || Double.isInfinite(value)) return 0;
        // Going through the decimal string keeps the value as written. 2.675 becomes 2.68, while
        // new BigDecimal(2.675) holds 2.67499999... and would round to 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Text that is not a number gives 0 (also for string2Float, string2Int, string2Long).
     */
    public static double string2Double(String str) {
        try {
            // A null str throws on trim and is caught, so it gives 0 as well.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float string2Float(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int string2Int(String str) {
        try {
            // Text such as "3.5", or a number beyond the int range, also gives 0 here.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long string2Long(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
    // endregion

    // region 日期解析

    private static Date parse(String str, String pattern) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(pattern)) return null;
        try {
            // SimpleDateFormat is not thread-safe; a new instance per call lets this run from any
            // thread.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Non-lenient, so out-of-range fields such as month 13 or February 30 fail instead of
            // rolling over.
            format.setLenient(false);
            // parse reads from the start and ignores whatever follows the pattern, so "yyyy-MM-dd"
            // also accepts "2024-03-05 08:30:00" and drops the time. An invalid pattern throws
            // IllegalArgumentException, which is not caught here.
            return format.parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Parses with the first of PARSE_PATTERNS that fits; null when none does.
     */
    private static Date parseAny(String str) {
        if (TextUtils.isEmpty(str)) return null;
        // Order matters because of that prefix match. Longer patterns come first; otherwise
        // "2024-03-05 08:30:00" would stop at yyyy-MM-dd and lose its time.
        for (String pattern : PARSE_PATTERNS) {
            Date date = parse(str, pattern);
            if (date != null) return date;
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date string2Date(String str, String pattern) {
        return parse(str, pattern);
    }

    public static Calendar string2Calendar(String str, String pattern) {
        Date date = parse(str, pattern);
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Parses text of the given precision (1 to 6).
     */
    public static Calendar toCalendar(String str, int type) {
        // Parses without the literal-zero time parts, so hour precision expects "2024-03-05 08".
        return string2Calendar(str, getDateFormat(type, false));
    }

    /**
     * The pattern for a precision from 1 (year) to 6 (second). With fillZero the time parts below
     * the precision are written as literal zeros, so hour and minute picks come out in the
     * server's "yyyy-MM-dd HH:mm:ss" form ("2024-03-05 08:30:00"); dates are not extended.
     */
    public static String getDateFormat(int type, boolean fillZero) {
        switch (type) {
            case 1:
                return "yyyy";
            case 2:
                return "yyyy-MM";
            case 3:
                return DATE;
            case 4:
                // Digits are not pattern letters, so "00" is written as it stands: hour 8 gives
                // "2024-03-05 08:00:00".
                return fillZero ? "yyyy-MM-dd HH:00:00" : "yyyy-MM-dd HH";
            case 5:
                return fillZero ? "yyyy-MM-dd HH:mm:00" : "yyyy-MM-dd HH:mm";
            default:
                // Precision 6, and any code outside 1 to 5.
                return DATE_TIME;
        }
    }

    /**
     * The numbers in the text, up to count of them, padded with 0: "2024-03-05" with 2 gives
     * [2024, 3].
     */
    public static List<Integer> parseDate(String str, int count) {
        List<Integer> list = new ArrayList<>();
        if (str != null) {
            // Digits with no separator form one number: "20240305" with 2 gives [20240305, 0], and
            // "08:30" gives [8, 30]. A run beyond the int range becomes 0.
            Matcher matcher = Pattern.compile("\\d+").matcher(str);
            while (list.size() < count && matcher.find()) {
                list.add(string2Int(matcher.group()));
            }
        }
        while (list.size() < count) {
            list.add(0);
        }
        return list;
    }

    /**
     * Year, month and day of the text; shorter when the text holds fewer numbers.
     */
    public static int[] parseDate(String str) {
        List<Integer> list = new ArrayList<>();
        if (str != null) {
            Matcher matcher = Pattern.compile("\\d+").matcher(str);
            while (list.size() < 3 && matcher.find()) {
                list.add(string2Int(matcher.group()));
            }
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) result[i] = list.get(i);
        return result;
    }

    /**
     * Whether date a comes before b (or equals it, with orEqual) on their first count fields.
     */
    public static boolean compareDateList(List<Integer> a, List<Integer> b, int count, boolean orEqual) {
        for (int i = 0; i < count; i++) {
            int x = i < a.size() ? a.get(i) : 0;
            int y = i < b.size() ? b.get(i) : 0;
            // The first differing field decides, so [2024, 3, 5] is before [2024, 4, 1]. A missing
            // field counts as 0.
            if (x != y) return x < y;
        }
        return orEqual;
    }

    /**
     * Whether the first count fields are equal.
     */
    public static boolean equalsDateList(List<Integer> a, List<Integer> b, int count) {
        for (int i = 0; i < count; i++) {
            int x = i < a.size() ? a.get(i) : 0;
            int y = i < b.size() ? b.get(i) : 0;
            if (x != y) return false;
        }
        return true;
    }

    /**
     * Number of days in the month of [year, month, ...].
     */
    public static int getLastNum(List<Integer> date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The list month is 1-based and Calendar's is 0-based: [2024, 2] is February 2024, which
        // gives 29.
        calendar.set(date.get(0), date.get(1) - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Number of days in the month of "yyyy-MM-dd".
     */
    public static int getLastNum(String date) {
        // Only year and month are read; the day is ignored.
        return getLastNum(parseDate(date, 2));
    }
    // endregion

    // region 日期格式化

    /**
     * Display formats by code:
     * 1 yyyy年MM月dd日, 2 yyyy年MM月, 3 yyyy年, 4 MM月dd日, 5 MM月, 7 MM-dd, 8 and 9 yyyy-MM-dd,
     * 11 yyyy.MM.dd, 12 yyyy.MM, 13 yyyy/MM/dd; any other code yyyy-MM-dd HH:mm:ss.
     */
    private static String getShowPattern(int type) {
        switch (type) {
            case 1:
                return "yyyy年MM月dd日";
            case 2:
                return "yyyy年MM月";
            case 3:
                return "yyyy年";
            case 4:
                return "MM月dd日";
            case 5:
                return "MM月";
            case 7:
                return "MM-dd";
            case 8:
            case 9:
                return DATE;
            case 11:
                return "yyyy.MM.dd";
            case 12:
                return "yyyy.MM";
            case 13:
                return "yyyy/MM/dd";
            default:
                return DATE_TIME;
        }
    }

    /**
     * Rewrites a date in the display format of the code (see getShowPattern); empty text gives "",
     * text that does not parse is returned as it is.
     */
    public static String formatDate(String date, int type) {
        if (TextUtils.isEmpty(date)) return "";
        Date d = parseAny(date);
        // Any PARSE_PATTERNS form is accepted: "2024-03-05 08:30:00" with 4 gives "03月05日".
        return d == null ? date : format(d, getShowPattern(type));
    }

    public static String formatDate(Date date, int type) {
        return date == null ? "" : format(date, getShowPattern(type));
    }

    /**
     * Server time in a list format: 1 yyyy-MM-dd HH:mm, 2 yyyy.MM.dd HH:mm, 3 yyyy-MM-dd HH:mm (a
     * time AttendApplyActivity shows and sends back with ":00"), 4 HH:mm, 5 yyyy-MM-dd; text that
     * does not parse is returned as it is.
     */
    public static String formatTime(String time, int type) {
        if (TextUtils.isEmpty(time)) return "";
        Date d = parseAny(time);
        if (d == null) return time;
        switch (type) {
            case 1:
                return format(d, "yyyy-MM-dd HH:mm");
            case 2:
                return format(d, "yyyy.MM.dd HH:mm");
            case 3:
                return format(d, "yyyy-MM-dd HH:mm");
            case 4:
                return format(d, "HH:mm");
            default:
                return format(d, DATE);
        }
    }

    public static String formatTime(String time, String fromPattern, String toPattern) {
        Date d = parse(time, fromPattern);
        // A null time gives "".
        return d == null ? (time == null ? "" : time) : format(d, toPattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * A server time shown as 1 HH:mm (punch times) or 2 yyyy-MM-dd.
     */
    public static String formatTime2Server(String time, int type) {
        if (TextUtils.isEmpty(time)) return "";
        Date d = parseAny(time);
        if (d == null) return time;
        return format(d, type == 1 ? "HH:mm" : DATE);
    }

    /**
     * Milliseconds since the epoch, 0 when the text does not parse.
     */
    public static long formatTime2Milli(String time, String pattern) {
        Date d = parse(time, pattern);
        // A failed parse and the epoch itself both give 0.
        return d == null ? 0 : d.getTime();
    }

    /**
     * An epoch time in local time; a null pattern means yyyy-MM-dd HH:mm:ss.
     */
    public static String formatUTC(long millis, String pattern) {
        return format(new Date(millis), TextUtils.isEmpty(pattern) ? DATE_TIME : pattern);
    }

    /**
     * Drops the seconds of a trailing time: "2024-03-05 08:30:00" gives "2024-03-05 08:30".
     */
    public static String filterS(String time) {
        if (time == null) return "";
        // Only seconds at the very end are removed: "8:30:05" gives "8:30". "08:30" and
        // "2024-03-05" have no third part and stay unchanged.
        return time.replaceAll("(\\d{1,2}:\\d{1,2}):\\d{1,2}$", "$1");
    }

    /**
     * Parses with the pattern and writes it again without seconds ("HH:mm:ss" becomes "HH:mm");
     * text that does not fit the pattern is returned as it is.
     */
    public static String filterS(String time, String pattern) {
        if (time == null) return "";
        Date d = parse(time, pattern);
        // With ":ss" removed, "yyyy-MM-dd HH:mm:ss" is written as "yyyy-MM-dd HH:mm". A pattern
        // without ":ss" writes the text back in that same pattern.
        return d == null ? time : format(d, pattern.replace(":ss", ""));
    }

    /**
     * Now, or the given time, as text: getAssignTime(long) is to the millisecond.
     */
    public static String getAssignTime(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static String getAssignTime(String pattern, Date date) {
        return format(date, pattern);
    }

    public static String getTime(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * A time stamp for file names: 1 yyyyMMdd_HHmmss, otherwise the milliseconds.
     */
    public static String getTimeStamp(int type) {
        // The type 1 form has no colons or spaces, and it sorts in time order.
        return type == 1 ? format(new Date(), "yyyyMMdd_HHmmss") : String.valueOf(System.currentTimeMillis());
    }

    public static String getCalendarStr(Calendar calendar) {
        return format(calendar.getTime(), DATE);
    }

    /**
     * Today and the following days, count days in all.
     */
    public static List<Calendar> getDate(int count) {
        List<Calendar> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // A fresh Calendar on each pass keeps the list elements separate objects. Each one
            // keeps the current time of day.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, i);
            list.add(calendar);
        }
        return list;
    }
    // endregion

    // region 相对日期

    public static String getToday() {
        return format(new Date(), DATE);
    }

    /**
     * Yesterday.
     */
    public static String getBeforeDay() {
        return getBeforeDayX(1);
    }

    /**
     * The day x days before today.
     */
    public static String getBeforeDayX(int x) {
        Calendar calendar = Calendar.getInstance();
        // A negative x gives a day after today.
        calendar.add(Calendar.DATE, -x);
        return format(calendar.getTime(), DATE);
    }

    private static String add(String str, String pattern, int field, int amount) {
        Date d = parse(str, pattern);
        // Text that does not fit the pattern comes back unchanged, and null comes back as "".
        if (d == null) return str == null ? "" : str;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // Calendar.add clamps the day to the target month: "2024-01-31" plus one month gives
        // "2024-02-29".
        calendar.add(field, amount);
        return format(calendar.getTime(), pattern);
    }

    public static String getBeforeDay(String date, String pattern) {
        return add(date, pattern, Calendar.DATE, -1);
    }

    public static String getAfterDay(String date, String pattern) {
        return add(date, pattern, Calendar.DATE, 1);
    }

    public static String getBeforeMonth(String date, String pattern) {
        return add(date, pattern, Calendar.MONTH, -1);
    }

    public static String getAfterMonth(String date, String pattern) {
        return add(date, pattern, Calendar.MONTH, 1);
    }

    public static String getBeforeMinute(String time, String pattern) {
        return add(time, pattern, Calendar.MINUTE, -1);
    }

    public static String getAfterMinute(String time, String pattern) {
        return add(time, pattern, Calendar.MINUTE, 1);
    }

    public static String getAfterMinute(String time, String pattern, int minutes) {
        return add(time, pattern, Calendar.MINUTE, minutes);
    }

    /**
     * First day of the current month, "yyyy-MM-dd".
     */
    public static String getFirst() {
        return getFirst(Calendar.getInstance());
    }

    /**
     * Last day of the current month.
     */
    public static String getLast() {
        return getLast(Calendar.getInstance());
    }

    /**
     * First day of the date's month.
     */
    public static String getFirst(String date) {
        List<Integer> d = parseDate(date, 2);
        // Only the numbers are read, so "2024年3月" also gives "2024-03-01".
        return d.get(0) + "-" + formatLength2(d.get(1)) + "-01";
    }

    /**
     * Last day of the date's month.
     */
    public static String getLast(String date) {
        List<Integer> d = parseDate(date, 2);
        return d.get(0) + "-" + formatLength2(d.get(1)) + "-" + formatLength2(getLastNum(d));
    }

    public static String getFirst(Calendar calendar) {
        return calendar.get(Calendar.YEAR) + "-" + formatLength2(calendar.get(Calendar.MONTH) + 1) + "-01";
    }

    public static String getLast(Calendar calendar) {
        return calendar.get(Calendar.YEAR) + "-" + formatLength2(calendar.get(Calendar.MONTH) + 1)
                + "-" + formatLength2(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public static String getFirstYear(String date) {
        return parseDate(date, 1).get(0) + "-01-01";
    }

    public static String getLastYear(String date) {
        return parseDate(date, 1).get(0) + "-12-31";
    }

    /**
     * The year of a date as text ("2024"); "" when there is none.
     */
    public static String getYear(String date) {
        int[] d = parseDate(date);
        return d.length > 0 ? String.valueOf(d[0]) : "";
    }

    /**
     * The month of a date as two digits ("03"); "" when there is none.
     */
    public static String getMonth(String date) {
        int[] d = parseDate(date);
        return d.length > 1 ? formatLength2(d[1]) : "";
    }

    /**
     * Whether the date (its day) is after today.
     */
    public static boolean isFuture(String date) {
        if (TextUtils.isEmpty(date)) return false;
        // Both sides are in yyyy-MM-dd, so string order is date order. The time of day is dropped,
        // so a time later today is not future. Text that does not parse is compared as it is.
        return compare(formatDate(date, 8), getToday()) > 0;
    }

    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus 1 indexes WEEKS, which
        // starts with 星期日.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * "星期一" etc., "" when the date does not parse.
     */
    public static String getWeekOfString(String date, String pattern) {
        Date d = parse(date, pattern);
        return d == null ? "" : getWeekOfDate(d);
    }

    /**
     * How long ago: 刚刚, N分钟前, N小时前, N天前 (under 30 days), then the date.
     */
    public static String getDeltaTime(String time) {
        Date d = parseAny(time);
        if (d == null) return time == null ? "" : time;
        // A time in the future gives a negative delta, which shows as 刚刚.
        long delta = (System.currentTimeMillis() - d.getTime()) / 1000;
        if (delta < 60) return "刚刚";
        // Integer division rounds down: 119 seconds gives 1分钟前, and 90000 seconds gives 1天前.
        if (delta < 60 * 60) return delta / 60 + "分钟前";
        if (delta < 24 * 60 * 60) return delta / 3600 + "小时前";
        if (delta < 30L * 24 * 60 * 60) return delta / 86400 + "天前";
        return format(d, DATE);
    }

    /**
     * Message time: today HH:mm, 昨天, MM-dd this year, otherwise yyyy-MM-dd. With brief (lists)
     * the day forms carry no time; without it " HH:mm" follows them.
     */
    public static String getTimeShowString(String time, boolean brief) {
        Date d = parseAny(time);
        if (d == null) return time == null ? "" : time;
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(d);
        String hm = format(d, "HH:mm");
        String day;
        // Days are compared as calendar dates, not as 24-hour spans, so 23:59 yesterday shows as
        // 昨天 even when it was only a minute ago.
        if (getToday().equals(format(d, DATE))) {
            return hm;
        } else if (getBeforeDay().equals(format(d, DATE))) {
            day = "昨天";
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            day = format(d, "MM-dd");
        } else {
            day = format(d, DATE);
        }
        return brief ? day : day + " " + hm;
    }
    // endregion

    // region 时段

    /**
     * Whether h1:m1 comes strictly before h2:m2.
     */
    public static boolean compareTime(int h1, int m1, int h2, int m2) {
        // Both sides become minutes of the day with no wrap past midnight, so 23:00 is not before
        // 01:00.
        return h1 * 60 + m1 < h2 * 60 + m2;
    }

    /**
     * The same with the parts as text ("8", "05"); a part that is not a number counts as 0.
     */
    public static boolean compareTime(String h1, String m1, String h2, String m2) {
        return compareTime(string2Int(h1), string2Int(m1), string2Int(h2), string2Int(m2));
    }

    /**
     * Minutes from h1:m1 to h2:m2 (negative when the end is earlier).
     */
    public static int calDeltaTime(int h1, int m1, int h2, int m2) {
        return (h2 * 60 + m2) - (h1 * 60 + m1);
    }

    /**
     * Seconds from start to end, both in the pattern; 0 when either does not parse.
     */
    public static int calDurationSecond(String start, String end, String pattern) {
        Date s = parse(start, pattern);
        Date e = parse(end, pattern);
        if (s == null || e == null) return 0;
        // Negative when end comes before start.
        return (int) ((e.getTime() - s.getTime()) / 1000);
    }

    /**
     * The minutes of the day (0 to 1439) from start up to, not including, end, both "H:m". An end
     * not after the start gives an empty list, unless crossDay lets the span run past midnight.
     */
    public static List<Integer> formatDuration(String start, String end, boolean crossDay) {
        List<Integer> minutes = new ArrayList<>();
        List<Integer> s = parseDate(start, 2);
        List<Integer> e = parseDate(end, 2);
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) return minutes;
        int from = s.get(0) * 60 + s.get(1);
        int to = e.get(0) * 60 + e.get(1);
        if (to <= from) {
            if (!crossDay) return minutes;
            // Adding a day lets the end run past midnight: 22:00 to 02:00 gives 1320 to 1439, then
            // 0 to 119, for 240 minutes. With crossDay, an equal start and end give all 1440
            // minutes.
            to += 24 * 60;
        }
        for (int m = from; m < to; m++) {
            // The modulo folds minutes past midnight back into 0 to 1439.
            minutes.add(m % (24 * 60));
        }
        return minutes;
    }
    // endregion
}
