/*
 * Event whose login result flag is fixed in the constructor and has no setter. isReceive starts
 * false and is the only field that can change afterwards.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean;

/**
 * EventBus：第三方登录成功
 */
public class PublicProject_CommonModule_Eventbus_OtherLoginSuccess {
    private boolean isLoginSuccess;
    private boolean isReceive = false;

    public PublicProject_CommonModule_Eventbus_OtherLoginSuccess(boolean isLoginSuccess) {
        this.isLoginSuccess = isLoginSuccess;
    }

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
