/*
 * MVP contract for the skill list. The presenter loads all skills into the view, toggles the
 * accept flag of the skill at a given list position, and keeps a current page number that can be
 * read and set.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_BusinessModule_Act_MySkill_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setSkills(List<CityWide_BusinessModule_Bean_Skill> data);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void initPresenter();

        public abstract void modificAtionAcceptFlag(int position, boolean flag);

        public abstract void requestAllSkill();

        /**
         * The page number is held by the presenter, and the view reads and sets it through this
         * pair of methods.
         */
        public abstract void setCurrentPage(int page);

        public abstract int getCurrentPage();
    }

}
