/*
 * Holds, as public static final String constants, the identifiers for backend service calls:
 * sign-in and registration, verification codes, profile data, addresses, bank and fuel cards,
 * account balances and withdrawals, skills and their certification, invitations and orders,
 * follows and blacklists, and red packets. Most values are an uppercase service code followed by
 * "#false". The start page update and personal dynamics entries have no such suffix, and the first
 * ends in ".do". The class keeps no state and has no methods. Each field is a compile-time
 * constant, so Java copies its value into the code that uses it, and an edited value reaches a
 * caller only after that caller is recompiled.
 */
package com.teltarex.citywide.commonmodule.HttpRequest;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance carries
 * nothing: every member is static and is read through the class name. The Javadoc and line
 * comments are the only grouping. Addresses, bank cards, fuel cards, account management, skill
 * certification and the profile sections are separated by comments, not by nested types. Every
 * value is a plain String, so the compiler cannot check that a value names a service the backend
 * knows. When adding an entry, copy the exact value format of its neighbours, including the
 * "#false" suffix where they have it.
 */
public class CityWide_CommonModule_ServiceApi {

    /**
     * Field names drop the leading "SERVICE_API_", but they do not always spell the value exactly.
     * Here the name lacks the COMMON segment that the value "DDT_TC_COMMON_GENERIC_TOKEN#false"
     * contains. Later examples: SERVICE_API_DDT_TC_ACCOUNT_RECHARGE_PAY sends RECHARGE_SAVE,
     * SERVICE_API_DDT_TC_INDEX_HEADLINE sends HEADLINE_INDEX, and
     * SERVICE_API_DDT_TC_UPDATE_SKILL_INFO sends SKILL_UPDATE_INFO. When tracing a service from a
     * log or a server listing back to the app, search for the value string rather than for the
     * field name.
     */
    public static final String SERVICE_API_DDT_TC_GENERIC_TOKEN = "DDT_TC_COMMON_GENERIC_TOKEN#false";

    /**
     * The value carries a CMS segment that the field name omits; the verification code and notice
     * constants just below keep it in both places. The part after '#' is the literal text false.
     * This class gives that suffix no meaning of its own: it is simply part of the string, so it
     * must be kept unchanged for the value to stay the same. A value built as
     * "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL" alone would be a different string from this one.
     */
    public static final String SERVICE_API_DDT_TC_GENERAL_RICH_TEXT_DETAIL = "DDT_TC_CMS_GENERAL_RICH_TEXT_DETAIL#false";

    //发送验证码
    public static final String SERVICE_API_DDT_TC_CMS_NOTICE_SENDLATTER = "DDT_TC_CMS_NOTICE_SENDLATTER#false";

    //校验验证码
    public static final String SERVICE_API_DDT_TC_CMS_NOTICE_MESSAGECODE = "DDT_TC_CMS_NOTICE_MESSAGECODE#false";
    //任务公告列表
    public static final String SERVICE_API_DDT_TC_CMS_NOTICE_LIST = "DDT_TC_CMS_NOTICE_LIST#false";

    //热门服务
    public static final String SERVICE_API_DDT_TC_CATEGORY_HOT_LIST = "DDT_TC_SKILL_CATEGORY_HOT_LIST#false";
    //个人服务列表
    public static final String SERVICE_API_DDT_TC_PERSONALHOME_SKILL_LIST = "DDT_TC_SKILL_PERSONALHOME_LIST#false";

    //登录
    public static final String SERVICE_API_DDT_TC_MEMBER_LOGIN = "DDT_TC_MEMBER_LOGIN#false";

    //注册
    public static final String SERVICE_API_DDT_TC_MEMBER_REGISTER = "DDT_TC_MEMBER_REGISTER#false";

    //退出登录
    public static final String SERVICE_API_DDT_TC_MEMBER_LOGOUT = "DDT_TC_MEMBER_LOGOUT#false";

    //上传登录人头像
    public static final String SERVICE_API_DDT_TC_MEMBER_SAVEICONS = "DDT_TC_MEMBER_SAVEICONS#false";

    //获取用户信息

    public static final String SERVICE_API_DDT_TC_MEMBER_INFO = "DDT_TC_MEMBER_INFO#false";

    //根据基本用户id获取用户基本信息
    public static final String SERVICE_API_DDT_TC_MEMBER_UN_GETBASEMEMBE = "DDT_TC_MEMBER_UN_GETBASEMEMBE#false";

    //保存用户昵称
    public static final String SERVICE_API_DDT_TC_MEMBER_SAVENICKNAME = "DDT_TC_MEMBER_SAVENICKNAME#false";

    //初始化密码
    public static final String SERVICE_API_DDT_TC_MEMBER_INITPASSWORD = "DDT_TC_MEMBER_INITPASSWORD#false";

    //获取检索条件配置
    public static final String SERVICE_API_DDT_TC_COMMON_DICTIONARY_LIST = "DDT_TC_COMMON_DICTIONARY_LIST#false";

    //校验原手机号码的验证码
    public static final String SERVICE_API_DDT_TC_MEMBER_CHECKOLDMOBILECODE = "DDT_TC_MEMBER_CHECKOLDMOBILECODE#false";

