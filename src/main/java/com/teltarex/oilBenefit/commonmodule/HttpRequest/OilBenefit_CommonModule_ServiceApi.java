package com.teltarex.oilBenefit.commonmodule.HttpRequest;

/**
 * Description: 后台服务接口
 */
public class OilBenefit_CommonModule_ServiceApi {

    /**
     * This bare path has the same tail as URL_API_STARTPAGEUPDATE in the path class. The keys
     * below use a different form, NAME#false, and are sent as the service name rather than as a
     * URL path. The TradeService or CoreService tag and the GET or POST note in each comment are
     * documentation only. The key string carries neither, so the caller must pick the matching
     * request method itself. Some constant names differ from their key values:
     * SERVICE_API_DDT_TC_GENERIC_TOKEN maps to DDT_TC_COMMON_GENERIC_TOKEN, PROFILE_DETAIL maps to
     * DDT_TC_COMMON_PROFILE_DETAIL, and GENERAL_RICH_TEXT_DETAIL maps to
     * DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL. When matching server logs, search by value, not by
     * name. The double underscore in the DDT_TC_MEMBER__ keys is part of the value and must be
     * kept as written.
     */
    public final static String SERVICE_API_STARTPAGEUPDATE = "getConfiguration.do";//启动页更新


    /**     TradeService
     * 购买列表 --- GET | DDT_FUEL_BUYLIST#false
     */
    public final static String SERVICE_API_DDT_FUEL_BUYLIST = "DDT_FUEL_BUYLIST#false";

    /**     TradeService
     * 新增或修改加油卡 --- POST | DDT_FUEL_FUELCARDADDORUPDATE#false
     */
    public final static String SERVICE_API_DDT_FUEL_FUELCARDADDORUPDATE = "DDT_FUEL_FUELCARDADDORUPDATE#false";

    /**     TradeService
     * 购买加油卡套餐 --- GET | DDT_FUEL_FUELCARDPACKAGEBUY#false
     */
    public final static String SERVICE_API_DDT_FUEL_FUELCARDPACKAGEBUY = "DDT_FUEL_FUELCARDPACKAGEBUY#false";

    /**     TradeService
     * 购买加油卡套餐优惠后的订单数据 --- POST | DDT_FUEL_FUELCARDPACKAGEPAYORDER#false
     */
    public final static String SERVICE_API_DDT_FUEL_FUELCARDPACKAGEPAYORDER = "DDT_FUEL_FUELCARDPACKAGEPAYORDER#false";

    /**     TradeService
     * 订单详情 --- GET | DDT_FUEL_ORDERDETAIL#false
     */
    public final static String SERVICE_API_DDT_FUEL_ORDERDETAIL = "DDT_FUEL_ORDERDETAIL#false";

    /**     TradeService
     * 购买主页面列表 --- GET | DDT_FUEL_PACKAGE_HOME#false
     */
    public final static String SERVICE_API_DDT_FUEL_PACKAGE_HOME = "DDT_FUEL_PACKAGE_HOME#false";

    /**     TradeService
     * 常用车辆 --- GET | DDT_FUEL_USER_DEFAULT#false
     */
    public final static String SERVICE_API_DDT_FUEL_USER_DEFAULT = "DDT_FUEL_USER_DEFAULT#false";

    /**     TradeService
     * 根据车架号获取优惠车辆 --- GET | DDT_FUEL_USER_ONE#false
     */
    public final static String SERVICE_API_DDT_FUEL_USER_ONE = "DDT_FUEL_USER_ONE#false";

    /**     TradeService
     * 粉丝榜 --- GET | DDT_PARTNER_BONUSTOPLIST#false
     */
    public final static String SERVICE_API_DDT_PARTNER_BONUSTOPLIST = "DDT_PARTNER_BONUSTOPLIST#false";

    /**     TradeService
     * 粉丝榜（随机） --- GET | DDT_PARTNER_CARDPACKAGELIST#false
     */
    public final static String SERVICE_API_DDT_PARTNER_CARDPACKAGELIST = "DDT_PARTNER_CARDPACKAGELIST#false";

    /**     TradeService
     * 条件过滤 查询 --- GET | DDT_PARTNER_INVITELISTBYMID#false
     */
    public final static String SERVICE_API_DDT_PARTNER_INVITELISTBYMID = "DDT_PARTNER_INVITELISTBYMID#false";

    /**     TradeService
     * 条件过滤查询 --- GET | DDT_PARTNER_INVITELISTBYPAGE#false
     */
    public final static String SERVICE_API_DDT_PARTNER_INVITELISTBYPAGE = "DDT_PARTNER_INVITELISTBYPAGE#false";

    /**     TradeService
     * 获取自己邀请榜 --- GET | DDT_PARTNER_INVITETOPLIST#false
     */
    public final static String SERVICE_API_DDT_PARTNER_INVITETOPLIST = "DDT_PARTNER_INVITETOPLIST#false";

