/*
 * Compares two Dates by their calendar fields in the default time zone. between gives the signed
 * minute gap when both fall on the same day, the gap across midnight when startTime is on the day
 * after endTime (month and year ends included), and 10000 or 0 otherwise; differentDays counts
 * calendar days from date1 to date2 ignoring the time of day; dateToString renders a Date as text.
 */
package com.example.managementsystem.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil {

    /**
     * 计算两个时间之间相差的分钟数，相差超过一天时返回10000
     * @return 分钟数
     */

    public static int between(Date startTime, Date endTime){

        Calendar ca1 = new GregorianCalendar();
        Calendar ca2 = new GregorianCalendar();
        ca1.setTime(startTime);
        ca2.setTime(endTime);
        int y1,m1,d1,y2,m2,d2;
        y1 = ca1.get(Calendar.YEAR); m1 = ca1.get(Calendar.MONTH)+1; d1 = ca1.get(Calendar.DATE);
        y2 = ca2.get(Calendar.YEAR); m2 = ca2.get(Calendar.MONTH)+1; d2 = ca2.get(Calendar.DATE);
        int h1,h2,mi1,mi2;
        h1 = ca1.get(Calendar.HOUR_OF_DAY);
        mi1 = ca1.get(Calendar.MINUTE);
        h2 = ca2.get(Calendar.HOUR_OF_DAY);
        mi2 = ca2.get(Calendar.MINUTE);
        // 跨越午夜时的分钟差
        int time = h1*60+mi1+(23-h2)*60+(60-mi2);

        if(y1!=y2){//如果不同年
            if(y1-y2<=1){//相差小于两年
                if(m1 == 1 && m2 == 12 && d1 == 1 && d2 == 31){
                    //如果恰好是12月31日与次年1月1日
                    if(time<=24*60)
                        return time;
                    else
                        return 10000;
                }
                else//不满足12月31日与来年1月1日 则直接返回10000
                    return 10000;
            }
            else//如果相差大于一年 直接返回10000
                return 10000;
        }else if(m1!=m2){
            //相差大于1月，或开始时间在前
            if((m1 - m2) != 1) {
                // Month gaps of two or more, or startTime in an earlier month than endTime, end
                // here.
                return 10000;
            }
            else if(d1!=1)//如果不是月末与月初
            {
                return 10000;
            }
            else if(m2 == 1 || m2 == 3 || m2 == 5 || m2 == 7 || m2 == 8 || m2 == 10 || m2 == 12){
                if(d2==31){
                    if(time<=24*60)
                        return time;
                    else
                        return 10000;
                }
                else
                    return 10000;

            }
            else if(m2 == 4 || m2 == 6 || m2 == 9 || m2 == 11){
                if(d2==30){
                    if(time<=24*60)
                        return time;
                    else
                        return 10000;
                }
                else
                    return 10000;
            }
            else if(m2 == 2){
                //闰年，与differentDays相同的规则
                if(y2%4==0 && y2%100!=0 || y2%400==0){
                    if(d2==29){
                        if(time<=24*60)
                            return time;
                        else
                            return 10000;
                    }
                    else
                        return 10000;
                }
                else{
                    if(d2==28){
                        if(time<=24*60)
                            return time;
                        else
                            return 10000;
                    }
                    else
                        return 10000;
                }
            }
        }else{//月份相同的情况
            // startTime two or more days after endTime within the same month.
            if(d1-d2>1){
                return 10000;
            }
            else if(d1-d2==1){
                if(time<=24*60)
                    return time;
                else
                    return 10000;
            }
            else if(d1-d2==0){
                //同一天 算分钟
                return (h1-h2)*60+(mi1-mi2);
            }
        }
        // Reached only when both dates share year and month and startTime's day is earlier than
        // endTime's.
        return 0;
    }
    /**
     * 计算两个日期之间相差的天数
     * @return 天数
     */
    public static int differentDays(Date date1,Date date2)
    {
        // Only DAY_OF_YEAR and YEAR are read, so hours and minutes never affect the result.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1= cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if(year1 != year2)   //不同年
        {
            int timeDistance = 0 ;
            // Sums the lengths of the whole years from the earlier year up to, but not including,
            // the later one.
            for(int i = Math.min(year1, year2) ; i < Math.max(year1, year2) ; i ++)
            {
                if(i%4==0 && i%100!=0 || i%400==0)    //闰年
                {
                    timeDistance += 366;
                }
                else    //不是闰年
                {
                    timeDistance += 365;
                }
            }

            // Dec 31 of a common year (day 365) to Jan 1 of the next (day 1) gives 365 + (1 - 365)
            // = 1; swapping the arguments gives -365 + 364 = -1.
            return (year1 < year2 ? timeDistance : -timeDistance) + (day2-day1) ;
        }
        else    //同一年
        {
            // Prints to standard output on every same-year call.
            System.out.println("判断day2 - day1 : " + (day2-day1));
            return day2-day1;
        }
    }

    //yyyy-MM-dd HH:mm:ss
    public static String dateToString(Date time){
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe,
        // and it uses the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(time);
    }
}
