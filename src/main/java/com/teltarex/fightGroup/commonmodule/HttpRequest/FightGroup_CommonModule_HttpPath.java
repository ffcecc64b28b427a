/*
 * Holds endpoint address strings for the module's requests. Most are built by joining a relative
 * path to HTTP_HOST_PROJECT from the host path class. Two upload paths are built on
 * UPLOAD_IMG_PATH inherited from the parent, and a few are absolute addresses of outside services.
 * Every value is composed when this class is initialized, so each takes the base strings present
 * at that moment. A later change to a base does not reach the final fields here. Callers read
 * these constants directly; no method builds or checks an address.
 */
package com.teltarex.fightGroup.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpPath;

/**
 * 功能描述  ：请求接口的接口地址类
 */

public class FightGroup_CommonModule_HttpPath extends PublicProject_CommonModule_HttpPath {

    /**
     * Absolute face-verification address for an outside service, independent of the project host
     * base.
     */
    public final static String URL_API_FACE_VERIFY = "https://api.megvii.com/faceid/v2/verify";
    /**
     * Absolute address of the outside ID-card OCR service, also not built from the project host.
     */
    public final static String URL_API_FACE_OCRIDCARD = "https://api.faceid.com/faceid/v1/ocridcard";

    /**
     * Absolute address of a server-status JSON file, fixed apart from the host base.
     */
    public final static String URL_API_SERVER_STATUS = "http://update.example/tc/ServerStatus.json";
    /**
     * Relative paths here have no leading slash, so the host base must end with its own separator.
     * For example, a base ending in "/" plus "api/main/..." gives one well-formed path, while a
     * base without it runs the two parts together.
     */
    public final static String URL_API_CHECK_UPDATE = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/chackUpdateVersions.do";  //检测版本更新
    public final static String URL_API_STARTPAGEUPDATE = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/getConfiguration.do";  //启动页接口
    /**
     * Unlike its neighbours, this path sits directly under the host base, with no "api/main/"
     * prefix.
     */
    public final static String URL_API_AREA_INFO = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT+ "area_info.do";  //获取地区列表
    /**
     * Not final, unlike most entries, so other code may reassign it at runtime. Its base is
     * UPLOAD_IMG_PATH, inherited from the parent, rather than the project host, so uploads can
     * point to a separate server. This is the batch variant, taking several files per request.
     */
    public static String URL_API_UPLOAD_FILE_PIC_BATCH = UPLOAD_IMG_PATH + "api/tc/file/uploadFile/batch";
    /**
     * Single-file upload path on the same UPLOAD_IMG_PATH base. It is also non-final and
     * reassignable.
     */
    public static String URL_API_UPLOAD_FILE_PIC_SINGLE = UPLOAD_IMG_PATH + "api/tc/file/uploadFile";
    /**
     * Built once from the host base at class initialization, as the rest of the host-relative
     * block below is.
     */
    public final static String URL_API_USER_LOGIN = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/login.do"; //app登陆接口
    public final static String URL_API_SKILL_DATA = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";  //获取技能宝首页数据
    public final static String URL_API_ONE_CLICK_RELEASE = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";  //一键发布接口
    public final static String URL_API_REFRESH_USER_INFO = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/refreshUserInfo.do";  //刷新用户信息
    public final static String URL_API_REFRESH_OTHER_LOGING_INFO = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/otherLogin.do";  //刷新第三方用户信息
    public final static String URL_API_PERSONAL_SERVICE_CENTER = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/personalServiceCenter.do";  //个人服务中心 订单状态
    public final static String URL_API_PERSONAL_ACCOUNT = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/account.do";  //个人账户
    public final static String URL_API_PERSONAL_NOTICE_STATUS_SHOW = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/noticeStatusShow.do";  //检测是否有未读消息
    public final static String URL_API_PERSONAL_ACTIVITY = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/active.do";  //检测是否有活动消息
    public final static String URL_API_PERSONAL_DYNAMICS = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/active.do";  //检测是否有未动态消息

    /**
     * Binds a third-party account to an existing member and logs in. Its counterpart for a new
     * member is URL_API_BIND_NEW_MEMBER.
     */
    public final static String URL_API_BIND_EXIST_MEMBER = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/bindThirdAndLogin.do";
    public final static String URL_API_GET_VALID_CODE_MOBILE = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/getValidCodeMobile.do";
    /**
     * Fetches an image captcha. The mobile verification-code endpoints follow it.
     */
    public final static String URL_API_GET_CAPTCHA = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/getImgCaptcha.do";
    public final static String URL_API_GET_MOBILE_CODE = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/getValidCode.do";
    public final static String URL_API_USER_REGISTER = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/register.do";
    /**
     * Registration path taken when a third-party login has no existing member to bind to.
     */
    public final static String URL_API_BIND_NEW_MEMBER = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/bindThirdAndRegist.do";
    public final static String URL_API_GET_SWITCH_FLAG = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/getSwitchFlag.do";//获取第三方登录按钮的显示状态
    public final static String URL_API_RESET_PASSWORD = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/main/forgotPswd.do";  //忘记登录密码
    public final static String URL_API_SET_LOGING_PASSWORD = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";   //设置登录密码
    public final static String URL_API_PRESENTER_USERINFO = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";  //红包待领取用户信息

    public final static String URL_API_RECHARGE_AVAILBALE_DATA = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do"; //充值中心可拥有数据
    public final static String URL_API_RECHARGE_AVAILBALE_LIST = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do"; //充值中心可拥有数据列表
    public final static String URL_API_INCOME_AVAILBALE_DATA = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do"; //投资收益提现--充值中心可拥有数据
    public final static String URL_API_INCOME_AVAILBALE_LIST = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do"; //投资收益提现--可拥有数据列表
    public final static String URL_API_COMMISSION_AVAILBALE_DATA = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do"; //佣金提现--充值中心可拥有数据
    public final static String URL_API_COMMISSION_AVAILBALE_LIST = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do"; //佣金提现--可拥有数据列表
    public final static String URL_API_CASH_WITHDRAWAL_DETAILS_LIST = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do"; //投资收益提现列表
    public final static String URL_API_FUND_DETAILS_LIST = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do"; //资金明细列表

    public final static String URL_API_RED_ENVELOPE_DATA = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do"; //红包数据
    public final static String URL_API_RED_ENVELOPE_LIST = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do"; //红包列表

    public final static String URL_API_GOLD_DETAIL_LIST = FightGroup_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do"; //金豆明细列表
    /**
     * Empty override, so this subclass adds nothing through the parent's hook. All its addresses
     * come from the static fields above.
     */
    @Override
    protected void setPublicProjectHttpPath() {
    }
}
