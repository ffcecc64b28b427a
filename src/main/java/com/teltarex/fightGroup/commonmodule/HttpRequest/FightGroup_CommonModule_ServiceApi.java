/*
 * Holds string keys for the module's service calls. Each of the first thirty-four values has the
 * form "CODE#false", an upper-case service code followed by a '#'-separated suffix. The final
 * constant is instead a plain relative path. Service names and codes do not always match, so a
 * maintainer should go by each string value rather than its constant name when tracing which
 * service a call reaches. Two names share one identical value.
 */
package com.teltarex.fightGroup.commonmodule.HttpRequest;

/**
 * 功能描述：融通请求接口或者融通服务接口使用
 */

public class FightGroup_CommonModule_ServiceApi {

    /**
     * The name says GROUP_FUEL, but the code carried is DDT_FUEL_USER_DEFAULT, with no GROUP part.
     */
    public static final String SERVICE_API_DDT_GROUP_FUEL_USER_DEFAULT        = "DDT_FUEL_USER_DEFAULT#false";
    public static final String SERVICE_API_DDT_GROUP_ORDER_CANCLE             = "DDT_GROUP_ORDER_CANCLE#false";
    public static final String SERVICE_API_DDT_GROUP_ORDER_DELETE             = "DDT_GROUP_ORDER_DELETE#false";
    public static final String SERVICE_API_DDT_GROUP_ORDER_DELIVER            = "DDT_GROUP_ORDER_DELIVER#false";
    public static final String SERVICE_API_DDT_GROUP_ORDER_DETAIL             = "DDT_GROUP_ORDER_DETAIL#false";
    /**
     * Same string as SERVICE_API_DDT_GROUP_ORDER_DETAIL above, so both names yield one identical
     * key.
     */
    public static final String SERVICE_API_DDT_GROUP_ORDER_Detail             = "DDT_GROUP_ORDER_DETAIL#false";
    public static final String SERVICE_API_DDT_GROUP_ORDER_JOIN               = "DDT_GROUP_ORDER_JOIN#false";
    public static final String SERVICE_API_DDT_GROUP_ORDER_LIST               = "DDT_GROUP_ORDER_LIST#false";
    public static final String SERVICE_API_DDT_GROUP_ORDER_PAY                = "DDT_GROUP_ORDER_PAY#false";
    public static final String SERVICE_API_DDT_GROUP_ORDER_SEND               = "DDT_GROUP_ORDER_SEND#false";
    public static final String SERVICE_API_DDT_GROUP_PRODUCT_DETAIL           = "DDT_GROUP_PRODUCT_DETAIL#false";
    public static final String SERVICE_API_DDT_GROUP_PRODUCT_LIST             = "DDT_GROUP_PRODUCT_LIST#false";
    /**
     * The name includes GROUP, but the code is under DDT_TC_COMMON. The same holds for the next
     * constant.
     */
    public static final String SERVICE_API_DDT_GROUP_TC_COMMON_ROOLINGDATABYGOODSID             = "DDT_TC_COMMON_ROOLINGDATABYGOODSID#false";
    public static final String SERVICE_API_DDT_GROUP_TC_COMMON_ROOLINGDATABYINDEX             = "DDT_TC_COMMON_ROOLINGDATABYINDEX#false";
    public static final String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY     = "DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY#false";
    public static final String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_INEXPDETAIL          = "DDT_TC_ACCOUNT_MEMBER_INEXPDETAIL#false";
    public static final String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_STATICACCOUNTMONEY   = "DDT_TC_ACCOUNT_MEMBER_STATICACCOUNTMONEY#false";
    public static final String SERVICE_API_DDT_TC_ACCOUNT_RECHARGE_ENABLECHANNEL      = "DDT_TC_ACCOUNT_RECHARGE_ENABLECHANNEL#false";
    /**
     * The name ends in PAY, while the code carried is DDT_TC_ACCOUNT_RECHARGE_SAVE.
     */
    public static final String SERVICE_API_DDT_TC_ACCOUNT_RECHARGE_PAY          = "DDT_TC_ACCOUNT_RECHARGE_SAVE#false";
    public static final String SERVICE_API_DDT_TC_AD_GENERALCOMPOSITION               = "DDT_TC_AD_GENERALCOMPOSITION#false";
    public static final String SERVICE_API_DDT_TC_AD_GENERALIMAGE                     = "DDT_TC_AD_GENERALIMAGE#false";
    public static final String SERVICE_API_DDT_TC_CMS_NOTICE_LIST                     = "DDT_TC_CMS_NOTICE_LIST#false";
    /**
     * The value adds a CMS segment that the constant name lacks.
     */
    public static final String SERVICE_API_DDT_TC_GENERAL_RICH_TEXT_DETAIL            = "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false";
    /**
     * The value sits under DDT_TC_COMMON, although the name has no COMMON part.
     * SERVICE_API_DDT_TC_PROFILE_DETAIL follows the same pattern.
     */
    public static final String SERVICE_API_DDT_TC_GENERIC_TOKEN                       = "DDT_TC_COMMON_GENERIC_TOKEN#false";
    public static final String SERVICE_API_DDT_TC_MEMBER_INFO                         = "DDT_TC_MEMBER_INFO#false";
    public static final String SERVICE_API_DDT_TC_MEMBER_INITPASSWORD                 = "DDT_TC_MEMBER_INITPASSWORD#false";
    public static final String SERVICE_API_DDT_TC_MEMBER_LOGIN                        = "DDT_TC_MEMBER_LOGIN#false";
    public static final String SERVICE_API_DDT_TC_MEMBER_LOGINMOBILEVERIFYCODE        = "DDT_TC_MEMBER_LOGINMOBILEVERIFYCODE#false";
    public static final String SERVICE_API_DDT_TC_MEMBER_LOGOUT                       = "DDT_TC_MEMBER_LOGOUT#false";
    public static final String SERVICE_API_DDT_TC_MEMBER_UN_GETBASEMEMBE              = "DDT_TC_MEMBER_UN_GETBASEMEMBE#false";
    public static final String SERVICE_API_DDT_TC_MEMBER_VERIFYCODELOGIN              = "DDT_TC_MEMBER_VERIFYCODELOGIN#false";
    public static final String SERVICE_API_DDT_TC_PROFILE_DETAIL                      = "DDT_TC_COMMON_PROFILE_DETAIL#false";
    public static final String SERVICE_API_DDT_TC_ZONE_DYNAMICTOP3                    = "DDT_TC_ZONE_DYNAMICTOP3#false";
    public static final String SERVICE_API_DDT_TC_ZONE_MEMBERINFO                     = "DDT_TC_ZONE_MEMBERINFO#false";
    /**
     * The only value with no '#' suffix and no upper-case code. It is the "getConfiguration.do"
     * tail of URL_API_STARTPAGEUPDATE in the HttpPath class.
     */
    public static final String SERVICE_API_STARTPAGEUPDATE                            = "getConfiguration.do";
}
