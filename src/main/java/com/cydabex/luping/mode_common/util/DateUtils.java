/*
 * Converts between millisecond timestamps, Date objects and date strings in several fixed
 * patterns, and compares timestamps against elapsed durations. Every method builds its own
 * SimpleDateFormat, so formats use the device's default locale and time zone and no formatter is
 * shared between calls. Timestamp inputs typed as Object go through BigDecimal, so values given in
 * scientific notation still become a plain long.
 */
package com.cydabex.luping.mode_common.util;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static String stampToDate(Object timeStamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String res;
        //将科学计数法的时间戳转换
        String result = new BigDecimal(String.valueOf(timeStamp)).toPlainString();
        long lt = new Long(result);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /*
     * 返回 年月日文字、yyyy-MM-dd、HH:mm 三种格式
     */
    public static String[] stampTo2Date(Date date) {
        String[] result = new String[3];
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format3 = new SimpleDateFormat("HH:mm");
        result[0] = format1.format(date);
        result[1] = format2.format(date);
        result[2] = format3.format(date);
        return result;
    }

    /*
    * 将时间戳转换为精确到分钟的时间
    * */
    public static String stampToDetailedDate(Object timeStamp){
        // Null returns an empty string here, while the other Object-taking converters throw on
        // null.
        if (timeStamp == null){
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String res;
        //将科学计数法的时间戳转换
        String result = new BigDecimal(String.valueOf(timeStamp)).toPlainString();
        long lt = new Long(result);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    //将时间戳转换成日期 几月几号
    public static String stampToDayTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd号");
        // DateFormat.format accepts the boxed long as a Number and treats it as milliseconds since
        // the epoch.
        String format1 = format.format(time);

        return format1;
    }

    //将时间戳转换成日期 年-月-日
    public static String stampToNYRTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = format.format(time);

        return format1;
    }

    public static String stampToDayTime3(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = format.format(time);

        return format1;
    }

    public static String stampToDayTime22(long time) {
        // This pattern and the next differ only in the day character, 号 versus 日.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd号 HH:mm");
        String format1 = format.format(time);

        return format1;
    }

    public static String stampToDayTime33(long time) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        String format1 = format.format(time);

        return format1;
    }

    //将yyyy-MM-dd日期字符串转化为整数 年 月 日
    public static int[] stampTo3Times(String srartDate) {
        int[] nums = new int[3];
        // Empty input, or input without a dash, yields {0, 0, 0}; a dashed string with fewer than
        // three parts, or with non-numeric parts, throws.
        if (!TextUtils.isEmpty(srartDate) && srartDate.contains("-")) {
            String[] split = srartDate.split("-");
            nums[0] = Integer.parseInt(split[0]);
            nums[1] = Integer.parseInt(split[1]);
            nums[2] = Integer.parseInt(split[2]);
        }

        return nums;
    }


    //转化成文字
    public static String stampToWordsTimes(String srartDate) {
        StringBuilder builder = new StringBuilder();
        // Parts are copied as written, with no padding or number check, so the result keeps any
        // leading zeros in the input.
        if (!TextUtils.isEmpty(srartDate) && srartDate.contains("-")) {
            String[] split = srartDate.split("-");
            String split1 = split[0];
            String split2 = split[1];
            String split3 = split[2];

            builder.append(split1).append("年").append(split2).append("月").append(split3).append("日");
        }
        return builder.toString();
    }

    //将时间戳转化为整数 年 月 日
    public static int[] stampTo3Times(long time) {
        // Each field is formatted from the same instant and parsed back, so a zero-padded month
        // such as 05 becomes 5.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy");
        int year = Integer.parseInt(format1.format(time));
        SimpleDateFormat format2 = new SimpleDateFormat("MM");
        int month = Integer.parseInt(format2.format(time));
        SimpleDateFormat format3 = new SimpleDateFormat("dd");
        int day = Integer.parseInt(format3.format(time));
        return new int[]{year, month, day};
    }

    //格式 yyyy.MM.dd
    public static String stampToYMD(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(time);
    }

    //格式 yyyy-MM-dd HH:mm:ss
    public static String stampToYMDHSM(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(time);
    }


    /*
     * 将时间戳转换为时间      毫秒级
     */
    public static String stampToDateHour(Object timeStamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String res;
        //将科学计数法的时间戳转换
        String result = new BigDecimal(String.valueOf(timeStamp)).toPlainString();
        long lt = new Long(result);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }


    /*
     * 将时间转换为时间戳       毫秒级
     */
    public  static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The result is midnight of that day in the default time zone, in milliseconds, as a
        // decimal string; unparseable input throws ParseException to the caller.
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    /**
     * 将yyyy-MM-dd HH:mm格式的时间转换为时间戳，解析失败时返回当前时间
     *
     * @param srartDate
     * @return
     */
    public static long dateToStamp2(String srartDate) {
        Date date = new Date();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            date = simpleDateFormat.parse(srartDate);
        } catch (Exception e) {
            // A parse failure leaves date at the current time set above, so callers cannot tell a
            // bad string from now.
            Log.e("Exception", "dateToStamp2: " + e.getMessage());
        }
        return date.getTime();
    }

    /**
     * 时间比较大小
     *
     * @param srartDate 开始时间
     * @param endDate   结束时间
     * @return 0:传入的时间不合理 1:开始时间大结束时间  2:开始时间等于结束时间  3:开始时间小于结束时间
     */
    public static int getTimeCompareSize(String srartDate, String endDate) {
        int result = 0;
        // Both strings must use the 年月日 pattern. If either fails to parse, the result stays 0, and
        // only whole days are compared because the pattern has no time part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(srartDate);
            date2 = sdf.parse(endDate);
            if (date2.getTime() < date1.getTime()) {
                result = 1;
            } else if (date2.getTime() == date1.getTime()) {
                result = 2;
            } else if (date2.getTime() > date1.getTime()) {
                result = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 给yyyy-MM-dd日期，返回所在月份的第一天和最后一天
     * @param startTime
     * @return
     */
    public static String[] getMonthBeforeAndAfter(String startTime){
        String[] result = new String[2];
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If parsing fails, the calendar keeps the current time, so the bounds of the current
            // month are returned instead.
            calendar.setTime(format.parse(startTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        Date firstTime = calendar.getTime();
        result[0] = format.format(firstTime);
        // getActualMaximum follows the calendar's real month length, giving 28 or 29 for February
        // and 30 or 31 for other months.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));//获取本月最大日期
        Date lastTime = calendar.getTime();
        result[1] = format.format(lastTime);

        return result;
    }


    /**
     * 验证时间的
     * @param StampDate
     * @param lastStampDate
     * @param duringTime
     * @return true: 过去duringTime 分钟
     */
    public static boolean compareToLasttime(long StampDate, long lastStampDate, int duringTime){
        // The limit is computed in int, so it is exact only while duringTime is at most 35791
        // minutes. With 5 it is 300000 ms, and an exactly equal gap returns false.
        return StampDate - lastStampDate > (duringTime * 60 * 1000);
    }

    /**
     *
     * @param StampDate 通常为time = new Date().getTime()
     * @param lastStampDate 最后一个时间
     * @param duringTime 1:一天
     * @return
     */
    public static boolean compareToLasttimeDay(long StampDate, long lastStampDate, int duringTime){
        // The cast to long comes before the multiplication, so large day counts do not overflow; 2
        // days gives 172800000 ms.
        return StampDate - lastStampDate > ((long) duringTime * 24 * 60 * 60 * 1000);
    }

    /**
     *
     * @param StampDate 通常为time = new Date().getTime()
     * @param lastStampDate 最后一个时间
     * @return
     */
    public static boolean compareToLasttimeMillisecond(long StampDate, long lastStampDate, int duringTime){
        // Here duringTime is already in milliseconds and is compared directly; as with the other
        // two, the gap must strictly exceed it.
        return StampDate - lastStampDate > duringTime;
    }
}