    //发送原手机号的验证码
    public static final String SERVICE_API_DDT_TC_MEMBER_SENDOLDMOBILECODE = "DDT_TC_MEMBER_SENDOLDMOBILECODE#false";

    //发送新手机号的验证码
    public static final String SERVICE_API_DDT_TC_MEMBER_SENDNEWMOBILECODE = "DDT_TC_MEMBER_SENDNEWMOBILECODE#false";

    /**
     * 收货地址已定默认地址
     */
    //更新默认收货地址
    public static final String SERVICE_API_DDT_TC_MEMBER_ADDRESS_ADDRESSISDEFAULT = "DDT_TC_MEMBER_ADDRESS_ADDRESSISDEFAULT#false";
    //收货地址列表
    public static final String SERVICE_API_DDT_TC_MEMBER_ADDRESS_ADDRESSLIST = "DDT_TC_MEMBER_ADDRESS_ADDRESSLIST#false";
    //收货地址添加
    public static final String SERVICE_API_DDT_TC_MEMBER_ADDRESS_ADDRESSADD = "DDT_TC_MEMBER_ADDRESS_ADDRESSADD#false";
    //收货地址修改
    public static final String SERVICE_API_DDT_TC_MEMBER_ADDRESS_ADDRESSUPDATE = "DDT_TC_MEMBER_ADDRESS_ADDRESSUPDATE#false";
    //收货地址修改查看
    public static final String SERVICE_API_DDT_TC_MEMBER_ADDRESS_ADDRESSUPDATEVIEW = "DDT_TC_MEMBER_ADDRESS_ADDRESSUPDATEVIEW#false";
    //收货地址删除
    public static final String SERVICE_API_DDT_TC_MEMBER_ADDRESS_ADDRESSDELETE = "DDT_TC_MEMBER_ADDRESS_ADDRESSDELETE#false";

    /**
     * 银行卡
     */
    //添加银行卡
    public static final String SERVICE_API_DDT_TC_MEMBER_BANK_ADDCARD = "DDT_TC_MEMBER_BANK_ADDCARD#false";
    //银行卡列表
    public static final String SERVICE_API_DDT_TC_MEMBER_BANK_CARDLIST = "DDT_TC_MEMBER_BANK_CARDLIST#false";
    //修改银行卡
    public static final String SERVICE_API_DDT_TC_MEMBER_BANK_CARDUPDATE = "DDT_TC_MEMBER_BANK_CARDUPDATE#false";
    //删除银行卡
    public static final String SERVICE_API_DDT_TC_MEMBER_BANK_DELETECARD = "DDT_TC_MEMBER_BANK_DELETECARD#false";

    /**
     * 加油卡
     */
    //添加或修改加油卡
    public static final String SERVICE_API_DDT_FUEL_FUELCARDADDORUPDATE = "DDT_FUEL_FUELCARDADDORUPDATE#false";
    //加油卡充值列表
    public static final String SERVICE_API_DDT_FUEL_RECHARGELIST = "DDT_FUEL_RECHARGELIST#false";
    //添加加油卡用户
    public static final String SERVICE_API_DDT_FUEL_USER_ADD = "DDT_FUEL_USER_ADD#false";
    //删除加油卡用户
    public static final String SERVICE_API_DDT_FUEL_USER_DEL = "DDT_FUEL_USER_DEL#false";
    //加油卡用户列表
    public static final String SERVICE_API_DDT_FUEL_USER_LIST = "DDT_FUEL_USER_LIST#false";
    //单个加油卡用户
    public static final String SERVICE_API_DDT_FUEL_USER_ONE = "DDT_FUEL_USER_ONE#false";
    //修改加油卡用户
    public static final String SERVICE_API_DDT_FUEL_USER_UPDATE = "DDT_FUEL_USER_UPDATE#false";
    //设置默认加油卡用户
    public static final String SERVICE_API_DDT_FUEL_USER_UPDATEDEFAULT = "DDT_FUEL_USER_UPDATEDEFAULT#false";

    //合伙人信息
    public static final String SERVICE_API_DDT_PARTNER_MY_INFO = "DDT_PARTNER_MY_INFO#false";

    /**
     * 首页
     */
    //首页banner
    public static final String SERVICE_API_DDT_TC_AD_GENERALIMAGE = "DDT_TC_AD_GENERALIMAGE#false";

    /**
     * 意见反馈
     */
    //添加意见反馈
    public static final String SERVICE_API_DDT_TC_MEMBER_FEEDBACK_ADDFEEDBACK = "DDT_TC_MEMBER_FEEDBACK_ADDFEEDBACK#false";
    //启动页更新
    public static final String SERVICE_API_STARTPAGEUPDATE = "getConfiguration.do";

    //注册的转手机验证码
    public static final String SERVICE_API_DDT_TC_MEMBER__REGISTERMOBILEVERIFYCODE = "DDT_TC_MEMBER__REGISTERMOBILEVERIFYCODE#false";

    //图文认证租客端申请服务
    public static final String SERVICE_API_DDT_TC_REQUIRE_REQUIRE_ADD = "DDT_TC_REQUIRE_REQUIRE_ADD#false";

