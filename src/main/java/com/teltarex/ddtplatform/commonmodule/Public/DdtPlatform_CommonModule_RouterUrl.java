/*
 * Defines route URL strings for the app's router under the custom TeltarexPlatformRoute scheme. It
 * extends the public project's route class, so callers reach both sets of constants through this
 * one type. Most module routes are built by joining a host prefix with a page name.
 */
package com.teltarex.ddtplatform.commonmodule.Public;

import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RouterUrl;

/*******************************************************************************
 * Description: 各模块的路由地址
 *******************************************************************************/

public class DdtPlatform_CommonModule_RouterUrl extends PublicProject_CommonModule_RouterUrl {

    /**
     * Bare user-info route with no trailing slash or page name, which sets it apart from the
     * USERINFO_APPHOST prefix below.
     */
    public static final String INTERCEPTION_UserInfoRouterUrl = "TeltarexPlatformRoute://userInfo";

    // MainActivity模块
    public static final String TELTAREX_PLATFORM_MainActivityRouterUrl = "TeltarexPlatformRoute://TeltarexPlatform/mainActivity";

    // 公共模块
	static final String MAIN_APPHOST = "TeltarexPlatformRoute://TeltarexPlatformModule/";
    public static final String MAIN_WelcomePageRouterUrl = MAIN_APPHOST + "welcomePage";
    public static final String MAIN_GuideRouterUrl = MAIN_APPHOST + "guide";
    public static final String MAIN_NetworkErrorRouterUrl = MAIN_APPHOST + "networkError";
    public static final String MAIN_WebViewRouterUrl = MAIN_APPHOST + "interactionWebView";
	public static final String MAIN_PayLibraryRouterUrl = MAIN_APPHOST + "payLibrary";

    public static final String MAIN_GestureVerifyRouterUrl = MAIN_APPHOST + "gestureVerify";
	public static final String MAIN_GestureEditRouterUrl = MAIN_APPHOST + "gestureEdit";

    // User模块
    static final String USERINFO_APPHOST = "TeltarexPlatformRoute://userInfo/";
	/**
	 * Unlike the other user routes, the login route uses the public project's scheme and host
	 * instead of USERINFO_APPHOST.
	 */
	public static final String USERINFO_LogingRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/log";
    public static final String USERINFO_RegisterRouterUrl = USERINFO_APPHOST + "userRegister";
    public static final String USERINFO_ForgetPasswordRouterUrl = USERINFO_APPHOST + "forgetPassword";
    public static final String USERINFO_ThiryUserLogingRouterUrl = USERINFO_APPHOST + "thiryActivity";
    public static final String USERINFO_MainActivityRouterUrl = USERINFO_APPHOST + "mainActivity";

    /**
     * Package-private host prefix that matches the start of
     * TELTAREX_PLATFORM_MainActivityRouterUrl.
     */
    static final String TELTAREX_PLATFORM_APPHOST = "TeltarexPlatformRoute://TeltarexPlatform/";

    /**
     * The scheme on its own, shared by every route in this class except the login route.
     */
    public static final String ROUTER_HTTP = "TeltarexPlatformRoute://";

}
