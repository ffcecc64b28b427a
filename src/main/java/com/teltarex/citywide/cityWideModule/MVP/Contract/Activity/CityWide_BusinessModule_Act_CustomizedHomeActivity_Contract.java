/*
 * MVP contract for the customized home screen, with two parallel flows. The presenter builds one
 * parameter map for selectable items and one for items already chosen, and sends each through its
 * own request. The view receives either a list of select beans or a list of select child beans.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_CustomizedSelect;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_CustomizedSelectChild;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;
import java.util.Map;

public interface CityWide_BusinessModule_Act_CustomizedHomeActivity_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setCustomizedSelectList(List<CityWide_BusinessModule_Bean_CustomizedSelect> customizedSelectList);

        void setCustomizedAlreadyList(List<CityWide_BusinessModule_Bean_CustomizedSelectChild> customizedAlreadyList);

    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void requestCustomizedAlready(Map<String, Object> request_prarms);

        public abstract void requestCustomizedSelect(Map<String, Object> request_prarms);

        /**
         * Both builders take no arguments, so any values in the maps come from presenter state.
         * Each request method takes one such map.
         */
        public abstract Map<String, Object> getCustomizedSelect_params();

        public abstract Map<String, Object> getCustomizedAlready_params();

    }

}
