/*
 * Presenter for the user info module's main screen; it only creates an HTTP request helper on
 * construction and leaves all lifecycle handling to the shared contract and base presenter.
 */
package com.teltarex.ddtplatform.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.ddtplatform.commonmodule.MVP.Model.Implement.DdtPlatform_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.ddtplatform.commonmodule.MVP.Model.Interface.DdtPlatform_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.ddtplatform.userinfomodule.MVP.Contract.Activity.DdtPlatform_UserInfoModule_Act_MainActivity_Contract;

/**
 *
 * 文件描述：主页面的presenter
 *
 */
public class DdtPlatform_UserInfoModule_Act_MainActivity_Presenter extends DdtPlatform_UserInfoModule_Act_MainActivity_Contract.PresenterDdtPlatform {

    //全局变量、方法
    DdtPlatform_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;//网络请求库对象


    public DdtPlatform_UserInfoModule_Act_MainActivity_Presenter() {
        // Each presenter instance gets its own request helper.
        this.mCityWideCommon_Module_base_httpRequest_interface = new DdtPlatform_CommonModule_Base_HttpRequest_Implement();
    }

    /***
     * 销毁请求和对象
     */
    @Override
    public void onDestroy() {
        // Only the base class teardown runs here.
        super.onDestroy();
    }

}
