package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_IssueNeeds;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

/**
 * Prompts are loaded per advisory type. setAccountInfo takes no argument, so account data is not
 * carried by this call.
 */
public interface CityWide_BusinessModule_Act_AdvisoryVideoActivity_Contract {
    interface View extends CityWide_CommonModule_BaseView {
         void setWarmPrompt(List<String> prompts);

        void setUserInfo(CityWide_BusinessModule_Bean_IssueNeeds needs);

        void setAccountInfo();
    }

    abstract class Presenter  extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void initPresenter();

        public abstract void requestAccountInfo();

        /**
         * Prompts for the given advisory type arrive as a list of strings.
         */
        public abstract void requestWarmPrompt(String advisoryType);

        public abstract void requestStartAdvisory();
    }
}
