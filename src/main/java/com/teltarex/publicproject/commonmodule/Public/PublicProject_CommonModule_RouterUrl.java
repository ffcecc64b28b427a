/*
 * Gathers the route strings used to open screens by URL. Routes in this module are built by
 * appending a page name to one shared host prefix, while routes into other business modules are
 * full literals with their own scheme and host.
 */
package com.teltarex.publicproject.commonmodule.Public;

/**
 * 路由管理公共类
 */

public abstract class PublicProject_CommonModule_RouterUrl {


    /********************************************************************
     * ----------------------------- 路由相关.协议路径------------------------------
     *******************************************************************/


    static final String PUBLICPROJECT_APPHOST = "TeltarexPublicProjectRoute://PublicProjectCommonModule/";
    /**
     * Holds only the scheme part of the host prefix above, so it matches the start of every route
     * built from that prefix.
     */
    public static final String ROUTER_HTTP = "TeltarexPublicProjectRoute://";

    /********************************************************************
     * ----------------------------- 主页Model------------------------------
     *******************************************************************/

    public static final String PUBLICPROJECT_LogingRouterUrl = PUBLICPROJECT_APPHOST + "log";  // 登录

    public static final String PUBLICPROJECT_NetworkErrorRouterUrl = PUBLICPROJECT_APPHOST + "networkErrorActivity";  // 网络异常
    public static final String PUBLICPROJECT_PersonalProfileRouterUrl = PUBLICPROJECT_APPHOST + "PersonalProfileActivity";// 个人信息页面
    public static final String PUBLICPROJECT_PersonalAuthenticationRouterUrl = PUBLICPROJECT_APPHOST + "PersonalAuthenticationActivity"; //个人认证页面
    public static final String PUBLICPROJECT_SecurityCenterActRouterUrl = PUBLICPROJECT_APPHOST + "SecurityCenterActActivity"; // 我的安全中心
    public static final String PUBLICPROJECT_SettingCenterActRouterUrl = PUBLICPROJECT_APPHOST + "SettingCenterActActivity"; // 设置中心
    public static final String PUBLICPROJECT_RegisterRouterUrl = PUBLICPROJECT_APPHOST + "userRegister";// 注册页面



    /********************************************************************
     * ----------------------------- 通用子业务路由------------------------------
     *******************************************************************/
    public static final String PUBLICPROJECT_OilBenefitMainRouterUrl = "TeltarexOilBenefitRoute://TeltarexOilBenefit/mainActivity";
    /**
     * This and the neighbouring business routes are literals not built from the shared prefix, so
     * a change to that prefix leaves them untouched; the oil benefit route equals
     * ROUTER_MAINACTIVITY in PublicProject_CommonModule_PublicMsg, so the two must be kept in
     * step.
     */
    public static final String PUBLICPROJECT_CityWideMainRouterUrl = "TeltarexCityWideRoute://TeltarexCityWide/mainActivity";
    public static final String PUBLICPROJECT_FightGroupMainRouterUrl = "TeltarexFightGroupRoute://TeltarexFightGroup/mainActivity";


    /********************************************************************
     * ----------------------------- 公共模块系统路由------------------------------
     *******************************************************************/
    public static final String PUBLICPROJECT_MediaPlayRouterUrl = PUBLICPROJECT_APPHOST + "MediaPlayActivity"; // 视频播放页面
    public static final String PUBLICPROJECT_WebViewRouterUrl = PUBLICPROJECT_APPHOST + "interactionWebView";  // H5交互页面

    /**
     * Sits among the common module routes but uses the oil benefit scheme and host, not the shared
     * prefix, so it follows that module's routing.
     */
    public static final String PUBLICPROJECT_MainPayLibraryRouterUrl = "TeltarexOilBenefitRoute://TeltarexOilBenefit/mainPayLibraryRouterUrl";



    /********************************************************************
     * ----------------------------- Userinfo------------------------------
     *******************************************************************/

    public static final String USERINFO_FaceIdDistinguishRouterUrl = PUBLICPROJECT_APPHOST + "FaceIdDistinguishActivity"; // 活体识别
    public static final String USERINFO_FaceIdDistinguishFailRouterUrl = PUBLICPROJECT_APPHOST + "FaceIdDistinguishFailActivity"; // 活体识别失败页面



}
