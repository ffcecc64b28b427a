/*
 * Carries the password-reset outcome together with a user name and password, set once in the
 * constructor and only read afterwards. isReceive starts false and is the only field that can
 * change after construction. It mirrors the registration event but uses its own type, so
 * subscribers for one never receive the other.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.EventBusBean;

/**
 * EventBus：ResetPasswordsSuccess（带账号密码，用于自动登录）
 */
public class PublicProject_CommonModule_EventBus_ResetPasswordsSuccess {
    private boolean isResetPasswordsSuccess;
    private String userName;
    private String passWord;
    private boolean isReceive = false;

    public PublicProject_CommonModule_EventBus_ResetPasswordsSuccess(boolean isResetPasswordsSuccess, String userName, String passWord) {
        this.isResetPasswordsSuccess = isResetPasswordsSuccess;
        this.userName = userName;
        this.passWord = passWord;
    }

    public boolean isResetPasswordsSuccess() {
        return isResetPasswordsSuccess;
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
