/*
 * Collects the server endpoint URLs the app calls, as static string constants. Most are built by
 * appending a relative path to the project host value read through
 * OilBenefit_CommonModule_HostPath. The two upload URLs start from the parent's upload image path
 * instead, and a few others are fixed absolute addresses. Each concatenation runs once, so no URL
 * here follows a later change to its base value. Callers read the fields directly; no method has
 * to run first.
 */
package com.teltarex.oilBenefit.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HttpPath;

/**
 * Extending the shared path class also makes the parent's accessible static path constants
 * reachable through this class name.
 */
public class OilBenefit_CommonModule_HttpPath extends PublicProject_CommonModule_HttpPath {

    /**
     * update
     */
    public final static String URL_API_SERVER_STATUS = "http://update.oilapp.example/tc/ServerStatus.json";
    /**
     * Each relative path is appended with no separator, so the host value has to end with a slash
     * for the result to be a well-formed URL. For example, a host ending in "/" gives host +
     * "api/main/chackUpdateVersions.do".
     */
    public final static String URL_API_CHECK_UPDATE = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/chackUpdateVersions.do";
    public final static String URL_API_STARTPAGEUPDATE = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/getConfiguration.do";
    /**
     * Unlike the neighbouring entries, this path has no api/main/ segment and sits directly under
     * the project host.
     */
    public final static String URL_API_AREA_INFO = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "area_info.do";

    /**
     * This field is not final, so any code can reassign it at run time. Its starting value joins
     * the parent's upload image path with the batch upload route.
     */
    public static String URL_API_UPLOAD_FILE_PIC_BATCH = PublicProject_CommonModule_HttpPath.UPLOAD_IMG_PATH +
            "api/tc/file/uploadFile/batch";
    /**
     * Starts from the same base as the batch URL but ends at the single-file route, and it can
     * likewise be reassigned.
     */
    public static String URL_API_UPLOAD_FILE_PIC_SINGLE = PublicProject_CommonModule_HttpPath.UPLOAD_IMG_PATH +
            "api/tc/file/uploadFile";

    /**
     * Because this override has an empty body, calling this hook on an instance of this class does
     * nothing, and no path values are set by it.
     */
    @Override
    protected void setPublicProjectHttpPath() {
    }

    /**
     * Login, registration, verification code and password reset paths below all use the api/main/
     * prefix, while account-level paths use api/member/.
     */
    public final static String URL_API_USER_LOGIN = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/login.do";


    /**
     * 获取人脸验证结果地址
     */
    public final static String URL_API_FACE_VERIFY = "https://api.megvii.com/faceid/v2/verify";
    /**
     * 获取身份证信息地址
     */
    public final static String URL_API_FACE_OCRIDCARD = "https://api.faceid.com/faceid/v1/ocridcard";

    public final static String URL_API_SKILL_DATA =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    public final static String URL_API_ONE_CLICK_RELEASE =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 刷新用户信息
     */
    public final static String URL_API_REFRESH_USER_INFO = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/refreshUserInfo.do";

    public final static String URL_API_REFRESH_OTHER_LOGING_INFO = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/otherLogin.do";

    public final static String URL_API_PERSONAL_SERVICE_CENTER = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/personalServiceCenter.do";


    //Personal page
    public final static String URL_API_PERSONAL_ACCOUNT = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/member/account.do";

    public final static String URL_API_PERSONAL_NOTICE_STATUS_SHOW = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/noticeStatusShow.do";

    /**
     * Holds the same value as URL_API_PERSONAL_DYNAMICS further down, so both constants reach one
     * endpoint. Changing that endpoint means editing each constant separately.
     */
    public final static String URL_API_PERSONAL_ACTIVITY = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/active.do";

    /**
     * 动态
     */
    public final static String URL_API_PERSONAL_DYNAMICS = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/active.do";


    /**
     * 判断用户是否存在（第三方登录）
     */
    public final static String URL_API_BIND_EXIST_MEMBER = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/bindThirdAndLogin.do";

    /**
     * 获取手机备用验证码（第三方登录）
     */
    public final static String URL_API_GET_VALID_CODE_MOBILE = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/getValidCodeMobile.do";

    /**
     * 获取验证码图片
     */
    public final static String URL_API_GET_CAPTCHA = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/getImgCaptcha.do";

    /**
     * 获取手机验证码
     */
    public final static String URL_API_GET_MOBILE_CODE = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/getValidCode.do";

    /**
     * 用户注册
     */
    public final static String URL_API_USER_REGISTER = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/register.do";

    /**
     * 第三方登录新用户
     */
    public final static String URL_API_BIND_NEW_MEMBER = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/bindThirdAndRegist.do";

    /**
     * 获取开关检测（微博，qq,微信）
     */
    public final static String URL_API_GET_SWITCH_FLAG = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/getSwitchFlag.do";

    /**
     * 重置登录密码
     */
    public final static String URL_API_RESET_PASSWORD = OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT +
            "api/main/forgotPswd.do";


    /**
     * 设置登录密码
     */
    public final static String URL_API_SET_LOGING_PASSWORD =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 赠送人信息
     */
    public final static String URL_API_PRESENTER_USERINFO =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 转入可用数据
     */
    public final static String URL_API_RECHARGE_AVAILBALE_DATA =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 转入可用列表
     */
    public final static String URL_API_RECHARGE_AVAILBALE_LIST =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 转入可提现数据
     */
    public final static String URL_API_INCOME_AVAILBALE_DATA =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 转入可提现列表
     */
    public final static String URL_API_INCOME_AVAILBALE_LIST =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 返佣资产数据
     */
    public final static String URL_API_COMMISSION_AVAILBALE_DATA =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 返佣资产列表
     */
    public final static String URL_API_COMMISSION_AVAILBALE_LIST =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 提现明细列表
     */
    public final static String URL_API_CASH_WITHDRAWAL_DETAILS_LIST =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 资金明细列表
     */
    public final static String URL_API_FUND_DETAILS_LIST =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 红包数据
     */
    public final static String URL_API_RED_ENVELOPE_DATA =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 红包列表
     */
    public final static String URL_API_RED_ENVELOPE_LIST =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";

    /**
     * 金券明细列表
     */
    public final static String URL_API_GOLD_DETAIL_LIST =
            OilBenefit_CommonModule_HostPath.HTTP_HOST_PROJECT + "api/member/setPwd.do";
}
