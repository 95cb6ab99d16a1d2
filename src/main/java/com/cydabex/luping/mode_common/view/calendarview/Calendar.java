/*
 * Value object for one calendar day, holding the Gregorian year, month and day plus lunar,
 * festival, solar-term and scheme fields that other code fills in. Equality, hashing and ordering
 * look only at year, month and day, so two objects for the same date match even when their lunar
 * or scheme data differ. The zero-padded yyyyMMdd string from toString is used both as the key for
 * scheme lookups and as the basis of compareTo.
 */
package com.cydabex.luping.mode_common.view.calendarview;

import java.io.Serializable;

/**
 * 日历中的一天：公历年月日、农历日期、节日、节气，以及外部标记（scheme 文字和颜色）。
 * toString() 为 yyyyMMdd，用作 setSchemeDate 中标记表的键。
 */
public class Calendar implements Serializable, Comparable<Calendar> {

    private int year;
    //1-12
    private int month;
    private int day;
    //农历日期（农历年月日，month 为 1-12）
    private Calendar lunarCalendar;
    //该农历年的闰月，0 表示没有闰月
    private int leapMonth;
    //农历日期是否为闰月
    private boolean isLeapMonth;
    //显示用的农历文字，如 初五、正月
    private String lunar = "";
    private String solarTerm = "";
    private String gregorianFestival = "";
    private String traditionFestival = "";
    /**
     * Text drawn near the top-right corner of the cell when it is non-empty; a schemeColor of 0
     * makes the month view use its own default color instead.
     */
    private String scheme;
    private int schemeColor;
    /**
     * True when the day belongs to the month being shown; cells from neighbouring months get false
     * and are drawn greyed in month mode.
     */
    private boolean isCurrentMonth;
    private boolean isCurrentDay;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public Calendar getLunarCalendar() {
        return lunarCalendar;
    }

    void setLunarCalendar(Calendar lunarCalendar) {
        this.lunarCalendar = lunarCalendar;
    }

    public int getLeapMonth() {
        return leapMonth;
    }

    void setLeapMonth(int leapMonth) {
        this.leapMonth = leapMonth;
    }

    boolean isLeapMonth() {
        return isLeapMonth;
    }

    void setIsLeapMonth(boolean leapMonth) {
        isLeapMonth = leapMonth;
    }

    String getLunar() {
        return lunar;
    }

    void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    public String getGregorianFestival() {
        return gregorianFestival;
    }

    void setGregorianFestival(String gregorianFestival) {
        this.gregorianFestival = gregorianFestival;
    }

    public String getTraditionFestival() {
        return traditionFestival;
    }

    void setTraditionFestival(String traditionFestival) {
        this.traditionFestival = traditionFestival;
    }

    String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    boolean isCurrentDay() {
        return isCurrentDay;
    }

    void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    /**
     * 当天 0 点（本地时区）的毫秒时间
     */
    public long getTimeInMillis() {
        // clear() zeroes the hour, minute and second fields, so the result is local midnight
        // rather than the current time of day.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        // java.util.Calendar months are 0-based, so 2024/3/5 becomes set(2024, 2, 5).
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    boolean isSameDay(Calendar other) {
        // A null argument yields false; lunar and scheme fields are not compared.
        return other != null && year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int compareTo(Calendar other) {
        if (other == null) {
            return 1;
        }
        // Comparing the yyyyMMdd strings follows date order while every year has four digits, e.g.
        // "20240305" sorts before "20240310"; a null argument sorts below every day.
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && isSameDay((Calendar) o);
    }

    @Override
    public int hashCode() {
        // 2024/3/5 gives 20240305, matching equals, which also compares only the date.
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        // Month and day are padded to two digits but the year is not, so 2024/3/5 becomes
        // "20240305".
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
