/*
 * Formats epoch-millisecond timestamps through a set of shared static date patterns, turns minute,
 * second and millisecond counts into duration text with Chinese unit suffixes or in
 * colon-separated form, and builds label lists for dates, years and months. Every public method is
 * static, and the private constructor throws, so the class is never instantiated. The
 * single-argument timestamp helpers all delegate to getTime(long, SimpleDateFormat) with one of
 * the constant formatters. The duration and list helpers are independent and keep no state between
 * calls.
 */
package com.fenvonia.librarycommon.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeUtil {

    /**
     * Throwing here stops even reflective construction, so the class only ever serves as a holder
     * of static helpers.
     */
    private TimeUtil() {
        throw new AssertionError();
    }

    /**
     * These formatters are created once and shared by every caller of the wrappers below, using
     * the default locale and time zone. DATE_FORMAT_M prints a two-digit year.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat DATE_FORMAT_M = new SimpleDateFormat("yy-MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT_MONTH = new SimpleDateFormat("MM-dd");
    public static final SimpleDateFormat DATE_CHINESE_DATE = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * Treats date as milliseconds since the epoch and renders it in the formatter's zone; the
     * wrappers below only choose which shared pattern to pass in.
     */
    public static String getTime(long date, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(date));
    }


    public static String getMonthTime(long date) {
        return getTime(date, DATE_FORMAT_MONTH);
    }

    public static String getDateTime(long date) {
        return getTime(date, DATE_FORMAT);
    }

    public static String getTime(long date) {
        return getTime(date, DEFAULT_DATE_FORMAT);
    }

    public static String getShortTime(long date) {
        return getTime(date, DATE_FORMAT_DATE);
    }

    public static String getMediumTime(long date) {
        return getTime(date, DATE_FORMAT_M);
    }

    public static String getChineseTime(long date) {
        return getTime(date, DATE_CHINESE_DATE);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 分钟转换成时间
     */
    public static String minute2FitTimeSpan(long timeInMinutes) {
        String[] units = {"小时", "分钟"};
        StringBuilder builder = new StringBuilder();
        // Divides by 60 for hours, then by 1 for the leftover minutes, skipping any unit whose
        // part is zero, so 125 gives 2小时5分钟 and 60 gives just 1小时.
        int[] divider = new int[]{60, 1};
        for (int i = 0; i < 2; i++) {
            if (timeInMinutes >= divider[i]) {
                long time = timeInMinutes / divider[i];
                timeInMinutes = timeInMinutes - time * divider[i];
                builder.append(time).append(units[i]);
            }
        }
        // Zero or negative input leaves the builder empty and yields 0分钟 instead of an empty
        // string.
        return "".equals(builder.toString()) ? "0分钟" : builder.toString();
    }

    /**
     * 秒转换成时间
     */
    public static String second2FitTimeSpan(long timeInSeconds) {
        String[] units = new String[]{"小时", "分钟"};
        StringBuilder builder = new StringBuilder();
        // Only hours and minutes are emitted and leftover seconds are dropped, so 3725 gives
        // 1小时2分钟 and 45 falls through to 0分钟.
        int[] divider = new int[]{3600, 60};
        for (int i = 0; i < 2; i++) {
            if (timeInSeconds >= divider[i]) {
                long time = timeInSeconds / divider[i];
                timeInSeconds = timeInSeconds - time * divider[i];
                builder.append(time).append(units[i]);
            }
        }
        return "".equals(builder.toString()) ? "0分钟" : builder.toString();
    }

    /**
     * 秒转化为分钟，向上取整
     */
    public static String sessionTime(int timeSecond) {
        String str;
        // Any count under 60, including zero or negative, rounds up to one minute.
        if (timeSecond < 60)
            str = "1分钟";
        else if (timeSecond % 60 == 0) {
            str = (timeSecond / 60) + "分钟";
        } else {
            // A partial minute adds one: 125 gives 125 / 60 + 1 = 3分钟, while 120 takes the branch
            // above and stays 2分钟.
            str = (timeSecond / 60 + 1) + "分钟";
        }
        return str;
    }

    /**
     * 秒转化为时间
     */
    public static String timeText(long timeSecond) {
        String[] units = new String[]{"小时", "分钟", "秒"};
        StringBuilder builder = new StringBuilder();
        // Same greedy split as above but down to seconds, with zero parts skipped, so 3725 gives
        // 1小时2分钟5秒 and 3605 gives 1小时5秒.
        int[] divider = new int[]{3600, 60, 1};

        for (int i = 0; i < 3; i++) {
            if (timeSecond >= divider[i]) {
                long time = timeSecond / divider[i];
                timeSecond = timeSecond - time * divider[i];
                builder.append(time).append(units[i]);
            }
        }
        return "".equals(builder.toString()) ? "0秒" : builder.toString();
    }

    /**
     * 秒转化为时间
     */
    public static String timeText2(long timeSecond) {
        String[] units = new String[]{":", ":", ""};
        StringBuilder builder = new StringBuilder();
        int[] divider = new int[]{3600, 60, 1};
        for (int i = 0; i < 3; i++) {
            if (timeSecond >= divider[i]) {
                long time = timeSecond / divider[i];
                timeSecond = timeSecond - time * divider[i];
                // Parts up to 9 get a leading zero, while larger hour counts keep all their
                // digits, so 360000 seconds gives 100:00:00.
                builder.append(time <= 9 ? "0" + time : String.valueOf(time)).append(units[i]);
            } else {
                // A zero part still prints as 00, so the text always has three fields: 3605 gives
                // 01:00:05, and zero or negative input gives 00:00:00.
                if (i == 2)
                    builder.append("00");
                else
                    builder.append("00:");
            }
        }
        return builder.toString();
    }

    /**
     * Lists MM-dd labels for each day from fDate through bDate inclusive, stepping one calendar
     * day at a time, and returns an empty list when fDate is after bDate. Each step keeps fDate's
     * time of day, so a start at 10:00 and an end at 09:00 two days later yields only two labels.
     */
    public static List<String> getDate(Date fDate, Date bDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        List<String> list = new ArrayList();
        Calendar cd = Calendar.getInstance();
        //定义最大日期为后一个日期
        Date maxDate = bDate;
        while (fDate.getTime() <= maxDate.getTime()) {
            list.add(simpleDateFormat.format(fDate));
            cd.setTime(fDate);
            cd.add(Calendar.DATE, 1);//增加一天
            fDate = cd.getTime();
        }
        return list;
    }

    public static List<String> getYear(int startYear) {
        List list = new ArrayList();
        // The end year is read from the current clock on each call, so entries run from startYear
        // up to and including this year, each suffixed with 年; a startYear after this year gives
        // an empty list.
        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        while (startYear <= endYear) {
            list.add(startYear + "年");
            startYear++;
        }
        return list;
    }

    public static List<String> getYearNum(int startYear) {
        List<String> list = new ArrayList();
        // Same inclusive range as getYear, but each entry is the bare year number.
        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        while (startYear <= endYear) {
            list.add(String.valueOf(startYear));
            startYear++;
        }
        return list;
    }

    /**
     * Twelve labels in calendar order; getMonthNum gives the same months as two-digit strings, so
     * index i in both lists names the same month.
     */
    public static List<String> getMonth() {
        List<String> list = new ArrayList();
        list.add("1月");
        list.add("2月");
        list.add("3月");
        list.add("4月");
        list.add("5月");
        list.add("6月");
        list.add("7月");
        list.add("8月");
        list.add("9月");
        list.add("10月");
        list.add("11月");
        list.add("12月");
        return list;
    }

    public static List<String> getMonthNum() {
        List<String> list = new ArrayList();
        list.add("01");
        list.add("02");
        list.add("03");
        list.add("04");
        list.add("05");
        list.add("06");
        list.add("07");
        list.add("08");
        list.add("09");
        list.add("10");
        list.add("11");
        list.add("12");
        return list;
    }

    /**
     * Returns MM月dd日 labels newest first: the first entry is currentTime's own day and each later
     * one steps back a calendar day, so day = 3 covers that day and the two before it, while day
     * below 1 gives an empty list.
     */
    public static List<String> getDate(Date currentTime, int day) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        List<String> list = new ArrayList();
        Calendar cd = Calendar.getInstance();
        while (day >= 1) {
            list.add(formatter.format(currentTime));
            cd.setTime(currentTime);
            cd.add(Calendar.DATE, -1);//减少一天
            currentTime = cd.getTime();
            day--;
        }
        return list;
    }


    /**
     * 将秒转化为小时 分 秒
     */
    public static String getTime(int cost) {
        // Every branch within a range builds the same unpadded text, so 65 gives 1分5秒, and
        // anything under 60 is just the count followed by 秒.
        String str = null;
        if (cost < 10) {
            str = cost + "秒";
        } else if (cost < 60) {
            str = cost + "秒";
        } else if (cost < 60 * 60) {
            int min = cost / (60);
            int sec = cost - min * (60);
            if (min < 10) {
                if (sec < 10) {
                    str = min + "分" + sec + "秒";

                } else {
                    str = min + "分" + sec + "秒";

                }
            } else {
                if (sec < 10) {
                    str = min + "分" + sec + "秒";

                } else {
                    str = min + "分" + sec + "秒";

                }
            }
        } else {
            // For 3725: hour = 1, min = (3725 - 3600) / 60 = 2, sec = 3725 - 3600 - 120 = 5,
            // giving 1小时2分5秒.
            int hour = cost / (60 * 60);
            int min = (cost - hour * 60 * 60) / (60);
            int sec = cost - hour * 60 * 60 - min * (60);
            if (hour < 10) {
                if (min < 10) {
                    if (sec < 10) {
                        str = hour + "小时" + min + "分" + sec + "秒";

                    } else {
                        str = hour + "小时" + min + "分" + sec + "秒";

                    }
                } else {
                    if (sec < 10) {
                        str = hour + "小时" + min + "分" + sec + "秒";

                    } else {
                        str = hour + "小时" + min + "分" + sec + "秒";

                    }
                }
            } else {
                if (min < 10) {
                    if (sec < 10) {
                        str = hour + "小时" + min + "分" + sec + "秒";

                    } else {
                        str = hour + "小时" + min + "分" + sec + "秒";

                    }
                } else {
                    if (sec < 10) {
                        str = hour + "小时" + min + "分" + sec + "秒";

                    } else {
                        str = hour + "小时" + min + "分" + sec + "秒";

                    }
                }
            }
        }
        return str;
    }

    /**
     * 毫秒转化为 时:分:秒
     */
    public static String getAssessmentTime(long time) {
        // time is in milliseconds; these Integer units unbox and widen to long in the divisions
        // below, and leftover milliseconds are truncated.
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        //计算时分秒数
        Long hour = time / hh;
        Long minute = (time - hour * hh) / mi;
        Long second = (time - hour * hh - minute * mi) / ss;
        //格式化拼接时分秒
        StringBuffer sb = new StringBuffer();
        // Each field is padded to two digits and a zero field prints as 00, while hours of 10 or
        // more keep all their digits.
        if (hour >= 10) {
            sb.append(hour + ":");
        } else if (hour == 0) {
            sb.append("00:");
        } else if (hour < 10) {
            sb.append("0" + hour + ":");
        }
        if (minute >= 10) {
            sb.append(minute + ":");
        } else if (minute == 0) {
            sb.append("00:");
        } else if (minute < 10) {
            sb.append("0" + minute + ":");
        }

        if (second >= 10) {
            sb.append(second);
        } else if (second == 0) {
            sb.append("00");
        } else if (second < 10) {
            sb.append("0" + second);
        }
        return sb.toString();
    }
}