    //获取手机验证码转登录
    public static final String SERVICE_API_DDT_TC_MEMBER_LOGINMOBILEVERIFYCODE = "DDT_TC_MEMBER_LOGINMOBILEVERIFYCODE#false";

    //登录的转手机验证码
    public static final String SERVICE_API_DDT_TC_MEMBER_VERIFYCODELOGIN = "DDT_TC_MEMBER_VERIFYCODELOGIN#false";

    //获取验证码session
    public static final String SERVICE_API_MEMBER_GETVALIDCODE_SESSION = "DDT_TC_MEMBER_GETVALIDCODE_SESSION#false";
    //获取验证码session
    public static final String SERVICE_API_DDT_TC_MEMBER_GETVALIDCODE_SESSION = "DDT_TC_MEMBER_GETVALIDCODE_SESSION#false";
    /**
     * 密保问题
     */
    //密保问题列表
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_QUESTIONLIST = "DDT_TC_SKILL_PROFILE_QUESTIONLIST#false";
    //密保问题添加答案
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_ANSWERADD = "DDT_TC_SKILL_PROFILE_ANSWERADD#false";
    //密保问题查询答案列表
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_ANSWERLIST = "DDT_TC_SKILL_PROFILE_ANSWERLIST#false";
    //密保问题删除答案
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_ANSWERDELETE = "DDT_TC_SKILL_PROFILE_ANSWERDELETE#false";

    /**
     * 账户管理
     */
    //获取账户管理余额
    public static final String SERVICE_API_DDT_TC_ACCOUNT_CASH_BALANCEAMOUNT = "DDT_TC_ACCOUNT_CASH_BALANCEAMOUNT#false";
    //获取代办佣金金额
    public static final String SERVICE_API_DDT_TC_ACCOUNT_CASH_BROKERAGEAMOUNT = "DDT_TC_ACCOUNT_CASH_BROKERAGEAMOUNT#false";
    //获取代办佣金提现金额
    public static final String SERVICE_API_DDT_TC_ACCOUNT_CASH_BROKERARGEWITHDRAWALS = "DDT_TC_ACCOUNT_CASH_BROKERARGEWITHDRAWALS#false";
    //获取收入金额
    public static final String SERVICE_API_DDT_TC_ACCOUNT_CASH_INCOMEAMOUNT = "DDT_TC_ACCOUNT_CASH_INCOMEAMOUNT#false";
    //获取收入金额提现
    public static final String SERVICE_API_DDT_TC_ACCOUNT_CASH_INCOMEWITHDRAWALS = "DDT_TC_ACCOUNT_CASH_INCOMEWITHDRAWALS#false";
    //获取提现详情
    public static final String SERVICE_API_DDT_TC_ACCOUNT_CASH_ONEWITHDRAWALSDETAIL = "DDT_TC_ACCOUNT_CASH_ONEWITHDRAWALSDETAIL#false";
    //充值提现
    public static final String SERVICE_API_DDT_TC_ACCOUNT_CASH_RECHARGEWITHDRAWALS = "DDT_TC_ACCOUNT_CASH_RECHARGEWITHDRAWALS#false";
    //获取可用佣金
    public static final String SERVICE_API_DDT_TC_ACCOUNT_CASH_USABLEBROKERAGE = "DDT_TC_ACCOUNT_CASH_USABLEBROKERAGE#false";
    //获取可用收入
    public static final String SERVICE_API_DDT_TC_ACCOUNT_CASH_USABLEINCOME = "DDT_TC_ACCOUNT_CASH_USABLEINCOME#false";
    //获取可用充值
    public static final String SERVICE_API_DDT_TC_ACCOUNT_CASH_USABLERECHARGE = "DDT_TC_ACCOUNT_CASH_USABLERECHARGE#false";
    //获取当日收入
    public static final String SERVICE_API_DDT_TC_ACCOUNT_INCOMETODAY = "DDT_TC_ACCOUNT_INCOMETODAY#false";
    //获取佣金明细
    public static final String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_BROKERAGEDETAIL = "DDT_TC_ACCOUNT_MEMBER_BROKERAGEDETAIL#false";
    //获取当日收取的佣金
    public static final String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_BROKERAGETODAY = "DDT_TC_ACCOUNT_MEMBER_BROKERAGETODAY#false";
    //获取提现总金额
    public static final String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY = "DDT_TC_ACCOUNT_MEMBER_BURSETOTALMONEY#false";
    //获取所有收入明细
    public static final String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_INCOMEDETAIL = "DDT_TC_ACCOUNT_MEMBER_INCOMEDETAIL#false";
    //获取收入支出明细条查询条件
    public static final String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_INEXPDETAIL = "DDT_TC_ACCOUNT_MEMBER_INEXPDETAIL#false";
    //获取单日收入金额
    public static final String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_ONEINCOME = "DDT_TC_ACCOUNT_MEMBER_ONEINCOME#false";
    //获取静态账户金额
    public static final String SERVICE_API_DDT_TC_ACCOUNT_MEMBER_STATICACCOUNTMONEY = "DDT_TC_ACCOUNT_MEMBER_STATICACCOUNTMONEY#false";
    //获取充值明细
    public static final String SERVICE_API_DDT_TC_ACCOUNT_RECHARGEDETAIL = "DDT_TC_ACCOUNT_RECHARGEDETAIL#false";
    //获取充值订单列表
    public static final String SERVICE_API_DDT_TC_ACCOUNT_RECHARGEORDERLIST = "DDT_TC_ACCOUNT_RECHARGEORDERLIST#false";
    //获取当日充值总金额
    public static final String SERVICE_API_DDT_TC_ACCOUNT_RECHARGETODAY = "DDT_TC_ACCOUNT_RECHARGETODAY#false";

