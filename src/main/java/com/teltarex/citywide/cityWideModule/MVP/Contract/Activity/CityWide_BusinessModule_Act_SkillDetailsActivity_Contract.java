/*
 * Defines the contract for a single skill's detail screen. initPresenter takes the skill id, and
 * requestSkillDetailsInfo and requestSkillEvaluateInfo take no id, so initPresenter has to run
 * before them. Closing or deleting needs a token: requestToken takes a type string, and
 * requestCloseSkill and requestSkillDelete each take a token. The View hears of a change through
 * modificationSkillSucceed.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_Skill;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SkillEvaluateInfo;

public interface CityWide_BusinessModule_Act_SkillDetailsActivity_Contract {

    /*给Activity 提供的接口*/
    interface View extends CityWide_CommonModule_BaseView {

        /**
         * Takes the whole Skill bean in one call.
         */
        void setSkillDetailsData(CityWide_BusinessModule_Bean_Skill skillDetailsData);

        /*设置 技能评价信息*/
        void setSkillEvaluateInfos(CityWide_CommonModule_SkillEvaluateInfo skillEvaluateInfos);


        /*修改技能 成功*/
        void modificationSkillSucceed();


    }



    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /*初始化参数*/
        public abstract void initPresenter(String skillId);

        /*请求 技能详情*/
        public abstract void requestSkillDetailsInfo();
        /*请求 技能评价信息*/
        public abstract void requestSkillEvaluateInfo();
        /*请求 票据*/
        public abstract void requestToken(String type);
        /*请求 关闭技能*/
        public abstract void requestCloseSkill(String token);
        /*请求 删除技能*/
        public abstract void requestSkillDelete(String token);

    }
}
