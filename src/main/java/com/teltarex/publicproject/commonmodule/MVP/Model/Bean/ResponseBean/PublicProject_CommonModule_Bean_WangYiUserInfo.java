/*
 * Holds a user name and token pair as a Serializable bean; both constructors and the setters store
 * the values as given, with no checks or changes.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

import java.io.Serializable;

/**
 * 网易云信账号缓存
 */
public class PublicProject_CommonModule_Bean_WangYiUserInfo implements Serializable {
    private String userName;
    private String token;

    public PublicProject_CommonModule_Bean_WangYiUserInfo() {
    }

    /**
     * Either value may be null here, because nothing checks the arguments.
     */
    public PublicProject_CommonModule_Bean_WangYiUserInfo(String userName, String token) {
        this.userName = userName;
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