    //获取充值明细条件筛选参数
    public static final String SERVICE_API_DDT_TC_ACCOUNT_RECHARGE_LOG = "DDT_TC_ACCOUNT_RECHARGE_LOG#false";

    //充值
    public static final String SERVICE_API_DDT_TC_ACCOUNT_RECHARGE_PAY = "DDT_TC_ACCOUNT_RECHARGE_SAVE#false";

    //获取充值渠道
    public static final String SERVICE_API_DDT_TC_ACCOUNT_RECHARGE_ENABLECHANNEL = "DDT_TC_ACCOUNT_RECHARGE_ENABLECHANNEL#false";

    //上传动态
    public static final String SERVICE_API_DDT_TC_DYNAMICS_ADD = "DDT_TC_DYNAMICS_ADD#false";

    //上传技能（查看过多少案例）
    public static final String SERVICE_API_DDT_TC_SKILL_COUNT = "DDT_TC_SKILL_COUNT#false";

    /**
     * 全局租客动态
     */
    //全局的动态上传信息
    public static final String SERVICE_API_DDT_TC_DYNAMICS_LIST = "DDT_TC_DYNAMICS_LIST#false";

    /**
     * 动态相关的点赞
     */
    //为动态增加点赞
    public static final String SERVICE_API_DDT_TC_DYNAMICS_ADDPRAISE = "DDT_TC_DYNAMICS_ADDPRAISE#false";

    //取消动态增加点赞
    public static final String SERVICE_API_DDT_TC_DYNAMICS_DELETEPRAISE = "DDT_TC_DYNAMICS_DELETEPRAISE#false";

    //选择账户
    public static final String SERVICE_API_DDT_TC_ACCOUNT_SELECTACCOUNT = "DDT_TC_ACCOUNT_SELECTACCOUNT#false";

    //注册技能判断技能数量
    public static final String SERVICE_API_DDT_TC_SKILL_TOPLIMIT = "DDT_TC_SKILL_TOPLIMIT#false";

    //查询大厅所有的技能
    public static final String SERVICE_API_DDT_TC_SEARCH_SKILL = "DDT_TC_SEARCH_SKILL#false";

    //获取上传技能属性
    public static final String SERVICE_API_DDT_TC_SKILL_ATTR_LIST = "DDT_TC_SKILL_ATTR_LIST#false";

    //查看技能所属二级类目
    public static final String SERVICE_API_DDT_TC_SKILL_CATEGORY_LIST = "DDT_TC_SKILL_CATEGORY_LIST#false";

    //首页推荐技能接口
    public static final String SERVICE_API_DDT_TC_INDEX_RECOMMENDSKILL = "DDT_TC_INDEX_RECOMMENDSKILL#false";

    //首页推荐成员接口
    public static final String SERVICE_API_DDT_TC_INDEX_RECOMMENDMEMBER = "DDT_TC_INDEX_RECOMMENDMEMBER#false";

    //首页推荐成员技能接口
    public static final String SERVICE_API_DDT_TC_INDEX_RECOMMENDMEMBER_SKILL = "DDT_TC_INDEX_RECOMMENDMEMBERSKILL#false";

    //个人动态接口
    public static final String SERVICE_API_PERSONAL_DYNAMICS = "Personaldynamics";

    //技能详情接口
    public static final String SERVICE_API_DDT_TC_SKILL_DETAILS = "DDT_TC_SKILL_DETAILS#false";

    //我关注的人接口
    public static final String SERVICE_API_DDT_TC_MEMBER_ATTENTIONLIST = "DDT_TC_MEMBER_ATTENTIONLIST#false";

    //我关注技能的人接口
    public static final String SERVICE_API_DDT_TC_SKILL_MEMBER_SIMPLE_LIST = "DDT_TC_SKILL_MEMBER_SIMPLE_LIST#false";

    //获取用户前三条动态的接口
    public static final String SERVICE_API_DDT_TC_ZONE_DYNAMICTOP3 = "DDT_TC_ZONE_DYNAMICTOP3#false";

    //判断用户的在线状态的接口
    public static final String SERVICE_API_DDT_TC_SEARCH_USERSTATE = "DDT_TC_SEARCH_USERSTATE#false";

    //申请退款的接口
    public static final String SERVICE_API_DDT_TC_REQUIRE_ORDER_REFUND = "DDT_TC_REQUIRE_ORDER_REFUND#false";

    //确认付款的接口
    public static final String SERVICE_API_DDT_TC_REQUIRE_ORDER_CONFIRMPAYMENT = "DDT_TC_REQUIRE_ORDER_CONFIRMPAYMENT#false";

