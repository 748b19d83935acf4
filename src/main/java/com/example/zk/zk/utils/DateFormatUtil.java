/*
 * Formats epoch timestamps given as decimal strings, turns them into "N days/hours/minutes ago"
 * labels, and keeps a running total of the day's login time in SPUtil preferences. The string
 * formatters accept seconds or milliseconds: a 10-digit string is treated as seconds and padded
 * with "000". The login helpers share the keys LoginSatrtTime, LoginEndTime and LoginAllTime.
 * saveStartTime records a session start, saveExitTime records its end and adds the span to the
 * total, and isNewDay resets the total when the last exit fell on another calendar day.
 */
package com.example.zk.zk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatUtil {

    public static final String YMD = "yyyy-MM-dd";
    public static final String H = "HH";
    public static final String HM = "HH:mm";


    public static String longToYYYYMMDD(String time) {
        // Uses the device's default time zone and locale, as do the other formatters here.
        SimpleDateFormat sdf = new SimpleDateFormat(YMD);
        Long t;
        String temp = "";
        // Ten digits means seconds, e.g. "1600000000" becomes "1600000000000" ms. Any other length
        // is parsed as milliseconds, and non-numeric text throws NumberFormatException.
        if (time.length() == 10) {
            temp = "000";
        }
        t = Long.valueOf(time + temp);
        Date d = new Date(t);
        return sdf.format(d);
    }

    public static String longToHHmm(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(HM);
        Long t;
        String temp = "";
        if (time.length() == 10) {
            temp = "000";
        }
        t = Long.valueOf(time + temp);
        Date d = new Date(t);
        return sdf.format(d);
    }
    public static String longToYYYYMMDDHHmmss(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long t;
        String temp = "";
        if (time.length() == 10) {
            temp = "000";
        }
        t = Long.valueOf(time + temp);
        Date d = new Date(t);
        return sdf.format(d);
    }
    public static String longToYYYYMMDDHHmm(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Long t;
        String temp = "";
        if (time.length() == 10) {
            temp = "000";
        }
        t = Long.valueOf(time + temp);
        Date d = new Date(t);
        return sdf.format(d);
    }

    public static String getIntervalTime(String time) {
        String temp = "";
        if (time.length() == 10) {
            temp = "000";
        }
        time = time + temp;

        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;
        long inTime = Long.valueOf(time);
        //获取距离现在过去多长时间
        long currTime = System.currentTimeMillis();
        // Label kept when less than a minute has passed, or when the time lies in the future so
        // every unit comes out zero or negative.
        String intervalTime = "1分钟前";
        long diffValue = currTime - inTime;
        //获取距离现在已经过去的天，小时，分钟
        long day = diffValue / dd;
        // Only the largest non-zero unit is shown. For example, 90 minutes gives day 0 and hour 1,
        // so the result is "1小时前". The min branch is reached only when both day and hour are 0.
        long hour = diffValue % dd / hh + day * 24;
        long min = diffValue % dd % hh / mi + day * 24 * 60;

        //根据时间值判断显示多长时间以前
        if (day >= 1) {
            intervalTime = day + "天前";
        } else if (hour >= 1) {
            intervalTime = hour + "小时前";
        } else if (min >= 1) {
            intervalTime = min + "分钟前";
        }

        return intervalTime;
    }

    public static long getDayStartTime(Date d) {
        Calendar c = Calendar.getInstance();

        c.setTime(d);

        // Keeps the date of d and zeroes the time of day, giving midnight at the start of that day
        // in the default time zone.
        c.set(Calendar.HOUR_OF_DAY, 0);

        c.set(Calendar.MINUTE, 0);

        c.set(Calendar.SECOND, 0);

        c.set(Calendar.MILLISECOND, 0);

        return c.getTimeInMillis();
    }


    public static boolean lessCurrentTime(String endTime) {
        // Expects milliseconds and does not pad a 10-digit value, so a value in seconds always
        // compares as earlier than now.
        long time = Long.parseLong(endTime);
        long currentTime = System.currentTimeMillis();
        return time < currentTime;
    }


    /**
     * Thirty minutes in milliseconds: 1000*60*30 = 1,800,000.
     */
    public static final long THIRTY_MINUTES=1000*60*30;
    /**
     * True once the accumulated login time for the day reaches 30 minutes.
     */
    public static boolean getLogin30(){
       long allTime=(long) SPUtil.get("LoginAllTime",(long)0);
       return allTime>=THIRTY_MINUTES;
    }

    public static void setLoginTime(){
        long allTime=(long) SPUtil.get("LoginAllTime",(long)0);
        long startTime=(long)SPUtil.get("LoginSatrtTime",(long)0);
        long lastTime=(long)SPUtil.get("LoginEndTime",(long)0);

        // saveStartTime must run before saveExitTime. Otherwise the start reads as 0 and the whole
        // end timestamp is added to the total.
        long carryOnTime=lastTime-startTime;
        SPUtil.put("LoginAllTime",allTime+carryOnTime);
    }

    public static long getLoginTime(){
        return (long) SPUtil.get("LoginAllTime",(long)0);
    }

    public static long getLoginTimeLess30(){
        long  loginTime=getLoginTime();
        // Time left before the 30-minute mark. It goes negative once the total passes it, e.g. a
        // total of 2,000,000 gives -200,000.
        return THIRTY_MINUTES-loginTime;
    }

    public static void saveExitTime(long exitLoginTime){
        // The end time must be stored first, because setLoginTime reads it back to work out the
        // session length.
        SPUtil.put("LoginEndTime",exitLoginTime);
        setLoginTime();
    }

    public static void saveStartTime(long startLoginTime){
        SPUtil.put("LoginSatrtTime",startLoginTime);
    }

    public static boolean isNewDay() {
        boolean isNewLoginDay = true;
        long lastTime=(long)SPUtil.get("LoginEndTime",(long)0);
        // With no recorded exit, every call counts as a new day and nothing is reset.
        if(lastTime==0){
            isNewLoginDay =true;
        }else{
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String lastTimeDate = df.format(lastTime);

            Date date1 = new Date();
            String todayTime = df.format(date1);
            if (lastTimeDate.equals(todayTime)) {
                isNewLoginDay = false;
            }else{
                // On a new calendar day, the accumulated time and the dailyMission flag are both
                // cleared.
                SPUtil.put("LoginAllTime",(long)0);
                SPUtil.put("dailyMission",false);
            }
        }
        return isNewLoginDay;
    }

    /**
     * Same calendar-day test as isNewDay, but on a supplied timestamp and without reading or
     * resetting stored state.
     */
    public static boolean isNewDay2(long lastTime) {
        boolean isNewLoginDay = true;

        if(lastTime==0){
            isNewLoginDay =true;
        }else{
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String lastTimeDate = df.format(lastTime);

            Date date1 = new Date();
            String todayTime = df.format(date1);
            if (lastTimeDate.equals(todayTime)) {
                isNewLoginDay = false;
            }

        }
        return isNewLoginDay;
    }
}
