package com.teltarex.citywide.commonmodule.Public;

import com.teltarex.publicproject.commonmodule.Public.PublicProject_CommonModule_RouterUrl;

/**
 * The class declares only static fields, so no instance is ever needed. Because it extends the
 * parent, any static fields the parent makes visible can also be reached through this class name.
 * A field declared here with the same name as one in the parent hides the parent's field for code
 * that uses this class name.
 */
public class CityWide_CommonModule_RouterUrl extends PublicProject_CommonModule_RouterUrl{

    /**
     * Scheme prefix shared by every address built in this class. The derived public constants are
     * compile-time constants, and Java copies such strings into each class that reads them.
     * Changing this prefix therefore changes every derived value, but other classes keep the old
     * text until they are recompiled. The full literals under the other scheme do not start with
     * this prefix and are unaffected by it.
     */
    public static final String ROUTER_HTTP = "TeltarexCityWideRoute://";

    static final String TELTAREX_CITYWIDE_APPHOST = ROUTER_HTTP + "TeltarexCityWide/";

    static final String USERINFO_APPHOST = ROUTER_HTTP + "userInfo/";

    static final String MAIN_APPHOST = ROUTER_HTTP + "TeltarexCityWideModule/";

    /**
     * 通用拦截
     * 短url
     * 重定向到本页面的url
     */
    public static final String INTERCEPTION_UserInfoRouterUrl = ROUTER_HTTP + "userInfo";

    /**
     * web通用页面
     */
    public static final String MAIN_WebViewRouterUrl = MAIN_APPHOST + "interactionWebView";

    /**
     * 手势密码修改界面
     */
    public static final String MAIN_GestureEditRouterUrl = MAIN_APPHOST + "gestureEdit";

    /**
     * 手势密码验证界面
     */
    public static final String MAIN_GestureVerifyRouterUrl = MAIN_APPHOST + "gestureVerify";

    /**
     * 引导页
     */
    public static final String MAIN_GuideRouterUrl = MAIN_APPHOST + "guide";

    /**
     * 欢迎页
     */
    public static final String MAIN_WelcomePageRouterUrl = MAIN_APPHOST + "welcomePage";

    /**
     * 无网页面
     */
    public static final String MAIN_NetworkErrorRouterUrl = MAIN_APPHOST + "networkError";

    /**
     * 支付库页面
     */
    public static final String MAIN_PayLibraryRouterUrl = MAIN_APPHOST + "payLibrary";

    public final static String USERINFO_MainActivityRouterUrl = USERINFO_APPHOST + "mainActivity";

    public static final String USERINFO_ChooseFuelCardRouterUrl = USERINFO_APPHOST + "ChooseFuelCardActivity";

    /**
     * 第三方授权登陆页面
     */
    public static final String USERINFO_ThiryUserLogingRouterUrl = USERINFO_APPHOST + "thiryActivity";

    /**
     * 忘记密码页面
     */
    public final static String USERINFO_ForgetPasswordRouterUrl = USERINFO_APPHOST + "forgetPassword";

    /**
     * 个人资料界面
     */
    public static final String USERINFO_PersonalDataActivityRouterUrl = USERINFO_APPHOST + "personalDataActivity";

    /**
     * 设置昵称
     */
    public final static String USERINFO_ReviseNicknameRouterUrl = USERINFO_APPHOST + "ReviseNicknameActivity";
    /**
     * 设置手机
     */
    public final static String USERINFO_ReviseMobileRouterUrl = USERINFO_APPHOST + "ReviseMobileActivity";

    /**
     * 设置登陆密码
     */
    public final static String USERINFO_SetLogingPasswordRouterUrl = USERINFO_APPHOST + "SetLogingPasswordActivity";

    /**
     * 充值
     */
    public final static String USERINFO_RechargeUserInfoRouterUrl = USERINFO_APPHOST + "RechargeActivity";

    /**
     * 充值记录
     */
    public final static String USERINFO_RechargeRecordUserInfoRouterUrl = USERINFO_APPHOST + "RechargeRecordActivity";

    /**
     * 我的钱包主界面
     */
    public final static String USERINFO_WalletUserInfoRouterUrl = USERINFO_APPHOST + "WalletActivity";

    /**
     * 消息中心主界面
     */
    public final static String USERINFO_MessageCenterRouterUrl = USERINFO_APPHOST + "MessageCenterActivity";