    //同意退款的接口
    public static final String SERVICE_API_DDT_TC_REQUIRE_ORDER_CONSENTREFUND = "DDT_TC_REQUIRE_ORDER_CONSENTREFUND#false";

    //获取邀约的所有信息的接口
    public static final String SERVICE_API_DDT_TC_REQUIRE_INVITE_GETINVITEMEMBER_Demand = "DDT_TC_REQUIRE_INVITE_GETINVITEMEMBER#false";
    /**
     * The two invitation constants are easy to mix up. The one ending in "_Demand" just above
     * holds "DDT_TC_REQUIRE_INVITE_GETINVITEMEMBER#false". This one, despite its shorter name,
     * holds "DDT_TC_REQUIRE_INVITE_GETINVITEADNMEMBERINFO#false". Code that uses
     * SERVICE_API_DDT_TC_REQUIRE_INVITE_GETINVITEMEMBER therefore sends the GETINVITEADNMEMBERINFO
     * code, not GETINVITEMEMBER. Pick between them by the value each one sends. Renaming either
     * field keeps its value, but editing either value changes which service every existing caller
     * reaches.
     */
    public static final String SERVICE_API_DDT_TC_REQUIRE_INVITE_GETINVITEMEMBER = "DDT_TC_REQUIRE_INVITE_GETINVITEADNMEMBERINFO#false";

    //待支付邀约的接口
    public static final String SERVICE_API_DDT_TC_REQUIRE_INVITE_WAIT = "DDT_TC_REQUIRE_INVITE_WAIT#false";

    //邀约关闭调用重新服务的接口
    public static final String SERVICE_API_DDT_TC_REQUIRE_INVITE_OVERDUE = "DDT_TC_REQUIRE_INVITE_OVERDUE#false";

    //邀约需求进入详情的接口
    public static final String SERVICE_API_DDT_TC_REQUIRE_DETAIL = "DDT_TC_REQUIRE_DETAIL#false";

    //邀约服务订单期间支付酬劳金额
    public static final String SERVICE_API_DDT_TC_REQUIRE_ORDER_PAYSURPLUS = "DDT_TC_REQUIRE_ORDER_PAYSURPLUS#false";

    //邀约需求获取所有的服务
    public static final String SERVICE_API_DDT_TC_REQUIRE_REQUIRE_DETAIL = "DDT_TC_REQUIRE_REQUIRE_DETAIL#false";

    //获取邀约需求选择意向服务尊的详情
    public static final String SERVICE_API_DDT_TC_REQUIRE_REQUIRE_MESS = "DDT_TC_REQUIRE_REQUIRE_MESS#false";


    //动态上传技能
    public static final String SERVICE_API_DDT_TC_DYNAMICS_SKILL = "DDT_TC_DYNAMICS_SKILL#false";

    //邀约需求获取意向服务的所有的单价
    public static final String SERVICE_API_DDT_TC_REQUIRE_REQUIRE_BATCHES = "DDT_TC_REQUIRE_REQUIRE_BATCHES#false";

    //邀约需求订单详情
    public static final String SERVICE_API_DDT_TC_SERVICE_REQUIRE_ORDER_DETAIL = "DDT_TC_SERVICE_REQUIRE_ORDER_DETAIL#false";

    //邀约需求订单详情列表中属性
    public static final String SERVICE_API_DDT_TC_REQUIRE_LIST = "DDT_TC_REQUIRE_LIST#false";

    //邀约获取类目接口
    public static final String SERVICE_API_DDT_TC_SKILL_CATEGORY_SERVICE_LIST = "DDT_TC_SKILL_CATEGORY_SERVICE_LIST#false";

    //邀约订单接口
    public static final String SERVICE_API_DDT_TC_REQUIRE_ORDER_SAVE = "DDT_TC_REQUIRE_ORDER_SAVE#false";

    //邀约获取已完工接口
    public static final String SERVICE_API_DDT_TC_REQUIRE_REQUIRE_DONE = "DDT_TC_REQUIRE_REQUIRE_DONE#false";

    //邀约需求申请仲裁接口
    public static final String SERVICE_API_DDT_TC_ORDER_ARBITRATION = "DDT_TC_ORDER_ARBITRATION#false";

    //邀约需求立即开启和立即关闭
    public static final String SERVICE_API_DDT_TC_REQUIRE_REQUIRE_IMMEDIATELY = "DDT_TC_REQUIRE_REQUIRE_IMMEDIATELY#false";

    //邀约需求退款接口
    public static final String SERVICE_API_DDT_TC_REQUIRE_ORDER_DRAWBACK = "DDT_TC_ORDER_DRAWBACK#false";

    //获取用户的定金
    public static final String SERVICE_API_DDT_TC_REQUIRE_REQUIRE_EARNESTMONEYLIST = "DDT_TC_REQUIRE_REQUIRE_EARNESTMONEYLIST#false";

    //判断用户是否接过单
    public static final String SERVICE_API_DDT_TC_REQUIRE_REQUIRE_HAVE = "DDT_TC_REQUIRE_REQUIRE_HAVE#false";

