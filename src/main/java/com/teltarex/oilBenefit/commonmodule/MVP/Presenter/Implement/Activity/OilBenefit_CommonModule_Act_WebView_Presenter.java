package com.teltarex.oilBenefit.commonmodule.MVP.Presenter.Implement.Activity;

import com.teltarex.oilBenefit.commonmodule.MVP.Contract.Activity.OilBenefit_CommonModule_Act_WebView_Contract;

/**
 * 网页界面 presenter：网页交互由 JS 接口实现处理
 */
public class OilBenefit_CommonModule_Act_WebView_Presenter extends OilBenefit_CommonModule_Act_WebView_Contract.PresenterOilBenefit {

}
