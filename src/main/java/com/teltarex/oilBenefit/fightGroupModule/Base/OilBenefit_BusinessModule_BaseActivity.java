package com.teltarex.oilBenefit.fightGroupModule.Base;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_View_BaseActivity;

/**
 * 油惠业务模块界面基类
 */
public abstract class OilBenefit_BusinessModule_BaseActivity<T extends OilBenefit_CommonModule_BasePresenter, TT extends OilBenefit_CommonModule_BasePresenter> extends OilBenefit_CommonModule_View_BaseActivity<T, TT> {

}
