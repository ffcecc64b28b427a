/*
 * Turns a millisecond duration into the seconds field of that instant, as a plain integer string;
 * the recording dialog uses it for both the elapsed and the final length.
 */
package com.example.administrator.myapplication;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class ProgressTextUtils {
    public static String getProgressText(long timeRun) {//取时间中的秒数
        String showText = "";
        Calendar calendarAll = Calendar.getInstance();
        // Reads the SECOND field, so 12,400 ms yields "12"; the pattern "0" prints it with no
        // decimals.
        calendarAll.setTime(new Date(timeRun));
        String seconds = "";
        Double input1 = (double) calendarAll.get(Calendar.SECOND);
        String pattern1 = "0";
        DecimalFormat df1 = new DecimalFormat(pattern1);
        seconds = df1.format(input1);
        showText += seconds;
        return showText;
    }
}
