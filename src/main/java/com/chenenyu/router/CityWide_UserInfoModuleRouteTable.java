/*
 * Fills a router's lookup map so that route strings resolve to the user-info screens' activity
 * classes. The caller creates the map and passes it to handle, which adds one key-to-class pair
 * per screen and returns nothing; reading the map and starting an activity happen in the caller
 * afterward. The class holds no state, so the result depends only on the map passed in, and
 * calling handle again on the same map just writes the same pairs again. Because a later put on a
 * key replaces the earlier value, the order in which the caller runs several such tables on one
 * shared map decides which class a shared key resolves to.
 */
package com.chenenyu.router;

import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_AboutUs_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_AddAddress_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_AddressManage_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_AuthenticationCenter_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_BankCardManage_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_BindingBankCard_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_CashWithdrawalDetails_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_ChooseFuelCard_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_CommissionAvailbale_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_ContactService_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_ControlCenter_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FaceIdDistinguishFail_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FaceIdDistinguish_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FindPassword_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FindPayPassword_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_Follow_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FuelCardAdd_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FuelCardPay_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FuelCardRecharge_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FundDetails_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_GoldDetail_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_IncomeAvailbale_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_LoginThirtyParty_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_Loging_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_MainActivity_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_MessageCenter_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_MsgBrokerageActivity_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_MsgChoicenessActActivity_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_MsgLogisticsActivity_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_MsgTransactionActivity_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_PersonalAuthentication_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_PersonalDataActivity_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_PersonalDynamics_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_PersonalProfile_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_PetrolStation_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_PresenterUserInfo_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RechargeActivity_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RechargeAvailbale_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RechargeRecordActivity_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RedEnvelope_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_Register_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_ReviseLoginPassword_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_ReviseMobile_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_ReviseNickname_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RevisePayPassword_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_SecurityCenter_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_SetLogingPassword_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_SettingCenter_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_SkillAuthentication_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_SkillOperate_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_SupportBank_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_SysNotifiActivity_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_TaskCenter_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_WalletActivity_View;
import com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_WithdrawDeposit_View;

import java.util.Map;

/**
 * Implements RouteTable with no fields and only the implicit no-argument constructor, so every
 * instance behaves the same. Adding a screen means adding one import and one put in handle.
 * Removing a put means that route string no longer resolves to anything from this table.
 */
