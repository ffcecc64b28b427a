/*
 * MVP contract for publishing a skill and editing its service modes. The presenter loads a hint,
 * skill details and a service mode list into the view. It publishes a skill from its modes,
 * pictures, category, options, introduction and voice file name, and updates services with a
 * token. The view learns the outcome through publishSkillSuccess or updateServiceSuccess.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import android.widget.CheckBox;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ServiceMode;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.ArrayList;
import java.util.List;

public interface CityWide_BusinessModule_Act_EditServiceMode_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        void setCozyHint(String cozyHint);

        void publishSkillSuccess();

        void updateServiceSuccess();

        void setSkillDetailsData(CityWide_BusinessModule_Bean_Skill skillDetailsData);

        void setServiceModeList(List<CityWide_BusinessModule_Bean_ServiceMode> serviceModeList);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        public abstract void requestCozyHint();

        /**
         * Receives the notify and agreement CheckBox widgets directly, so this contract depends on
         * android.widget.
         */
        public abstract void requestPublishSkill(List<CityWide_BusinessModule_Bean_ServiceMode> serviceModeList,
                                                 CheckBox setting_receive_notify_status, CheckBox agreement_checkbox, ArrayList<String> pictureUrl,
                                                 String skillCategory, String skillSubCategory, String optionIds, String introduce, String voiceFname);

        /**
         * Loads the modes for the given skill id; the view receives lists of this bean type
         * through setServiceModeList.
         */
        public abstract void requestServiceMode(String skillId);

        /**
         * requestToken is overloaded. This form takes no arguments, while the other carries the
         * service mode list, a CheckBox and a skill id.
         */
        public abstract void requestToken();

        /**
         * An update needs a token. The three-argument requestToken takes this same list, CheckBox
         * and skill id, so here only the token is added.
         */
        public abstract void requestUpdateService(List<CityWide_BusinessModule_Bean_ServiceMode> serviceModeList, CheckBox setting_receive_notify_status, String skillId, String token);

        /**
         * Fetches the details of one skill by id; the view takes a skill bean through
         * setSkillDetailsData.
         */
        public abstract void requestSkillDetailsInfo(String skillId);

        public abstract void requestToken(List<CityWide_BusinessModule_Bean_ServiceMode> serviceModeList, CheckBox setting_receive_notify_status, String skillId);

    }

}
