/*
 * MVP contract for issuing a need. The presenter loads earnest money options, member info and
 * skill info. The view receives an option list, a skill name with its description, and an
 * issue-needs bean.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DemandOption;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_IssueNeeds;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;
import java.util.Map;

/**
 * initPresenter receives both the member id and the skill id. The other requests take no id.
 */
public interface CityWide_BusinessModule_Act_IssueActivity_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setEarnestmoneyList(List<CityWide_BusinessModule_Bean_DemandOption> earnestmoneyList);

        void setSkillInfo(String skillName, String skillDesc);

        void showIssueInfo(CityWide_BusinessModule_Bean_IssueNeeds issueNeeds);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void initPresenter(String mid, String skillId);

        public abstract void requestEarnestmoneyList();

        /**
         * Takes a ready map, such as the one returned by getRequestMemberInfo_Params, whereas
         * requestSkillInfo takes no argument at all.
         */
        public abstract void requestMemberInfo(Map<String, Object> request_params);

        public abstract void requestSkillInfo();

        /**
         * These map builders take no arguments, so the ids they include must come from presenter
         * state.
         */
        public abstract Map<String, Object> getRequestMemberInfo_Params();

        public abstract Map<String, Object> getRequestSkillInfo_Params();
    }

}
