/*
 * Defines the contract for adding, editing and deleting one education entry on a skill. Adding
 * takes two calls. requestToken takes the skill id, school, education, start date and end date,
 * and commitEducationExperienceIntroduce takes those same five strings plus a token. Editing takes
 * the skill id, an entry id and the same fields. Deleting takes only the entry id, and neither
 * editing nor deleting takes a token.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_HotTag_Bean;

import java.util.List;

public interface CityWide_BusinessModule_Act_SkillEducationExperienceIntroduceActivity_Contract {

    /*给Activity 提供的接口*/
    interface View extends CityWide_CommonModule_BaseView {
        /*关闭 刷新*/
        void closeRefresh();
        /*提交成功*/
        void commitSuccess(String successMessage);
    }


    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /**
         * The int parameter is named countHttpMethod here, as in the sibling contracts.
         */
        public  abstract void initData(int countHttpMethod);
        /*请求 学历*/
        public abstract void requestEducationDegree();
        /**
         * Returns HotTag beans straight from the Presenter; the View declares no setter for them.
         */
        public abstract List<CityWide_CommonModule_HotTag_Bean> getHotTagBeanList();

        /*请求 提交经历*/
        public abstract void requestToken(String skillId, String schoolName, String education, String startDate, String endDate);
        /*提交 教育经历*/
        public abstract void commitEducationExperienceIntroduce(String skillId, String schoolName, String education, String startDate, String endDate, String token);
        /*修改 教育经历*/
        public abstract void updataEducationExperienceIntroduce(String skillId, String id, String schoolName, String education, String startDate, String endDate);
        /*删除 教育经历*/
        public abstract void deleteEducationExperienceIntroduce(String id);

    }
}
