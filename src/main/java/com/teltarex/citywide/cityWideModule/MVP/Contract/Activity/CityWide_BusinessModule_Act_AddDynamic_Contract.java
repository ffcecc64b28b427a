/*
 * MVP contract for publishing a dynamic. The presenter pulls the chosen images and the skills
 * string from the view, loads selectable skills into it, uploads images with accompanying text,
 * and reports success or failure through issueResult.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_DynamicSkill;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;
import java.util.Map;

public interface CityWide_BusinessModule_Act_AddDynamic_Contract {
    interface View extends CityWide_CommonModule_BaseView {
        List<String> getSelectImgs();

        String getSelectSkills();

        void setSkills(List<CityWide_BusinessModule_Bean_DynamicSkill> list);

        void issueResult(boolean success);
    }

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        public abstract void initPresenter();

        public abstract void reqeustSkills();


        public abstract void reqiestIssueDynamic(Map<String, Object> params);

        /**
         * Takes the image file list together with the text content in a single call.
         */
        public abstract void imgsUpload(List<String> files,String content);
    }
}
