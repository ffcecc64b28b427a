/*
 * Hands a response bean already held by the presenter to the view of the password-recovery
 * question screen; the request method makes no network call.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_Contract;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SecretSecurity;

import java.util.HashMap;
import java.util.Map;

public class CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_Presenter extends CityWide_UserInfoModule_Fra_FindPassword_SecretSecurity_Contract.Presenter {

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    /**
     * Declared without an initializer, so it starts as null.
     */
    CityWide_UserInfoModule_Bean_SecretSecurity mWideUserInfoModuleBeanSecretSecurity;

    @Override
    public void requestProblemData() {
        Map<String, Object> params = new HashMap<>();
        // The null check makes the call do nothing until the bean has a value, so the view is
        // never given null.
        if (mWideUserInfoModuleBeanSecretSecurity != null) {
            mView.setProblemData(mWideUserInfoModuleBeanSecretSecurity);
        }
    }
}
