/*
 * Wraps a gateway reply as an untyped data payload, an isencrypted string and a message.
 * getInstance hands out one shared instance, so every caller that uses it reads and writes the
 * same three fields.
 */
package com.teltarex.publicproject.commonmodule.MVP.Model.Bean.ResponseBean;

public class PublicProject_CommonModule_RequestBean {
    /**
     * Typed as Object, so a caller must know the payload's real type and cast it before use.
     */
    private Object data;
    private String isencrypted;
    /**
     * 网关返回的提示信息
     */
    private String msg;

    static PublicProject_CommonModule_RequestBean mPublicProjectCommonModuleRequestBean;
    /**
     * The method is synchronized, so only one thread at a time runs the null check, and the first
     * call creates the instance that every later call returns.
     */
    public static synchronized PublicProject_CommonModule_RequestBean getInstance() {
        if (mPublicProjectCommonModuleRequestBean == null) {
            synchronized (PublicProject_CommonModule_RequestBean.class) {
                if (mPublicProjectCommonModuleRequestBean == null) {
                    mPublicProjectCommonModuleRequestBean = new PublicProject_CommonModule_RequestBean();
                }
            }
        }
        return mPublicProjectCommonModuleRequestBean;
    }
    public String getIsencrypted() {
        return isencrypted;
    }

    public void setIsencrypted(String isencrypted) {
        this.isencrypted = isencrypted;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
