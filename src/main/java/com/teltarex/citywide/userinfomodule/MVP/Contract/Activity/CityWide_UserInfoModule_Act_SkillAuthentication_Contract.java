/*
 * Skill authentication contract: requestSkillList takes no arguments, and the view receives a list
 * of skill beans through setSkillList.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillAuth;

import java.util.List;

public interface CityWide_UserInfoModule_Act_SkillAuthentication_Contract {

    interface View extends CityWide_CommonModule_BaseView {
            void setSkillList(List<CityWide_UserInfoModule_Bean_SkillAuth> skillList);

    }

    /**
     * onStart is not overridden here, so the base presenter's definition applies.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void requestSkillList();
    }

}