    //获取可退款金额
    public static final String SERVICE_API_DDT_TC_REQUIRE_ORDER_REFUNDABLEAMOUNT = "DDT_TC_REQUIRE_ORDER_REFUNDABLEAMOUNT#false";

    /**
     * 技能管理
     */
    //技能上传或编辑文件
    public static final String SERVICE_API_DDT_TC_UPDATE_SKILL_INFO = "DDT_TC_SKILL_UPDATE_INFO#false";

    //技能详情
    public static final String SERVICE_API_DDT_TC_SKILL_DETAILS_SIMPLE = "DDT_TC_SKILL_DETAILS_SIMPLE#false";

    //技能删除接口
    public static final String SERVICE_API_DDT_TC_SKILL_DELETE = "DDT_TC_SKILL_DELETE#false";

    //接单的接口
    public static final String SERVICE_API_DDT_TC_SKILL_ADD = "DDT_TC_SKILL_ADD#false";

    //获取实名认证信息
    public static final String SERVICE_API_DDT_TC_MEMBER_GETMEMBERATTRINFO = "DDT_TC_MEMBER_GETMEMBERATTRINFO#false";

    //保存实名认证信息
    public static final String SERVICE_API_DDT_TC_MEMBER_SAVEMEMBERATTRINFO = "DDT_TC_MEMBER_SAVEMEMBERATTRINFO#false";

    /**
     * 技能认证
     */
    //添加技能认证
    public static final String SERVICE_API_DDT_TC_SKILL_CERTIFICATION_SKILLADD = "DDT_TC_SKILL_CERTIFICATION_SKILLADD#false";

    //修改技能认证
    public static final String SERVICE_API_DDT_TC_SKILL_CERTIFICATION_SKILLUPDATE = "DDT_TC_SKILL_CERTIFICATION_SKILLUPDATE#false";


    //删除技能认证
    public static final String SERVICE_API_DDT_TC_SKILL_CERTIFICATION_SKILLDELETE = "DDT_TC_SKILL_CERTIFICATION_SKILLDELETE#false";

    //查询技能认证详情
    public static final String SERVICE_API_DDT_TC_SKILL_CERTIFICATION_SKILLDETAIL = "DDT_TC_SKILL_CERTIFICATION_SKILLDETAIL#false";

    //查询技能认证列表
    public static final String SERVICE_API_DDT_TC_SKILL_CERTIFICATION_SKILLLIST = "DDT_TC_SKILL_CERTIFICATION_SKILLLIST#false";

    //热门技能列表
    public static final String SERVICE_API_DDT_TC_SKILL_HOT_LIST = "DDT_TC_SKILL_HOT_LIST#false";

    //修改技能状态
    public static final String SERVICE_API_DDT_TC_SKILL_UPDATE_OPENFLAG = "DDT_TC_SKILL_UPDATE_OPENFLAG#false";

    //获取服务认证信息
    public static final String SERVICE_API_DDT_TC_SKILL_MEMBER_LIST = "DDT_TC_SKILL_MEMBER_LIST#false";

    /**
     * 服务凭证
     */
    //添加服务凭证
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_WORKADD= "DDT_TC_SKILL_PROFILE_WORKADD#false";
    //删除服务凭证
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_WORKDELETE= "DDT_TC_SKILL_PROFILE_WORKDELETE#false";
    //查询服务凭证
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_WORKLIST= "DDT_TC_SKILL_PROFILE_WORKLIST#false";
    //修改服务凭证
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_WORKUPDATE= "DDT_TC_SKILL_PROFILE_WORKUPDATE#false";

    /**
     * 教育背景
     */
    //添加教育背景
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_EDUCATIONADD= "DDT_TC_SKILL_PROFILE_EDUCATIONADD#false";
    //删除教育背景
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_EDUCATIONDELETE= "DDT_TC_SKILL_PROFILE_EDUCATIONDELETE#false";
    //查询教育背景
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_EDUCATIONLIST= "DDT_TC_SKILL_PROFILE_EDUCATIONLIST#false";

    /**
     * 荣誉证书
     */
    //添加荣誉证书
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_HONORADD= "DDT_TC_SKILL_PROFILE_HONORADD#false";
    //删除荣誉证书
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_HONORDELETE= "DDT_TC_SKILL_PROFILE_HONORDELETE#false";
    //查询荣誉证书
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_HONORLIST= "DDT_TC_SKILL_PROFILE_HONORLIST#false";

    /**
     * 视频
     */
    //添加视频
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_VIDEOADD= "DDT_TC_SKILL_PROFILE_VIDEOADD#false";
    //查询视频
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_VIDEOLIST= "DDT_TC_SKILL_PROFILE_VIDEOLIST#false";

    /**
     * 股东身份轮播列表
     */
    //股东首页轮播接口
    public static final String SERVICE_API_DDT_TC_AD_GENERALCOMPOSITION= "DDT_TC_AD_GENERALCOMPOSITION#false";

    /**
     * 编辑技能
     */
    //编辑技能信息
    public static final String SERVICE_API_DDT_TC_SKILL_UPDATE_SERVICE= "DDT_TC_SKILL_UPDATE_SERVICE#false";

