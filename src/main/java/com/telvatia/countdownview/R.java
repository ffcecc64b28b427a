package com.telvatia.countdownview;

public final class R {

    public static final class attr {
        public static final int isHideTimeBackground = 2130772322;
        public static final int isShowDay = 2130772332;
        public static final int isShowHour = 2130772333;
        public static final int isShowMillisecond = 2130772336;
        public static final int isShowMinute = 2130772334;
        public static final int isShowSecond = 2130772335;
        public static final int isShowTimeBgDivisionLine = 2130772323;
        public static final int isSuffixTextBold = 2130772337;
        public static final int isTimeTextBold = 2130772329;
        public static final int suffixDay = 2130772341;
        public static final int suffixDayLeftMargin = 2130772348;
        public static final int suffixDayRightMargin = 2130772349;
        public static final int suffixGravity = 2130772346;
        public static final int suffixHour = 2130772342;
        public static final int suffixHourLeftMargin = 2130772350;
        public static final int suffixHourRightMargin = 2130772351;
        public static final int suffixLRMargin = 2130772347;
        public static final int suffixMillisecond = 2130772345;
        public static final int suffixMillisecondLeftMargin = 2130772356;
        public static final int suffixMinute = 2130772343;
        public static final int suffixMinuteLeftMargin = 2130772352;
        public static final int suffixMinuteRightMargin = 2130772353;
        public static final int suffixSecond = 2130772344;
        public static final int suffixSecondLeftMargin = 2130772354;
        public static final int suffixSecondRightMargin = 2130772355;
        public static final int suffixTextColor = 2130772339;
        public static final int suffixTextSize = 2130772338;
        public static final int suffixs = 2130772340;
        public static final int timeBgColor = 2130772326;
        public static final int timeBgDivisionLineColor = 2130772324;
        public static final int timeBgDivisionLineSize = 2130772325;
        public static final int timeBgRadius = 2130772328;
        public static final int timeBgSize = 2130772327;
        public static final int timeTextColor = 2130772331;
        public static final int timeTextSize = 2130772330;
    }

    public static final class styleable {
        public static final int[] CountdownView = {2130772322, 2130772323, 2130772324, 2130772325, 2130772326, 2130772327, 2130772328, 2130772329, 2130772330, 2130772331, 2130772332, 2130772333, 2130772334, 2130772335, 2130772336, 2130772337, 2130772338, 2130772339, 2130772340, 2130772341, 2130772342, 2130772343, 2130772344, 2130772345, 2130772346, 2130772347, 2130772348, 2130772349, 2130772350, 2130772351, 2130772352, 2130772353, 2130772354, 2130772355, 2130772356};
        public static final int CountdownView_isHideTimeBackground = 0;
        public static final int CountdownView_isShowDay = 10;
        public static final int CountdownView_isShowHour = 11;
        public static final int CountdownView_isShowMillisecond = 14;
        public static final int CountdownView_isShowMinute = 12;
        public static final int CountdownView_isShowSecond = 13;
        public static final int CountdownView_isShowTimeBgDivisionLine = 1;
        public static final int CountdownView_isSuffixTextBold = 15;
        public static final int CountdownView_isTimeTextBold = 7;
        public static final int CountdownView_suffixDay = 19;
        public static final int CountdownView_suffixDayLeftMargin = 26;
        public static final int CountdownView_suffixDayRightMargin = 27;
        public static final int CountdownView_suffixGravity = 24;
        public static final int CountdownView_suffixHour = 20;
        public static final int CountdownView_suffixHourLeftMargin = 28;
        public static final int CountdownView_suffixHourRightMargin = 29;
        public static final int CountdownView_suffixLRMargin = 25;
        public static final int CountdownView_suffixMillisecond = 23;
        public static final int CountdownView_suffixMillisecondLeftMargin = 34;
        public static final int CountdownView_suffixMinute = 21;
        public static final int CountdownView_suffixMinuteLeftMargin = 30;
        public static final int CountdownView_suffixMinuteRightMargin = 31;
        public static final int CountdownView_suffixSecond = 22;
        public static final int CountdownView_suffixSecondLeftMargin = 32;
        public static final int CountdownView_suffixSecondRightMargin = 33;
        public static final int CountdownView_suffixTextColor = 17;
        public static final int CountdownView_suffixTextSize = 16;
        public static final int CountdownView_suffixs = 18;
        public static final int CountdownView_timeBgColor = 4;
        public static final int CountdownView_timeBgDivisionLineColor = 2;
        public static final int CountdownView_timeBgDivisionLineSize = 3;
        public static final int CountdownView_timeBgRadius = 6;
        public static final int CountdownView_timeBgSize = 5;
        public static final int CountdownView_timeTextColor = 9;
        public static final int CountdownView_timeTextSize = 8;
    }

    public static final class id {
        public static final int bottom = 2131755096;
        public static final int center = 2131755090;
        public static final int top = 2131755104;
    }

    public static final class string {
        public static final int app_name = 2131361813;
    }
}