    /**
     * 交易信息
     */
    public final static String USERINFO_MsgTransactionRouterUrl = USERINFO_APPHOST + "MsgTransactionActivity";

    /**
     * 精选活动
     */
    public final static String USERINFO_MsgChoicenessActRouterUrl = USERINFO_APPHOST + "MsgChoicenessActActivity";

    /**
     * 营销信息
     */
    public final static String USERINFO_MsgBrokerageRouterUrl = USERINFO_APPHOST + "MsgBrokerageActivity";

    /**
     * 物流信息
     */
    public final static String USERINFO_MsgLogisticsRouterUrl = USERINFO_APPHOST + "MsgLogisticsActivity";

    /**
     * 系统通知
     */
    public final static String USERINFO_SysNotifiRouterUrl = USERINFO_APPHOST + "SysNotifiActivity";

    /**
     * 关注的列表界面
     */
    public final static String USERINFO_FollowListRouterUrl = USERINFO_APPHOST + "FollowList";

    /**
     * 个人动态
     */
    public final static String USERINFO_PersonalDynamicsRouterUrl = USERINFO_APPHOST + "PersonalDynamicsActivity";

    /**
     * 获金明细
     */
    public final static String USERINFO_GoldDetailRouterUrl = USERINFO_APPHOST + "GoldDetailActivity";

    /**
     * 关于我们
     */
    public final static String USERINFO_AboutUsRouterUrl = USERINFO_APPHOST + "AboutUsActivity";


    /**
     * 提现银行卡管理
     */
    public final static String USERINFO_BankCardManageRouterUrl = USERINFO_APPHOST + "BankCardManageActivity";
    /**
     *添加银行卡
     */
    public final static String USERINFO_BindingBankCardRouterUrl = USERINFO_APPHOST + "BindingBankCardActivity";
    /**
     * 支持银行列表
     */
    public final static String USERINFO_SupportBankRouterUrl = USERINFO_APPHOST + "SupportBankActivity";

    /**
     * VIP金币年费充值记录
     */
    public final static String USERINFO_IncomeAvailbaleRouterUrl = USERINFO_APPHOST + "IncomeAvailbaleActivity";

    /**
     * 保险费充值记录
     */
    public final static String USERINFO_RechargeAvailbaleRouterUrl = USERINFO_APPHOST + "RechargeAvailbaleActivity";

    /**
     * 提现记录
     */
    public final static String USERINFO_WithdrawDepositRouterUrl = USERINFO_APPHOST + "WithdrawDepositActivity";

    /**
     * 提现详情
     */
    public final static String USERINFO_CashWithdrawalDetailsRouterUrl = USERINFO_APPHOST + "CashWithdrawalDetailsActivity";


    /**
     * 人脸验证
     */
    public final static String USERINFO_FaceIdDistinguishRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishActivity";

    /**
     * 重新验证
     */
    public final static String USERINFO_FaceIdDistinguishFailRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishFailActivity";

    /**
     * 明细佣金流水记录
     */
    public final static String USERINFO_CommissionAvailbaleRouterUrl = USERINFO_APPHOST + "CommissionAvailbaleActivity";
    /**
     * 绑定手机燃油卡充值
     */
    public final static String USERINFO_RechargePhoneAndFuelCardListRouterUrl = USERINFO_APPHOST + "RechargePhoneAndFuelCardListActivity";
    /**
     * 绑定手机燃油卡明细
     */
    public final static String USERINFO_DetailPhoneAndFuelCardListRouterUrl = USERINFO_APPHOST + "DetailPhoneAndFuelCardListActivity";
    /**
     * 燃油卡明细
     */
    public final static String USERINFO_FuelCardPayRouterUrl = USERINFO_APPHOST + "FuelCardPayActivity";
    /**
     * 燃油卡充值记录
     */
    public final static String USERINFO_FuelCardRechargeRouterUrl = USERINFO_APPHOST + "FuelCardRechargeActivity";

    /**
     * 燃油卡添加
     */
    public final static String USERINFO_FuelCardAddRouterUrl = USERINFO_APPHOST + "FuelCardAddActivity";

    /**
     * 中心控制室
     */
    public final static String USERINFO_ControlCenterRouterUrl = USERINFO_APPHOST + "ControlCenterActivity";

