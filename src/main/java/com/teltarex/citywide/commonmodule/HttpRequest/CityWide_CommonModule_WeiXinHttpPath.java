package com.teltarex.citywide.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_WeiXinHttpPath;

public class CityWide_CommonModule_WeiXinHttpPath extends PublicProject_CommonModule_WeiXinHttpPath {
    public static final String REGISTERPROTOCAL=HOST_WX+"agreement";//平台协议页面
    public static final String CONTACTSERVICE=HOST_WX+"contact";//联系客服页面
    public static final String HELPCENTER=HOST_WX+"help";//帮助中心

    /**
     * These two, like the others, do not begin with a slash, since the joined URL relies on
     * HOST_WX ending with one.
     */
    public static final String MY_GOLD=HOST_WX+"wallet/myGold";
    public static final String USER_RULE=HOST_WX+"wallet/userRule";
    public static final String NOTICE_LIST=HOST_WX+"noticeList";
    public static final String USE_HELP=HOST_WX+"tc/useHelp";
    public static final String ONLINE_REMIND=HOST_WX+"tc/remindDetail";
    public static final String ABOUT_US=HOST_WX+"aboutUs";

}
