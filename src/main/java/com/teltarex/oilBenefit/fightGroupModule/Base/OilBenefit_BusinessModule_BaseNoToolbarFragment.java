package com.teltarex.oilBenefit.fightGroupModule.Base;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_View_BaseNoToolbarFragment;

/**
 * 无toolbar的fragment基类（带 presenter）
 */
public abstract class OilBenefit_BusinessModule_BaseNoToolbarFragment<T extends OilBenefit_CommonModule_BasePresenter, TT extends OilBenefit_CommonModule_BasePresenter> extends OilBenefit_CommonModule_View_BaseNoToolbarFragment<T, TT> {

}
