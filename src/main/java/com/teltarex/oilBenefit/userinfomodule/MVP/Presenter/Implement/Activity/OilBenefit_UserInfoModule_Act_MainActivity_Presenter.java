/*
 * Implements the main activity presenter by building an HTTP request object from the common module
 * when the presenter is created, and passing destroy straight to the base presenter.
 */
package com.teltarex.oilBenefit.userinfomodule.MVP.Presenter.Implement.Activity;

import com.teltarex.oilBenefit.commonmodule.MVP.Model.Implement.OilBenefit_CommonModule_Base_HttpRequest_Implement;
import com.teltarex.oilBenefit.commonmodule.MVP.Model.Interface.OilBenefit_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.oilBenefit.userinfomodule.MVP.Contract.Activity.OilBenefit_UserInfoModule_Act_MainActivity_Contract;

/**
 * ================================================
 * MVP 逻辑层
 * 作用：逻辑判断,数据发送至View
 * <p>
 * ================================================
 */

public class OilBenefit_UserInfoModule_Act_MainActivity_Presenter extends OilBenefit_UserInfoModule_Act_MainActivity_Contract.PresenterOilBenefit {

    /**
     * Created once per presenter in the constructor and held for the presenter's lifetime.
     */
    OilBenefit_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    public OilBenefit_UserInfoModule_Act_MainActivity_Presenter() {
        mCityWideCommon_Module_base_httpRequest_interface = new OilBenefit_CommonModule_Base_HttpRequest_Implement();
    }

    @Override
    public void onDestroy() {
        // The super call keeps the base presenter's teardown running.
        super.onDestroy();
    }
}
