/*
 * Holds two boolean flags. RegisterSuccess is required by the sole constructor, while isReceive
 * starts false and changes only through setReceive.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.EventBusBean;

/**
 * 公开技能售出成功EventBus事件
 */

public class CityWide_BusinessModule_PublicSkillSuccess_EventBus {

    /**
     * Because of this default, an instance built through the constructor alone reports not
     * received until setReceive(true) is called.
     */
    private   boolean   isReceive    =  false;    //公开技能是否接单
    private   boolean   RegisterSuccess;

    public CityWide_BusinessModule_PublicSkillSuccess_EventBus(boolean registerSuccess) {
        RegisterSuccess = registerSuccess;
    }

    public boolean isRegisterSuccess() {
        return RegisterSuccess;
    }

    public void setRegisterSuccess(boolean registerSuccess) {
        RegisterSuccess = registerSuccess;
    }


    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