    /**     TradeService
     * 查询最小合作人套餐金额 --- GET | DDT_PARTNER_MINCARDPACKAGELIST#false
     */
    public final static String SERVICE_API_DDT_PARTNER_MINCARDPACKAGELIST = "DDT_PARTNER_MINCARDPACKAGELIST#false";

    /**     TradeService
     * 获取合作人信息 --- GET | DDT_PARTNER_MY_INFO#false
     */
    public final static String SERVICE_API_DDT_PARTNER_MY_INFO = "DDT_PARTNER_MY_INFO#false";

    /**     TradeService
     * 邀请提现配置 --- POST | DDT_PARTNER_PARTNERCONFLIST#false
     */
    public final static String SERVICE_API_DDT_PARTNER_PARTNERCONFLIST = "DDT_PARTNER_PARTNERCONFLIST#false";

    /**     TradeService
     * 最小升级金额查询 --- GET | DDT_PARTNER_UPGRADE_MINAMOUNT#false
     */
    public final static String SERVICE_API_DDT_PARTNER_UPGRADE_MINAMOUNT = "DDT_PARTNER_UPGRADE_MINAMOUNT#false";

    /**     CoreService
     * 可提现转入或者可用——可用转入  GET | DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY#false
     */
    public final static String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY = "DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY#false";
    
    /**     CoreService
     * 可用提现资金明细 --- GET | DDT_TC_ACCOUNT_MEMBER_INEXPDETAIL#false
     */
    public final static String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_INEXPDETAIL = "DDT_TC_ACCOUNT_MEMBER_INEXPDETAIL#false";    
    
    /**     CoreService
     * 静态用户资产 --- GET | DDT_TC_ACCOUNT_MEMBER_STATICACCOUNTMONEY#false
     */
    public final static String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_STATICACCOUNTMONEY ="DDT_TC_ACCOUNT_MEMBER_STATICACCOUNTMONEY#false";
      
    /**     CoreService
     * 广告综合展示 --- GET | DDT_TC_AD_GENERALCOMPOSITION#false
     */
    public final static String SERVICE_API_DDT_TC_AD_GENERALCOMPOSITION = "DDT_TC_AD_GENERALCOMPOSITION#false";    
    
    /**     CoreService
     * 公用广告接口 --- GET | DDT_TC_AD_GENERALIMAGE#false
     */
    public final static String SERVICE_API_DDT_TC_AD_GENERALIMAGE = "DDT_TC_AD_GENERALIMAGE#false";  
   
    /**     CoreService
     * 热门排序技能列表 --- GET | DDT_TC_CATEGORY_HOT_LIST#false
     */
    public final static String SERVICE_API_DDT_TC_CATEGORY_HOT_LIST = "DDT_TC_CATEGORY_HOT_LIST#false";  
    
    /**     CoreService
     * 获取有公告信息列表 --- GET | DDT_TC_CMS_NOTICE_LIST#false
     */
    public final static String SERVICE_API_DDT_TC_CMS_NOTICE_LIST = "DDT_TC_CMS_NOTICE_LIST#false";  
    
    /**     CoreService
     * 普通字典信息接口 --- GET | DDT_TC_COMMON_DICTIONARY_LIST#false
     */
    public final static String SERVICE_API_DDT_TC_COMMON_DICTIONARY_LIST = "DDT_TC_COMMON_DICTIONARY_LIST#false";  
    
    /**     CoreService
     * 聚合字典信息接口 --- GET | DDT_TC_COMMON_DICTIONARY_MULTIPLE_LIST#false
     */
    public final static String SERVICE_API_DDT_TC_COMMON_DICTIONARY_MULTIPLE_LIST = "DDT_TC_COMMON_DICTIONARY_MULTIPLE_LIST#false";    
    
    /**     CoreService
     * 省份城市展示 --- GET | DDT_TC_COMMON_OILLOCAL#false
     */
    public final static String SERVICE_API_DDT_TC_COMMON_OILLOCAL = "DDT_TC_COMMON_OILLOCAL#false";    
    
    /**     CoreService
     * 富文本内容查看 --- GET | DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false
     */
    public final static String SERVICE_API_DDT_TC_GENERAL_RICH_TEXT_DETAIL = "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false";   
    
    /**     CoreService
     * 生成token接口 --- POST | DDT_TC_COMMON_GENERIC_TOKEN#false
     */
    public final static String SERVICE_API_DDT_TC_GENERIC_TOKEN = "DDT_TC_COMMON_GENERIC_TOKEN#false";
   
    /**     CoreService
     * 首页技师信息查看 --- GET | DDT_TC_INDEX_RECOMMENDMEMBER#false
     */
    public final static String SERVICE_API_DDT_TC_INDEX_RECOMMENDMEMBER = "DDT_TC_INDEX_RECOMMENDMEMBER#false";    
     
