/*
 * Holds route URL strings for the app's screens and extends a shared router URL class. Most
 * constants join the ROUTER_HTTP scheme, a host segment and a page name. The oil benefit screens
 * share one host, and module pages such as guide, welcome, network error and web view share
 * another. User info has its own host. The login, register, profile, settings center and security
 * center routes are literal strings in a different scheme, so they do not follow ROUTER_HTTP.
 */
package com.teltarex.oilBenefit.commonmodule.Public;

import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RouterUrl;

/**
 * Only adds string constants; anything else comes from the parent router URL class.
 */
public class OilBenefit_CommonModule_RouterUrl extends PublicProject_CommonModule_RouterUrl {

    /**
     * Every host-based constant starts with this scheme, so changing it moves all of them at once,
     * but not the literal user info page strings.
     */
    public static final String ROUTER_HTTP = "TeltarexOilBenefitRoute://";

    /**
     * Package-private host; for example the main activity route is ROUTER_HTTP +
     * TeltarexOilBenefit/mainActivity.
     */
    static final String TELTAREX_OILBENEFIT_APPHOST = ROUTER_HTTP + "TeltarexOilBenefit/";
    /**
     * Second host, used for guide, welcome, network error and web view routes, e.g. ROUTER_HTTP +
     * TeltarexOilBenefitModule/guide.
     */
    static final String MAIN_APPHOST = ROUTER_HTTP + "TeltarexOilBenefitModule/";


    //主页面
    public static final String TELTAREX_OILBENEFIT_MainActivityRouterUrl = TELTAREX_OILBENEFIT_APPHOST + "mainActivity";
    //引导页面
    public static final String MAIN_GuideRouterUrl = MAIN_APPHOST + "guide";


    //加油充值
    public static final String TELTAREX_OILBENEFIT_OilCardRechargeActivityRouterUrl = TELTAREX_OILBENEFIT_APPHOST + "OilCardRechargeActivity";
    //订单支付
    public static final String TELTAREX_OILBENEFIT_OrderPayActivityRouterUrl = TELTAREX_OILBENEFIT_APPHOST + "OrderPayActivity";
    //订单核实
    public static final String TELTAREX_OILBENEFIT_OrderVerifyActivityRouterUrl = TELTAREX_OILBENEFIT_APPHOST + "OrderVerifyActivity";
    //我的订单
    public static final String TELTAREX_OILBENEFIT_MyOrderActivityRouterUrl = TELTAREX_OILBENEFIT_APPHOST + "MyOrderActivity";
    //我的好友
    public static final String TELTAREX_OILBENEFIT_MyFriendActivityRouterUrl = TELTAREX_OILBENEFIT_APPHOST + "MyFriendActivity";
    //合伙人
    public static final String TELTAREX_OILBENEFIT_PartnersActivityRouterUrl = TELTAREX_OILBENEFIT_APPHOST + "PartnersActivity";
    //我的订单详情
    public static final String TELTAREX_OILBENEFIT_OrderDetailActivityRouterUrl = TELTAREX_OILBENEFIT_APPHOST + "OrderDetailActivity";
    //好友邀请
    public static final String TELTAREX_OILBENEFIT_MyFriendInviteActivityRouterUrl = TELTAREX_OILBENEFIT_APPHOST + "MyFriendInviteActivity";


    //欢迎页面
    public static final String MAIN_WelcomePageRouterUrl = MAIN_APPHOST + "welcomePage";
    //错误页面
    public static final String MAIN_NetworkErrorRouterUrl = MAIN_APPHOST + "networkError";
    //通用WebView
    public static final String MAIN_WebViewRouterUrl = MAIN_APPHOST + "interactionWebView";


    //**********************************************************拦截器URL*********************************************************
    public static final String INTERCEPTION_UserInfoRouterUrl = ROUTER_HTTP + "userInfo";

    //**********************************************************UserInfo组件URL*******************************************************
    static final String USERINFO_APPHOST = ROUTER_HTTP + "userInfo/";

    //跳转 组件 首页
    public static final String USERINFO_MainActivityRouterUrl = USERINFO_APPHOST + "mainActivity";
    //登录页面
    public static final String USERINFO_LogingRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/log";
    //注册
    public static final String USERINFO_RegisterRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister";
    //个人资料
    public static final String USERINFO_PersonalProfileRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity";
    //更多--设置中心
    public static final String USERINFO_SettingCenterActRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/SettingCenterActActivity";
    //更多--安全中心
    public static final String USERINFO_SecurityCenterActRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/SecurityCenterActActivity";


}
