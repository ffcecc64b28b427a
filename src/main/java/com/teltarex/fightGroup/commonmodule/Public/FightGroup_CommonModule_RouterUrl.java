/*
 * Holds the router URL strings that name pages, each built when the class initialises by joining
 * one scheme prefix, a module host segment ending in a slash, and a page name. The login,
 * register, profile, settings and security constants are instead complete literals under another
 * scheme. This class extends the shared router URL class.
 */
package com.teltarex.fightGroup.commonmodule.Public;

import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RouterUrl;

public class FightGroup_CommonModule_RouterUrl extends PublicProject_CommonModule_RouterUrl {

    /**
     * Every host below starts with this scheme, so changing it changes every URL built from it.
     */
    public static final String ROUTER_HTTP = "TeltarexFightGroupRoute://";

    static final String TELTAREX_FIGHTGROUP_APPHOST = ROUTER_HTTP + "TeltarexFightGroup/";

    public static final String TELTAREX_FIGHTGROUP_MainActivityRouterUrl = TELTAREX_FIGHTGROUP_APPHOST + "mainActivity";

    public static final String TELTAREX_FIGHTGROUP_GoodsDetailsActivityRouterUrl = TELTAREX_FIGHTGROUP_APPHOST + "goodsDetailsActivity";
    /**
     * Page segments are used exactly as written, so their mixed capitalisation is part of each
     * URL.
     */
    public static final String TELTAREX_FIGHTGROUP_OrderDetailActivityRouterUrl = TELTAREX_FIGHTGROUP_APPHOST + "OrderDetailActivity";
    public static final String TELTAREX_FIGHTGROUP_GoodsPayActivityRouterUrl = TELTAREX_FIGHTGROUP_APPHOST + "goodsPayActivity";
    public static final String TELTAREX_FIGHTGROUP_OrderListActivityRouterUrl = TELTAREX_FIGHTGROUP_APPHOST + "OrderListActivity";
    public static final String TELTAREX_FIGHTGROUP_GoodsPaySucceedActivityRouterUrl = TELTAREX_FIGHTGROUP_APPHOST + "GoodsPaySucceedActivity";

    //Main Module
    static final String MAIN_APPHOST = ROUTER_HTTP + "TeltarexFightGroupModule/";

    public static final String MAIN_WelcomePageRouterUrl = MAIN_APPHOST + "welcomePage";
    public static final String MAIN_NetworkErrorRouterUrl = MAIN_APPHOST + "networkError";

    public static final String MAIN_WebViewRouterUrl = MAIN_APPHOST + "interactionWebView";
    public static final String MAIN_GuideRouterUrl = MAIN_APPHOST + "guide";

    //UserInfo Module
    static final String USERINFO_APPHOST = ROUTER_HTTP + "userInfo/";

    public static final String USERINFO_MainActivityRouterUrl = USERINFO_APPHOST + "mainActivity";

    /**
     * Has no trailing slash or page, so it is the bare userInfo host URL and a prefix of every URL
     * built on USERINFO_APPHOST.
     */
    public static final String INTERCEPTION_UserInfoRouterUrl = ROUTER_HTTP + "userInfo";

    /**
     * These use the TeltarexPublicProjectRoute scheme instead of ROUTER_HTTP, so they point at pages
     * outside this module's hosts.
     */
    public static final String USERINFO_LogingRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/log";
    public static final String USERINFO_RegisterRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister";
    public static final String USERINFO_PersonalProfileRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity";
    public static final String USERINFO_SettingCenterActRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/SettingCenterActActivity";
    public static final String USERINFO_SecurityCenterActRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/SecurityCenterActActivity";

}
