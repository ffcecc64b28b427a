/*
 * Presenter for the user-center fragment. Its constructor creates an HTTP request interface. Apart
 * from that it holds no state and runs no requests in the code shown, and onDestroy defers to the
 * contract's base presenter.
 */
package com.teltarex.citywide.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.teltarex.citywide.commonmodule.MVP.Model.Implement.CityWide_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment.CityWide_UserInfoModule_Fra_UserCenter_Contract;

/**
 * All behaviour beyond the constructor and onDestroy comes from the contract's Presenter base
 * class.
 */
public class CityWide_UserInfoModule_Fra_UserCenter_Presenter extends CityWide_UserInfoModule_Fra_UserCenter_Contract.Presenter{
    //<editor-fold desc="数据">

    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;

    //</editor-fold>

    //<editor-fold desc="数据初始化">
    public CityWide_UserInfoModule_Fra_UserCenter_Presenter() {
        //网络请求接口初始化
        mCityWideCommon_Module_base_httpRequest_interface = new CityWide_CommonModule_Base_HttpRequest_Implement();
    }

    //</editor-fold>

    //<editor-fold desc="销毁相关">
    @Override
    public void onDestroy() {
        // Only the base presenter's teardown runs; this class adds nothing of its own.
        super.onDestroy();
    }

    //</editor-fold>
}
