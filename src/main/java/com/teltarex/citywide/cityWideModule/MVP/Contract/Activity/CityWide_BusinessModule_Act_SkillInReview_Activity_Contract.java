/*
 * Contract for the skill-in-review screen. The Presenter gets an introduce string through
 * initPresenter, then asks for the review state and for recommendation texts; the View declares
 * setters for each.
 */
package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

import java.util.List;

public interface CityWide_BusinessModule_Act_SkillInReview_Activity_Contract {

    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /** 初始化数据 */
        public abstract void initPresenter(String introduce);

        /** 请求审核状态值 */
        public abstract void requestInvestigateState();

        /** 请求推荐信息 */
        public abstract void requestRecommendInfos();

    }

    /**
     * setInvestigateState takes no argument, so the view has to get the state to show from
     * somewhere other than this call, while recommendations arrive as plain strings.
     */
    interface View extends CityWide_CommonModule_BaseView {

        /** 设置审核状态 */
        void setInvestigateState();

        /** 获取推荐内容 */
        void setRecommendInfos(List<String> RecommendInfos);

    }

}