    /**     CoreService
     * 首页技能信息展示 --- GET | DDT_TC_INDEX_RECOMMENDSKILL#false
     */
    public final static String SERVICE_API_DDT_TC_INDEX_RECOMMENDSKILL = "DDT_TC_INDEX_RECOMMENDSKILL#false";    
   
    /**     CoreService
     * 指定密码修改初始登录密码 --- POST | DDT_TC_MEMBER_INITPASSWORD#false
     */
    public final static String SERVICE_API_DDT_TC_MEMBER_INITPASSWORD = "DDT_TC_MEMBER_INITPASSWORD#false";    
    
    /**     CoreService
     * 登录验证 --- POST | DDT_TC_MEMBER_LOGIN#false
     */
    public final static String SERVICE_API_DDT_TC_MEMBER_LOGIN = "DDT_TC_MEMBER_LOGIN#false";    
    
    /**     CoreService
     * 手机验证码登录密码发送短信接口 --- GET | DDT_TC_MEMBER_LOGINMOBILEVERIFYCODE#false
     */
    public final static String SERVICE_API_DDT_TC_MEMBER_LOGINMOBILEVERIFYCODE = "DDT_TC_MEMBER_LOGINMOBILEVERIFYCODE#false";   
     
    /**     CoreService
     * 登出接口 --- GET | DDT_TC_MEMBER_LOGOUT#false
     */
    public final static String SERVICE_API_DDT_TC_MEMBER_LOGOUT = "DDT_TC_MEMBER_LOGOUT#false";    
    
    /**     CoreService
     * 注册接口 --- POST | DDT_TC_MEMBER_REGISTER#false
     */
    public final static String SERVICE_API_DDT_TC_MEMBER_REGISTER = "DDT_TC_MEMBER_REGISTER#false";  
      
    /**     CoreService
     * 未登录获取基础用户信息 --- GET | DDT_TC_MEMBER_UN_GETBASEMEMBE#false
     */
    public final static String SERVICE_API_DDT_TC_MEMBER_UN_GETBASEMEMBE = "DDT_TC_MEMBER_UN_GETBASEMEMBE#false";  

    /**     CoreService
     * 验证码登录 --- POST | DDT_TC_MEMBER_VERIFYCODELOGIN#false
     */
    public final static String SERVICE_API_DDT_TC_MEMBER_VERIFYCODELOGIN = "DDT_TC_MEMBER_VERIFYCODELOGIN#false";   
    
    /**     CoreService
     * 忘记密码校验接口 --- POST | DDT_TC_MEMBER__FORGETPSWDMOBILECHECK#false
     */
    public final static String SERVICE_API_DDT_TC_MEMBER__FORGETPSWDMOBILECHECK = "DDT_TC_MEMBER__FORGETPSWDMOBILECHECK#false";   
    
    /**     CoreService
     * 忘记密码短信接口 --- POST | DDT_TC_MEMBER__FORGETPSWDMOBILESEND#false
     */
    public final static String SERVICE_API_DDT_TC_MEMBER__FORGETPSWDMOBILESEND = "DDT_TC_MEMBER__FORGETPSWDMOBILESEND#false";   
    
    /**     CoreService
     * 忘记密码重设接口 --- POST | DDT_TC_MEMBER__FORGETPSWDRESET#false
     */
    public final static String SERVICE_API_DDT_TC_MEMBER__FORGETPSWDRESET = "DDT_TC_MEMBER__FORGETPSWDRESET#false";  
      
    /**     CoreService
     * 获取注册短信验证码 --- GET | DDT_TC_MEMBER__REGISTERMOBILEVERIFYCODE#false
     */
    public final static String SERVICE_API_DDT_TC_MEMBER__REGISTERMOBILEVERIFYCODE = "DDT_TC_MEMBER__REGISTERMOBILEVERIFYCODE#false";   
      
    /**     CoreService
     * 展示个人详情信息 --- GET | DDT_TC_COMMON_PROFILE_DETAIL#false
     */
    public final static String SERVICE_API_DDT_TC_PROFILE_DETAIL = "DDT_TC_COMMON_PROFILE_DETAIL#false";   
    
    /**     CoreService
     * 搜索技能 --- POST | DDT_TC_SEARCH_SKILL#false
     */
    public final static String SERVICE_API_DDT_TC_SEARCH_SKILL = "DDT_TC_SEARCH_SKILL#false";    
    
    /**     CoreService
     * 分页查询最近活动列表（筛选区域内最新的几条动态） --- GET | DDT_TC_ZONE_DYNAMICTOP3#false
     */
    public final static String SERVICE_API_DDT_TC_ZONE_DYNAMICTOP3 = "DDT_TC_ZONE_DYNAMICTOP3#false";  

    
    /**
     * Unlike the keys above, this value has no DDT_ prefix and no #false suffix, so it does not
     * follow the NAME#false form.
     */
    public static final String SERVICE_API_PERSONAL_DYNAMICS = "Personaldynamics";
}
