/*
 * Date helpers for weekday names, week starts, fixed-length date arithmetic, and two formatters
 * that turn a timestamp into a short relative label. formatRelativeDate parses both strings with
 * DATE_TIME_PATTERN and picks, in order, a seconds, minutes or hours-ago label, today, yesterday,
 * a weekday name, or a dated form. formatSmartTime compares against the current clock instead.
 */
package com.android.library.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static String COMPACT_PATTERN = "yyyyMMddHHmmss";
    public static String DATE_PATTERN = "yyyy-MM-dd";
    public static String TIME_PATTERN = "HH:mm";


    public static String getWeekdayName(Date dt) {
        String[] weekday = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so i is 0 to 6 and the array starts
        // with Sunday's name.
        int i = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (i < 0) {
            i = 0;
        }
        return weekday[i % 7];
    }

    public static Date startOfWeek(Date dt) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int i = cal.get(Calendar.DAY_OF_WEEK);
        // Mapping Sunday to 8 makes weeks start on Monday: Monday (2) goes 0 days back, Wednesday
        // (4) goes 2 days back and Sunday 6 days back; the time of day is kept.
        if (i == Calendar.SUNDAY) {
            i = 8;
        }
        return addDays(dt, 2 - i);
    }

    public static Date addDays(Date dt, long days) {
        // A day is taken as exactly 86400 seconds, so a daylight-saving change can shift the
        // result's clock time by an hour.
        return addSeconds(dt, days * 24 * 60 * 60);
    }

    public static Date addSeconds(Date dt, long seconds) {
        return new Date(dt.getTime() + seconds * 1000L);
    }

    public static String formatTime(Date dt) {
        return getFormat(DateUtils.TIME_PATTERN).format(dt);
    }

    public static DateFormat getFormat(String format) {
        DateFormat df = (DateFormat) new SimpleDateFormat(format);
        // A non-lenient format rejects out-of-range fields such as month 13 instead of rolling
        // them over.
        df.setLenient(false);
        return df;
    }

    //24小时，周几
    public static String formatRelativeDate(String now, String dateStr) {
        if (TextUtils.isEmpty(now) || TextUtils.isEmpty(dateStr))
            return "";
        SimpleDateFormat format = new SimpleDateFormat();
        format.applyPattern(DATE_TIME_PATTERN);
        Date nowDate = format.parse(now, new ParsePosition(0));
        Date date = format.parse(dateStr, new ParsePosition(0));

        long diff = nowDate.getTime() - date.getTime();
        // For example, now 12:00:00 and date 11:58:30 give 90 seconds, so the minutes branch
        // yields 1; 60 seconds or less stays in seconds.
        long second = diff / 1000;

        if (second <= 0)
            return "刚刚";

        if (second <= 60)
            return second + "秒前";

        if (second < 3600) {
            long minute = second / 60;
            return minute + "分钟前";
        }

        if (second < 3600 * 24) {
            long hour = second / 60 / 60;
            return hour + "小时前";
        }

        Calendar now1 = Calendar.getInstance();
        now1.setTime(nowDate);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date);

        int y1 = now1.get(Calendar.YEAR);
        int m1 = 1 + now1.get(Calendar.MONTH);
        int d1 = now1.get(Calendar.DAY_OF_MONTH);

        int y2 = cal1.get(Calendar.YEAR);
        int m2 = 1 + cal1.get(Calendar.MONTH);
        int d2 = cal1.get(Calendar.DAY_OF_MONTH);
        String timeString = KeyboardUtils.padZero(cal1.get(Calendar.HOUR_OF_DAY)) + ":" + KeyboardUtils.padZero(cal1.get(Calendar.MINUTE));
        if (y1 == y2 && m1 == m2 && d1 == d2) {

            return "今天  " + timeString;
        }
        // Yesterday is recognised only within the same month; the last day of the previous month
        // falls through to the later cases.
        if (y1 == y2 && m1 == m2 && d1 == d2 + 1) {
            return "昨天  " + timeString;
        }

        // This is the Sunday before this week's Monday, at the same clock time as now; dates after
        // it that are at least two days back get a weekday name.
        Date startOfWeek = addDays(startOfWeek(nowDate), -1);

        if (diff >= 2 * 3600 * 24 && date.getTime() > startOfWeek.getTime()) {
            return "星期" + getWeekdayName(date) + " " + formatTime(date);
        }


        // Older dates show month and day within the same year, and the full year otherwise.
        if (y1 == y2) {
            return KeyboardUtils.padZero(m2) + "-" + KeyboardUtils.padZero(d2) + "  " + timeString;
        }

        return y2 + "-" + KeyboardUtils.padZero(m2) + "-" + KeyboardUtils.padZero(d2) + "  " + timeString;
    }


    /**
     * time is in epoch milliseconds; the same calendar day gives HH:mm, the previous day within
     * the same month gives the yesterday label, and anything else gives a month-day or
     * year-month-day form.
     */
    public static String formatSmartTime(long time) {
        long currentTime = System.currentTimeMillis();
        // 用来获取时间
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(currentTime);
        // 用来获取时间
        Calendar time1 = Calendar.getInstance();
        time1.setTimeInMillis(time);

        // 获取年份
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        // 月份从0开始所以加1
        // 获取天
        int day = cal.get(Calendar.DATE);
        int year1 = time1.get(Calendar.YEAR);
        int month1 = time1.get(Calendar.MONTH) + 1;
        int day1 = time1.get(Calendar.DATE);
        int hour = time1.get(Calendar.HOUR_OF_DAY);
        int minute = time1.get(Calendar.MINUTE);

        //XX:XX
        String timeString = KeyboardUtils.padZero(hour) + ":" + KeyboardUtils.padZero(minute);
        //判断是否是同一天
        if (year == year1 && month == month1 && day == day1) {
            return timeString;
        }
        //判断是否为昨天
        if (year == year1 && month == month1 && day == day1 + 1) {
            //昨天
            return "昨天";
        }
        //判断是否同一年
        if (year == year1) {
            //几月几日
            return month1 + "月" + day1 + "日";
        } else {
            //几年几月几日
            return year1 + "年" + month1 + "月" + day1 + "日";
        }
    }


}
