/*
 * Carries the registration outcome together with a user name and password. These are set once in
 * the constructor and can only be read afterwards. isReceive starts false and is the only field
 * that can change after construction, so receivers can mark the event without altering its data.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean;

/**
 * EventBus：RegisterSuccess（带账号密码，用于自动登录）
 */
public class PublicProject_CommonModule_EventBus_RegisterSuccess {
    private boolean isRegisterSuccess;
    private String userName;
    private String passWord;
    private boolean isReceive = false;

    public PublicProject_CommonModule_EventBus_RegisterSuccess(boolean isRegisterSuccess, String userName, String passWord) {
        this.isRegisterSuccess = isRegisterSuccess;
        this.userName = userName;
        this.passWord = passWord;
    }

    public boolean isRegisterSuccess() {
        return isRegisterSuccess;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
