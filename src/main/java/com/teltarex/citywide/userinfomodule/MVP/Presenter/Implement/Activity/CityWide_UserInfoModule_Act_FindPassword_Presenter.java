/*
 * Presenter for the find-password screen. It only creates a network request helper when it is
 * constructed, declares no methods of its own, and issues no requests here.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Activity.CityWide_UserInfoModule_Act_FindPassword_Contract;

public class CityWide_UserInfoModule_Act_FindPassword_Presenter extends CityWide_UserInfoModule_Act_FindPassword_Contract.Presenter{

    /**
     * 网络请求接口接口
     */
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface
            = new CityWide_CommonModule_Base_HttpRequest_Implement();

}
