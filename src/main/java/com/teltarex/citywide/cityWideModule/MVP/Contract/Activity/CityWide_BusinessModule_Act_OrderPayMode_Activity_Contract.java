/*
 * Empty MVP contract for the order payment mode screen: its View and Presenter only inherit the
 * common base members.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

public interface CityWide_BusinessModule_Act_OrderPayMode_Activity_Contract {

    interface View extends CityWide_CommonModule_BaseView {

    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

    }

}
