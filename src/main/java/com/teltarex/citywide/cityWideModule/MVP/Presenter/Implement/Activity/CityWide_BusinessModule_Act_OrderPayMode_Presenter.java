/*
 * Presenter for the order pay-mode screen, built on the contract's presenter. It holds a request
 * helper and a user-info module application reference, and its onStart does nothing.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_OrderPayMode_Activity_Contract;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;

public class CityWide_BusinessModule_Act_OrderPayMode_Presenter extends CityWide_BusinessModule_Act_OrderPayMode_Activity_Contract.Presenter {
    /**
     * Declared without an initializer, so it is null until assigned.
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    //用户模块application
    CityWide_UserInfoModule_Application_Interface mCityWideUserInfoModuleApplicationInterface;


    /**
     * Empty, so starting the presenter sends no request.
     */
    @Override
    public void onStart() {

    }
}