    /**
     * 从业者个人信息
     */
    public final static String USERINFO_PresenterUserInfoRouterUrl = USERINFO_APPHOST + "PresenterUserInfoActivity";

    /**
     * 加油站
     */
    public final static String USERINFO_PetrolStationRouterUrl = USERINFO_APPHOST + "PetrolStationActivity";

    /**
     * 任务中心
     */
    public final static String USERINFO_TaskCenterRouterUrl = USERINFO_APPHOST + "TaskCenterActivity";


    /**
     * 收货地址管理
     */
    public final static String USERINFO_AddressManageRouterUrl = USERINFO_APPHOST + "AddressManageActivity";

    /**
     * 添加收货地址
     */
    public final static String USERINFO_AddAddressRouterUrl = USERINFO_APPHOST + "AddAddressActivity";


    /**
     * 认证中心
     */
    public final static String USERINFO_AuthenticationCenterRouterUrl = USERINFO_APPHOST + "AuthenticationCenterActivity";

    /**
     * 登陆
     */
    public final static String USERINFO_LogingRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/log";

    /**
     * 注册
     */
    public final static String USERINFO_RegisterRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister";

    /**
     * 找回支付密码
     */
    public final static String USERINFO_FindPayPasswordRouterUrl = USERINFO_APPHOST + "FindPayPasswordActivity";

    /**
     * 设置支付密码
     */
    public final static String USERINFO_RevisePayPasswordRouterUrl = USERINFO_APPHOST + "RevisePayPasswordActivity";

    /**
     * 修改登录密码
     */
    public final static String USERINFO_ReviseLoginPasswordRouterUrl = USERINFO_APPHOST + "ReviseLoginPasswordActivity";

    /**
     * 设置界面
     */
    public static final String USERINFO_SettingCenterActRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/SettingCenterActActivity";

    /**
     * 安全中心
     */
    public static final String USERINFO_SecurityCenterActRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/SecurityCenterActActivity";

    /**
     * 个人认证
     */
    public static final String USERINFO_PersonalAuthenticationRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity";

    /**
     * 资金明细
     */
    public static final String USERINFO_FundDetailsRouterUrl = USERINFO_APPHOST + "FundDetailsActivity";

    /**
     * 技能认证
     */
    public static final String USERINFO_SkillAuthenticationRouterUrl = USERINFO_APPHOST + "SkillAuthenticationActivity";
    public static final String USERINFO_SkillOperateUrl = USERINFO_APPHOST + "SkillOperateActivity";

    /**
     * 联系客服界面
     */
    public static final String USERINFO_ContactServiceRouterUrl = USERINFO_APPHOST + "ContactServiceActivity";

    /**
     * 用户红包
     */
    public static final String USERINFO_RedEnvelopeRouterUrl = USERINFO_APPHOST + "RedEnvelopeActivity";

    /**
     * 个人简介
     */
    public static final String USERINFO_PersonalProfileRouterUrl = "TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity";

    /**
     * 上传自定义技能界面
     */
    public static final String TELTAREX_CITYWIDE_AddDynamicActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "addDynamicActivity";

    /**
     * 发布需求界面
     */
    public static final String TELTAREX_CITYWIDE_PublishDemandActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "publishDemandActivity";

    /**
     * 需求下单成功
     */
    public static final String TELTAREX_CITYWIDE_PublishDemandSuccessActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "publishDemandSuccessActivity";

    /**
     * 上传技能界面
     */
    public static final String TELTAREX_CITYWIDE_PublishSkillActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "publishSkillActivity";

    /**
     * 寻找界面
     */
    public static final String TELTAREX_CITYWIDE_SeekActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "seekActivity";

    /**
     * 侧边动态界面
     */
    public static final String TELTAREX_CITYWIDE_SideTrendsActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "sideTrendsActivity";

    /**
     * 定制主页界面
     */
    public static final String TELTAREX_CITYWIDE_CustomizedHomeActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "customizedHomeActivity";

    /**
     * 上传技能详情界面
     */
    public static final String TELTAREX_CITYWIDE_SkillDetailsActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "skillDetailsActivity";
    /**
     * 服务类型界面
     */
    public static final String TELTAREX_CITYWIDE_ServiceTypeActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "serviceTypeActivity";

