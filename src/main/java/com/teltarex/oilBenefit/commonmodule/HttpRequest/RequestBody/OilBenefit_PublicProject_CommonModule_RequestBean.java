/*
 * Holds the request envelope of a data payload and an isencrypted flag. One shared instance is
 * filled and serialized by the request body API while it holds this object's lock.
 */
package com.teltarex.oilBenefit.commonmodule.HttpRequest.RequestBody;

public class OilBenefit_PublicProject_CommonModule_RequestBean {
    static OilBenefit_PublicProject_CommonModule_RequestBean mPublicProjectCommonModuleRequestBean;

    /**
     * Creates the single shared instance on first call; because the method is synchronized,
     * concurrent first calls still get the same object.
     */
    public static synchronized OilBenefit_PublicProject_CommonModule_RequestBean getInstance() {
        if (mPublicProjectCommonModuleRequestBean == null) {
            synchronized (OilBenefit_PublicProject_CommonModule_RequestBean.class) {
                if (mPublicProjectCommonModuleRequestBean == null) {
                    mPublicProjectCommonModuleRequestBean = new OilBenefit_PublicProject_CommonModule_RequestBean();
                }
            }
        }
        return mPublicProjectCommonModuleRequestBean;
    }



    /**
     * Either the Base64 AES text of the parameters or the parameter map itself.
     */
    private Object data;
    /**
     * Copied from the parameters' isencrypted entry; a value containing "y" means data is
     * encrypted.
     */
    private String isencrypted;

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
}
