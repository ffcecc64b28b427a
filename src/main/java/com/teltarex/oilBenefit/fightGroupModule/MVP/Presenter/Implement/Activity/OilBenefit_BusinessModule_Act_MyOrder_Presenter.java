/*
 * Presenter for the order screen that only links the contract's presenter type to a concrete
 * class; its onStart does nothing.
 */
package com.teltarex.oilBenefit.fightGroupModule.MVP.Presenter.Implement.Activity;

import com.teltarex.oilBenefit.fightGroupModule.MVP.Contract.Activity.OilBenefit_BusinessModule_Act_MyOrder_Contract;

public class OilBenefit_BusinessModule_Act_MyOrder_Presenter extends OilBenefit_BusinessModule_Act_MyOrder_Contract.Presenter{

    @Override
    public void onStart() {

    }
}
