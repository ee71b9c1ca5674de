/*
 * Converts between the app's date and time strings, epoch milliseconds and numeric sort keys. Each
 * static method builds its own SimpleDateFormat per call, so no formatter is shared between calls
 * or threads. Formatting and parsing use the device's default time zone, except formatIsoUtc,
 * which forces UTC. Most failures are absorbed rather than thrown: the parsers return 0 or null,
 * and formatShortDateTime hands back its input.
 */
package com.ixsaren.jcstock.common;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    public static String formatDate(Long t) {
        if(t==null){
            return null;
        }
        String ret = null;
        // Formats as yyyyMMdd in the default zone. For example, 1704153600000L (2024-01-02T00:00Z)
        // reads 20240102 in a zone at or ahead of UTC and 20240101 in a zone behind it.
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            ret = sdf.format(new Date(t));
        } catch(Exception e) {
            return null;
        }
        return ret;
    }

    public static String formatNextDay(Long t) {
        if(t==null){
            return null;
        }
        String ret = null;
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            // Adds a fixed 86,400,000 ms, which is 24 hours, before formatting. So 1704153600000L
            // is shown as 20240103 in UTC. The step is elapsed time rather than a calendar day,
            // which matters when the default zone changes clocks.
            ret = sdf.format(new Date(t + 86400000L));
        } catch(Exception e) {
            return null;
        }
        return ret;
    }

    /**
     * 格式化为UTC时区的 yyyy-MM-dd'T'HH:mm:ss'Z' 字符串
     *
     * @param d d
     * @return 传入null时返回空字符串
     */
    public static String formatIsoUtc(Date d) {
        if(d == null) return "";

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        // The 'Z' in the pattern is only literal text, so the zone must be UTC for the suffix to
        // match the printed clock time.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(d);
    }

    /**
     * The sort key of a K-line bar or index point: the digits of its date and time as the K-line
     * holds them ("2024-01-02", "09:30" gives 202401020930); no digits give 0.
     */
    public static long toKey(String date, String time) {
        // Joins date and time, treating null as empty, and drops every non-digit. A digit string
        // beyond the range of long makes Long.parseLong throw NumberFormatException, which is not
        // caught here.
        String digits = ((date == null ? "" : date) + (time == null ? "" : time)).replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * 解析用的通用接口
     * @param date yyyy/MM/dd
     * @param time HH:mm
     * @return 毫秒时间，解析失败时返回0
     */
    public static long parseDateTime(String date, String time){
        try {
            // The default zone and lenient parsing apply, so out-of-range fields such as month 13
            // roll into the next year instead of failing.
            DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            StringBuilder paras = new StringBuilder();
            if(date != null){
                paras.append(date);
            }else{
                // A missing date falls back to 1900/01/01, so (null, "09:30") parses as 1900/01/01
                // 09:30 local time.
                paras.append("1900/01/01");
            }

            if(time != null){
                paras.append(" ").append(time);
            }else{
                // A missing time becomes midnight, so ("2024/01/02", null) parses as 2024/01/02
                // 00:00.
                paras.append(" ").append("00:00");
            }

            Date d = sdf.parse(paras.toString());
            return d.getTime();
        } catch (Exception e) {
            // Any parse failure yields 0, including a dash-separated date such as "2024-01-02",
            // which does not match the slash pattern.
            return 0;
        }
    }

    public static long parseCompactTimestamp(String compact) {
        long ret = 0;
        try {
            DateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS");
            // Non-lenient parsing makes an out-of-range field such as hour 25 throw. The method
            // then prints the trace and returns 0. A valid input such as "20240102T093000.000"
            // gives that local instant in milliseconds.
            sdf.setLenient(false);
            Date d = sdf.parse(compact);
            ret = d.getTime();
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 格式化Stirng类型的日期为 MM-dd HH:mm 仅当传入字符串格式为
     * yyyy-MM-dd HH:mm 和 yyyy-MM-dd HH:mm:ss 时可正常转换，否则原样返回
     *
     * @param dateString
     */
    public static String formatShortDateTime(String dateString) {

        String str = dateString;
        try {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            DateFormat sdf3 = new SimpleDateFormat("MM-dd HH:mm");
            Date ret;
            // Exactly 16 characters after trimming selects the minute pattern, and any other
            // length tries the seconds pattern. So "2024-01-02 09:30" and "2024-01-02 09:30:15"
            // both become "01-02 09:30". A null input fails at trim and is returned as null.
            if (dateString.trim().length() == 16) {
                ret = sdf2.parse(dateString);
            } else {
                ret = sdf.parse(dateString);
            }
            str = sdf3.format(ret);
        } catch ( Exception e ) {
            // 无法解析时原样返回
        }

        return str;
    }

    /**
     * 将字符串类型的节点时间转化成一个long型的表示yyyyMMddHHmm的整数
     * 没有出错的情况下一般不超过12位数。
     * 传入参数带有T连接符和秒字段
     * @param input yyyyMMddTHHmmss.SSS格式的传入参数
     * @return 返回yyyyMMddHHmm这样的整数值
     */
    public static long parseCompactToMillis(String input) {
        long ret = 0;
        try {
            DateFormat sdf1 = new SimpleDateFormat("yyyyMMdd'T'HHmm");
            // Parsing reads only the yyyyMMdd'T'HHmm prefix and ignores trailing seconds. The date
            // is then re-printed without the T and read as a number, so "20240102T093015.000"
            // gives 202401020930: a yyyyMMddHHmm value, not milliseconds.
            Date d = sdf1.parse(input);
            sdf1 = new SimpleDateFormat("yyyyMMddHHmm");
            ret = Long.parseLong(sdf1.format(d));
        } catch ( Exception e ) {
            // Any failure prints the trace and leaves the result at 0.
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 格式化时间字段,显示格式是 06/14 08:23
     *
     * @param pubTime 传入的参数格式是 yyyyMMddTHHmm
     */
    public static String formatMonthDayTime(String pubTime) {
        String str = null;

        // When the project's StringUtils.isEmpty reports the input empty, the method returns null
        // without parsing. A later parse failure also leaves null.
        if (StringUtils.isEmpty(pubTime))
            return str;

        try {
            // "20240614T0823" gives "06/14 08:23". Text after the minutes is ignored by the parse.
            Date date = new SimpleDateFormat("yyyyMMdd'T'HHmm").parse(pubTime);
            str = new SimpleDateFormat("MM/dd HH:mm").format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * 将yyyyMMddTHHmm格式的时间格式化为 HH:mm
     *
     * @param previewTime 形如yyyyMMddTHHmm的格式字符串
     */
    public static String formatHourMinute(String previewTime) {
        String string = null;
        if (StringUtils.isEmpty(previewTime))
            return string;
        try {
            // "20240614T0823" gives "08:23". The date part is parsed but dropped from the output.
            Date date = new SimpleDateFormat("yyyyMMdd'T'HHmm").parse(previewTime);
            string = new SimpleDateFormat("HH:mm").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }

}
