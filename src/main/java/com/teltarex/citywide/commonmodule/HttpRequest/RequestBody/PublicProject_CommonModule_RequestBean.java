/*
 * Carries an encryption flag and request data in one lazily created shared instance, shaped like
 * the bean the request API serializes.
 */
package com.teltarex.citywide.commonmodule.HttpRequest.RequestBody;

/**
 * 描    述 : 请求封装实体
 */
public class PublicProject_CommonModule_RequestBean {

    static PublicProject_CommonModule_RequestBean mPublicProjectCommonModuleRequestBean;

    /**
     * Returns the one shared instance, created on first call; each caller sees the same fields, so
     * a value set by one request stays until another overwrites it.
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

    // 是否加密
    //	isencrypted	String	N	y/n，默认为n
    private String isencrypted;

    public String getIsencrypted() {
        return isencrypted;
    }

    public void setIsencrypted(String isencrypted) {
        this.isencrypted = isencrypted;
    }


    // 请求数据，加密时为加密后的内容
    private Object data;


    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
