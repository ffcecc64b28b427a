package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import android.widget.CheckBox;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_ServiceMode;
import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Covers publishing a new skill, editing its service modes, and loading hints and skill details.
 */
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
         * Receives the offline and online CheckBox widgets directly, so this contract depends on
         * android.widget.
         */
        public abstract void requestPublishSkill(List<CityWide_BusinessModule_Bean_ServiceMode> skillmode,
                                                 CheckBox checkoffline, CheckBox checkonline, ArrayList<String> mList,
                                                 String classificationid, String serviceName, String price, String unit, String content);

        public abstract void requestServiceMode(String skillId);

        /**
         * requestToken is overloaded. This form takes no arguments, while the other carries the
         * service mode list, a CheckBox and a service name.
         */
        public abstract void requestToken();

        public abstract void requestUpdateService(List<CityWide_BusinessModule_Bean_ServiceMode> skillmode, CheckBox checkbox, String sAIllId, String serviceName);

        public abstract void requestSkillDetailsInfo(String skillId);

        public abstract void requestToken(List<CityWide_BusinessModule_Bean_ServiceMode> skillmode, CheckBox checkbox, String serviceName);

    }

}
