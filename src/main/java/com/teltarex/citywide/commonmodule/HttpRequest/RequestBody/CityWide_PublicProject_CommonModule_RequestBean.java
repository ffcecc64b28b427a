/*
 * Single shared wrapper holding the encryption flag and the request data; getPrarmsJsonDataStr
 * fills both fields under a lock on this instance and serializes it as the request JSON.
 */
package com.teltarex.citywide.commonmodule.HttpRequest.RequestBody;

/**
 * 描    述 : 请求封装实体
 */
public class CityWide_PublicProject_CommonModule_RequestBean {

    static CityWide_PublicProject_CommonModule_RequestBean mPublicProjectCommonModuleRequestBean;

    /**
     * Lazily creates the one instance; since every caller gets the same object, its fields keep
     * whatever the last request set, so callers lock it while filling and reading.
     */
    public static synchronized CityWide_PublicProject_CommonModule_RequestBean getInstance() {
        if (mPublicProjectCommonModuleRequestBean == null) {
            synchronized (CityWide_PublicProject_CommonModule_RequestBean.class) {
                if (mPublicProjectCommonModuleRequestBean == null) {
                    mPublicProjectCommonModuleRequestBean = new CityWide_PublicProject_CommonModule_RequestBean();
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