    /**
     * 给多个人接
     */
    //多次接单和技能绑定
    public static final String SERVICE_API_DDDT_TC_SKILL_SAVE_MULTIPLE= "DDT_TC_SKILL_SAVE_MULTIPLE#false";

    /**
     *首页里边的角色id
     */
    //根据角色获取标签属性
    public static final String SERVICE_API_DDT_TC_DICTIONARY_MULTIPLE_LIST= "DDT_TC_COMMON_DICTIONARY_MULTIPLE_LIST#false";

    /**
     * 验证真实姓名和身份证号是否匹配
     */
    //真实姓名和身份证号是否匹配
    public static final String SERVICE_API_DDT_TC_MEMBER_REALNAME_SAVEIDCARDINFO= "DDT_TC_MEMBER_REALNAME_SAVEIDCARDINFO#false";

    //保存实人认证图片
    public static final String SERVICE_API_DDT_TC_MEMBER_REALNAME_SAVELIVEIMGINFO= "DDT_TC_MEMBER_REALNAME_SAVELIVEIMGINFO#false";

    //根据身份证号查询用户的接口
    public static final String SERVICE_API_DDT_TC_MEMBER_REALNAME_GETMEMBERBYIDCARD= "DDT_TC_MEMBER_REALNAME_GETMEMBERBYIDCARD#false";

    //生成ucid调用ucid
    public static final String SERVICE_API_DDT_TC_MEMBER_REALNAME_GETMEMBERBYUCID= "DDT_TC_MEMBER_REALNAME_GETMEMBERBYUCID#false";

    //实名认证信息更新
    public static final String SERVICE_API_DDT_TC_MEMBER_REALNAME_UPDATEIDCARDINFO= "DDT_TC_MEMBER_REALNAME_UPDATEIDCARDINFO#false";
    /**
     * 三方登录
     */

    //存在的登录接口
    public static final String SERVICE_API_DDT_TC_MEMBER_BINDTHIRDANDLOGIN= "DDT_TC_MEMBER_BINDTHIRDANDLOGIN#false";

    //第一次登录后走的注册的接口
    public static final String SERVICE_API_DDT_TC_MEMBER_BINDTHIRDANDREGIST= "DDT_TC_MEMBER_BINDTHIRDANDREGIST#false";

    //第三方登录平台
    public static final String SERVICE_API_DDT_TC_MEMBER_OTHERLOGIN= "DDT_TC_MEMBER_OTHERLOGIN#false";

    //绑定第三方账号
    public static final String SERVICE_API_DDT_TC_MEMBER_BINDTHIRDPLATFORM= "DDT_TC_MEMBER_BINDTHIRDPLATFORM#false";

    //解绑绑定第三方账号
    public static final String SERVICE_API_DDT_TC_MEMBER_UNBINDTHIRDPLATFORM= "DDT_TC_MEMBER_UNBINDTHIRDPLATFORM#false";

    /**
     * 查看别人主页
     */
    public static final String SERVICE_API_DDT_TC_ZONE_VISITMEMBERHOME= "DDT_TC_ZONE_VISITMEMBERHOME#false";

    /**
     * 查看别人主页   服务
     */
    public static final String SERVICE_API_DDT_TC_ZONE_VISITMEMBERLIST= "DDT_TC_ZONE_VISITMEMBERLIST#false";


    /**
     * 评价列表
     */
    public static final String SERVICE_API_DDT_TC_ZONE_EVALUATIONLIST= "DDT_TC_ZONE_EVALUATIONLIST#false";

    /**
     * 设置加入黑名单
     */
    public static final String SERVICE_API_DDT_TC_ZONE_SETBLACK= "DDT_TC_ZONE_SETBLACK#false";

    /**
     * 移出黑名单
     */
    public static final String SERVICE_API_DDT_TC_ZONE_DELETEBLACK= "DDT_TC_ZONE_DELETEBLACK#false";

    /**
     * 判断自己是否被拉白名单
     */
    public static final String SERVICE_API_DDT_TC_ZONE_MEMBERINFO= "DDT_TC_ZONE_MEMBERINFO#false";

    /**
     * 上线通知
     */
    public static final String SERVICE_API_DDT_DDT_TC_ZONE_ONLINENOTICE= "DDT_TC_ZONE_ONLINENOTICE#false";

    /**
     * 服务详情 热门服务
     */
    public static final String SERVICE_API_DDT_TC_SKILL_CATEGORY_DETAIL= "DDT_TC_SKILL_CATEGORY_DETAIL#false";


    /**
     * 首页头条
     */
    public static final String SERVICE_API_DDT_TC_INDEX_HEADLINE= "DDT_TC_HEADLINE_INDEX#false";


    /**
     * 获取关注和粉丝数量
     */
    public static final String SERVICE_API_DDT_TC_PROFILE_DETAIL= "DDT_TC_COMMON_PROFILE_DETAIL#false";


    /**
     * 随机获取二级类目
     */
    public static final String SERVICE_API_DDT_TC_SKILL_TWO_CATEGORY_RANDOM= "DDT_TC_SKILL_TWO_CATEGORY_RANDOM#false";

