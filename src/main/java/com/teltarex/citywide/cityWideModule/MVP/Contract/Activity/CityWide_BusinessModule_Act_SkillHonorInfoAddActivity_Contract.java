package com.teltarex.citywide.cityWideModule.MVP.Contract.Activity;

import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BasePresenter;
import com.teltarex.citywide.commonmodule.Base.CityWide_CommonModule_BaseView;

/**
 * Contract for adding, editing or deleting an honor on a skill.
 */
public interface CityWide_BusinessModule_Act_SkillHonorInfoAddActivity_Contract {

    /*给Activity 提供的接口*/
    interface View extends CityWide_CommonModule_BaseView {
        /*关闭 刷新*/
        void closeRefresh();
        /*提交荣誉成功*/
        void commitSuccess(String successMessage);

    }


    /*Presenter*/
    abstract class Presenter extends CityWide_CommonModule_BasePresenter<View> {
        /*初始化*/
        public abstract void initData(int countHttpMethod);
        /*请求 提交经历*/
        public abstract void requestToken(String skillId, String honorName, String issuingAuthority, String getDate);

        /*提交 资质荣誉*/
        public abstract void commitHonorIntroduce(String skillId, String honorName, String issuingAuthority, String getDate, String token);
        /*修改 资质荣誉*/
        public abstract void updataHonorIntroduce(String skillId, String id, String honorName, String issuingAuthority, String getDate);
        /*删除 资质荣誉*/
        public abstract void deleteHonorIntroduce(String honorId);

    }
}