    /**
     * 服务类型列表界面
     */
    public static final String TELTAREX_CITYWIDE_ClassificationLookupActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "ClassificationLookupActivity";


    /**
     * 订单详情
     */
    public static final String TELTAREX_CITYWIDE_SkillOrderDetailActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "skillOrderDetailActivity";

    public static final String TELTAREX_CITYWIDE_IssueActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "IssueActivity";
    /**
     *  技能编辑界面
     */
    public static final String TELTAREX_CITYWIDE_SkillEditActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "skillEditActivity";

    /**
     *  工作经历列表界面
     */
    public static final String TELTAREX_CITYWIDE_SkillWorkListIntroduceActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "skillWorkListIntroduceActivity";

    /**
     *  工作经历介绍界面
     */
    public static final String TELTAREX_CITYWIDE_SkillWorkExperienceIntroduceActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "skillWorkExperienceIntroduceActivity";

    /**
     *  教育背景介绍列表界面
     */
    public static final String TELTAREX_CITYWIDE_SkillEducationExperienceListActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "skillEducationExperienceListActivity";
    /**
     *  教育背景介绍界面
     */
    public static final String TELTAREX_CITYWIDE_SkillEducationExperienceIntroduceActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "skillEducationExperienceIntroduceActivity";
    /**
     * 技能案例界面
     */
    public static final String TELTAREX_CITYWIDE_SkillExampleActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "skillExampleActivity";

    /**
     *  技能照片选择界面
     */
    public static final String TELTAREX_CITYWIDE_SkillPhotoSelectActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "SkillPhotoSelectActivity";

    /**
     *  技能荣誉列表界面
     */
    public static final String TELTAREX_CITYWIDE_SkillHonorInfoListActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "SkillHonorInfoListActivity";

    /**
     *  技能荣誉编辑界面
     */
    public static final String TELTAREX_CITYWIDE_SkillHonorInfoAddActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "SkillHonorInfoAddActivity";

    /**
     *  技能答疑列表界面
     */
    public static final String TELTAREX_CITYWIDE_SkillAnswersListActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "SkillAnswersListActivity";

    /**
     *  技能答疑编辑界面
     */
    public static final String TELTAREX_CITYWIDE_SkillAnswersInfoAddActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "SkillAnswersActivity";

    /**
     *  技能审核中展示
     */
    public static final String TELTAREX_CITYWIDE_SkillInReviewActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "SkillInReviewActivity";

    /**
     *  我的技能
     */
    public static final String TELTAREX_CITYWIDE_MySkillActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "mySkillActivity";

    /**
     *  技能视频
     */
    public static final String TELTAREX_CITYWIDE_SkillVideoIntroduceActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "skillVideoIntroduceActivity";

    /**
     *  编辑服务方式
     */
    public static final String TELTAREX_CITYWIDE_EditServiceModeActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "editServiceModeActivity";

    /**
     * 顾问视频模式
     */
    public static final String TELTAREX_CITYWIDE_AdvisoryVideoActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "AdvisoryVideoModeActivity";

    /**
     * 订单支付
     */
    public static final String TELTAREX_CITYWIDE_OrderPayActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "OrderPayActivity";

    /**
     * 订单支付方式
     */
    public static final String TELTAREX_CITYWIDE_OrderPayModeActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "OrderPayModeActivity";

    /**
     * 一键发布
     */
    public static final String TELTAREX_CITYWIDE_OneClickReleaseActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "OneClickReleaseActivity";

    /**
     * 主界面
     */
    public final static String TELTAREX_CITYWIDE_MainActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "mainActivity";

    /**
     * 反馈中心
     */
    public final static String TELTAREX_CITYWIDE_FeedbackActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "FeedbackActivity";

    /**
     * 评论
     */
    public final static String TELTAREX_CITYWIDE_AppraiseActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "AppraiseActivity";

    /**
     * 平台仲裁
     */
    public final static String TELTAREX_CITYWIDE_AlppyArbitrateActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "AlppyArbitrateActivity";

    /**
     * 需求信息
     */
    public final static String TELTAREX_CITYWIDE_DemandInfoActivityRouterUrl = TELTAREX_CITYWIDE_APPHOST + "DemandInfoActivity";


}
