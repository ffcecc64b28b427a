/*
 * Defines the contract for editing the question-and-answer entries of a skill. Adding takes two
 * calls. requestToken receives the skill id, question and answer, and
 * commitWorkExperienceIntroduce takes the same three strings plus a token, so a token must be in
 * hand before committing. Updating goes by question id with a title and an answer, deleting goes
 * by question id alone, and neither takes a token.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean.CityWide_BusinessModule_Bean_SkillAnswer;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_BusinessModule_Act_SkillAnswersActivity_Contract {

    /*给Activity 提供的接口*/
    interface View extends CityWide_CommonModule_BaseView {
        void closeRefresh();
        /*提交成功*/
        void commitSuccess(String successMessage);

    }


    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /*初始化*/
        public abstract void initData(int countHttpMethod);
        /*请求 问题列表*/
        public abstract void requestQuestionList(String skillId);
        /*请求 票据*/
        public abstract void requestToken(String skillId, String questionStr, String answerStr);
        /*提交 回答*/
        public abstract void commitWorkExperienceIntroduce(String skillId, String questionStr, String answerStr, String token);

        /*修改 回答*/
        public abstract void updataAnswerIntroduce(String questionId, String questionTitle, String answerTitle);
        /*删除 回答*/
        public abstract void deleteAnswerIntroduce(String questionId);
        /**
         * Gives read access to the answer list as SkillAnswer beans, returned directly instead of
         * being passed to the View.
         */
        public abstract List<CityWide_BusinessModule_Bean_SkillAnswer> getSkillAnswerList();

    }
}
