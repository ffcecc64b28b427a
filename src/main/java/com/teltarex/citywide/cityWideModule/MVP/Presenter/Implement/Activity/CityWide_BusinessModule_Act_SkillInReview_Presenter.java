/*
 * Sets up the skill-in-review screen: initPresenter runs the state request and then the
 * recommendation request, in that order. The recommendation step sends a fresh empty list to the
 * view, so the view gets no entries from here.
 */
package com.teltarex.citywide.cityWideModule.MVP.Presenter.Implement.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Contract.Activity.CityWide_BusinessModule_Act_SkillInReview_Activity_Contract;
import com.teltarex.citywide.commonmodule.MVP.Model.Interface.CityWide_CommonModule_Base_HttpRequest_Interface;
import com.teltarex.citywide.userinfomodule.Base.Application.CityWide_UserInfoModule_Application_Interface;

import java.util.ArrayList;
import java.util.List;

public class CityWide_BusinessModule_Act_SkillInReview_Presenter extends CityWide_BusinessModule_Act_SkillInReview_Activity_Contract.Presenter {
    CityWide_CommonModule_Base_HttpRequest_Interface mCityWideCommon_Module_base_httpRequest_interface;
    CityWide_UserInfoModule_Application_Interface mCityWideUserInfoModuleApplicationInterface;

    @Override
    public void onStart() {

    }

    @Override
    public void initPresenter(String skillId) {
        requestInvestigateState();
        requestRecommendInfos();
    }

    @Override
    public void requestInvestigateState() {

    }

    @Override
    public void requestRecommendInfos() {
        List<String> strs = new ArrayList<>();
        // A new list is built on each call, so the view never shares one list between calls.
        mView.setRecommendInfos(strs);
    }
}
