/*
 * Pairs a view and a presenter that add nothing to the common base contracts; the presenter is
 * typed to this View.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity;

import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BasePresenter;
import com.teltarex.oilBenefit.commonmodule.Base.OilBenefit_CommonModule_BaseView;

/**
 * 视图-主体协议
 **/


public interface OilBenefit_BusinessModule_Act_MyOrder_Contract {

    interface View extends OilBenefit_CommonModule_BaseView {


    }

    abstract class Presenter extends OilBenefit_CommonModule_BasePresenter<View> {

    }

}