    /**
     * 忘记密码 修改手机号 重置密码
     */
    public static final String SERVICE_API_DDT_TC_MEMBER__FORGETPSWDMOBILESEND= "DDT_TC_MEMBER__FORGETPSWDMOBILESEND#false";
    /**
     * This is the check step of the forgotten-password trio: send a code, check it, then reset.
     * Like the registration code constant SERVICE_API_DDT_TC_MEMBER__REGISTERMOBILEVERIFYCODE,
     * both the field name and the value use a double underscore after MEMBER. The doubled
     * underscore must stay in the value. "DDT_TC_MEMBER_FORGETPSWDMOBILECHECK#false", with one
     * underscore, is a different string and would no longer match this one.
     */
    public static final String SERVICE_API_DDT_TC_MEMBER__FORGETPSWDMOBILECHECK= "DDT_TC_MEMBER__FORGETPSWDMOBILECHECK#false";
    /**
     * This is the reset step of the forgotten-password trio, and it keeps the same double
     * underscore after MEMBER as the send and check values. Its code FORGETPSWDRESET is a
     * different string from RESETPSWD two fields below. The two constants are therefore separate
     * entries. Changing one of them leaves calls made through the other untouched.
     */
    public static final String SERVICE_API_DDT_TC_MEMBER__FORGETPSWDRESET= "DDT_TC_MEMBER__FORGETPSWDRESET#false";
    /**
     * Pairs with SERVICE_API_DDT_TC_MEMBER_SENDNEWMOBILECODE, declared earlier beside
     * SENDOLDMOBILECODE and CHECKOLDMOBILECODE. Together the four give a send and a check value
     * for both the old and the new phone number. Unlike the forgotten-password values just above,
     * it uses a single underscore after MEMBER, in the same way as those earlier mobile-code
     * constants.
     */
    public static final String SERVICE_API_DDT_TC_MEMBER_CHECKNEWMOBILECODE= "DDT_TC_MEMBER_CHECKNEWMOBILECODE#false";
    /**
     * Holds RESETPSWD with a single underscore after MEMBER. It is distinct from FORGETPSWDRESET
     * two lines up, so a call through one constant never reaches the service named by the other.
     * The trade password has its own value, UPDATETRADEPSWD, a few lines below.
     */
    public static final String SERVICE_API_DDT_TC_MEMBER_RESETPSWD= "DDT_TC_MEMBER_RESETPSWD#false";
    /**
     * 角色主页 编辑 接口 (教育背景  荣誉证书 留言)
     */
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_EDUCATIONUPDATE= "DDT_TC_SKILL_PROFILE_EDUCATIONUPDATE#false";
    /**
     * Adds the update value to the honour certificate group, whose add, delete and list values are
     * declared under the 荣誉证书 heading earlier. It follows the same pattern as the education update
     * just above, which joins EDUCATIONADD, EDUCATIONDELETE and EDUCATIONLIST. Here the field
     * name, minus its "SERVICE_API_" prefix, matches the value before "#false" exactly.
     */
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_HONORUPDATE= "DDT_TC_SKILL_PROFILE_HONORUPDATE#false";
    /**
     * Adds the update value to the answer group declared under the 密保问题 heading, alongside
     * QUESTIONLIST, ANSWERADD, ANSWERLIST and ANSWERDELETE. All of these share the
     * DDT_TC_SKILL_PROFILE_ prefix, even though they sit in a different part of the class from the
     * skill constants. As with the two lines above, the field name minus "SERVICE_API_" matches
     * the value before "#false".
     */
    public static final String SERVICE_API_DDT_TC_SKILL_PROFILE_ANSWERUPDATE= "DDT_TC_SKILL_PROFILE_ANSWERUPDATE#false";

    /**
     * 会员重置交易密码 ,客户修改交易密码
     */
    public static final String SERVICE_API_DDT_TC_MEMBER_UPDATETRADEPSWD= "DDT_TC_MEMBER_UPDATETRADEPSWD#false";
    /**
     * 角色邀请/跳过
     */
    public static final String SERVICE_API_DDT_TC_MEMBER_CONTROL_ADD= "DDT_TC_MEMBER_CONTROL_ADD#false";
    /**
     * 角色邀请/跳过
     */
    public static final String SERVICE_API_DDT_TC_MEMBER_CONTROL_ONE= "DDT_TC_MEMBER_CONTROL_ONE#false";

    /**
     * 角色关注接口
     */
    public static final String SERVICE_API_DDT_TC_MEMBER_SETATTENTION= "DDT_TC_MEMBER_SETATTENTION#false";
    /**
     * 角色取消关注接口
     */
    public static final String SERVICE_API_DDT_TC_MEMBER_DELETEATTENTION= "DDT_TC_MEMBER_DELETEATTENTION#false";

    /**
     * 点评提交
     */
    public static final String SERVICE_API_DDT_TC_REQUIRE_ORDER_EVALUATIONSAVE= "DDT_TC_ORDER_EVALUATIONSAVE#false";


    /**
     * 充值红包
     */
    public static final String SERVICE_API_DDT_TC_MEMBER_RED= "DDT_TC_MEMBER_RED#false";

    /**
     * 充值红包数量
     */
    public static final String SERVICE_API_DDT_TC_MEMBER_RED_COUNT= "DDT_TC_MEMBER_RED_COUNT#false";


}
