/*
 * Defines the contract for listing a skill's answers. initData takes a count named
 * countHttpMethod, and requestAnswersListIntroduce asks for one skill id's answers. The View
 * receives them through setAnswerListData and ends refreshing through closeRefresh.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillAnswer;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_BusinessModule_Act_SkillAnswersListActivity_Contract {
    /*给Activity 提供的接口*/
    interface View extends CityWide_CommonModule_BaseView {
        /*关闭 刷新*/
        void closeRefresh();

        /*设置 回答列表*/
        void setAnswerListData(List<CityWide_BusinessModule_Bean_SkillAnswer> answerListData);
    }


    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /*初始化*/
        public abstract void initData(int countHttpMethod);
        /*请求 回答列表*/
        public abstract void requestAnswersListIntroduce(String skillId);


    }
}
