package com.teltarex.citywide.userinfomodule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;
import com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean.CityWide_UserInfoModule_Bean_SkillOperate;

import java.util.List;

public interface CityWide_UserInfoModule_Act_SkillOperate_Contract {

    interface View extends CityWide_CommonModule_BaseView {

        void setSkillList(List<CityWide_UserInfoModule_Bean_SkillOperate> skillList);//返回列表
        void  updateSuccess();
        void  deleteSuccess();
        void  addSuccess();

    }

    /**
     * The view has a separate success callback for update, delete and add. Delete takes the order
     * as well as the id.
     */
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {

        //查询技能
        public abstract void  querySkill(String skillsId);
        //更新技能
        public abstract void  updateSkill(String id,String name,String img,String order);
        //删除技能
        public abstract void  deleteSkill(String id,String order);
        //添加
        public abstract void  addSkill(String skillId,String name,String img);

    }

}
