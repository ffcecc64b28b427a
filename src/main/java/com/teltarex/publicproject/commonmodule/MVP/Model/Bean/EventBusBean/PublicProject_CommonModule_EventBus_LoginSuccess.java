/*
 * Event whose success flag defaults to true and can be changed afterwards. isReceive is a separate
 * settable flag that starts false.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean;

/**
 * EventBus：登录成功
 */
public class PublicProject_CommonModule_EventBus_LoginSuccess {
    private boolean isLoginSuccess = true;
    private boolean isReceive = false;

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        isLoginSuccess = loginSuccess;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