public class CityWide_UserInfoModuleRouteTable implements RouteTable {
    /**
     * handle works by side effect on routes: it writes into the given map and keeps no copy, so
     * the caller must hold its own reference to read the result. If routes is null, the first put
     * throws NullPointerException before any entry is added. If the map rejects put, the exception
     * stops the method partway, leaving only the entries put before it.
     */
    @Override
    public void handle(Map<String, Class<?>> routes) {
        // Keys are matched as exact, case-sensitive strings. Most use the scheme
        // "TeltarexCityWideRoute" and the host "userInfo", then the screen name ending in "Activity".
        // A caller's string has to match character for character. Renaming a key here means
        // changing every place that opens it.
        routes.put("TeltarexCityWideRoute://userInfo/CashWithdrawalDetailsActivity", CityWide_UserInfoModule_Act_CashWithdrawalDetails_View.class);
        // The key and the class both spell the word as Availbale, as do the RechargeAvailbale and
        // IncomeAvailbale entries. A caller that spells it any other way gets no match, so the
        // text must be kept exactly as written.
        routes.put("TeltarexCityWideRoute://userInfo/CommissionAvailbaleActivity", CityWide_UserInfoModule_Act_CommissionAvailbale_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/RechargeRecordActivity", CityWide_UserInfoModule_Act_RechargeRecordActivity_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/SupportBankActivity", CityWide_UserInfoModule_Act_SupportBank_View.class);
        // This is one of the message screens. The others are MsgBrokerage, MsgChoicenessAct,
        // MsgTransaction and SysNotifi further down, each under its own key, so the shared Msg
        // prefix does not link them in any way.
        routes.put("TeltarexCityWideRoute://userInfo/MsgLogisticsActivity", CityWide_UserInfoModule_Act_MsgLogisticsActivity_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/ContactServiceActivity", CityWide_UserInfoModule_Act_ContactService_View.class);
        // Three keys start with Recharge: this one, RechargeRecordActivity above and
        // RechargeAvailbaleActivity below. Since lookup is by whole string, each reaches only its
        // own class, and renaming one does not affect the others.
        routes.put("TeltarexCityWideRoute://userInfo/RechargeActivity", CityWide_UserInfoModule_Act_RechargeActivity_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/PersonalDynamicsActivity", CityWide_UserInfoModule_Act_PersonalDynamics_View.class);
        // The authentication center sits under the userInfo host, while the personal
        // authentication screen that follows is filed under the shared PublicProjectCommonModule
        // path. Code that moves between the two screens must build each string with its own
        // prefix.
        routes.put("TeltarexCityWideRoute://userInfo/AuthenticationCenterActivity", CityWide_UserInfoModule_Act_AuthenticationCenter_View.class);
        // This key uses the "TeltarexPublicProjectRoute" scheme and the "PublicProjectCommonModule"
        // host, not this module's own. A request for that shared path therefore opens this
        // module's activity. If another table puts the same key into the map, only one of the two
        // classes stays reachable. The same holds for the other PublicProjectCommonModule entries
        // below.
        routes.put("TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalAuthenticationActivity", CityWide_UserInfoModule_Act_PersonalAuthentication_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/AddressManageActivity", CityWide_UserInfoModule_Act_AddressManage_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/RechargeAvailbaleActivity", CityWide_UserInfoModule_Act_RechargeAvailbale_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/FuelCardPayActivity", CityWide_UserInfoModule_Act_FuelCardPay_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/WithdrawDepositActivity", CityWide_UserInfoModule_Act_WithdrawDeposit_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/ControlCenterActivity", CityWide_UserInfoModule_Act_ControlCenter_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/BindingBankCardActivity", CityWide_UserInfoModule_Act_BindingBankCard_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/PetrolStationActivity", CityWide_UserInfoModule_Act_PetrolStation_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/ReviseMobileActivity", CityWide_UserInfoModule_Act_ReviseMobile_View.class);
        // The key ends in the bare word log, not a screen name with an Activity suffix, and maps
        // to the Loging class. Callers need the exact path ending in /log, so a string such as
        // .../LogingActivity finds nothing here.
        routes.put("TeltarexPublicProjectRoute://PublicProjectCommonModule/log", CityWide_UserInfoModule_Act_Loging_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/mainActivity", CityWide_UserInfoModule_Act_MainActivity_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/AddAddressActivity", CityWide_UserInfoModule_Act_AddAddress_View.class);
        // The key text thiryActivity differs from the class name LoginThirtyParty, so searching
        // for the class name will not turn up callers; they have to be found by this key string.
        routes.put("TeltarexCityWideRoute://userInfo/thiryActivity", CityWide_UserInfoModule_Act_LoginThirtyParty_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/ChooseFuelCardActivity", CityWide_UserInfoModule_Act_ChooseFuelCard_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/RedEnvelopeActivity", CityWide_UserInfoModule_Act_RedEnvelope_View.class);
        // FaceIdDistinguishActivity, registered a few lines below, is this key minus the word
        // Fail. Whole-string matching keeps the two apart, so a request for one never lands on the
        // other.
        routes.put("TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishFailActivity", CityWide_UserInfoModule_Act_FaceIdDistinguishFail_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/MsgBrokerageActivity", CityWide_UserInfoModule_Act_MsgBrokerageActivity_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/FundDetailsActivity", CityWide_UserInfoModule_Act_FundDetails_View.class);
        // The key has Act before Activity while the class name does not. The security center key
        // below follows the same pattern, and a caller that drops the extra Act gets no match.
        routes.put("TeltarexPublicProjectRoute://PublicProjectCommonModule/SettingCenterActActivity", CityWide_UserInfoModule_Act_SettingCenter_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/ReviseNicknameActivity", CityWide_UserInfoModule_Act_ReviseNickname_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/DetailPhoneAndFuelCardListActivity", CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_View.class);
        routes.put("TeltarexPublicProjectRoute://PublicProjectCommonModule/FaceIdDistinguishActivity", CityWide_UserInfoModule_Act_FaceIdDistinguish_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/FuelCardRechargeActivity", CityWide_UserInfoModule_Act_FuelCardRecharge_View.class);
        routes.put("TeltarexPublicProjectRoute://PublicProjectCommonModule/SecurityCenterActActivity", CityWide_UserInfoModule_Act_SecurityCenter_View.class);
        // This key spells Loging, while the next key spells Login. Each caller must copy the
        // spelling of the key it wants, since the two differ only in that letter.
        routes.put("TeltarexCityWideRoute://userInfo/SetLogingPasswordActivity", CityWide_UserInfoModule_Act_SetLogingPassword_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/ReviseLoginPasswordActivity", CityWide_UserInfoModule_Act_ReviseLoginPassword_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/SysNotifiActivity", CityWide_UserInfoModule_Act_SysNotifiActivity_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/GoldDetailActivity", CityWide_UserInfoModule_Act_GoldDetail_View.class);
        // The profile screen is on the shared path, but the personal data screen on the next line
        // is under userInfo with a lowercase p, so the two are built from different prefixes.
        routes.put("TeltarexPublicProjectRoute://PublicProjectCommonModule/PersonalProfileActivity", CityWide_UserInfoModule_Act_PersonalProfile_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/personalDataActivity", CityWide_UserInfoModule_Act_PersonalDataActivity_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/RevisePayPasswordActivity", CityWide_UserInfoModule_Act_RevisePayPassword_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/TaskCenterActivity", CityWide_UserInfoModule_Act_TaskCenter_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/FuelCardAddActivity", CityWide_UserInfoModule_Act_FuelCardAdd_View.class);
        // The key forgetPassword has no Activity suffix and maps to the FindPassword class. The
        // pay-password counterpart further down uses FindPayPasswordActivity, a key that matches
        // its class name, so the two routes do not follow one pattern.
        routes.put("TeltarexCityWideRoute://userInfo/forgetPassword", CityWide_UserInfoModule_Act_FindPassword_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/MessageCenterActivity", CityWide_UserInfoModule_Act_MessageCenter_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/AboutUsActivity", CityWide_UserInfoModule_Act_AboutUs_View.class);
        // FollowList ends in List, not Activity, and names the Follow class; a caller that builds
        // the key by appending Activity to a screen name would miss it.
        routes.put("TeltarexCityWideRoute://userInfo/FollowList", CityWide_UserInfoModule_Act_Follow_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/PresenterUserInfoActivity", CityWide_UserInfoModule_Act_PresenterUserInfo_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/MsgChoicenessActActivity", CityWide_UserInfoModule_Act_MsgChoicenessActActivity_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/MsgTransactionActivity", CityWide_UserInfoModule_Act_MsgTransactionActivity_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/RechargePhoneAndFuelCardListActivity", CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/IncomeAvailbaleActivity", CityWide_UserInfoModule_Act_IncomeAvailbale_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/FindPayPasswordActivity", CityWide_UserInfoModule_Act_FindPayPassword_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/WalletActivity", CityWide_UserInfoModule_Act_WalletActivity_View.class);
        // Registration is put on the shared path with the key userRegister, as is log above. Both
        // must be requested with the TeltarexPublicProjectRoute prefix, not TeltarexCityWideRoute.
        routes.put("TeltarexPublicProjectRoute://PublicProjectCommonModule/userRegister", CityWide_UserInfoModule_Act_Register_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/SkillAuthenticationActivity", CityWide_UserInfoModule_Act_SkillAuthentication_View.class);
        routes.put("TeltarexCityWideRoute://userInfo/BankCardManageActivity", CityWide_UserInfoModule_Act_BankCardManage_View.class);
        // This is the last put, and handle adds no fallback or default entry, so any path not
        // listed in this method gets no class from this table. After return the map holds whatever
        // it held before plus these pairs, with any shared keys overwritten.
        routes.put("TeltarexCityWideRoute://userInfo/SkillOperateActivity", CityWide_UserInfoModule_Act_SkillOperate_View.class);
    }
}
