/*
 * Pairs a view and presenter that fetch evaluation data for one skill of one user, keyed by the
 * two ids passed to requestSkillEvaluateInfo, and hand it to the view as a single
 * CityWide_CommonModule_SkillEvaluateInfo.
 */
package com.teltarex.citywide.userinfomodule.MVP.Contract.Fragment;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.commonmodule.MVP.Model.Bean.ResponseBean.CityWide_CommonModule_SkillEvaluateInfo;

public interface CityWide_UserInfoModule_Fra_PersonalInfoSkill_Contract {

    interface View extends CityWide_CommonModule_BaseView{

        void setSkillEvaluateInfos(CityWide_CommonModule_SkillEvaluateInfo data);


    }
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View>{

        //请求指定技能的评价数据包括标签、列表
        public abstract void requestSkillEvaluateInfo(String mUserId,String mSkillId);
    }
}
