/*
 * Pairs a View that receives a list of set-meal beans with a Presenter that has one argument-free
 * request for them. The bare name View resolves to the nested interface.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_Setmeal;

import java.util.List;

public interface CityWide_UserInfoModule_Act_FuelCardRecharge_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        
        void setSetmealList(List<CityWide_UserInfoModule_Bean_Setmeal> data);
    }
    
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /**
         * Takes no arguments; its result type matches the parameter of setSetmealList.
         */
        public abstract void requestSetmealInfo();
    }
    
}
