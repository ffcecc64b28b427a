/*
 * MVP contract for rating an order. The presenter loads hot tags into the view and builds a
 * submission map from the view's order number, three rating strings, comment, impression and
 * anonymous flag.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_HotTag_Bean;

import java.util.List;
import java.util.Map;

public interface CityWide_BusinessModule_Act_AppraiseActivity_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setHotTag(final List<CityWide_CommonModule_HotTag_Bean> hotTag);

        String getOrderSn();

        String getWorkAbility();

        String getWorkAccuracy();

        String getWorkingAttitude();

        String getEvaluationComment();

        boolean getAnonymous();

        void appraiseSuccess();

        String getImpression();

    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void initPresenter();

        public abstract void requestHotTag();

        public abstract void submitAppraiseInfo(Map<String, Object> request_prarms);

        /**
         * Builds the map that submitAppraiseInfo takes. Because it has no parameters, every value
         * it includes must come from the view getters or from presenter state.
         */
        public abstract Map<String, Object> getSubmitAppraise_Params();
    }

}
