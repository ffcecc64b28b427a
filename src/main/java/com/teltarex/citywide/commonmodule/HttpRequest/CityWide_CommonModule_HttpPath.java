/*
 * Holds the request addresses this module uses as static string fields. Most are built by plain
 * concatenation of an inherited base, either HTTP_HOST_PROJECT or UPLOAD_IMG_PATH, with a relative
 * path, while a few are absolute addresses used as they stand. Each concatenation runs once, when
 * the class is initialised, so a later reassignment of a base field does not reach the values
 * already built here. Fields marked final cannot be changed, but the ones without final can be
 * replaced at runtime.
 */
package com.teltarex.citywide.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpPath;

/**
 * 请求路径
 */
public class CityWide_CommonModule_HttpPath extends PublicProject_CommonModule_HttpPath {

    /*图形验证码*/
    public static String IMAGE_VERIFICATION_CODE = UPLOAD_IMG_PATH+ "api/tc/common/img/login";

    // 旷世第三方 URL
    public static final String URL_API_FACE_OCRIDCARD="https://api.megvii.com/faceid/v3/ocridcard";
    /**
     * An absolute address that is used as written rather than joined to a host field.
     */
    public static final String URL_API_FACE_VERIFY="https://api.megvii.com/faceid/v2/verify";
    /**
     * Points at a fixed host of its own rather than the project host, so the maintenance-status
     * check does not depend on HTTP_HOST_PROJECT.
     */
    public static final String URL_API_SERVER_STATUS = "http://update.example/tc/ServerStatus.json"; // 获取维护状态

    /**
     * An external absolute address that takes the second-stage check of a captcha result, separate
     * from the project's own endpoints.
     */
    public static final String URL_API_VERIFY_GEETEST = "http://www.geetest.com/demo/gt/validate-click";    // 根据geeketest验证码返回结果进行二次验证
    /**
     * Built as HTTP_HOST_PROJECT plus a relative path with no leading slash, so the joined address
     * depends on how the host value ends.
     */
    public static final String URL_API_CHECK_UPDATE =CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/chackUpdateVersions.do"; // 检查版本更新
    /**
     * Shares the project host and the api/main prefix with the update check above.
     */
    public static final String URL_API_STARTPAGEUPDATE = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/getConfiguration.do";

    /**
     * Unlike its neighbours, this path has no api/ prefix and sits directly under the project
     * host.
     */
    public static final String URL_API_AREA_INFO =CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"area_info.do";
    /**
     * Not final and built on UPLOAD_IMG_PATH rather than the project host; the single-file upload
     * below follows the same pattern.
     */
    public static String URL_API_UPLOAD_FILE_PIC_BATCH = PublicProject_CommonModule_HttpPath.UPLOAD_IMG_PATH + "api/tc/file/uploadFile/batch";
    public static String URL_API_UPLOAD_FILE_PIC_SINGLE = PublicProject_CommonModule_HttpPath.UPLOAD_IMG_PATH + "api/tc/file/uploadFile";

    public static final String URL_API_USER_LOGIN = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/login.do";

    public static final String URL_API_SKILL_DATA = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do"; // 技能列表数据接口
    public static final String URL_API_ONE_CLICK_RELEASE = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 一键发布
    public static final String URL_API_REFRESH_USER_INFO = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/refreshUserInfo.do";// 刷新用户信息
    public static final String URL_API_REFRESH_OTHER_LOGING_INFO = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/otherLogin.do";// 刷新第三方登陆用户信息
    public static final String URL_API_PERSONAL_SERVICE_CENTER = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/personalServiceCenter.do";// [我的服务]-个人服务中心

    public static final String URL_API_PERSONAL_ACCOUNT = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/account.do";// [我的服务]-个人账户
    public static final String URL_API_PERSONAL_NOTICE_STATUS_SHOW =  CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/noticeStatusShow.do";// [我的服务]-是否展示未読通知气泡
    public static final String URL_API_PERSONAL_ACTIVITY = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/active.do";// [活动中心]-活动接口

    public static final String URL_API_PERSONAL_DYNAMICS = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/active.do";// [动态接口]-活动->动态接口
    public static final String URL_API_BIND_EXIST_MEMBER =CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/bindThirdAndLogin.do";// [手机号已被注册，则绑定第三方]
    public static final String URL_API_GET_VALID_CODE_MOBILE = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/getValidCodeMobile.do";// 语音验证码
    /**
     * Built on the upload base path instead of the project host, like the upload paths above, so
     * it follows UPLOAD_IMG_PATH as it was at class initialisation.
     */
    public static final String URL_API_GET_GEETEST = PublicProject_CommonModule_HttpPath.UPLOAD_IMG_PATH  + "api/tc/member/un/startCaptcha";// 验证极验证
    public static final String URL_API_GET_CAPTCHA = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/getImgCaptcha.do";// 验证图型验证码
    public static final String URL_API_GET_MOBILE_CODE = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/getValidCode.do";// 获取手机验证码
    public static final String URL_API_USER_REGISTER = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/register.do";// 用户注册
    public static final String URL_API_BIND_NEW_MEMBER = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/bindThirdAndRegist.do";// 手机号未注册，走注册
    public static final String URL_API_GET_SWITCH_FLAG = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/getSwitchFlag.do";// 是否启用极验证
    public static final String URL_API_RESET_PASSWORD = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/main/forgotPswd.do";// 重置登陆密码
    public static final String URL_API_SET_LOGING_PASSWORD = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 设置登陆密码

    public static final String URL_API_PRESENTER_USERINFO = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 被赠人的信息
    public static final String URL_API_RECHARGE_AVAILBALE_DATA = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 充值记录数据
    public static final String URL_API_RECHARGE_AVAILBALE_LIST = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 充值记录列表
    public static final String URL_API_INCOME_AVAILBALE_DATA = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 收益记录数据
    public static final String URL_API_INCOME_AVAILBALE_LIST = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 收益记录列表
    public static final String URL_API_COMMISSION_AVAILBALE_DATA = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 返现记录数据
    public static final String URL_API_COMMISSION_AVAILBALE_LIST = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 返现记录列表
    public static final String URL_API_CASH_WITHDRAWAL_DETAILS_LIST = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 提现记录列表
    public static final String URL_API_FUND_DETAILS_LIST = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 资金详情列表
    public static final String URL_API_RED_ENVELOPE_DATA = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 红包数据
    public static final String URL_API_RED_ENVELOPE_LIST = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 红包列表
    public static final String URL_API_GOLD_DETAIL_LIST = CityWide_CommonModule_HostPath.HTTP_HOST_PROJECT+"api/member/setPwd.do";// 金豆详情列表

    /**
     * The parent's hook is overridden with an empty body, because every field in this class is set
     * by its own static initialiser.
     */
    @Override
    protected void setPublicProjectHttpPath() {

    }
}
