/*
 * Turns epoch millis and "yyyy-MM-dd HH:mm:ss" strings into Chinese date labels and relative
 * labels such as "N分钟前". It also splits second counts into two-digit pieces and clock-style
 * durations, and tests whether two instants share an hour, weekday, week or month. Every formatter
 * and Calendar is created inside the call and uses the default time zone, so no state is shared
 * between calls. Many public methods are aliases that delegate unchanged.
 */
package app.util2;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatter {


    /**
     * An invalid pattern throws IllegalArgumentException from the SimpleDateFormat constructor.
     */
    public static String formatMillis(long millis, String pattern) {

        Date date = new Date(millis);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }
    /**
     * Reparses a yyyy-MM-dd string and reformats it as yyyy年MM月dd日. On ParseException it prints
     * the stack trace and returns an empty string.
     */
    public static String formatDateChinese(String strDate) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        Date d;
        String chineseDate = "";
        try{
            d = df.parse(strDate);
            df = new SimpleDateFormat("yyyy年MM月dd日");
            chineseDate = df.format(d);
        }catch(ParseException p){
            p.printStackTrace();
        }
        return chineseDate;

    }

    /**
     * Compares the years of lastTime and now by Date.getYear. A time in the current year drops the
     * year ("MM月dd日"); any other year keeps it.
     */
    public static String formatDateByYear(long lastTime){
        Date dateLastUpdateTime = TimeUtils.millis2Date(lastTime);
        Date dateNow = TimeUtils.millis2Date(System.currentTimeMillis());
        if (dateLastUpdateTime.getYear() == dateNow.getYear()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
            return simpleDateFormat.format(new Date(lastTime));
        } else {
            return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(lastTime));
        }
    }

    /**
     * Hours are not wrapped at 24: 7200 gives "02" and 90000 gives "25".
     */
    public static String formatHours(int totalSeconds) {
        int hours = totalSeconds / 3600;
        String formattedHours = hours < 10 ? "0" + hours : String.valueOf(hours);
        return formattedHours;
    }


    /**
     * Minutes within the hour: 3725 s is 62 minutes, and 62 % 60 = 2 gives "02".
     */
    public static String formatMinutes(int totalSeconds) {
        int minutes = (totalSeconds / 60) % 60;
        String formattedMinutes = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        return formattedMinutes;
    }

    /**
     * Seconds within the minute: 3725 % 60 = 5 gives "05".
     */
    public static String formatSeconds(int totalSeconds) {
        int seconds = totalSeconds % 60;
        String formattedSeconds = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        return formattedSeconds;
    }

    public static String formatHourMinute(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(millis));
    }

    /**
     * Adds the two-digit year only when the time is not in the current year. Any exception returns
     * an empty string.
     */
    public static String formatDateTimeShort(String time) {
        try {
            long timeMillis = TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm:ss");
            long currentTime = System.currentTimeMillis();
            Date date = new Date(timeMillis);
            Date currentDate = new Date(currentTime);

            if (date.getYear() != currentDate.getYear()) {
                return TimeUtils.millis2String(timeMillis, "yy年M月d日 HH:mm");
            } else {
                return TimeUtils.millis2String(timeMillis, "M月d日 HH:mm");
            }
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Checks run in order: up to 1 minute gives 刚刚, under 60 minutes "N分钟前", under 24 hours
     * "N小时前", then a yesterday check, then weekday-based days, then up to 7 whole days "N天前", and
     * otherwise formatDateByYear. Future times give negative differences and fall into 刚刚, as does
     * an unparsable string.
     */
    public static String formatRelativeTime(String time) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            Date startTime = formatter.parse(time);
            long currentTime = System.currentTimeMillis();
            Date nowTime = new Date(currentTime);
            // DAY_OF_WEEK runs 1 to 7 with Sunday as 1. The "+7" test below catches the week wrap:
            // a Saturday start (7) and a Sunday now (1) give 7+1 == 1+7.
            int weekNowTime = TimeUtils.getValueByCalendarField(currentTime, Calendar.DAY_OF_WEEK);
            int weekStartTime = TimeUtils.getValueByCalendarField(startTime.getTime(), Calendar.DAY_OF_WEEK);
            //天数差
            long diffDays = (nowTime.getTime() - startTime.getTime()) / (24 * 60 * 60 * 1000);
            //小时差
            long diffHours = (nowTime.getTime() - startTime.getTime()) / (60 * 60 * 1000);
            //分钟差
            long diffMinutes = (nowTime.getTime() - startTime.getTime()) / (1000 * 60);
            if (diffMinutes <= 1) return "刚刚";
            if (diffMinutes < 60) return diffMinutes + "分钟前";
            if (diffHours < 24) return diffHours + "小时前";
            if (diffHours < 48 && (weekStartTime+ 1 == weekNowTime || (weekStartTime + 1) == (weekNowTime + 7))) return "昨天" + formatHourMinute(startTime.getTime());
            //两天以内按星期差计算自然日天数
            if (diffDays <= 2) return (weekNowTime < weekStartTime ? (weekNowTime + 7 - weekStartTime) : (weekNowTime - weekStartTime)) + "天前";

            if (diffDays <= 7) return diffDays + "天前";
            return formatDateByYear(startTime.getTime());
        }catch (Exception e){
            return "刚刚";
        }
    }



    /**
     * Splits the elapsed time into whole days and leftover hours. More than 30 days gives 连载中, 1
     * to 30 days "N天前更新", and at least one hour "N小时前更新". For example, 50 hours is 2 days and
     * gives "2天前更新". Less than an hour, future times and parse failures all give 刚刚更新.
     */
    public static String formatUpdateTime(String time) {
      // 获得一个格式化器对象, 指定了解析时数据的格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            Date startTime = formatter.parse(time);
            long currentTime = System.currentTimeMillis();
            Date nowTime = new Date(currentTime);
            long diff = nowTime.getTime() - startTime.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60);
            long minutes = (diff - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
            if (days > 30) {
                return "连载中";
            } else if (days <= 30 && days >= 1) {
                return days + "天前更新";
            } else if (days < 1 && hours >= 1) {
                return hours + "小时前更新";
            } else{
                return "刚刚更新";
            }

        }catch (Exception e){

            return "刚刚更新";
        }

    }

    /**
     * Night covers hours 0 to 5 and 18 to 23 in the default zone, so 17 gives false and 18 gives
     * true.
     */
    public static boolean isNight() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("HH");
        String s = format.format(date);
        if (s.startsWith("0")) {
            s = s.substring(1);
        }
        int time = Integer.parseInt(s);
        return time < 6 || time >= 18;
    }

    /**
     * A lastLong of 0 counts as no earlier time and gives false. Formatting and reparsing both
     * instants drops their milliseconds before the Calendar checks. Codes are "2" hour, "3"
     * weekday, "4" week and "5" month; any other code gives false. A null argument throws inside
     * the try, so it is caught, printed and also gives false.
     */
    public static boolean isSameTimeUnit(Long todayLong, Long lastLong, String intervalNum){
        try {
            if(lastLong == 0){
                return false;
            }
            Calendar calToday = Calendar.getInstance();
            Calendar calLast = Calendar.getInstance();
            SimpleDateFormat sdfToday = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat sdfLast = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            String todayDate = sdfToday.format(todayLong);
            String lastWeekDate = sdfLast.format(lastLong);
            Date todayTime = sdfToday.parse(todayDate);
            Date lastWeekTime = sdfLast.parse(lastWeekDate);
            calToday.setTime(todayTime);
            calLast.setTime(lastWeekTime);
            switch (intervalNum){
                case "2"://小时
                    return isSameHour(calToday, calLast);
                case "3"://周几
                    return isSameWeekday(calToday, calLast);
                case "4"://周
                    return isSameWeek(calToday, calLast);
                case "5"://月
                    return isSameMonth(calToday, calLast);
                default:
                    break;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Needs the same era, year, month and DAY_OF_WEEK, so two days 7 days apart in the same month
     * return true.
     */
    public static boolean isSameWeekday(Calendar cal1, Calendar cal2) {
        if(cal1==null || cal2==null) {
            return false;
        }else {
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                    && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                    && cal1.get(Calendar.DAY_OF_WEEK) == cal2.get(Calendar.DAY_OF_WEEK);
        }
    }
    /**
     * Matches on year plus DAY_OF_YEAR plus HOUR_OF_DAY, so it is the same clock hour on the same
     * calendar day.
     */
    public static boolean isSameHour(Calendar cal1, Calendar cal2) {
        if(cal1==null || cal2==null) {
            return false;
        }else {
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                    && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
                    && cal1.get(Calendar.HOUR_OF_DAY) == cal2.get(Calendar.HOUR_OF_DAY);
        }
    }
    /**
     * Same era, year and month; the day does not matter.
     */
    public static boolean isSameMonth(Calendar cal1, Calendar cal2) {
        if(cal1==null || cal2==null) {
            return false;
        }else {
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                    && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        }
    }
    /**
     * Compares WEEK_OF_MONTH within the same month, so a week that crosses a month boundary splits
     * into two. Where a week begins follows the default Calendar's first day of the week.
     */
    public static boolean isSameWeek(Calendar cal1, Calendar cal2) {
        if(cal1==null || cal2==null) {
            return false;
        }else {
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                    && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                    && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                    && cal1.get(Calendar.WEEK_OF_MONTH) == cal2.get(Calendar.WEEK_OF_MONTH);
        }
    }


    /**
     * Zero or less gives "00:00:00". Under an hour gives only "MM:SS", so 125 gives "02:05".
     * Otherwise it gives "HH:MM:SS", so 3725 gives "01:02:05". From 360000 seconds (100 hours) on,
     * the result is capped at "99:59:59".
     */
    public static String formatDuration(int durationInSeconds) {
        int minutes, seconds, hours;
        String hourString = "00";
        StringBuilder time = new StringBuilder();
        if (Integer.valueOf(durationInSeconds).intValue() <= 0) {
            time.append("00:00:00");
            return time.toString();
        } else if (Integer.valueOf(durationInSeconds / 60).intValue() < 60) {
            minutes = Integer.valueOf(durationInSeconds / 60).intValue();
            seconds = Integer.valueOf(durationInSeconds % 60).intValue();
            return (padTwoDigits(minutes) + ":" + (padTwoDigits(seconds)));
        } else {
            hours = Integer.valueOf(durationInSeconds / 3600).intValue();
            if (hours > 99) {
                hourString = "99";
                minutes = 59;
                seconds = 59;
                return (hourString + ":" + (padTwoDigits(minutes)) + ":" + (padTwoDigits(seconds)));
            }
            minutes = Integer.valueOf((durationInSeconds % 3600) / 60).intValue();
            seconds = Integer.valueOf(durationInSeconds).intValue() - hours * 3600 - minutes * 60;
            return (padTwoDigits(hours) + ":" + (padTwoDigits(minutes)) + ":" + (padTwoDigits(seconds)));
        }
    }

    /**
     * Same as formatDuration, except that times under an hour keep an "00:" hour part, so 125
     * gives "00:02:05".
     */
    public static String formatDurationPadded(int durationInSeconds) {
        int minutes, seconds, hours;
        String hourString = "00";
        StringBuilder time = new StringBuilder();
        if (Integer.valueOf(durationInSeconds).intValue() <= 0) {
            time.append("00:00:00");
            return time.toString();
        } else if (Integer.valueOf(durationInSeconds / 60).intValue() < 60) {
            minutes = Integer.valueOf(durationInSeconds / 60).intValue();
            seconds = Integer.valueOf(durationInSeconds % 60).intValue();
            return (hourString + ":" + (padTwoDigits(minutes)) + ":" + (padTwoDigits(seconds)));
        } else {
            hours = Integer.valueOf(durationInSeconds / 3600).intValue();
            if (hours > 99) {
                hourString = "99";
                minutes = 59;
                seconds = 59;
                return (hourString + ":" + (padTwoDigits(minutes)) + ":" + (padTwoDigits(seconds)));
            }
            minutes = Integer.valueOf((durationInSeconds % 3600) / 60).intValue();
            seconds = Integer.valueOf(durationInSeconds).intValue() - hours * 3600 - minutes * 60;
            return (padTwoDigits(hours) + ":" + (padTwoDigits(minutes)) + ":" + (padTwoDigits(seconds)));
        }
    }

    /**
     * Only 0 to 9 get a leading zero; negatives and larger numbers are returned as plain digits.
     */
    public static String padTwoDigits(int i) {
        if (i >= 0 && i < 10) {
            return ("0" + Integer.toString(i));
        } else {
            return ("" + i);
        }
    }

    public static String formatTime(String time) {
        return formatRelativeTime(time);
    }

    public static String format(String time) {
        return formatDateTimeShort(time);
    }

    public static String format(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    public static String getHours(int totalSeconds) {
        return formatHours(totalSeconds);
    }

    public static String getMinutes(int totalSeconds) {
        return formatMinutes(totalSeconds);
    }

    public static String getSeconds(int totalSeconds) {
        return formatSeconds(totalSeconds);
    }

    public static String getHour(int totalSeconds) {
        return formatHours(totalSeconds);
    }

    public static String getMinute(int totalSeconds) {
        return formatMinutes(totalSeconds);
    }

    public static String getSecond(int totalSeconds) {
        return formatSeconds(totalSeconds);
    }

    /**
     * Whether now and last fall in the same hour, weekday, week or month, as the prompt frequency
     * code says (isSameTimeUnit).
     */
    public static boolean isWithinPeriod(long now, long last, String frequency) {
        return isSameTimeUnit(now, last, frequency);
    }
}
