package com.chenenyu.router;

import java.util.Map;

/**
 * Holds no fields, so one instance can fill any number of maps. Calling handle twice on the same
 * map leaves the same 40 entries as calling it once.
 */
public class CityWide_UserInfoModuleTargetInterceptors implements TargetInterceptors {
    /**
     * Fills the given map in place and returns nothing. Map.put replaces the value of a key
     * already present, so if the map arrived holding one of these classes with other routes, that
     * earlier array is dropped for this single-route one rather than merged. Keys not listed here
     * are left untouched.
     */
    @Override
    public void handle(Map<Class<?>, String[]> interceptors) {
        // Each value is a fresh one-element array, so no two activities share an array instance.
        // Changing the routes for one screen means editing its own line, and a further route for
        // that screen would sit in this same array, for example new String[] { first, second }.
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_CashWithdrawalDetails_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_CommissionAvailbale_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RechargeRecordActivity_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_SupportBank_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_MsgLogisticsActivity_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RechargeActivity_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_PersonalDynamics_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_AuthenticationCenter_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_PersonalAuthentication_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_AddressManage_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RechargeAvailbale_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        // A lookup keyed by Class matches one exact class object. An activity that extends one
        // listed here, or a new screen in the same package, gets no routes from this map until it
        // has its own put.
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FuelCardPay_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_WithdrawDeposit_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_BindingBankCard_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_ReviseMobile_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_AddAddress_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_ChooseFuelCard_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RedEnvelope_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_MsgBrokerageActivity_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        // All 40 keys are distinct classes, so the order of these puts changes no value in the
        // map, and new lines can be inserted anywhere in the list.
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FundDetails_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_ReviseNickname_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_DetailPhoneAndFuelCardList_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FaceIdDistinguish_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FuelCardRecharge_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_SecurityCenter_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_ReviseLoginPassword_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_GoldDetail_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_PersonalProfile_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_PersonalDataActivity_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RevisePayPassword_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_TaskCenter_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_FuelCardAdd_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_PresenterUserInfo_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_MsgTransactionActivity_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_RechargePhoneAndFuelCardList_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_IncomeAvailbale_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_WalletActivity_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_SkillAuthentication_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_BankCardManage_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
        // Last of the 40 entries. Removing a line here, rather than changing its route, takes that
        // activity out of the map entirely, so this table attaches no interceptor route to it.
        interceptors.put(com.teltarex.citywide.userinfomodule.MVP.View.Implement.Activity.CityWide_UserInfoModule_Act_SkillOperate_View.class, new String[] { "TeltarexCityWideRoute://userInfo" });
    }
}
