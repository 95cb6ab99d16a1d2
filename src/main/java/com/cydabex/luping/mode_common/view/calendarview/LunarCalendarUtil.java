/*
 * Fills a day cell's Calendar with lunar data from several sources. A solar-term formula and a
 * Gregorian festival table work on every API level; from Android 7.0 on, ICU's ChineseCalendar
 * supplies the lunar date, the leap flags, the label and the traditional festival.
 * setupLunarCalendar is the only entry point, and the helpers return strings or numbers from the
 * cell's year, month, day and time in millis. Leap months per lunar year are kept in a static
 * cache shared by all calls.
 */
package com.cydabex.luping.mode_common.view.calendarview;

import android.icu.util.ChineseCalendar;
import android.os.Build;
import android.util.SparseIntArray;


/**
 * 给 Calendar 填上农历日期、闰月、节气和节日。农历由系统的 ChineseCalendar 计算（Android 7.0 起），
 * 节气按 21 世纪的近似公式计算（2000-2099 年）。
 */
final class LunarCalendarUtil {

    /**
     * Indexed by lunarMonth - 1, so month 1 maps to the first entry and 12 to the last.
     */
    private static final String[] LUNAR_MONTH = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    /**
     * Indexed by day / 10 in lunarDayName, e.g. day 23 gives index 2.
     */
    private static final String[] LUNAR_DAY_PREFIX = {"初", "十", "廿", "三"};
    private static final String[] NUMBER = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    //每月两个节气，从一月开始
    private static final String[] SOLAR_TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分",
            "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑",
            "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    //21 世纪节气的 C 值
    private static final double[] SOLAR_TERM_C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646,
            4.81, 20.1, 5.52, 21.04, 5.678, 21.37, 7.108, 22.83, 7.5, 23.13,
            7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94};

    /**
     * Keys are zero-padded "MMDD" strings that match the key built by find, e.g. May 4 is "0504".
     */
    private static final String[][] GREGORIAN_FESTIVALS = {
            {"0101", "元旦"}, {"0214", "情人节"}, {"0308", "妇女节"}, {"0312", "植树节"},
            {"0401", "愚人节"}, {"0501", "劳动节"}, {"0504", "青年节"}, {"0601", "儿童节"},
            {"0701", "建党节"}, {"0801", "建军节"}, {"0910", "教师节"}, {"1001", "国庆节"},
            {"1224", "平安夜"}, {"1225", "圣诞节"}};
    /**
     * Keyed by lunar month and day, and only consulted for non-leap months.
     */
    private static final String[][] TRADITION_FESTIVALS = {
            {"0101", "春节"}, {"0115", "元宵节"}, {"0505", "端午节"}, {"0707", "七夕"},
            {"0715", "中元节"}, {"0815", "中秋节"}, {"0909", "重阳节"}, {"1208", "腊八节"}};

    //农历年 -> 该年的闰月（0 为没有）
    private static final SparseIntArray LEAP_MONTH_CACHE = new SparseIntArray();

    private LunarCalendarUtil() {
    }

    /**
     * The solar term and the Gregorian festival are set before the API check, so devices below
     * Android 7.0 still get them before the early return.
     */
    static void setupLunarCalendar(Calendar calendar) {
        calendar.setSolarTerm(getSolarTerm(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        calendar.setGregorianFestival(find(GREGORIAN_FESTIVALS, calendar.getMonth(), calendar.getDay()));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //系统的农历计算从 Android 7.0 开始提供，更早的系统只有公历节日和节气
            return;
        }
        ChineseCalendar chinese = new ChineseCalendar();
        // The lunar fields follow the instant in calendar.getTimeInMillis(), not the cell's year,
        // month and day fields.
        chinese.setTimeInMillis(calendar.getTimeInMillis());
        // EXTENDED_YEAR is a continuous year number used only as the cache key for getLeapMonth;
        // the displayed lunar year is derived separately below.
        int lunarYear = chinese.get(ChineseCalendar.EXTENDED_YEAR);
        // MONTH is zero-based, so adding 1 gives 1-12 to match LUNAR_MONTH and the festival keys.
        int lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        boolean isLeap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;

        // Example: a cell on 2024-01-20 in lunar month 12 gets lunar year 2023, while a February
        // cell in lunar month 1 keeps its Gregorian year.
        Calendar lunar = new Calendar();
        //农历年：农历冬月、腊月而公历在一、二月时属于上一年
        lunar.setYear(lunarMonth >= 11 && calendar.getMonth() <= 2 ? calendar.getYear() - 1 : calendar.getYear());
        lunar.setMonth(lunarMonth);
        lunar.setDay(lunarDay);
        calendar.setLunarCalendar(lunar);
        calendar.setIsLeapMonth(isLeap);
        // Passes the cell's time so getLeapMonth can start its search inside the same lunar year.
        calendar.setLeapMonth(getLeapMonth(lunarYear, calendar.getTimeInMillis()));

        // The first day of a lunar month is labelled with the month name, prefixed with "闰" in a
        // leap month; other days use lunarDayName, e.g. day 15 gives "十五".
        calendar.setLunar(lunarDay == 1 ? (isLeap ? "闰" : "") + LUNAR_MONTH[lunarMonth - 1] : lunarDayName(lunarDay));
        // Leap months never get a table festival, so the eighth day of a leap twelfth month does
        // not show the "1208" entry.
        String tradition = isLeap ? "" : find(TRADITION_FESTIVALS, lunarMonth, lunarDay);
        // The eve check only runs when no table festival matched.
        if (tradition.isEmpty() && isNewYearsEve(calendar)) {
            tradition = "除夕";
        }
        calendar.setTraditionFestival(tradition);
    }

    private static String lunarDayName(int day) {
        // Days 10, 20 and 30 are spelled out because the prefix-plus-digit rule would give e.g.
        // "十十" for day 10.
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        // Day 23 gives prefix index 2 and digit index 2, i.e. "廿三"; day 5 gives "初五".
        return LUNAR_DAY_PREFIX[day / 10] + NUMBER[(day - 1) % 10];
    }

    /**
     * 农历年的闰月：从该年正月起逐月查看是否有闰月
     */
    private static int getLeapMonth(int lunarYear, long timeInYear) {
        // -1 marks a miss, because 0 is a valid cached value meaning the year has no leap month.
        int cached = LEAP_MONTH_CACHE.get(lunarYear, -1);
        if (cached >= 0) {
            return cached;
        }
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(timeInYear);
        // Moves to the first day of month 0, non-leap, in the same extended year; the next get
        // recomputes the date from these fields.
        chinese.set(ChineseCalendar.MONTH, 0);
        chinese.set(ChineseCalendar.IS_LEAP_MONTH, 0);
        chinese.set(ChineseCalendar.DAY_OF_MONTH, 1);
        int leap = 0;
        // Thirteen steps cover a lunar year with a leap month; the loop stops early once the year
        // rolls over, leaving leap at 0.
        for (int i = 0; i < 13; i++) {
            if (chinese.get(ChineseCalendar.EXTENDED_YEAR) != lunarYear) {
                break;
            }
            if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                // ICU gives a leap month the same MONTH value as the month before it, so a leap
                // month following month 4 stores 4.
                leap = chinese.get(ChineseCalendar.MONTH) + 1;
                break;
            }
            chinese.add(ChineseCalendar.MONTH, 1);
        }
        // Both hits and "no leap" results are cached, so each lunar year is scanned once per
        // process.
        LEAP_MONTH_CACHE.put(lunarYear, leap);
        return leap;
    }

    /**
     * 节气（只算 2000-2099 年），不是节气的日子返回 ""
     */
    private static String getSolarTerm(int year, int month, int day) {
        // Outside 2000-2099 the C constants do not apply, and "" is returned.
        if (year < 2000 || year > 2099) {
            return "";
        }
        int y = year % 100;
        // Only the two terms of the given month are tried, at index (month - 1) * 2 and the next
        // one; e.g. March checks 4 and 5.
        for (int i = 0; i < 2; i++) {
            int index = (month - 1) * 2 + i;
            //小寒、大寒、立春、雨水用上一年的闰年数
            int l = index < 4 ? Math.floorDiv(y - 1, 4) : Math.floorDiv(y, 4);
            // Example: March 2024 at index 4 gives floor(24 * 0.2422 + 5.63) = floor(11.4428) =
            // 11, minus l = 6, so day 5.
            int termDay = (int) Math.floor(y * 0.2422 + SOLAR_TERM_C[index]) - l;
            if (termDay == day) {
                return SOLAR_TERMS[index];
            }
        }
        return "";
    }

    private static String find(String[][] festivals, int month, int day) {
        // Example: month 1, day 15 builds "0115". The first matching entry wins, and no match
        // gives "".
        String key = (month < 10 ? "0" + month : "" + month) + (day < 10 ? "0" + day : "" + day);
        for (String[] festival : festivals) {
            if (festival[0].equals(key)) {
                return festival[1];
            }
        }
        return "";
    }

    /**
     * 第二天是农历正月初一的日子为除夕
     */
    private static boolean isNewYearsEve(Calendar calendar) {
        ChineseCalendar chinese = new ChineseCalendar();
        // Adding exactly 24 hours reaches the next day, whose lunar fields are then checked.
        chinese.setTimeInMillis(calendar.getTimeInMillis() + 24L * 60 * 60 * 1000);
        return chinese.get(ChineseCalendar.MONTH) == 0
                && chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 0
                && chinese.get(ChineseCalendar.DAY_OF_MONTH) == 1;
    }
}
