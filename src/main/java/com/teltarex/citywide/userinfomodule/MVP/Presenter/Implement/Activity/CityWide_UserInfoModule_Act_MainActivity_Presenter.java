/*
 * Holds one HTTP request helper created along with the presenter, and on destroy only delegates to
 * the contract's presenter base class.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_MainActivity_Contract;

public class CityWide_UserInfoModule_Act_MainActivity_Presenter extends CityWide_UserInfoModule_Act_MainActivity_Contract.PresenterCityWide {
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();  //接口请求访问接口


    /**
     * Unlike the login presenter, this does not clear the request helper field on destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
